/* Stand-in for the ad SDK (com.google.android.gms.ads, 19.x surface): the callbacks of a full-screen
 * (app-open) ad; each does nothing unless overridden. */
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdDismissedFullScreenContent() {
    }
}
