/*
 * Shows the media files saved under the DCIM folder plus the camera path as a grid, and lets the
 * user open, share or delete them. onCreateView builds the grid and starts MyTask, which scans and
 * sorts the files into the shared static list Constants.mRecentStatus on a background thread. When
 * it finishes, MyTask attaches SavedListAdapter and the click listener on the main thread. A click
 * may first show an interstitial ad, depending on network state and the mode string in
 * HD_SplashScreen.videodwnld_data; the clicked position is kept in fields so the ad callbacks can
 * open the viewer afterwards. MyActionModeListener drives multi-selection through the adapter's
 * itemChecked array, which DeleteMultiple and ShareMultiple read by position.
 */
package com.obnoria.vdodwndndvpn.Fragments;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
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

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.obnoria.vdodwndndvpn.Activities.SaveImageViewerActivity;
import com.obnoria.vdodwndndvpn.Activities.VideoViewerActivity;
import com.obnoria.vdodwndndvpn.HD_ConstActivity;
import com.obnoria.vdodwndndvpn.HD_SplashScreen;
import com.obnoria.vdodwndndvpn.Models.ImageModel;
import com.obnoria.vdodwndndvpn.Models.StatusModel;
import com.obnoria.vdodwndndvpn.R;
import com.obnoria.vdodwndndvpn.Utils.AppUtils;
import com.obnoria.vdodwndndvpn.Utils.Constants;
import com.obnoria.vdodwndndvpn.Utils.DBHelper;
import com.obnoria.vdodwndndvpn.Utils.DialogDismiss;
import com.obnoria.vdodwndndvpn.Utils.FileOperation;
import com.obnoria.vdodwndndvpn.Utils.SharedPreferences;
import com.obnoria.vdodwndndvpn.Utils.SquareFrameLayout;
import com.obnoria.vdodwndndvpn.Utils.SquareImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import static com.obnoria.vdodwndndvpn.HD_ConstActivity.ADMOB_INTER_AD;
import static com.obnoria.vdodwndndvpn.Utils.Constants.FROM_ALL_STATUS;
import static com.obnoria.vdodwndndvpn.Utils.Constants.GP;
import static com.obnoria.vdodwndndvpn.Utils.Constants.IMG_POS;
import static com.obnoria.vdodwndndvpn.Utils.Constants.IMG_PREFIX;
import static com.obnoria.vdodwndndvpn.Utils.Constants.JEPG;
import static com.obnoria.vdodwndndvpn.Utils.Constants.JPG;
import static com.obnoria.vdodwndndvpn.Utils.Constants.MP4;
import static com.obnoria.vdodwndndvpn.Utils.Constants.PNG;
import static com.obnoria.vdodwndndvpn.Utils.Constants.SELECTED;
import static com.obnoria.vdodwndndvpn.Utils.Constants.VDI_PREFIX;
import static com.obnoria.vdodwndndvpn.Utils.Constants.VIDEONAME;
import static com.obnoria.vdodwndndvpn.Utils.Constants.VIDEOPATH;
import static com.obnoria.vdodwndndvpn.Utils.Constants.camera;

/**
 * Every index used here is a position in Constants.mRecentStatus: in the adapter, in the checked
 * array, and in the delete and share tasks. Anything that reorders or rebuilds that list while a
 * selection is active therefore changes which files those indices point to.
 */
public class SavedStatusListFragment extends Fragment {

    /**
     * Snapshot counts for the select-all toggle: gridviewCount is the adapter size and
     * CheckedCount is the number of entries in mSelectedItemsIds at the moment of the tap.
     */
    int gridviewCount, CheckedCount;
    String name;


    /**
     * Non-null only while a selection action mode is active. The adapter checks it to decide
     * whether to show checkboxes, and the delete and share tasks finish it when they are done.
     */
    private ActionMode mActionMode;
    public InterstitialAd ad_InterstitialAd,ad_InterstitialAd_new;
    /**
     * Image-only copy of Constants.mRecentStatus, rebuilt by getimagelist each time an image is
     * opened. SaveImageViewerActivity receives indices into this list, not grid positions.
     */
    public ArrayList<ImageModel> mImageslist = new ArrayList<>();
    /**
     * Non-cancelable transparent loading dialog, shown while the old-mode interstitial loads and
     * dismissed by that ad's listener.
     */
    private Dialog adprogress;
    /**
     * Index of the clicked image inside mImageslist, found by matching names before the image
     * viewer is launched.
     */
    int pos;


    /**
     * The click listener stores clickedView and clickedPosition before any ad is shown, so ad
     * callbacks that fire later still know which grid item to open. currentView and
     * currentposition are copied from them at the moment the item actually opens.
     */
    View clickedView;
    View currentView;
    int clickedPosition;
    Button whtsappbtn;

    /**
     * Static, so it is shared by every instance of this fragment; it is set to true whenever this
     * fragment launches an activity through startActivity.
     */
    private static boolean RESUME_FROM_ACTIVITY;
    SavedListAdapter adapter;
    DBHelper dbhelper;
    private GridView gridView;
    LinearLayout llnomedia;
    /**
     * Position of the most recent check-state change during a selection.
     */
    int lastPosition;
    int currentposition;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Required so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.saved_list_fragment, container, false);
        // Built once per view. Only the oldadmob click path shows it, and it is dismissed from
        // that ad's callbacks.
        adprogress = new Dialog(getActivity(), R.style.Custom);
        adprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adprogress.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        adprogress.setCancelable(false);
        adprogress.setContentView(R.layout.ads_loadingdialog);
        gridView = (GridView) rootView.findViewById(R.id.gvsavedlist);
        dbhelper = new DBHelper(getActivity());
        llnomedia = (LinearLayout) rootView.findViewById(R.id.llnomedia);
        whtsappbtn = rootView.findViewById(R.id.whtsappbtn);

        // The new-mode interstitial is preloaded here once per view creation, and only when a
        // network is available. If the view was created offline, ad_InterstitialAd_new stays null
        // and clicks open items directly.
        if (isConnected()) {
            if (HD_SplashScreen.videodwnld_data.get(0).savewpimgclickmode.equals("newadmob")){
                admob_inter_new();
            }
        }

        // Any orientation other than portrait, including an undefined one, takes the wider column
        // count.
        int rotation = getResources().getConfiguration().orientation;

        // The stored preference string picks the column pair. For example, "3 in portrait(5 in
        // landscape)" gives 3 columns in portrait and 5 otherwise. An unrecognised value falls to
        // the default of 2 and 4.
        switch (SharedPreferences.getSharedPrefData(getActivity(), "gridColumn")) {

            case "2 in portrait(4 in landscape)":
                if (rotation != Configuration.ORIENTATION_PORTRAIT) {
                    gridView.setNumColumns(4);
                } else {
                    gridView.setNumColumns(2);
                }
                break;

            case "3 in portrait(5 in landscape)":
                if (rotation != Configuration.ORIENTATION_PORTRAIT) {
                    gridView.setNumColumns(5);
                } else {
                    gridView.setNumColumns(3);
                }

                break;

            case "4 in portrait(6 in landscape)":
                if (rotation != Configuration.ORIENTATION_PORTRAIT) {
                    gridView.setNumColumns(6);
                } else {
                    gridView.setNumColumns(4);
                }

                break;

            default:
                if (rotation != Configuration.ORIENTATION_PORTRAIT) {
                    gridView.setNumColumns(4);
                } else {
                    gridView.setNumColumns(2);
                }
                break;
        }
        // Modal multi-choice lets a long press start a selection action mode. The real listener is
        // installed by MyTask only after at least one file is found.
        gridView.setChoiceMode(GridView.CHOICE_MODE_MULTIPLE_MODAL);
        gridView.setMultiChoiceModeListener(null);

        // Scanning runs off the main thread; the adapter and click handling exist only after it
        // completes.
        MyTask myTask = new MyTask();
        myTask.execute();

        whtsappbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launches the app whose package is Constants.WHATSAPP_PKG through its launch
                // intent when that app is installed; otherwise it shows a toast.
                if (appInstalledOrNot(Constants.WHATSAPP_PKG)) {
                    startActivity(getActivity().getPackageManager().
                            getLaunchIntentForPackage(Constants.WHATSAPP_PKG));

                } else {
                    Toast.makeText(getContext(), "WhatsApp Is Not Install", Toast.LENGTH_LONG).show();
                }

            }
        });

        return rootView;
    }

    /**
     * Reapplies the column count when the configuration changes on a live view, using the same
     * mapping as onCreateView. A preference value matching none of the three cases leaves the
     * current column count unchanged.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Checks the orientation of the screen
        int rotation = getResources().getConfiguration().orientation;


        switch (SharedPreferences.getSharedPrefData(getActivity(), "gridColumn")) {
            case "2 in portrait(4 in landscape)":
                if (rotation == Configuration.ORIENTATION_PORTRAIT) {
                    gridView.setNumColumns(2);
                } else {
                    gridView.setNumColumns(4);
                }
                break;

            case "3 in portrait(5 in landscape)":
                if (rotation == Configuration.ORIENTATION_PORTRAIT) {
                    gridView.setNumColumns(3);
                } else {
                    gridView.setNumColumns(5);
                }

                break;

            case "4 in portrait(6 in landscape)":
                if (rotation == Configuration.ORIENTATION_PORTRAIT) {
                    gridView.setNumColumns(4);
                } else {
                    gridView.setNumColumns(6);
                }

                break;

        }
    }


    /**
     * Every launch from this fragment passes through here, including the viewer launches made
     * after an ad closes, so RESUME_FROM_ACTIVITY is set before the new activity starts.
     */
    @Override
    public void startActivity(Intent intent) {
        RESUME_FROM_ACTIVITY = true;
        super.startActivity(intent);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first drops items already added by the activity, so only main_menu from this
        // fragment appears.
        menu.clear();
        getActivity().getMenuInflater().inflate(R.menu.main_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // Resets the adapter's selection arrays to the current list size, then makes the
            // checkboxes on the cells currently on screen visible and unchecked. It then starts an
            // action mode on the activity with a new MyActionModeListener, whose
            // onCreateActionMode resets the arrays again. Only existing child views are touched;
            // cells created later take their checkbox state from getView.
            case R.id.menu_select_all:
                if (adapter != null && adapter.getCount() > 0) {
                    adapter.resetData();
                    for (int p = 0; p < gridView.getChildCount(); p++) {
                        SquareFrameLayout androidGridViewCellLayout = (SquareFrameLayout) gridView.getChildAt(p);
                        CheckBox checkBox = (CheckBox) androidGridViewCellLayout.findViewById(R.id.grid_item_checkbox2);
                        checkBox.setVisibility(View.VISIBLE);
                        checkBox.setChecked(false);
                    }
                    getActivity().startActionMode(new MyActionModeListener());

                    break;
                }


            // Same launch-or-toast behaviour as the header button.
            case R.id.menu_whatsapp:
                if (appInstalledOrNot(Constants.WHATSAPP_PKG)) {
                    startActivity(getActivity().getPackageManager().
                            getLaunchIntentForPackage(Constants.WHATSAPP_PKG));

                } else {
                    Toast.makeText(getContext(), "WhatsApp Is Not Install", Toast.LENGTH_LONG).show();
                }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * becomes false. The GET_ACTIVITIES flag only asks for extra data and does not change the
     * outcome.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = getActivity().getPackageManager();
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    /**
     * Rebuilds the shared Constants.mRecentStatus from the files in DCIM plus the camera path. A
     * name counts as a video when it contains MP4 or GP together with VDI_PREFIX. It counts as an
     * image when it contains JPG, PNG or JEPG together with IMG_PREFIX. Other names are skipped.
     * These are substring matches, so the extension text may appear anywhere in the name. Each
     * entry records the file's last-modified time for sorting.
     */
    public void getsavedWhatsAppStatus() {
        // Cleared first, so a missing folder or a failed listing leaves the list empty rather than
        // stale.
        Constants.mRecentStatus.clear();
        File Dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + camera);
        StatusModel filelist;
        if (Dir.isDirectory()) {
            File[] list = Dir.listFiles();
            // listFiles returns null on an I/O error or when the directory cannot be read.
            if (list == null) {
                return;
            }
            for (int i = 0; i < list.length; i++) {
                String ExtName = list[i].getName();
                if ((ExtName.contains(MP4) || ExtName.contains(GP)) && (ExtName.contains(VDI_PREFIX))) {
                    filelist = new StatusModel();
                    filelist.setName(list[i].getName());
                    filelist.setPath(list[i].getPath());
                    File file = new File(list[i].getPath());
                    filelist.setMediaTakenMilli(file.lastModified());
                    filelist.setVideo(true);
                    Constants.mRecentStatus.add(filelist);
                } else if ((ExtName.contains(JPG) || ExtName.contains(PNG) || ExtName.contains(JEPG)) && ExtName.contains(IMG_PREFIX)) {
                    filelist = new StatusModel();
                    filelist.setName(list[i].getName());
                    filelist.setPath(list[i].getPath());
                    File file = new File(list[i].getPath());
                    filelist.setMediaTakenMilli(file.lastModified());
                    filelist.setVideo(false);
                    filelist.setSelected(false);
                    Constants.mRecentStatus.add(filelist);

                }
            }
        }
    }

    /**
     * Returns true only for an active network that is both available and connected.
     */
    public boolean isConnected() {
        try {
            ConnectivityManager connMgr = (ConnectivityManager) getContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeInfo = connMgr.getActiveNetworkInfo();
            return activeInfo != null && activeInfo.isAvailable() && activeInfo.isConnected();
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return false;
    }
    /**
     * Old ad mode: creates and loads a fresh interstitial on every click while adprogress is
     * showing. A successful load shows the ad. Closing the ad or failing to load it opens the
     * clicked item, so the user reaches the item in either case.
     */
    public void admob_inter_old() {
        ad_InterstitialAd = new InterstitialAd(getActivity());
        ad_InterstitialAd.setAdUnitId(ADMOB_INTER_AD);
        AdRequest adRequest = new AdRequest.Builder().build();
        ad_InterstitialAd.loadAd(adRequest);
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
                // A failed load opens the item as closing the ad does.
                onAdClosed();

            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClicked() {

            }

            @Override
            public void onAdClosed() {

                adprogress.dismiss();

                currentView = clickedView;
                currentposition = clickedPosition;
                // Videos open in VideoViewerActivity by path and name. Images open in
                // SaveImageViewerActivity by their index in the image-only list, with
                // FROM_ALL_STATUS set in both cases.
                if (Constants.mRecentStatus.get(clickedPosition).isVideo()) {
                    Intent i = new Intent(getActivity(), VideoViewerActivity.class);
                    i.putExtra(VIDEOPATH, Constants.mRecentStatus.get(clickedPosition).getPath());
                    i.putExtra(VIDEONAME, Constants.mRecentStatus.get(clickedPosition).getName());
                    i.putExtra(FROM_ALL_STATUS,true);
                    startActivity(i);

                } else {

                    // Trace: with entries [video, image a, video, image b] and clickedPosition 3,
                    // mImageslist becomes [a, b]. The name match gives pos 1, so the viewer gets 1
                    // rather than 3. The clicked entry is an image, so its name is always present
                    // in mImageslist.
                    getimagelist();
                    name = Constants.mRecentStatus.get(clickedPosition).getName();


                    for (int i = 0; i < mImageslist.size(); i++) {

                        if (mImageslist.get(i).getName().equals(name)) {
                            pos = i;
                        }

                    }



                    Intent i = new Intent(getActivity(), SaveImageViewerActivity.class);
                    i.putExtra(IMG_POS, pos);
                    i.putExtra(FROM_ALL_STATUS,true);
                    startActivity(i);
                }

            }

            @Override
            public void onAdLeftApplication() {

            }
        });

    }
    /**
     * New ad mode: preloads one interstitial ahead of any click. Nothing is requested unless
     * isActive_adMob and ADMOB_FETCH_IDS are both true. Any exception during setup is swallowed
     * and leaves the ad unloaded, so clicks then open items directly.
     */
    public void admob_inter_new(){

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

                            // Closing the preloaded ad opens the item that the click listener
                            // saved in clickedPosition, with the same video or image routing as
                            // the other paths.
                            if (HD_SplashScreen.videodwnld_data.get(0).check_localad) {

                                currentView = clickedView;
                                currentposition = clickedPosition;
                                if (Constants.mRecentStatus.get(clickedPosition).isVideo()) {
                                    Intent i = new Intent(getActivity(), VideoViewerActivity.class);
                                    i.putExtra(VIDEOPATH, Constants.mRecentStatus.get(clickedPosition).getPath());
                                    i.putExtra(VIDEONAME, Constants.mRecentStatus.get(clickedPosition).getName());
                                    i.putExtra(FROM_ALL_STATUS,true);
                                    startActivity(i);

                                } else {

                                    getimagelist();
                                    name = Constants.mRecentStatus.get(clickedPosition).getName();


                                    for (int i = 0; i < mImageslist.size(); i++) {

                                        if (mImageslist.get(i).getName().equals(name)) {
                                            pos = i;
                                        }

                                    }



                                    Intent i = new Intent(getActivity(), SaveImageViewerActivity.class);
                                    i.putExtra(IMG_POS, pos);
                                    i.putExtra(FROM_ALL_STATUS,true);
                                    startActivity(i);
                                }


                            } else {

                                currentView = clickedView;
                                currentposition = clickedPosition;
                                if (Constants.mRecentStatus.get(clickedPosition).isVideo()) {
                                    Intent i = new Intent(getActivity(), VideoViewerActivity.class);
                                    i.putExtra(VIDEOPATH, Constants.mRecentStatus.get(clickedPosition).getPath());
                                    i.putExtra(VIDEONAME, Constants.mRecentStatus.get(clickedPosition).getName());
                                    i.putExtra(FROM_ALL_STATUS,true);
                                    startActivity(i);

                                } else {

                                    getimagelist();
                                    name = Constants.mRecentStatus.get(clickedPosition).getName();


                                    for (int i = 0; i < mImageslist.size(); i++) {

                                        if (mImageslist.get(i).getName().equals(name)) {
                                            pos = i;
                                        }

                                    }



                                    Intent i = new Intent(getActivity(), SaveImageViewerActivity.class);
                                    i.putExtra(IMG_POS, pos);
                                    i.putExtra(FROM_ALL_STATUS,true);
                                    startActivity(i);
                                }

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
     * Builds a request with a test-device entry and starts loading. The listener attached in
     * admob_inter_new receives the result.
     */
    private void requestNewInterstitial_new() {

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        ad_InterstitialAd_new.loadAd(adRequest);
    }

    /**
     * Copies the path, name and selection flag of every non-video entry in list order, so image i
     * here is the i-th image of Constants.mRecentStatus.
     */
    public void getimagelist() {
        mImageslist.clear();
        for (int i = 0; i < Constants.mRecentStatus.size(); i++) {

            if (Constants.mRecentStatus.get(i).isVideo() != true) {

                StatusModel filedata_temp = Constants.mRecentStatus.get(i);
                ImageModel filelistnew = new ImageModel();
                filelistnew.setPath(filedata_temp.getPath());
                filelistnew.setName(filedata_temp.getName());
                filelistnew.setSelected(filedata_temp.isSelected());
                mImageslist.add(filelistnew);

            }

        }

    }
    /**
     * Sorts newest first by last-modified time, and both branches give the same order. compare(a,
     * b) is positive when b is newer: for times 100 and 200, the 200 entry comes first, and equal
     * times compare as 0.
     */
    public void sortByTime() {
        Collections.sort(Constants.mRecentStatus, new Comparator<StatusModel>() {
            @Override
            public int compare(StatusModel listData, StatusModel t1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    return (t1.getMediaTakenMilli() > listData.getMediaTakenMilli() ? 1 : (t1.getMediaTakenMilli() == listData.getMediaTakenMilli() ? 0 : -1));
                } else {
                    return Long.valueOf(t1.getMediaTakenMilli()).compareTo(listData.getMediaTakenMilli());
                }

            }
        });
    }

    /**
     * Background loader: doInBackground fills and sorts Constants.mRecentStatus. onPostExecute
     * then runs on the main thread and either wires up the grid or shows the empty view.
     */
    private class MyTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... voids) {
            getsavedWhatsAppStatus();
            sortByTime();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // With files present, the adapter, click listener and multi-choice listener are
            // attached. The adapter reads the shared list directly instead of holding its own
            // copy.
            if (Constants.mRecentStatus.size() > 0) {
                adapter = new SavedListAdapter(getActivity());
                gridView.setAdapter(adapter);
                llnomedia.setVisibility(View.GONE);

                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                   @Override
                   public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                       // Saved before any ad is shown, so callbacks fired later open the right
                       // item.
                       clickedPosition = position;
                       clickedView = view;

                       // Routing: online with mode oldadmob loads and shows an ad first. With
                       // newadmob, the preloaded ad is shown if ADMOB_FETCH_IDS holds and the ad
                       // is ready; otherwise the item opens. With off, the item opens directly.
                       // Offline, the item always opens directly.
                       if (isConnected()) {
                           if (HD_SplashScreen.videodwnld_data.get(0).savewpimgclickmode.equals("oldadmob")){
                               adprogress.show();
                               admob_inter_old();


                           }else if (HD_SplashScreen.videodwnld_data.get(0).savewpimgclickmode.equals("newadmob")){
                               if (HD_ConstActivity.ADMOB_FETCH_IDS) {
                                   // ad_InterstitialAd_new is null when the view was created
                                   // offline; then the item opens directly.
                                   if (ad_InterstitialAd_new != null && ad_InterstitialAd_new.isLoaded()) {

                                       // The item opens later from this ad's onAdClosed in
                                       // admob_inter_new, not here.
                                       ad_InterstitialAd_new.show();

                                   } else {
                                       currentView = clickedView;
                                       currentposition = clickedPosition;
                                       if (Constants.mRecentStatus.get(clickedPosition).isVideo()) {
                                           Intent i = new Intent(getActivity(), VideoViewerActivity.class);
                                           i.putExtra(VIDEOPATH, Constants.mRecentStatus.get(clickedPosition).getPath());
                                           i.putExtra(VIDEONAME, Constants.mRecentStatus.get(clickedPosition).getName());
                                           i.putExtra(FROM_ALL_STATUS,true);
                                           startActivity(i);

                                       } else {

                                           getimagelist();
                                           name = Constants.mRecentStatus.get(clickedPosition).getName();


                                           for (int i = 0; i < mImageslist.size(); i++) {

                                               if (mImageslist.get(i).getName().equals(name)) {
                                                   pos = i;
                                               }

                                           }



                                           Intent i = new Intent(getActivity(), SaveImageViewerActivity.class);
                                           i.putExtra(IMG_POS, pos);
                                           i.putExtra(FROM_ALL_STATUS,true);
                                           startActivity(i);
                                       }
                                   }

                               }else {


                                   currentView = clickedView;
                                   currentposition = clickedPosition;
                                   if (Constants.mRecentStatus.get(clickedPosition).isVideo()) {
                                       Intent i = new Intent(getActivity(), VideoViewerActivity.class);
                                       i.putExtra(VIDEOPATH, Constants.mRecentStatus.get(clickedPosition).getPath());
                                       i.putExtra(VIDEONAME, Constants.mRecentStatus.get(clickedPosition).getName());
                                       i.putExtra(FROM_ALL_STATUS,true);
                                       startActivity(i);

                                   } else {

                                       getimagelist();
                                       name = Constants.mRecentStatus.get(clickedPosition).getName();


                                       for (int i = 0; i < mImageslist.size(); i++) {

                                           if (mImageslist.get(i).getName().equals(name)) {
                                               pos = i;
                                           }

                                       }



                                       Intent i = new Intent(getActivity(), SaveImageViewerActivity.class);
                                       i.putExtra(IMG_POS, pos);
                                       i.putExtra(FROM_ALL_STATUS,true);
                                       startActivity(i);
                                   }


                               }
                           } else if (HD_SplashScreen.videodwnld_data.get(0).savewpimgclickmode.equals("off")){
                               currentView = clickedView;
                               currentposition = clickedPosition;
                               if (Constants.mRecentStatus.get(clickedPosition).isVideo()) {
                                   Intent i = new Intent(getActivity(), VideoViewerActivity.class);
                                   i.putExtra(VIDEOPATH, Constants.mRecentStatus.get(clickedPosition).getPath());
                                   i.putExtra(VIDEONAME, Constants.mRecentStatus.get(clickedPosition).getName());
                                   i.putExtra(FROM_ALL_STATUS,true);
                                   startActivity(i);

                               } else {

                                   getimagelist();
                                   name = Constants.mRecentStatus.get(clickedPosition).getName();


                                   for (int i = 0; i < mImageslist.size(); i++) {

                                       if (mImageslist.get(i).getName().equals(name)) {
                                           pos = i;
                                       }

                                   }



                                   Intent i = new Intent(getActivity(), SaveImageViewerActivity.class);
                                   i.putExtra(IMG_POS, pos);
                                   i.putExtra(FROM_ALL_STATUS,true);
                                   startActivity(i);
                               }
                           }

                       } else {

                           currentView = clickedView;
                           currentposition = clickedPosition;
                           if (Constants.mRecentStatus.get(clickedPosition).isVideo()) {
                               Intent i = new Intent(getActivity(), VideoViewerActivity.class);
                               i.putExtra(VIDEOPATH, Constants.mRecentStatus.get(clickedPosition).getPath());
                               i.putExtra(VIDEONAME, Constants.mRecentStatus.get(clickedPosition).getName());
                               i.putExtra(FROM_ALL_STATUS,true);
                               startActivity(i);

                           } else {

                               getimagelist();
                               name = Constants.mRecentStatus.get(clickedPosition).getName();


                               for (int i = 0; i < mImageslist.size(); i++) {

                                   if (mImageslist.get(i).getName().equals(name)) {
                                       pos = i;
                                   }

                               }



                               Intent i = new Intent(getActivity(), SaveImageViewerActivity.class);
                               i.putExtra(IMG_POS, pos);
                               i.putExtra(FROM_ALL_STATUS,true);
                               startActivity(i);
                           }


                       }

                   }
               });


                gridView.setMultiChoiceModeListener(new MyActionModeListener());
            } else {
                // Leaves an empty list and shows the no-media view. The grid gets no adapter and
                // no listeners in this case.
                Constants.mRecentStatus = new ArrayList<>();
                Constants.mRecentStatus.clear();
                llnomedia.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Drives the grid's modal multi-selection. Every check change is mirrored into the adapter,
     * and menu actions start the delete and share tasks, which read adapter.itemChecked by
     * position.
     */
    public class MyActionModeListener implements AbsListView.MultiChoiceModeListener {

        private MyActionModeListener() {
        }

        @Override
        public void onItemCheckedStateChanged(ActionMode mode, final int position, long id, boolean checked) {
            // For example, three checked items show 3 followed by the SELECTED text.
            mode.setTitle(gridView.getCheckedItemCount() + SELECTED);
            adapter.toggleSelection(position, checked);
            lastPosition = position;
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // resetData must run before any check change, because toggleSelection and getView
            // index itemChecked and mSelectedItemsIds. It sizes both to the current list length.
            mActionMode = mode;
            adapter.resetData();
            mode.getMenuInflater().inflate(R.menu.menu_save_select, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {

            // Returning false reports that the menu needed no update.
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
                // Toggle: with 5 items and 2 checked, all 5 become checked; with all 5 checked,
                // all are cleared. Each setItemChecked call that changes a state comes back
                // through onItemCheckedStateChanged, which updates mSelectedItemsIds and the
                // title.
                case R.id.menu_select_all:
                    gridviewCount = adapter.getCount();
                    CheckedCount = adapter.mSelectedItemsIds.size();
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
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Clears every flag and the id map, then nulls mActionMode. The refresh requested by
            // removeSelection therefore hides all checkboxes once the grid redraws.
            for (int i = 0; i < adapter.itemChecked.length; i++) {
                adapter.itemChecked[i] = false;
            }
            adapter.removeSelection();
            mActionMode = null;
        }
    }

    /**
     * Deletes checked items: the DB record by name and the file on disk, then the list entry on
     * the main thread.
     */
    private class DeleteMultiple extends AsyncTask<Void, Void, Void> {

        Dialog dialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new Dialog(getActivity(), R.style.CustomDialog);
            dialog.setContentView(R.layout.br_custom_progress_dialog);
            dialog.setCancelable(false);
            dialog.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                // Walks the checked flags from the end. Each checked entry loses its DB record by
                // name first, and then its file.
                for (int i = adapter.itemChecked.length - 1; i >= 0; i--) {
                    if (adapter.itemChecked[i]) {
                        File file = new File(Constants.mRecentStatus.get(i).getPath());
                        // An exception anywhere stops the loop. Files not yet reached are kept.
                        dbhelper.removeSinglesavedContact(Constants.mRecentStatus.get(i).getName());
                        FileOperation.deleteFile(file);
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            DialogDismiss.dismissWithCheck(dialog);
            // Removes entries from the highest index down so lower indices stay valid. With
            // checked positions 1 and 3 in five entries, removing 3 first leaves position 1
            // pointing at the same item. This must run before mActionMode.finish, because
            // finishing clears itemChecked through onDestroyActionMode.
            for (int i = adapter.itemChecked.length - 1; i >= 0; i--) {
                if (adapter.itemChecked[i]) Constants.mRecentStatus.remove(i);
            }
            if (mActionMode != null)
                mActionMode.finish();

            // An empty list shows the no-media view; otherwise the grid is refreshed to drop the
            // removed cells.
            if (Constants.mRecentStatus.size() <= 0)
                llnomedia.setVisibility(View.VISIBLE);
            else if (adapter != null)
                adapter.notifyDataSetChanged();
            Toast.makeText(getActivity(), getResources().getString(R.string.Delete_Successful), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Adapter over Constants.mRecentStatus by position. itemChecked and mSelectedItemsIds hold the
     * selection and exist only after resetData has been called.
     */
    public class SavedListAdapter extends BaseAdapter {
        Context context;
        /**
         * Per-position checked flags, sized by resetData to the list length at that moment.
         */
        public boolean[] itemChecked;
        /**
         * Positions currently checked; its size drives the select-all toggle.
         */
        public SparseBooleanArray mSelectedItemsIds;
        DBHelper dbhelper;

        public SavedListAdapter(FragmentActivity activity) {
            context = activity;
            dbhelper = new DBHelper(activity);
        }

        @Override
        public int getCount() {
            return Constants.mRecentStatus.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position itself; the model is read from Constants.mRecentStatus wherever
            // it is needed.
            return i;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * Keeps itemChecked and the id map in step for one position, then redraws the grid.
         */
        public void toggleSelection(int position, boolean value) {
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

        public void resetData() {
            itemChecked = new boolean[Constants.mRecentStatus.size()];
            mSelectedItemsIds = new SparseBooleanArray();
        }

        /**
         * One view type per position means a recycled view is only handed back for the same
         * position. convertView therefore belongs to the item being bound.
         */
        @Override
        public int getViewTypeCount() {
            return getCount();
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ImageViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.saved_list_adapter, null);
                holder = new ImageViewHolder();
                holder.imageView = (SquareImageView) convertView.findViewById(R.id.imgView);
                holder.imgvideo = (ImageView) convertView.findViewById(R.id.imgVideo);
                holder.checkbox = (AppCompatCheckBox) convertView.findViewById(R.id.grid_item_checkbox2);
                convertView.setTag(holder);
            } else {
                holder = (ImageViewHolder) convertView.getTag();
            }
            // Checkboxes appear only while mActionMode is set, showing the stored flag for this
            // position.
            if (mActionMode != null) {
                holder.checkbox.setVisibility(View.VISIBLE);
                holder.checkbox.setChecked(itemChecked[position]);
                holder.checkbox.setTag(position);
                holder.checkbox.setOnCheckedChangeListener(null);
            } else {
                holder.checkbox.setVisibility(View.GONE);
            }

            // A checkbox tap goes through gridView.setItemChecked. In the modal choice mode, that
            // calls onItemCheckedStateChanged and, through it, toggleSelection.
            holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        itemChecked[position] = isChecked;
                        gridView.setItemChecked(position, isChecked);
                    } else {
                        itemChecked[position] = isChecked;
                        gridView.setItemChecked(position, isChecked);
                    }
                }
            });

            // Glide loads a thumbnail from the file path for images and videos alike; video
            // entries also show the overlay icon.
            Glide.with(context).load(Constants.mRecentStatus.get(position).getPath()).into(holder.imageView);

            if (Constants.mRecentStatus.get(position).isVideo())
                holder.imgvideo.setVisibility(View.VISIBLE);
            else
                holder.imgvideo.setVisibility(View.GONE);

            return convertView;
        }

        public class ImageViewHolder {
            SquareImageView imageView;
            ImageView imgvideo;
            AppCompatCheckBox checkbox;
        }
    }

    /**
     * Collects a Uri for every checked file in ascending position order, then hands the list to
     * AppUtils.shareMultipleFile.
     */
    private class ShareMultiple extends AsyncTask<Void, Void, Void> {

        Dialog dialog;
        ArrayList shareList = new ArrayList();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dialog = new Dialog(getActivity(), R.style.CustomDialog);
            dialog.setContentView(R.layout.br_custom_progress_dialog);
            dialog.setCancelable(false);
            dialog.show();
            shareList.clear();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            try {
                for (int i = 0; i < adapter.itemChecked.length; i++) {
                    if (adapter.itemChecked[i]) {

                        File file = new File(Constants.mRecentStatus.get(i).getPath());

                        try {
                            // FileProvider.getUriForFile throws IllegalArgumentException when the
                            // file lies outside the provider's configured paths. In that case a
                            // plain file Uri is added instead.
                            shareList.add(FileProvider.getUriForFile(getActivity(), "com.obnoria.vdodwndndvpn.provider", file));
                        } catch (Exception e) {
                            e.printStackTrace();
                            shareList.add(Uri.fromFile(file));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            DialogDismiss.dismissWithCheck(dialog);
            // shareList is already complete before finish clears itemChecked through
            // onDestroyActionMode.
            if (mActionMode != null)
                mActionMode.finish();
            AppUtils.shareMultipleFile(getActivity(), shareList);
        }
    }

}
