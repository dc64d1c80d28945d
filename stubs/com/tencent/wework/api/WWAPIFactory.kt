// Stand-in for the WeWork sign-in SDK: sendMessage keeps the request and its callback for the answer.
package com.tencent.wework.api

import android.content.Context
import com.tencent.wework.api.model.WWAuthMessage

object WWAPIFactory {
    @JvmField var sentMessage: WWAuthMessage? = null
    @JvmField var sentHandler: IWWAPIEventHandler? = null
    @JvmField var appInstalled = true

    @JvmStatic
    fun createWWAPI(context: Context) = IWWAPI()
}

class IWWAPI {
    fun registerApp(schema: String) = true

    fun sendMessage(message: WWAuthMessage, handler: IWWAPIEventHandler): Boolean {
        WWAPIFactory.sentMessage = message
        WWAPIFactory.sentHandler = handler
        return WWAPIFactory.appInstalled
    }
}

fun interface IWWAPIEventHandler {
    fun handleResp(resp: WWAuthMessage)
}
