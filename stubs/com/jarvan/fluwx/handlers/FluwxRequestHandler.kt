// Stand-in for the WeChat plugin's request handler; does nothing.
package com.jarvan.fluwx.handlers

import android.content.Intent

object FluwxRequestHandler {
    fun handleRequestInfoFromIntent(intent: Intent) {}
}
