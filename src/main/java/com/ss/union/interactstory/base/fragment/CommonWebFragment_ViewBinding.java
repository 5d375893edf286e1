/*
 * Binds a CommonWebFragment's title bar, web view container, network error and reload views, root
 * layout and base line view, after the parent binding has set the progress layout. Every view is
 * required, so a missing id fails construction. unbind nulls these fields, throws if it was
 * already called, then runs the parent's unbind, which clears progressLayout.
 */
package com.ss.union.interactstory.base.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ss.union.interactstory.R;

public class CommonWebFragment_ViewBinding extends BaseWebFragment_ViewBinding {
  /**
   * Separate from the parent's own target field; each level checks and clears its own copy in
   * unbind.
   */
  public CommonWebFragment target;

  public CommonWebFragment_ViewBinding(CommonWebFragment target, View source) {
    super(target, source);

    this.target = target;

    target.backIv = Utils.findRequiredViewAsType(source, 2131230856, "field 'backIv'", ImageView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, 2131231858, "field 'titleTv'", TextView.class);
    target.titleBarLl = Utils.findRequiredViewAsType(source, R.id.title_bar_ll, "field 'titleBarLl'", LinearLayout.class);
    target.mWebViewContainer = Utils.findRequiredViewAsType(source, R.id.web_container, "field 'mWebViewContainer'", RelativeLayout.class);
    target.errNetTv = Utils.findRequiredViewAsType(source, R.id.err_net_tv, "field 'errNetTv'", TextView.class);
    target.reloadTv = Utils.findRequiredViewAsType(source, R.id.reload_tv, "field 'reloadTv'", TextView.class);
    target.loadFailLl = Utils.findRequiredViewAsType(source, R.id.load_fail_ll, "field 'loadFailLl'", RelativeLayout.class);
    target.webRootView = Utils.findRequiredViewAsType(source, R.id.web_root_view, "field 'webRootView'", LinearLayout.class);
    target.baseLineView = Utils.findRequiredViewAsType(source, R.id.base_line_view, "field 'baseLineView'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommonWebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.titleBarLl = null;
    target.mWebViewContainer = null;
    target.errNetTv = null;
    target.reloadTv = null;
    target.loadFailLl = null;
    target.webRootView = null;
    target.baseLineView = null;

    // Calling up last clears progressLayout; the parent's target is its own field, so this call
    // does not trip its already-cleared check.
    super.unbind();
  }
}
