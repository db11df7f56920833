package com.obnoria.videodwnld.Fragmntzz;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

import com.obnoria.vdodwndndvpn.R;

public class BR_SettingsFragment extends PreferenceFragmentCompat
        implements SharedPreferences.OnSharedPreferenceChangeListener {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) { // def method of
        // preferensefragmentcompat from androidx library
        addPreferencesFromResource(R.xml.pref_browser); //  this line will load our xml file
        // Values are read from the screen's SharedPreferences, the same store the change listener
        // below watches.
        SharedPreferences sharedPreferences = getPreferenceScreen().getSharedPreferences();// this line of code will Take Shared preferences
        PreferenceScreen prefScreen = getPreferenceScreen();// this will get preferncescreen object
        // Only direct children of the screen are counted, so a ListPreference nested in a category
        // is not visited here.
        int count = prefScreen.getPreferenceCount();// and will get count of our preferences

        //now looping till there and putting values
        for (int i = 0; i < count; i++) {
            Preference p = prefScreen.getPreference(i);
            if (p instanceof ListPreference) { // if it is instance ListPreference then we need set its value
                // An unset key yields "", which sets no summary. For downloadLimitKey,
                // parseInt("") throws NumberFormatException.
                String value = sharedPreferences.getString(p.getKey(), "");
                setPreferenceSummary(p, value); // fiil all data here
            }
        }
        sharedPreferences.registerOnSharedPreferenceChangeListener(this); // registering onsharedpreferencechanged listener
    }

    /**
     * Fills our preference summay  i.e showing entries part
     */
    public void setPreferenceSummary(Preference preference, String value) {
        if (preference instanceof ListPreference) { // same logic as above
            ListPreference listPreference = (ListPreference) preference;
            // Besides setting the summary, this pushes HomePageKey and downloadLimitKey into
            // HomeFragment statics.
            if (listPreference.getKey().equals("HomePageKey")) { // this will check for home page key
                HomeFragment.HOME_PAGE = value; // seting our home page
            } else if (listPreference.getKey().equals("downloadLimitKey"))
                HomeFragment.DOWNLOAD_LIMIT = Integer.parseInt(value); // and setting downld limit

            // findIndexOfValue returns -1 when the value is not among the entry values, and then
            // the summary is left unchanged.
            int prefIndex = listPreference.findIndexOfValue(value);
            if (prefIndex >= 0) {
                listPreference.setSummary(listPreference.getEntries()[prefIndex]);
            }
        }
    }


    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) { // this will only listen changes and retrive its value and then send those values
        //for compution
        Preference preference = findPreference(key);
        // findPreference returns null for keys that are not on this screen, so those changes are
        // ignored.
        if (null != preference) {
            if (preference instanceof ListPreference) {
                String value = sharedPreferences.getString(preference.getKey(), "");
                if (preference.getKey().equals("HomePageKey")) {
                    HomeFragment.HOME_PAGE = value;
                } else if (preference.getKey().equals("downloadLimitKey")) {
                    HomeFragment.DOWNLOAD_LIMIT = Integer.parseInt(value);
                }
                setPreferenceSummary(preference, value);
            }
        }
    }

    @Override
    public void onDestroy() { // while destroying we will unregister our shared preference changer
        // This must unregister on the same SharedPreferences it registered on in
        // onCreatePreferences, or callbacks keep arriving after destroy.
        getPreferenceScreen().getSharedPreferences()
                .unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }
}
