/*
 * Singleton RxJava Function used in triggerBind's flatMap; it casts each bind response and hands
 * it to AccountApi.checkBindResponse.
 */
package com.ss.union.user.net;

import com.ss.union.net.model.BaseResponseModel;

import io.reactivex.functions.Function;

public final class BindResultMapper implements Function {
    static final Function instance = new BindResultMapper();

    private BindResultMapper() {
    }

    @Override
    public Object apply(Object it) throws Exception {
        return AccountApi.checkBindResponse((BaseResponseModel) it);
    }
}
