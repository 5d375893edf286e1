/*
 * Declares the two account requests built by ServiceFactory: one returns the current User wrapped
 * in ISResponse, the other triggers binding and returns a bare BaseResponseModel.
 */
package com.ss.union.user.net;

import com.bytedance.retrofit2.c.h;
import com.bytedance.retrofit2.c.u;
import com.ss.union.model.User;
import com.ss.union.net.model.BaseResponseModel;
import com.ss.union.net.model.ISResponse;

import io.reactivex.Observable;

public interface ISAccountInterface {
    @h(a = "account/info")
    Observable<ISResponse<User>> getUserInfo();

    @u(a = "v2/account/bind/trigger")
    Observable<BaseResponseModel> bindTrigger();
}
