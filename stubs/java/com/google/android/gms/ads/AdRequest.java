/* Stand-in for the ad SDK (com.google.android.gms.ads, 19.x surface): a request carries nothing the
 * stand-in needs, so the builder only accepts its calls. */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
