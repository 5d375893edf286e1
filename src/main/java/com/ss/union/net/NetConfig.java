package com.ss.union.net;

/**
 * Where the app's server is. The base url comes from the system property story.base.url (the
 * start, the tests and CI point it at the local stand-in server); without it, this machine.
 */
public class NetConfig {

    public static final String BASE_URL_PROPERTY = "story.base.url";

    public static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    public static boolean DEBUG = false;

    /** Test, BOE and staging environments are chosen by the system property story.env. */
    public static boolean isStaging = "staging".equals(System.getProperty("story.env"));

    public static boolean isBoe = "boe".equals(System.getProperty("story.env"));

    public static String domain;

    /** Passed to the fiction engine page. */
    public static String serverPath;

    public static String ENGINE_URL;

    public static String FICTION_ENGINE_URL;

    public static String INTERNAL_FICTION_ENGINE_URL;

    static {
        setBaseUrl(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL));
    }

    /** Points the app at another server; each url here follows it. */
    public static synchronized void setBaseUrl(String baseUrl) {
        String url = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        System.setProperty(BASE_URL_PROPERTY, url);
        domain = url;
        serverPath = url;
        ENGINE_URL = url + "engine/index.html";
        FICTION_ENGINE_URL = url + "engine/fiction.html";
        INTERNAL_FICTION_ENGINE_URL = url + "engine/internal.html";
    }

    public static String getBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY);
        if (url == null) {
            return domain;
        }
        return url.endsWith("/") ? url : url + "/";
    }

    public static boolean isTestEnv() {
        return "test".equals(System.getProperty("story.env")) || isBoeEnv();
    }

    public static boolean isTestEnvironment() {
        return isTestEnv();
    }

    public static boolean isBoeEnv() {
        return isBoe;
    }
}
