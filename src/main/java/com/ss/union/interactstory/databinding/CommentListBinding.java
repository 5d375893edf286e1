/*
 * Binds a comment list layout that has no variables of its own and includes one child layout,
 * bound through TakeSofaItemBinding. Its own work is relaying to that child: invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also reach commentListEmpty. A
 * change the child reports as local field 0 sets bit 0x1. executeBindings clears the flags and
 * only runs the child's pending bindings, so no view in this layout gets a value from here.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.detail.widget.SeeMoreView;

/**
 * 评论列表控件 DataBinding 类
 */
@SuppressWarnings("unused")
public class CommentListBinding extends CommentListBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The includes table is sized for the 4 binding slots. Slot 0, the root, includes
        // is_comment_list_empty into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
                0
                , new String[]{"is_comment_list_empty"}
                , new int[]{1}
                , new int[]{R.layout.is_comment_list_empty}
        );
        sViewsWithIds = new SparseIntArray();
        // Slots 2 and 3 come from view ids, completing the 4-element array the public constructor
        // builds.
        sViewsWithIds.put(R.id.comment_see_more_view, 2);
        sViewsWithIds.put(R.id.comment_rv, 3);
    }

    /**
     * Bit 0x1 marks a change in the included binding and 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final ConstraintLayout mRootView;

    public CommentListBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CommentListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves local field 0 for the included binding, which is the id
        // onFieldChange switches on.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[3]
                , (SeeMoreView) bindings[2]
                , (TakeSofaItemBinding) bindings[1]
        );
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4086).isSupported) return;
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full rebind of this layout also redoes the included
        // one.
        this.commentListEmpty.invalidateAll();
        requestRebind();
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        PatchProxyResult __r = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4087);
        if(__r.isSupported) {
            return (Boolean) __r.result;
        }
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when no flag of this
        // class is set.
        if (this.commentListEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, quickRedirect, false, 4084).isSupported) return;
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on keeps the child on the same lifecycle as this binding.
        this.commentListEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The int arguments are boxed for the PatchProxy argument array; a supported result
        // replaces the normal return value.
        PatchProxyResult __r = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, quickRedirect, false, 4085);
        if(__r.isSupported) {
            return (Boolean) __r.result;
        }
        switch (localFieldId) {
        case 0 :
            return onChangeCommentListEmpty((TakeSofaItemBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeCommentListEmpty(TakeSofaItemBinding CommentListEmpty, int fieldId) {
        // Only fieldId 0 marks this binding dirty. Any other field of the child returns false and
        // sets nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4088).isSupported) return;
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The dirty bits are read but never tested, so every pass runs the child's bindings.
        executeBindingsOn(this.commentListEmpty);
    }

    public static ChangeQuickRedirect quickRedirect;
}
