/*
 * Binds the circle search result layout to a CircleSearchResultViewModel, showing or hiding two
 * parts of the screen from two of its live-data values. setViewModel() or a live-data change sets
 * bits in dirtyFlags and requests a rebind. executeBindings() then takes the bits and re-registers
 * the live data for each affected part under local field 0 or 2. It sets the network-error
 * include's visibility from the view model's flag and emptyLayout's visibility from getLoading().
 * The search header and network error includes are invalidated, checked and executed along with
 * this binding, and get the same lifecycle owner.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.community.search.CircleSearchResultViewModel;
import com.ss.union.interactstory.ui.ProgressWheel;

public class FragmentCircleSearchResultBindingImpl extends CircleSearchResultBinding {
    /**
     * When PatchProxy reports a call as supported, the method returns the redirect's result or
     * returns before changing any state.
     */
    public static ChangeQuickRedirect patchRedirect;
    
    /**
     * Ten slots: the root LinearLayout in 0, another LinearLayout in 1, the two includes in 2 and
     * 3, and the six ids below in 4 to 9.
     */
    private static final ViewDataBinding.IncludedLayouts viewIncludes = new ViewDataBinding.IncludedLayouts(10);
    private final LinearLayout contentLayout;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts at -1 so every bit is set and the first executeBindings() pass recomputes everything.
     */
    private long dirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4305).isSupported) {
            return;
        }
        synchronized (this) {
            // This assigns rather than ORs. Bit 32 alone is enough because both masks in executeBindings() (49
            // and 52) contain it.
            this.dirtyFlags = 32;
        }
        this.searchHeaderLayout.invalidateAll();
        this.networkErrorLayout.invalidateAll();
        requestRebind();
    }

    // The ids are the ones the setters pass to notifyPropertyChanged
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is rejected with false and leaves the binding unchanged.
        if (variableId == 29) {
            setViewModel((CircleSearchResultViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4307);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The includes are asked only after the lock is released; either one with pending work
        // makes this binding pending too.
        if (this.searchHeaderLayout.hasPendingBindings() || this.networkErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(CircleSearchResultViewModel circleSearchResultViewModel) {
        if (PatchProxy.proxy(new Object[]{circleSearchResultViewModel}, this, patchRedirect, false, 4306).isSupported) {
            return;
        }
        // The field is written before the flag is set, so a pass triggered by this rebind reads
        // the new view model.
        this.mViewModel = circleSearchResultViewModel;
        synchronized (this) {
            // Bit 16 is in both masks in executeBindings(), so a new view model re-registers both live-data
            // fields and recomputes both visibilities.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(localFieldId), obj, new Integer(fieldId)}, this, patchRedirect, false, 4304);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Local field ids 0 to 3 match the count of 4 passed to the super constructor. 0 and 2 are
        // the live-data fields registered in executeBindings(), and 1 and 3 are the includes. Any other id
        // returns false.
        if (localFieldId == 0) {
            return onChangeViewModelLoading((MutableLiveData) obj, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeSearchHeader((SearchBarBinding) obj, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeViewModelStatus((MutableLiveData) obj, fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        return onChangeNetworkError((NetworkErrorBinding) obj, fieldId);
    }

    private boolean onChangeViewModelLoading(MutableLiveData<Boolean> liveData, int fieldId) {
        // fieldId 0 means the live data's value changed, and anything else is ignored. Bit 1 is
        // only in mask 49, so this refreshes only the network-error visibility.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeSearchHeader(SearchBarBinding searchBarBinding, int fieldId) {
        // Bit 2 is in neither mask, so a header change alters no visibility here; the header is
        // still re-executed by executeBindingsOn on each pass.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModelStatus(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 4 is only in mask 52, so a change here recomputes only emptyLayout's visibility.
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeNetworkError(NetworkErrorBinding networkErrorBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Like bit 2, bit 8 is outside every mask tested in executeBindings().
            this.dirtyFlags |= 8;
        }
        return true;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, patchRedirect, false, 4302).isSupported) {
            return;
        }
        super.setLifecycleOwner(lifecycleOwner);
        this.searchHeaderLayout.setLifecycleOwner(lifecycleOwner);
        this.networkErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    static {
        // Include group 0 is the root in slot 0. Its two includes fill slots 2 and 3: the first is
        // the search header and the second the network error binding.
        viewIncludes.setIncludes(0, new String[]{"is_search_header_layout", "is_network_error_layout"}, new int[]{2, 3},
                new int[]{R.layout.is_search_header_layout, R.layout.is_network_error_layout});
        viewIdMap.put(R.id.progress_wheel, 4);
        viewIdMap.put(R.id.loading_tv, 5);
        viewIdMap.put(R.id.key_word_rv, 6);
        viewIdMap.put(R.id.refresh_layout, 7);
        viewIdMap.put(R.id.result_rv, 8);
        viewIdMap.put(R.id.no_result_ll, 9);
    }

    public FragmentCircleSearchResultBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, viewIncludes, viewIdMap));
    }

    private FragmentCircleSearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4, (RecyclerView) bindings[6],  (NetworkErrorBinding) bindings[3],
                (LinearLayout) bindings[1],  (TextView) bindings[5],

                (LinearLayout) bindings[9],  (ProgressWheel) bindings[4],
                (SmartRefreshLayout) bindings[7],  (RecyclerView) bindings[8],
                (SearchBarBinding) bindings[2]);
        // emptyLayout is assigned by the super constructor, so its tag can only be cleared after
        // that call.
        this.emptyLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // invalidateAll() comes last because it calls into both includes, which the super constructor must
        // already have assigned.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        CircleSearchResultViewModel circleSearchResultViewModel;
        int networkErrorVisibility;
        long flags;
        // Stays 0 when none of bits 32, 16 and 4 is set; in that case it is not applied, because
        // the same bits gate its setVisibility call.
        int emptyLayoutVisibility = 0;
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4308).isSupported) {
            return;
        }
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CircleSearchResultViewModel boundViewModel = this.mViewModel;
        // 53 is 32 | 16 | 4 | 1: a full invalidation, a new view model, or either live-data
        // change. For example, after setViewModel() alone flags is 16, so both 49 and 52 match and
        // both parts are recomputed.
        if ((flags & 53) != 0) {
            long networkErrorDirty = flags & 49;
            if (networkErrorDirty != 0) {
                // A null view model gives null live data. The registration is then replaced with
                // null, and safeUnbox turns the missing value into false, so the view is hidden (8
                // is View.GONE, 0 is View.VISIBLE).
                // flag is raised when the last search request failed.
                MutableLiveData<Boolean> networkErrorLiveData = boundViewModel != null ? boundViewModel.flag : null;
                updateLiveDataRegistration(0, networkErrorLiveData);
                circleSearchResultViewModel = boundViewModel;
                boolean showNetworkError = safeUnbox(networkErrorLiveData != null ? networkErrorLiveData.getValue() : null);
                if (networkErrorDirty != 0) {
                    // Bits 256 and 512 record which branch was taken; the visibility tests below
                    // use only 49 and 52.
                    flags |= showNetworkError ? 512 : 256;
                }
                if (showNetworkError) {
                    networkErrorVisibility = 0;
                } else {
                    networkErrorVisibility = 8;
                }
            } else {
                circleSearchResultViewModel = boundViewModel;
                // This value is not applied: without bit 1, 16 or 32, the setVisibility call below
                // is skipped.
                networkErrorVisibility = 0;
            }
            // 52 is 32 | 16 | 4. With flags 4 and a view model whose loading value is true, this
            // gives visibility 0; a null value or no view model gives 8.
            long emptyLayoutDirty = flags & 52;
            if (emptyLayoutDirty != 0) {
                // emptyLayout holds the progress wheel and loading text, so it follows loading.
                MutableLiveData<Boolean> emptyLayoutLiveData = circleSearchResultViewModel != null ? circleSearchResultViewModel.getLoading() : null;
                updateLiveDataRegistration(2, emptyLayoutLiveData);
                boolean showEmptyLayout = safeUnbox(emptyLayoutLiveData != null ? emptyLayoutLiveData.getValue() : null);
                if (emptyLayoutDirty != 0) {
                    flags |= showEmptyLayout ? 128 : 64;
                }
                emptyLayoutVisibility = showEmptyLayout ? 0 : 8;
            }
        } else {
            networkErrorVisibility = 0;
        }
        if ((49 & flags) != 0) {
            // The include is shown or hidden through its root view, because the include binding
            // itself is not a view.
            this.networkErrorLayout.getRoot().setVisibility(networkErrorVisibility);
        }
        if ((flags & 52) != 0) {
            this.emptyLayout.setVisibility(emptyLayoutVisibility);
        }
        // Both includes run their own pending bindings on every pass, whatever bits were set.
        executeBindingsOn(this.searchHeaderLayout);
        executeBindingsOn(this.networkErrorLayout);
    }
}
