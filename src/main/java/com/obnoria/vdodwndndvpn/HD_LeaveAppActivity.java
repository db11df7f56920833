package com.obnoria.vdodwndndvpn;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened by HD_ExitActivity after the "yes" ad. It closes the app the same way the exit screen
 * does without an ad: ACTION_CLOSE for the splash, then finishAffinity() for this task.
 */
public class HD_LeaveAppActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sendBroadcast(new Intent(HD_ExitActivity.ACTION_CLOSE));
        finishAffinity();
    }
}
