/*
 * Package-private log tag and API host names. BaseNetDepend.getHostReverseMap maps these hosts to
 * short keys, and BaseNetHelper logs under TAG.
 */
package com.bytedance.zpf.adnetlibrary2;

class BaseConstant {
    public static final String TAG = "base_ttnet";

    static final String API_HOST_API = "isub.api-service.example";
    static final String API_HOST_LOG = "log.api-service.example";
    static final String API_HOST_I = "ib.api-service.example";
    static final String API_HOST_SI = "security.api-service.example";
    static final String API_HOST_SRV = "ichannel.api-service.example";
    static final String API_HOST_MON = "mon.api-service.example";
}
