package com.obnoria.vpnwithdownloader.utils;

import java.util.Locale;

/**
 * Turns byte counts into display text.
 */
public class Converter {

    /**
     * For example 1536 gives "1.5 KiB", or "1.5 kB" with si (powers of 1000 instead of 1024).
     * Counts below one unit are shown as plain bytes, e.g. "512 B".
     */
    public static String humanReadableByteCountOld(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) {
            return bytes + " B";
        }
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format(Locale.US, "%.1f %sB", bytes / Math.pow(unit, exp), pre);
    }

    /**
     * Whole megabytes (1024 * 1024 bytes) in the count, e.g. "12".
     */
    public static String megabyteCount(long bytes) {
        return String.valueOf(bytes / (1024 * 1024));
    }
}
