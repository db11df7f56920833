/* Stand-in for two parts of the phone's system that Robolectric leaves out, used by standin.Device:
 * the web engine's page loads (a WebView under Robolectric loads nothing: loads are queued here and
 * played by Device) and finishAffinity (Robolectric only finishes the calling activity).
 * Registered in src/test/resources/robolectric.properties (shadows=...). */
package standin;

import android.app.Activity;
import android.webkit.WebView;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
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
}
