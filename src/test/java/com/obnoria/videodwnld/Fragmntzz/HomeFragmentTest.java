package com.obnoria.videodwnld.Fragmntzz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.view.View;
import com.obnoria.vdodwndndvpn.HD_SplashScreen;
import com.obnoria.vdodwndndvpn.HD_Start_Activity;
import com.obnoria.vdodwndndvpn.R;
import com.obnoria.videodwnld.Activityzz.BR_HowtouseActivity;
import com.obnoria.videodwnld.Activityzz.BR_MainActivity;
import com.obnoria.videodwnld.Datazz.BR_DataBaseHelperHist;
import com.obnoria.videodwnld.Webview.MyWebView;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import standin.Device;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private Device d;

    /** Launcher → start screen → main button (chkvpnstartmode "off") → the browser's home page. */
    static Device openBrowser() { return openBrowser(false); }

    /** The same, with served config keys and values; offline: the browser is made offline, then the net comes back. */
    static Device openBrowser(boolean offline, String... config) {
        HD_SplashScreen.videodwnld_data.clear();
        BR_MainActivity.webViewArrayList = null;
        BR_MainActivity.ACTIVE_WEB_VIEW_NUMBER = 0;
        Device d = Device.boot(Device.Options.parse("nolaunch"));
        for (int i = 0; i < config.length; i += 2) d.server().set(config[i], config[i + 1]);
        RuntimeEnvironment.getApplication().getSharedPreferences("myCustomSharedPrefs", 0).edit().putBoolean("customtipsfirst", false).commit();
        d.launch();
        for (int i = 0; i < 30 && !(d.top() instanceof HD_Start_Activity); i++) d.run("wait 500");
        if (offline) d.run("net off");
        d.run("tap vpn_btn");
        d.run("tap gotit");
        if (offline) d.run("net on");
        return d;
    }

    /** A full-screen image dialog (qureka) still shows in some activity. */
    static boolean imageDialogLeft() {
        for (Dialog g : ShadowDialog.getShownDialogs()) if (g.isShowing() && g.findViewById(R.id.tvTimer) != null) return true;
        return false;
    }

    static File download(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "DOWNLOADER/" + name);
    }

    @Rule
    public TestName name = new TestName();

    /** A test named "...MadeOffline..." gets the browser made offline, with these ad modes. */
    @Before
    public void open() {
        d = !name.getMethodName().contains("MadeOffline") ? openBrowser() : openBrowser(true, "downloadbtnmode", "newadmob",
                "homebtnmode", "qureka", "mainbackmode", "qureka", "sevenbtnclickmode", "newadmob", "howusebackmode", "qureka");
    }

    @After
    public void stop() { d.shutdown(); }

    private String page(String p) { return d.server().baseUrl() + "/" + p; }

    private void go(String text) {
        d.run("type et_home_page_seach " + text);
        d.run("enter et_home_page_seach");
    }

    private int shown(int id) { return d.top().findViewById(id).getVisibility(); }

    @Test
    public void aVideoPageIsDownloadedRecordedInHistoryAndTabsAreChosenAndClosed() throws Exception {
        go(page("video.html"));
        d.run("tap download_btn_arrow");
        d.run("type down_edit myclip");
        d.run("tap pop_download_btn");
        d.run("wait 1000");
        assertArrayEquals(Files.readAllBytes(new File(StandInServer.dataDir(), "www/media/sample.mp4").toPath()),
                Files.readAllBytes(download("myclip.mp4").toPath()));
        try (SQLiteDatabase db = new BR_DataBaseHelperHist(d.top()).getReadableDatabase();
             Cursor c = db.rawQuery("SELECT title FROM HistoryTable WHERE url = ?", new String[] {page("video.html")})) {
            assertTrue(c.moveToFirst());
            assertEquals("Sample video page", c.getString(0));
        }
        d.run("menu nav_browser_add_new_tab");
        go(page("novideo.html"));
        d.run("menu nav_switch_tab");
        d.run("tap rv_tabs_chooser 0");
        assertEquals(page("video.html"), HomeFragment.currentwebView.getUrl());
        assertEquals(View.VISIBLE, shown(R.id.web_view_container));
        d.run("menu nav_switch_tab");
        d.run("tap ib_tabs_chooser_close_tab 1");
        assertEquals(1, BR_MainActivity.webViewArrayList.size());
    }

    /** A resource that loads while a new view has no page URL yet is taken without a crash. */
    @Test
    public void aResourceBeforeAnyPageUrl() {
        MyWebView fresh = new MyWebView(d.top(), null);
        shadowOf(fresh).getWebViewClient().onLoadResource(fresh, page("media/sample.mp4"));
    }

    @Test
    public void theBoxSearchesAQueryAndLoadsAnAddressAndATileLoadsItsSite() {
        go("cats and dogs");
        assertEquals("https://www.google.com/search?q=cats and dogs", HomeFragment.currentwebView.getUrl());
        d.run("menu nav_browser_add_new_tab");
        go(page("novideo.html").substring("http://".length()));
        assertEquals(page("novideo.html"), HomeFragment.currentwebView.getUrl());
        d.run("menu nav_browser_add_new_tab");
        d.run("tap ll_home_page_vimeo");
        assertEquals("https://www.vimeo.com/", HomeFragment.currentwebView.getUrl());
    }

    /** A link from another app, while the browser has not been opened in this process, loads in its first tab. */
    @Test
    public void aLinkOpensInTheFirstTab() {
        BR_MainActivity.webViewArrayList = null;
        d.top().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(page("novideo.html")), d.top(), BR_MainActivity.class));
        d.run("wait 500");
        assertTrue(HomeFragment.currentwebView.getUrl(), HomeFragment.currentwebView.getUrl().endsWith("/novideo.html"));
        assertEquals(View.VISIBLE, shown(R.id.web_view_container));
    }

    @Test
    public void aVimeoPageListsItsRenditionsWithSizesAndATapDownloadsOne() {
        go(page("vimeo.com/123456789"));
        d.run("tap download_btn_arrow");
        d.run("wait 500");
        String screen = d.screenText();
        assertTrue(screen, screen.contains("\"360p\"") && screen.contains("\"00.05MB\"") && screen.contains("\"720p\"") && screen.contains("\"00.09MB\""));
        d.run("tap tv_pixel_quality 1");
        d.run("wait 1000");
        assertEquals(98304, download("Sample Vimeo Clip.mp4").length());
    }

    /** Made offline, then online: the bottom buttons and Back go on without a preloaded ad (newadmob)
     *  and show the image dialog (qureka), which its close view dismisses. */
    @Test
    public void aBrowserMadeOfflineGatesItsButtonsOnceOnline() {
        d.run("tap dprog");
        assertTrue(d.screenText().contains("#progress_ly_listview"));
        d.run("tap mhome");
        d.run("tap tvTimer");
        assertTrue(d.screenText().contains("#et_home_page_seach"));
        d.run("back");
        d.run("tap tvTimer");
        assertTrue(d.top() instanceof HD_Start_Activity);
        assertFalse(imageDialogLeft());
    }

    /** Made offline, then online: a tile goes on without a preloaded ad (newadmob); the image dialog
     *  (qureka) of a tile and of the how-to screen's Back (made offline too) shows, and closes as it goes on. */
    @Test
    public void tilesAndHowToOfABrowserMadeOfflineGateOnceOnline() {
        d.run("tap ll_home_page_fb");
        assertEquals("https://www.facebook.com/", HomeFragment.currentwebView.getUrl());
        HD_SplashScreen.videodwnld_data.get(0).setsevenbtnclickmode("qureka");
        d.run("menu nav_browser_add_new_tab");
        d.run("tap howtouse");
        d.run("net off");
        d.run("tap tvTimer");
        d.run("net on");
        assertTrue(d.top() instanceof BR_HowtouseActivity);
        assertFalse(imageDialogLeft());
        d.run("back");
        d.run("tap tvTimer");
        assertTrue(d.top() instanceof BR_MainActivity);
        assertFalse(imageDialogLeft());
    }
}
