// Stand-in for the settings SDK's storage of one settings interface: a(key) JSON text,
// b(key) present, a(key, value) put, a() save.
package com.bytedance.news.common.settings.api;

public interface g {
    String a(String key);

    boolean b(String key);

    void a(String key, String value);

    void a();
}
