/*
 * Shows a how-to-use screen and fills its ad slots from mode strings in the first element of
 * HD_SplashScreen.videodwnld_data. When online, onCreate picks one loader for the native slot from
 * howtousenativeadmode and one for the bottom slot from howtousebanneradmode. It also preloads a
 * back-press interstitial when howusebackmode is "newadmob". onBackPressed reads howusebackmode
 * again and does one of three things: shows or loads an interstitial, opens a full-screen image
 * dialog through gameInter_back, or starts BR_MainActivity directly. Taps on the image slots go to
 * one of three browser launchers (gamesope_imp, qureka_imp, three_imp), chosen by further mode
 * strings, while onResume and onPause start and stop HD_gameInterAD.
 */
package com.obnoria.videodwnld.Activityzz;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.squareup.picasso.Picasso;
import androidx.core.content.ContextCompat;
import com.obnoria.vdodwndndvpn.CustomTabsIntentHolder;
import com.obnoria.vdodwndndvpn.HD_ConstActivity;
import com.obnoria.vdodwndndvpn.HD_MyApplication;
import com.obnoria.vdodwndndvpn.HD_NativeTemplateStyle;
import com.obnoria.vdodwndndvpn.HD_SplashScreen;
import com.obnoria.vdodwndndvpn.HD_TemplateView;
import com.obnoria.vdodwndndvpn.HD_gameInterAD;
import com.obnoria.vdodwndndvpn.R;

import java.util.Random;

public class BR_HowtouseActivity extends AppCompatActivity {

    /**
     * Built anew by admob_inter_back_old on each back press in "oldadmob" mode; its listener
     * starts BR_MainActivity once the ad closes or fails.
     */
    private InterstitialAd ad_backInterstitialAd;
    /**
     * Created in onCreate by admob_inter_back_new; onBackPressed shows it only when it is non-null
     * and already loaded, so it stays null when the screen opened offline.
     */
    private InterstitialAd ad_backInterstitialAd_new;
    /**
     * Non-cancelable loading dialog, built once in onCreate so onBackPressed, the old interstitial
     * callbacks and gameInter_back all show or dismiss the same instance.
     */
    private Dialog adprogress;
    ImageView adMediaBanner_big,Personalad_app_icon;
    HD_TemplateView template1,template1_banner;
    HD_TemplateView medium_template,medium_template_banner;
    ImageView  gamebanner;
    /**
     * Passed as the main background colour when both medium native templates are styled.
     */
    ColorDrawable background;
    //ad native
    ImageView small_blank,small_blank_banner;
    /**
     * Placeholder images: the "new…" modes make them visible before a load, and the matching load
     * listener hides them again when it shows the template.
     */
    ImageView med_blank,med_blank_banner;

    LinearLayout game_banner;
    LinearLayout gamenative;

    ScrollView scrollView;

    //banner ads
    private AdView madView;
    private FrameLayout adContainerView;
    /**
     * Created by gameInter_back to pick one index of img.
     */
    Random ran;
    String img[];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_howtouse);
        // Sets the static HD_gameInterAD flag before onResume calls HD_gameInterAD.start.
        HD_gameInterAD.canShow = true;
        scrollView = findViewById(R.id.scrollView);
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        small_blank = findViewById(R.id.small_blank);
        med_blank = findViewById(R.id.med_blank);
        medium_template = findViewById(R.id.my_mid_template);
        template1 = findViewById(R.id.my_template);


        small_blank_banner = findViewById(R.id.small_blank_banner);
        med_blank_banner = findViewById(R.id.med_blank_banner);
        template1_banner = findViewById(R.id.my_template_banner);
        medium_template_banner = findViewById(R.id.my_mid_template_banner);

        // setCancelable(false) below means the back key cannot dismiss this dialog while an
        // interstitial is loading; only the ad callbacks or gameInter_back close it.
        adprogress = new Dialog(BR_HowtouseActivity.this,R.style.Custom);
        adprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adprogress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        adprogress.setCancelable(false);
        adprogress.setContentView(R.layout.ads_loadingdialog);

        // Three image URLs. gameInter_back picks one of these at random. The array is filled
        // online or not.
        img = new String[]{ HD_SplashScreen.videodwnld_data.get(0).image1, HD_SplashScreen.videodwnld_data.get(0).image2, HD_SplashScreen.videodwnld_data.get(0).image3};
        // All ad setup depends on the network. Offline, every slot keeps the state its layout
        // gives it, and onBackPressed goes straight to BR_MainActivity.
        if (isConnected()) {


            // The "old…" modes load straight into a template, while the "new…" modes first show a
            // blank placeholder that the load listener replaces. A value matching none of the six
            // branches leaves the native slot untouched.
            if (HD_SplashScreen.videodwnld_data.get(0).howtousenativeadmode.equals("oldmediumadmob")){
                admob_mediumNativeAd();
            }
            else
            if(HD_SplashScreen.videodwnld_data.get(0).howtousenativeadmode.equals("oldsmalladmob")){
                smalladmobnative();
            }
            else
            if (HD_SplashScreen.videodwnld_data.get(0).howtousenativeadmode.equals("newmediumadmob")){
                med_blank.setVisibility(View.VISIBLE);
                admob_mediumNativeAd();

            }
            else
            if(HD_SplashScreen.videodwnld_data.get(0).howtousenativeadmode.equals("newsmalladmob")){
                small_blank.setVisibility(View.VISIBLE);
                smalladmobnative();
            }
            else
            if(HD_SplashScreen.videodwnld_data.get(0).howtousenativeadmode.equals("qureka")) {
                qureka_Big_Native();
            }
            else
            if (HD_SplashScreen.videodwnld_data.get(0).howtousenativeadmode.equals("off")){
                // "off" hides the whole native area rather than just the templates.
                findViewById(R.id.howtouseadlay).setVisibility(View.GONE);
            }

            //banner ads
            if (HD_SplashScreen.videodwnld_data.get(0).howtousebanneradmode.equals("admob")){
                admob_loadbanner();
            }
            else
            if (HD_SplashScreen.videodwnld_data.get(0).howtousebanneradmode.equals("oldmediumadmob")){
                admob_mediumNativeAd_banner();
            }
            else
            if(HD_SplashScreen.videodwnld_data.get(0).howtousebanneradmode.equals("oldsmalladmob")){
                smalladmobnative_banner();
            }
            else
            if(HD_SplashScreen.videodwnld_data.get(0).howtousebanneradmode.equals("newmediumadmob")){
                med_blank_banner.setVisibility(View.VISIBLE);
                admob_mediumNativeAd_banner();
            }
            else
            if(HD_SplashScreen.videodwnld_data.get(0).howtousebanneradmode.equals("newsmalladmob")){
                small_blank_banner.setVisibility(View.VISIBLE);
                smalladmobnative_banner();
            }
            else
            if(HD_SplashScreen.videodwnld_data.get(0).howtousebanneradmode.equals("qureka")){
                qureka_BannerAds();
            }
            else
            if (HD_SplashScreen.videodwnld_data.get(0).howtousebanneradmode.equals("off")){
                findViewById(R.id.howtousebannerlay).setVisibility(View.GONE);
            }

            // interstitial ad

            if(HD_SplashScreen.videodwnld_data.get(0).howusebackmode.equals("newadmob")){
                admob_inter_back_new();
            }

        }
    }

    /**
     * Loads a native ad into the bottom slot's medium template and stores the loader in the static
     * HD_MyApplication.adLoader1. admob_mediumNativeAd writes that same field, so when both run it
     * holds whichever ran last. No failure callback is registered, so after a failed load the
     * placeholder stays as it was.
     */
    public void admob_mediumNativeAd_banner() {

        HD_MyApplication.adLoader1 = new AdLoader.Builder(this, HD_ConstActivity.ADMOB_NATIVE_AD)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        med_blank_banner.setVisibility(View.GONE);
                        medium_template_banner.setVisibility(View.VISIBLE);
                        HD_NativeTemplateStyle styles = new
                                HD_NativeTemplateStyle.Builder().withMainBackgroundColor(background).build();
                        medium_template_banner.setStyles(styles);
                        medium_template_banner.setNativeAd(unifiedNativeAd);
                    }
                }).build();
        HD_MyApplication.adLoader1.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Opens gamezop_url as an ACTION_VIEW intent carrying Custom Tabs extras, with the toolbar
     * coloured from colorPrimary; qureka_imp and three_imp build the same intent for other URLs.
     */
    public void gamesope_imp(){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        // Under the Custom Tabs protocol, a browser treats the intent as a tab request when this
        // SESSION extra is present, even with a null binder.
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        CustomTabsIntentHolder customTabs = new CustomTabsIntentHolder(intent, null);
        customTabs.getIntent().setData(Uri.parse(HD_SplashScreen.videodwnld_data.get(0).gamezop_url));
        // The holder's extras are passed as the launch options bundle of startActivity.
        ContextCompat.startActivity(BR_HowtouseActivity.this, customTabs.getIntent(), customTabs.getExtras());
    }

    /**
     * Same intent as gamesope_imp, but pointed at qureka_url.
     */
    public void qureka_imp(){

        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        CustomTabsIntentHolder customTabs = new CustomTabsIntentHolder(intent, null);
        // Only this launcher pins the intent to a browser package. gamesope_imp and three_imp
        // leave the handler choice to ContextCompat.startActivity.
        customTabs.getIntent().setPackage("com.android.chrome");
        customTabs.getIntent().setData(Uri.parse(HD_SplashScreen.videodwnld_data.get(0).qureka_url));
        ContextCompat.startActivity(this, customTabs.getIntent(), customTabs.getExtras());


    }
    /**
     * Same intent as gamesope_imp, but pointed at three_url.
     */
    public void three_imp(){

        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        CustomTabsIntentHolder customTabs = new CustomTabsIntentHolder(intent, null);
        customTabs.getIntent().setData(Uri.parse(HD_SplashScreen.videodwnld_data.get(0).three_url));
        ContextCompat.startActivity(BR_HowtouseActivity.this,customTabs.getIntent(),customTabs.getExtras());
    }

    /**
     * Shows the image banner container, loads the bannerads URL into it with Glide, and routes
     * each tap through check_qurekabannermode.
     */
    public void qureka_BannerAds(){
        LinearLayout gamebannerads = findViewById(R.id.gamebannerads);
        gamebannerads.setVisibility(View.VISIBLE);
        game_banner = findViewById(R.id.game_banner);
        gamebanner = findViewById(R.id.gamebanner);
        Glide.with(this)
                .load(HD_SplashScreen.videodwnld_data.get(0).bannerads)
                .into(gamebanner);
        game_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only "gamezop", "qureka" and "three" open a page; any other value makes the tap
                // do nothing.
                if(HD_SplashScreen.videodwnld_data.get(0).check_qurekabannermode.equals("gamezop")){
                    gamesope_imp();
                }
                else
                if(HD_SplashScreen.videodwnld_data.get(0).check_qurekabannermode.equals("qureka")){
                    qureka_imp();
                }
                else
                if(HD_SplashScreen.videodwnld_data.get(0).check_qurekabannermode.equals("three")){
                    three_imp();
                }
            }
        });
    }
    /**
     * Same flow as smalladmobnative, but for the bottom slot's small template. It also stores its
     * loader in the shared static HD_MyApplication.adLoader.
     */
    public void smalladmobnative_banner(){
        HD_MyApplication.adLoader = new AdLoader.Builder(this, HD_ConstActivity.ADMOB_NATIVE_AD)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        small_blank_banner.setVisibility(View.GONE);
                        template1_banner.setVisibility(View.VISIBLE);
                        HD_NativeTemplateStyle styles = new
                                HD_NativeTemplateStyle.Builder().build();
                        template1_banner.setStyles(styles);
                        template1_banner.setNativeAd(unifiedNativeAd);

                    }
                }).build();
        HD_MyApplication.adLoader.loadAd(new AdRequest.Builder().build());

    }

    /**
     * super.onBackPressed is never called, so this activity is not finished here; each branch
     * instead starts BR_MainActivity on top of it, right away or after an ad. When online and
     * howusebackmode matches none of the four values, back does nothing.
     */
    @Override
    public void onBackPressed() {

        if (isConnected()) {

            if (HD_SplashScreen.videodwnld_data.get(0).howusebackmode.equals("oldadmob")) {
                // The progress dialog covers the wait for the load. admob_inter_back_old's
                // callbacks dismiss it on load, close or failure.
                adprogress.show();
                admob_inter_back_old();
            } else if (HD_SplashScreen.videodwnld_data.get(0).howusebackmode.equals("newadmob")) {

                if (HD_ConstActivity.ADMOB_FETCH_IDS) {
                    // isLoaded is false while the load is pending or after it failed, and also
                    // when admob_inter_back_new never set a unit ID. In all those cases the user
                    // goes straight to BR_MainActivity.
                    if (ad_backInterstitialAd_new != null && ad_backInterstitialAd_new.isLoaded()) {
                        ad_backInterstitialAd_new.show();
                    } else {
                        Intent intent = new Intent(BR_HowtouseActivity.this, BR_MainActivity.class);
                        startActivity(intent);
                    }
                }
                else {
                    Intent intent = new Intent(BR_HowtouseActivity.this, BR_MainActivity.class);
                    startActivity(intent);
                }

            } else if (HD_SplashScreen.videodwnld_data.get(0).howusebackmode.equals("qureka")) {
                // Shows the full-screen image dialog. Its close button, not this method, starts
                // BR_MainActivity.
                gameInter_back();
            } else if (HD_SplashScreen.videodwnld_data.get(0).howusebackmode.equals("off")) {
                Intent intent = new Intent(BR_HowtouseActivity.this, BR_MainActivity.class);
                startActivity(intent);
            }
        }
        else{
            Intent intent = new Intent(BR_HowtouseActivity.this, BR_MainActivity.class);
            startActivity(intent);
        }
    }



    /**
     * Shows a full-screen, non-cancelable dialog with one of the three img URLs. Tapping the image
     * opens a page chosen by check_qurekaintermode; tapping tvTimer starts BR_MainActivity and
     * closes the dialog. Because the back key cannot cancel it, tvTimer is the way out.
     */
    public void gameInter_back(){

        // Dismisses the loading dialog in case it is showing before the new dialog opens.
        adprogress.dismiss();
        Dialog dialog = new Dialog(BR_HowtouseActivity.this,R.style.MyTheme_dialog);
        // Sets the window to full screen before the content view is set.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.ads_qureka_interstitial);
        RelativeLayout game_interad = dialog.findViewById(R.id.game_interad);
        ImageView ivFullImage = dialog.findViewById(R.id.ivFullImage);
        ImageView tvTimer = dialog.findViewById(R.id.tvTimer);

        ran = new Random();
        // The bound is the array length, so the index is 0 to 2 for three URLs; for example 1
        // loads image2.
        int randomimg = ran.nextInt(img.length);

        Picasso.with(getApplicationContext()).load(img[randomimg]).into(ivFullImage);
        game_interad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked again on every tap, because the dialog can stay open
                // after the network drops. "off" and unknown values leave the tap with no effect.
                if (isConnected()) {
                    if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("gamezop")) {
                        gamesope_imp();

                    } else if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("qureka")) {
                        qureka_imp();

                    } else if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("three")) {
                        three_imp();
                    } else if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("off")) {
                    }
                }
                else
                {
                    Toast.makeText(BR_HowtouseActivity.this, "Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tvTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adprogress.dismiss();
                Intent intent = new Intent(BR_HowtouseActivity.this, BR_MainActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Each call builds a new InterstitialAd. A failed load goes on as a close does, without an
     * ad. onAdLoaded and onAdClosed both dismiss the progress dialog.
     */
    public void admob_inter_back_old() {

        ad_backInterstitialAd = new InterstitialAd(this);
        ad_backInterstitialAd.setAdUnitId(HD_ConstActivity.ADMOB_INTER_AD);
        // The listener is attached right after loadAd. Callbacks run later on the main thread, so
        // it is in place before any of them fire.
        ad_backInterstitialAd.loadAd(new AdRequest.Builder().build());
        ad_backInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adprogress.dismiss();
                // Guard kept inside onAdLoaded: if the ad reports not loaded, the progress dialog
                // is already dismissed and the user stays on this screen.
                if (ad_backInterstitialAd.isLoaded()) {
                    ad_backInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }

            }

            @Override
            public void onAdFailedToLoad(int i) {
                // A failed load goes on as a closed ad does.
                onAdClosed();
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdClosed() {
                adprogress.dismiss();
                Intent intent = new Intent(BR_HowtouseActivity.this, BR_MainActivity.class);
                startActivity(intent);

            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLeftApplication() {
            }
        });
    }


    /**
     * Always creates ad_backInterstitialAd_new, so onBackPressed's null check passes after this
     * runs. The unit ID, listener and load come only when both isActive_adMob and ADMOB_FETCH_IDS
     * are true; otherwise isLoaded stays false and back goes straight to BR_MainActivity.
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
                            // Both branches start BR_MainActivity, so check_localad does not
                            // change what happens after the ad closes.
                            if (HD_SplashScreen.videodwnld_data.get(0).check_localad == true) {
                                Intent intent = new Intent(BR_HowtouseActivity.this, BR_MainActivity.class);
                                startActivity(intent);

                            } else {
                                Intent intent = new Intent(BR_HowtouseActivity.this, BR_MainActivity.class);
                                startActivity(intent);
                            }
                        }
                    });
                    requestNewInterstitial_back_new();
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Builds a request with a test-device entry and loads it into ad_backInterstitialAd_new;
     * admob_inter_back_new calls it after setting the unit ID and listener.
     */
    private void requestNewInterstitial_back_new() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        ad_backInterstitialAd_new.loadAd(adRequest);
    }

//ad banner
    public void admob_loadbanner() {
        // Initializes the Mobile Ads SDK; the completion callback is empty, so the banner load
        // below does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Getting a reference to the ad container.
        adContainerView = findViewById(R.id.ad_view_container);

        // Step 1 - Create an AdView and set the ad unit ID on it.
        madView = new AdView(this);
        madView.setAdUnitId(HD_ConstActivity.ADMOB_BANNER_AD);
        // Each call adds one more AdView to the container, so the banner appears once per call.
        adContainerView.addView(madView);

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();

        AdSize adSize = getAdSize();
        // The ad size has to be set on the AdView before loadAd, so getAdSize runs first.
        madView.setAdSize(adSize);

        madView.loadAd(adRequest);
        madView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }
        });

    }

    /**
     * Converts the screen width from pixels to density-independent units and asks for an anchored
     * adaptive banner of that width in the current orientation.
     */
    private AdSize getAdSize() {
        // Step 2 - Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The cast truncates. For example, 1080 px at density 2.625 gives 411.43, so the width is
        // 411 dp; at density 3.0 it gives 360 dp.
        int adWidth = (int) (widthPixels / density);

        // Step 3 - Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Shows the large image card, loads nativecardads and appiconads into it with Glide, and
     * routes taps on gamenative through check_qurekanativemode.
     */
    public void qureka_Big_Native( ){
        LinearLayout game_bignative = findViewById(R.id.game_bignative);
        game_bignative.setVisibility(View.VISIBLE);
        adMediaBanner_big = findViewById(R.id.adMediaBanner_big);
        Personalad_app_icon = findViewById(R.id.Personalad_app_icon);

        Glide.with(this)
                .load(HD_SplashScreen.videodwnld_data.get(0).nativecardads)
                .into(adMediaBanner_big);
        Glide.with(this)
                .load(HD_SplashScreen.videodwnld_data.get(0).appiconads)
                .into(Personalad_app_icon);

        gamenative = (LinearLayout)findViewById(R.id.gamenative);
        gamenative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only "gamezop", "qureka" and "three" open a page; other values leave the tap
                // without effect.
                if(HD_SplashScreen.videodwnld_data.get(0).check_qurekanativemode.equals("gamezop")){
                    gamesope_imp();
                }
                else
                if(HD_SplashScreen.videodwnld_data.get(0).check_qurekanativemode.equals("qureka")){
                    qureka_imp();
                }
                else
                if(HD_SplashScreen.videodwnld_data.get(0).check_qurekanativemode.equals("three")){
                    three_imp();
                }
            }
        });
    }

    /**
     * Loads a native ad into the native slot's small template with default styles; the listener
     * swaps the placeholder for the template once the ad arrives.
     */
    public void smalladmobnative(){
        HD_MyApplication.adLoader = new AdLoader.Builder(this, HD_ConstActivity.ADMOB_NATIVE_AD)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        small_blank.setVisibility(View.GONE);
                        template1.setVisibility(View.VISIBLE);
                        HD_NativeTemplateStyle styles = new
                                HD_NativeTemplateStyle.Builder().build();
                        template1.setStyles(styles);
                        template1.setNativeAd(unifiedNativeAd);

                    }
                }).build();
        HD_MyApplication.adLoader.loadAd(new AdRequest.Builder().build());

    }
    /**
     * Loads a native ad into the native slot's medium template, shared through
     * HD_MyApplication.adLoader1 with admob_mediumNativeAd_banner.
     */
    public void admob_mediumNativeAd() {

        HD_MyApplication.adLoader1 = new AdLoader.Builder(this, HD_ConstActivity.ADMOB_NATIVE_AD)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        med_blank.setVisibility(View.GONE);
                        medium_template.setVisibility(View.VISIBLE);
                        HD_NativeTemplateStyle styles = new
                                HD_NativeTemplateStyle.Builder().withMainBackgroundColor(background).build();
                        medium_template.setStyles(styles);
                        medium_template.setNativeAd(unifiedNativeAd);
                    }
                }).build();
        HD_MyApplication.adLoader1.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Returns true only when an active network exists and reports itself both available and
     * connected. Any exception is logged and gives false. onCreate, onBackPressed and each tap in
     * the image dialog call it afresh.
     */
    public boolean isConnected() {
        boolean connected = false;
        try {

            ConnectivityManager cm = (ConnectivityManager) getSystemService(this.CONNECTIVITY_SERVICE);
            NetworkInfo nInfo = cm.getActiveNetworkInfo();
            connected = nInfo != null && nInfo.isAvailable() && nInfo.isConnected();
            return connected;
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return connected;
    }

    @Override
    protected void onPause() {
        // Stops HD_gameInterAD before pausing, pairing with the start in onResume so it runs only
        // while this screen is in front.
        HD_gameInterAD.stop();
        super.onPause();
    }

    @Override
    protected void onResume() {
        HD_gameInterAD.start(BR_HowtouseActivity.this);
        super.onResume();
    }
}
