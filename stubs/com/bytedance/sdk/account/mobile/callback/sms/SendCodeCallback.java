package com.bytedance.sdk.account.mobile.callback.sms;

import com.bytedance.sdk.account.a.a.d_2;
import com.bytedance.sdk.account.api.call.ApiResponse;
import com.bytedance.sdk.account.e.a.f;
import com.bytedance.sdk.account.mobile.query.SendCodeQuery;

/** Stand-in for the account SDK's send-code callback under its long names. */
public abstract class SendCodeCallback extends com.bytedance.sdk.account.e.b.a.c_2 {
    public abstract void onSuccess(ApiResponse<SendCodeQuery> response);

    public abstract void onError(ApiResponse<SendCodeQuery> response, int errorType);

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void d(d_2<f> response) {
        onSuccess((ApiResponse) response);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void a(d_2<f> response, int errorCode) {
        onError((ApiResponse) response, errorCode);
    }
}
