/*
 * Runs the launch screen: once storage permission is held, it posts the package name to a remote
 * endpoint and starts a 7-second fallback Timer at the same time. Each record in the JSON reply
 * becomes an HD_MyXomiModel appended to the static videodwnld_data list, and the first record's ad
 * IDs are copied into HD_ConstActivity statics. Entry 0's splashmode then cancels the fallback
 * timer and picks an interstitial, an app-open ad or a fresh 7-second wait, each of which ends in
 * the same navigation step: HD_SlideOneActivity while the "customtipsfirst" preference reads true,
 * otherwise HD_Start_Activity, followed by finish(). A failed request appends an all-empty record
 * and navigates at once, an ACTION_CLOSE broadcast finishes the screen, and the first launch after
 * install sends a one-time download-count post.
 */
package com.obnoria.vdodwndndvpn;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HD_SplashScreen extends AppCompatActivity {
    /**
     * Static list shared with other screens; this class only appends to it, one model per parsed
     * record or one empty model on failure, so within one process entry 0 is the first record ever
     * added, and that entry is what the splash branches and ad loaders read.
     */
    public static ArrayList<HD_MyXomiModel> videodwnld_data = new ArrayList<HD_MyXomiModel>();
	/**
	 * Interstitial built anew by each of the two AdMob splash paths; DelayedShow reads this field
	 * when it fires, so it must still hold the ad that was loaded.
	 */
	private InterstitialAd mInterstitialAd_startapps;
	/**
	 * Action string that FirstReceiver matches; any broadcast with this action, once the receiver
	 * is registered in onCreate, finishes this activity.
	 */
	public static final String ACTION_CLOSE = "ACTION_CLOSE";
	private FirstReceiver firstReceiver;
	/**
	 * Overwritten on every loop pass in the success handler, so after parsing it holds the last
	 * record's flag, while each model keeps its own value.
	 */
	boolean check_localad;
	/**
	 * Each of these is overwritten per record inside the parse loop, so after the loop they hold
	 * the last record's values; the per-record values live only in the models placed in
	 * videodwnld_data.
	 */
	String taponenativemode, sevenbtnnativeadmode, app_openappmode,
			whastappnativeadmode, servernativemode, mainnativemode,exitnativeadmode,
			taponebannermode, mainbanneradmode,howtousenativeadmode,sevenbtnclickmode,
			wpvideoclickmode,howtousebanneradmode,starttwobtnmode,downloadunderbtnmode,connectvpnbtnmode,
			selctcountrymode,savewpimgclickmode,wpunderallbackmode,serveractbannermode,listitemclickmode,wpimageclickmode,
			downloadbtnmode,historybtnmode,copybtnmode,homebtnmode,mainbannermode,howusebackmode,
			splashmode,startonebackmode,exityesmode,exitnomode,mainbackmode,vpndisconnectbtnmode,serverbackmode,
			downloaditemclickmode,wpmainbackpressmode,exitbannermode,mainbackpressmode;

	/**
	 * Written by both network handlers; getdata_VideoDownloaderVPN tests it right after setting
	 * it, and only a value of 1 leads to parsing and the splash-mode choice.
	 */
	int success = 0;
	private static final int PERMISSION_REQUEST_CODE = 1;
	/**
	 * Holds the most recently scheduled Timer, either the fallback from starttimer or the one from
	 * the "off" branch; the response handler and onDestroy cancel whatever it points to at that
	 * moment.
	 */
	private Timer tm;
	/**
	 * Reset to false in onCreate and onResume and set true only inside the "off" timer task; each
	 * splash branch starts its ad or timer only while it is false.
	 */
	boolean isTimerStarted=false;
	private Activity activity;
    /**
     * Client for the configuration request; updatecounter uses the separate client_downloadcount,
     * so the two posts do not share a client.
     */
    AsyncHttpClient client_snaptube = new AsyncHttpClient();
	/**
	 * Overlay view from the layout that only the "oldadmob" path shows during its 2-second wait
	 * before the interstitial.
	 */
	RelativeLayout admob_showing;
	AsyncHttpClient client_downloadcount = new AsyncHttpClient();
	private Context mContext;
	/**
	 * Incremented once per parsed record and never reset here, so it counts records across every
	 * launch in the same process, not just the latest reply.
	 */
	public static int initalize_appopenad = 0;

	/**
	 * Built in getAdsLoad_startopen_old; it shows the ad on load and routes a load failure into
	 * fullScreenContentCallback.
	 */
	private AppOpenAd.AppOpenAdLoadCallback loadCallback;
	/**
	 * Created in fetchAd_startopen_old before the load starts, because both the load-failure path
	 * and the show-failure path call its dismiss method to navigate.
	 */
	FullScreenContentCallback fullScreenContentCallback;
	/**
	 * Set, together with loadTime, when an app-open ad loads; isAdAvailable needs both to treat a
	 * held ad as still usable.
	 */
	private AppOpenAd appOpenAd = null;
	/**
	 * Epoch milliseconds of the last app-open load; 0 until then, which makes the age check in
	 * wasLoadTimeLessThanNHoursAgo fail.
	 */
	private long loadTime = 0;
	/**
	 * Private preference file read by customFirestTime; this class never writes "customtipsfirst",
	 * so its value comes from elsewhere or stays at the default.
	 */
	SharedPreferences customsharedPreferences;
	SharedPreferences.Editor customsharedEditor;

	/**
	 * Sets up a full-screen layout, gates the remote fetch and fallback timer on storage
	 * permission, registers the close receiver and sends the install counter once.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Window features must be requested before setContentView, so this call and the flags come
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.hd_activity_splesh);
		admob_showing = (RelativeLayout) findViewById(R.id.admob_showing);

		// Both fields point at this activity; mContext serves the permission check and request
		// params, activity the permission request.
		mContext = this;
		activity = this;
		isTimerStarted = false;
		customsharedPreferences = getSharedPreferences("myCustomSharedPrefs", MODE_PRIVATE);
		customsharedEditor = customsharedPreferences.edit();
		// Only above API 21 does this block act: with either storage permission already granted
		// the fetch and the timer start now, otherwise a request is made and
		// onRequestPermissionsResult starts them; any exception here is swallowed and the screen
		// stays as it is.
		try {
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
				if (checkPermission()) {
					getdata_VideoDownloaderVPN();
					// Started right after the request so that, if no reply arrives or the reply's
					// splashmode matches no branch, the screen still moves on after 7000 ms.
					starttimer();
				} else {
					requestPermission();
				}
			}
		}catch (Exception e){

		}


		// Registers FirstReceiver for ACTION_CLOSE so other code can close this screen by
		// broadcast.
		try {
			IntentFilter intentFilter = new IntentFilter(ACTION_CLOSE);
			firstReceiver = new FirstReceiver();
			registerReceiver(firstReceiver, intentFilter);
			SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			// "install_pref_vd" in the default preferences marks the first run; it is set to true
			// right after the post is sent, whatever the request's outcome, so the counter is sent
			// at most once per install unless the data is cleared.
			if (!settings.getBoolean("install_pref_vd", false)) {
				updatecounter();
				SharedPreferences.Editor editor = settings.edit();
				editor.putBoolean("install_pref_vd", true);
				editor.apply();
			}

		} catch (Exception e) {

		}
	}
	/**
	 * Returns the stored "customtipsfirst" flag, which defaults to true when it was never written,
	 * so until some other code stores false every navigation in this class goes to
	 * HD_SlideOneActivity.
	 */
	public boolean customFirestTime(){
		boolean isFirstTime = customsharedPreferences.getBoolean("customtipsfirst", true);
		if(isFirstTime){
			return true;
		}else {
			return false;
		}
	}
	/**
	 * Posts the package name to the download-count endpoint and stores the reply's "success"
	 * integer in the shared field; a failure is ignored and changes nothing.
	 */
	public void updatecounter()
	{
		RequestParams params=new RequestParams();
		params.put("packagename",getApplicationContext().getPackageName() );
		// The host comes from the "host.ads" system property, falling back to the given default
		// when the property is unset; the path is appended to it.
		client_downloadcount.post(System.getProperty("host.ads", "https://ads.example") + "/prank_adservice/updatedownloadcount.php", params, new JsonHttpResponseHandler()
		{
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				Log.e("Response : ", response.toString());
				JSONObject jsonResponse = null;
				try {
					// Rebuilds the object from its string form, giving a separate JSONObject; a
					// missing "success" key throws and is only printed.
					jsonResponse = new JSONObject(String.valueOf(response));

					success = jsonResponse.getInt("success");


				} catch (JSONException e) {
					e.printStackTrace();

				}

			}
			@Override
			public void onFailure(int i, Header[] headers, String s, Throwable throwable) {


			}
		});
	}
	/**
	 * Posts the package name to the configuration endpoint; its handlers either parse the records
	 * and pick a splash path, or on failure append an empty model and navigate at once.
	 */
	private void getdata_VideoDownloaderVPN(){
		RequestParams params = new RequestParams();
		params.put("packagename",mContext.getPackageName() );

		// Same host rule as updatecounter, read from "host.ads" with the default when unset.
		client_snaptube.post(System.getProperty("host.ads", "https://ads.example") + "/openadservice/trailblazer.php", params, new JsonHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				Log.e("Responsestart : ", response.toString());
				JSONObject jsonResponse = null;
				try {
					jsonResponse = new JSONObject(String.valueOf(response));
					// With any value other than 1 nothing is parsed or appended, no splash branch
					// runs, and the fallback timer from starttimer alone moves the screen on.
					success = jsonResponse.getInt("success");
					if(success==1){
						JSONArray jsonarray = jsonResponse.getJSONArray("data");
						// Every key below is read with getString or getBoolean, which throw
						// JSONException when a key is absent; the catch below then skips the rest
						// of the loop and the splash-mode choice, but models appended on earlier
						// passes stay in the list. Example: if record 2 lacks "banner_3", records
						// 0 and 1 are kept, no branch runs and the fallback timer navigates.
						for (int i = 0; i < jsonarray.length(); i++) {
							JSONObject jsonobject = jsonarray.getJSONObject(i);
							Log.i("ARRAY : ", jsonobject + "");

							// getBoolean accepts a JSON boolean or the strings "true" and "false"
							// in any case; any other value throws and ends parsing.
							check_localad = jsonobject.getBoolean("check_localad");
							String nativecardads = jsonobject.getString("nativecardads");
							String appiconads = jsonobject.getString("appiconads");
							String bannerads = jsonobject.getString("bannerads");
							String check_qurekabannermode = jsonobject.getString("check_qurekabannermode");
							String check_qurekanativemode = jsonobject.getString("check_qurekanativemode");
							String check_qurekaintermode = jsonobject.getString("check_qurekaintermode");
							String startmorebtnmode = jsonobject.getString("startmorebtnmode");
							String mainaddatamode = jsonobject.getString("mainaddatamode");
							String serverdatamode = jsonobject.getString("serverdatamode");

							String banner_1 = jsonobject.getString("banner_1");
							String banner_2 = jsonobject.getString("banner_2");
							String banner_3 = jsonobject.getString("banner_3");
							String banner_4 = jsonobject.getString("banner_4");
							String banner_5 = jsonobject.getString("banner_5");
							String banner_6 = jsonobject.getString("banner_6");

							String check_localad_1 = jsonobject.getString("check_localad_1");
							String appname_1 = jsonobject.getString("appname_1");
							String iconurl_1 = jsonobject.getString("iconurl_1");
							String playstoreurl_1 = jsonobject.getString("playstoreurl_1");

							String check_localad_2 = jsonobject.getString("check_localad_2");
							String appname_2 = jsonobject.getString("appname_2");
							String iconurl_2 = jsonobject.getString("iconurl_2");
							String playstoreurl_2 = jsonobject.getString("playstoreurl_2");

							String check_localad_3 = jsonobject.getString("check_localad_3");
							String appname_3 = jsonobject.getString("appname_3");
							String iconurl_3 = jsonobject.getString("iconurl_3");
							String playstoreurl_3 = jsonobject.getString("playstoreurl_3");

							String check_localad_4 = jsonobject.getString("check_localad_4");
							String appname_4 = jsonobject.getString("appname_4");
							String iconurl_4 = jsonobject.getString("iconurl_4");
							String playstoreurl_4 = jsonobject.getString("playstoreurl_4");

							String check_localad_5 = jsonobject.getString("check_localad_5");
							String appname_5 = jsonobject.getString("appname_5");
							String iconurl_5 = jsonobject.getString("iconurl_5");
							String playstoreurl_5 = jsonobject.getString("playstoreurl_5");

							String check_localad_6 = jsonobject.getString("check_localad_6");
							String appname_6 = jsonobject.getString("appname_6");
							String iconurl_6 = jsonobject.getString("iconurl_6");
							String playstoreurl_6 = jsonobject.getString("playstoreurl_6");

							String check_localad_7 = jsonobject.getString("check_localad_7");
							String appname_7 = jsonobject.getString("appname_7");
							String iconurl_7 = jsonobject.getString("iconurl_7");
							String playstoreurl_7 = jsonobject.getString("playstoreurl_7");

							String check_localad_8 = jsonobject.getString("check_localad_8");
							String appname_8 = jsonobject.getString("appname_8");
							String iconurl_8 = jsonobject.getString("iconurl_8");
							String playstoreurl_8 = jsonobject.getString("playstoreurl_8");

							String check_localad_9 = jsonobject.getString("check_localad_9");
							String appname_9 = jsonobject.getString("appname_9");
							String iconurl_9 = jsonobject.getString("iconurl_9");
							String playstoreurl_9 = jsonobject.getString("playstoreurl_9");

							String check_localad_10 = jsonobject.getString("check_localad_10");
							String appname_10 = jsonobject.getString("appname_10");
							String iconurl_10 = jsonobject.getString("iconurl_10");
							String playstoreurl_10 = jsonobject.getString("playstoreurl_10");

							String check_localad_11 = jsonobject.getString("check_localad_11");
							String appname_11 = jsonobject.getString("appname_11");
							String iconurl_11 = jsonobject.getString("iconurl_11");
							String playstoreurl_11 = jsonobject.getString("playstoreurl_11");

							String check_localad_12 = jsonobject.getString("check_localad_12");
							String appname_12 = jsonobject.getString("appname_12");
							String iconurl_12 = jsonobject.getString("iconurl_12");
							String playstoreurl_12 = jsonobject.getString("playstoreurl_12");

							String check_localad_13 = jsonobject.getString("check_localad_13");
							String appname_13 = jsonobject.getString("appname_13");
							String iconurl_13 = jsonobject.getString("iconurl_13");
							String playstoreurl_13 = jsonobject.getString("playstoreurl_13");

							String check_localad_14 = jsonobject.getString("check_localad_14");
							String appname_14 = jsonobject.getString("appname_14");
							String iconurl_14 = jsonobject.getString("iconurl_14");
							String playstoreurl_14 = jsonobject.getString("playstoreurl_14");

							String check_localad_15 = jsonobject.getString("check_localad_15");
							String appname_15 = jsonobject.getString("appname_15");
							String iconurl_15 = jsonobject.getString("iconurl_15");
							String playstoreurl_15 = jsonobject.getString("playstoreurl_15");

							String gamezop_url = jsonobject.getString("gamezop_url");
							String qureka_url = jsonobject.getString("qureka_url");
							String three_url = jsonobject.getString("three_url");

							String admob_interid = jsonobject.getString("admob_interid");
							String admob_bannerid = jsonobject.getString("admob_bannerid");
							String admob_nativeid = jsonobject.getString("admob_nativeid");
							String admob_openadid = jsonobject.getString("admob_openadid");
							String onesignalid = jsonobject.getString("onesignalid");

							String chkintergamead = jsonobject.getString("chkintergamead");
							String interad_duration = jsonobject.getString("interad_duration");

							String image1 = jsonobject.getString("image1");
							String image2 = jsonobject.getString("image2");
							String image3 = jsonobject.getString("image3");
							String more_image1 = jsonobject.getString("more_image1");
							String more_image2 = jsonobject.getString("more_image2");
							String more_image3 = jsonobject.getString("more_image3");

							String moreads_playstoreurl = jsonobject.getString("moreads_playstoreurl");

							// These are assigned to fields, not locals, so after the loop they
							// reflect the last record; the model built below copies them for this
							// record.
							taponenativemode = jsonobject.getString("taponenativemode");
							sevenbtnnativeadmode = jsonobject.getString("sevenbtnnativeadmode");
							howtousenativeadmode = jsonobject.getString("howtousenativeadmode");
							exitnativeadmode = jsonobject.getString("exitnativeadmode");
							whastappnativeadmode = jsonobject.getString("whastappnativeadmode");
							servernativemode = jsonobject.getString("servernativemode");
							mainnativemode = jsonobject.getString("mainnativemode");
							taponebannermode = jsonobject.getString("taponebannermode");
							mainbanneradmode = jsonobject.getString("mainbanneradmode");
							howtousebanneradmode = jsonobject.getString("howtousebanneradmode");
							mainbannermode = jsonobject.getString("mainbannermode");
							serveractbannermode = jsonobject.getString("serveractbannermode");
							exitbannermode = jsonobject.getString("exitbannermode");

							String slideonenativemode = jsonobject.getString("slideonenativemode");
							String slidetwonativemode = jsonobject.getString("slidetwonativemode");
							String slidethreenativemode = jsonobject.getString("slidethreenativemode");
							String slidefournativemode = jsonobject.getString("slidefournativemode");
							app_openappmode = jsonobject.getString("app_openappmode");
							splashmode = jsonobject.getString("splashmode");
							starttwobtnmode = jsonobject.getString("starttwobtnmode");
							startonebackmode = jsonobject.getString("startonebackmode");

							String slideonenxtbtnmode = jsonobject.getString("slideonenxtbtnmode");
							String slidetwonxtbtnmode = jsonobject.getString("slidetwonxtbtnmode");
							String slidethreenxtbtnmode = jsonobject.getString("slidethreenxtbtnmode");
							String slidefournxtbtnmode = jsonobject.getString("slidefournxtbtnmode");
							String slideoneskipbtnmode = jsonobject.getString("slideoneskipbtnmode");
							String slidetwoskipbtnmode = jsonobject.getString("slidetwoskipbtnmode");
							String slidethreeskipbtnmode = jsonobject.getString("slidethreeskipbtnmode");
							String chkvpnstartmode = jsonobject.getString("chkvpnstartmode");

							homebtnmode = jsonobject.getString("homebtnmode");
							copybtnmode = jsonobject.getString("copybtnmode");
							downloadbtnmode = jsonobject.getString("downloadbtnmode");
							historybtnmode = jsonobject.getString("historybtnmode");
							downloaditemclickmode = jsonobject.getString("downloaditemclickmode");
							wpimageclickmode = jsonobject.getString("wpimageclickmode");
							downloadunderbtnmode = jsonobject.getString("downloadunderbtnmode");
							wpvideoclickmode = jsonobject.getString("wpvideoclickmode");
							savewpimgclickmode = jsonobject.getString("savewpimgclickmode");
							howusebackmode = jsonobject.getString("howusebackmode");
							sevenbtnclickmode = jsonobject.getString("sevenbtnclickmode");
							exitnomode = jsonobject.getString("exitnomode");
							exityesmode = jsonobject.getString("exityesmode");
							mainbackmode = jsonobject.getString("mainbackmode");
							wpunderallbackmode = jsonobject.getString("wpunderallbackmode");
							wpmainbackpressmode = jsonobject.getString("wpmainbackpressmode");

							connectvpnbtnmode = jsonobject.getString("connectvpnbtnmode");
							vpndisconnectbtnmode = jsonobject.getString("vpndisconnectbtnmode");
							serverbackmode = jsonobject.getString("serverbackmode");
							selctcountrymode = jsonobject.getString("selctcountrymode");
							mainbackpressmode = jsonobject.getString("mainbackpressmode");
							listitemclickmode = jsonobject.getString("listitemclickmode");

							String privacypolicy = jsonobject.getString("privacypolicy");
							String moreapps = jsonobject.getString("moreapps");


							// Counts one per record that got this far; a record that threw above
							// never reaches this line.
							initalize_appopenad = initalize_appopenad + 1;
							// Each record gets a new model that receives every value read above,
							// then goes to the end of the shared list.
							HD_MyXomiModel myXomiModel = new HD_MyXomiModel();
							myXomiModel.setCheck_localad(check_localad);
							myXomiModel.setgamezop_url(gamezop_url);
							myXomiModel.setqureka_url(qureka_url);
							myXomiModel.setthree_url(three_url);

							myXomiModel.setchkintergamead(chkintergamead);
							myXomiModel.setinterad_duration(interad_duration);
							myXomiModel.setimage1(image1);
							myXomiModel.setimage2(image2);
							myXomiModel.setimage3(image3);
							myXomiModel.setmore_image1(more_image1);
							myXomiModel.setmore_image2(more_image2);
							myXomiModel.setmore_image3(more_image3);

							myXomiModel.setslideonenativemode(slideonenativemode);
							myXomiModel.setslidetwonativemode(slidetwonativemode);
							myXomiModel.setslidethreenativemode(slidethreenativemode);
							myXomiModel.setslidefournativemode(slidefournativemode);
							myXomiModel.setslideonenxtbtnmode(slideonenxtbtnmode);
							myXomiModel.setslidetwonxtbtnmode(slidetwonxtbtnmode);
							myXomiModel.setslidethreenxtbtnmode(slidethreenxtbtnmode);
							myXomiModel.setslidefournxtbtnmode(slidefournxtbtnmode);
							myXomiModel.setslideoneskipbtnmode(slideoneskipbtnmode);
							myXomiModel.setslidetwoskipbtnmode(slidetwoskipbtnmode);
							myXomiModel.setslidethreeskipbtnmode(slidethreeskipbtnmode);
							myXomiModel.setchkvpnstartmode(chkvpnstartmode);

							myXomiModel.setmoreads_playstoreurl(moreads_playstoreurl);

							myXomiModel.setstartmorebtnmode(startmorebtnmode);
							myXomiModel.setnativecardads(nativecardads);
							myXomiModel.setappiconads(appiconads);
							myXomiModel.setbannerads(bannerads);

							myXomiModel.setcheck_qurekabannermode(check_qurekabannermode);
							myXomiModel.setcheck_qurekanativemode(check_qurekanativemode);
							myXomiModel.setcheck_qurekaintermode(check_qurekaintermode);

							myXomiModel.setbanner_1(banner_1);
							myXomiModel.setbanner_2(banner_2);
							myXomiModel.setbanner_3(banner_3);
							myXomiModel.setbanner_4(banner_4);
							myXomiModel.setbanner_5(banner_5);
							myXomiModel.setbanner_6(banner_6);

							myXomiModel.setcheck_localad_1(check_localad_1);
							myXomiModel.setappname_1(appname_1);
							myXomiModel.seticonurl_1(iconurl_1);
							myXomiModel.setplaystoreurl_1(playstoreurl_1);

							myXomiModel.setcheck_localad_2(check_localad_2);
							myXomiModel.setappname_2(appname_2);
							myXomiModel.seticonurl_2(iconurl_2);
							myXomiModel.setplaystoreurl_2(playstoreurl_2);

							myXomiModel.setcheck_localad_3(check_localad_3);
							myXomiModel.setappname_3(appname_3);
							myXomiModel.seticonurl_3(iconurl_3);
							myXomiModel.setplaystoreurl_3(playstoreurl_3);

							myXomiModel.setcheck_localad_4(check_localad_4);
							myXomiModel.setappname_4(appname_4);
							myXomiModel.seticonurl_4(iconurl_4);
							myXomiModel.setplaystoreurl_4(playstoreurl_4);

							myXomiModel.setcheck_localad_5(check_localad_5);
							myXomiModel.setappname_5(appname_5);
							myXomiModel.seticonurl_5(iconurl_5);
							myXomiModel.setplaystoreurl_5(playstoreurl_5);

							myXomiModel.setcheck_localad_6(check_localad_6);
							myXomiModel.setappname_6(appname_6);
							myXomiModel.seticonurl_6(iconurl_6);
							myXomiModel.setplaystoreurl_6(playstoreurl_6);

							myXomiModel.setcheck_localad_7(check_localad_7);
							myXomiModel.setappname_7(appname_7);
							myXomiModel.seticonurl_7(iconurl_7);
							myXomiModel.setplaystoreurl_7(playstoreurl_7);

							myXomiModel.setcheck_localad_8(check_localad_8);
							myXomiModel.setappname_8(appname_8);
							myXomiModel.seticonurl_8(iconurl_8);
							myXomiModel.setplaystoreurl_8(playstoreurl_8);

							myXomiModel.setcheck_localad_9(check_localad_9);
							myXomiModel.setappname_9(appname_9);
							myXomiModel.seticonurl_9(iconurl_9);
							myXomiModel.setplaystoreurl_9(playstoreurl_9);

							myXomiModel.setcheck_localad_10(check_localad_10);
							myXomiModel.setappname_10(appname_10);
							myXomiModel.seticonurl_10(iconurl_10);
							myXomiModel.setplaystoreurl_10(playstoreurl_10);

							myXomiModel.setcheck_localad_11(check_localad_11);
							myXomiModel.setappname_11(appname_11);
							myXomiModel.seticonurl_11(iconurl_11);
							myXomiModel.setplaystoreurl_11(playstoreurl_11);

							myXomiModel.setcheck_localad_12(check_localad_12);
							myXomiModel.setappname_12(appname_12);
							myXomiModel.seticonurl_12(iconurl_12);
							myXomiModel.setplaystoreurl_12(playstoreurl_12);

							myXomiModel.setcheck_localad_13(check_localad_13);
							myXomiModel.setappname_13(appname_13);
							myXomiModel.seticonurl_13(iconurl_13);
							myXomiModel.setplaystoreurl_13(playstoreurl_13);

							myXomiModel.setcheck_localad_14(check_localad_14);
							myXomiModel.setappname_14(appname_14);
							myXomiModel.seticonurl_14(iconurl_14);
							myXomiModel.setplaystoreurl_14(playstoreurl_14);

							myXomiModel.setcheck_localad_15(check_localad_15);
							myXomiModel.setappname_15(appname_15);
							myXomiModel.seticonurl_15(iconurl_15);
							myXomiModel.setplaystoreurl_15(playstoreurl_15);

							myXomiModel.setserverdatamode(serverdatamode);
							myXomiModel.setmainaddatamode(mainaddatamode);

							myXomiModel.setmainnativemode(mainnativemode);
							myXomiModel.setservernativemode(servernativemode);
							myXomiModel.setmainbannermode(mainbannermode);
							myXomiModel.setserveractbannermode(serveractbannermode);
							myXomiModel.setexitbannermode(exitbannermode);
							myXomiModel.setconnectvpnbtnmode(connectvpnbtnmode);
							myXomiModel.setvpndisconnectbtnmode(vpndisconnectbtnmode);
							myXomiModel.setlistitemclickmode(listitemclickmode);
							myXomiModel.setserverbackmode(serverbackmode);
							myXomiModel.setselctcountrymode(selctcountrymode);
							myXomiModel.setmainbackpressmode(mainbackpressmode);

							myXomiModel.setsevenbtnnativeadmode(sevenbtnnativeadmode);
							myXomiModel.setwhastappnativeadmode(whastappnativeadmode);
							myXomiModel.settaponenativemode(taponenativemode);
							myXomiModel.sethowtousenativeadmode(howtousenativeadmode);

							myXomiModel.setmainbanneradmode(mainbanneradmode);
							myXomiModel.settaponebannermode(taponebannermode);
							myXomiModel.setwpvideoclickmode(wpvideoclickmode);
							myXomiModel.sethowtousebanneradmode(howtousebanneradmode);
							myXomiModel.setexitnativeadmode(exitnativeadmode);
							myXomiModel.setstarttwobtnmode(starttwobtnmode);
							myXomiModel.setstartonebackmode(startonebackmode);
							myXomiModel.setsplashmode(splashmode);
							myXomiModel.setapp_openappmode(app_openappmode);

							myXomiModel.sethowusebackmode(howusebackmode);
							myXomiModel.setwpimageclickmode(wpimageclickmode);
							myXomiModel.setdownloadunderbtnmode(downloadunderbtnmode);
							myXomiModel.setsavewpimgclickmode(savewpimgclickmode);
							myXomiModel.setexityesmode(exityesmode);
							myXomiModel.setexitnomode(exitnomode);
							myXomiModel.setmainbackmode(mainbackmode);
							myXomiModel.setwpunderallbackmode(wpunderallbackmode);
							myXomiModel.setwpmainbackpressmode(wpmainbackpressmode);
							myXomiModel.setdownloaditemclickmode(downloaditemclickmode);
							myXomiModel.setsevenbtnclickmode(sevenbtnclickmode);
							myXomiModel.sethomebtnmode(homebtnmode);
							myXomiModel.setcopybtnmode(copybtnmode);
							myXomiModel.setdownloadbtnmode(downloadbtnmode);
							myXomiModel.sethistorybtnmode(historybtnmode);

							myXomiModel.setAdmob_interid(admob_interid);
							myXomiModel.setAdmob_bannerid(admob_bannerid);
							myXomiModel.setAdmob_nativeid(admob_nativeid);
							myXomiModel.setAdmob_openadid(admob_openadid);
							myXomiModel.setonesignalid(onesignalid);

							myXomiModel.setprivacypolicy(privacypolicy);
							myXomiModel.setmoreapps(moreapps);

							// Only the first record of this reply fills the HD_ConstActivity
							// statics, including the open-ad unit ID later used by
							// getAdsLoad_startopen_old, and sets ADMOB_FETCH_IDS to true.
							if(i==0) {
								HD_ConstActivity.ADMOB_INTER_AD = admob_interid;
								HD_ConstActivity.ADMOB_BANNER_AD = admob_bannerid;
								HD_ConstActivity.ADMOB_NATIVE_AD = admob_nativeid;
								HD_ConstActivity.ADMOB_OPEN_AD = admob_openadid;
								HD_ConstActivity.PRIVACY_POLICY = privacypolicy;
								HD_ConstActivity.MOREAPPS = moreapps;
								HD_ConstActivity.ONESIGNAL_AD = onesignalid;
								HD_ConstActivity.ADMOB_FETCH_IDS = true;

							}

							// Appended after all setters, so a record that threw earlier never
							// appears half-filled in the list.
							videodwnld_data.add(myXomiModel);

						}
						// The first entry's splash mode picks which splash ad replaces the fallback timer
						if(videodwnld_data.get(0).splashmode.equals("oldadmob")) {
							// Cancelling stops the fallback navigation so that the chosen ad's
							// callbacks decide when to leave; purge drops the cancelled task from
							// the timer's queue.
							if(tm!=null) {
								tm.cancel();
								tm.purge();
							}
							// Starts the interstitial only when no "off" task has marked a timer
							// as fired; its load, failure and close callbacks all lead to
							// navigation.
							if(!isTimerStarted) {
								admob_showing_oldstartapps();
							}
						}else if(videodwnld_data.get(0).splashmode.equals("newadmob")) {

							// Same cancel step as above; this branch differs only in the
							// interstitial path it starts.
							if(tm!=null) {
								tm.cancel();
								tm.purge();
							}
							if(!isTimerStarted) {
								// Same interstitial flow as "oldadmob" but without the overlay
								// before showing.
								admob_showing_newstartapps();
							}

						}  else if(videodwnld_data.get(0).splashmode.equals("openapp")) {

							// Cancels the fallback so the app-open ad's dismiss, show-failure or
							// load-failure callback is what navigates.
							if(tm!=null) {
								tm.cancel();
								tm.purge();
							}
							if(!isTimerStarted) {
								// Returns at once without loading if an app-open ad under four
								// hours old is already held.
								fetchAd_startopen_old();
							}

						}  else if(videodwnld_data.get(0).splashmode.equals("off")) {

							// The "off" mode still waits: it drops the first timer and schedules a
							// new 7-second one measured from the reply, not from launch. Example:
							// a reply after 1.5 s leads to navigation at about 8.5 s after the
							// fetch began.
							if(tm!=null) {
								tm.cancel();
								tm.purge();
							}
							if(!isTimerStarted) {
								TimerTask task = new TimerTask() {
									@Override
									public void run() {
										// Set inside the task so that the flag only turns true
										// once the wait has elapsed.
										isTimerStarted = true;
										if (customFirestTime()) {
											// This runs on the Timer's background thread, not on
											// the main thread; the intent carries "my_boolean_key"
											// = true and suppresses the transition animation, like
											// every other navigation here.
											Intent i = new Intent(HD_SplashScreen.this, HD_SlideOneActivity.class);
											i.putExtra("my_boolean_key", true);
											i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
											startActivity(i);
											finish();
										} else if (customFirestTime()) {
											Intent i = new Intent(HD_SplashScreen.this, HD_SlideOneActivity.class);
											i.putExtra("my_boolean_key", true);
											i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
											startActivity(i);
											finish();
										} else {
											Intent i = new Intent(HD_SplashScreen.this, HD_Start_Activity.class);
											i.putExtra("my_boolean_key", true);
											i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
											startActivity(i);
											finish();

										}
									}
								};
								// Replacing tm lets onDestroy cancel this new timer instead of the
								// already-cancelled one.
								tm = new Timer();
								tm.schedule(task, 7000);
							}

						}


					}
				} catch(JSONException e) {
					e.printStackTrace();

				}
			}

			// On a failed request a model with every string empty and check_localad false is
			// appended, so code that reads entry 0 still finds a record, then the screen navigates
			// immediately.
			@Override
			public void onFailure(int statusCode, Header[] headers, String s, Throwable throwable) {

				HD_MyXomiModel myXomiModel = new HD_MyXomiModel();
				myXomiModel.setCheck_localad(false);
				myXomiModel.setgamezop_url("");
				myXomiModel.setqureka_url("");
				myXomiModel.setthree_url("");

				myXomiModel.setchkintergamead("");
				myXomiModel.setinterad_duration("");
				myXomiModel.setimage1("");
				myXomiModel.setimage2("");
				myXomiModel.setimage3("");
				myXomiModel.setmore_image1("");
				myXomiModel.setmore_image2("");
				myXomiModel.setmore_image3("");

				myXomiModel.setslideonenativemode("");
				myXomiModel.setslidetwonativemode("");
				myXomiModel.setslidethreenativemode("");
				myXomiModel.setslidefournativemode("");
				myXomiModel.setslideonenxtbtnmode("");
				myXomiModel.setslidetwonxtbtnmode("");
				myXomiModel.setslidethreenxtbtnmode("");
				myXomiModel.setslidefournxtbtnmode("");
				myXomiModel.setslideoneskipbtnmode("");
				myXomiModel.setslidetwoskipbtnmode("");
				myXomiModel.setslidethreeskipbtnmode("");
				myXomiModel.setchkvpnstartmode("");

				myXomiModel.setmoreads_playstoreurl("");

				myXomiModel.setstartmorebtnmode("");
				myXomiModel.setbanner_1("");
				myXomiModel.setbanner_2("");
				myXomiModel.setbanner_3("");
				myXomiModel.setbanner_4("");
				myXomiModel.setbanner_5("");
				myXomiModel.setbanner_6("");

				myXomiModel.setcheck_localad_1("");
				myXomiModel.setappname_1("");
				myXomiModel.seticonurl_1("");
				myXomiModel.setplaystoreurl_1("");

				myXomiModel.setcheck_localad_2("");
				myXomiModel.setappname_2("");
				myXomiModel.seticonurl_2("");
				myXomiModel.setplaystoreurl_2("");

				myXomiModel.setcheck_localad_3("");
				myXomiModel.setappname_3("");
				myXomiModel.seticonurl_3("");
				myXomiModel.setplaystoreurl_3("");

				myXomiModel.setcheck_localad_4("");
				myXomiModel.setappname_4("");
				myXomiModel.seticonurl_4("");
				myXomiModel.setplaystoreurl_4("");

				myXomiModel.setcheck_localad_5("");
				myXomiModel.setappname_5("");
				myXomiModel.seticonurl_5("");
				myXomiModel.setplaystoreurl_5("");

				myXomiModel.setcheck_localad_6("");
				myXomiModel.setappname_6("");
				myXomiModel.seticonurl_6("");
				myXomiModel.setplaystoreurl_6("");

				myXomiModel.setcheck_localad_7("");
				myXomiModel.setappname_7("");
				myXomiModel.seticonurl_7("");
				myXomiModel.setplaystoreurl_7("");

				myXomiModel.setcheck_localad_8("");
				myXomiModel.setappname_8("");
				myXomiModel.seticonurl_8("");
				myXomiModel.setplaystoreurl_8("");

				myXomiModel.setcheck_localad_9("");
				myXomiModel.setappname_9("");
				myXomiModel.seticonurl_9("");
				myXomiModel.setplaystoreurl_9("");

				myXomiModel.setcheck_localad_10("");
				myXomiModel.setappname_10("");
				myXomiModel.seticonurl_10("");
				myXomiModel.setplaystoreurl_10("");

				myXomiModel.setcheck_localad_11("");
				myXomiModel.setappname_11("");
				myXomiModel.seticonurl_11("");
				myXomiModel.setplaystoreurl_11("");

				myXomiModel.setcheck_localad_12("");
				myXomiModel.setappname_12("");
				myXomiModel.seticonurl_12("");
				myXomiModel.setplaystoreurl_12("");

				myXomiModel.setcheck_localad_13("");
				myXomiModel.setappname_13("");
				myXomiModel.seticonurl_13("");
				myXomiModel.setplaystoreurl_13("");

				myXomiModel.setcheck_localad_14("");
				myXomiModel.setappname_14("");
				myXomiModel.seticonurl_14("");
				myXomiModel.setplaystoreurl_14("");

				myXomiModel.setcheck_localad_15("");
				myXomiModel.setappname_15("");
				myXomiModel.seticonurl_15("");
				myXomiModel.setplaystoreurl_15("");

				myXomiModel.setserverdatamode("");
				myXomiModel.setmainaddatamode("");

				myXomiModel.setmainnativemode("");
				myXomiModel.setservernativemode("");
				myXomiModel.setmainbannermode("");
				myXomiModel.setserveractbannermode("");
				myXomiModel.setconnectvpnbtnmode("");
				myXomiModel.setlistitemclickmode("");
				myXomiModel.setserverbackmode("");
				myXomiModel.setselctcountrymode("");
				myXomiModel.setmainbackpressmode("");

				myXomiModel.setsevenbtnnativeadmode("");
				myXomiModel.setwhastappnativeadmode("");
				myXomiModel.settaponenativemode("");
				myXomiModel.sethowtousenativeadmode("");

				myXomiModel.setmainbanneradmode("");
				myXomiModel.settaponebannermode("");
				myXomiModel.setwpvideoclickmode("");
				myXomiModel.sethowtousebanneradmode("");
				myXomiModel.setexitnativeadmode("");
				myXomiModel.setstarttwobtnmode("");
				myXomiModel.setstartonebackmode("");
				myXomiModel.setsplashmode("");
				myXomiModel.setapp_openappmode("");
				myXomiModel.sethowusebackmode("");
				myXomiModel.setwpimageclickmode("");
				myXomiModel.setdownloadunderbtnmode("");
				myXomiModel.setsavewpimgclickmode("");
				myXomiModel.setexityesmode("");
				myXomiModel.setexitnomode("");
				myXomiModel.setmainbackmode("");
				myXomiModel.setwpunderallbackmode("");
				myXomiModel.setdownloaditemclickmode("");
				myXomiModel.setsevenbtnclickmode("");
				myXomiModel.sethomebtnmode("");
				myXomiModel.setcopybtnmode("");
				myXomiModel.setdownloadbtnmode("");
				myXomiModel.sethistorybtnmode("");

				myXomiModel.setAdmob_interid("");
				myXomiModel.setAdmob_bannerid("");
				myXomiModel.setAdmob_nativeid("");
				myXomiModel.setAdmob_openadid("");
				myXomiModel.setonesignalid("");

				myXomiModel.setprivacypolicy("");
				myXomiModel.setmoreapps("");

				videodwnld_data.add(myXomiModel);

				// The same destination rule as everywhere else: the first-time flag picks
				// HD_SlideOneActivity, otherwise HD_Start_Activity, and the splash screen
				// finishes.
				if (customFirestTime()) {
					Intent i = new Intent(HD_SplashScreen.this, HD_SlideOneActivity.class);
					i.putExtra("my_boolean_key", true);
					i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					startActivity(i);
					finish();
				} else if (customFirestTime()) {
					Intent i = new Intent(HD_SplashScreen.this, HD_SlideOneActivity.class);
					i.putExtra("my_boolean_key", true);
					i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					startActivity(i);
					finish();
				} else {
					Intent i = new Intent(HD_SplashScreen.this, HD_Start_Activity.class);
					i.putExtra("my_boolean_key", true);
					i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					startActivity(i);
					finish();
				}

				// s may be the text "null" when this is reached from the JSON-object overload
				// below.
				Log.e("Response : ", s);
			}

			// loopj reports a failed connection or a non-object JSON error here: same failure path.
			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				// String.valueOf turns a null errorResponse into the text "null", so the overload
				// above always receives a non-null message string.
				onFailure(statusCode, headers, String.valueOf(errorResponse), throwable);
			}

			@Override
			public void onFinish() {
				// No extra work when the request ends; success and failure handling live in the
				// callbacks above.
				super.onFinish();

			}
		});
	}


	/**
	 * Clearing the flag on every resume allows the splash branches to start their ad again if a
	 * reply arrives after the activity returns to the foreground.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		isTimerStarted=false;
	}

	/**
	 * Schedules a single task 7000 ms ahead on a new Timer; both connectivity branches make the
	 * same destination choice, so being offline changes nothing about where the screen goes, only
	 * that no ad can replace the wait.
	 */
	public void starttimer() {
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				// The task runs on the Timer's thread and calls startActivity and finish from
				// there; the response handler's cancel is what keeps it from firing once a splash
				// branch is chosen.
				if (isConnected()){
					if (customFirestTime()) {
						Intent i = new Intent(HD_SplashScreen.this, HD_SlideOneActivity.class);
						i.putExtra("my_boolean_key", true);
						i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
						startActivity(i);
						finish();
					} else if (customFirestTime()) {
						Intent i = new Intent(HD_SplashScreen.this, HD_SlideOneActivity.class);
						i.putExtra("my_boolean_key", true);
						i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
						startActivity(i);
						finish();
					} else {
						Intent i = new Intent(HD_SplashScreen.this, HD_Start_Activity.class);
						i.putExtra("my_boolean_key", true);
						i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
						startActivity(i);
						finish();
					}
				}else {

					if (customFirestTime()) {
						Intent i = new Intent(HD_SplashScreen.this, HD_SlideOneActivity.class);
						i.putExtra("my_boolean_key", true);
						i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
						startActivity(i);
						finish();
					} else if (customFirestTime()) {
						Intent i = new Intent(HD_SplashScreen.this, HD_SlideOneActivity.class);
						i.putExtra("my_boolean_key", true);
						i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
						startActivity(i);
						finish();
					} else {
						Intent i = new Intent(HD_SplashScreen.this, HD_Start_Activity.class);
						i.putExtra("my_boolean_key", true);
						i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
						startActivity(i);
						finish();

					}
				}
			}
		};
		// Overwrites tm, so only this timer can be cancelled through the field afterward.
		tm = new Timer();
		tm.schedule(task, 7000);
	}
	/**
	 * Reports true only when an active network exists and is both available and connected; no
	 * active network, or any exception while asking, gives false.
	 */
	public boolean isConnected() {
		try {
			ConnectivityManager cm = (ConnectivityManager) getApplicationContext()
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
			if (activeNetwork != null && activeNetwork.isAvailable()
					&& activeNetwork.isConnected()) {
				return true;

			}
		} catch (Exception e) {
			Log.e("Connectivity Exception", e.getMessage());
		}
		return false;
	}


	/**
	 * Loads an interstitial with entry 0's admob_interid, but only when
	 * HD_ConstActivity.isActive_adMob is true; when loaded it shows the overlay, waits 2 s, hides
	 * it and shows the ad, and both closing the ad and failing to load lead to navigation.
	 */
	private void admob_showing_oldstartapps() {
		try {
			mInterstitialAd_startapps = new InterstitialAd(this);
			if(HD_ConstActivity.isActive_adMob) {

				mInterstitialAd_startapps.setAdUnitId(videodwnld_data.get(0).admob_interid);
				// The load is started before the listener is attached; both happen in this same
				// call, so the listener is in place before the load's callbacks arrive.
				mInterstitialAd_startapps.loadAd(new AdRequest.Builder().build());

				mInterstitialAd_startapps.setAdListener(new AdListener() {
					@Override
					public void onAdClosed() {
						// Both branches of the check_localad test make the identical destination
						// choice, so the flag does not change where the screen goes.
						if (videodwnld_data.get(0).check_localad == true) {
							if (customFirestTime()) {
								Intent i = new Intent(HD_SplashScreen.this, HD_SlideOneActivity.class);
								i.putExtra("my_boolean_key", true);
								i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
								startActivity(i);
								finish();
							} else if (customFirestTime()) {
								Intent i = new Intent(HD_SplashScreen.this, HD_SlideOneActivity.class);
								i.putExtra("my_boolean_key", true);
								i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
								startActivity(i);
								finish();
							} else {
								Intent i = new Intent(HD_SplashScreen.this, HD_Start_Activity.class);
								i.putExtra("my_boolean_key", true);
								i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
								startActivity(i);
								finish();

							}
						} else {

							if (customFirestTime()) {
								Intent i = new Intent(HD_SplashScreen.this, HD_SlideOneActivity.class);
								i.putExtra("my_boolean_key", true);
								i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
								startActivity(i);
								finish();
							} else if (customFirestTime()) {
								Intent i = new Intent(HD_SplashScreen.this, HD_SlideOneActivity.class);
								i.putExtra("my_boolean_key", true);
								i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
								startActivity(i);
								finish();
							} else {
								Intent i = new Intent(HD_SplashScreen.this, HD_Start_Activity.class);
								i.putExtra("my_boolean_key", true);
								i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
								startActivity(i);
								finish();

							}


						}
					}

					@Override
					public void onAdFailedToLoad(int errorCode) {
						// A failed load navigates exactly as a closed ad does, so the user is not
						// left on the splash screen by a missing ad.
						if (videodwnld_data.get(0).check_localad == true) {
							if (customFirestTime()) {
								Intent i = new Intent(HD_SplashScreen.this, HD_SlideOneActivity.class);
								i.putExtra("my_boolean_key", true);
								i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
								startActivity(i);
								finish();
							} else if (customFirestTime()) {
								Intent i = new Intent(HD_SplashScreen.this, HD_SlideOneActivity.class);
								i.putExtra("my_boolean_key", true);
								i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
								startActivity(i);
								finish();
							} else {
								Intent i = new Intent(HD_SplashScreen.this, HD_Start_Activity.class);
								i.putExtra("my_boolean_key", true);
								i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
								startActivity(i);
								finish();

							}
						} else {

							if (customFirestTime()) {
								Intent i = new Intent(HD_SplashScreen.this, HD_SlideOneActivity.class);
								i.putExtra("my_boolean_key", true);
								i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
								startActivity(i);
								finish();
							} else if (customFirestTime()) {
								Intent i = new Intent(HD_SplashScreen.this, HD_SlideOneActivity.class);
								i.putExtra("my_boolean_key", true);
								i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
								startActivity(i);
								finish();
							} else {
								Intent i = new Intent(HD_SplashScreen.this, HD_Start_Activity.class);
								i.putExtra("my_boolean_key", true);
								i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
								startActivity(i);
								finish();

							}


						}
					}

					@Override
					public void onAdLoaded() {
						// The overlay is visible during the 2-second wait; DelayedShow hides it
						// right before showing the interstitial.
						admob_showing.setVisibility(View.VISIBLE);
						// Handler() with no arguments binds to the current thread's Looper, so
						// DelayedShow runs on the thread delivering this callback after 2000 ms.
						new Handler().postDelayed(new DelayedShow(), 2000);

					}

					@Override
					public void onAdOpened() {
					}

					@Override
					public void onAdLeftApplication() {
					}

					// Declared inside the listener so it can reach the overlay and the
					// interstitial field; it runs once per post.
					class DelayedShow implements Runnable {
						@Override
						public void run()
						{
							admob_showing.setVisibility(View.GONE);
							mInterstitialAd_startapps.show();

						}
					}
				});
			}
		} catch (Exception e) {

		}
	}

	/**
	 * Same load-then-show interstitial flow as admob_showing_oldstartapps, gated by the same flag
	 * and using entry 0's interstitial ID, but the ad is shown after the delay with no overlay.
	 */
	private void admob_showing_newstartapps() {
		try {
			mInterstitialAd_startapps = new InterstitialAd(this);
			if(HD_ConstActivity.isActive_adMob) {

				mInterstitialAd_startapps.setAdUnitId(videodwnld_data.get(0).admob_interid);
				mInterstitialAd_startapps.loadAd(new AdRequest.Builder().build());
				mInterstitialAd_startapps.setAdListener(new AdListener() {
					@Override
					public void onAdClosed() {

						// As in the older path, both branches make the same destination choice, so
						// check_localad has no effect on navigation.
						if (videodwnld_data.get(0).check_localad == true) {
							if (customFirestTime()) {
								Intent i = new Intent(HD_SplashScreen.this, HD_SlideOneActivity.class);
								i.putExtra("my_boolean_key", true);
								i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
								startActivity(i);
								finish();
							} else if (customFirestTime()) {
								Intent i = new Intent(HD_SplashScreen.this, HD_SlideOneActivity.class);
								i.putExtra("my_boolean_key", true);
								i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
								startActivity(i);
								finish();
							} else {
								Intent i = new Intent(HD_SplashScreen.this, HD_Start_Activity.class);
								i.putExtra("my_boolean_key", true);
								i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
								startActivity(i);
								finish();

							}
						} else {
							if (customFirestTime()) {
								Intent i = new Intent(HD_SplashScreen.this, HD_SlideOneActivity.class);
								i.putExtra("my_boolean_key", true);
								i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
								startActivity(i);
								finish();
							} else if (customFirestTime()) {
								Intent i = new Intent(HD_SplashScreen.this, HD_SlideOneActivity.class);
								i.putExtra("my_boolean_key", true);
								i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
								startActivity(i);
								finish();
							} else {
								Intent i = new Intent(HD_SplashScreen.this, HD_Start_Activity.class);
								i.putExtra("my_boolean_key", true);
								i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
								startActivity(i);
								finish();

							}


						}
					}

					@Override
					public void onAdFailedToLoad(int errorCode) {

						// A load failure navigates the same way as a close, keeping the screen
						// from waiting forever on a missing ad.
						if (videodwnld_data.get(0).check_localad == true) {
							if (customFirestTime()) {
								Intent i = new Intent(HD_SplashScreen.this, HD_SlideOneActivity.class);
								i.putExtra("my_boolean_key", true);
								i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
								startActivity(i);
								finish();
							} else if (customFirestTime()) {
								Intent i = new Intent(HD_SplashScreen.this, HD_SlideOneActivity.class);
								i.putExtra("my_boolean_key", true);
								i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
								startActivity(i);
								finish();
							} else {
								Intent i = new Intent(HD_SplashScreen.this, HD_Start_Activity.class);
								i.putExtra("my_boolean_key", true);
								i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
								startActivity(i);
								finish();

							}
						} else {
							if (customFirestTime()) {
								Intent i = new Intent(HD_SplashScreen.this, HD_SlideOneActivity.class);
								i.putExtra("my_boolean_key", true);
								i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
								startActivity(i);
								finish();
							} else if (customFirestTime()) {
								Intent i = new Intent(HD_SplashScreen.this, HD_SlideOneActivity.class);
								i.putExtra("my_boolean_key", true);
								i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
								startActivity(i);
								finish();
							} else {
								Intent i = new Intent(HD_SplashScreen.this, HD_Start_Activity.class);
								i.putExtra("my_boolean_key", true);
								i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
								startActivity(i);
								finish();

							}


						}

					}

					@Override
					public void onAdLoaded() {

						// Waits 2000 ms on the current thread's Looper before showing the loaded
						// interstitial.
						new Handler().postDelayed(new DelayedShow(),2000);

					}

					@Override
					public void onAdOpened() {
					}

					@Override
					public void onAdLeftApplication() {
					}

					// Only shows the interstitial; the close callback above then handles
					// navigation.
					class DelayedShow implements Runnable {
						@Override
						public void run()
						{

							mInterstitialAd_startapps.show();

						}
					}
				});
			}
		} catch (Exception e) {

		}
	}




	/**
	 * Skips loading when a held app-open ad is under four hours old; otherwise it builds the
	 * shared full-screen callback first, because the load callback in getAdsLoad_startopen_old
	 * calls into it, and then starts the load.
	 */
	public void fetchAd_startopen_old() {
		if (isAdAvailable()) {
			return;
		}

		// One callback object serves both the shown ad and the load-failure path, so every outcome
		// of the app-open flow ends in its dismiss method.
		fullScreenContentCallback = new FullScreenContentCallback() {
			@Override
			public void onAdDismissedFullScreenContent() {
				// Dismissing the app-open ad navigates; a failure to show or to load navigates
				// the same way.
				if (customFirestTime()) {
					Intent i = new Intent(HD_SplashScreen.this, HD_SlideOneActivity.class);
					i.putExtra("my_boolean_key", true);
					i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					startActivity(i);
					finish();
				} else if (customFirestTime()) {
					Intent i = new Intent(HD_SplashScreen.this, HD_SlideOneActivity.class);
					i.putExtra("my_boolean_key", true);
					i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					startActivity(i);
					finish();
				} else {
					Intent i = new Intent(HD_SplashScreen.this, HD_Start_Activity.class);
					i.putExtra("my_boolean_key", true);
					i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
					startActivity(i);
					finish();

				}
			}

			@Override
			public void onAdFailedToShowFullScreenContent(AdError adError) {
				// Called when fullscreen content failed to show.
				Log.e("LOG_TAG", adError.getMessage());
				// Reuses the dismiss logic, so a show failure navigates just like a dismissal.
				onAdDismissedFullScreenContent();
			}

			@Override
			public void onAdShowedFullScreenContent() {
				// Called when fullscreen content is shown.
				Log.e("TAG", "onAdDismissedFullScreenContent:====> show " );
			}
		};

		// Must follow the callback assignment above, since a load failure calls
		// fullScreenContentCallback directly.
		getAdsLoad_startopen_old();
	}

	/**
	 * Loads a portrait app-open ad for HD_ConstActivity.ADMOB_OPEN_AD, which the success handler
	 * filled from the first record before this path could be chosen; on load the ad is shown at
	 * once, on failure the dismiss path navigates.
	 */
	private void getAdsLoad_startopen_old(){

		loadCallback =
				new AppOpenAd.AppOpenAdLoadCallback() {
					@Override
					public void onAdLoaded(AppOpenAd  appOpenAd) {
						super.onAdLoaded(appOpenAd);

						// The ad is shown immediately and then given the callback; the loaded ad
						// and the current time are kept so isAdAvailable can report it as held for
						// the next four hours.
						appOpenAd.show(HD_SplashScreen.this);
						appOpenAd.setFullScreenContentCallback( fullScreenContentCallback);
						HD_SplashScreen.this.appOpenAd = appOpenAd;
						loadTime = (new Date()).getTime();
					}

					@Override
					public void onAdFailedToLoad(LoadAdError loadAdError) {
						super.onAdFailedToLoad(loadAdError);
						// A failed load moves on as a dismissed ad does (the timer is cancelled).
						fullScreenContentCallback.onAdDismissedFullScreenContent();
					}


				};

		// A default request with no extra targeting; getAdRequest builds a new one each call.
		AdRequest request = getAdRequest();
		AppOpenAd.load(
				this, HD_ConstActivity.ADMOB_OPEN_AD, request,
				AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
	}


	/**
	 * Returns true when either storage permission is granted, not only both. Example: read granted
	 * and write denied gives true, and the fetch and timer start.
	 */
	private boolean checkPermission() {
		int result = ContextCompat.checkSelfPermission(mContext, WRITE_EXTERNAL_STORAGE);
		int result1 = ContextCompat.checkSelfPermission(mContext, READ_EXTERNAL_STORAGE);
		return result == PackageManager.PERMISSION_GRANTED || result1 == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Asks for write and read together under request code 1; the answer arrives in
	 * onRequestPermissionsResult with write at index 0 and read at index 1, in the order of this
	 * array.
	 */
	private void requestPermission() {
		ActivityCompat.requestPermissions(activity, new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
	}

	/**
	 * Other request codes are ignored; for code 1 the same either-permission rule as
	 * checkPermission decides between starting the fetch and timer or closing the screen.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		switch (requestCode) {
			case PERMISSION_REQUEST_CODE:
				// As in checkPermission(), write or read granted starts the fetch and timer. Denying
				// both closes the splash screen.
				if (grantResults.length > 0
						&& (grantResults[0] == PackageManager.PERMISSION_GRANTED
						|| grantResults[1] == PackageManager.PERMISSION_GRANTED)) {
					getdata_VideoDownloaderVPN();
					starttimer();
				} else {
					// With both permissions denied, or an empty result, the splash screen closes
					// without starting the fetch or the timer.
					finish();
				}
				break;
		}
	}
	/**
	 * Cancels the pending Timer so its task cannot start another activity after this one is
	 * destroyed.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (tm != null) {
			tm.cancel();
		}

	}

	/**
	 * Finishes this activity when an intent with ACTION_CLOSE arrives; the action check guards
	 * against any other intent the receiver might be handed.
	 */
	class FirstReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			Log.e("FirstReceiver", "FirstReceiver");
			if (intent.getAction().equals(ACTION_CLOSE)) {
				finish();
			}
		}
	}
	/**
	 * Builds a plain AdRequest with no extras; used for the app-open load.
	 */
	private AdRequest getAdRequest() {
		return new AdRequest.Builder().build();
	}

	/**
	 * Compares the age of the last app-open load with numHours in milliseconds. Example: numHours
	 * 4 gives 14,400,000 ms, and a load 3 h ago (10,800,000 ms) counts as recent; with loadTime
	 * still 0 the age equals the current epoch time, so the result is false.
	 */
	private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
		long dateDifference = (new Date()).getTime() - loadTime;
		long numMilliSecondsPerHour = 3600000;
		return (dateDifference < (numMilliSecondsPerHour * numHours));
	}

	/**
	 * True only when an app-open ad is held and it loaded less than four hours ago;
	 * fetchAd_startopen_old returns early in that case.
	 */
	public boolean isAdAvailable() {
		return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);

	}

}
