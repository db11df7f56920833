/* Stand-in for the Anchorfree/Hydra VPN SDK (com.anchorfree.sdk.HydraTransportConfig): the "hydra" transport. */
package com.anchorfree.sdk;

public class HydraTransportConfig extends TransportConfig {
    private HydraTransportConfig() {
        super("hydra");
    }

    public static HydraTransportConfig create() {
        return new HydraTransportConfig();
    }
}
