/*
 * Robolectric harness that starts MainActivity with an optional link and plays the Dart side of
 * method channels. As a MethodChannel.Result it records each reply in answers, in arrival order,
 * with "not implemented" for a refused call. The start test reads a link and an optional
 * "channel/method" call from system properties. It prints the URL MainActivity stored in shared
 * preferences, then sends the call and prints the replies.
 */
package com.example.smart_jetour;

import android.content.Intent;
import android.net.Uri;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class Launch implements MethodChannel.Result {
    final List<Object> answers = new ArrayList<>();

    public void success(Object result) { answers.add(result); }

    public void notImplemented() { answers.add("not implemented"); }

    static ActivityController<MainActivity> start(String link) {
        // A null link gives an intent with no data URI.
        Intent intent = new Intent(null, link == null ? null : Uri.parse(link));
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    static String storedUrl(MainActivity activity) {
        return activity.getSharedPreferences("FlutterSharedPreferences", 0)
                .getString("flutter.launchOptionsString.url", null);
    }

    void send(MainActivity activity, String channel, String method) {
        activity.getFlutterEngine().getDartExecutor().send(channel, new MethodCall(method), this);
    }

    @Test
    public void start() {
        MainActivity activity = start(System.getProperty("link")).get();
        System.out.println("flutter.launchOptionsString.url: " + storedUrl(activity));
        String call = System.getProperty("call");
        if (call != null) {
            // "Feishu/login" splits into channel "Feishu" and method "login". A value without a
            // slash leaves parts with one element, so parts[1] throws.
            String[] parts = call.split("/");
            send(activity, parts[0], parts[1]);
            System.out.println(call + ": " + answers);
        }
    }
}
