/*
 * Binds a layout whose FrameLayout root holds a TabLayout, a NoScrollViewPager and an ImageView,
 * and hands these views to CommunityFragmentTabLayoutBinding as its fields. The public constructor
 * has mapBindings walk the view tree into a four-slot array, with sViewsWithIds choosing each
 * view's slot, and the private constructor casts the slots to view types. The layout declares no
 * variables, so the only state is mDirtyFlags. invalidateAll sets it, hasPendingBindings reads it
 * and executeBindings clears it, each under the instance lock.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.android.material.tabs.TabLayout;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.home.widget.NoScrollViewPager;

public class CommunityTabBinding extends CommunityFragmentTabLayoutBinding {

    /**
     * PatchProxy.proxy reads this static hook. When the result it returns has isSupported set,
     * invalidateAll exits before touching the flags.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is taken by the root, so the ids
     * start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.community_tab_layout, 1);
        sViewsWithIds.put(R.id.community_vp, 2);
        sViewsWithIds.put(R.id.is_post_iv, 3);
    }

    /**
     * The value -1 sets every bit, so the binding counts as dirty even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public CommunityTabBinding(DataBindingComponent bindingComponent, View root) {
         // The array length 4 is the root plus the three ids above. includes is null because the
         // layout has no included layouts.
         this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }
    private CommunityTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing observable is watched. bindings[1] is the
        // community_tab_layout view, bindings[2] is community_vp, bindings[3] is is_post_iv and
        // bindings[0] is the root frame, which becomes contentFrame.
        super(bindingComponent, root, 0
            , (TabLayout) bindings[1]
            , (NoScrollViewPager) bindings[2]
            , (ImageView) bindings[3]
            , (FrameLayout) bindings[0]
            );
        // Clears the root's tag before setRootTag stores this binding on it.
        this.contentFrame.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for the first pass, so hasPendingBindings reports true
        // until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // If the hook handles the call, the flags keep their value and no rebind is requested.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4028).isSupported) {
                    return;
                }
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        // Asks the ViewDataBinding base to schedule executeBindings.
        requestRebind();
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always returns false, because the layout has no variables to accept.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending: -1 right after construction, 1 after
            // invalidateAll, and 0 only after executeBindings.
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
            // The copy and the reset share one lock, so a concurrent invalidateAll lands either
            // before or after them, never in between. No view is updated, because nothing is
            // bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change is never reported as needing a rebind.
        return false;
    }
}
