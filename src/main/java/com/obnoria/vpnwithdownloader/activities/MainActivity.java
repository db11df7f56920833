/*
 * Runs a VPN screen on the UnifiedSDK: it logs in anonymously, starts and stops a session with a
 * chosen virtual location, and passes traffic, state changes and errors to the inherited UI
 * methods. Connect and disconnect each build a non-cancelable progress dialog, then branch on mode
 * strings from the first HD_SplashScreen.videodwnld_data record. Depending on the mode, they show
 * an AdMob interstitial, a full-screen image dialog or nothing. After that, connect opens
 * BR_MainActivity and disconnect ends the progress UI. Region picks come back from ServerActivity
 * as JSON through onActivityResult. The shared fields adprogress and img are set by connectToVpn
 * or disconnectFromVnp before the ad and image-dialog methods read them.
 */
package com.obnoria.vpnwithdownloader.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.anchorfree.partner.api.auth.AuthMethod;
import com.anchorfree.partner.api.data.Country;
import com.anchorfree.partner.api.response.RemainingTraffic;
import com.anchorfree.partner.api.response.User;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.SessionInfo;
import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.sdk.exceptions.PartnerApiException;
import com.anchorfree.sdk.rules.TrafficRule;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.callbacks.TrafficListener;
import com.anchorfree.vpnsdk.callbacks.VpnStateListener;
import com.anchorfree.vpnsdk.compat.CredentialsCompat;
import com.anchorfree.vpnsdk.exceptions.NetworkRelatedException;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.exceptions.VpnPermissionDeniedException;
import com.anchorfree.vpnsdk.exceptions.VpnPermissionRevokedException;
import com.anchorfree.vpnsdk.transporthydra.HydraVpnTransportException;
import com.anchorfree.vpnsdk.vpnservice.VPNState;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.obnoria.vdodwndndvpn.HD_ConstActivity;
import com.obnoria.vdodwndndvpn.HD_SplashScreen;
import com.obnoria.vdodwndndvpn.R;
import com.obnoria.videodwnld.Activityzz.BR_MainActivity;
import com.obnoria.vdodwndndvpn.HD_MyApplication;
import com.obnoria.vpnwithdownloader.dialog.CountryData;
import com.obnoria.vpnwithdownloader.dialog.LoginDialog;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * Receives SDK traffic and state callbacks while started, and holds the connect, disconnect and
 * region flows plus the ad and image-dialog steps they branch into.
 */
public class MainActivity extends UIActivity implements TrafficListener, VpnStateListener, LoginDialog.LoginConfirmationInterface {
    public static final String TRANSPORT_ID_TCP = "openvpn_tcp";
    public static final String TRANSPORT_ID_UDP = "openvpn_udp";
    /**
     * Overwritten by getCurrentServer with the first server's address from the session credentials
     * whenever the VPN reports CONNECTED.
     */
    public String ServerIPaddress = "00.000.000.00";

    /**
     * Passed unchanged to withVirtualLocation when connecting; an empty value means no location
     * was picked. onRegionSelected sets it, and it is cleared again if the reconnect stop fails.
     */
    public String selectedCountry = "";
    /**
     * Replaced with a new Random each time an image dialog is built.
     */
    Random ran;
    /**
     * The start and new_start ads belong to the connect flow ("oldadmob" and "newadmob" modes);
     * the yes ads belong to the disconnect flow. Each is created anew on every use.
     */
    public InterstitialAd ad_InterstitialAd_start, ad_InterstitialAd_new_start, ad_yesInterstitialAd_new, ad_yesInterstitialAd;
    /**
     * Rebuilt on every connect or disconnect call and shown only in "oldadmob" mode; the ad
     * callbacks and image dialogs dismiss it.
     */
    private Dialog adprogress;
    /**
     * Filled by connectToVpn and disconnectFromVnp with three image URLs; gameInter_start and
     * gameInter_yes read it, so one of those two must have run first.
     */
    String[] img;

    /**
     * Registration here and removal in onStop mean traffic and state callbacks reach this activity
     * only between start and stop.
     */
    public void onStart() {
        super.onStart();
        UnifiedSDK.addTrafficListener(this);
        UnifiedSDK.addVpnStateListener(this);
    }

    public void onStop() {
        super.onStop();
        UnifiedSDK.removeVpnStateListener(this);
        UnifiedSDK.removeTrafficListener(this);
    }

    /**
     * The SDK reports bytes sent and received; both are handed to updateTrafficStats after the UI
     * refresh.
     */
    public void onTrafficUpdate(long bytesTx, long bytesRx) {
        this.updateUI();
        this.updateTrafficStats(bytesTx, bytesRx);
    }

    /**
     * Any state change, whatever the new state, just triggers a UI refresh.
     */
    public void vpnStateChanged(VPNState vpnState) {
        this.updateUI();
    }

    /**
     * Asynchronous SDK errors get a UI refresh and then the same message mapping as call failures.
     */
    public void vpnError(VpnException e) {
        this.updateUI();
        this.handleError(e);
    }

    /* 로그인 검사*/
    public void isLoggedIn(Callback<Boolean> callback) {
        // The answer arrives asynchronously through the callback; callers here act only on
        // success(true).
        UnifiedSDK.getInstance().getBackend().isLoggedIn(callback);
    }

    /**
     * Anonymous login: both outcomes refresh the UI, and only the failure also goes through
     * handleError.
     */
    public void loginToVpn() {
        Log.e(TAG, "loginToVpn: 1111");
        UnifiedSDK.getInstance().getBackend().login(AuthMethod.anonymous(), new Callback<User>() {
            public void success(User user) {
                MainActivity.this.updateUI();
            }

            public void failure(VpnException e) {
                MainActivity.this.updateUI();
                MainActivity.this.handleError(e);

            }
        });
    }

    /**
     * Reports true only for the exact CONNECTED state. A failed state lookup is turned into
     * success(false), so callers of this method never receive failure().
     */
    public void isConnected(final Callback<Boolean> callback) {
        UnifiedSDK.getVpnState(new Callback<VPNState>() {
            public void success(VPNState vpnState) {
                callback.success(vpnState == VPNState.CONNECTED);
            }

            public void failure(VpnException e) {
                callback.success(false);
            }
        });
    }

    /**
     * Checks the device's active network, not the VPN. Any exception while querying the
     * connectivity service yields false.
     */
    public boolean isConnected1() {
        try {
            ConnectivityManager conMan = (ConnectivityManager) MainActivity.this.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = conMan.getActiveNetworkInfo();
            return netInfo != null && netInfo.isAvailable() && netInfo.isConnected();
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
            return false;
        }
    }

    // Opens the configured url in a custom tab
    public void gamesope_imp() {
        // Reads gamezop_url from the first videodwnld_data record, so that list must be non-empty;
        // the toolbar takes the app's primary color.
        CustomTabsIntent.Builder custumtabintent = new CustomTabsIntent.Builder();
        custumtabintent.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        custumtabintent.setInstantAppsEnabled(true);
        CustomTabsIntent customTabsIntent = custumtabintent.build();
        customTabsIntent.launchUrl(this, Uri.parse(HD_SplashScreen.videodwnld_data.get(0).gamezop_url));
    }

    /**
     * Same custom-tab launch as gamesope_imp, but with the qureka_url field of the first record.
     */
    public void qureka_imp() {
        CustomTabsIntent.Builder custumtabintent = new CustomTabsIntent.Builder();
        custumtabintent.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        custumtabintent.setInstantAppsEnabled(true);
        CustomTabsIntent customTabsIntent = custumtabintent.build();
        customTabsIntent.launchUrl(this, Uri.parse(HD_SplashScreen.videodwnld_data.get(0).qureka_url));
    }
    /**
     * Same custom-tab launch again, this time with the three_url field.
     */
    public void three_imp() {
        CustomTabsIntent.Builder custumtabintent = new CustomTabsIntent.Builder();
        custumtabintent.setToolbarColor(ContextCompat.getColor(this, R.color.colorPrimary));
        custumtabintent.setInstantAppsEnabled(true);
        CustomTabsIntent customTabsIntent = custumtabintent.build();
        customTabsIntent.launchUrl(this, Uri.parse(HD_SplashScreen.videodwnld_data.get(0).three_url));
    }


    /**
     * Connect flow: it builds the progress dialog and image list and may preload the "newadmob"
     * ad. It then checks login and starts the session, and on completion picks a route by
     * connectvpnbtnmode.
     */
    public void connectToVpn() {
        // Built but not shown here; only the "oldadmob" branch after connecting shows it.
        adprogress = new Dialog(this, R.style.Custom);
        adprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adprogress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        adprogress.setCancelable(false);
        adprogress.setContentView(R.layout.ads_loadingdialog);
        // These three image URLs feed the game dialog, which picks one at random.
        img = new String[]{HD_SplashScreen.videodwnld_data.get(0).image1,
                HD_SplashScreen.videodwnld_data.get(0).image2,
                HD_SplashScreen.videodwnld_data.get(0).image3};
        // The "newadmob" ad starts loading before the login check and session start, so it has
        // that time to load before complete() checks isLoaded().
        if (isConnected1()) {
      if (HD_SplashScreen.videodwnld_data.get(0).connectvpnbtnmode.equals("newadmob")) {
          admob_inter_new_start();
      }
        }
        // If the user is not logged in, or the check fails, nothing happens at all: no progress,
        // no session start, no message.
        this.isLoggedIn(new Callback<Boolean>() {
            public void success(Boolean aBoolean) {
                if (aBoolean) {
                    // Hydra is tried first, then OpenVPN over TCP, then over UDP.
                    List<String> transportfallback = new ArrayList<>();
                    transportfallback.add("hydra");
                    transportfallback.add(TRANSPORT_ID_TCP);
                    transportfallback.add(TRANSPORT_ID_UDP);
                    MainActivity.this.showConnectProgress();
                    // DNS lookups for names matching these wildcard patterns are routed by the
                    // bypass rule built below.
                    List<String> bypassdomains = new LinkedList<>();
                    bypassdomains.add("*facebook.com");
                    bypassdomains.add("*wtfismyip.com");
                    // The session uses reason "m_ui", the fallback list, the selected virtual
                    // location (possibly empty) and hydra as the primary transport.
                    UnifiedSDK.getInstance().getVPN().start(new SessionConfig.Builder()
                            .withReason("m_ui")
                            .withTransportFallback(transportfallback)
                            .withVirtualLocation(selectedCountry)
                            .withTransport("hydra")
                            .addDnsRule(TrafficRule.Builder.bypass().fromDomains(bypassdomains)).build(), new CompletableCallback() {
                        // Progress is hidden and the UI update task started before the route is
                        // chosen, so every branch below begins from a connected, updating UI.
                        public void complete() {
                            MainActivity.this.hideConnectProgress();
                            MainActivity.this.startUIUpdateTask();

                            // Without a network the ad modes are skipped and the user goes
                            // straight to BR_MainActivity.
                            if (isConnected1()) {
                                // A mode string other than the four checked runs no branch, so the
                                // user stays on this screen after connecting.
                                if (HD_SplashScreen.videodwnld_data.get(0).connectvpnbtnmode.equals("oldadmob")) {
                                    // The progress dialog stays up until the ad reports loaded,
                                    // closed or failed to load.
                                    adprogress.show();
                                    admob_inter_old_start();
                                } else if (HD_SplashScreen.videodwnld_data.get(0).connectvpnbtnmode.equals("newadmob")) {
                                    // The preloaded ad is shown only if it finished loading in
                                    // time; its onAdClosed in admob_inter_new_start performs the
                                    // navigation. Otherwise navigation happens at once.
                                    if (HD_ConstActivity.ADMOB_FETCH_IDS) {
                                        if (ad_InterstitialAd_new_start != null && ad_InterstitialAd_new_start.isLoaded()) {
                                            ad_InterstitialAd_new_start.show();
                                        } else {
                                            Intent intent = new Intent(MainActivity.this, BR_MainActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                        }

                                    } else {
                                            Intent intent = new Intent(MainActivity.this, BR_MainActivity.class);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            startActivity(intent);
                                    }
                                }
else if (HD_SplashScreen.videodwnld_data.get(0).connectvpnbtnmode.equals("qureka")) {
                                    // The image dialog replaces the ad, and its close control
                                    // performs the navigation to BR_MainActivity.
                                    gameInter_start();
                                }
                                else if (HD_SplashScreen.videodwnld_data.get(0).connectvpnbtnmode.equals("off")) {
                                    Intent intent = new Intent(MainActivity.this, BR_MainActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }

                            } else {
                                    Intent intent = new Intent(MainActivity.this, BR_MainActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                            }
                        }

                        // A failed start hides progress and reports the error; no ad or navigation
                        // follows.
                        public void error(VpnException e) {
                            MainActivity.this.hideConnectProgress();
                            MainActivity.this.updateUI();
                            MainActivity.this.handleError(e);
                        }
                    });
                }

            }

            // A failed login check is ignored without any message.
            public void failure(VpnException e) {
            }
        });

    }

    /**
     * Disconnect flow: it mirrors connectToVpn but branches on vpndisconnectbtnmode, and it ends
     * by hiding progress and stopping the UI update task instead of navigating.
     */
    public void disconnectFromVnp() {
        adprogress = new Dialog(this, R.style.Custom);
        adprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adprogress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        adprogress.setCancelable(false);
        adprogress.setContentView(R.layout.ads_loadingdialog);
        img = new String[]{HD_SplashScreen.videodwnld_data.get(0).image1,
                HD_SplashScreen.videodwnld_data.get(0).image2,
                HD_SplashScreen.videodwnld_data.get(0).image3};
        // As with connect, the "newadmob" ad is requested before the stop so it can load while the
        // session closes.
        if (isConnected1()) {
            if (HD_SplashScreen.videodwnld_data.get(0).vpndisconnectbtnmode.equals("newadmob")) {
                admob_inter_yes_new();
            }
        }
        // The connect progress shown here is hidden only by one of the completion branches below
        // or by an ad or dialog close. In "oldadmob" mode that waits for the ad to close or fail
        // to load.
        this.showConnectProgress();
        // The stop uses the same "m_ui" reason as the start.
        UnifiedSDK.getInstance().getVPN().stop("m_ui", new CompletableCallback() {

            public void complete() {
                if (isConnected1()) {
                    // A mode string other than the four checked leaves the connect progress
                    // visible and the UI update task running.
                    if (HD_SplashScreen.videodwnld_data.get(0).vpndisconnectbtnmode.equals("oldadmob")) {
                        adprogress.show();
                        admob_inter_yes_old();
                    } else if (HD_SplashScreen.videodwnld_data.get(0).vpndisconnectbtnmode.equals("newadmob")) {
                        if (HD_ConstActivity.ADMOB_FETCH_IDS) {
                            // If the ad is shown, its onAdClosed in admob_inter_yes_new hides
                            // progress and stops the update task; otherwise both happen
                            // immediately.
                            if (ad_yesInterstitialAd_new != null && ad_yesInterstitialAd_new.isLoaded()) {
                                ad_yesInterstitialAd_new.show();
                            } else {
                                    hideConnectProgress();
                                    stopUIUpdateTask();
                            }
                        } else {
                                hideConnectProgress();
                                stopUIUpdateTask();
                        }
                    }
                    else if (HD_SplashScreen.videodwnld_data.get(0).vpndisconnectbtnmode.equals("qureka")) {
                        // Here the image dialog's close control ends the progress UI instead of
                        // navigating.
                        gameInter_yes();
                    }
                    else if (HD_SplashScreen.videodwnld_data.get(0).vpndisconnectbtnmode.equals("off")) {
                        hideConnectProgress();
                        stopUIUpdateTask();
                    }
                } else {
                        hideConnectProgress();
                        stopUIUpdateTask();
                }
            }

            // A failed stop hides progress and reports the error; the UI update task is not
            // stopped here.
            public void error(VpnException e) {
                MainActivity.this.hideConnectProgress();
                MainActivity.this.updateUI();
                MainActivity.this.handleError(e);
            }
        });
    }
    /**
     * Opens the server list only for a logged-in user. Request code 3000 must match the check in
     * onActivityResult.
     */
    public void chooseServer() {
        this.isLoggedIn(new Callback<Boolean>() {
            public void success(Boolean aBoolean) {
                if (aBoolean) {
                    MainActivity.this.startActivityForResult(new Intent(MainActivity.this, ServerActivity.class), 3000);
                } else {
                    showMessage("Login please");

                }
            }
            public void failure(VpnException e) {
            }
        });

    }
    /**
     * The result intent must carry a "Bundle" extra holding a "Country_data" JSON string; Gson
     * maps it into CountryData before onRegionSelected applies it.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3000 && resultCode == Activity.RESULT_OK) {
            Gson gson = new Gson();
            Bundle bundle = data.getBundleExtra("Bundle");
            String myJson = bundle.getString("Country_data");
            CountryData result = gson.fromJson(myJson, CountryData.class);

            onRegionSelected(result);
        }
    }
    /**
     * When connected, it stores the first server's address and reports the server country taken
     * from the credentials. When not connected, or when the status call fails, it reports
     * selectedCountry instead. Only a failed state lookup reaches callback.failure.
     */
    public void getCurrentServer(final Callback<String> callback) {
        UnifiedSDK.getVpnState(new Callback<VPNState>() {
            public void success(VPNState state) {
                if (state == VPNState.CONNECTED) {
                    UnifiedSDK.getStatus(new Callback<SessionInfo>() {
                        public void success(SessionInfo sessionInfo) {
                            ServerIPaddress = sessionInfo.getCredentials().getServers().get(0).getAddress();
                            ShowIPaddera(ServerIPaddress);
                            callback.success(CredentialsCompat.getServerCountry(sessionInfo.getCredentials()));
                        }

                        public void failure(VpnException e) {
                            callback.success(selectedCountry);
                        }
                    });
                } else {
                    callback.success(selectedCountry);
                }
            }

            public void failure(VpnException e) {
                callback.failure(e);
            }
        });
    }

    /**
     * Requests the remaining traffic of the current account and shows it.
     */
    public void checkRemainingTraffic() {
        // The result goes to updateRemainingTraffic. A failure refreshes the UI and is mapped to a
        // message by handleError.
        UnifiedSDK.getInstance().getBackend().remainingTraffic(new Callback<RemainingTraffic>() {
            public void success(RemainingTraffic remainingTraffic) {
                MainActivity.this.updateRemainingTraffic(remainingTraffic);
            }

            public void failure(VpnException e) {
                MainActivity.this.updateUI();
                MainActivity.this.handleError(e);
            }
        });
    }

    /**
     * Sets the host url and carrier id used by the application.
     *
     * @param hostUrl   backend host url
     * @param carrierId carrier id
     */

    public void setLoginParams(String hostUrl, String carrierId) {
        ((HD_MyApplication) getApplication()).setNewHostAndCarrier(hostUrl, carrierId);
    }

    /**
     * It only forwards to loginToVpn, so both entry points use the same anonymous login.
     */
    public void loginUser() {
        loginToVpn();
    }
    /**
     * Pro entries are ignored entirely. A free entry is stored in selectedCountry and in the
     * "selected_country" preference. If the VPN is connected, the session is stopped and
     * connectToVpn is called again. If the stop fails, the country is cleared first, so the
     * reconnect uses no virtual location. When not connected, the user is only prompted to
     * connect.
     */
    public void onRegionSelected(CountryData item) {
        Country countryvalue = item.getCountryvalue();
        if (!item.isPro()) {
            this.selectedCountry = countryvalue.getCountry();
            this.preference.setStringpreference("selected_country", this.selectedCountry);
            Toast.makeText(this, "Click to Connect VPN", Toast.LENGTH_SHORT).show();
            this.updateUI();
            UnifiedSDK.getVpnState(new Callback<VPNState>() {
                public void success(VPNState state) {
                    if (state == VPNState.CONNECTED) {
                        MainActivity.this.showMessage("Reconnecting to VPN with " + MainActivity.this.selectedCountry);
                        UnifiedSDK.getInstance().getVPN().stop("m_ui", new CompletableCallback() {
                            public void complete() {
                                MainActivity.this.connectToVpn();
                            }

                            public void error(VpnException e) {
                                MainActivity.this.selectedCountry = "";
                                MainActivity.this.preference.setStringpreference("selected_country", MainActivity.this.selectedCountry);
                                MainActivity.this.connectToVpn();
                            }
                        });
                    }

                }

                public void failure(VpnException e) {
                }
            });
        }

    }
    /**
     * Maps errors to user messages. Network errors are checked first, so they get the connectivity
     * message before any VpnException branch is tried. Throwables outside the three handled
     * families produce nothing.
     */
    public void handleError(Throwable e) {
        if (e instanceof NetworkRelatedException) {
            this.showMessage("Check internet connection");
        } else if (e instanceof VpnException) {
            if (e instanceof VpnPermissionRevokedException) {
                this.showMessage("User revoked vpn permissions");
            } else if (e instanceof VpnPermissionDeniedException) {
                this.showMessage("User canceled to grant vpn permissions");
            } else if (e instanceof HydraVpnTransportException) {
                HydraVpnTransportException te = (HydraVpnTransportException) e;
                // Only these two transport codes get specific messages; every other hydra code
                // gets the generic transport message.
                if (te.getCode() == 181) {
                    this.showMessage("Connection with vpn server was lost");
                } else if (te.getCode() == 191) {
                    this.showMessage("Client traffic exceeded");
                } else {
                    this.showMessage("Error in VPN transport");
                }
            } else {
                // Other VpnExceptions are only logged and show no message to the user.
                Log.e(this.TAG, "Error in VPN Service ");
            }
        } else if (e instanceof PartnerApiException) {
            // Partner API errors are told apart by their content string; NOT_AUTHORIZED and
            // TRAFFIC_EXCEED have their own messages, and any other value gets the fallback text.
            switch (((PartnerApiException) e).getContent()) {
                case "NOT_AUTHORIZED":
                    this.showMessage("User unauthorized");
                    break;
                case "TRAFFIC_EXCEED":
                    this.showMessage("Server unavailable");
                    break;
                default:
                    this.showMessage("Other error. Check PartnerApiException constants");
                    break;
            }
        }
    }

    /**
     * Full-screen, non-cancelable image dialog for the connect flow. Its close control is the only
     * way out, and it leads on to BR_MainActivity.
     */
    public void gameInter_start() {
        adprogress.dismiss();
        Dialog dialog = new Dialog(this, R.style.MyTheme_dialog);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.ads_qureka_interstitial);
        RelativeLayout btn_game = dialog.findViewById(R.id.game_interad);
        ImageView ivImage = dialog.findViewById(R.id.ivFullImage);
        ImageView ivtimr = dialog.findViewById(R.id.tvTimer);
        ran = new Random();
        // The index is always within img; with the three URLs set by the connect and disconnect
        // flows, nextInt(3) returns 0, 1 or 2.
        int index = ran.nextInt(img.length);
        Picasso.with(getApplicationContext()).load(img[index]).into(ivImage);
        // A tap opens the custom tab chosen by check_qurekaintermode. With "off" or an unknown
        // value it does nothing, and without a network it only shows a toast.
        btn_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isConnected1()) {
                    if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("gamezop")) {
                        gamesope_imp();
                    }
                    else if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("qureka")) {
                        qureka_imp();
                    }
                    else if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("three")) {
                        three_imp();
                    }
                    else if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("off")) { }

                }
                else {
                    Toast.makeText(MainActivity.this, "Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Dismisses both dialogs before navigating, so neither is left over the next screen.
        ivtimr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adprogress.dismiss();
                dialog.dismiss();
                Intent intent = new Intent(MainActivity.this, BR_MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        dialog.show();

    }
    /**
     * A new interstitial is created and loaded on every call; the listener added after loadAd
     * drives the rest of the "oldadmob" connect flow.
     */
    public void admob_inter_old_start() {
        ad_InterstitialAd_start = new InterstitialAd(this);
        ad_InterstitialAd_start.setAdUnitId(HD_ConstActivity.ADMOB_INTER_AD);
        AdRequest adRequest = new AdRequest.Builder().build();
        ad_InterstitialAd_start.loadAd(adRequest);
        ad_InterstitialAd_start.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The progress dialog shown before loading is removed before the ad goes full
                // screen.
                adprogress.dismiss();
                if (ad_InterstitialAd_start.isLoaded()) {
                    ad_InterstitialAd_start.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

            @Override
            public void onAdClosed() {
                adprogress.dismiss();
                Intent intent = new Intent(MainActivity.this, BR_MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load moves on as a close does, so the progress dialog goes away.
                onAdClosed();
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }
        });

    }

    /**
     * The ad gets a unit id and a load request only when both isActive_adMob and ADMOB_FETCH_IDS
     * are set. Otherwise it stays unloaded, isLoaded() is false, and connect navigates directly.
     * Exceptions during setup are swallowed.
     */
    public void admob_inter_new_start() {
        ad_InterstitialAd_new_start = new InterstitialAd(this);
        if (HD_ConstActivity.isActive_adMob) {
            try {
                if (HD_ConstActivity.ADMOB_FETCH_IDS) {
                    ad_InterstitialAd_new_start.setAdUnitId(HD_ConstActivity.ADMOB_INTER_AD);
                    ad_InterstitialAd_new_start.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                        }

                        @Override
                        public void onAdClosed() {
                            // Both branches navigate the same way, so check_localad makes no
                            // difference here.
                            if (HD_SplashScreen.videodwnld_data.get(0).check_localad) {
                                Intent intent = new Intent(MainActivity.this, BR_MainActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(MainActivity.this, BR_MainActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        }
                    });
                    requestNewInterstitial_new_start();
                }
            } catch (Exception e) {
            }
        }
    }
    /**
     * Loads the connect-flow ad created in admob_inter_new_start; it must run after that
     * assignment.
     */
    private void requestNewInterstitial_new_start() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        ad_InterstitialAd_new_start.loadAd(adRequest);
    }

    /**
     * Disconnect counterpart of admob_inter_new_start, with the same two flags. Closing the ad
     * ends the progress UI instead of navigating.
     */
    public void admob_inter_yes_new() {
        ad_yesInterstitialAd_new = new InterstitialAd(this);
        if (HD_ConstActivity.isActive_adMob) {
            try {
                if (HD_ConstActivity.ADMOB_FETCH_IDS) {
                    ad_yesInterstitialAd_new.setAdUnitId(HD_ConstActivity.ADMOB_INTER_AD);
                    ad_yesInterstitialAd_new.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                        }

                        @Override
                        public void onAdClosed() {
                            // As in the connect ad, both branches do the same, whatever
                            // check_localad holds.
                            if (HD_SplashScreen.videodwnld_data.get(0).check_localad) {
                                hideConnectProgress();
                                stopUIUpdateTask();
                            } else {
                                hideConnectProgress();
                                stopUIUpdateTask();
                            }
                        }
                    });

                    requestNewInterstitial_yes_new();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Loads the disconnect-flow ad created in admob_inter_yes_new; it must run after that
     * assignment.
     */
    private void requestNewInterstitial_yes_new() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        ad_yesInterstitialAd_new.loadAd(adRequest);
    }

    /**
     * Same image dialog as gameInter_start, using the same layout, random image and tap routing.
     * Only the close control differs.
     */
    public void gameInter_yes() {
        adprogress.dismiss();
        Dialog dialog = new Dialog(this, R.style.MyTheme_dialog);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.ads_qureka_interstitial);
        RelativeLayout btn_game = dialog.findViewById(R.id.game_interad);
        ImageView ivImage = dialog.findViewById(R.id.ivFullImage);
        ImageView ivtimr = dialog.findViewById(R.id.tvTimer);
        ran = new Random();
        int index = ran.nextInt(img.length);
        Picasso.with(getApplicationContext()).load(img[index]).into(ivImage);

        btn_game.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isConnected1()) {
                    if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("gamezop")) {
                        gamesope_imp();
                    }
                    else if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("qureka")) {
                        qureka_imp();
                    }
                    else if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("three")) {
                        three_imp();
                    }
                    else if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("off")) { }

                }
                else {
                    Toast.makeText(MainActivity.this, "Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Closing ends the disconnect UI by hiding progress and stopping the update task, with no
        // navigation.
        ivtimr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adprogress.dismiss();
                hideConnectProgress();
                stopUIUpdateTask();
                // This exit dismisses the dialog itself, as the start dialog's does; here the user
                // stays on this screen.
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Disconnect counterpart of admob_inter_old_start: a fresh ad is loaded each call, and closing
     * or failing ends the progress UI.
     */
    public void admob_inter_yes_old() {
        ad_yesInterstitialAd = new InterstitialAd(this);
        ad_yesInterstitialAd.setAdUnitId(HD_ConstActivity.ADMOB_INTER_AD);
        AdRequest adRequest = new AdRequest.Builder().build();
        ad_yesInterstitialAd.loadAd(adRequest);
        ad_yesInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The progress dialog is removed before the ad is shown.
                adprogress.dismiss();
                if (ad_yesInterstitialAd.isLoaded()) {
                    ad_yesInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

            @Override
            public void onAdClosed() {
                adprogress.dismiss();
                hideConnectProgress();
                stopUIUpdateTask();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load ends the disconnect UI as a close does.
                onAdClosed();
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }
        });
    }

    /**
     * Views routed to this handler get no response from this class.
     */
    @Override
    public void onClick(View view) {
    }
}
