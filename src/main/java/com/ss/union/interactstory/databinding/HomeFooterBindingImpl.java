/*
 * Concrete binding for HomeFooterBinding. mapBindings fills a three-slot array from the view tree,
 * and the private constructor casts the slots to the parent's ImageView, TextView and
 * LinearLayout. The constructor then clears the root's tag, attaches the binding to the root and
 * calls invalidateAll. With no variables, executeBindings only resets the dirty flag that
 * hasPendingBindings checks, and both take the instance lock.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class HomeFooterBindingImpl extends HomeFooterBinding {
    public static ChangeQuickRedirect quickRedirect25;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 1 holds the TextView and slot 2 the ImageView, so the constructor passes bindings[2]
     * first to match the parent's ivLogo parameter; slot 0 is the root LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.is_fragment_home_all_tv, 1);
        sViewsWithIds.put(R.id.is_footer_iv, 2);
    }
    /**
     * Begins at -1 so the binding reads as pending even if invalidateAll returns early;
     * invalidateAll sets 1 and executeBindings sets 0.
     */
    private long mDirtyFlags = -1L;

    public HomeFooterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (TextView) bindings[1]
            , (LinearLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // If the proxy result reports isSupported, the method returns without touching mDirtyFlags
        // or requesting a rebind.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect25, false, 4520).isSupported) {
            return;
        }
        synchronized(this) {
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
        long localizeFlags;
        synchronized(this) {
            localizeFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
