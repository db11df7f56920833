/*
 * Runs the third intro slide. Its Next button leads to HD_SlideFourActivity and its Skip button
 * leads to HD_Start_Activity, with an optional AdMob interstitial shown on the way. For each
 * button, a mode string read from the first entry of HD_SplashScreen.videodwnld_data picks one of
 * three behaviours: load an interstitial on tap behind a blocking dialog ("oldadmob"), use one
 * preloaded in onCreate ("newadmob"), or show none ("off"). A further mode string picks a small
 * native ad for the slide. Each interstitial listener does the navigation itself when its ad
 * closes, so a shown ad holds the move until the user dismisses it. When isConnected reports no
 * network, both buttons navigate at once and no ad is involved.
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

public class HD_SlideThreeActivity extends AppCompatActivity {

    TextView skip, next;
    /**
     * Non-cancelable loading dialog used only by the tap-time "oldadmob" paths. It is built once
     * in onCreate and dismissed from their ad listeners.
     */
    private Dialog adprogress;
    HD_TemplateView template1;
    ImageView ad_small;
    /**
     * Next-button interstitial for "oldadmob" mode, replaced with a fresh instance on every tap of
     * Next.
     */
    public InterstitialAd ad_InterstitialAd;
    /**
     * Skip-button counterpart of ad_InterstitialAd, likewise recreated on each Skip tap in
     * "oldadmob" mode.
     */
    public InterstitialAd ad_backInterstitialAd;

    /**
     * Preloaded Next-button interstitial for "newadmob" mode. It stays null unless onCreate ran
     * online with that mode set, which is why the click handler checks for null before isLoaded().
     */
    public InterstitialAd ad_InterstitialAd_new;
    private InterstitialAd ad_backInterstitialAd_new;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.intro_activity_slidethree);

        skip=findViewById(R.id.txt_skip);
        next=findViewById(R.id.txt_next);

        // The custom style, transparent window background and missing title make the dialog show
        // only the ads_loadingdialog layout.
        adprogress = new Dialog(HD_SlideThreeActivity.this, R.style.Custom);
        adprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adprogress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        adprogress.setCancelable(false);
        adprogress.setContentView(R.layout.ads_loadingdialog);

        template1 = findViewById(R.id.my_template);
        ad_small=findViewById(R.id.ad_small);

        // Ads are prepared only if a network is present at creation. In "newadmob" mode, a slide
        // opened offline therefore has no preloaded ad, and a later tap navigates directly even if
        // the connection has returned.
        if(isConnected()){
            // Only the first data entry is read. "oldsmalladmob" and "newsmalladmob" load the same
            // native ad, but the new mode first makes ad_small visible so it fills the slot until
            // the ad arrives. "off" hides the whole ad container, and any other value does
            // nothing.
            if(HD_SplashScreen.videodwnld_data.get(0).slidethreenativemode.equals("oldsmalladmob")){
                smalladmobnative();
            }
           else if(HD_SplashScreen.videodwnld_data.get(0).slidethreenativemode.equals("newsmalladmob")){
                ad_small.setVisibility(View.VISIBLE);
                smalladmobnative();
            }
           else if(HD_SplashScreen.videodwnld_data.get(0).slidethreenativemode.equals("off")){
              findViewById(R.id.threeadlay).setVisibility(View.GONE);
            }
            // Preloading here gives the interstitial time to be ready by the time Next or Skip is
            // tapped.
            if(HD_SplashScreen.videodwnld_data.get(0).slidethreenxtbtnmode.equals("newadmob")){
                admob_nextinter_new();
            }
            if(HD_SplashScreen.videodwnld_data.get(0).slidethreeskipbtnmode.equals("newadmob")){
                admob_inter_back_new();
            }
        }

        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Example: in "newadmob" mode with no ad loaded yet, or with ADMOB_FETCH_IDS
                // false, the tap goes straight to slide four. With a loaded ad, only show() runs,
                // and slide four is started later by that ad's onAdClosed. A mode value other than
                // the three handled leaves the tap with no effect.
                if(isConnected()){
                    if(HD_SplashScreen.videodwnld_data.get(0).slidethreenxtbtnmode.equals("oldadmob")){
                        // The dialog cannot be cancelled. It stays up until the old-mode ad fires
                        // onAdLoaded, onAdFailedToLoad or onAdClosed.
                        adprogress.show();
                        admob_inter_old();
                    }
                    else if(HD_SplashScreen.videodwnld_data.get(0).slidethreenxtbtnmode.equals("newadmob")){
                        if (HD_ConstActivity.ADMOB_FETCH_IDS) {
                            if(ad_InterstitialAd_new != null && ad_InterstitialAd_new.isLoaded()){
                                ad_InterstitialAd_new.show();
                            }
                            else{
                                Intent intent = new Intent(HD_SlideThreeActivity.this, HD_SlideFourActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                HD_SlideThreeActivity.this.startActivity(intent);
                            }
                        } else {
                            Intent intent = new Intent(HD_SlideThreeActivity.this, HD_SlideFourActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            HD_SlideThreeActivity.this.startActivity(intent);
                        }
                    }
                    else if(HD_SplashScreen.videodwnld_data.get(0).slidethreenxtbtnmode.equals("off")){
                        Intent intent = new Intent(HD_SlideThreeActivity.this, HD_SlideFourActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        HD_SlideThreeActivity.this.startActivity(intent);
                    }
                }
                else{
                    Intent intent = new Intent(HD_SlideThreeActivity.this, HD_SlideFourActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    HD_SlideThreeActivity.this.startActivity(intent);
                }
            }
        });


        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the Next handler, but its navigation targets HD_Start_Activity, started
                // without the no-animation flag.
                if(isConnected()){
                    if(HD_SplashScreen.videodwnld_data.get(0).slidethreeskipbtnmode.equals("oldadmob")){
                        adprogress.show();
                        admob_inter_back_old();
                    }
                    else if(HD_SplashScreen.videodwnld_data.get(0).slidethreeskipbtnmode.equals("newadmob")){
                        if (HD_ConstActivity.ADMOB_FETCH_IDS) {
                            if(ad_backInterstitialAd_new != null && ad_backInterstitialAd_new.isLoaded()){
                                ad_backInterstitialAd_new.show();
                            }
                            else{
                                startActivity(new Intent(HD_SlideThreeActivity.this, HD_Start_Activity.class));
                            }
                        } else {
                            startActivity(new Intent(HD_SlideThreeActivity.this, HD_Start_Activity.class));
                        }
                    }
                    else if(HD_SplashScreen.videodwnld_data.get(0).slidethreeskipbtnmode.equals("off")){
                        startActivity(new Intent(HD_SlideThreeActivity.this, HD_Start_Activity.class));
                    }
                }
                else{
                    startActivity(new Intent(HD_SlideThreeActivity.this, HD_Start_Activity.class));
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Finishes every activity in this task and then ends the process, so Back on this slide
        // leaves the app instead of returning to an earlier slide.
        finishAffinity();
        System.exit(0);
    }

    /**
     * Builds a new interstitial on each call, so each Skip tap starts its own load. The listener
     * decides what happens next: a successful load dismisses the dialog and shows the ad, and
     * closing the ad opens HD_Start_Activity.
     */
    public void admob_inter_back_old() {
        ad_backInterstitialAd = new InterstitialAd(HD_SlideThreeActivity.this);
        ad_backInterstitialAd.setAdUnitId(HD_ConstActivity.ADMOB_INTER_AD);
        ad_backInterstitialAd.loadAd(new AdRequest.Builder().build());

        ad_backInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                adprogress.dismiss();
                startActivity(new Intent(HD_SlideThreeActivity.this, HD_Start_Activity.class));
            }

            // A failure moves on as a close does: the dialog goes and HD_Start_Activity opens.
            public void onAdFailedToLoad(int error) {
                onAdClosed();
            }

            public void onAdLeftApplication() {
            }

            public void onAdOpened() {
            }

            public void onAdLoaded() {
                adprogress.dismiss();
                // The else branch only logs, so on that path the dialog is already gone and no
                // navigation takes place.
                if (ad_backInterstitialAd.isLoaded()) {
                    ad_backInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

            public void onAdClicked() {
            }
        });
    }


    /**
     * Next-button twin of admob_inter_back_old, with the same load-on-tap flow but ending at
     * HD_SlideFourActivity, started with the no-animation flag.
     */
    public void admob_inter_old() {
        ad_InterstitialAd = new InterstitialAd(HD_SlideThreeActivity.this);
        ad_InterstitialAd.setAdUnitId(HD_ConstActivity.ADMOB_INTER_AD);
        ad_InterstitialAd.loadAd(new AdRequest.Builder().build());

        ad_InterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                adprogress.dismiss();
               Intent intent = new Intent(HD_SlideThreeActivity.this, HD_SlideFourActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                HD_SlideThreeActivity.this.startActivity(intent);
            }

            // Routing a load failure through onAdClosed dismisses the dialog and opens slide four
            // even when no ad arrives.
            public void onAdFailedToLoad(int error) {
                onAdClosed();
            }

            public void onAdLeftApplication() {
            }

            public void onAdOpened() {
            }

            public void onAdLoaded() {
                adprogress.dismiss();
                if (ad_InterstitialAd.isLoaded()) {
                    ad_InterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

            public void onAdClicked() {
            }
        });
    }

    /**
     * Replaces the shared static HD_MyApplication.adLoader with a loader for this slide. Only the
     * success callback is registered, so after a failed load the template and ad_small keep
     * whatever visibility they already had.
     */
    public void smalladmobnative() {
        HD_MyApplication.adLoader = new AdLoader.Builder(this, HD_ConstActivity.ADMOB_NATIVE_AD)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Swaps the placeholder image for the filled template, styled with default
                        // HD_NativeTemplateStyle settings.
                        ad_small.setVisibility(View.GONE);
                        template1.setVisibility(View.VISIBLE);
                        HD_NativeTemplateStyle styles = new
                                HD_NativeTemplateStyle.Builder().build();
                        template1.setStyles(styles);
                        template1.setNativeAd(unifiedNativeAd);
                    }
                })
                .build();

        HD_MyApplication.adLoader.loadAd(new AdRequest.Builder().build());
    }

    //----------------------Method to Load Slide-Three Next-Button AdMob Interstitial Ad---------------------------------
    public void admob_nextinter_new() {
        // The instance is created even when AdMob is inactive or ID fetching is off. In that case
        // it gets no unit id and is never loaded, so isLoaded() stays false and the Next handler
        // navigates directly.
        ad_InterstitialAd_new = new InterstitialAd(this);
        if (HD_ConstActivity.isActive_adMob) {
            // Any exception during setup is swallowed, and the Next handler falls back to direct
            // navigation whenever this ad reports that it is not loaded.
            try {
                if (HD_ConstActivity.ADMOB_FETCH_IDS) {
                    ad_InterstitialAd_new.setAdUnitId(HD_ConstActivity.ADMOB_INTER_AD);
                    ad_InterstitialAd_new.setAdListener(new AdListener() {
                        // Nothing happens on load; the ad waits until the Next handler finds
                        // isLoaded() true.
                        public void onAdLoaded() {
                        }

                        public void onAdClosed() {
                            // Either value of check_localad opens HD_SlideFourActivity without
                            // animation.
                            if (HD_SplashScreen.videodwnld_data.get(0).check_localad) {
                                Intent intent = new Intent(HD_SlideThreeActivity.this, HD_SlideFourActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                HD_SlideThreeActivity.this.startActivity(intent);
                            }
                            else{
                                Intent intent = new Intent(HD_SlideThreeActivity.this, HD_SlideFourActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                                HD_SlideThreeActivity.this.startActivity(intent);
                            }

                        }
                    });
                    requestNewInterstitial();
                }
            } catch (Exception e) {
            }
        }
    }

    private void requestNewInterstitial() {
        // Loads into ad_InterstitialAd_new, so it must run after admob_nextinter_new has set that
        // field's unit id and listener.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        ad_InterstitialAd_new.loadAd(adRequest);
    }

    //----------------------Method to Load Slide-Three Skip-Button AdMob Interstitial Ad---------------------------------
    public void admob_inter_back_new() {
        // Skip-button counterpart of admob_nextinter_new, with the same conditions for when the ad
        // is configured and loaded.
        ad_backInterstitialAd_new = new InterstitialAd(this);
        if (HD_ConstActivity.isActive_adMob) {
            try {
                if (HD_ConstActivity.ADMOB_FETCH_IDS) {
                    ad_backInterstitialAd_new.setAdUnitId(HD_ConstActivity.ADMOB_INTER_AD);
                    ad_backInterstitialAd_new.setAdListener(new AdListener() {
                        public void onAdLoaded() {

                        }

                        public void onAdClosed() {
                            // Either value of check_localad opens HD_Start_Activity.
                            if (HD_SplashScreen.videodwnld_data.get(0).check_localad) {
                                startActivity(new Intent(HD_SlideThreeActivity.this, HD_Start_Activity.class));
                            } else {
                                startActivity(new Intent(HD_SlideThreeActivity.this, HD_Start_Activity.class));

                            }
                        }
                    });
                    requestNewInterstitial_back();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Loads into ad_backInterstitialAd_new, so it needs the unit id and listener set in
     * admob_inter_back_new first.
     */
    private void requestNewInterstitial_back() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        ad_backInterstitialAd_new.loadAd(adRequest);
    }

    /**
     * Returns true only when an active network exists and reports itself both available and
     * connected. A null NetworkInfo, meaning no active network, gives false, and any exception is
     * logged and also yields false.
     */
    public boolean isConnected() {
        boolean connected = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo nInfo = cm.getActiveNetworkInfo();
            connected = nInfo != null && nInfo.isAvailable() && nInfo.isConnected();
            return connected;
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return connected;
    }
}
