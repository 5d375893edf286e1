/*
 * A floating image button that adds itself to its Activity's content, can be dragged within the
 * screen, and reports taps to an OnBackClickListener. onMeasure records the view and screen sizes
 * that onTouchEvent uses to clamp each drag. layout keeps the clamped bounds when fixed is set. A
 * gesture that has moved more than 6 px in total reaches ImageView as a cancel, so it does not
 * fire the click.
 */
package com.syteto.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.syteto.R;

import com.ss.union.interactstory.utils.UiUtils;

/**
 * 可拖动的浮动按钮类
 */
@SuppressLint("AppCompatCustomView")
public class DragView extends ImageView {
    /**
     * Must be an Activity, since initView and onMeasure cast it.
     */
    public Context context;// 上下文
    /**
     * 拖拽变量
     */
    public int bottom;// 底部坐标
    public int left;// 左侧坐标
    public int right;// 右侧坐标
    public int top;// 顶部坐标
    public int width;// 当前View的宽度
    public int height;// 当前View的高度
    public int screenHeight;// 屏幕高度
    public int screenWidth;// 屏幕宽度
    public float downX;// 点下去的X坐标
    public float downY;// 点下去的Y坐标
    /**
     * Running sums of each move's offset since ACTION_DOWN; the sum of their absolute values
     * decides whether ACTION_UP still counts as a click.
     */
    public float totalDx;
    public float totalDy;
    //按钮监听
    public OnBackClickListener backClickListener;
    /**
     * When true, layout ignores the bounds the parent passes and reuses the ones stored by the
     * last drag.
     */
    public boolean fixed = false;

    public DragView(Context context, AttributeSet arrts) {
        this(context, arrts, 0);
    }

    public DragView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    /**
     * 初始化悬浮球按钮及点击事件
     */
    public final void initView() {

        // With a null context the view is never added to a window and gets no click listener.
        if (context == null) {
            return;
        }
        //可拖动的悬浮按钮
        FrameLayout.LayoutParams backParams = new FrameLayout.LayoutParams(
                UiUtils.dpToPx(45.0F),
                UiUtils.dpToPx(45.0F));

        // Pinned 45dp square to the top-right corner, 100dp down and 40dp in from the right edge.
        backParams.gravity = Gravity.END | Gravity.TOP;
        backParams.topMargin = UiUtils.dpToPx(100.0F);
        backParams.rightMargin = UiUtils.dpToPx(40.0F);
        setLayoutParams(backParams);
        setScaleType(ImageView.ScaleType.CENTER_CROP);
        setImageResource(R.color.v_hex_ffd945);
        ((Activity) context).getWindow().addContentView(this, backParams);
        //按钮点击事件
        setOnClickListener(v -> {
            // The listener may not be set yet, so taps are ignored until setmBackClick is called.
            if (backClickListener != null) {
                backClickListener.onClick();
            }
        });
    }

    /**
     * 返回状态栏高度
     */
    public int getStatusBarHeight() {
        int height;
        // Looks up the platform's status_bar_height dimen by name and converts it to pixels.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        height = getResources().getDimensionPixelSize(resourceId);
        return height;
    }

    //悬浮球布局
    @Override
    public void layout(int l, int t, int r, int b) {
        // Uses the stored drag bounds so a parent re-layout does not move the button.
        if (fixed) {
            super.layout(left, top, right, bottom);
            return;
        }
        super.layout(l, t, r, b);
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    //记录自身与屏幕尺寸
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = this.getMeasuredWidth();
        height = this.getMeasuredHeight();
        screenWidth = UiUtils.getScreenWidth((Activity) context);
        // The status bar is taken off the screen height, so the bottom clamp in onTouchEvent stops
        // above that height.
        screenHeight = UiUtils.getScreenHeight((Activity) context) - getStatusBarHeight();
    }

    //触摸事件
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A release after more than 6 px of total movement is passed to ImageView as
        // ACTION_CANCEL, so the drag does not trigger the click; e.g. totals of 4 px in x and -3
        // px in y give 7 and cancel.
        if (event.getAction() == MotionEvent.ACTION_UP
                && Math.abs(totalDy) + Math.abs(totalDx) > 6) {
            // A copy is cancelled and recycled, which leaves the original event unchanged for the
            // switch below.
            MotionEvent cancel = MotionEvent.obtain(event);
            cancel.setAction(MotionEvent.ACTION_CANCEL);
            super.onTouchEvent(cancel);
            cancel.recycle();
        } else {
            super.onTouchEvent(event);
        }
        // ImageView has already seen the event; a disabled view then consumes nothing and does not
        // move.
        if (!this.isEnabled()) {
            return false;
        } else {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    totalDy = totalDx = 0;
                    downX = event.getX();
                    downY = event.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // getX and getY are relative to the view, which is re-laid out as it is
                    // dragged, so each offset is measured against its current position.
                    float disX = event.getX() - downX;
                    float disY = event.getY() - downY;
                    totalDy += disY;
                    totalDx += disX;
                    // Offsets of 5 px or less on both axes do not move the view, though they still
                    // add to the totals.
                    if (Math.abs(disX) > 5 || Math.abs(disY) > 5) {
                        left = (int) (getLeft() + disX);
                        right = left + width;
                        top = (int) (getTop() + disY);
                        bottom = top + height;
                        // Horizontal clamp: with width 135 and screenWidth 1080, a computed left
                        // of 1000 gives right 1135, so right becomes 1080 and left 945.
                        if (left < 0) {
                            left = 0;
                            right = left + width;
                        } else if (right > screenWidth) {
                            right = screenWidth;
                            left = right - width;
                        }
                        // The vertical clamp works the same way, keeping the view between 0 and
                        // screenHeight.
                        if (top < 0) {
                            top = 0;
                            bottom = top + height;
                        } else if (bottom > screenHeight) {
                            bottom = screenHeight;
                            top = bottom - height;
                        }
                        // Moves the view at once; the clamped bounds stay in the fields for layout
                        // to reuse when fixed is true.
                        layout(left, top, right, bottom);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    this.setPressed(false);
                    break;
                case MotionEvent.ACTION_UP:
                    float totalDistance = Math.abs(totalDy) + Math.abs(totalDx);
                    int compare = totalDistance < 6 ? -1 : totalDistance == 6 ? 0 : 1;
                    // Clears the pressed state at the end of every gesture, whether or not it was
                    // a click.
                    this.setPressed(false);
                    break;
            }
            return true;
        }

    }

    //按钮点击监听
    public interface OnBackClickListener {
        //点击事件
        void onClick();
    }

    //按钮点击
    public void setmBackClick(OnBackClickListener listener) {
        // Replaces any earlier listener; passing null turns clicks off.
        backClickListener = listener;
    }
}
