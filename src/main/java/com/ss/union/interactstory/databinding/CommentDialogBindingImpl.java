/*
 * Builds and keeps in step the comment dialog binding, whose layout includes the same empty-list
 * layout twice. The static block places the two includes in slots 1 and 2 and five id-mapped views
 * in slots 3 to 7, and mapBindings fills an 8-entry array for the constructor. mDirtyFlags holds
 * one bit per nested binding plus 0x4 for invalidate-all. invalidateAll(), hasPendingBindings(),
 * setLifecycleOwner() and executeBindings() each also act on both nested bindings, so the three
 * behave as one unit. Every public method except setVariable() first asks PatchProxy.proxy and
 * returns early when it is supported.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class CommentDialogBindingImpl extends CommentDialogBinding  {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 8 to match the bindings array; only index 0, the root, declares includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Both entries name the same layout. includeIds 1 and 2 are the slots that receive the two
        // nested bindings, which the constructor reads as bindings[1] and bindings[2].
        String[] includeLayouts = {"is_comment_engine_list_empty", "is_comment_engine_list_empty"};
        int[] includeIds = {1, 2};
        int[] layoutIds = {R.layout.is_comment_engine_list_empty,R.layout.is_comment_engine_list_empty};
        sIncludes.setIncludes(0, includeLayouts, includeIds, layoutIds);
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.is_dialog_comment_title, 3);
        sViewsWithIds.put(R.id.refresh_layout, 4);
        sViewsWithIds.put(R.id.is_dialog_comment_rv, 5);
        sViewsWithIds.put(R.id.refresh_footer, 6);
        sViewsWithIds.put(R.id.is_dialog_input, 7);
    }

    public CommentDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root_view) {
        // Count 8 covers the root in slot 0, the two includes in slots 1 and 2, and the id-mapped
        // views in slots 3 to 7.
        this(bindingComponent, root_view, mapBindings(bindingComponent, root_view, 8, sIncludes, sViewsWithIds));
    }
    private CommentDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root_view, Object[] bindings) {
        // Two local fields: field 0 is emptyListTop and field 1 is emptyListBottom, as dispatched
        // in onFieldChange(int, Object, int).
        super(bindingComponent, root_view, 2
            , (SofaBindingBase) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.ss.union.widget.MediumTextView) bindings[3]
            , (com.ss.union.interactstory.video.engine.CommentReplyDialogView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (SofaBindingBase) bindings[2]
            , (com.ss.union.interactstory.ui.ISRefreshFooter) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            );
        // Clears the root tag before setRootTag() associates the root view with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root_view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4140).isSupported) {
            return;
        }
        synchronized (this) {
                // Replaces any pending 0x1 or 0x2 bit with the single invalidate-all bit 0x4.
                mDirtyFlags = 0x4L;
        }
        // The nested bindings are reset too, so hasPendingBindings() also finds them dirty.
        this.emptyListTop.invalidateAll();
        this.emptyListBottom.invalidateAll();
        requestRebind();
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // A supported proxy result is cast to Boolean and returned as the answer.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4141);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The nested bindings are checked only when this binding's own flags are zero, and the
        // first dirty source ends the check.
        if (emptyListTop.hasPendingBindings()) {
            return true;
        }
        if (emptyListBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, changeQuickRedirect, false, 4138).isSupported) {
            return;
        }
        // Forwarded to both nested bindings so they follow the same lifecycle owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyListTop.setLifecycleOwner(lifecycleOwner);
        this.emptyListBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(localFieldId), object, Integer.valueOf(fieldId)}, this, changeQuickRedirect, false, 4139);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Ids 0 and 1 are the two local fields declared in the constructor. Any other id returns
        // false and marks nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyListTop((SofaBindingBase) object, fieldId);
            case 1 :
                return onChangeEmptyListBottom((SofaBindingBase) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyListTop(SofaBindingBase EmptyListTop, int fieldId) {
        switch (fieldId) {
            // Only field id 0 is handled. It sets bit 0x1 and returns true, which makes the base
            // request a rebind; any other field id returns false.
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEmptyListBottom(SofaBindingBase EmptyListBottom, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                        // Uses bit 0x2 rather than 0x1, so a change to the bottom binding stays
                        // distinct from one to the top binding in the mask.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4142).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and the clear share one lock, so a change flagged after this point
            // stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs after this binding's own flags are cleared, so both nested bindings get their
        // pending work executed in the same pass.
        executeBindingsOn(this.emptyListTop);
        executeBindingsOn(this.emptyListBottom);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): EmptyListTop
        flag 1 (0x2L): EmptyListBottom
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
