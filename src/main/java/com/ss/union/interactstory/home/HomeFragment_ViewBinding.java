/*
 * Attaches the home screen's views to a HomeFragment. The constructor finds each required view in
 * the source tree by id, checks its type and stores it in the matching field of the target. Three
 * of these views, the "more" text, the start-reading text and the float close icon, get debounced
 * click listeners that all call target.onViewClicked. The raw references to those three views are
 * kept here so unbind can detach their listeners later. unbind may run only once: it nulls every
 * view field on the target and every listener reference here, and a second call throws.
 */
package com.ss.union.interactstory.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ranking.view.header.MaterialHeader;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Stays set until unbind. A null value here is how unbind detects that it was already called.
     */
    public HomeFragment target;

    /**
     * Kept only so unbind can remove this view's click listener. The target's typed field moreTv
     * is cleared on its own.
     */
    public View moreTvView;

    public View startReadTvView;

    public View floatCloseView;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // Scratch variable reused for the three clickable views, each of which needs its raw View
        // for the listener before it is cast.
        View view;
        target.rankingRv = Utils.findRequiredViewAsType(source, R.id.ranking_rv, "field 'rankingRv'", RecyclerView.class);
        target.bookTypeRv = Utils.findRequiredViewAsType(source, R.id.book_type_rv, "field 'bookTypeRv'", LinearLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        // The view is looked up untyped first so that the same reference can be cast, kept in
        // moreTvView and given a listener. The lookup fails with the quoted description if the id
        // is absent from source.
        view = Utils.findRequiredView(source, R.id.more_tv, "field 'moreTv' and method 'onViewClicked'");
        target.moreTv = Utils.castView(view, R.id.more_tv, "field 'moreTv'", TextView.class);
        moreTvView = view;
        // DebouncingOnClickListener filters rapid repeat clicks. The clicked view is passed on, so
        // the single onViewClicked handler receives which of the three views fired.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.isIvFloatThumb = Utils.findRequiredViewAsType(source, R.id.is_iv_float_thumb, "field 'isIvFloatThumb'", ImageView.class);
        target.isTvFloatTop = Utils.findRequiredViewAsType(source, R.id.is_tv_float_top, "field 'isTvFloatTop'", TextView.class);
        target.isTvFloatBottom = Utils.findRequiredViewAsType(source, R.id.is_tv_float_bottom, "field 'isTvFloatBottom'", TextView.class);
        view = Utils.findRequiredView(source, R.id.start_read_tv, "field 'startReadTv' and method 'onViewClicked'");
        target.startReadTv = Utils.castView(view, R.id.start_read_tv, "field 'startReadTv'", TextView.class);
        startReadTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The close icon follows the same three-step pattern as moreTv and startReadTv: find,
        // cast, then attach a listener.
        view = Utils.findRequiredView(source, R.id.is_iv_float_close, "field 'isIvFloatClose' and method 'onViewClicked'");
        target.isIvFloatClose = Utils.castView(view, R.id.is_iv_float_close, "field 'isIvFloatClose'", ImageView.class);
        floatCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.isHomeContinueRead = Utils.findRequiredViewAsType(source, R.id.is_home_continue_read, "field 'isHomeContinueRead'", RelativeLayout.class);
        target.refreshHeader = Utils.findRequiredViewAsType(source, R.id.refresh_header, "field 'refreshHeader'", MaterialHeader.class);
        target.reloadTv = Utils.findRequiredViewAsType(source, R.id.reload_tv, "field 'reloadTv'", TextView.class);
        // loadFailLl is bound as a plain View with no type check, unlike its neighbours.
        target.loadFailLl = Utils.findRequiredView(source, R.id.load_fail_ll, "field 'loadFailLl'");
        target.errNetIv = Utils.findRequiredViewAsType(source, R.id.err_net_iv, "field 'errNetIv'", ImageView.class);
        target.errNetTv = Utils.findRequiredViewAsType(source, R.id.err_net_tv, "field 'errNetTv'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A repeated unbind throws instead of silently doing nothing.
        if (target == null) { throw new IllegalStateException("Bindings already cleared."); }
        // The target is dropped before its fields are cleared, so a later unbind on this object
        // fails at the check above.
        this.target = null;

        target.rankingRv = null;
        target.bookTypeRv = null;
        target.banner = null;
        target.moreTv = null;
        target.appbar = null;
        target.refreshLayout = null;
        target.isIvFloatThumb = null;
        target.isTvFloatTop = null;
        target.isTvFloatBottom = null;
        target.startReadTv = null;
        target.isIvFloatClose = null;
        target.isHomeContinueRead = null;
        target.refreshHeader = null;
        target.reloadTv = null;
        target.loadFailLl = null;
        target.errNetIv = null;
        target.errNetTv = null;

        // The anonymous listeners capture target. Removing them stops the views from holding the
        // fragment once the binding is cleared.
        moreTvView.setOnClickListener(null);
        moreTvView = null;
        startReadTvView.setOnClickListener(null);
        startReadTvView = null;
        floatCloseView.setOnClickListener(null);
        floatCloseView = null;
    }
}
