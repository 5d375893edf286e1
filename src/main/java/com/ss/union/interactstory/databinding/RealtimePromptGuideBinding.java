/*
 * Binds the realtime prompt guide dialog: a title and a description, plus a confirm option and a
 * cancel option, each a RoundedConstraintLayout holding an icon and a text. The public constructor
 * maps nine slots, and the private one passes eight of them to the base in the base's own order
 * and keeps slot 0 as the root. The binding has no variables, so invalidateAll, hasPendingBindings
 * and executeBindings only set, test and clear the dirty flags.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.RoundedConstraintLayout;
import com.ss.union.widget.MediumTextView;

public class RealtimePromptGuideBinding extends RealtimePromptGuideBindingBase {
  public static ChangeQuickRedirect changeQuickRedirect;

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Confirm views occupy slots 3 to 5 and cancel views slots 6 to 8; the private constructor
   * depends on these numbers.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // View ids and their index in the bindings array
  static {
    sViewsWithIds.put(R.id.tv_guide_title, 1);
    sViewsWithIds.put(R.id.tv_guide_desc, 2);
    sViewsWithIds.put(R.id.layout_confirm, 3);
    sViewsWithIds.put(R.id.icon_on, 4);
    sViewsWithIds.put(R.id.tv_confirm_text, 5);
    sViewsWithIds.put(R.id.layout_cancel, 6);
    sViewsWithIds.put(R.id.icon_off, 7);
    sViewsWithIds.put(R.id.tv_cancel_text, 8);
  }

  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1;

  public RealtimePromptGuideBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Nine slots: the root at 0 and the eight ids at 1 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private RealtimePromptGuideBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Trace: icon_off in slot 7 and icon_on in slot 4 come first, then layout_cancel in 6 and
    // layout_confirm in 3, then tv_cancel_text in 8 and tv_confirm_text in 5, then tv_guide_desc
    // in 2 and tv_guide_title in 1. Swapping a cancel index with a confirm index would pass the
    // casts but bind the wrong view.
    super(bindingComponent, root, 0, (ImageView) bindings[7], (ImageView) bindings[4], (RoundedConstraintLayout) bindings[6], (RoundedConstraintLayout) bindings[3], (MediumTextView) bindings[8], (MediumTextView) bindings[5], (TextView) bindings[2], (MediumTextView) bindings[1]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the initial -1 with 1 and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // An installed hotfix patch may take over this method
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4202).isSupported) return;
    synchronized(this) {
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
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
