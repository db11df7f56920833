/*
 * Drives the start screen through a scripted Device. Each test boots without launching, sets
 * served config keys, launches, waits out the intro and skips it. It then taps controls and checks
 * the top activity, the open dialog, the screen text, or the intent and toast text that Device.run
 * returns. The config keys choose where a button leads or which ad flow it passes through, so each
 * test sets only the keys it needs. The last four tests rebuild the start screen while the network
 * is off and then turn it back on, to check that buttons and Back still move on once online.
 */
package com.obnoria.vdodwndndvpn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import com.google.android.gms.ads.AdView;
import com.obnoria.videodwnld.Activityzz.BR_MainActivity;
import com.obnoria.vpnwithdownloader.activities.MainActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.Device;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    /**
     * Set by start(), so it stays null if a test fails before booting; that is why stop checks it.
     */
    private Device device;

    @After
    public void stop() { if (device != null) device.shutdown(); }

    /** Launch with the config's overrides (key, value, ...) and skip the intro to the start screen. */
    private String start(String... config) {
        // videodwnld_data is static, so it keeps its content from an earlier test in the same
        // process unless it is cleared here.
        HD_SplashScreen.videodwnld_data.clear();
        // "nolaunch" boots without starting the app, so the config values set below are on the
        // server before the first launch.
        device = Device.boot(Device.Options.parse("nolaunch"));
        // The arguments are read as key, value pairs. An odd count such as ("a", "b", "c") reaches
        // i = 2 and reads config[3], which throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < config.length; i += 2) device.server().set(config[i], config[i + 1]);
        device.run("launch");
        // Lets 8000 ms of device time pass so the intro is showing before txt_skip is tapped.
        device.run("wait 8000");
        device.run("tap txt_skip");
        // Fails here if the skip led anywhere but the start screen, so a later failure points at
        // the control under test.
        assertTrue(device.top() instanceof HD_Start_Activity);
        // Returned so tests can build the expected server links, such as base + "/privacy.html".
        return device.server().baseUrl();
    }

    @Test
    public void mainButtonOpensTheVpnScreenWhenTheConfigSaysOn() {
        // With chkvpnstartmode "on", the main button must lead to the VPN MainActivity.
        start("chkvpnstartmode", "on");
        device.run("tap vpn_btn");
        assertTrue(device.top() instanceof MainActivity);
    }

    @Test
    public void extrasShareRatePrivacyMoreAndPromoRows() {
        String base = start();
        // run returns the text the tap produced. The chooser action, its title and the store link
        // must all appear in that one output.
        String share = device.run("tap share");
        assertTrue(share, share.contains("android.intent.action.CHOOSER") && share.contains("TITLE=choose one")
                && share.contains("https://play.google.com/store/apps/details?id=com.obnoria.vdodwndndvpn"));
        // no store installed: the web link
        assertTrue(device.run("tap rate").contains("intent: android.intent.action.VIEW, http://play.google.com/store/apps/details?id=com.obnoria.vdodwndndvpn"));
        // The privacy link is built from the served base URL, so it follows whatever port the
        // server uses.
        assertTrue(device.run("tap policy").contains("intent: android.intent.action.VIEW, " + base + "/privacy.html"));
        assertTrue(device.run("tap more").contains("intent: android.intent.action.VIEW, https://play.google.com/store/apps/developer?id=Example+Studio"));
        // screenText lists views as #id "text". The third promo row's name comes from the served
        // data.
        assertTrue(device.screenText().contains("#appname3 \"Promo App 3\""));
        assertTrue(device.run("tap localad3").contains("intent: android.intent.action.VIEW, https://play.google.com/store/apps/details?id=com.example.promo3"));
    }

    @Test
    public void moreButtonOpensTheAdsDataListInAdsdataMode() {
        // In "adsdata" mode, More opens HD_AdsDataActivity, which lists the served promo apps.
        start("startmorebtnmode", "adsdata");
        device.run("tap more");
        assertTrue(device.top() instanceof HD_AdsDataActivity);
        assertTrue(device.screenText().contains("#adsdata_appname \"Promo App 1\""));
    }

    @Test
    public void moreButtonOpensTheDialogInDialogeMode() {
        start("startmorebtnmode", "dialoge");
        device.run("tap more");
        // "dialoge" is the config value exactly as served. In this mode More shows a dialog
        // instead of leaving the screen.
        assertTrue(device.topDialog() != null);
        assertTrue(device.run("tap more_image").contains("intent: android.intent.action.VIEW, https://play.google.com/store/apps/developer?id=Example+Studio"));
        // Tapping the dialog's image both opens the developer page and dismisses the dialog.
        assertEquals(null, device.topDialog());
    }

    @Test
    public void nativeModeFillsTheTemplateAndTheAdmobBannerLoads() {
        // Two keys set separately. The native mode must show my_template and hide small_blank, and
        // the admob banner mode must put an AdView first in ad_view_container.
        start("taponenativemode", "newsmalladmob", "taponebannermode", "admob");
        HD_Start_Activity a = (HD_Start_Activity) device.top();
        assertEquals(View.VISIBLE, a.findViewById(R.id.my_template).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.small_blank).getVisibility());
        assertTrue(((ViewGroup) a.findViewById(R.id.ad_view_container)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void qurekaCardOpensTheGameUrlAndTheGameTimerOpensTheGameScreen() {
        // interad_duration 3000 sets the game timer; the 3500 ms wait below lets it run out.
        String base = start("taponenativemode", "qureka", "chkintergamead", "gamezop", "interad_duration", "3000");
        String tap = device.run("tap gamenative");
        // The game link must carry the site query and a custom tabs session extra.
        assertTrue(tap, tap.contains("intent: android.intent.action.VIEW, " + base + "/game.html?site=gamezop")
                && tap.contains("android.support.customtabs.extra.SESSION"));
        device.run("wait 3500");
        // Once the timer runs out, the game interstitial is on top with no further tap.
        assertTrue(device.top() instanceof HD_AutoGameInter);
        assertTrue(device.run("tap game_interad").contains("intent: android.intent.action.VIEW, " + base + "/game.html?site=gamezop"));
    }

    /** A start screen created offline (no preloaded ads, no image pool yet), then the network back. */
    private void startCreatedOffline(String... config) {
        start(config);
        // Turned off before leaving, so the next start screen is created with no preloaded ads and
        // no image pool.
        device.run("net off");
        device.run("back");                     // the exit screen
        device.run("tap btnno");                // a new start screen, created offline
        // Turned back on only after that screen exists, so its buttons meet a network they did not
        // prepare with.
        device.run("net on");
    }

    @Test
    public void createdOfflineMainButtonMovesOnOnlineInNewMode() {
        // In newadmob mode the main button must still reach BR_MainActivity without a preloaded
        // ad.
        startCreatedOffline("starttwobtnmode", "newadmob");
        device.run("tap vpn_btn");
        assertTrue(device.top() instanceof BR_MainActivity);
    }

    @Test
    public void createdOfflineBackMovesOnOnlineInNewMode() {
        startCreatedOffline("startonebackmode", "newadmob");
        device.run("back");
        assertTrue(device.top() instanceof HD_ExitActivity);
    }

    @Test
    public void createdOfflineMainButtonShowsTheImageInterstitialOnline() {
        // In qureka mode the main button must show the full-image interstitial, found by
        // #ivFullImage.
        startCreatedOffline("starttwobtnmode", "qureka");
        device.run("tap vpn_btn");
        assertTrue(device.screenText().contains("#ivFullImage"));
    }

    @Test
    public void createdOfflineBackShowsTheImageInterstitialOnline() {
        startCreatedOffline("startonebackmode", "qureka");
        device.run("back");
        assertTrue(device.screenText().contains("#ivFullImage"));
    }
}
