/* Stand-in for the download library (com.downloader, PRDownloader): told on the main looper as bytes
 * arrive. */
package com.downloader;

public interface OnProgressListener {

    void onProgress(Progress progress);
}
