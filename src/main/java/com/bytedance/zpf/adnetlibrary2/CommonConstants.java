/*
 * Collects the service host names, the https URL prefixes built from them, the endpoint URLs built
 * from those prefixes, and integer message and error codes. Each of the four helpers joins one
 * prefix with a path. The endpoint fields are set through i() when the class initializes. The
 * prefix fields are compile-time constants, so they are ready before those calls run.
 */
package com.bytedance.zpf.adnetlibrary2;

/**
 * Common constants.
 */
public class CommonConstants {

    //############   API url   ##############
    /** host for api requests */
    public static final String API_HOST_API_SNSSDK = "api.service.example";
    /** host for i requests */
    public static final String API_HOST_I_SNSSDK = "i.service.example";
    /** host for secure requests */
    public static final String API_HOST_SI_SNSSDK = "si.service.example";
    /** host for srv requests */
    public static final String API_HOST_SRV_SNSSDK = "srv.service.example";

    public static final String API_URL_PREFIX_API = "https://" + API_HOST_API_SNSSDK;
    public static final String API_URL_PREFIX_I = "https://" + API_HOST_I_SNSSDK;
    public static final String API_URL_PREFIX_SI = "https://" + API_HOST_SI_SNSSDK;
    public static final String API_URL_PREFIX_SRV = "https://" + API_HOST_SRV_SNSSDK;

    /**
     * Plain string concatenation with no check: a null uri produces the prefix followed by the
     * text "null", and an empty uri returns the bare prefix.
     */
    public static String i(String uri) {
        return API_URL_PREFIX_I + uri;
    }
    
    /**
     * Protected, so si() and api() are reachable only from this package and subclasses, unlike the
     * public i() and srv().
     */
    protected static String si(String uri) {
        return API_URL_PREFIX_SI + uri;
    }
 
    protected static String api(String uri) {
        return API_URL_PREFIX_API + uri;
    }

    public static String srv(String uri) {
        return API_URL_PREFIX_SRV + uri;
    }


    /** location upload */
    public static final String LOCATION_UPLOAD_URL = i("/location/suloin/");
    /** user city upload */
    public static final String USER_CITY_UPLOAD_URL = i("/location/suusci/");
    /** user city cancel */
    public static final String USER_CITY_CANCEL_URL = i("/location/cancel/");

    public static final String APP_AD_URL = i("/service/14/app_ad/");   //广告接口

    public static final String SHARE_AD_URL = i("/api/ad/share/v1/"); //分享广告接口
    public static final String COMMENT_AD_URL = i("/api/ad/comment/v1/"); //评论广告接口
    public static final String PULL_REFRESH_AD_URL = i("/api/ad/refresh/v1/"); //下拉刷新广告接口
    public static final String AD_PRELOAD_URL = i("/api/ad/preload_ad/v2/"); //广告预加载接口

    /**
     * MSG_OK is 10, MSG_ERROR is 11, and the OP_ERROR codes run contiguously from 12 to 23. The
     * MSG_ codes below start at 10001, so the two groups cannot collide when compared as one int.
     */
    public static final int MSG_ERROR = 11;
    public static final int MSG_OK = 10;
    public static final int OP_ERROR_NO_CONNECTION = 12;
    public static final int OP_ERROR_CONNECT_TIMEOUT = 13;
    public static final int OP_ERROR_NETWORK_TIMEOUT = 14;
    public static final int OP_ERROR_NETWORK_ERROR = 15;
    public static final int OP_ERROR_SERVER_ERROR = 16;
    public static final int OP_ERROR_API_ERROR = 17;
    public static final int OP_ERROR_UNKNOWN = 18;
    public static final int OP_ERROR_SERVICE_UNAVAILABLE = 19;
    public static final int OP_ERROR_RESPONSE_LENGTH_EXCEED = 20;
    public static final int OP_ERROR_SSL = 21;
    public static final int OP_ERROR_INTERUPTED = 22;
    public static final int OP_ERROR_HIJACK_DATA = 23;

    /** 提交反馈成功 */
    public static final int MSG_POST_FEEDBACK_OK = 10001;
    /** 提交反馈失败 */
    public static final int MSG_POST_FEEDBACK_ERROR = 10002;
    /** 应用提醒成功 */
    public static final int MSG_APP_ALERT_OK = 10003;
    /** 应用提醒失败 */
    public static final int MSG_APP_ALERT_ERROR = 10004;
    /** 设置发送成功 */
    public static final int MSG_SEND_SETTING_OK = 10005;
    /** 设置发送失败 */
    public static final int MSG_SEND_SETTING_ERROR = 10006;
    /** 压缩成功 */
    public static final int MSG_COMPRESS_OK = 10007;
    /** 获取设置成功 */
    public static final int MSG_GET_SETTING_OK = 10008;
    /** 获取设置失败 */
    public static final int MSG_GET_SETTING_ERROR = 10009;
    /** 立即保存消息ID */
    public static final int MSG_SAVE_MESSAGEID_NOW = 10010;
    /** 是否拦截WEBVIEW联网 */
    public static final int MSG_BLOCK_WEBVIEW_NETWORK = 10011;
    /** 查询当前是否有网络 */
    public static final int MSG_QUERY_NETWORK = 10012;
}
