/*
 * Exercises the completed-downloads tab. The first test copies three playable copies of one video,
 * a PNG, and a PNG renamed broken.mp4 into Download/DOWNLOADER. It checks that only the three
 * videos are listed, then covers search, select all within a search, share and delete from a row's
 * menu, and multi-select delete, comparing the directory on disk with the item count on screen.
 * The second test builds the tab while offline and opens a row once the network is back.
 */
package com.obnoria.videodwnld.Fragmntzz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import com.obnoria.vdodwndndvpn.HD_SplashScreen;
import com.obnoria.videodwnld.Activityzz.BR_MainActivity;
import java.io.File;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.Device;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BR_CompletedFragmentTest {
    private Device d;

    @After
    public void stop() { if (d != null) d.shutdown(); }

    /** Completed tab: only videos with a duration are listed; search filters by name (and select all
     *  then takes the shown files only); the overflow shares through the file provider and deletes one
     *  file (from the full list too, not only the searched one); multi-select deletes all selected. */
    @Test
    public void searchShareDeleteAndMultiSelectDelete() {
        HD_SplashScreen.videodwnld_data.clear();
        BR_MainActivity.webViewArrayList = null;
        d = Device.boot(Device.Options.parse(""));
        for (String c : new String[] {"wait 8000", "tap txt_skip", "tap vpn_btn", "tap gotit"}) d.run(c);
        // The served files come from the server's data directory, under www/media.
        String media = new File(StandInServer.dataDir(), "www/media/").getPath();
        // The three videos differ only by name. "Alpha" is capitalised, so the "alp" search below
        // must match regardless of case.
        for (String name : new String[] {"Alpha.mp4", "beta.mp4", "gamma.mp4"}) d.run("push " + media + "/sample.mp4 Download/DOWNLOADER/" + name);
        d.run("push " + media + "/banner.png Download/DOWNLOADER/");
        // Image bytes under a video name; the count of 3 below shows the list leaves it out along
        // with banner.png.
        d.run("push " + media + "/game.png Download/DOWNLOADER/broken.mp4");
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "DOWNLOADER");

        d.run("tap downloaded");
        assertTrue(d.screenText(), d.screenText().contains("#rv_downlaods_completed (3 items)"));
        d.run("tap nav_completed_search");
        d.run("type search_src_text alp");
        assertTrue(d.screenText().contains("(1 items)") && d.screenText().contains("\"Alpha.mp4\""));
        d.run("long rv_downlaods_completed 0");
        d.run("menu nav_action_completed_download_select_all");   // selects the shown file only
        assertTrue(d.screenText(), d.screenText().contains("action mode \"1 Selected\""));
        d.run("back");
        // An empty query brings back the full list of three.
        d.run("type search_src_text ");

        d.run("tap list_item_completed_item_menu 0");
        String shared = d.run("menu share_file");
        assertTrue(shared, shared.contains("android.intent.action.SEND, content://com.obnoria.vdodwndndvpn.provider/external/Download/DOWNLOADER/"));
        d.run("tap list_item_completed_item_menu 0");
        d.run("menu delete_file");
        // button1 is the dialog's positive button, which confirms the delete.
        d.run("tap button1");
        // Five files minus the one deleted leaves 4 on disk, but only 2 listed, because the two
        // image files stay unlisted.
        assertEquals(4, dir.list().length);
        assertTrue(d.screenText().contains("(2 items)"));

        d.run("long rv_downlaods_completed 0");
        d.run("menu nav_action_completed_download_select_all");
        assertTrue(d.screenText(), d.screenText().contains("action mode \"2 Selected\""));
        d.run("menu nav_action_completed_download_delete");
        d.run("tap button1");
        // The TreeSet sorts the names, so the check does not depend on the order dir.list()
        // returns. Only the two unlisted files remain.
        assertArrayEquals(new String[] {"banner.png", "broken.mp4"}, new java.util.TreeSet<>(java.util.Arrays.asList(dir.list())).toArray());
        assertTrue(d.screenText().contains("(0 items)"));
        // The action mode closes after the selected files are deleted.
        assertFalse(d.screenText().contains("action mode"));
    }

    /** Rows made offline, then online: a tap (downloaditemclickmode newadmob) opens the video without a preloaded ad. */
    @Test
    public void aRowMadeOfflineOpensOnceOnline() {
        // Not made offline here; only the completed tab is built while the network is off.
        d = HomeFragmentTest.openBrowser(false, "downloaditemclickmode", "newadmob");
        d.run("push " + new File(StandInServer.dataDir(), "www/media/sample.mp4").getPath() + " Download/DOWNLOADER/a.mp4");
        d.run("net off");
        d.run("tap downloaded");
        // The network returns after the tab is built, so the row is tapped online with no
        // preloaded ad.
        d.run("net on");
        String opened = d.run("tap complete_downloads_list_item_ll_comtainer 0");
        assertTrue(opened, opened.contains("android.intent.action.VIEW"));
    }
}
