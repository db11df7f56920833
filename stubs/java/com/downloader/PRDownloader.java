/* Stand-in for the download library (com.downloader, PRDownloader): starts, pauses, resumes and
 * cancels downloads by id; a download is known here from start() until it ends. */
package com.downloader;

import android.content.Context;

import com.downloader.request.DownloadRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PRDownloader {

    private static final Map<Integer, DownloadRequest> requests = new ConcurrentHashMap<>();

    /** Nothing to set up; the app calls this with a context that may still be null. */
    public static void initialize(Context context) {
    }

    public static DownloadRequest.Builder download(String url, String dirPath, String fileName) {
        return new DownloadRequest.Builder(url, dirPath, fileName);
    }

    public static Status getStatus(int downloadId) {
        DownloadRequest request = requests.get(downloadId);
        return request == null ? Status.UNKNOWN : request.getStatus();
    }

    public static void pause(int downloadId) {
        DownloadRequest request = requests.get(downloadId);
        if (request != null) {
            request.pause();
        }
    }

    public static void resume(int downloadId) {
        DownloadRequest request = requests.get(downloadId);
        if (request != null) {
            request.resume();
        }
    }

    public static void cancel(int downloadId) {
        DownloadRequest request = requests.remove(downloadId);
        if (request != null) {
            request.cancel();
        }
    }

    /** Called by a request when it starts (added) and when it ends (removed). */
    public static void track(DownloadRequest request, boolean running) {
        if (running) {
            requests.put(request.getDownloadId(), request);
        } else {
            requests.remove(request.getDownloadId());
        }
    }
}
