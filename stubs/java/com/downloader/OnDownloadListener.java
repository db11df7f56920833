/* Stand-in for the download library (com.downloader, PRDownloader): told on the main looper when a
 * download completes or fails. */
package com.downloader;

public interface OnDownloadListener {

    void onDownloadComplete();

    void onError(Error error);
}
