/*
 * Runs the status-saver screens end to end on a phone booted under Robolectric. Each test boots
 * with options, pushes files into the status or camera folder with set modified times, and walks
 * from the launcher to the status home. It then checks the grids, the static lists in Constants,
 * the copied files and the DBHelper save rows. Saved copies are read back from the camera folder
 * and compared byte for byte with their sources, and the @After hook shuts down whatever phone the
 * test booted.
 */
package com.obnoria.vdodwndndvpn.Fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import com.obnoria.vdodwndndvpn.HD_SplashScreen;
import com.obnoria.vdodwndndvpn.HD_Start_Activity;
import com.obnoria.vdodwndndvpn.R;
import com.obnoria.vdodwndndvpn.Utils.Constants;
import com.obnoria.vdodwndndvpn.Utils.DBHelper;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.Device;

/** Jobs 7-9 run from the launcher: start screen → downloader → status tile → WpMainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StatusListsTest {
    /**
     * Both are paths relative to the phone's storage root; one test also nests STATUSES under
     * Android/media/com.whatsapp/.
     */
    public static final String STATUSES = "WhatsApp/Media/.Statuses/", CAMERA = "DCIM/Camera/";
    /**
     * Set by boot; it stays null if a test fails before booting, which is why stop checks it.
     */
    public Device d;

    @After
    public void stop() { if (d != null) d.shutdown(); }

    /** Boots the phone (the intro already seen) with the given start options. */
    public void boot(String options) {
        // The config list is static and outlives a test; when it is empty,
        // AdMobAppOpenManager.onStart returns at its isEmpty check, so no app-open ad is fetched
        // over the screens under test.
        HD_SplashScreen.videodwnld_data.clear();
        // The app is launched later by openStatusSaver through d.launch(), not here.
        d = Device.boot(Device.Options.parse("nolaunch " + options));
        // Marks the intro as seen before any launch; commit() rather than apply() finishes the
        // write before the next call.
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("myCustomSharedPrefs", 0).edit().putBoolean("customtipsfirst", false).commit();
    }

    /** Makes a small file (a JPEG for .jpg names) on the host and pushes it to the phone's folder. */
    public File push(String dir, String name, long modified) throws Exception {
        // Each file gets its own temp directory, so two pushes with the same name never collide on
        // the host.
        File f = new File(Files.createTempDirectory("push").toFile(), name);
        try (FileOutputStream os = new FileOutputStream(f)) {
            // A .jpg is a real 8x8 JPEG so thumbnails can decode to a drawable; other names get
            // text bytes, which are enough for byte comparison of copies.
            if (name.endsWith(".jpg")) {
                Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
                // OR with 0xff000000 forces full alpha, giving an opaque colour that differs per
                // name.
                b.eraseColor(name.hashCode() | 0xff000000);
                b.compress(Bitmap.CompressFormat.JPEG, 90, os);
            } else os.write(("fake video " + name).getBytes());
        }
        // For example, push(STATUSES, "a.jpg", …) must print "pushed
        // /WhatsApp/Media/.Statuses/a.jpg".
        assertTrue(d.run("push " + f + " " + dir).contains("pushed /" + dir + name));
        File onPhone = new File(d.storage(), dir + name);
        // The time is set on the phone copy after the push; the tests expect newest first, e.g.
        // new.jpg at 3_000_000 before old.jpg at 1_000_000.
        onPhone.setLastModified(modified);
        return onPhone;
    }

    /** Opens the status home from the downloader's tile, running the given commands just before the tap. */
    public void openStatusSaver(String... first) {
        d.launch();
        // Polls at most 20 times 500 ms for the start screen and ends without asserting if it
        // never appears.
        for (int i = 0; i < 20 && !(d.top() instanceof HD_Start_Activity); i++) d.run("wait 500");
        d.run("tap vpn_btn");
        d.run("tap gotit");
        // These commands run after the dialog is dismissed but before the tile tap, so what they
        // change is seen when the lists are built.
        for (String c : first) d.run(c);
        d.run("tap whaststory");
    }

    public GridView grid(int id) { return d.top().findViewById(id); }

    /**
     * getChildAt counts the laid-out grid children, so n indexes visible cells.
     */
    public View cell(int grid, int n, int id) { return grid(grid).getChildAt(n).findViewById(id); }

    /**
     * listFiles gives null for a missing folder, which becomes an empty array; sorting by name
     * with fixed-length stamps puts the later copy last, which job8 relies on when it reads
     * copies[1].
     */
    public File[] saved(String prefix) {
        File[] f = new File(d.storage(), CAMERA).listFiles((dir, n) -> n.startsWith(prefix));
        Arrays.sort(f == null ? f = new File[0] : f);
        return f;
    }

    @Test
    public void job7_recentStatusesListNewestFirstWithThumbnails() throws Exception {
        boot("whatsapp");
        push(STATUSES, "old.jpg", 1_000_000L);
        push(STATUSES, "new.jpg", 3_000_000L);
        push(STATUSES, "clip.mp4", 2_000_000L);
        openStatusSaver();
        // Only the two .jpg files count; clip.mp4 goes to the video grid.
        assertEquals(2, grid(R.id.gvimagelist).getCount());
        assertEquals("new.jpg", Constants.mRecentImageList.get(0).getName());
        assertEquals("old.jpg", Constants.mRecentImageList.get(1).getName());
        ImageView thumb = (ImageView) cell(R.id.gvimagelist, 0, R.id.imgView);
        // Waits up to 30 times 100 ms for the image to load.
        for (int i = 0; i < 30 && thumb.getDrawable() == null; i++) d.run("wait 100");   // Glide decodes off the main thread
        assertNotNull(thumb.getDrawable());
        d.run("tap tabs 1");
        assertEquals(1, grid(R.id.gvvideolist).getCount());
        assertEquals("clip.mp4", Constants.mRecentVideoList.get(0).getName());
    }

    @Test
    public void statusesComeFromAndroidMediaOnlyWhenTheFirstFolderIsAbsentAndEmptyShowsNoMediaView() throws Exception {
        boot("");
        push("Android/media/com.whatsapp/" + STATUSES, "a.jpg", 1_000_000L);
        openStatusSaver();
        assertEquals(1, grid(R.id.gvimagelist).getCount());

        // The empty first folder now exists and is chosen over Android/media, so the grid is empty
        // and the no-media view shows.
        new File(d.storage(), STATUSES).mkdirs();   // the first folder exists, empty: it wins
        d.run("back");
        d.run("tap whaststory");
        assertEquals(View.VISIBLE, d.top().findViewById(R.id.llnomedia).getVisibility());
        // WhatsApp was not in the boot options, so the button toasts; after "whatsapp on" the same
        // tap starts com.whatsapp/.Main.
        assertTrue(d.run("tap whtsappbtn").contains("toast: WhatsApp Is Not Install"));
        d.run("whatsapp on");
        assertTrue(d.run("tap whtsappbtn").contains("intent: android.intent.action.MAIN, null, null, to com.whatsapp/.Main"));
    }

    @Test
    public void job8_saveCopiesBytesRecordsAndBadgesAndMultiSelectSkipsSaved() throws Exception {
        boot("");
        File a = push(STATUSES, "a.jpg", 1_000_000L), b = push(STATUSES, "b.jpg", 2_000_000L);
        File v = push(STATUSES, "v.mp4", 3_000_000L);
        openStatusSaver();
        // Cell 0 is b because b's time of 2_000_000 is newer than a's.
        d.run("tap imgdownload 0");   // b, the newest
        File[] copies = saved("wa_img_");
        assertEquals(1, copies.length);
        // The copy is named with the prefix, 17 digits and the source's extension.
        assertTrue(copies[0].getName().matches("wa_img_\\d{17}\\.jpg"));
        assertArrayEquals(Files.readAllBytes(b.toPath()), Files.readAllBytes(copies[0].toPath()));
        assertTrue(new DBHelper(d.top()).getsavesData("b.jpg"));

        // Going back and re-entering rebuilds the lists, so the badges read the new DB row.
        d.run("back");                 // to the downloader; the lists are built again
        d.run("tap whaststory");
        assertEquals(View.VISIBLE, cell(R.id.gvimagelist, 0, R.id.imgsaved).getVisibility());
        assertEquals(View.GONE, cell(R.id.gvimagelist, 0, R.id.imgdownload).getVisibility());
        assertEquals(View.VISIBLE, cell(R.id.gvimagelist, 1, R.id.imgdownload).getVisibility());

        // Long presses select both cells; b is already saved, so only a is copied and the total
        // becomes 2.
        d.run("long gvimagelist 0");
        d.run("long gvimagelist 1");
        d.run("menu menu_download");
        copies = saved("wa_img_");
        assertEquals(2, copies.length);   // b was not copied again
        assertArrayEquals(Files.readAllBytes(a.toPath()), Files.readAllBytes(copies[1].toPath()));
        assertTrue(new DBHelper(d.top()).getsavesData("a.jpg"));

        d.run("tap tabs 1");
        cell(R.id.gvvideolist, 0, R.id.imgdownload).performClick();
        copies = saved("wa_video_");
        assertEquals(1, copies.length);
        assertTrue(copies[0].getName().matches("wa_video_\\d{17}\\.mp4"));
        assertArrayEquals(Files.readAllBytes(v.toPath()), Files.readAllBytes(copies[0].toPath()));
        assertEquals(View.VISIBLE, cell(R.id.gvvideolist, 0, R.id.imgsaved).getVisibility());
    }

    @Test
    public void saveOfAStatusGoneFromTheFolderRecordsNothingAndKeepsTheDownloadIcon() throws Exception {
        boot("");
        File a = push(STATUSES, "a.jpg", 1_000_000L), v = push(STATUSES, "v.mp4", 2_000_000L);
        openStatusSaver();
        // The files are deleted after the lists were built, so each copy's source is missing.
        assertTrue(a.delete() && v.delete());   // WhatsApp removed them after they were listed: the copy fails
        d.run("tap imgdownload 0");
        assertFalse(new DBHelper(d.top()).getsavesData("a.jpg"));
        assertEquals(View.VISIBLE, cell(R.id.gvimagelist, 0, R.id.imgdownload).getVisibility());
        // The viewer's download button must also leave its download control visible.
        d.run("tap gvimagelist 0");
        d.run("tap btnDownload");
        assertEquals(View.VISIBLE, d.top().findViewById(R.id.llDownload).getVisibility());
        d.run("back");
        d.run("tap tabs 1");
        cell(R.id.gvvideolist, 0, R.id.imgdownload).performClick();
        assertFalse(new DBHelper(d.top()).getsavesData("v.mp4"));
        assertEquals(View.VISIBLE, cell(R.id.gvvideolist, 0, R.id.imgdownload).getVisibility());
        d.run("tap gvvideolist 0");
        d.run("tap btnDownload");
        assertEquals(View.VISIBLE, d.top().findViewById(R.id.llDownload).getVisibility());
        // The prefix "wa_" covers both image and video copies.
        assertEquals(0, saved("wa_").length);
    }

    @Test
    public void job9_savedTabListsOpensSharesAndDeletesFilesAndRows() throws Exception {
        boot("");
        // Files already carry saved-copy names, and rows are inserted directly as (status name,
        // saved name), so the saved tab lists them without going through a save.
        File img = push(CAMERA, "wa_img_20200101000000000.jpg", 1_000_000L);
        File vid = push(CAMERA, "wa_video_20200101000000001.mp4", 2_000_000L);
        DBHelper db = new DBHelper(org.robolectric.RuntimeEnvironment.getApplication());
        db.insertdata("a.jpg", img.getName());
        db.insertdata("v.mp4", vid.getName());
        openStatusSaver();
        d.run("tap tabs 2");
        assertEquals(2, grid(R.id.gvsavedlist).getCount());
        // Position 0 is the video (2_000_000 is newer than 1_000_000), so the saved tab is newest
        // first too.
        d.run("tap gvsavedlist 0");
        assertEquals("VideoViewerActivity", d.topName());
        d.run("back");
        d.run("tap gvsavedlist 1");
        assertEquals("SaveImageViewerActivity", d.topName());
        d.run("back");

        d.run("long gvsavedlist 0");
        d.run("long gvsavedlist 1");
        String shared = d.run("menu menu_share");
        assertTrue(shared, shared.contains("intent: android.intent.action.SEND_MULTIPLE"));
        // Each file is shared as a content URI of the app's provider under its external path.
        assertTrue(shared, shared.contains("content://com.obnoria.vdodwndndvpn.provider/external/DCIM/Camera/" + img.getName()));
        assertTrue(shared, shared.contains("content://com.obnoria.vdodwndndvpn.provider/external/DCIM/Camera/" + vid.getName()));

        d.run("long gvsavedlist 0");
        d.run("long gvsavedlist 1");
        // Deleting removes both files and both rows, leaving the saved grid empty so the no-media
        // view shows.
        d.run("menu menu_delete");
        assertFalse(img.exists() || vid.exists());
        assertFalse(db.getsavesData("a.jpg") || db.getsavesData("v.mp4"));
        assertEquals(View.VISIBLE, d.top().findViewById(R.id.llnomedia).getVisibility());
    }
}
