/* Stand-in for the Anchorfree/Hydra VPN SDK (com.anchorfree.vpnsdk.exceptions.VpnPermissionDeniedException):
 * the user refused the VPN permission. The stand-in asks for no permission, so it never reports it. */
package com.anchorfree.vpnsdk.exceptions;

public class VpnPermissionDeniedException extends VpnException {
    public VpnPermissionDeniedException(String message) {
        super(message);
    }
}
