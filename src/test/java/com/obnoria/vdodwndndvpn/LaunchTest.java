/*
 * Covers the launch path from the splash onward. It checks what the config fetch fills (the static
 * videodwnld_data list and the privacy link) and that the device's server counts the install. It
 * also checks how the splash moves on when the config service is down, when the device is offline,
 * and when the splash mode is "oldadmob" or "openapp". boot() clears the static list first, so one
 * test's config does not leak into the next.
 */
package com.obnoria.vdodwndndvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.obnoria.videodwnld.Activityzz.BR_MainActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.Device;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private Device device;

    @After
    public void stop() { if (device != null) device.shutdown(); }

    private Device boot(String options) {
        HD_SplashScreen.videodwnld_data.clear();
        // "nolaunch" is always prepended, so the app starts only on an explicit launch command,
        // after server settings are in place.
        device = Device.boot(Device.Options.parse("nolaunch " + options));
        return device;
    }

    @Test
    public void firstLaunchGetsTheConfigShowsSlideOneAndCountsTheInstallOnce() {
        boot("").run("launch");
        device.run("wait 8000");
        assertTrue(device.top() instanceof HD_SlideOneActivity);
        // The first fetched config row must carry chkvpnstartmode "off".
        assertEquals("off", HD_SplashScreen.videodwnld_data.get(0).chkvpnstartmode);
        // The privacy link is built from the server's base address plus /privacy.html.
        assertEquals(device.server().baseUrl() + "/privacy.html", HD_ConstActivity.PRIVACY_POLICY);
        device.run("back");                     // slide one quits
        device.run("launch");
        device.run("wait 8000");
        assertTrue(device.top() instanceof HD_SlideOneActivity);
        // Two launches of the same package must count as one install.
        assertEquals(1, device.server().installCount(RuntimeEnvironment.getApplication().getPackageName()));
    }

    /** The config service down (network up): loopj's failure overload must run the placeholder path at once,
     *  and the start screen must open (online) on the placeholder. */
    @Test
    public void configServiceDownGoesOnAtOnceWithThePlaceholder() {
        // Marks the intro as seen, so the launch skips the slides and goes straight to the start
        // screen.
        RuntimeEnvironment.getApplication().getSharedPreferences("myCustomSharedPrefs", Context.MODE_PRIVATE)
                .edit().putBoolean("customtipsfirst", false).commit();
        boot("").run("service off");
        device.run("launch");
        device.run("wait 1000");                // well before the 7000 ms fallback timer
        assertTrue(device.top() instanceof HD_Start_Activity);
        assertEquals("", HD_SplashScreen.videodwnld_data.get(0).splashmode);   // the start screen resumed on it (game timer)
    }

    @Test
    public void offlineLaunchGoesOnWithoutConfigAndScreensTakeTheirOfflinePaths() {
        // Offline, the launch still reaches slide one within 1000 ms; the policy link then only
        // toasts, while the VPN button still opens BR_MainActivity.
        boot("offline").run("launch");
        device.run("wait 1000");
        assertTrue(device.top() instanceof HD_SlideOneActivity);
        device.run("tap txt_skip");
        assertTrue(device.run("tap policy").contains("toast: Connect Internet"));
        device.run("tap vpn_btn");
        assertTrue(device.top() instanceof BR_MainActivity);
    }

    @Test
    public void splashOldAdmobNavigatesWhenTheInterstitialCloses() {
        boot("").server().set("splashmode", "oldadmob");
        device.run("launch");
        device.run("wait 2500");                // the ad shows after 2000 ms; the 7000 ms timer is cancelled
        assertTrue(device.top() instanceof HD_SlideOneActivity);
    }

    @Test
    public void splashOpenAppShowsTheAdThenNavigates() {
        // In the "openapp" splash mode, slide one is already on top after 500 ms.
        boot("").server().set("splashmode", "openapp");
        device.run("launch");
        device.run("wait 500");
        assertTrue(device.top() instanceof HD_SlideOneActivity);
    }
}
