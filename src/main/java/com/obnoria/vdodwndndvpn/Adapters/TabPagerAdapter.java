package com.obnoria.vdodwndndvpn.Adapters;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obnoria.vdodwndndvpn.Fragments.RecentImageStatusListFragment;
import com.obnoria.vdodwndndvpn.Fragments.RecentVideoStatusListFragment;
import com.obnoria.vdodwndndvpn.Fragments.SavedStatusListFragment;

/**
 * The status tabs of WpMainActivity in the order of the TabItems in its layout: recent images,
 * recent videos, saved. The page count is the tab count the activity passes in.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    Activity activity;
    int mNumOfTabs;

    public TabPagerAdapter(Activity activity, FragmentManager fm, int numOfTabs) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.activity = activity;
        this.mNumOfTabs = numOfTabs;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new RecentImageStatusListFragment();
            case 1:
                return new RecentVideoStatusListFragment();
            default:
                return new SavedStatusListFragment();
        }
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }
}
