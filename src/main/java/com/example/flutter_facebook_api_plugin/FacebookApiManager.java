/*
 * Drives the Facebook SDK for one login or share flow started by FacebookApiActivity. Each entry
 * point first calls init, which sets the app id, initializes the SDK and creates a fresh
 * CallbackManager. It then registers a callback on that manager and opens the SDK's UI. The
 * activity must forward onActivityResult here so the manager can dispatch to those callbacks. Each
 * callback ends in resultCallback, which reports to FlutterFacebookApiPlugin and then finishes the
 * activity.
 */
package com.example.flutter_facebook_api_plugin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.Nullable;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FacebookApiManager {
    private static final String TAG = "FacebookApiManager";

    /**
     * Values stored under "code" in share results; login results do not use them.
     */
    public static final int RESULT_CODE_SUCCESS = 200;
    public static final int RESULT_CODE_CANCEL = 300;
    public static final int RESULT_CODE_FAILED = 400;


    /**
     * Created by init, so it stays null until login or share has run, which onActivityResult
     * checks for.
     */
    CallbackManager callbackManager;


    /**
     * Runs again for every login or share, so each flow gets its own CallbackManager; the
     * callbacks below must be registered on that same instance for results to reach them.
     */
    public void init(Activity activity, String appId) {
        FacebookSdk.setApplicationId(appId);
        FacebookSdk.sdkInitialize(activity.getApplicationContext());
        AppEventsLogger.activateApp(activity); //Set up the activity for logging Facebook app events
        callbackManager = CallbackManager.Factory.create();
    }

    public void login(final Activity activity, String appId){
        init(activity, appId);

        // 初始化登陆 Callback
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                Log.d(TAG, "onSuccess: " + loginResult.getAccessToken());
                Map<String, Object> data = new HashMap<>();
                // On login success the map holds the user id and the access token string, so
                // Flutter receives, for example, {success: true, userId: ..., token: ...} once the
                // plugin adds the flag.
                data.put("userId", loginResult.getAccessToken().getUserId());
                data.put("token", loginResult.getAccessToken().getToken());
                resultCallback(activity, true, data);
            }

            @Override
            public void onCancel() {
                Log.d(TAG, "onCancel: ");
                // Login cancel and login error both report failure with no extra data, so Flutter
                // cannot tell them apart.
                resultCallback(activity, false, null);
            }

            @Override
            public void onError(FacebookException exception) {
                Log.d(TAG, "onError: ");
                resultCallback(activity, false, null);
            }
        });
        // Read permissions requested at login; the login screen's result comes back through
        // FacebookApiActivity.onActivityResult to the callback registered above.
        List<String> permissionNeeds = Arrays.asList("email", "user_likes", "user_status", "user_photos", "user_birthday", "public_profile", "user_friends");
        //登陆入口
        LoginManager.getInstance().logInWithReadPermissions(activity, permissionNeeds);
    }

    public void share(final Activity activity, String appKey, String title, String content, String imageUrl, String url){
        init(activity, appKey);
        ShareDialog shareDialog = new ShareDialog(activity);

        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                Log.d(TAG, "onSuccess: " + result.toString());
                Map<String, Object> res = new HashMap<>();
                res.put("code", RESULT_CODE_SUCCESS);
                resultCallback(activity, true, res);
            }

            @Override
            public void onCancel() {
                Log.d(TAG, "onCancel: ");
                Map<String, Object> res = new HashMap<>();
                res.put("code", RESULT_CODE_CANCEL);
                resultCallback(activity, false, res);
            }

            @Override
            public void onError(FacebookException error) {
                Log.d(TAG, "onError: ");
                Map<String, Object> res = new HashMap<>();
                res.put("code", RESULT_CODE_FAILED);
                resultCallback(activity, false, res);
            }
        });

        // A link share is built and shown only when the dialog reports it can show link content;
        // otherwise this method returns without reporting any result.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            //分享内容
            ShareLinkContent shareLink = new ShareLinkContent.Builder()
                    .setContentTitle(title)
                    .setContentDescription(content)
                    .setImageUrl(Uri.parse(imageUrl))
                    .setContentUrl(Uri.parse(url))
                    .build();
            //分享入口
            shareDialog.show(shareLink);
        }
    }

    /**
     * 这个不能少，传递回调
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Guards against a result that arrives before init has created the manager; such a result
        // is only logged.
        if (null != callbackManager) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        } else {
            Log.e(TAG, "onActivityResult: ");
        }
    }

    /**
     * 登陆、分享
     * Activity 结果回调给 Flutter
     * @param success
     * @param callbackData
     */
    private void resultCallback(Activity activity, boolean success, Map<String, Object> callbackData) {
        // Flutter is answered before the activity closes; the isFinishing check avoids calling
        // finish on an activity that is already closing.
        FlutterFacebookApiPlugin.callback(success, callbackData);
        if (null != activity && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
