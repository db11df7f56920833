/*
 * Runs a tabbed in-app browser screen with a home page of shortcut tiles and a search box, and
 * offers a download button when a page loads a resource whose file extension maps to a video MIME
 * type. Tabs are MyWebView instances kept in the shared BR_MainActivity.webViewArrayList. The one
 * on screen is the static currentwebView, placed at index 0 of webViewContainer. Each view calls
 * back into this fragment through WebViewCallBacks, and those callbacks set URL_TO_DOWNLOAD and
 * show or hide the button. Tile clicks and the download confirm first pass through an ad step
 * chosen by mode strings in videodwnld_data.get(0), then end in the same place: a URL load, an
 * activity start or enqueueDownload. enqueueDownload checks the storage permission, skips URLs
 * already in Downloader_service.downloading_file_url, and starts that service.
 */
package com.obnoria.videodwnld.Fragmntzz;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Picasso;
import com.obnoria.vdodwndndvpn.Activities.WpMainActivity;
import com.obnoria.vdodwndndvpn.CustomTabsIntentHolder;
import com.obnoria.vdodwndndvpn.HD_ConstActivity;
import com.obnoria.vdodwndndvpn.HD_MyApplication;
import com.obnoria.vdodwndndvpn.HD_NativeTemplateStyle;
import com.obnoria.vdodwndndvpn.HD_SplashScreen;
import com.obnoria.vdodwndndvpn.HD_TemplateView;
import com.obnoria.vdodwndndvpn.HD_gameInterAD;
import com.obnoria.vdodwndndvpn.R;
import com.obnoria.videodwnld.Activityzz.BR_HistoryActiivity;
import com.obnoria.videodwnld.Activityzz.BR_HowtouseActivity;
import com.obnoria.videodwnld.Activityzz.BR_MainActivity;
import com.obnoria.videodwnld.Activityzz.BR_SettingActivity;
import com.obnoria.videodwnld.Interface.WebViewCallBacks;
import com.obnoria.videodwnld.Model.BR_VimeoDownloadFileData;
import com.obnoria.videodwnld.Model.BR_VimeoDownloadFileSubData;
import com.obnoria.videodwnld.Service.Downloader_service;
import com.obnoria.videodwnld.Utility.BR_Constant;
import com.obnoria.videodwnld.Utility.BR_NetworkUtils;
import com.obnoria.videodwnld.Webview.MyWebView;

import java.io.IOException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Random;

import static com.obnoria.vdodwndndvpn.HD_ConstActivity.ADMOB_FETCH_IDS;
import static com.obnoria.vdodwndndvpn.HD_ConstActivity.isActive_adMob;
import static com.obnoria.vdodwndndvpn.HD_SplashScreen.videodwnld_data;

/**
 * Registers as the preference listener for the home page setting, and is passed to every MyWebView
 * it creates as that view's callback target. That is how page progress, page start and finish,
 * resource loads and download events reach the fields below.
 */
public class HomeFragment extends Fragment implements SharedPreferences.OnSharedPreferenceChangeListener, WebViewCallBacks {

    /**
     * The tab shown in webViewContainer. It is static so other classes can reach it, and onDestroy
     * sets it to null. The tab objects themselves stay in BR_MainActivity.webViewArrayList.
     */
    public static MyWebView currentwebView;
    /**
     * Set to false at every place in this class that hides the download button.
     */
    public static boolean isDownloadButtonShown;
    /**
     * The last detected video URL, or null when there is nothing to offer. The download button
     * click reads it, and enqueueDownload, VimeoAsyncTask, pageLoadingStarted and onDestroy reset
     * it to null.
     */
    public static String URL_TO_DOWNLOAD;
    private static final int WRITE_EXTERNAL_STORAGE_PERMITTION_CODE = 2;
    /**
     * Set on the current tab by the desktop toggle. onPrepareOptionsMenu compares against it to
     * decide whether the desktop item shows as checked.
     */
    private static final String DESKTOP_USER_AGENT = "Mozilla/5.0 (Windows NT 6.1; WOW64; rv:40.0) Gecko/20100101 Firefox/40.1";
    /**
     * Read from the "HomePageKey" preference in onCreateView and kept current by
     * onSharedPreferenceChanged.
     */
    public static String HOME_PAGE = "https://www.google.com";
    /**
     * Parsed from the "downloadLimitKey" preference each time the view is created. The default
     * string "1" gives 1.
     */
    public static int DOWNLOAD_LIMIT = 1;
    /**
     * Request code for the storage permission request. onRequestPermissionsResult handles only
     * results carrying this code.
     */
    private static final int WRITE_FILE_CODE = 1000;
    /**
     * Passed as the main background colour to the medium native template style.
     */
    ColorDrawable background;
    ScrollView scrollView;
    /**
     * Non-cancelable, transparent loading dialog. It is shown while an interstitial is fetched on
     * demand and dismissed in the ad callbacks or when the image interstitial opens.
     */
    private Dialog adprogress;
    /**
     * The file-name dialog from the download button. It is a field so that ad close handlers,
     * which run later, can dismiss it after they enqueue the download.
     */
    Dialog d_dialog;
    /**
     * Which home tile was tapped last: 0 is the how-to-use entry, 1 to 5 are the fixed site tiles,
     * 6 opens WpMainActivity. Each tile sets it before its ad step, and every ad close handler and
     * the image interstitial's close button route on it.
     */
    int admob;
    /**
     * The two *_new ads are preloaded once when the view is created. The other two are built fresh
     * on each click. The "down" pair gate the download confirm and the others gate tile clicks.
     */
    public InterstitialAd ad_InterstitialAd,ad_InterstitialAd_new,ad_InterstitialAddown,ad_InterstitialAddown_new;
    public Context context;
    /**
     * Three image URLs from the config entry. gameInter picks one at random for the image
     * interstitial.
     */
    String[] img;
    /**
     * Random source for the image pick; it is recreated on every interstitial.
     */
    Random ran;
    ImageView small_blank,med_blank,adMediaBanner_big;
    /**
     * The home page layout. It and webViewContainer are toggled so that exactly one of them is
     * visible.
     */
    public RelativeLayout homePageLinearLayout;
    public FrameLayout webViewContainer;
    /**
     * Set by pageLoadingStarted and pageLoadingFinished; onCreateView also sets it when a kept tab
     * is re-attached.
     */
    public boolean pageIsLoaded = false;
    public boolean pageIsLoading = false;
    public RelativeLayout downloadButtonBackground;
    /**
     * The URL whose download waited for the storage permission. onRequestPermissionsResult retries
     * it with an empty file name once the permission is granted.
     */
    String URL_FOR_PENDING_DOWNLOAD_DUE_TO_PERMITTION_REQUEST = null;
    private ProgressBar loadPageProgressBar;
    private LinearLayout howtouse;
    LinearLayout gamenative;
    private ImageButton downloadButton;
    /**
     * The tab-switch action item. onPrepareOptionsMenu assigns it before setTabsChooserBackGround
     * sets its icon.
     */
    private MenuItem tabsMenuItem;
    ImageView Personalad_app_icon;
    private View mCustomView;
    private boolean stateRestored = false;
    /**
     * The name field of d_dialog. The download ad callbacks and the image interstitial read it
     * after the dialog has been built, so it must be assigned before any of those paths can run.
     */
    EditText editText;
    View rootView;
    HD_TemplateView medium_template,template1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Default shared preferences. They hold the download limit and home page, and this
        // fragment listens to them for changes.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // parseInt needs a decimal string: "3" gives 3, and a non-numeric stored value would throw
        // NumberFormatException here.
        String downloadLimit = sharedPref.getString("downloadLimitKey", "1");
        if (downloadLimit != null) {
            DOWNLOAD_LIMIT = Integer.parseInt(downloadLimit);
        }
        HOME_PAGE = sharedPref.getString("HomePageKey", "https://www.google.com");
        // Paired with the unregister call in onDestroy, so the preferences do not keep notifying
        // this fragment after it is gone.
        sharedPref.registerOnSharedPreferenceChangeListener(this);
        View view = inflater.inflate(R.layout.br_fragment_browse, container, false);
        rootView = view;
        small_blank = rootView.findViewById(R.id.small_blank);
        med_blank = rootView.findViewById(R.id.med_blank);
        medium_template = rootView.findViewById(R.id.my_mid_template);
        template1 = rootView.findViewById(R.id.my_template);
        HD_gameInterAD.canShow=true;
        scrollView = rootView.findViewById(R.id.scrollView);
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        Bundle bundle = this.getArguments();
        // Order matters: bindAndInitializeData assigns context and the views, and the dialog
        // construction, isConnected and the tab code below all read them.
        setActionBar();
        bindAndInitializeData(rootView);
        // Built once per view and reused by every ad path that shows a loading state.
        adprogress = new Dialog(context, R.style.Custom);
        adprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adprogress.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        adprogress.setCancelable(false);
        adprogress.setContentView(R.layout.ads_loadingdialog);
        // Reads entry 0 of videodwnld_data, so that list must hold at least one element before
        // this fragment is created. The same holds for every mode check below.
        img = new String[]{videodwnld_data.get(0).image1, videodwnld_data.get(0).image2, videodwnld_data.get(0).image3};
        // Ads are requested only online. The two "new" native modes first reveal a blank
        // placeholder that the load callback hides. "off" removes the ad area. An unmatched mode
        // string requests no native ad and leaves the layout as inflated.
        if (isConnected()) {
            // native ads
            if (videodwnld_data.get(0).sevenbtnnativeadmode.equals("oldmediumadmob")) {
                admob_mediumNativeAd();
            } else if (videodwnld_data.get(0).sevenbtnnativeadmode.equals("oldsmalladmob")) {
                smalladmobnative();
            } else if (videodwnld_data.get(0).sevenbtnnativeadmode.equals("newmediumadmob")) {
                med_blank.setVisibility(View.VISIBLE);
                admob_mediumNativeAd();
            } else if (videodwnld_data.get(0).sevenbtnnativeadmode.equals("newsmalladmob")) {
                small_blank.setVisibility(View.VISIBLE);
                smalladmobnative();
            } else if (videodwnld_data.get(0).sevenbtnnativeadmode.equals("qureka")) {
                qureka_Big_Native();
            } else if (videodwnld_data.get(0).sevenbtnnativeadmode.equals("off")) {
                rootView.findViewById(R.id.homeadlay).setVisibility(View.GONE);
            }
//            click Ads
            if (videodwnld_data.get(0).sevenbtnclickmode.equals("newadmob")) {
                admob_inter_new();
            }
//            download button Ads
            if (videodwnld_data.get(0).downloadunderbtnmode.equals("newadmob")) {
                admob_inter_new_down();
            }
        }

        // The shared tab list has three cases. Null means first launch, so one tab is created; it
        // loads the "url" of an "addNewTab" request (a link from another app), if any.
        // Empty means every tab was closed, so a fresh one is added. Otherwise the tab at
        // ACTIVE_WEB_VIEW_NUMBER is re-attached.
        if (BR_MainActivity.webViewArrayList == null) {
            BR_MainActivity.webViewArrayList = new ArrayList<>();
            initialize();
            // Opens the link from the arguments only when "addNewTab" is true and a "url" string
            // is present; otherwise the new tab stays on the home page.
            if (bundle != null && bundle.getBoolean("addNewTab", false) && bundle.getString("url") != null) hideHomePageAndloadUrl(bundle.getString("url"));
        } else if (BR_MainActivity.webViewArrayList.size() == 0) {
            // Detaches the previous view, if any, so the container holds only the new tab. Adding
            // at index 0 places it beneath any other child of the container.
            webViewContainer.removeView(currentwebView);
            currentwebView = createNewWebView();
            BR_MainActivity.webViewArrayList.add(currentwebView);
            // The new view was just appended, so this is its position, for example 0 in a list
            // that was empty.
            BR_MainActivity.ACTIVE_WEB_VIEW_NUMBER = BR_MainActivity.webViewArrayList.indexOf(currentwebView);
            webViewContainer.addView(currentwebView, 0);
            webViewContainer.setVisibility(View.GONE);
            homePageLinearLayout.setVisibility(View.VISIBLE);
            initHomepage();
        } else {
            // An "addNewTab" request on an existing tab list appends a tab. The tab loads "url"
            // when present and shows the home page when not. The code after this block then
            // re-attaches that new tab, since ACTIVE_WEB_VIEW_NUMBER now points at it.
            if ((bundle != null)) {
                if (bundle.containsKey("addNewTab")) {
                    if (bundle.getBoolean("addNewTab", false)) {
                        webViewContainer.removeView(currentwebView);
                        currentwebView = createNewWebView();
                        BR_MainActivity.webViewArrayList.add(currentwebView);
                        BR_MainActivity.ACTIVE_WEB_VIEW_NUMBER = BR_MainActivity.webViewArrayList.indexOf(currentwebView);
                        webViewContainer.addView(currentwebView, 0);
                        currentwebView.requestFocus();
                        if (bundle.containsKey("url")) {
                            String url = bundle.getString("url");
                            currentwebView.loadUrl(url);
                        } else {
                            webViewContainer.setVisibility(View.GONE);
                            homePageLinearLayout.setVisibility(View.VISIBLE);
                            initHomepage();
                        }
                    }
                }
            }
            // ACTIVE_WEB_VIEW_NUMBER must be a valid index into the list here. It is set by
            // whoever last switched or added a tab.
            currentwebView = BR_MainActivity.webViewArrayList.get(BR_MainActivity.ACTIVE_WEB_VIEW_NUMBER);
            // A view can have only one parent, and a kept tab may still belong to a container from
            // an earlier view of this fragment. Without detaching it, addView would throw
            // IllegalStateException.
            if ((currentwebView.getParent() != null))
                ((ViewGroup) currentwebView.getParent()).removeView(currentwebView);
            // A re-attached tab is not loading at this point, so the flags are set directly
            // instead of waiting for a page callback.
            pageIsLoading = false;
            pageIsLoaded = true;
            webViewContainer.addView(currentwebView, 0);
            // A tab that holds a page shows it; only an empty tab gets the home page.
            if (currentwebView.getUrl() != null && !currentwebView.getUrl().equals("about:blank")) {
                webViewContainer.setVisibility(View.VISIBLE);
                homePageLinearLayout.setVisibility(View.GONE);
            } else {
            webViewContainer.setVisibility(View.GONE);
            homePageLinearLayout.setVisibility(View.VISIBLE);
            initHomepage();
            }
        }

        // BR_Constant.pendingLinkCount acts as a one-shot flag. A positive value means the
        // arguments carry a "key" string to open, and resetting it to 0 keeps the same key from
        // being opened again on the next creation. getArguments() must be non-null whenever the
        // flag is set.
        if (BR_Constant.pendingLinkCount > 0) {
            String key = this.getArguments().getString("key");
            BR_Constant.pendingLinkCount=0;
            if (key != null) {
                // src turns the key into a URL or a search and shows it in the current tab.
                src(key);
            }

        }

// how_to_use
        howtouse.setOnClickListener(new View.OnClickListener() {
            // Tapping how-to-use sets admob to 0, so any ad close later opens the how-to-use
            // screen. "oldadmob" fetches an ad now behind the loading dialog. "newadmob" shows the
            // preloaded ad if ready and otherwise opens the screen. The image mode opens
            // gameInter. "off" and offline both open the screen directly. An unmatched mode does
            // nothing.
            public void onClick(View v) {
                admob=0;
                if (isConnected()) {
                    if (videodwnld_data.get(0).sevenbtnclickmode.equals("oldadmob")) {
                        adprogress.show();
                        admob_inter_old();
                    } else if (videodwnld_data.get(0).sevenbtnclickmode.equals("newadmob")) {
                        if (ADMOB_FETCH_IDS) {
                            if (ad_InterstitialAd_new != null && ad_InterstitialAd_new.isLoaded()) {
                                ad_InterstitialAd_new.show();
                            } else {
                                startActivity(new Intent(getActivity(), BR_HowtouseActivity.class));
                            }
                        } else {
                            startActivity(new Intent(getActivity(), BR_HowtouseActivity.class));
                        }
                    } else if (videodwnld_data.get(0).sevenbtnclickmode.equals("qureka")) {
                        gameInter();
                    } else if (videodwnld_data.get(0).sevenbtnclickmode.equals("off")) {
                        startActivity(new Intent(getActivity(), BR_HowtouseActivity.class));
                    }
                } else {
                    startActivity(new Intent(getActivity(), BR_HowtouseActivity.class));
                }
            }
        });


// download_btn
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same test as isConnected without the isAvailable check. A null active network
                // counts as offline.
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
                if (isConnected) {
                    if (URL_TO_DOWNLOAD != null) {
                        // Text after the last slash, for example "123456" from a page URL ending
                        // in "/123456".
                        String lastResource = URL_TO_DOWNLOAD.substring(URL_TO_DOWNLOAD.lastIndexOf("/") + 1);
                        if (URL_TO_DOWNLOAD.contains("vimeo.com")) {
                            // Only an all-digit last segment is treated as a video id for
                            // VimeoAsyncTask. A "vimeo.com" URL with any other ending does nothing
                            // on click.
                            if (lastResource.matches("\\d+")) {
                                new VimeoAsyncTask().execute(URL_TO_DOWNLOAD);
                            }
                        } else {
                            // Full-screen, non-cancelable dialog where the user can edit the file
                            // name before downloading.
                            d_dialog = new Dialog(getActivity());
                            d_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            d_dialog.setContentView(R.layout.br_vdo_download_dialog);
                            WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
                            wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;   //set the height and width before show
                            wmlp.height = WindowManager.LayoutParams.MATCH_PARENT;
                            d_dialog.getWindow().setAttributes(wmlp);
                            d_dialog.getWindow().setBackgroundDrawableResource(R.color.trans);
                            d_dialog.setCancelable(false);
                            d_dialog.show();

                            editText = d_dialog.findViewById(R.id.down_edit);
                            ImageView pop_ok=d_dialog.findViewById(R.id.pop_download_btn);
                            ImageView pop_cancel=d_dialog.findViewById(R.id.pop_cancel);
                            editText.setMaxLines(1);
                            editText.setSingleLine();
                            editText.setHorizontallyScrolling(true);

                            // guessFileName derives a name from the URL and its extension. For
                            // example ".../clip.mp4" gives "clip.mp4", which subSequence cuts at
                            // the last dot to show "clip".
                            String downloadableFileName = URLUtil.guessFileName(URL_TO_DOWNLOAD, null, MimeTypeMap.getFileExtensionFromUrl(URL_TO_DOWNLOAD));
                            editText.setText(downloadableFileName.subSequence(0, downloadableFileName.lastIndexOf(".")));

                            pop_ok.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Each branch reads and trims the name, turns dots into
                                    // dashes, enqueues the download and closes the dialog. In the
                                    // ad branches these steps happen in the ad's close handler
                                    // instead. A blank name shows a toast and passes "", which
                                    // makes enqueueDownload leave out the "videoName" extra. An
                                    // unmatched mode string does nothing and leaves the dialog
                                    // open.
                                    if (isConnected()) {

                                        if (videodwnld_data.get(0).downloadunderbtnmode.equals("oldadmob")) {
                                            adprogress.show();
                                            // The download happens in admob_inter_old_down's close
                                            // or failure handler, not here.
                                            admob_inter_old_down();
                                        } else if (videodwnld_data.get(0).downloadunderbtnmode.equals("newadmob")) {
                                            if (ADMOB_FETCH_IDS) {
                                                if (ad_InterstitialAddown_new != null && ad_InterstitialAddown_new.isLoaded()) {
                                                    // The close handler set in admob_inter_new_down
                                                    // performs the download once this ad is dismissed.
                                                    ad_InterstitialAddown_new.show();
                                                } else {
                                                    String downloadfialname = editText.getText().toString().trim();
                                                    if (downloadfialname != null && !TextUtils.isEmpty(downloadfialname)) {
                                                        // For example "my.clip" becomes "my-clip". No dots
                                                        // remain in the name handed to the service.
                                                        downloadfialname = downloadfialname.replace(".", "-");
                                                        enqueueDownload(URL_TO_DOWNLOAD, downloadfialname);
                                                    }else{
                                                        Toast.makeText(context, "Empty name cannot be Applied", Toast.LENGTH_SHORT).show();
                                                        enqueueDownload(URL_TO_DOWNLOAD, "");
                                                    }
                                                    d_dialog.dismiss();
                                                }
                                            } else {
                                                String downloadfialname = editText.getText().toString().trim();
                                                if (downloadfialname != null && !TextUtils.isEmpty(downloadfialname)) {
                                                    downloadfialname = downloadfialname.replace(".", "-");
                                                    enqueueDownload(URL_TO_DOWNLOAD, downloadfialname);
                                                }else{
                                                    Toast.makeText(context, "Empty name cannot be Applied", Toast.LENGTH_SHORT).show();
                                                    enqueueDownload(URL_TO_DOWNLOAD, "");
                                                }
                                                d_dialog.dismiss();
                                            }
                                        } else if (videodwnld_data.get(0).downloadunderbtnmode.equals("qureka")) {

                                            // Opens the image interstitial. Its close button
                                            // performs the download and dismisses both dialogs.
                                            gameInter_downloadunder();

                                        } else if (videodwnld_data.get(0).downloadunderbtnmode.equals("off")) {
                                            String downloadfialname = editText.getText().toString().trim();
                                            if (downloadfialname != null && !TextUtils.isEmpty(downloadfialname)) {
                                                downloadfialname = downloadfialname.replace(".", "-");
                                                enqueueDownload(URL_TO_DOWNLOAD, downloadfialname);
                                            }else{
                                                Toast.makeText(context, "Empty name cannot be Applied", Toast.LENGTH_SHORT).show();
                                                enqueueDownload(URL_TO_DOWNLOAD, "");
                                            }
                                            d_dialog.dismiss();

                                        }

                                    }else{
                                        // Offline, the confirm skips every ad step and downloads
                                        // straight away.
                                        String downloadfialname = editText.getText().toString().trim();
                                        if (downloadfialname != null && !TextUtils.isEmpty(downloadfialname)) {
                                            downloadfialname = downloadfialname.replace(".", "-");
                                            enqueueDownload(URL_TO_DOWNLOAD, downloadfialname);
                                        }else{
                                            Toast.makeText(context, "Empty name cannot be Applied", Toast.LENGTH_SHORT).show();
                                            enqueueDownload(URL_TO_DOWNLOAD, "");
                                        }
                                        d_dialog.dismiss();

                                    }
                                }
                            });

                            pop_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    d_dialog.dismiss();
                                }
                            });

                        }
                    } else {
                        // Reached when no video has been detected on the current page, or after a
                        // detected URL was cleared.
                        Toast.makeText(context, "Something went Wrong Try again", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "No Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });


        // Each branch above assigns currentwebView, so it is non-null here. The tab gets a
        // reference to this fragment instance.
        currentwebView.setCurruntInstanceOfBrowserFragment(this);


        return view;

    }

    /**
     * Full-screen, non-cancelable image interstitial. Tapping the image opens a link chosen by
     * check_qurekaintermode. The dialog closes only through tvTimer, which routes by admob the
     * same way the ad close handlers do.
     */
    public void gameInter(){

        // Drops the loading dialog in case an earlier ad path left it on screen.
        adprogress.dismiss();
        Dialog dialog = new Dialog(getActivity(), R.style.MyTheme_dialog);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.ads_qureka_interstitial);

        RelativeLayout game_interad=dialog.findViewById(R.id.game_interad);
        ImageView ivFullImage=dialog.findViewById(R.id.ivFullImage);
        ImageView tvTimer=dialog.findViewById(R.id.tvTimer);

        ran = new Random();
        // img is filled at view creation, always with three entries, so irand is 0, 1 or 2.
        int irand = ran.nextInt(img.length);
        // Picasso loads the image asynchronously, so the dialog may appear before the image does.
        Picasso.with(getActivity()).load(img[irand]).into(ivFullImage);

        game_interad.setOnClickListener(new View.OnClickListener() {
            public void onClick(android.view.View v) {
                if (isConnected()) {
                    // An "off" or unmatched mode leaves the tap with no effect, and the dialog
                    // stays open.
                    if (videodwnld_data.get(0).check_qurekaintermode.equals("gamezop")) {
                        gamesope_imp();
                    } else if (videodwnld_data.get(0).check_qurekaintermode.equals("qureka")) {
                        qureka_imp();
                    } else if (videodwnld_data.get(0).check_qurekaintermode.equals("three")) {
                        three_imp();
                    } else if (videodwnld_data.get(0).check_qurekaintermode.equals("off")) {

                    }
                } else {
                    Toast.makeText(getActivity(), "Connect Internet", Toast.LENGTH_SHORT).show();
                }

            }

        });


        tvTimer.setOnClickListener(new View.OnClickListener() {
            public void onClick(android.view.View v) {
                adprogress.dismiss();

                // admob holds one value from 0 to 6, so at most one branch runs. Any other value
                // leaves the dialog open.
                if(admob==0){
                    startActivity(new Intent(getActivity(), BR_HowtouseActivity.class));
                    dialog.dismiss();
                }

                if(admob==1){
                    hideHomePageAndloadUrl("https://www.facebook.com/");
                    dialog.dismiss();
                }
                if(admob==2){
                    hideHomePageAndloadUrl("https://www.instagram.com/");
                    dialog.dismiss();
                }
                if(admob==3){
                    hideHomePageAndloadUrl("https://www.vimeo.com/");
                    dialog.dismiss();
                }
                if(admob==4){
                    hideHomePageAndloadUrl("https://www.twitter.com/");
                    dialog.dismiss();
                }
                if(admob==5){
                    hideHomePageAndloadUrl("https://www.dailymotion.com/");
                    dialog.dismiss();
                }
                if(admob==6){
                    startActivity(new Intent(getActivity(), WpMainActivity.class));
                    dialog.dismiss();
                }

            }

        });
        dialog.show();

    }

    /**
     * Same image interstitial as gameInter, but its close button completes the pending download
     * instead of routing by admob.
     */
    public void gameInter_downloadunder(){

        adprogress.dismiss();
        Dialog dialog = new Dialog(getActivity(), R.style.MyTheme_dialog);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.ads_qureka_interstitial);

        RelativeLayout game_interad=dialog.findViewById(R.id.game_interad);
        ImageView ivFullImage=dialog.findViewById(R.id.ivFullImage);
        ImageView tvTimer=dialog.findViewById(R.id.tvTimer);

        ran = new Random();
        int irand = ran.nextInt(img.length);
        Picasso.with(getActivity()).load(img[irand]).into(ivFullImage);

        game_interad.setOnClickListener(new View.OnClickListener() {
            public void onClick(android.view.View v) {
                if (isConnected()) {
                    if (videodwnld_data.get(0).check_qurekaintermode.equals("gamezop")) {
                        gamesope_imp();
                    } else if (videodwnld_data.get(0).check_qurekaintermode.equals("qureka")) {
                        qureka_imp();
                    } else if (videodwnld_data.get(0).check_qurekaintermode.equals("three")) {
                        three_imp();
                    } else if (videodwnld_data.get(0).check_qurekaintermode.equals("off")) {

                    }
                } else {
                    Toast.makeText(getActivity(), "Connect Internet", Toast.LENGTH_SHORT).show();
                }

            }

        });


        tvTimer.setOnClickListener(new View.OnClickListener() {
            public void onClick(android.view.View v) {
                adprogress.dismiss();

                // d_dialog has not been dismissed yet, so its name field still holds what the user
                // typed.
                String downloadfialname = editText.getText().toString().trim();
                if (downloadfialname != null && !TextUtils.isEmpty(downloadfialname)) {
                    downloadfialname = downloadfialname.replace(".", "-");
                    enqueueDownload(URL_TO_DOWNLOAD, downloadfialname);
                }else{
                    Toast.makeText(context, "Empty name cannot be Applied", Toast.LENGTH_SHORT).show();
                    enqueueDownload(URL_TO_DOWNLOAD, "");
                }
                // Closes the file-name dialog and then this interstitial, leaving neither on
                // screen.
                d_dialog.dismiss();
                dialog.dismiss();

            }

        });
        dialog.show();

    }

    // old inter download
    public void admob_inter_old_down() {
        // Builds a new interstitial on every call and shows it as soon as it loads; closing it
        // starts the download. A failed load goes on as a close does, without an ad.
        ad_InterstitialAddown= new InterstitialAd(getContext());
        ad_InterstitialAddown.setAdUnitId(HD_ConstActivity.ADMOB_INTER_AD);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The load finishes asynchronously on the main thread, so the listener set on the next
        // line is already in place when the callbacks arrive.
        ad_InterstitialAddown.loadAd(adRequest);
        ad_InterstitialAddown.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                adprogress.dismiss();
                String downloadfialname = editText.getText().toString().trim();
                if (downloadfialname != null && !TextUtils.isEmpty(downloadfialname)) {
                    downloadfialname = downloadfialname.replace(".", "-");
                    enqueueDownload(URL_TO_DOWNLOAD, downloadfialname);
                }else{
                    Toast.makeText(context, "Empty name cannot be Applied", Toast.LENGTH_SHORT).show();
                    enqueueDownload(URL_TO_DOWNLOAD, "");
                }
                d_dialog.dismiss();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load still dismisses the loading dialog and starts the download.
                onAdClosed();
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {

                // The loading dialog is dismissed before the ad shows, so it does not remain under
                // the ad or reappear after it closes.
                adprogress.dismiss();
                if (ad_InterstitialAddown.isLoaded()) {
                    ad_InterstitialAddown.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });
    }
    /**
     * Preloads the download-confirm interstitial. If isActive_adMob or ADMOB_FETCH_IDS is false,
     * no unit id is set and nothing loads, so isLoaded() stays false and pop_ok downloads without
     * an ad. Any exception while setting up is dropped with the same result.
     */
    public void admob_inter_new_down() {
        ad_InterstitialAddown_new = new InterstitialAd(getActivity());
        if (isActive_adMob) {
            try {
                if (ADMOB_FETCH_IDS) {
                    ad_InterstitialAddown_new.setAdUnitId(HD_ConstActivity.ADMOB_INTER_AD);
                    ad_InterstitialAddown_new.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            if (HD_SplashScreen.videodwnld_data.get(0).check_localad) {

                                String downloadfialname = editText.getText().toString().trim();
                                if (downloadfialname != null && !TextUtils.isEmpty(downloadfialname)) {
                                    downloadfialname = downloadfialname.replace(".", "-");
                                    enqueueDownload(URL_TO_DOWNLOAD, downloadfialname);
                                }else{
                                    Toast.makeText(context, "Empty name cannot be Applied", Toast.LENGTH_SHORT).show();
                                    enqueueDownload(URL_TO_DOWNLOAD, "");
                                }
                                d_dialog.dismiss();
                            } else {


                                String downloadfialname = editText.getText().toString().trim();
                                if (downloadfialname != null && !TextUtils.isEmpty(downloadfialname)) {
                                    downloadfialname = downloadfialname.replace(".", "-");
                                    enqueueDownload(URL_TO_DOWNLOAD, downloadfialname);
                                }else{
                                    Toast.makeText(context, "Empty name cannot be Applied", Toast.LENGTH_SHORT).show();
                                    enqueueDownload(URL_TO_DOWNLOAD, "");
                                }
                                d_dialog.dismiss();
                            }
                        }

                        @Override
                        public void onAdLoaded() {

                        }
                    });
                    // Starts loading with the listener already attached.
                    requestNewInterstitial_new_down();
                }

            } catch (Exception e) {

            }

        }

    }

    private void requestNewInterstitial_new_down() {
        // Builds the request and starts loading. The ad can be shown once isLoaded() returns true.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        ad_InterstitialAddown_new.loadAd(adRequest);
    }

// click ads
    public void admob_inter_old() {
        // Tile-click interstitial built on demand. When it closes it routes by admob the way the
        // tile itself would have. A failed load goes on as a close does, without an ad.
        ad_InterstitialAd = new InterstitialAd(getContext());
        ad_InterstitialAd.setAdUnitId(HD_ConstActivity.ADMOB_INTER_AD);
        AdRequest adRequest = new AdRequest.Builder().build();
        ad_InterstitialAd.loadAd(adRequest);
        ad_InterstitialAd.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
                // Routes to the tile stored in admob, the same as the click would have done
                // without an ad.
                adprogress.dismiss();

                if(admob==0){
                    startActivity(new Intent(getActivity(), BR_HowtouseActivity.class));
                }

                if(admob==1){
                    hideHomePageAndloadUrl("https://www.facebook.com/");
                }
                if(admob==2){
                    hideHomePageAndloadUrl("https://www.instagram.com/");
                }
                if(admob==3){
                    hideHomePageAndloadUrl("https://www.vimeo.com/");
                }
                if(admob==4){
                    hideHomePageAndloadUrl("https://www.twitter.com/");
                }
                if(admob==5){
                    hideHomePageAndloadUrl("https://www.dailymotion.com/");
                }
                if(admob==6){
                    startActivity(new Intent(getActivity(), WpMainActivity.class));
                }

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load still routes the user to the tapped destination.
                onAdClosed();
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {

                // Hides the loading dialog and then shows the ad that has just loaded.
                adprogress.dismiss();
                if (ad_InterstitialAd.isLoaded()) {
                    ad_InterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        });
    }
    /**
     * Preloads the tile-click interstitial under the same guards as admob_inter_new_down. When it
     * closes, it routes by admob. When guards are off or loading fails, tiles find isLoaded()
     * false and open their destination directly.
     */
    public void admob_inter_new() {
        ad_InterstitialAd_new = new InterstitialAd(getActivity());
        if (isActive_adMob) {
            try {
                if (ADMOB_FETCH_IDS) {
                    ad_InterstitialAd_new.setAdUnitId(HD_ConstActivity.ADMOB_INTER_AD);
                    ad_InterstitialAd_new.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            // Both values of check_localad lead to routing by admob.
                            if (HD_SplashScreen.videodwnld_data.get(0).check_localad) {

                                if(admob==0){
                                    startActivity(new Intent(getActivity(), BR_HowtouseActivity.class));
                                }

                                if(admob==1){
                                    hideHomePageAndloadUrl("https://www.facebook.com/");
                                }
                                if(admob==2){
                                    hideHomePageAndloadUrl("https://www.instagram.com/");
                                }
                                if(admob==3){
                                    hideHomePageAndloadUrl("https://www.vimeo.com/");
                                }
                                if(admob==4){
                                    hideHomePageAndloadUrl("https://www.twitter.com/");
                                }
                                if(admob==5){
                                    hideHomePageAndloadUrl("https://www.dailymotion.com/");
                                }
                                if(admob==6){
                                    startActivity(new Intent(getActivity(), WpMainActivity.class));
                                }
                            } else {

                                if(admob==0){
                                    startActivity(new Intent(getActivity(), BR_HowtouseActivity.class));
                                }

                                if(admob==1){
                                    hideHomePageAndloadUrl("https://www.facebook.com/");
                                }
                                if(admob==2){
                                    hideHomePageAndloadUrl("https://www.instagram.com/");
                                }
                                if(admob==3){
                                    hideHomePageAndloadUrl("https://www.vimeo.com/");
                                }
                                if(admob==4){
                                    hideHomePageAndloadUrl("https://www.twitter.com/");
                                }
                                if(admob==5){
                                    hideHomePageAndloadUrl("https://www.dailymotion.com/");
                                }
                                if(admob==6){
                                    startActivity(new Intent(getActivity(), WpMainActivity.class));
                                }
                            }
                        }

                        @Override
                        public void onAdLoaded() {

                        }
                    });
                    // Starts loading with the close listener already attached.
                    requestNewInterstitial_new();
                }

            } catch (Exception e) {

            }

        }

    }
    private void requestNewInterstitial_new() {
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        // The ad can be shown from a tile click once isLoaded() returns true.
        ad_InterstitialAd_new.loadAd(adRequest);
    }

    //admob small
    public void smalladmobnative() {
        AdLoader.Builder builder = new AdLoader.Builder(context, HD_ConstActivity.ADMOB_NATIVE_AD);
        HD_MyApplication.adLoader = builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // Hides the placeholder shown for "newsmalladmob" now that real content is
                        // available.
                        small_blank.setVisibility(View.GONE);
                        template1.setVisibility(View.VISIBLE);
                        HD_NativeTemplateStyle styles = new HD_NativeTemplateStyle.Builder().build();
                        template1.setStyles(styles);
                        template1.setNativeAd(unifiedNativeAd);
                    }
                }).build();
        HD_MyApplication.adLoader.loadAd(new AdRequest.Builder().build());
    }

    public void gamesope_imp() {
        // Builds a custom-tab style ACTION_VIEW intent by hand. Putting a null binder under the
        // session key marks the intent as a custom tab request, and the other extras set the
        // toolbar colour and allow instant apps. The target is gamezop_url from the config entry.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        CustomTabsIntentHolder customTabsIntent = new CustomTabsIntentHolder(intent, null);
        customTabsIntent.getIntent().setData(Uri.parse(HD_SplashScreen.videodwnld_data.get(0).gamezop_url));
        ContextCompat.startActivity(getActivity(), customTabsIntent.getIntent(), customTabsIntent.getExtras());
    }

    public void qureka_imp() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        CustomTabsIntentHolder customTabsIntent = new CustomTabsIntentHolder(intent, null);
        // Pins the intent to the named package, so startActivity throws ActivityNotFoundException
        // when that package is not installed. The other two openers leave the choice of app to the
        // system.
        customTabsIntent.getIntent().setPackage("com.android.chrome");
        customTabsIntent.getIntent().setData(Uri.parse(HD_SplashScreen.videodwnld_data.get(0).qureka_url));
        ContextCompat.startActivity(getActivity(), customTabsIntent.getIntent(), customTabsIntent.getExtras());
    }

    public void three_imp() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(getActivity(), R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        CustomTabsIntentHolder customTabsIntent = new CustomTabsIntentHolder(intent, null);
        // Opens three_url from the config entry with the same custom-tab extras as gamesope_imp.
        customTabsIntent.getIntent().setData(Uri.parse(HD_SplashScreen.videodwnld_data.get(0).three_url));
        ContextCompat.startActivity(getActivity(), customTabsIntent.getIntent(), customTabsIntent.getExtras());
    }

    /**
     * Shows the image-based native card from config URLs. Tapping it opens a link chosen by
     * check_qurekanativemode, and an unmatched mode does nothing.
     */
    public void qureka_Big_Native() {
        LinearLayout bignative = rootView.findViewById(R.id.game_bignative);
        bignative.setVisibility(View.VISIBLE);
        adMediaBanner_big = rootView.findViewById(R.id.adMediaBanner_big);
        Personalad_app_icon = rootView.findViewById(R.id.Personalad_app_icon);
        Glide.with(getActivity()).load(HD_SplashScreen.videodwnld_data.get(0).nativecardads).into(adMediaBanner_big);
        Glide.with(getActivity()).load(HD_SplashScreen.videodwnld_data.get(0).appiconads).into(Personalad_app_icon);


        gamenative = rootView.findViewById(R.id.gamenative);
        gamenative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HD_SplashScreen.videodwnld_data.get(0).check_qurekanativemode.equals("gamezop")) {
                    gamesope_imp();
                } else if (HD_SplashScreen.videodwnld_data.get(0).check_qurekanativemode.equals("qureka"))  {
                    qureka_imp();
                } else if (HD_SplashScreen.videodwnld_data.get(0).check_qurekanativemode.equals("three"))  {
                    three_imp();
                }
            }
        });
    }

    //admob medium
    public void admob_mediumNativeAd() {
        // Same pattern as smalladmobnative, with the loader held in HD_MyApplication.adLoader1 and
        // the field background used as the template's main colour.
        AdLoader.Builder builder = new AdLoader.Builder(context, HD_ConstActivity.ADMOB_NATIVE_AD);
        HD_MyApplication.adLoader1 = builder.forUnifiedNativeAd(
                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        med_blank.setVisibility(View.GONE);
                        medium_template.setVisibility(View.VISIBLE);
                        HD_NativeTemplateStyle styles = new HD_NativeTemplateStyle.Builder().withMainBackgroundColor(background).build();
                        medium_template.setStyles(styles);
                        medium_template.setNativeAd(unifiedNativeAd);
                    }
                }).build();
        HD_MyApplication.adLoader1.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Loads the key as a URL or search. When called from onCreateView, the views are not yet
     * attached and isShown() returns false for both, so only the first visibility check acts.
     */
    private void src(String url) {

        hideHomePageAndloadUrl(buildUrl(url));
        if (!webViewContainer.isShown()) {
            webViewContainer.setVisibility(View.VISIBLE);
        }
        if (homePageLinearLayout.isShown()) {
            homePageLinearLayout.setVisibility(View.GONE);
            ((AppCompatActivity) getActivity()).getSupportActionBar().show();
            currentwebView.requestFocus();
        }

    }

    /**
     * Needs context, which is set in bindAndInitializeData. Returns true only when an active
     * network is both available and connected. Any exception is logged and reported as false.
     */
    public boolean isConnected() {
        boolean connected = false;
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()) {
                connected = true;
            } else {
                connected = false;

            }
            return connected;
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return connected;
    }


    /**
     * Turns a numeric video page URL into a choice of downloadable files. A progress dialog runs
     * while the config is fetched off the main thread. The result becomes a list dialog with one
     * row per file, and each row fetches and shows its own size. The download button state is
     * cleared in every outcome.
     */
    private class VimeoAsyncTask extends AsyncTask<String, Void, BR_VimeoDownloadFileData> {
        ProgressDialog dialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            dialog = new ProgressDialog(getActivity());
            dialog.setMessage("Processing...");
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }

        @Override
        public BR_VimeoDownloadFileData doInBackground(String... strings) {

            // the numeric id is the last path segment of the vimeo page url
            String vimeoPageUrl = strings[0];
            String vimeoId = vimeoPageUrl.substring(vimeoPageUrl.lastIndexOf("/") + 1);
            StringBuilder stringBuilder = new StringBuilder()
                    .append(System.getProperty("host.vimeo", "https://player.vimeo.com") + "/video/")
                    .append(vimeoId)
                    .append("/config");

            try {
                // An IOException is printed and turns into a null result, which onPostExecute
                // reports with a toast.
                return BR_NetworkUtils.getVimeoDownloadablelist(stringBuilder.toString());
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(final BR_VimeoDownloadFileData vimeoDownloadFileData) {
            // Dismisses the progress dialog in every case, before the result is checked.
            dialog.dismiss();

            if (vimeoDownloadFileData != null) {
                // This local dialog shadows the progress dialog field. The row click listeners
                // below dismiss this list dialog.
                Dialog dialog = new Dialog(getActivity());
                final String fileanme = vimeoDownloadFileData.getFileanme();
                dialog.setTitle(fileanme);
                ViewGroup contentViewGroup = (ViewGroup) LayoutInflater.from(getActivity())
                        .inflate(R.layout.br_vimeo_alertdialog, null);
                dialog.setContentView(contentViewGroup);
                for (int i = 0; i < vimeoDownloadFileData.getVimeoDownloadFileSubDataList().size(); i++) {
                    final LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(getActivity())
                            .inflate(R.layout.br_vimeo_dialog_listitem, null);
                    final BR_VimeoDownloadFileSubData vimeoDownloadFileSubData = vimeoDownloadFileData.getVimeoDownloadFileSubDataList().get(i);
                    // Each row starts its own background size lookup, so sizes fill in
                    // independently and in any order.
                    new AsyncTask<String, Void, Long>() {
                        @Override
                        public Long doInBackground(String... strings) {
                            long fileSize = 0;
                            try {
                                fileSize = BR_NetworkUtils.fetchfileSize(strings[0]);
                            } catch (IOException e) {
                                e.printStackTrace();
                                return null;
                            }
                            return fileSize;
                        }

                        @Override
                        public void onPostExecute(Long aLong) {
                            // A failed lookup returns null and a zero size counts the same, so the
                            // row keeps its "fetching file size.." text.
                            if (aLong == null || aLong == 0) {

                            } else {
                                DecimalFormat formatter = new DecimalFormat("00.00");
                                // Bytes divided by 1048576 with pattern "00.00". For example
                                // 5,242,880 bytes gives "05.00" and 157,286,400 gives "150.00",
                                // shown with "MB".
                                String size = formatter.format(Double.valueOf(aLong) / (1024 * 1024));
                                ((TextView) linearLayout.findViewById(R.id.tv_video_size)).setText(size + "MB");
                                super.onPostExecute(aLong);
                            }

                        }
                    }.execute(vimeoDownloadFileSubData.getUrl());

                    ((TextView) linearLayout.findViewById(R.id.tv_pixel_quality)).setText(vimeoDownloadFileSubData.getResolution());
                    ((TextView) linearLayout.findViewById(R.id.tv_video_size)).setText("fetching file size..");
                    linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Uses the title from the config as the file name for every row. Only
                            // the chosen row's URL differs.
                            enqueueDownload(vimeoDownloadFileSubData.getUrl(), fileanme);
                            dialog.dismiss();
                        }
                    });
                    ((ImageButton) linearLayout.findViewById(R.id.ib_download_video)).setClickable(false);
                    contentViewGroup.addView(linearLayout);
                }
                dialog.show();
                // The width is set after show(), once the dialog's window is shown, so it fills
                // the screen width.
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            } else {
                Toast.makeText(context, "Something went wrong please Try again.", Toast.LENGTH_SHORT).show();
            }
            // Clears the detected URL and hides the button whether or not the fetch succeeded. The
            // user must reload the page to detect the video again.
            URL_TO_DOWNLOAD = null;
            isDownloadButtonShown = false;
            downloadButtonBackground.setVisibility(View.GONE);
            super.onPostExecute(vimeoDownloadFileData);
        }
    }

    /**
     * Must run before any code that reads context or these views. onCreateView calls it right
     * after setting up the action bar.
     */
    private void bindAndInitializeData(View view) {

        context = getActivity();
        webViewContainer = (FrameLayout) view.findViewById(R.id.web_view_container);
        loadPageProgressBar = (ProgressBar) view.findViewById(R.id.pb_page_loading);
        downloadButtonBackground = (RelativeLayout) view.findViewById(R.id.download_btn);
        downloadButton = (ImageButton) view.findViewById(R.id.download_btn_arrow);
        howtouse = (LinearLayout) view.findViewById(R.id.howtouse);
        homePageLinearLayout = (RelativeLayout) view.findViewById(R.id.layout_browser_home_page);

    }


    @Override
    public void onDestroy() {
        // Clears the shared statics so a later instance starts with no current tab and no detected
        // video. The tabs stay in BR_MainActivity.webViewArrayList, which is how the next
        // onCreateView restores them.
        currentwebView = null;
        isDownloadButtonShown = false;
        downloadButtonBackground.setVisibility(View.GONE);
        URL_TO_DOWNLOAD = null;
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Matches the registration in onCreateView.
        sharedPref.unregisterOnSharedPreferenceChangeListener(this);
        super.onDestroy();
    }


    private void setActionBar() {
        // Without this, the options menu callbacks below are not called for this fragment. The
        // host activity must be an AppCompatActivity with a support action bar, or the cast or the
        // next calls fail.
        setHasOptionsMenu(true);
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        final ActionBar actionBar = activity.getSupportActionBar();
        actionBar.show();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayShowCustomEnabled(false);
        actionBar.setTitle("Video Downloader");
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.browser_options_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public void onPrepareOptionsMenu(final Menu menu) {

        // The check mark follows the current tab's user agent string, so switching tabs or
        // re-creating the menu reflects that tab's setting.
        if (currentwebView != null && DESKTOP_USER_AGENT.equals(currentwebView.getSettings().getUserAgentString())) {
            menu.findItem(R.id.nav_browser_desktop_version).setChecked(true);
        }

        if (menu != null) {

            // MenuBuilder hides icons in the overflow menu. Its non-public setOptionalIconsVisible
            // is called through reflection to show them. If that fails, only a log line is written
            // and the menu works without icons.
            if (menu.getClass().getSimpleName().equals("MenuBuilder")) {
                try {
                    Method m = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", Boolean.TYPE);
                    m.setAccessible(true);
                    m.invoke(menu, true);
                } catch (Exception e) {
                    Log.e(getClass().getSimpleName(), "onMenuOpened...unable to set icons for overflow menu", e);
                }
            }
        }

        tabsMenuItem = menu.findItem(R.id.nav_switch_tab);
        // tabsMenuItem was assigned on the line before, so the icon update below has an item to
        // change.
        setTabsChooserBackGround();
        super.onPrepareOptionsMenu(menu);
    }


    /**
     * Picks the tab-count icon: 0 tabs gives the blank icon, 1 to 9 give numbered icons, and 10 or
     * more give the "9plus" icon (for example 12 tabs). A null list leaves the icon unchanged.
     */
    private void setTabsChooserBackGround() {
        if (BR_MainActivity.webViewArrayList != null) {
            switch (BR_MainActivity.webViewArrayList.size()) {
                case 0: {
                    tabsMenuItem.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_tab_blank_black_24dp));
                    break;
                }
                case 1: {
                    tabsMenuItem.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_tab_1));
                    break;
                }
                case 2: {
                    tabsMenuItem.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_tab_2));
                    break;
                }
                case 3: {
                    tabsMenuItem.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_tab_3));
                    break;
                }
                case 4: {
                    tabsMenuItem.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_tab_4));
                    break;
                }
                case 5: {
                    tabsMenuItem.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_tab_5));
                    break;
                }
                case 6: {
                    tabsMenuItem.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_tab_6));
                    break;
                }
                case 7: {
                    tabsMenuItem.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_tab_7));
                    break;
                }
                case 8: {
                    tabsMenuItem.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_tab_8));
                    break;
                }
                case 9: {
                    tabsMenuItem.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_tab_9));
                    break;
                }
                default: {
                    tabsMenuItem.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_tab_9plus));
                }
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.nav_switch_tab:
                // Replaces this fragment with the tab list in the activity's fragment container.
                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new BR_TabFragment()).commit();
                break;
            case R.id.nav_browser_find_in_page:
                // On API 16 and above, with a tab present, this opens a search dialog and then
                // highlights matches in the current page with showFindDialog.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && currentwebView != null) {

                    final Dialog dialog = new Dialog(getActivity());
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.br_search_layout);
                    WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
                    wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;   //set the height and width before show
                    wmlp.height = WindowManager.LayoutParams.MATCH_PARENT;
                    dialog.getWindow().setAttributes(wmlp);
                    dialog.getWindow().setBackgroundDrawableResource(R.color.trans);
                    dialog.setCancelable(false);
                    dialog.show();

                    final EditText editText = dialog.findViewById(R.id.down_edit);
                    ImageView cancel = dialog.findViewById(R.id.pop_cancel);
                    RelativeLayout ok = dialog.findViewById(R.id.sreach_pop);


                    ok.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            String trimmedtext = editText.getText().toString();
                            if (trimmedtext != null) {
                                currentwebView.showFindDialog(trimmedtext, true);
                                dialog.dismiss();
                            }
                        }
                    });

                    // Cencel Click
                    cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                } else if (currentwebView != null && currentwebView.canGoForward()) {
                    currentwebView.goForward();
                } else {
                    Toast.makeText(context, "Already on last page", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.nav_browser_add_new_tab:
                // Adds a tab the same way as onCreateView, then shows the home page.
                // invalidateOptionsMenu causes onPrepareOptionsMenu to run again so the tab count
                // icon updates.
                webViewContainer.removeView(currentwebView);
                currentwebView = createNewWebView();
                BR_MainActivity.webViewArrayList.add(currentwebView);
                BR_MainActivity.ACTIVE_WEB_VIEW_NUMBER = BR_MainActivity.webViewArrayList.indexOf(currentwebView);
                webViewContainer.addView(currentwebView, 0);
                currentwebView.requestFocus();
                webViewContainer.setVisibility(View.GONE);
                homePageLinearLayout.setVisibility(View.VISIBLE);
                initHomepage();
                getActivity().invalidateOptionsMenu();
                break;
            case R.id.nav_browser_history:
                Intent intent = new Intent(context, BR_HistoryActiivity.class);
                startActivity(intent);
                // Opens history and finishes the host activity, so returning from history does not
                // land on this screen.
                getActivity().finish();
                break;
            case R.id.nav_browser_desktop_version:
                // Toggles between the desktop string and a fixed mobile string. The reload
                // re-requests the page so the server sees the new user agent.
                if (!item.isChecked()) {
                    item.setChecked(true);
                    currentwebView.getSettings().setUserAgentString(DESKTOP_USER_AGENT);
                    currentwebView.reload();
                } else {
                    item.setChecked(false);
                    currentwebView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 5.0; Nexus 5 Build/LPX13D) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/38.0.2125.102 Mobile Safari/537.36");
                    currentwebView.reload();
                }
                break;

            case R.id.nav_browser_settings:
                Intent settingsIntent = new Intent(getActivity(), BR_SettingActivity.class);
                startActivity(settingsIntent);
                break;

            case R.id.share_file:
                Intent privacyPolicyIntent = new Intent(Intent.ACTION_VIEW);
                privacyPolicyIntent.setData(Uri.parse("https://policy-host.example/privacy.html"));
                startActivity(privacyPolicyIntent);
                break;

            case R.id.nav_browser_forward:
                if (currentwebView != null && currentwebView.canGoForward()) {
                    currentwebView.goForward();
                } else {
                    Toast.makeText(context, "Already on last page", Toast.LENGTH_SHORT).show();
                }
                break;
        }

        // Items not handled above are passed to the superclass.
        return super.onOptionsItemSelected(item);
    }


    /**
     * First launch: creates the single starting tab at index 0 and shows the home page over it.
     */
    private void initialize() {
        BR_MainActivity.webViewArrayList.add(createNewWebView());
        currentwebView = BR_MainActivity.webViewArrayList.get(0);
        webViewContainer.addView(currentwebView, 0);
        webViewContainer.setVisibility(View.GONE);
        homePageLinearLayout.setVisibility(View.VISIBLE);
        initHomepage();

    }


    /**
     * An empty tab is marked by the page "about:blank". onCreateView and updateUi use that marker
     * to decide between showing the page and the home screen. Listeners are set again on every
     * call, and each set replaces the previous one, so repeated calls do not stack handlers.
     */
    public void initHomepage() {
        // Skips the load when the tab is already blank, which avoids adding another "about:blank"
        // entry to its history.
        if (currentwebView.getOriginalUrl() == null || !currentwebView.getOriginalUrl().equals("about:blank")) {
            currentwebView.loadUrl("about:blank");
        }
        loadPageProgressBar.setVisibility(View.GONE);
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();

        ImageView imageView_settings = (ImageView) homePageLinearLayout.findViewById(R.id.ib_home_page_settings);
        imageView_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), BR_SettingActivity.class));
            }
        });

        ImageView imageView_menu = (ImageView) homePageLinearLayout.findViewById(R.id.ib_home_page_menu);
        imageView_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopup(v);
            }
        });

        final EditText editTextsearch = (EditText) homePageLinearLayout.findViewById(R.id.et_home_page_seach);
        // Clears the search box each time the home page is shown.
        editTextsearch.setText("");
        editTextsearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Go key is handled. It returns true so the keyboard action is consumed,
                // and other actions return false for default handling.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_GO:

                        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
                        boolean isConnected = activeNetwork != null && activeNetwork.isConnected();
                        if (isConnected) {
                            if (TextUtils.isEmpty(editTextsearch.getText().toString().trim())) {
                                Toast.makeText(context, "please put the  URL first", Toast.LENGTH_SHORT).show();
                            } else {
                                String url = editTextsearch.getText().toString().trim();
                                // buildUrl decides between a direct address and a search for the
                                // typed text.
                                hideHomePageAndloadUrl(buildUrl(url));
                                if (!webViewContainer.isShown()) {
                                    webViewContainer.setVisibility(View.VISIBLE);
                                }
                                if (homePageLinearLayout.isShown()) {
                                    homePageLinearLayout.setVisibility(View.GONE);
                                    ((AppCompatActivity) getActivity()).getSupportActionBar().show();
                                    currentwebView.requestFocus();
                                }
                            }
                        } else {
                            Snackbar.make(v, "No Internet Connection", Snackbar.LENGTH_SHORT).show();
                        }
                        // The keyboard is hidden whether or not the load went ahead.
                        hideKeyBoardEdt(editTextsearch);
                        editTextsearch.clearFocus();
                        return true;
                    default:
                        break;
                }
                return false;
            }
        });


        // Each tile sets admob first so that any ad close handler later opens the same
        // destination. The ad dispatch then matches the how-to-use handler: load on demand, show
        // the preloaded ad, image interstitial, or direct open.
        homePageLinearLayout.findViewById(R.id.ll_home_page_fb).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                admob=1;
                if (isConnected()) {
                    if (videodwnld_data.get(0).sevenbtnclickmode.equals("oldadmob")) {
                        adprogress.show();
                        admob_inter_old();
                    } else if (videodwnld_data.get(0).sevenbtnclickmode.equals("newadmob")) {
                        if (ADMOB_FETCH_IDS) {
                            if (ad_InterstitialAd_new != null && ad_InterstitialAd_new.isLoaded()) {
                                ad_InterstitialAd_new.show();
                            } else {
                                hideHomePageAndloadUrl("https://www.facebook.com/");
                            }
                        } else {
                            hideHomePageAndloadUrl("https://www.facebook.com/");
                        }
                    } else if (videodwnld_data.get(0).sevenbtnclickmode.equals("qureka")) {
                        gameInter();
                    } else if (videodwnld_data.get(0).sevenbtnclickmode.equals("off")) {
                        hideHomePageAndloadUrl("https://www.facebook.com/");
                    }
                } else {
                    hideHomePageAndloadUrl("https://www.facebook.com/");
                }
            }
        });


        // Tile 2. The flow is the same as tile 1, with its own fixed URL.
        homePageLinearLayout.findViewById(R.id.ll_home_page_insta).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                admob=2;
                if (isConnected()) {
                    if (videodwnld_data.get(0).sevenbtnclickmode.equals("oldadmob")) {
                        adprogress.show();
                        admob_inter_old();
                    } else if (videodwnld_data.get(0).sevenbtnclickmode.equals("newadmob")) {
                        if (ADMOB_FETCH_IDS) {
                            if (ad_InterstitialAd_new != null && ad_InterstitialAd_new.isLoaded()) {
                                ad_InterstitialAd_new.show();
                            } else {
                                hideHomePageAndloadUrl("https://www.instagram.com/");
                            }
                        } else {
                            hideHomePageAndloadUrl("https://www.instagram.com/");
                        }
                    } else if (videodwnld_data.get(0).sevenbtnclickmode.equals("qureka")) {
                        gameInter();
                    } else if (videodwnld_data.get(0).sevenbtnclickmode.equals("off")) {
                        hideHomePageAndloadUrl("https://www.instagram.com/");
                    }
                } else {
                    hideHomePageAndloadUrl("https://www.instagram.com/");
                }
            }


        });

        // Tile 3. Its URL's host contains "vimeo.com", but only a numeric video page enables the
        // download button through pageLoadingFinished.
        homePageLinearLayout.findViewById(R.id.ll_home_page_vimeo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                admob=3;
                if (isConnected()) {
                    if (videodwnld_data.get(0).sevenbtnclickmode.equals("oldadmob")) {
                        adprogress.show();
                        admob_inter_old();
                    } else if (videodwnld_data.get(0).sevenbtnclickmode.equals("newadmob")) {
                        if (ADMOB_FETCH_IDS) {
                            if (ad_InterstitialAd_new != null && ad_InterstitialAd_new.isLoaded()) {
                                ad_InterstitialAd_new.show();
                            } else {
                                hideHomePageAndloadUrl("https://www.vimeo.com/");
                            }
                        } else {
                            hideHomePageAndloadUrl("https://www.vimeo.com/");
                        }
                    } else if (videodwnld_data.get(0).sevenbtnclickmode.equals("qureka")) {
                        gameInter();
                    } else if (videodwnld_data.get(0).sevenbtnclickmode.equals("off")) {
                        hideHomePageAndloadUrl("https://www.vimeo.com/");
                    }
                } else {
                    hideHomePageAndloadUrl("https://www.vimeo.com/");
                }
            }


        });

        // Tile 4. The flow is the same as tile 1, with its own fixed URL.
        homePageLinearLayout.findViewById(R.id.ll_home_page_twitter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                admob=4;
                if (isConnected()) {
                    if (videodwnld_data.get(0).sevenbtnclickmode.equals("oldadmob")) {
                        adprogress.show();
                        admob_inter_old();
                    } else if (videodwnld_data.get(0).sevenbtnclickmode.equals("newadmob")) {
                        if (ADMOB_FETCH_IDS) {
                            if (ad_InterstitialAd_new != null && ad_InterstitialAd_new.isLoaded()) {
                                ad_InterstitialAd_new.show();
                            } else {
                                hideHomePageAndloadUrl("https://www.twitter.com/");
                            }
                        } else {
                            hideHomePageAndloadUrl("https://www.twitter.com/");
                        }
                    } else if (videodwnld_data.get(0).sevenbtnclickmode.equals("qureka")) {
                        gameInter();
                    } else if (videodwnld_data.get(0).sevenbtnclickmode.equals("off")) {
                        hideHomePageAndloadUrl("https://www.twitter.com/");
                    }
                } else {
                    hideHomePageAndloadUrl("https://www.twitter.com/");
                }
            }


        });


        // Tile 5. The flow is the same as tile 1, with its own fixed URL.
        homePageLinearLayout.findViewById(R.id.ll_home_page_dailymotion).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                admob=5;
                if (isConnected()) {
                    if (videodwnld_data.get(0).sevenbtnclickmode.equals("oldadmob")) {
                        adprogress.show();
                        admob_inter_old();
                    } else if (videodwnld_data.get(0).sevenbtnclickmode.equals("newadmob")) {
                        if (ADMOB_FETCH_IDS) {
                            if (ad_InterstitialAd_new != null && ad_InterstitialAd_new.isLoaded()) {
                                ad_InterstitialAd_new.show();
                            } else {
                                hideHomePageAndloadUrl("https://www.dailymotion.com/");
                            }
                        } else {
                            hideHomePageAndloadUrl("https://www.dailymotion.com/");
                        }
                    } else if (videodwnld_data.get(0).sevenbtnclickmode.equals("qureka")) {
                        gameInter();
                    } else if (videodwnld_data.get(0).sevenbtnclickmode.equals("off")) {
                        hideHomePageAndloadUrl("https://www.dailymotion.com/");
                    }
                } else {
                    hideHomePageAndloadUrl("https://www.dailymotion.com/");
                }
            }


        });


        // Tile 6 opens WpMainActivity instead of loading a page, both directly and after an ad.
        homePageLinearLayout.findViewById(R.id.whaststory).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                admob=6;
                if (isConnected()) {
                    if (videodwnld_data.get(0).sevenbtnclickmode.equals("oldadmob")) {
                        adprogress.show();
                        admob_inter_old();
                    } else if (videodwnld_data.get(0).sevenbtnclickmode.equals("newadmob")) {
                        if (ADMOB_FETCH_IDS) {
                            if (ad_InterstitialAd_new != null && ad_InterstitialAd_new.isLoaded()) {
                                ad_InterstitialAd_new.show();
                            } else {
                                startActivity(new Intent(getActivity(), WpMainActivity.class));
                            }
                        } else {
                            startActivity(new Intent(getActivity(), WpMainActivity.class));
                        }
                    } else if (videodwnld_data.get(0).sevenbtnclickmode.equals("qureka")) {
                        gameInter();
                    } else if (videodwnld_data.get(0).sevenbtnclickmode.equals("off")) {
                        startActivity(new Intent(getActivity(), WpMainActivity.class));
                    }
                } else {
                    startActivity(new Intent(getActivity(), WpMainActivity.class));
                }
            }


        });

    }

    /**
     * Same count-to-icon mapping as setTabsChooserBackGround, applied to an ImageView: 0 gives
     * blank, 1 to 9 give numbered icons, 10 or more give "9plus".
     */
    private void setHomePageTab(ImageView imageView) {
        if (BR_MainActivity.webViewArrayList != null) {
            switch (BR_MainActivity.webViewArrayList.size()) {
                case 0: {
                    imageView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_tab_blank_black_24dp));
                    break;
                }
                case 1: {
                    imageView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_tab_1));
                    break;
                }
                case 2: {
                    imageView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_tab_2));
                    break;
                }
                case 3: {
                    imageView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_tab_3));
                    break;
                }
                case 4: {
                    imageView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_tab_4));
                    break;
                }
                case 5: {
                    imageView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_tab_5));
                    break;
                }
                case 6: {
                    imageView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_tab_6));
                    break;
                }
                case 7: {
                    imageView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_tab_7));
                    break;
                }
                case 8: {
                    imageView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_tab_8));
                    break;
                }
                case 9: {
                    imageView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_tab_9));
                    break;
                }
                default: {
                    imageView.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_tab_9plus));
                }
            }
        }
    }


    /**
     * The home page's own menu. It repeats most options menu actions and adds a way back to the
     * home page. It returns true for every item, so the popup treats each tap as handled.
     */
    public void showPopup(View v) {
        PopupMenu popup = new PopupMenu(context, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.browser_options_menu2, popup.getMenu());
        popup.show();
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    case R.id.nav_browser_Home_page:
                        // After onDestroy the shared tab reference is null, so the home page
                        // cannot be shown on it.
                        if (currentwebView == null) {
                            Toast.makeText(context, "Something went Wrong Reload the page", Toast.LENGTH_SHORT).show();
                        } else {
                            webViewContainer.setVisibility(View.GONE);
                            homePageLinearLayout.setVisibility(View.VISIBLE);
                            initHomepage();
                        }
                        break;
                    case R.id.nav_browser_add_new_tab:
                        // Same tab creation as the options menu; invalidateOptionsMenu refreshes
                        // the tab count icon.
                        webViewContainer.removeView(currentwebView);
                        currentwebView = createNewWebView();
                        BR_MainActivity.webViewArrayList.add(currentwebView);
                        BR_MainActivity.ACTIVE_WEB_VIEW_NUMBER = BR_MainActivity.webViewArrayList.indexOf(currentwebView);
                        webViewContainer.addView(currentwebView, 0);
                        currentwebView.requestFocus();
                        webViewContainer.setVisibility(View.GONE);
                        homePageLinearLayout.setVisibility(View.VISIBLE);
                        initHomepage();
                        getActivity().invalidateOptionsMenu();
                        break;
                    case R.id.nav_browser_desktop_version:
                        if (!menuItem.isChecked()) {
                            menuItem.setChecked(true);
                            currentwebView.getSettings().setUserAgentString(DESKTOP_USER_AGENT);
                            currentwebView.reload();
                        } else {
                            menuItem.setChecked(false);
                            currentwebView.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 5.0; Nexus 5 Build/LPX13D) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/38.0.2125.102 Mobile Safari/537.36");
                            currentwebView.reload();
                        }
                        break;

                    case R.id.nav_switch_tab:
                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, new BR_TabFragment()).commit();
                        break;

                    case R.id.nav_browser_history:
                        Intent intent = new Intent(context, BR_HistoryActiivity.class);
                        startActivity(intent);
                        getActivity().finish();
                        break;

                    case R.id.nav_browser_settings:
                        startActivity(new Intent(getActivity(), BR_SettingActivity.class));
                        break;

                    case R.id.share_file:
                        Intent privacyPolicyIntent = new Intent(Intent.ACTION_VIEW);
                        privacyPolicyIntent.setData(Uri.parse("https://policy-host.example/privacy.html"));
                        startActivity(privacyPolicyIntent);
                        break;

                    case R.id.nav_browser_forward:
                        if (currentwebView != null && currentwebView.canGoForward()) {
                            currentwebView.goForward();
                        } else {
                            Toast.makeText(context, "Already on last page", Toast.LENGTH_SHORT).show();
                        }
                        break;

                }
                return true;

            }
        });
    }


    /**
     * Loads the URL into the current tab and switches from the home page to the tab. The progress
     * bar starts at 10 so it is visible before the first progress callback; pageLoadingStarted
     * then resets it to 0.
     */
    public void hideHomePageAndloadUrl(String url) {
        currentwebView.loadUrl(url);
        currentwebView.requestFocus();
        loadPageProgressBar.setVisibility(View.VISIBLE);
        loadPageProgressBar.setProgress(10);
        homePageLinearLayout.setVisibility(View.GONE);
        webViewContainer.setVisibility(View.VISIBLE);
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
    }

    public static String getMimeType(String url) {

        String type = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null)
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

        return type;
    }

    public String buildUrl(String url) {
        String fullUrl = url;
        if (!url.startsWith("http://") && !url.startsWith("https://"))
            fullUrl = "http://" + url;
        if (Patterns.WEB_URL.matcher(fullUrl).matches()) {
            return fullUrl;
        } else {
            return "https://www.google.com/search?q=" + url;
        }
    }

    public void hideKeyBoardEdt(EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // The token is null while the field is not attached to a window, so there is nothing to
        // hide then.
        if (editText.getWindowToken() != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(),
                    0);
        }
    }

    @Override
    public void onPause() {
            // Stops HD_gameInterAD; onResume starts it again.
            HD_gameInterAD.stop();
        super.onPause();
        if (null != currentwebView) {
            // WebView.onPause pauses the tab's page work while the fragment is not in the
            // foreground; onResume below resumes it.
            currentwebView.onPause();
        }
    }

     @Override
    public void onResume() {
            HD_gameInterAD.start(context);
        super.onResume();
        if (null != currentwebView) {
            currentwebView.onResume();
        }
    }


    /**
     * Starts the download service for the URL unless that URL is already in progress. Without the
     * storage permission, it stores the URL and asks for the permission instead. In every case it
     * then clears URL_TO_DOWNLOAD and hides the button, which is why the pending URL is kept in
     * its own field.
     */
    public void enqueueDownload(String url, String fileName) {

        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

            boolean iscurrentfile_is_not_downloading = true;
            if (Downloader_service.downloading_file_url != null) {

                // TextUtils.equals tolerates nulls. A match on any entry shows a toast and starts
                // no second download for the same URL.
                for (String downloadingUrl : Downloader_service.downloading_file_url) {
                    if (TextUtils.equals(downloadingUrl, url)) {
                        Toast.makeText(context, "this file is Already downlaoding", Toast.LENGTH_SHORT).show();
                        iscurrentfile_is_not_downloading = false;
                        break;
                    }
                }

            }

            if (iscurrentfile_is_not_downloading) {

                Intent initialiseIntent = new Intent(getActivity(), Downloader_service.class);
                // fileName must not be null. An empty name leaves out "videoName", and the service
                // receives only the URL under "key".
                if (!fileName.isEmpty()) {
                    initialiseIntent.putExtra("videoName", fileName);
                }
                initialiseIntent.putExtra("key", url);
                getActivity().startService(initialiseIntent);
                Toast.makeText(context, "Downloading...", Toast.LENGTH_SHORT).show();

            }

        } else {
            URL_FOR_PENDING_DOWNLOAD_DUE_TO_PERMITTION_REQUEST = url;
            requestStorageWritePermittion();
        }

        URL_TO_DOWNLOAD = null;
        isDownloadButtonShown = false;
        downloadButtonBackground.setVisibility(View.GONE);
    }

    private void requestStorageWritePermittion() {

        // When the platform says an explanation is due, a dialog comes first, and the request is
        // made only if the user presses ok. Cancel leaves the download pending without asking.
        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            new AlertDialog.Builder(getActivity())

                    .setTitle("Write Permittion required")
                    .setMessage("To write downlaoded Video in storage we need write permittions")
                    .setPositiveButton("ok", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Fragment.requestPermissions sends the result to this fragment's
                            // onRequestPermissionsResult with WRITE_FILE_CODE.
                            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_FILE_CODE);
                        }
                    })
                    .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).create().show();

        } else {
            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_FILE_CODE);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // grantResults follows the request order, so index 0 is READ_EXTERNAL_STORAGE. An empty
        // result, as when the request is interrupted, is ignored.
        if (requestCode == WRITE_FILE_CODE && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                if (URL_FOR_PENDING_DOWNLOAD_DUE_TO_PERMITTION_REQUEST != null) {
                    // Retries with an empty name, so the service does not receive the name typed
                    // before the permission prompt.
                    enqueueDownload(URL_FOR_PENDING_DOWNLOAD_DUE_TO_PERMITTION_REQUEST, "");
                } else {
                    Toast.makeText(context, "Permition Denied", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    public MyWebView createNewWebView() {
        // Passes this fragment as the callback target, so the tab reports its events here.
        return new MyWebView(getActivity(), this);
    }

    @Override
    public void updateProgress(int progress_value) {
        // Forwards page load progress from the tab to the bar shown during loading.
        loadPageProgressBar.setProgress(progress_value);
    }


    @Override
    public void downLoadListenerCalled(String url, String webViewMimeType, long content_lenghht) {
        String Mime_Type = getMimeType(url);
        if (Mime_Type != null) {
            if (Mime_Type.contains("video")) {
                if (URL_TO_DOWNLOAD == null || URL_TO_DOWNLOAD != null) {
                    URL_TO_DOWNLOAD = url;
                    downloadButtonBackground.setVisibility(View.VISIBLE);
                    Animation a_shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
                    downloadButtonBackground.setBackgroundResource(R.drawable.browser_download_btn_bg);
                    downloadButtonBackground.startAnimation(a_shake);
                }

            }
        }
    }


    @Override
    public void onLoadResourceCalled(WebView view, String url) {

        // Pages or resources on "vimeo.com" are skipped here. A numeric video page is detected in
        // pageLoadingFinished instead and handled by VimeoAsyncTask.
        if (view.getUrl().toString().contains("vimeo.com") || url.contains("vimeo.com")) {

        } else {
            String Mime_Type = getMimeType(url);
            System.out.println("MIME TYPe = " + Mime_Type);
            if (Mime_Type != null) {
                // For example a resource ".../stream/clip.mp4" gives "video/mp4". It becomes the
                // download target and shows the button. The last matching resource on a page wins.
                if (Mime_Type.contains("video")) {
                    if (URL_TO_DOWNLOAD == null || URL_TO_DOWNLOAD != null) {
                        URL_TO_DOWNLOAD = url;
                        downloadButtonBackground.setVisibility(View.VISIBLE);
                        Animation a_shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
                        downloadButtonBackground.setBackgroundResource(R.drawable.browser_download_btn_bg);
                        downloadButtonBackground.startAnimation(a_shake);
                    }
                }
            }
        }

    }

    @Override
    public void pageLoadingFinished(WebView webView, String url) {

        // Only the tab currently shown can set the download target. Callbacks from background tabs
        // only update the flags and the progress bar.
        if (currentwebView != null) {
            if (webView.equals(currentwebView)) {
                if ((webView.getUrl().contains("vimeo.com/"))) {
                    // For example a page ending "/123456" gives "123456". All-digit ids make the
                    // page URL the download target, which the button later sends to
                    // VimeoAsyncTask.
                    String vmid = webView.getUrl().substring(webView.getUrl().lastIndexOf("/") + 1);
                    if (vmid.matches("\\d+")) {
                        if (URL_TO_DOWNLOAD == null || URL_TO_DOWNLOAD != url) {

                            if (URL_TO_DOWNLOAD != null && URL_TO_DOWNLOAD != url) {
                                URL_TO_DOWNLOAD = url;
                                downloadButtonBackground.setVisibility(View.VISIBLE);
                                Animation a_shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
                                downloadButtonBackground.setBackgroundResource(R.drawable.browser_download_btn_bg);
                                downloadButtonBackground.startAnimation(a_shake);
                            } else {
                                URL_TO_DOWNLOAD = url;
                                downloadButtonBackground.setVisibility(View.VISIBLE);
                                Animation a_shake = AnimationUtils.loadAnimation(getActivity(), R.anim.shake);
                                downloadButtonBackground.setBackgroundResource(R.drawable.browser_download_btn_bg);
                                downloadButtonBackground.startAnimation(a_shake);
                            }

                        }
                    }
                }
            }

        }
        // These lines run for every finished page, including pages in background tabs.
        pageIsLoading = false;
        pageIsLoaded = true;
        if (loadPageProgressBar.isShown()) {
            loadPageProgressBar.setVisibility(View.GONE);
        }

    }


    @Override
    public void pageLoadingStarted(String currentUrlInfo, Bitmap favicon) {
        // Each new page load clears any detected video from the previous page, so the button never
        // offers a URL found on an earlier page.
        pageIsLoading = true;
        pageIsLoaded = false;
        loadPageProgressBar.setVisibility(View.VISIBLE);
        loadPageProgressBar.setProgress(0);
        if (downloadButtonBackground.isShown()) {
            isDownloadButtonShown = false;
            downloadButtonBackground.setVisibility(View.GONE);
            URL_TO_DOWNLOAD = null;
        }
    }


    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the "HomePageKey" key is handled here; changes to other keys are ignored.
        if (key.equals("HomePageKey")) {
            HOME_PAGE = sharedPreferences.getString("HomePageKey", HOME_PAGE);
        }
    }


    /**
     * One step back in the current tab, with the layouts switched to match. If the tab is on the
     * home page marker, going back shows the web container. If going back reaches the marker, the
     * home page is shown instead.
     */
    public void updateUi() {

        if (currentwebView.getOriginalUrl().equals("about:blank")) {
            currentwebView.goBack();
            homePageLinearLayout.setVisibility(View.GONE);
            webViewContainer.setVisibility(View.VISIBLE);
            ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        } else {

            currentwebView.goBack();

            if (currentwebView.getOriginalUrl().equals("about:blank")) {
                homePageLinearLayout.setVisibility(View.VISIBLE);
                webViewContainer.setVisibility(View.GONE);
                initHomepage();
            }
        }

    }


    @Override
    public void onStart() {
        // The tip dialog appears on every start until the tips key exists in these private
        // preferences. Only the key's presence is checked, not its value.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences(getResources().getString(R.string.down_pref), Context.MODE_PRIVATE);
        if (!sharedPreferences.contains(getString(R.string.tips_seen_key))) {
            showYoutubeAlert();
        }
        super.onStart();
    }

    /**
     * Full-screen, non-cancelable tip dialog. Only its "got it" view closes it, and that also
     * stores the key so onStart stops showing it.
     */
    private void showYoutubeAlert() {

        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.br_no_youtub);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(wmlp);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();

        final TextView view = dialog.findViewById(R.id.gotit);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Stores true under the tips key; from then on contains() returns true and the
                // dialog is skipped.
                getActivity().getSharedPreferences(getResources().getString(R.string.down_pref), Context.MODE_PRIVATE).edit().putBoolean(getResources().getString(R.string.tips_seen_key), true).apply();
            }
        });

    }


}
