/*
 * Maps each known bridge method name to a handler and sends incoming messages to the matching one.
 * The constructor wraps the host, and dispatch parses each raw params string into a BridgeMessage
 * with that host. release clears the map and the host, so dispatch after release finds no handler
 * and returns false.
 */
package com.bytedance.bdturing.bridge;

import com.bytedance.bdturing.BridgeCallback;

import java.util.HashMap;

public class BridgeRouter {

    /**
     * Keyed by the full method name; registering the same key again would replace the earlier
     * handler.
     */
    private HashMap<String, BridgeHandler> handlers = new HashMap<>();
    private BridgeHost host;

    public BridgeRouter(BridgeHost viewControl){
        host = viewControl;
        // The registrations run once, here; unregister can only remove them, and nothing shown
        // adds more later.
        handlers.put("bytedcert.dialogSize", new DialogSizeHandler());
        handlers.put("bytedcert.pageEnd", new PageEndHandler());
        handlers.put("bytedcert.getData", new GetDataHandler());
        handlers.put("bytedcert.getTouch", new GetTouchHandler());
        handlers.put("bytedcert.verifyResult", new VerifyResultHandler());
        handlers.put("bytedcert.h5_state_changed", new H5StateChangedHandler());
        handlers.put("bytedcert.eventToNative", new EventToNativeHandler());
        handlers.put("bytedcert.network.request", new BridgeParamInfo());
        handlers.put("bytedcert.getSettings", new GetSettingsHandler());
        handlers.put("bytedcert.verify", new VerifyHandler());
        handlers.put("bytedcert.readyView", new ReadyViewHandler());
    }

    public void unregister(String key) {
        handlers.remove(key);
    }
    /**
     * Returns true once a handler has been found and run. The handler's String result is dropped,
     * so any reply must go through the message or callback.
     */
    public boolean dispatch(BridgeCallback callback, String params) {
        BridgeMessage message = new BridgeMessage(host, params);
        // A message whose method could not be read is rejected before the map is touched.
        if (message.method == null) {
            return false;
        }
        BridgeHandler handler = handlers.get(message.method);
        if (handler == null) {
            return false;
        }
        handler.handle(callback, message);
        return true;
    }

    public void release() {
        handlers.clear();
        host = null;
    }
}
