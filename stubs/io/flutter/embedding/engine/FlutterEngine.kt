// Stand-in for Flutter's engine; it attaches a plugin when it is added.
package io.flutter.embedding.engine

import android.content.Context
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.PluginRegistry
import io.flutter.plugin.common.BinaryMessenger

class FlutterEngine(context: Context) {
    val dartExecutor = BinaryMessenger()
    val plugins = PluginRegistry {
        it.onAttachedToEngine(FlutterPlugin.FlutterPluginBinding(context.applicationContext, dartExecutor))
    }
}
