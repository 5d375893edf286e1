/*
 * Binds a three-view layout of a tip text, an EditText and a save Button under a ConstraintLayout
 * root. mapBindings fills four slots, and the private constructor casts slots 3, 2 and 1 into the
 * base class's button, edit and tip fields. It then clears the root tag, tags the root with this
 * binding and marks it dirty. With no variables, each pass only moves the dirty flag between 1 and
 * 0.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class PpeChannelBinding extends PpeChannelBindingBase {
  public static ChangeQuickRedirect changeQuickRedirect;

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // View ids and their index in the bindings array
  static {
    sViewsWithIds.put(R.id.tv_tip, 1);
    sViewsWithIds.put(R.id.et_ppe_channel, 2);
    sViewsWithIds.put(R.id.btn_save, 3);
  }

  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1;

  public PpeChannelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Four slots: the root plus the three ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private PpeChannelBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the base constructor: btn_save from slot 3, et_ppe_channel from slot 2,
    // tv_tip from slot 1.
    super(bindingComponent, root, 0, (Button) bindings[3], (EditText) bindings[2], (TextView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // An installed hotfix patch may take over this method
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4194).isSupported) return;
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    // Requests a rebind outside the synchronized block, after the flag is already set.
    requestRebind();
  }

  // No variables in this layout
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Clears all flags, so hasPendingBindings returns false afterwards until invalidateAll is
      // called again.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
