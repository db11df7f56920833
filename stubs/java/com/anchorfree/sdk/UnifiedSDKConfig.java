/* Stand-in for the Anchorfree/Hydra VPN SDK (com.anchorfree.sdk.UnifiedSDKConfig): SDK options; only whether
 * the advertising id may be sent. The stand-in sends nothing anywhere, so it only keeps the value. */
package com.anchorfree.sdk;

public class UnifiedSDKConfig {
    private final boolean idfaEnabled;

    private UnifiedSDKConfig(boolean idfaEnabled) {
        this.idfaEnabled = idfaEnabled;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private boolean idfaEnabled = true;

        public Builder idfaEnabled(boolean idfaEnabled) {
            this.idfaEnabled = idfaEnabled;
            return this;
        }

        public UnifiedSDKConfig build() {
            return new UnifiedSDKConfig(idfaEnabled);
        }
    }
}
