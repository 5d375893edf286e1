/*
 * Binds a post detail item that holds two included layouts, a comment header and an empty-comment
 * view, beside fourteen views found by id. The constructor maps nineteen slots and hands them to
 * PostBaseBinding, which registers both included bindings as contained bindings. Unless PatchProxy
 * reports isSupported, invalidateAll(), hasPendingBindings(), setLifecycleOwner() and
 * executeBindings() also reach the two children, so the children are refreshed through this
 * parent. onFieldChange() raises a child's bit in dirtyFlags when that child reports a
 * whole-binding change.
 */
package com.ss.union.interactstory.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.RoundedConstraintLayout;

public class ItemPostDetailBindingImpl extends PostBaseBinding {
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdMap;
    public static ChangeQuickRedirect changeQuickRedirect;
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, so the binding still reads as pending if invalidateAll() returns early
     * through PatchProxy. Bit 1 means the header changed, bit 2 means the empty state changed, and
     * bit 4 requests a full rebind.
     */
    private long dirtyFlags = -1;

    public ItemPostDetailBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // 19 slots: 0 is the root, 1 and 2 are the views hosting the includes, 3 and 4 are the
        // included bindings, and 5 to 18 come from viewIdMap.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 19, includes, viewIdMap));
    }

    private ItemPostDetailBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // A local field count of 2 gives the two child bindings field ids 0 and 1, which are the
        // ids onFieldChange() dispatches on.
        super(dataBindingComponent, view, 2, (ConstraintLayout) objArr[5], (LinearLayout) objArr[2], (OrderTypeItemBinding) objArr[3], (LinearLayout) objArr[1], (ImageView) objArr[17], (RoundedConstraintLayout) objArr[16], (TextView) objArr[18], (TextView) objArr[13], (SimpleDraweeView) objArr[6], (SimpleDraweeView) objArr[15], (RecyclerView) objArr[14], (TextView) objArr[12], (TextView) objArr[10], (TextView) objArr[11], (TextView) objArr[9], (TakeSofaItemBinding) objArr[4], (SimpleDraweeView) objArr[8], (LinearLayout) objArr[7]);
        // Tags are cleared on the root and on the two views in slots 2 and 1 that host the
        // includes.
        this.actionLayout.setTag(null);
        this.userLayout.setTag(null);
        this.rootLayout = (LinearLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4660).isSupported) {
            return;
        }
        synchronized (this) {
            // The value 4 replaces any pending bits with the full-rebind bit. The children are
            // then invalidated too, so hasPendingBindings() reports true through either path.
            this.dirtyFlags = 4L;
        }
        this.commentHeader.invalidateAll();
        this.commentEmpty.invalidateAll();
        requestRebind();
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // When PatchProxy reports isSupported, its result is returned as the answer and no flag is
        // read.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4661);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock. A child with pending work makes the parent report pending even
        // when its own flags are 0.
        if (this.commentHeader.hasPendingBindings()) {
            return true;
        }

        if (this.commentEmpty.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, changeQuickRedirect, false, 4658).isSupported) {
            return;
        }
        // The owner is passed on to both children, so the included layouts get the same owner as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.commentHeader.setLifecycleOwner(lifecycleOwner);
        this.commentEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(i), obj, Integer.valueOf(i2)}, this, changeQuickRedirect, false, 4659);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Field id 0 is cast to the header binding and 1 to the empty-state binding; any other id
        // is ignored.
        switch (i) {
            case 0:
                return onChangeHeaderBinding((OrderTypeItemBinding) obj, i2);
            case 1:
                return onChangeEmptyBinding((TakeSofaItemBinding) obj, i2);
            default:
                return false;

        }
    }

    private boolean onChangeHeaderBinding(OrderTypeItemBinding orderTypeItemBinding, int i) {
        // Only property id 0 marks the header dirty. Any other property change returns false and
        // leaves the flags alone.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeEmptyBinding(TakeSofaItemBinding takeSofaItemBinding, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4662).isSupported) {
            return;
        }
        // Flags are cleared before the children run, so a change raised during their pass sets new
        // bits that a later pass picks up.
        synchronized (this) {
            long flags = this.dirtyFlags;
            this.dirtyFlags = 0;

        }
        // Runs the header first, then the empty view; each child runs its own pending bindings
        // here.
        executeBindingsOn(this.commentHeader);
        executeBindingsOn(this.commentEmpty);
    }

    static {
        // A capacity of 19 matches the slot count passed to mapBindings.
        ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(19);
        includes = layouts;
        // Slot 1 hosts is_comment_list_item_header, which is bound into slot 3; slot 2 hosts
        // is_comment_list_empty, which is bound into slot 4.
        layouts.setIncludes(1, new String[]{"is_comment_list_item_header"}, new int[]{3}, new int[]{R.layout.is_comment_list_item_header});
        includes.setIncludes(2, new String[]{"is_comment_list_empty"}, new int[]{4}, new int[]{R.layout.is_comment_list_empty});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.infoLl, 5);
        viewIdMap.put(R.id.is_post_header_iv, 6);
        viewIdMap.put(R.id.user_name_ll, 7);
        viewIdMap.put(R.id.user_medal, 8);
        viewIdMap.put(R.id.is_user_name_tv, 9);
        viewIdMap.put(R.id.is_post_time_tv, 10);
        viewIdMap.put(R.id.is_tv, 11);
        viewIdMap.put(R.id.is_post_tab_tv, 12);
        viewIdMap.put(R.id.is_post_content_tv, 13);
        viewIdMap.put(R.id.is_post_images_rv, 14);
        viewIdMap.put(R.id.is_post_image_iv, 15);
        viewIdMap.put(R.id.is_post_circle_ll, 16);
        viewIdMap.put(R.id.is_post_circle_iv, 17);
        viewIdMap.put(R.id.is_post_circle_tv, 18);
    }
}
