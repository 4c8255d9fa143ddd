/*
 * Checks that the package's launch Intent resolves to MainActivity. Starting it through setup must
 * leave it resumed and shown with one content view. It must also have called SdkNativeApi.init
 * with itself and the value 2.
 */
package com.game.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsItsScreenAndInitialisesTheSdk() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.game.sdk");
        // The launcher entry must point at MainActivity, or FlutterHost.start would build the
        // wrong screen.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        MainActivity activity = controller.get();

        assertTrue(activity.isResumed());
        assertTrue(activity.getWindow().getDecorView().isShown());
        assertEquals(1, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        assertSame(activity, SdkNativeApi.activity);
        // SdkNativeApi keeps init's arguments in static fields, read directly here.
        assertEquals(2, SdkNativeApi.value);
    }
}
