/* Stand-in for the download library (com.downloader, PRDownloader): bytes written so far and the whole
 * size (-1 when the server does not say). */
package com.downloader;

public class Progress {

    public long currentBytes;
    public long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
