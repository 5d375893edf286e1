// Stand-in for the analytics SDK's server URLs (kept; nothing is sent).
package com.ss.android.common.applog;

public class UrlConfig {

    /**
     * This stub's CHINA has only empty URLs, while the SDK's CHINA lists its mainland endpoints.
     */
    public static final UrlConfig CHINA = new UrlConfig(new String[0], new String[0], new String[0],
            "", "", new String[0], "", "");

    public final String[] sendUrls;
    public final String[] realtimeUrls;
    public final String[] registerUrls;
    public final String alertUrl;
    public final String settingsUrl;
    public final String[] successUrls;
    public final String configUrl;
    public final String profileUrl;

    public UrlConfig(String[] sendUrls, String[] realtimeUrls, String[] registerUrls, String alertUrl,
            String settingsUrl, String[] successUrls, String configUrl, String profileUrl) {
        this.sendUrls = sendUrls;
        this.realtimeUrls = realtimeUrls;
        this.registerUrls = registerUrls;
        this.alertUrl = alertUrl;
        this.settingsUrl = settingsUrl;
        this.successUrls = successUrls;
        this.configUrl = configUrl;
        this.profileUrl = profileUrl;
    }
}
