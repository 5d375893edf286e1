/*
 * Binds a strategy screen layout with a ConstraintLayout root to the fields of
 * FictionStrategyActivityBinding. Construction maps nine views with ids plus the root into ten
 * slots, forwards them to the superclass constructor, tags the root and schedules a first rebind.
 * Later calls share one dirty-flag word guarded by the object lock. With no variables or observed
 * fields, a rebind only resets that word.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class StrategyBindingImpl extends FictionStrategyActivityBinding   {
    public static ChangeQuickRedirect quickRedirect;
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slot index for each view id; index 0 belongs to the root layout.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    // binding index of each view with an id
    static {
        viewsWithIds.put(R.id.iv_bg, 1);
        viewsWithIds.put(R.id.tv_title, 2);
        viewsWithIds.put(R.id.iv_close, 3);
        viewsWithIds.put(R.id.divider_vertical, 4);
        viewsWithIds.put(R.id.divider_horizontal, 5);
        viewsWithIds.put(R.id.rv_strategy_title, 6);
        viewsWithIds.put(R.id.tv_strategy_content, 7);
        viewsWithIds.put(R.id.tv_empty, 8);
        viewsWithIds.put(R.id.tv_refresh, 9);
    }

    // views
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public StrategyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: slot 0 for the root plus the slots 1 to 9 listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewsWithIds));
    }
    private StrategyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass constructor's parameter order, not by index. The two
        // dividers (slots 5, then 4) come first, then the SimpleDraweeView of slot 1, the
        // ImageView of slot 3 and the RecyclerView of slot 6, and last the four TextViews from
        // slots 8, 9, 7 and 2.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When the hotfix proxy reports the call as supported, the flags are left as they were and
        // no rebind is requested.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3796).isSupported) {
            return;
        }

        synchronized(this) {
                dirtyFlags = 0x1L;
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
        synchronized(this) {
            // Any non-zero bit counts as pending, including the initial -1 before invalidateAll
            // runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
