/*
 * Binds the withdraw guide layout, which has no variables. The root VirtualDelegateViewGroup takes
 * slot 0 and six ids take slots 1 to 6. The private constructor casts them to the types
 * WithdrawGuideBinding expects, clears the root's tag, attaches the binding and invalidates it, so
 * a rebind is requested that only clears the dirty flag.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.WithdrawRewardGuideMaskView;
import com.ss.union.interactstory.ui.floating.VirtualDelegateViewGroup;
import com.ss.union.interactstory.ui.floating.VirtualFloatingViewRefactor;

public class WithdrawGuideBindingImpl extends WithdrawGuideBinding  {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        includes = null;
        
        // is_pop_view at slot 1 becomes popView and withdraw_guide at 2 becomes withdrawGuide. The
        // highest slot, 6, plus the root gives the 7 passed to mapBindings.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.is_pop_view, 1);
        viewsWithIds.put(R.id.withdraw_guide, 2);
        viewsWithIds.put(R.id.auth_layout, 3);
        viewsWithIds.put(R.id.is_btn_close, 4);
        viewsWithIds.put(R.id.is_auth_tips, 5);
        viewsWithIds.put(R.id.confirm_button, 6);
    }

    public WithdrawGuideBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private WithdrawGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // auth_layout from slot 3 is the first argument and confirm_button from slot 6 the second,
        // following the superclass's parameter order.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (ImageView) bindings[4]
            , (VirtualDelegateViewGroup) bindings[0]
            , (VirtualFloatingViewRefactor) bindings[1]
            , (WithdrawRewardGuideMaskView) bindings[2]
            );
        this.rootView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // If the PatchProxy result isSupported, neither the flag nor a rebind is set here.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4262).isSupported) {
            return;
        }
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing to observe.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting to 0 makes hasPendingBindings return false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
