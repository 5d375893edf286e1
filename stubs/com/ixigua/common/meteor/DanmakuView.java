package com.ixigua.common.meteor;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the barrage library's view: draws the items its {@link DanmakuController} holds,
 * each moving from the right edge to the left on its line, and passes taps on items to the
 * controller's click listener.
 */
public class DanmakuView extends View {
    private final DanmakuController controller = new DanmakuController(this);

    public DanmakuView(Context context) {
        this(context, null);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuController getController() {
        return controller;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (controller.draw(canvas, getWidth())) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return event.getAction() == MotionEvent.ACTION_DOWN && controller.click(event.getX(), event.getY());
    }
}
