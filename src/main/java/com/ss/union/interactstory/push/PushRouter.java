/*
 * Turns a push Uri into navigation, and when entered through route it first reports a push-click
 * event. http and https links become an ACTION_VIEW intent, snssdk3031 links are handled in-app by
 * host, and a null uri, a missing scheme or any other scheme falls back to openSplash. The two
 * dialog story routes fetch the fiction detail asynchronously. Because fictionDetailDisposable is
 * static and shared, a newer request disposes the pending one, and PushResponseConsumer passes the
 * result back to openStoryIntro.
 */
package com.ss.union.interactstory.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.push.notification.PushActivity;
import com.bytedance.router.i;
import com.ss.android.agilelogger.ALog;
import com.ss.union.core.AppContextHolder;
import com.ss.union.core.appinfo.ActivityTracker;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.interactstory.utils.EventUtils;
import com.ss.union.interactstory.utils.ISUtils;
import com.ss.union.model.FictionDetail;
import com.ss.union.net.RxSchedulers;
import com.ss.union.net.model.ISResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 按 推送URL 进行合理页面路由
 * 1. 解析URL, 外部 URL 直接调用 ACTION_VIEW, 内部URL 打开对应的页面
 * 2. 如果不知道uri 或者解析失败则打开 Splash 页面
 */
public class PushRouter {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Holds the subscription of the latest fiction-detail request; being static, it is shared by
     * every call and every context.
     */
    private static Disposable fictionDetailDisposable;

    /**
     * Always reports the click before routing; call handlePushRoute with false to route without an
     * event.
     */
    public static void route(Context context, Uri uri) {
        if (!PatchProxy.proxy(new Object[]{context, uri}, null, patchRedirect, true, 8565).isSupported) {
            handlePushRoute(context, uri, true);
        }
    }

    public static void handlePushRoute(Context context, Uri uri, boolean isTracked) {
        if (PatchProxy.proxy(new Object[]{context, uri, Byte.valueOf(isTracked ? (byte) 1 : 0)}, null, patchRedirect, true, 8562).isSupported) {
            return;
        }
        if (isTracked) {
            // Tracking runs before the null checks, so a null uri is still reported, with
            // target_type error.
            trackPush(context, uri);
        }
        // A null context opens nothing at all, not even splash.
        if (context == null) {
            return;
        }
        if (uri == null) {
            com.bytedance.android.standard.tools.c.a_2.b("PushRouter", "handlePushRoute: uri=null");
            openSplash(context);
            return;
        }
        com.bytedance.android.standard.tools.c.a_2.b("PushRouter", "handlePushRoute: uri=" + uri.toString());
        String scheme = uri.getScheme();
        if (scheme == null) {
            openSplash(context);
            return;
        }
        // -1 means unsupported, 0 and 1 are the web schemes and 2 is the app scheme. The hash
        // cases only narrow the choice and equals decides. Matching is case-sensitive, so a scheme
        // such as HTTPS stays at -1 and opens splash.
        int schemeType = -1;
        switch (scheme.hashCode()) {
            case 3213448:
                if (scheme.equals("http")) {
                    schemeType = 0;
                    break;
                }
                break;
            case 99617003:
                if (scheme.equals("https")) {
                    schemeType = 1;
                    break;
                }
                break;
            case -1868979139:
                if (scheme.equals("snssdk3031")) {
                    schemeType = 2;
                    break;
                }
                break;
        }
        if (schemeType == 0 || schemeType == 1) {
            openExternal(context, uri);
        } else if (schemeType != 2) {
            ALog.i("PushRouter", "不支持的协议：" + uri);
            openSplash(context);
        } else {
            handleAppPage(context, uri);
        }
    }

    private static void openSplash(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 8563).isSupported) {
            i.a(context, "//page/splash").a();
        }
    }

    private static void openExternal(Context context, Uri uri) {
        if (!PatchProxy.proxy(new Object[]{context, uri}, null, patchRedirect, true, 8568).isSupported) {
            startIntentSafely(context, new Intent("android.intent.action.VIEW").setData(uri));
        }
    }

    private static void handleAppPage(Context context, Uri uri) {
        if (PatchProxy.proxy(new Object[]{context, uri}, null, patchRedirect, true, 8566).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(uri.getQueryParameter("is_source"))) {
            uri = uri.buildUpon().appendQueryParameter("is_source", "push").build();
        }
        com.bytedance.android.standard.tools.c.a_2.b("PushRouter", "handleAppPage,url=" + uri);
        String host = uri.getHost();
        // Only the page and dialog hosts act; any other host, or a dialog path other than the two
        // story paths, does nothing, not even splash.
        if ("page".equals(host)) {
            openPage(context, uri);
        } else if ("dialog".equals(host)) {
            com.bytedance.android.standard.tools.c.a_2.b("PushRouter", "handleDialog,uri=" + uri);
            String path = uri.getPath();
            if ("/story_intro".equals(path) || "/story_intro_half".equals(path)) {
                long storyId = ISUtils.parseLongOrZero(uri.getQueryParameter("story_id"));
                // A zero id stops here without a request.
                if (storyId == 0) {
                    return;
                }
                // Cancel a still pending detail request before starting a new one
                Disposable disposable = fictionDetailDisposable;
                if (disposable != null) {
                    disposable.dispose();
                }
                // On success PushResponseConsumer opens the intro with the tagged uri; on error
                // the failure is only logged and nothing opens.
                fictionDetailDisposable = ISInterfaceProvider.getInterface().getFictionDetail(storyId).compose(RxSchedulers.applySchedulers()).subscribe(new PushResponseConsumer(context, uri), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        ALog.i("PushRouter", "getFictionDetail failed: " + throwable);
                    }
                });
            }
        }
    }

    /**
     * A response whose data is null opens nothing. Otherwise openSplash runs first, and then the
     * same uri string goes to i.a from the application context with FLAG_ACTIVITY_NEW_TASK and the
     * fiction under param_fiction.
     */
    final static void openStoryIntro(Context context, Uri uri, ISResponse response) throws Exception {
        if (PatchProxy.proxy(new Object[]{context, uri, response}, null, patchRedirect, true, 8571).isSupported) {
            return;
        }
        FictionDetail fictionDetail = (FictionDetail) response.getData();
        if (fictionDetail == null) {
            return;
        }
        openSplash(context);
        i.a(AppContextHolder.getApplication().getApplicationContext(), uri.toString()).b(Intent.FLAG_ACTIVITY_NEW_TASK).a("param_fiction", fictionDetail).a();
    }

    private static void openPage(Context context, Uri uri) {
        if (!PatchProxy.proxy(new Object[]{context, uri}, null, patchRedirect, true, 8569).isSupported) {
            // The full uri string is passed on, query included, so is_source reaches the target.
            i.a(context, uri.toString()).a();
        }
    }

    private static void startIntentSafely(Context context, Intent intent) {
        if (PatchProxy.proxy(new Object[]{context, intent}, null, patchRedirect, true, 8572).isSupported) {
            return;
        }
        // When no activity resolves the intent, the splash path goes to i.a instead, so
        // startActivity never runs and cannot throw ActivityNotFoundException.
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            com.bytedance.android.standard.tools.c.a_2.b("PushRouter", "没有找到可以处理该Intent的Activity，uri=" + intent.getData());
            i.a(context, "//page/splash").a();
            return;
        }
        // startActivity from a Context that is not an Activity requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void trackPush(Context context, Uri uri) {
        if (PatchProxy.proxy(new Object[]{context, uri}, null, patchRedirect, true, 8564).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        // start means the push launched the app, with no other tracked page behind it; inapp means
        // the app was already showing something.
        if (isOnlyPushActivity(context)) {
            bundle.putString("push_type", "start");
        } else {
            bundle.putString("push_type", "inapp");
        }
        // These defaults cover a null uri: target_type error with an empty url and full_url. An
        // empty uri string gives default instead.
        String maskedUrl = "";
        String targetType = "error";
        String fullUrl = maskedUrl;
        if (uri != null) {
            if (!TextUtils.isEmpty(uri.toString())) {
                // A snssdk3031 link that matches neither check below, or any other scheme, keeps
                // target_type error.
                if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
                    targetType = "web";
                } else if ("snssdk3031".equals(uri.getScheme())) {
                    // The page/web check comes first, so such a link is reported as webview
                    // without consulting isInternalTarget.
                    if ("page".equals(uri.getHost()) && "/web".equals(uri.getPath())) {
                        targetType = "webview";
                    } else if (isInternalTarget(context, uri)) {
                        targetType = "snssdk";
                    }
                }
                String uriText = uri.toString();
                // Reported url keeps the parameter names but masks their values
                Uri.Builder maskedUriBuilder = uri.buildUpon();
                maskedUriBuilder.clearQuery();
                for (String paramName : uri.getQueryParameterNames()) {
                    maskedUriBuilder.appendQueryParameter(paramName, "x");
                }
                String maskedUriText = maskedUriBuilder.build().toString();
                String pushForm = uri.getQueryParameter("push_form");
                if (!TextUtils.isEmpty(pushForm)) {
                    bundle.putString("push_form", pushForm);
                }
                String pushId = uri.getQueryParameter("push_id");
                if (!TextUtils.isEmpty(pushId)) {
                    bundle.putString("push_id", pushId);
                }
                fullUrl = uriText;
                maskedUrl = maskedUriText;
            } else {
                targetType = "default";
            }
        }
        bundle.putString("target_type", targetType);
        bundle.putString("url", maskedUrl);
        bundle.putString("full_url", fullUrl);
        // story_id is read from the raw uri, so it is reported unmasked.
        String storyId = uri != null ? uri.getQueryParameter("story_id") : null;
        if (!TextUtils.isEmpty(storyId)) {
            bundle.putString("story_id", storyId);
        }
        EventUtils.reportPushClick(bundle);
    }


    /**
     * Returns true when ActivityTracker lists no activities, or exactly one while the caller's
     * context is a PushActivity; two or more tracked activities always give false.
     */
    private static boolean isOnlyPushActivity(Context context) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context}, null, patchRedirect, true, 8567);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        int size = ActivityTracker.getInstance().getActivities().size();
        return size == 0 || (size == 1 && (context instanceof PushActivity));
    }

    private static boolean isInternalTarget(Context context, Uri uri) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{context, uri}, null, patchRedirect, true, 8570);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // Unlike handlePushRoute, these scheme, host and path checks ignore case.
        if (!"snssdk3031".equalsIgnoreCase(uri.getScheme())) {
            return false;
        }
        if ("dialog".equalsIgnoreCase(uri.getHost())) {
            return "/story_intro".equalsIgnoreCase(uri.getPath()) || "/story_intro_half".equalsIgnoreCase(uri.getPath());
        }
        // A page link counts as internal only if some activity resolves the VIEW_PAGE action with
        // this uri.
        return "page".equalsIgnoreCase(uri.getHost()) && new Intent("com.ss.union.interactstory.action.VIEW_PAGE", uri).resolveActivity(context.getPackageManager()) != null;
    }
}
