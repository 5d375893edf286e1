/*
 * Binds the interactive video toolbar layer for a layout with several root views. It maps
 * seventeen slots across all roots and passes them to InteractiveVideoToolbarLayerBinding in that
 * class's parameter order. Slots 4 to 16 come from the id table. Slots 0 to 3, which the table
 * does not list, are found through their binding tags, and the constructor clears those tags. With
 * no variables, invalidateAll, hasPendingBindings and executeBindings only set, test and clear one
 * dirty bit.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class FullscreenPlayerLayerBinding extends InteractiveVideoToolbarLayerBinding {

  public static ChangeQuickRedirect changeQuickRedirect;
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_close, 4);
    sViewsWithIds.put(R.id.iv_play, 5);
    sViewsWithIds.put(R.id.iv_danmu_switch, 6);
    sViewsWithIds.put(R.id.layout_danmu_input, 7);
    sViewsWithIds.put(R.id.interact_tv_backtrack, 8);
    sViewsWithIds.put(R.id.fullscreen_bottom, 9);
    sViewsWithIds.put(R.id.fullscreen_time_tv, 10);
    sViewsWithIds.put(R.id.fullscreen_seek_bar, 11);
    sViewsWithIds.put(R.id.fullscreen_time_tv_end, 12);
    sViewsWithIds.put(R.id.iv_record_close, 13);
    sViewsWithIds.put(R.id.tv_record_tips, 14);
    sViewsWithIds.put(R.id.divider, 15);
    // The largest slot is 16, which is why mapBindings is given an array size of 17.
    sViewsWithIds.put(R.id.tv_record_jump, 16);
  }

  private long mDirtyFlags;

  public FullscreenPlayerLayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
    this(bindingComponent, roots, mapBindings(bindingComponent, roots, 17, sIncludes, sViewsWithIds));
  }
  /**
   * The View[] form serves a layout with more than one root. roots[0] becomes the superclass root,
   * while setRootTag below tags every root in the array.
   */
  private FullscreenPlayerLayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    // Slots reach superclass parameters out of index order: bindings[3] is backtrackInfoView, and
    // bindings[0] and bindings[1] are layoutFullscreen and layoutRecord. Several arguments share
    // ImageView or TextView types, so a wrong slot still compiles.
    super(bindingComponent, roots[0], 0
        , (com.ss.union.interactstory.interactvideo.backtrack.BacktrackInfoView) bindings[3]
        , (android.view.View) bindings[15]
        , (android.widget.LinearLayout) bindings[9]
        , (com.ss.union.interactstory.video.layer.SSSeekBar) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.LinearLayout) bindings[7]
        , (com.ss.union.interactstory.ui.RoundedConstraintLayout) bindings[2]
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[1]
        , (com.ss.union.widget.MediumTextView) bindings[16]
        , (android.widget.TextView) bindings[14]
        );
    this.mDirtyFlags = -1L;
    // Only these four views have their tags cleared, because they are the ones located by tag
    // rather than by id.
    this.backtrackInfoView.setTag(null);
    this.roundedLayout.setTag(null);
    this.layoutFullscreen.setTag(null);
    this.layoutRecord.setTag(null);
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4548).isSupported) {
      return;
    }
    synchronized(this) {
        // 0x1 replaces the constructor's all-ones value, leaving a single pending bit that
        // executeBindings clears.
        mDirtyFlags = 0x1L;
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
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Nothing is bound here; only the dirty flags are cleared.
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
