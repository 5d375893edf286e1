/*
 * Binds the comment list layout to a CommentViewModel: three LiveData<Boolean> values on the view
 * model set the visibility of the network error include, the loading include and the scroll view.
 * setViewModel and the LiveData callbacks coming through onFieldChange set bits in mDirtyFlags.
 * requestRebind later runs executeBindings, which takes and clears those bits under the lock and
 * recomputes only the branches whose mask they hit. The three included bindings are invalidated,
 * given the same lifecycle owner and rebound together with this one, and LiveData changes only
 * arrive once a lifecycle owner is set.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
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
import com.ss.union.interactstory.comment.viewmodel.CommentViewModel;
import com.ss.union.interactstory.ui.ISMaterialHeader;
import com.ss.union.interactstory.ui.ISRefreshFooter;

/**
 * Bit meanings of mDirtyFlags: 0x1 view model flag, 0x2 empty include, 0x4 loading include, 0x8
 * refreshFailed, 0x10 loading LiveData, 0x20 network error include, 0x40 view model reference,
 * 0x80 full invalidation.
 */
public class CommentListBindingImpl extends FragmentDetailCommentBinding {

  /**
   * Read by every method that calls PatchProxy.proxy: when the result reports isSupported, the
   * method returns that result, or just returns, and skips its own body.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  // views
  private final ConstraintLayout mboundView0;
  private final LinearLayout mboundView2;
  /**
   * Starts with every bit set, so the binding reports pending work until the constructor's
   * invalidateAll narrows the value to 0x80.
   */
  private long mDirtyFlags = -1L;

  static {
    // Ten slots in all; slot 2, the LinearLayout, hosts the three included layouts, which land in
    // slots 3, 4 and 5 in the same order as the names and layout ids.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(2, new String[]{"is_network_error_layout", "is_common_loading_layout",
        "is_comment_list_empty"}, new int[]{3, 4, 5}, new int[]{R.layout.is_network_error_layout,
        R.layout.is_common_loading_layout, R.layout.is_comment_list_empty});
    // Only plain view ids are listed, for slots 6 to 9; slots 0, 1 and 2 are found by their
    // binding tags, which is why the constructor clears those tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refresh_layout, 6);
    sViewsWithIds.put(R.id.refresh_header, 7);
    sViewsWithIds.put(R.id.comment_rv, 8);
    sViewsWithIds.put(R.id.refresh_footer, 9);
  }

  /**
   * mapBindings walks root and fills the 10-slot array that the private constructor unpacks into
   * fields.
   */
  public CommentListBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private CommentListBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 6 is the number of observed local fields, matching ids 0 to 5 in onFieldChange. The argument
    // order must match FragmentDetailCommentBinding's constructor, or a cast fails or a field gets
    // the wrong view.
    super(bindingComponent, root, 6
        , (RecyclerView) bindings[8]
        , (NetworkErrorBinding) bindings[3]
        , (ProgressBinding) bindings[4]
        , (NestedScrollView) bindings[1]
        , (TakeSofaItemBinding) bindings[5]
        , (ISRefreshFooter) bindings[9]
        , (ISMaterialHeader) bindings[7]
        , (SmartRefreshLayout) bindings[6]
    );
    // Slot 0 is the root ConstraintLayout; the tags of slots 0 and 2 and of scrollView (slot 1)
    // are reset to null once the views have been found.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.scrollView.setTag(null);
    // Ties this binding to root so that it can be looked up from the view.
    setRootTag(root);
    // Schedules the first pass; if that pass runs before setViewModel, the null view model leaves
    // all three views GONE.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Assigning 0x80 replaces any pending bits, but 0x80 lies inside all three masks in
    // executeBindings (0xc1, 0xc8 and 0xd0), so every visibility is recomputed; the includes are
    // invalidated before requestRebind schedules the pass.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4335).isSupported) {
      return;
    }
    synchronized (this) {
      mDirtyFlags = 0x80L;
    }
    networkErrorLayout.invalidateAll();
    loadingLayout.invalidateAll();
    emptyLayout.invalidateAll();
    requestRebind();
  }

  // The ids are the ones the setters pass to notifyPropertyChanged
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // 29 is the view model variable id; any other id returns false, so the caller knows this
    // layout does not hold that variable.
    if (variableId == 29) {
      setViewModel((CommentViewModel) variable);
    } else {
      return false;
    }
    return true;
  }

  @Override
  public boolean hasPendingBindings() {
    PatchProxyResult proxyResult = PatchProxy
        .proxy(new Object[0], this, changeQuickRedirect, false, 4336);
    if (proxyResult.isSupported) {
      return (boolean) proxyResult.result;
    }
    // Own flags are read under the same lock the writers use; after that, each include is asked in
    // turn, and the first one with pending work makes the result true.
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (networkErrorLayout.hasPendingBindings()) {
      return true;
    }
    if (loadingLayout.hasPendingBindings()) {
      return true;
    }
    if (emptyLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setViewModel(CommentViewModel ViewModel) {
    if (PatchProxy.proxy(new Object[]{ViewModel}, this, changeQuickRedirect, false, 4337)
        .isSupported) {
      return;
    }
    this.mViewModel = ViewModel;
    synchronized (this) {
      // 0x40 lies inside all three masks, so a new view model makes the next pass re-read and
      // re-register all three LiveData.
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(29);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, changeQuickRedirect, false, 4332)
        .isSupported) {
      return;
    }
    // Each include is given the same owner, so that any LiveData it observes follows the same
    // lifecycle as this binding.
    super.setLifecycleOwner(lifecycleOwner);
    this.networkErrorLayout.setLifecycleOwner(lifecycleOwner);
    this.loadingLayout.setLifecycleOwner(lifecycleOwner);
    this.emptyLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    PatchProxyResult proxyResult = PatchProxy
        .proxy(new Object[]{localFieldId, object, Integer.valueOf(fieldId)}, this, changeQuickRedirect, false, 4334);
    if (proxyResult.isSupported) {
      return (boolean) proxyResult.result;
    }
    // localFieldId is the slot that was registered: 0, 3 and 4 are the view model LiveData
    // registered in executeBindings, and 1, 2 and 5 are the included bindings; any other id
    // returns false.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelEmpty((MutableLiveData<Boolean>) object, fieldId);
      case 1:
        return onChangeEmptyLayout((TakeSofaItemBinding) object, fieldId);
      case 2:
        return onChangeLoadingLayout((ProgressBinding) object, fieldId);
      case 3:
        return onChangeViewModelRefreshing((MutableLiveData<Boolean>) object, fieldId);
      case 4:
        return onChangeViewModelLoading((MutableLiveData<Boolean>) object, fieldId);
      case 5:
        return onChangeNetworkErrorLayout((NetworkErrorBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeViewModelEmpty(MutableLiveData<Boolean> ViewModelEmpty, int fieldId) {
    // Only fieldId 0, the whole-object change that a LiveData reports, sets the bit; any other
    // field id returns false and leaves the flags unchanged.
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeEmptyLayout(TakeSofaItemBinding EmptyLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        // 0x2, 0x4 and 0x20 match no mask in executeBindings; they keep hasPendingBindings true,
        // and the includes are rebound by the executeBindingsOn calls at the end of the pass.
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeLoadingLayout(ProgressBinding LoadingLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelRefreshing(MutableLiveData<Boolean> ViewModelRefreshing, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelLoading(MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeNetworkErrorLayout(NetworkErrorBinding NetworkErrorLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    if (PatchProxy.proxy(new Object[0], this, CommentListBindingImpl.changeQuickRedirect, false, 4338).isSupported) {
      return;
    }
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so changes that arrive during the pass set fresh bits for
    // the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelEmptyViewVISIBLEViewGONE = 0;
    int viewModelRefreshingViewVISIBLEViewGONE = 0;
    int viewModelLoadingViewVISIBLEViewGONE = 0;
    Boolean viewModelEmptyGet = null;
    Boolean viewModelRefreshingGet = null;
    Boolean viewModelLoadingGet = null;
    CommentViewModel viewModel = mViewModel;
    // 0xd9 is the union of the three branch masks. Example: a refreshFailed change sets only 0x8;
    // 0x8 & 0xc1 and 0x8 & 0xd0 are both 0, so only the scroll view branch runs.
    if ((dirtyFlags & 0xd9L) != 0) {

      // the network error layout is shown while viewModel.flag (initial load failed) is true
      if ((dirtyFlags & 0xc1L) != 0) {
        MutableLiveData<Boolean> viewModelEmpty = null;
        if (viewModel != null) {
          viewModelEmpty = viewModel.flag;
        }
        // Registering again moves the observer onto the current view model's LiveData, or drops it
        // when that is null, so changes on a replaced view model stop arriving.
        updateLiveDataRegistration(0, viewModelEmpty);

        if (viewModelEmpty != null) {
          viewModelEmptyGet = viewModelEmpty.getValue();
        }

        // safeUnbox turns a null value into false, so a missing view model, or a LiveData that has
        // no value yet, hides the view.
        boolean viewModelEmptyViewVISIBLEViewGONE2 = ViewDataBinding.safeUnbox(viewModelEmptyGet);
        if ((dirtyFlags & 0xc1L) != 0) {
          if (viewModelEmptyViewVISIBLEViewGONE2) {
            dirtyFlags |= 0x2000L;
          } else {
            dirtyFlags |= 0x1000L;
          }
        }

        viewModelEmptyViewVISIBLEViewGONE = viewModelEmptyViewVISIBLEViewGONE2 ? View.VISIBLE
            : View.GONE;
      }
      // the scroll view is shown while viewModel.refreshFailed is true
      if ((dirtyFlags & 0xc8L) != 0) {
        MutableLiveData<Boolean> viewModelRefreshing = null;
        if (viewModel != null) {
          viewModelRefreshing = viewModel.refreshFailed;
        }
        updateLiveDataRegistration(3, viewModelRefreshing);

        if (viewModelRefreshing != null) {
          viewModelRefreshingGet = viewModelRefreshing.getValue();
        }

        boolean viewModelRefreshingViewVISIBLEViewGONE2 = ViewDataBinding.safeUnbox(viewModelRefreshingGet);
        if ((dirtyFlags & 0xc8L) != 0) {
          if (viewModelRefreshingViewVISIBLEViewGONE2) {
            dirtyFlags |= 0x200L;
          } else {
            dirtyFlags |= 0x100L;
          }
        }

        viewModelRefreshingViewVISIBLEViewGONE = viewModelRefreshingViewVISIBLEViewGONE2
            ? View.VISIBLE : View.GONE;
      }
      // the loading layout is shown while viewModel.getLoading() is true
      if ((dirtyFlags & 0xd0L) != 0) {
        MutableLiveData<Boolean> viewModelLoading = null;
        if (viewModel != null) {
          viewModelLoading = viewModel.getLoading();
        }
        // Slot 4 sends loading changes to onChangeViewModelLoading, which sets 0x10; of the three
        // masks, only 0xd0 contains that bit.
        updateLiveDataRegistration(4, viewModelLoading);

        if (viewModelLoading != null) {
          viewModelLoadingGet = viewModelLoading.getValue();
        }

        boolean viewModelLoadingViewVISIBLEViewGONE2 = ViewDataBinding.safeUnbox(viewModelLoadingGet);
        if ((dirtyFlags & 0xd0L) != 0) {
          if (viewModelLoadingViewVISIBLEViewGONE2) {
            dirtyFlags |= 0x800L;
          } else {
            dirtyFlags |= 0x400L;
          }
        }

        viewModelLoadingViewVISIBLEViewGONE = viewModelLoadingViewVISIBLEViewGONE2 ? View.VISIBLE
            : View.GONE;
      }
    }
    // Each view is written only under the same mask that computed its value, so the default 0
    // (View.VISIBLE) of a local that was not computed never reaches a view.
    if ((dirtyFlags & 0xc1L) != 0) {
      networkErrorLayout.getRoot().setVisibility(viewModelEmptyViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xd0L) != 0) {
      loadingLayout.getRoot().setVisibility(viewModelLoadingViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0xc8L) != 0) {
      scrollView.setVisibility(viewModelRefreshingViewVISIBLEViewGONE);
    }
    // Each include then runs its own pending bindings, which is where the changes flagged 0x2, 0x4
    // and 0x20 are applied.
    executeBindingsOn(networkErrorLayout);
    executeBindingsOn(loadingLayout);
    executeBindingsOn(emptyLayout);
  }
}
