/*
 * Turns route strings into full snssdk3031 URLs and passes them to i.a for navigation. UrlBuilder
 * holds a scheme, a route and a lazily created parameter map. Its build method joins the base from
 * buildUrl with the parameters as an unencoded query string. openUrl wraps http and https
 * addresses in the web-page route from webPageBuilder, while openPage adds one parameter to any
 * route. Most methods first offer the call to PatchProxy and return early when it reports
 * isSupported.
 */
package com.ss.union.core.intent;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.router.i;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 *  路由地址是由这几部分组成 scheme://host/path?key1=value1&key2=value2
 */
public class UrlRouter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Does nothing for a null context or an empty url.
     */
    public static void openUrl(Context context, String url) {
        if (PatchProxy.proxy(new Object[]{context, url}, null, changeQuickRedirect, true, 313).isSupported) {
            return;
        }
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        boolean isFullScreen = false;
        // This is a plain substring test, so isFullScreen=1 anywhere in the url, even inside an
        // encoded value, sets the flag.
        if (url.contains("isFullScreen=1")) {
            isFullScreen = true;
        }
        if (url.startsWith("https://") || url.startsWith("http://")) {
            url = webPageBuilder(url).build();
        }
        // The flag travels as is_full_screen with 1 or 0 beside the url.
        i.a(context, url).a("is_full_screen", isFullScreen ? 1 : 0).a();
    }

    /**
     * Builds url plus ?key=value and navigates; value is appended as given, so it must already be
     * encoded if it may hold & or =.
     */
    public static void openPage(Context context, String url, String key, String value) {
        if (PatchProxy.proxy(new Object[]{context, url, key, value}, null, changeQuickRedirect, true, 311).isSupported) {
            return;
        }
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        UrlBuilder urlBuilder = UrlBuilder.forUrl(url).addParam(key, value);
        i.a(context, urlBuilder.build()).a();

    }

    public static UrlBuilder webPageBuilder(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 314);
        if (result.isSupported) {
            return (UrlBuilder) result.result;
        }
        UrlBuilder urlBuilder = UrlBuilder.forUrl("//page/web");
        // The address is Uri-encoded so that its own ://, ?, & and = stay inside the url_key value
        // instead of splitting the outer query.
        urlBuilder.addParam("url_key", Uri.encode(url)).addParam("layout_type", 0);
        return urlBuilder;
    }


    /**
     * Mutable builder; setters return this so calls chain, and build can be called more than once
     * with the same result.
     */
    public static class UrlBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;

        private String scheme;
        private String host;
        private String path;
        private String fullUrl;
        /**
         * Created on the first addParam; a repeated key replaces the earlier value, and HashMap
         * iteration decides the order of query pairs.
         */
        private Map<String, Object> params;

        private void ensureParams() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 296).isSupported) {
                return;
            }
            if (params == null) {
                params = new HashMap<>();
            }
        }

        private UrlBuilder() {
        }

        /**
         * @Description 自定义路由
         * @param url 路由address
         */
        public static UrlBuilder forUrl(String url) {
            // Each builder made here starts with scheme snssdk3031; setScheme can still replace it
            // before build.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 297);
            if (result.isSupported) {
                return (UrlBuilder) result.result;
            }
            return new UrlBuilder()
                    .setScheme("snssdk3031")
                    .setFullUrl(url);
        }

        public UrlBuilder setScheme(String scheme) {
            this.scheme = scheme;
            return this;
        }

        public UrlBuilder setFullUrl(String fullUrl) {
            this.fullUrl = fullUrl;
            return this;
        }

        /**
         * Keys and values are stored as given, without URL encoding.
         */
        public UrlBuilder addParam(String key, String value) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{key, value}, this, changeQuickRedirect, false, 307);
            if (result.isSupported) {
                return (UrlBuilder) result.result;
            }
            ensureParams();
            this.params.put(key, value);
            return this;
        }

        public UrlBuilder addParam(String key, int value) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{key, new Integer(value)}, this, changeQuickRedirect, false, 306);
            if (result.isSupported) {
                return (UrlBuilder) result.result;
            }
            ensureParams();
            this.params.put(key, value);
            return this;
        }

        public String build() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 300);
            if (result.isSupported) {
                return (String) result.result;
            }
            // buildUrl may throw IllegalArgumentException before any parameter is written.
            StringBuilder sb = new StringBuilder(buildUrl());
            if (params != null && !params.isEmpty()) {
                sb.append("?");
                Set<Map.Entry<String, Object>> entries = params.entrySet();
                for (Map.Entry<String, Object> entry : entries) {
                    sb.append(entry.getKey());
                    sb.append("=");
                    sb.append(entry.getValue());
                    sb.append("&");
                }
                // Drops the trailing &; params {a=1, b=2} give ?a=1&b=2 or ?b=2&a=1, depending on
                // map order.
                sb.deleteCharAt(sb.length() - 1);
            }
            return sb.toString();
        }

        private String buildUrl() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 303);
            if (result.isSupported) {
                return (String) result.result;
            }
            if (!TextUtils.isEmpty(fullUrl)) {
                if (fullUrl.startsWith("//")) {
                    checkNotEmpty(scheme, "缺少 scheme 参数");
                    return scheme + ":" + fullUrl;
                } else if (fullUrl.startsWith("snssdk3031")) {
                    return fullUrl;
                } else {
                    checkNotEmpty(scheme, "缺少 scheme 参数");
                    return scheme + "://" + fullUrl;
                }
            } else {
                // With an empty fullUrl the URL is assembled from host and path, and each must be
                // non-empty.
                checkNotEmpty(host, "缺少 host 参数");
                checkNotEmpty(path, "缺少 path 参数");
                return scheme + "://" + host + "/" + path;
            }
        }

        /**
         * Throws IllegalArgumentException carrying err when value is null or empty.
         */
        private void checkNotEmpty(String value, String err) {
            if (PatchProxy.proxy(new Object[]{value, err}, this, changeQuickRedirect, false, 302).isSupported) {
                return;
            }
            if (TextUtils.isEmpty(value)) {
                throw new IllegalArgumentException(err);
            }
        }
    }
}
