/*
 * A container that holds exactly one child and watches touches to decide whether a drag belongs to
 * it or to that child. onInterceptTouchEvent records the down point, classifies the first move
 * beyond touchSlop as horizontal, downward or upward, and asks the delegate through
 * shouldIntercept. With transparencyEnabled, vertical drags are handled here: onTouchEvent reports
 * drag distance and a fading alpha to the delegate and progress to the weakly held listener. Other
 * drags are fed to dragHelper, and computeScroll drives its settling. A second pointer sets
 * multiTouch, which blocks interception until dispatchTouchEvent sees up or cancel.
 */
package com.ss.android.common.ui.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.viewpager.widget.ViewPager;

import androidx.core.view.ViewCompat;

import com.ss.union.interactstory.utils.UiUtils;

import java.lang.ref.WeakReference;

public class SwipeBackLayout extends ViewGroup {

    public interface DragVerticalListener {
        /**
         * percent is the drag distance divided by the distance from the down point to the screen
         * edge in the drag direction; the one call in this class passes finish as false.
         */
        void onDragProgress(float percent, boolean finish);
    }

    public interface OnFinishListener {
    }

    public interface SwipeBackDelegate {
        /**
         * 手指抬起时回调
         *
         * @param dragY 拖动距离
         * @param alpha 当前透明度
         */
        void onRelease(int dragY, int alpha);

        /**
         * 手指移动过程中回调
         * @param dragY 拖动距离
         * @param alpha 当前透明度
         */
        void onMove(int dragY, int alpha);

        /**
         * @return 是否拦截触摸事件，true 由自己处理滑动（进行拖动滑动退出），否则让子view处理
         */
        boolean shouldIntercept(MotionEvent event, int dragDir);
    }

    /**
     * Receives events from both onInterceptTouchEvent and onTouchEvent; computeScroll calls it
     * without a null check, so it must be set before the layout draws.
     */
    public androidx.customview.widget.ViewDragHelper dragHelper;
    /**
     * Copied from onSizeChanged along with width, so both stay 0 until the first size change.
     */
    public int height;
    public int width;
    public View contentView;
    /**
     * Chosen once by ensureChildView, and only while still null, so a value set from outside is
     * kept.
     */
    public View scrollableView;
    public SwipeBackDelegate delegate;
    /**
     * Held weakly, so the caller must keep its own strong reference; get() is checked before every
     * call.
     */
    public WeakReference<DragVerticalListener> dragListener;
    public boolean transparencyEnabled;
    // 手指滑动超过此值才属于swipe操作，否则按照click处理
    public int touchSlop;
    /**
     * Raw screen coordinates, so the reference point is not shifted by any movement of this
     * layout.
     */
    public float downX;
    public float downY;

    // 手指按下后尚未确定拖动方向
    public boolean dragging;

    // 拖动方向, 0:左右, 2:向下, 3:向上
    public int dragDirection;

    /**
     * 手指抬起时需要完成finish操作
     */
    public float verticalFinishAnchor;

    /**
     * 手指抬起时需要完成finish操作
     */
    public float horizontalFinishAnchor;

    /**
     * 当前是否处于swipe操作过程中
     */
    public boolean swipeBackActive;

    /**
     * 是否有多指触摸事件
     */
    public boolean multiTouch;

    protected SwipeBackLayout() {
        super(null);
    }

    /**
     * Directions 0 and 1 use the width; 2, 3 and any other value use the height.
     */
    private int getDragRange() {
        switch (dragDirection) {
            case 0:
            case 1:
                return width;
            case 2:
            case 3:
                return height;
        }
        return height;
    }

    /**
     * Chosen in the same way as getDragRange: horizontal directions use the horizontal anchor,
     * everything else the vertical one.
     */
    private float getFinishAnchor() {
        switch (dragDirection) {
            case 0:
            case 1:
                return horizontalFinishAnchor;
            case 2:
            case 3:
                return verticalFinishAnchor;
        }

        return verticalFinishAnchor;
    }

    /**
     * Lazy and runs only while contentView is null; it throws on more than one child, and a child
     * that is not a ViewGroup becomes the scrollable view itself.
     */
    public final void ensureChildView() {
        if (contentView == null) {
            int childCount = getChildCount();
            if (childCount > 1) {
                throw new IllegalStateException("SwipeBackLayout must contains only one direct child");
            }

            contentView = getChildAt(0);
            if (scrollableView == null && contentView != null) {
                if (contentView instanceof ViewGroup) {
                    findScrollableView((ViewGroup) contentView);
                } else {
                    scrollableView = contentView;
                }
            }
        }
    }

    @Override
    public void computeScroll() {
        // Keeps posting frames while the helper reports that it is still settling, which moves the
        // view step by step.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(SwipeBackLayout.this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Cleared here, before the event goes to the children, so the next gesture may be
                // intercepted again after a multi-finger one.
                multiTouch = false;
                break;

        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (isEnabled() && !multiTouch) {
            int action = event.getActionMasked();
            // 多指事件全部忽略，手指抬起时清除事件
            if (action == MotionEvent.ACTION_POINTER_DOWN) {
                multiTouch = true;
                return false;
            }

            try {
                boolean tap = false;
                ensureChildView();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        downX = event.getRawX();
                        downY = event.getRawY();
                        dragging = true;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (dragging) {
                            // Cleared before the check and restored below when still under the
                            // slop, so later moves keep re-measuring from the down point.
                            dragging = false;
                            float offsetX = event.getRawX() - downX;
                            float offsetY = event.getRawY() - downY;
                            offsetX = Math.abs(offsetX);
                            offsetY = Math.abs(offsetY);
                            // Straight-line distance, e.g. offsets 3 and 4 give 5, which with a
                            // touchSlop of 8 still counts as a tap.
                            double distance = Math.hypot(offsetX, offsetY);
                            if (distance < touchSlop) {
                                tap = true;
                                dragging = true;
                            } else {
                                // Equal offsets count as horizontal, so only a strictly steeper
                                // move is vertical.
                                if (offsetY > offsetX) {
                                    // 上下拖动
                                    dragDirection = event.getRawY() > downY ? 2 : 3;
                                } else {
                                    // 左右拖动
                                    dragDirection = 0;
                                }
                            }
                        }
                        break;
                }

                // While the motion is still under the slop the helper keeps getting events, so it
                // can track the gesture from its start.
                if (tap) {
                    return dragHelper.shouldInterceptTouchEvent(event);
                } else if (shouldIntercept(event, dragDirection)) {
                    if (transparencyEnabled && action == MotionEvent.ACTION_MOVE
                            && (dragDirection == 2 || dragDirection == 3)) {
                        // From here on onTouchEvent bypasses dragHelper until up or cancel, and
                        // the background is made fully transparent.
                        swipeBackActive = true;
                        setBackgroundColor(0x00000000);
                        // 绕过viewDragHelper，当前已经用手指自己处理swipe了，不需要额外处理了
                        dragHelper.cancel();
                        return true;
                    } else {
                        return dragHelper.shouldInterceptTouchEvent(event);
                    }
                } else {
                    // The delegate declined, so the helper's tracking is dropped and false lets
                    // the child keep the gesture.
                    dragHelper.cancel();
                }
            } catch (Exception e) {
            }
        }
        return false;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();

        if (getChildCount() == 0) {
            return;
        }

        // The single child fills the area inside the padding; onMeasure has already sized it to
        // match.
        View child = getChildAt(0);
        int w1 = measuredWidth - getPaddingLeft() - getPaddingRight();
        int h1 = measuredHeight - getPaddingTop() - getPaddingBottom();

        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = left + w1;
        int buttom = top + h1;

        child.layout(left, top, right, buttom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (getChildCount() > 1) {
            throw new IllegalStateException("SwipeBackLayout must contains only one direct child.");
        } else if (getChildCount() > 0) {
            // The child is forced to the exact padded size, so its own size request is ignored.
            int w = MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
            int h = MeasureSpec.makeMeasureSpec(getMeasuredHeight() - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
            View child = getChildAt(0);

            child.measure(w, h);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        height = h;
        width = w;
        // An anchor already set to a positive value is kept; otherwise, e.g. a height of 2000
        // gives 500.
        verticalFinishAnchor = verticalFinishAnchor > 0 ? verticalFinishAnchor : height * 0.25f;
        horizontalFinishAnchor = horizontalFinishAnchor > 0 ? horizontalFinishAnchor : width * 0.25f;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (transparencyEnabled && swipeBackActive) {
            // Signed distance from the down point: positive means downward.
            int dragY = (int) (event.getRawY() - downY);
            // Fades linearly and reaches 0 at two thirds of the height, e.g. a height of 1000 and
            // dragY 400 give 255 × 0.4 = 102.
            int alpha = (int) (255 * Math.max(1 - 1.5f * Math.abs(dragY) / getHeight(), 0));
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_MOVE:
                    if (delegate != null) {
                        delegate.onMove(dragY, alpha);
                    }

                    if (dragListener != null && dragListener.get() != null) {
                        // Upward drags measure against downY, the room above the finger; others
                        // against the screen height minus downY. For example, downY 300 and dragY
                        // -150 give 0.5. The context must be an Activity for this cast.
                        int totalHeight = (int) (dragDirection == 3 ? downY : UiUtils.getScreenHeight((android.app.Activity) getContext()) - downY);
                        float percent = 1f * Math.abs(dragY) / totalHeight;
                        dragListener.get().onDragProgress(percent, false);
                    }
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // ACTION_UP and ACTION_CANCEL clear swipeBackActive and report the release.
                    swipeBackActive = false;
                    if (delegate != null) {
                        delegate.onRelease(dragY, alpha);
                    }
                    break;
            }
        } else {
            try {
                // Outside the transparent vertical swipe, every event goes to the helper so it can
                // drag and settle the child.
                dragHelper.processTouchEvent(event);
            } catch (Exception e) {

            }
        }

        // Always consumes, so this layout keeps receiving the rest of a gesture it started to
        // handle.
        return true;
    }

    public void setDragVerticalListener(DragVerticalListener dragListener) {
        this.dragListener = new WeakReference<>(dragListener);
    }

    public void setSwipeBackDelegate(SwipeBackDelegate delegate) {
        this.delegate = delegate;
    }

    public void setDrawShadow(boolean enable) {

    }

    public void setOnFinishListener(OnFinishListener listener) {

    }

    public void setTransparencyEnabled(boolean transparencyEnabled) {
        this.transparencyEnabled = transparencyEnabled;
    }

    /**
     * 在内容View的直接子View中找出可以响应滚动的View
     */
    public final void findScrollableView(ViewGroup contentView) {
        // The content view itself is the fallback when no direct child matches; only direct
        // children are checked, and the first match wins.
        this.scrollableView = contentView;

        if (contentView.getChildCount() <= 0) {
            return;
        }

        for (int index = 0, size = contentView.getChildCount(); index < size; index++) {
            View child = contentView.getChildAt(index);
            if (child instanceof AbsListView || child instanceof ScrollView || child instanceof ViewPager
                    || child instanceof WebView) {
                this.scrollableView = child;
                break;
            }
        }
    }

    public final boolean shouldIntercept(MotionEvent event, int dragDir) {
        // Without a delegate every drag is intercepted.
        if (this.delegate == null) {
            return true;
        }

        return this.delegate.shouldIntercept(event, dragDir);
    }
}
