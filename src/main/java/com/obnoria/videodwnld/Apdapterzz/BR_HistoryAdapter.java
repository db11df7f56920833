/*
 * Shows browsing history as one list that mixes date header rows with entry rows. An item whose
 * title is exactly "Date" becomes a header showing its date, and any other item becomes an entry
 * showing its title and URL. Entries behave according to BR_HistoryActiivity's static
 * isInActionMode. Outside that mode, a tap opens the URL as a new tab in BR_MainActivity and
 * finishes the history screen. Inside it, a tap toggles a checkbox and updates the activity's
 * static selectedItemArrayList and totalSelectedCount before calling updateCounterUI. Long presses
 * are handled by the activity, and the delete button removes the entry from both the HistoryTable
 * database table and the list.
 */
package com.obnoria.videodwnld.Apdapterzz;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obnoria.vdodwndndvpn.R;
import com.obnoria.videodwnld.Activityzz.BR_HistoryActiivity;
import com.obnoria.videodwnld.Activityzz.BR_MainActivity;
import com.obnoria.videodwnld.Datazz.BR_DataBaseHelperHist;
import com.obnoria.videodwnld.Model.BR_HistoryItem;

import java.util.ArrayList;

public class BR_HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Both getItemViewType and binding index into this list, so header and entry rows share one
     * position space.
     */
    private ArrayList<BR_HistoryItem> historyArrayList;
    public BR_HistoryActiivity historyActiivity;

    public BR_HistoryAdapter(ArrayList<BR_HistoryItem> historyArrayList, BR_HistoryActiivity historyActiivity) {
        this.historyArrayList = historyArrayList;
        this.historyActiivity = historyActiivity;
    }

    /**
     * The view type is the layout resource id itself, so onCreateViewHolder can switch on it and
     * inflate that layout directly.
     */
    @Override
    public int getItemViewType(int position) {
        BR_HistoryItem historyItem = historyArrayList.get(position);
        if(!TextUtils.equals(historyItem.getTitle(), "Date")){
            return R.layout.br_history_recycler_view_list_item;
        }else{
            return R.layout.br_history_recycler_view_list_item_date_header;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Stays null only for a view type other than the two layouts, which getItemViewType never
        // returns.
        RecyclerView.ViewHolder viewHolder = null;

        switch (viewType) {
            case R.layout.br_history_recycler_view_list_item:
                viewHolder = new HistryViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.br_history_recycler_view_list_item, parent, false));
                break;
            case R.layout.br_history_recycler_view_list_item_date_header:
                viewHolder = new HistoryHeaderViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.br_history_recycler_view_list_item_date_header, parent, false));
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        final BR_HistoryItem historyItem = historyArrayList.get(position);

        if(viewHolder instanceof HistryViewHolder){
            // In action mode the checkbox replaces the delete button. Its checked state is set
            // from whether the item is in the shared selection list.
            if(BR_HistoryActiivity.isInActionMode){
                ((HistryViewHolder) viewHolder).checkBox.setVisibility(View.VISIBLE);
                ((HistryViewHolder) viewHolder).deleteItemImageButton.setVisibility(View.GONE);
                // The checked state is set on every bind, so a recycled row does not keep the
                // check mark of the item it showed before.
                if(BR_HistoryActiivity.selectedItemArrayList.contains(historyItem)){
                    ((HistryViewHolder) viewHolder).checkBox.setChecked(true);
                }else{
                    ((HistryViewHolder) viewHolder).checkBox.setChecked(false);
                }
            }else{
                ((HistryViewHolder) viewHolder).checkBox.setVisibility(View.GONE);
                ((HistryViewHolder) viewHolder).checkBox.setChecked(false);
                ((HistryViewHolder) viewHolder).deleteItemImageButton.setVisibility(View.VISIBLE);
            }

            ((HistryViewHolder) viewHolder).titleTextView.setText(historyItem.getTitle());
            ((HistryViewHolder) viewHolder).urlTextView.setText(historyItem.getUrl());
            ((HistryViewHolder) viewHolder).historyItemContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!BR_HistoryActiivity.isInActionMode) {
                        // Sends the URL to BR_MainActivity with the addNewTab flag, then finishes
                        // the history screen.
                        Intent intent = new Intent(historyActiivity, BR_MainActivity.class);
                        intent.putExtra("addNewTab", true);
                        intent.putExtra("url", historyItem.getUrl());
                        historyActiivity.startActivity(intent);
                        historyActiivity.finish();
                    } else {
                        // The checkbox, the selected count and the selection list change together,
                        // so the count stays equal to the list size as long as every toggle goes
                        // through here.
                        if (((HistryViewHolder) viewHolder).checkBox.isChecked()) {
                            ((HistryViewHolder) viewHolder).checkBox.setChecked(false);
                            BR_HistoryActiivity.totalSelectedCount--;
                            BR_HistoryActiivity.selectedItemArrayList.remove(historyItem);
                            historyActiivity.updateCounterUI();
                        } else {
                            ((HistryViewHolder) viewHolder).checkBox.setChecked(true);
                            BR_HistoryActiivity.totalSelectedCount++;
                            BR_HistoryActiivity.selectedItemArrayList.add(historyItem);
                            historyActiivity.updateCounterUI();
                        }
                    }
                }
            });
            ((HistryViewHolder) viewHolder).historyItemContainer.setOnLongClickListener(historyActiivity);

            ((HistryViewHolder) viewHolder).deleteItemImageButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes using the position captured at bind time.
                    // removeHistoryItemFromDataBase rebinds the later rows so their positions stay
                    // current.
                    removeHistoryItemFromDataBase(position);
                }
            });
        }else if(viewHolder instanceof HistoryHeaderViewHolder){
            ((HistoryHeaderViewHolder) viewHolder).dateTextView.setText(historyItem.getDate());
         }
    }

    @Override
    public int getItemCount() {
        return historyArrayList.size();
    }

    /**
     * Holds the entry row's container, title, URL, delete button and checkbox, looked up once per
     * inflated row.
     */
    class HistryViewHolder extends RecyclerView.ViewHolder {

        LinearLayout historyItemContainer;
        TextView titleTextView;
        TextView urlTextView;
        ImageButton deleteItemImageButton;
        CheckBox checkBox;

        public HistryViewHolder(View view) {
            super(view);
            historyItemContainer = view.findViewById(R.id.ll_history_list_item_container);
            titleTextView = view.findViewById(R.id.tv_history_title);
            urlTextView = view.findViewById(R.id.tv_history_url);
            deleteItemImageButton = view.findViewById(R.id.ib_history_item_delete);
            checkBox = view.findViewById(R.id.history_item_check_box);
        }
    }

    /**
     * Holds the date header's text view and its container.
     */
    class HistoryHeaderViewHolder extends RecyclerView.ViewHolder{
        TextView dateTextView;
        LinearLayout dateTextViewContainer;

        public HistoryHeaderViewHolder(View itemView){
            super(itemView);
            dateTextView = itemView.findViewById(R.id.tv_date_header);
            dateTextViewContainer = itemView.findViewById(R.id.ll_date_header_container);
        }
    }

    /**
     * Opens the history database helper for this activity and deletes the row whose _id equals the
     * item's id. It then removes the item from the list and notifies the adapter of the removal.
     */
    public void removeHistoryItemFromDataBase(int position) {
        BR_DataBaseHelperHist dataBaseHelperHist = new BR_DataBaseHelperHist(historyActiivity);
        SQLiteDatabase dbHelper = dataBaseHelperHist.getReadableDatabase();
        String selection = "_id = ?";
        // The numeric id is turned into a string because SQLite selection arguments are passed as
        // strings.
        String[] selectionArg = new String[]{String.valueOf(historyArrayList.get(position).getId())};
        dbHelper.delete("HistoryTable", selection, selectionArg);
        historyArrayList.remove(position);
        notifyItemRemoved(position);
        // Rebinds rows from the removed index to the end, so their delete handlers point at the
        // shifted positions.
        notifyItemRangeChanged(position, historyArrayList.size());
    }
}
