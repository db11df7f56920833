/* Stand-in for the Anchorfree/Hydra VPN SDK (com.anchorfree.sdk.SessionConfig): what a VPN start asks for: the
 * transport and its fallbacks, the virtual location (country code, "" for the optimal server), DNS
 * rules (not kept: the stand-in has no tunnel) and the reason. */
package com.anchorfree.sdk;

import com.anchorfree.sdk.rules.TrafficRule;

import java.util.ArrayList;
import java.util.List;

public class SessionConfig {
    final String reason;
    final String transport;
    final List<String> transportFallback;
    final String virtualLocation;

    private SessionConfig(Builder builder) {
        this.reason = builder.reason;
        this.transport = builder.transport;
        this.transportFallback = builder.transportFallback;
        this.virtualLocation = builder.virtualLocation;
    }

    public static class Builder {
        private String reason = "";
        private String transport;
        private List<String> transportFallback = new ArrayList<>();
        private String virtualLocation = "";

        public Builder withReason(String reason) {
            this.reason = reason;
            return this;
        }

        public Builder withTransportFallback(List<String> transportFallback) {
            this.transportFallback = new ArrayList<>(transportFallback);
            return this;
        }

        public Builder withVirtualLocation(String virtualLocation) {
            this.virtualLocation = virtualLocation;
            return this;
        }

        public Builder withTransport(String transport) {
            this.transport = transport;
            return this;
        }

        public Builder addDnsRule(TrafficRule rule) {
            return this;
        }

        public SessionConfig build() {
            return new SessionConfig(this);
        }
    }
}
