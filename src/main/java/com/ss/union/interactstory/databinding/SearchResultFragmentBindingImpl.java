/*
 * Concrete binding for the search result screen: it observes two Boolean LiveData values of the
 * view model and turns them into the visibility of the loading layout and of the root of
 * searchHeaderBinding. setViewModel and onFieldChange only set bits in mDirtyFlags.
 * executeBindings later takes the mask and recomputes just the values whose bits are set. It
 * registers the current LiveData objects so that later changes come back through onFieldChange,
 * and then runs the two included bindings. invalidateAll sets a bit that every branch of
 * executeBindings tests, which is how the constructor gets a full first pass.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.search.viewmodel.SearchResultViewModel;
import com.ss.union.interactstory.ui.ProgressWheel;

public class SearchResultFragmentBindingImpl extends SearchResultFragmentBinding {
    public static ChangeQuickRedirect quickRedirect;

    private static final ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray viewsWithIds;

    private final LinearLayout searchHeaderRoot;

    /**
     * Bits: 0x1 loading LiveData changed, 0x2 networkErrorLayout changed, 0x4 empty LiveData
     * changed, 0x8 searchHeaderBinding changed, 0x10 view model replaced, 0x20 invalidateAll. In
     * its local copy only, executeBindings adds 0x100 or 0x200 for loading false or true, and 0x40
     * or 0x80 for empty false or true.
     */
    private long mDirtyFlags = -1L;

    static {
        // Eleven slots: 0 is the root LinearLayout and 1 the loadingLayout found by tag. Slots 2
        // and 3 are the search header and network error includes inside the root, and 4 to 10 are
        // the views looked up by id.
        includes = new ViewDataBinding.IncludedLayouts(11);
        includes.setIncludes(0, new String[]{"is_search_header_layout","is_network_error_layout"}, new int[]{2,3}, new int[]{R.layout.is_search_header_layout,R.layout.is_network_error_layout});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.progress_wheel, 4);
        viewsWithIds.put(R.id.loading_tv, 5);
        viewsWithIds.put(R.id.key_word_rv, 6);
        viewsWithIds.put(R.id.refresh_layout, 7);
        viewsWithIds.put(R.id.result_rv, 8);
        viewsWithIds.put(R.id.no_book_ll, 9);
        viewsWithIds.put(R.id.rv_recommend_fictions, 10);
    }

    public SearchResultFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private SearchResultFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 local fields match ids 0 to 3 in onFieldChange. Slot 2 (is_search_header_layout)
        // becomes networkErrorLayout, and slot 3 (is_network_error_layout) becomes
        // searchHeaderBinding.
        super(bindingComponent, root, 4
                , (RecyclerView) bindings[6]
                , (NetworkErrorBinding) bindings[3]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[9]
                , (ProgressWheel) bindings[4]
                , (SmartRefreshLayout) bindings[7]
                , (RecyclerView) bindings[8]
                , (RecyclerView) bindings[10]
                , (SearchBarBinding) bindings[2]
        );
        // Clears the mapping tags on the two tagged views, loadingLayout and the root.
        this.loadingLayout.setTag(null);
        this.searchHeaderRoot = (LinearLayout) bindings[0];
        this.searchHeaderRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3877).isSupported) {
            return;
        }
        synchronized(this) {
                // 0x20 is part of both 0x31 and 0x34, so the next executeBindings recomputes both
                // visibilities.
                mDirtyFlags = 0x20L;
        }
        this.networkErrorLayout.invalidateAll();
        this.searchHeaderBinding.invalidateAll();
        requestRebind();
    }

    // The ids are the ones the setters pass to notifyPropertyChanged
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 29 is accepted and routed to setViewModel; other ids return false, which tells
        // the caller this layout lacks that variable.
        if (variableId == 29) {
            setViewModel((SearchResultViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3878);
        if(proxyResult.isSupported){
            return (boolean) proxyResult.result;
        }
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.networkErrorLayout.hasPendingBindings()) {
            return true;
        }
        if (this.searchHeaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel( SearchResultViewModel ViewModel) {
        if (PatchProxy.proxy(new Object[]{ViewModel},this, quickRedirect, false, 3874).isSupported) {
            return;
        }
        // Only the field and the bit change here. The model's LiveData are read and observed in
        // executeBindings, where bit 0x10 selects both visibility branches.
        this.viewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x10L;
        }
        // Notifies this binding's observers under the same id 29 that setVariable accepts.
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner},this, quickRedirect, false, 3873).isSupported) {
            return;
        }
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed to both includes as well. LiveData registered through
        // updateLiveDataRegistration is observed only while an owner is set.
        this.networkErrorLayout.setLifecycleOwner(lifecycleOwner);
        this.searchHeaderBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId},this, quickRedirect, false, 3876);
        if(proxyResult.isSupported){
            return (boolean) proxyResult.result;
        }
        // Ids 0 and 2 are the loading and empty LiveData registered in executeBindings, and 1 and
        // 3 are the included bindings; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeNetworkError((SearchBarBinding) object, fieldId);
            case 2 :
                return onChangeViewModelEmpty((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeSearchHeader((NetworkErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the whole observed object changed. Only then is a bit set and true
            // returned, which makes the base class request a rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeNetworkError(SearchBarBinding NetworkError, int fieldId) {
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
    private boolean onChangeViewModelEmpty(androidx.lifecycle.MutableLiveData<Boolean> ViewModelEmpty, int fieldId) {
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
    private boolean onChangeSearchHeader(NetworkErrorBinding SearchHeader, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0],this, quickRedirect, false, 3879).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<Boolean> viewModelLoading = null;
        java.lang.Boolean viewModelLoadingGetValue = null;
        boolean viewModelGetValueTrueLoadingLayoutAndroidxDatabindingViewDataBindingSafeUnboxViewModel = false;
        int viewModelGetValueTrueLoadingLayoutAndroidxDatabindingViewDataBindingBindingImplicitCast8LoadingLayoutAndroidxDatabindingViewDataBindingBindingImplicitCast0 = 0;
        androidx.lifecycle.MutableLiveData<Boolean> viewModelEmpty = null;
        java.lang.Boolean viewModelEmptyGetValue = null;
        boolean viewModelEmptyGetValueViewModelGetValueFalseLoadingLayoutAndroidxDatabindingViewDataBindingSafeUnboxViewModelEmptyGetValue = false;
        int viewModelEmptyGetValueViewModelGetValueFalseLoadingLayoutAndroidxDatabindingViewDataBindingBindingImplicitCast0ViewModelEmptyGetValueLoadingLayoutAndroidxDatabindingViewDataBindingBindingImplicitCast8 = 0;
        // Read once into a local, so the whole pass uses the same model even if setViewModel runs
        // meanwhile.
        SearchResultViewModel viewModel = this.viewModel;

        // 0x35 is 0x20|0x10|0x4|0x1: invalidateAll, a new model, or a change in either LiveData. A
        // change reported only by an include (0x2 or 0x8) skips all recomputation.
        if ((dirtyFlags & 0x35L) != 0) {
            // 0x31 covers the loading value. After only setViewModel the mask is 0x10, and 0x10 &
            // 0x31 is non-zero, so this branch runs; after only an empty change the mask is 0x4
            // and the branch is skipped.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.getLoading()
                    viewModelLoading = viewModel.getLoading();
                }
                // Passing null unregisters local field 0, so a cleared model stops feeding loading
                // changes.
                updateLiveDataRegistration(0, viewModelLoading);

                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValue = viewModelLoading.getValue();
                }

                // A null model, a null LiveData or a null value all unbox to false.
                viewModelGetValueTrueLoadingLayoutAndroidxDatabindingViewDataBindingSafeUnboxViewModel = ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
                if ((dirtyFlags & 0x31L) != 0) {
                    if (viewModelGetValueTrueLoadingLayoutAndroidxDatabindingViewDataBindingSafeUnboxViewModel) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }

                viewModelGetValueTrueLoadingLayoutAndroidxDatabindingViewDataBindingBindingImplicitCast8LoadingLayoutAndroidxDatabindingViewDataBindingBindingImplicitCast0 = viewModelGetValueTrueLoadingLayoutAndroidxDatabindingViewDataBindingSafeUnboxViewModel ? View.VISIBLE : View.GONE;
            }
            // 0x34 covers the empty value: a new model, invalidateAll, or a change in
            // viewModel.flag, which is registered as local field 2.
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.flag (set when the search request failed)
                    viewModelEmpty = viewModel.flag;
                }
                updateLiveDataRegistration(2, viewModelEmpty);

                if (viewModelEmpty != null) {
                    viewModelEmptyGetValue = viewModelEmpty.getValue();
                }

                // As with loading, a missing model, LiveData or value counts as false.
                viewModelEmptyGetValueViewModelGetValueFalseLoadingLayoutAndroidxDatabindingViewDataBindingSafeUnboxViewModelEmptyGetValue = ViewDataBinding.safeUnbox(viewModelEmptyGetValue);
                if ((dirtyFlags & 0x34L) != 0) {
                    if (viewModelEmptyGetValueViewModelGetValueFalseLoadingLayoutAndroidxDatabindingViewDataBindingSafeUnboxViewModelEmptyGetValue) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }

                viewModelEmptyGetValueViewModelGetValueFalseLoadingLayoutAndroidxDatabindingViewDataBindingBindingImplicitCast0ViewModelEmptyGetValueLoadingLayoutAndroidxDatabindingViewDataBindingBindingImplicitCast8 = viewModelEmptyGetValueViewModelGetValueFalseLoadingLayoutAndroidxDatabindingViewDataBindingSafeUnboxViewModelEmptyGetValue ? View.VISIBLE : View.GONE;
            }
        }
        // Visibility is written only when its inputs were recomputed, so an include-only change
        // leaves loadingLayout as it was.
        if ((dirtyFlags & 0x31L) != 0) {
            // loading true shows loadingLayout, and false or null sets it to GONE.
            this.loadingLayout.setVisibility(viewModelGetValueTrueLoadingLayoutAndroidxDatabindingViewDataBindingBindingImplicitCast8LoadingLayoutAndroidxDatabindingViewDataBindingBindingImplicitCast0);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // empty true shows the root of searchHeaderBinding's include, and false sets it to
            // GONE.
            this.searchHeaderBinding.getRoot().setVisibility(viewModelEmptyGetValueViewModelGetValueFalseLoadingLayoutAndroidxDatabindingViewDataBindingBindingImplicitCast0ViewModelEmptyGetValueLoadingLayoutAndroidxDatabindingViewDataBindingBindingImplicitCast8);
        }
        // The included bindings run after this layout's own views on every pass, whatever bits
        // were set.
        executeBindingsOn(this.networkErrorLayout);
        executeBindingsOn(this.searchHeaderBinding);
    }
}
