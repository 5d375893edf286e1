/*
 * Answers a getSettings call at once with the settings that the SDK config returns.
 */
package com.bytedance.bdturing.bridge;

import com.bytedance.bdturing.BdTuring;
import com.bytedance.bdturing.BridgeCallback;

public class GetSettingsHandler implements BridgeHandler {
    private String name = "bytedcert.getSettings";

    @Override
    public String handle(BridgeCallback callback, BridgeMessage msg) {
        // The message's args select the settings; the reply goes back through msg.respond with
        // code 1.
        msg.respond(1, BdTuring.getInstance().getConfig().getSettings(msg.getArgs()));
        return null;
    }
}
