/*
 * A static front for MiraManager plugin calls. Each method first offers its arguments to
 * PatchProxy with a null target and patchRedirect. When the proxy supports the call, the value
 * methods return its result cast to their return type and the void methods do nothing. Otherwise
 * each call delegates to MiraManager. isPluginLoaded alone also consults PluginFictionsManager.
 */
package com.ss.union.interactstory.plugin.installer;

import android.content.Context;

import com.bd.ad.core.ActivityFilter;
import com.bd.ad.mira.MiraManager;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.download.PluginFictionsManager;
import com.ss.union.interactstory.listener.ListenerMarker;

/**
 * Mira API屏蔽类
 */

public class PluginBridge {
    public static ChangeQuickRedirect patchRedirect;

    public static ActivityFilter getMiraService() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 8476);
        if (proxyResult.isSupported) {
            // A supported result must be an ActivityFilter, or the cast throws ClassCastException.
            return (ActivityFilter) proxyResult.result;
        }
        return MiraManager.getMiraService();
    }

    public static boolean isPluginInstalled(Context context, String packageName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, packageName}, null, patchRedirect, true, 8473);
        if (proxyResult.isSupported) {
            // Unboxing the proxied result throws NullPointerException if it is null and
            // ClassCastException if it is not a Boolean.
            return (Boolean) proxyResult.result;
        }
        return MiraManager.isPluginInstalled(context, packageName);
    }

    public static boolean isPluginLoaded(String packageName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{packageName}, null, patchRedirect, true, 8477);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // The plugin counts as loaded only if MiraManager lists it and PluginFictionsManager also
        // holds a fiction for it. Either one alone gives false.
        return MiraManager.getLoadedPlugins().contains(packageName) && PluginFictionsManager.INSTANCE.findByPackageName(packageName) != null;
    }

    public static boolean isPluginReady(String packageName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{packageName}, null, patchRedirect, true, 8479);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        return MiraManager.isPluginReady(packageName);
    }

    public static int getPluginVersion(String packageName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{packageName}, null, patchRedirect, true, 8474);
        if (proxyResult.isSupported) {
            // Same unboxing rule as above, with an Integer.
            return (Integer) proxyResult.result;
        }
        return MiraManager.getPluginVersion(packageName);
    }


    /**
     * The version is boxed for the proxy array; listenerMarker is handed unchanged to
     * MiraManager.installPlugin.
     */
    public static void installPlugin(String pluginPackageName, String pluginName, int version, ListenerMarker listenerMarker) {
        if (!PatchProxy.proxy(new Object[]{pluginPackageName, pluginName, Integer.valueOf(version), listenerMarker}, null, patchRedirect, true, 8475).isSupported) {

            MiraManager.installPlugin(pluginPackageName, pluginName, version, listenerMarker);
        }
    }

    /**
     * Same shape as installPlugin, but delegates to MiraManager.loadPlugin.
     */
    public static void loadPlugin(String pluginPackageName, String pluginName, int version, ListenerMarker listenerMarker) {
        if (!PatchProxy.proxy(new Object[]{pluginPackageName, pluginName, Integer.valueOf(version), listenerMarker}, null, patchRedirect, true, 8478).isSupported) {
            MiraManager.loadPlugin(pluginPackageName, pluginName, version, listenerMarker);
        }
    }
}
