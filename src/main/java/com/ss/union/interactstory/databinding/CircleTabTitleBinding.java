/*
 * Concrete binding for the circle tab title layout, which has no variables and only exposes a
 * title, a "more" text and an arrow image. The public constructor maps the root and three
 * id-bearing views into a four-slot array. The private constructor passes slots 2, 3 and 1 to
 * CircleTabTitleBindingBase in its parameter order and keeps slot 0 as the root. A single dirty
 * bit, shared by invalidateAll, hasPendingBindings and executeBindings, tracks whether a rebind is
 * pending.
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
import com.ss.union.widget.MediumTextView;

public class CircleTabTitleBinding extends CircleTabTitleBindingBase {
  public static ChangeQuickRedirect patchRedirect13;

  private static final
  ViewDataBinding.IncludedLayouts
   sIncludes;
  private static final
  SparseIntArray
   sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.is_item_title_tv, 1);
    sViewsWithIds.put(R.id.is_item_more, 2);
    sViewsWithIds.put(R.id.is_item_more_arrow, 3);
  }
  // views
  private final ConstraintLayout root;

  /**
   * Starts at -1 so the binding is pending from creation until the first executeBindings.
   */
  private long dirtyFlags = -1L;

  public CircleTabTitleBinding(androidx.databinding.
        DataBindingComponent bindingComponent, View root) {
    // 4 is the highest index in sViewsWithIds (3) plus the root's slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private CircleTabTitleBinding(androidx.databinding.
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered to match the base constructor, so 2 becomes moreTv, 3 becomes arrowImage
    // and 1 becomes titleTv; zero local fields are observed.
    super(bindingComponent, root, 0
        , (TextView) bindings[2]
        , (ImageView) bindings[3]
        , (MediumTextView) bindings[1]
        );
    this.root = (ConstraintLayout) bindings[0];
    // The root's tag was already read by mapBindings, so it is cleared before setRootTag stores
    // this binding on the root.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // patchRedirect13 is this class's own hook; a supported proxy result skips both marking dirty
    // and the rebind request.
    if (PatchProxy.proxy(new Object[0], this, patchRedirect13, false, 3986).isSupported) {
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
    // Pending exactly while dirtyFlags is non-zero, from construction until executeBindings clears
    // it.
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // No local fields are registered, so no change is ever forwarded here.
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
