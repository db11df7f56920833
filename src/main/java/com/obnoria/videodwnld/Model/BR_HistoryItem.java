package com.obnoria.videodwnld.Model;

/**
 * One row of the history list: a visited page (id, title, url) or, with the title "Date", a day
 * header whose date is the formatted day.
 */
public class BR_HistoryItem {
    private int id;
    private String title;
    private String url;
    private String date;

    public BR_HistoryItem(int id, String title, String url, String date) {
        this.id = id;
        this.title = title;
        this.url = url;
        this.date = date;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getDate() {
        return date;
    }
}
