// Stand-in for the Facebook SDK (a sign-in and share service, its libraries not served here): logs
// the app's activation.
package com.facebook.appevents;

import android.content.Context;
import android.util.Log;

import com.facebook.FacebookSdk;

public final class AppEventsLogger {
    private AppEventsLogger() {
    }

    public static void activateApp(Context context) {
        Log.d("AppEventsLogger", "activated " + context.getPackageName() + " for application " + FacebookSdk.getApplicationId());
    }
}
