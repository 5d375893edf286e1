/*
 * Binds the announcement item layout, a FrameLayout holding two rows, each with a tips text and a
 * value text. These views go to CreatorCenterAnnouncementItemBinding as layout1 and layout2, tips1
 * and tips2, and value1 and value2. The public constructor has mapBindings fill seven slots, and
 * the private constructor casts them in the parent's parameter order and keeps the root in
 * mboundView0. With no variables, mDirtyFlags alone tracks pending work. It is set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings under the instance
 * lock.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class CreatorCenterAnnouncementBinding extends CreatorCenterAnnouncementItemBinding {

    /**
     * Hook that PatchProxy.proxy checks at the start of invalidateAll.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 3 hold the first row (container, tips, value) and slots 4 to 6 the second.
        // Slot 0 is the root.
        sViewsWithIds.put(R.id.is_announcement_ll_1, 1);
        sViewsWithIds.put(R.id.is_announcement_tips1, 2);
        sViewsWithIds.put(R.id.is_announcement_value1, 3);
        sViewsWithIds.put(R.id.is_announcement_ll_2, 4);
        sViewsWithIds.put(R.id.is_announcement_tips2, 5);
        sViewsWithIds.put(R.id.is_announcement_value2, 6);
    }
    // views
    private final FrameLayout mboundView0;

    /**
     * Starts with all bits set, so pending work is reported from the start.
     */
    private long mDirtyFlags = -1L;

    public CreatorCenterAnnouncementBinding(DataBindingComponent bindingComponent, View root) {
         // 7 slots: the root plus the six ids.
         this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CreatorCenterAnnouncementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes the layouts, then the tips, then the values. So slots 1 and 4, then 2
        // and 5, then 3 and 6, which gives layout1 the is_announcement_ll_1 view and value2 the
        // is_announcement_value2 view.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and asks for the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // If the hook reports isSupported, nothing below runs, so the flags keep whatever value
        // they held.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4040).isSupported) {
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
        // Returns false for any id, because the layout has no variables.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means invalidateAll or construction has happened since the last
            // executeBindings.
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
            // The copy and reset are done together under the lock. No view is written.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no fields are observed.
        return false;
    }
}
