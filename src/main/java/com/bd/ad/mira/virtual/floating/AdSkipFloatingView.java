/*
 * A floating panel that shows the user's ad-free coupon count and one action button. The
 * three-argument constructor, reached by the other two, inflates the layout, looks up the views,
 * makes an icon tap toggle the toast container and sends button taps to the AdSkipHelper
 * listener's onUseClick. Callers pick a state with showLoginState or showCouponState. setLoading
 * swaps the button for a loading indicator while a request runs.
 */
package com.bd.ad.mira.virtual.floating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syteto.R;

import app.sdk.core.host.virtual.floating.AdSkipHelper;
import app.sdk.core.base.lib.common.tools.util.AdSkipUtil;

public class AdSkipFloatingView extends FrameLayout {
    public TextView countLeftText;
    public TextView countText;
    public TextView countRightText;
    public TextView useButton;
    public View loadingView;
    public View toastContainer;

    /**
     * Starts as "auto"; an icon tap sets it to "manual".
     */
    public String showType = "auto";

    public String getShowType(){
        return showType;
    }

    public void setShowType(String type){
        showType = type;
    }

    public boolean toastVisible = false;
    public AdSkipFloatingView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * onToastShow fires only when showing, not when hiding, and only if a listener is set.
     */
    public void setToastContainerShow(boolean show) {
        toastVisible = show;
        if (toastVisible) {
            toastContainer.setVisibility(VISIBLE);
        } else {
            toastContainer.setVisibility(GONE);
        }
        if (toastVisible && AdSkipHelper.getInstance().getListener() != null) {
            AdSkipHelper.getInstance().getListener().onToastShow();
        }
    }

    public AdSkipFloatingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdSkipFloatingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.ad_skip_floating_view, this);
        View iconView = findViewById(R.id.layout_icon);
        toastContainer = findViewById(R.id.layout_toast);
        countLeftText = findViewById(R.id.tv_count_left_text);
        countText = findViewById(R.id.tv_count);
        countRightText = findViewById(R.id.tv_count_right_text);
        useButton = findViewById(R.id.tv_use);
        loadingView = findViewById(R.id.iv_loading);
        iconView.setOnClickListener(v -> {
            showType = "manual";
            // Each tap flips visibility: hidden to shown fires onToastShow, and shown to hidden
            // does not.
            toastVisible = !toastVisible;
            setToastContainerShow(toastVisible);
        });
        useButton.setOnClickListener(v -> {
            // The tap is forwarded only if a listener exists and AdSkipUtil.canClick() returns
            // true.
            if (AdSkipHelper.getInstance().getListener() != null && AdSkipUtil.canClick()) {
                AdSkipHelper.getInstance().getListener().onUseClick();
            }
        });
    }

    /**
     * Shows the login prompt, e.g. count 3 reads "登录领取 3 张免广告券" with the button "立即登录".
     * setLoading(false) brings back the button if a request had hidden it.
     */
    public void showLoginState(int count) {
        countText.setText(String.valueOf(count));
        countLeftText.setText("登录领取");
        countRightText.setText("张免广告券");
        useButton.setText("立即登录");
        setLoading(false);
    }

    public void showCouponState(int couponCount) {
        countText.setText(String.valueOf(couponCount));
        countLeftText.setText("免广告券剩余");
        countRightText.setText("张");
        // Zero coupons change the button to "去兑换"; any positive count shows "立即使用".
        useButton.setText(couponCount > 0 ? "立即使用" : "去兑换");
        setLoading(false);
    }

    /**
     * Loading disables and hides the button and shows loadingView; not loading does the reverse.
     */
    public void setLoading(boolean isLoading) {
        useButton.setEnabled(!isLoading);
        loadingView.setVisibility(isLoading ? VISIBLE : GONE);
        useButton.setVisibility(isLoading ? GONE : VISIBLE);
    }


}
