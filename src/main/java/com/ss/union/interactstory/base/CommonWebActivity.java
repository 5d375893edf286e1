/*
 * Shows a web page inside one fragment. onCreate first copies a launching URI's url query
 * parameter into the url_key extra. loadCommonFragment then hands url_key, layout_type and
 * is_full_screen to the fragment, and forward places it in container_framelayout. The static
 * launchCommonBrowser methods open the same screen through the //page/web route with those keys.
 * Each method first calls PatchProxy.proxy with its own id and returns at once when the result
 * reports isSupported.
 */
package com.ss.union.interactstory.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.base.BaseActivity;
import com.ss.union.core.intent.IntentParams;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.base.fragment.CommonWebFragment;
import com.ss.union.interactstory.base.webview.FragmentFactory;
import com.ss.union.interactstory.utils.FragmentUtils;

import java.util.List;

public class CommonWebActivity extends BaseActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 944).isSupported) {
            return;
        }
        ActivityAgent.onTrace("com.ss.union.interactstory.base.CommonWebActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        SoftKeyboardAdjuster.attach(this);
        // When the activity was opened from a URI, a non-empty url query parameter overrides
        // url_key before loadCommonFragment reads it, so both launch styles share one path; an
        // empty or missing parameter leaves any existing url_key extra as it was.
        if (getIntent().getData() != null) {
            String url = getIntent().getData().getQueryParameter("url");
            if (!TextUtils.isEmpty(url)) {
                com.bytedance.android.standard.tools.c.a_2.b(tag, "uri 跳转逻辑:url=" + url);
                getIntent().putExtra("url_key", url);
            }
        }
        loadCommonFragment();
        ActivityAgent.onTrace("com.ss.union.interactstory.base.CommonWebActivity", "onCreate", false);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 945).isSupported) {
            return;
        }
        ActivityAgent.onTrace("com.ss.union.interactstory.base.CommonWebActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.ss.union.interactstory.base.CommonWebActivity", "onStart", false);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 946).isSupported) {
            return;
        }
        ActivityAgent.onTrace("com.ss.union.interactstory.base.CommonWebActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.ss.union.interactstory.base.CommonWebActivity", "onResume", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (PatchProxy.proxy(new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 952).isSupported) {
            return;
        }
        ActivityAgent.onTrace("com.ss.union.interactstory.base.CommonWebActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public int getLayoutId() {
        return R.layout.is_activity_browser_common;
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 947).isSupported) {
            return;
        }
        // A fragment that handles the press ends it here. Otherwise RESULT_OK is set only when no
        // back-stack entry remains, so a press that super uses to pop an entry sets no result.
        if (FragmentUtils.onBackPressed(this)) {
            return;
        }
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }

    /**
     * is_full_screen is 1 only when the url text contains isFullScreen=1, e.g. a url ending in
     * ?isFullScreen=1 gives 1 and one ending in ?isFullScreen=0 gives 0; a null url throws
     * NullPointerException at contains.
     */
    public static void launchCommonBrowser(Context context, String url) {
        if (PatchProxy.proxy(new Object[]{context, url}, null, changeQuickRedirect, true, 948).isSupported) {
            return;
        }
        com.bytedance.router.i.a(context, "//page/web").a("url_key", url).a("is_full_screen", url.contains("isFullScreen=1") ? 1 : 0).a();
    }

    /**
     * Same route and keys as the two-argument launcher plus layout_type, sent as 1 for true and 0
     * for false; loadCommonFragment reads it back with a default of 0.
     */
    public static void launchCommonBrowser(Context context, String url, boolean layoutType) {
        if (PatchProxy.proxy(new Object[]{context, url, new Byte(layoutType ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 951).isSupported) {
            return;
        }
        com.bytedance.router.i.a(context, "//page/web").a("url_key", url).a("layout_type", layoutType ? 1 : 0).a("is_full_screen", url.contains("isFullScreen=1") ? 1 : 0).a();
    }

    /**
     * Reuses the fragment already registered under COMMON_TAG, as after the activity is recreated,
     * rather than adding a second one, and creates one only when none exists. Each call rebuilds
     * its arguments from the current intent, defaulting to an empty url and 0 for both ints when
     * an extra is absent.
     */
    private void loadCommonFragment() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 943).isSupported) {
            return;
        }
        androidx.fragment.app.Fragment commonWebv2Fragment = getSupportFragmentManager().findFragmentByTag(tag);
        if (commonWebv2Fragment == null) {
            commonWebv2Fragment = FragmentFactory.create(CommonWebFragment.class).build();
        }
        Bundle bundle = new Bundle();
        bundle.putString("url_key", IntentParams.getStringParam(getIntent(), "url_key", ""));
        bundle.putInt("layout_type", IntentParams.getIntParam(getIntent(), "layout_type", 0));
        bundle.putInt("is_full_screen", IntentParams.getIntParam(getIntent(), "is_full_screen", 0));
        commonWebv2Fragment.setArguments(bundle);
        forward(commonWebv2Fragment, tag);
    }

    /**
     * Does nothing for a null fragment or an empty tag. replace removes whatever fragment sits in
     * container_framelayout, and commit schedules the transaction rather than running it at once.
     */
    public void forward(androidx.fragment.app.Fragment fragment, String tag) {
        if (PatchProxy.proxy(new Object[]{fragment, tag}, this, changeQuickRedirect, false, 950).isSupported) {
            return;
        }
        if (fragment != null && !TextUtils.isEmpty(tag)) {
            getSupportFragmentManager().beginTransaction().replace(R.id.container_framelayout, fragment, tag).commit();
        }
    }


    /**
     * Serves both as the fragment tag that loadCommonFragment looks up and forward registers, and
     * as the log tag.
     */
    private static final String tag = "COMMON_TAG";
    /**
     * Static, so one value is shared by every instance and by the static launchers; each
     * PatchProxy.proxy call in the class receives it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 949).isSupported) {
            return;
        }
        super.onDestroy();
        // Runs after super.onDestroy and only logs, at error level, each fragment the manager
        // still lists.
        List<androidx.fragment.app.Fragment> fragments = getSupportFragmentManager().getFragments();
        for (androidx.fragment.app.Fragment fragment : fragments) {
            Log.e(tag, "onDestory forward: " + fragment);
        }
    }
}
