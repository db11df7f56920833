/*
 * Hosts one fragment container that shows HomeFragment, BR_ProgressFragment, BR_CompletedFragment
 * or BR_CopylinkFragment, switched by four icon views and a BottomNavigationView. The settings row
 * HD_SplashScreen.videodwnld_data.get(0) picks the banner and, for each icon and for back press,
 * whether an AdMob interstitial is loaded on tap ("oldadmob"), preloaded in onCreate ("newadmob"),
 * replaced by a full-screen image dialog ("qureka") or skipped ("off"). Each ad path ends with the
 * same icon update and fragment swap as the direct path, run when the ad or dialog closes.
 * onCreate fills img, adprogress and the preloaded ads before init attaches the handlers that read
 * them.
 */
package com.obnoria.videodwnld.Activityzz;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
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
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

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
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.squareup.picasso.Picasso;
import com.obnoria.vdodwndndvpn.CustomTabsIntentHolder;
import androidx.core.content.ContextCompat;
import com.obnoria.vdodwndndvpn.HD_ConstActivity;
import com.obnoria.vdodwndndvpn.HD_MyApplication;
import com.obnoria.vdodwndndvpn.HD_NativeTemplateStyle;
import com.obnoria.vdodwndndvpn.HD_SplashScreen;
import com.obnoria.vdodwndndvpn.HD_Start_Activity;
import com.obnoria.vdodwndndvpn.HD_TemplateView;
import com.obnoria.vdodwndndvpn.HD_gameInterAD;
import com.obnoria.vdodwndndvpn.R;
import com.obnoria.videodwnld.Fragmntzz.BR_CompletedFragment;
import com.obnoria.videodwnld.Fragmntzz.BR_CopylinkFragment;
import com.obnoria.videodwnld.Fragmntzz.BR_ProgressFragment;
import com.obnoria.videodwnld.Fragmntzz.HomeFragment;
import com.obnoria.videodwnld.Utility.BR_Constant;
import com.obnoria.videodwnld.Webview.MyWebView;
import com.obnoria.vpnwithdownloader.activities.MainActivity;

import java.util.ArrayList;
import java.util.Random;

public class BR_MainActivity extends AppCompatActivity {

    public static int ACTIVE_WEB_VIEW_NUMBER = 0;
    /**
     * The four tab icons. Each icon-driven switch sets exactly one of them to its _sel drawable
     * and the other three to their unselected drawables, so in those paths the images mark the
     * current screen, not the BottomNavigationView.
     */
    ImageView home;
    ImageView dprog;
    ImageView downloaded;
    ImageView copylink;
    /**
     * Handed to the medium native template as its main background colour when the style is built
     * in admob_mediumNativeAd_banner.
     */
    ColorDrawable background;
    int admob;
    /**
     * Banner container and adaptive banner view. Both are set only by admob_loadbanner, so they
     * stay null in every other banner mode.
     */
    private FrameLayout adContainerView;
    private AdView madView;
    /**
     * Layout and image of the image banner. They are found only in qureka_BannerAds, which runs
     * when mainbanneradmode is "qureka".
     */
    LinearLayout game_banner;
    ImageView gamebanner;

    public static ArrayList<MyWebView> webViewArrayList;

    /**
     * Interstitials for the "oldadmob" modes. Each admob_inter_old_* call replaces its field with
     * a fresh object and loads it, so an ad is fetched on every tap rather than in advance.
     */
    private InterstitialAd ad_backInterstitialAd;
    public InterstitialAd download_ad_InterstitialAd;
    public InterstitialAd copy_ad_InterstitialAd;
    public InterstitialAd history_ad_InterstitialAd;
    public InterstitialAd home_ad_InterstitialAd;


    /**
     * Placeholders shown in the "newmediumadmob" and "newsmalladmob" banner modes until a native
     * ad arrives; the load callbacks hide them again.
     */
    ImageView small_blank_banner;
    ImageView med_blank_banner;
    public BottomNavigationView bottomNavigationView;

    /**
     * Native ad templates filled by the small and medium native loaders. They become visible only
     * inside the load callbacks, after an ad has actually been received.
     */
    HD_TemplateView template1_banner;
    HD_TemplateView medium_template_banner;


    /**
     * Interstitials for the "newadmob" modes, created and loaded once in onCreate while connected.
     * They stay null when the activity is created offline or when a mode is not "newadmob" at that
     * time, which is why the click handlers and onBackPressed test for null before calling
     * isLoaded.
     */
    private InterstitialAd ad_backInterstitialAd_new;
    public InterstitialAd download_ad_InterstitialAd_new;
    public InterstitialAd copy_ad_InterstitialAd_new;
    public InterstitialAd history_ad_InterstitialAd_new;
    public InterstitialAd home_ad_InterstitialAd_new;

    /**
     * The three image URLs the full-screen image dialogs choose from; each dialog uses img.length
     * as the bound of its random index.
     */
    String[] img;
    /**
     * Replaced by a new Random in every gameInter_* call and used only for that call's single
     * index.
     */
    Random ran;
    /**
     * Shared loading dialog. It is shown just before an "oldadmob" load, and setCancelable(false)
     * means the user cannot close it, so the old-mode callbacks dismiss it on load and on close,
     * and a failed load is routed to the close callback for the same reason.
     */
    private Dialog adprogress;
    Fragment fragmentz;

    /**
     * Lays out the screen, loads the banner and the preloaded interstitials chosen by the settings
     * row, opens the first fragment from the launching intent and then attaches the tab handlers.
     * Every settings lookup here and in the handlers reads HD_SplashScreen.videodwnld_data.get(0),
     * which throws IndexOutOfBoundsException if that list is empty.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_main);
        // Set before onResume, where HD_gameInterAD.start receives this activity; onPause pairs
        // that start with HD_gameInterAD.stop.
        HD_gameInterAD.canShow = true;

        small_blank_banner = findViewById(R.id.small_blank_banner);
        med_blank_banner = findViewById(R.id.med_blank_banner);

        template1_banner = findViewById(R.id.my_template_banner);
        medium_template_banner = findViewById(R.id.my_mid_template_banner);

        home = findViewById(R.id.mhome);
        dprog = findViewById(R.id.dprog);
        downloaded = findViewById(R.id.downloaded);
        copylink = findViewById(R.id.copylink);
        // On a first launch the container is still empty, so this returns null; after recreation
        // the fragment manager has already restored the earlier fragment during super.onCreate and
        // that fragment is returned here.
        fragmentz = getSupportFragmentManager().
                findFragmentById(R.id.fragment_container);
        // Built once and reused by every "oldadmob" tap and by back press. The transparent
        // background and missing title leave only the ads_loadingdialog layout visible over the
        // screen.
        adprogress = new Dialog(BR_MainActivity.this, R.style.Custom);
        adprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adprogress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        adprogress.setCancelable(false);
        adprogress.setContentView(R.layout.ads_loadingdialog);
        // Every gameInter_* dialog picks one of these three URLs, so img is assigned whether or
        // not the activity is created while connected.
        img = new String[]{HD_SplashScreen.videodwnld_data.get(0).image1, HD_SplashScreen.videodwnld_data.get(0).image2, HD_SplashScreen.videodwnld_data.get(0).image3};
        // Offline at creation means no banner and no "newadmob" preload at all, so those fields
        // stay null. Later taps still work because each handler checks isConnected again and takes
        // the direct path when offline.
        if (isConnected()) {

            // Only one banner mode is applied per creation. A value that matches none of these
            // branches leaves the banner area exactly as the layout defines it.
            if (HD_SplashScreen.videodwnld_data.get(0).mainbanneradmode.equals("admob")) {
                admob_loadbanner();


            } else if (HD_SplashScreen.videodwnld_data.get(0).mainbanneradmode.equals("oldmediumadmob")) {

                admob_mediumNativeAd_banner();
            } else if (HD_SplashScreen.videodwnld_data.get(0).mainbanneradmode.equals("oldsmalladmob")) {
                smalladmobnative_banner();
            } else if (HD_SplashScreen.videodwnld_data.get(0).mainbanneradmode.equals("newmediumadmob")) {
                // The "new" banner modes differ from the "old" ones only by showing a placeholder
                // first. The native load callback hides the placeholder when an ad arrives; if no
                // ad arrives the placeholder stays visible.
                med_blank_banner.setVisibility(View.VISIBLE);
                admob_mediumNativeAd_banner();
            } else if (HD_SplashScreen.videodwnld_data.get(0).mainbanneradmode.equals("newsmalladmob")) {
                small_blank_banner.setVisibility(View.VISIBLE);
                smalladmobnative_banner();
            } else if (HD_SplashScreen.videodwnld_data.get(0).mainbanneradmode.equals("qureka")) {
                qureka_BannerAds();
            } else if (HD_SplashScreen.videodwnld_data.get(0).mainbanneradmode.equals("off")) {
                // "off" hides the whole banner area with GONE, so it takes no space in the layout.
                findViewById(R.id.mainbannerlay).setVisibility(View.GONE);
            }


            // Each button set to "newadmob" has its interstitial requested now, so the load can
            // finish before the user taps. The tap handlers show it only if isLoaded is already
            // true by then.
            if (HD_SplashScreen.videodwnld_data.get(0).homebtnmode.equals("newadmob")) {
                admob_inter_new_home();
            }
            if (HD_SplashScreen.videodwnld_data.get(0).copybtnmode.equals("newadmob")) {
                admob_inter_new_copy();
            }
            if (HD_SplashScreen.videodwnld_data.get(0).downloadbtnmode.equals("newadmob")) {
                admob_inter_new_download();
            }
            if (HD_SplashScreen.videodwnld_data.get(0).historybtnmode.equals("newadmob")) {
                admob_inter_new_history();
            }
            if (HD_SplashScreen.videodwnld_data.get(0).mainbackmode.equals("newadmob")) {
                admob_inter_back_new();
            }
        }

        bottomNavigationView = findViewById(R.id.bottom_navigation);


        // A caller opening a new tab passes "addNewTab" and "url", and both are forwarded to
        // HomeFragment as arguments. If "url" is missing, getStringExtra returns null and that
        // null is stored in the bundle.
        if (getIntent().hasExtra("addNewTab")) {
            Fragment fragment = new HomeFragment();
            String url = getIntent().getStringExtra("url");
            Bundle bundle = new Bundle();
            bundle.putBoolean("addNewTab", true);
            bundle.putString("url", url);
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container,
                            fragment).commit();
            bottomNavigationView.setSelectedItemId(0);
        } else {

            // A VIEW intent, such as a link opened with this app, is turned into the same
            // "addNewTab" arguments, with the link rebuilt from the intent's URI.
            String action = getIntent().getAction();
            if (Intent.ACTION_VIEW.equals(action)) {
                String link = null;
                if (getIntent().getData() != null) {
                    Uri data = getIntent().getData();
                    // The link is rebuilt from the scheme and the still-encoded scheme-specific
                    // part, so percent escapes in the URI reach HomeFragment as they arrived.
                    String scheme = data.getScheme();
                    String schemeSpecificPart = data.getEncodedSchemeSpecificPart();
                    link = scheme + "://" + schemeSpecificPart;
                }
                System.out.println("stringExtra = " + link);
                // link stays null when the VIEW intent carried no data. In that case a
                // plain HomeFragment with no arguments is opened.
                if (link != null) {
                    Fragment fragment = new HomeFragment();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("addNewTab", true);
                    bundle.putString("url", link);
                    fragment.setArguments(bundle);
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fragment_container,
                                    fragment)
                            .commit();
                    // The item listener is attached only further down, so selecting nav_browser
                    // here updates the bar without running it, and the fragment just committed is
                    // not replaced a second time.
                    bottomNavigationView.setSelectedItemId(R.id.nav_browser);
                } else {
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.fragment_container,
                                    new HomeFragment())
                            .commit();
                    bottomNavigationView.setSelectedItemId(R.id.nav_browser);
                }


            } else {
                // Plain launch: an empty HomeFragment with no arguments, and the browser item
                // marked in the bar.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container,
                                new HomeFragment())
                        .commit();
                bottomNavigationView.setSelectedItemId(R.id.nav_browser);
            }
        }

        // Handles bottom bar taps after onCreate. If the chosen screen's class already sits in the
        // container, it returns true at once and keeps the current fragment and its state;
        // otherwise a new instance replaces it. This path changes no icon images and shows no ad.
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                // Reads what the container holds right now, so a repeat tap on the current screen
                // can be recognised by its class.
                Fragment selectedFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                switch (item.getItemId()) {
                    case R.id.nav_browser:

                        if (selectedFragment != null && selectedFragment instanceof HomeFragment) {
                            return true;
                        } else {
                            selectedFragment = new HomeFragment();
                        }


                        break;
                    case R.id.nav_progress:

                        if (selectedFragment != null && selectedFragment instanceof BR_ProgressFragment) {
                            return true;
                        } else {
                            selectedFragment = new BR_ProgressFragment();
                        }


                        break;
                    case R.id.nav_completed:

                        if (selectedFragment != null && selectedFragment instanceof BR_CompletedFragment) {
                            return true;
                        } else {
                            selectedFragment = new BR_CompletedFragment();
                        }


                        break;
                    default:
                        selectedFragment = null;
                        break;
                }
                // commit is asynchronous; the new fragment is attached on a later pass of the main
                // thread's loop, not before this method returns.
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container,
                        selectedFragment).commit();
                return true;
            }
        });
        // Runs last, after all views are found and img and adprogress exist, because the handlers
        // it attaches use them.
        init();
    }


    /**
     * Requests one native ad for the medium template. The loader is kept in the static
     * HD_MyApplication.adLoader1, so each call replaces any loader stored there. Only the success
     * callback changes views; on a failed load nothing here runs.
     */
    public void admob_mediumNativeAd_banner() {
        HD_MyApplication.adLoader1 = new AdLoader.Builder(BR_MainActivity.this, HD_ConstActivity.ADMOB_NATIVE_AD)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                        // The placeholder is hidden before the template is shown, so the two never
                        // take space at the same time once an ad has arrived.
                        med_blank_banner.setVisibility(View.GONE);

                        medium_template_banner.setVisibility(View.VISIBLE);

                        HD_NativeTemplateStyle styles = new
                                HD_NativeTemplateStyle.Builder().withMainBackgroundColor(background).build();

                        medium_template_banner.setStyles(styles);
                        medium_template_banner.setNativeAd(unifiedNativeAd);
                    }
                }).build();
        // loadAd starts the request and returns; the views change only later, when
        // onUnifiedNativeAdLoaded is delivered.
        HD_MyApplication.adLoader1.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Shows the image banner, loads its picture from the bannerads URL with Glide, and on tap
     * opens one of three URLs chosen by check_qurekabannermode. Any other value of that setting
     * makes the tap do nothing, and no connectivity check is made at tap time.
     */
    public void qureka_BannerAds(){
        findViewById(R.id.gamebannerads).setVisibility(View.VISIBLE);
        game_banner = findViewById(R.id.game_banner);
        gamebanner=findViewById(R.id.gamebanner);
        Glide.with(this).load(HD_SplashScreen.videodwnld_data.get(0).bannerads).
                into(gamebanner);
        game_banner.setOnClickListener(new
                                                   View.OnClickListener() {
                                                       @Override
                                                       public void onClick(View v) {
                                                           // The setting is read on each tap, not when the
                                                           // banner is set up, so the value in the settings row
                                                           // at tap time decides the target.
                                                           if (HD_SplashScreen.videodwnld_data.get(0).check_qurekabannermode.equals("gamezop")) {
                                                               gamesope_imp();
                                                           } else if (HD_SplashScreen.videodwnld_data.get(0).check_qurekabannermode.equals("qureka")) {
                                                               qureka_imp();
                                                           } else if (HD_SplashScreen.videodwnld_data.get(0).check_qurekabannermode.equals("three")) {
                                                               three_imp();
                                                           }
                                                       }
                                                   });
    }


    /**
     * Builds a VIEW intent with Custom Tabs extras by hand: a session extra holding a null binder,
     * the toolbar colour taken from colorPrimary, and the instant apps flag. No package is set, so
     * the system picks an app that can open gamezop_url.
     */
    public void gamesope_imp() {
        final Intent intentx = new Intent(Intent.ACTION_VIEW);
        final Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intentx.putExtras(extras);
        intentx.putExtra(
                "android.support.customtabs.extra.TOOLBAR_COLOR",
                ContextCompat.getColor(BR_MainActivity.this,
                        R.color.colorPrimary));
        intentx.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        // The holder's getIntent result is the intent the data is set on and the one started; its
        // getExtras result is passed to ContextCompat.startActivity as the start options bundle.
        final CustomTabsIntentHolder intent = new CustomTabsIntentHolder(intentx, null);
        intent.getIntent().setData(Uri.parse(HD_SplashScreen.videodwnld_data.get(0).gamezop_url));
        ContextCompat.startActivity(BR_MainActivity.this, intent.getIntent(),
                intent.getExtras());
    }

    /**
     * Same intent as gamesope_imp, but opening qureka_url and bound to one browser package.
     */
    public void qureka_imp() {
        final Intent intentx = new Intent(Intent.ACTION_VIEW);
        final Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intentx.putExtras(extras);
        intentx.putExtra(
                "android.support.customtabs.extra.TOOLBAR_COLOR",
                ContextCompat.getColor(BR_MainActivity.this,
                        R.color.colorPrimary));
        intentx.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        final CustomTabsIntentHolder intent = new CustomTabsIntentHolder(intentx, null);
        // With a package set and no installed app matching it, ContextCompat.startActivity throws
        // ActivityNotFoundException.
        intent.getIntent().setPackage("com.android.chrome");
        intent.getIntent().setData(Uri.parse(HD_SplashScreen.videodwnld_data.get(0).qureka_url));
        ContextCompat.startActivity(BR_MainActivity.this, intent.getIntent(),
                intent.getExtras());
    }

    /**
     * Same intent as gamesope_imp with three_url as its data; no package is set, so the system
     * chooses the handler.
     */
    public void three_imp() {
        final Intent intentx = new Intent(Intent.ACTION_VIEW);
        final Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intentx.putExtras(extras);
        intentx.putExtra(
                "android.support.customtabs.extra.TOOLBAR_COLOR",
                ContextCompat.getColor(BR_MainActivity.this,
                        R.color.colorPrimary));
        intentx.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        final CustomTabsIntentHolder intent = new CustomTabsIntentHolder(intentx, null);
        intent.getIntent().setData(Uri.parse(HD_SplashScreen.videodwnld_data.get(0).three_url));
        ContextCompat.startActivity(BR_MainActivity.this, intent.getIntent(),
                intent.getExtras());
    }


    /**
     * Small native counterpart of admob_mediumNativeAd_banner. The loader goes into the static
     * HD_MyApplication.adLoader, and the callback swaps small_blank_banner for template1_banner
     * using a style built with no options set.
     */
    public void smalladmobnative_banner() {
        HD_MyApplication.adLoader = new AdLoader.Builder(BR_MainActivity.this, HD_ConstActivity.ADMOB_NATIVE_AD)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                        small_blank_banner.setVisibility(View.GONE);
                        template1_banner.setVisibility(View.VISIBLE);
                        HD_NativeTemplateStyle styles = new HD_NativeTemplateStyle.Builder().build();
                        template1_banner.setStyles(styles);
                        template1_banner.setNativeAd(unifiedNativeAd);
                    }
                }).build();
        // As with the medium loader, the views change only if the ad loads; a failed request
        // leaves the placeholder as it was.
        HD_MyApplication.adLoader.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Adds an adaptive anchored banner, built in code, to ad_view_container and loads it. The ad
     * size has to be set on the AdView before loadAd, which is the order used below.
     */
    public void admob_loadbanner() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The AdView is created here and added to the container, so each call adds one more view
        // to it; onCreate calls this at most once per creation.
        adContainerView = findViewById(R.id.ad_view_container);
        madView = new AdView(this);
        madView.setAdUnitId(HD_ConstActivity.ADMOB_BANNER_AD);
        adContainerView.addView(madView);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        // getAdSize reads the display as it is now, so the banner's width matches the orientation
        // at the moment onCreate ran.
        AdSize adSize = getAdSize();
        madView.setAdSize(adSize);
        madView.loadAd(adRequest);

        // The listener is set after loadAd and every method in it is empty, so load results and
        // clicks change nothing on screen.
        madView.setAdListener(new AdListener() {

            public void onAdLoaded() {
            }

            public void onAdFailedToLoad(int errorCode) {
            }

            public void onAdOpened() {
            }

            public void onAdClicked() {
            }

            public void onAdLeftApplication() {
            }

            public void onAdClosed() {
            }
        });
    }

    /**
     * Converts the display width from pixels to density-independent units, the unit the adaptive
     * size call takes.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The int cast truncates. For example, 1080 px at density 2.75 gives 392.7, so the banner
        // is asked for 392 dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, adWidth);
    }


    /**
     * HD_gameInterAD.stop runs before super.onPause and is paired with start in onResume, so it is
     * started once per resume and stopped once per pause.
     */
    @Override
    protected void onPause() {
        HD_gameInterAD.stop();
        super.onPause();
    }


    /**
     * Started with this activity before super.onResume; the matching stop is in onPause.
     */
    @Override
    protected void onResume() {
        HD_gameInterAD.start(BR_MainActivity.this);
        super.onResume();
    }


    /**
     * Attaches the four icon handlers. Each follows one pattern: offline, switch screens at once;
     * online, act on that icon's mode. "oldadmob" shows adprogress and loads an ad whose close or
     * failure does the switch; "newadmob" shows the preloaded ad if ready and otherwise switches;
     * "qureka" opens the image dialog whose close view switches; "off" switches. Any other mode
     * value while online makes the tap do nothing.
     */
    private void init() {
        // When BR_Constant.pendingLinkCount is above zero, the icons start in the home-selected
        // state. Otherwise they keep the images set by the layout.
        if (BR_Constant.pendingLinkCount > 0) {
            home.setImageResource(R.drawable.home_sel);
            dprog.setImageResource(R.drawable.dprogress_unsel);
            downloaded.setImageResource(R.drawable.downloaded_unsel);
            copylink.setImageResource(R.drawable.copylink_unselec);
        }

        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Connectivity is checked on every tap, not only at creation, so a tap made
                // offline never waits on an ad request.
                if (isConnected()) {
                    if (HD_SplashScreen.videodwnld_data.get(0).homebtnmode.equals("oldadmob")) {
                        // adprogress must be up before the load starts; admob_inter_old_home's
                        // callbacks are what dismiss it again.
                        adprogress.show();
                        admob_inter_old_home();
                    } else if (HD_SplashScreen.videodwnld_data.get(0).homebtnmode.equals("newadmob")) {
                        // With ADMOB_FETCH_IDS false, admob_inter_new_home never set an ad unit or
                        // started a load, so the direct switch below is the only path.
                        if (HD_ConstActivity.ADMOB_FETCH_IDS) {
                            // The null check covers an activity created offline. The field is
                            // loaded only once, in onCreate, and a shown interstitial cannot be
                            // shown again, so after one showing isLoaded is false and later taps
                            // take the direct switch.
                            if (home_ad_InterstitialAd_new != null && home_ad_InterstitialAd_new.isLoaded()) {
                                // No switch here; the listener set in admob_inter_new_home makes
                                // it in onAdClosed, after the user dismisses the ad.
                                home_ad_InterstitialAd_new.show();
                            } else {
                                // The direct switch: home icon selected, the other three
                                // unselected, and a new HomeFragment replaces whatever the
                                // container holds, even when it is already a HomeFragment.
                                HomeFragment homeFragment = new HomeFragment();
                                home.setImageResource(R.drawable.home_sel);
                                dprog.setImageResource(R.drawable.dprogress_unsel);
                                downloaded.setImageResource(R.drawable.downloaded_unsel);
                                copylink.setImageResource(R.drawable.copylink_unselec);
                                FragmentManager fragmentManager = getSupportFragmentManager();
                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                fragmentTransaction.replace(R.id.fragment_container, homeFragment);
                                fragmentTransaction.commit();
                            }
                        } else {
                            HomeFragment homeFragment = new HomeFragment();
                            home.setImageResource(R.drawable.home_sel);
                            dprog.setImageResource(R.drawable.dprogress_unsel);
                            downloaded.setImageResource(R.drawable.downloaded_unsel);
                            copylink.setImageResource(R.drawable.copylink_unselec);
                            FragmentManager fragmentManager = getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.fragment_container, homeFragment);
                            fragmentTransaction.commit();
                        }
                    } else if (HD_SplashScreen.videodwnld_data.get(0).homebtnmode.equals("qureka")) {
                        // The image dialog shows at once; the switch to HomeFragment happens only
                        // when its close view is tapped.
                        gameInter_home();
                    } else if (HD_SplashScreen.videodwnld_data.get(0).homebtnmode.equals("off")) {
                        HomeFragment homeFragment = new HomeFragment();
                        home.setImageResource(R.drawable.home_sel);
                        dprog.setImageResource(R.drawable.dprogress_unsel);
                        downloaded.setImageResource(R.drawable.downloaded_unsel);
                        copylink.setImageResource(R.drawable.copylink_unselec);
                        FragmentManager fragmentManager = getSupportFragmentManager();

                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.fragment_container, homeFragment);
                        fragmentTransaction.commit();
                    }

                } else {
                    // Offline the mode is ignored and the home screen opens directly with no ad or
                    // dialog.
                    HomeFragment homeFragment = new HomeFragment();
                    home.setImageResource(R.drawable.home_sel);
                    dprog.setImageResource(R.drawable.dprogress_unsel);
                    downloaded.setImageResource(R.drawable.downloaded_unsel);
                    copylink.setImageResource(R.drawable.copylink_unselec);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.fragment_container, homeFragment);
                    fragmentTransaction.commit();
                }


            }
        });

        // Same pattern as the home icon, driven by downloadbtnmode and ending in
        // BR_ProgressFragment with dprog selected.
        dprog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isConnected()) {
                    // adprogress stays up until admob_inter_old_download's callbacks dismiss it on
                    // load, close or failure.
                    if (HD_SplashScreen.videodwnld_data.get(0).downloadbtnmode.equals("oldadmob")) {
                        adprogress.show();
                        admob_inter_old_download();
                    } else if (HD_SplashScreen.videodwnld_data.get(0).downloadbtnmode.equals("newadmob")) {
                        if (HD_ConstActivity.ADMOB_FETCH_IDS) {
                            // A shown ad defers the switch to onAdClosed in
                            // admob_inter_new_download; a null or unloaded ad switches here
                            // directly.
                            if (download_ad_InterstitialAd_new != null && download_ad_InterstitialAd_new.isLoaded()) {
                                download_ad_InterstitialAd_new.show();
                            } else {
                                BR_ProgressFragment fragment = new BR_ProgressFragment();
                                home.setImageResource(R.drawable.home_unsel);
                                dprog.setImageResource(R.drawable.dprogress_sel);
                                downloaded.setImageResource(R.drawable.downloaded_unsel);
                                copylink.setImageResource(R.drawable.copylink_unselec);
                                FragmentManager fragmentManager = getSupportFragmentManager();

                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                fragmentTransaction.replace(R.id.fragment_container, fragment);
                                fragmentTransaction.commit();
                            }

                        } else {
                            BR_ProgressFragment fragment = new BR_ProgressFragment();
                            home.setImageResource(R.drawable.home_unsel);
                            dprog.setImageResource(R.drawable.dprogress_sel);
                            downloaded.setImageResource(R.drawable.downloaded_unsel);
                            copylink.setImageResource(R.drawable.copylink_unselec);
                            FragmentManager fragmentManager = getSupportFragmentManager();

                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.fragment_container, fragment);
                            fragmentTransaction.commit();
                        }

                    } else if (HD_SplashScreen.videodwnld_data.get(0).downloadbtnmode.equals("qureka")) {
                        // The download screen opens only from the dialog's close view.
                        gameInter_download();
                    } else if (HD_SplashScreen.videodwnld_data.get(0).downloadbtnmode.equals("off")) {
                        BR_ProgressFragment fragment = new BR_ProgressFragment();
                        home.setImageResource(R.drawable.home_unsel);
                        dprog.setImageResource(R.drawable.dprogress_sel);
                        downloaded.setImageResource(R.drawable.downloaded_unsel);
                        copylink.setImageResource(R.drawable.copylink_unselec);
                        FragmentManager fragmentManager = getSupportFragmentManager();

                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.fragment_container, fragment);
                        fragmentTransaction.commit();
                    }


                } else {
                    // Offline, the progress screen opens directly whatever downloadbtnmode holds.
                    BR_ProgressFragment fragment = new BR_ProgressFragment();
                    home.setImageResource(R.drawable.home_unsel);
                    dprog.setImageResource(R.drawable.dprogress_sel);
                    downloaded.setImageResource(R.drawable.downloaded_unsel);
                    copylink.setImageResource(R.drawable.copylink_unselec);
                    FragmentManager fragmentManager = getSupportFragmentManager();

                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.fragment_container, fragment);
                    fragmentTransaction.commit();
                }


            }
        });
        // Same pattern as the home icon, driven by historybtnmode and ending in
        // BR_CompletedFragment with the downloaded icon selected.
        downloaded.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isConnected()) {
                    if (HD_SplashScreen.videodwnld_data.get(0).historybtnmode.equals("oldadmob")) {
                        adprogress.show();
                        admob_inter_old_history();
                    } else if (HD_SplashScreen.videodwnld_data.get(0).historybtnmode.equals("newadmob")) {
                        if (HD_ConstActivity.ADMOB_FETCH_IDS) {
                            // A shown ad leaves the switch to onAdClosed in
                            // admob_inter_new_history; otherwise the completed screen opens here.
                            if (history_ad_InterstitialAd_new != null && history_ad_InterstitialAd_new.isLoaded()) {
                                history_ad_InterstitialAd_new.show();
                            } else {
                                BR_CompletedFragment fragment = new BR_CompletedFragment();
                                home.setImageResource(R.drawable.home_unsel);
                                dprog.setImageResource(R.drawable.dprogress_unsel);
                                downloaded.setImageResource(R.drawable.downloaded_sel);
                                copylink.setImageResource(R.drawable.copylink_unselec);
                                FragmentManager fragmentManager = getSupportFragmentManager();
                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                fragmentTransaction.replace(R.id.fragment_container, fragment);
                                fragmentTransaction.commit();
                            }

                        } else {
                            BR_CompletedFragment fragment = new BR_CompletedFragment();
                            home.setImageResource(R.drawable.home_unsel);
                            dprog.setImageResource(R.drawable.dprogress_unsel);
                            downloaded.setImageResource(R.drawable.downloaded_sel);
                            copylink.setImageResource(R.drawable.copylink_unselec);
                            FragmentManager fragmentManager = getSupportFragmentManager();

                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.fragment_container, fragment);
                            fragmentTransaction.commit();
                        }
                    } else if (HD_SplashScreen.videodwnld_data.get(0).historybtnmode.equals("qureka")) {
                        // The completed screen opens only from the dialog's close view.
                        gameInter_history();
                    } else if (HD_SplashScreen.videodwnld_data.get(0).historybtnmode.equals("off")) {
                        BR_CompletedFragment fragment = new BR_CompletedFragment();
                        home.setImageResource(R.drawable.home_unsel);
                        dprog.setImageResource(R.drawable.dprogress_unsel);
                        downloaded.setImageResource(R.drawable.downloaded_sel);
                        copylink.setImageResource(R.drawable.copylink_unselec);
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.fragment_container, fragment);
                        fragmentTransaction.commit();
                    }



                } else {
                    // Offline, the completed screen opens directly whatever historybtnmode holds.
                    BR_CompletedFragment fragment = new BR_CompletedFragment();
                    home.setImageResource(R.drawable.home_unsel);
                    dprog.setImageResource(R.drawable.dprogress_unsel);
                    downloaded.setImageResource(R.drawable.downloaded_sel);
                    copylink.setImageResource(R.drawable.copylink_unselec);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.fragment_container, fragment);
                    fragmentTransaction.commit();
                }


            }
        });
        // Same pattern as the home icon, driven by copybtnmode and ending in BR_CopylinkFragment
        // with the copylink icon selected.
        copylink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isConnected()) {
                    if (HD_SplashScreen.videodwnld_data.get(0).copybtnmode.equals("oldadmob")) {
                        adprogress.show();
                        admob_inter_old_copy();
                    } else if (HD_SplashScreen.videodwnld_data.get(0).copybtnmode.equals("newadmob")) {
                        if (HD_ConstActivity.ADMOB_FETCH_IDS) {
                            // A shown ad leaves the switch to onAdClosed in admob_inter_new_copy;
                            // otherwise the copy screen opens here.
                            if (copy_ad_InterstitialAd_new != null && copy_ad_InterstitialAd_new.isLoaded()) {
                                copy_ad_InterstitialAd_new.show();
                            } else {
                                BR_CopylinkFragment fragment = new BR_CopylinkFragment();
                                home.setImageResource(R.drawable.home_unsel);
                                dprog.setImageResource(R.drawable.dprogress_unsel);
                                downloaded.setImageResource(R.drawable.downloaded_unsel);
                                copylink.setImageResource(R.drawable.copylink_selec);
                                FragmentManager fragmentManager = getSupportFragmentManager();
                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                fragmentTransaction.replace(R.id.fragment_container, fragment);
                                fragmentTransaction.commit();
                            }

                        } else {
                            BR_CopylinkFragment fragment = new BR_CopylinkFragment();
                            home.setImageResource(R.drawable.home_unsel);
                            dprog.setImageResource(R.drawable.dprogress_unsel);
                            downloaded.setImageResource(R.drawable.downloaded_unsel);
                            copylink.setImageResource(R.drawable.copylink_selec);
                            FragmentManager fragmentManager = getSupportFragmentManager();
                            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                            fragmentTransaction.replace(R.id.fragment_container, fragment);
                            fragmentTransaction.commit();
                        }
                    } else if (HD_SplashScreen.videodwnld_data.get(0).copybtnmode.equals("qureka")) {
                        // The copy screen opens only from the dialog's close view.
                        gameInter_copy();
                    } else if (HD_SplashScreen.videodwnld_data.get(0).copybtnmode.equals("off")) {
                        BR_CopylinkFragment fragment = new BR_CopylinkFragment();
                        home.setImageResource(R.drawable.home_unsel);
                        dprog.setImageResource(R.drawable.dprogress_unsel);
                        downloaded.setImageResource(R.drawable.downloaded_unsel);
                        copylink.setImageResource(R.drawable.copylink_selec);
                        FragmentManager fragmentManager = getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        fragmentTransaction.replace(R.id.fragment_container, fragment);
                        fragmentTransaction.commit();
                    }


                } else {
                    // Offline, the copy screen opens directly whatever copybtnmode holds.
                    BR_CopylinkFragment fragment = new BR_CopylinkFragment();
                    home.setImageResource(R.drawable.home_unsel);
                    dprog.setImageResource(R.drawable.dprogress_unsel);
                    downloaded.setImageResource(R.drawable.downloaded_unsel);
                    copylink.setImageResource(R.drawable.copylink_selec);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.fragment_container, fragment);
                    fragmentTransaction.commit();
                }


            }
        });

    }


    /**
     * Reports whether a usable network is present. It asks ConnectivityManager for the active
     * network and answers true only when one exists and is both available and connected.
     */
    public boolean isConnected() {
        boolean connected = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo nwInfo = cm.getActiveNetworkInfo();
            // With no active network getActiveNetworkInfo returns null, and the null test makes
            // the result false without calling either method on it.
            connected = nwInfo != null && nwInfo.isAvailable() && nwInfo.isConnected();
            return connected;
        } catch (Exception e) {
            // Any exception is logged, and connected keeps its initial false, so a failure reads
            // as offline.
            Log.e("Connectivity Exception", e.getMessage());
        }
        return connected;
    }


    @Override
    public void onStop() {
        super.onStop();


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }

    /**
     * Back press starts another activity instead of finishing this one, since super.onBackPressed
     * is not called; this activity stays beneath the new one. chkvpnstartmode "on" opens
     * MainActivity from the vpn package, "off" opens HD_Start_Activity, and any other value starts
     * nothing. mainbackmode decides whether an ad or the image dialog comes first.
     */
    @Override
    public void onBackPressed() {
        if (isConnected()) {
            if (HD_SplashScreen.videodwnld_data.get(0).mainbackmode.equals("oldadmob")) {
                // adprogress is shown before the load, and admob_inter_back_old opens the next
                // activity once the ad closes or fails to load.
                adprogress.show();
                admob_inter_back_old();
            } else if (HD_SplashScreen.videodwnld_data.get(0).mainbackmode.equals("newadmob")) {
                if (HD_ConstActivity.ADMOB_FETCH_IDS) {
                    // A null field means onCreate ran offline or mainbackmode was not "newadmob"
                    // then; both cases fall through to the direct start below.
                    if (ad_backInterstitialAd_new != null && ad_backInterstitialAd_new.isLoaded()) {
                        ad_backInterstitialAd_new.show();
                    } else {

                        // Without a ready ad the next activity opens directly; with one,
                        // admob_inter_back_new's onAdClosed opens it after the ad.
                        if (HD_SplashScreen.videodwnld_data.get(0).chkvpnstartmode.equals("on")) {
                            startActivity(new Intent(this, MainActivity.class));
                        } else if (HD_SplashScreen.videodwnld_data.get(0).chkvpnstartmode.equals("off")) {
                            startActivity(new Intent(this, HD_Start_Activity.class));
                        }
                    }

                } else {
                    if (HD_SplashScreen.videodwnld_data.get(0).chkvpnstartmode.equals("on")) {
                        startActivity(new Intent(this, MainActivity.class));
                    } else if (HD_SplashScreen.videodwnld_data.get(0).chkvpnstartmode.equals("off")) {
                        startActivity(new Intent(this, HD_Start_Activity.class));
                    }
                }


            } else if (HD_SplashScreen.videodwnld_data.get(0).mainbackmode.equals("qureka")) {
                // The image dialog appears; the next activity opens only from its close view.
                gameInter_back();
            } else if (HD_SplashScreen.videodwnld_data.get(0).mainbackmode.equals("off")) {

                // "off" skips ads and applies the same chkvpnstartmode choice at once.
                if (HD_SplashScreen.videodwnld_data.get(0).chkvpnstartmode.equals("on")) {
                    startActivity(new Intent(this, MainActivity.class));
                } else if (HD_SplashScreen.videodwnld_data.get(0).chkvpnstartmode.equals("off")) {
                    startActivity(new Intent(this, HD_Start_Activity.class));
                }


            }
        } else {
            // Offline, HD_Start_Activity opens regardless of chkvpnstartmode.
            startActivity(new Intent(this, HD_Start_Activity.class));
        }

    }

    /**
     * Shows a full-screen, non-cancelable dialog with one of the three img URLs, loaded with
     * Picasso. Tapping the image area opens a URL chosen by check_qurekaintermode when connected,
     * or shows a toast when not; the dialog stays open either way, and only the close view leaves
     * it.
     */
    public void gameInter_back() {
        // adprogress is dismissed before the new dialog is built, so the loading dialog is not
        // left under the image dialog.
        adprogress.dismiss();

        final Dialog dialog = new Dialog(BR_MainActivity.this, R.style.MyTheme_dialog);
        // setLayout makes the dialog window fill the screen in both directions;
        // R.style.MyTheme_dialog is the theme it is created with.
        dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Non-cancelable, so back press and outside taps do not close it; the close view is the
        // only way out.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.ads_qureka_interstitial);
        RelativeLayout send_interad = (RelativeLayout) dialog.findViewById(R.id.game_interad);

        final ImageView image = (ImageView) dialog.findViewById(R.id.ivFullImage);
        final ImageView closeButton = (ImageView) dialog.findViewById(R.id.tvTimer);

        ran = new Random();
        // nextInt(img.length) returns 0 to length minus 1. With the three URLs the index is 0, 1
        // or 2, each equally likely.
        int index = ran.nextInt(img.length);

        Picasso.with(getApplicationContext()).load(img[index]).into(image);

        // The whole game_interad area is the tap target, not just the image.
        send_interad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isConnected()) {
                    // With "off", or any value matched by no branch, a tap on the image area does
                    // nothing.
                    if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("gamezop")) {
                        gamesope_imp();
                    } else if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("qureka")) {
                        qureka_imp();
                    } else if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("three")) {
                        three_imp();
                    } else if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("off")) {

                    }
                } else {
                    // Offline, only the toast appears; no URL is opened and the dialog stays.
                    Toast.makeText(BR_MainActivity.this, "Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Closing makes the same activity choice as onBackPressed, based on chkvpnstartmode. With
        // any other value, the close tap only closes the dialog.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adprogress.dismiss();
                if (HD_SplashScreen.videodwnld_data.get(0).chkvpnstartmode.equals("on")) {
                    Intent i = new Intent(BR_MainActivity.this, MainActivity.class);
                    startActivity(i);
                } else if (HD_SplashScreen.videodwnld_data.get(0).chkvpnstartmode.equals("off")) {
                    Intent i = new Intent(BR_MainActivity.this, HD_Start_Activity.class);
                    startActivity(i);
                }
                // The dialog is dismissed after the new activity has been started, so it closes
                // while the next screen opens; this activity itself stays open.
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Loads the back-press interstitial only now, while adprogress is shown, and shows it as soon
     * as it loads. The next activity is opened from onAdClosed, which a failed load also reaches,
     * so the user leaves through the same chkvpnstartmode choice with or without an ad.
     */
    public void admob_inter_back_old() {
        ad_backInterstitialAd = new InterstitialAd(BR_MainActivity.this);
        ad_backInterstitialAd.setAdUnitId(HD_ConstActivity.ADMOB_INTER_AD);
        ad_backInterstitialAd.loadAd(new AdRequest.Builder().build());
        // The listener is set right after loadAd; the load result is delivered later on the main
        // thread, after this method has returned, so onAdLoaded is not missed.
        ad_backInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adprogress.dismiss();
                // isLoaded is checked again before show; when it is false only a debug line is
                // logged, and adprogress is already gone.
                if (ad_backInterstitialAd.isLoaded()) {
                    ad_backInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load goes on as a closed ad does, so adprogress, which is not
                // cancelable, does not stay up.
                onAdClosed();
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
                // adprogress is dismissed here too, since a failed load reaches this method
                // without passing through onAdLoaded.
                adprogress.dismiss();
                if (HD_SplashScreen.videodwnld_data.get(0).chkvpnstartmode.equals("on")) {
                    Intent i = new Intent(BR_MainActivity.this, MainActivity.class);
                    startActivity(i);
                } else if (HD_SplashScreen.videodwnld_data.get(0).chkvpnstartmode.equals("off")) {
                    Intent i = new Intent(BR_MainActivity.this, HD_Start_Activity.class);
                    startActivity(i);
                }
            }
        });
    }


    /**
     * Prepares the back-press interstitial ahead of time. The object is always created, but an ad
     * unit, listener and load request are added only when both isActive_adMob and ADMOB_FETCH_IDS
     * are true; otherwise it never loads and onBackPressed goes on without it.
     */
    public void admob_inter_back_new() {
        ad_backInterstitialAd_new = new InterstitialAd(this);
        // Any exception during setup is caught and ignored, leaving the same unloaded object,
        // which onBackPressed treats as "no ad ready".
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

                            // Both check_localad branches open the same activity for the same
                            // chkvpnstartmode value, so that flag does not change the outcome on
                            // this path.
                            if (HD_SplashScreen.videodwnld_data.get(0).check_localad) {
                                if (HD_SplashScreen.videodwnld_data.get(0).chkvpnstartmode.equals("on")) {
                                    Intent i = new Intent(BR_MainActivity.this, MainActivity.class);
                                    startActivity(i);
                                } else if (HD_SplashScreen.videodwnld_data.get(0).chkvpnstartmode.equals("off")) {
                                    Intent i = new Intent(BR_MainActivity.this, HD_Start_Activity.class);
                                    startActivity(i);
                                }
                            } else {
                                if (HD_SplashScreen.videodwnld_data.get(0).chkvpnstartmode.equals("on")) {
                                    Intent i = new Intent(BR_MainActivity.this, MainActivity.class);
                                    startActivity(i);
                                } else if (HD_SplashScreen.videodwnld_data.get(0).chkvpnstartmode.equals("off")) {
                                    Intent i = new Intent(BR_MainActivity.this, HD_Start_Activity.class);
                                    startActivity(i);
                                }
                            }
                        }
                    });
                    // Runs after setAdUnitId and setAdListener above, because the request needs
                    // the ad unit and the listener must be in place to receive onAdClosed.
                    requestNewInterstitial_back_new();
                }

            } catch (Exception e) {
            }
        }
    }

    /**
     * Starts the asynchronous load. isLoaded becomes true only when it succeeds; a failure leaves
     * the field unloaded and nothing here requests again.
     */
    private void requestNewInterstitial_back_new() {

        final AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        ad_backInterstitialAd_new.loadAd(adRequest);
    }

    //home
    public void gameInter_home() {
        // Same dialog as gameInter_back, but the close view restores the home-selected icons and
        // opens HomeFragment.
        adprogress.dismiss();

        // Built and sized the same way as in gameInter_back, with the same random image and the
        // same handling of taps on the image area.
        final Dialog dialog = new Dialog(BR_MainActivity.this, R.style.MyTheme_dialog);
        dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.ads_qureka_interstitial);
        RelativeLayout send_interad = dialog.findViewById(R.id.game_interad);

        final ImageView image = dialog.findViewById(R.id.ivFullImage);
        final ImageView closeButton = dialog.findViewById(R.id.tvTimer);

        ran = new Random();
        // Same draw as gameInter_back: for three URLs the index is 0, 1 or 2.
        int index = ran.nextInt(img.length);

        Picasso.with(getApplicationContext()).load(img[index]).into(image);

        // The image-area tap opens the chosen URL but does not switch screens; that happens only
        // on close.
        send_interad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isConnected()) {
                    if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("gamezop")) {
                        gamesope_imp();
                    } else if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("qureka")) {
                        qureka_imp();
                    } else if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("three")) {
                        three_imp();
                    } else if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("off")) {

                    }
                } else {
                    Toast.makeText(BR_MainActivity.this, "Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Restores the home icons and commits a new HomeFragment before the dialog is closed,
        // matching the direct home switch.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adprogress.dismiss();
                home.setImageResource(R.drawable.home_sel);
                dprog.setImageResource(R.drawable.dprogress_unsel);
                downloaded.setImageResource(R.drawable.downloaded_unsel);
                copylink.setImageResource(R.drawable.copylink_unselec);
                HomeFragment fragment = new HomeFragment();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_container, fragment);
                fragmentTransaction.commit();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Same load-and-show cycle as admob_inter_back_old, including going on without an ad on
     * failure. Here onAdClosed opens HomeFragment.
     */
    public void admob_inter_old_home() {
        // The ad object is replaced on every tap, and each listener below refers to the field, so
        // it acts on the newest object.
        home_ad_InterstitialAd = new InterstitialAd(BR_MainActivity.this);
        home_ad_InterstitialAd.setAdUnitId(HD_ConstActivity.ADMOB_INTER_AD);
        home_ad_InterstitialAd.loadAd(new AdRequest.Builder().build());
        home_ad_InterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adprogress.dismiss();
                // isLoaded is checked once more before show; when false only a debug line is
                // logged.
                if (home_ad_InterstitialAd.isLoaded()) {
                    home_ad_InterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load goes on to the home switch exactly as a closed ad does.
                onAdClosed();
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
                // Same switch as the direct path: home icon selected, new HomeFragment committed.
                adprogress.dismiss();
                home.setImageResource(R.drawable.home_sel);
                dprog.setImageResource(R.drawable.dprogress_unsel);
                downloaded.setImageResource(R.drawable.downloaded_unsel);
                copylink.setImageResource(R.drawable.copylink_unselec);
                HomeFragment fragment = new HomeFragment();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_container, fragment);
                fragmentTransaction.commit();
            }
        });
    }

    /**
     * Preloads the home-button interstitial under the same isActive_adMob and ADMOB_FETCH_IDS
     * conditions as admob_inter_back_new. Its onAdClosed makes the home switch, and both
     * check_localad branches make the identical switch.
     */
    public void admob_inter_new_home() {
        home_ad_InterstitialAd_new = new InterstitialAd(this);
        if (HD_ConstActivity.isActive_adMob) {
            try {
                if (HD_ConstActivity.ADMOB_FETCH_IDS) {

                    home_ad_InterstitialAd_new.setAdUnitId(HD_ConstActivity.ADMOB_INTER_AD);
                    home_ad_InterstitialAd_new.setAdListener(new AdListener() {

                        @Override
                        public void onAdLoaded() {

                        }

                        @Override
                        public void onAdClosed() {

                            // Either value of check_localad selects the home icon and commits a
                            // new HomeFragment.
                            if (HD_SplashScreen.videodwnld_data.get(0).check_localad) {
                                home.setImageResource(R.drawable.home_sel);
                                dprog.setImageResource(R.drawable.dprogress_unsel);
                                downloaded.setImageResource(R.drawable.downloaded_unsel);
                                copylink.setImageResource(R.drawable.copylink_unselec);
                                HomeFragment fragment = new HomeFragment();
                                FragmentManager fragmentManager = getSupportFragmentManager();
                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                fragmentTransaction.replace(R.id.fragment_container, fragment);
                                fragmentTransaction.commit();
                            } else {
                                home.setImageResource(R.drawable.home_sel);
                                dprog.setImageResource(R.drawable.dprogress_unsel);
                                downloaded.setImageResource(R.drawable.downloaded_unsel);
                                copylink.setImageResource(R.drawable.copylink_unselec);
                                HomeFragment fragment = new HomeFragment();
                                FragmentManager fragmentManager = getSupportFragmentManager();
                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                fragmentTransaction.replace(R.id.fragment_container, fragment);
                                fragmentTransaction.commit();
                            }

                        }
                    });
                    // Called after the listener is attached, so onAdClosed is in place before the
                    // ad can be shown.
                    requestNewInterstitial_new_home();
                }

            } catch (Exception e) {
            }
        }
    }

    /**
     * Asynchronous load for the home interstitial; the home tap shows it only once isLoaded is
     * true.
     */
    private void requestNewInterstitial_new_home() {

        final AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        home_ad_InterstitialAd_new.loadAd(adRequest);
    }


    //copy
    public void gameInter_copy() {
        // Same image dialog as gameInter_back; only the close view differs, selecting the copylink
        // icon and opening BR_CopylinkFragment.
        adprogress.dismiss();

        final Dialog dialog = new Dialog(BR_MainActivity.this, R.style.MyTheme_dialog);
        dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.ads_qureka_interstitial);
        RelativeLayout send_interad = dialog.findViewById(R.id.game_interad);

        final ImageView image = dialog.findViewById(R.id.ivFullImage);
        final ImageView closeButton = dialog.findViewById(R.id.tvTimer);

        // Same draw as the other image dialogs: an index from 0 up to img.length minus 1.
        ran = new Random();
        int index = ran.nextInt(img.length);

        Picasso.with(getApplicationContext()).load(img[index]).into(image);

        send_interad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isConnected()) {
                    if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("gamezop")) {
                        gamesope_imp();
                    } else if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("qureka")) {
                        qureka_imp();
                    } else if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("three")) {
                        three_imp();
                    } else if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("off")) {

                    }
                } else {
                    Toast.makeText(BR_MainActivity.this, "Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // The copy screen switch happens here, before the dialog is dismissed, just as in the
        // direct copy path.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adprogress.dismiss();
                home.setImageResource(R.drawable.home_unsel);
                dprog.setImageResource(R.drawable.dprogress_unsel);
                downloaded.setImageResource(R.drawable.downloaded_unsel);
                copylink.setImageResource(R.drawable.copylink_selec);
                BR_CopylinkFragment fragment = new BR_CopylinkFragment();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_container, fragment);
                fragmentTransaction.commit();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Copy-button version of the load-on-tap cycle: loads on tap, shows on load, and on close or
     * failed load dismisses adprogress and opens BR_CopylinkFragment with the copylink icon
     * selected.
     */
    public void admob_inter_old_copy() {
        copy_ad_InterstitialAd = new InterstitialAd(BR_MainActivity.this);
        copy_ad_InterstitialAd.setAdUnitId(HD_ConstActivity.ADMOB_INTER_AD);
        copy_ad_InterstitialAd.loadAd(new AdRequest.Builder().build());
        copy_ad_InterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adprogress.dismiss();
                if (copy_ad_InterstitialAd.isLoaded()) {
                    copy_ad_InterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failure takes the same route as a close, so the user still reaches the copy
                // screen with no ad.
                onAdClosed();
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
                // adprogress is dismissed here as well, because the failure path never passes
                // through onAdLoaded.
                adprogress.dismiss();
                home.setImageResource(R.drawable.home_unsel);
                dprog.setImageResource(R.drawable.dprogress_unsel);
                downloaded.setImageResource(R.drawable.downloaded_unsel);
                copylink.setImageResource(R.drawable.copylink_selec);
                BR_CopylinkFragment fragment = new BR_CopylinkFragment();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_container, fragment);
                fragmentTransaction.commit();
            }
        });
    }

    /**
     * Preloads the copy-button interstitial under the same isActive_adMob and ADMOB_FETCH_IDS
     * conditions as the home version; when they are not both true the object stays unloaded and
     * copy taps switch directly.
     */
    public void admob_inter_new_copy() {
        copy_ad_InterstitialAd_new = new InterstitialAd(this);
        if (HD_ConstActivity.isActive_adMob) {
            try {
                if (HD_ConstActivity.ADMOB_FETCH_IDS) {

                    copy_ad_InterstitialAd_new.setAdUnitId(HD_ConstActivity.ADMOB_INTER_AD);
                    copy_ad_InterstitialAd_new.setAdListener(new AdListener() {

                        @Override
                        public void onAdLoaded() {

                        }

                        @Override
                        public void onAdClosed() {

                            // Both check_localad branches select the copylink icon and commit a
                            // new BR_CopylinkFragment.
                            if (HD_SplashScreen.videodwnld_data.get(0).check_localad) {
                                home.setImageResource(R.drawable.home_unsel);
                                dprog.setImageResource(R.drawable.dprogress_unsel);
                                downloaded.setImageResource(R.drawable.downloaded_unsel);
                                copylink.setImageResource(R.drawable.copylink_selec);
                                BR_CopylinkFragment fragment = new BR_CopylinkFragment();
                                FragmentManager fragmentManager = getSupportFragmentManager();
                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                fragmentTransaction.replace(R.id.fragment_container, fragment);
                                fragmentTransaction.commit();
                            } else {
                                home.setImageResource(R.drawable.home_unsel);
                                dprog.setImageResource(R.drawable.dprogress_unsel);
                                downloaded.setImageResource(R.drawable.downloaded_unsel);
                                copylink.setImageResource(R.drawable.copylink_selec);
                                BR_CopylinkFragment fragment = new BR_CopylinkFragment();
                                FragmentManager fragmentManager = getSupportFragmentManager();
                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                fragmentTransaction.replace(R.id.fragment_container, fragment);
                                fragmentTransaction.commit();
                            }

                        }
                    });
                    // Runs after the listener is set, so the close callback is ready before the ad
                    // can be shown.
                    requestNewInterstitial_new_copy();
                }

            } catch (Exception e) {
            }
        }
    }

    /**
     * Asynchronous load for the copy interstitial; until it succeeds, copy taps take the direct
     * switch.
     */
    private void requestNewInterstitial_new_copy() {

        final AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        copy_ad_InterstitialAd_new.loadAd(adRequest);
    }


    //progress
    public void gameInter_download() {
        // Same image dialog as gameInter_back; its close view selects dprog and opens
        // BR_ProgressFragment.
        adprogress.dismiss();

        final Dialog dialog = new Dialog(BR_MainActivity.this, R.style.MyTheme_dialog);
        dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.ads_qureka_interstitial);
        RelativeLayout send_interad = dialog.findViewById(R.id.game_interad);

        final ImageView image = dialog.findViewById(R.id.ivFullImage);
        final ImageView closeButton = dialog.findViewById(R.id.tvTimer);

        ran = new Random();
        int index = ran.nextInt(img.length);

        Picasso.with(getApplicationContext()).load(img[index]).into(image);

        send_interad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isConnected()) {
                    if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("gamezop")) {
                        gamesope_imp();
                    } else if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("qureka")) {
                        qureka_imp();
                    } else if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("three")) {
                        three_imp();
                    } else if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("off")) {

                    }
                } else {
                    Toast.makeText(BR_MainActivity.this, "Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Switches to the progress screen first and then dismisses the dialog.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adprogress.dismiss();
                home.setImageResource(R.drawable.home_unsel);
                dprog.setImageResource(R.drawable.dprogress_sel);
                downloaded.setImageResource(R.drawable.downloaded_unsel);
                copylink.setImageResource(R.drawable.copylink_unselec);
                BR_ProgressFragment fragment = new BR_ProgressFragment();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_container, fragment);
                fragmentTransaction.commit();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Download-button version of the load-on-tap cycle: shows the ad when loaded, and on close or
     * failed load dismisses adprogress and opens BR_ProgressFragment with dprog selected.
     */
    public void admob_inter_old_download() {
        download_ad_InterstitialAd = new InterstitialAd(BR_MainActivity.this);
        download_ad_InterstitialAd.setAdUnitId(HD_ConstActivity.ADMOB_INTER_AD);
        download_ad_InterstitialAd.loadAd(new AdRequest.Builder().build());
        download_ad_InterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adprogress.dismiss();
                if (download_ad_InterstitialAd.isLoaded()) {
                    download_ad_InterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load goes on to the progress screen without an ad.
                onAdClosed();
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
                // Dismissing adprogress here covers the failure path, which skips onAdLoaded.
                adprogress.dismiss();
                home.setImageResource(R.drawable.home_unsel);
                dprog.setImageResource(R.drawable.dprogress_sel);
                downloaded.setImageResource(R.drawable.downloaded_unsel);
                copylink.setImageResource(R.drawable.copylink_unselec);
                BR_ProgressFragment fragment = new BR_ProgressFragment();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_container, fragment);
                fragmentTransaction.commit();
            }
        });
    }

    /**
     * Preloads the download-button interstitial under the same isActive_adMob and ADMOB_FETCH_IDS
     * conditions; when they are not both true, download taps switch directly.
     */
    public void admob_inter_new_download() {
        download_ad_InterstitialAd_new = new InterstitialAd(this);
        if (HD_ConstActivity.isActive_adMob) {
            try {
                if (HD_ConstActivity.ADMOB_FETCH_IDS) {

                    download_ad_InterstitialAd_new.setAdUnitId(HD_ConstActivity.ADMOB_INTER_AD);
                    download_ad_InterstitialAd_new.setAdListener(new AdListener() {

                        @Override
                        public void onAdLoaded() {

                        }

                        @Override
                        public void onAdClosed() {

                            // Both check_localad branches select dprog and commit a new
                            // BR_ProgressFragment.
                            if (HD_SplashScreen.videodwnld_data.get(0).check_localad) {
                                home.setImageResource(R.drawable.home_unsel);
                                dprog.setImageResource(R.drawable.dprogress_sel);
                                downloaded.setImageResource(R.drawable.downloaded_unsel);
                                copylink.setImageResource(R.drawable.copylink_unselec);
                                BR_ProgressFragment fragment = new BR_ProgressFragment();
                                FragmentManager fragmentManager = getSupportFragmentManager();
                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                fragmentTransaction.replace(R.id.fragment_container, fragment);
                                fragmentTransaction.commit();
                            } else {
                                home.setImageResource(R.drawable.home_unsel);
                                dprog.setImageResource(R.drawable.dprogress_sel);
                                downloaded.setImageResource(R.drawable.downloaded_unsel);
                                copylink.setImageResource(R.drawable.copylink_unselec);
                                BR_ProgressFragment fragment = new BR_ProgressFragment();
                                FragmentManager fragmentManager = getSupportFragmentManager();
                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                fragmentTransaction.replace(R.id.fragment_container, fragment);
                                fragmentTransaction.commit();
                            }

                        }
                    });
                    // Runs after setAdUnitId and setAdListener, which the load and the later close
                    // callback depend on.
                    requestNewInterstitial_new_download();
                }

            } catch (Exception e) {
            }
        }
    }

    /**
     * Asynchronous load for the download interstitial; the download tap shows it only once
     * isLoaded is true.
     */
    private void requestNewInterstitial_new_download() {

        final AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        download_ad_InterstitialAd_new.loadAd(adRequest);
    }


    //history
    public void gameInter_history() {
        // Same image dialog as gameInter_back; its close view selects the downloaded icon and
        // opens BR_CompletedFragment.
        adprogress.dismiss();

        final Dialog dialog = new Dialog(BR_MainActivity.this, R.style.MyTheme_dialog);
        dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.ads_qureka_interstitial);
        RelativeLayout send_interad = dialog.findViewById(R.id.game_interad);

        final ImageView image = dialog.findViewById(R.id.ivFullImage);
        final ImageView closeButton = dialog.findViewById(R.id.tvTimer);

        ran = new Random();
        int index = ran.nextInt(img.length);

        Picasso.with(getApplicationContext()).load(img[index]).into(image);

        send_interad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isConnected()) {
                    if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("gamezop")) {
                        gamesope_imp();
                    } else if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("qureka")) {
                        qureka_imp();
                    } else if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("three")) {
                        three_imp();
                    } else if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("off")) {

                    }
                } else {
                    Toast.makeText(BR_MainActivity.this, "Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Switches to the completed screen first and then dismisses the dialog.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adprogress.dismiss();
                home.setImageResource(R.drawable.home_unsel);
                dprog.setImageResource(R.drawable.dprogress_unsel);
                downloaded.setImageResource(R.drawable.downloaded_sel);
                copylink.setImageResource(R.drawable.copylink_unselec);
                BR_CompletedFragment fragment = new BR_CompletedFragment();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_container, fragment);
                fragmentTransaction.commit();
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * History-button version of the load-on-tap cycle: shows the ad when loaded, and on close or
     * failed load dismisses adprogress and opens BR_CompletedFragment with the downloaded icon
     * selected.
     */
    public void admob_inter_old_history() {
        history_ad_InterstitialAd = new InterstitialAd(BR_MainActivity.this);
        history_ad_InterstitialAd.setAdUnitId(HD_ConstActivity.ADMOB_INTER_AD);
        history_ad_InterstitialAd.loadAd(new AdRequest.Builder().build());
        history_ad_InterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adprogress.dismiss();
                if (history_ad_InterstitialAd.isLoaded()) {
                    history_ad_InterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load goes on to the completed screen without an ad.
                onAdClosed();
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
                // Dismissing adprogress here covers the failure path, which never reaches
                // onAdLoaded.
                adprogress.dismiss();
                home.setImageResource(R.drawable.home_unsel);
                dprog.setImageResource(R.drawable.dprogress_unsel);
                downloaded.setImageResource(R.drawable.downloaded_sel);
                copylink.setImageResource(R.drawable.copylink_unselec);
                BR_CompletedFragment fragment = new BR_CompletedFragment();
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.replace(R.id.fragment_container, fragment);
                fragmentTransaction.commit();
            }
        });
    }

    /**
     * Preloads the history-button interstitial under the same isActive_adMob and ADMOB_FETCH_IDS
     * conditions; when they are not both true, history taps switch directly.
     */
    public void admob_inter_new_history() {
        history_ad_InterstitialAd_new = new InterstitialAd(this);
        if (HD_ConstActivity.isActive_adMob) {
            try {
                if (HD_ConstActivity.ADMOB_FETCH_IDS) {

                    history_ad_InterstitialAd_new.setAdUnitId(HD_ConstActivity.ADMOB_INTER_AD);
                    history_ad_InterstitialAd_new.setAdListener(new AdListener() {

                        @Override
                        public void onAdLoaded() {

                        }

                        @Override
                        public void onAdClosed() {

                            // Both check_localad branches select the downloaded icon and commit a
                            // new BR_CompletedFragment.
                            if (HD_SplashScreen.videodwnld_data.get(0).check_localad) {
                                home.setImageResource(R.drawable.home_unsel);
                                dprog.setImageResource(R.drawable.dprogress_unsel);
                                downloaded.setImageResource(R.drawable.downloaded_sel);
                                copylink.setImageResource(R.drawable.copylink_unselec);
                                BR_CompletedFragment fragment = new BR_CompletedFragment();
                                FragmentManager fragmentManager = getSupportFragmentManager();
                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                fragmentTransaction.replace(R.id.fragment_container, fragment);
                                fragmentTransaction.commit();
                            } else {
                                home.setImageResource(R.drawable.home_unsel);
                                dprog.setImageResource(R.drawable.dprogress_unsel);
                                downloaded.setImageResource(R.drawable.downloaded_sel);
                                copylink.setImageResource(R.drawable.copylink_unselec);
                                BR_CompletedFragment fragment = new BR_CompletedFragment();
                                FragmentManager fragmentManager = getSupportFragmentManager();
                                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                                fragmentTransaction.replace(R.id.fragment_container, fragment);
                                fragmentTransaction.commit();
                            }

                        }
                    });
                    // Runs after the ad unit and listener are set, so the close callback is ready
                    // before the ad can be shown.
                    requestNewInterstitial_new_history();
                }

            } catch (Exception e) {
            }
        }
    }

    /**
     * Asynchronous load for the history interstitial; until it succeeds, history taps take the
     * direct switch.
     */
    private void requestNewInterstitial_new_history() {

        final AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        history_ad_InterstitialAd_new.loadAd(adRequest);
    }

}
