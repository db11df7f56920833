/* Stand-in for the Anchorfree/Hydra VPN SDK (com.anchorfree.partner.api.response.RemainingTraffic): the
 * account's traffic allowance. The stand-in's accounts are unlimited; used counts the bytes of the
 * current session, limit is 0 (none). */
package com.anchorfree.partner.api.response;

public class RemainingTraffic {
    private final boolean unlimited;
    private final long trafficUsed;
    private final long trafficLimit;

    public RemainingTraffic(boolean unlimited, long trafficUsed, long trafficLimit) {
        this.unlimited = unlimited;
        this.trafficUsed = trafficUsed;
        this.trafficLimit = trafficLimit;
    }

    public boolean isUnlimited() {
        return unlimited;
    }

    public long getTrafficUsed() {
        return trafficUsed;
    }

    public long getTrafficLimit() {
        return trafficLimit;
    }
}
