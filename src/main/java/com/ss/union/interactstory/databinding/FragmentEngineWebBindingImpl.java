/*
 * Concrete binding for is_fragment_engine_web that binds no variables and only coordinates four
 * included layouts. mapBindings fills twelve slots, which the constructor casts and passes in
 * positional order to the parent; the root slot becomes fluentContainer. dirtyFlags holds one bit
 * per include plus one bit for a full invalidation. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to all four includes, keeping parent and
 * children in step. Every override except setVariable first consults PatchProxy with
 * implPatchRedirect and returns early when the result reports isSupported.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.RoundedConstraintLayout;
import com.ss.union.widget.MediumTextView;

public class FragmentEngineWebBindingImpl extends FragmentEngineWebBinding  {
    // Hotfix redirect hook
    public static ChangeQuickRedirect implPatchRedirect;
    /**
     * 12 slots: root at 0, the four includes at 1 to 4, and the seven plain views at 5 to 11.
     */
    private static final ViewDataBinding.IncludedLayouts bindingInfo = new ViewDataBinding.IncludedLayouts(12);

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    private long dirtyFlags;

    static {
        // The includes sit under slot 0. Each name is paired with the slot and layout id at the
        // same array position; for example, is_exchange_right_entry goes to slot 3.
        bindingInfo.setIncludes(0
                , new String[]{"is_webview_loading_layout", "is_network_error_layout", "is_exchange_right_entry", "is_view_engine_guid_tips"}
                , new int[]{1, 2, 3, 4}
                , new int[]{R.layout.is_webview_loading_layout, R.layout.is_network_error_layout, R.layout.is_exchange_right_entry, R.layout.is_view_engine_guid_tips}
        );
        // Plain views take slots 5 to 11, after the include slots, so no two entries share an
        // index.
        viewIdMap.put(R.id.ss_webview_container, 5);
        viewIdMap.put(R.id.layout_fluent_record, 6);
        viewIdMap.put(R.id.iv_fluent_close, 7);
        viewIdMap.put(R.id.tv_fluent_tips, 8);
        viewIdMap.put(R.id.divider, 9);
        viewIdMap.put(R.id.tv_fluent_jump, 10);
        viewIdMap.put(R.id.danmaku_container, 11);
    }

    public FragmentEngineWebBindingImpl(DataBindingComponent component, View view) {
        // The count 12 must equal the IncludedLayouts size and exceed every slot index used.
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, bindingInfo, viewIdMap));
    }

    private FragmentEngineWebBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // The 4 is the count of local field ids 0 to 3 that onFieldChange handles. Includes are
        // taken by slot: loadingLayoutBinding from 2, exchangeEntryBinding from 4,
        // networkErrorBinding from 1 and guideTipsBinding from 3. Reordering the static include
        // arrays therefore means updating these indices.
        super(component, view, 4
                , (FrameLayout) bindings[0]
                , (View) bindings[9]
                , (NetworkErrorBinding) bindings[2]
                , (SingleTextBinding) bindings[4]
                , (LinearLayoutBinding) bindings[1]
                , (ExchangeItemBinding) bindings[3]
                , (ImageView) bindings[7]
                , (RoundedConstraintLayout) bindings[6]
                , (RelativeLayout) bindings[5]
                , (MediumTextView) bindings[10], (TextView) bindings[8]
                , (FrameLayout) bindings[11]
        );
        // A value of -1 keeps every bit set until invalidateAll replaces it.
        this.dirtyFlags = -1L;
        // Clears the root view's tag before setRootTag attaches this binding to that view.
        this.fluentContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, implPatchRedirect, false, 4357).isSupported) {
            return;
        }
        synchronized (this) {
            // 16 is the bit above the four per-include bits 1, 2, 4 and 8, so a full invalidation
            // never collides with a single child change.
            this.dirtyFlags = 16;
        }
        // Each include is invalidated as well, so its own views rebind in the same pass.
        this.networkErrorBinding.invalidateAll();
        this.loadingLayoutBinding.invalidateAll();
        this.guideTipsBinding.invalidateAll();
        this.exchangeEntryBinding.invalidateAll();
        requestRebind();
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, implPatchRedirect, false, 4358);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any include counts as pending for this binding. Checking stops at the
        // first include that reports true.
        if (this.networkErrorBinding.hasPendingBindings()) {
            return true;
        }
        if (this.loadingLayoutBinding.hasPendingBindings()) {
            return true;
        }
        if (this.guideTipsBinding.hasPendingBindings()) {
            return true;
        }
        if (this.exchangeEntryBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, implPatchRedirect, false, 4355).isSupported) {
            return;
        }
        // The parent class receives the owner first, then each include, so all five bindings share
        // one lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.networkErrorBinding.setLifecycleOwner(lifecycleOwner);
        this.loadingLayoutBinding.setLifecycleOwner(lifecycleOwner);
        this.guideTipsBinding.setLifecycleOwner(lifecycleOwner);
        this.exchangeEntryBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, implPatchRedirect, false, 4356);
        if (patchProxyResult.isSupported) {
            return (Boolean) patchProxyResult.result;
        }
        // localFieldId selects which include reported a change. Any id outside 0 to 3 falls
        // through and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeGuideTips((ExchangeItemBinding) object, fieldId);

            case 1:
                return onChangeLoadingLayout((NetworkErrorBinding) object, fieldId);

            case 2:
                return onChangeExchangeEntry((SingleTextBinding) object, fieldId);

            case 3:
                return onChangeNetworkError((LinearLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeGuideTips(ExchangeItemBinding item, int fieldId) {
        // Only field id 0 sets the bit; other ids leave dirtyFlags as it was and return false.
        // Example: from 0, a change here gives 1, and a later loading-layout change gives 1 | 2 =
        // 3.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 1 sets bit 2, again only for field id 0.
     */
    private boolean onChangeLoadingLayout(NetworkErrorBinding iSWebviewLoadingLayoutBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 2 sets bit 4, again only for field id 0.
     */
    private boolean onChangeExchangeEntry(SingleTextBinding item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field 3 sets bit 8. With all four child bits set, dirtyFlags reads 15, still below the
     * 16 used by invalidateAll.
     */
    private boolean onChangeNetworkError(LinearLayoutBinding iSNetworkErrorLayoutBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, implPatchRedirect, false, 4359).isSupported) {
            return;
        }
        synchronized (this) {
            // Flags are read and cleared under the lock. No view in this layout depends on which
            // bits were set.
            long dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Runs each include's pending bindings inside this pass instead of leaving them to a
        // separate rebind.
        executeBindingsOn(this.networkErrorBinding);
        executeBindingsOn(this.loadingLayoutBinding);
        executeBindingsOn(this.guideTipsBinding);
        executeBindingsOn(this.exchangeEntryBinding);
    }
}
