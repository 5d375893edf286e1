// Stand-in for the settings SDK's config provider, implemented by the app and found through the
// service manager.
package com.bytedance.news.common.settings;

public interface SettingsConfigProvider {
    b getConfig();

    d getLazyConfig();
}
