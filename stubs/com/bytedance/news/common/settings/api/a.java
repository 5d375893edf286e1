// Stand-in for the settings SDK's request service, implemented by the app: fetches the settings.
package com.bytedance.news.common.settings.api;

public interface a {
    b a();
}
