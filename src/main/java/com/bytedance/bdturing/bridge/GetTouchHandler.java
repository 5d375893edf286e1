/*
 * Hands the whole getTouch message to MessageCenter so it can be handled elsewhere.
 */
package com.bytedance.bdturing.bridge;

import com.bytedance.bdturing.BridgeCallback;
import com.bytedance.bdturing.MessageCenter;

public class GetTouchHandler implements BridgeHandler{
    private String name = "bytedcert.getTouch";

    @Override
    public String handle(BridgeCallback callback, BridgeMessage msg) {
        // The message is sent under code 9.
        MessageCenter.getInstance().sendMessage(9, msg);
        return null;
    }
}
