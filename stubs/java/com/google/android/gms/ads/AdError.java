/* Stand-in for the ad SDK (com.google.android.gms.ads, 19.x surface): an error with its message. */
package com.google.android.gms.ads;

public class AdError {

    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
