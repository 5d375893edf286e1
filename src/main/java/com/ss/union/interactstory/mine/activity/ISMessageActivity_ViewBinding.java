/*
 * Looks up each required view of the message screen in the inflated source view and assigns it to
 * the matching field of the activity. It also wires the reload text and the header back icon to
 * the activity's one onViewClicked handler through ButterKnife's debouncing listeners. Every
 * lookup is required, so a layout missing any of these ids fails in the constructor instead of
 * leaving a null field. unbind undoes the work: it nulls the activity's fields, detaches both
 * listeners and then lets the base binding clear its own part.
 */
package com.ss.union.interactstory.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.base.BaseActivity_ViewBinding;
import com.ss.union.interactstory.ui.ISRefreshFooter;

public class ISMessageActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Activity that receives the views; unbind sets it to null, which is how a second unbind call is
   * detected and rejected.
   */
  public ISMessageActivity target;

  /**
   * Held only so unbind can remove the back icon's listener after the activity's own mBack field
   * has been cleared.
   */
  public View backView;

  public View reloadView;

  public ISMessageActivity_ViewBinding(final ISMessageActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mMessageRv = Utils.findRequiredViewAsType(source, R.id.is_message_rv, "field 'mMessageRv'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.is_message_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mErrorIcon = Utils.findRequiredViewAsType(source, R.id.err_net_iv, "field 'mErrorIcon'", ImageView.class);
    target.mErrorDesc = Utils.findRequiredViewAsType(source, R.id.err_net_tv, "field 'mErrorDesc'", TextView.class);
    // Fetched untyped first so that one instance can be cast into the field, kept for unbind and
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.reload_tv, "field 'mReload' and method 'onViewClicked'");
    target.mReload = Utils.castView(view, R.id.reload_tv, "field 'mReload'", TextView.class);
    reloadView = view;
    // The debouncing listener drops extra taps that arrive before the current click has been
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View sourceView) {
        target.onViewClicked(sourceView);
      }
    });
    target.mLoadErrorLayout = Utils.findRequiredViewAsType(source, R.id.load_fail_ll, "field 'mLoadErrorLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.is_common_header_back_iv, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.is_common_header_back_iv, "field 'mBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View sourceView) {
        target.onViewClicked(sourceView);
      }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.is_common_header_title, "field 'mTitle'", TextView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.is_message_root, "field 'mRootView'", LinearLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.is_loading_layout, "field 'mLoadingLayout'", RelativeLayout.class);
    target.refreshFooter = Utils.findRequiredViewAsType(source, R.id.is_message_refresh_footer, "field 'refreshFooter'", ISRefreshFooter.class);
  }

  @Override
  public void unbind() {
    ISMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageRv = null;
    target.mRefreshLayout = null;
    target.mErrorIcon = null;
    target.mErrorDesc = null;
    target.mReload = null;
    target.mLoadErrorLayout = null;
    target.mBack = null;
    target.mTitle = null;
    target.mRootView = null;
    target.mLoadingLayout = null;
    target.refreshFooter = null;

    // Listeners are removed through the stored views because the activity's references to these
    // views were nulled just above.
    reloadView.setOnClickListener(null);
    reloadView = null;
    backView.setOnClickListener(null);
    backView = null;

    // The base binding is cleared last, after this class's fields and listeners.
    super.unbind();
  }
}
