/*
 * Binds a reward toast layout whose RoundedConstraintLayout root is found by tag in slot 0. Three
 * child views are located by id: a text, an icon and a reward-count text. The layout has no
 * variables. invalidateAll sets dirtyFlags to 1 and requests a rebind, and executeBindings clears
 * the flags.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.RoundedConstraintLayout;

public class RewardBindingImpl extends CoinToastBinding {
    public static ChangeQuickRedirect redirector;
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps tv1 to slot 1, iv_icon to slot 2 and tv_reward_count to slot 3.
     */
    private static final SparseIntArray viewIds;
    private long dirtyFlags;
    private final RoundedConstraintLayout root;

    public RewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Four slots, which covers the root plus the three id-mapped views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includes, viewIds));
    }

    private RewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Passed in the order the superclass expects: the icon from slot 2, then the texts from
        // slots 1 and 3. The indices must match the id map below.
        super(bindingComponent, view, 0, (ImageView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
        // Set in the constructor body after super returns. Every bit is set, so the binding reads
        // as pending even if the proxy skips invalidateAll.
        this.dirtyFlags = -1L;
        this.root = (RoundedConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 4916).isSupported) {
            return;
        }
        synchronized (this) {
            // A single bit is enough because the layout has nothing finer to track.
            this.dirtyFlags = 1L;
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
            if (this.dirtyFlags != 0) {
                // True from construction until the first executeBindings, and again after each
                // invalidateAll.
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no field ids arrive here and no rebind is ever requested from
        // this path.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            long backingRecord = this.dirtyFlags;
            // Clearing to 0 is the whole effect of a binding pass for this layout.
            this.dirtyFlags = 0L;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.tv1, 1);
        viewIds.put(R.id.iv_icon, 2);
        viewIds.put(R.id.tv_reward_count, 3);
    }
}
