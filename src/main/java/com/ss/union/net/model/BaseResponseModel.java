/*
 * Extends the network library's base response with error-code constants, load type constants and a
 * loadType field. isSuccess checks the code against ERRNO_SUC, and create builds a response
 * locally from a code and a message.
 */
package com.ss.union.net.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class BaseResponseModel extends com.bytedance.zpf.adnetlibrary2.BaseResponseModel {

    public static final int ERRNO_SUC = 0;
    public static final int ERRNO_ACCOUNT_SESSION_EXPIRED = 4;

    public static final int ERRNO_PARAMS_ERROR = 2;

    public static final int ERRNO_FICTION_OFFLINE=404;

    public static final int ERRNO_FICTION_DELETE = 11000;

    public static final int ERRNO_UNKNOWN = -404;

    public static final String ERR_MSG_UNKNOWN = "服务异常，请稍后再试";

    public static final int ERRNO_USER_CANCEL = -301;

    public static final String ERR_MSG_USER_CANCEL = "取消";

    public static final int TYPE_INIT = 1;

    public static final int TYPE_REFRESH = 2;

    public static final int TYPE_LOAD_MORE = 3;

    public static final int COMMENT_FLOOR_DELETE = 10010;

    public static final int COMMENT_DELETE = 10011;

    public static ChangeQuickRedirect changeQuickRedirect;

    public int loadType;

    public boolean isSuccess(){
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12433);
        if (patchProxyResult.isSupported) return (Boolean) patchProxyResult.result;
        // Any nonzero code counts as failure, including the negative local codes such as
        // ERRNO_UNKNOWN and ERRNO_USER_CANCEL.
        return getCode() == ERRNO_SUC;
    }

    /**
     * 非请求返回的对象， 根据errno, errmsg 手动构建
     * @param errno
     * @param errmsg
     * @return
     */
    public static BaseResponseModel create(int errno, String errmsg) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(errno), errmsg}, null, changeQuickRedirect, true, 12432);
        if (patchProxyResult.isSupported) return (BaseResponseModel) patchProxyResult.result;
        // A fresh instance keeps loadType at 0, which matches none of TYPE_INIT, TYPE_REFRESH or
        // TYPE_LOAD_MORE, and isSuccess on it is true only when errno is 0.
        BaseResponseModel result = new BaseResponseModel();
        result.setMessage(errmsg);
        result.setCode(errno);
        return result;
    }
}
