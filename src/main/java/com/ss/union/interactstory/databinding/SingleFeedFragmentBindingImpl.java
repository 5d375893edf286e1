/*
 * Implements SingleFeedFragmentBinding, whose layout includes a network error sub-layout and
 * declares no variables of its own. dirtyFlags uses two bits: onFieldChange sets 0x1 when the
 * included binding reports a change, and invalidateAll sets 0x2. executeBindings clears both, then
 * runs the included binding's own pass. invalidateAll, hasPendingBindings and setLifecycleOwner
 * also forward to the included binding.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class SingleFeedFragmentBindingImpl extends SingleFeedFragmentBinding  {
    public static ChangeQuickRedirect implPatchRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits in container slot 0, the root FrameLayout, and the binding for
        // is_home_network_error_layout is stored in bindings slot 1.
        sIncludes.setIncludes(0, new String[]{"is_home_network_error_layout"}, new int[]{1}, new int[]{R.layout.is_home_network_error_layout});
        sViewsWithIds = new SparseIntArray();
        // Plain views take slots 2 to 6, so with the root at 0 and the include at 1, all seven
        // slots are filled.
        sViewsWithIds.put(R.id.is_home_refresh_layout, 2);
        sViewsWithIds.put(R.id.is_home_refresh_header, 3);
        sViewsWithIds.put(R.id.is_fragment_home_rv, 4);
        sViewsWithIds.put(R.id.is_home_refresh_footer, 5);
        sViewsWithIds.put(R.id.skeleton_cl, 6);
    }

/**
 * Bit 0x1 means the included binding changed and bit 0x2 means a full invalidation; the initial -1
 * sets every bit, so the binding starts dirty.
 */
private long dirtyFlags = -1L;

public SingleFeedFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
        }
    private SingleFeedFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
             , Object[] bindings) {
        super(bindingComponent, root, 1
            , (ErrorNetBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.ss.union.interactstory.ui.ISRefreshFooter) bindings[5]
            , (com.ss.union.interactstory.ui.ISMaterialHeader) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            );
// Slot 0, the root FrameLayout, becomes the container field; its marker tag is cleared before
// setRootTag links the root to this binding.
this.container.setTag(null);
setRootTag(root);
invalidateAll();
        }
@Override
    public void invalidateAll() {
if (PatchProxy.proxy(new Object[0], this, implPatchRedirect, false, 4506).isSupported) {
                    return;
                }
synchronized(this) {
                    // Plain assignment drops any pending 0x1 bit; the full invalidation below also
                    // reaches the included binding.
                    dirtyFlags = 0x2L;
                }
                // The included binding is invalidated too, so a full rebind covers both layouts.
                networkErrorBinding.invalidateAll();
requestRebind();
    }
    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

@Override
    public boolean hasPendingBindings() {
PatchProxyResult res = PatchProxy.proxy(new Object[0], this, implPatchRedirect, false, 4507);
if (res.isSupported) {
                    return (Boolean)res.result;
                }
synchronized(this) {
                    if (dirtyFlags != 0) {
                        return true;
                    }
                }
                // Pending work in the included binding counts as pending here, so callers can
                // check one binding for the whole tree.
                if (networkErrorBinding.hasPendingBindings()) {
                    return true;
                }
        return false;
    }
@Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, implPatchRedirect, false, 4504).isSupported) {
                    return;
                }
super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the included binding observe with the same lifecycle as this
        // one.
        networkErrorBinding.setLifecycleOwner(lifecycleOwner);
    }
@Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
PatchProxyResult res = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, implPatchRedirect, false, 4505);
if (res.isSupported) {
                    return (Boolean)res.result;
                }
switch (localFieldId) {
            case 0 :
                return onChangeNetworkErrorBinding((ErrorNetBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets the 0x1 bit under lock and returns true only for field id 0, which tells the base
     * binding that a rebind is needed; any other property id leaves the flags untouched and
     * returns false.
     */
    private boolean onChangeNetworkErrorBinding(ErrorNetBinding errorBinding, int fieldId) {
        // field id 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
@Override
    public void executeBindings() {
if (PatchProxy.proxy(new Object[0], this, implPatchRedirect, false, 4508).isSupported) {
                    return;
                }
// The flags are read and zeroed under lock, so an invalidation that arrives during execution is
// kept for the next pass.
long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // executeBindingsOn runs the included binding's pending work now, as part of this pass,
        // rather than waiting for its own scheduled rebind.
        executeBindingsOn(networkErrorBinding);
    }
}
