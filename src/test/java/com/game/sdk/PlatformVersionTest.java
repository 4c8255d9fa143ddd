/*
 * Sends getPlatformVersion and an unknown method to each of the three channels FlutterHost
 * registers. It expects "Android " plus Build.VERSION.RELEASE, and a not-implemented reply.
 */
package com.game.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlatformVersionTest {

    @Test
    public void everyChannelGivesThePlatformVersionAndRejectsUnknownMethods() {
        FlutterHost host = FlutterHost.start();
        for (String channel : new String[] {"flutter_facebook_api_plugin", "flutter_google_api_plugin", "flutter_huo_event_plugin"}) {
            assertEquals("Android " + Build.VERSION.RELEASE, host.send(channel, "getPlatformVersion").value);
            // notImplemented only sets the flag, so value stays null here.
            assertTrue(host.send(channel, "unknownMethod").notImplemented);
        }
    }
}
