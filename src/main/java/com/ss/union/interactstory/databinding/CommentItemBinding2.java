/*
 * Binds a comment item layout whose views are all found through viewIdMap. Construction maps
 * fifteen view slots, passes slots 1 to 14 to CommentItemBaseBinding and keeps slot 0 as the root.
 * It then calls invalidateAll(), which sets the dirty flags and requests a rebind.
 * hasPendingBindings() and executeBindings() share dirtyFlags under the object's lock; the flags
 * are set and cleared, but no view is written.
 */
package com.ss.union.interactstory.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;

/**
 * Binds the comment item layout. It has no variables and no includes, so executeBindings() only clears the
 * flags.
 */
public class CommentItemBinding2 extends CommentItemBaseBinding {
    /**
     * This is null because the layout includes no other layouts, so mapBindings has no include
     * slots to fill.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap;
    public static ChangeQuickRedirect changeQuickRedirect;
    private final LinearLayout rootLayout;
    /**
     * Bit 1 marks a full rebind. The -1 remains if invalidateAll() returns early through PatchProxy.
     */
    private long dirtyFlags = -1;

    public CommentItemBinding2(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // 15 slots: slot 0 is the root, and slots 1 to 14 are the ids that the static block puts
        // in viewIdMap.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 15, includes, viewIdMap));
    }

    private CommentItemBinding2(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The local field count is 0, which is why onFieldChange(int, Object, int) always returns false.
        super(dataBindingComponent, view, 0, (ImageView) objArr[7], (LinearLayout) objArr[6], (TextView) objArr[8], (ImageView) objArr[12], (RelativeLayout) objArr[9], (TextView) objArr[10], (TextView) objArr[5], (ImageView) objArr[13], (TextView) objArr[14], (TextView) objArr[11], (SimpleDraweeView) objArr[1], (LinearLayout) objArr[2], (SimpleDraweeView) objArr[3], (TextView) objArr[4]);
        this.rootLayout = (LinearLayout) objArr[0];
        // The root is the only view whose tag is cleared, which matches executeBindings() writing
        // to no view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Runs last, after every field is assigned, so the first binding pass sees all the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4666).isSupported) {
            return;
        }
        synchronized (this) {
            // Assigns instead of ORing, so a full rebind replaces whatever bits were pending; for
            // example, -1 becomes 1.
            this.dirtyFlags = 1L;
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
            // Any nonzero value counts, so both 1 and the initial -1 report pending work.
            if (this.dirtyFlags != 0) {
                return true;
            }

            return false;

        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // The reset under the lock is all this pass does here. hasPendingBindings() then reports false until invalidateAll()
        // runs again.
        synchronized (this) {
            long flags = this.dirtyFlags;
            this.dirtyFlags = 0;

        }
    }

    static {
        // Each id maps to its slot in the array that mapBindings fills. The constructor's super
        // call picks views out by these slot numbers, not by field name, so changing a number here
        // means changing the matching cast.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.user_avatar, 1);
        viewIdMap.put(R.id.user_info_ll, 2);
        viewIdMap.put(R.id.user_medal, 3);
        viewIdMap.put(R.id.user_name_tv, 4);
        viewIdMap.put(R.id.content_tv, 5);
        viewIdMap.put(R.id.author_like_ll, 6);
        viewIdMap.put(R.id.author_like_iv, 7);
        viewIdMap.put(R.id.author_like_tv, 8);
        viewIdMap.put(R.id.comment_like_rl, 9);
        viewIdMap.put(R.id.comment_time_tv, 10);
        viewIdMap.put(R.id.location_tv, 11);
        viewIdMap.put(R.id.comment_iv, 12);
        viewIdMap.put(R.id.liked_iv, 13);
        viewIdMap.put(R.id.liked_tv, 14);
    }
}
