/*
 * Runs one scripted session through FlutterHost and prints each Reply's toString, which shows
 * either the value or "not implemented". The event plugin is called before and after init, so its
 * refused and accepted paths both appear. Each Facebook and Google call has its screen answered
 * before the reply is printed, because the value stays null until then.
 */
package com.game.sdk;

import android.app.Activity;
import android.content.Intent;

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
    private static final String FACEBOOK = "flutter_facebook_api_plugin";
    private static final String GOOGLE = "flutter_google_api_plugin";
    private static final String EVENT = "flutter_huo_event_plugin";

    private FlutterHost host;

    @Test
    public void run() {
        // Sends every android.util.Log line, StatService events included, to standard output
        // between the printed replies.
        ShadowLog.stream = System.out;
        host = FlutterHost.start();
        for (String channel : new String[] {FACEBOOK, GOOGLE, EVENT}) {
            call(channel, "getPlatformVersion");
        }
        // Sent before init, so this call is refused.
        call(EVENT, "register", "accountId", "10001");
        call(EVENT, "init", "appKey", "a1b2c3", "channelId", "official");
        for (String account : new String[] {"10001", "10002"}) {
            call(EVENT, "register", "accountId", account);
            call(EVENT, "login", "accountId", account);
        }
        call(EVENT, "setOaid", "oaid", "0f6c2b1e-7d1a-4c55-9a07-5e3f0b9d2c11");
        // An empty account is refused even after init.
        call(EVENT, "login", "accountId", "");
        // An unknown method sets the notImplemented flag, printed as "not implemented".
        call(EVENT, "unknownMethod");

        // Each screen below is answered as the user would answer it.
        FlutterHost.Reply reply = host.send(FACEBOOK, "login", "appKey", "1234567890");
        FlutterHost.answer(FlutterHost.launchStarted(host.activity()), Activity.RESULT_OK,
                new Intent().putExtra("user_id", "100012345").putExtra("access_token", "EAAB-token"));
        print(FACEBOOK, "login", reply);
        reply = host.send(FACEBOOK, "share", "appKey", "1234567890", "title", "New season", "content", "Join us",
                "imageUrl", "https://example.com/banner.png", "url", "https://example.com/game");
        Intent screen = FlutterHost.answer(FlutterHost.launchStarted(host.activity()), Activity.RESULT_OK,
                new Intent().putExtra("post_id", "100012345_987"));
        // Prints the extras the share screen was started with, showing where title, content and
        // the two URLs went.
        System.out.println("share screen: " + screen.getExtras());
        print(FACEBOOK, "share", reply);
        // Empty image and link URLs, answered with a cancel, show the failure reply.
        reply = host.send(FACEBOOK, "share", "appKey", "1234567890", "title", "t", "content", "c", "imageUrl", "", "url", "");
        FlutterHost.answer(FlutterHost.launchStarted(host.activity()), Activity.RESULT_CANCELED, null);
        print(FACEBOOK, "share (cancelled)", reply);
        reply = host.send(GOOGLE, "googleAuth", "appKey", "web-client.apps.example", "appSecret", "secret");
        screen = FlutterHost.answer(FlutterHost.launchStarted(host.activity()), Activity.RESULT_OK,
                new Intent().putExtra("server_auth_code", "4/0Ab-auth-code"));
        System.out.println("sign-in screen: " + screen.getExtras());
        print(GOOGLE, "googleAuth", reply);
    }

    /**
     * arguments must come as key, value pairs, because send reads them two at a time.
     */
    private void call(String channel, String method, Object... arguments) {
        print(channel, method, host.send(channel, method, arguments));
    }

    private static void print(String channel, String method, FlutterHost.Reply reply) {
        System.out.println(">> " + channel + "." + method + " -> " + reply);
    }
}
