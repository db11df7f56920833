package com.obnoria.videodwnld.Fragmntzz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.obnoria.vdodwndndvpn.R;
import com.obnoria.videodwnld.Activityzz.BR_SettingActivity;
import com.obnoria.videodwnld.Apdapterzz.BR_DownloadServcAdapter;
import com.obnoria.videodwnld.Service.Downloader_service;

/**
 * Downlads fragmetn where all download progress
 * are getting updates
 * This Fragment uses a ListView to show Download list mention in {@link Downloader_service}
 */

public class BR_ProgressFragment extends Fragment {
    /**
     * Registered in onCreateView and unregistered in onDestroy, both on the host activity.
     */
    private BroadcastReceiver mNotifyDataSetchangedRciever;
    public RelativeLayout mEmptyView;
    private ListView listView;

    /**
     * This is static so other classes can reach the adapter of the current instance. It is
     * replaced on each onCreateView.
     */
    public static BR_DownloadServcAdapter downloadServcAdapter_;

    private void setActionBar() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        setHasOptionsMenu(true);

        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.show();
        actionBar.setDisplayShowHomeEnabled(false); // this line will hide logo form actionbar
        actionBar.setDisplayShowTitleEnabled(true);//  this line will Show title
        actionBar.setDisplayShowCustomEnabled(false); // don't use custom view
        actionBar.setTitle("Downloads Progress");// set title
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.br_progress_fragment_activity, container, false); // inflatings our view
        setActionBar(); // setting up our actionbar for this fragment
        mEmptyView = v.findViewById(R.id.pr_empty_view_container);  // get empty view which we will show when no download will be running
        downloadServcAdapter_ = new BR_DownloadServcAdapter(getActivity()); // creating an Adapter
        listView = v.findViewById(R.id.progress_ly_listview); // getting listView which will show Download running Tasks
        listView.setAdapter(downloadServcAdapter_); // setting Adapter
        //On every adapter changed we get update here!
        mNotifyDataSetchangedRciever = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra defaults to 0 and, like any code other than 1 or 2, is ignored.
                int code = intent.getIntExtra("CODE", 0);

                //THis is listening our downloadServcAdapter_ CODE 1 means adapter needs to
                //be updated and CODE 2 means checking whether to
                // show empty view ot not

                if (code == 1) {
                    //WE need to just notify Adapter
                    downloadServcAdapter_.notifyDataSetChanged();
                } else if (code == 2) {
                    //If any download is running we will hide empty View other wise show it
                    if (Downloader_service.total_number_of_downloads != 0) {
                        mEmptyView.setVisibility(View.GONE);
                    } else if (!mEmptyView.isShown()) {
                        mEmptyView.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        //need to register our reciver
        getActivity().registerReceiver(mNotifyDataSetchangedRciever, new IntentFilter("downloadServcAdapter_"));

        // After 500 ms the empty view is shown if no downloads are counted. A later code 2
        // broadcast can still change it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //Lat's wait 500 mills and after that we will check if there is no Pending download
                // we will show Empty veiw otherwise everything is fine as it is

                if (Downloader_service.total_number_of_downloads == 0) {// no download is running
                    mEmptyView.setVisibility(View.VISIBLE);
                }
            }
        }, 500);
        return v; // returing view
    }

    @Override
    public void onDestroy() { // on destroying our fragment simply unregister our receiver
        getActivity().unregisterReceiver(mNotifyDataSetchangedRciever);
        super.onDestroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) { // this will add menu to our activity
        inflater.inflate(R.menu.progress_fragment_new, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) { // this will on click listener for option menu
        // Only the settings item is handled; every other item falls through to super.
        if (item.getItemId() == R.id.nav_progress_settings_main) {
            startActivity(new Intent(getActivity(), BR_SettingActivity.class)); // open settings
        }
        return super.onOptionsItemSelected(item);
    }
}
