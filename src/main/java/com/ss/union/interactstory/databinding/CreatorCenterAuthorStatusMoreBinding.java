/*
 * Binds the author status section layout, a LinearLayout root holding a tips title, a "more" row
 * with text and arrow, and a RecyclerView, to the fields of CreatorCenterAuthorStatusBinding. The
 * public constructor maps six slots, and the private constructor reorders them to fit the parent's
 * parameters and keeps the root in mboundView0. No variables exist, so mDirtyFlags is the only
 * state. invalidateAll sets it to 1, hasPendingBindings checks it for nonzero and executeBindings
 * clears it, each under the instance lock.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class CreatorCenterAuthorStatusMoreBinding extends CreatorCenterAuthorStatusBinding {

    /**
     * Hook consulted by invalidateAll. It returns early when the hook reports isSupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot order follows the listing: tips 1, more row 2, more text 3, arrow 4, recycler 5.
        // The root is 0.
        sViewsWithIds.put(R.id.tips, 1);
        sViewsWithIds.put(R.id.is_item_more_ll, 2);
        sViewsWithIds.put(R.id.is_item_more, 3);
        sViewsWithIds.put(R.id.is_item_more_arrow, 4);
        sViewsWithIds.put(R.id.content_recycler, 5);
    }
    // views
    private final LinearLayout mboundView0;

    /**
     * The initial -1 marks the binding dirty before the first invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CreatorCenterAuthorStatusMoreBinding(DataBindingComponent bindingComponent, View root) {
         // 6 slots: the root plus five ids.
         this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CreatorCenterAuthorStatusMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 becomes contentRecycler, 3 becomes moreText, 4 becomes moreArrow, 2 becomes
        // moreLayout and 1 becomes tips. A cast that does not match the view's real type fails
        // here with ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (com.ss.union.widget.MediumTextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag so setRootTag can store this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after all fields are set, so the first scheduled pass sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When the hook handles the call, the flags are left unchanged and no rebind is requested.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4044).isSupported) {
                    return;
                }
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so any id is refused.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero between construction or invalidateAll and the next executeBindings.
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
            // Reading and zeroing happen under one lock. No view changes afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed.
        return false;
    }
}
