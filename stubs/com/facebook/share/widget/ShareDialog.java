// Stand-in for the Facebook SDK (a sign-in and share service, its libraries not served here): starts
// the share screen for result; whoever plays the user answers it, a success with "post_id".
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;

public class ShareDialog {
    public static final int REQUEST_CODE = 0xfb02;
    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public static boolean canShow(Class<?> contentType) {
        return true;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        callbackManager.registerCallback(REQUEST_CODE, callback, data -> new Sharer.Result(data.getStringExtra("post_id")));
    }

    public void show(ShareLinkContent content) {
        Intent intent = new Intent("com.facebook.share.SHARE")
                .putExtra("app_id", FacebookSdk.getApplicationId())
                .putExtra("title", content.getContentTitle())
                .putExtra("description", content.getContentDescription())
                .putExtra("image", content.getImageUrl())
                .putExtra("url", content.getContentUrl());
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
