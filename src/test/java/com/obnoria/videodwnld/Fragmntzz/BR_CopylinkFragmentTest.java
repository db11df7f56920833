/*
 * Covers the copy-link screen. @Before opens the browser through HomeFragmentTest.openBrowser,
 * taps copylink and dismisses its notice, and paste() types a link, taps download and waits a
 * second. The tests check that the link reaches the API whole and the answered video is saved byte
 * for byte. They also cover the page loading in the browser when the API gives no video, a
 * download that waits for storage access, leaving before a slow failure, and a YouTube link that
 * never reaches the API.
 */
package com.obnoria.videodwnld.Fragmntzz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import com.obnoria.vdodwndndvpn.R;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.Device;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BR_CopylinkFragmentTest {
    private Device d;

    @Before
    public void open() {
        d = HomeFragmentTest.openBrowser();
        d.run("tap copylink");
        d.run("tap ok");
    }

    @After
    public void stop() { d.shutdown(); }

    /**
     * Builds a URL on the served base.
     */
    private String page(String p) { return d.server().baseUrl() + "/" + p; }

    private void paste(String text) {
        d.run("type copy_edit " + text);
        d.run("tap download_copy");
        // One second of device time for the API call and any download it starts.
        d.run("wait 1000");
    }

    @Test
    public void aPastedLinkReachesTheApiWholeAndTheAnsweredVideoIsDownloaded() throws Exception {
        paste(page("link.html?a=1&b=2#top"));
        // Both the query string and the #top fragment must reach the server unchanged.
        assertEquals(page("link.html?a=1&b=2#top"), d.server().lastVideoLink);
        // Looks for files whose names start with sample.mp4; exactly one must exist, holding the
        // served bytes.
        File[] got = HomeFragmentTest.download("").listFiles((dir, n) -> n.startsWith("sample.mp4"));
        assertEquals(1, got.length);
        assertArrayEquals(Files.readAllBytes(new File(StandInServer.dataDir(), "www/media/sample.mp4").toPath()), Files.readAllBytes(got[0].toPath()));
    }

    @Test
    public void whenTheApiFailsThePageOpensInTheBrowser() {
        paste(page("novideo.html"));
        // With no video from the API, the link loads in the current web view and the web view
        // container shows.
        assertEquals(page("novideo.html"), HomeFragment.currentwebView.getUrl());
        assertEquals(View.VISIBLE, d.top().findViewById(R.id.web_view_container).getVisibility());
    }

    /** Storage not yet allowed: the link waits for the prompt and is downloaded once it is granted. */
    @Test
    public void aLinkPastedBeforeStorageIsAllowedIsDownloadedOnceGranted() {
        // Both storage permissions are denied before the paste. One saved file at the end shows
        // the link was kept rather than dropped.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        paste(page("link.html"));
        assertEquals(1, HomeFragmentTest.download("").listFiles((dir, n) -> n.startsWith("sample.mp4")).length);
    }

    /** The user leaves for the progress tab before the slow API fails: the page is not opened over it. */
    @Test
    public void leavingBeforeTheApiFailsOpensNothing() {
        d.server().throttle(60000);   // the API reads the linked file as the page: 3 s
        d.run("type copy_edit " + page("media/sample.mp4"));
        d.top().findViewById(R.id.download_copy).performClick();   // the user goes on at once:
        // Closes the shown dialog as Back would, before the user moves to the progress tab.
        d.topDialog().onBackPressed();
        d.run("tap dprog");
        // 4 s outlasts the 3 s the API spends, so its failure has happened before the check.
        d.run("wait 4000");
        assertTrue(d.screenText().contains("\"Downloads Progress\""));
    }

    @Test
    public void aYoutubeLinkShowsTheNoticeAndReachesNoApi() {
        paste("https://www.youtube.com/watch?v=abc");
        assertNotNull(d.topDialog().findViewById(R.id.gotit));
        // Still null, so no request reached the server's video API.
        assertNull(d.server().lastVideoLink);
    }
}
