/*
 * Fills DoubleDeckItemBinding for a comment row layout that has no variables. mapBindings collects
 * the root and ten id-mapped views into eleven slots, and the constructor hands them to the
 * superclass fields. After construction, a rebind only clears the dirty flag, because nothing is
 * observed or bound from data.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class DoubleDeckItemBindingImpl extends DoubleDeckItemBinding {

  public static ChangeQuickRedirect quickRedirect;

  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    // Slot 0 is the LinearLayout root, so the ten ids take slots 1 to 10.
    viewsWithIds.put(R.id.is_double_deck_user_avatar, 1);
    viewsWithIds.put(R.id.user_medal, 2);
    viewsWithIds.put(R.id.user_name_tv, 3);
    viewsWithIds.put(R.id.content_tv, 4);
    viewsWithIds.put(R.id.comment_like_rl, 5);
    viewsWithIds.put(R.id.comment_time_tv, 6);
    viewsWithIds.put(R.id.location_tv, 7);
    viewsWithIds.put(R.id.comment_iv, 8);
    viewsWithIds.put(R.id.liked_iv, 9);
    viewsWithIds.put(R.id.liked_tv, 10);
  }

  private long mDirtyFlags = -1;

  public DoubleDeckItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 11 slots: the root plus the ten ids in the table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
  }

  private DoubleDeckItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Superclass order traced: slot 8 is the comment icon, 5 the like area, 6 the time, 4 the
    // content, 0 the root, 1 the avatar, 9 the liked icon, 10 the liked count, 7 the location, 2
    // the medal and 3 the user name.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[8]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[0]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[7]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
        , (android.widget.TextView) bindings[3]
    );
    // The root is already stored in the superclass as rootLayout, so its tag is cleared through
    // that field.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4226).isSupported) {
      synchronized (this) {
        // Set to 1 so hasPendingBindings becomes true and the requested rebind has something to
        // clear.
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
      // Clearing the flags is all a rebind does here; hasPendingBindings then returns false.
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
