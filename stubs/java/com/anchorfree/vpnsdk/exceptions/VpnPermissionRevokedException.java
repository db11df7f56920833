/* Stand-in for the Anchorfree/Hydra VPN SDK (com.anchorfree.vpnsdk.exceptions.VpnPermissionRevokedException):
 * the user took the VPN permission back. The stand-in asks for no permission, so it never reports it. */
package com.anchorfree.vpnsdk.exceptions;

public class VpnPermissionRevokedException extends VpnException {
    public VpnPermissionRevokedException(String message) {
        super(message);
    }
}
