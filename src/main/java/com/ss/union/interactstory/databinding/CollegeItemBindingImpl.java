package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.widget.MediumTextView;

/**
 * Five mapped child views plus the LinearLayout root, so the bindings array has six slots.
 */
public class CollegeItemBindingImpl extends CollegeItemBinding {
    public static ChangeQuickRedirect patchRedirect14;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.is_item_title_tv, 1);
        sViewsWithIds.put(R.id.is_item_more_ll, 2);
        sViewsWithIds.put(R.id.is_item_more, 3);
        sViewsWithIds.put(R.id.is_item_more_arrow, 4);
        sViewsWithIds.put(R.id.is_item_collection_rv, 5);
    }
    // views
    private final LinearLayout rootLayout;

    /**
     * Starting at -1 sets every bit, so hasPendingBindings() stays true until executeBindings() runs.
     */
    private long mDirtyFlags = -1L;

    public CollegeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 is the root slot 0 plus slots 1 to 5. A smaller size would make the read of
        // bindings[5] go out of bounds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CollegeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base field order, not slot order. For example, recyclerView comes
        // from slot 5 and titleView from slot 1.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[5]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[2]
            , (MediumTextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // a loaded hotfix patch may take over this call
        if (PatchProxy.proxy(new Object[0], this, patchRedirect14, false, 4056).isSupported) {
            return;
        }
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind() runs outside the lock, after the flag is already visible to hasPendingBindings().
        requestRebind();
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the reset share one lock, so a invalidateAll() that arrives afterwards leaves its
            // flag set for the next hasPendingBindings().
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int viewModelFieldId) {
        return false;
    }
}
