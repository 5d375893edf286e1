/*
 * Connects the bottom dialog layout to DialogBottomBinding. Eight ids map to slots 1 to 8, and
 * mapBindings fills a 9-entry array. The private constructor passes slots 1 to 8 to the base in
 * the base's own field order and keeps the RelativeLayout root from slot 0 in a private field. A
 * single dirty bit records whether a rebind is pending.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class DialogBottomBindingImpl extends DialogBottomBinding  {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.is_dialog_pic_iv, 1);
        sViewsWithIds.put(R.id.tv_video_duration, 2);
        sViewsWithIds.put(R.id.tv_label, 3);
        sViewsWithIds.put(R.id.is_dialog_close_iv, 4);
        sViewsWithIds.put(R.id.is_name_tv, 5);
        sViewsWithIds.put(R.id.is_tags_fv, 6);
        sViewsWithIds.put(R.id.is_desc_tv, 7);
        sViewsWithIds.put(R.id.is_read_tv, 8);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    public DialogBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root_view) {
        // Count 9 covers the root in slot 0 plus the eight ids in slots 1 to 8.
        this(bindingComponent, root_view, mapBindings(bindingComponent, root_view, 9, sIncludes, sViewsWithIds));
    }
    private DialogBottomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root_view, Object[] bindings) {
        // The argument order follows the base constructor, not the slot numbers. For example,
        // is_desc_tv in slot 7 comes first as descTv, and tv_video_duration in slot 2 comes last
        // as videoDurationTv.
        super(bindingComponent, root_view, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (com.ss.union.widget.MediumTextView) bindings[5]
            , (com.ss.union.widget.MediumTextView) bindings[8]
            , (com.ss.union.interactstory.ui.FlowLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Kept here because the base class declares only the eight child views.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root_view);
        // Runs last, so the all-ones initial flags become 0x1 and hasPendingBindings() reports pending work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4134).isSupported) {
            return;
        }
        synchronized (this) {
                // Replaces any pending value with the single bit 0x1.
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
        long dirtyFlags = mDirtyFlags;
            // Clearing under the lock makes hasPendingBindings() false until invalidateAll() runs
            // again.
            mDirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so every change notification is declined.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
