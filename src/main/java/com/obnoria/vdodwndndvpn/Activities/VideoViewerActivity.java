/*
 * Plays one video full screen and offers save, delete, WhatsApp and share actions on its file.
 * onCreate takes the path and name from intent extras when FROM_ALL_STATUS is set, or otherwise
 * from Constants.mRecentVideoList at the passed position. It then starts playback and picks one of
 * three button rows from that flag and a DBHelper lookup. Leaving by back depends on
 * wpunderallbackmode in HD_SplashScreen.videodwnld_data[0]: "oldadmob" loads an interstitial on
 * demand behind a progress dialog, and "newadmob" shows the one preloaded in onCreate. Every click
 * goes through onClick, which records the view id for onButtonClicked.
 */
package com.obnoria.vdodwndndvpn.Activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.obnoria.vdodwndndvpn.HD_ConstActivity;
import com.obnoria.vdodwndndvpn.HD_MyApplication;
import com.obnoria.vdodwndndvpn.HD_SplashScreen;
import com.obnoria.vdodwndndvpn.HD_gameInterAD;
import com.obnoria.vdodwndndvpn.R;
import com.obnoria.vdodwndndvpn.Utils.AppUtils;
import com.obnoria.vdodwndndvpn.Utils.Constants;
import com.obnoria.vdodwndndvpn.Utils.DBHelper;
import com.obnoria.vdodwndndvpn.Utils.FileOperation;

import java.io.File;
import java.io.IOException;

public class VideoViewerActivity extends AppCompatActivity implements View.OnClickListener {
    Activity activity = this;

    /**
     * Written by onClick just before onButtonClicked reads it, so each click handler sees the id
     * of the view that was tapped.
     */
    int mClickedViewId = 0;
    MediaController mediaController;
    /**
     * Index into mRecentVideoList, or into mRecentStatus when FROM_ALL_STATUS is set, taken from
     * the VIDEo_POS extra with 0 as the default.
     */
    int selectedPose = 0;
    Button btnWhatsApp, btnShare, btnDownload, btndelete, btndownload1;
    LinearLayout llDownload, lldelete, lldownload1;

    /**
     * Source file for playback and for every button action. It stays null if the matching extra is
     * missing or the list lookup throws.
     */
    String mVideoPath;
    String mvideoname;
    VideoView playVideoView;
    Toolbar toolbar;
    DBHelper dbhelper;
    SharedPreferences.Editor editor;
    SharedPreferences preferences;
    /**
     * Non-cancelable loading dialog shown only while the "oldadmob" back ad is loading.
     */
    private Dialog adprogress;
    /**
     * The first ad is created anew on each "oldadmob" back press. The second is created at most
     * once, in onCreate, for "newadmob".
     */
    private InterstitialAd ad_backInterstitialAd, ad_backInterstitialAd_new;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (HD_MyApplication.getInstance().isNightModeEnabled()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        // The dialog is built before the content view. It has no title, a transparent window
        // background and cannot be cancelled, so the user cannot dismiss it while the ad loads.
        adprogress = new Dialog(this, R.style.Custom);
        adprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adprogress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        adprogress.setCancelable(false);
        adprogress.setContentView(R.layout.ads_loadingdialog);
        setContentView(R.layout.hd_activity_view_status1);
        HD_gameInterAD.canShow = true;
        dbhelper = new DBHelper(getApplicationContext());
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        llDownload = (LinearLayout) findViewById(R.id.llDownload);
        lldelete = (LinearLayout) findViewById(R.id.lldelete);
        lldownload1 = (LinearLayout) findViewById(R.id.llDownload1);

        btnDownload = findViewById(R.id.btnDownload);
        btndelete = findViewById(R.id.btndelete);
        btnWhatsApp = findViewById(R.id.btnWhatsApp);
        btnWhatsApp.setOnClickListener(this);
        btnShare = findViewById(R.id.btnShare);
        btnShare.setOnClickListener(this);
        btndownload1 = findViewById(R.id.btnDownload1);
        btndownload1.setOnClickListener(this);
        activity = this;
        // When VIDEo_POS is absent, position 0 is used.
        selectedPose = getIntent().getExtras().getInt(Constants.VIDEo_POS, 0);
        playVideoView = findViewById(R.id.playVidioView);
        mediaController = new MediaController(this);
        mediaController.setPadding(0, 0, 0, 120);
        if (getIntent().getBooleanExtra(Constants.FROM_ALL_STATUS, false)) {
            if (getIntent().getStringExtra(Constants.VIDEOPATH) != null) {
                mVideoPath = getIntent().getStringExtra(Constants.VIDEOPATH);
            }
            if (getIntent().getStringExtra(Constants.VIDEONAME) != null) {
                mvideoname = getIntent().getStringExtra(Constants.VIDEONAME);
            }
        } else {
            // An exception from the list lookup, such as an index out of range, is only printed,
            // and the path and name stay unset.
            try {
                if (Constants.mRecentVideoList != null) {
                    mVideoPath = Constants.mRecentVideoList.get(selectedPose).getPath();
                    mvideoname = Constants.mRecentVideoList.get(selectedPose).getName();
                } else {
                    Toast.makeText(getApplicationContext(), "Video Not Available", Toast.LENGTH_LONG).show();
                    finish();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The "newadmob" ad is preloaded only if the device is online when the screen opens.
        // Otherwise ad_backInterstitialAd_new stays null, and onBackPressed checks for that.
        if (isConnected() && HD_SplashScreen.videodwnld_data.get(0).wpunderallbackmode.equals("newadmob")) {
            admob_inter_back_new();
        }
        btnDownload.setOnClickListener(this);
        btndelete.setOnClickListener(this);
        // This local controller, anchored to the video view, is the one attached for playback
        // controls.
        final VideoView videoView = (VideoView) findViewById(R.id.playVidioView);
        MediaController mediaController = new MediaController(activity);
        mediaController.setAnchorView(videoView);
        mediaController.setMediaPlayer(videoView);
        videoView.setMediaController(mediaController);
        videoView.setKeepScreenOn(true);
        // Playback begins as soon as the path is set, without waiting for a prepared callback.
        videoView.setVideoPath(mVideoPath);
        videoView.start();
        videoView.canPause();
        videoView.isPlaying();
        videoView.requestFocus();
        // The saved flag matters only outside the status-list case, because the first branch below
        // wins whenever FROM_ALL_STATUS is true.
        boolean isSaved = false;
        if (getIntent().getBooleanExtra(Constants.FROM_ALL_STATUS, false)) {
            isSaved = dbhelper.getsavesData(Constants.mRecentStatus.get(selectedPose).getName());
        } else {
            isSaved = dbhelper.getsavesData(Constants.mRecentVideoList.get(selectedPose).getName());
        }

        // There are three states. Opened from the status list shows only delete. An already saved
        // video shows the llDownload1 row. Anything else shows the download row. For example, an
        // unsaved recent video gives FROM_ALL_STATUS false and isSaved false, so only llDownload
        // is visible.
        if (getIntent().getBooleanExtra(Constants.FROM_ALL_STATUS, false)) {
            llDownload.setVisibility(View.GONE);
            lldownload1.setVisibility(View.GONE);
            lldelete.setVisibility(View.VISIBLE);
        } else if (isSaved) {
            llDownload.setVisibility(View.GONE);
            lldelete.setVisibility(View.GONE);
            lldownload1.setVisibility(View.VISIBLE);
        } else {
            lldelete.setVisibility(View.GONE);
            lldownload1.setVisibility(View.GONE);
            llDownload.setVisibility(View.VISIBLE);

        }
        preferences = getSharedPreferences("myPref", MODE_PRIVATE);
        editor = preferences.edit();
    }

    @Override
    protected void onPause() {
        // Stopped on pause and restarted with this activity on resume, so it runs only while the
        // screen is in the foreground.
        HD_gameInterAD.stop();
        super.onPause();
    }

    @Override
    protected void onResume() {
        HD_gameInterAD.start(this);
        super.onResume();
    }

    /**
     * Returns true only when an active network exists and is both available and connected. Any
     * exception, such as a missing connectivity service, is logged and gives false.
     */
    public boolean isConnected() {
        boolean connected = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo ni = cm.getActiveNetworkInfo();
            if (ni != null && ni.isAvailable() && ni.isConnected()) {
                connected = true;
            } else {
                connected = false;
            }
            return connected;
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
            return connected;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow finishes directly and skips the back-ad path in
            // onBackPressed.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // Offline always finishes. Online, a mode string other than "oldadmob", "newadmob" or
        // "off" leaves the screen open.
        if (isConnected()) {
            if (HD_SplashScreen.videodwnld_data.get(0).wpunderallbackmode.equals("oldadmob")) {
                // The progress dialog stays up while the ad loads. It is dismissed in onAdLoaded or
                // onAdClosed, and the screen finishes after the ad is closed or fails to load.
                adprogress.show();
                admob_inter_back_old();
            } else {
                if (HD_SplashScreen.videodwnld_data.get(0).wpunderallbackmode.equals("newadmob")) {
                    // When ad ids are not fetched, no ad is loaded, so the screen finishes at
                    // once.
                    if (HD_ConstActivity.ADMOB_FETCH_IDS) {
                        // The ad is only created when the screen opened while online
                        if (ad_backInterstitialAd_new != null && ad_backInterstitialAd_new.isLoaded()) {
                            ad_backInterstitialAd_new.show();
                        } else {
                            finish();
                        }
                    } else {
                        finish();
                    }
                } else {
                    if (HD_SplashScreen.videodwnld_data.get(0).wpunderallbackmode.equals("off")) {
                        finish();
                    }
                }
            }
        } else {
            finish();
        }
    }

    /**
     * Each call builds a new interstitial, requests it and shows it from onAdLoaded. Both the
     * close and the failure callbacks end in dismissing the dialog and finishing.
     */
    public void admob_inter_back_old() {
        ad_backInterstitialAd = new InterstitialAd(this);
        ad_backInterstitialAd.setAdUnitId(HD_ConstActivity.ADMOB_INTER_AD);
        AdRequest adRequest = new AdRequest.Builder().build();
        ad_backInterstitialAd.loadAd(adRequest);
        ad_backInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adprogress.dismiss();
                // Guards show() in case the ad reports loaded but is not ready.
                if (ad_backInterstitialAd.isLoaded()) {
                    ad_backInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // A failed load finishes as closing the ad does.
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

                // Dismissing before finish keeps the dialog from outliving its activity window.
                adprogress.dismiss();
                finish();
            }

            @Override
            public void onAdClicked() {
            }
        });
    }

    /**
     * The ad object is always created, but it gets a unit id, a listener and a load request only
     * when isActive_adMob and ADMOB_FETCH_IDS are both true. Without them it is never loaded, so
     * the back press finishes instead of showing it. Any exception during setup is ignored.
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
                            // Closing the ad finishes the screen whatever check_localad holds.
                            if (HD_SplashScreen.videodwnld_data.get(0).check_localad) {
                                finish();
                            } else {
                                finish();
                            }
                        }
                    });
                    requestNewInterstitial_back_new();
                }
            } catch (Exception e) {
            }
        }
    }

    private void requestNewInterstitial_back_new() {
        // The load result arrives asynchronously; isLoaded in onBackPressed decides whether it is
        // shown.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        ad_backInterstitialAd_new.loadAd(adRequest);
    }

    @Override
    public void onClick(View view) {

        mClickedViewId = view.getId();
        onButtonClicked();
    }


    private void onButtonClicked() {
        // Built on every click but used only by the WhatsApp and share actions.
        Parcelable uri = AppUtils.getFileUri(this, new File(mVideoPath));
        if (mClickedViewId == R.id.btnDownload) {
            try {
                File sourceFile = new File(mVideoPath);
                File destFile;
                if (getIntent().getBooleanExtra(Constants.FROM_ALL_STATUS, false)) {
                    // The copy's name comes from VDI_PREFIX plus the extension of the listed
                    // entry's file name. For example, an entry ending in abc.mp4 passes "abc.mp4"
                    // to getExtension.
                    destFile = FileOperation.getDestinationVideoPath(VideoViewerActivity.this, Constants.VDI_PREFIX, FileOperation.getExtension(new File(Constants.mRecentStatus.get(selectedPose).getPath()).getName()));
                } else {
                    destFile = FileOperation.getDestinationVideoPath(VideoViewerActivity.this, Constants.VDI_PREFIX, FileOperation.getExtension(new File(Constants.mRecentVideoList.get(selectedPose).getPath()).getName()));
                }
                FileOperation.Videocopy(sourceFile, destFile);
                // Records the source name against the copied name. On a failed copy, the catch
                // returns before this row, the toast and the button change.
                dbhelper.insertdata(sourceFile.getName(), destFile.getName());
                Toast.makeText(getApplicationContext(), Constants.VIDEO_DOWNLOAD, Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            // The buttons switch to the saved state only after the copy succeeded.
            findViewById(R.id.llDownload).setVisibility(View.GONE);
            lldelete.setVisibility(View.GONE);
            findViewById(R.id.llDownload1).setVisibility(View.VISIBLE);
        }
        if (mClickedViewId == R.id.btnWhatsApp) {
            // The chooser is bypassed by setting the package, and the read grant lets WhatsApp
            // open the content uri. If WhatsApp is missing, only a toast is shown.
            if (AppUtils.isPackageInstalled(this, Constants.WHATSAPP_PKG)) {
                Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                whatsappIntent.setType("*/*");
                whatsappIntent.setPackage(Constants.WHATSAPP_PKG);
                whatsappIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                whatsappIntent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(whatsappIntent);
            } else {
                Toast.makeText(this, Constants.WHTSAP_INSTAL, Toast.LENGTH_SHORT).show();

            }
        }

        // The file is deleted first. The saved-list row is removed only if mvideoname is found
        // there, and the removal is keyed by the deleted file's name rather than by mvideoname.
        // Going through onBackPressed lets the same back-ad path run before the screen closes.
        if (mClickedViewId == R.id.btndelete) {
            File deletefile = new File(mVideoPath);
            FileOperation.deleteFile(new File(mVideoPath));
            boolean issaved = dbhelper.getsavesDatabysavedlist(mvideoname);
            if(issaved){
                dbhelper.removeSinglesavedContact(deletefile.getName());
            }
            onBackPressed();
        }
        // Unlike the WhatsApp action, this lets the user pick the target app and adds no read
        // grant flag.
        if (mClickedViewId == R.id.btnShare) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType(Constants.EXT_VIDEO);
            share.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(share, Constants.SHARE_ON));
        }
    }
}
