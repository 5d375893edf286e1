package com.bytedance.sdk.account.event;

import org.json.JSONObject;

/** Stand-in for the account SDK's host hook for its events and user changes. */
public interface AccountEventListener {
    void onEvent(String eventType, JSONObject data);

    void onUserChanged(long userId, String secUserId);
}
