/*
 * Binds the action bar layout to its views and tracks whether a rebind is pending. The static
 * table assigns ten view ids to slots 1 to 10. mapBindings fills an 11-entry array from the root
 * view, and the private constructor passes each slot, cast to its view type, up to
 * LoadingStateBaseBinding. After construction, the only state is mDirtyFlags: invalidateAll() sets
 * it to 0x1, hasPendingBindings() tests it for non-zero and executeBindings() clears it.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

/**
 * Binding for the action bar views. It has no observed fields, so only invalidateAll() and executeBindings() change its
 * dirty flags.
 */
public class ActionBarBindingImpl extends LoadingStateBaseBinding  {

    /**
     * Read at the start of invalidateAll(). When PatchProxy.proxy reports the call as supported,
     * the method returns before the flags are touched or a rebind is requested.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null because this layout declares no includes, so mapBindings resolves only the ids listed
     * in sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root bottomLayout, so
        // the ids start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.collect_ll, 1);
        sViewsWithIds.put(R.id.collect_icon, 2);
        sViewsWithIds.put(R.id.shelf_sum_view, 3);
        sViewsWithIds.put(R.id.like_ll, 4);
        sViewsWithIds.put(R.id.like_icon, 5);
        sViewsWithIds.put(R.id.like_sum_view, 6);
        sViewsWithIds.put(R.id.layout_start_read, 7);
        sViewsWithIds.put(R.id.pb_download, 8);
        sViewsWithIds.put(R.id.start_read_tv, 9);
        sViewsWithIds.put(R.id.iv_download_icon, 10);
    }

    public ActionBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root_view) {
        // The count 11 must cover slot 0 for the root plus slots 1 to 10 from the id table. Adding
        // an id at slot 11 would need this count raised to 12.
        this(bindingComponent, root_view, mapBindings(bindingComponent, root_view, 11, sIncludes, sViewsWithIds));
    }
    private ActionBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root_view, Object[] bindings) {
        // Zero local fields, which matches onFieldChange() returning false for everything. The
        // argument order differs from the id table: like_icon sits in slot 5 and goes in as the
        // fifth view argument, after collect_icon (2), collect_ll (1), iv_download_icon (10) and
        // layout_start_read (7).
        super(bindingComponent, root_view, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the root's tag before setRootTag() associates the root view with this binding.
        this.bottomLayout.setTag(null);
        setRootTag(root_view);
        // Runs last, so the all-ones initial flags become 0x1 and hasPendingBindings() reports pending work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4122).isSupported) {
            return;
        }
        synchronized (this) {
                // Assigned rather than OR-ed, so any earlier value is replaced by the single bit
                // 0x1.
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
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
        // Reading and clearing happen under one lock. An invalidateAll() on another thread
        // therefore lands either before the clear and is consumed, or after it and leaves 0x1
        // pending.
        long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered (count 0), so every change notification is declined.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
