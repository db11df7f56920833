package com.obnoria.vdodwndndvpn;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * App-open ad for the return to the foreground. HD_MyApplication constructs it once; from then on
 * each time the app comes back to the foreground, while the config's app_openappmode is "on", an
 * app-open ad (unit HD_ConstActivity.ADMOB_OPEN_AD) is shown over the current activity. The splash
 * shows its own app-open ad, so none is shown over it.
 */
public class AdMobAppOpenManager implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    private static final String LOG_TAG = "AdMobAppOpenManager";
    private final Application myApplication;
    private Activity currentActivity;
    private AppOpenAd appOpenAd = null;
    private long loadTime = 0;
    private boolean isShowingAd = false;

    public AdMobAppOpenManager(Application myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    // The whole process came to the foreground.
    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        if (HD_SplashScreen.videodwnld_data.isEmpty()
                || !HD_SplashScreen.videodwnld_data.get(0).app_openappmode.equals("on")
                || currentActivity == null || currentActivity instanceof HD_SplashScreen
                || isShowingAd) {
            return;
        }
        if (isAdAvailable()) {
            showAd(currentActivity);
        } else {
            fetchAd();
        }
    }

    // Loads an app-open ad and shows it at once on the activity in front.
    private void fetchAd() {
        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                super.onAdLoaded(ad);
                appOpenAd = ad;
                loadTime = (new Date()).getTime();
                if (currentActivity != null && !isShowingAd) {
                    showAd(currentActivity);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                Log.e(LOG_TAG, "app open ad failed to load");
            }
        };
        AppOpenAd.load(myApplication, HD_ConstActivity.ADMOB_OPEN_AD, new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    private void showAd(Activity activity) {
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // An app-open ad is shown once.
                appOpenAd = null;
                isShowingAd = false;
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                Log.e(LOG_TAG, adError.getMessage());
                appOpenAd = null;
                isShowingAd = false;
            }

            @Override
            public void onAdShowedFullScreenContent() {
                isShowingAd = true;
            }
        });
        isShowingAd = true;
        appOpenAd.show(activity);
    }

    // A loaded ad is used only within 4 hours of its load, as in the splash.
    private boolean isAdAvailable() {
        return appOpenAd != null && (new Date()).getTime() - loadTime < 4 * 3600000L;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
