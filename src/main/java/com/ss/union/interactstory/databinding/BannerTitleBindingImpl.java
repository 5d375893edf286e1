/*
 * Binds a layout that holds a title text view and a banner view and has no variables or
 * expressions. The constructor maps the views by id into an array, hands the two child views to
 * the parent class, tags the root with this binding and marks everything dirty. The
 * requestRebind() that follows leads to executeBindings(), which only clears the dirty flags.
 * mDirtyFlags is the only mutable state, and every access to it holds the instance lock.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.widget.banner.BannerLayout;
import com.ss.union.widget.MediumTextView;

public class BannerTitleBindingImpl extends CreatorCenterBannerItemBinding {
    public static ChangeQuickRedirect patchRedirect;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings() builds. Slot 0 is the root,
     * is_title goes to slot 1 and is_home_banner to slot 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.is_title, 1);
        sViewsWithIds.put(R.id.is_home_banner, 2);
    }
    // views
    private final LinearLayout rootLayout;

    /**
     * Every bit is set, so hasPendingBindings() reports pending work from construction until executeBindings() first clears it.
     */
    private long mDirtyFlags = -1L;

    public BannerTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BannerTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is cast to BannerLayout and slot 1 to MediumTextView, so the views at those ids
        // must be of these types or the cast throws.
        super(bindingComponent, root, 0
            , (BannerLayout) bindings[2]
            , (MediumTextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // a loaded hotfix patch may take over this call
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4052).isSupported) {
            return;
        }
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings() return true. requestRebind() is called only after the lock is
            // released.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int viewModelFieldId) {
        return false;
    }
}
