/* Stand-in for the push-notification SDK (com.onesignal.OneSignal, 4.x surface): no push service
 * here, so it only accepts the set-up calls the app makes. */
package com.onesignal;

import android.content.Context;

public class OneSignal {

    public enum LOG_LEVEL {
        NONE, VERBOSE
    }

    public static void setLogLevel(LOG_LEVEL logLevel, LOG_LEVEL visualLogLevel) {
    }

    public static void initWithContext(Context context) {
    }

    public static void setAppId(String appId) {
    }
}
