package com.obnoria.vdodwndndvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.Device;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private Device device;

    @After
    public void stop() { if (device != null) device.shutdown(); }

    @Test
    public void firstLaunchGetsTheConfigAndShowsSlideOne() {
        HD_SplashScreen.videodwnld_data.clear();
        device = Device.boot(Device.Options.parse(""));
        device.run("wait 8000");
        assertTrue(device.top() instanceof HD_SlideOneActivity);
        assertEquals("off", HD_SplashScreen.videodwnld_data.get(0).chkvpnstartmode);
    }
}
