// Stand-in for the settings SDK's base settings interface; its generated $$Impl takes the updates.
package com.bytedance.news.common.settings.api.annotation;

import com.bytedance.news.common.settings.api.d_2;

public interface ISettings {
    void updateSettings(d_2 settings);
}
