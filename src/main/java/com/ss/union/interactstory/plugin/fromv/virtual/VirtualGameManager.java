package com.ss.union.interactstory.plugin.fromv.virtual;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the process id of each plug-in game that reported GAME_OPEN, by package name.
 */
public class VirtualGameManager {
    private static final VirtualGameManager INSTANCE = new VirtualGameManager();

    private final Map<String, Integer> gamePids = new HashMap<>();

    public static VirtualGameManager getInstance() {
        return INSTANCE;
    }

    public synchronized void onGameOpen(String packageName, int pid) {
        if (packageName == null || pid < 0) {
            return;
        }
        gamePids.put(packageName, pid);
    }
}
