/*
 * Binds the fans list screen of a FansActivity: the list, title, empty-state text, loading wheel,
 * refresh layout and footer, and the back and reload controls. Both controls send their debounced
 * taps to target.onViewClicked, which must tell them apart by view id. The class builds on
 * BaseActivity_ViewBinding, calling its constructor first and its unbind last. unbind nulls the
 * fields, detaches both listeners and throws if bindings were already cleared.
 */
package com.ss.union.interactstory.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.base.BaseActivity_ViewBinding;
import com.ss.union.interactstory.ui.ISRefreshFooter;
import com.ss.union.interactstory.ui.ProgressWheel;

public class FansActivity_ViewBinding extends BaseActivity_ViewBinding {
  public FansActivity target;

  /**
   * Saved so unbind can still remove the back listener after target.mBack has been nulled.
   */
  public View backView;

  public View reloadView;

  public FansActivity_ViewBinding(FansActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.loadFailLl = Utils.findRequiredViewAsType(source, R.id.load_fail_ll, "field 'loadFailLl'", RelativeLayout.class);
    target.isMineFansRv = Utils.findRequiredViewAsType(source, R.id.is_mine_fans_rv, "field 'isMineFansRv'", RecyclerView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.isNoFansTv = Utils.findRequiredViewAsType(source, R.id.is_no_fans_tv, "field 'isNoFansTv'", TextView.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_wheel, "field 'mLoadingLayout'", ProgressWheel.class);
    // The description text names both the field and the click method, so a missing back view
    // reports both in ButterKnife's exception.
    view = Utils.findRequiredView(source, R.id.is_common_header_back_iv, "field 'mBack' and method 'onViewClicked'");
    target.mBack = Utils.castView(view, R.id.is_common_header_back_iv, "field 'mBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.is_fans_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.refreshFooter = Utils.findRequiredViewAsType(source, R.id.is_fans_refresh_footer, "field 'refreshFooter'", ISRefreshFooter.class);
    // The reload view has no field on the activity, only a click method, so reloadView is the sole
    // reference through which unbind removes its listener.
    view = Utils.findRequiredView(source, R.id.reload_tv, "method 'onViewClicked'");
    reloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FansActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadFailLl = null;
    target.isMineFansRv = null;
    target.titleTv = null;
    target.isNoFansTv = null;
    target.mLoadingLayout = null;
    target.mBack = null;
    target.mRefreshLayout = null;
    target.refreshFooter = null;

    // Removing both listeners drops their hold on the activity that was captured in the
    // constructor.
    backView.setOnClickListener(null);
    backView = null;
    reloadView.setOnClickListener(null);
    reloadView = null;

    super.unbind();
  }
}
