/*
 * Drives the status viewers through a StatusListsTest helper. Each test boots a device with
 * phone.boot, pushes files into the statuses or camera folder with chosen modified times, and
 * opens the status home. It then sends text commands through phone.d.run and searches the returned
 * transcript for intents, toasts, starts and finishes. The share, set-as, repost, save and delete
 * buttons are checked against file bytes and DBHelper rows. The last two tests check that screens
 * built offline still move on once the network is back.
 */
package com.obnoria.vdodwndndvpn.Activities;

import static com.obnoria.vdodwndndvpn.Fragments.StatusListsTest.CAMERA;
import static com.obnoria.vdodwndndvpn.Fragments.StatusListsTest.STATUSES;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.VideoView;
import androidx.viewpager.widget.ViewPager;
import com.obnoria.vdodwndndvpn.Fragments.StatusListsTest;
import com.obnoria.vdodwndndvpn.R;
import com.obnoria.vdodwndndvpn.Utils.DBHelper;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 10: the viewers opened from the status lists (recent and saved). */
@RunWith(RobolectricTestRunner.class)
public class ViewersTest {
    /**
     * Content URI prefix that shared intents must carry; the file's path under storage is
     * appended, e.g. PROVIDER + STATUSES + "a.jpg".
     */
    static final String PROVIDER = "content://com.obnoria.vdodwndndvpn.provider/external/";
    /**
     * JUnit makes a new test instance per test method, so each test gets its own helper and
     * device; boot must run before any other helper call, since d is null until then.
     */
    final StatusListsTest phone = new StatusListsTest();

    /**
     * Shuts down whatever device the helper booted, so no device outlives its test.
     */
    @After
    public void stop() { phone.stop(); }

    @Test
    public void job10_imageViewersPageSaveShareSetAsRepostAndDelete() throws Exception {
        // Empty options start the device without the messaging app's package, so the first repost
        // tap below can only produce the not-installed toast.
        phone.boot("");
        // b.jpg gets the later modified time and lists first, so a.jpg sits at index 1; tapping
        // that cell must open the pager on item 1, and every intent then names a.jpg.
        File a = phone.push(STATUSES, "a.jpg", 1_000_000L);
        phone.push(STATUSES, "b.jpg", 2_000_000L);
        phone.openStatusSaver();
        phone.d.run("tap gvimagelist 1");
        assertEquals(1, ((ViewPager) phone.d.top().findViewById(R.id.pager)).getCurrentItem());
        String out = phone.d.run("tap btnShare");
        assertTrue(out, out.contains("SEND, null, image/*") && out.contains("STREAM=" + PROVIDER + STATUSES + "a.jpg"));
        out = phone.d.run("tap btnprofile");
        assertTrue(out, out.contains("ATTACH_DATA, " + PROVIDER + STATUSES + "a.jpg, image/jpg"));
        assertTrue(phone.d.run("tap btnWhatsApp").contains("toast: Whatsapp app is not installed"));
        // Makes the messaging app present, so the same repost tap now yields an intent aimed at
        // its package with a's content URI.
        phone.d.run("whatsapp on");
        out = phone.d.run("tap btnWhatsApp");
        assertTrue(out, out.contains("package com.whatsapp") && out.contains(PROVIDER + STATUSES + "a.jpg"));

        // The copy is found by its wa_img_ prefix in the camera folder; it must match a's bytes
        // exactly and be recorded in DBHelper under the copy's own file name, and the download row
        // then becomes visible.
        phone.d.run("tap btnDownload");
        File[] copies = phone.saved("wa_img_");
        assertEquals(1, copies.length);
        assertArrayEquals(Files.readAllBytes(a.toPath()), Files.readAllBytes(copies[0].toPath()));
        assertTrue(new DBHelper(phone.d.top()).getsavesDatabysavedlist(copies[0].getName()));
        assertEquals(View.VISIBLE, phone.d.top().findViewById(R.id.llDownload1).getVisibility());

        phone.d.run("back");
        // Tab index 2 lists the saved copies, and the one copy just made is its first cell.
        phone.d.run("tap tabs 2");
        phone.d.run("tap gvsavedlist 0");
        assertEquals("SaveImageViewerActivity", phone.d.topName());
        // Delete must remove both the file and its DBHelper row; with nothing left to page
        // through, the viewer closes and the status home is on top.
        phone.d.run("tap btnDelete");
        assertFalse(copies[0].exists());
        assertFalse(new DBHelper(phone.d.top()).getsavesDatabysavedlist(copies[0].getName()));
        assertEquals("WpMainActivity", phone.d.topName());   // nothing left to page through
    }

    @Test
    public void videoViewerPlaysSavesSharesRepostsAndDeletesTheSavedCopy() throws Exception {
        // Boots with the messaging app present, so the repost tap gives an intent rather than a
        // toast.
        phone.boot("whatsapp");
        File v = phone.push(STATUSES, "v.mp4", 1_000_000L);
        phone.openStatusSaver();
        phone.d.run("tap tabs 1");
        phone.d.run("tap gvvideolist 0");
        // The player must be pointed at the status file's own path, not at a copy.
        assertEquals(v.getPath(), shadowOf((VideoView) phone.d.top().findViewById(R.id.playVidioView)).getVideoPath());
        assertTrue(phone.d.run("tap btnDownload").contains("toast: Video Download"));
        File[] copies = phone.saved("wa_video_");
        assertEquals(1, copies.length);
        assertArrayEquals(Files.readAllBytes(v.toPath()), Files.readAllBytes(copies[0].toPath()));
        String out = phone.d.run("tap btnShare");
        assertTrue(out, out.contains("SEND, null, video/*, STREAM=" + PROVIDER + STATUSES + "v.mp4"));
        out = phone.d.run("tap btnWhatsApp");
        assertTrue(out, out.contains("SEND, null, */*, package com.whatsapp, STREAM=" + PROVIDER + STATUSES + "v.mp4"));

        phone.d.run("back");
        phone.d.run("tap tabs 0");   // the saved tab lists the folder when its page is made again
        phone.d.run("tap tabs 2");
        phone.d.run("tap gvsavedlist 0");
        // Opened from the saved tab, the player reads the saved copy, not the original status.
        assertEquals(copies[0].getPath(), shadowOf((VideoView) phone.d.top().findViewById(R.id.playVidioView)).getVideoPath());
        // The video viewer's delete id is lower-case btndelete, unlike btnDelete in the image
        // viewer.
        phone.d.run("tap btndelete");
        assertFalse(copies[0].exists());
        assertFalse(new DBHelper(phone.d.top()).getsavesDatabysavedlist(copies[0].getName()));
        assertEquals("WpMainActivity", phone.d.topName());
    }

    /** The status home, its tabs and the viewers made offline, then used online: each moves on. */
    @Test
    public void screensMadeOfflineMoveOnOnlineInNewadmobMode() throws Exception {
        phone.boot("");
        // All five mode keys are set on the device's server before the status home is opened, so
        // every screen built afterwards sees that mode.
        for (String k : new String[]{"wpmainbackpressmode", "wpunderallbackmode", "wpimageclickmode", "wpvideoclickmode", "savewpimgclickmode"})
            phone.d.server().set(k, "newadmob");
        phone.push(STATUSES, "a.jpg", 1_000_000L);
        phone.push(STATUSES, "v.mp4", 2_000_000L);
        // A camera-folder file with the wa_img_ prefix gives the saved tab a cell to open.
        phone.push(CAMERA, "wa_img_20200101000000000.jpg", 3_000_000L);
        // The network goes off just before the status tile tap, so the status home and its first
        // page are created offline.
        phone.openStatusSaver("net off");
        phone.d.run("tap gvimagelist 0");
        // The viewer was built offline; once the network is back, back must still finish it and a
        // fresh tap must start a new one.
        phone.d.run("net on");
        assertTrue(phone.d.run("back").contains("finish: ImageViewerActivity"));
        assertTrue(phone.d.run("tap gvimagelist 0").contains("start: ImageViewerActivity"));
        phone.d.run("back");
        // Offline again while the video tab is opened, so the pages made then are tried online.
        phone.d.run("net off");
        phone.d.run("tap tabs 1");   // the saved tab is made beside it, offline
        phone.d.run("net on");
        assertTrue(phone.d.run("tap gvvideolist 0").contains("start: VideoViewerActivity"));
        phone.d.run("back");
        phone.d.run("tap tabs 2");
        phone.d.run("net off");
        phone.d.run("tap gvsavedlist 0");
        phone.d.run("net on");
        assertTrue(phone.d.run("back").contains("finish: SaveImageViewerActivity"));
        assertTrue(phone.d.run("tap gvsavedlist 0").contains("start: SaveImageViewerActivity"));
        phone.d.run("back");
        // The status home's own back press must start BR_MainActivity.
        assertTrue(phone.d.run("back").contains("start: BR_MainActivity"));
    }

    @Test
    public void qurekaCardOnBackOnlineFromScreensMadeOfflineAndItsCloseMovesOn() throws Exception {
        // Only the two back-press keys get the value "qureka", so each back shows a dialog over
        // the screen, and its tvTimer view closes the dialog and moves on.
        phone.boot("");
        phone.d.server().set("wpmainbackpressmode", "qureka");
        phone.d.server().set("wpunderallbackmode", "qureka");
        phone.push(STATUSES, "a.jpg", 1_000_000L);
        phone.push(CAMERA, "wa_img_20200101000000000.jpg", 2_000_000L);
        phone.openStatusSaver("net off");
        phone.d.run("tap gvimagelist 0");
        phone.d.run("net on");
        assertTrue(phone.d.run("back").contains("top: ImageViewerActivity + dialog"));
        // Closing the dialog must finish the viewer beneath it, even though that viewer was built
        // offline.
        assertTrue(phone.d.run("tap tvTimer").contains("finish: ImageViewerActivity"));
        phone.d.run("net off");
        phone.d.run("tap tabs 2");
        phone.d.run("tap gvsavedlist 0");
        phone.d.run("net on");
        assertTrue(phone.d.run("back").contains("top: SaveImageViewerActivity + dialog"));
        assertTrue(phone.d.run("tap tvTimer").contains("finish: SaveImageViewerActivity"));
        // The status home, also created offline, shows the dialog on back, and closing it starts
        // BR_MainActivity.
        assertTrue(phone.d.run("back").contains("top: WpMainActivity + dialog"));
        assertTrue(phone.d.run("tap tvTimer").contains("start: BR_MainActivity"));
    }
}
