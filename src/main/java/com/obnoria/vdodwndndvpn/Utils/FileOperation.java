/*
 * Builds timestamped destination files under the public DCIM/Camera directory, copies files by
 * streaming bytes, deletes files, and derives a lowercase extension from a path. The path builders
 * create the directory if needed and return null when external storage is not mounted, so callers
 * must check for null before copying.
 */
package com.obnoria.vdodwndndvpn.Utils;

import android.content.Context;
import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileOperation {

    public static File getDestinationImagePath(Context context, String prefix) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File dir = new File((Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)) + (Constants.camera));
            if (!dir.exists()) {
                dir.mkdirs();
            }

            String impath = dir.getAbsolutePath();
            // Example: prefix wa_img gives DCIM/Camera/wa_img_ plus a 17-digit stamp plus .jpg;
            // two calls in the same millisecond produce the same name.
            return new File(impath + "/"
                    + prefix + "_" + new SimpleDateFormat((Constants.dateformat)).format(new Date()) + Constants.JPG);
        } else {
            return null;
        }
    }

    /**
     * Copies in 1024-byte chunks until read signals end of stream; the nested finally blocks close
     * the output, then the input, even when a write fails.
     */
    public static void copy(File src, File dst) throws IOException {
        FileInputStream in = new FileInputStream(src);
        try {
            FileOutputStream out = new FileOutputStream(dst);
            try {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    public static File getDestinationVideoPath(Context context, String prefix, String extension) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File dir = new File((Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)) + (Constants.camera));
            if (!dir.exists()) {
                dir.mkdirs();
            }

            String impath = dir.getAbsolutePath();
            // The extension is expected without a dot: mp4 gives ..._stamp.mp4, while
            // Constants.MP4 would give two dots.
            return new File(impath + "/"
                    + prefix + "_" + new SimpleDateFormat((Constants.dateformat)).format(new Date())+"."+extension);
        } else {
            return null;
        }
    }

    public static void Videocopy(File src, File dst) throws IOException {
        FileInputStream in = new FileInputStream(src);
        try {
            FileOutputStream out = new FileOutputStream(dst);
            try {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    public static void deleteFile(File file) {
        // A missing file is a no-op, and the boolean result of delete is ignored.
        File fileToDelete = new File(file.getPath());
        if (fileToDelete.exists()) {
            fileToDelete.delete();
        }
    }

    public static String getExtension(String uri) {

        try {
            // Encoding the whole path keeps spaces and other characters from failing MimeTypeMap's
            // pattern check; for example a b.MP4 becomes a%20b.MP4, giving mp4, and a name without
            // a dot gives an empty string.
            uri = URLEncoder.encode(uri, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(uri).toLowerCase();
        return extension;
    }
}
