package com.bytedance.bdturing;

import android.content.Context;

/** Stand-in for the verification (captcha) SDK: its config. */
public class BdTuringConfig {
    public enum Region2 {
        REGION_CHINA, REGION_BOE, REGION_USA_EAST, REGION_SINGAPOER
    }

    private String appId;
    private String appName;
    private String appVersion;
    private String language;
    private String channel;
    private Region2 region = Region2.REGION_CHINA;
    private String deviceId;
    private String installId;
    private int challengeCode;
    private boolean popup;
    private Context context;
    private String ticket;
    private String captchaId;
    private String uid;
    private String verifyData;
    private String scene;
    private boolean showSuccessToast;

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getCaptchaId() {
        return captchaId;
    }

    public void setCaptchaId(String captchaId) {
        this.captchaId = captchaId;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getVerifyData() {
        return verifyData;
    }

    public void setVerifyData(String verifyData) {
        this.verifyData = verifyData;
    }

    public void setRegion(Region2 region) {
        this.region = region;
    }

    public String getAppId() {
        return appId;
    }

    public Region2 getRegion() {
        return region;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public BdTuringConfig setDeviceId(String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public String getInstallId() {
        return installId;
    }

    public BdTuringConfig setInstallId(String installId) {
        this.installId = installId;
        return this;
    }

    public int getChallengeCode() {
        return challengeCode;
    }

    public BdTuringConfig setChallengeCode(int challengeCode) {
        this.challengeCode = challengeCode;
        return this;
    }

    public boolean getPopup() {
        return popup;
    }

    public boolean isPopup() {
        return popup;
    }

    public void setPopup(boolean popup) {
        this.popup = popup;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public boolean getShowSuccessToast() {
        return showSuccessToast;
    }

    public void setShowSuccessToast(boolean showSuccessToast) {
        this.showSuccessToast = showSuccessToast;
    }

    public Context getContext() {
        return context;
    }

    public static class Builder {
        private final BdTuringConfig config = new BdTuringConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder appVersion(String appVersion) {
            config.appVersion = appVersion;
            return this;
        }

        public Builder language(String language) {
            config.language = language;
            return this;
        }

        public Builder channel(String channel) {
            config.channel = channel;
            return this;
        }

        public Builder region(Region2 region) {
            config.region = region;
            return this;
        }

        public Builder deviceId(String deviceId) {
            config.deviceId = deviceId;
            return this;
        }

        public Builder installId(String installId) {
            config.installId = installId;
            return this;
        }

        public BdTuringConfig build(Context context) {
            config.context = context == null ? null : context.getApplicationContext();
            return config;
        }
    }
}
