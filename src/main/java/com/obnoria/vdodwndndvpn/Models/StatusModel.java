/*
 * Mutable bean with one getter and setter per field. Every field stays null, 0 or false until its
 * setter is called.
 */
package com.obnoria.vdodwndndvpn.Models;

/**
 * One saved status file, image or video, as listed in the saved tab.
 */
public class StatusModel {
    private String name;
    private String path;
    private long mediaTakenMilli;
    /**
     * Set by the caller; the model never inspects the file to tell an image from a video.
     */
    private boolean video;
    /**
     * Only held here; nothing in this class resets it.
     */
    private boolean selected;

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

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
