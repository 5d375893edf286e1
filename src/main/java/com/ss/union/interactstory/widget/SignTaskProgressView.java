/*
 * setWeeklySignInTask copies the sign-in count and each task's required count into fields and
 * widens the scale past 7 when a task needs more. onDraw maps those numbers onto a horizontal bar
 * with dots. The view's height, 16dp unless the parent forces another size, sets the dot radius
 * and the bar thickness.
 */
package com.ss.union.interactstory.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.ss.union.model.task.MissionModel;

import java.util.List;

/**
 * Weekly sign-in progress: a bar filled up to the cumulative sign-in count, with one dot per
 * cumulative task at the count it needs (filled once reached).
 */
public class SignTaskProgressView extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    /**
     * The scale is never below 7, so the divisions in onDraw never divide by zero.
     */
    private int max = 7;
    private int[] marks = new int[0];

    public SignTaskProgressView(Context context) {
        this(context, null);
    }

    public SignTaskProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#E5E5E5"));
        fillPaint.setColor(Color.parseColor("#FF8A00"));
    }

    public void setWeeklySignInTask(MissionModel.TaskCenter.SignInModule.WeeklySignInTasks tasks) {
        count = tasks.getCumulative_sign_in_count();
        List<MissionModel.TaskCenter.SignInModule.WeeklySignInTasks.WeeklySignInTask> list =
                tasks.getWeekly_sign_in_tasks();
        // A null task list leaves no marks, and only the bar is drawn.
        marks = new int[list == null ? 0 : list.size()];
        max = 7;
        for (int i = 0; i < marks.length; i++) {
            marks[i] = list.get(i).getRequired_trigger_num();
            max = Math.max(max, marks[i]);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 16dp converted to px, e.g. 48 px at density 3.
        int height = (int) (16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float r = h / 2f;
        // Both ends are inset by the dot radius, so dots at 0 and at max stay fully inside the
        // view.
        float left = r;
        float right = getWidth() - r;
        float bar = h / 4f;
        canvas.drawRect(left, r - bar / 2, right, r + bar / 2, trackPaint);
        // The count is capped at max so the fill stops at the right end. Example: width 300 and
        // height 16 give r=8 and a track from 8 to 292; count 3 with max 7 fills to 8 + 284*3/7 ≈
        // 129.7.
        float done = left + (right - left) * Math.min(count, max) / max;
        canvas.drawRect(left, r - bar / 2, done, r + bar / 2, fillPaint);
        for (int mark : marks) {
            float x = left + (right - left) * mark / max;
            // A mark is reached once the count equals or exceeds its required number.
            canvas.drawCircle(x, r, r, count >= mark ? fillPaint : trackPaint);
        }
    }
}
