/* Stand-in for the Anchorfree/Hydra VPN SDK (com.anchorfree.vpnsdk.vpnservice.VPNState): the states the app
 * tests for. The stand-in goes IDLE -> CONNECTING_VPN -> CONNECTED and back to IDLE on stop; it asks
 * for no permission and fetches no credentials, and never pauses, so the other connecting states and
 * PAUSED are never entered. */
package com.anchorfree.vpnsdk.vpnservice;

public enum VPNState {
    IDLE,
    CONNECTING_PERMISSIONS,
    CONNECTING_CREDENTIALS,
    CONNECTING_VPN,
    CONNECTED,
    PAUSED
}
