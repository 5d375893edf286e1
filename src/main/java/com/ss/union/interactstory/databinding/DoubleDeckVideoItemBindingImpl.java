/*
 * Fills DoubleDeckVideoItemBinding for the video comment row layout, which has no variables.
 * mapBindings collects the ConstraintLayout root and nine id-mapped views into ten slots. The
 * constructor passes the nine views to the superclass and keeps the root privately. After that,
 * each rebind just clears the dirty flag.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class DoubleDeckVideoItemBindingImpl extends DoubleDeckVideoItemBinding {

  public static ChangeQuickRedirect quickRedirect;

  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;

  static {
    // The ids take slots 1 to 9, after the root in slot 0.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.is_double_deck_user_avatar, 1);
    viewsWithIds.put(R.id.user_info_ll, 2);
    viewsWithIds.put(R.id.user_medal, 3);
    viewsWithIds.put(R.id.user_name_tv, 4);
    viewsWithIds.put(R.id.content_tv, 5);
    viewsWithIds.put(R.id.comment_time_tv, 6);
    viewsWithIds.put(R.id.comment_iv, 7);
    viewsWithIds.put(R.id.liked_iv, 8);
    viewsWithIds.put(R.id.liked_tv, 9);
  }

  /**
   * Kept here because the superclass has no field for the root.
   */
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  private long mDirtyFlags = -1;

  public DoubleDeckVideoItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 10 slots: the root plus the nine ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
  }

  private DoubleDeckVideoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Superclass order traced: slot 7 is the comment icon, 6 the time, 5 the content, 1 the
    // avatar, 8 the liked icon, 9 the liked count, 2 the user info container, 3 the medal and 4
    // the user name.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.LinearLayout) bindings[2]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
        , (android.widget.TextView) bindings[4]
    );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag once mapBindings has read it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4234).isSupported) {
      synchronized (this) {
        // Set to 1 so the rebind requested next has a pending flag to clear.
        mDirtyFlags = 1;
      }
      requestRebind();
    }
  }

  // No variables in this layout
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // The layout has no variables, so there is nothing to bind.
    synchronized (this) {
      long dirtyFlags = mDirtyFlags;
      // Nothing is bound from data; resetting the flags makes hasPendingBindings false.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

}
