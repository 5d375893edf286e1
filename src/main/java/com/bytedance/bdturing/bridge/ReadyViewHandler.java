/*
 * When the page reports it is ready, pushes the extra data of the current verify request back to
 * the page as a bytedcert.verifyData call.
 */
package com.bytedance.bdturing.bridge;

import com.bytedance.bdturing.BdTuring;
import com.bytedance.bdturing.BridgeCallback;
import com.bytedance.bdturing.VerifyDialog;
import com.bytedance.bdturing.verify.query.QueryRequest;
import com.bytedance.bdturing.verify.query.ServiceQuery;

import org.json.JSONObject;

public class ReadyViewHandler implements BridgeHandler{

    private String name = "bytedcert.readyView";

    @Override
    public String handle(BridgeCallback callback, BridgeMessage msg) {
        VerifyDialog verifier = BdTuring.getInstance().getVerifyDialog();
        if (verifier != null) {
            QueryRequest queryRequest = verifier.getRequest();
            // Only ServiceQuery requests carry extra data; other request types send nothing.
            if (queryRequest instanceof ServiceQuery) {
                JSONObject jsonObject = ((ServiceQuery) queryRequest).getExtra();
                if (jsonObject != null) {
                    // Wraps the extra JSON in a "call" message named bytedcert.verifyData, using
                    // code 1.
                    BridgeMessage verifyData = BridgeMessage.create(
                            1, "bytedcert.verifyData", "call", jsonObject,
                            "bytedcert.verifyData");
                    verifier.sendToJs(verifyData);
                }
            }
        }
        // With no active dialog, no ServiceQuery or no extra data, the handler sends nothing and
        // just returns null.
        return null;
    }
}
