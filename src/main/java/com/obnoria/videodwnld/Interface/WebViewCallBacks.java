/*
 * Callbacks through which WebView client code reports page progress, resource loads, page start
 * and finish, and download requests with MIME type and length.
 */
package com.obnoria.videodwnld.Interface;

import android.graphics.Bitmap;
import android.webkit.WebView;

public interface WebViewCallBacks {
     void updateProgress(int progress);
     void downLoadListenerCalled (String url , String mimeType ,long contentLength);
     void onLoadResourceCalled (WebView wv , String url);
     void pageLoadingStarted(String url, Bitmap favIcon);
     void pageLoadingFinished(WebView wv, String url);

}
