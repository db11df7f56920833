/*
 * Full-screen game promo. onCreate picks one of image1..image3 of the first config entry at random
 * and loads it with Picasso into ivFullImage. A tap on game_interad reads chkintergamead and opens
 * gamezop_url, qureka_url or three_url in a custom tab; any other value makes the tap do nothing.
 * A tap on tvTimer finishes the activity.
 */
package com.obnoria.vdodwndndvpn;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;

import java.util.Random;

/**
 * Game screen that HD_gameInterAD opens after interad_duration. It shows one of the config's game
 * images; a tap opens the page chosen by chkintergamead in a custom tab, tvTimer closes it.
 */
public class HD_AutoGameInter extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ads_qureka_interstitial);

        RelativeLayout game_interad = findViewById(R.id.game_interad);
        ImageView ivFullImage = findViewById(R.id.ivFullImage);
        ImageView tvTimer = findViewById(R.id.tvTimer);

        String[] img = {
                HD_SplashScreen.videodwnld_data.get(0).image1,
                HD_SplashScreen.videodwnld_data.get(0).image2,
                HD_SplashScreen.videodwnld_data.get(0).image3};
        // nextInt(3) returns 0, 1 or 2, so each of the three images is equally likely.
        Picasso.with(getApplicationContext())
                .load(img[new Random().nextInt(img.length)])
                .into(ivFullImage);

        game_interad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The config is read again at tap time rather than cached in onCreate.
                if (HD_SplashScreen.videodwnld_data.get(0).chkintergamead.equals("gamezop")) {
                    openTab(HD_SplashScreen.videodwnld_data.get(0).gamezop_url);
                } else if (HD_SplashScreen.videodwnld_data.get(0).chkintergamead.equals("qureka")) {
                    openTab(HD_SplashScreen.videodwnld_data.get(0).qureka_url);
                } else if (HD_SplashScreen.videodwnld_data.get(0).chkintergamead.equals("three")) {
                    openTab(HD_SplashScreen.videodwnld_data.get(0).three_url);
                }
            }
        });

        tvTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    // Same custom-tab VIEW intent as the start screen's openers.
    public void openTab(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        // A SESSION extra with a null binder asks a browser that supports custom tabs to open the
        // URL as a tab, without a bound session.
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        // The tab's toolbar takes the app's primary colour.
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR",
                ContextCompat.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        // The holder is given null start options, so the activity starts with default options.
        CustomTabsIntentHolder customTabsIntent = new CustomTabsIntentHolder(intent, null);
        // getIntent returns the same Intent the holder stores, so setting the URI here changes the
        // intent that is started.
        customTabsIntent.getIntent().setData(Uri.parse(url));
        ContextCompat.startActivity(this, customTabsIntent.getIntent(), customTabsIntent.getExtras());
    }
}
