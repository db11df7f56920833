/*
 * Shows the VPN server countries fetched from the VPN SDK backend in a list, and returns a free
 * country to the caller as JSON in the activity result. Remote config in element 0 of
 * HD_SplashScreen.videodwnld_data decides four things: which native and banner ad slots are
 * filled, what the more-apps button does, what back does, and which interstitial, if any, sits
 * between a tap and the result. A tap stores the country in selectedCountry first. Each ad path
 * then ends either by passing that stored country to regionChooserInterface or by starting
 * MainActivity on back. The "newadmob" interstitials are preloaded in onCreate, so their
 * show-or-skip checks depend on onCreate having run with the device online.
 */
package com.obnoria.vpnwithdownloader.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anchorfree.partner.api.response.AvailableCountries;
import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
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
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.obnoria.vdodwndndvpn.CustomTabsIntentHolder;
import androidx.core.content.ContextCompat;
import com.obnoria.vdodwndndvpn.HD_AdsDataActivity;
import com.obnoria.vdodwndndvpn.HD_ConstActivity;
import com.obnoria.vdodwndndvpn.HD_MyApplication;
import com.obnoria.vdodwndndvpn.HD_NativeTemplateStyle;
import com.obnoria.vdodwndndvpn.HD_SplashScreen;
import com.obnoria.vdodwndndvpn.HD_TemplateView;
import com.obnoria.vdodwndndvpn.HD_gameInterAD;
import com.obnoria.vdodwndndvpn.R;
import com.obnoria.vpnwithdownloader.adapters.LocationListAdapter;
import com.obnoria.vpnwithdownloader.dialog.CountryData;

import java.util.Random;

/**
 * Lists the VPN server regions and returns the chosen one.
 */
public class ServerActivity extends AppCompatActivity {

    /**
     * Final step of a selection. The implementation built in onCreate ignores pro countries and,
     * for any other country, sets the result and closes the activity.
     */
    public interface RegionChooserInterface {
        void onRegionSelected(CountryData country);
    }

    /**
     * Visible only while loadServers waits for the backend; showProgress and hideProress toggle it
     * against the list.
     */
    ProgressBar regionsProgressBar;
    RecyclerView regionsRecyclerView;
    /**
     * Built in onCreate with a callback that routes each tap through the configured ad mode;
     * loadServers later fills it through setRegions.
     */
    public  LocationListAdapter regionAdapter;

    TextView activity_name;

    /**
     * Assigned in onCreate before the adapter exists, so every later tap finds it set. Every ad
     * close, failure or skip that delivers a choice calls it with selectedCountry.
     */
    public RegionChooserInterface regionChooserInterface;

    ImageView backToActivity;

    private AdView madView;
    private FrameLayout adContainerView;

    /**
     * ad_InterstitialAd_new is preloaded once by admob_inter_new. ad_InterstitialAd is replaced by
     * a fresh instance on every tap in admob_inter_old.
     */
    public InterstitialAd ad_InterstitialAd_new, ad_InterstitialAd;
    /**
     * Back-press counterparts of the fields above, filled by admob_inter_back_new and
     * admob_inter_back_old respectively.
     */
    private InterstitialAd ad_backInterstitialAd_new, ad_backInterstitialAd;

    /**
     * Shared loading dialog. The old-style interstitial paths show it before loading, and their
     * listener callbacks dismiss it.
     */
    private Dialog adprogress;
    /**
     * Written by the adapter callback before any ad is shown. It stays null until the first tap,
     * and ad callbacks that fire later read it from here.
     */
    CountryData selectedCountry;
      ColorDrawable background;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vpn_activity_server);
        regionsProgressBar = findViewById(R.id.regions_progress);
        regionsRecyclerView = findViewById(R.id.regions_recycler_view);
        activity_name = (TextView)findViewById(R.id.activity_name);
        backToActivity = (ImageView) findViewById(R.id.finish_activity);
        // The shared title view in this layout gets a fixed label.
        activity_name.setText("Servers");
        // Set before onResume calls HD_gameInterAD.start(this); onPause calls
        // HD_gameInterAD.stop() again.
        HD_gameInterAD.canShow = true;
        scrollView =  (ScrollView) findViewById(R.id.scrollView);
        // Keeps the screen starting at the top, so the ad area above or below the list starts from
        // the same position.
        scrollView.fullScroll(View.FOCUS_UP);
        // Native ad views and their blank placeholder images. Each slot has a small and a medium
        // variant, and the *_banner set is the second slot.
        template1 = findViewById(R.id.my_template);
        medium_template = findViewById(R.id.my_mid_template);
        small_blank = findViewById(R.id.small_blank);
        med_blank = findViewById(R.id.med_blank);
        med_blank_banner = findViewById(R.id.med_blank_banner);
        small_blank_banner = findViewById(R.id.small_blank_banner);
        template1_banner = findViewById(R.id.my_template_banner);
        medium_template_banner = findViewById(R.id.my_mid_template_banner);
        // Built once and reused for every old-style interstitial. Because it is not cancelable,
        // back cannot dismiss it while an ad loads, so only the listener callbacks close it.
        adprogress = new Dialog(this, R.style.Custom);
        adprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adprogress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        adprogress.setCancelable(false);
        adprogress.setContentView(R.layout.ads_loadingdialog);
        // Its visibility is set below by serverdatamode, and its click action is chosen again on
        // each tap.
        moreapps=findViewById(R.id.moreapps);

        // Filled online or not: gameInter and gameInter_back index into it.
        img =  new String[]{HD_SplashScreen.videodwnld_data.get(0).image1, HD_SplashScreen.videodwnld_data.get(0).image2, HD_SplashScreen.videodwnld_data.get(0).image3};
        // Offline, no ad slot loads, the more-apps button keeps its layout visibility, and neither
        // "new" interstitial is created. The tap and back handlers then fall through to their
        // no-ad branches.
        if (isConnected()) {
            // Every config read uses element 0 of videodwnld_data, so the list must be non-empty
            // before this activity starts.
            // Each ad slot picks its ad by a config string. A value matching none of the branches
            // leaves the slot as laid out. The "new" modes show the blank placeholder first, and
            // the load callback hides it.
            if(HD_SplashScreen.videodwnld_data.get(0).servernativemode.equals("oldmediumadmob")) {
                admob_mediumNativeAd();
            }
            else if(HD_SplashScreen.videodwnld_data.get(0).servernativemode.equals("oldsmalladmob")) {
                smalladmobnative();
            }
            else if(HD_SplashScreen.videodwnld_data.get(0).servernativemode.equals("newmediumadmob")) {
                med_blank.setVisibility(View.VISIBLE);
                admob_mediumNativeAd();
            }
            else if(HD_SplashScreen.videodwnld_data.get(0).servernativemode.equals("newsmalladmob")) {
                small_blank.setVisibility(View.VISIBLE);
                smalladmobnative();
            }
            else if(HD_SplashScreen.videodwnld_data.get(0).servernativemode.equals("qureka")) {
                qureka_Big_Native();
            }
            else if(HD_SplashScreen.videodwnld_data.get(0).servernativemode.equals("off")) {
                findViewById(R.id.serveradlay).setVisibility(View.GONE);
            }
            // The banner slot is configured independently of the native slot above, so the two may
            // use different ad types or both be off.
            if(HD_SplashScreen.videodwnld_data.get(0).serveractbannermode.equals("admob")) {
                admob_loadbanner();
            }
            else if(HD_SplashScreen.videodwnld_data.get(0).serveractbannermode.equals("oldmediumadmob")) {
                admob_mediumNativeAd_banner();
            }
            else if(HD_SplashScreen.videodwnld_data.get(0).serveractbannermode.equals("oldsmalladmob")) {
                smalladmobnative_banner();
            }
            else if(HD_SplashScreen.videodwnld_data.get(0).serveractbannermode.equals("newmediumadmob")) {
                med_blank_banner.setVisibility(View.VISIBLE);
                admob_mediumNativeAd_banner();
            }
            else if(HD_SplashScreen.videodwnld_data.get(0).serveractbannermode.equals("newsmalladmob")) {
                small_blank_banner.setVisibility(View.VISIBLE);
                smalladmobnative_banner();
            }
            else if(HD_SplashScreen.videodwnld_data.get(0).serveractbannermode.equals("qureka")) {
                qureka_BannerAds();
            }
            else if(HD_SplashScreen.videodwnld_data.get(0).serveractbannermode.equals("off")) {
                findViewById(R.id.vpnserverbannerlay).setVisibility(View.GONE);
            }
            // The three active modes only reveal the button. Which of the three actions runs is
            // decided inside the click listener from the same field.
            if(HD_SplashScreen.videodwnld_data.get(0).serverdatamode.equals("url")) {
                moreapps.setVisibility(View.VISIBLE);
            }
            else if(HD_SplashScreen.videodwnld_data.get(0).serverdatamode.equals("adsdata")) {
                moreapps.setVisibility(View.VISIBLE);
            }
            else if(HD_SplashScreen.videodwnld_data.get(0).serverdatamode.equals("dialoge")) {
                moreapps.setVisibility(View.VISIBLE);
            }
            else if(HD_SplashScreen.videodwnld_data.get(0).serverdatamode.equals("off")) {
                moreapps.setVisibility(View.GONE);
            }
            // Preloads the back interstitial so onBackPressed can show it at once. It is created
            // only when this mode is "newadmob" and the device is online.
            if (HD_SplashScreen.videodwnld_data.get(0).serverbackmode.equals("newadmob")){
                admob_inter_back_new();
            }
            // Same preload for list taps. onCountrySelected only checks ad_InterstitialAd_new when
            // this mode is "newadmob".
            if (HD_SplashScreen.videodwnld_data.get(0).listitemclickmode.equals("newadmob")){
                admob_inter_new();
            }
        }

        // Reads serverdatamode on every click rather than caching it. For example, "dialoge" opens
        // moreDialog and "off" does nothing.
        moreapps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(HD_SplashScreen.videodwnld_data.get(0).serverdatamode.equals("url")) {
                    try {
                        // Opens HD_ConstActivity.MOREAPPS with ACTION_VIEW, letting the system
                        // pick the handling app.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(HD_ConstActivity.MOREAPPS)));
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(HD_ConstActivity.MOREAPPS)));
                    }
                }
                else  if(HD_SplashScreen.videodwnld_data.get(0).serverdatamode.equals("adsdata")) {
                    // Opens HD_AdsDataActivity on top of this one, without finishing this
                    // activity.
                    startActivity(new Intent(ServerActivity.this, HD_AdsDataActivity.class));
                }
                else  if(HD_SplashScreen.videodwnld_data.get(0).serverdatamode.equals("dialoge")) {
                    moreDialog();
                }
                else if(HD_SplashScreen.videodwnld_data.get(0).serverdatamode.equals("off")) {
                }

            }
        });
        // The on-screen back icon goes through onBackPressed, so the configured back-mode ad logic
        // applies to it as well.
        backToActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        // For a free country, the result is a Gson JSON string stored under "Country_data" inside
        // a Bundle extra named "Bundle", with RESULT_OK. The caller has to unwrap both keys. For a
        // pro country nothing happens, and the activity stays open with no result set.
        regionChooserInterface = new RegionChooserInterface() {
            @Override
            public void onRegionSelected(CountryData country) {

                // isPro comes from CountryData. Pro entries never produce a result here, whichever
                // ad path called this.
                if(!country.isPro()) {
                    Intent data = new Intent();
                    Bundle regionDataBundle = new Bundle();
                    regionDataBundle.putString("Country_data", new Gson().toJson(country));
                    data.putExtra("Bundle", regionDataBundle);
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }
            }
        };


        // The list's size does not depend on its contents, so RecyclerView can skip re-measuring
        // it when items change.
        regionsRecyclerView.setHasFixedSize(true);
        regionsRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Tap handler. The country is stored first because the old-style and image interstitials
        // deliver it later, from a callback. Online, an unmatched listitemclickmode does nothing;
        // offline, the tap is delivered at once.
        regionAdapter = new LocationListAdapter(new LocationListAdapter.RegionListAdapterInterface() {
            @Override
            public void onCountrySelected(CountryData country) {
                selectedCountry =country;
                if(isConnected()) {
                    // Fresh-load mode: shows the blocking progress dialog, then admob_inter_old
                    // loads an ad and delivers the choice when it closes or fails.
                    if(HD_SplashScreen.videodwnld_data.get(0).listitemclickmode.equals("oldadmob")) {
                        adprogress.show();
                        admob_inter_old();
                    }
                    else if(HD_SplashScreen.videodwnld_data.get(0).listitemclickmode.equals("newadmob")) {
                        if(HD_ConstActivity.ADMOB_FETCH_IDS) {
                            // ad_InterstitialAd_new is only assigned by admob_inter_new, which
                            // onCreate calls when the device is online and this same mode is
                            // "newadmob". If it is null or has not loaded, the choice goes
                            // straight through instead of waiting.
                            if (ad_InterstitialAd_new != null && ad_InterstitialAd_new.isLoaded())
                                ad_InterstitialAd_new.show();
                            else
                                regionChooserInterface.onRegionSelected(selectedCountry);
                        }
                        else
                            regionChooserInterface.onRegionSelected(selectedCountry);
                    }
                    else if(HD_SplashScreen.videodwnld_data.get(0).listitemclickmode.equals("qureka")) {
                        // Image interstitial: gameInter shows a full-screen dialog, and its close
                        // button delivers selectedCountry.
                        gameInter();
                    }
                    else if(HD_SplashScreen.videodwnld_data.get(0).listitemclickmode.equals("off")) {
                        regionChooserInterface.onRegionSelected(selectedCountry);
                    }
                }
                    else
                        regionChooserInterface.onRegionSelected(selectedCountry);
            }

        }, this);


        // The adapter is attached before loadServers, so the async setRegions call updates a list
        // already on screen.
        regionsRecyclerView.setAdapter(regionAdapter);


        // Started last, once the adapter and chooser exist, because the backend callback uses
        // regionAdapter.
        loadServers();

    }

    /////qureka ads
    String[] img;
    /**
     * Views of the image banner and image native slots. They are looked up only inside
     * qureka_BannerAds and qureka_Big_Native, so they stay null when those modes are not
     * configured.
     */
    LinearLayout game_banner,gamenative;
    ImageView gamebanner;
    /**
     * Recreated by gameInter and gameInter_back each time they open; each uses it to pick one
     * image index.
     */
    Random ran;
    ImageView adMediaBanner_big;
    ImageView Personalad_app_icon;
    /**
     * Views assigned in onCreate and filled by the native loader callbacks.
     */
    HD_TemplateView template1,medium_template;
    ImageView small_blank,med_blank;
    HD_TemplateView template1_banner,medium_template_banner;
    ImageView small_blank_banner,med_blank_banner;
    ScrollView scrollView;
    /**
     * More-apps button; onCreate sets its visibility and click action from serverdatamode.
     */
    ImageView moreapps;
    /**
     * Paired with onResume: the HD_gameInterAD.start/stop pair brackets the time this activity is
     * in the foreground.
     */
    @Override
    protected void onPause() {
        HD_gameInterAD.stop();
        super.onPause();
    }
    @Override
    protected void onResume() {
        HD_gameInterAD.start(this);
        super.onResume();
    }

    /**
     * Shows the spinner, then asks the VPN SDK backend for the available countries asynchronously.
     * Success hides the spinner and hands the list to the adapter. Failure only hides the spinner,
     * leaving the list as it was with no message shown.
     */
    private void loadServers() {
        showProgress();

        // Reaches the backend through the SDK singleton, so the SDK must already be set up before
        // this activity opens.
        UnifiedSDK.getInstance().getBackend().countries(new Callback<AvailableCountries>() {
            @Override
            public void success(@NonNull AvailableCountries availableCountries ) {
                hideProress();
                regionAdapter.setRegions(availableCountries.getCountries());
            }

            @Override
            public void failure(@NonNull VpnException e) {
                hideProress();
            }
        });
    }

    /**
     * INVISIBLE rather than GONE keeps the list's space in the layout, so the screen does not jump
     * when results arrive.
     */
    private void showProgress() {
        regionsProgressBar.setVisibility(View.VISIBLE);
        regionsRecyclerView.setVisibility(View.INVISIBLE);
    }

    /**
     * Public, so callers outside this class can also restore the list view.
     */
    public void hideProress(){
        regionsProgressBar.setVisibility(View.GONE);
        regionsRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * The toolbar's up arrow goes through the same ad-gated back logic. Returning true tells the
     * framework the navigation was handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    @Override
    public void onBackPressed() {
        // Back only runs the superclass handling after the old-style interstitial closes or fails
        // to load. Every other path starts MainActivity instead. Online, a back mode that matches
        // no branch does nothing.
        if (isConnected()) {
            // Shows the blocking dialog and loads a fresh ad. The superclass back runs only from
            // that ad's close or failure callback.
            if(HD_SplashScreen.videodwnld_data.get(0).serverbackmode.equals("oldadmob")) {
                adprogress.show();
                admob_inter_back_old();
            }
            else if(HD_SplashScreen.videodwnld_data.get(0).serverbackmode.equals("newadmob")) {
                // With fetched ids, shows the preloaded back ad if ready; its onAdClosed then
                // starts MainActivity. Any other case starts MainActivity at once.
                if (HD_ConstActivity.ADMOB_FETCH_IDS) {
                    if (ad_backInterstitialAd_new != null && ad_backInterstitialAd_new.isLoaded())
                        ad_backInterstitialAd_new.show();
                    else
                        startActivity(new Intent(ServerActivity.this, MainActivity.class));
                } else
                    startActivity(new Intent(ServerActivity.this, MainActivity.class));
            }
            else if(HD_SplashScreen.videodwnld_data.get(0).serverbackmode.equals("qureka")) {
                // Image interstitial: gameInter_back opens a full-screen dialog whose close button
                // starts MainActivity.
                gameInter_back();
            }
            else if(HD_SplashScreen.videodwnld_data.get(0).serverbackmode.equals("off")) {
                startActivity(new Intent(ServerActivity.this, MainActivity.class));
            }

        }
        else
            startActivity(new Intent(ServerActivity.this, MainActivity.class));
    }
    /**
     * True only when an active network exists and reports both available and connected. No active
     * network gives false. Any exception from the lookup is logged and also gives false.
     */
    public boolean isConnected() {
        boolean connected = false;
        try
        {
            ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo nInfo = cm.getActiveNetworkInfo();
            connected = nInfo != null && nInfo.isAvailable() && nInfo.isConnected();
            return connected;
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return connected;
    }
    /**
     * Non-cancelable dialog showing one of three configured images at random. Tapping the image
     * opens moreads_playstoreurl and closes the dialog; the close button only dismisses it.
     */
    public void moreDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.ads_localadsdialog);
        dialog.setCancelable(false);

        // Local array that hides the img field. It holds the more_image entries, not the
        // interstitial images.
        String[] img = {HD_SplashScreen.videodwnld_data.get(0).more_image1, HD_SplashScreen.videodwnld_data.get(0).more_image2, HD_SplashScreen
                .videodwnld_data.get(0).more_image3};
        ImageView noButton = (ImageView) dialog.findViewById(R.id.close);
        final ImageView ivimage = (ImageView) dialog.findViewById(R.id.more_image);

        Random rand = new Random();
        // nextInt(3) returns 0, 1 or 2, which matches the three array slots. For example, 2 loads
        // more_image3.
        int n = rand.nextInt(3);
        Picasso.with(getApplicationContext())
                .load(img[n])
                .into(ivimage);

        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ivimage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent browse = new Intent();
                browse.setAction(Intent.ACTION_VIEW);
                // Handed to whatever app handles ACTION_VIEW for this URL from config.
                browse.setData(Uri.parse(HD_SplashScreen.videodwnld_data.get(0).moreads_playstoreurl));
                startActivity(browse);
                dialog.dismiss();


            }
        });
        dialog.show();

    }


    /////////////////////////////
    public void admob_mediumNativeAd_banner() {
        // Stores its loader in the static HD_MyApplication.adLoader1, which admob_mediumNativeAd
        // also assigns. If both slots use a medium mode, the later call replaces the stored
        // reference.
        HD_MyApplication.adLoader1 = new AdLoader.Builder(this, HD_ConstActivity.ADMOB_NATIVE_AD)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // On load, the blank placeholder is swapped for the template, which is
                        // then styled and given the ad. Until a load succeeds, the placeholder
                        // stays visible.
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
     * Reveals the image banner container and loads the configured banner image with Glide. A tap
     * routes by check_qurekabannermode to one of three custom-tab openers, and a value matching
     * none of them does nothing.
     */
    public void qureka_BannerAds() {
        LinearLayout gamebanner_adds = (LinearLayout) findViewById(R.id.gamebannerads);
        gamebanner_adds.setVisibility(View.VISIBLE);
        game_banner= findViewById(R.id.game_banner);
        gamebanner= findViewById(R.id.gamebanner);
        Glide.with(ServerActivity.this).load(HD_SplashScreen.videodwnld_data.get(0).bannerads).into( gamebanner);

        game_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(HD_SplashScreen.videodwnld_data.get(0).check_qurekabannermode.equals("gamezop")) {
                    gamesope_imp();
                }else if(HD_SplashScreen.videodwnld_data.get(0).check_qurekabannermode.equals("qureka")){
                    qureka_imp();
                }else if(HD_SplashScreen.videodwnld_data.get(0).check_qurekabannermode.equals("three")){
                    three_imp();
                }
            }
        });
    }
    /**
     * Uses the static HD_MyApplication.adLoader, shared with smalladmobnative, with the default
     * template style for the second slot's small view.
     */
    public void smalladmobnative_banner() {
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
    ////admob
    public void admob_loadbanner() {
      // Starts the Mobile Ads SDK. The completion listener is empty, so the banner request below
      // goes out without waiting for it.
      MobileAds.initialize(ServerActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The AdView is created in code and placed into this container, not declared in the
        // layout.
        adContainerView = findViewById(R.id.ad_view_container);


        // The adaptive size is set just before loadAd, because an AdView needs its size before
        // loading.
        madView = new AdView(this);
        madView.setAdUnitId( HD_ConstActivity.ADMOB_BANNER_AD);
        adContainerView.addView(madView);

        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB").build();
        AdSize adSize = getAdSize();

        madView.setAdSize(adSize);
        madView.loadAd(adRequest);
        // Attached after the request is sent. Every callback is empty, so the banner simply
        // appears once it loads.
        madView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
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
            }
        });
    }

    /**
     * Converts the screen width from pixels to dp, because the adaptive banner API takes dp. For
     * example, 1080 px at density 2.75 gives 392.7, and the int cast truncates it to 392.
     */
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Asks for an anchored adaptive banner sized for the current orientation at that width.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    ////qureka
    public void qureka_Big_Native(){
        // Reveals the image native card and loads its large image and app icon from config with
        // Glide. A tap routes by check_qurekanativemode to one of three custom-tab openers, and an
        // unmatched value does nothing.
        LinearLayout game_bignative = (LinearLayout) findViewById(R.id.game_bignative);
        game_bignative.setVisibility(View.VISIBLE);
        adMediaBanner_big = findViewById(R.id.adMediaBanner_big);
        Personalad_app_icon= findViewById(R.id.Personalad_app_icon);
        Glide.with(ServerActivity.this).load(HD_SplashScreen.videodwnld_data.get(0).nativecardads).into (adMediaBanner_big);
        Glide.with(ServerActivity.this).load(HD_SplashScreen.videodwnld_data.get(0).appiconads).into(Personalad_app_icon);
        gamenative= findViewById(R.id.gamenative);
        gamenative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(HD_SplashScreen.videodwnld_data.get(0).check_qurekanativemode.equals("gamezop")) {
                    gamesope_imp();
                }else if(HD_SplashScreen.videodwnld_data.get(0).check_qurekanativemode.equals("qureka")){
                    qureka_imp();
                }else if(HD_SplashScreen.videodwnld_data.get(0).check_qurekanativemode.equals("three")){
                    three_imp();
                }
            }
        });
    }
    /**
     * Small native in the first slot. On load it hides small_blank and shows template1 with the
     * default style.
     */
    public void smalladmobnative() {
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
     * Medium native in the first slot. On load it hides med_blank and shows medium_template,
     * styled with the background field.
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

    //////qureka back press
    public void gameInter_back() {
        // Dismisses any leftover progress dialog, then builds a full-screen, non-cancelable dialog
        // that shows one random image from img. The image opens a configured page, and tvTimer
        // closes the dialog and starts MainActivity.
        adprogress.dismiss();
        final Dialog dialog = new Dialog(ServerActivity.this,
                R.style.MyTheme_dialog);
        // Stretches the dialog window to fill the screen, so it covers the activity like a full
        // interstitial.
        dialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.ads_qureka_interstitial);
        RelativeLayout game_interad = (RelativeLayout) dialog.findViewById(R.id.game_interad);
        final ImageView ivimage = (ImageView) dialog.findViewById(R.id.ivFullImage);
        final ImageView tvTimer = dialog.findViewById(R.id.tvTimer);

        // The index falls in 0..img.length-1; with the three entries from onCreate that is 0, 1 or
        // 2.
        ran = new Random();
        // nextInt(img.length) relies on img from onCreate.
        int r = ran.nextInt(img.length);

        Picasso.with(getApplicationContext())
                .load(img[r])
                .into(ivimage);

        // Tapping the image leaves the dialog open, so the user returns to it after the page
        // opens. Offline, the tap only shows a toast.
        game_interad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isConnected()) {
                    if(HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("gamezop")) {
                        gamesope_imp();
                    }else if(HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("qureka")){
                        qureka_imp();
                    }else if(HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("three")){
                        three_imp();
                    }else if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("off")) {

                    }
                }else {
                    Toast.makeText(ServerActivity.this,"Connect Internet",Toast.LENGTH_SHORT).show();
                }

            }
        });

        // tvTimer is the only way out, because the dialog is not cancelable. It dismisses the
        // dialog and opens MainActivity.
        tvTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adprogress.dismiss();
                dialog.dismiss();
                Intent intent = new Intent(ServerActivity.this, MainActivity.class);
                    startActivity(intent);

            }
        });
        dialog.show();

    }
    /**
     * Builds a fresh interstitial on each back press and requests it at once. The progress dialog
     * the caller showed stays up until one of the callbacks below dismisses it.
     */
    public void admob_inter_back_old() {
        ad_backInterstitialAd = new InterstitialAd(this);
        ad_backInterstitialAd.setAdUnitId(HD_ConstActivity.ADMOB_INTER_AD);
        ad_backInterstitialAd.loadAd(new AdRequest.Builder().build());

        ad_backInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adprogress.dismiss();
                // Shows the ad as soon as it arrives. If it is somehow not ready, only a log line
                // is written and the progress dialog stays dismissed.
                if (ad_backInterstitialAd.isLoaded()) {
                    ad_backInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }


            @Override
            public void onAdFailedToLoad(int errorCode) {
                // moves on as a close does
                onAdClosed();
            }

            // The only place the superclass back handling runs, and it runs only after the ad is
            // dismissed or failed to load.
            @Override
            public void onAdClosed() {
                adprogress.dismiss();
                ServerActivity.super.onBackPressed();
            }

            public void onAdOpened() {
            }

            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClicked() {
            }
        });
    }
    /**
     * The field is always replaced with a new instance. The unit id, listener and load are applied
     * only when both isActive_adMob and ADMOB_FETCH_IDS are true. Otherwise the ad never loads,
     * isLoaded stays false, and onBackPressed starts MainActivity directly. Exceptions here are
     * swallowed.
     */
    public void admob_inter_back_new()
    {
        ad_backInterstitialAd_new = new InterstitialAd(this);
        if (HD_ConstActivity.isActive_adMob) {
            try {
                if (!HD_ConstActivity.ADMOB_FETCH_IDS) {
                }

                else {
                    ad_backInterstitialAd_new.setAdUnitId(HD_ConstActivity.ADMOB_INTER_AD);
                    ad_backInterstitialAd_new.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            if (HD_SplashScreen.videodwnld_data.get(0).check_localad) {
                                Intent intent = new Intent(ServerActivity.this, MainActivity.class);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(ServerActivity.this, MainActivity.class);
                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onAdLoaded() {
                        }

                    });
                    // Loads only after the unit id and listener are set, so the load uses this
                    // unit and its close reaches the listener.
                    requestNewInterstitial_back_new();
                }
            } catch (Exception ignored) {
            }
        }
    }
    /**
     * Sends the load for the back interstitial; it relies on admob_inter_back_new having set the
     * unit id first.
     */
    private void requestNewInterstitial_back_new() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        ad_backInterstitialAd_new.loadAd(adRequest);
    }

    /**
     * Same preload pattern as admob_inter_back_new, but for list taps. It is skipped unless
     * isActive_adMob and ADMOB_FETCH_IDS are both true, which leaves the tap handler to deliver
     * the choice without an ad.
     */
    public void admob_inter_new()
    {
        ad_InterstitialAd_new = new InterstitialAd(this);
        if (HD_ConstActivity.isActive_adMob) {
            try {
                if (!HD_ConstActivity.ADMOB_FETCH_IDS) {
                }

                else
                {
                    ad_InterstitialAd_new.setAdUnitId(HD_ConstActivity.ADMOB_INTER_AD);
                    ad_InterstitialAd_new.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            // Once the preloaded ad is dismissed, the stored country is delivered
                            // whichever value check_localad holds.
                            if(HD_SplashScreen.videodwnld_data.get(0).check_localad)
                            {
                                regionChooserInterface.onRegionSelected(selectedCountry);
                            }
                            else
                            {
                                regionChooserInterface.onRegionSelected(selectedCountry);
                            }
                        }

                        @Override
                        public void onAdLoaded() {
                        }

                    });
                    requestNewInterstitial_new();
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Sends the load for the list-tap interstitial; it relies on admob_inter_new having set the
     * unit id and listener first.
     */
    private void requestNewInterstitial_new() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        ad_InterstitialAd_new.loadAd(adRequest);
    }

    public void admob_inter_old()
    {
        // A new interstitial on each tap. The adprogress dialog shown by the caller stays up until
        // onAdLoaded dismisses it, or onAdClosed after a failed load.
        ad_InterstitialAd = new InterstitialAd(this);
        // Every tap uses HD_ConstActivity.ADMOB_INTER_AD, the same unit as the back interstitials.
        ad_InterstitialAd.setAdUnitId(HD_ConstActivity.ADMOB_INTER_AD);
        ad_InterstitialAd.loadAd(new AdRequest.Builder().build());

        ad_InterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdLoaded() {
                // Dismisses the blocking dialog before showing, so the dialog does not stay above
                // the ad.
                adprogress.dismiss();
                if (ad_InterstitialAd.isLoaded()) {
                    ad_InterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // moves on as a close does
                onAdClosed();
            }

            @Override
            public void onAdClosed() {
                adprogress.dismiss();
                // The selection is delivered only after the ad closes, using the country stored in
                // selectedCountry.
                regionChooserInterface.onRegionSelected(selectedCountry);
            }
            public void onAdOpened() {
            }

            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClicked() {
            }

        });

    }
    /**
     * List-tap version of gameInter_back. It shows the same full-screen random image, but its
     * close button delivers selectedCountry instead of opening MainActivity.
     */
    public void gameInter()
    {
        adprogress.dismiss();
        final Dialog dialog = new Dialog(ServerActivity.this,
                R.style.MyTheme_dialog);
        dialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.ads_qureka_interstitial);
        RelativeLayout game_interad  = (RelativeLayout)dialog.findViewById(R.id.game_interad);
        final ImageView ivimage = (ImageView)dialog.findViewById(R.id.ivFullImage);
        final ImageView tvTimer = dialog.findViewById(R.id.tvTimer);

        ran = new Random();
        // Picks a random index into img, such as 0, 1 or 2 for three entries. A different image
        // may appear on each tap.
        int r = ran.nextInt(img.length);
        Picasso.with(getApplicationContext())
                .load(img[r])
                .into(ivimage);

        // Image tap opens the page chosen by check_qurekaintermode when online and keeps the
        // dialog open; offline it only shows a toast.
        game_interad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isConnected()) {
                    if(HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("gamezop")) {
                        gamesope_imp();
                    }else if(HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("qureka")){
                        qureka_imp();
                    }else if(HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("three")){
                        three_imp();
                    }else if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("off")) {

                    }
                }else {
                    Toast.makeText(ServerActivity.this,"Connect Internet",Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Closing is the only way this dialog delivers the choice. A pro country still returns
        // nothing, and the activity stays open.
        tvTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adprogress.dismiss();
                dialog.dismiss();
                regionChooserInterface.onRegionSelected(selectedCountry);
            }
        });
        dialog.show();


    }
    // Opens the configured URL in a custom tab
    public void gamesope_imp() {
        // Builds a plain ACTION_VIEW intent carrying custom-tab extras: a SESSION binder key with
        // a null value, the app's primary color for the toolbar, and the instant-apps flag. The
        // SESSION key is what lets a supporting browser open the page as a custom tab.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle bundle = new Bundle();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            bundle.putBinder("android.support.customtabs.extra.SESSION", null);
        } else {
            bundle.putBinder("android.support.customtabs.extra.SESSION", null);
        }
        intent.putExtras(bundle);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        CustomTabsIntentHolder intentBuilder = new CustomTabsIntentHolder(intent, null);
        // The page comes from gamezop_url in config, and the intent is started with the holder's
        // extras as launch options.
        intentBuilder.getIntent().setData(Uri.parse(HD_SplashScreen.videodwnld_data.get(0).gamezop_url));
        ContextCompat.startActivity(this, intentBuilder.getIntent(), intentBuilder.getExtras());

    }
    /**
     * Same custom-tab intent as gamesope_imp, but it opens qureka_url from config.
     */
    public void qureka_imp() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle bundle = new Bundle();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            bundle.putBinder("android.support.customtabs.extra.SESSION", null);
        } else {
            bundle.putBinder("android.support.customtabs.extra.SESSION", null);
        }
        intent.putExtras(bundle);

        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        CustomTabsIntentHolder intentBuilder = new CustomTabsIntentHolder(intent, null);

        intentBuilder.getIntent().setData(Uri.parse(HD_SplashScreen.videodwnld_data.get(0).qureka_url));
        ContextCompat.startActivity(this, intentBuilder.getIntent(), intentBuilder.getExtras());
    }
    /**
     * Same custom-tab intent as gamesope_imp, but it opens three_url from config. A matching mode
     * value on any of the image slots routes here.
     */
    public void three_imp() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle bundle = new Bundle();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP_MR1) {
            bundle.putBinder("android.support.customtabs.extra.SESSION", null);
        } else {
            bundle.putBinder("android.support.customtabs.extra.SESSION", null);
        }
        intent.putExtras(bundle);

        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        CustomTabsIntentHolder intentBuilder = new CustomTabsIntentHolder(intent, null);

        intentBuilder.getIntent().setData(Uri.parse(HD_SplashScreen.videodwnld_data.get(0).three_url));
        ContextCompat.startActivity(this, intentBuilder.getIntent(), intentBuilder.getExtras());
    }

}
