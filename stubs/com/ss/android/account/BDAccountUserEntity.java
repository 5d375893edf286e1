package com.ss.android.account;

import org.json.JSONObject;

/** Stand-in for the account SDK's user entity, read from the stand-in server's user JSON. */
public class BDAccountUserEntity extends c_2 {
    public static BDAccountUserEntity from(JSONObject user) {
        BDAccountUserEntity entity = new BDAccountUserEntity();
        entity.a = user.optLong("id");
        entity.s = user.optString("nickname", null);
        entity.r = user.optString("avatar", null);
        entity.e = user.optBoolean("isNewUser");
        entity.g = user.optString("mobile", null);
        return entity;
    }
}
