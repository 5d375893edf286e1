// Stand-in for the SDK's night-mode observer registry: keeps the views that listen for
// night-mode changes, weakly, while they are attached and visible.
package app.view.night.observer;

import android.view.View;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class NightModeObserverRegistry {
    private static final NightModeObserverRegistry INSTANCE = new NightModeObserverRegistry();

    private final Set<View> observers = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    public static NightModeObserverRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void register(View view) {
        if (view != null) {
            observers.add(view);
        }
    }

    public synchronized void unregister(View view) {
        observers.remove(view);
    }
}
