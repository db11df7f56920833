/* Stand-in for three parts of the phone's system that Robolectric leaves out, used by standin.Device:
 * the web engine's page loads (a WebView under Robolectric loads nothing: loads are queued here and
 * played by Device), finishAffinity (Robolectric only finishes the calling activity) and the media
 * framework's duration of a video file (read from the mp4's mvhd box, as the phone's retriever would).
 * Registered in src/test/resources/robolectric.properties (shadows=...). */
package standin;

import android.app.Activity;
import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.webkit.WebView;
import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowWebView;

public final class DeviceShadows {
    private DeviceShadows() { }

    /** Page loads asked for by the app, in order: {WebView, url}. Device plays them. */
    static final List<Object[]> LOADS = new ArrayList<>();

    @Implements(WebView.class)
    public static class WebViewShadow extends ShadowWebView {
        @RealObject WebView view;
        String title;

        @Implementation
        protected void loadUrl(String url, Map<String, String> headers) {
            super.loadUrl(url, headers);
            title = null;
            synchronized (LOADS) { LOADS.add(new Object[] {view, url}); }
        }

        @Implementation
        protected void reload() {
            super.reload();
            if (getLastLoadedUrl() != null) synchronized (LOADS) { LOADS.add(new Object[] {view, getLastLoadedUrl()}); }
        }

        @Implementation
        protected String getTitle() { return title != null ? title : super.getTitle(); }
    }

    @Implements(Activity.class)
    public static class ActivityShadow extends ShadowActivity {
        boolean affinityFinished;

        @Implementation
        protected void finishAffinity() {
            affinityFinished = true;
            super.finishAffinity();
        }
    }

    @Implements(MediaMetadataRetriever.class)
    public static class MediaRetrieverShadow extends ShadowMediaMetadataRetriever {
        File file;

        @Implementation
        protected void setDataSource(Context context, Uri uri) {
            super.setDataSource(context, uri);
            file = "file".equals(uri.getScheme()) ? new File(uri.getPath()) : null;
        }

        @Implementation
        protected void setDataSource(String path) {
            super.setDataSource(path);
            file = new File(path);
        }

        @Implementation
        protected String extractMetadata(int key) {
            String v = super.extractMetadata(key);
            if (v != null || key != MediaMetadataRetriever.METADATA_KEY_DURATION || file == null) return v;
            try (RandomAccessFile f = new RandomAccessFile(file, "r")) {
                return mvhdDurationMs(f, 0, f.length());
            } catch (Exception e) {
                return null;
            }
        }

        /** Walks the boxes between from and to, into moov, and answers mvhd's duration in ms (null when none). */
        static String mvhdDurationMs(RandomAccessFile f, long from, long to) throws java.io.IOException {
            for (long at = from; at + 8 <= to; ) {
                f.seek(at);
                long size = f.readInt() & 0xffffffffL;
                String type = new String(new byte[] {f.readByte(), f.readByte(), f.readByte(), f.readByte()}, "ISO-8859-1");
                if (size == 1) size = f.readLong();
                if (size < 8) return null;
                if (type.equals("moov")) return mvhdDurationMs(f, at + 8, at + size);
                if (type.equals("mvhd")) {
                    int version = f.readByte();
                    f.skipBytes(3 + (version == 1 ? 16 : 8));
                    long timescale = f.readInt() & 0xffffffffL;
                    long duration = version == 1 ? f.readLong() : f.readInt() & 0xffffffffL;
                    return timescale == 0 ? null : String.valueOf(duration * 1000 / timescale);
                }
                at += size;
            }
            return null;
        }
    }
}
