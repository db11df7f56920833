/*
 * Runs the second intro slide, where a "next" button leads to HD_SlideThreeActivity and a "skip"
 * button leads to HD_Start_Activity, with ads shown along the way. onCreate reads the first entry
 * of HD_SplashScreen.videodwnld_data to choose the native ad mode and whether to preload
 * interstitials for each button. In "oldadmob" mode a click shows a blocking dialog, loads an
 * interstitial on demand and moves on once it closes or fails. In "newadmob" mode the ad preloaded
 * in onCreate is shown if ready, and its close callback does the navigation. With no network, both
 * buttons navigate straight away.
 */
package com.obnoria.vdodwndndvpn;

import android.app.Dialog;
import android.content.Context;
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

import static com.obnoria.vdodwndndvpn.HD_ConstActivity.ADMOB_FETCH_IDS;
import static com.obnoria.vdodwndndvpn.HD_ConstActivity.ADMOB_INTER_AD;
import static com.obnoria.vdodwndndvpn.HD_ConstActivity.ADMOB_NATIVE_AD;
import static com.obnoria.vdodwndndvpn.HD_ConstActivity.isActive_adMob;

public class HD_SlideTwoActivity extends AppCompatActivity {

    TextView skip,next;
    /**
     * Non-cancelable loading dialog shown while an on-demand interstitial loads; it is dismissed
     * in onAdLoaded or onAdClosed.
     */
    private Dialog adprogress;
    /**
     * Used only by the "oldadmob" paths, where each click builds a new instance.
     */
    public InterstitialAd ad_backInterstitialAd, ad_InterstitialAd;
    /**
     * Preloaded in onCreate for "newadmob" mode and stays null until then, which is why the click
     * handlers check for null before isLoaded().
     */
    public InterstitialAd ad_InterstitialAd_new;
    private InterstitialAd ad_backInterstitialAd_new;
    HD_TemplateView template1;
    /**
     * Placeholder image shown in "newsmalladmob" mode and hidden once a native ad arrives in
     * template1.
     */
    ImageView ad_small;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intro_activity_slidetwo);

        skip = findViewById(R.id.txt_skip);
        next = findViewById(R.id.txt_next);

        adprogress = new Dialog(this, R.style.Custom);
        adprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adprogress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        adprogress.setCancelable(false);
        adprogress.setContentView(R.layout.ads_loadingdialog);

        template1 = findViewById(R.id.my_template);
        ad_small=findViewById(R.id.ad_small);

        // Ad setup runs only if the device is online at creation, so going online later leaves the
        // preloaded interstitials null and the "newadmob" clicks navigate without an ad.
        if (isConnected()){
            // get(0) needs a non-empty config list. A mode string matching none of the three
            // values sends no native request and leaves the ad layout as inflated.
            if (HD_SplashScreen.videodwnld_data.get(0).slidetwonativemode.equals("oldsmalladmob")){
                smalladmobnative();
            }
            else if (HD_SplashScreen.videodwnld_data.get(0).slidetwonativemode.equals("newsmalladmob")){
                ad_small.setVisibility(View.VISIBLE);
                smalladmobnative();
            }
            else if (HD_SplashScreen.videodwnld_data.get(0).slidetwonativemode.equals("off")){
                findViewById(R.id.stwoadlay).setVisibility(View.GONE);
            }
            // Preloading here gives the ad time to load before the user taps.
            if (HD_SplashScreen.videodwnld_data.get(0).slidetwonxtbtnmode.equals("newadmob")){
                admob_nextinter_new();
            }
            if (HD_SplashScreen.videodwnld_data.get(0).slidetwoskipbtnmode.equals("newadmob")){
                admob_inter_back_new();
            }
        }

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked again at click time. When online, a mode string other
                // than "oldadmob", "newadmob" or "off" makes the button do nothing.
                if (isConnected()){
                    if (HD_SplashScreen.videodwnld_data.get(0).slidetwonxtbtnmode.equals("oldadmob")){
                        // Showing the non-cancelable dialog before the load keeps the user from
                        // tapping again while the request is in flight.
                        adprogress.show();
                        admob_inter_old();
                    }
                    else if (HD_SplashScreen.videodwnld_data.get(0).slidetwonxtbtnmode.equals("newadmob")){
                        if (ADMOB_FETCH_IDS){
                            // If the preloaded ad is still loading or failed, the click navigates
                            // directly; once shown, the ad's onAdClosed does the navigation
                            // instead.
                            if (ad_InterstitialAd_new != null && ad_InterstitialAd_new.isLoaded()) {
                                ad_InterstitialAd_new.show();
                            }
                            else {
                                Intent intent=new Intent(HD_SlideTwoActivity.this,HD_SlideThreeActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(intent);
                            }
                        }
                        else {
                            Intent intent=new Intent(HD_SlideTwoActivity.this,HD_SlideThreeActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                        }
                    }
                    else if (HD_SplashScreen.videodwnld_data.get(0).slidetwonxtbtnmode.equals("off")){
                        Intent intent=new Intent(HD_SlideTwoActivity.this,HD_SlideThreeActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                    }
                }
                else {
                    Intent intent=new Intent(HD_SlideTwoActivity.this,HD_SlideThreeActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(intent);
                }
            }
        });

        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the next button's handling, but targets HD_Start_Activity and starts it
                // without the no-animation flag.
                if (isConnected()){
                    if (HD_SplashScreen.videodwnld_data.get(0).slidetwoskipbtnmode.equals("oldadmob")){
                        adprogress.show();
                        admob_inter_back_old();
                    }
                    else if (HD_SplashScreen.videodwnld_data.get(0).slidetwoskipbtnmode.equals("newadmob")){
                        if (ADMOB_FETCH_IDS){
                            if (ad_backInterstitialAd_new != null && ad_backInterstitialAd_new.isLoaded()) {
                                ad_backInterstitialAd_new.show();
                            }
                            else {
                                startActivity(new Intent(HD_SlideTwoActivity.this, HD_Start_Activity.class));
                            }
                        }
                        else {
                            startActivity(new Intent(HD_SlideTwoActivity.this, HD_Start_Activity.class));
                        }
                    }
                    else if (HD_SplashScreen.videodwnld_data.get(0).slidetwoskipbtnmode.equals("off")){
                        startActivity(new Intent(HD_SlideTwoActivity.this, HD_Start_Activity.class));
                    }
                }
                else {
                    startActivity(new Intent(HD_SlideTwoActivity.this, HD_Start_Activity.class));
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        // finishAffinity closes every activity in this task, then System.exit ends the process, so
        // back quits the app rather than returning to slide one.
        finishAffinity();
        System.exit(0);
    }

    /**
     * Builds a fresh interstitial on each skip click. The listener shows it once loaded, and
     * navigation waits for onAdClosed, so the user goes to HD_Start_Activity after dismissing the
     * ad.
     */
    public void admob_inter_back_old() {
        ad_backInterstitialAd = new InterstitialAd(this);
        ad_backInterstitialAd.setAdUnitId(ADMOB_INTER_AD);
        ad_backInterstitialAd.loadAd(new AdRequest.Builder().build());

        ad_backInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adprogress.dismiss();
                if (ad_backInterstitialAd.isLoaded()) {
                    ad_backInterstitialAd.show();
                } else {
                    // The dialog is already dismissed here and nothing navigates, so in this case
                    // the screen stays on slide two.
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // A failed load moves on as a close does.
                onAdClosed();
            }

            @Override
            public void onAdOpened() {
            }

            // Leaving for HD_Start_Activity happens only once the ad is closed or fails to load.
            @Override
            public void onAdClosed() {
                // Dismissing here covers the failed-load path too, where onAdLoaded never ran and
                // the dialog would still be showing.
                adprogress.dismiss();
                startActivity(new Intent(HD_SlideTwoActivity.this, HD_Start_Activity.class));
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClicked() {
            }

        });


    }

    /**
     * Same flow as admob_inter_back_old, but closing or failing moves to HD_SlideThreeActivity
     * with the no-animation flag.
     */
    public void admob_inter_old() {

        ad_InterstitialAd = new InterstitialAd(this);
        ad_InterstitialAd.setAdUnitId(ADMOB_INTER_AD);
        ad_InterstitialAd.loadAd(new AdRequest.Builder().build());
        ad_InterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                adprogress.dismiss();
                if (ad_InterstitialAd.isLoaded()) {
                    ad_InterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // Routing failure through onAdClosed means a load error still dismisses the dialog
                // and advances the user.
                onAdClosed();
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
                adprogress.dismiss();
                Intent intent = new Intent(HD_SlideTwoActivity.this, HD_SlideThreeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClicked() {
            }
        });
    }

    /**
     * Stores the loader in the static HD_MyApplication.adLoader, replacing any earlier one. No
     * failure listener is set, so if no ad arrives the placeholder stays visible and template1
     * keeps the visibility it was inflated with.
     */
    public void smalladmobnative() {

        HD_MyApplication.adLoader = new AdLoader.Builder(HD_SlideTwoActivity.this, ADMOB_NATIVE_AD).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Swaps the placeholder for the template, which renders the ad with a default
                // style built fresh on each load.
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
     * Preloads the next-button interstitial. The instance is always created, but it gets a unit id
     * and a load request only when isActive_adMob and ADMOB_FETCH_IDS are both true. Otherwise
     * isLoaded() stays false and clicks navigate directly. Any exception during setup is
     * swallowed.
     */
    public void admob_nextinter_new() {

        ad_InterstitialAd_new = new InterstitialAd(HD_SlideTwoActivity.this);
        if (isActive_adMob) {
            try {
                if (ADMOB_FETCH_IDS) {
                    ad_InterstitialAd_new.setAdUnitId(ADMOB_INTER_AD);
                    ad_InterstitialAd_new.setAdListener(new AdListener() {
                        public void onAdLoaded() {
                        }

                        // Only this callback moves to slide three in "newadmob" mode; the click
                        // handler just calls show().
                        public void onAdClosed() {
                            if (HD_SplashScreen.videodwnld_data.get(0).check_localad) {
                                Intent intent = new Intent(HD_SlideTwoActivity.this, HD_SlideThreeActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(intent);
                            }
                            else  {
                                Intent intent = new Intent(HD_SlideTwoActivity.this, HD_SlideThreeActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                startActivity(intent);
                            }
                        }
                    });
                    // Has to run after setAdUnitId, because the request is loaded into the same
                    // instance.
                    requestNewInterstitial();
                }
            } catch (Exception e) {
            }
        }
    }

    private void requestNewInterstitial() {
        // Builds a request with a test-device entry and loads it into the next-button
        // interstitial.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        ad_InterstitialAd_new.loadAd(adRequest);
    }

    /**
     * Preloads the skip-button interstitial under the same conditions as admob_nextinter_new.
     * Closing it opens HD_Start_Activity.
     */
    public void admob_inter_back_new() {

        ad_backInterstitialAd_new = new InterstitialAd(HD_SlideTwoActivity.this);
        if (isActive_adMob) {
            try {
                if (ADMOB_FETCH_IDS) {
                    ad_backInterstitialAd_new.setAdUnitId(ADMOB_INTER_AD);
                    ad_backInterstitialAd_new.setAdListener(new AdListener() {
                        public void onAdLoaded() {
                        }

                        public void onAdClosed() {
                            if (HD_SplashScreen.videodwnld_data.get(0).check_localad) {
                                startActivity(new Intent(HD_SlideTwoActivity.this, HD_Start_Activity.class));
                            }
                            else  {
                                startActivity(new Intent(HD_SlideTwoActivity.this, HD_Start_Activity.class));
                            }
                        }
                    });
                    requestNewInterstitial_back();
                }
            } catch (Exception e) {
            }
        }
    }


    private void requestNewInterstitial_back() {
        // Builds the same kind of request and loads it into the skip-button interstitial.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        ad_backInterstitialAd_new.loadAd(adRequest);
    }

    /**
     * Reports true only when there is an active network that is both available and connected. A
     * missing active network gives false, and any exception is logged and also gives false.
     */
    public boolean isConnected() {
        boolean connected = false;
        try {
            ConnectivityManager cm = (ConnectivityManager)
                    getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo nInfo = cm.getActiveNetworkInfo();
            connected = nInfo != null && nInfo.isAvailable() && nInfo.isConnected();
            return connected;
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return connected;
    }


}
