/*
 * Reaches the exit screen by booting without launch, setting server config pairs, launching,
 * waiting past the splash, skipping the intro and pressing back. The tests then check where the
 * yes and no buttons lead under several mode settings. Some use a default exit screen, others one
 * created offline that is only used once the network is back. Each test boots its own device, and
 * the @After hook shuts it down.
 */
package com.obnoria.vdodwndndvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.Device;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {
    private Device device;

    @After
    public void stop() { if (device != null) device.shutdown(); }

    /**
     * config is read as key/value pairs, so it must have an even length, or config[i + 1] runs
     * past its end.
     */
    private void exitScreen(String... config) {
        // Clears the static config list so data from an earlier test cannot carry into this
        // launch.
        HD_SplashScreen.videodwnld_data.clear();
        device = Device.boot(Device.Options.parse("nolaunch"));
        for (int i = 0; i < config.length; i += 2) device.server().set(config[i], config[i + 1]);
        device.run("launch");
        // 8000 ms outlasts the splash's 7000 ms fallback timer, so the intro is on screen by the
        // next tap.
        device.run("wait 8000");
        device.run("tap txt_skip");
        device.run("back");
        assertTrue(device.top() instanceof HD_ExitActivity);
    }

    @Test
    public void noReturnsToStartAndYesClosesTheApp() {
        exitScreen();
        device.run("tap btnno");
        assertTrue(device.top() instanceof HD_Start_Activity);
        device.run("back");
        // With default config, yes closes the app directly: no leave screen starts and no activity
        // stays on top.
        String yes = device.run("tap btnyes");
        assertFalse(yes.contains("HD_LeaveAppActivity"));
        assertEquals(null, device.top());
    }

    @Test
    public void yesAfterTheAdWithLocalAdLeavesThroughTheLeaveScreen() {
        // With this mode and check_localad true, yes passes through HD_LeaveAppActivity before the
        // app closes.
        exitScreen("exityesmode", "newadmob", "check_localad", "true");
        String yes = device.run("tap btnyes");
        assertTrue(yes, yes.contains("start: HD_LeaveAppActivity"));
        assertEquals(null, device.top());
    }

    /** An exit screen created offline (no preloaded ads, no image pool yet), then the network back. */
    private void exitCreatedOffline(String... config) {
        exitScreen(config);
        device.run("net off");
        // No returns to the start screen, and back from there builds a fresh exit screen while the
        // network is still off.
        device.run("tap btnno");                // the start screen
        device.run("back");                     // a new exit screen, created offline
        device.run("net on");
    }

    @Test
    public void createdOfflineNoReturnsToStartOnlineInNewMode() {
        exitCreatedOffline("exitnomode", "newadmob");
        device.run("tap btnno");
        assertTrue(device.top() instanceof HD_Start_Activity);
    }

    @Test
    public void createdOfflineYesClosesTheAppOnlineInNewMode() {
        exitCreatedOffline("exityesmode", "newadmob");
        device.run("tap btnyes");
        assertEquals(null, device.top());
    }

    @Test
    public void createdOfflineNoShowsTheImageInterstitialOnline() {
        exitCreatedOffline("exitnomode", "qureka");
        device.run("tap btnno");
        // With the mode "qureka", the tap shows a full-screen image, found by its view id in the
        // screen text.
        assertTrue(device.screenText().contains("#ivFullImage"));
    }

    @Test
    public void createdOfflineYesShowsTheImageInterstitialOnline() {
        exitCreatedOffline("exityesmode", "qureka");
        device.run("tap btnyes");
        assertTrue(device.screenText().contains("#ivFullImage"));
    }
}
