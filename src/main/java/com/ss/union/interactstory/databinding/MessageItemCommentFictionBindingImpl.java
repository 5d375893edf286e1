/*
 * Binds the comment-fiction row. The static block maps ten view ids to slots 1 to 10, the public
 * constructor has mapBindings fill an eleven-slot array from the inflated root, and the private
 * constructor casts each slot into the parent's view fields. The binding accepts no variables and
 * observes no fields, so its only state is mDirtyFlags. invalidateAll sets mDirtyFlags to 1 and
 * requests a rebind, executeBindings clears it to 0, and hasPendingBindings reports whether it is
 * non-zero.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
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

public class MessageItemCommentFictionBindingImpl extends MessageItemCommentFictionBinding {
    public static ChangeQuickRedirect implPatchRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table read by mapBindings; the root is not listed here and always takes slot 0.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Non-zero while a rebind is pending; guarded by synchronized(this) in every shown access
     * outside the constructor.
     */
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
        sViewsWithIds.put(R.id.is_comment_content_fl, 5);
        sViewsWithIds.put(R.id.is_comment_content, 6);
        sViewsWithIds.put(R.id.is_comment_delete_tips, 7);
        sViewsWithIds.put(R.id.is_tips, 8);
        sViewsWithIds.put(R.id.is_comment_time, 9);
        sViewsWithIds.put(R.id.is_fiction_pic, 10);
    }

    public MessageItemCommentFictionBindingImpl(DataBindingComponent fVar, View view) {
        // 11 covers slot 0 for the root plus the ten id slots 1 to 10 registered in the static
        // block.
        this(fVar, view, mapBindings(fVar, view, 11, sIncludes, sViewsWithIds));
    }

    private MessageItemCommentFictionBindingImpl(DataBindingComponent fVar, View view, Object[] objArr) {
        // Slots follow sViewsWithIds, so commentContent takes objArr[6] because is_comment_content
        // was put at 6, and fictionPic takes objArr[10]; the 0 before them says no fields are
        // observed, matching onFieldChange returning false.
        super(fVar, view, 0, (TextView) objArr[6], (FrameLayout) objArr[5], (TextView) objArr[7], (TextView) objArr[9], (SimpleDraweeView) objArr[10], (ConstraintLayout) objArr[0], (TextView) objArr[8], (SimpleDraweeView) objArr[1], (MediumTextView) objArr[4], (LinearLayout) objArr[2], (SimpleDraweeView) objArr[3]);
        // Starts with every bit set; invalidateAll below narrows it to 1, and either value makes
        // hasPendingBindings true until executeBindings runs.
        this.mDirtyFlags = -1L;
        // Clears the tag the root carried when mapBindings placed it in slot 0, then setRootTag
        // stores this binding on the root view.
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        // When the proxy reports isSupported, neither the flag is set nor a rebind requested.
        if (PatchProxy.proxy(new Object[0], this, implPatchRedirect, false, 4719).isSupported) {
            return;
        }
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules executeBindings, which is what later resets the flag set just above.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Reads and zeroes the flags under the same lock as hasPendingBindings; with no
            // variables there is nothing to write into the views.
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
