package com.example.system_version_plugin

import android.os.Build

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

class SystemVersionPlugin : FlutterPlugin, MethodCallHandler {
    /// The MethodChannel that will the communication between Flutter and native Android
    ///
    /// This local reference serves to register the plugin with the Flutter Engine and unregister it
    /// when the Flutter Engine is detached from the Activity
    private lateinit var channel: MethodChannel

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        // This name must match the channel name used on the Dart side.
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "system_version_plugin")
        channel.setMethodCallHandler(this)
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        if (call.method == "getSystemVersion") {
            val systemVersionInfo = mapOf(
                "platform" to "Android",
                "version" to Build.VERSION.RELEASE,
                "sdk_int" to Build.VERSION.SDK_INT.toString(),
                "codename" to Build.VERSION.CODENAME,
                "incremental" to Build.VERSION.INCREMENTAL
            )
            result.success(systemVersionInfo)
        } else {
            // Other method names reach Dart as a MissingPluginException.
            result.notImplemented()
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        // Clears the handler so no calls reach this plugin after detaching.
        channel.setMethodCallHandler(null)
    }
}
