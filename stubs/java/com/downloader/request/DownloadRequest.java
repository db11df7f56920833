/* Stand-in for the download library (com.downloader, PRDownloader): one download. A worker thread
 * writes the body over HTTP into <dirPath>/<fileName>.temp and renames it to <fileName> at the end;
 * after a pause it goes on with a Range request, appending to the partial file. Progress,
 * completion, errors and cancels are reported on the main looper. */
package com.downloader.request;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnProgressListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.downloader.Status;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs each download on a new thread and reports progress, completion, errors and cancels through
 * the main looper. A run counter, guarded by the request's lock, stops a worker from writing once
 * pause, cancel or the end of the download has moved the counter on. Unlike the library, this stub
 * has no start/resume or pause listener, and its builder takes no priority, tag, headers or
 * timeouts.
 */
public class DownloadRequest {

    private static final AtomicInteger nextId = new AtomicInteger(1);

    private final Handler main = new Handler(Looper.getMainLooper());
    private final String url;
    private final String dirPath;
    private final String fileName;
    private final int downloadId;
    private OnProgressListener onProgressListener;
    private OnCancelListener onCancelListener;
    private OnDownloadListener onDownloadListener;
    // Guarded by this. Each worker carries the run number it was started with and stops writing
    // once run has moved on (pause, cancel, end).
    private Status status = Status.UNKNOWN;
    private int run;

    private DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
        // Ids come from a counter that starts at 1, so the same url, folder and file name get a
        // new id on every build; the library derives the id from those three values instead.
        this.downloadId = nextId.getAndIncrement();
    }

    public DownloadRequest setOnProgressListener(OnProgressListener onProgressListener) {
        this.onProgressListener = onProgressListener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
        return this;
    }

    public int start(OnDownloadListener onDownloadListener) {
        this.onDownloadListener = onDownloadListener;
        PRDownloader.track(this, true);
        synchronized (this) {
            status = Status.RUNNING;
            startWorker();
        }
        return downloadId;
    }

    public int getDownloadId() {
        return downloadId;
    }

    public String getFileName() {
        return fileName;
    }

    public synchronized Status getStatus() {
        return status;
    }

    public synchronized void pause() {
        if (status == Status.RUNNING) {
            status = Status.PAUSED;
            run++;
        }
    }

    public synchronized void resume() {
        if (status == Status.PAUSED) {
            status = Status.RUNNING;
            startWorker();
        }
    }

    public void cancel() {
        synchronized (this) {
            status = Status.UNKNOWN;
            run++;
        }
        // No worker writes after the run number moved on, so the partial file can go.
        tempFile().delete();
        main.post(new Runnable() {
            @Override
            public void run() {
                if (onCancelListener != null) {
                    onCancelListener.onCancel();
                }
            }
        });
    }

    private File tempFile() {
        return new File(dirPath, fileName + ".temp");
    }

    // Called holding the lock.
    private void startWorker() {
        final int myRun = ++run;
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(myRun);
            }
        }, "download-" + downloadId).start();
    }

    private void download(int myRun) {
        File temp = tempFile();
        HttpURLConnection connection = null;
        FileOutputStream out = null;
        try {
            long done;
            synchronized (this) {
                if (myRun != run) {
                    return;
                }
                new File(dirPath).mkdirs();
                done = temp.length();
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Both timeouts are fixed at 30 seconds here, where the library's builder lets the
            // caller set them.
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            if (done > 0) {
                connection.setRequestProperty("Range", "bytes=" + done + "-");
            }
            int code = connection.getResponseCode();
            if (code >= 400) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            if (code != HttpURLConnection.HTTP_PARTIAL) {
                // The server sends the whole body again: start the file over.
                done = 0;
            }
            long length = connection.getContentLengthLong();
            long total = length < 0 ? -1 : done + length;
            InputStream in = connection.getInputStream();
            synchronized (this) {
                if (myRun != run) {
                    return;
                }
                out = new FileOutputStream(temp, done > 0);
            }
            byte[] buffer = new byte[8192];
            long lastReport = 0;
            int n;
            while ((n = in.read(buffer)) != -1) {
                synchronized (this) {
                    if (myRun != run) {
                        return;
                    }
                    out.write(buffer, 0, n);
                }
                done += n;
                long now = SystemClock.uptimeMillis();
                if (now - lastReport >= 100) {
                    lastReport = now;
                    reportProgress(done, total);
                }
            }
            if (total >= 0 && done < total) {
                // The connection closed before the whole body came: an error, not a complete file.
                throw new IOException("connection closed at " + done + " of " + total + " bytes");
            }
            reportProgress(done, total);
            out.close();
            out = null;
            synchronized (this) {
                if (myRun != run) {
                    return;
                }
                File file = new File(dirPath, fileName);
                file.delete();
                if (!temp.renameTo(file)) {
                    throw new IOException("cannot rename " + temp + " to " + file);
                }
                status = Status.UNKNOWN;
                run++;
            }
            PRDownloader.track(this, false);
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (onDownloadListener != null) {
                        onDownloadListener.onDownloadComplete();
                    }
                }
            });
        } catch (Exception e) {
            synchronized (this) {
                if (myRun != run) {
                    // paused or cancelled meanwhile
                    return;
                }
                status = Status.UNKNOWN;
                run++;
            }
            PRDownloader.track(this, false);
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (onDownloadListener != null) {
                        onDownloadListener.onError(new Error());
                    }
                }
            });
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void reportProgress(long currentBytes, long totalBytes) {
        final Progress progress = new Progress(currentBytes, totalBytes);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (onProgressListener != null) {
                    onProgressListener.onProgress(progress);
                }
            }
        });
    }

    public static class Builder {

        private final String url;
        private final String dirPath;
        private final String fileName;

        public Builder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public DownloadRequest build() {
            return new DownloadRequest(url, dirPath, fileName);
        }
    }
}
