package com.bd.ad.mira;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.bd.ad.core.ActivityFilter;
import com.ss.union.interactstory.listener.ListenerMarker;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipFile;

/**
 * Stand-in for the plug-in host's manager. No plug-in is installed at start; installPlugin installs and loads a
 * package file (a zip holding AndroidManifest.xml), loadPlugin loads an installed one and starts its entry (the
 * launcher intent of its package; the game itself is outside the app). Results go to the listener on the main thread.
 */
public class MiraManager {
    private static final Map<String, Integer> installed = new ConcurrentHashMap<>();
    private static final List<String> loaded = new ArrayList<>();
    private static final ActivityFilter filter = new ActivityFilter();
    private static final Handler main = new Handler(Looper.getMainLooper());
    private static Context context;

    static void init(Context context) {
        MiraManager.context = context;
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

    /** Installs and loads the package file at apkPath; a file that isn't a package fails with -1. */
    public static boolean installPlugin(String apkPath, String packageName, int version, ListenerMarker listener) {
        boolean ok = apkPath != null && packageName != null && isPackage(new File(apkPath));
        if (ok) {
            installed.put(packageName, version);
            load(packageName);
        }
        main.post(() -> listener.onPluginInstalled(ok, ok ? 0 : -1));
        return ok;
    }

    /** Loads an installed plug-in and starts its entry. */
    public static boolean loadPlugin(String packageName, String name, int version, ListenerMarker listener) {
        boolean ok = packageName != null && installed.containsKey(packageName);
        if (ok) {
            load(packageName);
            context.startActivity(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(packageName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        main.post(() -> listener.onPluginLoaded(ok));
        return ok;
    }

    private static synchronized void load(String packageName) {
        if (!loaded.contains(packageName)) {
            loaded.add(packageName);
        }
    }

    private static boolean isPackage(File file) {
        try (ZipFile zip = new ZipFile(file)) {
            return zip.getEntry("AndroidManifest.xml") != null;
        } catch (IOException e) {
            return false;
        }
    }
}
