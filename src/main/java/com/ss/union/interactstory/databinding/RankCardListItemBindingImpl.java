/*
 * Concrete binding for RankCardListItemBinding. mapBindings walks the view tree into a seven-slot
 * array; the root ConstraintLayout in slot 0 is kept privately, and slots 1 to 6 are cast and
 * passed to the parent constructor in its parameter order. The constructor then clears the root's
 * tag, attaches the binding to the root and calls invalidateAll. With no variables,
 * executeBindings only resets the dirty flag that hasPendingBindings reads, both under the
 * instance lock.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;
import com.ss.union.widget.round2.RoundFrameLayout;

public class RankCardListItemBindingImpl extends RankCardListItemBinding {
    public static ChangeQuickRedirect quickRedirect28;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Six ids take slots 1 to 6 and slot 0 is the root, which gives mapBindings a count of 7; for
     * example desc_tv is slot 5, which the constructor passes first as tvDesc.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.frame_layout, 1);
        sViewsWithIds.put(R.id.image_iv, 2);
        sViewsWithIds.put(R.id.is_item_tag, 3);
        sViewsWithIds.put(R.id.name_tv, 4);
        sViewsWithIds.put(R.id.desc_tv, 5);
        sViewsWithIds.put(R.id.rank_num_iv, 6);
    }
    /**
     * Starts at -1 so hasPendingBindings reports true even if invalidateAll returns early;
     * invalidateAll sets 1 and executeBindings sets 0.
     */
    private long mDirtyFlags = -1L;
    @androidx.annotation.NonNull
    private final ConstraintLayout rootLayout;

    public RankCardListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RankCardListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (RoundFrameLayout) bindings[1]
            , (SimpleDraweeView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[6]
            );
        // The ConstraintLayout root has no field in the parent, so it is kept here and used only
        // to clear its tag.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When the proxy result reports isSupported, the method returns before it sets mDirtyFlags
        // or requests a rebind.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect28, false, 4536).isSupported) {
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
