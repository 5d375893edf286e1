// Stand-in for the router (SmartRouter): a route "//host/path" or "<scheme>://host/path?k=v"
// belongs to the activity whose manifest intent-filter handles <scheme>://host/path (found through
// the PackageManager). Query params become string extras; the interceptors run first, then the
// activity starts with an explicit intent.
package com.bytedance.router;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public class i {

    private static final String TAG = "SmartRouter";
    private static Context appContext;
    private static boolean debug;
    private static String scheme = "snssdk3031";
    private static final List<com.bytedance.router.b.a_2> INTERCEPTORS = new ArrayList<>();
    private static com.bytedance.router.a.a_2 rewriter;
    private static com.bytedance.router.c.a.b_2 failure;

    public static void a(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void a(boolean isDebug) {
        debug = isDebug;
    }

    public static void a(String routeScheme) {
        scheme = routeScheme;
    }

    public static synchronized void a(com.bytedance.router.b.a_2 interceptor) {
        INTERCEPTORS.add(interceptor);
    }

    public static void a(com.bytedance.router.a.a_2 hook) {
        rewriter = hook;
    }

    public static void a(com.bytedance.router.c.a.b_2 callback) {
        failure = callback;
    }

    public static h a(Context context, String url) {
        return new h(context, url);
    }

    public static h a(Context context, Uri uri) {
        return new h(context, uri.toString());
    }

    private static Uri toUri(String url) {
        if (rewriter != null) {
            url = rewriter.a(url);
        }
        return Uri.parse(url.startsWith("//") ? scheme + ":" + url : url);
    }

    private static String route(Uri uri) {
        String path = uri.getPath();
        return "//" + uri.getHost() + (path == null ? "" : path);
    }

    static Intent resolve(h builder) {
        Context context = builder.context != null ? builder.context : appContext;
        Uri uri = toUri(builder.url);
        Intent query = new Intent(Intent.ACTION_VIEW,
                uri.buildUpon().clearQuery().fragment(null).build());
        query.setPackage(context.getPackageName());
        ResolveInfo target = null;
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(query,
                PackageManager.GET_RESOLVED_FILTER)) {
            // A filter naming only the scheme (outside links' entry) takes every link: it is no route.
            if (info.filter == null || info.filter.countDataAuthorities() > 0) {
                target = info;
                break;
            }
        }
        if (target == null) {
            return null;
        }
        Intent intent = new Intent(builder.intent);
        intent.setComponent(new ComponentName(target.activityInfo.packageName, target.activityInfo.name));
        intent.setData(uri);
        for (String name : uri.getQueryParameterNames()) {
            if (!intent.hasExtra(name)) {
                intent.putExtra(name, uri.getQueryParameter(name));
            }
        }
        return intent;
    }

    static void open(h builder, int requestCode) {
        Context context = builder.context != null ? builder.context : appContext;
        Uri uri = toUri(builder.url);
        Intent intent = resolve(builder);
        c_2 request = new c_2(route(uri), builder.url, intent != null ? intent : builder.intent,
                builder.enterAnim, builder.exitAnim, requestCode);
        if (intent == null) {
            fail(com.bytedance.router.c.a.c_2.ROUTE_NOT_FOUND, request,
                    new IllegalArgumentException("no activity for " + builder.url));
            return;
        }
        List<com.bytedance.router.b.a_2> interceptors;
        synchronized (i.class) {
            interceptors = new ArrayList<>(INTERCEPTORS);
        }
        for (com.bytedance.router.b.a_2 interceptor : interceptors) {
            if (interceptor.a(request) && interceptor.a(context, request)) {
                if (debug) {
                    Log.d(TAG, "intercepted " + builder.url);
                }
                return;
            }
        }
        try {
            if (context instanceof Activity && requestCode != Integer.MIN_VALUE) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                context.startActivity(intent);
            }
            if (context instanceof Activity && builder.enterAnim != -1) {
                ((Activity) context).overridePendingTransition(builder.enterAnim, builder.exitAnim);
            }
        } catch (RuntimeException e) {
            fail(com.bytedance.router.c.a.c_2.START_FAILED, request, e);
        }
    }

    private static void fail(com.bytedance.router.c.a.c_2 status, c_2 request, Exception e) {
        Log.w(TAG, status + " " + request, e);
        if (failure != null) {
            failure.a(status, request, e);
        }
    }
}
