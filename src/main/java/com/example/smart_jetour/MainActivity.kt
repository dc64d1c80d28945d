/*
 * Hosts the Flutter UI and connects Android intents and lifecycle events to plugins and analytics.
 * Engine setup adds three plugins by hand before the generated ones. It then saves any data URL
 * from the launch intent as a Flutter preference, and later intents overwrite that value. The
 * current intent also goes to Lark SSO on new intents, on resume and on activity results.
 */
package com.example.smart_jetour

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences

import com.jarvan.fluwx.handlers.FluwxRequestHandler
import com.ss.android.larksso.LarkSSO
import com.umeng.analytics.MobclickAgent

import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.GeneratedPluginRegistrant

class MainActivity: FlutterActivity() {

    private var pref: SharedPreferences? = null

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)

        // 手动注册友盟推送插件
        flutterEngine.plugins.add(UmengPushSdkPlugin())
        flutterEngine.plugins.add(FeishuSSOPlugin())
        flutterEngine.plugins.add(WWKSSOPlugin())

        GeneratedPluginRegistrant.registerWith(flutterEngine)
        FluwxRequestHandler.handleRequestInfoFromIntent(intent)
        // putUrl dereferences pref with !!, so pref must be assigned before the next line runs.
        pref = getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE)
        putUrl(intent.dataString)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        this.putUrl(intent.dataString);
        // Replacing the stored intent lets getIntent in onResume return this new intent instead of
        // the launch intent.
        setIntent(intent);
        LarkSSO.inst().parseIntent(this, intent);
    }

    private fun putUrl(url: String?) {
        if (!url.isNullOrEmpty()) {
            val editor: SharedPreferences.Editor? = pref!!.edit()

            editor?.let {
                // The "flutter." prefix in the "FlutterSharedPreferences" file is the form the
                // Dart shared_preferences plugin reads.
                it.putString("flutter.launchOptionsString.url", url)?.apply()
            }
        }
    }
    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("MainActivity");  // 统计页面("MainActivity"为页面名称，可自定义)
        MobclickAgent.onPause(this)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart("MainActivity") // 统计页面
        MobclickAgent.onResume(this)

        LarkSSO.inst().parseIntent(this, getIntent())
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LarkSSO.inst().parseIntent(this, data);
    }
}
