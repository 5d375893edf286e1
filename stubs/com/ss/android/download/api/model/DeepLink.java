package com.ss.android.download.api.model;

/** Stand-in for the download SDK: a model's deep link (open url and web url). */
public class DeepLink {
    private final String openUrl;
    private final String webUrl;

    public DeepLink(String openUrl, String webUrl) {
        this.openUrl = openUrl;
        this.webUrl = webUrl;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }
}
