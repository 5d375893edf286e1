/*
 * Wraps an Android PopupWindow that a Builder configures. The builder collects the content,
 * animation, outside-touch setting and offsets; build puts in an empty View if no content was set,
 * and the constructor sets up the PopupWindow once. showPopupWindow measures the content and works
 * out a drop-down offset so the popup sits centred above or below the anchor, while isShowing and
 * dismiss pass through to the window.
 */
package com.ss.union.interactstory.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A wrap-content PopupWindow placed relative to an anchor view ({@link LocationType}), shifted
 * by the builder's offsets.
 */
public class MPopupWindow {

    public enum LocationType {
        TOP_CENTER,
        BOTTOM_CENTER
    }

    private final PopupWindow popupWindow;
    private final View contentView;
    private final int offsetX;
    private final int offsetY;

    private MPopupWindow(Builder builder) {
        contentView = builder.contentView;
        offsetX = builder.offsetX;
        offsetY = builder.offsetY;
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background is transparent so only the content view is visible.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(builder.outsideTouchable);
        // Focus follows outsideTouchable, so a popup that ignores outside touches also does not
        // take focus.
        popupWindow.setFocusable(builder.outsideTouchable);
        // A style of 0 keeps the PopupWindow's own default animation.
        if (builder.animationStyle != 0) {
            popupWindow.setAnimationStyle(builder.animationStyle);
        }
    }

    /**
     * Centred horizontally on the anchor, above it (TOP_CENTER) or below it (BOTTOM_CENTER).
     */
    public void showPopupWindow(View anchor, LocationType type) {
        // Does nothing when the anchor is null, is not attached to a window (it has no window
        // token), or the popup is already showing.
        if (anchor == null || anchor.getWindowToken() == null || popupWindow.isShowing()) {
            return;
        }
        // The content is measured without limits because a wrap-content window has no size before
        // it is shown; the offsets below need that size.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = contentView.getMeasuredWidth();
        int height = contentView.getMeasuredHeight();
        // Centres the popup on the anchor: an anchor 200 wide and content 100 wide give x = 50
        // before offsetX is added.
        int x = (anchor.getWidth() - width) / 2 + offsetX;
        int y;
        if (type == LocationType.TOP_CENTER) {
            // showAsDropDown starts below the anchor's bottom edge, so moving up by the anchor
            // height plus the popup height puts the popup's bottom on the anchor's top. An anchor
            // 40 tall and a popup 60 tall give y = -100.
            y = -(anchor.getHeight() + height) + offsetY;
        } else {
            // Sits directly under the anchor, moved only by offsetY.
            y = offsetY;
        }
        popupWindow.showAsDropDown(anchor, x, y);
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void dismiss() {
        // The guard makes dismiss a no-op when the popup is not showing.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public static class Builder {
        private final Context context;
        private View contentView;
        private int animationStyle;
        /**
         * True by default, which also makes the popup focusable unless it is turned off.
         */
        private boolean outsideTouchable = true;
        private int offsetX;
        private int offsetY;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public Builder setOffsetX(int offsetX) {
            this.offsetX = offsetX;
            return this;
        }

        public Builder setOffsetY(int offsetY) {
            this.offsetY = offsetY;
            return this;
        }

        public MPopupWindow build() {
            if (contentView == null) {
                // An empty View stands in so the PopupWindow always has content; the context is
                // only used here.
                contentView = new View(context);
            }
            return new MPopupWindow(this);
        }
    }
}
