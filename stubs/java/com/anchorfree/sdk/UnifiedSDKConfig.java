/* Stand-in for the Anchorfree/Hydra VPN SDK (com.anchorfree.sdk.UnifiedSDKConfig): SDK options; only whether
 * the advertising id may be sent. The stand-in sends nothing anywhere, so it keeps no value. */
package com.anchorfree.sdk;

public class UnifiedSDKConfig {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        public Builder idfaEnabled(boolean idfaEnabled) {
            return this;
        }

        public UnifiedSDKConfig build() {
            return new UnifiedSDKConfig();
        }
    }
}
