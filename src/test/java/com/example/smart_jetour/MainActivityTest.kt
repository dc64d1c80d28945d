/*
 * Robolectric tests of MainActivity's channels, using Launch as the Dart side and the stub SDKs as
 * the sign-in apps. Each test sends calls through the engine's messenger and checks the replies
 * Launch recorded, in order.
 */
package com.example.smart_jetour

import android.content.Intent
import android.net.Uri
import com.tencent.wework.api.WWAPIFactory
import com.tencent.wework.api.model.WWAuthMessage
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val dart = Launch()
    private val app = Launch.start("app://open/1")

    private fun send(channel: String, method: String): Any? {
        dart.send(app.get(), channel, method)
        return dart.answers.lastOrNull()
    }

    @Test
    fun linksAreStoredForTheDartSideButNoEmptyOne() {
        assertEquals("app://open/1", Launch.storedUrl(app.get()))
        app.newIntent(Intent(null, Uri.parse("app://open/2")))
        assertEquals("app://open/2", Launch.storedUrl(app.get()))
        assertEquals("app://open/2", app.get().intent.dataString)
        // An empty link must not overwrite the stored URL.
        app.newIntent(Intent(null, Uri.parse("")))
        assertEquals("app://open/2", Launch.storedUrl(app.get()))
    }

    @Test
    fun systemVersionAnswersTheVersionMap() {
        val map = send("system_version_plugin", "getSystemVersion") as Map<*, *>
        assertEquals(setOf("platform", "version", "sdk_int", "codename", "incremental"), map.keys)
        assertEquals(listOf("Android", "35"), listOf(map["platform"], map["sdk_int"]))
        assertEquals("not implemented", send("system_version_plugin", "other"))
    }

    private fun weWorkLogin(errCode: Int, code: String?, errMsg: String?): WWAuthMessage.Req {
        send("WXWork", "login")
        // The WeWork stub keeps the handler given to sendMessage, and calling it here plays the
        // app's reply.
        WWAPIFactory.sentHandler!!.handleResp(WWAuthMessage.Resp().also {
            it.errCode = errCode; it.code = code; it.errMsg = errMsg
        })
        return WWAPIFactory.sentMessage as WWAuthMessage.Req
    }

    @Test
    fun weWorkLoginSendsTheRequestAndMapsTheAnswer() {
        val req = weWorkLogin(0, "abc", null)
        assertEquals(listOf("YOUR_AUTH_SCHEMA", "YOUR_CORP_ID", "YOUR_AGENT_ID"), listOf(req.sch, req.appId, req.agentId))
        assertTrue(req.state.matches(Regex("[0-9a-f]{32}com\\.JETOUR\\.SmartJetour")))
        // Each login must build a fresh state, so two requests never share one.
        assertNotEquals(req.state, weWorkLogin(0, null, null).state)
        weWorkLogin(1, null, "cancelled")
        weWorkLogin(2, null, "denied")
        weWorkLogin(3, "abc", null)
        send("WXWork", "other")
        WWAPIFactory.appInstalled = false
        send("WXWork", "login")
        // Seven calls give six replies. A null code becomes "", errCode 1 drops its message, and
        // the errCode 3 reply gets no answer. Then "other" is refused, and a login whose
        // sendMessage returns false answers errCode 2 alone.
        assertEquals(listOf(mapOf("errCode" to 0, "code" to "abc"), mapOf("errCode" to 0, "code" to ""),
            mapOf("errCode" to 1), mapOf("errCode" to 2, "errMsg" to "denied"), "not implemented", mapOf("errCode" to 2)),
            dart.answers)
    }

    @Test
    fun feishuLoginAnswersOnceWithTheReturningIntentsResult() {
        send("Feishu", "login")
        // An intent with neither code nor errCode leaves the stub's callback pending, so the next
        // intent answers the first login.
        app.newIntent(Intent())
        app.newIntent(Intent().putExtra("code", "abc"))
        send("Feishu", "login")
        app.newIntent(Intent().putExtra("errCode", 5).putExtra("errMsg", "denied"))
        send("Feishu", "other")
        assertEquals(listOf(mapOf("errCode" to 0, "code" to "abc"), mapOf("errCode" to 5, "errMsg" to "denied"),
            "not implemented"), dart.answers)
    }
}
