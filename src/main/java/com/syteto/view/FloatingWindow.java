/*
 * A FrameLayout that holds one FloatingBall, 45dp square, 68dp from the top at the start edge, and
 * lets the user move it by translation. A touch listener records the press position and the
 * starting translation. It moves the ball with the finger but keeps it from going left of its
 * laid-out place. On release, the gesture counts as a tap only if it never passed the system touch
 * slop. Taps reach the OnButtonClickListener through dispatchButtonClick and performButtonClick.
 */
package com.syteto.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.ss.union.interactstory.utils.UiUtils;

/**
 * 悬浮按钮
 */
public class FloatingWindow extends FrameLayout {
    /**
     * Must be an Activity, since onMeasure casts it.
     */
    public Context context;// 上下文
    //按钮监听
    public FloatingWindow.OnButtonClickListener buttonClickListener;

    //构造函数
    public FloatingWindow(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    //构造函数
    public FloatingWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    //构造函数
    public FloatingWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    //按钮点击事件
    public final void performButtonClick(Context context) {
        // With no listener set, a tap does nothing.
        if (buttonClickListener != null) {
            buttonClickListener.onClick();
        }
    }

    //测量尺寸
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = this.getMeasuredWidth();
        int height = this.getMeasuredHeight();
        int screenWidth = UiUtils.getScreenWidth((Activity) context);
        int screenHeight = UiUtils.getScreenHeight((Activity) context) - getStatusBarHeight();
    }

    // 获取状态栏高度
    public int getStatusBarHeight() {
        int result;
        // Looks up the platform's status_bar_height dimen by name and converts it to pixels.
        int resourceId = getResources().getIdentifier(
                "status_bar_height", "dimen", "android");
        result = getResources().getDimensionPixelSize(resourceId);
        return result;
    }

    /**
     * 添加悬浮球，处理拖动与点击
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void initView() {
        Context context = getContext();
        int gap = UiUtils.dpToPx(32.0F);
        int imageSize = UiUtils.dpToPx(32.0F);

        View view = new FloatingBall(context);
        LayoutParams lp = new LayoutParams(dpToPx(context, 45), dpToPx(context, 45));
        lp.topMargin = dpToPx(context, 68);
        lp.gravity = Gravity.START;
        // The ball is the only child, so all dragging and tapping happens on it.
        addView(view, lp);

        view.setOnTouchListener(new OnTouchListener() {
            // State for a single gesture, reset on each ACTION_DOWN.
            public float downRawX, downRawY;
            public float startTransX, startTransY;
            public boolean moved;
            // The system touch slop in pixels, read once when the listener is created.
            public int touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getActionMasked removes the pointer index bits, so the cases match whichever
                // finger is involved.
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN: {
                        // Raw screen coordinates do not shift as the ball's translation changes,
                        // so dx and dy stay relative to the press point.
                        downRawX = event.getRawX();
                        downRawY = event.getRawY();
                        startTransX = v.getTranslationX();
                        startTransY = v.getTranslationY();
                        moved = false;
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        float dx = event.getRawX() - downRawX;
                        float dy = event.getRawY() - downRawY;
                        // Only the X translation is clamped, at 0, so the ball cannot go left of
                        // its laid-out position; Y is unbounded. E.g. a start of 20 and dx of -50
                        // give -30, which becomes 0.
                        float tx = startTransX + dx;
                        if (tx < 0) {
                            tx = 0;
                        }
                        v.setTranslationX(tx);
                        v.setTranslationY(startTransY + dy);

                        // moved stays true once any move passes the slop, even if the finger
                        // returns to where it started.
                        if (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop) {
                            moved = true;
                        }
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        final float dx = v.getTranslationX();
                        final float dy = v.getTranslationY();

                        // Only ACTION_UP can produce a click; ACTION_CANCEL and other actions fall
                        // through, so a cancelled gesture never clicks.
                        if (!moved) {
                            // 点击事件
                            FloatingWindow.dispatchButtonClick(FloatingWindow.this, context);
                        }
                        break;
                    }
                }
                // Returning true consumes every event, so the ball receives the whole gesture
                // after ACTION_DOWN.
                return true;
            }
        });
    }

    public static void dispatchButtonClick(FloatingWindow window, Context context) {
        window.performButtonClick(context);
    }

    public final int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 45dp at density 2.75 gives 123.75, plus 0.5 is 124.25, so
        // 124.
        return (int) (dp * density + 0.5f);
    }

    //按钮点击监听
    public interface OnButtonClickListener {
        //点击事件
        void onClick();
    }

    //按钮点击
    public void setOnButtonClick(OnButtonClickListener listener) {
        // Replaces any earlier listener; null turns taps off.
        buttonClickListener = listener;
    }


}
