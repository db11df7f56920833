/* Stand-in for the Anchorfree/Hydra VPN SDK (com.anchorfree.vpnsdk.callbacks.Callback): the SDK answers
 * every query through it, on the main looper. */
package com.anchorfree.vpnsdk.callbacks;

import com.anchorfree.vpnsdk.exceptions.VpnException;

public interface Callback<T> {
    void success(T t);

    void failure(VpnException e);
}
