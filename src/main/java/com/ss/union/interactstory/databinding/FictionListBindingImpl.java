/*
 * Concrete binding for the list screen: it maps the inflated views into slots, tracks pending work
 * in a bit mask and forwards rebinds to three included bindings. The public constructor calls
 * mapBindings, and the private one casts the slots into fields and calls invalidateAll.
 * onFieldChange sets one bit per included binding, and hasPendingBindings reports any set bit or
 * any busy child. executeBindings clears the mask and runs the children; setVariable accepts no
 * variable.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ss.union.interactstory.R;

public class FictionListBindingImpl extends FictionListBinding {
    public static ChangeQuickRedirect quickRedirect;

    private static final ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray viewsWithIds;

    private final LinearLayout rootLayout;

    private final FrameLayout loadingContainer;

    /**
     * Bits 0x1, 0x2 and 0x4 mark changes in commonLoading, titleBar and networkError, and
     * invalidateAll sets 0x8. The initial -1 sets every bit, so hasPendingBindings is true even
     * before the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // Eight slots: 0 is the root LinearLayout, 1 the FrameLayout holding the loading and error
        // includes, 2 to 4 the three includes, and 5 to 7 the views looked up by id.
        // setIncludes(0, …) puts the title bar include inside slot 0, and setIncludes(1, …) puts
        // the other two inside slot 1.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(0, new String[]{"is_title_bar_layout"}, new int[]{2}, new int[]{R.layout.is_title_bar_layout});
        includes.setIncludes(1, new String[]{"is_common_loading_layout", "is_network_error_layout"}, new int[]{3, 4}, new int[]{R.layout.is_common_loading_layout, R.layout.is_network_error_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.line, 5);
        viewsWithIds.put(R.id.refresh_layout, 6);
        viewsWithIds.put(R.id.is_amway_list_rv, 7);
    }

    public FictionListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private FictionListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (is_title_bar_layout) becomes networkError, slot 3 (is_common_loading_layout)
        // becomes commonLoading and slot 4 (is_network_error_layout) becomes titleBar. The 3 is
        // the number of local fields that onFieldChange can report.
        super(bindingComponent, root, 3, (NetworkErrorBinding) bindings[4], (RecyclerView) bindings[7], (ProgressBinding) bindings[3], (BaseMediumTextBinding) bindings[2], (View) bindings[5], (SmartRefreshLayout) bindings[6]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, now that the view is held in a
        // field.
        this.rootLayout.setTag(null);
        this.loadingContainer = (FrameLayout) bindings[1];
        this.loadingContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3889).isSupported) {
            return;
        }
        synchronized (this) {
            // Assigns rather than ORs, so earlier per-child bits are replaced and only 0x8 remains
            // until the next change.
            mDirtyFlags = 0x8L;
        }
        this.networkError.invalidateAll();
        this.commonLoading.invalidateAll();
        this.titleBar.invalidateAll();
        requestRebind();
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3890);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        synchronized (this) {
            // Checks its own mask first, then each included binding in turn, and returns at the
            // first one with work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.networkError.hasPendingBindings()) {
            return true;
        }
        if (this.commonLoading.hasPendingBindings()) {
            return true;
        }
        if (this.titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, quickRedirect, false, 3887).isSupported) {
            return;
        }
        super.setLifecycleOwner(lifecycleOwner);
        this.networkError.setLifecycleOwner(lifecycleOwner);
        this.commonLoading.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, quickRedirect, false, 3888);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // localFieldId 0, 1 and 2 identify commonLoading, titleBar and networkError; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeCommonLoading((ProgressBinding) object, fieldId);
            case 1 :
                return onChangeTitleBar((NetworkErrorBinding) object, fieldId);
            case 2 :
                return onChangeNetworkError((BaseMediumTextBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonLoading(ProgressBinding CommonLoading, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, a change to the whole object, sets the bit; other field ids leave
            // the mask unchanged and return false.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeTitleBar(NetworkErrorBinding TitleBar, int fieldId) {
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
    private boolean onChangeNetworkError(BaseMediumTextBinding NetworkError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3891).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        // The mask is read and cleared under one lock, so a change reported during the rebind sets
        // a fresh bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(this.networkError);
        executeBindingsOn(this.commonLoading);
        executeBindingsOn(this.titleBar);
    }
}
