/*
 * Binds a comment item layout of thirteen views to the fields declared by
 * MessageCommentItemBinding, and has no data variables. The public constructor has mapBindings
 * collect the views into a 13-slot array. The private constructor hands those slots to the
 * superclass by index, tags the root and schedules a first pass. mDirtyFlags is the only state and
 * is guarded by the binding's own lock: invalidateAll sets it and hasPendingBindings tests it.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;
import com.ss.union.widget.MediumTextView;

/**
 * Concrete binding for the comment item. With no variables, executeBindings() only clears the pending flag.
 */
public class CommentItemImplBinding extends MessageCommentItemBinding {
    public static ChangeQuickRedirect patchRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so hasPendingBindings is already true before the constructor's
     * invalidateAll call replaces the value with 1.
     */
    private long mDirtyFlags = -1L;

    public CommentItemImplBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 must be one above the highest index used below. Index 0 is the root, which
        // the id table does not list, and indices 1 to 12 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private CommentItemImplBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Each field takes the view at the index the table gives its id, and this does not always
        // follow the field name: nameView is index 6 (is_comment_content), contentView 7
        // (is_comment_delete_tips), tipsView 9 (is_comment_time), avatarView 12 (is_fiction_pic)
        // and picView 1 (is_user_avatar).
        super(bindingComponent, root, 0, (TextView) bindings[6], (FrameLayout) bindings[5], (TextView) bindings[7], (TextView) bindings[11], (LinearLayout) bindings[10], (TextView) bindings[9], (SimpleDraweeView) bindings[12], (ConstraintLayout) bindings[0], (TextView) bindings[8], (SimpleDraweeView) bindings[1], (MediumTextView) bindings[4], (LinearLayout) bindings[2], (SimpleDraweeView) bindings[3]);
        this.itemRoot.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When PatchProxy.proxy reports isSupported, the flag is left unchanged and no rebind is
        // requested.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4715).isSupported) {
            synchronized(this) {
                this.mDirtyFlags = 1L;
            }

            this.requestRebind();
        }
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, because the superclass receives a field count of 0,
        // so every change notification is refused.
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.is_user_avatar, 1);
        sViewsWithIds.put(R.id.user_info_ll, 2);
        sViewsWithIds.put(R.id.user_medal, 3);
        sViewsWithIds.put(R.id.is_user_name, 4);
        sViewsWithIds.put(R.id.is_comment_content_fl, 5);
        sViewsWithIds.put(R.id.is_comment_content, 6);
        sViewsWithIds.put(R.id.is_comment_delete_tips, 7);
        sViewsWithIds.put(R.id.is_tips, 8);
        sViewsWithIds.put(R.id.is_comment_time, 9);
        sViewsWithIds.put(R.id.is_comment_shelf_ll, 10);
        sViewsWithIds.put(R.id.is_comment_self_content, 11);
        sViewsWithIds.put(R.id.is_fiction_pic, 12);
    }
}
