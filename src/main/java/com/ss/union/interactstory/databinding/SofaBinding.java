/*
 * Concrete binding for a layout with a title text and a take-sofa text inside a ConstraintLayout,
 * with no variables to bind. The constructor maps three slots and passes the root ConstraintLayout
 * to SofaBindingBase as its root field. It then clears the root's tag, stores the binding on the
 * root and calls invalidateAll. dirtyFlags holds the one bit that marks a rebind as pending.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class SofaBinding extends SofaBindingBase {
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
    sViewsWithIds.put(R.id.sofa_tv_title, 1);
    sViewsWithIds.put(R.id.take_sofa, 2);
  }

  private long dirtyFlags = -1L;

  public SofaBinding(androidx.databinding.
        DataBindingComponent bindingComponent, View root) {
    // Three slots: the root at 0, then the two ids at 1 and 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SofaBinding(androidx.databinding.
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 0 is the root, 1 the title and 2 the take-sofa text; zero local fields are observed.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    // this.root is the inherited field set by the super call, so this line relies on that call
    // having run first.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // A supported proxy result returns before the dirty bit is set or a rebind is requested.
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3990).isSupported) {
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
    // Nothing is observed, so there is never a change to report.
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
