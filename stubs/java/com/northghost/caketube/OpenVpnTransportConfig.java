/* Stand-in for the Anchorfree/Hydra VPN SDK (com.northghost.caketube.OpenVpnTransportConfig): the OpenVPN
 * transports over TCP ("openvpn_tcp") and UDP ("openvpn_udp"). */
package com.northghost.caketube;

import com.anchorfree.sdk.TransportConfig;

public class OpenVpnTransportConfig extends TransportConfig {
    private OpenVpnTransportConfig(String transportId) {
        super(transportId);
    }

    public static OpenVpnTransportConfig tcp() {
        return new OpenVpnTransportConfig("openvpn_tcp");
    }

    public static OpenVpnTransportConfig udp() {
        return new OpenVpnTransportConfig("openvpn_udp");
    }
}
