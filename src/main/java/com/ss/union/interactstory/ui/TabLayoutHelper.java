/*
 * Static helpers that hide a TabLayout with GONE, which frees its layout space, or show it again;
 * a null layout is ignored.
 */
package com.ss.union.interactstory.ui;

import android.view.View;

import com.google.android.material.tabs.TabLayout;

/**
 * Shows or hides a TabLayout's tab strip.
 */
public class TabLayoutHelper {

    private TabLayoutHelper() {
    }

    public static void hiddenTab(TabLayout tabLayout) {
        if (tabLayout != null) {
            tabLayout.setVisibility(View.GONE);
        }
    }

    public static void showTab(TabLayout tabLayout) {
        if (tabLayout != null) {
            tabLayout.setVisibility(View.VISIBLE);
        }
    }
}
