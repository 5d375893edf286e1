/*
 * Binds an EngineWebFragment's web view container and its network error, reload and load-fail
 * views, after the chain of parent bindings has bound the progress layout, engine root, tips and
 * exchange views. The binding constructors run from the base class down, while unbind clears this
 * level's fields first and then calls up the chain, each level throwing if it was already cleared.
 */
package com.ss.union.interactstory.base.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ss.union.interactstory.R;

public class EngineWebFragment_ViewBinding extends BaseEngineWebFragment_ViewBinding {
  public EngineWebFragment target;

  public EngineWebFragment_ViewBinding(EngineWebFragment target, View source) {
    super(target, source);

    this.target = target;

    target.errNetIv = Utils.findRequiredViewAsType(source, R.id.err_net_iv, "field 'errNetIv'", ImageView.class);
    // The container id here differs from the one CommonWebFragment's binding looks up, so each
    // fragment's layout must provide its own id.
    target.mWebViewContainer = Utils.findRequiredViewAsType(source, R.id.ss_webview_container, "field 'mWebViewContainer'", RelativeLayout.class);
    target.errNetTv = Utils.findRequiredViewAsType(source, R.id.err_net_tv, "field 'errNetTv'", TextView.class);
    target.reloadTv = Utils.findRequiredViewAsType(source, R.id.reload_tv, "field 'reloadTv'", TextView.class);
    target.loadFailLl = Utils.findRequiredViewAsType(source, R.id.load_fail_ll, "field 'loadFailLl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EngineWebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errNetIv = null;
    target.mWebViewContainer = null;
    target.errNetTv = null;
    target.reloadTv = null;
    target.loadFailLl = null;

    super.unbind();
  }
}
