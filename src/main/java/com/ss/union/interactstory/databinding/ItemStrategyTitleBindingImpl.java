/*
 * Binds a strategy's title into the item_strategy_title row. setStrategy stores the value, sets
 * dirty bit 0x1, notifies listeners with id 32 and requests a rebind, while invalidateAll sets bit
 * 0x2. executeBindings later reads and clears the bits and, if either is set, writes
 * strategy.getTitle() into titleView. mapBindings finds the divider and the indicator through the
 * id table, and the root and the title through layout tags.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.model.detail.FictionStrategyResponse;

public class ItemStrategyTitleBindingImpl extends ItemStrategyTitleBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots: bg goes to slot 2 (divider) and iv_indicator to slot 3
     * (indicatorView); slots 0 and 1 are filled from layout tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bg, 2);
        sViewsWithIds.put(R.id.iv_indicator, 3);
    }

    /**
     * The root ConstraintLayout, kept only so its tag can be cleared.
     */
    private final ConstraintLayout mboundView0;

    /**
     * Bit 0x1 means the strategy changed and bit 0x2 means full invalidation; the initial -1 sets
     * every bit, so hasPendingBindings reports work before the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ItemStrategyTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemStrategyTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4958).isSupported) {
            return;
        }
        synchronized(this) {
                // This assignment replaces any pending strategy bit, but 0x2 alone still passes
                // the 0x3 test in executeBindings, so the title is rewritten anyway.
                this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    // The ids are the ones the setters pass to notifyPropertyChanged
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 32) {
            setStrategy((FictionStrategyResponse.FictionStrategy) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4959).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String strategyTitle = null;
        FictionStrategyResponse.FictionStrategy strategy = mStrategy;

        // The mask 0x3 covers both bits. After setStrategy the flags are 0x1, and 0x1 & 0x3 = 0x1,
        // so the title is rewritten; after invalidateAll they are 0x2, which is also non-zero.
        if ((dirtyFlags & 0x3L) != 0) {



                    // A null strategy leaves strategyTitle null, and that null is passed to the
                    // text view as it is.
                    if (strategy != null) {
                        // read strategy.title
                        strategyTitle = strategy.getTitle();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, strategyTitle);
        }
    }
    @Override
    public void setStrategy(FictionStrategyResponse.FictionStrategy strategy) {
        if (PatchProxy.proxy(new Object[]{strategy}, this, changeQuickRedirect, false, 4956).isSupported) {
            return;
        }
        this.mStrategy = strategy;
        synchronized(this) {
            // ORed rather than assigned, so a pending 0x2 from invalidateAll is kept.
            dirtyFlags |= 0x1L;
        }
        // The field is written before the flag and the notification, so the rebind requested next
        // reads the new value.
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }
}
