/*
 * Binds the exchange item layout, which has no variables or expressions. It maps three slots (the
 * root at 0, the icon at 1 and the message at 2), passes them to ExchangeItemBinding, and then
 * invalidates so that a first rebind is requested. That rebind only clears the dirty flag.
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

public class ExchangeItemBindingImpl extends ExchangeItemBinding  {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        includes = null;
        
        // Slot numbers here must match the casts in the private constructor: exchange_icon_iv goes
        // to slot 1 and is passed as the ImageView.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.exchange_icon_iv, 1);
        viewsWithIds.put(R.id.exchange_msg_tv, 2);
    }

    public ExchangeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the slot count: the root plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private ExchangeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[0]
            );
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When the PatchProxy result reports isSupported, the method returns before touching
        // mDirtyFlags or requesting a rebind.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4254).isSupported) {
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
        // Reads the flags under the same lock that invalidateAll and executeBindings use.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
