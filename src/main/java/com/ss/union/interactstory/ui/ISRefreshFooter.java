/*
 * Serves as the load-more footer of a smart refresh layout. The layout drives it through the
 * RefreshFooter callbacks, and it reflects them in an inflated binding that holds a progress
 * wheel, a status text and two optional divider lines. setNoMoreData switches between the loading
 * look and the done look, while onStateChanged starts the wheel on Loading and stops it on
 * LoadFinish. setNoMoreData and onStateChanged first call PatchProxy.proxy, and when it reports
 * the call as supported they use its outcome instead of running their own body.
 */
package com.ss.union.interactstory.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.databinding.FooterLoadingBinding;

public class ISRefreshFooter extends LinearLayout implements RefreshFooter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Last state applied by setNoMoreData; because it starts at false, a first call with false
     * changes no views.
     */
    protected boolean mNoMoreData = false;
    FooterLoadingBinding binding;

    public ISRefreshFooter(Context context) {
        this(context, null);
    }

    public ISRefreshFooter(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // attachToRoot is true, so the footer layout becomes a child of this view and the binding
        // gives typed access to its views.
        binding = (FooterLoadingBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.is_refresh_footer_loading, this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ISRefreshFooter);
        // Indices 0 and 1 follow the order of the ISRefreshFooter styleable; an absent attribute
        // reads false, so each line stays GONE unless the XML turns it on.
        boolean isAboveLineVisible = typedArray.getBoolean(0, false);
        boolean isBelowLineVisible = typedArray.getBoolean(1, false);
        binding.footerAboveLine.setVisibility(isAboveLineVisible ? View.VISIBLE : View.GONE);
        binding.footerBottomLine.setVisibility(isBelowLineVisible ? View.VISIBLE : View.GONE);
        // Recycling hands the array back for reuse and must come after the last read from it.
        typedArray.recycle();
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the footer slide along with the content instead of staying fixed behind
        // it.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // The boolean is boxed as a Byte of 1 or 0 for the proxy; a supported result
        // short-circuits the method with the proxy's Boolean.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(noMoreData ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9633);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Views change only on a real state change, so repeated calls with the same value leave
        // the text and wheel alone. For example, true hides the wheel and shows the done text, and
        // a later false brings back the wheel and the loading text.
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            if (noMoreData) {
                binding.progressWheel.setVisibility(View.GONE);
                binding.loadingTv.setText(R.string.is_load_done);
            } else {
                binding.progressWheel.setVisibility(View.VISIBLE);
                binding.loadingTv.setText(R.string.is_loading);
            }
        }
        // Returning true tells the refresh layout that this footer handles the no-more-data state
        // itself.
        return true;
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // The refresh layout waits this many milliseconds after loading finishes before it closes
        // the footer.
        return 500;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        if (PatchProxy.proxy(new Object[]{refreshLayout, oldState, newState}, this, changeQuickRedirect, false, 9632).isSupported) {
            return;
        }
        Log.d("ForumRefreshFooter", "onStateChanged:" + newState);
        // Only Loading and LoadFinish touch the wheel; any other state leaves it spinning or
        // stopped as it was.
        switch (newState) {
            case Loading:
                binding.progressWheel.spin();
                break;
            case LoadFinish:
                binding.progressWheel.stopSpinning();
                break;
            default:
                break;
        }
    }

    public void setMsg(int stringResourceID) {

    }

    @Override
    public View getView() {
        return this;
    }
}
