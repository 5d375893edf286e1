/*
 * Hands the whole getData message to MessageCenter so it can be handled elsewhere.
 */
package com.bytedance.bdturing.bridge;

import com.bytedance.bdturing.BridgeCallback;
import com.bytedance.bdturing.MessageCenter;

public class GetDataHandler implements BridgeHandler {
    private String name = "bytedcert.getData";

    @Override
    public String handle(BridgeCallback callback, BridgeMessage msg) {
        // Code 4 is the routing code this message is sent under.
        MessageCenter.getInstance().sendMessage(4, msg);
        return null;
    }
}
