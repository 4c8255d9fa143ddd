/*
 * Drives googleAuth twice on one host. The plugin's activity starts the sign-in screen for result
 * with request code 1001, passing appKey as the server client id. An answer with a server auth
 * code gives success with that code.
 */
package com.example.flutter_google_api_plugin;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.game.sdk.FlutterHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GoogleAuthTest {
    private static final String CHANNEL = "flutter_google_api_plugin";

    @Test
    public void googleAuthRepliesTheServerAuthCodeOrFailure() {
        FlutterHost host = FlutterHost.start();
        FlutterHost.Reply reply = host.send(CHANNEL, "googleAuth", "appKey", "client-1", "appSecret", "secret");
        Activity activity = FlutterHost.launchStarted(host.activity());
        // peek leaves the started screen queued, so answer on the next line can still take it.
        assertEquals(1001, shadowOf(activity).peekNextStartedActivityForResult().requestCode);
        Intent screen = FlutterHost.answer(activity, RESULT_OK, new Intent().putExtra("server_auth_code", "code-1"));
        assertEquals("client-1", screen.getStringExtra("server_client_id"));
        assertEquals(Map.of("success", true, "code", "code-1"), reply.value);
        assertTrue(activity.isFinishing());

        reply = host.send(CHANNEL, "googleAuth", "appKey", "client-1", "appSecret", "secret");
        activity = FlutterHost.launchStarted(host.activity());
        FlutterHost.answer(activity, RESULT_CANCELED, null);
        // On cancel the code is an empty string rather than absent, so the reply always holds a
        // code key.
        assertEquals(Map.of("success", false, "code", ""), reply.value);
        assertTrue(activity.isFinishing());
    }
}
