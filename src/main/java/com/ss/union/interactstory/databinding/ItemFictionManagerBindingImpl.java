/*
 * Binds a fiction management row. mapBindings gathers the ConstraintLayout root and thirteen views
 * with ids into a fourteen-slot array, the private constructor hands the slots to the base class
 * by position, and invalidateAll schedules a first pass. setCreatorFiction only stores its
 * argument and sets no dirty bit, and executeBindings clears the flag without reading the fiction
 * or touching any view.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;
import com.ss.union.model.CreatorFiction;

public class ItemFictionManagerBindingImpl extends ItemFictionManagerBinding {
    public static ChangeQuickRedirect changeQuickRedirect35;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The value -1 sets every bit, so the binding reads as pending until the first
     * executeBindings; invalidateAll in the constructor replaces it with 2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.iv_cover, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_favored_num, 3);
        sViewsWithIds.put(R.id.tv_comment_num, 4);
        sViewsWithIds.put(R.id.tv_barrage_num, 5);
        sViewsWithIds.put(R.id.bg_info, 6);
        sViewsWithIds.put(R.id.icon_status, 7);
        sViewsWithIds.put(R.id.tv_status, 8);
        sViewsWithIds.put(R.id.tv_date, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.btn_version_log, 11);
        sViewsWithIds.put(R.id.btn_view_online, 12);
        sViewsWithIds.put(R.id.btn_view_draft, 13);
    }

    public ItemFictionManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ItemFictionManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from the slot its id was given. For example, bindings[6] is
        // bg_info and becomes bgInfo, and bindings[13] is btn_view_draft and becomes btnViewDraft.
        super(bindingComponent, root, 0, (View) bindings[6], (TextView) bindings[11], (TextView) bindings[13], (TextView) bindings[12], (View) bindings[10], (ImageView) bindings[7], (SimpleDraweeView) bindings[1], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[9], (TextView) bindings[3], (TextView) bindings[8], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags the root view with this binding after its own tag is cleared, so the binding can
        // later be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect35, false, 4601).isSupported) {
            synchronized (this) {
                // Assigns 2 outright rather than OR-ing it in, which discards earlier bits;
                // requestRebind then queues executeBindings.
                this.mDirtyFlags = 2;
            }
            requestRebind();
        }
    }

    // setCreatorFiction notifies no property id, so no id selects it here
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setCreatorFiction(@Nullable CreatorFiction creatorFiction) {
        this.mCreatorFiction = creatorFiction;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }
}
