/* Stand-in for the Anchorfree/Hydra VPN SDK (com.anchorfree.sdk.TransportConfig): a tunnel transport the SDK
 * may use, known by its id ("hydra", "openvpn_tcp", "openvpn_udp"). */
package com.anchorfree.sdk;

public abstract class TransportConfig {
    private final String transportId;

    protected TransportConfig(String transportId) {
        this.transportId = transportId;
    }

    String getTransportId() {
        return transportId;
    }
}
