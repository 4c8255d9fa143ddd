/*
 * Flutter side of Google sign-in on the "flutter_google_api_plugin" channel. googleAuth starts
 * GoogleAuthActivity with the call's "appKey" and "appSecret" and keeps the channel Result in a
 * static field. The activity reports back through the static authCallback, which answers that
 * Result and clears it. registerWith must store the activity before googleAuth runs. A new
 * googleAuth call made before the previous one returns replaces the pending Result.
 */
package com.example.flutter_google_api_plugin;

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
 * FlutterGoogleApiPlugin
 */
public class FlutterGoogleApiPlugin implements MethodCallHandler {

    private static final String TAG = "FlutterGoogleApiPlugin";

    private Context context;
    private MethodChannel methodChannel;
    private MethodChannel channel;

    /**
     * Static because GoogleAuthActivity reaches this class only through the static authCallback.
     */
    private static Activity mActivity;
    //flutter 交互传递结果集
    private static Result mResult;

    public FlutterGoogleApiPlugin(Context context, MethodChannel methodChannel) {
        this.context = context;
        this.methodChannel = methodChannel;
    }

    /**
     * Plugin registration.
     */
    public static void registerWith(Registrar registrar) {
        final MethodChannel channel = new MethodChannel(registrar.messenger(), "flutter_google_api_plugin");
        channel.setMethodCallHandler(new FlutterGoogleApiPlugin(registrar.context(), channel));

        mActivity = registrar.activity();
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull Result result) {
        if (call.method.equals("getPlatformVersion")) {
            result.success("Android " + Build.VERSION.RELEASE);
        } else if (call.method.equals("googleAuth")) {
            googleAuth(call, result);
        } else {
            result.notImplemented();
        }
    }


    /**
     * 谷歌授权
     * @param call
     * @param result
     */
    private static void googleAuth(@NonNull MethodCall call, @NonNull Result result){
        HashMap<String, Object> args = call.arguments();
        // String.valueOf turns a missing key into the text "null" rather than a null extra.
        String appKey = String.valueOf(args.get("appKey"));
        String appSecret = String.valueOf(args.get("appSecret"));
        Intent intent = new Intent(mActivity, GoogleAuthActivity.class);
        intent.putExtra("appKey", appKey);
        intent.putExtra("appSecret", appSecret);
        mResult = result;
        mActivity.startActivity(intent);
    }

    /**
     * 授权回调
     * @param success
     * @param code
     */
    public static void authCallback(boolean success, String code) {
        // The reply has the form {success, code}; after a successful sign-in code is the server
        // auth code, and after a failure it is an empty string.
        Map<String, Object> args = new HashMap<>();
        args.put("success", success);
        args.put("code", code);
        mResult.success(args);
        // Cleared so that this method does not answer the same Result again.
        mResult = null;
    }

}
