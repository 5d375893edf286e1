/*
 * Concrete binding for the square fragment layout: a FrameLayout root holding a refresh layout
 * with a RecyclerView and footer, plus a scrollable state view with error and loading views. It
 * binds no variables, so its work is mapping seven slots in the constructor and tracking a single
 * dirty bit. The private constructor reorders the mapped slots into the parameter order of
 * SquareFragmentBindingBase and keeps slot 0 as its own root field.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.CommonErrorView;
import com.ss.union.interactstory.ui.CommonLoadingView;
import com.ss.union.interactstory.ui.ISRefreshFooter;

public class SquareFragmentBinding extends SquareFragmentBindingBase {
  public static ChangeQuickRedirect patchRedirect;

  private static final
  ViewDataBinding.IncludedLayouts
   sIncludes;
  private static final
  SparseIntArray
   sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refresh_layout, 1);
    sViewsWithIds.put(R.id.square_child_rv, 2);
    sViewsWithIds.put(R.id.refresh_footer, 3);
    sViewsWithIds.put(R.id.stateView, 4);
    sViewsWithIds.put(R.id.errorView, 5);
    sViewsWithIds.put(R.id.loadingView, 6);
  }
  // views
  private final FrameLayout root;

  /**
   * -1 marks the binding pending until invalidateAll narrows it to 0x1 and executeBindings clears
   * it.
   */
  private long dirtyFlags = -1L;

  public SquareFragmentBinding(androidx.databinding.
        DataBindingComponent bindingComponent, View root) {
    // Seven slots: the root at 0 and the six ids at 1 to 6; adding an id to sViewsWithIds requires
    // raising this count to match.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private SquareFragmentBinding(androidx.databinding.
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Follows the base constructor's order: error view (5), loading view (6), footer (3), refresh
    // layout (1), list (2) and state view (4).
    super(bindingComponent, root, 0
        , (CommonErrorView) bindings[5]
        , (CommonLoadingView) bindings[6]
        , (ISRefreshFooter) bindings[3]
        , (SmartRefreshLayout) bindings[1]
        , (RecyclerView) bindings[2]
        , (NestedScrollView) bindings[4]
        );
    this.root = (FrameLayout) bindings[0];
    // The tag read by mapBindings is cleared, and setRootTag then stores this binding on the root.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // A supported proxy result returns early, leaving dirtyFlags unchanged and requesting no
    // rebind.
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3978).isSupported) {
      return;
    }

    synchronized (this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // No variables in this layout
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // No local fields are observed, so there is nothing to react to.
    return false ;
  }
  @Override
  public void executeBindings() {
    // Nothing is bound here; only the dirty flags are cleared.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
