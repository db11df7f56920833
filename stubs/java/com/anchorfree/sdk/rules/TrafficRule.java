/* Stand-in for the Anchorfree/Hydra VPN SDK (com.anchorfree.sdk.rules.TrafficRule): a rule sending DNS for
 * matching domains ("*" wildcards) around the tunnel. The stand-in has no tunnel, so a rule holds
 * nothing. */
package com.anchorfree.sdk.rules;

import java.util.List;

public class TrafficRule {

    public static class Builder {

        public static Builder bypass() {
            return new Builder();
        }

        public TrafficRule fromDomains(List<String> domains) {
            return new TrafficRule();
        }
    }
}
