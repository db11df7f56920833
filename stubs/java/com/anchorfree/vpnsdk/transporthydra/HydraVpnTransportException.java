/* Stand-in for the Anchorfree/Hydra VPN SDK (com.anchorfree.vpnsdk.transporthydra.HydraVpnTransportException):
 * an error of the tunnel transport, with its numeric code. The stand-in has no tunnel that can fail,
 * so it never reports one. */
package com.anchorfree.vpnsdk.transporthydra;

import com.anchorfree.vpnsdk.exceptions.VpnException;

public class HydraVpnTransportException extends VpnException {
    private final int code;

    public HydraVpnTransportException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
