// Stand-in for the easy-event SDK: builds a reporter from an annotated interface; each call
// becomes one event (name from a.a_2, params from a.c_2 arguments and a.b_2 fixed pairs) sent to
// the event logger.
package com.bytedance.ad.easyevent;

import android.os.Bundle;
import com.ss.android.common.event.EventLogger;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class b_2 {

    @SuppressWarnings("unchecked")
    public static <T> T a(Class<T> reporter) {
        return (T) Proxy.newProxyInstance(reporter.getClassLoader(), new Class<?>[]{reporter},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(b_2.class, args);
                    }
                    report(method, args);
                    return null;
                });
    }

    private static void report(Method method, Object[] args) {
        com.bytedance.ad.easyevent.a.a_2 event = method.getAnnotation(com.bytedance.ad.easyevent.a.a_2.class);
        if (event == null) {
            return;
        }
        Bundle params = new Bundle();
        com.bytedance.ad.easyevent.a.b_2 fixed = method.getAnnotation(com.bytedance.ad.easyevent.a.b_2.class);
        if (fixed != null) {
            int colon = fixed.a().indexOf(':');
            if (colon > 0) {
                params.putString(fixed.a().substring(0, colon), fixed.a().substring(colon + 1));
            }
        }
        Annotation[][] annotations = method.getParameterAnnotations();
        for (int i = 0; args != null && i < args.length; i++) {
            for (Annotation an : annotations[i]) {
                if (an instanceof com.bytedance.ad.easyevent.a.c_2) {
                    params.putString(((com.bytedance.ad.easyevent.a.c_2) an).a(), String.valueOf(args[i]));
                }
            }
        }
        EventLogger.onEvent(event.a(), params);
    }
}
