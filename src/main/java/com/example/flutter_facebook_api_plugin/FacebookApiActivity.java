/*
 * Hosts one Facebook login or share request for the Flutter plugin. onCreate reads the request
 * type and app key from the launching intent and hands them to a FacebookApiManager. That manager
 * finishes this activity from its callbacks. Results arriving in onActivityResult go to the same
 * manager so that the SDK's registered callbacks can run.
 */
package com.example.flutter_facebook_api_plugin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;

public class FacebookApiActivity extends Activity {
    private static final String TAG = "FacebookApiActivity";

    private FacebookApiManager facebookApiManager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        facebookApiManager = new FacebookApiManager();
        // When there is no intent, or the type is neither login nor share (it is -1 when the extra
        // is absent), failure is reported to Flutter at once and the activity closes, so the
        // pending Flutter call still gets an answer.
        if (getIntent() != null) {
            int type = getIntent().getIntExtra("type", -1);
            String appKey = getIntent().getStringExtra("appKey");
            if (type == FlutterFacebookApiPlugin.TYPE_LOGIN) {
                facebookApiManager.login(this, appKey);
            } else if (FlutterFacebookApiPlugin.TYPE_SHARE == type) {
                String title = getIntent().getStringExtra("title");
                String content = getIntent().getStringExtra("content");
                String imageUrl = getIntent().getStringExtra("imageUrl");
                String url = getIntent().getStringExtra("url");
                facebookApiManager.share(this, appKey, title, content, imageUrl, url);
            } else {
                FlutterFacebookApiPlugin.callback(false, null);
                finish();
            }
        } else {
            FlutterFacebookApiPlugin.callback(false, null);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult:");
        // The manager passes this to the CallbackManager it created in login or share; without
        // this call neither the login nor the share callbacks would run, and nothing would finish
        // the activity.
        facebookApiManager.onActivityResult(requestCode, resultCode, data);
    }
}
