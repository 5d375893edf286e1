/*
 * Binds the role detail dialog, rooted in a RoundedConstraintLayout, to ten views with ids. These
 * are a SimpleDraweeView role image, number, name, identity and intro texts, a name divider, a
 * close icon, and a like row with its icon and text. The public constructor collects eleven slots
 * with mapBindings, and the private one passes ten of them to the DialogRoleDetailBinding parent
 * in that class's parameter order. There are no variables, so the binding passes only set, test
 * and clear the dirty flag.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.RoundedConstraintLayout;

public class RoleInfoBinding extends DialogRoleDetailBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids map to slots 1 to 10; slot 0 is reserved for the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // View ids and their index in the bindings array
  static {
    sViewsWithIds.put(R.id.iv_role, 1);
    sViewsWithIds.put(R.id.tv_role_number, 2);
    sViewsWithIds.put(R.id.iv_close, 3);
    sViewsWithIds.put(R.id.tv_role_name, 4);
    sViewsWithIds.put(R.id.divider_name, 5);
    sViewsWithIds.put(R.id.tv_role_identity, 6);
    sViewsWithIds.put(R.id.tv_role_intro, 7);
    sViewsWithIds.put(R.id.layout_like, 8);
    sViewsWithIds.put(R.id.iv_like, 9);
    sViewsWithIds.put(R.id.tv_like_role, 10);
  }

  private final RoundedConstraintLayout rootLayout;

  /**
   * Starts at -1, with all bits set; the constructor's closing invalidateAll replaces it with 1.
   */
  private long dirtyFlags = -1;

  public RoleInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Eleven slots: the root plus ten ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private RoleInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Trace: divider_name from slot 5 is passed first, then iv_close from 3, iv_like from 9,
    // iv_role from 1 as a SimpleDraweeView, layout_like from 8 as a RelativeLayout, and the texts
    // from slots 10, 6, 7, 4 and 2.
    super(bindingComponent, root, 0, (View) bindings[5], (ImageView) bindings[3], (ImageView) bindings[9], (SimpleDraweeView) bindings[1], (RelativeLayout) bindings[8], (TextView) bindings[10], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[2]);
    this.rootLayout = (RoundedConstraintLayout) bindings[0];
    // Clears the inflation tag on the root view before setRootTag tags it with this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // An installed hotfix patch may take over this method
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4206).isSupported) return;
    synchronized(this) {
      // Bit 0 marks pending work until executeBindings() clears it.
      dirtyFlags = 0x1L;
    }
    // Schedules executeBindings instead of running it, so repeated invalidations before it runs
    // lead to one pass.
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
      // Nothing is bound from the copied flags, so a pass only resets the field to 0.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
