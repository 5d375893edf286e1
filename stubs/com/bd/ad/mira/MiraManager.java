package com.bd.ad.mira;

import android.content.Context;

import com.bd.ad.core.ActivityFilter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the plug-in host's manager. No plug-in is installed at start; installPlugin records
 * a plug-in whose package file exists, loadPlugin marks an installed one loaded. Nothing is run.
 */
public class MiraManager {
    private static final Map<String, Integer> installed = new ConcurrentHashMap<>();
    private static final List<String> loaded = new ArrayList<>();
    private static final ActivityFilter filter = new ActivityFilter();

    static void init(Context context) {
    }

    public static ActivityFilter getMiraService() {
        return filter;
    }

    public static boolean isPluginInstalled(Context context, String packageName) {
        return packageName != null && installed.containsKey(packageName);
    }

    public static synchronized List<String> getLoadedPlugins() {
        return new ArrayList<>(loaded);
    }

    public static boolean isPluginReady(String packageName) {
        return packageName != null && installed.containsKey(packageName);
    }

    public static int getPluginVersion(String packageName) {
        Integer v = packageName == null ? null : installed.get(packageName);
        return v == null ? -1 : v;
    }

    /** Records the plug-in as installed when its file exists; the listener is only a marker. */
    public static boolean installPlugin(String apkPath, String packageName, int version, Object listener) {
        if (apkPath == null || packageName == null || !new File(apkPath).exists()) {
            return false;
        }
        installed.put(packageName, version);
        return true;
    }

    public static synchronized boolean loadPlugin(String packageName, String name, int version, Object listener) {
        if (packageName == null || !installed.containsKey(packageName)) {
            return false;
        }
        if (!loaded.contains(packageName)) {
            loaded.add(packageName);
        }
        return true;
    }
}
