/* Stand-in for the Anchorfree/Hydra VPN SDK (com.anchorfree.sdk.NotificationConfig): title and channel of the
 * VPN service's notification. The stand-in runs no VPN service and gets no Context, so it only
 * keeps the values. */
package com.anchorfree.sdk;

public class NotificationConfig {
    private final String title;
    private final String channelId;

    private NotificationConfig(String title, String channelId) {
        this.title = title;
        this.channelId = channelId;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String title;
        private String channelId;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder channelId(String channelId) {
            this.channelId = channelId;
            return this;
        }

        public NotificationConfig build() {
            return new NotificationConfig(title, channelId);
        }
    }
}
