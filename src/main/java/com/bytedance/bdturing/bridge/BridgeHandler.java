/*
 * Defines the contract for handlers that the bridge router picks by the message's method name.
 */
package com.bytedance.bdturing.bridge;

import com.bytedance.bdturing.BridgeCallback;

public interface BridgeHandler {
    String handle(BridgeCallback callback, BridgeMessage msg);
}
