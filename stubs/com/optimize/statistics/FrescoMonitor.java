// Stand-in for the image (Fresco) monitor: holds the app's listener for image load events.
package com.optimize.statistics;

public class FrescoMonitor {

    private static volatile ImageMonitorListener listener;

    public static void setMonitorListener(ImageMonitorListener monitorListener) {
        listener = monitorListener;
    }

    static ImageMonitorListener getMonitorListener() {
        return listener;
    }
}
