/*
 * Shows the image entries of Constants.mRecentStatus in a swipeable full-screen pager and lets the
 * user share, send, set as or delete the image on screen. onCreate copies the non-video statuses
 * into mImages, which SimplePagerAdapter renders and which the button handler reads and shrinks on
 * delete. The back-press mode, the banner images and the link addresses all come from the first
 * entry of HD_SplashScreen.videodwnld_data. That mode chooses one of four paths: an interstitial
 * loaded on each press, one preloaded in onCreate, a full-screen banner dialog, or an immediate
 * finish. The shared loading dialog adprogress is shown only on the per-press path and is
 * dismissed by that ad's callbacks or by the banner dialog.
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
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;
import com.obnoria.vdodwndndvpn.CustomTabsIntentHolder;
import androidx.core.content.ContextCompat;
import com.obnoria.vdodwndndvpn.HD_ConstActivity;
import com.obnoria.vdodwndndvpn.HD_MyApplication;
import com.obnoria.vdodwndndvpn.HD_SplashScreen;
import com.obnoria.vdodwndndvpn.HD_gameInterAD;
import com.obnoria.vdodwndndvpn.Models.ImageModel;
import com.obnoria.vdodwndndvpn.Models.StatusModel;
import com.obnoria.vdodwndndvpn.R;
import com.obnoria.vdodwndndvpn.Utils.AppUtils;
import com.obnoria.vdodwndndvpn.Utils.Constants;
import com.obnoria.vdodwndndvpn.Utils.DBHelper;
import com.obnoria.vdodwndndvpn.Utils.FileOperation;
import com.obnoria.vdodwndndvpn.Utils.HackyViewPager;
import com.obnoria.vdodwndndvpn.Utils.ReaderViewPagerTransformer;
import com.obnoria.vdodwndndvpn.github.chrisbanes.photoview.PhotoView;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

/**
 * Implements OnClickListener itself, so the four action buttons share one handler that records the
 * tapped view id for onButtonClicked.
 */
public class SaveImageViewerActivity extends AppCompatActivity implements View.OnClickListener {

    Toolbar toolbar;
    LinearLayout lldelete;
    DBHelper dbhelper;
    Button btnShare, btnWhatsApp, btndelete, btnprofile;
    /**
     * Holds images only, built in onCreate from the non-video entries of Constants.mRecentStatus.
     * The pager's page count and every button action index into it, and delete removes from it.
     */
    ArrayList<ImageModel> mImages = new ArrayList<>();
    HackyViewPager pager;
    /**
     * Set to the current page before each button action and on page selection. The delete branch
     * still reads its name after the entry has left mImages.
     */
    ImageModel selectedImageFile;
    /**
     * An index into the filtered mImages, not into mRecentStatus, because the position from the
     * intent is applied to the image-only list.
     */
    int selectedPos = 0;
    SimplePagerAdapter imagevViewAdapter;
    /**
     * View id of the last tapped button, written by onClick just before onButtonClicked reads it.
     */
    int mClickedViewId = 0;
    /**
     * The _new ad is preloaded once in onCreate and shown on back press. The other is created
     * fresh on each back press in the per-press mode.
     */
    private InterstitialAd ad_backInterstitialAd_new, ad_backInterstitialAd;
    Random ran;
    /**
     * Three banner image addresses for the back-press dialog; one is picked at random each time
     * the dialog is built.
     */
    String[] img;

    /**
     * A non-cancellable, titleless loading dialog with a transparent background, built once in
     * onCreate and reused on each back press.
     */
    private Dialog adprogress;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Night mode is applied from the stored app setting before the layout is inflated, so the
        // views pick up the matching theme.
        if (HD_MyApplication.getInstance().isNightModeEnabled()) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        adprogress = new Dialog(this, R.style.Custom);
        adprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = adprogress.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        adprogress.setCancelable(false);
        adprogress.setContentView(R.layout.ads_loadingdialog);


        setContentView(R.layout.hd_activity_view_image1);

        // Sets the shared HD_gameInterAD.canShow flag to true before onResume calls
        // HD_gameInterAD.start.
        HD_gameInterAD.canShow = true;

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        dbhelper = new DBHelper(getApplicationContext());

        lldelete = findViewById(R.id.llDelete);
        btndelete = findViewById(R.id.btnDelete);
        btndelete.setOnClickListener(this);

        btnprofile = findViewById(R.id.btnprofile);
        btnprofile.setOnClickListener(this);

        btnWhatsApp = findViewById(R.id.btnWhatsApp);
        btnWhatsApp.setOnClickListener(this);
        btnShare = findViewById(R.id.btnShare);
        btnShare.setOnClickListener(this);

        // Defaults to 0 when the intent carries no IMG_POS extra.
        selectedPos = getIntent().getIntExtra(Constants.IMG_POS, 0);
        pager = findViewById(R.id.pager);


        mImages = new ArrayList<>();

        // The back-press settings all come from the first videodwnld_data entry, so that list
        // must hold at least one item.
        img = new String[]{HD_SplashScreen.videodwnld_data.get(0).image1,
                HD_SplashScreen.videodwnld_data.get(0).image2,
                HD_SplashScreen.videodwnld_data.get(0).image3};
        // The new-mode ad is preloaded only when a network is up at creation. Otherwise
        // ad_backInterstitialAd_new stays null, and a later back press in that mode finishes
        // directly.
        if (isConnected()) {

            if (HD_SplashScreen.videodwnld_data.get(0).wpunderallbackmode.equals("newadmob")) {
                admob_inter_back_new();
            }
        }


        // Copies the path, name and selection flag of each non-video status into a new ImageModel.
        // For example, statuses [image, video, image] give two images, so pager page 1 is the
        // third status.
        for (int i = 0; i < Constants.mRecentStatus.size(); i++) {
            if (!Constants.mRecentStatus.get(i).isVideo()) {
                StatusModel statusModel = Constants.mRecentStatus.get(i);
                ImageModel imageModel = new ImageModel();
                imageModel.setPath(statusModel.getPath());
                imageModel.setName(statusModel.getName());
                imageModel.setSelected(statusModel.isSelected());
                mImages.add(imageModel);
            }
        }


        imagevViewAdapter = new SimplePagerAdapter();
        // The adapter is attached before setCurrentItem so the requested page exists; ViewPager
        // clamps a position past the last image to the last page.
        pager.setAdapter(imagevViewAdapter);
        pager.setCurrentItem(selectedPos);
        pager.setPageTransformer(true, new ReaderViewPagerTransformer(ReaderViewPagerTransformer.TransformType.DEPTH));
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Shows the delete bar as soon as any page scroll is reported.
                lldelete.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageSelected(int position) {
                selectedPos = position;
                // Reads getCurrentItem rather than position; here both name the newly selected
                // page.
                selectedImageFile = mImages.get(pager.getCurrentItem());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }


    /**
     * Handles only the toolbar's up arrow, which takes the same path as the back button; other
     * items go to the default handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int i = menuItem.getItemId();
        if (i != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {

        // Offline, back finishes at once. Online, the first data entry's back mode picks the path,
        // and a mode that matches none of the four values leaves the screen open.
        if (isConnected()) {
            if (HD_SplashScreen.videodwnld_data.get(0).wpunderallbackmode.equals("oldadmob")) {
                // The loading dialog stays up until the old-mode ad loads, fails or is closed.
                // Those listener callbacks dismiss it.
                adprogress.show();
                admob_inter_back_old();
            } else if (HD_SplashScreen.videodwnld_data.get(0).wpunderallbackmode.equals("newadmob")) {
                // The preloaded ad is shown only if ad ids are fetched and it has finished
                // loading, and its close listener then finishes the screen. In each other case the
                // screen closes with no ad.
                if (HD_ConstActivity.ADMOB_FETCH_IDS) {
                    if (ad_backInterstitialAd_new != null && ad_backInterstitialAd_new.isLoaded()) {
                        ad_backInterstitialAd_new.show();

                    } else {
                        finish();
                    }

                } else {
                    finish();
                }
            } else if (HD_SplashScreen.videodwnld_data.get(0).wpunderallbackmode.equals("qureka")) {
                gameInter_back();
            } else if (HD_SplashScreen.videodwnld_data.get(0).wpunderallbackmode.equals("off")) {
                finish();
            }
        } else {
            finish();
        }
    }

    /**
     * Shows a full-screen, non-cancellable dialog with a random banner from img. Tapping the
     * banner opens a link chosen by check_qurekaintermode and keeps the dialog up. Tapping tvTimer
     * dismisses both dialogs and finishes the activity.
     */
    public void gameInter_back() {
        adprogress.dismiss();
        final Dialog dialog = new Dialog(SaveImageViewerActivity.this, R.style.MyTheme_dialog);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.ads_qureka_interstitial);

        RelativeLayout gameadAD = dialog.findViewById(R.id.game_interad);
        ImageView banner = dialog.findViewById(R.id.ivFullImage);
        ImageView tvTimer = dialog.findViewById(R.id.tvTimer);
        ran = new Random();
        // nextInt(img.length) returns 0, 1 or 2 for the three addresses.
        int randomIndex = ran.nextInt(img.length);
        Picasso.with(getApplicationContext()).load(img[randomIndex]).into(banner);

        gameadAD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode "off" is matched but does nothing, as does any unknown mode. Offline taps
                // only show a toast.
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
                    Toast.makeText(SaveImageViewerActivity.this, "Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tvTimer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adprogress.dismiss();
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Creates and loads a new interstitial on each call, so every back press in this mode makes a
     * fresh request while adprogress is shown. A loaded ad is shown. A failed load or a closed ad
     * dismisses adprogress and finishes.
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
                // If isLoaded returns false here, only a log line is written and the activity
                // stays open.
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
            public void onAdClosed() {
                adprogress.dismiss();
                finish();
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {

            }
        });
    }

    /**
     * Sets up the preloaded back-press ad only when isActive_adMob and ADMOB_FETCH_IDS are both
     * set. Otherwise the ad object exists with no unit id and no load is requested. Any exception
     * during setup is swallowed.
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
        // Adds a test-device entry to the request and loads it into ad_backInterstitialAd_new; the
        // listener set in admob_inter_back_new handles the result.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
        ad_backInterstitialAd_new.loadAd(adRequest);
    }


    @Override
    protected void onPause() {
        // The stop and start calls follow the activity's visible lifetime; each resume restarts
        // HD_gameInterAD with this activity as the argument.
        HD_gameInterAD.stop();
        super.onPause();
    }

    @Override
    protected void onResume() {
        HD_gameInterAD.start(SaveImageViewerActivity.this);
        super.onResume();
    }

    /**
     * Returns true only when an active network exists and is both available and connected. Any
     * exception is logged and treated as offline.
     */
    public boolean isConnected() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isAvailable() && netInfo.isConnected())
                return true;
            else
                return false;
        } catch (Exception e) {
            Log.e("Connectivity Exception", e.getMessage());
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        // The id must be stored first, because onButtonClicked branches on mClickedViewId rather
        // than taking the view.
        mClickedViewId = v.getId();
        onButtonClicked();
    }

    public void onButtonClicked() {
        // Each action works on the page shown now, so mImages must not be empty here.
        selectedImageFile = mImages.get(pager.getCurrentItem());
        if (mClickedViewId == R.id.btnWhatsApp) {
            String whatsAppPackage = Constants.WHATSAPP_PKG;

            // When the package named by Constants.WHATSAPP_PKG is installed, sends straight to it
            // with the image as a stream and the share text attached. Otherwise only a toast is
            // shown.
            if (AppUtils.isPackageInstalled(this, whatsAppPackage)) {
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType(Constants.EXT_IMAGE);
                sendIntent.putExtra(Intent.EXTRA_TEXT, Constants.SHARE_APP);
                Uri uri = AppUtils.getFileUri(this, new File(selectedImageFile.getPath()));
                sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
                sendIntent.setPackage(whatsAppPackage);
                startActivity(sendIntent);

            } else {
                Toast.makeText(this, Constants.WHTSAP_INSTAL, Toast.LENGTH_SHORT).show();

            }
        }

        // Sends the same payload as above but through a system chooser, so any app that accepts
        // the image type can receive it.
        if (mClickedViewId == R.id.btnShare) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType(Constants.EXT_IMAGE);
            Uri uri = AppUtils.getFileUri(this, new File(selectedImageFile.getPath()));
            share.putExtra(Intent.EXTRA_STREAM, uri);
            share.putExtra(Intent.EXTRA_TEXT, Constants.SHARE_APP);
            startActivity(Intent.createChooser(share, Constants.SHARE_IMG));
        }
        // Offers the image to other apps through ACTION_ATTACH_DATA. The FileProvider content URI
        // with a read grant lets the receiving app open a file it cannot reach by path, and
        // request code 200 tags the chooser result.
        if (mClickedViewId == R.id.btnprofile) {
            Intent setAsIntent = new Intent(Intent.ACTION_ATTACH_DATA);
            Uri contentUri = FileProvider.getUriForFile(SaveImageViewerActivity.this, "com.obnoria.vdodwndndvpn.provider", new File(selectedImageFile.getPath()));
            setAsIntent.setDataAndType(contentUri, "image/jpg");
            setAsIntent.putExtra("mimeType", "image/jpg");
            setAsIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivityForResult(Intent.createChooser(setAsIntent, "Set As"), 200);
        }
        // Deletes the file, drops the entry from mImages and refreshes the pager.
        // selectedImageFile still holds the removed entry, so its name clears any saved-list
        // database row. Example: with 3 images and page 1 deleted, 2 remain and the pager stays at
        // index 1, now the former third image. Deleting the last image finishes the screen.
        if (mClickedViewId == R.id.btnDelete) {
            try {
                selectedPos = pager.getCurrentItem();
                FileOperation.deleteFile(new File(mImages.get(selectedPos).getPath()));
                mImages.remove(selectedPos);
                imagevViewAdapter.notifyDataSetChanged();
                if (dbhelper.getsavesDatabysavedlist(selectedImageFile.getName())) {
                    dbhelper.removeSinglesavedContact(selectedImageFile.getName());
                }
                if (mImages.size() <= 0) {

                    finish();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Builds pages straight from mImages, so any change to that list must be followed by
     * notifyDataSetChanged.
     */
    public class SimplePagerAdapter extends PagerAdapter {


        public SimplePagerAdapter() {

        }

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup collection, int position) {
            LayoutInflater inflater = LayoutInflater.from(SaveImageViewerActivity.this);
            // Inflates without a parent and adds the page itself. The returned view is the key
            // that isViewFromObject compares by identity.
            View layout = inflater.inflate(R.layout.imageview_row, null);

            PhotoView photoView = layout.findViewById(R.id.imgDisplay);
            // Glide loads the file path asynchronously into a zoomable PhotoView.
            Glide.with(collection.getContext())
                    .load(mImages.get(position).getPath())
                    .into(photoView);

            collection.addView(layout);
            return layout;
        }

        @Override
        public void destroyItem(ViewGroup collection, int position, Object view) {
            collection.removeView((View) view);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        /**
         * The pager passes page views here, and a View is never equal to an ImageModel entry, so
         * POSITION_NONE is returned. On notifyDataSetChanged every page is therefore destroyed and
         * rebuilt from the current mImages, which lets a delete show the shifted images.
         */
        @Override
        public int getItemPosition(Object object) {
            if (mImages.contains(object))
                return mImages.indexOf(object);
            return POSITION_NONE;
        }

    }

    /**
     * Builds a Custom Tabs style VIEW intent by hand: a null session binder plus toolbar colour
     * and instant-app extras. It wraps the intent in CustomTabsIntentHolder, points it at
     * gamezop_url from the first data entry and starts it with the holder's extras.
     */
    public void gamesope_imp() {

        CustomTabsIntentHolder customTabsIntent;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        customTabsIntent = new CustomTabsIntentHolder(intent, null);
        customTabsIntent.getIntent().setData(Uri.parse(HD_SplashScreen.videodwnld_data.get(0).gamezop_url));
        ContextCompat.startActivity(this, customTabsIntent.getIntent(), customTabsIntent.getExtras());
    }

    /**
     * Builds the same intent as gamesope_imp but pins it to a fixed browser package, so only that
     * package can handle it, and points it at qureka_url.
     */
    public void qureka_imp() {

        CustomTabsIntentHolder customTabsIntent;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        customTabsIntent = new CustomTabsIntentHolder(intent, null);
        customTabsIntent.getIntent().setPackage("com.android.chrome");
        customTabsIntent.getIntent().setData(Uri.parse(HD_SplashScreen.videodwnld_data.get(0).qureka_url));
        ContextCompat.startActivity(this, customTabsIntent.getIntent(), customTabsIntent.getExtras());
    }

    /**
     * Same as gamesope_imp, with three_url as the address.
     */
    public void three_imp() {

        CustomTabsIntentHolder customTabsIntent;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", ContextCompat.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        customTabsIntent = new CustomTabsIntentHolder(intent, null);
        customTabsIntent.getIntent().setData(Uri.parse(HD_SplashScreen.videodwnld_data.get(0).three_url));
        ContextCompat.startActivity(this, customTabsIntent.getIntent(), customTabsIntent.getExtras());
    }

}
