/*
 * First intro slide. Like the later slides, it reads the first entry of
 * HD_SplashScreen.videodwnld_data to configure a small native ad and its two buttons, but it has
 * both Next and Skip. Next leads to HD_SlideTwoActivity and Skip jumps to HD_Start_Activity. Each
 * button has its own pair of interstitials: one loaded on demand behind a blocking dialog
 * ("oldadmob") and one preloaded in onCreate ("newadmob"). The destination is opened when the ad
 * closes or fails, or at once when no ad applies. Neither button changes shared preferences here,
 * and Skip opens HD_Start_Activity with the default transition, while Next suppresses animation.
 */
package com.obnoria.vdodwndndvpn;

import android.app.Dialog;
import android.content.Intent;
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

public class HD_SlideOneActivity extends AppCompatActivity {

    TextView skip, next;

    /**
     * On-demand interstitial for Next, created anew per tap in "oldadmob" mode.
     */
    public InterstitialAd ad_InterstitialAd;
    /**
     * Preloaded Next interstitial. It stays null unless onCreate ran online with the Next mode set
     * to "newadmob".
     */
    public InterstitialAd ad_InterstitialAd_new;
    /**
     * On-demand interstitial for Skip, created anew per tap in "oldadmob" mode.
     */
    public InterstitialAd ad_backInterstitialAd;

    /**
     * Preloaded Skip interstitial. It stays null unless onCreate ran online with the Skip mode set
     * to "newadmob".
     */
    private InterstitialAd ad_backInterstitialAd_new;

    /**
     * Non-cancellable loading dialog shared by both on-demand paths; only an ad load or failure
     * dismisses it.
     */
    private Dialog adprogress;
    HD_TemplateView template1;
    /**
     * Placeholder shown in "newsmalladmob" mode and hidden by the native-ad callback.
     */
    ImageView ad_small;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.intro_activity_slideone);

        skip = (TextView) findViewById(R.id.txt_skip);
        next = (TextView) findViewById(R.id.txt_next);

        adprogress = new Dialog(HD_SlideOneActivity.this, R.style.Custom);
        adprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adprogress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        adprogress.setCancelable(false);
        adprogress.setContentView(R.layout.ads_loadingdialog);

        template1 = findViewById(R.id.my_template);
        ad_small = findViewById(R.id.ad_small);


        // Everything ad-related is set up only when online at creation. Both preloads may run,
        // each with its own InterstitialAd and the same unit id.
        if (isConnected()) {
            // "oldsmalladmob" loads the native ad with the placeholder left as laid out,
            // "newsmalladmob" shows the placeholder first, and "off" hides the ad area. Other
            // values leave the layout untouched.
            if (HD_SplashScreen.videodwnld_data.get(0).slideonenativemode.equals("oldsmalladmob")) {
                smalladmobnative();
            } else if (HD_SplashScreen.videodwnld_data.get(0).slideonenativemode.equals("newsmalladmob")) {
                ad_small.setVisibility(View.VISIBLE);
                smalladmobnative();
            } else if (HD_SplashScreen.videodwnld_data.get(0).slideonenativemode.equals("off")) {
                findViewById(R.id.soneadlay).setVisibility(View.GONE);
            }
            if (HD_SplashScreen.videodwnld_data.get(0).slideonenxtbtnmode.equals("newadmob")) {
                admob_nextinter_new();
            }
            if (HD_SplashScreen.videodwnld_data.get(0).slideoneskipbtnmode.equals("newadmob")) {
                admob_inter_back_new();
            }
        }

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is read again at tap time; offline always means straight to
                // HD_SlideTwoActivity with no ad.
                if (isConnected()) {
                    if (HD_SplashScreen.videodwnld_data.get(0).slideonenxtbtnmode.equals("oldadmob")) {
                        // The dialog cannot be cancelled and stays until the on-demand ad loads or
                        // fails to load.
                        adprogress.show();
                        admob_inter_old();
                    } else if (HD_SplashScreen.videodwnld_data.get(0).slideonenxtbtnmode.equals("newadmob")) {
                        // Without ADMOB_FETCH_IDS the preloaded ad never got a unit id, so it
                        // cannot be shown and the slide advances directly.
                        if (HD_ConstActivity.ADMOB_FETCH_IDS) {
                            // Null when onCreate was offline; not loaded while pending or after a
                            // failure. If shown, the ad's onAdClosed performs the navigation.
                            if (ad_InterstitialAd_new != null && ad_InterstitialAd_new.isLoaded()) {
                                ad_InterstitialAd_new.show();
                            } else {

                                Intent intent = new Intent(HD_SlideOneActivity.this, HD_SlideTwoActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(intent);
                            }
                        } else {
                            Intent intent = new Intent(HD_SlideOneActivity.this, HD_SlideTwoActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                        }
                    } else if (HD_SplashScreen.videodwnld_data.get(0).slideonenxtbtnmode.equals("off")) {
                        Intent intent = new Intent(HD_SlideOneActivity.this, HD_SlideTwoActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(HD_SlideOneActivity.this, HD_SlideTwoActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                }

            }
        });

        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the Next handler with the Skip mode and the back interstitials, but the
                // destination is HD_Start_Activity.
                if (isConnected()) {
                    if (HD_SplashScreen.videodwnld_data.get(0).slideoneskipbtnmode.equals("oldadmob")) {
                        // The dialog blocks the screen until admob_inter_back_old's listener
                        // dismisses it on load or failure.
                        adprogress.show();
                        admob_inter_back_old();
                    } else if (HD_SplashScreen.videodwnld_data.get(0).slideoneskipbtnmode.equals("newadmob")) {
                        if (HD_ConstActivity.ADMOB_FETCH_IDS) {
                            // Null when onCreate was offline or the Skip mode was not "newadmob"
                            // then. If the ad is shown, its onAdClosed opens HD_Start_Activity.
                            if (ad_backInterstitialAd_new != null && ad_backInterstitialAd_new.isLoaded()) {
                                ad_backInterstitialAd_new.show();
                            } else {
                                startActivity(new Intent(HD_SlideOneActivity.this, HD_Start_Activity.class));
                            }
                        } else {
                            startActivity(new Intent(HD_SlideOneActivity.this, HD_Start_Activity.class));
                        }
                    } else if (HD_SplashScreen.videodwnld_data.get(0).slideoneskipbtnmode.equals("off")) {
                        startActivity(new Intent(HD_SlideOneActivity.this, HD_Start_Activity.class));
                    }
                } else {
                    startActivity(new Intent(HD_SlideOneActivity.this, HD_Start_Activity.class));
                }

            }
        });
    }

    /**
     * Loads the Skip interstitial only after the tap. Its listener shows the ad on load and, on
     * close or failure, dismisses the dialog and opens HD_Start_Activity.
     */
    public void admob_inter_back_old() {
        ad_backInterstitialAd = new InterstitialAd(this);
        ad_backInterstitialAd.setAdUnitId(HD_ConstActivity.ADMOB_INTER_AD);

        AdRequest adRequest = new AdRequest.Builder().build();
        ad_backInterstitialAd.loadAd(adRequest);

        ad_backInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                // Dismissed before show() so the dialog does not stay over the ad.
                adprogress.dismiss();
                if (ad_backInterstitialAd.isLoaded()) {
                    ad_backInterstitialAd.show();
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

                // The failure callback also lands here, so this dismiss is what clears the dialog
                // when no ad loads.
                adprogress.dismiss();
                startActivity(new Intent(HD_SlideOneActivity.this, HD_Start_Activity.class));
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // A failure moves on as a close does: the dialog goes and HD_Start_Activity opens.
                onAdClosed();
            }
        });
    }

    /**
     * Same scheme as admob_inter_back_old but for Next: it uses ad_InterstitialAd and ends at
     * HD_SlideTwoActivity with animation suppressed.
     */
    public void admob_inter_old() {
        ad_InterstitialAd = new InterstitialAd(this);
        ad_InterstitialAd.setAdUnitId(HD_ConstActivity.ADMOB_INTER_AD);

        AdRequest adRequest = new AdRequest.Builder().build();
        ad_InterstitialAd.loadAd(adRequest);

        ad_InterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {

                // Dismissed before show() for the same reason as in the Skip version.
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

                // Also reached from onAdFailedToLoad with the dialog still up, so it must dismiss
                // it here.
                adprogress.dismiss();
                Intent intent = new Intent(HD_SlideOneActivity.this, HD_SlideTwoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // Moves on as the skip version does, here to HD_SlideTwoActivity.
                onAdClosed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Closes this activity and those below it in the task with the same affinity, then ends
        // the process. Back exits the app rather than returning to the splash screen.
        finishAffinity();
        System.exit(0);
    }

    /**
     * Stores the loader in the static HD_MyApplication.adLoader, overwriting any loader another
     * slide left there. Only a successful load swaps the placeholder for the template; with no
     * failure callback, a failed load leaves the layout unchanged.
     */
    public void smalladmobnative() {

        HD_MyApplication.adLoader = new AdLoader.Builder(HD_SlideOneActivity.this, HD_ConstActivity.ADMOB_NATIVE_AD)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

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
     * Preloads the Next interstitial. The object is always created, but it gets a unit id, a
     * listener and a load only when isActive_adMob and ADMOB_FETCH_IDS are both true. Otherwise
     * isLoaded() stays false and taps navigate directly.
     */
    public void admob_nextinter_new() {
        ad_InterstitialAd_new = new InterstitialAd(this);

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
                            // Both check_localad branches open HD_SlideTwoActivity without
                            // animation, so the flag does not change where the user goes.
                            if (HD_SplashScreen.videodwnld_data.get(0).check_localad) {
                                Intent intent = new Intent(HD_SlideOneActivity.this, HD_SlideTwoActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(intent);

                            } else {
                                Intent intent = new Intent(HD_SlideOneActivity.this, HD_SlideTwoActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(intent);
                            }
                        }
                    });
                    // Runs after the unit id and listener are set, so a shown ad always has its
                    // close handler.
                    requestNewInterstitial();
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Loads the Next ad with a request carrying an addTestDevice entry. It relies on
     * admob_nextinter_new having already set the unit id.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        ad_InterstitialAd_new.loadAd(adRequest);
    }


    /**
     * Skip counterpart of admob_nextinter_new. It uses a separate InterstitialAd, so the Next and
     * Skip preloads can both be loaded at once and neither consumes the other.
     */
    public void admob_inter_back_new() {
        ad_backInterstitialAd_new = new InterstitialAd(this);

        if (HD_ConstActivity.isActive_adMob) {
            try {
                if (HD_ConstActivity.ADMOB_FETCH_IDS) {
                    ad_backInterstitialAd_new.setAdUnitId(HD_ConstActivity.ADMOB_INTER_AD);
                    ad_backInterstitialAd_new.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                        }

                        @Override
                        public void onAdClosed() {
                            // Either branch opens HD_Start_Activity with the default transition;
                            // check_localad has no effect on the result.
                            if (HD_SplashScreen.videodwnld_data.get(0).check_localad) {
                                startActivity(new Intent(HD_SlideOneActivity.this, HD_Start_Activity.class));
                            } else {
                                startActivity(new Intent(HD_SlideOneActivity.this, HD_Start_Activity.class));
                            }
                        }
                    });
                    // Issued only after the unit id and close listener are in place.
                    requestNewInterstitial_back();
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Same request as requestNewInterstitial but loads into the Skip ad; its only caller is
     * admob_inter_back_new.
     */
    private void requestNewInterstitial_back() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        ad_backInterstitialAd_new.loadAd(adRequest);
    }


    /**
     * True only when an active network exists and reports both available and connected. A null
     * NetworkInfo, meaning no active network, yields false.
     */
    public boolean isConnected() {
        try {
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected();
        } catch (Exception e) {
            // Any exception is logged and the method falls through to false, which every caller
            // treats as offline navigation without ads.
            Log.e("Connectivity Exception", e.getMessage());
        }
        return false;
    }
}
