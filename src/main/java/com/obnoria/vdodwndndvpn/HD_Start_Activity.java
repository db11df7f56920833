/*
 * Builds the app's start screen from the first record in HD_SplashScreen.videodwnld_data, whose
 * string modes choose what each ad slot, button and back press does. onCreate binds the views and
 * creates one reusable progress dialog. When a network is up it fills the two ad slots, preloads
 * any "newadmob" interstitials and wires the three promo rows; it then asks for storage permission
 * and attaches the button handlers through the private setContentView(). The main button and the
 * back key each branch on a mode: load an interstitial behind the progress dialog, show one
 * preloaded earlier, show a full-screen image dialog, or move on at once. These paths lead to
 * MainActivity, BR_MainActivity or HD_ExitActivity. Config fields are read again on every click
 * rather than cached, so the record must still be in place while this screen is alive.
 */
package com.obnoria.vdodwndndvpn;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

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
import com.obnoria.videodwnld.Activityzz.BR_MainActivity;
import com.obnoria.vpnwithdownloader.activities.MainActivity;

import java.util.Random;

public class HD_Start_Activity extends AppCompatActivity {
    /**
     * Created fresh on each "oldadmob" tap of vpn_btn by admob_inter_old_start(), and shown from
     * its own onAdLoaded callback.
     */
    public InterstitialAd ad_InterstitialAd_start;
    /**
     * Preloaded in onCreate by admob_inter_new_start() when starttwobtnmode is "newadmob", then
     * shown by the vpn_btn handler only if it has finished loading.
     */
    public InterstitialAd ad_InterstitialAd_new_start;
    /**
     * Back-key counterpart of ad_InterstitialAd_start, created on each "oldadmob" back press by
     * admob_inter_back_old().
     */
    private InterstitialAd ad_backInterstitialAd;
    /**
     * Back-key counterpart of ad_InterstitialAd_new_start, preloaded in onCreate and checked with
     * isLoaded() in onBackPressed.
     */
    private InterstitialAd ad_backInterstitialAd_new;
    /**
     * Adaptive banner built in admob_loadbanner() and added to ad_view_container at runtime rather
     * than declared in the layout.
     */
    private AdView madView;
    /**
     * moreappsdata is the header over the promo rows; each promo row switched "on" also makes it
     * visible, so one such row is enough to show it.
     */
    TextView moreappsdata,appname1,appname2,appname3;
    private LinearLayout localad1,localad2,localad3;
    ImageView icon1,icon2,icon3;
    LinearLayout gamenative;
    ImageView adMediaBanner_big;
    ImageView Personalad_app_icon;
    /**
     * Native-ad templates for the top slot; they become visible only after a native ad arrives in
     * the loader callbacks.
     */
    HD_TemplateView template1,medium_template;
    LinearLayout game_banner;
    ImageView gamebanner;
    /**
     * Single non-cancelable dialog shared by the "oldadmob" flows and the image dialogs; every
     * flow that can end while it is up dismisses it first.
     */
    private Dialog adprogress;
    /**
     * Placeholders made visible in the "newsmalladmob" modes and hidden again once a native ad
     * fills the matching template.
     */
    ImageView small_blank,small_blank_banner;
    /**
     * Medium-size placeholders with the same show-then-hide role for the "newmediumadmob" modes.
     */
    ImageView med_blank,med_blank_banner;
    private Context mContext;
    private Activity activity;
    /**
     * Request code passed to ActivityCompat.requestPermissions and matched in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * Compared in onActivityResult; it shares the value 1 with PERMISSION_REQUEST_CODE, so both
     * checks see the same code.
     */
    private static final int  REQUEST_CODE_ASK_PERMISSIONS = 1;
    private FrameLayout adContainerView;
    int admob;
    ImageView vpn_btn;
    LinearLayout privacy,more,rate;
    ColorDrawable background;
    LinearLayout share;
    String[] img;
    /**
     * Native-ad templates for the lower slot, driven by taponebannermode instead of
     * taponenativemode.
     */
    HD_TemplateView template1_banner,medium_template_banner;
    ScrollView scrollView;

    /**
     * Replaced with a new Random each time gameInter_start() or gameInter_back() builds its
     * dialog.
     */
    Random ran;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature must come before setContentView, since a window feature cannot be
        // requested once content is added.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.hdvdo_startactivity);
        mContext = this;
        activity = this;
        // Sets the static HD_GameInterAD flag here, before onResume passes this activity to
        // HD_gameInterAD.start().
        HD_gameInterAD.canShow = true;
        scrollView = findViewById(R.id.scrollView);
        // Scrolls the page to its top so the screen opens at the first row.
        scrollView.fullScroll(View.FOCUS_UP);
        // Built once here and reused; with setCancelable(false) the back key cannot close it while
        // an interstitial is loading.
        adprogress = new Dialog(HD_Start_Activity.this, R.style.Custom);
        adprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adprogress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        adprogress.setCancelable(false);
        adprogress.setContentView(R.layout.ads_loadingdialog);
        localad1 = findViewById(R.id.localad1);
        localad2 = findViewById(R.id.localad2);
        localad3 = findViewById(R.id.localad3);
        appname1 = findViewById(R.id.appname1);
        appname2 = findViewById(R.id.appname2);
        appname3 = findViewById(R.id.appname3);
        moreappsdata = findViewById(R.id.moreappsdata);
        // A marquee only scrolls on a single-line TextView that is selected, so each name gets all
        // three settings.
        appname1.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        appname1.setSelected(true);
        appname1.setSingleLine(true);
        appname2.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        appname2.setSelected(true);
        appname2.setSingleLine(true);
        appname3.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        appname3.setSelected(true);
        appname3.setSingleLine(true);
        icon1 = findViewById(R.id.icon1);
        icon2 = findViewById(R.id.icon2);
        icon3 = findViewById(R.id.icon3);
        // findViews() must run before the mode branches below and before setContentView(), since
        // they touch vpn_btn, more and the templates it binds.
        findViews();
        // Ads, local promo rows and preloads are set up only when a network is up at creation.
        // Offline, the layout defaults stay as they are.
// These three images are the pool that gameInter_start() and gameInter_back() pick from at random.
// The field is filled online or offline, as the buttons may reach them once the network is back.
img = new String[] {
        HD_SplashScreen.videodwnld_data.get(0).image1,
        HD_SplashScreen.videodwnld_data.get(0).image2,
        HD_SplashScreen.videodwnld_data.get(0).image3 };
        if (isConnected()){

                    // The top slot follows taponenativemode; a value matching no branch leaves the
                    // slot as the layout defines it.
                    if (HD_SplashScreen.videodwnld_data.get(0).taponenativemode
                    .equals("oldmediumadmob")) {
                admob_mediumNativeAd();
            } else if (HD_SplashScreen.videodwnld_data.get(0).taponenativemode
                    .equals("oldsmalladmob")) {
                smalladmobnative();
            } else if (HD_SplashScreen.videodwnld_data.get(0).taponenativemode
                    .equals("newmediumadmob")) {
                // In the "new" modes a blank placeholder shows first; the loader callback hides it
                // and reveals the template once an ad arrives.
                med_blank.setVisibility(View.VISIBLE);
                admob_mediumNativeAd();
            } else if (HD_SplashScreen.videodwnld_data.get(0).taponenativemode
                    .equals("newsmalladmob")) {
                small_blank.setVisibility(View.VISIBLE);
                smalladmobnative();
            } else if (HD_SplashScreen.videodwnld_data.get(0).taponenativemode
                    .equals("qureka")){
                qureka_Big_Native();
            } else if (HD_SplashScreen.videodwnld_data.get(0).taponenativemode
                    .equals("off")){
                // "off" hides the whole top ad container.
                findViewById(R.id.startadlay).setVisibility(View.GONE);
            }


    // The lower slot follows taponebannermode in the same way, with a plain adaptive banner as an
    // extra "admob" choice.
    if (HD_SplashScreen.videodwnld_data.get(0).taponebannermode
            .equals("admob")) {
        admob_loadbanner();
    } else if (HD_SplashScreen.videodwnld_data.get(0).taponebannermode
            .equals("oldmediumadmob")) {
        admob_mediumNativeAd_banner();
    } else if (HD_SplashScreen.videodwnld_data.get(0).taponebannermode
            .equals("oldsmalladmob")) {
        smalladmobnative_banner();
    } else if (HD_SplashScreen.videodwnld_data.get(0).taponebannermode
            .equals("newmediumadmob")) {
        med_blank_banner.setVisibility(View.VISIBLE);
        admob_mediumNativeAd_banner();
    } else if (HD_SplashScreen.videodwnld_data.get(0).taponebannermode
            .equals("newsmalladmob")) {
        small_blank_banner.setVisibility(View.VISIBLE);
        smalladmobnative_banner();
    } else if (HD_SplashScreen.videodwnld_data.get(0).taponebannermode
            .equals("qureka")){
        qureka_BannerAds();
    } else if (HD_SplashScreen.videodwnld_data.get(0).taponebannermode
            .equals("off")){
        // "off" hides the whole lower ad container.
        findViewById(R.id.starttwobannerlay).setVisibility(View.GONE);
    }

            // Only the "newadmob" modes are preloaded here, so the ad can already be loaded when
            // the button or back key is pressed; "oldadmob" loads on demand instead.
            if (HD_SplashScreen.videodwnld_data.get(0).starttwobtnmode
            .equals("newadmob")) {
        admob_inter_new_start();
    }
    if (HD_SplashScreen.videodwnld_data.get(0).startonebackmode
            .equals("newadmob")) {
        admob_inter_back_new();
    }

            // Three modes show the more button and "off" hides it; what a tap does per mode is
            // decided in setContentView().
            if (HD_SplashScreen.videodwnld_data.get(0).startmorebtnmode
            .equals("url")) {
        more.setVisibility(View.VISIBLE);
    } else if (HD_SplashScreen.videodwnld_data.get(0).startmorebtnmode
            .equals("adsdata")) {
        more.setVisibility(View.VISIBLE);
    } else if (HD_SplashScreen.videodwnld_data.get(0).startmorebtnmode
            .equals("dialoge")) {
        more.setVisibility(View.VISIBLE);
    } else if (HD_SplashScreen.videodwnld_data.get(0).startmorebtnmode
            .equals("off")) {
        more.setVisibility(View.GONE);
    }

 // Each promo row is shown for "on" and hidden for "off"; other values leave the layout default.
 if (HD_SplashScreen.videodwnld_data.get(0).check_localad_1
            .equals("on")){
                localad1.setVisibility(View.VISIBLE);
                moreappsdata.setVisibility(View.VISIBLE);
            }else if (HD_SplashScreen.videodwnld_data.get(0).check_localad_1.equals("off")){
                localad1.setVisibility(View.GONE);
            }

     if (HD_SplashScreen.videodwnld_data.get(0).check_localad_2
            .equals("on")){
                localad2.setVisibility(View.VISIBLE);
                moreappsdata.setVisibility(View.VISIBLE);
            }else if (HD_SplashScreen.videodwnld_data.get(0).check_localad_2.equals("off")){
                localad2.setVisibility(View.GONE);
            }

            if (HD_SplashScreen.videodwnld_data.get(0).check_localad_3
            .equals("on")){
                localad3.setVisibility(View.VISIBLE);
                moreappsdata.setVisibility(View.VISIBLE);
            }else if (HD_SplashScreen.videodwnld_data.get(0).check_localad_3.equals("off")){
                localad3.setVisibility(View.GONE);
            }


                // Icons and names are filled for all three rows even when a row is hidden, so
                // switching it visible later would show complete data.
                Glide.with(HD_Start_Activity.this).load(HD_SplashScreen.videodwnld_data.get(0).iconurl_1).into(icon1);
                Glide.with(HD_Start_Activity.this).load(HD_SplashScreen.videodwnld_data.get(0).iconurl_2).into(icon2);
                Glide.with(HD_Start_Activity.this).load(HD_SplashScreen.videodwnld_data.get(0).iconurl_3).into(icon3);

                appname1.setText(HD_SplashScreen.videodwnld_data.get(0).appname_1);
                appname2.setText(HD_SplashScreen.videodwnld_data.get(0).appname_2);
                appname3.setText(HD_SplashScreen.videodwnld_data.get(0).appname_3);

            // An empty store URL makes the tap do nothing; any exception while parsing or starting
            // the view intent is swallowed so a bad link cannot crash the screen.
            localad1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!HD_SplashScreen.videodwnld_data.get(0).playstoreurl_1.equals("")){
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(HD_SplashScreen.videodwnld_data.get(0).playstoreurl_1));
                            startActivity(intent);
                        }catch (Exception e){}
                    }
                }
            });
            // Same handling as localad1, using the second store URL.
            localad2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!HD_SplashScreen.videodwnld_data.get(0).playstoreurl_2.equals("")){
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(HD_SplashScreen.videodwnld_data.get(0).playstoreurl_2));
                            startActivity(intent);
                        }catch (Exception e){}
                    }
                }
            });
            // Same handling as localad1, using the third store URL.
            localad3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!HD_SplashScreen.videodwnld_data.get(0).playstoreurl_3.equals("")){
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(HD_SplashScreen.videodwnld_data.get(0).playstoreurl_3));
                            startActivity(intent);
                        }catch (Exception e){}
                    }
                }
            });



        }

        // The storage request runs only above API 21, and checkPermission() reports true when
        // either permission is already granted, so the dialog appears only when both are denied.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (!checkPermission()) {
                requestPermission();
            }
        }



        // This is the private no-argument setContentView() of this class, not the framework
        // method; it attaches the button listeners and runs whether or not a network was found.
        setContentView();
}

    /**
     * Loads a native ad for the lower slot into the medium template; the loader is kept in the
     * static HD_MyApplication.adLoader1.
     */
    public void admob_mediumNativeAd_banner() {
        // admob_mediumNativeAd() writes the same static field, so when both slots use the medium
        // mode the later call replaces the reference to the earlier loader.
        HD_MyApplication.adLoader1 = new AdLoader.Builder(this, HD_ConstActivity.ADMOB_NATIVE_AD)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                            // Runs when an ad arrives: the placeholder is hidden, the template is
                            // styled with the background drawable and then given the ad.
                            med_blank_banner.setVisibility(View.GONE);
                            medium_template_banner.setVisibility(View.VISIBLE);
                            HD_NativeTemplateStyle styles = new
                                    HD_NativeTemplateStyle.Builder().withMainBackgroundColor(background).build();
                            medium_template_banner.setStyles(styles);
                            medium_template_banner.setNativeAd(unifiedNativeAd);

                    }
                })
                .build();

        HD_MyApplication.adLoader1.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the image banner in the lower slot; its image URL comes from bannerads in the config
     * record.
     */
    public void qureka_BannerAds(){
        LinearLayout gamebannerads = findViewById(R.id.gamebannerads);
        gamebannerads.setVisibility(View.VISIBLE);
        game_banner = findViewById(R.id.game_banner);
        gamebanner = findViewById(R.id.gamebanner);
        Glide.with(HD_Start_Activity.this).load(HD_SplashScreen.videodwnld_data.get(0).bannerads).into(gamebanner);
        game_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // check_qurekabannermode selects one of three link-opening methods; any other
                // value makes the tap do nothing.
                if (HD_SplashScreen.videodwnld_data.get(0).check_qurekabannermode.equals("gamezop")){
                    gamesope_imp();
                }else if (HD_SplashScreen.videodwnld_data.get(0).check_qurekabannermode.equals("qureka")){
                    qureka_imp();
                }else if (HD_SplashScreen.videodwnld_data.get(0).check_qurekabannermode.equals("three")){
                    three_imp();
                }
            }
        });
    }

    /**
     * Lower-slot small native ad; the loader goes into HD_MyApplication.adLoader, the same static
     * field smalladmobnative() uses for the top slot.
     */
    public void smalladmobnative_banner() {
        HD_MyApplication.adLoader = new AdLoader.Builder(HD_Start_Activity.this, HD_ConstActivity.ADMOB_NATIVE_AD)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Show the ad.
                            small_blank_banner.setVisibility(View.GONE);
                            // The small template uses the default style, without the background
                            // color the medium templates get.
                            template1_banner.setVisibility(View.VISIBLE);
                            HD_NativeTemplateStyle styles = new
                                    HD_NativeTemplateStyle.Builder().build();
                            template1_banner.setStyles(styles);
                            template1_banner.setNativeAd(unifiedNativeAd);
                    }
                })
                .build();

        HD_MyApplication.adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * stop() runs before the superclass pause. start() runs before the superclass resume.
     * The two calls are kept paired.
     */
    @Override
    protected void onPause() {
        HD_gameInterAD.stop();
        super.onPause();
    }

    @Override
    protected void onResume() {
        HD_gameInterAD.start(HD_Start_Activity.this);
        super.onResume();
    }

    /**
     * Reports true only when there is an active network that is both available and connected; no
     * active network or any exception gives false.
     */
    public boolean isConnected() {
        boolean connected = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo nInfo = cm.getActiveNetworkInfo();
            connected = nInfo != null && nInfo.isAvailable() && nInfo.isConnected();
            return connected;
        } catch (Exception e) {
            // The exception is logged and control falls through to return the initial false.
            Log.e("Connectivity Exception", e.getMessage());
        }
        return connected;
    }

    /**
     * Builds an adaptive banner in code: initialize the ads SDK, create the AdView, attach it,
     * size it, then request an ad.
     */
    public void admob_loadbanner(){    //start banner ad
        MobileAds.initialize(HD_Start_Activity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        adContainerView = findViewById(R.id.ad_view_container);
        madView = new AdView(HD_Start_Activity.this);
        madView.setAdUnitId(HD_ConstActivity.ADMOB_BANNER_AD);
        adContainerView.addView(madView);
        // The request is built with a fixed test-device id, which only affects ad serving on that
        // device.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        // The size must be set on the AdView before loadAd, which is why getAdSize() runs ahead of
        // the load.
        AdSize adSize = getAdSize();
        madView.setAdSize(adSize);
        madView.loadAd(adRequest);
        // Every listener callback is left empty, so load results, clicks and closes have no effect
        // on this screen.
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
     * Converts the full display width from pixels to dp and asks for an anchored adaptive banner
     * of that width in the current orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Example: 1080 px wide at density 2.625 gives 1080 / 2.625 = 411.4, truncated to 411 dp
        // by the int cast.
        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;


        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                HD_Start_Activity.this, (int) (adWidthPixels / density));

    }
//end banner ad


    public void qureka_Big_Native(){
        // Shows the large image-card ad in the top slot, with a card image from nativecardads and
        // an icon from appiconads.
        LinearLayout game_bignative = findViewById(R.id.game_bignative);
        game_bignative.setVisibility(View.VISIBLE);
        adMediaBanner_big = findViewById(R.id.adMediaBanner_big);
        Personalad_app_icon = findViewById(R.id.Personalad_app_icon);
        Glide.with(HD_Start_Activity.this).load(HD_SplashScreen.videodwnld_data.get(0).nativecardads).into(adMediaBanner_big);
        Glide.with(HD_Start_Activity.this).load(HD_SplashScreen.videodwnld_data.get(0).appiconads).into(Personalad_app_icon);
        gamenative = (LinearLayout) findViewById(R.id.gamenative);

        // Tapping the card opens one of three links chosen by check_qurekanativemode; an unmatched
        // value makes the tap do nothing.
        gamenative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (HD_SplashScreen.videodwnld_data.get(0).check_qurekanativemode.equals("gamezop")){
                    gamesope_imp();
                }else if (HD_SplashScreen.videodwnld_data.get(0).check_qurekanativemode.equals("qureka")){
                    qureka_imp();
                }else if (HD_SplashScreen.videodwnld_data.get(0).check_qurekanativemode.equals("three")){
                    three_imp();
                }
            }
        });
    }
    /**
     * Opens gamezop_url as a browser custom tab; qureka_imp() and three_imp() are identical apart
     * from the URL field they read.
     */
    public void gamesope_imp(){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        final Bundle extras = new Bundle();
        // Under the custom-tabs protocol the presence of the session extra, even with a null
        // binder, marks the view intent as a custom-tab request.
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        // The toolbar color is taken from the app's colorPrimary so the tab matches the app.
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR",
                ContextCompat.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        // The intent and null options bundle are wrapped in CustomTabsIntentHolder, whose
        // getIntent() receives the URL and whose getExtras() goes to startActivity.
        final CustomTabsIntentHolder customTabsIntent = new CustomTabsIntentHolder(intent, null);
        customTabsIntent.getIntent().setData(Uri.parse
                (HD_SplashScreen.videodwnld_data.get(0).gamezop_url));
        ContextCompat.startActivity(HD_Start_Activity.this, customTabsIntent.getIntent(),
                customTabsIntent.getExtras());
    }
    /**
     * Same custom-tab launch as gamesope_imp(), using qureka_url.
     */
    public void qureka_imp(){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        final Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR",
                ContextCompat.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        final CustomTabsIntentHolder customTabsIntent = new CustomTabsIntentHolder(intent, null);
        customTabsIntent.getIntent().setData(Uri.parse
                (HD_SplashScreen.videodwnld_data.get(0).qureka_url));
        ContextCompat.startActivity(HD_Start_Activity.this, customTabsIntent.getIntent(),
                customTabsIntent.getExtras());
    }
    /**
     * Same custom-tab launch as gamesope_imp(), using three_url.
     */
    public void three_imp(){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        final Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR",
                ContextCompat.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        final CustomTabsIntentHolder customTabsIntent = new CustomTabsIntentHolder(intent, null);
        customTabsIntent.getIntent().setData(Uri.parse
                (HD_SplashScreen.videodwnld_data.get(0).three_url));
        ContextCompat.startActivity(HD_Start_Activity.this, customTabsIntent.getIntent(),
                customTabsIntent.getExtras());
    }

    /**
     * Top-slot small native ad; shares the static HD_MyApplication.adLoader with
     * smalladmobnative_banner().
     */
    public void smalladmobnative() {
        HD_MyApplication.adLoader = new AdLoader.Builder(HD_Start_Activity.this, HD_ConstActivity.ADMOB_NATIVE_AD)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Show the ad.
                            small_blank.setVisibility(View.GONE);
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
    /**
     * Top-slot medium native ad; shares the static HD_MyApplication.adLoader1 with
     * admob_mediumNativeAd_banner().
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
                })
                .build();

        HD_MyApplication.adLoader1.loadAd(new AdRequest.Builder().build());
    }

    private void setContentView() {

        // With no network the main button skips all ads and opens BR_MainActivity; online,
        // starttwobtnmode picks the ad step that comes before navigation.
        vpn_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isConnected()) {
                    if (HD_SplashScreen.videodwnld_data.get(0).starttwobtnmode
                            .equals("oldadmob")){  //old Ad
                            // The progress dialog covers the screen until the ad loads or fails
                            // to load. Navigation then happens in onAdClosed().
                            adprogress.show();
                            admob_inter_old_start();
                    }else if (HD_SplashScreen.videodwnld_data.get(0).starttwobtnmode
                            .equals("newadmob")){   //new Ad
                        // In "newadmob" mode the preloaded ad is shown only when ID fetching is on
                        // and it has loaded; navigation then comes from its onAdClosed listener,
                        // and otherwise happens right away.
                        if (HD_ConstActivity.ADMOB_FETCH_IDS) {
                            if (ad_InterstitialAd_new_start != null && ad_InterstitialAd_new_start.isLoaded()) {
                                ad_InterstitialAd_new_start.show();
                            } else {
                                if (HD_SplashScreen.videodwnld_data.get(0).chkvpnstartmode
                                        .equals("on")) {                 //on vpn
                                    // chkvpnstartmode "on" opens MainActivity with CLEAR_TOP,
                                    // "off" opens BR_MainActivity; any other value leaves the user
                                    // on this screen.
                                    Intent intent = new Intent(HD_Start_Activity.this, MainActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                } else if (HD_SplashScreen.videodwnld_data.get(0).chkvpnstartmode
                                        .equals("off")) {          //off vpn
                                    Intent intent = new Intent(HD_Start_Activity.this, BR_MainActivity.class);
                                    startActivity(intent);
                                }
                            }
                        } else {
                            if (HD_SplashScreen.videodwnld_data.get(0).chkvpnstartmode
                                    .equals("on")) {                 //on vpn
                                Intent intent = new Intent(HD_Start_Activity.this, MainActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            } else if (HD_SplashScreen.videodwnld_data.get(0).chkvpnstartmode
                                    .equals("off")) {          //off vpn
                                Intent intent = new Intent(HD_Start_Activity.this, BR_MainActivity.class);
                                startActivity(intent);
                            }
                        }
                    }else if (HD_SplashScreen.videodwnld_data.get(0).starttwobtnmode
                            .equals("qureka")) {
                        // The image-ad mode shows a full-screen dialog; navigation waits until its
                        // close image is tapped.
                        gameInter_start();    //game Ad
                    }else if (HD_SplashScreen.videodwnld_data.get(0).starttwobtnmode
                            .equals("off")){   //off ad
                        // "off" skips ads and goes straight to the screen chosen by
                        // chkvpnstartmode.
                        if (HD_SplashScreen.videodwnld_data.get(0).chkvpnstartmode
                                .equals("on")) {                 //on vpn
                            Intent intent = new Intent(HD_Start_Activity.this, MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        } else if (HD_SplashScreen.videodwnld_data.get(0).chkvpnstartmode
                                .equals("off")) {          //off vpn
                            Intent intent = new Intent(HD_Start_Activity.this, BR_MainActivity.class);
                            startActivity(intent);
                        }
                    }
                } else {
                    // Offline, the user goes to BR_MainActivity whatever chkvpnstartmode says.
                    Intent i = new Intent(HD_Start_Activity.this, BR_MainActivity.class);
                    startActivity(i);
                }
            }
        });

        // The privacy policy opens in a viewer only when online; offline the user gets a toast
        // instead.
        privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isConnected()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(HD_ConstActivity.PRIVACY_POLICY));
                    startActivity(intent);
                } else {
                    Toast.makeText(HD_Start_Activity.this, "Connect Internet", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Online, the more button opens a URL, the ads-data screen or the promo dialog depending
        // on startmorebtnmode; "off" and unknown values do nothing.
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isConnected()) {
                    if (HD_SplashScreen.videodwnld_data.get(0).startmorebtnmode
                            .equals("url")) { //url
                        try {
                            // The ActivityNotFoundException handler starts the same intent again.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(HD_ConstActivity.MOREAPPS)));
                        } catch (ActivityNotFoundException e) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(HD_ConstActivity.MOREAPPS)));
                        }
                    } else if (HD_SplashScreen.videodwnld_data.get(0).startmorebtnmode
                            .equals("adsdata")) {  //adsdata
                        startActivity(new Intent(HD_Start_Activity.this, HD_AdsDataActivity.class));
                    } else if (HD_SplashScreen.videodwnld_data.get(0).startmorebtnmode
                            .equals("dialoge")) {   //dialoge
                        moreDialog();
                    } else if (HD_SplashScreen.videodwnld_data.get(0).startmorebtnmode
                            .equals("off")) {   //off
                    }
                } else {
                    Toast.makeText(HD_Start_Activity.this, "Connect Internet", Toast.LENGTH_LONG).show();
                }
            }
        });
        // Shares a plain-text message built from a fixed lead line and a store URL derived from
        // this app's package name; any exception is swallowed.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Video Downloader With VPN");
                    String sAux = "\nLet me recommend you this application\n\n";
                    sAux = sAux + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                    intent.putExtra(Intent.EXTRA_TEXT, sAux);
                    startActivity(Intent.createChooser(intent, "choose one"));
                } catch (Exception e) {
                }
            }
        });
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tries the market: scheme first and falls back to the https store page when no
                // app handles it.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // These flags open the store as a separate document and task and keep it out of
                // this task's history.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }
            }
        });
    }

    /**
     * Shows a non-cancelable promo dialog with one of three configured images; only the close icon
     * or a tap on the image dismisses it.
     */
    public void moreDialog() {

        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.ads_localadsdialog);
        dialog.setCancelable(false);

        // This local array hides the img field inside this method; it holds the more_image URLs,
        // not the image-ad pool.
        String[] img = {
                HD_SplashScreen.videodwnld_data.get(0).more_image1,
                HD_SplashScreen.videodwnld_data.get(0).more_image2,
                HD_SplashScreen.videodwnld_data.get(0).more_image3};

        ImageView close = dialog.findViewById(R.id.close);
        ImageView more_image = dialog.findViewById(R.id.more_image);

        Random r = new Random();
        int Low = 0;
        int High = 3;
        // nextInt(3 - 0) + 0 gives 0, 1 or 2, one index for each of the three entries in img.
        int index = r.nextInt(High - Low) + Low;

        Picasso.with(getApplicationContext())
                .load(img[index])
                .into(more_image);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        more_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image tap opens moreads_playstoreurl before dismissing; it has no
                // empty-string guard, unlike the promo rows.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(HD_SplashScreen.videodwnld_data.get(0).moreads_playstoreurl));
                startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

/**
 * Full-screen image ad shown before leaving through the main button; adprogress is dismissed first
 * in case an earlier step left it up.
 */
public void gameInter_start(){
    adprogress.dismiss();
    final Dialog dialog = new Dialog(HD_Start_Activity.this, R.style.MyTheme_dialog);
    // The window is stretched to fill the screen, and setCancelable(false) means only the tvTimer
    // image can close it.
    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setCancelable(false);
    dialog.setContentView(R.layout.ads_qureka_interstitial);

    RelativeLayout game_interad = dialog.findViewById(R.id.game_interad);
    ImageView ivFullImage = (ImageView) dialog.findViewById(R.id.ivFullImage);
    ImageView tvTimer = (ImageView) dialog.findViewById(R.id.tvTimer);


    ran = new Random();
    // nextInt(img.length) picks 0 to 2 for the three-element pool filled in onCreate.
    int i = ran.nextInt(img.length);
    Picasso.with(getApplicationContext())
            .load(img[i])
            .into(ivFullImage);


    // Tapping the image opens a link chosen by check_qurekaintermode but leaves the dialog open;
    // "off" or unknown values do nothing, and offline the tap only shows a toast.
    game_interad.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (isConnected()){
            if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("gamezop")){
                gamesope_imp();
            }else if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("qureka")){
                qureka_imp();
            }else if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("three")){
                three_imp();
            }else if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("off")){

            }
        } else {
            Toast.makeText(HD_Start_Activity.this, "Connect Internet", Toast.LENGTH_SHORT).show();

        }
    }
});

    // The tvTimer tap closes both dialogs and then navigates by chkvpnstartmode, as the other
    // start paths do.
    tvTimer.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            adprogress.dismiss();
            dialog.dismiss();
            if (HD_SplashScreen.videodwnld_data.get(0).chkvpnstartmode
                    .equals("on")) {                 //on vpn
                Intent intent = new Intent(HD_Start_Activity.this, MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else if (HD_SplashScreen.videodwnld_data.get(0).chkvpnstartmode
                        .equals("off")) {          //off vpn
                Intent intent = new Intent(HD_Start_Activity.this, BR_MainActivity.class);
                startActivity(intent);
            }
        }
    });

    dialog.show();
}


    /**
     * Loads an interstitial on demand while the progress dialog is up. It is shown as soon as it
     * loads, and the user moves on when it closes or fails to load.
     */
    public void admob_inter_old_start(){
        // A new InterstitialAd is made on every tap, so nothing loaded on an earlier tap is
        // reused.
        ad_InterstitialAd_start = new InterstitialAd(this);
        ad_InterstitialAd_start.setAdUnitId(HD_ConstActivity.ADMOB_INTER_AD);
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        ad_InterstitialAd_start.loadAd(interstitialRequest);
        ad_InterstitialAd_start.setAdListener(new AdListener() {
            public void onAdLoaded() {
                adprogress.dismiss();
                if (ad_InterstitialAd_start.isLoaded()) {
                    ad_InterstitialAd_start.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
            public void onAdFailedToLoad(int errorCode) {
                // A failed load delegates to onAdClosed, so the dismiss-and-navigate code lives in
                // one place.
                onAdClosed();
            }
            public void onAdOpened() {
            }
            public void onAdLeftApplication() {
            }
            public void onAdClosed() {
                // Closing the ad dismisses the progress dialog again; this covers the failed-load
                // path, where onAdLoaded never ran.
                adprogress.dismiss();
                if (HD_SplashScreen.videodwnld_data.get(0).chkvpnstartmode
                        .equals("on")) {                 //on vpn
                    Intent intent = new Intent(HD_Start_Activity.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                } else if (HD_SplashScreen.videodwnld_data.get(0).chkvpnstartmode
                        .equals("off")) {          //off vpn
                    Intent intent = new Intent(HD_Start_Activity.this, BR_MainActivity.class);
                    startActivity(intent);
                }
            }
        });
    }
    /**
     * Preloads the start interstitial during onCreate; the object is always created, so the
     * vpn_btn handler never finds null.
     */
    public void admob_inter_new_start(){
        ad_InterstitialAd_new_start = new InterstitialAd(this);
        // Only when both isActive_adMob and ADMOB_FETCH_IDS are true does the ad get a unit id, a
        // listener and a load request; otherwise it stays unloaded and vpn_btn navigates directly.
        if (HD_ConstActivity.isActive_adMob) {
            try {
                if (HD_ConstActivity.ADMOB_FETCH_IDS){
                ad_InterstitialAd_new_start.setAdUnitId(HD_ConstActivity.ADMOB_INTER_AD);
                ad_InterstitialAd_new_start.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Code to be executed when an ad finishes loading.
                    }

                    @Override
                    public void onAdClosed() {
                        // Code to be executed when the interstitial ad is closed.
                        if (HD_SplashScreen.videodwnld_data.get(0).check_localad) {
                            if (HD_SplashScreen.videodwnld_data.get(0).chkvpnstartmode
                                    .equals("on")) {                 //on vpn
                                Intent intent = new Intent(HD_Start_Activity.this, MainActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            } else if (HD_SplashScreen.videodwnld_data.get(0).chkvpnstartmode
                                    .equals("off")) {          //off vpn
                                Intent intent = new Intent(HD_Start_Activity.this, BR_MainActivity.class);
                                startActivity(intent);
                            }
                        } else {
                            if (HD_SplashScreen.videodwnld_data.get(0).chkvpnstartmode
                                    .equals("on")) {                 //on vpn
                                Intent intent = new Intent(HD_Start_Activity.this, MainActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            } else if (HD_SplashScreen.videodwnld_data.get(0).chkvpnstartmode
                                    .equals("off")) {          //off vpn
                                Intent intent = new Intent(HD_Start_Activity.this, BR_MainActivity.class);
                                startActivity(intent);
                            }
                        }
                    }
                });
                requestNewInterstitial_new_start();
            }
            }catch (Exception e){}
        }
    }
    /**
     * Starts loading the preloaded start interstitial with a request that carries a test-device
     * entry.
     */
    private void requestNewInterstitial_new_start() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        ad_InterstitialAd_new_start.loadAd(adRequest);
    }



    /**
     * Binds the button and template fields used by the mode branches in onCreate and by
     * setContentView(); it must run before both.
     */
    public void findViews() {
        vpn_btn = findViewById(R.id.vpn_btn);
        privacy = findViewById(R.id.policy);
        more = findViewById(R.id.more);
        rate = findViewById(R.id.rate);
        share = findViewById(R.id.share);
        template1 = findViewById(R.id.my_template);
        medium_template = findViewById(R.id.my_mid_template);
        small_blank = findViewById(R.id.small_blank);
        med_blank = findViewById(R.id.med_blank);
        small_blank_banner = findViewById(R.id.small_blank_banner);
        med_blank_banner = findViewById(R.id.med_blank_banner);
        template1_banner = findViewById(R.id.my_template_banner);
        medium_template_banner = findViewById(R.id.my_mid_template_banner);
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed() is never called, so back never finishes this activity directly;
        // each handled path goes through an ad or HD_ExitActivity instead.
        if (isConnected()){
            // In "oldadmob" mode the progress dialog covers the screen while
            // admob_inter_back_old() loads an ad on demand.
            if (HD_SplashScreen.videodwnld_data.get(0).startonebackmode.equals("oldadmob")){    //old ad
                adprogress.show();
                admob_inter_back_old();
            }else if (HD_SplashScreen.videodwnld_data.get(0).startonebackmode.equals("newadmob")){    //new ad
                // In "newadmob" mode the preloaded back ad is shown only if ID fetching is on and
                // it has loaded; otherwise HD_ExitActivity opens right away.
                if (HD_ConstActivity.ADMOB_FETCH_IDS) {
                    if (ad_backInterstitialAd_new != null && ad_backInterstitialAd_new.isLoaded()) {
                        ad_backInterstitialAd_new.show();
                    } else {
                        startActivity(new Intent(HD_Start_Activity.this, HD_ExitActivity.class));
                    }
                }else {startActivity(new Intent(HD_Start_Activity.this, HD_ExitActivity.class));}

            }else if (HD_SplashScreen.videodwnld_data.get(0).startonebackmode.equals("qureka")){      //game ad
                gameInter_back();
            }else if (HD_SplashScreen.videodwnld_data.get(0).startonebackmode.equals("off")){    //off ad

                    // "off" goes straight to HD_ExitActivity; a back mode matching no branch makes
                    // the key do nothing.
                    startActivity(new Intent(HD_Start_Activity.this, HD_ExitActivity.class));

            }
        }else {startActivity(new Intent(HD_Start_Activity.this, HD_ExitActivity.class));}
    }

/**
 * Same full-screen image dialog as gameInter_start(), but closing it always opens HD_ExitActivity.
 */
public void gameInter_back(){
    adprogress.dismiss();
    final Dialog dialog = new Dialog(HD_Start_Activity.this, R.style.MyTheme_dialog);
    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setCancelable(false);
    dialog.setContentView(R.layout.ads_qureka_interstitial);

    RelativeLayout game_interad = dialog.findViewById(R.id.game_interad);
    ImageView ivFullImage = (ImageView) dialog.findViewById(R.id.ivFullImage);
    ImageView tvTimer = (ImageView) dialog.findViewById(R.id.tvTimer);


    ran = new Random();
    // Draws from the same three-image pool as the start dialog.
    int i = ran.nextInt(img.length);
    Picasso.with(getApplicationContext())
        .load(img[i])
        .into(ivFullImage);


    // Tapping the image opens the link chosen by check_qurekaintermode, the same key the start
    // dialog reads.
    game_interad.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (isConnected()){
                if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("gamezop")){
                    gamesope_imp();
                }else if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("qureka")){
                    qureka_imp();
                }else if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("three")){
                    three_imp();
                }else if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("off")){

                }
            } else {
                Toast.makeText(HD_Start_Activity.this, "Connect Internet", Toast.LENGTH_SHORT).show();

            }
        }
    });

    tvTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            // Both dialogs close before HD_ExitActivity starts, whatever chkvpnstartmode says.
            adprogress.dismiss();
            dialog.dismiss();
                Intent intent = new Intent(HD_Start_Activity.this, HD_ExitActivity.class);
                startActivity(intent);
            }
        });

    dialog.show();
}

    public void admob_inter_back_old(){
        // Back-key version of admob_inter_old_start(): a fresh ad per press, shown on load, with
        // HD_ExitActivity opened on close or on failure.
        ad_backInterstitialAd = new InterstitialAd(this);
        ad_backInterstitialAd.setAdUnitId(HD_ConstActivity.ADMOB_INTER_AD);
        AdRequest interstitialRequest = new AdRequest.Builder().build();
        ad_backInterstitialAd.loadAd(interstitialRequest);
        ad_backInterstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                adprogress.dismiss();
                if (ad_backInterstitialAd.isLoaded()) {
                    ad_backInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
            public void onAdFailedToLoad(int errorCode) {
                // Failure takes the same path as closing, so the user still reaches
                // HD_ExitActivity when no ad is served.
                onAdClosed();
            }
            public void onAdOpened() {
            }
            public void onAdLeftApplication() {
            }
            public void onAdClosed() {
                adprogress.dismiss();
                Intent intent = new Intent(HD_Start_Activity.this, HD_ExitActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Preloads the back interstitial under the same isActive_adMob and ADMOB_FETCH_IDS gates as
     * the start one; when they are off the object stays unloaded.
     */
    public void admob_inter_back_new(){
        ad_backInterstitialAd_new = new InterstitialAd(this);
        if (HD_ConstActivity.isActive_adMob) {
            try {
                if (HD_ConstActivity.ADMOB_FETCH_IDS){
                ad_backInterstitialAd_new.setAdUnitId(HD_ConstActivity.ADMOB_INTER_AD);
                ad_backInterstitialAd_new.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Code to be executed when an ad finishes loading.
                    }

                    @Override
                    public void onAdClosed() {
                        // Code to be executed when the interstitial ad is closed.
                        if (HD_SplashScreen.videodwnld_data.get(0).check_localad) {
                            Intent intent = new Intent(HD_Start_Activity.this, HD_ExitActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(HD_Start_Activity.this, HD_ExitActivity.class);
                            startActivity(intent);
                        }
                    }
                });
                requestNewInterstitial_back_new();
            }
            }catch (Exception e){}
        }
    }
    /**
     * Starts loading the back interstitial with a request that carries a test-device entry.
     */
    private void requestNewInterstitial_back_new() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        ad_backInterstitialAd_new.loadAd(adRequest);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Returns true when either storage permission is granted; for example, READ granted and WRITE
     * denied gives true, and no request is made.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(mContext, WRITE_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(mContext, READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED || result1 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Asks for both storage permissions in one dialog, WRITE first; grant results come back in
     * that same order.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(activity, new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only PERMISSION_REQUEST_CODE is examined; grantResults[0] is WRITE and grantResults[1]
        // is READ because of the order in requestPermission().
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                if (grantResults.length > 0) {
                    boolean writeAccepted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    if (writeAccepted) {
                        boolean readAccepted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE_ASK_PERMISSIONS) {
            // Settings.canDrawOverlays exists only from API 23, hence the version guard.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!Settings.canDrawOverlays(this)) {
                    // SYSTEM_ALERT_WINDOW permission not granted...
                }
            }
        }
    }
}
