/*
 * Serializes any object to JSON through one shared Gson instance. Gson instances can be used from
 * several threads at once.
 */
package com.ss.union.interactstory.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

//Json工具类
public class JsonUtils {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Complex map-key serialization writes maps with object keys as arrays of key-value pairs
     * instead of using each key's toString.
     */
    private final static Gson GSON = new GsonBuilder().enableComplexMapKeySerialization().create();

    public static String toJson(Object object) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{object}, null, changeQuickRedirect, true, 10694);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return GSON.toJson(object);
    }

}
