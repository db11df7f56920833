/* Stand-in for the ad SDK (com.google.android.gms.ads, 19.x surface): the error a failed load reports. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(String message) {
        super(message);
    }
}
