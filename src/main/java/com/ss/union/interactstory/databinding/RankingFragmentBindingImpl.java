/*
 * Binds the ranking fragment layout and drives the included network error layout's visibility from
 * the view model's loading LiveData. mapBindings fills ten slots, including the include's binding,
 * and the private constructor passes them to RankingFragmentBinding. invalidateAll and
 * onFieldChange set dirty bits. executeBindings reads and clears those bits, re-registers the
 * LiveData, sets the error layout's visibility and then runs the included binding. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each forward to the included binding so parent and
 * child stay in step.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ranking.viewmodel.RankingViewModel;

public class RankingFragmentBindingImpl extends RankingFragmentBinding  {

    public static ChangeQuickRedirect quickRedirect;

    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    
    
    static {
        // The 10 slots are the root in slot 0, the error FrameLayout in slot 1, the include's
        // binding in slot 2 and seven id-mapped views in slots 3 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include sits inside the view in slot 1, and its NetworkErrorBinding is stored in
        // slot 2, which the constructor casts to includedErrorLayout.
        sIncludes.setIncludes(1
            , new String[] {"is_network_error_layout"}
            , new int[] {2}
            , new int[] {R.layout.is_network_error_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.content_ll, 4);
        sViewsWithIds.put(R.id.activity_rank_tab_layout, 5);
        sViewsWithIds.put(R.id.activity_rank_tab_layout_mask, 6);
        sViewsWithIds.put(R.id.line, 7);
        sViewsWithIds.put(R.id.ranking_list_vp, 8);
        sViewsWithIds.put(R.id.skeleton_rv, 9);
    }
    // views
    private final LinearLayout rootLayout;
    private final FrameLayout networkErrorContainer;

    public RankingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RankingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 matches onFieldChange: id 0 is the view model's loading
        // LiveData and id 1 is the included error binding.
        super(bindingComponent, root, 2
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.view.View) bindings[7]
            , (com.ss.union.interactstory.databinding.NetworkErrorBinding) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.ss.union.widget.TitleBar) bindings[3]
            );
        
        this.rootLayout  = (android.widget.LinearLayout) bindings[0];
        this.rootLayout .setTag(null);
        this.networkErrorContainer  = (android.widget.FrameLayout) bindings[1];
        // The tag of the FrameLayout that holds the include is cleared along with the root's.
        this.networkErrorContainer .setTag(null);
        
        
        setRootTag(root);
        
        invalidateAll();
        
    }
    
    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4856).isSupported) {
            return;
        }synchronized(this) {
                // 0x8 is the full-invalidate bit and falls inside the 0xd mask in executeBindings,
                // so the next pass rereads the loading value. The included binding is invalidated
                // too so it rebinds alongside its parent.
                mDirtyFlags = 0x8L;
        }
        includedErrorLayout .invalidateAll();
        requestRebind();
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // When PatchProxy handles the call, its boxed boolean is returned and neither this binding
        // nor the child is checked.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4857);
        if (result.isSupported) {
            return (boolean) result.result;
        }synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        // Work pending only in the included error binding still counts as pending for this
        // binding.
        if (includedErrorLayout .hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, quickRedirect, false, 4853).isSupported) {
            return;
        }super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner down lets any LiveData observed by the included binding follow
        // the same lifecycle.
        includedErrorLayout .setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, quickRedirect, false, 4855);
        if (result.isSupported) {
            return (boolean) result.result;
        }switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeIncludedErrorLayout((com.ss.union.interactstory.databinding.NetworkErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and reports the change as handled. Any other id returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedErrorLayout(com.ss.union.interactstory.databinding.NetworkErrorBinding IncludedErrorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // This handler marks bit 0x2 when the included binding reports fieldId 0.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Starts at 0 (View.VISIBLE), which is the value applied when loading is true.
        int errorLayoutVisibility = 0;
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4859).isSupported) {
            return;
        }long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RankingViewModel rankingViewModel = this.rankingViewModel;

        // 0xd combines 0x1 (loading LiveData changed), 0x4 and 0x8 (set by invalidateAll).
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelLoading = null;
            if (rankingViewModel != null) {
                ViewModelLoading = rankingViewModel.getLoading();
            }
            // Registers the current LiveData as local field 0 so its later changes reach
            // onFieldChange. Passing null drops any earlier registration.
            updateLiveDataRegistration(0, ViewModelLoading);

            // safeUnbox turns a missing view model, a missing LiveData or a null value into false.
            // For example, on the first pass after invalidateAll the flags are 0x8, so with no
            // view model set the value is false and visibility becomes 8 (View.GONE).
            boolean viewModelLoadingValue = safeUnbox(ViewModelLoading != null ? ViewModelLoading.getValue() : null);
            if ((dirtyFlags & 0xdL) != 0) {
                dirtyFlags |= viewModelLoadingValue ? 0x20L : 0x10L;
            }
            // the included error layout is only visible while the value is true
            if (!viewModelLoadingValue) {
                errorLayoutVisibility = 8;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Applied only on passes that also recomputed errorLayoutVisibility; otherwise the
            // default 0 would be written and show the layout.
            this.includedErrorLayout .getRoot().setVisibility(errorLayoutVisibility);
        }
        // Runs after this binding's own updates, so the included binding's pending work is flushed
        // in the same pass.
        executeBindingsOn(includedErrorLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
