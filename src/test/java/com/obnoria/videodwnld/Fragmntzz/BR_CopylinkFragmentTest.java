package com.obnoria.videodwnld.Fragmntzz;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import com.obnoria.vdodwndndvpn.R;
import java.io.File;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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

    private String page(String p) { return d.server().baseUrl() + "/" + p; }

    private void paste(String text) {
        d.run("type copy_edit " + text);
        d.run("tap download_copy");
        d.run("wait 1000");
    }

    @Test
    public void aPastedLinkReachesTheApiWholeAndTheAnsweredVideoIsDownloaded() throws Exception {
        paste(page("link.html?a=1&b=2#top"));
        assertEquals(page("link.html?a=1&b=2#top"), d.server().lastVideoLink);
        File[] got = HomeFragmentTest.download("").listFiles((dir, n) -> n.startsWith("sample.mp4"));
        assertEquals(1, got.length);
        assertArrayEquals(Files.readAllBytes(new File(StandInServer.dataDir(), "www/media/sample.mp4").toPath()), Files.readAllBytes(got[0].toPath()));
    }

    @Test
    public void whenTheApiFailsThePageOpensInTheBrowser() {
        paste(page("novideo.html"));
        assertEquals(page("novideo.html"), HomeFragment.currentwebView.getUrl());
        assertEquals(View.VISIBLE, d.top().findViewById(R.id.web_view_container).getVisibility());
    }

    @Test
    public void aYoutubeLinkShowsTheNoticeAndReachesNoApi() {
        paste("https://www.youtube.com/watch?v=abc");
        assertNotNull(d.topDialog().findViewById(R.id.gotit));
        assertNull(d.server().lastVideoLink);
    }
}
