/*
 * Binds the like-fiction row. The static block registers seven view ids at slots 1 to 7, the
 * public constructor has mapBindings fill eight slots from the inflated root, and the private
 * constructor casts them into the parent fields. The binding takes no variables and observes
 * nothing, so mDirtyFlags is the only state. invalidateAll sets it to 1 and requests a rebind, and
 * executeBindings clears it, so hasPendingBindings is true in between.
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

public class MessageItemLikeFictionBindingImpl extends MessageItemLikeFictionBinding {
    public static ChangeQuickRedirect implPatchRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings; the root always fills slot 0.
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
        sViewsWithIds.put(R.id.is_like_time, 6);
        sViewsWithIds.put(R.id.is_fiction_pic, 7);
    }

    public MessageItemLikeFictionBindingImpl(DataBindingComponent fVar, View view) {
        // 8 slots: the root at 0 plus ids 1 to 7.
        this(fVar, view, mapBindings(fVar, view, 8, sIncludes, sViewsWithIds));
    }

    private MessageItemLikeFictionBindingImpl(DataBindingComponent fVar, View view, Object[] objArr) {
        // fictionPic takes objArr[7] because is_fiction_pic was put at 7, and messageContent takes
        // objArr[5]; the leading 0 means no observed fields, as onFieldChange also shows.
        super(fVar, view, 0, (SimpleDraweeView) objArr[7], (TextView) objArr[6], (TextView) objArr[5], (ConstraintLayout) objArr[0], (SimpleDraweeView) objArr[1], (MediumTextView) objArr[4], (LinearLayout) objArr[2], (SimpleDraweeView) objArr[3]);
        // All bits set until invalidateAll below leaves 1; both values make hasPendingBindings
        // true.
        this.mDirtyFlags = -1L;
        // Clears the root's tag after it served to place the root in slot 0, then setRootTag
        // records this binding on it.
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        // When the proxy reports isSupported, no flag is set and no rebind is requested.
        if (PatchProxy.proxy(new Object[0], this, implPatchRedirect, false, 4735).isSupported) {
            return;
        }
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules executeBindings, which zeroes the flag set above.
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
            // Reset under the same lock as hasPendingBindings; without variables there is nothing
            // to write to the views.
            this.mDirtyFlags = 0L;
        }
    }
}
