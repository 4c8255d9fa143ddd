package com.game.sdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The program's start: launches MainActivity, registers the plugins as the Flutter engine does and
 * sends the calls a Dart app would, printing the project's log and each reply.
 * Run alone: mvn -B -ntp test -Dtest=FlutterHostExample
 */
@RunWith(RobolectricTestRunner.class)
public class FlutterHostExample {
    private static final String EVENT = "flutter_huo_event_plugin";

    private FlutterHost host;

    @Test
    public void run() {
        ShadowLog.stream = System.out;
        host = FlutterHost.start();
        for (String channel : new String[] {"flutter_facebook_api_plugin", "flutter_google_api_plugin", EVENT}) {
            call(channel, "getPlatformVersion");
        }
        call(EVENT, "register", "accountId", "10001");
        call(EVENT, "init", "appKey", "a1b2c3", "channelId", "official");
        for (String account : new String[] {"10001", "10002"}) {
            call(EVENT, "register", "accountId", account);
            call(EVENT, "login", "accountId", account);
        }
        call(EVENT, "setOaid", "oaid", "0f6c2b1e-7d1a-4c55-9a07-5e3f0b9d2c11");
        call(EVENT, "login", "accountId", "");
        call(EVENT, "unknownMethod");
    }

    private void call(String channel, String method, Object... arguments) {
        System.out.println(">> " + channel + "." + method + " -> " + host.send(channel, method, arguments));
    }
}
