/*
 * Concrete fiction distribution binding with a RoundedConstraintLayout root: five views are found
 * by id and handed to FictionDistributeDialogBinding, and no values are bound. mapBindings returns
 * six slots. The private constructor routes slots 2, 4, 3, 5 and 1 to the parent and keeps slot 0
 * as the root. invalidateAll() marks the binding pending and requests a rebind, and
 * executeBindings() just clears the flag.
 */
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
import com.ss.union.interactstory.ui.RoundedConstraintLayout;
import com.ss.union.widget.MediumTextView;

public class FictionDistributeDialogBindingImpl extends FictionDistributeDialogBinding {
    public static ChangeQuickRedirect redirector9;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps tv_title to slot 1 through tv_nomore to slot 5; the root is not in this map and lands
     * at slot 0.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final RoundedConstraintLayout rootLayout;
    /**
     * Nonzero at start, so hasPendingBindings() stays true until executeBindings() clears it.
     */
    private long mDirtyFlags = -1;

    static {
        viewIdMap.put(R.id.tv_title, 1);
        viewIdMap.put(R.id.iv_close, 2);
        viewIdMap.put(R.id.rv_books, 3);
        viewIdMap.put(R.id.ll_refresh, 4);
        viewIdMap.put(R.id.tv_nomore, 5);
    }

    public FictionDistributeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, viewIdMap));
    }

    private FictionDistributeDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objectArr) {
        // Trace: slot 2 (iv_close) becomes closeImage, slot 4 (ll_refresh) listContainer, slot 3
        // (rv_books) booksList, slot 5 (tv_nomore) noMoreText and slot 1 (tv_title) titleText.
        super(bindingComponent, view, 0, (ImageView) objectArr[2], (LinearLayout) objectArr[4], (RecyclerView) objectArr[3], (TextView) objectArr[5], (MediumTextView) objectArr[1]);
        this.rootLayout = (RoundedConstraintLayout) objectArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Called last so the binding is marked pending once all views are set.
        invalidateAll();
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value means pending, including the starting -1 if invalidateAll()
            // returned early.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // If the proxy reports isSupported, the flags and requestRebind() are left untouched.
        if (PatchProxy.proxy(new Object[0], this, redirector9, false, 4166).isSupported) {
            return;
        }
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localId, Object value, int fieldId) {
        // No observed fields exist (the 0 passed to super), so every change is ignored.
        return false;
    }
}
