/*
 * Holds identifiers, version and host settings plus a main-thread executor; subclasses supply the
 * host and app id.
 */
package com.ss.union.interactstory.upgrade;

public abstract class UpgradeConfig {
    public String userId;
    public String appToken;

    public String deviceId;

    public String versionCode;
    public String versionName;

    public String appKey;
    public String platform = "android";
    /**
     * transient keeps the executor out of Java serialization.
     */
    public transient MainThreadExecutor executor;
    public String apiHost;

    public interface MainThreadExecutor {
        void post(Runnable task);
    }

    public abstract String getHost();

    public abstract String getAppId();
}
