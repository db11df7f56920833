/*
 * Sets up process-wide services when the app starts and keeps state that other screens read
 * through static fields. On creation it registers the notification channel, configures the VPN SDK
 * from the stored host and carrier, reads the night-mode flag, starts Mobile Ads, creates the
 * app-open ad manager and starts two native ad loads. Setting a start listener POSTs the package
 * name to a config endpoint. Each JSON entry in the reply becomes a model appended to a static
 * list, the first entry overwrites shared ids in HD_ConstActivity, and the listener then hears
 * success or error. Changing the host or carrier rewrites preferences and rebuilds the VPN setup.
 */
package com.obnoria.vdodwndndvpn;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.multidex.MultiDex;

import com.anchorfree.partner.api.ClientInfo;
import com.anchorfree.sdk.HydraTransportConfig;
import com.anchorfree.sdk.NotificationConfig;
import com.anchorfree.sdk.TransportConfig;
import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.sdk.UnifiedSDKConfig;
import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.northghost.caketube.OpenVpnTransportConfig;
import com.onesignal.OneSignal;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Android calls attachBaseContext and then onCreate on an Application before any component runs,
 * so the static references below hold the live instance only once onCreate has run.
 */
public class HD_MyApplication extends Application {


    /**
     * MultiDex.install runs here, right after super.attachBaseContext, so classes kept in
     * secondary dex files can be loaded before onCreate or any other code needs them.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install needs the base context that super.attachBaseContext has just attached,
        // so the two calls cannot swap order.
        MultiDex.install(this);

    }

    /**
     * Assigned to the running instance in onCreate and then returned by getInstance.
     */
    public static HD_MyApplication myApp;
    /**
     * Call this only after onCreate has run. Before that myApp is null, so this method constructs
     * a new object here, and that object has no base context attached.
     */
    public static HD_MyApplication getInstance() {
        if (myApp == null) {
            myApp = new HD_MyApplication();
        }

        return myApp;
    }
    /**
     * Set in onCreate and read through getAppInstance.
     */
    private static HD_MyApplication mAppInstance;
    /**
     * Static context that the native ad loaders in onCreate and the OneSignal setup in
     * FatchStartApps both use; onCreate sets it to this instance.
     */
    private static Context context=null;
    /**
     * Holds the "success" value from the last config reply that parsed. Only 1 lets the data
     * entries be read.
     */
    private int success;

    /**
     * Static list that FatchStartApps appends one model to per config entry. Nothing in this class
     * clears it, so a second fetch adds its entries after the ones already stored.
     */
    public static ArrayList<HD_MyXomiModel> videodwnld_data = new ArrayList<>();
    /**
     * Both loaders are built and started in onCreate with the same native ad unit id and the same
     * request.
     */
    public static AdLoader adLoader,adLoader1;
    /**
     * Listener that reads the config fetch outcome. The response handler reads this field when
     * each callback fires, not when the request starts.
     */
    private StartAdListener startAdListener;
    /**
     * One client per instance, reused by every FatchStartApps call.
     */
    AsyncHttpClient client_start = new AsyncHttpClient();

    /**
     * Mode strings that each config entry fills in before it is copied into that entry's model.
     * After a fetch with several entries they hold the last entry's values.
     */
    String listitemclickmode,selctcountrymode,servernativemode,serverbackmode,serveractbannermode,connectvpnbtnmode,vpndisconnectbtnmode,mainbannermode,mainnativemode,exitbannermode,mainbackpressmode;
    String starttwobtnmode,startonebackmode,splashmode,app_openappmode;
    /**
     * Filled from each entry with getBoolean, so a missing or non-boolean value aborts parsing
     * through JSONException.
     */
    boolean check_localad;
    String taponenativemode,sevenbtnnativeadmode,howtousenativeadmode,whastappnativeadmode,exitnativeadmode;
    String homebtnmode,copybtnmode,downloadbtnmode,historybtnmode,downloaditemclickmode;
    String wpimageclickmode,downloadunderbtnmode,wpvideoclickmode,savewpimgclickmode,howusebackmode,sevenbtnclickmode;
    String exitnomode,exityesmode,mainbackmode,wpunderallbackmode,wpmainbackpressmode,taponebannermode,mainbanneradmode,howtousebanneradmode;

    /**
     * Replaced with a fresh SDK instance every time initHydraSdk runs.
     */
    UnifiedSDK unifiedSDK;

    /**
     * Both notification channels and the VPN notification config use this single id.
     */
    public static final String CHANNEL_1_ID = "downloadServiceID";
    /**
     * Each step below depends on the one before it: the channel must exist before the VPN
     * notification config points at it, and myApp must be set before the app-open manager check
     * reads it.
     */
    @Override
    public void onCreate() {

        super.onCreate();
        // initHydraSdk also creates the channel, so calling this here only registers the channel
        // earlier in startup.
        createNotificationChannel();
        // Assigned before any ad or SDK setup, so getInstance and the null check below see the
        // live instance.
        myApp = this;

        mAppInstance = this;
        HD_MyApplication.context = this;

        // Reads host and carrier from getPrefs, and falls back to built-in defaults when none were
        // ever stored.
        initHydraSdk();

        // Reads from the default shared preferences, which are separate from the VPN prefs file.
        // The flag is false when the key was never written.
        isNightModeEnabled = PreferenceManager.getDefaultSharedPreferences(this)
                .getBoolean(NIGHT_MODE, false);

        if (HD_MyApplication.context==null)
        {
            HD_MyApplication.context = HD_MyApplication.this;
        }


        // The completion callback is empty, and the native ad loads below start without waiting
        // for initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        if (HD_MyApplication.myApp!=null)
        {
            // The manager gets the application instance. No reference to it is kept here.
            new AdMobAppOpenManager(HD_MyApplication.myApp);
        }

        // One request object is built and shared by both native ad loads.
        AdRequest adRequest;
        adRequest = new AdRequest.Builder().build();
        //native ad
        HD_MyApplication.adLoader1 = new AdLoader.Builder(context, HD_ConstActivity.ADMOB_NATIVE_AD)
                .build();
        // Start loading ad1 here.
        HD_MyApplication.adLoader1.loadAd(adRequest);

        //native ad
        HD_MyApplication.adLoader = new AdLoader.Builder(context, HD_ConstActivity.ADMOB_NATIVE_AD)
                .build();
        // The second loader starts right after the first, with the same unit id and the same
        // request.
        HD_MyApplication.adLoader.loadAd(adRequest);

    }

    /**
     * A null or empty value removes the stored key, so initHydraSdk falls back to its default. For
     * example, ("", "abc") clears the host and stores carrier "abc", and the SDK is then rebuilt
     * with the default host and carrier "abc".
     */
    public void setNewHostAndCarrier(String url, String carrierId) {
        SharedPreferences sharedPreferences = getPrefs();
        // TextUtils.isEmpty treats null and "" alike, so both remove the key.
        if (TextUtils.isEmpty(url)) {
            sharedPreferences.edit().remove("com.northghost.afvclient.STORED_HOST_KEY").apply();
        } else {
            // apply updates the in-memory preferences at once and writes to disk later, so the
            // reads in initHydraSdk below already see the new value.
            sharedPreferences.edit()
                    .putString("com.northghost.afvclient.STORED_HOST_KEY", url)
                    .apply();
        }

        if (TextUtils.isEmpty(carrierId)) {
            // Same rule as the host: an empty or null carrier drops the key rather than storing an
            // empty string.
            sharedPreferences.edit().remove("com.northghost.afvclient.CARRIER_ID_KEY").apply();
        } else {
            sharedPreferences.edit()
                    .putString("com.northghost.afvclient.CARRIER_ID_KEY", carrierId)
                    .apply();
        }

        // Rebuilds the transports, the client info and the SDK instance from the preferences that
        // were just written.
        initHydraSdk();
    }

    /**
     * Called from onCreate and again whenever the host or carrier changes. The notification
     * channel is created first because the notification config built at the end of this method
     * refers to CHANNEL_1_ID.
     */
    public void initHydraSdk() {
        createNotificationChannel();
        SharedPreferences prefs = getPrefs();
        // Each value comes from the VPN prefs file, and a built-in default is used when its key is
        // absent.
        ClientInfo clientInfo = ClientInfo.newBuilder()
                .baseUrl(prefs.getString("com.northghost.afvclient.STORED_HOST_KEY", "https://d2isj403unfbyl.cloudfront.net"))
                .carrierId(prefs.getString("com.northghost.afvclient.CARRIER_ID_KEY", "YOUR_CARRIER_ID"))
                .build();

        // The Hydra transport is listed first, then OpenVPN over TCP and over UDP. The SDK
        // receives this list before getInstance is called below.
        List<TransportConfig> transports = new ArrayList<>();
        transports.add(HydraTransportConfig.create());
        transports.add(OpenVpnTransportConfig.tcp());
        transports.add(OpenVpnTransportConfig.udp());
        // The EMPTY callback ignores the outcome of the update, so a failure here is not reported.
        UnifiedSDK.update(transports, CompletableCallback.EMPTY);
        // IDFA collection is turned off in the SDK config. The returned instance replaces the one
        // stored by any earlier call.
        unifiedSDK = UnifiedSDK.getInstance(clientInfo,
                UnifiedSDKConfig.newBuilder()
                        .idfaEnabled(false)
                        .build()
        );

        // The VPN notification uses the app name as its title and posts on CHANNEL_1_ID, which
        // createNotificationChannel registered at the top of this method.
        UnifiedSDK.update(
                NotificationConfig.newBuilder()
                        .title(getResources().getString(R.string.app_name))
                        .channelId(CHANNEL_1_ID)
                        .build()
        );
        // Verbose SDK logging is turned on each time this method runs.
        UnifiedSDK.setLoggingLevel(Log.VERBOSE);
    }

    /**
     * Private prefs file that holds the VPN host and carrier keys. It is separate from the default
     * preferences used for night mode.
     */
    public SharedPreferences getPrefs() {
        return getSharedPreferences("NORTHGHOST_SHAREDPREFS", MODE_PRIVATE);
    }

    /**
     * Runs on every call from onCreate and initHydraSdk. Below API 26 both blocks are skipped,
     * because notification channels exist only from Android O.
     */
    private void createNotificationChannel() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "Download Cahannel";
            String description = "For displaying Downloads Progress";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Registers CHANNEL_1_ID with high importance and a description.
            NotificationChannel channel = new NotificationChannel(CHANNEL_1_ID, name, importance);
            channel.setDescription(description);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }


        // Registers the same CHANNEL_1_ID a second time, with a different name and default
        // importance, immediately after the first block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "Playing Audio";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;

            NotificationChannel channel1 = new NotificationChannel(CHANNEL_1_ID, name, importance);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel1);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Returns the instance stored in onCreate, or null if onCreate has not run yet. The lock
     * covers only this read.
     */
    public static synchronized HD_MyApplication getAppInstance() {
        return mAppInstance;
    }

    // #### SETTINGS ####

    public static final String NIGHT_MODE = "NIGHT_MODE";

    /**
     * Cached copy of the NIGHT_MODE preference. onCreate loads it, and the setter updates it
     * together with the stored value.
     */
    private boolean isNightModeEnabled = false;

    public boolean isNightModeEnabled() {
        return isNightModeEnabled;
    }

    /**
     * Updates the cached flag first and then persists it with apply. Nothing here redraws the UI.
     */
    public void setIsNightModeEnabled(boolean isNightModeEnabled) {
        this.isNightModeEnabled = isNightModeEnabled;
        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(this).edit();
        editor.putBoolean(NIGHT_MODE, isNightModeEnabled);
        editor.apply();
    }



    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }


    /**
     * Called only from setStartAdListener. It posts the package name and parses the JSON reply
     * into models and shared constants. The outcome reaches startAdListener through whichever
     * callback the HTTP client fires.
     */
    public void FatchStartApps(){

        // The only request parameter is this app's package name.
        RequestParams params_start = new RequestParams();
        params_start.put("packagename", HD_MyApplication.this.getApplicationContext().
                getPackageName());

        // The base address comes from the "host.config" system property, with a built-in fallback,
        // and a fixed path is appended to it.
        client_start.post(System.getProperty("host.config", "https://config.example") + "/openadservice/trailblazer.php", params_start, new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                Log.e("Response : ",  response.toString());
                try {

                    // The reply is parsed again from its string form into a separate object, and
                    // all reads below use that copy.
                    JSONObject MainObject_start = new JSONObject(String.valueOf(response));
                    // getInt throws JSONException when "success" is missing or is not a number.
                    // The catch below then reports onStartAdError.
                    success = MainObject_start.getInt("success");

                    // Any other success value ends the handler without calling the listener.
                    if (success == 1) {
                        JSONArray Maindata = MainObject_start.getJSONArray("data");

                        // An empty data array adds no models and leaves the shared constants
                        // unchanged. The listener still receives onStartAdLoaded after the loop.
                        for (int i = 0; i < Maindata.length(); i++) {

                            JSONObject object_start = Maindata.getJSONObject(i);
                            // Logs each entry's raw JSON before any of its fields are read.
                            Log.i("ARRAY : ", "" + object_start);

                            check_localad  = object_start.getBoolean("check_localad");
                            // Every getString below throws JSONException if its key is missing.
                            // That stops the loop partway: models already appended stay in
                            // videodwnld_data, and the listener receives onStartAdError instead of
                            // onStartAdLoaded.
                            String nativecardads  = object_start.getString("nativecardads");
                            String appiconads  = object_start.getString("appiconads");
                            String bannerads  = object_start.getString("bannerads");

                            String check_qurekabannermode= object_start.getString("check_qurekabannermode");
                            String check_qurekanativemode= object_start.getString("check_qurekanativemode");
                            String check_qurekaintermode= object_start.getString("check_qurekaintermode");
                            String startmorebtnmode= object_start.getString("startmorebtnmode");
                            String mainaddatamode= object_start.getString("mainaddatamode");
                            String serverdatamode= object_start.getString("serverdatamode");

                            String banner_1= object_start.getString("banner_1");
                            String banner_2= object_start.getString("banner_2");
                            String banner_3= object_start.getString("banner_3");
                            String banner_4= object_start.getString("banner_4");
                            String banner_5= object_start.getString("banner_5");
                            String banner_6= object_start.getString("banner_6");


                            // Fifteen numbered groups follow, each with a local-ad flag, app name,
                            // icon address and store address. Each group is copied into the model
                            // under the same number.
                            String check_localad_1= object_start.getString("check_localad_1");
                            String appname_1= object_start.getString("appname_1");
                            String iconurl_1= object_start.getString("iconurl_1");
                            String playstoreurl_1= object_start.getString("playstoreurl_1");

                            String check_localad_2= object_start.getString("check_localad_2");
                            String appname_2= object_start.getString("appname_2");
                            String iconurl_2= object_start.getString("iconurl_2");
                            String playstoreurl_2= object_start.getString("playstoreurl_2");

                            String check_localad_3= object_start.getString("check_localad_3");
                            String appname_3= object_start.getString("appname_3");
                            String iconurl_3= object_start.getString("iconurl_3");
                            String playstoreurl_3= object_start.getString("playstoreurl_3");

                            String check_localad_4= object_start.getString("check_localad_4");
                            String appname_4= object_start.getString("appname_4");
                            String iconurl_4= object_start.getString("iconurl_4");
                            String playstoreurl_4= object_start.getString("playstoreurl_4");

                            String check_localad_5= object_start.getString("check_localad_5");
                            String appname_5= object_start.getString("appname_5");
                            String iconurl_5= object_start.getString("iconurl_5");
                            String playstoreurl_5= object_start.getString("playstoreurl_5");

                            String check_localad_6= object_start.getString("check_localad_6");
                            String appname_6= object_start.getString("appname_6");
                            String iconurl_6= object_start.getString("iconurl_6");
                            String playstoreurl_6= object_start.getString("playstoreurl_6");

                            String check_localad_7= object_start.getString("check_localad_7");
                            String appname_7= object_start.getString("appname_7");
                            String iconurl_7= object_start.getString("iconurl_7");
                            String playstoreurl_7= object_start.getString("playstoreurl_7");

                            String check_localad_8= object_start.getString("check_localad_8");
                            String appname_8= object_start.getString("appname_8");
                            String iconurl_8= object_start.getString("iconurl_8");
                            String playstoreurl_8= object_start.getString("playstoreurl_8");

                            String check_localad_9= object_start.getString("check_localad_9");
                            String appname_9= object_start.getString("appname_9");
                            String iconurl_9= object_start.getString("iconurl_9");
                            String playstoreurl_9= object_start.getString("playstoreurl_9");

                            String check_localad_10= object_start.getString("check_localad_10");
                            String appname_10= object_start.getString("appname_10");
                            String iconurl_10= object_start.getString("iconurl_10");
                            String playstoreurl_10= object_start.getString("playstoreurl_10");

                            String check_localad_11= object_start.getString("check_localad_11");
                            String appname_11= object_start.getString("appname_11");
                            String iconurl_11= object_start.getString("iconurl_11");
                            String playstoreurl_11= object_start.getString("playstoreurl_11");

                            String check_localad_12= object_start.getString("check_localad_12");
                            String appname_12= object_start.getString("appname_12");
                            String iconurl_12= object_start.getString("iconurl_12");
                            String playstoreurl_12= object_start.getString("playstoreurl_12");

                            String check_localad_13= object_start.getString("check_localad_13");
                            String appname_13= object_start.getString("appname_13");
                            String iconurl_13= object_start.getString("iconurl_13");
                            String playstoreurl_13= object_start.getString("playstoreurl_13");

                            String check_localad_14= object_start.getString("check_localad_14");
                            String appname_14= object_start.getString("appname_14");
                            String iconurl_14= object_start.getString("iconurl_14");
                            String playstoreurl_14= object_start.getString("playstoreurl_14");

                            String check_localad_15= object_start.getString("check_localad_15");
                            String appname_15= object_start.getString("appname_15");
                            String iconurl_15= object_start.getString("iconurl_15");
                            String playstoreurl_15= object_start.getString("playstoreurl_15");



                            // These ids and links are copied into the model. Only entry 0 also
                            // copies them into HD_ConstActivity.
                            String gamezop_url= object_start.getString("gamezop_url");
                            String qureka_url= object_start.getString("qureka_url");
                            String three_url= object_start.getString("three_url");
                            String admob_interid= object_start.getString("admob_interid");
                            String admob_bannerid= object_start.getString("admob_bannerid");
                            String admob_nativeid= object_start.getString("admob_nativeid");
                            String admob_openadid= object_start.getString("admob_openadid");
                            String onesignalid= object_start.getString("onesignalid");

                            String chkintergamead= object_start.getString("chkintergamead");
                            String interad_duration= object_start.getString("interad_duration");

                            String image1= object_start.getString("image1");
                            String image2= object_start.getString("image2");
                            String image3= object_start.getString("image3");
                            String more_image1= object_start.getString("more_image1");
                            String more_image2= object_start.getString("more_image2");
                            String more_image3= object_start.getString("more_image3");

                            String moreads_playstoreurl= object_start.getString("moreads_playstoreurl");

                            // These modes go into instance fields rather than locals, so the
                            // fields end up holding the last entry's values.
                            taponenativemode= object_start.getString("taponenativemode");
                            sevenbtnnativeadmode= object_start.getString("sevenbtnnativeadmode");
                            howtousenativeadmode= object_start.getString("howtousenativeadmode");
                            exitnativeadmode= object_start.getString("exitnativeadmode");
                            whastappnativeadmode= object_start.getString("whastappnativeadmode");
                            servernativemode= object_start.getString("servernativemode");
                            mainnativemode= object_start.getString("mainnativemode");
                            taponebannermode= object_start.getString("taponebannermode");
                            mainbanneradmode= object_start.getString("mainbanneradmode");
                            howtousebanneradmode= object_start.getString("howtousebanneradmode");
                            mainbannermode= object_start.getString("mainbannermode");
                            serveractbannermode= object_start.getString("serveractbannermode");
                            exitbannermode= object_start.getString("exitbannermode");

                            String slideonenativemode= object_start.getString("slideonenativemode");
                            String slidetwonativemode= object_start.getString("slidetwonativemode");
                            String slidethreenativemode= object_start.getString("slidethreenativemode");
                            String slidefournativemode= object_start.getString("slidefournativemode");
                            // app_openappmode and splashmode are also stored in fields. They are
                            // set from every entry, like the modes above.
                            app_openappmode= object_start.getString("app_openappmode");
                            splashmode= object_start.getString("splashmode");
                            starttwobtnmode= object_start.getString("starttwobtnmode");
                            startonebackmode= object_start.getString("startonebackmode");

                            String slideonenxtbtnmode= object_start.getString("slideonenxtbtnmode");
                            String slidetwonxtbtnmode= object_start.getString("slidetwonxtbtnmode");
                            String slidethreenxtbtnmode= object_start.getString("slidethreenxtbtnmode");
                            String slidefournxtbtnmode= object_start.getString("slidefournxtbtnmode");
                            String slideoneskipbtnmode= object_start.getString("slideoneskipbtnmode");
                            String slidetwoskipbtnmode= object_start.getString("slidetwoskipbtnmode");
                            String slidethreeskipbtnmode= object_start.getString("slidethreeskipbtnmode");

                            String chkvpnstartmode = object_start.getString("chkvpnstartmode");


                            homebtnmode= object_start.getString("homebtnmode");
                            copybtnmode= object_start.getString("copybtnmode");
                            downloadbtnmode= object_start.getString("downloadbtnmode");
                            historybtnmode= object_start.getString("historybtnmode");
                            downloaditemclickmode= object_start.getString("downloaditemclickmode");

                            wpimageclickmode= object_start.getString("wpimageclickmode");
                            downloadunderbtnmode= object_start.getString("downloadunderbtnmode");
                            wpvideoclickmode= object_start.getString("wpvideoclickmode");
                            savewpimgclickmode= object_start.getString("savewpimgclickmode");
                            howusebackmode= object_start.getString("howusebackmode");
                            sevenbtnclickmode= object_start.getString("sevenbtnclickmode");

                            exitnomode= object_start.getString("exitnomode");
                            exityesmode= object_start.getString("exityesmode");
                            mainbackmode= object_start.getString("mainbackmode");
                            wpunderallbackmode= object_start.getString("wpunderallbackmode");
                            wpmainbackpressmode= object_start.getString("wpmainbackpressmode");
                            connectvpnbtnmode= object_start.getString("connectvpnbtnmode");
                            vpndisconnectbtnmode= object_start.getString("vpndisconnectbtnmode");
                            serverbackmode= object_start.getString("serverbackmode");
                            selctcountrymode= object_start.getString("selctcountrymode");
                            mainbackpressmode= object_start.getString("mainbackpressmode");
                            listitemclickmode= object_start.getString("listitemclickmode");

                            String privacypolicy= object_start.getString("privacypolicy");
                            String moreapps= object_start.getString("moreapps");

                            // One model per entry. Every value read above is copied into it before
                            // it is added to the list.
                            HD_MyXomiModel itemdata = new HD_MyXomiModel();

                            // check_localad is the boolean read from this entry, so the model gets
                            // this entry's value even though it is kept in a field.
                            itemdata.setCheck_localad(check_localad);

                            itemdata.setgamezop_url(gamezop_url);
                            itemdata.setqureka_url(qureka_url);
                            itemdata.setthree_url(three_url);
                            itemdata.setchkintergamead(chkintergamead);
                            itemdata.setinterad_duration(interad_duration);
                            itemdata.setimage1(image1);
                            itemdata.setimage2(image2);
                            itemdata.setimage3(image3);
                            itemdata.setmore_image1(more_image1);
                            itemdata.setmore_image2(more_image2);
                            itemdata.setmore_image3(more_image3);

                            itemdata.setslideonenativemode(slideonenativemode);
                            itemdata.setslidetwonativemode(slidetwonativemode);
                            itemdata.setslidethreenativemode(slidethreenativemode);
                            itemdata.setslidefournativemode(slidefournativemode);

                            itemdata.setslideonenxtbtnmode(slideonenxtbtnmode);
                            itemdata.setslidetwonxtbtnmode(slidetwonxtbtnmode);
                            itemdata.setslidethreenxtbtnmode(slidethreenxtbtnmode);
                            itemdata.setslidefournxtbtnmode(slidefournxtbtnmode);
                            itemdata.setslideoneskipbtnmode(slideoneskipbtnmode);
                            itemdata.setslidetwoskipbtnmode(slidetwoskipbtnmode);
                            itemdata.setslidethreeskipbtnmode(slidethreeskipbtnmode);

                            itemdata.setchkvpnstartmode(chkvpnstartmode);

                            itemdata.setmoreads_playstoreurl(moreads_playstoreurl);
                            itemdata.setstartmorebtnmode(startmorebtnmode);
                            itemdata.setnativecardads(nativecardads);
                            itemdata.setappiconads(appiconads);
                            itemdata.setbannerads(bannerads);

                            itemdata.setcheck_qurekabannermode(check_qurekabannermode);
                            itemdata.setcheck_qurekanativemode(check_qurekanativemode);
                            itemdata.setcheck_qurekaintermode(check_qurekaintermode);

                            itemdata.setbanner_1(banner_1);
                            itemdata.setbanner_2(banner_2);
                            itemdata.setbanner_3(banner_3);
                            itemdata.setbanner_4(banner_4);
                            itemdata.setbanner_5(banner_5);
                            itemdata.setbanner_6(banner_6);

                            itemdata.setcheck_localad_1(check_localad_1);
                            itemdata.setappname_1(appname_1);
                            itemdata.seticonurl_1(iconurl_1);
                            itemdata.setplaystoreurl_1(playstoreurl_1);

                            itemdata.setcheck_localad_2(check_localad_2);
                            itemdata.setappname_2(appname_2);
                            itemdata.seticonurl_2(iconurl_2);
                            itemdata.setplaystoreurl_2(playstoreurl_2);

                            itemdata.setcheck_localad_3(check_localad_3);
                            itemdata.setappname_3(appname_3);
                            itemdata.seticonurl_3(iconurl_3);
                            itemdata.setplaystoreurl_3(playstoreurl_3);

                            itemdata.setcheck_localad_4(check_localad_4);
                            itemdata.setappname_4(appname_4);
                            itemdata.seticonurl_4(iconurl_4);
                            itemdata.setplaystoreurl_4(playstoreurl_4);

                            itemdata.setcheck_localad_5(check_localad_5);
                            itemdata.setappname_5(appname_5);
                            itemdata.seticonurl_5(iconurl_5);
                            itemdata.setplaystoreurl_5(playstoreurl_5);

                            itemdata.setcheck_localad_6(check_localad_6);
                            itemdata.setappname_6(appname_6);
                            itemdata.seticonurl_6(iconurl_6);
                            itemdata.setplaystoreurl_6(playstoreurl_6);

                            itemdata.setcheck_localad_7(check_localad_7);
                            itemdata.setappname_7(appname_7);
                            itemdata.seticonurl_7(iconurl_7);
                            itemdata.setplaystoreurl_7(playstoreurl_7);

                            itemdata.setcheck_localad_8(check_localad_8);
                            itemdata.setappname_8(appname_8);
                            itemdata.seticonurl_8(iconurl_8);
                            itemdata.setplaystoreurl_8(playstoreurl_8);

                            itemdata.setcheck_localad_9(check_localad_9);
                            itemdata.setappname_9(appname_9);
                            itemdata.seticonurl_9(iconurl_9);
                            itemdata.setplaystoreurl_9(playstoreurl_9);

                            itemdata.setcheck_localad_10(check_localad_10);
                            itemdata.setappname_10(appname_10);
                            itemdata.seticonurl_10(iconurl_10);
                            itemdata.setplaystoreurl_10(playstoreurl_10);

                            itemdata.setcheck_localad_11(check_localad_11);
                            itemdata.setappname_11(appname_11);
                            itemdata.seticonurl_11(iconurl_11);
                            itemdata.setplaystoreurl_11(playstoreurl_11);

                            itemdata.setcheck_localad_12(check_localad_12);
                            itemdata.setappname_12(appname_12);
                            itemdata.seticonurl_12(iconurl_12);
                            itemdata.setplaystoreurl_12(playstoreurl_12);

                            itemdata.setcheck_localad_13(check_localad_13);
                            itemdata.setappname_13(appname_13);
                            itemdata.seticonurl_13(iconurl_13);
                            itemdata.setplaystoreurl_13(playstoreurl_13);

                            itemdata.setcheck_localad_14(check_localad_14);
                            itemdata.setappname_14(appname_14);
                            itemdata.seticonurl_14(iconurl_14);
                            itemdata.setplaystoreurl_14(playstoreurl_14);

                            itemdata.setcheck_localad_15(check_localad_15);
                            itemdata.setappname_15(appname_15);
                            itemdata.seticonurl_15(iconurl_15);
                            itemdata.setplaystoreurl_15(playstoreurl_15);

                            itemdata.setserverdatamode(serverdatamode);
                            itemdata.setmainaddatamode(mainaddatamode);
                            itemdata.setmainnativemode(mainnativemode);
                            itemdata.setservernativemode(servernativemode);
                            itemdata.setmainbannermode(mainbannermode);
                            itemdata.setserveractbannermode(serveractbannermode);
                            itemdata.setexitbannermode(exitbannermode);
                            itemdata.setconnectvpnbtnmode(connectvpnbtnmode);
                            itemdata.setvpndisconnectbtnmode(vpndisconnectbtnmode);
                            itemdata.setlistitemclickmode(listitemclickmode);
                            itemdata.setserverbackmode(serverbackmode);
                            itemdata.setselctcountrymode(selctcountrymode);
                            itemdata.setmainbackpressmode(mainbackpressmode);

                            itemdata.setsevenbtnnativeadmode(sevenbtnnativeadmode);
                            itemdata.setwhastappnativeadmode(whastappnativeadmode);
                            itemdata.settaponenativemode(taponenativemode);
                            itemdata.sethowtousenativeadmode(howtousenativeadmode);
                            itemdata.setmainbanneradmode(mainbanneradmode);
                            itemdata.settaponebannermode(taponebannermode);

                            itemdata.setwpvideoclickmode(wpvideoclickmode);
                            itemdata.sethowtousebanneradmode(howtousebanneradmode);

                            itemdata.setexitnativeadmode(exitnativeadmode);
                            itemdata.setstarttwobtnmode(starttwobtnmode);
                            itemdata.setstartonebackmode(startonebackmode);
                            itemdata.setsplashmode(splashmode);
                            itemdata.setapp_openappmode(app_openappmode);
                            itemdata.sethowusebackmode(howusebackmode);
                            itemdata.setwpimageclickmode(wpimageclickmode);
                            itemdata.setdownloadunderbtnmode(downloadunderbtnmode);
                            itemdata.setsavewpimgclickmode(savewpimgclickmode);
                            itemdata.setexityesmode(exityesmode);
                            itemdata.setexitnomode(exitnomode);
                            itemdata.setmainbackmode(mainbackmode);
                            itemdata.setwpunderallbackmode(wpunderallbackmode);
                            itemdata.setwpmainbackpressmode(wpmainbackpressmode);
                            itemdata.setdownloaditemclickmode(downloaditemclickmode);
                            itemdata.setsevenbtnclickmode(sevenbtnclickmode);

                            itemdata.sethomebtnmode(homebtnmode);
                            itemdata.setcopybtnmode(copybtnmode);
                            itemdata.setdownloadbtnmode(downloadbtnmode);
                            itemdata.sethistorybtnmode(historybtnmode);

                            itemdata.setAdmob_interid(admob_interid);
                            itemdata.setAdmob_bannerid(admob_bannerid);
                            itemdata.setAdmob_nativeid(admob_nativeid);
                            itemdata.setAdmob_openadid(admob_openadid);
                            itemdata.setonesignalid(onesignalid);

                            itemdata.setprivacypolicy(privacypolicy);
                            itemdata.setmoreapps(moreapps);

                            // The first entry supplies the global ad and service ids.
                            if (i == 0) {
                                // The native id set here does not affect the two loaders already
                                // started in onCreate, which read the constant before this point.
                                HD_ConstActivity.ADMOB_INTER_AD = admob_interid;
                                HD_ConstActivity.ADMOB_BANNER_AD = admob_bannerid;
                                HD_ConstActivity.ADMOB_NATIVE_AD = admob_nativeid;

                                HD_ConstActivity.ONESIGNAL_AD = onesignalid;
                                HD_ConstActivity.PRIVACY_POLICY = privacypolicy;
                                HD_ConstActivity.MOREAPPS = moreapps;


                                HD_ConstActivity.ADMOB_OPEN_AD = admob_openadid;
                                // Set only when entry 0 parses this far, so a fetch that fails
                                // earlier or returns no entries leaves it unchanged.
                                HD_ConstActivity.ADMOB_FETCH_IDS = true;
                            }
                            // The list is static and is never cleared, so these entries pile up
                            // across repeated fetches.
                            videodwnld_data.add(itemdata);
                            // This OneSignal setup runs once per entry, not once per reply. Each
                            // time it uses the static context and the id copied from entry 0.
                            OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
                            OneSignal.initWithContext(context);
                            OneSignal.setAppId(HD_ConstActivity.ONESIGNAL_AD);
                        }
                        // Reached only when success is 1 and every entry parsed. The listener is
                        // read at this moment, so a listener set after the request started still
                        // gets the call.
                        if (startAdListener != null) {
                            startAdListener.onStartAdLoaded();
                        }
                    }
                } catch (JSONException e) {
                    // Fields, constants and list entries written before the failing key keep their
                    // values, because nothing is rolled back.
                    e.printStackTrace();
                    if (startAdListener != null) {
                        startAdListener.onStartAdError();
                    }
                }
            }


            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                // This overload handles a reply that is not JSON. Its raw body is logged and
                // reported as an error.
                Log.e("Response : ", res);

                if (startAdListener != null) {
                    startAdListener.onStartAdError();
                }
            }

            @Override
            public void onRetry(int retryNo) {
                super.onRetry(retryNo);
                if (startAdListener != null) {
                    startAdListener.onStartAdError();
                }
            }

            // This overload handles a failed request with a JSON body. The super call keeps the
            // handler's default handling before the listener is told.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (startAdListener != null) {
                    startAdListener.onStartAdError();
                }
            }
        });
    }

    /**
     * Replaces the listener and starts a new request right away. Replies to earlier requests still
     * in flight reach this newest listener, because the handler reads the field when its callbacks
     * fire.
     */
    public void setStartAdListener(StartAdListener listener) {
        this.startAdListener = listener;

        FatchStartApps();
    }

    /**
     * onStartAdLoaded fires at most once per reply and only after every entry parsed with success
     * equal to 1. onStartAdError can fire several times for one request, once per retry and again
     * on final failure.
     */
    public interface StartAdListener {
        void onStartAdLoaded();

        void onStartAdError();
    }

}
