/*
 * Supplies the settings library's two configurations. The main one wires in the application
 * context and a new RequestServiceImpl as the network source. The lazy one carries only the app
 * id, as a string. Each call builds fresh objects, and nothing is cached.
 */
package com.ss.union.interactstory.settings;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.news.common.settings.SettingsConfigProvider;
import com.bytedance.news.common.settings.a.j;
import com.ss.union.core.AppContextHolder;
import com.ss.union.core.UnionEnvSettings;

public class SettingsConfigProviderImpl implements SettingsConfigProvider {
    private static final String TAG = "SettingsConfigProviderI";
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public com.bytedance.news.common.settings.b getConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9029);
        if (result.isSupported) {
            return (com.bytedance.news.common.settings.b) result.result;
        }
        // A new RequestServiceImpl is created on each call, and each one builds its own service
        // proxy in its constructor.
        return new com.bytedance.news.common.settings.b.a().a(AppContextHolder.getApplication())
                .a(j.a(AppContextHolder.getApplication()))
                .a(new RequestServiceImpl())
                .a();
    }

    @Override
    public com.bytedance.news.common.settings.d getLazyConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9028);
        if (result.isSupported) {
            return (com.bytedance.news.common.settings.d) result.result;
        }
        // The numeric app id is converted with String.valueOf; for example, 1234 becomes "1234".
        String id = String.valueOf(UnionEnvSettings.getInstance().getAppId());
        return new com.bytedance.news.common.settings.d.a()
                .a(id)
                .a();
    }
}
