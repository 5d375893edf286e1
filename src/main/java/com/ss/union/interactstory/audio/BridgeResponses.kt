/*
 * Builds JSON replies for a bridge call and hands them to the context's callback, returning
 * silently when the context is null. sendStatus puts the action under "status" and any extra under
 * "extra" in a success result. The two error helpers nest an error object holding the code and
 * message under "extra", and a caller's extra goes inside that error object, not beside it.
 */
package com.ss.union.interactstory.audio

import com.bytedance.sdk.bridge.model.BridgeContext
import com.bytedance.sdk.bridge.model.BridgeResult
import org.json.JSONObject

object BridgeResponses {
    @JvmStatic
    @JvmOverloads
    fun sendStatus(context: BridgeContext?, action: String, extra: JSONObject? = null) {
        context ?: return
        context.callback(BridgeResult.Builder.build(JSONObject().apply {
            put("status", action)
            if (extra != null) {
                put("extra", extra)
            }
        }, action))
    }

    @JvmStatic
    @JvmOverloads
    fun sendErrorExtra(context: BridgeContext?, action: String, errorMsg: String? = null, errorCode: String? = null, extra: JSONObject? = null) {
        context ?: return

        val error = JSONObject().apply {
            // A missing code falls back to "-100" here, while sendError always reports "-1".
            put("error_code", errorCode ?: "-100")
            put("error_msg", errorMsg)
        }
        // Unlike sendStatus, the action is not passed to the builder; it appears only as the
        // "status" field.
        context.callback(BridgeResult.Builder.buildError(errorMsg, JSONObject().apply {
            put("status", action)
            put("extra", error)
            if (extra != null) {
                error.put("extra", extra)
            }

        }))
    }

    @JvmStatic
    @JvmOverloads
    fun sendError(context: BridgeContext?, action: String, errorMsg: String? = null, extra: JSONObject? = null) {
        context ?: return

        context.callback(BridgeResult.Builder.buildError(errorMsg, JSONObject().apply {
            put("status", action)
            val error = JSONObject().apply {
                put("error_code", "-1")
                put("error_msg", errorMsg)
            }
            put("extra", error)

            if (extra != null) {
                error.put("extra", extra)
            }

        }))
    }
}
