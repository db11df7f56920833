/* Stand-in for the Anchorfree/Hydra VPN SDK (com.anchorfree.vpnsdk.callbacks.VpnStateListener): told of every
 * state change of the VPN and of errors, on the main looper. */
package com.anchorfree.vpnsdk.callbacks;

import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.vpnservice.VPNState;

public interface VpnStateListener {
    void vpnStateChanged(VPNState vpnState);

    void vpnError(VpnException e);
}
