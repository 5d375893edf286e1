package com.ss.union.interactstory.listener;

/**
 * What the plug-in host calls back: installPlugin answers with the install result, loadPlugin with the load result.
 */
public interface ListenerMarker {
    void onPluginInstalled(boolean success, int errorCode);

    default void onPluginLoaded(boolean success) {
    }
}
