// Stand-in for the service manager: finds the implementation of a service interface from the
// app manifest's <meta-data android:name="<interface>" android:value="<implementation>"/>
// (application level); null when none is declared.
package com.bytedance.news.common.service.manager;

import android.app.ActivityThread;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

public class d_2 {

    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static synchronized <T> T a(Class<T> service) {
        if (SERVICES.containsKey(service)) {
            return (T) SERVICES.get(service);
        }
        T impl = null;
        Context context = ActivityThread.currentApplication();
        if (context != null) {
            try {
                ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                        context.getPackageName(), PackageManager.GET_META_DATA);
                Bundle meta = info.metaData;
                String className = meta == null ? null : meta.getString(service.getName());
                if (className != null) {
                    impl = (T) Class.forName(className).getDeclaredConstructor().newInstance();
                }
            } catch (Exception e) {
                throw new IllegalStateException("service " + service.getName(), e);
            }
        }
        SERVICES.put(service, impl);
        return impl;
    }
}
