/* Stand-in for the download library (com.downloader, PRDownloader): told on the main looper when a
 * download is cancelled. */
package com.downloader;

public interface OnCancelListener {

    void onCancel();
}
