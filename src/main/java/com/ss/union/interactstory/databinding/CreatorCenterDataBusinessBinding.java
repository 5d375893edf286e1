/*
 * Binds the data cell layout, a LinearLayout root with a tip text and a number text, to
 * CreatorCenterDataItemBinding's tipView and numView. mapBindings fills three slots in the public
 * constructor. The private constructor hands slots 2 and 1 to the parent, keeps the root in
 * mboundView0 and requests the first rebind. With no variables, mDirtyFlags is the only state,
 * shared by invalidateAll, hasPendingBindings and executeBindings under the instance lock.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class CreatorCenterDataBusinessBinding extends CreatorCenterDataItemBinding {

    /**
     * Static hook for invalidateAll. A supported result makes the method return at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These ids match the tip and number ids used by CreatorCenterBusinessIncrementBinding.
        // Here they take slots 1 and 2.
        sViewsWithIds.put(R.id.is_business_tip, 1);
        sViewsWithIds.put(R.id.is_business_num, 2);
    }
    // views
    private final LinearLayout mboundView0;

    /**
     * The value -1 marks the binding dirty until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public CreatorCenterDataBusinessBinding(DataBindingComponent bindingComponent, View root) {
         // 3 slots: the root, the tip and the number.
         this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CreatorCenterDataBusinessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent takes numView then tipView, so slot 2 (is_business_num) is passed first and
        // slot 1 (is_business_tip) second.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass once every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When the hook handles the call, the flags stay unchanged and no rebind is queued.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4036).isSupported) {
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
        // Always false, because the layout declares no variables.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until executeBindings has run.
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
            // Zeroing the flags under the lock is the whole pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }
}
