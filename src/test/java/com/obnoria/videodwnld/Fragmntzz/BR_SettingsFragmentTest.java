/*
 * Checks the settings screen and how HomeFragment takes its values. The first test reads the
 * default summaries, then picks the second home page and the third limit entry from list dialogs.
 * It checks the new summaries and HomeFragment's static HOME_PAGE and DOWNLOAD_LIMIT, then goes
 * back and opens the how-to screen. The second test writes both preference keys before booting,
 * then changes HomePageKey while the browser is showing and expects the field to follow.
 */
package com.obnoria.videodwnld.Fragmntzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.preference.PreferenceManager;
import com.obnoria.vdodwndndvpn.HD_SplashScreen;
import com.obnoria.videodwnld.Activityzz.BR_HowtouseActivity;
import com.obnoria.videodwnld.Activityzz.BR_MainActivity;
import com.obnoria.videodwnld.Activityzz.BR_SettingActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.Device;

@RunWith(RobolectricTestRunner.class)
public class BR_SettingsFragmentTest {
    private Device d;

    @After
    public void stop() { if (d != null) d.shutdown(); }

    void toDownloader() {
        HD_SplashScreen.videodwnld_data.clear();
        BR_MainActivity.webViewArrayList = null;
        d = Device.boot(Device.Options.parse(""));
        for (String c : new String[] {"wait 8000", "tap txt_skip", "tap vpn_btn", "tap gotit"}) d.run(c);
    }

    @Test
    public void settingsShowChosenEntriesAndSetHomePageAndLimitThenHowToUse() {
        toDownloader();
        d.run("menu nav_browser_settings");
        assertTrue(d.top() instanceof BR_SettingActivity);
        assertTrue(d.screenText().contains("#summary \"Google\"") && d.screenText().contains("#summary \"1 at a time\""));
        // recycler_view row 0 is the home page setting and row 1 the limit. Dialog entry 1 gives
        // Bing, and entry 2 gives "3 at a time".
        d.run("tap recycler_view 0");
        d.run("tap select_dialog_listview 1");
        d.run("tap recycler_view 1");
        d.run("tap select_dialog_listview 2");
        assertTrue(d.screenText().contains("#summary \"Bing\"") && d.screenText().contains("#summary \"3 at a time\""));
        assertEquals("https://www.bing.com", HomeFragment.HOME_PAGE);
        assertEquals(3, HomeFragment.DOWNLOAD_LIMIT);
        d.run("back");
        assertTrue(d.top() instanceof BR_MainActivity);
        d.run("tap howtouse");
        assertTrue(d.top() instanceof BR_HowtouseActivity);
        d.run("back");
        assertTrue(d.top() instanceof BR_MainActivity);
    }

    /** HomeFragment reads both keys when it is made and follows HomePageKey while it is shown. */
    @Test
    public void homeFragmentTakesTheSettingsKeys() {
        // The limit is stored as the string "4" and must come out as the int 4.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("downloadLimitKey", "4").putString("HomePageKey", "https://duckduckgo.com").commit();
        toDownloader();
        assertEquals(4, HomeFragment.DOWNLOAD_LIMIT);
        assertEquals("https://duckduckgo.com", HomeFragment.HOME_PAGE);
        // Only the preference changes, with no restart; HOME_PAGE must take the new value at once.
        PreferenceManager.getDefaultSharedPreferences(d.top()).edit().putString("HomePageKey", "https://www.yahoo.com").commit();
        assertEquals("https://www.yahoo.com", HomeFragment.HOME_PAGE);
    }
}
