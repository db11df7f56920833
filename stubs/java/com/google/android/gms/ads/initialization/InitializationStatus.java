/* Stand-in for the ad SDK (com.google.android.gms.ads, 19.x surface): the status handed to the
 * initialisation listener; the app reads nothing from it. */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
