/*
 * Shows the WhatsApp status videos found on external storage in a grid, and lets the user open,
 * save, share or delete them. An interstitial ad may be shown before the viewer opens. MyTask
 * scans the status folder and sorts it newest first off the main thread into the shared
 * Constants.mRecentVideoList, then installs VideoAdapter, which reads that list by position.
 * Selection state lives in the adapter's itemChecked array and mSelectedItemsIds.
 * onCreateActionMode resets them, and the share, delete and download actions read them. DBHelper
 * keeps a record for each saved status name, and those records choose between the download and
 * saved icons in each cell.
 */
package com.obnoria.vdodwndndvpn.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.obnoria.vdodwndndvpn.Activities.VideoViewerActivity;
import com.obnoria.vdodwndndvpn.HD_ConstActivity;
import com.obnoria.vdodwndndvpn.HD_SplashScreen;
import com.obnoria.vdodwndndvpn.Models.CopyFiles;
import com.obnoria.vdodwndndvpn.Models.VideoModel;
import com.obnoria.vdodwndndvpn.R;
import com.obnoria.vdodwndndvpn.Utils.AppUtils;
import com.obnoria.vdodwndndvpn.Utils.Constants;
import com.obnoria.vdodwndndvpn.Utils.DBHelper;
import com.obnoria.vdodwndndvpn.Utils.DialogDismiss;
import com.obnoria.vdodwndndvpn.Utils.FileOperation;
import com.obnoria.vdodwndndvpn.Utils.SharedPreferences;
import com.obnoria.vdodwndndvpn.Utils.SquareFrameLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class RecentVideoStatusListFragment extends Fragment {

    private GridView gridview;
    VideoAdapter adapter;
    DBHelper dbhelper;
    /**
     * Set to clickedPosition just before the viewer is launched.
     */
    int currentposition;
    private ActionMode mActionMode;
    /**
     * The tapped position and cell, kept as fields so ad callbacks that fire later can still open
     * the viewer at the item the user chose.
     */
    int clickedPosition;
    LinearLayout llnoMedia;
    Button whtsappbtn;
    View clickedView;
    View selectedView;
    /**
     * Selected count and total count, compared by the action-mode select-all item to decide
     * whether to check or clear everything.
     */
    int CheckedCount;
    int gridviewCount;
    /**
     * Last position whose checked state changed in the action mode.
     */
    int positionn;
    /**
     * The first ad is created afresh on each tap in "oldadmob" mode. The second is preloaded once
     * in onCreateView for "newadmob" mode.
     */
    public InterstitialAd ad_InterstitialAd;
    public InterstitialAd ad_InterstitialAd_new;
    /**
     * Non-cancelable loading dialog shown while an "oldadmob" interstitial loads. It is dismissed
     * when the ad loads or closes.
     */
    private Dialog adprogress;
    /**
     * Source/destination pairs built by the action-mode download item and copied by
     * DownloadVideos. It is cleared before each build.
     */
    private ArrayList<CopyFiles> copyFiles = new ArrayList<>();
    /**
     * Static, so every instance of this fragment shares it. It is set by this fragment's own
     * startActivity override.
     */
    private static boolean RESUME_FROM_ACTIVITY = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.videofregment, container, false);

        // Built once per view and reused for every "oldadmob" tap. It is transparent and untitled,
        // so only the ads_loadingdialog layout shows.
        adprogress = new Dialog(getActivity(), R.style.Custom);
        adprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adprogress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        adprogress.setCancelable(false);
        adprogress.setContentView(R.layout.ads_loadingdialog);

        gridview = rootView.findViewById(R.id.gvvideolist);
        dbhelper = new DBHelper(getActivity());
        llnoMedia = rootView.findViewById(R.id.llnomedia);
        whtsappbtn = rootView.findViewById(R.id.whtsappbtn);
        // Preloads the new-mode interstitial only when online and the first remote config entry
        // selects "newadmob", so it can be ready by the first tap.
        if (isConnected())
        {
            if ( (HD_SplashScreen.videodwnld_data.get(0).wpvideoclickmode.equals("newadmob")))
            {
                admob_inter_new();
            }
        }
        // The column count comes from the saved "gridColumn" preference and the current
        // orientation. For example, "3 in portrait(5 in landscape)" in landscape gives 5 columns.
        // Any other or unset value falls to the default of 2 in portrait and 4 in landscape.
        int orientation = getResources().getConfiguration().orientation;
        switch (SharedPreferences.getSharedPrefData(getActivity(), "gridColumn"))
        {
            case "2 in portrait(4 in landscape)":
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    gridview.setNumColumns(2);
                } else {
                    gridview.setNumColumns(4);
                }
                break;
            case "3 in portrait(5 in landscape)":
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    gridview.setNumColumns(3);
                } else {
                    gridview.setNumColumns(5);
                }
                break;
            case "4 in portrait(6 in landscape)":
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    gridview.setNumColumns(4);
                } else {
                    gridview.setNumColumns(6);
                }
                break;
            default:
                if (orientation != Configuration.ORIENTATION_PORTRAIT) {
                    gridview.setNumColumns(4);
                } else {
                    gridview.setNumColumns(2);
                }
                break;
        }
        // The listener stays null here, so long-press selection does nothing until MyTask installs
        // MyActionModeListener after videos are found.
        gridview.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE_MODAL);
        gridview.setMultiChoiceModeListener(null);
        // Scans and sorts off the main thread. adapter stays null until the task finishes with at
        // least one video.
        new MyTask().execute();
        // Opens WhatsApp through its launcher intent if the package is installed. Otherwise it
        // shows a toast.
        whtsappbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (appInstalledOrNot(Constants.WHATSAPP_PKG)) {
                    Intent LaunchIntent = getActivity().getPackageManager()
                            .getLaunchIntentForPackage(Constants.WHATSAPP_PKG);
                    startActivity(LaunchIntent);
                } else {
                    Toast.makeText(getContext(), "WhatsApp Is Not Install", Toast.LENGTH_LONG).show();
                }
            }
        });
        return rootView;
    }

    /**
     * Only launches that go through the fragment's startActivity set RESUME_FROM_ACTIVITY. The
     * viewer launches below call getActivity().startActivity and do not pass through here.
     */
    @Override
    public void startActivity(Intent intent) {
        RESUME_FROM_ACTIVITY = true;
        super.startActivity(intent);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        // Clearing first drops items others added, so only main_menu items remain.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.main_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.menu_select_all:
                // Resets the selection arrays to the current list size before the action mode
                // starts. It also shows unchecked boxes in the cells currently on screen, since
                // getChildAt covers only visible children.
                if (adapter != null && adapter.getCount() > 0) {
                    adapter.resetData();
                    for (int i = 0; i < gridview.getChildCount(); i++) {
                        SquareFrameLayout squareView = (SquareFrameLayout) (gridview.getChildAt(i));
                        CheckBox checkbox = (CheckBox) squareView.findViewById(R.id.grid_item_checkbox1);
                        checkbox.setVisibility(View.VISIBLE);
                        checkbox.setChecked(false);
                    }
                    getActivity().startActionMode(new MyActionModeListener());
                    return super.onOptionsItemSelected(item);
                }
            case R.id.menu_whatsapp:
                if (appInstalledOrNot(Constants.WHATSAPP_PKG)) {
                    Intent LaunchIntent = getActivity().getPackageManager()
                            .getLaunchIntentForPackage(Constants.WHATSAPP_PKG);
                    startActivity(LaunchIntent);
                } else {
                    Toast.makeText(getContext(), "WhatsApp Is Not Install", Toast.LENGTH_LONG).show();
                }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns true when the package manager knows the package. NameNotFoundException means it is
     * not installed.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = getActivity().getPackageManager();
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Re-applies the column count after rotation. Only the three named preference values change it
     * here, and any other value keeps the current count.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int orientation = getResources().getConfiguration().orientation;
        switch (SharedPreferences.getSharedPrefData(getActivity(), "gridColumn"))
        {
            case "2 in portrait(4 in landscape)":
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    gridview.setNumColumns(2);
                } else {
                    gridview.setNumColumns(4);
                }
                break;
            case "3 in portrait(5 in landscape)":
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    gridview.setNumColumns(3);
                } else {
                    gridview.setNumColumns(5);
                }
                break;
            case "4 in portrait(6 in landscape)":
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    gridview.setNumColumns(4);
                } else {
                    gridview.setNumColumns(6);
                }
                break;
        }
    }

    /**
     * Contextual action-mode callbacks for the grid's modal multi-choice. The grid calls them as
     * items are checked and menu items are tapped.
     */
    public class MyActionModeListener implements AbsListView.MultiChoiceModeListener {
        private MyActionModeListener() {
        }

        @Override
        public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
            // Titles the mode with the grid's checked count followed by Constants.SELECTED. For
            // example, 3 checked items show "3" followed by that constant.
            mode.setTitle(gridview.getCheckedItemCount() + Constants.SELECTED);
            // Mirrors the grid's checked state into the adapter arrays, which the share, delete,
            // download and select-all code read.
            adapter.toggleSelection(position, checked);
            positionn = position;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // A non-null mActionMode makes getView show checkboxes. resetData sizes itemChecked to
            // the current list.
            mActionMode = mode;
            adapter.resetData();
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.menu_select, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode actionMode, final Menu menu) {
            // False tells the framework the menu needs no update.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menu_download:
                    // Walks the checked indices from last to first and skips videos whose names
                    // DBHelper already records as saved. Each remaining video is queued for a copy
                    // to a fresh path built from VDI_PREFIX and the original extension. For
                    // example, with 1 and 4 checked and 4 already saved, one copy is queued, for
                    // 1. If nothing is queued, no task runs and the mode stays open.
                    copyFiles.clear();
                    for (int selected = adapter.itemChecked.length - 1; selected >= 0; selected--) {
                        if (adapter.itemChecked[selected] == true) {
                            if (!dbhelper.getsavesData(Constants.mRecentVideoList.get(selected).getName())) {
                                CopyFiles video = new CopyFiles();
                                video.setSource(new File(Constants.mRecentVideoList.get(selected).getPath()));
                                video.setDestination(FileOperation.getDestinationVideoPath(getActivity(),
                                        Constants.VDI_PREFIX,
                                        FileOperation.getExtension(new File(Constants.mRecentVideoList.get(selected).getPath()).getName())));
                                copyFiles.add(video);
                            }
                        }
                    }
                    if (copyFiles.size() > 0) {
                        new DownloadVideos().execute();
                    }
                    break;
                case R.id.menu_select_all:
                    // Toggles between all and none. With 5 items and 2 selected, all 5 become
                    // checked, and a second tap with 5 selected clears them all. setItemChecked
                    // routes through onItemCheckedStateChanged, which keeps mSelectedItemsIds in
                    // step.
                    gridviewCount = adapter.getCount();
                    CheckedCount = adapter.mSelectedItemsIds.size();
                    if (!(CheckedCount >= gridviewCount))
                    {
                        for (int i = 0; i < adapter.itemChecked.length; i++) {
                            adapter.itemChecked[i] = true;
                            gridview.setItemChecked(i, true);
                        }
                    } else if (CheckedCount == gridviewCount) {
                        for (int i = 0; i < adapter.itemChecked.length; i++) {
                            adapter.itemChecked[i] = false;
                            gridview.setItemChecked(i, false);
                        }
                    }
                    break;
                case R.id.menu_delete:
                    new DeleteMultiple().execute();
                    break;
                case R.id.menu_share:
                    new ShareMultiple().execute();
                    break;
            }
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode actionMode) {
            // Clears every checked flag and the selection map. removeSelection's
            // notifyDataSetChanged redraws the cells, and with mActionMode null the checkboxes are
            // hidden.
            for (int i = 0; i < adapter.itemChecked.length; i++) {
                adapter.itemChecked[i] = false;
            }
            adapter.removeSelection();
            mActionMode = null;
        }
    }

    /**
     * Collects a Uri for each checked video off the main thread, then hands the list to
     * AppUtils.shareMultipleFile.
     */
    private class ShareMultiple extends AsyncTask<Void, Void, Void> {
        Dialog dialog;
        ArrayList shareList = new ArrayList();

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            dialog = new Dialog(getActivity(), R.style.CustomDialog);
            dialog.setContentView(R.layout.br_custom_progress_dialog);
            dialog.setCancelable(false);
            dialog.show();
            shareList.clear();
        }

        @Override
        public Void doInBackground(Void... voids) {
            for (int i = 0; i < adapter.itemChecked.length; i++) {
                try {
                    if (adapter.itemChecked[i] == true) {
                        Uri shareuri = null;
                        File file = new File(Constants.mRecentVideoList.get(i).getPath());
                        try {
                            // Uses a FileProvider content Uri with the app's authority. If
                            // getUriForFile throws, for example for a path outside the provider's
                            // configured roots, a file Uri is used instead.
                            shareuri = FileProvider.getUriForFile(getActivity(), "com.obnoria.vdodwndndvpn.provider", file);
                            shareList.add(shareuri);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            shareuri = Uri.fromFile(file);
                            shareList.add(shareuri);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    break;
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoids) {
            super.onPostExecute(aVoids);
            DialogDismiss.dismissWithCheck(dialog);
            // The list is already built, so finishing the mode, which clears itemChecked, is safe
            // at this point.
            if (mActionMode != null) {
                mActionMode.finish();
            }
            AppUtils.shareMultipleFile(getActivity(), shareList);
        }
    }

    private class DeleteMultiple extends AsyncTask<Void, Void, Void> {
        Dialog dialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            dialog = new Dialog(getActivity(), R.style.CustomDialog);
            dialog.setContentView(R.layout.br_custom_progress_dialog);
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                // The entries leave Constants.mRecentVideoList in onPostExecute, on the main thread
                // the grid reads it from.
                for (int i = adapter.itemChecked.length - 1; i >= 0; i--) {
                    if (adapter.itemChecked[i] == true) {
                        // Deletes the file and removes its DBHelper record by video name. An
                        // exception ends the loop for the remaining items.
                        FileOperation.deleteFile(new File(Constants.mRecentVideoList.get(i).getPath()));
                        dbhelper.removeSingleContact(Constants.mRecentVideoList.get(i).getName());
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoids) {
            super.onPostExecute(aVoids);
            DialogDismiss.dismissWithCheck(dialog);
            // Walks from the last index down so that removing entry i does not shift the checked
            // entries still to be visited. For example, with 0 and 2 checked, 2 is removed first
            // and index 0 still points at the same video.
            for (int i = adapter.itemChecked.length - 1; i >= 0; i--) {
                if (adapter.itemChecked[i]) Constants.mRecentVideoList.remove(i);
            }
            // Finishing must come after the removal loop, because onDestroyActionMode clears
            // itemChecked, which that loop reads.
            if (mActionMode != null) {
                mActionMode.finish();
            }
            adapter.notifyDataSetChanged();
            // An empty list shows the no-media view instead of an empty grid.
            if (Constants.mRecentVideoList.size() <= 0) {
                llnoMedia.setVisibility(View.VISIBLE);
            } else if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            Toast.makeText(getActivity(), getResources().getString(R.string.Delete_Successful), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Copies each queued pair and records the source name against the destination name in
     * DBHelper, so the grid later shows the saved icon.
     */
    private class DownloadVideos extends AsyncTask<Void, Integer, Long> {
        Dialog dialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            dialog = new Dialog(getActivity(), R.style.CustomDialog);
            dialog.setContentView(R.layout.br_custom_progress_dialog);
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        public Long doInBackground(Void... voids) {
            try {
                // The catch sits outside the loop, so an IOException stops the remaining copies.
                // Copies made before it stay recorded.
                for (int i = 0; i < copyFiles.size(); i++) {
                    FileOperation.Videocopy(copyFiles.get(i).getSource(), copyFiles.get(i).getDestination());
                    dbhelper.insertdata(copyFiles.get(i).getSource().getName(), copyFiles.get(i).getDestination().getName());
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Long aLong) {
            // There is no explicit adapter refresh here. Finishing the mode calls removeSelection,
            // whose notifyDataSetChanged redraws the cells and their saved icons.
            DialogDismiss.dismissWithCheck(dialog);
            if (mActionMode != null) {
                mActionMode.finish();
            }
        }
    }

    /**
     * Positions index straight into Constants.mRecentVideoList. getItem and getItemId both return
     * the position itself.
     */
    public class VideoAdapter extends BaseAdapter {
        /**
         * Both are indexed by list position. itemChecked holds a flag for every position, while
         * mSelectedItemsIds holds only the checked ones, so its size is the selected count. Both
         * are null until resetData runs.
         */
        public SparseBooleanArray mSelectedItemsIds;
        Context context;
        public boolean[] itemChecked;
        DBHelper dbhelper;

        public VideoAdapter(FragmentActivity activity) {
            context = activity;
            dbhelper = new DBHelper(activity);
        }

        @Override
        public int getCount() {
            return Constants.mRecentVideoList.size();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public void toggleSelection(int position, boolean value) {
            // Updates the flag, then adds or deletes the key, so the map size tracks the number of
            // checked items.
            itemChecked[position] = value;
            if (value)
                mSelectedItemsIds.put(position, value);
            else
                mSelectedItemsIds.delete(position);
            notifyDataSetChanged();
        }

        public void removeSelection() {
            mSelectedItemsIds.clear();
            notifyDataSetChanged();
        }

        /**
         * Sizes the arrays to the list as it is now. It is called when a selection starts, from
         * onCreateActionMode and the options-menu select-all.
         */
        public void resetData() {
            itemChecked = new boolean[Constants.mRecentVideoList.size()];
            mSelectedItemsIds = new SparseBooleanArray();
        }

        @Override
        public int getViewTypeCount() {
            // Each position gets its own view type, so the grid hands getView a recycled view only
            // from the same position.
            return getCount();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @NonNull
        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {
            VideoViewholder holder;
            // Inflates and caches the child views in a holder on first use. Later calls read them
            // back from the view's tag.
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.video_row, null);
                holder = new VideoViewholder();
                holder.gridvideo = view.findViewById(R.id.imgView);
                holder.llitem = view.findViewById(R.id.llsquarelayout);
                holder.icondownload = view.findViewById(R.id.imgdownload);
                holder.iconsaved = view.findViewById(R.id.imgsaved);
                holder.chkVideo = view.findViewById(R.id.grid_item_checkbox1);
                view.setTag(holder);
            } else {
                holder = (VideoViewholder) view.getTag();
            }
            // The checkbox shows only while the action mode is open, restored from itemChecked.
            if (mActionMode != null) {
                holder.chkVideo.setVisibility(View.VISIBLE);
                holder.chkVideo.setChecked(itemChecked[i]);
                holder.chkVideo.setTag(i);
                holder.chkVideo.setOnCheckedChangeListener(null);
            } else {
                holder.chkVideo.setVisibility(View.GONE);
            }
            if (mActionMode != null) {
                holder.chkVideo.setVisibility(View.VISIBLE);
                holder.chkVideo.setChecked(itemChecked[i]);
                holder.chkVideo.setTag(i);
                holder.chkVideo.setOnCheckedChangeListener(null);
            } else {
                holder.chkVideo.setVisibility(View.GONE);
            }
            // Toggling a box writes itemChecked and pushes the state into the grid. The grid then
            // calls onItemCheckedStateChanged, so the map and title stay in step.
            holder.chkVideo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        itemChecked[i] = isChecked;
                        gridview.setItemChecked(i, isChecked);
                    } else {
                        itemChecked[i] = isChecked;
                        gridview.setItemChecked(i, isChecked);
                    }
                }
            });
            holder.icondownload.setOnClickListener(new View.OnClickListener() {
                // Copies synchronously on the main thread with FileOperation.copy. On IOException
                // it returns before recording anything, so the download icon stays. On success it
                // records the name and swaps to the saved icon.
                @Override
                public void onClick(View view) {
                    File source = new File(Constants.mRecentVideoList.get(i).getPath());
                    File destination = FileOperation.getDestinationVideoPath(getActivity(), Constants.VDI_PREFIX, FileOperation.getExtension(new File(Constants.mRecentVideoList.get(i).getPath()).getName()));
                    try {
                        FileOperation.copy(source, destination);
                    } catch (IOException ex) {
                        ex.printStackTrace();
                        return;
                    }
                    dbhelper.insertdata(Constants.mRecentVideoList.get(i).getName(), destination.getName());
                    holder.icondownload.setVisibility(View.GONE);
                    holder.iconsaved.setVisibility(View.VISIBLE);
                }
            });
            Glide.with(context).load(Constants.mRecentVideoList.get(i).getPath())//used glide library to fetch video thumbnails
                    .into(holder.gridvideo);

            // The icon is chosen from whether DBHelper has a record for this video name.
            if (dbhelper.getsavesData(Constants.mRecentVideoList.get(i).getName())) {
                holder.icondownload.setVisibility(View.GONE);
                holder.iconsaved.setVisibility(View.VISIBLE);
            } else {
                holder.icondownload.setVisibility(View.VISIBLE);
                holder.iconsaved.setVisibility(View.GONE);
            }

            return view;
        }

        public class VideoViewholder {
            SquareFrameLayout llitem;
            ImageView gridvideo;
            ImageView icondownload;
            ImageView iconsaved;
            AppCompatCheckBox chkVideo;
        }
    }

    /**
     * Refills the shared list from scratch. The Android/media path is used only when the first
     * status folder does not exist at all. If neither folder exists, statusFiles stays an empty
     * array and the list stays empty.
     */
    public void getWhatsAppStatusVideos() {
        Constants.mRecentVideoList.clear();
        java.io.File statusFile = new java.io.File(Environment.getExternalStorageDirectory() + "/WhatsApp/Media/.Statuses/");
        java.io.File statusFileAndroid_11 = new java.io.File(Environment.getExternalStorageDirectory() + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/");
        java.io.File[] statusFiles = new java.io.File[0];
        if (statusFile.exists()) {
            if (statusFile.isDirectory()) {
                statusFiles = statusFile.listFiles();
            }
        } else if (statusFileAndroid_11.exists()) {
            if (statusFileAndroid_11.isDirectory()) {
                statusFiles = statusFileAndroid_11.listFiles();
            }
        }
        // listFiles can return null, for example when the folder cannot be read, so null is
        // checked before the loop.
        if (statusFiles != null && statusFiles.length >= 1) {
            for (int i = 0; i < statusFiles.length; i++) {
                // Names are matched with contains, not a suffix test. Any name containing the MP4
                // or GP constant is kept.
                if (statusFiles[i].getName().contains(Constants.MP4) || statusFiles[i].getName().contains(Constants.GP)) {
                    VideoModel model = new VideoModel();
                    model.setName(statusFiles[i].getName());
                    model.setPath(statusFiles[i].getPath());
                    java.io.File file = new java.io.File(statusFiles[i].getPath());
                    // The modification time is the sort key used by sortByTime.
                    model.setMediaTakenMilli(file.lastModified());
                    Constants.mRecentVideoList.add(model);
                }
            }
        }
    }

    /**
     * Sorts newest first by comparing d2 against d1. For example, times 100 and 300 put the 300
     * video first.
     */
    public void sortByTime() {
        Collections.sort(Constants.mRecentVideoList, new Comparator<VideoModel>() {
            public int compare(VideoModel d1, VideoModel d2) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    return Long.valueOf(d2.getMediaTakenMilli()).compareTo(d1.getMediaTakenMilli());
                } else {
                    return Long.valueOf(d2.getMediaTakenMilli()).compareTo(d1.getMediaTakenMilli());
                }
            }
        });
    }

    /**
     * Runs getWhatsAppStatusVideos then sortByTime in the background and builds the grid on the
     * main thread. The list must be complete before the adapter reads it.
     */
    private class MyTask extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... voids) {
            getWhatsAppStatusVideos();
            sortByTime();
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The adapter, the click handler and the multi-choice listener are installed only when
            // at least one video was found.
            if (Constants.mRecentVideoList.size() > 0) {
                adapter = new VideoAdapter(getActivity());
                gridview.setAdapter(adapter);
                llnoMedia.setVisibility(View.GONE);
                gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                        // Stored for the ad callbacks that may open the viewer later.
                        clickedPosition = i;
                        clickedView = view;
                        // Offline, the viewer opens directly. With "oldadmob", the loading dialog
                        // shows and a fresh ad loads, and the viewer opens when the ad closes or
                        // fails. With "newadmob", a loaded preloaded ad is shown and the viewer
                        // opens when it closes, or the viewer opens directly. "off" opens
                        // directly, and any other mode value while online opens nothing.
                        if (isConnected()){
                            if (HD_SplashScreen.videodwnld_data.get(0).wpvideoclickmode.equals("oldadmob"))
                            {
                                adprogress.show();
                                admob_inter_old();
                            }
                            else if (HD_SplashScreen.videodwnld_data.get(0).wpvideoclickmode.equals("newadmob"))
                            {
                                if (HD_ConstActivity.ADMOB_FETCH_IDS) {
                                    if (ad_InterstitialAd_new != null && ad_InterstitialAd_new.isLoaded()) {
                                        ad_InterstitialAd_new.show();
                                    } else {
                                        selectedView = clickedView;
                                        currentposition = clickedPosition;
                                        // Passes the tapped grid position and FROM_ALL_STATUS set
                                        // to false.
                                        Intent intent = new Intent(getActivity(), VideoViewerActivity.class);
                                        intent.putExtra(Constants.VIDEo_POS, clickedPosition);
                                        intent.putExtra(Constants.FROM_ALL_STATUS, false);
                                        getActivity().startActivity(intent);
                                    }
                                }
                                else
                                {
                                    selectedView = clickedView;
                                    currentposition = clickedPosition;
                                    Intent intent = new Intent(getActivity(), VideoViewerActivity.class);
                                    intent.putExtra(Constants.VIDEo_POS, clickedPosition);
                                    intent.putExtra(Constants.FROM_ALL_STATUS, false);
                                    getActivity().startActivity(intent);
                                }
                            }
                            else if (HD_SplashScreen.videodwnld_data.get(0).wpvideoclickmode.equals("off"))
                            {
                                selectedView = clickedView;
                                currentposition = clickedPosition;
                                Intent intent = new Intent(getActivity(), VideoViewerActivity.class);
                                intent.putExtra(Constants.VIDEo_POS, clickedPosition);
                                intent.putExtra(Constants.FROM_ALL_STATUS, false);
                                getActivity().startActivity(intent);
                            }
                        }
                        else
                        {
                            selectedView = clickedView;
                            currentposition = clickedPosition;
                            Intent intent = new Intent(getActivity(), VideoViewerActivity.class);
                            intent.putExtra(Constants.VIDEo_POS, clickedPosition);
                            intent.putExtra(Constants.FROM_ALL_STATUS, false);
                            getActivity().startActivity(intent);
                        }
                    }
                });
                gridview.setMultiChoiceModeListener(new MyActionModeListener());
            } else {
                // Replaces the shared list with a new empty list and shows the no-media view.
                Constants.mRecentVideoList = new ArrayList<>();
                Constants.mRecentVideoList.clear();
                llnoMedia.setVisibility(View.VISIBLE);
            }
        }
    }
    /**
     * Returns true only when an active network exists and is both available and connected. Any
     * exception, such as a null context after detach, is logged and gives false.
     */
    public boolean isConnected(){
        try {
            ConnectivityManager cm =
                    (ConnectivityManager)getContext().getSystemService(getContext().CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isAvailable() && netInfo.isConnected()) {
                return true;
            }
            else {
                return false;
            }
        }
        catch (Exception e){
            Log.e("Connectivity Exception", e.getMessage());
        }
        return false;
    }
    /**
     * Creates and loads a new interstitial for each tap. onAdLoaded dismisses the dialog and shows
     * the ad. Closing the ad, or a failed load, dismisses the dialog and opens the viewer at
     * clickedPosition.
     */
    public void admob_inter_old()
    {
        ad_InterstitialAd = new InterstitialAd(getActivity());
        ad_InterstitialAd.setAdUnitId(HD_ConstActivity.ADMOB_INTER_AD);
        AdRequest adRequest = new AdRequest.Builder().build();
        ad_InterstitialAd.loadAd(adRequest);
        ad_InterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adprogress.dismiss();
                if (ad_InterstitialAd.isLoaded() ) {
                    ad_InterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load opens the viewer as closing the ad does.
                onAdClosed();
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClosed() {
                adprogress.dismiss();
                selectedView = clickedView;
                currentposition = clickedPosition;
                Intent intent = new Intent(getActivity(), VideoViewerActivity.class);
                intent.putExtra(Constants.VIDEo_POS, clickedPosition);
                intent.putExtra(Constants.FROM_ALL_STATUS, false);
                getActivity().startActivity(intent);
            }
        });
    }
    /**
     * Creates the new-mode interstitial once per view. A unit id, listener and load request are
     * set only when isActive_adMob and ADMOB_FETCH_IDS are both true. Otherwise the ad never
     * loads, and taps open the viewer directly. Any exception during setup is swallowed.
     */
    public void admob_inter_new()
    {
        ad_InterstitialAd_new = new InterstitialAd(getActivity());
        if (HD_ConstActivity.isActive_adMob)
        {
            try {
                if (HD_ConstActivity.ADMOB_FETCH_IDS) {
                    ad_InterstitialAd_new.setAdUnitId(HD_ConstActivity.ADMOB_INTER_AD);
                    ad_InterstitialAd_new.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            // Code to be executed when an ad finishes loading.
                        }

                        @Override
                        public void onAdClosed() {
                            // Both branches open the viewer at clickedPosition, so check_localad
                            // does not change the result here.
                            if (HD_SplashScreen.videodwnld_data.get(0).check_localad)
                            {
                                selectedView = clickedView;
                                currentposition = clickedPosition;
                                Intent intent = new Intent(getActivity(), VideoViewerActivity.class);
                                intent.putExtra(Constants.VIDEo_POS, clickedPosition);
                                intent.putExtra(Constants.FROM_ALL_STATUS, false);
                                getActivity().startActivity(intent);
                            }
                            else
                            {
                                selectedView = clickedView;
                                currentposition = clickedPosition;
                                Intent intent = new Intent(getActivity(), VideoViewerActivity.class);
                                intent.putExtra(Constants.VIDEo_POS, clickedPosition);
                                intent.putExtra(Constants.FROM_ALL_STATUS, false);
                                getActivity().startActivity(intent);
                            }
                        }
                    });
                    requestNewInterstitial_new();
                }
            }
            catch (Exception e)
            {

            }
        }
    }
    /**
     * Builds a request and starts loading into ad_InterstitialAd_new. The click handler shows the
     * ad only once isLoaded reports true.
     */
    private void requestNewInterstitial_new() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        ad_InterstitialAd_new.loadAd(adRequest);
    }
}
