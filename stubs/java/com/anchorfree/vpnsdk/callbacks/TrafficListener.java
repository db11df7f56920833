/* Stand-in for the Anchorfree/Hydra VPN SDK (com.anchorfree.vpnsdk.callbacks.TrafficListener): told each second
 * while connected how many bytes went out and came in during that second. */
package com.anchorfree.vpnsdk.callbacks;

public interface TrafficListener {
    void onTrafficUpdate(long bytesTx, long bytesRx);
}
