package com.ss.union.net;

import com.bytedance.retrofit2.q;
import com.bytedance.zpf.adnetlibrary2.calladapter.RxCallAdapterFactory;
import com.bytedance.zpf.adnetlibrary2.converter.GsonConverterFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Makes the app's API interfaces over the server that NetConfig names. One Retrofit per base url;
 * the interceptors added to TTNet (common headers, cookie, token) run on every call.
 */
public class ServiceFactory {

    private static final Map<String, q> RETROFITS = new HashMap<>();

    public static <T> T create(Class<T> service) {
        return retrofit(NetConfig.getBaseUrl()).a(service);
    }

    private static synchronized q retrofit(String baseUrl) {
        q retrofit = RETROFITS.get(baseUrl);
        if (retrofit == null) {
            retrofit = com.bytedance.ttnet.i.e.a(baseUrl, null, GsonConverterFactory.create(),
                    RxCallAdapterFactory.create(), null);
            RETROFITS.put(baseUrl, retrofit);
        }
        return retrofit;
    }
}
