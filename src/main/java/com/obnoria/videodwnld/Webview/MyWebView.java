/*
 * A WebView set up for JavaScript, pinch zoom, DOM storage and a fixed mobile user agent, which
 * passes its page events to a WebViewCallBacks receiver, at first the HomeFragment given to the
 * constructor. Page start, progress and resource loads are passed on only when this view is
 * HomeFragment.currentwebView, while page finish and downloads are passed on for any view. Each
 * finished page is also written as a row in HistoryTable. Navigation to URLs that start with
 * "intent:" is cancelled, and all other URLs load inside the view.
 */
package com.obnoria.videodwnld.Webview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obnoria.vdodwndndvpn.R;
import com.obnoria.videodwnld.Datazz.BR_DataBaseHelperHist;
import com.obnoria.videodwnld.Fragmntzz.HomeFragment;
import com.obnoria.videodwnld.Interface.WebViewCallBacks;

import java.util.Calendar;

@SuppressLint("SetJavaScriptEnabled")
public class MyWebView extends WebView {
    private static final String TAG = "MyWebView";

    public static final int ON_PAGE_STARTED = 1;
    public static final int ON_PROGRESS_CHANGED = 2;
    public static final int ON_PAGE_FINISHED = 3;
    public static final int ON_SHOULD_INTERCEPT_REQUEST = 4;
    public static final String FROM_WEB_VIEW = "FromWebView";
    public static final String KEY = "KEY";
    private Context context;
    /**
     * Receives the page events and can be swapped at runtime through
     * setCurruntInstanceOfBrowserFragment; most paths check it for null before calling it.
     */
    public WebViewCallBacks mWebViewCallBacks;

    @SuppressLint("SetJavaScriptEnabled")
    public MyWebView(final Context viewContext, final HomeFragment homeFragment) {
        super(viewContext);

        context = viewContext;
        mWebViewCallBacks = homeFragment;
        getSettings().setJavaScriptEnabled(true); // it will give webpage permission to access javascript

        // Together with the next line, the page is laid out at the width its viewport asks for and
        // then zoomed out to fit the screen.
        getSettings().setUseWideViewPort(true);
        getSettings().setLoadWithOverviewMode(true);
        getSettings().setSupportZoom(true);
        // Pinch zoom is on while the next line hides the on-screen zoom buttons.
        getSettings().setBuiltInZoomControls(true); //it set the use of zoom controls.
        getSettings().setDisplayZoomControls(false);

        getSettings().setDomStorageEnabled(true);
        // Every request sends this fixed mobile browser string, so sites see a mobile Chrome
        // browser whatever the device really is.
        getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 5.0; Nexus 5 Build/LPX13D) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/38.0.2125.102 Mobile Safari/537.36");

        setHorizontalScrollBarEnabled(true);
        setVerticalScrollBarEnabled(true);

        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                // Other MyWebView instances that share the same HomeFragment stay silent here, so
                // only the view on screen drives the loading state.
                if (view.equals(HomeFragment.currentwebView) && mWebViewCallBacks != null) {
                    mWebViewCallBacks.pageLoadingStarted(url, favicon);
                }

                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {

                super.shouldOverrideUrlLoading(view, url);
                // Unlike page start, the finish event has no currentwebView check, so every
                // instance reports it and gets a history row.
                if (mWebViewCallBacks != null) {
                    mWebViewCallBacks.pageLoadingFinished(view, url);
                }
                addUrlToHistory(view, url);
                super.onPageFinished(view, url);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                super.shouldOverrideUrlLoading(view, url);

                // Returning true cancels the navigation, so an "intent:" link does nothing; false
                // lets the WebView load any other URL itself.
                if (url.startsWith("intent:")) {
                    return true;
                } else {
                    return false;
                }
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                super.shouldOverrideUrlLoading(view, request);
                // The platform calls this overload only on API 21 and later, so in practice the
                // first branch is the one that runs, with the same rule as the String overload.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (request.getUrl().toString().startsWith("intent:")) {
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }

            public void onLoadResource(WebView view, String url) {

                // While the page URL contains youtube.com, the current web view is blanked and the
                // resource is not reported. Before a page URL is committed, getUrl() is null.
                if (view.getUrl() != null && view.getUrl().contains("youtube.com")) {
                    HomeFragment.currentwebView.loadUrl("about:blank");
                    return;
                }

                // Resource URLs go to the callback only for the current view and only while
                // HomeFragment.isDownloadButtonShown is false.
                if (!HomeFragment.isDownloadButtonShown && view.equals(HomeFragment.currentwebView) && mWebViewCallBacks != null) {
                    mWebViewCallBacks.onLoadResourceCalled(view, url);
                }

                super.onLoadResource(view, url);
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                // Requests pass through unchanged; returning null from the base class lets the
                // WebView fetch the resource as usual.
                return super.shouldInterceptRequest(view, request);
            }

        });
        setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int progress) {
                if (view.equals(HomeFragment.currentwebView) && mWebViewCallBacks != null) {
                    // Progress is the WebView's 0 to 100 load percentage and, like page start, is
                    // reported only for the current view.
                    mWebViewCallBacks.updateProgress(progress);
                }
                super.onProgressChanged(view, progress);

            }
        });

        setDownloadListener(new DownloadListener() {
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {

                System.out.println("downlaod listeneer is invoked");

                // Only the URL, MIME type and content length go to the callback; the WebView does
                // not download anything itself.
                mWebViewCallBacks.downLoadListenerCalled(url, mimetype,contentLength);
            }

        });

    }

    public void setCurruntInstanceOfBrowserFragment(HomeFragment homeFragment) {
        mWebViewCallBacks = homeFragment;
    }

    // function calling for youtube skip.
    public void showYoutubeAlert() {

        final Dialog dialog = new Dialog(context);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window gets a transparent background below, and the dialog cannot be cancelled, so
        // the gotit view is the only way to close it.
        dialog.setContentView(R.layout.br_no_youtub);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, 45);

        params.width = LinearLayout.LayoutParams.FILL_PARENT;
        params.height = LinearLayout.LayoutParams.FILL_PARENT;

        // A transparent window, so only the layout's own background shows.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();

        TextView ok = dialog.findViewById(R.id.gotit);

        ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });
    }

    /**
     * Synchronized on this view, so two page finishes on the same instance cannot interleave the
     * count check, delete and insert; each call opens the database and closes it at the end.
     */
    public synchronized void addUrlToHistory(WebView webView, String url) {
        BR_DataBaseHelperHist databaseHelper = new BR_DataBaseHelperHist(context);
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        // At 1000 rows or more, one row is deleted before the insert, so a table holding 1000 rows
        // stays at 1000. The row deleted is the first one the query without ORDER BY returns.
        if (DatabaseUtils.queryNumEntries(db, "HistoryTable") >= 1000) { //More than 1000 items
            Cursor cursor = db.query("HistoryTable", new String[]{"_id"}, null, null, null, null, null);
            final int id = cursor.getColumnIndex("_id");
            cursor.moveToFirst();
            //Delete the first item
            db.delete("HistoryTable", "_id = ?", new String[]{String.valueOf(cursor.getInt(id))});
            cursor.close();
        }
        ContentValues values = new ContentValues();
        values.put("title", webView.getTitle());
        values.put("url", url);
        // Milliseconds since the epoch, taken when the page finished loading.
        values.put("timeInMilliSeconds", Calendar.getInstance().getTimeInMillis());
        db.insert("HistoryTable", null, values);
        db.close();

    }

}
