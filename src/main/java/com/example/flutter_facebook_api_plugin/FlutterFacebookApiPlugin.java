/*
 * Entry point of the Facebook plugin on the "flutter_facebook_api_plugin" method channel. login
 * and share copy the call's arguments into an intent for FacebookApiActivity, keep the channel
 * Result in a static field and start that activity from the activity stored at registration. The
 * activity side later calls the static callback, which answers the stored Result and clears it.
 * registerWith must therefore run first. A second request made before the first one finishes
 * replaces the stored Result.
 */
package com.example.flutter_facebook_api_plugin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;
import io.flutter.plugin.common.PluginRegistry.Registrar;

import java.util.HashMap;
import java.util.Map;

/**
 * FlutterFacebookApiPlugin
 */
public class FlutterFacebookApiPlugin implements MethodCallHandler {

    private static final String TAG = "FlutterFacebookApiPlugi";

    /**
     * Values of the "type" intent extra that FacebookApiActivity branches on.
     */
    public static final int TYPE_LOGIN = 0;
    public static final int TYPE_SHARE = 1;

    private Context context;
    private MethodChannel methodChannel;

    /**
     * Kept static so the activity and manager, which hold no reference to this plugin instance,
     * can reach them through callback.
     */
    private static Result mResult;
    private static Activity mActivity;

    public FlutterFacebookApiPlugin(Context context, MethodChannel methodChannel) {
        this.context = context;
        this.methodChannel = methodChannel;
    }

    /**
     * Plugin registration.
     */
    public static void registerWith(Registrar registrar) {
        final MethodChannel channel = new MethodChannel(registrar.messenger(), "flutter_facebook_api_plugin");
        channel.setMethodCallHandler(new FlutterFacebookApiPlugin(registrar.context(), channel));
        // Stored statically because login and share start FacebookApiActivity from this activity.
        mActivity = registrar.activity();
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull Result result) {
        if (call.method.equals("getPlatformVersion")) {
            result.success("Android " + Build.VERSION.RELEASE);
        } else if (call.method.equals("login")) {
            login(call, result);
        } else if (call.method.equals("share")) {
            share(call, result);
        } else {
            result.notImplemented();
        }
    }


    /**
     *
     * flutter 方法调用
     *
     * 登陆、分享
     * @param call
     * @param result
     */
    private static void login(@NonNull MethodCall call, @NonNull Result result){
        HashMap<String, Object> args = call.arguments();
        // String.valueOf turns a missing key into the text "null" rather than a null extra; the
        // same holds for every share argument below.
        String appKey = String.valueOf(args.get("appKey"));

        Intent intent = new Intent(mActivity, FacebookApiActivity.class);
        intent.putExtra("type", TYPE_LOGIN);
        intent.putExtra("appKey", appKey);
        // Stored before the activity starts so that the later callback has a Result to answer.
        mResult = result;
        mActivity.startActivity(intent);
    }


    private static void share(@NonNull MethodCall call, @NonNull Result result){
        HashMap<String, Object> args = call.arguments();
        String appKey = String.valueOf(args.get("appKey"));
        String title = String.valueOf(args.get("title"));
        String content = String.valueOf(args.get("content"));
        String imageUrl = String.valueOf(args.get("imageUrl"));
        String url = String.valueOf(args.get("url"));

        Intent intent = new Intent(mActivity, FacebookApiActivity.class);
        intent.putExtra("type", TYPE_SHARE);
        intent.putExtra("appKey", appKey);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        intent.putExtra("imageUrl", imageUrl);
        intent.putExtra("url", url);

        mResult = result;
        mActivity.startActivity(intent);
    }


    /**
     *
     * Activity 回调
     *
     * 登陆、分享
     * @param callbackData
     */
    public static void callback(boolean success, Map<String, Object> callbackData){
        // The reply always contains "success", and callbackData's entries are merged into it; for
        // example, a cancelled share yields {success: false, code: 300}.
        Map<String, Object> args = new HashMap<>();
        args.put("success", success);
        if (null != callbackData) {
            args.putAll(callbackData);
        }
        mResult.success(args);
        // Cleared after answering so that this method answers a given Result only once.
        mResult = null;
    }
}
