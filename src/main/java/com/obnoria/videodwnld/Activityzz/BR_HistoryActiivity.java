/*
 * Shows the browsing history stored in the HistoryTable SQLite table as a dated list and lets the
 * user delete entries. onCreate loads every row through getHistory(), which adds a header row for
 * each day, and hands that list to BR_HistoryAdapter. Menu actions delete all rows or today's
 * rows, or they start a contextual action mode in which selected items are deleted or all items
 * are toggled. Each delete changes the table and the in-memory list together and then refreshes
 * the adapter. The static selection fields are shared state that onDestroyActionMode resets
 * whenever the action mode ends.
 */
package com.obnoria.videodwnld.Activityzz;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnoria.vdodwndndvpn.HD_gameInterAD;
import com.obnoria.vdodwndndvpn.R;
import com.obnoria.videodwnld.Apdapterzz.BR_HistoryAdapter;
import com.obnoria.videodwnld.Datazz.BR_DataBaseHelperHist;
import com.obnoria.videodwnld.Model.BR_HistoryItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;

public class BR_HistoryActiivity extends AppCompatActivity implements ActionMode.Callback, View.OnLongClickListener {
    /**
     * These selection fields are static, so they outlive any single activity instance. They are
     * reset only in onDestroyActionMode, which is why every new action mode starts at zero
     * selected.
     */
    public static boolean isInActionMode = false;
    public static ArrayList<BR_HistoryItem> selectedItemArrayList = new ArrayList<>();
    public static int totalSelectedCount = 0;
    /**
     * This is the list given to the adapter. Every change is made in place on this object and
     * followed by notifyDataSetChanged.
     */
    ArrayList<BR_HistoryItem> historyItemArrayList;
    BR_HistoryAdapter historyRecycleViewAdapter;
    /**
     * Holds a value only between prepareActionMode and onDestroyActionMode, which is why
     * updateCounterUI checks it for null.
     */
    private ActionMode mActionMode;
    RelativeLayout mEmptyViewContainer;
    private RecyclerView mHistoryRecyclerView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.br_activity_history);
        HD_gameInterAD.canShow = true;
        this.mHistoryRecyclerView = (RecyclerView) findViewById(R.id.rv_history);
        this.mEmptyViewContainer = (RelativeLayout) findViewById(R.id.history_empty_view_container);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Browsing History");
        this.mHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list must exist before the adapter is built, because the adapter receives it in its
        // constructor along with this activity.
        this.historyItemArrayList = getHistory();
        this.mHistoryRecyclerView.setHasFixedSize(true);
        this.historyRecycleViewAdapter = new BR_HistoryAdapter(this.historyItemArrayList, this);
        this.mHistoryRecyclerView.setAdapter(this.historyRecycleViewAdapter);
        if (this.historyItemArrayList.isEmpty() || this.historyItemArrayList == null) {
            showEmptyBox();
        } else {
            // The empty view is hidden while there is history.
            this.mEmptyViewContainer.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        // Pairs with HD_gameInterAD.start in onResume, so the start and stop calls follow the
        // activity's resume and pause.
        HD_gameInterAD.stop();
        super.onPause();
    }

    @Override
    protected void onResume() {
        HD_gameInterAD.start(this);
        super.onResume();
    }

    // Reads entries newest first; a "Date" header row precedes each new day.
    private ArrayList<BR_HistoryItem> getHistory() {
        ArrayList<BR_HistoryItem> historyItems = new ArrayList<>();
        // The query gives no selection and no ordering, so every row comes back in the table's
        // default order. The loop below walks the rows from the last one backwards.
        Cursor cursor = new BR_DataBaseHelperHist(this).getReadableDatabase().query("HistoryTable", new String[]{"_id", "title", "url", "timeInMilliSeconds"}, null, null, null, null, null);
        int idColumn = cursor.getColumnIndex("_id");
        int titleColumn = cursor.getColumnIndex("title");
        int urlColumn = cursor.getColumnIndex("url");
        int timeColumn = cursor.getColumnIndex("timeInMilliSeconds");
        // The formatted day string labels the headers and also groups the rows. Two rows fall on
        // the same day only if their strings are equal in the default locale and time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM dd, yyyy");
        // moveToLast returns false on an empty table, and the empty list is then returned.
        if (cursor.moveToLast()) {
            String currentHeaderDate = null;
            do {
                int id = cursor.getInt(idColumn);
                String title = cursor.getString(titleColumn);
                String url = cursor.getString(urlColumn);
                String date = simpleDateFormat.format(cursor.getLong(timeColumn));
                // Example: rows read as day A, day A, day B give header A, item, item, header B,
                // item. A header has id 0, "Date" as its title and url, and its day in the date
                // field.
                if (currentHeaderDate == null || !TextUtils.equals(currentHeaderDate, date)) {
                    historyItems.add(new BR_HistoryItem(0, "Date", "Date", date));
                    System.out.println("currentHeaderDate = " + date);
                    currentHeaderDate = date;
                }
                historyItems.add(new BR_HistoryItem(id, title, url, date));
            } while (cursor.moveToPrevious());
            cursor.close();
        }
        return historyItems;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        new MenuInflater(this).inflate(R.menu.history_activity_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        SQLiteDatabase readableDatabase;
        // All listed cases break and then fall through to the superclass. Ids not handled here,
        // including the Up button, go to the superclass, which routes Up to onSupportNavigateUp.
        switch (menuItem.getItemId()) {
            case R.id.nav_history_clear_all_history:
                clearAllHistory();
                break;
            case R.id.nav_history_clear_today_history:
                readableDatabase = new BR_DataBaseHelperHist(this).getReadableDatabase();
                // Today runs from the local midnight to the next one, the same local day that
                // getHistory() shows, so the list and the table lose the same rows.
                Calendar now = Calendar.getInstance();
                // The calendar is built from year, month and day only, so its time fields are zero
                // and it holds today's local midnight.
                Calendar midnight = new GregorianCalendar(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DATE));
                String from = String.valueOf(midnight.getTimeInMillis());
                // Adding one day gives the exclusive upper bound of the range, and Calendar
                // handles any month or year rollover.
                midnight.add(Calendar.DATE, 1);
                // The delete returns the number of rows removed.
                if (readableDatabase.delete("HistoryTable", "timeInMilliSeconds >= ? AND timeInMilliSeconds < ?", new String[]{from, String.valueOf(midnight.getTimeInMillis())}) != 0) {
                    // List items carry the display format used in getHistory()
                    String today = new SimpleDateFormat("MMM dd, yyyy").format(Calendar.getInstance().getTimeInMillis());
                    Iterator<BR_HistoryItem> it = this.historyItemArrayList.iterator();
                    while (it.hasNext()) {
                        BR_HistoryItem next = it.next();
                        // Header rows carry the same day string, so today's header is removed
                        // along with its items.
                        if (TextUtils.equals(next.getDate(), today)) {
                            it.remove();
                        }
                    }
                    Toast.makeText(this, "Today's History Cleared", Toast.LENGTH_SHORT).show();
                    this.historyRecycleViewAdapter.notifyDataSetChanged();
                    // Rows from other days can remain after this delete, and in that case the
                    // empty view stays hidden.
                    if (this.historyItemArrayList.isEmpty() || this.historyItemArrayList == null) {
                        if (!this.mEmptyViewContainer.isShown()) {
                            this.mEmptyViewContainer.setVisibility(View.VISIBLE);
                        }
                    } else {
                        this.mEmptyViewContainer.setVisibility(View.GONE);
                    }
                    break;
                } else {
                    // Nothing was deleted, so the list and the adapter are left unchanged.
                    Toast.makeText(this, "No History Today", Toast.LENGTH_SHORT).show();
                    break;
                }
            case R.id.nav_history_selection_mode:
                prepareActionMode();
                break;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    private void clearAllHistory() {
        // Deletes every row in the table. The list is cleared only when the delete reports a
        // nonzero count.
        int delete = new BR_DataBaseHelperHist(this).getReadableDatabase().delete("HistoryTable", null, null);
        if (delete == 0) {
            Toast.makeText(this, "No History" + delete, Toast.LENGTH_SHORT).show();
            return;
        }
        Toast.makeText(this, "History Cleared", Toast.LENGTH_SHORT).show();
        this.historyItemArrayList.clear();
        this.historyRecycleViewAdapter.notifyDataSetChanged();
        if (this.historyItemArrayList.isEmpty() || this.historyItemArrayList == null) {
            if (!this.mEmptyViewContainer.isShown()) {
                this.mEmptyViewContainer.setVisibility(View.VISIBLE);
            }
        } else {
            this.mEmptyViewContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up and Back both start BR_MainActivity and finish this activity, instead of returning to
        // the activity below it.
        startActivity(new Intent(this, BR_MainActivity.class));
        finish();
        return super.onSupportNavigateUp();
    }

    public void showEmptyBox() {
        // This only makes the view visible; the callers hide it when items are present.
        if (!this.mEmptyViewContainer.isShown()) {
            this.mEmptyViewContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
        // Returning true lets the action mode start with this menu.
        actionMode.getMenuInflater().inflate(R.menu.action_mode_completed_downloads, menu);
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.nav_action_completed_download_delete:
                // Each selected item is deleted by its _id and then removed from the list. Date
                // header rows that were selected carry id 0.
                if (!selectedItemArrayList.isEmpty()) {
                    Iterator<BR_HistoryItem> it = selectedItemArrayList.iterator();
                    while (it.hasNext()) {
                        BR_HistoryItem next = it.next();
                        new BR_DataBaseHelperHist(this).getReadableDatabase().delete("HistoryTable", "_id = ?", new String[]{String.valueOf(next.getId())});
                        this.historyItemArrayList.remove(next);
                    }
                    this.historyRecycleViewAdapter.notifyDataSetChanged();
                    // Finishing after the removals triggers onDestroyActionMode, which clears the
                    // selection and shows the empty view if the list is now empty.
                    actionMode.finish();
                    Toast.makeText(this, "Deleted Successfully", Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    Toast.makeText(this, "Please, select some items first to delete", Toast.LENGTH_SHORT).show();
                    break;
                }
            case R.id.nav_action_completed_download_select_all:
                // Works as a toggle that compares counts. Example: with 5 rows and 2 selected, all
                // 5 become selected; with 5 of 5 selected, the selection clears to 0. The count
                // includes date header rows.
                if (selectedItemArrayList.size() != this.historyItemArrayList.size()) {
                    selectedItemArrayList.clear();
                    selectedItemArrayList.addAll(this.historyItemArrayList);
                    totalSelectedCount = selectedItemArrayList.size();
                    updateCounterUI();
                    this.historyRecycleViewAdapter.notifyDataSetChanged();
                    break;
                } else {
                    selectedItemArrayList.clear();
                    totalSelectedCount = selectedItemArrayList.size();
                    updateCounterUI();
                    this.historyRecycleViewAdapter.notifyDataSetChanged();
                    break;
                }
        }
        // Returns false for every item, whether it was handled or not.
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode actionMode) {
        this.mActionMode = null;
        isInActionMode = false;
        selectedItemArrayList.clear();
        totalSelectedCount = 0;
        this.historyRecycleViewAdapter.notifyDataSetChanged();
        if (this.historyItemArrayList.isEmpty()) {
            this.mEmptyViewContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
        // Returns false because the menu is not changed after it is created.
        return false;
    }

    @Override
    public boolean onLongClick(View view) {
        prepareActionMode();
        // Returning true consumes the long click.
        return true;
    }

    private void prepareActionMode() {
        // startActionMode calls onCreateActionMode on this activity before it returns the mode.
        this.mActionMode = startActionMode(this);
        this.mActionMode.setTitle("0 Selected");
        this.historyRecycleViewAdapter.notifyDataSetChanged();
        // notifyDataSetChanged only schedules the rebind, so rows bound in the next layout pass
        // already see this flag set to true.
        isInActionMode = true;
    }

    public void updateCounterUI() {
        // Does nothing when no action mode is active.
        if (this.mActionMode != null) {
            this.mActionMode.setTitle(totalSelectedCount + " Selected");
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so the default back handling never runs.
        startActivity(new Intent(this, BR_MainActivity.class));
        finish();
    }
}
