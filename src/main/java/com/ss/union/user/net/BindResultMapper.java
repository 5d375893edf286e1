package com.ss.union.user.net;

import com.ss.union.net.model.BaseResponseModel;

import io.reactivex.c.e;

/**
 * Stateless singleton used by triggerBind; forwards each value to AccountApi.checkBindResponse.
 */
public final class BindResultMapper implements e {
    static final e instance = new BindResultMapper();

    private BindResultMapper() {
    }

    @Override
    public Object b(Object it) throws Exception {
        // A value that is not a BaseResponseModel throws ClassCastException here.
        return AccountApi.checkBindResponse((BaseResponseModel) it);
    }
}
