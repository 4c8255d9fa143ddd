// Stand-in for the game SDK's native layer (a native library not served anywhere): init keeps the
// activity and value it was given, logs it and answers the listener.
package com.game.sdk;

import android.app.Activity;
import android.util.Log;

import com.game.sdk.so.NativeListener;

public final class SdkNativeApi {
    static Activity activity;
    static int value;

    private SdkNativeApi() {
    }

    public static void init(Activity activity, int value, NativeListener listener) {
        SdkNativeApi.activity = activity;
        SdkNativeApi.value = value;
        Log.i("SdkNativeApi", "initialised for " + activity.getClass().getName() + " with " + value);
        listener.onSuccess();
    }
}
