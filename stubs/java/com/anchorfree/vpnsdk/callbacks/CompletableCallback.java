/* Stand-in for the Anchorfree/Hydra VPN SDK (com.anchorfree.vpnsdk.callbacks.CompletableCallback): result of an
 * operation that returns no value, delivered on the main looper. */
package com.anchorfree.vpnsdk.callbacks;

import com.anchorfree.vpnsdk.exceptions.VpnException;

public interface CompletableCallback {
    /**
     * For callers that don't want the result.
     */
    CompletableCallback EMPTY = new CompletableCallback() {
        public void complete() {
        }

        public void error(VpnException e) {
        }
    };

    void complete();

    void error(VpnException e);
}
