/*
 * Lists the image files in a WhatsApp statuses folder on external storage as a grid, newest first,
 * and lets the user open one in ImageViewerActivity, save copies, share them or delete them.
 * MyTask scans and sorts the shared static Constants.mRecentImageList off the main thread, then on
 * the main thread creates the adapter, the item click listener and the multi-choice listener.
 * Selection is kept by position in the adapter's itemChecked array, which resetData must allocate
 * when action mode starts; the delete, share and download tasks read it against the same positions
 * in mRecentImageList. Depending on wpimageclickmode and connectivity, an item click may first
 * show an interstitial ad, and most paths then open the viewer at the clicked position.
 */
package com.obnoria.vdodwndndvpn.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.obnoria.vdodwndndvpn.Activities.ImageViewerActivity;
import com.obnoria.vdodwndndvpn.HD_ConstActivity;
import com.obnoria.vdodwndndvpn.HD_SplashScreen;
import com.obnoria.vdodwndndvpn.Models.CopyFiles;
import com.obnoria.vdodwndndvpn.Models.ImageModel;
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

import static android.content.res.Configuration.ORIENTATION_PORTRAIT;
import static com.obnoria.vdodwndndvpn.Utils.Constants.IMG_PREFIX;
import static com.obnoria.vdodwndndvpn.Utils.Constants.JEPG;
import static com.obnoria.vdodwndndvpn.Utils.Constants.JPG;
import static com.obnoria.vdodwndndvpn.Utils.Constants.PNG;
import static com.obnoria.vdodwndndvpn.Utils.Constants.mRecentImageList;

public class RecentImageStatusListFragment extends Fragment {
    /**
     * Stays null until MyTask finds at least one image, so code outside the adapter's own
     * callbacks has to check it first.
     */
    RecentImageAdapter adapter;
    private GridView gridView;
    /**
     * Non-null only while the contextual selection mode is active; getView shows the row
     * checkboxes only in that state.
     */
    private ActionMode mActionMode;
    /**
     * Filled by the download menu action with one source and destination pair per unsaved checked
     * image, then read by DownloadImages.
     */
    private ArrayList<CopyFiles> copyFiles = new ArrayList();
    /**
     * CheckedCount and gridviewCount hold the selected and total counts that the select-all action
     * compares to decide between checking and unchecking everything.
     */
    int lastPosition, currentposition, CheckedCount, gridviewCount;
    View lastView, clickedView;
    /**
     * Set by the item click before any ad is loaded or shown, so that ad callbacks running later
     * can open the viewer at that position.
     */
    int clickedPosition;
    Button whtsappbtn;
    /**
     * Static, so the value outlives this fragment instance; the startActivity override sets it to
     * true.
     */
    private static boolean RESUME_FROM_ACTIVITY = false;
    DBHelper dbhelper;
    LinearLayout llnomedia;

    /**
     * Non-cancelable, transparent loading dialog shown while the old-mode interstitial loads, and
     * dismissed when it loads, fails or closes.
     */
    private Dialog adprogress;
    public InterstitialAd ad_InterstitialAd;
    public InterstitialAd ad_InterstitialAd_new;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call the fragment would not get onCreateOptionsMenu or
        // onOptionsItemSelected.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.imagefregment, container, false);
        gridView = rootView.findViewById(R.id.gvimagelist);
        dbhelper = new DBHelper(getContext());
        llnomedia = rootView.findViewById(R.id.llnomedia);
        whtsappbtn = rootView.findViewById(R.id.whtsappbtn);

        adprogress = new Dialog(getActivity(), R.style.Custom);
        adprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adprogress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        adprogress.setCancelable(false);
        adprogress.setContentView(R.layout.ads_loadingdialog);


        //for admob
        if (isConnected()) {

            if (HD_SplashScreen.videodwnld_data.get(0).wpimageclickmode.equals("newadmob")) {
                admob_inter_new();
            }
        }
        // Every orientation other than portrait takes the landscape column count.
        int flip = getResources().getConfiguration().orientation; // portrait or landscape
        // Picks the column count from the saved preference string; for "4 in portrait(6 in
        // landscape)" in landscape the grid gets 6 columns. A missing or unknown value falls to
        // the default of 2 in portrait and 4 in landscape.
        switch (SharedPreferences.getSharedPrefData(getActivity(), "gridColumn")) {
            case "3 in portrait(5 in landscape)":
                if (flip != ORIENTATION_PORTRAIT) {
                    gridView.setNumColumns(5);
                } else {
                    gridView.setNumColumns(3);
                }
                break;
            case "4 in portrait(6 in landscape)":
                if (flip != ORIENTATION_PORTRAIT) {
                    gridView.setNumColumns(6);
                } else {
                    gridView.setNumColumns(4);
                }
                break;
            case "2 in portrait(4 in landscape)":
                if (flip != ORIENTATION_PORTRAIT) {
                    gridView.setNumColumns(4);
                } else {
                    gridView.setNumColumns(2);
                }
                break;
            default:
                if (flip != ORIENTATION_PORTRAIT) {
                    gridView.setNumColumns(4);
                } else {
                    gridView.setNumColumns(2);
                }
                break;

        }

        // Modal multi-choice lets a long press start a selection action mode. The listener stays
        // null here and is attached in MyTask.onPostExecute, because MyActionModeListener calls
        // into the adapter, which does not exist yet.
        gridView.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE_MODAL);
        gridView.setMultiChoiceModeListener(null);
        gridView.setTextFilterEnabled(true);
        // Runs the folder scan and sort in the background; the grid stays empty until
        // onPostExecute.
        new MyTask().execute();
        whtsappbtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Launches WhatsApp through its launch intent only if the package is installed;
                // otherwise a toast is shown.
                if (appInstalledOrNot(Constants.WHATSAPP_PKG)) {
                    startActivity(getActivity().getPackageManager().getLaunchIntentForPackage(Constants.WHATSAPP_PKG));
                } else
                    Toast.makeText(getContext(), "WhatsApp Is Not Install", Toast.LENGTH_LONG).show();

            }
        });


        return rootView;
    }

    @Override
    public void startActivity(Intent intent) {
        RESUME_FROM_ACTIVITY = true;
        super.startActivity(intent);
    }

    /**
     * Keeps the adapter's selection arrays in step with the grid's checked items and runs the
     * delete, share, download and select-all actions on the selection.
     */
    public class MyActionModeListener implements AbsListView.MultiChoiceModeListener {

        private MyActionModeListener() {
        }

        @Override
        public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
            // The title is the grid's own checked count followed by the SELECTED text.
            mode.setTitle(gridView.getCheckedItemCount() + Constants.SELECTED);
            // Mirrors the grid's change into itemChecked and mSelectedItemsIds, which the task
            // loops and select-all read.
            adapter.toggleSelection(position, checked);
            lastPosition = position;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Storing the mode makes getView show checkboxes, and resetData must run here so
            // itemChecked exists, sized to the current list, before the first toggleSelection.
            mActionMode = mode;
            adapter.resetData();
            mode.getMenuInflater().inflate(R.menu.menu_select, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // False tells the framework the menu was not changed.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menu_delete:
                    new DeleteMultiple().execute();
                    break;
                case R.id.menu_share:
                    new ShareMultiple().execute();
                    break;
                case R.id.menu_download:
                    // Walks the checked positions from the highest index down and skips any file
                    // whose name DBHelper already records as saved. Each remaining file gets a
                    // fresh destination from FileOperation, and the copy task starts only if at
                    // least one file is left.
                    copyFiles.clear();
                    for (int i = adapter.itemChecked.length - 1; i >= 0; i--) {
                        if (adapter.itemChecked[i]) {
                            if (!dbhelper.getsavesData(mRecentImageList.get(i).getName())) {
                                CopyFiles copyFile = new CopyFiles();
                                copyFile.setSource(new File(mRecentImageList.get(i).getPath()));
                                copyFile.setDestination(FileOperation.getDestinationImagePath(getActivity(), IMG_PREFIX));
                                copyFiles.add(copyFile);
                            }
                        }
                    }
                    {
                        if (copyFiles.size() > 0) {
                            new DownloadImages().execute();
                        }
                    }
                    break;
                case R.id.menu_select_all:
                    // Acts as a toggle: with 5 items and 2 checked, CheckedCount 2 is less than 5,
                    // so all 5 become checked; with all 5 checked, all are unchecked. Each
                    // setItemChecked call reaches onItemCheckedStateChanged, which updates
                    // mSelectedItemsIds.
                    gridviewCount = adapter.getCount();
                    CheckedCount = adapter.mSelectedItemsIds.size();
                    {
                        if (CheckedCount < gridviewCount) {
                            for (int i = 0; i < adapter.itemChecked.length; i++) {
                                adapter.itemChecked[i] = true;
                                gridView.setItemChecked(i, true);
                            }

                        } else if (CheckedCount == gridviewCount) {
                            for (int i = 0; i < adapter.itemChecked.length; i++) {
                                adapter.itemChecked[i] = false;
                                gridView.setItemChecked(i, false);
                            }
                        }
                    }
                    break;
            }
            // Returning false leaves the action mode open; the background tasks finish it
            // themselves when they are done.
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Clears every per-position flag and the sparse set, and drops mActionMode so that
            // rows drawn after this hide their checkboxes.
            for (int i = 0; i < adapter.itemChecked.length; i++) adapter.itemChecked[i] = false;
            adapter.removeSelection();
            mActionMode = null;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Uses the activity's inflater rather than the supplied one; the result is the same
        // main_menu in the given menu.
        getActivity().getMenuInflater().inflate(R.menu.main_menu, menu);

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // With a non-empty adapter, this resets selection, shows an unchecked box on each row
            // currently on screen, and starts an action mode driven by a new listener. With a null
            // or empty adapter the break is skipped, and the item launches WhatsApp instead.
            case R.id.menu_select_all:
                if (null != adapter && adapter.getCount() > 0) {
                    adapter.resetData();
                    for (int i = 0; i < gridView.getChildCount(); i++) {
                        SquareFrameLayout itemLayout = (SquareFrameLayout) gridView.getChildAt(i);
                        CheckBox checkBox = itemLayout.findViewById(R.id.grid_item_checkbox);
                        checkBox.setVisibility(View.VISIBLE);
                        checkBox.setChecked(false);
                    }
                    getActivity().startActionMode(new MyActionModeListener());
                    break;
                }
                if (appInstalledOrNot(Constants.WHATSAPP_PKG)) {
                    startActivity(getActivity().getPackageManager().getLaunchIntentForPackage(Constants.WHATSAPP_PKG));
                } else
                    Toast.makeText(getContext(), "WhatsApp Is Not Install", Toast.LENGTH_LONG).show();
                break;
            case R.id.menu_whatsapp:
                if (appInstalledOrNot(Constants.WHATSAPP_PKG)) {
                    startActivity(getActivity().getPackageManager().getLaunchIntentForPackage(Constants.WHATSAPP_PKG));
                } else
                    Toast.makeText(getContext(), "WhatsApp Is Not Install", Toast.LENGTH_LONG).show();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A package counts as installed when getPackageInfo returns without throwing
     * NameNotFoundException.
     */
    private boolean appInstalledOrNot(String status_pkg) {
        boolean app_installed;
        try {
            getActivity().getPackageManager().getPackageInfo(status_pkg, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Returns true only if an active network exists and is both available and connected. A null
     * NetworkInfo or any exception, such as a missing context, gives false.
     */
    public boolean isConnected() {
        boolean connected = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo nInfo = cm.getActiveNetworkInfo();
            connected = nInfo != null && nInfo.isAvailable() && nInfo.isConnected();
            return connected;
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return connected;
    }

    /**
     * Makes a new interstitial on each call and shows it as soon as it loads. Closing it opens the
     * viewer at clickedPosition, and a failed load takes the same path, so the click still ends in
     * the viewer.
     */
    public void admob_inter_old() {

        ad_InterstitialAd = new InterstitialAd(getActivity());
        ad_InterstitialAd.setAdUnitId(HD_ConstActivity.ADMOB_INTER_AD);
        ad_InterstitialAd.loadAd(new AdRequest.Builder().build());
        ad_InterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                adprogress.dismiss();
                if (ad_InterstitialAd.isLoaded()) {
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
            }

            @Override
            public void onAdClosed() {
                adprogress.dismiss();
                lastView = clickedView;
                currentposition = clickedPosition;
                Intent mediaIntent = new Intent(getActivity(), ImageViewerActivity.class);
                mediaIntent.putExtra(Constants.IMG_POS, clickedPosition);
                getActivity().startActivity(mediaIntent);
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLeftApplication() {
            }

        });

    }

    /**
     * The ad object is always created, but its unit id, listener and load happen only when both
     * isActive_adMob and ADMOB_FETCH_IDS are set. Any exception during setup is dropped without a
     * trace, and the ad then simply never reports loaded.
     */
    public void admob_inter_new() {
        ad_InterstitialAd_new = new InterstitialAd(getActivity());

        if (HD_ConstActivity.isActive_adMob) {
            try {
                if (HD_ConstActivity.ADMOB_FETCH_IDS) {
                    ad_InterstitialAd_new.setAdUnitId(HD_ConstActivity.ADMOB_INTER_AD);

                    ad_InterstitialAd_new.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {

                        }

                        @Override
                        public void onAdClosed() {
                            // Whatever the check_localad value is, closing the ad opens the viewer
                            // at the position saved by the last click.
                            if (HD_SplashScreen.videodwnld_data.get(0).check_localad) {

                                lastView = clickedView;
                                currentposition = clickedPosition;
                                Intent mediaIntent = new Intent(getActivity(), ImageViewerActivity.class);
                                mediaIntent.putExtra(Constants.IMG_POS, clickedPosition);
                                getActivity().startActivity(mediaIntent);
                            } else {

                                lastView = clickedView;
                                currentposition = clickedPosition;
                                Intent mediaIntent = new Intent(getActivity(), ImageViewerActivity.class);
                                mediaIntent.putExtra(Constants.IMG_POS, clickedPosition);
                                getActivity().startActivity(mediaIntent);
                            }
                        }
                    });
                    requestNewInterstitial_new();
                }

            } catch (Exception e) {

            }
        }
    }

    /**
     * Builds a request with a test-device entry and starts loading; the listener set in
     * admob_inter_new receives the callbacks.
     */
    private void requestNewInterstitial_new() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        ad_InterstitialAd_new.loadAd(adRequest);
    }

    /**
     * Rebuilds the shared list from scratch, so a second scan does not duplicate entries.
     */
    public void getWhatsAppStatusImages() {
        Constants.mRecentImageList.clear();

        File[] files = new File[0];

        String appFolderPath = Environment.getExternalStorageDirectory().toString() + "/WhatsApp/Media/.Statuses/";
        File targetDirectory = new File(appFolderPath);

        String otherAppFolderPath = Environment.getExternalStorageDirectory().toString() + "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses/";
        File otherTargetDirectory = new File(otherAppFolderPath);

        // The second folder is tried only when the first does not exist. If the first exists but
        // is not a directory, files stays empty and nothing is listed.
        if (targetDirectory.exists()) {
            if (targetDirectory.isDirectory()) {
                files = targetDirectory.listFiles();
            }
        } else if (otherTargetDirectory.exists()) {
            if (otherTargetDirectory.isDirectory()) {
                files = otherTargetDirectory.listFiles();
            }
        }


        // listFiles returns null on an I/O error, which this check turns into an empty result.
        if (files != null && files.length >= 1) {

            for (int i = 0; i < files.length; i++) {


                // The extension test uses contains, so a name with one of the constants anywhere
                // in it matches, not only at the end.
                if ((files[i].getName().contains(JPG)
                        || files[i].getName().contains(PNG)
                        || files[i].getName().contains(JEPG))) {
                    ImageModel imageModel = new ImageModel();

                    imageModel.setName(files[i].getName());
                    imageModel.setPath(files[i].getPath());

                    File file = new File(files[i].getPath());
                    // The last-modified time is the key sortByTime uses for newest-first order.
                    imageModel.setMediaTakenMilli(file.lastModified());
                    imageModel.setSelected(false);

                    Constants.mRecentImageList.add(imageModel);
                }
            }
        }

    }

    private void checkDataEmpty() {
        if (mRecentImageList.size() == 0){
        }
    }


    // **** DELETE MULTIPLE****
    private class DeleteMultiple extends AsyncTask<Void, Void, Void> {
        Dialog dialog;

        /**
         * Shows a non-cancelable progress dialog until onPostExecute dismisses it.
         */
        public void onPreExecute() {
            super.onPreExecute();
            dialog = new Dialog(getActivity(), R.style.CustomDialog);
            dialog.setContentView(R.layout.br_custom_progress_dialog);
            dialog.setCancelable(false);
            dialog.show();
        }

        /**
         * The whole loop sits inside one try, so an exception on one file stops the remaining
         * deletions, while the list entries are still removed afterward.
         */
        public Void doInBackground(Void... params) {
            try {
                // The entries leave mRecentImageList in onPostExecute, on the main thread the grid
                // reads it from.
                for (int j = adapter.itemChecked.length - 1; j >= 0; j--) {
                    if (adapter.itemChecked[j]) {
                        File f = new File(mRecentImageList.get(j).getPath());
                        FileOperation.deleteFile(f);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            DialogDismiss.dismissWithCheck(dialog);
            // The loop runs from the highest index down because each hit is removed from
            // mRecentImageList, and itemChecked indexes match the list's positions from before
            // the removals. With positions 1 and 3 of 5 checked, removing 3 and then 1 hits
            // the right entries. Going upward would remove 1 first, and index 3 would then name
            // the original fifth item.
            for (int j = adapter.itemChecked.length - 1; j >= 0; j--) {
                if (adapter.itemChecked[j]) mRecentImageList.remove(j);
            }
            // Finishing the mode has to come after the removal loop, because onDestroyActionMode
            // clears every itemChecked flag.
            if (mActionMode != null) {
                mActionMode.finish();
            }
            // When nothing is left, the no-media layout is shown instead of refreshing the
            // adapter.
            if (mRecentImageList.size() <= 0) {
                llnomedia.setVisibility(View.VISIBLE);
            } else {
                if (null != adapter) adapter.notifyDataSetChanged();
            }
            // The success toast is shown regardless of whether every file deletion worked.
            Toast.makeText(getActivity(), getResources().getString(R.string.Delete_Successful), Toast.LENGTH_SHORT).show();

            checkDataEmpty();
        }
    }

    //**ACTION SHARE MULTIPLE FILES**
    private class ShareMultiple extends AsyncTask<Void, Void, Void> {
        Dialog dialog;
        /**
         * Holds one content or file Uri per checked image, in grid order, for the share intent.
         */
        ArrayList shareList = new ArrayList();

        public void onPreExecute() {
            super.onPreExecute();
            dialog = new Dialog(getActivity(), R.style.CustomDialog);
            dialog.setContentView(R.layout.br_custom_progress_dialog);
            dialog.setCancelable(false);
            dialog.show();
            shareList.clear();
        }

        public Void doInBackground(Void... params) {
            try {
                // Walks upward, so the shared Uris keep the order of the grid.
                for (int j = 0; j < adapter.itemChecked.length; j++) {
                    if (adapter.itemChecked[j]) {
                        File f = new File(mRecentImageList.get(j).getPath());
                        try {
                            // The authority string has to match a FileProvider declared for the
                            // app. If getUriForFile throws, for example for a path outside the
                            // provider's configured roots, a plain file Uri is added instead.
                            shareList.add(FileProvider
                                    .getUriForFile(getActivity(),
                                            "com.obnoria.vdodwndndvpn.provider", f));
                        } catch (Exception e) {
                            e.printStackTrace();
                            shareList.add(Uri.fromFile(f));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            DialogDismiss.dismissWithCheck(dialog);
            // The selection is no longer needed here, since shareList was built in the background.
            if (mActionMode != null) {
                mActionMode.finish();
            }
            AppUtils.shareMultipleFile(getActivity(), shareList);
        }
    }

    private class DownloadImages extends AsyncTask<Void, Integer, Long> {
        Dialog dialog;

        public void onPreExecute() {
            super.onPreExecute();
            dialog = new Dialog(getActivity(), R.style.CustomDialog);
            dialog.setContentView(R.layout.br_custom_progress_dialog);
            dialog.setCancelable(false);
            dialog.show();
        }

        protected Long doInBackground(Void... voids) {
            // Each copy is followed by a database record of source name and destination name,
            // which getView and the download action use to treat that status as saved. An
            // IOException ends the loop, and copies made before it stay recorded.
            for (int i = 0; i < copyFiles.size(); i++) {
                try {
                    FileOperation.copy(copyFiles.get(i).getSource(), copyFiles.get(i).getDestination());
                    dbhelper.insertdata(copyFiles.get(i).getSource().getName(), copyFiles.get(i).getDestination().getName());

                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
            }
            return null;
        }

        protected void onPostExecute(Long aLong) {
            // Finishing the action mode clears the selection and refreshes the adapter, so rows
            // redrawn afterward show the saved icon for newly copied files.
            DialogDismiss.dismissWithCheck(dialog);
            if (mActionMode != null) {
                mActionMode.finish();
            }
        }
    }

    private class MyTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Scanning and sorting happen together before onPostExecute, so the grid is first
            // given an already sorted list.
            getWhatsAppStatusImages();
            sortByTime();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The adapter and both listeners are created only when images exist, which is why
            // adapter can stay null for an empty folder.
            if (mRecentImageList.size() > 0) {
                adapter = new RecentImageAdapter(getActivity());
                gridView.setAdapter(adapter);
                llnomedia.setVisibility(View.GONE);
                gridView.setOnItemClickListener(new OnItemClickListener() {
                    // Stores the position and view first, because the ad paths open the viewer
                    // later from callbacks.
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                        clickedPosition = position;
                        clickedView = view;


                        // Offline, the viewer opens at once. Online, "oldadmob" shows the loading
                        // dialog and loads a fresh ad, while "newadmob" shows the preloaded ad if
                        // it is ready and otherwise opens the viewer. "off" opens the viewer
                        // directly, and any other mode value does nothing.
                        if (isConnected()) {
                            if (HD_SplashScreen.videodwnld_data.get(0).wpimageclickmode.equals("oldadmob")) {
                                adprogress.show();
                                admob_inter_old();
                            } else if (HD_SplashScreen.videodwnld_data.get(0).wpimageclickmode.equals("newadmob")) {
                                if (HD_ConstActivity.ADMOB_FETCH_IDS) {
                                    if (ad_InterstitialAd_new != null && ad_InterstitialAd_new.isLoaded()) {
                                        ad_InterstitialAd_new.show();
                                    } else {
                                        lastView = clickedView;
                                        currentposition = clickedPosition;
                                        Intent mediaIntent = new Intent(getActivity(), ImageViewerActivity.class);
                                        mediaIntent.putExtra(Constants.IMG_POS, clickedPosition);
                                        getActivity().startActivity(mediaIntent);

                                    }

                                } else {

                                    lastView = clickedView;
                                    currentposition = clickedPosition;
                                    Intent mediaIntent = new Intent(getActivity(), ImageViewerActivity.class);
                                    mediaIntent.putExtra(Constants.IMG_POS, clickedPosition);
                                    getActivity().startActivity(mediaIntent);
                                }
                            } else if (HD_SplashScreen.videodwnld_data.get(0).wpimageclickmode.equals("off")) {

                                lastView = clickedView;
                                currentposition = clickedPosition;
                                Intent mediaIntent = new Intent(getActivity(), ImageViewerActivity.class);
                                mediaIntent.putExtra(Constants.IMG_POS, clickedPosition);
                                getActivity().startActivity(mediaIntent);
                            }
                        } else {
                            lastView = clickedView;
                            currentposition = clickedPosition;
                            Intent mediaIntent = new Intent(getActivity(), ImageViewerActivity.class);
                            mediaIntent.putExtra(Constants.IMG_POS, clickedPosition);
                            getActivity().startActivity(mediaIntent);
                        }


                    }
                });
                // Attached only here because its callbacks use the adapter created just above.
                gridView.setMultiChoiceModeListener(new MyActionModeListener());
            } else {
                // Puts a fresh empty list in the shared static field, and the no-media layout is
                // shown instead of the grid.
                mRecentImageList = new ArrayList<ImageModel>();
                mRecentImageList.clear();
                llnomedia.setVisibility(View.VISIBLE);
            }

        }
    }


    /**
     * Positions are indices into Constants.mRecentImageList. itemChecked and mSelectedItemsIds are
     * null until resetData runs, and rows look up each image's saved state through DBHelper.
     */
    public class RecentImageAdapter extends BaseAdapter {
        Context context;
        public boolean[] itemChecked;
        public SparseBooleanArray mSelectedItemsIds;
        DBHelper dbhelper;

        public RecentImageAdapter(FragmentActivity activity) {
            context = activity;
            dbhelper = new DBHelper(activity);
        }

        public int getCount() {
            return Constants.mRecentImageList.size();
        }

        /**
         * Returns the position itself, not the image model.
         */
        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Gives every position its own view type, together with getViewTypeCount returning the
         * item count. The grid then recycles a row view only for the same position, so the holder
         * and the listeners bound to index i stay with that image.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        /**
         * Requires resetData to have run, or itemChecked is null. Unchecking deletes the key
         * rather than storing false, so the size of mSelectedItemsIds equals the number of checked
         * items.
         */
        public void toggleSelection(int position, boolean value) {
            itemChecked[position] = value;
            if (itemChecked[position]) {
                mSelectedItemsIds.put(position, value);
            } else {
                mSelectedItemsIds.delete(position);
            }
            notifyDataSetChanged();
        }

        public void removeSelection() {
            mSelectedItemsIds.clear();
            notifyDataSetChanged();
        }

        public void resetData() {
            // Sized to the list as it is now; after items are removed, the next action mode
            // allocates a shorter array.
            itemChecked = new boolean[Constants.mRecentImageList.size()];
            mSelectedItemsIds = new SparseBooleanArray();
        }

        @Override
        public int getViewTypeCount() {
            // The grid reads this when the adapter is set, and MyTask sets it only for a non-empty
            // list, so the type count is at least 1.
            return getCount();
        }

        public View getView(final int i, View view, ViewGroup parent) {
            // A one-element array lets the anonymous listeners below reach the holder from inside
            // their callbacks.
            final ImageViewHolder[] holder = new ImageViewHolder[1];
            if (view == null) {
                holder[0] = new ImageViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.hd_image_row, null);

                holder[0].gridimage = view.findViewById(R.id.imgView);
                holder[0].chkImage = view.findViewById(R.id.grid_item_checkbox);
                holder[0].imgdownload = view.findViewById(R.id.imgdownload);
                holder[0].imgsaved = view.findViewById(R.id.imgsaved);
                view.setTag(holder[0]);
            } else {
                holder[0] = (ImageViewHolder) view.getTag();
            }


            // Checkboxes show only in selection mode, and their state comes from itemChecked for
            // this position.
            if (mActionMode != null) {
                holder[0].chkImage.setVisibility(View.VISIBLE);
                holder[0].chkImage.setChecked(itemChecked[i]);
                holder[0].chkImage.setTag(i);
                holder[0].chkImage.setOnCheckedChangeListener(null);
            } else {
                holder[0].chkImage.setVisibility(View.GONE);

            }
            // A checkbox change writes the flag and tells the grid, which in turn reports the
            // change through onItemCheckedStateChanged.
            holder[0].chkImage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
                    if (isChecked) {
                        itemChecked[i] = isChecked;
                        gridView.setItemChecked(i, isChecked);
                    } else {
                        itemChecked[i] = isChecked;
                        gridView.setItemChecked(i, isChecked);
                    }
                }
            });
            // Copies this single file on the main thread and records it in the database, then
            // swaps the download icon for the saved icon. On an IOException it returns with
            // nothing recorded and the icons unchanged.
            holder[0].imgdownload.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    File dest;
                    File source = new File(Constants.mRecentImageList.get(i).getPath());
                    dest = FileOperation.getDestinationImagePath(getActivity(), IMG_PREFIX);
                    try {
                        FileOperation.copy(source, dest);
                    } catch (IOException e) {
                        e.printStackTrace();
                        return;
                    }
                    dbhelper.insertdata(Constants.mRecentImageList.get(i).getName(), dest.getName());
                    holder[0].imgdownload.setVisibility(View.GONE);
                    holder[0].imgsaved.setVisibility(View.VISIBLE);

                }
            });
            // Glide loads the thumbnail from the file path, so no bitmap is decoded here.
            Glide.with(context).load(Constants.mRecentImageList.get(i).getPath()).into(holder[0].gridimage);
            // The saved state is looked up by file name on every bind, so copies made elsewhere
            // show up the next time the row is drawn.
            if (dbhelper.getsavesData(Constants.mRecentImageList.get(i).getName())) {
                holder[0].imgdownload.setVisibility(View.GONE);
                holder[0].imgsaved.setVisibility(View.VISIBLE);
            } else {
                holder[0].imgdownload.setVisibility(View.VISIBLE);
                holder[0].imgsaved.setVisibility(View.GONE);
            }
            return view;
        }

        public class ImageViewHolder {
            ImageView gridimage, imgdownload, imgsaved;
            AppCompatCheckBox chkImage;

        }
    }

    /**
     * Sorts the shared list in place, newest first. Both branches return the reverse of ascending
     * time order: for lhs time 100 and rhs time 200 the comparator returns 1, so the 200 entry
     * comes first.
     */
    public void sortByTime() {
        Collections.sort(mRecentImageList, new Comparator<ImageModel>() {
            @Override
            public int compare(ImageModel lhs, ImageModel rhs) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    int value = 0;
                    if (rhs.getMediaTakenMilli() > lhs.getMediaTakenMilli()) {
                        value = 1;
                    } else {
                        if (rhs.getMediaTakenMilli() == lhs.getMediaTakenMilli()) {
                            value = 0;
                        } else {
                            value = -1;
                        }
                    }
                    return value;
                } else {
                    return Long.valueOf(rhs.getMediaTakenMilli()).compareTo(Long.valueOf(lhs.getMediaTakenMilli()));
                }
            }
        });
    }
}
