/*
 * Adds the app's error codes, fallback messages and load-type tags to the network library's
 * response model, and treats a response as successful only when its code is ERRNO_SUC, which is 0.
 */
package com.ss.union.interactstory.model;


public class BaseResponseModel extends com.bytedance.zpf.adnetlibrary2.BaseResponseModel {
    public static final int ERRNO_SUC = 0;
    public static final int ERRNO_PARAMS_ERROR = 2;
    public static final int ERRNO_FICTION_OFFLINE = 404;
    public static final int ERRNO_UNKNOWN = -404;
    public static final int ERRNO_ACCOUNT_SESSION_EXPIRED = 4;
    public static final int ERRNO_USER_CANCEL = -301;
    public static final String ERR_MSG_UNKNOWN = "\u670d\u52a1\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5";
    public static final String ERR_MSG_USER_CANCEL = "\u53d6\u6d88";

    public static final int TYPE_INIT = 1;
    public static final int TYPE_REFRESH = 2;
    public static final int TYPE_LOAD_MORE = 3;
    /**
     * Meant to hold one of the TYPE_ constants above; nothing in this class sets or checks it.
     */
    public int loadType;


    /**
     * getCode comes from the parent class, so any non-zero code fails, including the negative
     * client-side codes.
     */
    public boolean isSuccess(){
        return getCode() == ERRNO_SUC;
    }
}
