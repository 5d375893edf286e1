// Stand-in for the settings SDK's value helpers. A default-value class has one public no-argument
// method giving the default; a converter class has one public method taking the JSON text.
// a() and a(json) call those on an instance made by the creator.
package com.bytedance.news.common.settings.a;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class b_2 {

    private final Object target;

    private b_2(Object target) {
        this.target = target;
    }

    public static b_2 a(Class<?> type, c_2 creator) {
        return new b_2(creator.a(type));
    }

    public <T> T a() {
        return call(new Class<?>[0]);
    }

    public <T> T a(String json) {
        return call(new Class<?>[]{String.class}, json);
    }

    @SuppressWarnings("unchecked")
    private <T> T call(Class<?>[] params, Object... args) {
        if (target == null) {
            return null;
        }
        for (Method m : target.getClass().getDeclaredMethods()) {
            if (Modifier.isPublic(m.getModifiers()) && !Modifier.isStatic(m.getModifiers())
                    && m.getReturnType() != void.class
                    && java.util.Arrays.equals(m.getParameterTypes(), params)) {
                try {
                    return (T) m.invoke(target, args);
                } catch (Exception e) {
                    throw new IllegalStateException(m.toString(), e);
                }
            }
        }
        return null;
    }
}
