/*
 * Runs WeWork single sign-on for a Flutter app over a method channel named "WXWork".
 * onAttachedToEngine keeps the application context and registers this handler, and
 * onDetachedFromEngine unregisters it. A "login" call builds an auth request from the fixed
 * schema, corp ID and agent ID, sends it through the SDK, and answers with a map whose "errCode"
 * is 0 (with "code"), 1, or 2 (with "errMsg" when the SDK replied).
 */
package com.example.smart_jetour;

import android.content.Context;

import com.tencent.wework.api.IWWAPI;
import com.tencent.wework.api.WWAPIFactory;
import com.tencent.wework.api.model.WWAuthMessage;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class WWKSSOPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler {
    private MethodChannel channel;
    /**
     * Set in onAttachedToEngine; onMethodCall reads it to create the SDK instance, so login only
     * works after the engine has attached.
     */
    private Context mContext;
    // 自定义应用 AgentID
    private static final String AGENT_ID = "YOUR_AGENT_ID";
    // 企业 ID
    private static final String APP_ID = "YOUR_CORP_ID";
    // 授权 Schema
    private static final String SCHEMA = "YOUR_AUTH_SCHEMA";

    @Override
    public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
        mContext = flutterPluginBinding.getApplicationContext();
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "WXWork");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
        // Only stops dispatch to this handler; the channel and context fields are left as they
        // are.
        channel.setMethodCallHandler(null);
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if ("login".equals(call.method)) {
            // A fresh API instance is made and registered with the schema on every login call,
            // before any message is sent.
            IWWAPI iwwapi = WWAPIFactory.createWWAPI(mContext);
            iwwapi.registerApp(SCHEMA);

            WWAuthMessage.Req req = new WWAuthMessage.Req();
            req.sch = SCHEMA;
            req.appId = APP_ID;
            req.agentId = AGENT_ID;
            // The UUID's 36 characters lose their four hyphens, leaving 32 hex characters, and the
            // fixed suffix is appended.
            req.state =
                    UUID.randomUUID().toString().replace("-", "") + "com.JETOUR.SmartJetour";
            // Only a WWAuthMessage.Resp with errCode 0, 1 or 2 answers the Flutter call; any other
            // message or code sends no reply. An unsent request answers errCode 2 below.
            if (!iwwapi.sendMessage(
                    req,
                    message -> {
                        if (message instanceof WWAuthMessage.Resp) {
                            WWAuthMessage.Resp resp = (WWAuthMessage.Resp) message;
                            Map<String, Object> map = new HashMap<>();
                            if (resp.errCode == 1) {
                                map.put("errCode", 1);
                                result.success(map);
                            } else if (resp.errCode == 2) {
                                map.put("errCode", 2);
                                map.put("errMsg", resp.errMsg);
                                result.success(map);

                            } else if (resp.errCode == 0) {
                                // Falls back to an empty string, so the "code" entry is never null
                                // even when the response carries no code.
                                String code = "";
                                if (resp.code != null && resp.code.length() > 0) {
                                    code = resp.code;
                                }
                                map.put("errCode", 0);
                                map.put("code", code);
                                result.success(map);

                            }
                        }
                    })) {
                Map<String, Object> map = new HashMap<>();
                map.put("errCode", 2);
                result.success(map);
            }
        } else {
            // Every method name other than "login" is reported back to Flutter as not implemented.
            result.notImplemented();
        }
    }
}
