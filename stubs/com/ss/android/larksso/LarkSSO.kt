// Stand-in for the Feishu sign-in SDK: the answer comes in intent extras "code", or "errCode" and "errMsg".
package com.ss.android.larksso

import android.app.Activity
import android.content.Context
import android.content.Intent

object LarkSSO {
    private var pending: Callback? = null

    @JvmStatic
    fun inst() = this

    fun startSSO(context: Context, callback: Callback) {
        pending = callback
    }

    fun parseIntent(activity: Activity, intent: Intent?) {
        val callback = pending ?: return
        when {
            intent == null -> return
            intent.hasExtra("code") -> callback.onResult(0, intent.getStringExtra("code"), null)
            intent.hasExtra("errCode") ->
                callback.onResult(intent.getIntExtra("errCode", 0), null, intent.getStringExtra("errMsg"))
            else -> return
        }
        pending = null
    }

    fun interface Callback {
        fun onResult(errCode: Int, code: String?, errMsg: String?)
    }
}
