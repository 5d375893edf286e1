/*
 * Holds response keys, status strings, the download directory, the referer base and the API host
 * names as public constants.
 */
package com.bytedance.zpf.adnetlibrary2;

public class AppConsts {

    public static final String KEY_DATA = "data";
    public static final String KEY_MESSAGE = "message";
    public static final String STATUS_ERROR = "error";
    public static final String STATUS_SUCCESS = "success";

    /**
     * DOWNLOAD_DIR and http_refer are not final. Any code can reassign them at runtime, and later
     * readers then see the new value.
     */
    public static String DOWNLOAD_DIR = "/news_article";
    public static String http_refer = "http://nativeapp.news-app.example";

    /**
     * These host names have the same values as the ones in BaseConstant.
     */
    public static final String API_HOST_API = "isub.api-service.example";
    public static final String API_HOST_LOG = "log.api-service.example";
    public static final String API_HOST_I = "ib.api-service.example";
    public static final String API_HOST_SI = "security.api-service.example";
    public static final String API_HOST_SRV = "ichannel.api-service.example";
    public static final String API_HOST_MON = "mon.api-service.example";
    public static final String BUNDLE_FROM_NOTIFICATION = "from_notification";

}
