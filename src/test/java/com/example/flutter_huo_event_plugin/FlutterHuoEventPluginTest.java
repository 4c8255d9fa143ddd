/*
 * Tests the event plugin's channel against StatService, whose calls appear as log lines under the
 * tag StatService. statLog joins those lines one per line. Until an init with non-empty appKey and
 * channelId succeeds, every other call replies code 400. After that, register and login report
 * events 1003 and 1002 with the account id, and setOaid passes the oaid on. hasInit is reset
 * before each test so one test's init does not leak into the next.
 */
package com.example.flutter_huo_event_plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.game.sdk.FlutterHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FlutterHuoEventPluginTest {
    private static final String CHANNEL = "flutter_huo_event_plugin";

    private FlutterHost host;

    @Before
    public void startAsANewProcess() throws Exception {
        // Robolectric keeps static fields across tests; a new app process starts uninitialised.
        Field hasInit = FlutterHuoEventPlugin.class.getDeclaredField("hasInit");
        hasInit.setAccessible(true);
        // The target is null because hasInit is static.
        hasInit.set(null, false);
        host = FlutterHost.start();
    }

    private Object code(String method, Object... arguments) {
        // Replies on this channel are maps, and only their code entry is checked. A call left
        // unanswered would leave value null and make this throw NullPointerException.
        return ((Map<?, ?>) host.send(CHANNEL, method, arguments).value).get("code");
    }

    private String statLog() {
        StringBuilder log = new StringBuilder();
        // Collects every StatService line since the test began. A pattern ending in one newline,
        // with .* not crossing lines, therefore proves exactly one line was logged.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("StatService")) {
            log.append(item.msg).append('\n');
        }
        return log.toString();
    }

    @Test
    public void initRejectsCallsBeforeItAndEmptyValues() {
        assertEquals(400, code("register", "accountId", "42"));
        assertEquals(400, code("login", "accountId", "42"));
        assertEquals(400, code("setOaid", "oaid", "oaid-1"));
        assertEquals(400, code("init", "appKey", "", "channelId", "official"));
        assertEquals(400, code("init", "appKey", "key-1", "channelId", ""));
        // A missing appKey is rejected just like an empty one.
        assertEquals(400, code("init", "channelId", "official"));
        // The failed inits above leave the plugin uninitialised, so register is still refused.
        assertEquals(400, code("register", "accountId", "42"));

        assertEquals(200, code("init", "appKey", "key-1", "channelId", "official"));
        assertEquals(200, code("register", "accountId", "42"));
        // Only the successful register logged a line; the refused calls and init itself added
        // nothing under this tag.
        assertTrue(statLog(), statLog().matches("event 1003 .* appKey=key-1 channel=official\n"));
    }

    @Test
    public void registerReportsEvent1003WithTheAccount() {
        code("init", "appKey", "key-1", "channelId", "official");
        assertEquals(200, code("register", "accountId", "42"));
        // The refused empty account adds no second event line, which the single-line pattern below
        // confirms.
        assertEquals(400, code("register", "accountId", ""));
        assertTrue(statLog(), statLog().matches("event 1003 .*\\{account_id=42\\}.*\n"));
    }

    @Test
    public void loginReportsEvent1002WithTheAccount() {
        code("init", "appKey", "key-1", "channelId", "official");
        assertEquals(200, code("login", "accountId", "42"));
        assertEquals(400, code("login", "accountId", ""));
        assertTrue(statLog(), statLog().matches("event 1002 .*\\{account_id=42\\}.*\n"));
    }

    @Test
    public void setOaidHandsTheOaidOnAndLogsTheTestDeviceId() {
        code("init", "appKey", "key-1", "channelId", "official");
        assertEquals(200, code("setOaid", "oaid", "oaid-1"));
        assertEquals(400, code("setOaid", "oaid", ""));
        assertEquals("oaid=oaid-1\n", statLog());
        // getTestDeviceId falls back to the oaid when Settings gives no ANDROID_ID, as the
        // expected value here shows.
        assertEquals("Test DeviceId : oaid-1", ShadowLog.getLogsForTag("BaiduMobStat2").get(0).msg);
    }
}
