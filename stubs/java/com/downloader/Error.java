/* Stand-in for the download library (com.downloader, PRDownloader): the failure handed to
 * OnDownloadListener.onError. */
package com.downloader;

public class Error {

    public Error() {
    }
}
