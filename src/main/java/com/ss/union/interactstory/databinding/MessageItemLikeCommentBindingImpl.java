/*
 * Binds the like-comment row. The static block maps ten view ids to slots 1 to 10, the public
 * constructor has mapBindings collect an eleven-slot array from the root, and the private
 * constructor casts each slot into a parent field. The binding takes no variables and observes no
 * fields, so mDirtyFlags is its only state. invalidateAll sets it to 1 and requests a rebind,
 * executeBindings resets it to 0, and hasPendingBindings reports the gap.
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

public class MessageItemLikeCommentBindingImpl extends MessageItemLikeCommentBinding {
    public static ChangeQuickRedirect implPatchRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table handed to mapBindings; slot 0 stays reserved for the root.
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
        sViewsWithIds.put(R.id.is_like_content, 5);
        sViewsWithIds.put(R.id.is_like_time, 6);
        sViewsWithIds.put(R.id.is_comment_shelf_ll, 7);
        sViewsWithIds.put(R.id.is_tips, 8);
        sViewsWithIds.put(R.id.is_comment_content, 9);
        sViewsWithIds.put(R.id.is_fiction_pic, 10);
    }

    public MessageItemLikeCommentBindingImpl(DataBindingComponent fVar, View view) {
        // 11 slots: 0 for the root and 1 to 10 from the ids registered in the static block.
        this(fVar, view, mapBindings(fVar, view, 11, sIncludes, sViewsWithIds));
    }

    private MessageItemLikeCommentBindingImpl(DataBindingComponent fVar, View view, Object[] objArr) {
        // commentShelfLl takes objArr[7] because is_comment_shelf_ll was put at 7, and
        // commentContent takes objArr[9]; the 0 before the views means no observed fields, in line
        // with onFieldChange returning false.
        super(fVar, view, 0, (TextView) objArr[9], (LinearLayout) objArr[7], (SimpleDraweeView) objArr[10], (TextView) objArr[5], (TextView) objArr[6], (ConstraintLayout) objArr[0], (TextView) objArr[8], (SimpleDraweeView) objArr[1], (MediumTextView) objArr[4], (LinearLayout) objArr[2], (SimpleDraweeView) objArr[3]);
        // Every bit set initially; invalidateAll below sets it to 1, and both values count as
        // pending.
        this.mDirtyFlags = -1L;
        // Drops the tag that placed the root in slot 0, then setRootTag attaches this binding to
        // the root view.
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        // If the proxy reports isSupported, the flag and the rebind request are both skipped.
        if (PatchProxy.proxy(new Object[0], this, implPatchRedirect, false, 4727).isSupported) {
            return;
        }
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules executeBindings, the step that clears the flag set just above.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Swapping the flags for 0 under the same lock keeps hasPendingBindings consistent;
            // with no variables the views are left untouched.
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
