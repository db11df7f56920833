package com.obnoria.vdodwndndvpn.Models;

/**
 * One video status file: its name, full path and last-modified time. Also stored as JSON through
 * Gson, so it keeps a no-argument constructor and plain fields.
 */
public class VideoModel {
    private String name;
    private String path;
    private long mediaTakenMilli;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getMediaTakenMilli() {
        return mediaTakenMilli;
    }

    public void setMediaTakenMilli(long mediaTakenMilli) {
        this.mediaTakenMilli = mediaTakenMilli;
    }
}
