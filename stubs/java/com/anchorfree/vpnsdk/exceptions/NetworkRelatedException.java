/* Stand-in for the Anchorfree/Hydra VPN SDK (com.anchorfree.vpnsdk.exceptions.NetworkRelatedException): the
 * backend could not be reached (the stand-in's backend is the country list file). */
package com.anchorfree.vpnsdk.exceptions;

public class NetworkRelatedException extends VpnException {
    public NetworkRelatedException(String message) {
        super(message);
    }
}
