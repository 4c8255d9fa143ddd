package com.game.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.example.flutter_facebook_api_plugin.FlutterFacebookApiPlugin;
import com.example.flutter_google_api_plugin.FlutterGoogleApiPlugin;
import com.example.flutter_huo_event_plugin.FlutterHuoEventPlugin;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * Plays the Flutter engine's part, and Android's where Robolectric launches nothing by itself: it
 * launches MainActivity, registers the three plugins through their registerWith, sends calls as
 * Dart does, and launches or answers the activities that the plugins start.
 */
public class FlutterHost implements PluginRegistry.Registrar, BinaryMessenger {
    private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    private final Activity activity;

    private FlutterHost(Activity activity) {
        this.activity = activity;
    }

    public static FlutterHost start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.game.sdk");
        FlutterHost host = new FlutterHost(Robolectric.buildActivity(MainActivity.class, launch).setup().get());
        FlutterFacebookApiPlugin.registerWith(host);
        FlutterGoogleApiPlugin.registerWith(host);
        FlutterHuoEventPlugin.registerWith(host);
        return host;
    }

    @Override
    public BinaryMessenger messenger() {
        return this;
    }

    @Override
    public Context context() {
        return activity.getApplicationContext();
    }

    @Override
    public Activity activity() {
        return activity;
    }

    @Override
    public void setMessageHandler(String channel, MethodChannel.MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    /** Sends a call with a map of arguments given as key, value, key, value... */
    public Reply send(String channel, String method, Object... keysAndValues) {
        HashMap<String, Object> arguments = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            arguments.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        Reply reply = new Reply();
        handlers.get(channel).onMethodCall(new MethodCall(method, arguments), reply);
        return reply;
    }

    /** Launches, as Android would, the next activity that the given one started. */
    public static Activity launchStarted(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Answers, as the user would, the screen that the activity started for result; gives its Intent. */
    public static Intent answer(Activity activity, int resultCode, Intent data) {
        Intent screen = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(screen, resultCode, data);
        return screen;
    }

    /** The reply a call gets: what success was given, or not implemented; null while unanswered. */
    public static class Reply implements MethodChannel.Result {
        public Object value;
        public boolean notImplemented;

        @Override
        public void success(Object result) {
            value = result;
        }

        @Override
        public void notImplemented() {
            notImplemented = true;
        }

        @Override
        public String toString() {
            return notImplemented ? "not implemented" : String.valueOf(value);
        }
    }
}
