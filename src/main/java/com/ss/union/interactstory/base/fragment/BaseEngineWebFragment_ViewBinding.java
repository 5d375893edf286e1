/*
 * Binds the views of a BaseEngineWebFragment on top of what its parent binding does. The
 * constructor first lets BaseWebFragment_ViewBinding bind progressLayout, then finds the root
 * view, the tip text and the exchange views in source and stores them in the fragment's fields.
 * Every lookup is required, so a layout missing one of these ids fails construction with the
 * quoted field description. unbind clears these fields and the click listener, then hands over to
 * the parent's unbind; a second call throws.
 */
package com.ss.union.interactstory.base.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ss.union.interactstory.R;

public class BaseEngineWebFragment_ViewBinding extends BaseWebFragment_ViewBinding {
  public BaseEngineWebFragment target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  public View exchangeClickView;

  public BaseEngineWebFragment_ViewBinding(final BaseEngineWebFragment target, View source) {
    super(target, source);

    this.target = target;

    target.brRootView = Utils.findRequiredViewAsType(source, R.id.br_root_view, "field 'brRootView'", FrameLayout.class);
    target.mTipsView = Utils.findRequiredViewAsType(source, R.id.is_guide_tip_tv, "field 'mTipsView'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.is_exchange_ll, "field 'isExchangeLl' and method 'onViewClicked'");
    target.isExchangeLl = Utils.castView(view, R.id.is_exchange_ll, "field 'isExchangeLl'", LinearLayout.class);
    exchangeClickView = view;
    // Taps on the exchange view reach onViewClicked through Butterknife's debouncing listener,
    // which drops taps that arrive too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.exchangeIconIv = Utils.findRequiredViewAsType(source, R.id.exchange_icon_iv, "field 'exchangeIconIv'", ImageView.class);
    target.exchangeMsgTv = Utils.findRequiredViewAsType(source, R.id.exchange_msg_tv, "field 'exchangeMsgTv'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseEngineWebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brRootView = null;
    target.mTipsView = null;
    target.isExchangeLl = null;
    target.exchangeIconIv = null;
    target.exchangeMsgTv = null;

    exchangeClickView.setOnClickListener(null);
    exchangeClickView = null;

    super.unbind();
  }
}
