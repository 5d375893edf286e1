package com.bytedance.ttnet.c;

/** Stand-in for TTNet's Cronet adapter base: the app's values the native stack would ask for. */
public class a_2 {
    public void sendAppMonitorEvent(String logContent, String logType) {
    }

    public boolean loggerDebug() {
        return false;
    }

    public String getIId() {
        return null;
    }

    public String getDeviceId() {
        return null;
    }

    public String getUserId() {
        return null;
    }

    public String getAppId() {
        return null;
    }

    public String getAppName() {
        return null;
    }

    public String getChannel() {
        return null;
    }

    public String getVersionCode() {
        return null;
    }

    public String getVersionName() {
        return null;
    }

    public String getUpdateVersionCode() {
        return null;
    }

    public String getManifestVersionCode() {
        return null;
    }

    public String getUUID() {
        return null;
    }

    public String getOpenUdid() {
        return null;
    }

    public String getAbClient() {
        return null;
    }

    public String getAbFeature() {
        return null;
    }

    public String getAbFlag() {
        return null;
    }

    public String getAbVersion() {
        return null;
    }
}
