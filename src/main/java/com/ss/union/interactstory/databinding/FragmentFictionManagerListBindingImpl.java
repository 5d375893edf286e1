/*
 * Concrete binding for the fiction list layout, with no variables and a single included title bar.
 * mapBindings fills five slots: the root at 0, the include at 1 and three plain views at 2 to 4.
 * The constructor passes these to the parent in its parameter order. dirtyFlags uses bit 1 for a
 * change reported by the title bar and bit 2 for a full invalidation. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also forward to the title bar
 * binding.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.CommonErrorView;
import com.ss.union.interactstory.ui.CommonLoadingView;

public class FragmentFictionManagerListBindingImpl extends FragmentFictionManagerListBinding  {
    // Hotfix redirect hook
    public static ChangeQuickRedirect implPatchRedirect;
    private static final ViewDataBinding.IncludedLayouts bindingInfo;

    private static final SparseIntArray viewIdMap;

    private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    static {
        bindingInfo = new ViewDataBinding.IncludedLayouts(5);
        // The include is placed under slot 0 and assigned slot 1, paired with the
        // is_title_bar_layout layout id.
        bindingInfo.setIncludes(0
                , new String[]{"is_title_bar_layout"}
                , new int[]{1}
                , new int[]{R.layout.is_title_bar_layout}
        );
        viewIdMap = new SparseIntArray();
        // Plain view slots start at 2 because the root and the include already hold 0 and 1.
        viewIdMap.put(R.id.rv_fiction_list, 2);
        viewIdMap.put(R.id.loading_view, 3);
        viewIdMap.put(R.id.error_view, 4);
    }

    public FragmentFictionManagerListBindingImpl(DataBindingComponent component, View view) {
        // The count 5 must cover the highest slot index used, which is 4.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, bindingInfo, viewIdMap));
    }

    private FragmentFictionManagerListBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The 1 is the number of observed local fields, which is only the title bar, handled as id
        // 0 in onFieldChange. errorView is taken from slot 4 and loadingView from slot 3, matching
        // the ids mapped in the static block.
        super(component, view, 1,
                (CommonErrorView) bindings[4]
                , (BaseMediumTextBinding) bindings[1]
                , (CommonLoadingView) bindings[3]
                , (RecyclerView) bindings[2]
        );
        // A value of -1 keeps hasPendingBindings true until invalidateAll resets the flags.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, implPatchRedirect, false, 4365).isSupported) {
            return;
        }
        synchronized (this) {
            // 2 is the bit just above the title bar's bit 1. After a full invalidation followed by
            // a title bar change, the flags read 2 | 1 = 3.
            this.dirtyFlags = 2L;
        }
        // The title bar is invalidated too, so its views rebind along with this binding.
        this.titleBarBinding.invalidateAll();
        requestRebind();
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, implPatchRedirect, false, 4366);
        if (patchProxyResult.isSupported) {
            return (boolean) patchProxyResult.result;
        }
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A pending title bar rebind also counts, so callers see work left even when this
        // binding's own flags are zero.
        if (this.titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, implPatchRedirect, false, 4363).isSupported) {
            return;
        }
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is handed on so the included title bar observes the same lifecycle as this
        // binding.
        this.titleBarBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, implPatchRedirect, false, 4364);
        if (patchProxyResult.isSupported) {
            return (boolean) patchProxyResult.result;
        }
        // Only local field 0 exists. Any other id returns false without touching the flags.
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((BaseMediumTextBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(BaseMediumTextBinding iSTitleBarLayoutBinding, int fieldId) {
        // Field id 0 sets bit 1. Any other field id leaves dirtyFlags unchanged and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, implPatchRedirect, false, 4367).isSupported) {
            return;
        }
        synchronized (this) {
            // Clearing under the lock marks this binding clean, which leaves the title bar's own
            // bindings as the only remaining work.
            long j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Runs the title bar's pending bindings within this pass.
        executeBindingsOn(this.titleBarBinding);
    }
}
