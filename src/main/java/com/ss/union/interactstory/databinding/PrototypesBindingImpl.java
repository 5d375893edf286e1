/*
 * Concrete binding for a layout with title views, tabs, a view pager and a line. It has no
 * variables or observable fields, so its only state is mDirtyFlags, guarded by the instance lock.
 * The constructor maps the views into an eight-slot array, passes seven of them to the parent by
 * index, tags the root with this binding and calls invalidateAll(). The rebind that follows
 * reaches executeBindings(), which resets the flags so that hasPendingBindings() turns false.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.android.material.tabs.TabLayout;
import com.ss.union.interactstory.R;
import com.ss.union.widget.MediumTextView;

public class PrototypesBindingImpl extends PrototypesBinding {
    public static ChangeQuickRedirect patchRedirect17;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Index map for mapBindings(): slot 0 is the root, and slots 1 to 7 are filled from these
     * seven ids, for eight slots in all.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.is_item_title_tv, 1);
        sViewsWithIds.put(R.id.is_item_more_ll, 2);
        sViewsWithIds.put(R.id.is_item_more, 3);
        sViewsWithIds.put(R.id.is_item_more_arrow, 4);
        sViewsWithIds.put(R.id.is_tab_layout, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.is_viewpager, 7);
    }
    // views
    private final LinearLayout rootLayout;

    /**
     * Every bit is set, so hasPendingBindings() reports pending work until executeBindings() first runs.
     */
    private long mDirtyFlags = -1L;

    public PrototypesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PrototypesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked mapping: slot 3 (is_item_more) becomes titleText, slot 4 (is_item_more_arrow)
        // becomes moreIcon, slot 2 becomes moreLayout and slot 1 (is_item_title_tv) becomes
        // titleView. Slots 5, 7 and 6 then become tabLayout, viewPager and lineView, and each cast
        // must match the view's class.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[2]
            , (MediumTextView) bindings[1]
            , (TabLayout) bindings[5]
            , (ViewPager) bindings[7]
            , (View) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag() ties the root view to this
        // binding. invalidateAll() comes last, so every field is set before a rebind is requested.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // a loaded hotfix patch may take over this call
        if (PatchProxy.proxy(new Object[0], this, patchRedirect17, false, 4068).isSupported) {
            return;
        }
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings() return true. requestRebind() follows once the lock is released.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the reset share a lock, so a concurrent invalidateAll() is not lost between them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int viewModelFieldId) {
        return false;
    }
}
