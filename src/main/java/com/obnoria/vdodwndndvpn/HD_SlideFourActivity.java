/*
 * Fourth intro slide, driven by the first entry of HD_SplashScreen.videodwnld_data. If a network
 * is up when the slide is created, that entry decides whether a small native ad fills the template
 * view and whether an interstitial is preloaded for the Next button. Tapping Next rechecks
 * connectivity. It then shows an interstitial loaded on demand behind a blocking dialog, shows the
 * preloaded one, or moves on at once. Each path that leaves the slide clears the "customtipsfirst"
 * preference and opens HD_Start_Activity, either directly or from the ad's close or load-failure
 * callback.
 */
package com.obnoria.vdodwndndvpn;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

public class HD_SlideFourActivity extends AppCompatActivity {

    TextView next;
    private SharedPreferences sharedPreferences;

    /**
     * Created anew on each Next tap in "oldadmob" mode; its own listener shows it as soon as it
     * loads.
     */
    public InterstitialAd ad_InterstitialAd;
    /**
     * Preloaded in onCreate for "newadmob" mode. It stays null if onCreate ran offline or the mode
     * differed, which the click handler checks before calling show().
     */
    public InterstitialAd ad_InterstitialAd_new;

    /**
     * Title-less, non-cancellable dialog with a transparent background, shown only while an
     * on-demand interstitial is loading.
     */
    private Dialog adprogress;
    HD_TemplateView template1;

    /**
     * Placeholder made visible in "newsmalladmob" mode; the native-ad callback hides it again once
     * an ad arrives.
     */
    ImageView ad_small;

    /**
     * Taken once in onCreate and reused by every path that writes "customtipsfirst".
     */
    private SharedPreferences.Editor sharedEditor;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.intro_activity_slidefour);

        sharedPreferences = getSharedPreferences("myCustomSharedPrefs", MODE_PRIVATE);
        sharedEditor = sharedPreferences.edit();

        next = (TextView) findViewById(R.id.txt_next);

        adprogress = new Dialog(HD_SlideFourActivity.this, R.style.Custom);
        adprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adprogress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        adprogress.setCancelable(false);
        adprogress.setContentView(R.layout.ads_loadingdialog);

        template1 = findViewById(R.id.my_template);
        ad_small = findViewById(R.id.ad_small);

        // Ads are set up only if a network is available at creation. Offline, the ad layout stays
        // as inflated and nothing is preloaded, so a later Next tap on a "newadmob" slide finds
        // the preloaded ad null and navigates directly.
        if (isConnected()) {
            // "oldsmalladmob" loads the native ad with the placeholder left as laid out,
            // "newsmalladmob" shows the placeholder first, and "off" removes the whole ad area.
            // Any other value changes nothing.
            if (HD_SplashScreen.videodwnld_data.get(0).slidefournativemode.equals("oldsmalladmob")) {
                smalladmobnative();
            } else if (HD_SplashScreen.videodwnld_data.get(0).slidefournativemode.equals("newsmalladmob")) {
                ad_small.setVisibility(View.VISIBLE);
                smalladmobnative();
            } else if (HD_SplashScreen.videodwnld_data.get(0).slidefournativemode.equals("off")) {
                findViewById(R.id.fouradlay).setVisibility(View.GONE);
            }
            if (HD_SplashScreen.videodwnld_data.get(0).slidefournxtbtnmode.equals("newadmob")) {
                admob_nextinter_new();
            }
        }

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is read again at tap time, so a network lost since onCreate sends
                // the user straight on.
                if (isConnected()) {
                    if (HD_SplashScreen.videodwnld_data.get(0).slidefournxtbtnmode.equals("oldadmob")) {
                        // The dialog cannot be cancelled and stays over the screen until the
                        // on-demand ad loads or fails to load.
                        adprogress.show();
                        admob_inter_old();
                    } else if (HD_SplashScreen.videodwnld_data.get(0).slidefournxtbtnmode.equals("newadmob")) {
                        // With ADMOB_FETCH_IDS false, admob_nextinter_new never set a unit id or
                        // loaded, so there is nothing to show and the slide moves on.
                        if (HD_ConstActivity.ADMOB_FETCH_IDS) {
                            // Not loaded covers a load still pending or one that failed. Once
                            // shown, navigation is left to the ad's onAdClosed.
                            if (ad_InterstitialAd_new != null && ad_InterstitialAd_new.isLoaded()) {
                                ad_InterstitialAd_new.show();
                            } else {
                                // Same exit as every other path: clear the flag, persist it, then
                                // open HD_Start_Activity without a transition animation.
                                sharedEditor.putBoolean("customtipsfirst", false);
                                sharedEditor.commit();
                                sharedEditor.apply();
                                Intent intent = new Intent(HD_SlideFourActivity.this, HD_Start_Activity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(intent);
                            }
                        } else {
                            sharedEditor.putBoolean("customtipsfirst", false);
                            sharedEditor.commit();
                            sharedEditor.apply();
                            Intent intent = new Intent(HD_SlideFourActivity.this, HD_Start_Activity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                        }

                    }else if (HD_SplashScreen.videodwnld_data.get(0).slidefournxtbtnmode.equals("off")){

                        sharedEditor.putBoolean("customtipsfirst", false);
                        sharedEditor.commit();
                        sharedEditor.apply();
                        Intent intent = new Intent(HD_SlideFourActivity.this, HD_Start_Activity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                    }
                } else {
                    sharedEditor.putBoolean("customtipsfirst", false);
                    sharedEditor.commit();
                    sharedEditor.apply();
                    Intent intent = new Intent(HD_SlideFourActivity.this, HD_Start_Activity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                }

            }
        });
    }


    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and those below it in the task with the same
        // affinity, and System.exit then ends the process. Back therefore leaves the app instead
        // of returning to an earlier slide.
        finishAffinity();
        System.exit(0);
    }

    /**
     * Loads an interstitial only after the tap, while the caller's dialog blocks the screen. Its
     * listener then either shows the ad or, on failure, takes the same exit as a close.
     */
    public void admob_inter_old() {
        ad_InterstitialAd = new InterstitialAd(this);
        ad_InterstitialAd.setAdUnitId(HD_ConstActivity.ADMOB_INTER_AD);

        AdRequest adRequest = new AdRequest.Builder().build();
        ad_InterstitialAd.loadAd(adRequest);

        ad_InterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                // The dialog goes before show() so it does not sit over or behind the ad.
                adprogress.dismiss();
                if (ad_InterstitialAd.isLoaded()) {
                    ad_InterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {

                // Dismissing here matters too, because a failed load reaches this method while the
                // dialog is still showing.
                adprogress.dismiss();
                sharedEditor.putBoolean("customtipsfirst", false);
                sharedEditor.commit();
                sharedEditor.apply();
                Intent intent = new Intent(HD_SlideFourActivity.this, HD_Start_Activity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);

            }

            @Override
            public void onAdFailedToLoad(int i) {
                // A failure moves on as a close does: the dialog goes and HD_Start_Activity opens.
                onAdClosed();
            }
        });
    }

    /**
     * Builds a native ad loader and keeps it in the static HD_MyApplication.adLoader, replacing
     * whatever loader another screen left there. No failure callback is registered, so if nothing
     * loads the layout stays as it was.
     */
    public void smalladmobnative() {

        HD_MyApplication.adLoader = new AdLoader.Builder(HD_SlideFourActivity.this, HD_ConstActivity.ADMOB_NATIVE_AD)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                        // Placeholder and template swap only when an ad actually arrives.
                        ad_small.setVisibility(View.GONE);
                        template1.setVisibility(View.VISIBLE);

                        HD_NativeTemplateStyle styles = new HD_NativeTemplateStyle.Builder().build();
                        template1.setStyles(styles);
                        template1.setNativeAd(unifiedNativeAd);
                    }
                }).build();
        HD_MyApplication.adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Preloads the Next-button interstitial so a later tap can show it without waiting.
     */
    public void admob_nextinter_new() {
        ad_InterstitialAd_new = new InterstitialAd(this);

        // When isActive_adMob or ADMOB_FETCH_IDS is false, the object exists but has no unit id
        // and never loads. isLoaded() then stays false and the tap navigates directly.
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
                            // check_localad does not change the outcome here: both branches clear
                            // the flag and open HD_Start_Activity.
                            if (HD_SplashScreen.videodwnld_data.get(0).check_localad) {
                                sharedEditor.putBoolean("customtipsfirst", false);
                                sharedEditor.commit();
                                sharedEditor.apply();
                                Intent intent = new Intent(HD_SlideFourActivity.this, HD_Start_Activity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(intent);

                            } else {
                                sharedEditor.putBoolean("customtipsfirst", false);
                                sharedEditor.commit();
                                sharedEditor.apply();
                                Intent intent = new Intent(HD_SlideFourActivity.this, HD_Start_Activity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(intent);
                            }
                        }
                    });
                    // Called only after the unit id and listener are set, so the close callback is
                    // in place before any ad can show.
                    requestNewInterstitial();
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Starts loading into ad_InterstitialAd_new with a request carrying an addTestDevice entry;
     * its only caller is admob_nextinter_new.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        ad_InterstitialAd_new.loadAd(adRequest);
    }


    /**
     * Returns true only when there is an active network that reports both available and connected.
     * A null NetworkInfo, meaning no active network, gives false.
     */
    public boolean isConnected() {
        try {
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected();
        } catch (Exception e) {
            // Any exception is logged and falls through to false, so callers treat the device as
            // offline.
            Log.e("Connectivity Exception", e.getMessage());
        }
        return false;
    }
}
