/*
 * Binds a layout rooted at a FrameLayout to FictionRankBaseBinding, taking ten views by id and
 * holding no variables or observed fields. mapBindings fills eleven slots: slot 0 is the root and
 * slots 1 to 10 are the ids below. The private constructor casts each slot into the matching
 * constructor argument. Rebinding only resets dirtyFlags from 1 to 0, so hasPendingBindings()
 * turns false after the first executeBindings() pass.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.creatorcenter.view.SSLineChart;
import com.ss.union.interactstory.ui.CommonErrorView;
import com.ss.union.interactstory.ui.CommonLoadingView;
import com.ss.union.widget.MediumTextView;

public class ChartBinding extends FictionRankBaseBinding {
    public static ChangeQuickRedirect patchRedirect;
    
    private static final ViewDataBinding.IncludedLayouts viewIncludes = null;
    private final FrameLayout rootLayout;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        // When PatchProxy reports the call as supported, the flags stay as they are and no rebind
        // is requested.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4328).isSupported) {
            return;
        }
        synchronized (this) {
            this.dirtyFlags = 1;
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
                return true;
            }
            return false;
        }
    }

    static {
        // These slot numbers fix which bindings index the private constructor reads, so changing
        // one means changing the matching cast there too.
        viewIdMap.put(R.id.scroll_view, 1);
        viewIdMap.put(R.id.tips, 2);
        viewIdMap.put(R.id.is_item_more, 3);
        viewIdMap.put(R.id.is_item_more_arrow, 4);
        viewIdMap.put(R.id.contentLayout, 5);
        viewIdMap.put(R.id.content_recycler, 6);
        viewIdMap.put(R.id.chart_name, 7);
        viewIdMap.put(R.id.line_chart, 8);
        viewIdMap.put(R.id.loading_view, 9);
        viewIdMap.put(R.id.error_view, 10);
    }

    public ChartBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, viewIncludes, viewIdMap));
    }

    private ChartBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow FictionRankBaseBinding's constructor order: chart_name (slot 7) becomes
        // titleBar and tips (slot 2) becomes tipsText.
        super(bindingComponent, root, 0, (MediumTextView) bindings[7],

                (LinearLayoutCompat) bindings[5],  (RecyclerView) bindings[6],
                (CommonErrorView) bindings[10],  (TextView) bindings[3],
                (ImageView) bindings[4],  (SSLineChart) bindings[8],
                (CommonLoadingView) bindings[9],  (NestedScrollView) bindings[1],
                (MediumTextView) bindings[2]);
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the tag mapBindings read to place the root in slot 0.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound here, so taking and clearing the flags is the whole pass.
            long j = this.dirtyFlags;
            this.dirtyFlags = 0;
            return;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }
}
