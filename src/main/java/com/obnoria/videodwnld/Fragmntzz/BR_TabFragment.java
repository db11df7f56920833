package com.obnoria.videodwnld.Fragmntzz;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obnoria.vdodwndndvpn.R;
import com.obnoria.videodwnld.Activityzz.BR_MainActivity;
import com.obnoria.videodwnld.Apdapterzz.BR_ChooseTabAdapter;

/**
 * Tab chooser opened from HomeFragment's "switch tab" item. It lists the open tabs of
 * BR_MainActivity.webViewArrayList and, on the adapter's "tabChoosed" broadcast, goes back to
 * HomeFragment: Key 1 shows the chosen tab (ACTIVE_WEB_VIEW_NUMBER is already set), Key 2 means
 * the last tab was closed and HomeFragment opens a fresh one for the empty list.
 */
public class BR_TabFragment extends Fragment {

    private BroadcastReceiver mTabChoosedReceiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.br_fragment_tabs, container, false);
        setActionBar();

        RecyclerView recyclerView = view.findViewById(R.id.rv_tabs_chooser);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new BR_ChooseTabAdapter(BR_MainActivity.webViewArrayList));

        mTabChoosedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int key = intent.getIntExtra("Key", 0);
                if (key == 1 || key == 2) {
                    getActivity().getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fragment_container, new HomeFragment()).commit();
                }
            }
        };
        getActivity().registerReceiver(mTabChoosedReceiver, new IntentFilter("tabChoosed"));
        return view;
    }

    private void setActionBar() {
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        actionBar.show();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayShowCustomEnabled(false);
        actionBar.setTitle("Tabs");
    }

    @Override
    public void onDestroy() {
        getActivity().unregisterReceiver(mTabChoosedReceiver);
        super.onDestroy();
    }
}
