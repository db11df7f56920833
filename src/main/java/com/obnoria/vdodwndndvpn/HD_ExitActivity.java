/*
 * Shows an exit-confirmation screen whose ad slots, promoted-app rows and button behaviour are all
 * driven by the first record of HD_SplashScreen.videodwnld_data. onCreate binds the views and
 * then, only when isConnected() reports a network, does three things: it picks a loader for the
 * upper native slot and for the banner slot from their mode strings, preloads the "newadmob"
 * interstitials, and fills nine promoted-app rows with icons, names and store links. The yes and
 * no buttons read the mode strings again at tap time. Yes ends with a close broadcast plus
 * finishAffinity() or with HD_LeaveAppActivity, and no ends by starting HD_Start_Activity, each
 * either directly or after an AdMob interstitial or an in-house full-screen image dialog. Back is
 * ignored, and HD_gameInterAD is stopped and started with the pause/resume cycle.
 */
package com.obnoria.vdodwndndvpn;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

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

import java.util.Random;

/**
 * Every path reads videodwnld_data.get(0) and calls equals() on its string fields, so the list
 * must hold at least one record and those fields must be non-null before this screen opens.
 */
public class HD_ExitActivity extends AppCompatActivity {
    /**
     * Their listeners are set at the end of onCreate whether or not the device is online. Yes
     * leads toward closing the app and no leads back to HD_Start_Activity.
     */
    Button btnyes, btnno;
    /**
     * Placeholder images for the two native slots. They are made visible only in the "new..."
     * modes while a native ad loads, and the loaded callback hides them again.
     */
    ImageView small_blank, med_blank, small_blank_banner,
            med_blank_banner;
    /**
     * Native ad templates: medium_* for the medium loaders and template1_* for the small ones.
     * Each stays hidden until its loader's callback makes it visible.
     */
    HD_TemplateView medium_template_banner, medium_template_exit,
            template1_banner, template1_exit;
    /**
     * Container that the adaptive banner AdView is added to; it is assigned only in
     * admob_loadbanner().
     */
    private FrameLayout adContainerView;

    /**
     * Promoted-app rows. localad1 to localad6 pair with config entries 1 to 6, and trendad1 to
     * trendad3 with entries 7 to 9, for icons, names, store urls and on/off flags.
     */
    private LinearLayout localad1, localad2, localad3, localad4, localad5, localad6,
            trendad1, trendad2, trendad3;
    /**
     * Clickable areas for the in-house native and banner creatives. They are assigned only when
     * those modes run.
     */
    LinearLayout gamenative, game_banner;
    /**
     * moreappsdata is the heading made visible when any of the first six rows is switched on.
     * appname1 to appname9 match the nine rows.
     */
    TextView appname1, appname2, appname3, appname4, appname5, appname6,
            appname7, appname8, appname9,moreappsdata;
    ImageView icon1, icon2, icon3, icon4, icon5, icon6, icon7, icon8, icon9,gamebanner,adMediaBanner_big,Personalad_app_icon;
    ColorDrawable background_banner, background_exit;
    ScrollView scrollView;
    /**
     * Non-cancelable loading dialog shown while an "oldadmob" interstitial loads after a tap. The
     * ad listener callbacks dismiss it.
     */
    private Dialog adprogress;
    /**
     * The _new interstitials are created and requested in onCreate so that a tap can show them at
     * once. The plain ones are built and requested only when their button is tapped.
     */
    private InterstitialAd ad_exitnoInterstitialAd_new;
    public InterstitialAd ad_yesInterstitialAd_new;
    public InterstitialAd ad_exitnoInterstitialAd, ad_yesInterstitialAd;

    /**
     * Action string of the broadcast sent just before each finishAffinity() call in this class.
     */
    public static final String ACTION_CLOSE = "ACTION_CLOSE";
    /**
     * Adaptive banner view, created and loaded in admob_loadbanner().
     */
    private AdView madView;

    /**
     * The steps run in a fixed order: views, the loading dialog and img are set up before the tap
     * listeners that read them. The online block runs only once, so a network that comes back
     * later does not load the ads or fill the rows until the activity is created again.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hd_layout_adview_exit);
        // Sets a static flag on HD_gameInterAD every time this screen is created. Its effect lives
        // in that class.
        HD_gameInterAD.canShow = true;
        scrollView = (ScrollView) findViewById(R.id.scrollView);
        // Asks the scroll view to jump to its top, so the page starts at the heading.
        scrollView.fullScroll(ScrollView.FOCUS_UP);

        btnyes = findViewById(R.id.btnyes);
        btnno = findViewById(R.id.btnno);
        small_blank = findViewById(R.id.small_blank);
        med_blank = findViewById(R.id.med_blank);
        medium_template_exit = findViewById(R.id.my_mid_template_exit);
        template1_exit = findViewById(R.id.my_template_exit);
        template1_banner = findViewById(R.id.my_template_banner);
        medium_template_banner = findViewById(R.id.my_mid_template_banner);
        small_blank_banner = findViewById(R.id.small_blank_banner);
        med_blank_banner = findViewById(R.id.med_blank_banner);
        btnyes = (Button) findViewById(R.id.btnyes);
        btnno = (Button) findViewById(R.id.btnno);
        localad1 = (LinearLayout) findViewById(R.id.localad1);
        localad2 = (LinearLayout) findViewById(R.id.localad2);
        localad3 = (LinearLayout) findViewById(R.id.localad3);
        localad4 = (LinearLayout) findViewById(R.id.localad4);
        localad5 = (LinearLayout) findViewById(R.id.localad5);
        localad6 = (LinearLayout) findViewById(R.id.localad6);
        trendad1 = (LinearLayout) findViewById(R.id.trendad1);
        trendad2 = (LinearLayout) findViewById(R.id.trendad2);
        trendad3 = (LinearLayout) findViewById(R.id.trendad3);
        appname1 = (TextView) findViewById(R.id.appname1);
        appname2 = (TextView) findViewById(R.id.appname2);
        appname3 = (TextView) findViewById(R.id.appname3);
        appname4 = (TextView) findViewById(R.id.appname4);
        appname5 = (TextView) findViewById(R.id.appname5);
        appname6 = (TextView) findViewById(R.id.appname6);
        appname7 = (TextView) findViewById(R.id.appname7);
        appname8 = (TextView) findViewById(R.id.appname8);
        appname9 = (TextView) findViewById(R.id.appname9);
        // Built once here and reused by the old-mode paths. setCancelable(false) keeps it up until
        // a callback or one of the image dialogs dismisses it. requestWindowFeature comes before
        // setContentView because a window feature must be requested before content is added.
        adprogress = new Dialog(HD_ExitActivity.this, R.style.Custom);
        adprogress.requestWindowFeature(Window.FEATURE_NO_TITLE);
        adprogress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        adprogress.setCancelable(false);
        adprogress.setContentView(R.layout.ads_loadingdialog);
        moreappsdata = findViewById(R.id.moreappsdata);

        // A marquee only scrolls when the TextView is single-line and selected, so each name gets
        // all three calls. Long names then scroll sideways instead of being cut.
        appname1.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        appname1.setSelected(true);
        appname1.setSingleLine(true);

        appname2.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        appname2.setSelected(true);
        appname2.setSingleLine(true);

        appname3.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        appname3.setSelected(true);
        appname3.setSingleLine(true);

        appname4.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        appname4.setSelected(true);
        appname4.setSingleLine(true);

        appname5.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        appname5.setSelected(true);
        appname5.setSingleLine(true);

        appname6.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        appname6.setSelected(true);
        appname6.setSingleLine(true);

        appname7.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        appname7.setSelected(true);
        appname7.setSingleLine(true);

        appname8.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        appname8.setSelected(true);
        appname8.setSingleLine(true);

        appname9.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        appname9.setSelected(true);
        appname9.setSingleLine(true);

        icon1 = (ImageView) findViewById(R.id.icon1);
        icon2 = (ImageView) findViewById(R.id.icon2);
        icon3 = (ImageView) findViewById(R.id.icon3);
        icon4 = (ImageView) findViewById(R.id.icon4);
        icon5 = (ImageView) findViewById(R.id.icon5);
        icon6 = (ImageView) findViewById(R.id.icon6);
        icon7 = (ImageView) findViewById(R.id.icon7);
        icon8 = (ImageView) findViewById(R.id.icon8);
        icon9 = (ImageView) findViewById(R.id.icon9);
        // img is assigned online or offline, as gameInter_back() and gameInter_yes() index into
        // it once the network is back. It always holds exactly three entries.
        img = new String[]{
                HD_SplashScreen.videodwnld_data.get(0).image1,
                HD_SplashScreen.videodwnld_data.get(0).image2,
                HD_SplashScreen.videodwnld_data.get(0).image3
        };
        // Everything in this block is skipped offline. No ad loads, the rows keep their layout
        // visibility with no names, icons or click listeners, and only the two buttons below still
        // respond.
        if (isConnected()) {

            // Upper native slot. The "old" and "new" variants call the same loader, and "new" also
            // shows the placeholder image until the ad arrives. "off" hides exitadlay, and a value
            // that matches no branch leaves the slot as the layout defines it.
            if (HD_SplashScreen.videodwnld_data.get(0).exitnativeadmode.equals("oldmediumadmob")) {
                admob_mediumNativeAd_exit();
            } else if (HD_SplashScreen.videodwnld_data.get(0).exitnativeadmode.equals("oldsmalladmob")) {
                smalladmobnative_exit();
            } else if (HD_SplashScreen.videodwnld_data.get(0).exitnativeadmode.equals("newmediumadmob")) {
                med_blank.setVisibility(View.VISIBLE);
                admob_mediumNativeAd_exit();
            } else if (HD_SplashScreen.videodwnld_data.get(0).exitnativeadmode.equals("newsmalladmob")) {
                small_blank.setVisibility(View.VISIBLE);
                smalladmobnative_exit();
            } else if (HD_SplashScreen.videodwnld_data.get(0).exitnativeadmode.equals("qureka")) {
                qureka_Big_Native();
            } else if (HD_SplashScreen.videodwnld_data.get(0).exitnativeadmode.equals("off")) {
                findViewById(R.id.exitadlay).setVisibility(View.GONE);
            }

            //exitbanner
            if (HD_SplashScreen.videodwnld_data.get(0).exitbannermode.equals("admob")) {
                admob_loadbanner();
            }else if (HD_SplashScreen.videodwnld_data.get(0).exitbannermode.equals("oldmediumadmob")) {
                admob_mediumNativeAd_banner();
            } else if (HD_SplashScreen.videodwnld_data.get(0).exitbannermode.equals("oldsmalladmob")) {
                smalladmobnative_banner();
            } else if (HD_SplashScreen.videodwnld_data.get(0).exitbannermode.equals("newmediumadmob")) {
                med_blank_banner.setVisibility(View.VISIBLE);
                admob_mediumNativeAd_banner();
            } else if (HD_SplashScreen.videodwnld_data.get(0).exitbannermode.equals("newsmalladmob")) {
                small_blank_banner.setVisibility(View.VISIBLE);
                smalladmobnative_banner();
            } else if (HD_SplashScreen.videodwnld_data.get(0).exitbannermode.equals("qureka")) {
                qureka_BannerAds();
            } else if (HD_SplashScreen.videodwnld_data.get(0).exitbannermode.equals("off")) {
                findViewById(R.id.exitbannerlay).setVisibility(View.GONE);
            }
            //exitnomode=====================
            if (HD_SplashScreen.videodwnld_data.get(0).exitnomode.equals("newadmob")) {
                admob_inter_no_new();
            }
            //exityesmode=====================
            if (HD_SplashScreen.videodwnld_data.get(0).exityesmode.equals("newadmob")) {
                admob_inter_yes_new();
            }
            // For the first six rows, "on" shows the row and the moreappsdata heading, and "off"
            // hides only the row. Nothing here hides the heading, so one row set to "on" is enough
            // to show it. For example, flags on, off, off, off, off, off show the heading and row
            // 1 only.
            if (HD_SplashScreen.videodwnld_data.get(0).check_localad_1
                    .equals("on")) {
                localad1.setVisibility(View.VISIBLE);
                moreappsdata.setVisibility(View.VISIBLE);
            } else if (HD_SplashScreen.videodwnld_data.get(0).check_localad_1
                    .equals("off")) {
                localad1.setVisibility(View.GONE);
            }

            if (HD_SplashScreen.videodwnld_data.get(0).check_localad_2
                    .equals("on")) {
                localad2.setVisibility(View.VISIBLE);
                moreappsdata.setVisibility(View.VISIBLE);
            } else if (HD_SplashScreen.videodwnld_data.get(0).check_localad_2
                    .equals("off")) {
                localad2.setVisibility(View.GONE);
            }

            if (HD_SplashScreen.videodwnld_data.get(0).check_localad_3
                    .equals("on")) {
                localad3.setVisibility(View.VISIBLE);
                moreappsdata.setVisibility(View.VISIBLE);
            } else if (HD_SplashScreen.videodwnld_data.get(0).check_localad_3
                    .equals("off")) {
                localad3.setVisibility(View.GONE);
            }

            if (HD_SplashScreen.videodwnld_data.get(0).check_localad_4
                    .equals("on")) {
                localad4.setVisibility(View.VISIBLE);
                moreappsdata.setVisibility(View.VISIBLE);
            } else if (HD_SplashScreen.videodwnld_data.get(0).check_localad_4
                    .equals("off")) {
                localad4.setVisibility(View.GONE);
            }
            if (HD_SplashScreen.videodwnld_data.get(0).check_localad_5
                    .equals("on")) {
                localad5.setVisibility(View.VISIBLE);
                moreappsdata.setVisibility(View.VISIBLE);
            } else if (HD_SplashScreen.videodwnld_data.get(0).check_localad_5
                    .equals("off")) {
                localad5.setVisibility(View.GONE);
            }
            if (HD_SplashScreen.videodwnld_data.get(0).check_localad_6
                    .equals("on")) {
                localad6.setVisibility(View.VISIBLE);
                moreappsdata.setVisibility(View.VISIBLE);
            } else if (HD_SplashScreen.videodwnld_data.get(0).check_localad_6
                    .equals("off")) {
                localad6.setVisibility(View.GONE);
            }
            // Rows 7 to 9 use the same on/off rule but leave the heading untouched.
            if (HD_SplashScreen.videodwnld_data.get(0).check_localad_7
                    .equals("on")) {
                trendad1.setVisibility(View.VISIBLE);
            } else if (HD_SplashScreen.videodwnld_data.get(0).check_localad_7
                    .equals("off")) {
                trendad1.setVisibility(View.GONE);
            }
            if (HD_SplashScreen.videodwnld_data.get(0).check_localad_8
                    .equals("on")) {
                trendad2.setVisibility(View.VISIBLE);
            } else if (HD_SplashScreen.videodwnld_data.get(0).check_localad_8
                    .equals("off")) {
                trendad2.setVisibility(View.GONE);
            }
            if (HD_SplashScreen.videodwnld_data.get(0).check_localad_9
                    .equals("on")) {
                trendad3.setVisibility(View.VISIBLE);
            } else if (HD_SplashScreen.videodwnld_data.get(0).check_localad_9
                    .equals("off")) {
                trendad3.setVisibility(View.GONE);
            }

            // Icons and names are set for all nine rows, whether or not a row is visible.
            Glide.with(HD_ExitActivity.this)
                    .load(HD_SplashScreen.videodwnld_data
                            .get(0).iconurl_1)
                    .into(icon1);
            Glide.with(HD_ExitActivity.this)
                    .load(HD_SplashScreen.videodwnld_data
                            .get(0).iconurl_2)
                    .into(icon2);
            Glide.with(HD_ExitActivity.this)
                    .load(HD_SplashScreen.videodwnld_data
                            .get(0).iconurl_3)
                    .into(icon3);
            Glide.with(HD_ExitActivity.this)
                    .load(HD_SplashScreen.videodwnld_data
                            .get(0).iconurl_4)
                    .into(icon4);
            Glide.with(HD_ExitActivity.this)
                    .load(HD_SplashScreen.videodwnld_data
                            .get(0).iconurl_5)
                    .into(icon5);
            Glide.with(HD_ExitActivity.this)
                    .load(HD_SplashScreen.videodwnld_data
                            .get(0).iconurl_6)
                    .into(icon6);
            Glide.with(HD_ExitActivity.this)
                    .load(HD_SplashScreen.videodwnld_data
                            .get(0).iconurl_7)
                    .into(icon7);
            Glide.with(HD_ExitActivity.this)
                    .load(HD_SplashScreen.videodwnld_data
                            .get(0).iconurl_8)
                    .into(icon8);
            Glide.with(HD_ExitActivity.this)
                    .load(HD_SplashScreen.videodwnld_data
                            .get(0).iconurl_9)
                    .into(icon9);
            appname1.setText(HD_SplashScreen.videodwnld_data
                    .get(0).appname_1);
            appname2.setText(HD_SplashScreen.videodwnld_data
                    .get(0).appname_2);
            appname3.setText(HD_SplashScreen.videodwnld_data
                    .get(0).appname_3);
            appname4.setText(HD_SplashScreen.videodwnld_data
                    .get(0).appname_4);
            appname5.setText(HD_SplashScreen.videodwnld_data
                    .get(0).appname_5);
            appname6.setText(HD_SplashScreen.videodwnld_data
                    .get(0).appname_6);
            appname7.setText(HD_SplashScreen.videodwnld_data
                    .get(0).appname_7);
            appname8.setText(HD_SplashScreen.videodwnld_data
                    .get(0).appname_8);
            appname9.setText(HD_SplashScreen.videodwnld_data
                    .get(0).appname_9);

            // A tap opens playstoreurl_1 with ACTION_VIEW. An empty url does nothing, and any
            // exception from parsing or starting the intent is caught, so the tap then has no
            // effect. The next five localad rows repeat this with their own url.
            localad1.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!HD_SplashScreen.videodwnld_data
                            .get(0).playstoreurl_1.equals("")) {
                        try {
                            Intent i = new Intent();
                            i.setAction(Intent.ACTION_VIEW);
                            i.setData(Uri
                                    .parse(HD_SplashScreen.videodwnld_data
                                            .get(0).playstoreurl_1));
                            startActivity(i);
                        } catch (Exception e) {

                        }
                    }
                }
            });

            localad2.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!HD_SplashScreen.videodwnld_data
                            .get(0).playstoreurl_2.equals("")) {
                        try {
                            Intent i = new Intent();
                            i.setAction(Intent.ACTION_VIEW);
                            i.setData(Uri
                                    .parse(HD_SplashScreen.videodwnld_data.get(0).playstoreurl_2));
                            startActivity(i);
                        } catch (Exception e) {

                        }
                    }
                }
            });

            localad3.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!HD_SplashScreen.videodwnld_data
                            .get(0).playstoreurl_3.equals("")) {
                        try {
                            Intent i = new Intent();
                            i.setAction(Intent.ACTION_VIEW);
                            i.setData(Uri
                                    .parse(HD_SplashScreen.videodwnld_data
                                            .get(0).playstoreurl_3));
                            startActivity(i);
                        } catch (Exception e) {

                        }
                    }
                }
            });

            localad4.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!HD_SplashScreen.videodwnld_data
                            .get(0).playstoreurl_4.equals("")) {
                        try {
                            Intent i = new Intent();
                            i.setAction(Intent.ACTION_VIEW);
                            i.setData(Uri
                                    .parse(HD_SplashScreen.videodwnld_data
                                            .get(0).playstoreurl_4));
                            startActivity(i);
                        } catch (Exception e) {

                        }
                    }
                }
            });
            localad5.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!HD_SplashScreen.videodwnld_data
                            .get(0).playstoreurl_5.equals("")) {
                        try {
                            Intent i = new Intent();
                            i.setAction(Intent.ACTION_VIEW);
                            i.setData(Uri
                                    .parse(HD_SplashScreen.videodwnld_data
                                            .get(0).playstoreurl_5));
                            startActivity(i);
                        } catch (Exception e) {

                        }
                    }
                }
            });
            localad6.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!HD_SplashScreen.videodwnld_data
                            .get(0).playstoreurl_6.equals("")) {
                        try {
                            Intent i = new Intent();
                            i.setAction(Intent.ACTION_VIEW);
                            i.setData(Uri
                                    .parse(HD_SplashScreen.videodwnld_data
                                            .get(0).playstoreurl_6));
                            startActivity(i);
                        } catch (Exception e) {

                        }
                    }
                }
            });
            // The trend rows follow the same pattern with urls 7 to 9.
            trendad1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!HD_SplashScreen.videodwnld_data
                            .get(0).playstoreurl_7.equals("")) {
                        try {
                            Intent i = new Intent();
                            i.setAction(Intent.ACTION_VIEW);
                            i.setData(Uri
                                    .parse(HD_SplashScreen.videodwnld_data
                                            .get(0).playstoreurl_7));
                            startActivity(i);
                        } catch (Exception e) {

                        }
                    }
                }
            });
            trendad2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!HD_SplashScreen.videodwnld_data
                            .get(0).playstoreurl_8.equals("")) {
                        try {
                            Intent i = new Intent();
                            i.setAction(Intent.ACTION_VIEW);
                            i.setData(Uri
                                    .parse(HD_SplashScreen.videodwnld_data
                                            .get(0).playstoreurl_8));
                            startActivity(i);
                        } catch (Exception e) {

                        }
                    }
                }
            });
            trendad3.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!HD_SplashScreen.videodwnld_data
                            .get(0).playstoreurl_9.equals("")) {
                        try {
                            Intent i = new Intent();
                            i.setAction(Intent.ACTION_VIEW);
                            i.setData(Uri
                                    .parse(HD_SplashScreen.videodwnld_data
                                            .get(0).playstoreurl_9));
                            startActivity(i);
                        } catch (Exception e) {

                        }
                    }
                }
            });
        }
        //exitbutton=========================
        btnyes.setOnClickListener(new OnClickListener() {

            // Connectivity and exityesmode are read again at tap time, so they can differ from
            // what onCreate saw. Online, an exityesmode that matches no branch makes the tap do
            // nothing.
            @Override
            public void onClick(View v) {
                if (isConnected()) {
                    if (HD_SplashScreen.videodwnld_data
                            .get(0).exityesmode
                            .equals("oldadmob")) {
                        // The dialog stays up, and back is ignored, until the listener in
                        // admob_inter_yes_old() gets a load or failure callback.
                        adprogress.show();
                        admob_inter_yes_old();
                    } else if (HD_SplashScreen.videodwnld_data
                            .get(0).exityesmode
                            .equals("newadmob")) {
                        // When ADMOB_FETCH_IDS is false at tap time, the app closes at once, as if
                        // the mode were "off".
                        if (HD_ConstActivity.ADMOB_FETCH_IDS) {
                            // ad_yesInterstitialAd_new is assigned only in admob_inter_yes_new(),
                            // which onCreate calls only when connected and exityesmode is
                            // "newadmob"; when it has not run, the app closes without the ad. The object
                            // is created before the isActive_adMob and ADMOB_FETCH_IDS checks, so
                            // when those flags are off it still exists but has no unit id and no
                            // request, and the app closes instead.
                            if (ad_yesInterstitialAd_new != null && ad_yesInterstitialAd_new.isLoaded()) {
                                ad_yesInterstitialAd_new.show();
                            } else {
                                Intent intent = new Intent(ACTION_CLOSE);
                                HD_ExitActivity.this.sendBroadcast(intent);
                                finishAffinity();
                            }
                        } else {
                            Intent intent = new Intent(ACTION_CLOSE);
                            HD_ExitActivity.this.sendBroadcast(intent);
                            finishAffinity();
                        }

                    } else if (HD_SplashScreen.videodwnld_data
                            .get(0).exityesmode
                            .equals("qureka")) {
                        // Shows the full-screen image dialog; its close control leads to
                        // HD_LeaveAppActivity.
                        gameInter_yes();
                    } else if (HD_SplashScreen.videodwnld_data
                            .get(0).exityesmode
                            .equals("off")) {
                        Intent intent = new Intent(ACTION_CLOSE);
                        HD_ExitActivity.this.sendBroadcast(intent);
                        finishAffinity();
                    }
                } else {
                    // Offline, the app always closes directly, whatever the mode.
                    Intent intent = new Intent(ACTION_CLOSE);
                    HD_ExitActivity.this.sendBroadcast(intent);
                    finishAffinity();
                }
            }
        });
        //exitbutton=========================
        btnno.setOnClickListener(new OnClickListener() {

            // Mirrors the yes button, but every branch here ends in HD_Start_Activity, directly or
            // after an ad. No path finishes this activity, so it stays below the new one in the
            // task.
            @Override
            public void onClick(View v) {
                if (isConnected()) {
                    if (HD_SplashScreen.videodwnld_data
                            .get(0).exitnomode
                            .equals("oldadmob")) {
                        // Same waiting pattern as the yes button; the listener in
                        // admob_inter_no_old() dismisses the dialog.
                        adprogress.show();
                        admob_inter_no_old();
                    } else if (HD_SplashScreen.videodwnld_data
                            .get(0).exitnomode
                            .equals("newadmob")) {
                        if (HD_ConstActivity.ADMOB_FETCH_IDS) {
                            // Same rule as the yes button: ad_exitnoInterstitialAd_new comes only
                            // from admob_inter_no_new() in onCreate. If it was not made or has not
                            // finished loading, the user goes straight to HD_Start_Activity rather
                            // than waiting.
                            if (ad_exitnoInterstitialAd_new != null && ad_exitnoInterstitialAd_new.isLoaded()) {
                                ad_exitnoInterstitialAd_new.show();
                            } else {
                                startActivity(new Intent(HD_ExitActivity.this,
                                        HD_Start_Activity.class));
                            }
                        } else {
                            startActivity(new Intent(HD_ExitActivity.this,
                                    HD_Start_Activity.class));
                        }

                    } else if (HD_SplashScreen.videodwnld_data
                            .get(0).exitnomode
                            .equals("qureka")) {
                        // Opens the full-screen image dialog, whose close control starts
                        // HD_Start_Activity.
                        gameInter_back();
                    } else if (HD_SplashScreen.videodwnld_data
                            .get(0).exitnomode
                            .equals("off")) {
                        startActivity(new Intent(HD_ExitActivity.this,
                                HD_Start_Activity.class));
                    }
                } else {
                    startActivity(new Intent(HD_ExitActivity.this,
                            HD_Start_Activity.class));
                }
            }
        });
    }

    /**
     * Builds a new full-screen, non-cancelable dialog on each call from the
     * ads_qureka_interstitial layout and shows one of the img urls at random. It wires two taps:
     * the image opens a link chosen by check_qurekaintermode, and the tvTimer view closes both
     * dialogs and starts HD_Start_Activity.
     */
    public void gameInter_back() {
        // Has no effect when adprogress is not showing, which is the case on both button paths
        // that reach this method.
        adprogress.dismiss();
        final Dialog gamesAdDialog = new Dialog(HD_ExitActivity.this, R.style.MyTheme_dialog);
        // The window is sized to fill the screen, and requestWindowFeature runs before
        // setContentView, as the platform requires.
        gamesAdDialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        gamesAdDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        gamesAdDialog.setCancelable(false);
        gamesAdDialog.setContentView(R.layout.ads_qureka_interstitial);
        RelativeLayout ad_gamesinter = gamesAdDialog.findViewById(R.id.game_interad);
        final ImageView ivFullImage = gamesAdDialog.findViewById(R.id.ivFullImage);
        final ImageView tvTimer = gamesAdDialog.findViewById(R.id.tvTimer);
        Random rand = new Random();
        ran = rand;
        // img always holds three urls, so nextInt(3) picks index 0, 1 or 2 with equal odds on
        // every call.
        int randomindex = rand.nextInt(img.length);
        // Picasso loads the chosen url into ivFullImage asynchronously, so the dialog can appear
        // before its image does.
        Picasso.with(this.getApplicationContext()).load(img[randomindex]).into(
                ivFullImage);
        ad_gamesinter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Link taps check the network again. Offline, a toast appears and the dialog stays
                // open. For "off" or an unmatched value the tap does nothing, which leaves the
                // close control as the only way out.
                if (isConnected()) {
                    if (HD_SplashScreen.videodwnld_data
                            .get(0).check_qurekaintermode
                            .equals("gamezop")) {
                        gamesope_imp();
                    } else if (HD_SplashScreen.videodwnld_data
                            .get(0).check_qurekaintermode
                            .equals("qureka")) {
                        qureka_imp();
                    } else if (HD_SplashScreen.videodwnld_data
                            .get(0).check_qurekaintermode
                            .equals("three")) {
                        three_imp();
                    } else if (HD_SplashScreen.videodwnld_data
                            .get(0).check_qurekaintermode
                            .equals("off")) {
                    }
                } else {
                    Toast.makeText(HD_ExitActivity.this, "Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tvTimer.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // This dismisses adprogress and gamesAdDialog. The next activity is simply
                // started on top.
                adprogress.dismiss();
                gamesAdDialog.dismiss();
                startActivity(new Intent(HD_ExitActivity.this,
                        HD_Start_Activity.class));
            }
        });
        // A dialog built in this call is not showing yet, so this branch shows it.
        if (gamesAdDialog.isShowing()) {
        } else
            gamesAdDialog.show();
    }

    /**
     * The body is empty and super is not called, so back does nothing on this screen. The user has
     * to pick yes or no.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Creates a new interstitial on each tap, requests it at once and shows it from onAdLoaded.
     * Both closing the ad and a failed load start HD_Start_Activity. adprogress, which the caller
     * shows, is dismissed in each of those callbacks.
     */
    public void admob_inter_no_old() {
        ad_exitnoInterstitialAd = new InterstitialAd(HD_ExitActivity.this);
        ad_exitnoInterstitialAd.setAdUnitId(HD_ConstActivity.ADMOB_INTER_AD);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        ad_exitnoInterstitialAd.loadAd(adRequest);
        ad_exitnoInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adprogress.dismiss();
                // Code to be executed when an ad finishes loading.
                if (ad_exitnoInterstitialAd.isLoaded()) {
                    ad_exitnoInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed request moves on as a close does.
                onAdClosed();
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClosed() {
                adprogress.dismiss();
                startActivity(new Intent(HD_ExitActivity.this,
                        HD_Start_Activity.class));
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

        });
    }

    /**
     * Always creates ad_exitnoInterstitialAd_new. It sets a unit id, a listener and a load request
     * only when both isActive_adMob and ADMOB_FETCH_IDS are true. onAdLoaded does nothing, so the
     * ad waits until the no button shows it, and closing the ad starts HD_Start_Activity on either
     * check_localad branch. An exception during setup is caught and ignored. The ad then stays
     * unloaded, and the button starts HD_Start_Activity directly.
     */
    public void admob_inter_no_new() {
        ad_exitnoInterstitialAd_new = new InterstitialAd(HD_ExitActivity.this);
        if (HD_ConstActivity.isActive_adMob) {
            try {
                if (HD_ConstActivity.ADMOB_FETCH_IDS) {
                    ad_exitnoInterstitialAd_new.setAdUnitId(HD_ConstActivity.ADMOB_INTER_AD);
                    ad_exitnoInterstitialAd_new.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                        }

                        @Override
                        public void onAdClosed() {
                            if (HD_SplashScreen.videodwnld_data
                                    .get(0).check_localad) {
                                startActivity(new Intent(
                                        HD_ExitActivity.this,
                                        HD_Start_Activity.class));
                            } else {
                                startActivity(new Intent(HD_ExitActivity.this,
                                        HD_Start_Activity.class));
                            }
                        }
                    });
                    // request for new interstitial ad
                    requestNewInterstitial_no_new();
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Builds a request that registers a test device id and loads it into the no-button
     * interstitial. It is called only after the unit id and listener are in place.
     */
    private void requestNewInterstitial_no_new() {

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        ad_exitnoInterstitialAd_new.loadAd(adRequest);

    }

    /**
     * Read by gameInter_back() and gameInter_yes(). Those run only from button taps, and the
     * button listeners are set after onCreate assigns this array.
     */
    String[] img;
    Random ran;

    /**
     * Stops HD_gameInterAD when the screen leaves the foreground. onResume starts it again with
     * this activity, so the two calls stay paired across every pause and resume.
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
     * Same dialog as gameInter_back(); the only difference is where the close control goes, which
     * is HD_LeaveAppActivity. No close broadcast and no finishAffinity() happen on this path.
     */
    public void gameInter_yes() {
        adprogress.dismiss();
        final Dialog gamesAdDialog = new Dialog(HD_ExitActivity.this, R.style.MyTheme_dialog);
        gamesAdDialog.getWindow().setLayout(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        gamesAdDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        gamesAdDialog.setCancelable(false);
        gamesAdDialog.setContentView(R.layout.ads_qureka_interstitial);
        RelativeLayout ad_gamesinter = gamesAdDialog.findViewById(R.id.game_interad);
        final ImageView ivFullImage = gamesAdDialog.findViewById(R.id.ivFullImage);
        final ImageView tvTimer = gamesAdDialog.findViewById(R.id.tvTimer);
        Random rand = new Random();
        ran = rand;
        int randomindex = rand.nextInt(img.length);
        Picasso.with(this.getApplicationContext()).load(img[randomindex]).into(
                ivFullImage);
        ad_gamesinter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (isConnected()) {
                    if (HD_SplashScreen.videodwnld_data
                            .get(0).check_qurekaintermode
                            .equals("gamezop")) {
                        gamesope_imp();
                    } else if (HD_SplashScreen.videodwnld_data
                            .get(0).check_qurekaintermode
                            .equals("qureka")) {
                        qureka_imp();
                    } else if (HD_SplashScreen.videodwnld_data
                            .get(0).check_qurekaintermode
                            .equals("three")) {
                        three_imp();
                    } else if (HD_SplashScreen.videodwnld_data
                            .get(0).check_qurekaintermode
                            .equals("off")) {
                    }
                } else {
                    Toast.makeText(HD_ExitActivity.this, "Connect Internet", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tvTimer.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // This activity stays in the task beneath HD_LeaveAppActivity, since nothing here
                // finishes it.
                adprogress.dismiss();
                gamesAdDialog.dismiss();
                startActivity(new Intent(HD_ExitActivity.this,
                        HD_LeaveAppActivity.class));
            }
        });
        if (gamesAdDialog.isShowing()) {
        } else
            gamesAdDialog.show();
    }

    /**
     * Yes-button counterpart of admob_inter_no_old(). The ad is loaded on the tap and shown on
     * load, and both a close and a failed load start HD_LeaveAppActivity instead of closing the
     * app.
     */
    public void admob_inter_yes_old() {
        ad_yesInterstitialAd = new InterstitialAd(HD_ExitActivity.this);
        ad_yesInterstitialAd.setAdUnitId(HD_ConstActivity.ADMOB_INTER_AD);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        ad_yesInterstitialAd.loadAd(adRequest);
        ad_yesInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adprogress.dismiss();
                // Code to be executed when an ad finishes loading.
                if (ad_yesInterstitialAd.isLoaded()) {
                    ad_yesInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed request moves on as a close does.
                onAdClosed();
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when the ad is displayed.
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }

            @Override
            public void onAdClosed() {
                adprogress.dismiss();
                startActivity(new Intent(HD_ExitActivity.this,
                        HD_LeaveAppActivity.class));
            }

            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

        });
    }

    /**
     * Same setup rules and flag checks as admob_inter_no_new(). Only onAdClosed differs: with
     * check_localad true it opens HD_LeaveAppActivity, otherwise it broadcasts ACTION_CLOSE and
     * calls finishAffinity().
     */
    public void admob_inter_yes_new() {
        ad_yesInterstitialAd_new = new InterstitialAd(HD_ExitActivity.this);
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
                            if (HD_SplashScreen.videodwnld_data
                                    .get(0).check_localad) {
                                startActivity(new Intent(
                                        HD_ExitActivity.this,
                                        HD_LeaveAppActivity.class));
                            } else {
                                Intent intent = new Intent(ACTION_CLOSE);
                                HD_ExitActivity.this.sendBroadcast(intent);
                                finishAffinity();
                            }
                        }
                    });
                    // request for new interstitial ad
                    requestNewInterstitial_yes_new();
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Yes-button twin of requestNewInterstitial_no_new(), with the same test-device request.
     */
    private void requestNewInterstitial_yes_new() {

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        ad_yesInterstitialAd_new.loadAd(adRequest);

    }

    // Medium template
    public void admob_mediumNativeAd_exit() {
        // Stores the loader in the static HD_MyApplication.adLoader1, which
        // admob_mediumNativeAd_banner() also writes. When both slots use a medium mode, the field
        // ends up holding whichever loader was built last, while each loader still delivers to the
        // listener it was built with.
        HD_MyApplication.adLoader1 = new AdLoader.Builder(this, HD_ConstActivity.ADMOB_NATIVE_AD)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // The placeholder is swapped for the template only when an ad arrives. No
                        // failure listener is registered, so after a failed load the placeholder
                        // (in "new" mode) or an empty slot remains.
                        med_blank.setVisibility(View.GONE);
                        medium_template_exit.setVisibility(View.VISIBLE);
                        HD_NativeTemplateStyle styles = new
                                HD_NativeTemplateStyle.Builder().withMainBackgroundColor(background_exit).build();
                        medium_template_exit.setStyles(styles);
                        medium_template_exit.setNativeAd(unifiedNativeAd);
                    }
                })
                .build();

        AdRequest adRequest = new AdRequest.Builder().build();
        HD_MyApplication.adLoader1.loadAd(adRequest);
    }

    // nativeGameAD
    public void qureka_Big_Native() {
        // Shows the in-house native block and loads its card image and app icon from nativecardads
        // and appiconads. Unlike the full-screen dialogs, a tap here does not check the network.
        // It opens the link chosen by check_qurekanativemode, and any other value ignores the tap.
        LinearLayout game_big = (LinearLayout) findViewById(R.id.game_bignative);
        game_big.setVisibility(View.VISIBLE);
        adMediaBanner_big = findViewById(R.id.adMediaBanner_big);
        Personalad_app_icon = findViewById(R.id.Personalad_app_icon);
        Glide.with(HD_ExitActivity.this).load(HD_SplashScreen.videodwnld_data.get(0).nativecardads).into(adMediaBanner_big);
        Glide.with(HD_ExitActivity.this).load(HD_SplashScreen.videodwnld_data.get(0).appiconads).into(Personalad_app_icon);
        gamenative = (LinearLayout) findViewById(R.id.gamenative);
        gamenative.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HD_SplashScreen.videodwnld_data
                        .get(0).check_qurekanativemode
                        .equals("gamezop")) {
                    gamesope_imp();
                } else if (HD_SplashScreen.videodwnld_data
                        .get(0).check_qurekanativemode
                        .equals("qureka")) {
                    qureka_imp();
                } else if (HD_SplashScreen.videodwnld_data
                        .get(0).check_qurekanativemode
                        .equals("three")) {
                    three_imp();
                }
            }
        });
    }

    //for gamesopemix
    public void gamesope_imp() {
        // Builds a custom-tab view intent by hand. The session extra marks the intent as a
        // custom-tab request even with a null binder, and the toolbar extra colours the tab with
        // colorPrimary. The intent is not pinned to a package, so the system picks the handler for
        // gamezop_url.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR",
                ContextCompat.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        CustomTabsIntentHolder customTabsIntent = new CustomTabsIntentHolder(intent, null);
        customTabsIntent.getIntent().setData(Uri.parse(HD_SplashScreen.videodwnld_data.get(0).gamezop_url));
        ContextCompat.startActivity(this, customTabsIntent.getIntent(), customTabsIntent.getExtras());
    }

    /**
     * Opens qureka_url in a custom tab through ContextCompat.
     */
    public void qureka_imp() {
        // Same extras as gamesope_imp(); the difference is the package pin set below.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR",
                ContextCompat.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        CustomTabsIntentHolder customTabsIntent = new CustomTabsIntentHolder(intent, null);
        // Because the intent is pinned to one package, startActivity throws
        // ActivityNotFoundException if that package is not installed.
        customTabsIntent.getIntent().setPackage("com.android.chrome");
        customTabsIntent.getIntent().setData(Uri.parse(HD_SplashScreen.videodwnld_data.get(0).qureka_url));
        ContextCompat.startActivity(this, customTabsIntent.getIntent(), customTabsIntent.getExtras());
    }

    /**
     * Opens three_url in a custom tab through ContextCompat.
     */
    public void three_imp() {
        // Same as gamesope_imp() apart from the url field it reads, with no package pin.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Bundle extras = new Bundle();
        extras.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(extras);
        intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR",
                ContextCompat.getColor(this, R.color.colorPrimary));
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        CustomTabsIntentHolder customTabsIntent = new CustomTabsIntentHolder(intent, null);
        customTabsIntent.getIntent().setData(Uri.parse(HD_SplashScreen.videodwnld_data.get(0).three_url));
        ContextCompat.startActivity(this, customTabsIntent.getIntent(), customTabsIntent.getExtras());
    }

    // Small template
    public void smalladmobnative_exit() {
        // Small-template loader stored in the static HD_MyApplication.adLoader, which
        // smalladmobnative_banner() also writes, in the same way as adLoader1. It uses the default
        // style with no background colour.
        HD_MyApplication.adLoader =
                new AdLoader.Builder(this, HD_ConstActivity.ADMOB_NATIVE_AD)
                        .forUnifiedNativeAd(
                                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                                    @Override
                                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {

                                        small_blank.setVisibility(View.GONE);
                                        template1_exit.setVisibility(View.VISIBLE);
                                        HD_NativeTemplateStyle styles = new
                                                HD_NativeTemplateStyle.Builder().build();
                                        template1_exit.setStyles(styles);
                                        template1_exit.setNativeAd(nativeAd);
                                    }
                                })
                        .build();

        AdRequest adRequest = new AdRequest.Builder().build();

        HD_MyApplication.adLoader.loadAd(adRequest);
    }

    /**
     * Returns true only when an active network exists and is both available and connected. No
     * active network, or any exception from the lookup, gives false, and every caller treats that
     * as offline.
     */
    public boolean isConnected() {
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
     * Converts the display width from pixels to dp for the adaptive banner. For example, 1080 px
     * at density 2.75 gives 392.7, which the int cast cuts to 392 dp. The library then picks the
     * height for the current orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    /**
     * Starts Mobile Ads initialisation with an empty callback, then creates the AdView, adds it to
     * ad_view_container, sets the adaptive size and loads a request that registers a test device
     * id. The size is set before loadAd() because an AdView needs its size before it loads. Every
     * listener callback is empty, so a failed load simply leaves the container empty.
     */
    public void admob_loadbanner() {
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });
        adContainerView = findViewById(R.id.ad_view_container);
        madView = new AdView(this);
        madView.setAdUnitId(HD_ConstActivity.ADMOB_BANNER_AD);
        adContainerView.addView(madView);

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .build();
        AdSize adSize = getAdSize();
        madView.setAdSize(adSize);
        madView.loadAd(adRequest);

        madView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
            }
            @Override
            public void onAdOpened() {
            }
            @Override
            public void onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }
            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
            }
            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }
        });
    }

    // Medium template
    public void admob_mediumNativeAd_banner() {
        // Same as admob_mediumNativeAd_exit(), but for the banner slot's placeholder and template,
        // styled with background_banner.
        HD_MyApplication.adLoader1 = new AdLoader.Builder(this, HD_ConstActivity.ADMOB_NATIVE_AD)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        med_blank_banner.setVisibility(View.GONE);
                        medium_template_banner.setVisibility(View.VISIBLE);
                        HD_NativeTemplateStyle styles = new
                                HD_NativeTemplateStyle.Builder().withMainBackgroundColor(background_banner).build();
                        medium_template_banner.setStyles(styles);
                        medium_template_banner.setNativeAd(unifiedNativeAd);
                    }
                })
                .build();

        AdRequest adRequest = new AdRequest.Builder().build();
        HD_MyApplication.adLoader1.loadAd(adRequest);
    }

    // Small template
    public void smalladmobnative_banner() {
        // Banner-slot counterpart of smalladmobnative_exit(), sharing the same static loader
        // field.
        HD_MyApplication.adLoader =
                new AdLoader.Builder(this, HD_ConstActivity.ADMOB_NATIVE_AD)
                        .forUnifiedNativeAd(
                                new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                                    @Override
                                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                                        small_blank_banner.setVisibility(View.GONE);
                                        template1_banner.setVisibility(View.VISIBLE);
                                        HD_NativeTemplateStyle styles = new
                                                HD_NativeTemplateStyle.Builder().build();
                                        template1_banner.setStyles(styles);
                                        template1_banner.setNativeAd(nativeAd);
                                    }
                                })
                        .build();

        AdRequest adRequest = new AdRequest.Builder().build();
        HD_MyApplication.adLoader.loadAd(adRequest);
    }

    //GamenativeBanner
    public void qureka_BannerAds() {
        // Shows the gamebannerads block, loads bannerads into its image and routes taps by
        // check_qurekabannermode, again without a network check. Any other value ignores the tap.
        LinearLayout mediumnative = (LinearLayout) findViewById(R.id.gamebannerads);
        mediumnative.setVisibility(View.VISIBLE);
        game_banner = (LinearLayout) findViewById(R.id.game_banner);
        gamebanner = (ImageView) findViewById(R.id.gamebanner);
        Glide.with(HD_ExitActivity.this).load(HD_SplashScreen.videodwnld_data.get(0).bannerads).into(gamebanner);
        game_banner.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HD_SplashScreen.videodwnld_data
                        .get(0).check_qurekabannermode
                        .equals("gamezop")) {
                    gamesope_imp();
                } else if (HD_SplashScreen.videodwnld_data
                        .get(0).check_qurekabannermode
                        .equals("qureka")) {
                    qureka_imp();
                } else if (HD_SplashScreen.videodwnld_data
                        .get(0).check_qurekabannermode
                        .equals("three")) {
                    three_imp();
                }
            }
        });
    }
}
