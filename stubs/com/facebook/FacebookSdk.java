// Stand-in for the Facebook SDK (a sign-in and share service, its libraries not served here): keeps
// the application id that the login and share screens are started for.
package com.facebook;

import android.content.Context;
import android.util.Log;

public final class FacebookSdk {
    private static String applicationId;

    private FacebookSdk() {
    }

    public static void setApplicationId(String id) {
        applicationId = id;
    }

    public static String getApplicationId() {
        return applicationId;
    }

    public static void sdkInitialize(Context context) {
        Log.d("FacebookSdk", "initialised for application " + applicationId);
    }
}
