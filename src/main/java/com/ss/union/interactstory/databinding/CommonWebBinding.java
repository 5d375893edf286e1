/*
 * Binds a fragment layout made of a root LinearLayout, a FrameLayout and a web container, plus
 * three included layouts whose bindings it owns and drives. The static block tells mapBindings
 * that slot 2 is included under the root in slot 0 and that slots 3 and 4 are included under the
 * frame in slot 1. web_container is found by id in slot 5. Invalidation, pending checks, the
 * lifecycle owner and execution are all forwarded to the three includes. onFieldChange turns a
 * change on local field 0, 1 or 2 into dirty bit 1, 2 or 4.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class CommonWebBinding extends CommonWebFragmentBinding {
    /**
     * Hook checked at the start of most methods here; when PatchProxy reports a call as supported,
     * that method returns the redirect's result or returns early.
     */
    public static ChangeQuickRedirect patchRedirect21;
    
    private static final ViewDataBinding.IncludedLayouts viewIncludes = new ViewDataBinding.IncludedLayouts(6);
    private final FrameLayout rootFrame;
    private static final SparseIntArray viewIdMap;
    private long dirtyFlags = -1L;

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect21, false, 4318).isSupported) {
            return;
        }
        synchronized (this) {
            // Replaces any pending bits with 8; each include is then invalidated too, so every one
            // re-executes its own bindings.
            this.dirtyFlags = 8;
        }
        this.titleBarBinding.invalidateAll();
        this.searchResultBinding.invalidateAll();
        this.networkErrorBinding.invalidateAll();
        requestRebind();
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect21, false, 4319);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The includes are asked only after this binding's lock is released, so that lock is never
        // held while an include takes its own.
        if (this.titleBarBinding.hasPendingBindings() || this.searchResultBinding.hasPendingBindings() || this.networkErrorBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, patchRedirect21, false, 4316).isSupported) {
            return;
        }
        super.setLifecycleOwner(lifecycleOwner);
        this.titleBarBinding.setLifecycleOwner(lifecycleOwner);
        this.searchResultBinding.setLifecycleOwner(lifecycleOwner);
        this.networkErrorBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(localFieldId), obj, new Integer(fieldId)}, this, patchRedirect21, false, 4317);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Local ids 0 to 2 match the count of 3 passed to the super constructor; any other id is
        // not handled and returns false.
        if (localFieldId == 0) {
            return onChangeWebLoading((LinearLayoutBinding) obj, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeNetworkError((NetworkErrorBinding) obj, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onChangeTitleBar((BaseMediumTextBinding) obj, fieldId);
    }

    private boolean onChangeWebLoading(LinearLayoutBinding linearLayoutBinding, int fieldId) {
        // Only fieldId 0 (the data binding id for all properties) marks this binding dirty; any
        // specific property id is ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeNetworkError(NetworkErrorBinding networkErrorBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeTitleBar(BaseMediumTextBinding baseMediumTextBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    static {
        // Include group 0 is the root LinearLayout, and its one include lands in slot 2; group 1
        // is the frame, and its two includes land in slots 3 and 4 in that order.
        viewIncludes.setIncludes(0, new String[]{"is_title_bar_layout"}, new int[]{2},
                new int[]{R.layout.is_title_bar_layout});
        viewIncludes.setIncludes(1, new String[]{"is_network_error_layout", "is_webview_loading_layout"}, new int[]{3, 4},
                new int[]{R.layout.is_network_error_layout, R.layout.is_webview_loading_layout});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.web_container, 5);
    }

    public CommonWebBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, viewIncludes, viewIdMap));
    }

    private CommonWebBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count; slot 3 fills searchResultBinding, slot 4 fills
        // networkErrorBinding and slot 2 fills titleBarBinding, following the base constructor's
        // argument order.
        super(bindingComponent, root, 3, (NetworkErrorBinding) bindings[3],

                (LinearLayoutBinding) bindings[4],  (BaseMediumTextBinding) bindings[2],
                (RelativeLayout) bindings[5],  (LinearLayout) bindings[0]);
        this.rootFrame = (FrameLayout) bindings[1];
        this.rootFrame.setTag(null);
        // rootLayout was assigned from slot 0 by the super constructor, so its tag can only be
        // cleared after that call.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect21, false, 4320).isSupported) {
            return;
        }
        synchronized (this) {
            long j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs each include's pending bindings in this pass, since this layout sets no view values
        // of its own.
        executeBindingsOn(this.titleBarBinding);
        executeBindingsOn(this.searchResultBinding);
        executeBindingsOn(this.networkErrorBinding);
    }
}
