package com.bd.ad.mira;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the plug-in host's process tracker: remembers which game runs in which pid. */
public class MiraProcessManager {
    private static final MiraProcessManager INSTANCE = new MiraProcessManager();
    private final Map<String, Integer> games = new ConcurrentHashMap<>();

    public static MiraProcessManager getInstance() {
        return INSTANCE;
    }

    public void onGameOpen(String packageName, int pid) {
        if (packageName != null) {
            games.put(packageName, pid);
        }
    }
}
