/*
 * Robolectric tests that drive the Facebook plugin's channel through FlutterHost and compare the
 * reply map. Each call is sent, the activity the plugin starts is launched, and the screen that
 * activity starts for result is answered with a result code and Intent. The answered screen's
 * Intent is kept so its extras can be checked. Login replies its user id and token, or success
 * false on cancel. Share replies code 200, 300 on cancel, or 400 when the answer carries an error.
 */
package com.example.flutter_facebook_api_plugin;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.game.sdk.FlutterHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FacebookApiTest {
    private static final String CHANNEL = "flutter_facebook_api_plugin";

    private FlutterHost host;
    /**
     * Intent of the screen answered by the latest run. Each run overwrites it, so read it before
     * the next run call.
     */
    private Intent screen;

    @Before
    public void start() {
        host = FlutterHost.start();
    }

    /** Sends the call, launches FacebookApiActivity and answers its screen; gives the reply. */
    private Object run(String method, int resultCode, Intent data) {
        // The reply's value stays null until the screen is answered below, so it is read only
        // after answer.
        FlutterHost.Reply reply = host.send(CHANNEL, method, "appKey", "app-1", "title", "Title", "content", "Text",
                "imageUrl", "https://example.com/i.png", "url", "https://example.com/");
        Activity activity = FlutterHost.launchStarted(host.activity());
        screen = FlutterHost.answer(activity, resultCode, data);
        // The plugin's activity must close itself once the screen has been answered.
        assertTrue(activity.isFinishing());
        return reply.value;
    }

    @Test
    public void loginRepliesTheUserAndTokenOrFailureWhenCancelled() {
        assertEquals(Map.of("success", true, "userId", "u-1", "token", "t-1"),
                run("login", RESULT_OK, new Intent().putExtra("user_id", "u-1").putExtra("access_token", "t-1")));
        assertEquals("app-1", screen.getStringExtra("app_id"));
        assertEquals(Map.of("success", false), run("login", RESULT_CANCELED, null));
    }

    @Test
    public void shareShowsTheLinkAndRepliesItsOutcomeCode() {
        assertEquals(Map.of("success", true, "code", 200), run("share", RESULT_OK, new Intent().putExtra("post_id", "p-1")));
        assertEquals("Title", screen.getStringExtra("title"));
        assertEquals("Text", screen.getStringExtra("description"));
        assertEquals(Uri.parse("https://example.com/i.png"), screen.getParcelableExtra("image"));
        assertEquals(Uri.parse("https://example.com/"), screen.getParcelableExtra("url"));
        assertEquals(Map.of("success", false, "code", 300), run("share", RESULT_CANCELED, null));
        // An "error" extra is checked before the result code, so even RESULT_OK gives 400 here
        // rather than 200.
        assertEquals(Map.of("success", false, "code", 400), run("share", RESULT_OK, new Intent().putExtra("error", "offline")));
    }

    @Test
    public void activityWithoutTypeRepliesFailureAndFinishes() {
        FlutterHost.Reply reply = host.send(CHANNEL, "login", "appKey", "app-1");
        Intent intent = shadowOf(host.activity()).getNextStartedActivity();
        // Dropping "type" from the Intent the plugin started exercises the activity's fallback: it
        // replies failure and finishes.
        intent.removeExtra("type");
        Activity activity = Robolectric.buildActivity(FacebookApiActivity.class, intent).setup().get();
        assertEquals(Map.of("success", false), reply.value);
        assertTrue(activity.isFinishing());
    }
}
