/* Stand-in for the download library (com.downloader, PRDownloader): a download's state. A download
 * that is finished, cancelled, failed or never started is UNKNOWN. */
package com.downloader;

public enum Status {
    RUNNING, PAUSED, UNKNOWN
}
