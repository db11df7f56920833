/* Stand-in for the ad SDK (com.google.android.gms.ads, 19.x surface): told when initialisation is done. */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {

    void onInitializationComplete(InitializationStatus initializationStatus);
}
