/*
 * Abstract holder for the interactive video toolbar layer, exposing seventeen of its control, text
 * and container views as final fields. A concrete binding maps the views and passes them through
 * the constructor once, and the fields do not change afterwards. The static inflate pair offers
 * the call to PatchProxy and otherwise inflates is_interactive_video_toolbar_layer with the
 * default component.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.interactvideo.backtrack.BacktrackInfoView;
import com.ss.union.interactstory.ui.RoundedConstraintLayout;
import com.ss.union.widget.MediumTextView;

public abstract class InteractiveVideoToolbarLayerBinding extends ViewDataBinding {

  public final ImageView ivClose;
  public final ImageView ivDanmuSwitch;
  public final LinearLayout layoutDanmuInput;
  public final com.ss.union.interactstory.video.layer.SSSeekBar fullscreenSeekBar;
  public final TextView fullscreenTimeTv;
  public final TextView fullscreenTimeTvEnd;
  public final android.widget.ImageView ivPlay;
  public final LinearLayout fullscreenBottom;
  public final TextView interactTvBacktrack;
  public final BacktrackInfoView backtrackInfoView;
  public final RoundedConstraintLayout roundedLayout;
  public final android.view.View divider;
  public final RelativeLayout layoutRecord;
  public final TextView tvRecordTips;
  public final MediumTextView tvRecordJump;
  public final ImageView ivRecordClose;
  public final RelativeLayout layoutFullscreen;

  /**
   * Parameter order differs from field declaration order, and many parameters share the ImageView,
   * TextView, LinearLayout or RelativeLayout types. Callers must match this list exactly, since
   * swapping two same-typed views compiles and silently binds the wrong field.
   */
  public InteractiveVideoToolbarLayerBinding(Object _bindingComponent, View _root, int _localFieldCount
      , BacktrackInfoView backtrackInfoView, android.view.View divider, LinearLayout fullscreenBottom
      , com.ss.union.interactstory.video.layer.SSSeekBar fullscreenSeekBar, TextView fullscreenTimeTv, TextView fullscreenTimeTvEnd, TextView interactTvBacktrack
      , ImageView ivClose, ImageView ivDanmuSwitch, android.widget.ImageView ivPlay, ImageView ivRecordClose
      , LinearLayout layoutDanmuInput, RoundedConstraintLayout roundedLayout, RelativeLayout layoutFullscreen, RelativeLayout layoutRecord
      , MediumTextView tvRecordJump, TextView tvRecordTips) {
    // Each parameter is stored as given, so a null passed here stays null in its final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.backtrackInfoView = backtrackInfoView;
    this.divider = divider;
    this.fullscreenBottom = fullscreenBottom;
    this.fullscreenSeekBar = fullscreenSeekBar;
    this.fullscreenTimeTv = fullscreenTimeTv;
    this.fullscreenTimeTvEnd = fullscreenTimeTvEnd;
    this.interactTvBacktrack = interactTvBacktrack;
    this.ivClose = ivClose;
    this.ivPlay = ivPlay;
    this.ivDanmuSwitch = ivDanmuSwitch;
    this.ivRecordClose = ivRecordClose;
    this.layoutDanmuInput = layoutDanmuInput;
    this.roundedLayout = roundedLayout;
    this.layoutFullscreen = layoutFullscreen;
    this.layoutRecord = layoutRecord;
    this.tvRecordJump = tvRecordJump;
    this.tvRecordTips = tvRecordTips;
  }

  public static InteractiveVideoToolbarLayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // attachToRoot travels as a Byte of 1 or 0 in the argument array, and a supported result is
    // cast and returned in place of a fresh inflation.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 4545);
    if(result.isSupported) {
      return ((InteractiveVideoToolbarLayerBinding) result.result);
    }
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static InteractiveVideoToolbarLayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal returns a general ViewDataBinding, so this cast holds only when the binding
    // created for this layout extends this class.
    return (InteractiveVideoToolbarLayerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.is_interactive_video_toolbar_layer, root, attachToRoot, component);
  }

  public static ChangeQuickRedirect changeQuickRedirect;
}
