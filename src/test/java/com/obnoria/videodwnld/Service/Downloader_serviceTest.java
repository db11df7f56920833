/*
 * Tests Downloader_service, which tracks downloads in seven static parallel lists and a static
 * counter. @Before empties all of them so nothing from an earlier test remains, boots on a fixed
 * free port and enters the downloader. The service is started with no intent, through the
 * browser's download dialog, or directly with "key" holding the link and "videoName" the name.
 * Tests check the notification text, growth of the .temp file while running or paused, final bytes
 * against the served file, the download limit, cancel, and retry after a network failure.
 */
package com.obnoria.videodwnld.Service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import androidx.preference.PreferenceManager;
import com.obnoria.vdodwndndvpn.HD_SplashScreen;
import com.obnoria.videodwnld.Activityzz.BR_MainActivity;
import com.obnoria.videodwnld.Fragmntzz.HomeFragment;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import standin.Device;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class Downloader_serviceTest {
    private Device d;
    /**
     * The expected bytes, read once for each test instance.
     */
    private final byte[] served = read(new File(StandInServer.dataDir(), "www/media/sample.mp4"));

    @Before
    public void toDownloader() {
        HD_SplashScreen.videodwnld_data.clear();
        BR_MainActivity.webViewArrayList = null;
        for (List<?> l : new List<?>[] {Downloader_service.downloading_file_id, Downloader_service.downloading_file_url, Downloader_service.downloading_file_name,
                Downloader_service.downloading_file_total_size, Downloader_service.downloading_file_status, Downloader_service.downloading_file_progress, Downloader_service.did_user_paused}) l.clear();
        Downloader_service.total_number_of_downloads = 0;
        int port;
        // Opening a socket on port 0 gets a free port from the system; the socket is closed so the
        // server can bind that port.
        try (java.net.ServerSocket s = new java.net.ServerSocket(0)) { port = s.getLocalPort(); } catch (Exception e) { throw new RuntimeException(e); }
        d = Device.boot(Device.Options.parse("port=" + port));   // a fixed port, so the server can come back
        for (String c : new String[] {"wait 8000", "tap txt_skip", "tap vpn_btn", "tap gotit"}) d.run(c);
    }

    @After
    public void stop() { d.shutdown(); }

    /**
     * Wraps checked exceptions as unchecked so it can be used in a field initializer.
     */
    static byte[] read(File f) { try { return Files.readAllBytes(f.toPath()); } catch (Exception e) { throw new RuntimeException(e); } }

    File dir() { return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "DOWNLOADER"); }

    /** Started without a link, or restarted by the system with no intent: it stops at once. */
    @Test
    public void noLinkOrNoIntentStopsTheService() {
        d.top().startService(new Intent(d.top(), Downloader_service.class));
        String out = d.run("wait 100");   // no download is tried (and fails) with a null link
        // The service must report that it stopped, and no toast may appear.
        assertTrue(out, out.contains("service: Downloader_service stopped") && !out.contains("toast:"));
        Downloader_service restarted = Robolectric.buildService(Downloader_service.class).create().get();
        // Calls onStartCommand directly with a null intent; the service must then stop itself.
        restarted.onStartCommand(null, 0, 1);
        assertTrue(shadowOf(restarted).isStoppedBySelf());
    }

    @Test
    public void browserDownloadRunsPausesResumesAndIsListedAsCompleted() {
        // Throttled so the transfer is still running when the pause is checked.
        d.server().throttle(40000);
        d.run("type et_home_page_seach " + d.server().baseUrl() + "/video.html");
        d.run("enter et_home_page_seach");
        d.run("tap download_btn_arrow");
        d.run("type down_edit clip");
        d.run("tap pop_download_btn");
        d.run("tap dprog");
        d.run("wait 800");
        NotificationManager nm = (NotificationManager) d.top().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification 1 carries the count of active downloads in its text.
        assertEquals("1 file(s) downloading...", shadowOf(nm).getNotification(1).extras.getCharSequence("android.text").toString());
        assertTrue(d.screenText(), d.screenText().contains("#progresss_filename \"clip.mp4\""));
        d.run("tap pause_btn_progress");
        long paused = new File(dir(), "clip.mp4.temp").length();
        d.run("wait 600");
        // The .temp file must not grow during the 600 ms after the pause.
        assertEquals(paused, new File(dir(), "clip.mp4.temp").length());
        // The file is partial: more than zero bytes and fewer than the full file.
        assertTrue(paused > 0 && paused < served.length);
        d.run("tap play_btn_progress");
        // Unthrottled so the rest arrives within the 1500 ms wait.
        d.server().throttle(0);
        d.run("wait 1500");
        // When finished, the .temp suffix is gone and the bytes equal the served file.
        assertArrayEquals(served, read(new File(dir(), "clip.mp4")));
        assertEquals(0, Downloader_service.total_number_of_downloads);
        d.run("tap downloaded");
        assertTrue(d.screenText().contains("#list_item_completed_tv_download_file_name \"clip.mp4\""));
        String open = d.run("tap rv_downlaods_completed 0");
        assertTrue(open, open.contains("intent: android.intent.action.CHOOSER") && open.contains("android.intent.action.VIEW, file://") && open.contains("clip.mp4, video/mp4"));
    }

    /** Limit 1: the second download waits paused until the first is cancelled, then goes on by itself;
     *  a download that fails offline keeps its row and play restarts it from the start. */
    @Test
    public void downloadLimitCancelAndRetry() throws Exception {
        // The limit is set both in the stored preference and in HomeFragment's static field.
        PreferenceManager.getDefaultSharedPreferences(d.top()).edit().putString("downloadLimitKey", "1").commit();
        HomeFragment.DOWNLOAD_LIMIT = 1;
        d.server().throttle(40000);
        String base = d.server().baseUrl();
        d.top().startService(new Intent(d.top(), Downloader_service.class).putExtra("key", base + "/media/sample.mp4").putExtra("videoName", "one"));
        d.top().startService(new Intent(d.top(), Downloader_service.class).putExtra("key", base + "/vimeo/123456789/720p.mp4").putExtra("videoName", "two"));
        d.run("wait 300");
        String shown = d.run("tap dprog");
        // The toast text starts with two spaces, exactly as the app shows it.
        assertTrue(shown, shown.contains("toast:  download paused"));
        File one = new File(dir(), "one.mp4.temp"), two = new File(dir(), "two.mp4.temp");
        long oneBefore = one.length(), twoBefore = two.length();
        d.run("wait 500");
        assertTrue(one.length() > oneBefore);
        // Only the first download grows; the second stays at its size while paused.
        assertEquals(twoBefore, two.length());

        d.run("tap close_download_btn 0");
        // STOP confirms the cancel, which removes the first .temp file.
        d.run("tap STOP");
        assertFalse(one.exists());
        twoBefore = two.length();
        d.run("wait 500");
        // With the slot free, the second download grows without a tap.
        assertTrue(two.length() > twoBefore);

        d.run("net off");
        // The network and the server both go down, so the running download fails.
        d.server().stop();
        String failed = d.run("wait 500");
        assertTrue(failed, failed.contains("toast: check network") && failed.contains("service: Downloader_service stopped"));
        assertFalse(d.screenText().contains("#pr_empty_view_container"));   // the row to retry stays in sight
        // The failed download keeps its single entry, so play can retry it.
        assertEquals(1, Downloader_service.downloading_file_id.size());
        // The fixed port means the base URL stays valid after the restart.
        d.server().start();
        d.server().throttle(0);
        d.run("net on");
        d.run("tap dprog");
        d.run("tap play_btn_progress");
        d.run("wait 1500");
        // The retried download is saved as 720p.mp4, the link's file name, and must match the
        // served bytes.
        assertArrayEquals(read(new File(StandInServer.dataDir(), "www/vimeo/123456789/720p.mp4")), read(new File(dir(), "720p.mp4")));
        // The entry is removed once the retry completes.
        assertEquals(0, Downloader_service.downloading_file_id.size());
    }
}
