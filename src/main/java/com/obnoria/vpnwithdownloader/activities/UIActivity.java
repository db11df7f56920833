/*
 * Base screen for a VPN client that shows connection state, server country, public IP and traffic
 * speed, and surrounds these with ad placements; a subclass supplies the VPN operations through
 * the abstract methods. onCreate binds the views and reads the first entry of
 * HD_SplashScreen.videodwnld_data, whose mode strings decide which native, banner, interstitial or
 * in-house ads load and how the server button and back navigation behave. Taps on the connect
 * image ask the subclass for the VPN state and then connect or disconnect. While the activity is
 * resumed and the VPN reports connected, a main-thread handler re-runs updateUI() and
 * checkRemainingTraffic() every 10 seconds; onPause removes that loop. Picking a server and
 * leaving the screen may show an interstitial or a full-screen in-house ad before chooseServer()
 * runs or HD_Start_Activity starts.
 */
package com.obnoria.vpnwithdownloader.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.airbnb.lottie.LottieAnimationView;
import com.anchorfree.partner.api.response.RemainingTraffic;
import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.vpnservice.VPNState;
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
import com.obnoria.vdodwndndvpn.CustomTabsIntentHolder;
import androidx.core.content.ContextCompat;
import com.obnoria.vdodwndndvpn.HD_AdsDataActivity;
import com.obnoria.vdodwndndvpn.HD_ConstActivity;
import com.obnoria.vdodwndndvpn.HD_MyApplication;
import com.obnoria.vdodwndndvpn.HD_NativeTemplateStyle;
import com.obnoria.vdodwndndvpn.HD_SplashScreen;
import com.obnoria.vdodwndndvpn.HD_Start_Activity;
import com.obnoria.vdodwndndvpn.HD_TemplateView;
import com.obnoria.vdodwndndvpn.HD_gameInterAD;
import com.obnoria.vdodwndndvpn.R;
import com.obnoria.vpnwithdownloader.Preference;
import com.obnoria.vpnwithdownloader.ipaddressapi.APIClient;
import com.obnoria.vpnwithdownloader.ipaddressapi.ApiResponse;
import com.obnoria.vpnwithdownloader.ipaddressapi.RestApis;
import com.obnoria.vpnwithdownloader.utils.Converter;

import java.util.Locale;
import java.util.Random;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Subclasses must implement the eight abstract VPN methods, which this class calls from onCreate,
 * the click listeners, onResume and the refresh loop. The view fields are bound in onCreate or in
 * the ad methods that use them, so none of them may be touched before setContentView has run.
 */
public abstract class UIActivity extends AppCompatActivity implements View.OnClickListener {
    TextView selectedServerTextView, uploading_speed_textview, downloading_speed_textview, server_ip;
    ImageView connectionStateImageView, img_connect;
    Toolbar toolbar;
    ImageView country_flag;
    /**
     * Each array holds a single frame for animate(). With one entry and forever set to false, the
     * fade runs once and does not cycle.
     */
    int[] Onconnect = {R.drawable.ic_on};
    int[] Ondisconnect = {R.drawable.ic_off};
    /**
     * Holds the last VPN state that updateUI() acted on, so the on/off fade plays only when the
     * state changes. It is separate from the local variable of the same name in isConnected1(),
     * which reports network access.
     */
    boolean connected = false;
    /**
     * Log lines from this class carry MainActivity's simple name as their tag.
     */
    protected static final String TAG = MainActivity.class.getSimpleName();
    LottieAnimationView r_load;
    Preference preference;
    boolean mSubscribedToDelaroy = false;
    LinearLayout currentServerBtn;
    /**
     * The "_new" interstitials are built and loaded ahead of time in onCreate and shown only if
     * ready when the user taps. The plain ones are built on each tap by the "_old" methods and
     * shown as soon as they load.
     */
    public InterstitialAd ad_InterstitialAd, ad_InterstitialAd_new;
    public InterstitialAd ad_backInterstitialAd, ad_backInterstitialAd_new;
    /**
     * A transparent dialog that cannot be cancelled, shown while an "oldadmob" interstitial loads.
     * Only the listeners of admob_inter_old(), admob_inter_back_old() and gameInter_back() dismiss
     * it, so every path that shows it has to reach one of those.
     */
    public Dialog adprogress;
    public AdView madView;
    public FrameLayout adContainerView;
    /**
     * Three image URLs from the config, filled in onCreate. gameInter_back() draws one of them at
     * random for its full-screen dialog.
     */
    String img[];
    Random ran;
    /**
     * The handler posts to the main looper, so the refresh runnable touches views on the UI thread
     * whatever thread started it.
     */
    public Handler mUIHandler = new Handler(Looper.getMainLooper());
    /**
     * The runnable reposts itself at its end, so one post gives a tick every 10000 ms until
     * stopUIUpdateTask() removes it. A tick that throws ends the loop, because the repost is its
     * last step.
     */
    final Runnable mUIUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            updateUI();
            checkRemainingTraffic();
            mUIHandler.postDelayed(mUIUpdateRunnable, 10000);
        }
    };

    /**
     * Shows message in the same OK dialog as alert(), with "Error: " before it.
     */
    public void complain(String message) {

        alert("Error: " + message);
    }

    /**
     * A plain message dialog. The OK button has no listener, so a tap only closes the dialog.
     */
    public void alert(String message) {

        AlertDialog.Builder bld = new AlertDialog.Builder(this);
        bld.setMessage(message);
        bld.setNeutralButton("OK", null);

        bld.create().show();
    }

    /**
     * Stores the "primium_state" preference: unlock() writes true when mSubscribedToDelaroy is
     * set, otherwise false is written directly. preference is only created partway through
     * onCreate, so both this method and unlock() need onCreate to have got that far.
     */
    public void unlockdata() {
        if (mSubscribedToDelaroy) {
            unlock();
        } else {
            preference.setBooleanpreference("primium_state", false);

        }
    }

    public void unlock() {
        preference.setBooleanpreference("primium_state", true);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        super.onActivityResult(requestCode, resultCode, data);

    }


    /**
     * The steps run in this order: bind views and the progress dialog, set up ads from the config
     * when a network is up, log in to the VPN, wire the click listeners, create preference, then
     * ask for the public IP. The config list must hold at least one entry before the ad code runs.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vpn_activity_main);


        HD_gameInterAD.canShow = true;
        template1 = findViewById(R.id.my_template);

        r_load = findViewById(R.id.r_load);


        medium_template = findViewById(R.id.my_mid_template);
        small_blank = findViewById(R.id.small_blank);
        med_blank = findViewById(R.id.med_blank);
        med_blank_banner = findViewById(R.id.med_blank_banner);
        small_blank_banner = findViewById(R.id.small_blank_banner);
        template1_banner = findViewById(R.id.my_template_banner);
        medium_template_banner = findViewById(R.id.my_mid_template_banner);
        scrollView = findViewById(R.id.scrollView);
        // Starts the scroll view at its top.
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        moreapps = findViewById(R.id.moreapps);
        ic_back = findViewById(R.id.ic_back);
        // Builds the loading dialog once here so the interstitial paths can show and dismiss the
        // same instance.
        adprogress = new Dialog(UIActivity.this, R.style.Custom);
        adprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adprogress.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        adprogress.setCancelable(false);
        adprogress.setContentView(R.layout.ads_loadingdialog);
        connectionStateImageView = (findViewById(R.id.connection_state));
        img_connect = findViewById(R.id.img_connect);
        country_flag = findViewById(R.id.country_flag);
        currentServerBtn = findViewById(R.id.optimal_server_btn);
        downloading_speed_textview = findViewById(R.id.downloading_speed);
        selectedServerTextView = findViewById(R.id.selected_server);
        uploading_speed_textview = findViewById(R.id.uploading_speed);
        server_ip = findViewById(R.id.server_ip);


        // The remote config in HD_SplashScreen.videodwnld_data is read for the ads only when a
        // network is up, and get(0) needs that list to hold at least one entry. img is filled in
        // either case, for a game dialog shown once the network is back.
        img = new String[]{HD_SplashScreen.videodwnld_data.get(0).image1, HD_SplashScreen.videodwnld_data.get(0).image2, HD_SplashScreen.videodwnld_data.get(0).image3};
        // With no network at creation, none of the ad sections below is set up and moreapps keeps
        // the visibility from its layout. The back and server-button handlers check the network
        // again when tapped.
        if (isConnected1()) {
            // mainnativemode picks the top native slot. The "old" modes load straight into a
            // template. The "new" modes first show a placeholder image that the load callback
            // hides. "qureka" shows the in-house card and "off" hides the whole block. Any other
            // value leaves the layout as it is.
            if (HD_SplashScreen.videodwnld_data.get(0).mainnativemode.equals("oldmediumadmob")) {
                admob_mediumNativeAd();
            } else if (HD_SplashScreen.videodwnld_data.get(0).mainnativemode.equals("oldsmalladmob")) {
                smalladmobnative();
            } else if (HD_SplashScreen.videodwnld_data.get(0).mainnativemode.equals("newmediumadmob")) {
                med_blank.setVisibility(View.VISIBLE);
                admob_mediumNativeAd();
            } else if (HD_SplashScreen.videodwnld_data.get(0).mainnativemode.equals("newsmalladmob")) {
                small_blank.setVisibility(View.VISIBLE);
                smalladmobnative();
            } else if (HD_SplashScreen.videodwnld_data.get(0).mainnativemode.equals("qureka")) {
                qureka_Big_Native();
            } else if (HD_SplashScreen.videodwnld_data.get(0).mainnativemode.equals("off")) {
                findViewById(R.id.vpmadlay).setVisibility(View.GONE);
            }
//..............................Banner Ads................................//

            if (HD_SplashScreen.videodwnld_data.get(0).mainbannermode.equals("admob")) {
                admob_loadbanner();
            } else if (HD_SplashScreen.videodwnld_data.get(0).mainbannermode.equals("oldmediumadmob")) {
                admob_mediumNativeAd_banner();
            } else if (HD_SplashScreen.videodwnld_data.get(0).mainbannermode.equals("oldsmalladmob")) {
                smalladmobnative_banner();
            } else if (HD_SplashScreen.videodwnld_data.get(0).mainbannermode.equals("newmediumadmob")) {
                med_blank_banner.setVisibility(View.VISIBLE);
                admob_mediumNativeAd_banner();
            } else if (HD_SplashScreen.videodwnld_data.get(0).mainbannermode.equals("newsmalladmob")) {
                small_blank_banner.setVisibility(View.VISIBLE);
                smalladmobnative_banner();
            } else if (HD_SplashScreen.videodwnld_data.get(0).mainbannermode.equals("qureka")) {
                qureka_BannerAds();
            } else if (HD_SplashScreen.videodwnld_data.get(0).mainbannermode.equals("off")) {
                findViewById(R.id.vpnbannerlay).setVisibility(View.GONE);
            }
            /// more ads section......................................................
            if (HD_SplashScreen.videodwnld_data.get(0).mainaddatamode.equals("url")) {
                moreapps.setVisibility(View.VISIBLE);
            } else if (HD_SplashScreen.videodwnld_data.get(0).mainaddatamode.equals("adsdata")) {
                moreapps.setVisibility(View.VISIBLE);
            } else if (HD_SplashScreen.videodwnld_data.get(0).mainaddatamode.equals("dialoge")) {
                moreapps.setVisibility(View.VISIBLE);
            } else if (HD_SplashScreen.videodwnld_data.get(0).mainaddatamode.equals("off")) {
                moreapps.setVisibility(View.GONE);
            }
            // Only this mode shows the preloaded back interstitial, so it is loaded only here. The
            // "oldadmob" back mode builds its ad on each press.
            if (HD_SplashScreen.videodwnld_data.get(0).mainbackpressmode.equals("newadmob")) {
                admob_inter_back_new();
            }

            // Same rule for the server button: the preloaded interstitial is used only in
            // "newadmob" mode.
            if (HD_SplashScreen.videodwnld_data.get(0).selctcountrymode.equals("newadmob")) {

                admob_inter_new();
            }
        }

            // The VPN login runs whether or not a network was found, so it does not depend on the
            // ad setup above.
            loginToVpn();


        // The toolbar back icon calls the same method as the system back key, so it takes the same
        // ad-gated route.
        ic_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    onBackPressed();


            }
        });
        // Reads mainaddatamode again at tap time. "url" opens HD_ConstActivity.MOREAPPS in a
        // viewer app, "adsdata" opens HD_AdsDataActivity, "dialoge" shows moreDialog() and "off"
        // does nothing.
        moreapps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (HD_SplashScreen.videodwnld_data.get(0).mainaddatamode.equals("url")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(HD_ConstActivity.MOREAPPS)));
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(HD_ConstActivity.MOREAPPS)));
                    }
                } else if (HD_SplashScreen.videodwnld_data.get(0).mainaddatamode.equals("adsdata")) {
                    Intent intent = new Intent(UIActivity.this, HD_AdsDataActivity.class);
                    startActivity(intent);
                } else if (HD_SplashScreen.videodwnld_data.get(0).mainaddatamode.equals("dialoge")) {
                    moreDialog();
                } else if (HD_SplashScreen.videodwnld_data.get(0).mainaddatamode.equals("off")) {
                }


            }
        });
        // Created after the ad setup. unlockdata() and unlock() write through it, so they can only
        // run once this line has executed.
        preference = new Preference(this);
        // Starts the asynchronous public IP lookup that fills server_ip.
        getip();


        // With a network, selctcountrymode decides what comes first. "oldadmob" shows adprogress
        // and loads a fresh interstitial, and its listener later opens the chooser. "newadmob"
        // shows the preloaded ad if it is ready, and the chooser opens when it closes; otherwise
        // the chooser opens at once. "off" opens the chooser directly. Any other mode value makes
        // the tap do nothing. Without a network the chooser opens straight away.
        currentServerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isConnected1()) {
                    if (HD_SplashScreen.videodwnld_data.get(0).selctcountrymode.equals("oldadmob")) {
                        adprogress.show();
                        admob_inter_old();
                    } else if (HD_SplashScreen.videodwnld_data.get(0).selctcountrymode.equals("newadmob")) {
                        if (HD_ConstActivity.ADMOB_FETCH_IDS) {
                            if (ad_InterstitialAd_new != null && ad_InterstitialAd_new.isLoaded()) {
                                ad_InterstitialAd_new.show();
                            } else {
                                chooseServer();
                            }
                        } else {

                            chooseServer();
                        }
                    } else if (HD_SplashScreen.videodwnld_data.get(0).selctcountrymode.equals("off")) {
                        chooseServer();
                    }

                } else {
                    chooseServer();
                }
            }
        });

        /// connections code...................................................
        img_connect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The state comes back through the subclass callback, so the choice between
                // connect and disconnect uses the VPN's own report rather than the local connected
                // flag.
                UIActivity.this.isConnected(new Callback<Boolean>() {
                    public void success(Boolean isConnected) {
                        // When already connected, a tap disconnects; otherwise it connects. If
                        // the state check fails, the tap has no effect.
                        if (isConnected) {
                            UIActivity.this.disconnectFromVnp();
                        } else {
                            UIActivity.this.connectToVpn();
                        }
                    }

                    public void failure(VpnException e) {
                    }
                });
            }
        });

    }

    /**
     * Does not call super, so this method never finishes the activity itself. Every branch ends by
     * starting HD_Start_Activity, either at once or after an ad. With a network, a
     * mainbackpressmode that matches none of the four values makes the back key do nothing.
     */
    public void onBackPressed() {
        if (isConnected1()) {
            if (HD_SplashScreen.videodwnld_data.get(0).mainbackpressmode.equals("oldadmob")) {
                adprogress.show();
                admob_inter_back_old();
            } else if (HD_SplashScreen.videodwnld_data.get(0).mainbackpressmode.equals("newadmob")) {
                // ad_backInterstitialAd_new is assigned only by admob_inter_back_new(), called
                // from onCreate when this mode was set and a network was up. If it is null or its
                // ad is not loaded yet, navigation goes ahead without it.
                if (HD_ConstActivity.ADMOB_FETCH_IDS) {
                    if (ad_backInterstitialAd_new != null && ad_backInterstitialAd_new.isLoaded()) {
                        ad_backInterstitialAd_new.show();
                    } else {
                        Intent i = new Intent(UIActivity.this, HD_Start_Activity.class);
                        startActivity(i);
                    }
                } else {
                    Intent i = new Intent(UIActivity.this, HD_Start_Activity.class);
                    startActivity(i);
                }

            } else if (HD_SplashScreen.videodwnld_data.get(0).mainbackpressmode.equals("qureka")) {
                gameInter_back();
            } else if (HD_SplashScreen.videodwnld_data.get(0).mainbackpressmode.equals("off")) {
                Intent i = new Intent(UIActivity.this, HD_Start_Activity.class);
                startActivity(i);

            }
        } else {
            Intent i = new Intent(UIActivity.this, HD_Start_Activity.class);
            startActivity(i);
        }


    }


    /**
     * Shows one of three config images in a dialog that the back key cannot close. nextInt(3)
     * returns 0, 1 or 2, matching the three array slots. Tapping the image opens
     * moreads_playstoreurl with ACTION_VIEW and closes the dialog; the close icon only closes it.
     */
    public void moreDialog() {
        final Dialog dialog = new Dialog(UIActivity.this);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.ads_localadsdialog);
        dialog.setCancelable(false);
        String moreiamges[] = {HD_SplashScreen.videodwnld_data.get(0).more_image1, HD_SplashScreen.videodwnld_data.get(0).more_image2, HD_SplashScreen.videodwnld_data.get(0).more_image3};

        ImageView close = dialog.findViewById(R.id.close);
        ImageView moreimage = dialog.findViewById(R.id.more_image);
        Random rand = new Random();

        int n = rand.nextInt(3);

        Picasso.with(getApplicationContext()).load(moreiamges[n]).into(moreimage);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });
        moreimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(android.net.Uri.parse(HD_SplashScreen.videodwnld_data.get(0).moreads_playstoreurl));
                startActivity(intent);
                dialog.dismiss();
            }
        });


        dialog.show();

    }

    /**
     * Must deliver the current server's country code. updateUI() treats an empty string as no
     * server and otherwise uses it as an ISO country code and a lowercase drawable name.
     */
    public abstract void getCurrentServer(@NonNull Callback<String> callback);

    /**
     * Called once from onCreate, whether or not a network is up.
     */
    public abstract void loginToVpn();

    /**
     * Not called from this class.
     */
    public abstract void isLoggedIn(@NonNull Callback<Boolean> callback);

    /**
     * Called by the connect image when the VPN reports it is not connected.
     */
    public abstract void connectToVpn();

    /**
     * Reports whether the VPN tunnel is up. Both the connect tap and onResume rely on it, and a
     * failure callback makes either caller do nothing.
     */
    public abstract void isConnected(@NonNull Callback<Boolean> callback);

    /**
     * Called by the connect image when the VPN reports it is connected.
     */
    public abstract void disconnectFromVnp();

    /**
     * Runs on every refresh tick, together with updateUI().
     */
    public abstract void checkRemainingTraffic();

    /**
     * Opens server selection. It is the end step of every server-button path, reached after the ad
     * closes or fails to load, or at once when there is no ad.
     */
    public abstract void chooseServer();

    /**
     * Reports network access, not VPN state: true only when an active network exists, is available
     * and is connected. Any exception while querying is logged and gives false.
     */
    public boolean isConnected1() {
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

    /**
     * Looks up the device's public IP. The base URL comes from the system property "host.ipify",
     * with the public ipify service as the default, and the request asks for the json format. A
     * response with no body and a network failure both fall back to the default_server_ip_text
     * string. Retrofit on Android delivers these callbacks on the main thread, so setText is
     * called there.
     */
    public void getip() {
        Retrofit retrofit = APIClient.getRetrofitInstance(System.getProperty("host.ipify", "https://api.ipify.org"));
        RestApis apidata = retrofit.create(RestApis.class);

        Call<ApiResponse> call = apidata.requestip("json");
        call.enqueue(new retrofit2.Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

                if (response != null && response.body() != null) {
                    Log.e(TAG, "onResponse: " + response.body().getIp());
                    server_ip.setText(response.body().getIp());

                } else {
                    server_ip.setText(R.string.default_server_ip_text);
                }

            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                server_ip.setText(R.string.default_server_ip_text);

            }
        });
    }

    /**
     * Needs a support action bar, since the result of getSupportActionBar() is used without a
     * check.
     */
    public void setTitle(CharSequence title) {
        final ActionBar ab = getSupportActionBar();
        ab.setTitle(title);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

    }

    static void drawerClose0(View view) {
    }

    static void drawerClose1(View view) {
    }


    /**
     * HD_gameInterAD is started before super.onResume() and stopped in onPause, so the two stay
     * paired. The refresh loop starts only if the VPN reports connected at resume time; otherwise
     * nothing here refreshes the views until startUIUpdateTask() is called.
     */
    public void onResume() {
        HD_gameInterAD.start(this);
        super.onResume();
        isConnected(new Callback<Boolean>() {
            public void success(Boolean isConnected) {
                if (isConnected) {
                    startUIUpdateTask();
                }
            }

            public void failure(VpnException e) {
            }
        });
    }

    /**
     * Stops the refresh loop. stopUIUpdateTask() also runs one last updateUI(), so the views show
     * the state as of pausing.
     */
    public void onPause() {
        HD_gameInterAD.stop();
        super.onPause();
        stopUIUpdateTask();
    }

    /**
     * Removing the pending runnable first keeps repeated calls from running two loops side by
     * side. post() makes the first tick run on the next pass of the main looper rather than after
     * 10 seconds.
     */
    public void startUIUpdateTask() {
        stopUIUpdateTask();
        mUIHandler.post(mUIUpdateRunnable);
    }

    /**
     * Besides cancelling the loop, it refreshes the views once, so every stop leaves the screen
     * matching the current VPN state.
     */
    public void stopUIUpdateTask() {
        mUIHandler.removeCallbacks(mUIUpdateRunnable);
        updateUI();
    }

    /**
     * An empty hook that a subclass can override. updateUI() calls it for the three connecting
     * states.
     */
    public void showConnectProgress() {
    }

    /**
     * An empty hook called when the state is IDLE or CONNECTED.
     */
    public void hideConnectProgress() {
    }

    /**
     * Starts two independent async queries, one for the VPN state and one for the current server.
     * Both can write country_flag and selectedServerTextView, so whichever callback runs later
     * decides what those views show. Each call is one snapshot; the refresh loop calls it again
     * every 10 seconds.
     */
    public void updateUI() {
        UnifiedSDK.getVpnState(new Callback<VPNState>() {
            @Override
            public void success(@NonNull VPNState vpnStateResp) {
                switch (vpnStateResp) {
                    // IDLE means the tunnel is down, so the public IP is looked up again and the
                    // connect button returns. The off fade runs only if the last seen state was
                    // connected; then the flag is cleared and the speed texts are emptied.
                    case IDLE: {
                        Log.e(TAG, "success: IDLE");

                        connectionStateImageView.setImageResource(R.drawable.disc);
                        r_load.setVisibility(View.GONE);
                        img_connect.setVisibility(View.VISIBLE);
                        getip();
                        if (connected) {
                            connected = false;
                            animate(img_connect, Ondisconnect, 0, false);

                        }
                        country_flag.setImageDrawable(getResources().getDrawable(R.drawable.speedmeter));
                        selectedServerTextView.setText(R.string.select_country);

                        uploading_speed_textview.setText("");
                        downloading_speed_textview.setText("");
                        hideConnectProgress();
                        break;
                    }
                    // The flag check makes the on fade play once per connection. Later ticks that
                    // see CONNECTED again find connected already true and skip it.
                    case CONNECTED: {
                        Log.e(TAG, "success: CONNECTED");

                        if (!connected) {
                            connected = true;
                            animate(img_connect, Onconnect, 0, false);

                        }
                        connectionStateImageView.setImageResource(R.drawable.conne);
                        r_load.setVisibility(View.GONE);


                        hideConnectProgress();
                        break;
                    }
                    // The three connecting states share one display: the button is hidden, the
                    // loading animation and placeholder flag are shown, and the subclass hook
                    // runs.
                    case CONNECTING_VPN:
                    case CONNECTING_CREDENTIALS:
                    case CONNECTING_PERMISSIONS: {
                        connectionStateImageView.setImageResource(R.drawable.connecting);
                        // The connect button becomes visible again when the state is IDLE or when
                        // animate() runs, which sets VISIBLE itself.
                        img_connect.setVisibility(View.GONE);
                        r_load.setVisibility(View.VISIBLE);
                        country_flag.setImageDrawable(getResources().getDrawable(R.drawable.speedmeter));
                        selectedServerTextView.setText(R.string.select_country);

                        showConnectProgress();
                        break;
                    }
                    // PAUSED only resets the country display and leaves the button, icons and flag
                    // unchanged. Any state not listed in this switch changes no view.
                    case PAUSED: {


                        Log.e(TAG, "success: PAUSED");
                        country_flag.setImageDrawable(getResources().getDrawable(R.drawable.speedmeter));
                        selectedServerTextView.setText(R.string.select_country);

                        break;
                    }
                }

            }

            @Override
            public void failure(@NonNull VpnException e) {
                country_flag.setImageDrawable(getResources().getDrawable(R.drawable.speedmeter));
                selectedServerTextView.setText(R.string.select_country);
            }
        });

        getCurrentServer(new Callback<String>() {
            @Override
            public void success(@NonNull final String countryCode) {


                // The view changes are posted to the main thread, so the result is the same
                // whichever thread delivers this callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        country_flag.setImageDrawable(getResources().getDrawable(R.drawable.speedmeter));
                        selectedServerTextView.setText(R.string.select_country);
                        // Example: "DE" gives Locale("", "DE"), whose display country is the
                        // country name in the device language, and the flag is looked up as
                        // "drawable/de". getIdentifier returns 0 when no drawable has that name.
                        if (!countryCode.equals("")) {
                            Locale loc = new Locale("", countryCode);
                            Resources resources = getResources();

                            country_flag.setImageResource(resources.getIdentifier("drawable/" + countryCode.toLowerCase(), null, getPackageName()));
                            selectedServerTextView.setText(loc.getDisplayCountry());
                        } else {
                            country_flag.setImageDrawable(getResources().getDrawable(R.drawable.speedmeter));
                            selectedServerTextView.setText(R.string.select_country);

                        }
                    }
                });
            }

            @Override
            public void failure(@NonNull VpnException e) {
                country_flag.setImageDrawable(getResources().getDrawable(R.drawable.speedmeter));
                selectedServerTextView.setText(R.string.select_country);
            }
        });
    }

    /**
     * Shows img with images[imageIndex] and fades it in over 500 ms. When the set ends it moves on
     * to the next index, and only when forever is true does it wrap back to 0. Example with a
     * one-entry array, index 0 and forever false: 1 - 1 > 0 is false and forever is false, so it
     * stops after one pass. It also sets img to VISIBLE, which undoes the GONE set for the
     * connecting states.
     */
    public void animate(final ImageView img, final int images[], final int imageIndex, final boolean forever) {

        img.setVisibility(View.VISIBLE);
        int fadeInDuration = 500; // Configure time values here
        int timeBetween = 3000;
        int fadeOutDuration = 1000;
        img.setImageResource(images[imageIndex]);
        Animation fadeIn = new AlphaAnimation(0, 1);
        fadeIn.setInterpolator(new DecelerateInterpolator());
        fadeIn.setDuration(fadeInDuration);
        Animation fadeOut = new AlphaAnimation(1, 0);
        fadeOut.setInterpolator(new AccelerateInterpolator());
        fadeOut.setStartOffset(fadeInDuration + timeBetween);
        fadeOut.setDuration(fadeOutDuration);
        AnimationSet animation = new AnimationSet(false);
        animation.addAnimation(fadeIn);
        animation.setRepeatCount(1);
        img.setAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationEnd(Animation animation) {
                if (images.length - 1 > imageIndex) {
                    animate(img, images, imageIndex + 1, forever);
                } else {
                    if (forever == true) {
                        animate(img, images, 0, forever);
                    }
                }
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationStart(Animation animation) {
            }

        });

    }

    /**
     * Both speeds go through Converter.humanReadableByteCountOld to become display text before
     * being set.
     */
    public void updateTrafficStats(long outBps, long inBps) {
        String upload = Converter.humanReadableByteCountOld(outBps, false);
        String download = Converter.humanReadableByteCountOld(inBps, false);
        uploading_speed_textview.setText(download); // the upload and download views are swapped on purpose
        downloading_speed_textview.setText(upload);
    }

    public void updateRemainingTraffic(RemainingTraffic remainingTrafficResponse) {
        if (!remainingTrafficResponse.isUnlimited()) {
            String used = Converter.megabyteCount(remainingTrafficResponse.getTrafficUsed());
            String limit = Converter.megabyteCount(remainingTrafficResponse.getTrafficLimit());
        }
    }

    /**
     * Writes the same view as getip(), so whichever of the two runs later decides the IP shown.
     */
    public void ShowIPaddera(String ip) {

        server_ip.setText(ip);
    }


    /**
     * A short toast, for subclasses to report a message without a dialog.
     */
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Some of these views are bound in onCreate; the in-house ad views (game_banner, gamebanner,
     * gamenative, adMediaBanner_big, Personalad_app_icon) are bound only when their ad method
     * runs. background is passed as the main background colour of the medium templates.
     */
    ImageView med_blank, small_blank, gamebanner, adMediaBanner_big, Personalad_app_icon;
    LinearLayout game_banner, gamenative;
    HD_TemplateView template1, medium_template;
    ScrollView scrollView;
    ColorDrawable background;
    ImageButton moreapps;
    ImageView ic_back;
    ImageView med_blank_banner, small_blank_banner;
    HD_TemplateView template1_banner, medium_template_banner;


    /**
     * Loads a native ad into the medium banner template and hides the placeholder once it arrives.
     * The loader is kept in the static HD_MyApplication.adLoader1, which admob_mediumNativeAd()
     * also writes. When both modes are medium, onCreate calls the top one first, so adLoader1 ends
     * up holding this banner loader.
     */
    public void admob_mediumNativeAd_banner() {
        AdLoader.Builder builder = new AdLoader.Builder(UIActivity.this, HD_ConstActivity.ADMOB_NATIVE_AD);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                med_blank_banner.setVisibility(View.GONE);
                medium_template_banner.setVisibility(View.VISIBLE);
                HD_NativeTemplateStyle styles = new
                        HD_NativeTemplateStyle.Builder().withMainBackgroundColor(background).build();
                medium_template_banner.setStyles(styles);
                medium_template_banner.setNativeAd(unifiedNativeAd);
            }
        });
        HD_MyApplication.adLoader1 = builder.build();
        HD_MyApplication.adLoader1.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the in-house banner block, loads its image from the bannerads URL, and on tap opens
     * the page chosen by check_qurekabannermode ("gamezop", "qureka" or "three"). Any other value
     * makes the tap do nothing.
     */
    public void qureka_BannerAds() {
        LinearLayout gamebanner_adds = (LinearLayout) findViewById(R.id.gamebannerads);
        gamebanner_adds.setVisibility(View.VISIBLE);
        game_banner = findViewById(R.id.game_banner);
        gamebanner = findViewById(R.id.gamebanner);
        Glide.with(UIActivity.this).load(HD_SplashScreen.videodwnld_data.get(0).bannerads).into(gamebanner);
        game_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
     * Same flow as admob_mediumNativeAd_banner() but with the small template and default styles.
     * It shares the static HD_MyApplication.adLoader with smalladmobnative(), and whichever runs
     * later replaces the stored loader.
     */
    public void smalladmobnative_banner() {

        AdLoader.Builder builder = new AdLoader.Builder(UIActivity.this, HD_ConstActivity.ADMOB_NATIVE_AD);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                small_blank_banner.setVisibility(View.GONE);
                template1_banner.setVisibility(View.VISIBLE);
                HD_NativeTemplateStyle styles = new
                        HD_NativeTemplateStyle.Builder().build();
                template1_banner.setStyles(styles);
                template1_banner.setNativeAd(unifiedNativeAd);

            }
        });
        HD_MyApplication.adLoader = builder.build();
        HD_MyApplication.adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Initialisation is started with an empty completion listener and the banner request is sent
     * straight after, without waiting for it. The AdView is built in code, given the banner unit
     * id, placed in ad_view_container and sized to the screen width by getAdSize() before loadAd.
     */
    public void admob_loadbanner() {
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(UIActivity.this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        adContainerView = findViewById(R.id.ad_view_container);
        madView = new AdView(UIActivity.this);
        madView.setAdUnitId(HD_ConstActivity.ADMOB_BANNER_AD);
        adContainerView.addView(madView);

        // Test Device code
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        AdSize adSize = getAdSize();
        madView.setAdSize(adSize);
        madView.loadAd(adRequest);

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
     * Turns the screen width into density-independent pixels, which the adaptive banner size
     * expects. Example: 1080 px at density 2.75 gives 392.7, truncated by the cast to 392 dp. The
     * result is an anchored adaptive size for the current orientation at that width.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Builds a browser intent that carries the Custom Tabs extras by their raw keys: a session
     * entry and the primary colour for the toolbar. It wraps the intent in CustomTabsIntentHolder,
     * points it at gamezop_url from the config and starts it with the holder's extras as options.
     * A browser that supports the Custom Tabs protocol shows a tab; otherwise the intent is a
     * plain ACTION_VIEW.
     */
    public void gamesope_imp() {
        final Intent browserIntent = new Intent(Intent.ACTION_VIEW);

        Bundle extras = new Bundle();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            extras.putBinder("android.support.customtabs.extra.SESSION", null);
        else
            extras.putBinder("android.support.customtabs.extra.SESSION", null);
        browserIntent.putExtras(extras);
        browserIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(this, R.color.colorPrimary));
        browserIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        CustomTabsIntentHolder builder = new CustomTabsIntentHolder(browserIntent, null);
        Intent customTabsIntent = builder.getIntent();
        customTabsIntent.setData(Uri.parse(HD_SplashScreen.videodwnld_data.get(0).gamezop_url));
        ContextCompat.startActivity(this, customTabsIntent, builder.getExtras());

    }

    /**
     * Builds the intent the same way as gamesope_imp() but opens qureka_url.
     */
    public void qureka_imp() {
        final Intent browserIntent = new Intent(Intent.ACTION_VIEW);

        Bundle extras = new Bundle();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            extras.putBinder("android.support.customtabs.extra.SESSION", null);
        else
            extras.putBinder("android.support.customtabs.extra.SESSION", null);
        browserIntent.putExtras(extras);
        browserIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(this, R.color.colorPrimary));
        browserIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        CustomTabsIntentHolder builder = new CustomTabsIntentHolder(browserIntent, null);

        Intent customTabsIntent = builder.getIntent();
        customTabsIntent.setData(Uri.parse(HD_SplashScreen.videodwnld_data.get(0).qureka_url));
        ContextCompat.startActivity(this, customTabsIntent, builder.getExtras());

    }

    /**
     * Builds the intent the same way as gamesope_imp() but opens three_url.
     */
    public void three_imp() {
        final Intent browserIntent = new Intent(Intent.ACTION_VIEW);

        Bundle extras = new Bundle();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            extras.putBinder("android.support.customtabs.extra.SESSION", null);
        else
            extras.putBinder("android.support.customtabs.extra.SESSION", null);
        browserIntent.putExtras(extras);
        browserIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(this, R.color.colorPrimary));
        browserIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        CustomTabsIntentHolder builder = new CustomTabsIntentHolder(browserIntent, null);
        Intent customTabsIntent = builder.getIntent();
        customTabsIntent.setData(Uri.parse(HD_SplashScreen.videodwnld_data.get(0).three_url));
        ContextCompat.startActivity(this, customTabsIntent, builder.getExtras());

    }

    /**
     * Shows the in-house native card with its image and icon loaded from config URLs. On tap it
     * opens the page chosen by check_qurekanativemode; any other value makes the tap do nothing.
     */
    public void qureka_Big_Native() {

        LinearLayout game_bignative = (LinearLayout) findViewById(R.id.game_bignative);
        game_bignative.setVisibility(View.VISIBLE);
        adMediaBanner_big = findViewById(R.id.adMediaBanner_big);
        Personalad_app_icon = findViewById(R.id.Personalad_app_icon);


        Glide.with(UIActivity.this).load(HD_SplashScreen.videodwnld_data.get(0).nativecardads).into(adMediaBanner_big);
        Glide.with(UIActivity.this).load(HD_SplashScreen.videodwnld_data.get(0).appiconads).into(Personalad_app_icon);
        gamenative = findViewById(R.id.gamenative);
        gamenative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (HD_SplashScreen.videodwnld_data.get(0).check_qurekanativemode.equals("gamezop")) {
                    gamesope_imp();
                } else if (HD_SplashScreen.videodwnld_data.get(0).check_qurekanativemode.equals("qureka")) {
                    qureka_imp();
                } else if (HD_SplashScreen.videodwnld_data.get(0).check_qurekanativemode.equals("three")) {
                    three_imp();
                }
            }
        });

    }

    /**
     * Loads a native ad for the top small template; the placeholder is hidden only when an ad
     * arrives, so a failed load leaves it in place.
     */
    public void smalladmobnative() {

        AdLoader.Builder builder = new AdLoader.Builder(UIActivity.this, HD_ConstActivity.ADMOB_NATIVE_AD);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                small_blank.setVisibility(View.GONE);
                template1.setVisibility(View.VISIBLE);
                HD_NativeTemplateStyle styles = new
                        HD_NativeTemplateStyle.Builder().build();
                template1.setStyles(styles);
                template1.setNativeAd(unifiedNativeAd);

            }
        });
        HD_MyApplication.adLoader = builder.build();
        HD_MyApplication.adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Loads a native ad for the top medium template, styled with background. The loader is stored
     * in HD_MyApplication.adLoader1, the same static slot admob_mediumNativeAd_banner() uses.
     */
    public void admob_mediumNativeAd() {
        AdLoader.Builder builder = new AdLoader.Builder(this, HD_ConstActivity.ADMOB_NATIVE_AD);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                med_blank.setVisibility(View.GONE);
                medium_template.setVisibility(View.VISIBLE);
                HD_NativeTemplateStyle styles = new
                        HD_NativeTemplateStyle.Builder().withMainBackgroundColor(background).build();
                medium_template.setStyles(styles);
                medium_template.setNativeAd(unifiedNativeAd);
            }
        });
        HD_MyApplication.adLoader1 = builder.build();
        HD_MyApplication.adLoader1.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The InterstitialAd object is always created, so the click path never sees null after this
     * runs. It gets a unit id, listener and load request only when both isActive_adMob and
     * ADMOB_FETCH_IDS are set; otherwise isLoaded() stays false and the server button opens the
     * chooser directly. Exceptions during setup are swallowed. It is loaded once here, and closing
     * it opens the chooser for either value of check_localad.
     */
    public void admob_inter_new() {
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

                            if (HD_SplashScreen.videodwnld_data.get(0).check_localad) {
                                    chooseServer();
                            } else {
                                chooseServer();
                            }
                        }
                    });
                    requestNewInterstitial_new();
                }
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Sends the load request for the preloaded server-button interstitial; the result arrives
     * through the listener set in admob_inter_new().
     */
    private void requestNewInterstitial_new() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        ad_InterstitialAd_new.loadAd(adRequest);
    }

    /**
     * Builds and loads a new interstitial on each server-button tap, while adprogress is already
     * showing. Once loaded it closes the dialog and shows the ad. Closing the ad, or a failed load
     * through onAdFailedToLoad, closes adprogress and opens the chooser.
     */
    public void admob_inter_old() {
        ad_InterstitialAd = new InterstitialAd(this);
        ad_InterstitialAd.setAdUnitId(HD_ConstActivity.ADMOB_INTER_AD);
        ad_InterstitialAd.loadAd(new AdRequest.Builder().build());
        ad_InterstitialAd.setAdListener(new AdListener() {
                                            @Override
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
                                                // A failed load moves on as a close does: adprogress,
                                                // shown by the caller and not cancelable, is
                                                // dismissed and the chooser opens.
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
                                                adprogress.dismiss();
                                                chooseServer();


                                            }
                                        }
        );
    }

    /**
     * The back-key twin of admob_inter_new(): the same gating by isActive_adMob and
     * ADMOB_FETCH_IDS, and the same swallowed exceptions. Closing the ad starts HD_Start_Activity
     * for either value of check_localad.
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

                            if (HD_SplashScreen.videodwnld_data.get(0).check_localad) {
                                Intent i = new Intent(UIActivity.this, HD_Start_Activity.class);
                                startActivity(i);
                            } else {
                                Intent i = new Intent(UIActivity.this, HD_Start_Activity.class);
                                startActivity(i);
                            }
                        }
                    });
                    requestNewInterstitial_back_new();
                }
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Sends the load request for the preloaded back interstitial.
     */
    private void requestNewInterstitial_back_new() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        ad_backInterstitialAd_new.loadAd(adRequest);
    }

    /**
     * The back-key twin of admob_inter_old(): a fresh ad for each back press while adprogress
     * shows. It ends by starting HD_Start_Activity after the ad closes or fails to load.
     */
    public void admob_inter_back_old() {
        ad_backInterstitialAd = new InterstitialAd(this);
        ad_backInterstitialAd.setAdUnitId(HD_ConstActivity.ADMOB_INTER_AD);
        ad_backInterstitialAd.loadAd(new AdRequest.Builder().build());
        ad_backInterstitialAd.setAdListener(new AdListener() {
                                                @Override
                                                public void onAdLoaded() {
                                                    adprogress.dismiss();
                                                    if (ad_backInterstitialAd.isLoaded()) {
                                                        ad_backInterstitialAd.show();
                                                    } else {
                                                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                                                    }
                                                }

                                                @Override
                                                public void onAdFailedToLoad(int i) {
                                                    // Same rule as admob_inter_old(): a failed load
                                                    // moves on as a close does.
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
                                                    adprogress.dismiss();
                                                    Intent i = new Intent(UIActivity.this, HD_Start_Activity.class);
                                                    startActivity(i);

                                                }
                                            }
        );
    }

    /**
     * Shows a full-screen dialog with no title that the back key cannot close, with a random image
     * from img. adprogress is dismissed first so it cannot sit under the dialog. Tapping the image
     * opens the page chosen by check_qurekaintermode when a network is up, or shows a toast
     * otherwise. The tvTimer image is the only way out: it closes both dialogs and starts
     * HD_Start_Activity.
     */
    public void gameInter_back() {
        adprogress.dismiss();
        final Dialog dialog = new Dialog(UIActivity.this, R.style.MyTheme_dialog);

        dialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.ads_qureka_interstitial);

        RelativeLayout game_interad = (RelativeLayout) dialog.findViewById(R.id.game_interad);
        ImageView ivFullImage = (ImageView) dialog.findViewById(R.id.ivFullImage);
        ImageView tvTimer = (ImageView) dialog.findViewById(R.id.tvTimer);


        ran = new Random();
        // nextInt(img.length) picks a slot in range; with the three URLs set in onCreate it
        // returns 0, 1 or 2.
        int index = ran.nextInt(img.length);
        Picasso.with(getApplicationContext()).load(img[index]).into(ivFullImage);


        game_interad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isConnected1()) {

                    if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("gamezop")) {
                        gamesope_imp();
                    } else if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("qureka")) {
                        qureka_imp();
                    } else if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("three")) {
                        three_imp();
                    } else if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("off")) {
                    }
                } else {
                    Toast.makeText(UIActivity.this, "Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tvTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adprogress.dismiss();
                dialog.dismiss();
                Intent i = new Intent(UIActivity.this, HD_Start_Activity.class);
                startActivity(i);
            }
        });
        dialog.show();

    }

}
