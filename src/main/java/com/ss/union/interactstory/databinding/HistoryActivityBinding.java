/*
 * Binding for the history screen: it maps the inflated layout into five slots, hands two included
 * bindings and a RecyclerView to RecyclerBinding, and keeps a dirty mask for the changes they
 * report. Unless PatchProxy handles the call, invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each act on this binding and then on the inherited includeFooter and
 * includeHeader bindings. onFieldChange turns a whole-object change in either include into a mask
 * bit. The layout declares no variables.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class HistoryActivityBinding extends RecyclerBinding {
    public static ChangeQuickRedirect quickRedirect;

    private static final ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray viewsWithIds;

    private final LinearLayout rootLayout;

    private final FrameLayout editBarContainer;

    /**
     * Title bar changes set bit 0x1, edit bar changes set 0x2 and invalidateAll sets 0x4. Starting
     * at -1 keeps the binding pending until the first rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root LinearLayout and slot 1 the FrameLayout holding the edit bar. Slot 2
        // is the title bar include inside slot 0, slot 3 the edit bar include inside slot 1, and
        // slot 4 the rv_history list found by id.
        includes = new ViewDataBinding.IncludedLayouts(5);
        includes.setIncludes(0, new String[]{"is_title_bar_layout"}, new int[]{2}, new int[]{R.layout.is_title_bar_layout});
        includes.setIncludes(1, new String[]{"is_edit_bar_layout"}, new int[]{3}, new int[]{R.layout.is_edit_bar_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rv_history, 4);
    }

    public HistoryActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private HistoryActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local fields and matches the two ids onFieldChange accepts. Slot 3
        // is cast to ShelfBinding and slot 2 to BaseMediumTextBinding.
        super(bindingComponent, root, 2
                , (ShelfBinding) bindings[3]
                , (BaseMediumTextBinding) bindings[2]
                , (RecyclerView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.editBarContainer = (FrameLayout) bindings[1];
        // Both mapping tags are cleared; setRootTag then links the root view back to this binding.
        this.editBarContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3858).isSupported) {
            return;
        }
        synchronized(this) {
                // Replaces the whole mask with the invalidate bit before the children are
                // invalidated and a rebind is requested.
                mDirtyFlags = 0x4L;
        }
        this.includeFooter.invalidateAll();
        this.includeHeader.invalidateAll();
        requestRebind();
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3859);
        if(proxyResult.isSupported){
            return (boolean) proxyResult.result;
        }
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includeFooter.hasPendingBindings()) {
            return true;
        }
        if (this.includeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner},this, quickRedirect, false, 3856).isSupported) {
            return;
        }
        super.setLifecycleOwner(lifecycleOwner);
        this.includeFooter.setLifecycleOwner(lifecycleOwner);
        this.includeHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId},this, quickRedirect, false, 3857);
        if(proxyResult.isSupported){
            return (boolean) proxyResult.result;
        }
        // localFieldId 0 is the title bar and 1 the edit bar; the casts assume the reported object
        // has that type.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((BaseMediumTextBinding) object, fieldId);
            case 1 :
                return onChangeEditBar((ShelfBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(BaseMediumTextBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // fieldId 0 is a change to the whole object; any other field id returns false and
            // leaves the mask as it is.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeEditBar(ShelfBinding EditBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0],this, quickRedirect, false, 3860).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // Taking and zeroing the mask inside the lock means a change that arrives while the
        // children rebind sets a new bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeFooter);
        executeBindingsOn(includeHeader);
    }
}
