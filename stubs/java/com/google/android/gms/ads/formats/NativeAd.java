/* Stand-in for the ad SDK (com.google.android.gms.ads, 19.x surface): the image type of a native ad's
 * assets. */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

public abstract class NativeAd {

    public abstract static class Image {

        public abstract Drawable getDrawable();
    }
}
