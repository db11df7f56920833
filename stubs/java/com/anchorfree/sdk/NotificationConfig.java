/* Stand-in for the Anchorfree/Hydra VPN SDK (com.anchorfree.sdk.NotificationConfig): title and channel of the
 * VPN service's notification. The stand-in runs no VPN service, so it keeps neither. */
package com.anchorfree.sdk;

public class NotificationConfig {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        public Builder title(String title) {
            return this;
        }

        public Builder channelId(String channelId) {
            return this;
        }

        public NotificationConfig build() {
            return new NotificationConfig();
        }
    }
}
