/*
 * Wraps one shared Gson instance for converting objects to and from JSON, with each call first
 * offered to the hotfix PatchProxy.
 */
package com.ss.union.core;

import android.util.Log;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Type;

public class JsonUtils {
    /**
     * Complex map key serialization makes Gson write maps whose keys are not primitives or strings
     * as arrays of key/value pairs, instead of using each key's toString.
     */
    private static final Gson gson = new GsonBuilder()
            .enableComplexMapKeySerialization()
            .create();

    public static String toJson(Object object) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{object}, null, changeQuickRedirect, true, 193);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            return gson.toJson(object);
        }
    }

    public static <T> T fromJson(String s, Type type) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{s, type}, null, changeQuickRedirect, true, 192);
        if (result.isSupported) {
            return (T) result.result;
        } else {
            try {
                return gson.fromJson(s, type);
            } catch (Exception e) {
                Log.i("ISJsonUtils", e.toString());
                e.printStackTrace();
                return null;
            }
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
