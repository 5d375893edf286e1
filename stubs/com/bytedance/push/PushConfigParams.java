// Stand-in for the push SDK's app identity params.
package com.bytedance.push;

public class PushConfigParams {
    public int appId;
    public String appName;
    public String channel;
    public String versionName;
    public int versionCode;
    public int updateVersionCode;

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setUpdateVersionCode(int updateVersionCode) {
        this.updateVersionCode = updateVersionCode;
    }
}
