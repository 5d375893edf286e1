/*
 * Binds a layout rooted at a FrameLayout to FictionInfoBaseBinding by handing it twenty-two views
 * found by id plus the root. mapBindings fills twenty-three slots: slot 0 is the root and slots 1
 * to 22 are the ids in the static block. The private constructor casts each slot into its position
 * in the base constructor. The layout has no variables or observed fields, so invalidation and
 * execution only move dirtyFlags between 1 and 0.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.creatorcenter.view.SSLineChart;
import com.ss.union.interactstory.ui.CommonErrorView;
import com.ss.union.interactstory.ui.CommonLoadingView;
import com.ss.union.widget.MediumTextView;

public class FictionRankBinding extends FictionInfoBaseBinding {
  /**
   * When PatchProxy reports invalidateAll() as supported, the flags are left unchanged and no
   * rebind is requested.
   */
  public static ChangeQuickRedirect patchRedirect;
  
  private static final ViewDataBinding.IncludedLayouts viewIncludes = null;
  private static final SparseIntArray viewIdMap = new SparseIntArray();
  /**
   * Begins with every bit set; the constructor's invalidateAll() replaces this with 1, unless the
   * patch hook intercepts it, in which case it stays -1 until the first pass clears it.
   */
  private long dirtyFlags = -1L;

  @Override // androidx.databinding.ViewDataBinding
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4324).isSupported) {
      return;
    }
    synchronized (this) {
      this.dirtyFlags = 1;
    }
    requestRebind();
  }

  // No variables in this layout
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override // androidx.databinding.ViewDataBinding
  public boolean hasPendingBindings() {
    // Only the flags are consulted, because there are no includes to ask.
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override // androidx.databinding.ViewDataBinding
  public boolean onFieldChange(int i, Object obj, int fieldId) {
    return false;
  }

  static {
    // The slot numbers here are the indexes the private constructor reads; for example,
    // fiction_cover in slot 3 becomes the SimpleDraweeView argument.
    viewIdMap.put(R.id.content_view, 1);
    viewIdMap.put(R.id.fiction_info_layout, 2);
    viewIdMap.put(R.id.fiction_cover, 3);
    viewIdMap.put(R.id.fiction_name, 4);
    viewIdMap.put(R.id.fiction_create_time, 5);
    viewIdMap.put(R.id.fiction_rank, 6);
    viewIdMap.put(R.id.change_fiction, 7);
    viewIdMap.put(R.id.change_fiction_arrow, 8);
    viewIdMap.put(R.id.tips, 9);
    viewIdMap.put(R.id.is_item_more, 10);
    viewIdMap.put(R.id.is_item_more_arrow, 11);
    viewIdMap.put(R.id.loadmore_content, 12);
    viewIdMap.put(R.id.content_recycler, 13);
    viewIdMap.put(R.id.chart_name, 14);
    viewIdMap.put(R.id.line_chart, 15);
    viewIdMap.put(R.id.tips2, 16);
    viewIdMap.put(R.id.empty_ranking, 17);
    viewIdMap.put(R.id.rank_recycler, 18);
    viewIdMap.put(R.id.loadmore_error_view, 19);
    viewIdMap.put(R.id.loadmore_loading_view, 20);
    viewIdMap.put(R.id.loading_view, 21);
    viewIdMap.put(R.id.error_view, 22);
  }

  public FictionRankBinding(DataBindingComponent bindingComponent, View root) {
    // 23 is the slot count: the root in slot 0 plus the 22 mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, viewIncludes, viewIdMap));
  }

  private FictionRankBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 is the local field count. The root FrameLayout from slot 0 goes in the thirteenth
    // position. The two error views (slots 22 and 19) and the two loading views (slots 21 and 20)
    // are told apart only by position.
    super(bindingComponent, root, 0, (LinearLayout) bindings[7], (ImageView) bindings[8],
        (MediumTextView) bindings[14], (RecyclerView) bindings[13], (NestedScrollView) bindings[1],
        (TextView) bindings[17], (CommonErrorView) bindings[22], (SimpleDraweeView) bindings[3],
        (TextView) bindings[5], (ConstraintLayout) bindings[2], (TextView) bindings[4],
        (TextView) bindings[6], (FrameLayout) bindings[0], (TextView) bindings[10],
        (ImageView) bindings[11], (SSLineChart) bindings[15], (CommonLoadingView) bindings[21],
        (LinearLayoutCompat) bindings[12], (CommonErrorView) bindings[19],
        (CommonLoadingView) bindings[20], (RecyclerView) bindings[18], (MediumTextView) bindings[9],
        (MediumTextView) bindings[16]);
    // fictionRootView is inherited from the base, and its tag is cleared after mapping.
    this.fictionRootView.setTag(null);
    // setRootTag stores this binding on the root view so it can be looked up from that view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override // androidx.databinding.ViewDataBinding
  public void executeBindings() {
    synchronized (this) {
      // No view values depend on the flags, so clearing them ends the pass.
      long j = this.dirtyFlags;
      this.dirtyFlags = 0;
      return;
    }
  }
}
