// Stand-in for the settings SDK's instance creator of default-value and converter classes.
package com.bytedance.news.common.settings.a;

public interface c_2 {
    <T> T a(Class<T> type);
}
