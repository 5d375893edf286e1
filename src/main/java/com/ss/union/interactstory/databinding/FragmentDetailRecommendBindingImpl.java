/*
 * Concrete binding for is_fragment_detail_recommend with no variables and no included layouts.
 * Construction maps view ids to four slots, hands slots 1 to 3 to the parent class, and keeps slot
 * 0 as the ConstraintLayout root. From then on, dirtyFlags only records whether a rebind is
 * pending. executeBindings just clears it, because the layout has no expressions to evaluate.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class FragmentDetailRecommendBindingImpl extends FragmentDetailRecommendBinding  {
    // Hotfix redirect hook
    public static ChangeQuickRedirect implPatchRedirect;
    /**
     * Left null because the layout declares no include tags.
     */
    private static final ViewDataBinding.IncludedLayouts bindingInfo = null;

    /**
     * Maps view ids to binding slots. Slot 0 is reserved for the root, so the named views start at
     * 1.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    static {
        viewIdMap.put(R.id.error_content_sv, 1);
        viewIdMap.put(R.id.error_content_tv, 2);
        viewIdMap.put(R.id.is_fragment_commend_rcv, 3);
    }

    public FragmentDetailRecommendBindingImpl(DataBindingComponent component, View view) {
        // The count 4 covers the root slot plus the three mapped ids. A slot index of 4 or more
        // would not fit.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, bindingInfo, viewIdMap));
    }

    private FragmentDetailRecommendBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
                , (NestedScrollView) bindings[1]
                , (TextView) bindings[2]
                , (RecyclerView) bindings[3]
        );
        // A value of -1 sets every bit, so hasPendingBindings stays true even if invalidateAll
        // below returns early through the proxy.
        this.dirtyFlags = -1L;
        // The root is kept here rather than in the parent class, which has no field for it.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, implPatchRedirect, false, 4351).isSupported) {
            return;
        }
        synchronized (this) {
            // One bit is enough because nothing but a full invalidation can make this binding
            // dirty.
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
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            // Reading and clearing under the same lock means an invalidateAll on another thread
            // cannot be lost between the read and the reset.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
