/*
 * Caches one q instance and one service proxy per interface class. The q instance is built from
 * the url of the first call and reused after that, so later url arguments have no effect, even for
 * new service classes. A class already in the cache is returned without looking at url.
 */
package com.bytedance.zpf.adnetlibrary2;

import com.bytedance.retrofit2.q;
import com.bytedance.ttnet.i.e;
import com.bytedance.zpf.adnetlibrary2.calladapter.RxCallAdapterFactory;
import com.bytedance.zpf.adnetlibrary2.converter.GsonConverterFactory;

import java.util.HashMap;

public class BaseNetUtils {

    private final static HashMap<Class, Object> ARRAY_MAP = new HashMap<>();
    private static volatile q retrofit = null;
    private final static Object OBJECT = new Object();
    /**
     * 得到一个带缓冲的单例retrofit对象
     *
     * @param url 传入URL
     */
    private static q getRetrofit(String url) {
        // Double-checked locking on OBJECT; the volatile field makes the built instance visible to
        // the unlocked check.
        if (retrofit == null) {
            synchronized (OBJECT) {
                if (retrofit == null) {
                    retrofit = e.a(url, null, GsonConverterFactory.create(), RxCallAdapterFactory.create(),
                            null);
                }
            }
        }
        return retrofit;
    }

    /**
     * 返回一个代理对象
     *
     * @param service 接口类
     * @param url     对应的URL
     */
    public static <T> T getProxyService(Class<T> service, String url) {
        return create(service, url);
    }

    /**
     * 创建网络对象
     */
    public static <T> T create(Class<T> service, String url) {
        // Lookup and insert share the ARRAY_MAP lock, so two threads cannot build separate proxies
        // for one class. The cast to T is unchecked.
        synchronized (ARRAY_MAP) {
            Object cacheService = ARRAY_MAP.get(service);
            if (cacheService == null) {
                cacheService = getRetrofit(url).a(service);
                ARRAY_MAP.put(service, cacheService);
            }
            return (T) cacheService;
        }
    }
}
