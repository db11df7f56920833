/*
 * Shows the settings layout under an action bar titled Settings with an up arrow, and ties
 * HD_gameInterAD to its lifecycle: canShow is set in onCreate, start is called in onResume and
 * stop in onPause.
 */
package com.obnoria.videodwnld.Activityzz;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.obnoria.vdodwndndvpn.HD_gameInterAD;
import com.obnoria.vdodwndndvpn.R;

public class BR_SettingActivity extends AppCompatActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_settings);
        HD_gameInterAD.canShow = true;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Settings");
    }

    @Override
    protected void onPause() {
        HD_gameInterAD.stop();
        super.onPause();
    }

    @Override
    protected void onResume() {
        HD_gameInterAD.start(BR_SettingActivity.this);
        super.onResume();
    }
}
