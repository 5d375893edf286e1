// Stand-in for the plug-in host's game statistics reporter: records when a tracked game process
// died and writes the event to the log.
package app.sdk.core.host.virtual.comm.statistic;

import android.util.Log;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class GameStatisticReporter {
    private static final GameStatisticReporter INSTANCE = new GameStatisticReporter();

    private final Map<String, Long> diedAt = new ConcurrentHashMap<>();

    public static GameStatisticReporter getInstance() {
        return INSTANCE;
    }

    public void onProcessDied(String packageName) {
        if (packageName == null) {
            return;
        }
        diedAt.put(packageName, System.currentTimeMillis());
        Log.i("GameStatisticReporter", "game process died: " + packageName);
    }
}
