/* Stand-in for the ad SDK (com.google.android.gms.ads, 19.x surface): a banner size. The stand-in's
 * banner shows nothing, so the size holds nothing. */
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {

    /** Anchored banner across the given width (dp). */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize();
    }
}
