/*
 * Binds the follow row. The static block assigns six view ids to slots 1 to 6, the public
 * constructor has mapBindings fill a seven-slot array from the root, and the private constructor
 * casts the slots into the parent's fields. With no variables and no observed fields, mDirtyFlags
 * is the only state. invalidateAll sets it to 1 and requests a rebind, and executeBindings clears
 * it, so hasPendingBindings is true in between.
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
import com.ss.union.interactstory.R;
import com.ss.union.widget.MediumTextView;

public class MessageItemFollowBindingImpl extends MessageItemFollowBinding {
    public static ChangeQuickRedirect implPatchRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings; the root is absent because it always occupies slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.is_user_avatar, 1);
        sViewsWithIds.put(R.id.user_info_ll, 2);
        sViewsWithIds.put(R.id.user_medal, 3);
        sViewsWithIds.put(R.id.is_user_name, 4);
        sViewsWithIds.put(R.id.is_message_content, 5);
        sViewsWithIds.put(R.id.is_follow_time, 6);
    }

    public MessageItemFollowBindingImpl(DataBindingComponent fVar, View view) {
        // 7 is slot 0 for the root plus slots 1 to 6 from the static block.
        this(fVar, view, mapBindings(fVar, view, 7, sIncludes, sViewsWithIds));
    }

    private MessageItemFollowBindingImpl(DataBindingComponent fVar, View view, Object[] objArr) {
        // followTime takes objArr[6] because is_follow_time was put at 6, and messageContent takes
        // objArr[5] from is_message_content; the 0 before them means no observed fields,
        // consistent with onFieldChange.
        super(fVar, view, 0, (TextView) objArr[6], (TextView) objArr[5], (ConstraintLayout) objArr[0], (SimpleDraweeView) objArr[1], (MediumTextView) objArr[4], (LinearLayout) objArr[2], (SimpleDraweeView) objArr[3]);
        // All bits set at first; invalidateAll below replaces this with 1, still non-zero until
        // executeBindings.
        this.mDirtyFlags = -1L;
        // Clears the tag used to place the root in slot 0, after which setRootTag records this
        // binding on the root view.
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        // A supported proxy result skips both the flag update and the rebind request.
        if (PatchProxy.proxy(new Object[0], this, implPatchRedirect, false, 4723).isSupported) {
            return;
        }
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Queues executeBindings, which zeroes the flag set above.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Read and reset happen under the lock shared with hasPendingBindings; no variables
            // exist, so no view is updated.
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
