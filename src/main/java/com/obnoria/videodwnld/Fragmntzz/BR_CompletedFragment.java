/*
 * Lists downloaded video files from a folder under the public Downloads directory and lets the
 * user search and delete them. onCreateView builds the list and adapter; if both storage
 * permissions are held, fetchDownlaodedData fills mCompletedDownlaodsDataArrayList through
 * createNewCompletedDownloadDataFromFile, otherwise the load waits for the permission result.
 * Search text filters the full list into filteredArrayList, which is handed to the adapter. A long
 * press or the delete menu item starts an action mode whose selection lives in the static
 * selectedItemArrayList and totalSelectedCount, and onDestroyActionMode resets both.
 */
package com.obnoria.videodwnld.Fragmntzz;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnoria.vdodwndndvpn.R;
import com.obnoria.videodwnld.Apdapterzz.BR_CompletedDownloadAdapter;
import com.obnoria.videodwnld.Model.BR_CompletedDownlaodsData;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;

public class BR_CompletedFragment extends Fragment implements ActionMode.Callback, View.OnLongClickListener {

    /**
     * Request code passed with the storage permission request and matched in
     * onRequestPermissionsResult.
     */
    private final int WRITE_FILE_CODE = 1001;

    public BR_CompletedDownloadAdapter completedDownloadAdapter;
    public ArrayList<BR_CompletedDownlaodsData> mCompletedDownlaodsDataArrayList;
    /**
     * Holds the latest search result, so the delete handler can also remove deleted entries from
     * what the search is showing.
     */
    ArrayList<BR_CompletedDownlaodsData> filteredArrayList;
    Context context;

    private RelativeLayout mEmptyViewContainer;//Helps to set empty view
    public SearchView searchView;

    /**
     * These are static, so the selection state belongs to the class rather than to one fragment
     * instance; onDestroyActionMode clears it each time the action mode ends.
     */
    public static ArrayList<BR_CompletedDownlaodsData> selectedItemArrayList = new ArrayList<>();
    public static int totalSelectedCount = 0;
    public static boolean isInActionMode = false;

    private ActionMode mActionMode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Runs before inflation so setHasOptionsMenu is set and the action bar title is in place
        // when the view appears.
        setActionBar();
        View view = inflater.inflate(R.layout.br_fragment_completed, container, false);
        // The list and adapter must exist before any fetch, because fetchDownlaodedData clears and
        // refills this same list object that the adapter was given.
        mCompletedDownlaodsDataArrayList = new ArrayList<>();
        completedDownloadAdapter = new BR_CompletedDownloadAdapter(mCompletedDownlaodsDataArrayList, this);
        mEmptyViewContainer = view.findViewById(R.id.completed_download_empty_view_container);

        context = getActivity();

        RecyclerView rv_completed = view.findViewById(R.id.rv_downlaods_completed);
        rv_completed.setLayoutManager(new LinearLayoutManager(context));
        rv_completed.setAdapter(completedDownloadAdapter);

        //Load from file
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            //Permittion Granted fetch Data
            fetchDownlaodedData();
            if (mCompletedDownlaodsDataArrayList.isEmpty()) {
                mEmptyViewContainer.setVisibility(View.VISIBLE);
            }
        } else {
            //Permittion not granted
            //Request for permittion
            requestStorageReadPermittion();
        }

        return view;
    }

    /**
     * Only switches the empty view on; nothing in this fragment hides it again once shown.
     */
    public void showEmptyBox() {//shows the empty view if it is hidden
        if (!mEmptyViewContainer.isShown()) {
            mEmptyViewContainer.setVisibility(View.VISIBLE);
        }
    }

    private void setActionBar() {
        // Without this the framework never calls onCreateOptionsMenu, so the search and delete
        // items would not appear.
        setHasOptionsMenu(true);
        // Casts the host to AppCompatActivity, so the fragment requires such a host with a support
        // action bar set.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();

        if (!actionBar.isShowing()) {
            actionBar.show();
        }
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayShowCustomEnabled(false);
        actionBar.setTitle("Downloaded");
    }

    public void fetchDownlaodedData() {

        File downlaodDirectory = new File(Environment
                .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                , getResources().getString(R.string.download_dir_name));

        //Always clear list before inserting new downlaods data into it
        mCompletedDownlaodsDataArrayList.clear();

        if (downlaodDirectory.exists()) {
            File[] file = downlaodDirectory.listFiles();
            if (file != null) {
                if (file.length != 0) {

                    //downlaods dir available and has some contents all good
                    for (File f : file) {
                        // Files that are not playable videos come back as null and are skipped, so
                        // the list holds only videos with a readable duration.
                        BR_CompletedDownlaodsData completedDownlaodsData = createNewCompletedDownloadDataFromFile(f,getActivity());
                        if (completedDownlaodsData != null) {
                            mCompletedDownlaodsDataArrayList.add(completedDownlaodsData);
                        }

                    }
                }
            }
        }

        if (mCompletedDownlaodsDataArrayList == null || mCompletedDownlaodsDataArrayList.size() == 0) {
            mEmptyViewContainer.setVisibility(View.VISIBLE);
        }

        completedDownloadAdapter.notifyDataSetChanged();
    }

    /**
     * Static so it can build a row from any File without a fragment instance. Returns null for
     * non-video names and for any failure while reading metadata.
     */
    public static BR_CompletedDownlaodsData createNewCompletedDownloadDataFromFile(File f, Context context) {

        // The MIME type is guessed from the file name's extension only, for example "clip.mp4"
        // gives "video/mp4", which passes the "video" check.
        String mime = URLConnection.guessContentTypeFromName(f.getName());

        if (mime != null && mime.contains("video")) {


            try {
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                mediaMetadataRetriever.setDataSource(context, Uri.fromFile(f));

                String fileName = f.getName();
                long fileSize = f.length();
                String filePath = f.getAbsolutePath();
                // Duration comes back in milliseconds as a string; if it is missing,
                // Long.parseLong throws and the catch below turns that into null.
                String durationString = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                long videoDuration = Long.parseLong(durationString);

                // File size is cast from long to int here.
                return new BR_CompletedDownlaodsData(f, fileName, (int) fileSize, filePath, videoDuration);
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.complete_downloads_fragment_menu, menu);
        final MenuItem item = menu.findItem(R.id.nav_completed_search);
        searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting closes and collapses the search box; the delete item is enabled only
                // when the submitted query has text.
                if (!searchView.isIconified()) {
                    searchView.setIconified(true);
                }
                item.collapseActionView();
                if (query.isEmpty()) {
                    menu.findItem(R.id.nav_completed_delete).setEnabled(false);
                } else {
                    menu.findItem(R.id.nav_completed_delete).setEnabled(true);
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters from the full list each time rather than from the previous result, so
                // deleting characters widens the results again.
                completedDownloadAdapter
                        .setFilter(filter(mCompletedDownlaodsDataArrayList, newText)
                                , newText);
                completedDownloadAdapter.notifyDataSetChanged();

                return true;
            }
        });
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Case-insensitive substring match on the file name, for example "CLIP" matches "MyClip.mp4".
     * The result is also kept in filteredArrayList for the delete handler.
     */
    public ArrayList<BR_CompletedDownlaodsData> filter(ArrayList<BR_CompletedDownlaodsData> newFilteredArrayList, String newText) {
        String userinput = newText.toLowerCase();
        filteredArrayList = new ArrayList<>();
        String videoName;
        for (BR_CompletedDownlaodsData bp : newFilteredArrayList) {
            videoName = bp.getFileName().toLowerCase();
            if (videoName.contains(userinput)) {
                filteredArrayList.add(bp);
            }
        }
        return filteredArrayList;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.nav_completed_delete) {
            // Action mode is entered only when there is at least one file; otherwise a toast
            // explains why nothing happens.
            if (!mCompletedDownlaodsDataArrayList.isEmpty()) {
                prepareActionMode();
            } else {
                Toast.makeText(context, "No files to delete", Toast.LENGTH_SHORT).show();
            }

        }

        return super.onOptionsItemSelected(item);
    }


    private void requestStorageReadPermittion() {
        // True when the user has refused before, so a dialog explains the need first and only its
        // OK button sends the request.
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
            //Should display additional explaination
            new AlertDialog.Builder(getActivity()).setTitle("Read Permittion required")
                    .setMessage("To Load data from internal storge the read permittion should be allowed")
                    .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //requesting permission
                            requestPermissions(new String[]{
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                            }, WRITE_FILE_CODE);
                        }
                    }).setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create().show();


        } else {
            //Shouldn't display additional explanation simply ask for permittion
            requestPermissions(new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, WRITE_FILE_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == WRITE_FILE_CODE) {
            //Permittion result
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                fetchDownlaodedData();
            } else {
                //permittion Denied
                Toast.makeText(context, "Permittion denied downlaods cannot be loaded", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Ending the action mode here runs onDestroyActionMode, which resets the static selection
        // fields before the fragment goes away.
        if (isInActionMode) {
            mActionMode.finish();
        }

        super.onDestroy();
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {

        MenuInflater inflater = mode.getMenuInflater();
        inflater.inflate(R.menu.action_mode_completed_downloads, menu);

        // Returning true lets the action mode start with the inflated delete and select-all items.
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // False tells the framework the action mode menu was not changed.
        return false;
    }

    @Override
    public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_action_completed_download_delete: {

                if (!selectedItemArrayList.isEmpty()) {

                    AlertDialog.Builder deleteDialog = new AlertDialog.Builder(getActivity());
                    deleteDialog.setTitle("Delete?").setMessage("Delete File(s) permanatly??")
                            .setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    // Each selected entry is deleted from disk and then removed
                                    // from both the full list and, when a search has run, the
                                    // filtered list, so neither still shows it.
                                    for (BR_CompletedDownlaodsData completedDownlaodsData: selectedItemArrayList){
                                            completedDownlaodsData.getFile().delete();
                                            mCompletedDownlaodsDataArrayList.remove(completedDownlaodsData);

                                            if (filteredArrayList!=null){
                                                if (!filteredArrayList.isEmpty()){
                                                    filteredArrayList.remove(completedDownlaodsData);
                                                }
                                            }
                                    }

                                    completedDownloadAdapter.notifyDataSetChanged();
                                    Toast.makeText(context, "Deleted Successfully", Toast.LENGTH_SHORT).show();
                                    // Finishing the mode calls onDestroyActionMode, which clears
                                    // the selection and shows the empty view if no files remain.
                                    mode.finish();

                                }
                            }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();

                    deleteDialog.show();

                } else {
                    Toast.makeText(context, "Please Select items first to delete", Toast.LENGTH_SHORT).show();
                }
            }
            break;
            case R.id.nav_action_completed_download_select_all: {

                // Select-all toggles by comparing counts against the shown (search-filtered)
                // list. Anything short of a full selection becomes all shown selected, and a full
                // selection is cleared.
                if (selectedItemArrayList.size() != completedDownloadAdapter.completedDownlaodsDataArrayList.size()) {
                    selectedItemArrayList.clear();
                    selectedItemArrayList.addAll(completedDownloadAdapter.completedDownlaodsDataArrayList);
                    // The counter follows the list size, so with 3 rows shown and 1 selected, this
                    // pass selects all 3 and the title reads "3 Selected".
                    totalSelectedCount = selectedItemArrayList.size();
                    updateCounterUI();
                    completedDownloadAdapter.notifyDataSetChanged();
                } else {
                    selectedItemArrayList.clear();
                    totalSelectedCount = selectedItemArrayList.size();
                    updateCounterUI();
                    completedDownloadAdapter.notifyDataSetChanged();
                }
            }
            break;
        }

        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        mActionMode = null;
        isInActionMode = false;
        selectedItemArrayList.clear();
        totalSelectedCount = 0;
        completedDownloadAdapter.notifyDataSetChanged();
        if (mCompletedDownlaodsDataArrayList.isEmpty()) {
            mEmptyViewContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        prepareActionMode();
        return true;
    }

    private void prepareActionMode() {
        // This fragment is the callback, so its onCreateActionMode, onActionItemClicked and
        // onDestroyActionMode handle the mode.
        mActionMode = getActivity().startActionMode(BR_CompletedFragment.this);
        mActionMode.setTitle("0 Selected");
        // Rows are rebound so they can reflect the new selection mode; isInActionMode becomes true
        // only after the mode has been started.
        completedDownloadAdapter.notifyDataSetChanged();
        isInActionMode = true;
    }

    public void updateCounterUI() {
        // Null when no action mode is active, in which case the count changes but no title is
        // updated.
        if (mActionMode != null) {
            mActionMode.setTitle(totalSelectedCount + " Selected");
        }
    }

}
