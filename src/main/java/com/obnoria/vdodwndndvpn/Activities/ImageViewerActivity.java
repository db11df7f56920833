/*
 * Shows the images in Constants.mRecentImageList in a swipeable pager, starting at the index
 * passed as Constants.IMG_POS, and lets the user save, share, send or set the visible image. All
 * the buttons go to the one onClick, which stores the view id and calls onButtonClicked; that
 * method reads pager.getCurrentItem() each time, so every action targets the page on screen.
 * DBHelper records saved images by name, and that saved state decides which of the two download
 * rows is visible. Leaving the screen runs an ad path chosen by the first config record's
 * wpunderallbackmode. onPause and onResume stop and restart the shared HD_gameInterAD timer.
 */
package com.obnoria.vdodwndndvpn.Activities;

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
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;
import com.obnoria.vdodwndndvpn.Adapters.ImagevViewAdapter;
import com.obnoria.vdodwndndvpn.CustomTabsIntentHolder;
import androidx.core.content.ContextCompat;
import com.obnoria.vdodwndndvpn.HD_ConstActivity;
import com.obnoria.vdodwndndvpn.HD_MyApplication;
import com.obnoria.vdodwndndvpn.HD_SplashScreen;
import com.obnoria.vdodwndndvpn.HD_gameInterAD;
import com.obnoria.vdodwndndvpn.Models.ImageModel;
import com.obnoria.vdodwndndvpn.R;
import com.obnoria.vdodwndndvpn.Utils.AppUtils;
import com.obnoria.vdodwndndvpn.Utils.Constants;
import com.obnoria.vdodwndndvpn.Utils.DBHelper;
import com.obnoria.vdodwndndvpn.Utils.FileOperation;
import com.obnoria.vdodwndndvpn.Utils.HackyViewPager;
import com.obnoria.vdodwndndvpn.Utils.ReaderViewPagerTransformer;

import java.io.File;
import java.io.IOException;
import java.util.Random;

public class ImageViewerActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Created fresh on every "oldadmob" back press in admob_inter_back_old; its listener finishes
     * the activity when the ad closes or fails.
     */
    private InterstitialAd ad_backInterstitialAd;
    HackyViewPager pager;
    ImagevViewAdapter imagevViewAdapter;
    /**
     * Id of the last clicked view; onClick sets it just before onButtonClicked reads it, and it is
     * 0 until the first click.
     */
    int mClickedViewId = 0;
    /**
     * Starts from the intent extra and is updated in onPageSelected.
     */
    int selectedPos = 0;
    DBHelper dbhelper;
    /**
     * Replaced on each gameInter_back call.
     */
    Random ran;
    Button btnDownload;
    Button btnWhatsApp;
    Button btnDelete;
    Button btnProfile;
    Button btnShare, btnDownload1;
    private InterstitialAd ad_backInterstitialAd_new;

    @Override
    protected void onPause() {
        // Cancels the pending automatic game launch so it cannot fire while this screen is paused.
        HD_gameInterAD.stop();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // start builds a new handler and task each time and makes this activity the shared
        // appContext, so every resume restarts the full delay from zero.
        HD_gameInterAD.start(ImageViewerActivity.this);
        super.onResume();
    }

    /**
     * Non-cancelable loading dialog, built once in onCreate and reused by the back paths.
     */
    private Dialog adprogress;

    /**
     * Three image URLs from the first config record; gameInter_back picks one at random for its
     * dialog.
     */
    String[] img;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Sets the app-wide default night mode from the stored preference before the layout is
        // inflated, so this screen uses the matching theme.
        if (HD_MyApplication.getInstance().isNightModeEnabled()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);

        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        }

        // Transparent window background so only the ads_loadingdialog layout shows.
        adprogress = new Dialog(ImageViewerActivity.this, R.style.Custom);
        adprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adprogress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        adprogress.setCancelable(false);
        adprogress.setContentView(R.layout.ads_loadingdialog);

        setContentView(R.layout.hd_activity_view_image);
        // Re-arms the one-shot automatic game launch for this screen.
        HD_gameInterAD.canShow = true;

        // Requires HD_SplashScreen.videodwnld_data to hold at least one record; get(0) throws on
        // an empty list.
        img = new String[]{HD_SplashScreen.videodwnld_data.get(0).image1, HD_SplashScreen.videodwnld_data.get(0).image2,HD_SplashScreen.videodwnld_data.get(0).image3};
        // ad_backInterstitialAd_new is assigned only when online at creation; the "newadmob" back
        // path reads it.
        if(isConnected()) {

            // A switch on a String needs a non-null mode. Only "newadmob" preloads here;
            // "oldadmob" loads on back press, and other modes load nothing.
            switch (HD_SplashScreen.videodwnld_data.get(0).wpunderallbackmode) {
                case "newadmob":
                    admob_inter_back_new();
                    break;
            }
        }

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Non-null because the toolbar was set as the support action bar on the line above.
        getSupportActionBar().setHomeButtonEnabled(true);
        this.getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        ImageViewerActivity.this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dbhelper = new DBHelper(getApplicationContext());
        btnDownload = (Button) findViewById(R.id.btnDownload);
        btnDownload1 = (Button) findViewById(R.id.btnDownload1);
        btnDownload1.setOnClickListener(this);

        llDownload = (LinearLayout) findViewById(R.id.llDownload);
        lldownload1 = (LinearLayout) findViewById(R.id.llDownload1);



        btnDelete = (Button) findViewById(R.id.btnDelete);
        btnDelete.setOnClickListener(this);
        btnProfile = (Button) findViewById(R.id.btnprofile);
        btnProfile.setOnClickListener(this);
        btnWhatsApp = (Button) findViewById(R.id.btnWhatsApp);
        btnWhatsApp.setOnClickListener(this);
        btnShare = (Button) findViewById(R.id.btnShare);
        btnShare.setOnClickListener(this);
        // Falls back to the first image when the extra is absent.
        selectedPos = getIntent().getIntExtra(Constants.IMG_POS, 0);
        pager = (HackyViewPager) findViewById(R.id.pager);
        // The adapter and every page lookup here share the static list, so pager indexes point
        // straight into it; the list must not shrink while this screen is open.
        imagevViewAdapter = new ImagevViewAdapter(ImageViewerActivity.this, Constants.mRecentImageList);
        pager.setAdapter(imagevViewAdapter);
        imagevViewAdapter.notifyDataSetChanged();
        // ViewPager clamps an out-of-range index. For example, IMG_POS 7 with 5 images shows page
        // 4, while selectedPos keeps 7 until a page is selected.
        pager.setCurrentItem(selectedPos);

        pager.setPageTransformer(true, new ReaderViewPagerTransformer(ReaderViewPagerTransformer.TransformType.DEPTH));
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Runs on every scroll frame, so the DB lookup repeats during a drag. The rows
                // follow getCurrentItem(), which switches once the drag passes the halfway point.
                if (dbhelper.getsavesData(Constants.mRecentImageList.get(pager.getCurrentItem()).getName())) {
                    llDownload.setVisibility(View.GONE);
                    lldownload1.setVisibility(View.VISIBLE);
                } else {
                    lldownload1.setVisibility(View.GONE);
                    llDownload.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onPageSelected(int i) {
                // onButtonClicked reloads selectedImageFile anyway, so this value only matters
                // between a page change and the next click.
                selectedPos = i;
                selectedImageFile = Constants.mRecentImageList.get(pager.getCurrentItem());
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Sets the rows for the first page shown, because onPageScrolled may not run until the
        // user swipes.
        if (dbhelper.getsavesData(Constants.mRecentImageList.get(pager.getCurrentItem()).getName())) {
            llDownload.setVisibility(View.GONE);
            lldownload1.setVisibility(View.VISIBLE);
        } else {
            lldownload1.setVisibility(View.GONE);
            llDownload.setVisibility(View.VISIBLE);
        }
        btnDownload.setOnClickListener(this);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Routes the toolbar up arrow through onBackPressed, so it gets the same ad flow as the
        // back key.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        // Offline always finishes at once. Online, a mode other than the four checked below leaves
        // the screen open.
        if (isConnected()) {
            if (HD_SplashScreen.videodwnld_data.get(0).wpunderallbackmode.equals("oldadmob")) {
                // The dialog was made non-cancelable in onCreate, so it stays until onAdLoaded
                // dismisses it. onAdFailedToLoad finishes as closing the ad does.
                adprogress.show();
                admob_inter_back_old();
            } else if (HD_SplashScreen.videodwnld_data.get(0).wpunderallbackmode.equals("newadmob")) {
                // Shows the ad preloaded in onCreate if it has loaded, and its onAdClosed finishes
                // the activity. If it is null (offline at creation) or not loaded yet, the screen
                // finishes immediately.
                if (HD_ConstActivity.ADMOB_FETCH_IDS) {

                    if (ad_backInterstitialAd_new != null && ad_backInterstitialAd_new.isLoaded()) {
                        ad_backInterstitialAd_new.show();
                    } else
                        finish();


                } else {
                    finish();
                }
            } else if (HD_SplashScreen.videodwnld_data.get(0).wpunderallbackmode.equals("qureka")) {
                // "qureka" shows the full-screen image dialog below instead of a network ad.
                gameInter_back();

            } else if (HD_SplashScreen.videodwnld_data.get(0).wpunderallbackmode.equals("off")) {
                finish();

            }
        }else {
            finish();
        }

    }


    /**
     * Builds a full-screen, non-cancelable dialog holding one random config image. Tapping the
     * image opens a URL chosen by check_qurekaintermode and leaves the dialog open; only tapping
     * tvTimer closes it and finishes. With three URLs, nextInt(3) yields 0, 1 or 2.
     */
    public void gameInter_back() {
        // Dismisses the loading dialog in case an earlier path left it showing.
        adprogress.dismiss();
        final Dialog gameTDialog = new Dialog(ImageViewerActivity.this, R.style.MyTheme_dialog);
        gameTDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        gameTDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        gameTDialog.setCancelable(false);
        gameTDialog.setContentView(R.layout.ads_qureka_interstitial);

        RelativeLayout game_interad = (RelativeLayout) gameTDialog.findViewById(R.id.game_interad);
        ImageView ivFullImage = (ImageView) gameTDialog.findViewById(R.id.ivFullImage);
        ImageView tvTimer = (ImageView) gameTDialog.findViewById(R.id.tvTimer);

        ran = new Random();
        int x = ran.nextInt(img.length);
        Picasso.with(getApplicationContext()).load(img[x]).into(ivFullImage);


        game_interad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (isConnected()) {
                    // For "off" or any unlisted value, tapping the image does nothing.
                    if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("gamezop")) {
                        gamesope_imp();
                    } else if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("qureka")) {
                        qureka_imp();
                    } else if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("three")) {
                        three_imp();
                    } else if (HD_SplashScreen.videodwnld_data.get(0).check_qurekaintermode.equals("off")) {

                    }
                } else {
                    Toast.makeText(ImageViewerActivity.this, "Connect Internet", Toast.LENGTH_SHORT).show();

                }

            }
        });

        tvTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                adprogress.dismiss();
                gameTDialog.dismiss();
                finish();

            }
        });
        gameTDialog.show();
    }


    /**
     * Loads a new interstitial each call. On load it dismisses the dialog and shows the ad;
     * closing the ad or failing to load dismisses the dialog and finishes the activity.
     */
    public void admob_inter_back_old() {
        ad_backInterstitialAd = new InterstitialAd(this);
        ad_backInterstitialAd.setAdUnitId(HD_ConstActivity.ADMOB_INTER_AD);
        AdRequest adRequest = new AdRequest.Builder().build();
        ad_backInterstitialAd.loadAd(adRequest);

        ad_backInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                adprogress.dismiss();
                finish();
            }

            @Override
            public void onAdOpened() {

            }

            @Override
            public void onAdLoaded() {
                adprogress.dismiss();
                // If the ad is not ready, the dialog is already gone and only a log line follows,
                // so the screen stays open.
                if (ad_backInterstitialAd.isLoaded()) {
                    ad_backInterstitialAd.show();
                } else {

                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }

            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Reusing onAdClosed ensures a failed load never leaves the user behind the
                // non-cancelable dialog.
                onAdClosed();
            }
        });
    }


    /**
     * Builds a Custom Tabs style VIEW intent by hand and opens gamezop_url from the first config
     * record.
     */
    public void gamesope_imp() {
        Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        // The SESSION key, even with a null binder, marks the intent as a Custom Tabs request for
        // browsers that support it.
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        customTabsIntent.putExtras(extras);
        customTabsIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(this, R.color.colorPrimary));
        customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        CustomTabsIntentHolder customTabsIntentHolder = new CustomTabsIntentHolder(customTabsIntent, null);
        customTabsIntentHolder.getIntent().setData(Uri.parse(HD_SplashScreen.videodwnld_data.get(0).gamezop_url));
        ContextCompat.startActivity(this, customTabsIntentHolder.getIntent(), customTabsIntentHolder.getExtras());
    }

    /**
     * Same as gamesope_imp but opens qureka_url and pins the intent to the com.android.chrome
     * package; if that package is missing, startActivity throws ActivityNotFoundException, which
     * nothing here catches.
     */
    public void qureka_imp() {
        Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();

        extras.putBinder("android.support.customtabs.extra.SESSION", null);

        customTabsIntent.putExtras(extras);
        customTabsIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(this, R.color.colorPrimary));
        customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

        CustomTabsIntentHolder customTabsIntentHolder = new CustomTabsIntentHolder(customTabsIntent, null);

        customTabsIntentHolder.getIntent().setPackage("com.android.chrome");

        customTabsIntentHolder.getIntent().setData(Uri.parse(HD_SplashScreen.videodwnld_data.get(0).qureka_url));

        ContextCompat.startActivity(this, customTabsIntentHolder.getIntent(), customTabsIntentHolder.getExtras());
    }

    /**
     * Same as gamesope_imp with three_url and no pinned package, so any browser that handles the
     * URL may open it.
     */
    public void three_imp() {
        Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        customTabsIntent.putExtras(extras);
        customTabsIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(this, R.color.colorPrimary));
        customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        CustomTabsIntentHolder customTabsIntentHolder = new CustomTabsIntentHolder(customTabsIntent, null);
        customTabsIntentHolder.getIntent().setData(Uri.parse(HD_SplashScreen.videodwnld_data.get(0).three_url));
        ContextCompat.startActivity(this, customTabsIntentHolder.getIntent(), customTabsIntentHolder.getExtras());
    }


    /**
     * Always leaves ad_backInterstitialAd_new non-null, but sets the unit, the listener and the
     * load only when both flags are true. Otherwise the ad never loads, and onBackPressed finishes
     * directly. Exceptions are swallowed.
     */
    public void admob_inter_back_new() {


        ad_backInterstitialAd_new = new InterstitialAd(ImageViewerActivity.this);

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
                            // Both branches finish, so closing this ad always ends the screen.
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


    /**
     * Must run after setAdUnitId; it loads into the shared ad_backInterstitialAd_new.
     */
    private void requestNewInterstitial_back_new() {
        AdRequest adRequest = new AdRequest
                .Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        ad_backInterstitialAd_new.loadAd(adRequest);
    }



    /**
     * Returns true only for an active network that is both available and connected. No active
     * network, or any exception, gives false.
     */
    public boolean isConnected() {
        boolean connected = false;
        try {
            ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo nInfo = cm.getActiveNetworkInfo();
            if (nInfo != null && nInfo.isAvailable() && nInfo.isConnected()) {
                connected = true;
            }
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return connected;
    }


    /**
     * llDownload is the row for unsaved images and lldownload1 the row for saved ones; the code
     * keeps exactly one of them visible.
     */
    Toolbar toolbar;
    LinearLayout llDownload;
    LinearLayout lldownload1;

    @Override
    public void onClick(View v) {
        // Every button shares this handler, and the clicked id travels through the field rather
        // than a parameter.
        mClickedViewId = v.getId();
        onButtonClicked();

    }

    ImageModel selectedImageFile;

    private void onButtonClicked() {

        // Reloads the visible page's model so the action matches the screen even if onPageSelected
        // has not run.
        selectedImageFile = Constants.mRecentImageList.get(pager.getCurrentItem());
        // Copies the file to a new path from FileOperation, records the original name and the
        // saved file name in the DB, and marks the model as downloaded. On IOException it returns
        // before switching the rows, so the download row stays.
        if (mClickedViewId == R.id.btnDownload) {
            try {
                File sourceFile = new File(selectedImageFile.getPath());
                File destFile = FileOperation.getDestinationImagePath(this, Constants.IMG_PREFIX);
                FileOperation.copy(sourceFile, destFile);
                dbhelper.insertdata(selectedImageFile.getName(), destFile.getName());
                Constants.mRecentImageList.get(pager.getCurrentItem()).setIsdownloaded(true);
                Toast.makeText(getApplicationContext(), Constants.IMG_DOWNLOAD, Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            findViewById(R.id.llDownload).setVisibility(View.GONE);
            findViewById(R.id.llDownload1).setVisibility(View.VISIBLE);
        }
        // Sends only to the package in Constants.WHATSAPP_PKG when it is installed; otherwise it
        // shows a toast.
        if (mClickedViewId == R.id.btnWhatsApp) {
            String packageName = Constants.WHATSAPP_PKG;
            boolean isAppInstalled = AppUtils.isPackageInstalled(ImageViewerActivity.this, packageName);
            if (isAppInstalled) {
                Intent whatsappIntnet = new Intent(Intent.ACTION_SEND);
                whatsappIntnet.setType(Constants.EXT_IMAGE);
                whatsappIntnet.putExtra(Intent.EXTRA_TEXT, Constants.SHARE_APP);
                whatsappIntnet.putExtra(Intent.EXTRA_STREAM, AppUtils.getFileUri(this, new File(selectedImageFile.getPath())));
                whatsappIntnet.setPackage(packageName);
                startActivity(whatsappIntnet);
            } else {
                Toast.makeText(ImageViewerActivity.this, Constants.WHTSAP_INSTAL, Toast.LENGTH_SHORT).show();
            }
        }
        if (mClickedViewId == R.id.btnShare) {
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setType(Constants.EXT_IMAGE);
            shareIntent.putExtra(Intent.EXTRA_STREAM, AppUtils.getFileUri(this, new File(selectedImageFile.getPath())));
            shareIntent.putExtra(Intent.EXTRA_TEXT, Constants.SHARE_APP);
            startActivity(Intent.createChooser(shareIntent, Constants.SHARE_IMG));
        }
        // Offers a "Set As" chooser with a content URI from the app's FileProvider authority. The
        // read grant flag lets the chosen app open the file; request code 200 tags the result.
        if (mClickedViewId == R.id.btnprofile) {
            Intent profileimg = new Intent(Intent.ACTION_ATTACH_DATA);
            File file = new File(selectedImageFile.getPath());
            Uri contentUri = FileProvider.getUriForFile(this, "com.obnoria.vdodwndndvpn.provider", file);
            profileimg.setDataAndType(contentUri, "image/jpg");
            profileimg.putExtra("mimeType", "image/jpg");
            profileimg.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(Intent.createChooser(profileimg, "Set As"), 200);
        }
        // This button sits in the saved-image row, so it only reports that the image is already
        // saved.
        if (mClickedViewId == R.id.btnDownload1) {
            Toast.makeText(getApplicationContext(), "Already Downloaded", Toast.LENGTH_LONG).show();
        }
    }


}
