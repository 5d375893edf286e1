/*
 * Creates fragments by reflection: create wraps a Fragment subclass in a FragmentBuilder, and
 * build instantiates that class through its no-argument constructor and attaches the builder's
 * argument bundle. Both methods first offer the call to PatchProxy with their own id, and when it
 * reports the call as supported, its result is returned instead.
 */
package com.ss.union.interactstory.base.webview;

import com.ss.union.interactstory.base.webview.FragmentFactory.FragmentBuilder;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class FragmentFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static FragmentBuilder create(Class<? extends Fragment> fragmentClass) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{fragmentClass}, null, changeQuickRedirect, true, 1232);
        if (result.isSupported) {
            return (FragmentBuilder) result.result;
        }
        return new FragmentBuilder(fragmentClass);
    }

    public static class FragmentBuilder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Class<? extends Fragment> fragmentClass;
        private Bundle arguments;

        /**
         * Private, so builders come only from create, and the bundle starts out empty.
         */
        private FragmentBuilder(Class<? extends Fragment> fragmentClass) {
            this.fragmentClass = fragmentClass;
            this.arguments = new Bundle();
        }

        /**
         * Returns null instead of throwing when the class can't be instantiated, for example when
         * it is abstract or lacks an accessible no-argument constructor, so callers must check the
         * result.
         */
        public Fragment build() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1229);
            if (result.isSupported) {
                return (Fragment) result.result;
            }
            try {
                Fragment fragment = fragmentClass.newInstance();
                // An empty bundle is not attached, so the fragment keeps whatever arguments it had
                // after construction.
                if (!this.arguments.isEmpty()) {
                    fragment.setArguments(this.arguments);
                }
                return fragment;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
