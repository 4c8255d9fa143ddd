// Stand-in for Baidu mobile statistics (not served here): keeps what it is given and records each
// event, with the app key and channel, as a line in the app's log under the tag "StatService".
package com.baidu.mobstat;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import java.util.Map;

public final class StatService {
    private static final String TAG = "StatService";
    private static boolean debugOn;
    private static String appKey;
    private static String appChannel;
    private static String oaid;

    private StatService() {
    }

    public static void setDebugOn(boolean on) {
        debugOn = on;
    }

    public static void setAppKey(String key) {
        appKey = key;
    }

    public static void setAppChannel(Context context, String channel, boolean withPreference) {
        appChannel = channel;
    }

    public static void setOaid(Context context, String value) {
        oaid = value;
        Log.i(TAG, "oaid=" + value);
    }

    public static void onEvent(Context context, String eventId, String label, int count, Map<String, String> attributes) {
        Log.i(TAG, "event " + eventId + " label=" + label + " count=" + count + " attributes=" + attributes
                + " appKey=" + appKey + " channel=" + appChannel + (debugOn ? " (debug)" : ""));
    }

    public static String getTestDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId != null ? androidId : oaid;
    }
}
