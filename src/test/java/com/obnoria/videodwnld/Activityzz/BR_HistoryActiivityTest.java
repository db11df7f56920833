/*
 * Checks the browser history screen. Each test boots, skips the intro and enters the downloader.
 * It then either visits pages or writes rows straight into HistoryTable, and compares what the
 * list shows with what the table holds. rows() flattens the screen text into date headers and
 * titles joined by " | ", so one string equality checks grouping and order together, and stored()
 * counts the table's rows. Headers are compared as "MMM dd, yyyy" in the default time zone, which
 * the last test changes and restores in finally.
 */
package com.obnoria.videodwnld.Activityzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import com.obnoria.vdodwndndvpn.HD_SplashScreen;
import com.obnoria.videodwnld.Datazz.BR_DataBaseHelperHist;
import com.obnoria.videodwnld.Fragmntzz.HomeFragment;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import standin.Device;

@RunWith(RobolectricTestRunner.class)
public class BR_HistoryActiivityTest {
    private Device d;

    @Before
    public void toDownloader() {
        HD_SplashScreen.videodwnld_data.clear();
        // The tab list is static; nulling it keeps tabs from an earlier test out of this run.
        BR_MainActivity.webViewArrayList = null;
        d = Device.boot(Device.Options.parse(""));
        // Waits out the intro, skips it, takes the main button and dismisses the notice with gotit
        // to reach the browser.
        for (String c : new String[] {"wait 8000", "tap txt_skip", "tap vpn_btn", "tap gotit"}) d.run(c);
    }

    @After
    public void stop() { d.shutdown(); }

    /** The list as shown: header dates and page titles, top to bottom. */
    String rows() {
        StringBuilder sb = new StringBuilder();
        // Captures the quoted text of each header or title view in screen order. For example,
        // #tv_date_header "X" followed by #tv_history_title "p4" yields "X | p4".
        Matcher m = Pattern.compile("#(?:tv_date_header|tv_history_title) \"([^\"]*)\"").matcher(d.screenText());
        while (m.find()) sb.append(sb.length() == 0 ? "" : " | ").append(m.group(1));
        return sb.toString();
    }

    /**
     * Counts every row of HistoryTable through a new helper opened on the top activity.
     */
    long stored() { return DatabaseUtils.queryNumEntries(new BR_DataBaseHelperHist(d.top()).getReadableDatabase(), "HistoryTable"); }

    @Test
    public void visitedPagesAreListedNewestFirstAndOpenInANewTab() {
        String video = d.server().baseUrl() + "/video.html";
        d.run("type et_home_page_seach " + video);
        d.run("enter et_home_page_seach");
        d.run("menu nav_browser_add_new_tab");
        d.run("type et_home_page_seach " + d.server().baseUrl() + "/novideo.html");
        d.run("enter et_home_page_seach");
        d.run("menu nav_browser_history");
        String today = new SimpleDateFormat("MMM dd, yyyy").format(System.currentTimeMillis());
        // Each tab first recorded its about:blank home page and then the page typed into it. All
        // four rows sit under one header for today, newest first.
        assertEquals(today + " | No video here | about:blank | Sample video page | about:blank", rows());

        int tabs = BR_MainActivity.webViewArrayList.size();
        // Index 2 is the "Sample video page" row; the header is not counted among the URL views.
        d.run("tap tv_history_url 2");
        assertTrue(d.top() instanceof BR_MainActivity);
        // The reopened page goes into a new tab at the end, which becomes active. With 2 tabs
        // before, the size becomes 3 and the active index becomes 2.
        assertEquals(tabs + 1, BR_MainActivity.webViewArrayList.size());
        assertEquals(tabs, BR_MainActivity.ACTIVE_WEB_VIEW_NUMBER);
        assertEquals(video, HomeFragment.currentwebView.getUrl());
        assertTrue(HomeFragment.currentwebView.isShown());
    }

    /** Days group under one header each, newest first; clear today keeps older days; delete one,
     *  multi-select delete and clear all change the list and the table alike. */
    @Test
    public void groupingClearTodayDeleteSelectedAndClearAll() {
        // day is one day in milliseconds, 86,400,000.
        long now = System.currentTimeMillis(), day = 24 * 3600 * 1000L;
        SQLiteDatabase db = new BR_DataBaseHelperHist(d.top()).getWritableDatabase();
        db.delete("HistoryTable", null, null);   // the home page's about:blank, stored at start
        // Three rows fall a day back and two in the last seconds, 1 s apart, so p0 to p4 run from
        // oldest to newest.
        long[] times = {now - day - 3000, now - day - 2000, now - day - 1000, now - 2000, now - 1000};
        for (int i = 0; i < times.length; i++) {
            ContentValues v = new ContentValues();
            v.put("title", "p" + i);
            v.put("url", "http://127.0.0.1:9/p" + i);
            v.put("timeInMilliSeconds", times[i]);
            db.insert("HistoryTable", null, v);
        }
        SimpleDateFormat f = new SimpleDateFormat("MMM dd, yyyy");
        String today = f.format(now), yesterday = f.format(now - day);
        d.run("menu nav_browser_history");
        // The order is newest first both across days and within a day: p4 and p3 under today, then
        // p2, p1 and p0 under yesterday.
        assertEquals(today + " | p4 | p3 | " + yesterday + " | p2 | p1 | p0", rows());

        // The menu command's output includes the toast the action raised.
        assertTrue(d.run("menu nav_history_clear_today_history").contains("toast: Today's History Cleared"));
        assertEquals(yesterday + " | p2 | p1 | p0", rows());
        // Only today's two rows are gone from the table; yesterday's three remain.
        assertEquals(3, stored());

        // The first delete button belongs to p2, the newest of yesterday's rows.
        d.run("tap ib_history_item_delete 0");
        assertEquals(yesterday + " | p1 | p0", rows());
        assertEquals(2, stored());

        d.run("menu nav_history_selection_mode");
        // In selection mode, position 1 of rv_history is p1, so deleting the selection leaves only
        // p0.
        d.run("tap rv_history 1");
        d.run("menu nav_action_completed_download_delete");
        assertEquals(yesterday + " | p0", rows());
        assertEquals(1, stored());

        assertTrue(d.run("menu nav_history_clear_all_history").contains("toast: History Cleared"));
        assertEquals("", rows());
        assertEquals(0, stored());
        // With the table empty, clear today reports that there is nothing to clear.
        assertTrue(d.run("menu nav_history_clear_today_history").contains("toast: No History Today"));
    }

    /** At UTC+14, clear today takes the rows of the local day (UTC yesterday), from local midnight on. */
    @Test
    public void clearTodayTakesTheLocalDay() {
        TimeZone was = TimeZone.getDefault();
        // Etc/GMT-14 means UTC+14, because POSIX zone names reverse the sign. The previous zone is
        // saved in was so finally can restore it for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Etc/GMT-14"));
        try {
            Calendar c = Calendar.getInstance();
            // Moves c to local midnight of today. set() leaves the millisecond field as it was, so
            // the boundary may sit up to a second past midnight; the rows below lie 2 s either
            // side of it.
            c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DATE), 0, 0, 0);
            SQLiteDatabase db = new BR_DataBaseHelperHist(d.top()).getWritableDatabase();
            db.delete("HistoryTable", null, null);
            for (long t : new long[] {c.getTimeInMillis() - 2000, c.getTimeInMillis() + 2000}) {
                ContentValues v = new ContentValues();
                // "late" falls just before local midnight, on the previous day; "early" falls just
                // after it, on today.
                v.put("title", t < c.getTimeInMillis() ? "late" : "early");
                v.put("url", "http://127.0.0.1:9/");
                v.put("timeInMilliSeconds", t);
                db.insert("HistoryTable", null, v);
            }
            d.run("menu nav_browser_history");
            assertTrue(d.run("menu nav_history_clear_today_history").contains("toast: Today's History Cleared"));
            // Only "late" remains, under the header of its own local date.
            assertEquals(new SimpleDateFormat("MMM dd, yyyy").format(c.getTimeInMillis() - 2000) + " | late", rows());
            assertEquals(1, stored());
        } finally { TimeZone.setDefault(was); }
    }
}
