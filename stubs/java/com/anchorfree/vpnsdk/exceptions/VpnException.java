/* Stand-in for the Anchorfree/Hydra VPN SDK (com.anchorfree.vpnsdk.exceptions.VpnException): the error every
 * failed SDK call reports. */
package com.anchorfree.vpnsdk.exceptions;

public class VpnException extends Exception {
    public VpnException(String message) {
        super(message);
    }
}
