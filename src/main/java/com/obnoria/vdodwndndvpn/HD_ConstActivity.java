package com.obnoria.vdodwndndvpn;

/**
 * Ad unit ids and links shared by every screen. HD_SplashScreen (and HD_MyApplication's fetch)
 * copy them from the first config entry and then set ADMOB_FETCH_IDS.
 */
public class HD_ConstActivity {
    public static String ADMOB_INTER_AD = "";
    public static String ADMOB_BANNER_AD = "";
    public static String ADMOB_NATIVE_AD = "";
    public static String ADMOB_OPEN_AD = "";
    public static String ONESIGNAL_AD = "";
    public static String PRIVACY_POLICY = "";
    public static String MOREAPPS = "";

    // True once the ids above come from a fetched config.
    public static boolean ADMOB_FETCH_IDS = false;
    // Nothing assigns this, so AdMob ads stay enabled.
    public static boolean isActive_adMob = true;
}
