/*
 * Declares the views of a tab layout as public final fields: one FrameLayout, one LinearLayout and
 * five HomeTabView instances, each assigned once from a constructor argument. Subclasses must
 * supply the views in argument order, which is not the order of any layout index.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ss.union.interactstory.widget.HomeTabView;

public abstract class MainTabsLayoutBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout mainContainer;
    @NonNull
    public final HomeTabView homeTab;
    @NonNull
    public final HomeTabView categoryTab;
    @NonNull
    public final HomeTabView communityTab;
    @NonNull
    public final HomeTabView bookTab;
    @NonNull
    public final LinearLayout tabLayout;
    @NonNull
    public final HomeTabView mineTab;

    /**
     * tabLayout sits between bookTab and mineTab in the argument list, so callers must keep it in
     * that position when passing views.
     */
    public MainTabsLayoutBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout mainContainer, HomeTabView homeTab, HomeTabView categoryTab, HomeTabView communityTab, HomeTabView bookTab, LinearLayout tabLayout, HomeTabView mineTab) {
        super(bindingComponent, root, localFieldCount);
        this.mainContainer = mainContainer;
        this.homeTab = homeTab;
        this.categoryTab = categoryTab;
        this.communityTab = communityTab;
        this.bookTab = bookTab;
        this.tabLayout = tabLayout;
        this.mineTab = mineTab;
    }
}
