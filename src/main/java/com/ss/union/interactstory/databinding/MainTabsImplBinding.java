/*
 * Binds a layout made of a FrameLayout, a LinearLayout and five HomeTabView items to
 * MainTabsLayoutBinding's fields, with no variables. mapBindings fills eight slots. Seven go to
 * the superclass, and slot 0, the root FrameLayout, is kept in the private containerLayout field.
 * The constructor clears the root's tag, tags it with this binding and requests a first pass;
 * after that, mDirtyFlags under the binding's lock tracks whether a pass is pending.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.widget.HomeTabView;

public class MainTabsImplBinding extends MainTabsLayoutBinding {
    public static ChangeQuickRedirect patchRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The root view. It is separate from the superclass's mainContainer, which is slot 1
     * (activity_main_containerLayout).
     */
    @NonNull
    private final FrameLayout containerLayout;
    private long mDirtyFlags = -1L;

    public MainTabsImplBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0 and the ids at 1 to 7, as listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MainTabsImplBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // homeTab, categoryTab, communityTab, bookTab and mineTab take slots 3 to 7 in that order,
        // matching the tab ids, and tabLayout takes slot 2.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (HomeTabView) bindings[3], (HomeTabView) bindings[4], (HomeTabView) bindings[5], (HomeTabView) bindings[6], (LinearLayout) bindings[2], (HomeTabView) bindings[7]);
        this.containerLayout = (FrameLayout) bindings[0];
        this.containerLayout.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The whole body is skipped when PatchProxy.proxy reports isSupported.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4711).isSupported) {
            synchronized(this) {
                this.mDirtyFlags = 1L;
            }

            this.requestRebind();
        }
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_main_containerLayout, 1);
        sViewsWithIds.put(R.id.activity_main_tabLayout, 2);
        sViewsWithIds.put(R.id.activity_main_tab_home, 3);
        sViewsWithIds.put(R.id.activity_main_tab_category, 4);
        sViewsWithIds.put(R.id.activity_main_tab_community, 5);
        sViewsWithIds.put(R.id.activity_main_tab_book, 6);
        sViewsWithIds.put(R.id.activity_main_tab_mine, 7);
    }
}
