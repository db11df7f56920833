/*
 * Checks the four intro slides and the customtipsfirst flag in myCustomSharedPrefs, which prefs()
 * reads. Walking next through all four slides sets the flag false, so the next launch skips them;
 * skip leaves it alone, so the slides come back. Each launch starts from a cleared static config
 * list and waits 8000 ms past the splash. The last two tests build slide two offline and check its
 * buttons once the network is back.
 */
package com.obnoria.vdodwndndvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.Device;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {
    private Device device;

    @After
    public void stop() { if (device != null) device.shutdown(); }

    private SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("myCustomSharedPrefs", Context.MODE_PRIVATE);
    }

    private void launchToSlideOne(String... config) {
        HD_SplashScreen.videodwnld_data.clear();
        device = Device.boot(Device.Options.parse("nolaunch"));
        // config is taken as key/value pairs and must have an even length; each pair is set on the
        // server before launch.
        for (int i = 0; i < config.length; i += 2) device.server().set(config[i], config[i + 1]);
        device.run("launch");
        device.run("wait 8000");
        assertTrue(device.top() instanceof HD_SlideOneActivity);
    }

    @Test
    public void nextWalksTheSlidesToStartAndTheNextLaunchSkipsThem() {
        launchToSlideOne();
        device.run("tap txt_next");
        assertTrue(device.top() instanceof HD_SlideTwoActivity);
        device.run("tap txt_next");
        assertTrue(device.top() instanceof HD_SlideThreeActivity);
        device.run("tap txt_next");
        assertTrue(device.top() instanceof HD_SlideFourActivity);
        device.run("tap txt_next");
        assertTrue(device.top() instanceof HD_Start_Activity);
        // The read defaults to true, so false proves that the last next tap wrote the flag.
        assertFalse(prefs().getBoolean("customtipsfirst", true));
        device.run("back");
        // Yes on the exit screen closes the app, so the following launch starts fresh and must
        // land on the start screen.
        device.run("tap btnyes");
        device.run("launch");
        device.run("wait 8000");
        assertTrue(device.top() instanceof HD_Start_Activity);
    }

    @Test
    public void skipGoesToStartWithoutEndingTheIntroAndBackQuits() {
        launchToSlideOne();
        device.run("tap txt_skip");
        assertTrue(device.top() instanceof HD_Start_Activity);
        // Still true: skip reaches the start screen without writing the flag false.
        assertTrue(prefs().getBoolean("customtipsfirst", true));
        device.run("back");
        device.run("tap btnyes");
        device.run("launch");
        device.run("wait 8000");
        assertTrue(device.top() instanceof HD_SlideOneActivity);
        // Back on slide one quits the app outright, leaving nothing on top.
        device.run("back");
        assertTrue(device.exited());
        assertEquals(null, device.top());
    }

    /** Slide two created offline (no preloaded ad), the network back: the new-mode buttons move on. */
    private void slideTwoCreatedOffline(String modeKey) {
        // The given key is set to "newadmob" before launch; slide two is then built while offline.
        launchToSlideOne(modeKey, "newadmob");
        device.run("net off");
        device.run("tap txt_next");
        device.run("net on");
    }

    @Test
    public void slideTwoCreatedOfflineNextMovesOnOnlineInNewMode() {
        slideTwoCreatedOffline("slidetwonxtbtnmode");
        device.run("tap txt_next");
        assertTrue(device.top() instanceof HD_SlideThreeActivity);
    }

    @Test
    public void slideTwoCreatedOfflineSkipMovesOnOnlineInNewMode() {
        slideTwoCreatedOffline("slidetwoskipbtnmode");
        device.run("tap txt_skip");
        assertTrue(device.top() instanceof HD_Start_Activity);
    }
}
