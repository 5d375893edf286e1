/*
 * Lets fragments claim the back key before the activity handles it. onBackPressed asks the
 * manager's top-level fragments, from last to first, whether they consume the key. Only a visible
 * fragment that implements BackInterceptor and returns true from shouldInterceptBack can consume
 * it. If none does, the method pops one back-stack entry. It returns false only when nothing
 * handled the key, leaving the default behaviour to the caller.
 */
package com.ss.union.interactstory.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

/**
 * Interception dispatching utils.
 */
public class FragmentUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Interceptors dispatch back key event to fragment.
     */
    public static boolean onBackPressed(FragmentManager fragmentManager) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragmentManager}, null, changeQuickRedirect, true,
                10378);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        List<Fragment> fragments = fragmentManager.getFragments();
        // Walks from the end of the list so that the most recently added fragment gets the first
        // chance to consume the key.
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (consumeBackPress(fragments.get(i))) {
                return true;
            }
        }
        // This pop runs only after no fragment has intercepted the key, and each press pops just
        // one entry.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return true;
        }
        return false;
    }

    /**
     * Interceptors dispatch back key event to fragment.
     */
    public static boolean onBackPressed(FragmentActivity activity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 10379);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Uses the activity's support manager; fragments held by child managers are not asked.
        return onBackPressed(activity.getSupportFragmentManager());
    }

    public static boolean consumeBackPress(Fragment f) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{f}, null, changeQuickRedirect, true, 10380);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Hidden or missing fragments never consume the key, even if they implement
        // BackInterceptor.
        if (f == null || !f.isVisible()) {
            return false;
        }
        return (f instanceof BackInterceptor && ((BackInterceptor) f).shouldInterceptBack());
    }

    /**
     * The back interceptor for fragment.
     */
    public interface BackInterceptor {
        /**
         * Intercept back.
         */
        boolean shouldInterceptBack();
    }
}
