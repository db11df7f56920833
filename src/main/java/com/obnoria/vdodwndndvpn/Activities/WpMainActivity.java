/*
 * Hosts a tabbed screen whose pages come from TabPagerAdapter and surrounds it with ads picked by
 * remote settings. onCreate applies the night-mode preference and reads the first record of
 * HD_SplashScreen.videodwnld_data to choose a native ad layout and whether to preload a back-press
 * interstitial. It then binds the toolbar and tabs, and installs the pager adapter once storage
 * write permission is held. Back presses show an interstitial, a full-screen image dialog, or go
 * straight to BR_MainActivity, depending on the same record and on connectivity. On destroy, the
 * recent image and video lists in Constants are written to SharedPreferences.
 */
package com.obnoria.vdodwndndvpn.Activities;

import android.app.Activity;
import android.app.Dialog;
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
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.squareup.picasso.Picasso;
import com.obnoria.vdodwndndvpn.Adapters.TabPagerAdapter;
import com.obnoria.vdodwndndvpn.CustomTabsIntentHolder;
import com.obnoria.vdodwndndvpn.HD_ConstActivity;
import com.obnoria.vdodwndndvpn.HD_MyApplication;
import com.obnoria.vdodwndndvpn.HD_NativeTemplateStyle;
import com.obnoria.vdodwndndvpn.HD_SplashScreen;
import com.obnoria.vdodwndndvpn.HD_TemplateView;
import com.obnoria.vdodwndndvpn.HD_gameInterAD;
import com.obnoria.vdodwndndvpn.R;
import com.obnoria.vdodwndndvpn.Utils.Constants;
import com.obnoria.vdodwndndvpn.Utils.CustomViewPager;
import com.obnoria.vdodwndndvpn.Utils.DBHelper;
import com.obnoria.vdodwndndvpn.Utils.SharedPreferences;
import com.obnoria.videodwnld.Activityzz.BR_MainActivity;

import java.util.Random;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class WpMainActivity extends AppCompatActivity {

    // Custom tabs intent extras
    private static final String EXTRA_SESSION = "android.support.customtabs.extra.SESSION";
    /**
     * The extras are put by hand on a plain ACTION_VIEW intent so that a browser supporting Custom
     * Tabs opens the URL as a tab with this toolbar colour and instant apps enabled.
     */
    private static final String EXTRA_TOOLBAR_COLOR = "android.support.customtabs.extra.TOOLBAR_COLOR";
    private static final String EXTRA_ENABLE_INSTANT_APPS = "android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS";

    /**
     * Created anew on each gameInter_back call, only to pick one entry of img.
     */
    Random ran;
    /**
     * Holds the three image URLs from the remote record, filled in onCreate; gameInter_back shows
     * one of them at random.
     */
    String[] img;
    /**
     * Placeholders shown by the "new" native modes while an ad loads; the load callbacks hide them
     * once an ad arrives.
     */
    ImageView small_blank,med_blank;
    ImageView adMediaBanner_big,Personalad_app_icon;
    LinearLayout gamenative;
    Activity activity=this;

    /**
     * Static, so it is shared by every instance of this activity; each bindcontrols call reassigns
     * it to the current layout's pager.
     */
    public static CustomViewPager viewPager;
    PagerAdapter adapter;
    private Toolbar toolbar;
    public TextView txtToolbarTitle;
    DBHelper dbhelper;
    private Handler mHandler;
    TabLayout tabLayout;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Set by the one-argument startActivity so the next onResume reapplies the night-mode
     * preference; being static, the flag is shared across instances.
     */
    private static boolean RESUME_FROM_ACTIVITY = false;

    HD_TemplateView medium_template,template1;
    ColorDrawable background_exit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before setContentView so the layout inflates under the chosen day or night mode.
        if (HD_MyApplication.getInstance().isNightModeEnabled()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        setContentView(R.layout.hd_activity_main);

        HD_gameInterAD.canShow=true;

        small_blank=findViewById(R.id.small_blank);
        med_blank=findViewById(R.id.med_blank);

        medium_template=(HD_TemplateView) findViewById(R.id.my_mid_template);
        template1=(HD_TemplateView) findViewById(R.id.my_template);

        // Built once and reused by the back-press paths; it is not cancelable, so the user waits
        // until an ad callback dismisses it.
        adprogress=new Dialog(this,R.style.Custom);
        adprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A fully transparent background, so only the dialog's own layout is visible.
        adprogress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        adprogress.setCancelable(false);
        adprogress.setContentView(R.layout.ads_loadingdialog);

        // Index 0 is read without a size check, so the splash data must already hold at least one
        // record before this activity starts; the same holds for every later read of
        // videodwnld_data.
        img = new String[]{HD_SplashScreen.videodwnld_data.get(0).image1, HD_SplashScreen.videodwnld_data.get(0).image2, HD_SplashScreen.videodwnld_data.get(0).image3};

        // The remote ad settings are read only when online here.
        if (isConnected()) {

                    // Both "old" modes load straight into a template, while the "new" modes first
                    // show a blank placeholder that the load callback hides. A mode that matches
                    // no branch leaves the ad area as the layout defines it.
                    if (HD_SplashScreen.videodwnld_data.get(0).whastappnativeadmode.equals("oldmediumadmob")){
                    admob_mediumNativeAd();

                } else if (HD_SplashScreen.videodwnld_data.get(0).whastappnativeadmode.equals("oldsmalladmob")) {
                    smalladmobnative();
                } else if (HD_SplashScreen.videodwnld_data.get(0).whastappnativeadmode.equals("newmediumadmob")) {
                med_blank.setVisibility(View.VISIBLE);
                admob_mediumNativeAd();
                } else if (HD_SplashScreen.videodwnld_data.get(0).whastappnativeadmode.equals("newsmalladmob")) {
                small_blank.setVisibility(View.VISIBLE);
                smalladmobnative();
            } else if (HD_SplashScreen.videodwnld_data.get(0).whastappnativeadmode.equals("qureka")) {
                qureka_Big_Native();
            } else if (HD_SplashScreen.videodwnld_data.get(0).whastappnativeadmode.equals("off")) {
                // "off" hides the whole ad container rather than single views.
                findViewById(R.id.mainadlay).setVisibility(View.GONE);
        }
            // Only "newadmob" preloads here, so the ad can be ready by the time onBackPressed
            // checks isLoaded. When offline at start, ad_backInterstitialAd_new stays null, and
            // onBackPressed checks for that.
            if (HD_SplashScreen.videodwnld_data.get(0).wpmainbackpressmode.equals("newadmob")) {
                admob_inter_back_new();
            }

        }


        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Sends one analytics event per creation carrying the device's ANDROID_ID and model name.
        checkAnalytics();
        // Must exist before loadHomeFragment runs below, since that method posts its work to this
        // handler.
        mHandler = new Handler();
        dbhelper = new DBHelper(activity);

        // bindcontrols must run before loadHomeFragment because the posted runnable reads
        // viewPager and tabLayout.
        bindtoolbar();
        bindcontrols();


        // Runtime permission requests exist only from API 23 (M); a denial is handled in
        // onRequestPermissionsResult by finishing the activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (checkPermission()) {
                // Permission already granted
                loadHomeFragment();
            } else {
                requestPermission();
            }
        } else {
            // Below API 23 the permission is granted at install time
            loadHomeFragment();
        }


    }

    /**
     * Shows the image card and loads its banner and icon URLs with Glide. A tap on the card opens
     * one of three configured URLs chosen by check_qurekanativemode; any other value makes the tap
     * do nothing.
     */
    public void qureka_Big_Native() {

        findViewById(R.id.game_bignative).setVisibility(View.VISIBLE);

        adMediaBanner_big=findViewById(R.id.adMediaBanner_big);
        Personalad_app_icon = findViewById(R.id.Personalad_app_icon);

        Glide.with(this).load(HD_SplashScreen.videodwnld_data.get(0).nativecardads).into(adMediaBanner_big);
        Glide.with(this).load(HD_SplashScreen.videodwnld_data.get(0).appiconads).into(Personalad_app_icon);

        gamenative=findViewById(R.id.gamenative);

        gamenative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * Builds a native AdLoader, keeps it in HD_MyApplication.adLoader and starts one load. Only a
     * success listener is set, so the small template becomes visible only when an ad arrives.
     */
    public void smalladmobnative(){
        HD_MyApplication.adLoader = new AdLoader.Builder(this, HD_ConstActivity.ADMOB_NATIVE_AD)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Show the ad.
                        small_blank.setVisibility(View.GONE);
                        template1.setVisibility(View.VISIBLE);

                        // The default builder gives the small template its stock styling.
                        HD_NativeTemplateStyle styles=new HD_NativeTemplateStyle.Builder().build();
                        template1.setStyles(styles);

                        template1.setNativeAd(unifiedNativeAd);
                    }
                }).build();


        HD_MyApplication.adLoader.loadAd(new AdRequest.Builder().build());

    }

    /**
     * Works like smalladmobnative but stores the loader in HD_MyApplication.adLoader1 and fills
     * the medium template.
     */
    public void admob_mediumNativeAd() {

        HD_MyApplication.adLoader1  = new AdLoader.Builder(this, HD_ConstActivity.ADMOB_NATIVE_AD)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Show the ad.
                        med_blank.setVisibility(View.GONE);
                        medium_template.setVisibility(View.VISIBLE);

                        // background_exit is passed as the template's main background colour.
                        HD_NativeTemplateStyle styles=new HD_NativeTemplateStyle.Builder().withMainBackgroundColor(background_exit)
                                .build();

                        medium_template.setStyles(styles);

                        medium_template.setNativeAd(unifiedNativeAd);
                    }
                }).build();


        HD_MyApplication.adLoader1.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Returns true only when an active network exists and reports itself both available and
     * connected. Any exception while querying is logged and yields false.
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
            Log.e("Connectivity Exception", e.getMessage());
        }
        return connected;
    }

    private void checkAnalytics() {
        Bundle bundle = new Bundle();
        // ITEM_ID carries the device's ANDROID_ID and ITEM_NAME the device model, both sent under
        // the event name "share_image".
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID));
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, android.os.Build.MODEL);

        mFirebaseAnalytics.logEvent("share_image", bundle);

    }

    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        // Request code 1 must match the case handled in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1:
                // An empty grantResults counts as a denial, so an interrupted request also closes
                // the activity.
                boolean readAccepted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if (readAccepted) {

                    Toast.makeText(this, getResources().getString(R.string.Permission_Accepted), Toast.LENGTH_LONG).show();
                    // The pager is installed only after consent; before that the tabs show no
                    // pages.
                    loadHomeFragment();
                } else {
                    Toast.makeText(this, getResources().getString(R.string.Permission_Denied), Toast.LENGTH_LONG).show();
                    // Denial ends the screen, since its pages are never loaded without the
                    // permission.
                    finish();

                }
                break;
        }
    }


    @Override
    protected void onPause() {
        // Calls into HD_gameInterAD are paired: stop() on every pause, start(this) on every resume.
        HD_gameInterAD.stop();
        super.onPause();
    }

    @Override
    public void onResume() {
        HD_gameInterAD.start(this);
        super.onResume();
        // Night mode is reapplied only when returning from a screen this activity launched, so a
        // preference changed while away takes effect here.
        if (RESUME_FROM_ACTIVITY) {
            if (HD_MyApplication.getInstance().isNightModeEnabled()) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
        }
        // Cleared on every resume so that an ordinary resume does not reapply the mode again.
        RESUME_FROM_ACTIVITY = false;

    }

    /**
     * Only this one-argument overload sets the flag; the URL launches use
     * ContextCompat.startActivity with options, which goes through the two-argument form and
     * leaves it unset.
     */
    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        RESUME_FROM_ACTIVITY = true;
    }

    private InterstitialAd ad_backInterstitialAd;
    private InterstitialAd ad_backInterstitialAd_new;
    private Dialog adprogress;

    /**
     * Never calls super.onBackPressed, so this activity stays on the back stack. Offline, back
     * always opens BR_MainActivity; online, wpmainbackpressmode picks the path, and an unmatched
     * value makes back do nothing.
     */
    @Override
    public void onBackPressed() {
        if (isConnected()) {
            if (HD_SplashScreen.videodwnld_data.get(0).wpmainbackpressmode.equals("oldadmob")) {
                // The dialog goes up before the load starts; it is dismissed by onAdLoaded, or by
                // onAdClosed after a failed load.
                adprogress.show();
                admob_inter_back_old();
            }else if (HD_SplashScreen.videodwnld_data.get(0).wpmainbackpressmode.equals("newadmob")) {
                if (HD_ConstActivity.ADMOB_FETCH_IDS) {
                    // If the preload has not finished, or never ran, the ad is skipped and
                    // BR_MainActivity opens directly; when the ad does show, its onAdClosed opens
                    // that screen.
                    if (ad_backInterstitialAd_new != null && ad_backInterstitialAd_new.isLoaded()) {
                        ad_backInterstitialAd_new.show();
                    }
                    else {
                        Intent intent = new Intent(WpMainActivity.this, BR_MainActivity.class);
                        startActivity(intent);
                    }
                }else {
                    Intent intent = new Intent(WpMainActivity.this, BR_MainActivity.class);
                    startActivity(intent);
                }
            }else if (HD_SplashScreen.videodwnld_data.get(0).wpmainbackpressmode.equals("qureka")) {
                gameInter_back();
            }else if (HD_SplashScreen.videodwnld_data.get(0).wpmainbackpressmode.equals("off")) {
                Intent intent = new Intent(WpMainActivity.this, BR_MainActivity.class);
                startActivity(intent);
            }
        }
        else {
            Intent intent = new Intent(WpMainActivity.this, BR_MainActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Shows a full-screen, non-cancelable dialog with one of the img URLs loaded by Picasso.
     * Tapping the image opens a configured URL chosen by check_qurekaintermode, if online. Tapping
     * tvTimer closes the dialog and opens BR_MainActivity, which is the only way out of it.
     */
    public void gameInter_back(){

        // adprogress is not shown on this path; dismissing it anyway keeps a dialog from a prior
        // path from staying on screen.
        adprogress.dismiss();
        Dialog gameInter = new Dialog(this, R.style.MyTheme_dialog);
        gameInter.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        gameInter.requestWindowFeature(Window.FEATURE_NO_TITLE);
        gameInter.setCancelable(false);
        gameInter.setContentView(R.layout.ads_qureka_interstitial);


        RelativeLayout game_interad;
        ImageView ivFullImage;
        ImageView tvTimer;
        game_interad = gameInter.findViewById(R.id.game_interad);
        ivFullImage = gameInter.findViewById(R.id.ivFullImage);
        tvTimer= gameInter.findViewById(R.id.tvTimer);

        ran = new Random();
        // nextInt(img.length) yields 0 to 2 for the three URLs; for example, 2 picks image3.
        int Random_no = ran.nextInt(img.length);

        Picasso.with(getApplicationContext()).load(img[Random_no]).into(ivFullImage);

        game_interad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isConnected()) {
                    if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("gamezop")){
                        gamesope_imp();
                    }else if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("qureka")){
                        qureka_imp();
                    }else if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("three")){
                        // "off" leaves the image tap with no action, so only tvTimer leaves the
                        // dialog.
                        three_imp();
                    }else if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("off")){

                    }
                } else {
                    Toast.makeText(WpMainActivity.this, "Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });

        tvTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adprogress.dismiss();
                Intent intent = new Intent(WpMainActivity.this, BR_MainActivity.class);
                startActivity(intent);
                // The next screen is started before the dialog is dismissed, so the two
                // transitions happen together.
                gameInter.dismiss();
            }
        });

        gameInter.show();
    }

    /**
     * A fresh interstitial is created on every back press. The loading dialog stays up until an ad
     * loads or fails to load.
     */
    public void admob_inter_back_old() {
        ad_backInterstitialAd = new InterstitialAd(this);
        ad_backInterstitialAd.setAdUnitId(HD_ConstActivity.ADMOB_INTER_AD);
        ad_backInterstitialAd.loadAd(new AdRequest.Builder().build());

        ad_backInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                adprogress.dismiss();
                // Guards the show call even inside onAdLoaded; if the check fails, the dialog is
                // already dismissed and nothing else happens until the user presses back again.
                if (ad_backInterstitialAd.isLoaded()) {
                    ad_backInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load moves on as closing the ad does.
                onAdClosed();
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
                adprogress.dismiss();
                Intent in = new Intent(WpMainActivity.this, BR_MainActivity.class);
                startActivity(in);
            }


        });

    }

    /**
     * Preloads only when both isActive_adMob and ADMOB_FETCH_IDS are set; otherwise the field
     * holds an ad that never loads, which onBackPressed treats as not ready. Exceptions during
     * setup are swallowed, leaving that same unloaded state.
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

                        // Closing the preloaded ad continues to BR_MainActivity, so the ad sits
                        // between back and the next screen.
                        @Override
                        public void onAdClosed() {
                            if (HD_SplashScreen.videodwnld_data.get(0).check_localad) {
                                Intent intent = new Intent(WpMainActivity.this, BR_MainActivity.class);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(WpMainActivity.this, BR_MainActivity.class);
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
     * Loads into the field set by admob_inter_back_new, so it must run after that instance is
     * created and given its unit id.
     */
    private void requestNewInterstitial_back_new() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        ad_backInterstitialAd_new.loadAd(adRequest);
    }

    /**
     * Saves the recent image and video lists to SharedPreferences, each under both its normal
     * setter and its "forSave" setter, so the lists held in Constants persist past this activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        SharedPreferences.setListimage(activity, Constants.mRecentImageList);
        SharedPreferences.setList(activity, Constants.mRecentVideoList);
        SharedPreferences.setListforSave(activity, Constants.mRecentVideoList);
        SharedPreferences.setListimageforSave(activity, Constants.mRecentImageList);
    }

    /**
     * initializing Toolbar
     */
    private void bindtoolbar() {
        // Initializing toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        txtToolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        txtToolbarTitle.setText(getResources().getString(R.string.wp));
    }



    /**
     * The page listener moves the tab indicator when the user swipes, and the tab listener moves
     * the pager when a tab is tapped; together they keep both in step.
     */
    private void bindcontrols() {
        viewPager = (CustomViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tabs);

        // Keep the tabs in sync with the ViewPager
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }



    /**
     * Posted to mHandler, so the adapter is installed after the current message finishes, that is,
     * after onCreate or the permission callback returns. The page count equals the tabs declared
     * in the layout, and an offscreen limit of 1 keeps one neighbouring page on each side alive.
     */
    private void loadHomeFragment() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                adapter = new TabPagerAdapter(activity, getSupportFragmentManager(), tabLayout.getTabCount());
                viewPager.setAdapter(adapter);
                viewPager.setOffscreenPageLimit(1);
            }
        });
        invalidateOptionsMenu();

    }

    /**
     * Builds a Custom Tabs style intent with a null session binder and a colorPrimary toolbar,
     * then opens gamezop_url with no fixed browser package.
     */
    public void gamesope_imp(){

        Intent builder = new Intent(Intent.ACTION_VIEW);
        final Bundle extras = new Bundle();
        // putBinder exists on Bundle only from API 18 (JELLY_BEAN_MR2), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
            extras.putBinder(EXTRA_SESSION, null);
        builder.putExtras(extras);
        builder.putExtra(EXTRA_TOOLBAR_COLOR, ContextCompat.getColor(this, R.color.colorPrimary));
        builder.putExtra(EXTRA_ENABLE_INSTANT_APPS, true);

        CustomTabsIntentHolder customTabsIntent = new CustomTabsIntentHolder(builder, null);


        customTabsIntent.getIntent().setData(Uri.parse(HD_SplashScreen.videodwnld_data.get(0).gamezop_url));
        ContextCompat.startActivity(this, customTabsIntent.getIntent(), customTabsIntent.getExtras());

    }

    /**
     * Same as gamesope_imp except that the intent is pinned to a single browser package and opens
     * qureka_url.
     */
    public void qureka_imp(){

        Intent builder = new Intent(Intent.ACTION_VIEW);
        final Bundle extras = new Bundle();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
            extras.putBinder(EXTRA_SESSION, null);
        builder.putExtras(extras);
        builder.putExtra(EXTRA_TOOLBAR_COLOR, ContextCompat.getColor(this, R.color.colorPrimary));
        builder.putExtra(EXTRA_ENABLE_INSTANT_APPS, true);

        CustomTabsIntentHolder customTabsIntent = new CustomTabsIntentHolder(builder, null);

        customTabsIntent.getIntent().setPackage("com.android.chrome");
        customTabsIntent.getIntent().setData(Uri.parse(HD_SplashScreen.videodwnld_data.get(0).qureka_url));
        ContextCompat.startActivity(this, customTabsIntent.getIntent(), customTabsIntent.getExtras());

    }

    /**
     * Same as gamesope_imp except for the URL, which comes from three_url.
     */
    public void three_imp(){

        Intent builder = new Intent(Intent.ACTION_VIEW);
        final Bundle extras = new Bundle();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
            extras.putBinder(EXTRA_SESSION, null);
        builder.putExtras(extras);
        builder.putExtra(EXTRA_TOOLBAR_COLOR, ContextCompat.getColor(this, R.color.colorPrimary));
        builder.putExtra(EXTRA_ENABLE_INSTANT_APPS, true);

        CustomTabsIntentHolder customTabsIntent = new CustomTabsIntentHolder(builder, null);


        customTabsIntent.getIntent().setData(Uri.parse(HD_SplashScreen.videodwnld_data.get(0).three_url));
        ContextCompat.startActivity(this, customTabsIntent.getIntent(), customTabsIntent.getExtras());

    }

}
