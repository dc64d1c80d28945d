/*
 * Adds one plugin, SystemVersionPlugin, to the given engine's plugin registry and registers
 * nothing else.
 */
package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine flutterEngine) {
        flutterEngine.getPlugins().add(new com.example.system_version_plugin.SystemVersionPlugin());
    }
}
