/*
 * Connects the Dart side to the LarkSSO sign-in SDK over the "Feishu" method channel. Attaching to
 * the engine keeps the application context and makes this object the channel's handler, and
 * detaching clears that handler. A "login" call starts SSO and holds its Result until the SDK
 * calls back, then answers once with a map. Any other method is answered as not implemented.
 */
package com.example.smart_jetour;

import android.content.Context;

import com.ss.android.larksso.LarkSSO;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class FeishuSSOPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    private MethodChannel channel;
    private Context mContext;

    @Override
    public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        mContext = flutterPluginBinding.getApplicationContext();
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "Feishu");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if ("login".equals(call.method)) {
            // Answered when MainActivity hands the returning intent to LarkSSO.parseIntent.
            LarkSSO.inst().startSSO(
                    mContext,
                    (errCode, code, errMsg) -> {
                        Map<String, Object> map = new HashMap<>();
                        map.put("errCode", errCode);
                        // A zero errCode means success, so the map carries code. Any other value
                        // carries errMsg instead: errCode 5 with "denied" gives {errCode: 5,
                        // errMsg: "denied"}.
                        if (errCode == 0) {
                            map.put("code", code);
                        } else {
                            map.put("errMsg", errMsg);
                        }
                        // The Result is captured by the callback, so Dart gets no answer until the
                        // SDK calls back.
                        result.success(map);
                    });
        } else {
            result.notImplemented();
        }
    }
}
