// Stand-in for the Umeng push Flutter plugin; does nothing.
package com.example.smart_jetour

import io.flutter.embedding.engine.plugins.FlutterPlugin

class UmengPushSdkPlugin : FlutterPlugin {
    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {}
    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {}
}
