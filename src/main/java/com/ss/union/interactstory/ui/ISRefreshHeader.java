/*
 * Pull-to-refresh header for the refresh-layout library. It inflates its own layout into itself,
 * binds the spinner, label and root views, and on each refresh state change updates the label text
 * and spinner visibility. The externally set autoRefresh flag makes the idle and pulling states
 * already show the loading text and the spinner, instead of the pull or release prompts.
 */
package com.ss.union.interactstory.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.ss.union.interactstory.R;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public class ISRefreshHeader extends SimpleComponent implements RefreshHeader {

    /**
     * These fields stay non-private because the binding class assigns them directly. They are null
     * until the constructor's bind call has run.
     */
    ProgressWheel progressWheel;
    TextView loadingTv;
    LinearLayout rootView;

    private boolean autoRefresh;

    public boolean isAutoRefresh() {
        return autoRefresh;
    }

    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    public ISRefreshHeader(Context context) {
        this(context, null);
    }

    /**
     * Works only after construction has bound rootView. After an unbind, rootView is null again.
     */
    public void setRootViewGravity(int gravity) {
        rootView.setGravity(gravity);
    }

    public ISRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // With this passed as root, the layout is attached to the header, and inflate returns the
        // header itself, so bind searches the header's own children.
        View contentView = View.inflate(context, R.layout.is_refresh_header_loading, this);
        ButterKnife.bind(this, contentView);
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        return super.onFinish(refreshLayout, success);
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        Log.d("gif", "onStateChanged:" + newState);
        // States not listed here leave the label and spinner as they were. With autoRefresh false,
        // pulling shows the pull prompt, crossing the threshold shows the release prompt, and the
        // spinner appears only once Refreshing begins.
        switch (newState) {
            case PullDownToRefresh:
            case None:
                if (autoRefresh) {
                    loadingTv.setText(R.string.is_loading);
                    progressWheel.setVisibility(VISIBLE);
                } else {
                    //没有拖动的时候不显示任何的动画效果。
                    loadingTv.setText(R.string.is_loading_pull_to_refresh);
                    progressWheel.setVisibility(GONE);
                }
                break;
            case ReleaseToRefresh:
                if (autoRefresh) {
                    loadingTv.setText(R.string.is_loading);
                    progressWheel.setVisibility(VISIBLE);
                } else {
                    loadingTv.setText(R.string.is_loading_release_to_refresh);
                    progressWheel.setVisibility(GONE);
                }
                break;
            case Refreshing:
                if (autoRefresh) {
                    // Only auto mode forces the label visible here; otherwise its visibility is
                    // left untouched.
                    loadingTv.setVisibility(VISIBLE);
                }
                progressWheel.setVisibility(VISIBLE);
                loadingTv.setText(R.string.is_loading);
                break;
        }
    }

}
