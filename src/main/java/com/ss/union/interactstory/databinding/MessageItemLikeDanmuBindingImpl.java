/*
 * Binds the like-danmu row with the same slot layout as the like-comment binding. The static block
 * puts ten ids at slots 1 to 10, and the public constructor has mapBindings fill eleven slots from
 * the root. The private constructor then casts them into the parent fields. With no variables or
 * observed fields, only mDirtyFlags changes: invalidateAll sets it to 1 and requests a rebind, and
 * executeBindings clears it, which hasPendingBindings reads.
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

public class MessageItemLikeDanmuBindingImpl extends MessageItemLikeDanmuBinding {
    public static ChangeQuickRedirect implPatchRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings; slot 0 is the root and is not listed.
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

    public MessageItemLikeDanmuBindingImpl(DataBindingComponent fVar, View view) {
        // 11 is the root slot plus the ten id slots 1 to 10.
        this(fVar, view, mapBindings(fVar, view, 11, sIncludes, sViewsWithIds));
    }

    private MessageItemLikeDanmuBindingImpl(DataBindingComponent fVar, View view, Object[] objArr) {
        // likeTime takes objArr[6] because is_like_time was put at 6, and fictionPic takes
        // objArr[10]; the leading 0 tells ViewDataBinding there are no observed fields.
        super(fVar, view, 0, (TextView) objArr[9], (LinearLayout) objArr[7], (SimpleDraweeView) objArr[10], (TextView) objArr[5], (TextView) objArr[6], (ConstraintLayout) objArr[0], (TextView) objArr[8], (SimpleDraweeView) objArr[1], (MediumTextView) objArr[4], (LinearLayout) objArr[2], (SimpleDraweeView) objArr[3]);
        // Starts fully set and is narrowed to 1 by invalidateAll below; both are non-zero, so
        // bindings count as pending.
        this.mDirtyFlags = -1L;
        // Removes the tag that identified the root for slot 0 and lets setRootTag store this
        // binding on it.
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        // A supported proxy result leaves the flags and rebind scheduling unchanged.
        if (PatchProxy.proxy(new Object[0], this, implPatchRedirect, false, 4731).isSupported) {
            return;
        }
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Queues executeBindings, which resets the flag just set.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            long j = this.mDirtyFlags;
            // Clearing happens under the lock hasPendingBindings also takes; there are no
            // variables, so nothing is pushed to the views.
            this.mDirtyFlags = 0L;
        }
    }
}
