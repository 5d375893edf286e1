/*
 * Concrete binding over HomeCardUpdateNoticeViewBinding. It maps the layout into an eight-slot
 * array and passes the views to the superclass constructor by position. Slot 0 is the root, cast
 * to ShadowLayout; slots 1 to 7 come from the id table and mix a ConstraintLayout, a plain View, a
 * SimpleDraweeView, a LinearLayout and three TextViews. The constructor clears cardLayout's tag,
 * attaches the binding to the root and calls invalidateAll. executeBindings only resets the dirty
 * flag that hasPendingBindings reads.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lihang.ShadowLayout;
import com.ss.union.interactstory.R;

public class UpdateNoticeBindingImpl extends HomeCardUpdateNoticeViewBinding {
    public static ChangeQuickRedirect quickRedirect;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Seven ids take slots 1 to 7 after the root, hence the count of 8. The constructor argument
     * order follows the superclass parameters, not the slot numbers: multi_bg at slot 2 goes first
     * as a View, and point_tv at slot 6 goes second.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.update_notice_cl, 1);
        sViewsWithIds.put(R.id.multi_bg, 2);
        sViewsWithIds.put(R.id.update_thumb_iv, 3);
        sViewsWithIds.put(R.id.update_title_ll, 4);
        sViewsWithIds.put(R.id.update_title_tv, 5);
        sViewsWithIds.put(R.id.point_tv, 6);
        sViewsWithIds.put(R.id.update_msg_tv, 7);
    }
    /**
     * Starts at -1 so the binding is pending even if invalidateAll returns early; invalidateAll
     * sets 1 and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public UpdateNoticeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UpdateNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[1]
            , (ShadowLayout) bindings[0]
            , (SimpleDraweeView) bindings[3]
            , (LinearLayout) bindings[4]
            , (TextView) bindings[5]
            );
        this.cardLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A proxy result with isSupported set ends the method before mDirtyFlags changes or a
        // rebind is requested.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4516).isSupported) {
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
