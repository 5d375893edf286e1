/*
 * Stand-in for the picker library's time-picker builder (shortened name a_2). It keeps the options
 * the callers set and builds a working picker (a.f.b_2) on a(). Wheel styling options are
 * accepted and left to the platform date picker, which shows year, month and day.
 */
package com.bytedance.ad.pickerview.a.b;

import android.content.Context;

import com.bytedance.ad.pickerview.a.d.e;
import com.bytedance.ad.pickerview.a.f.b_2;
import com.bytedance.ad.pickerview.wheelview.view.WheelView;

import java.util.Calendar;

public class a_2 {
    private final Context context;
    private final e timeSelectListener;
    private int layoutRes;
    private com.bytedance.ad.pickerview.a.d.a_2 customListener;
    private Calendar startDate;
    private Calendar endDate;
    private Calendar date;
    private int backgroundColor;
    private boolean outSideCancelable = true;

    public a_2(Context context, e timeSelectListener) {
        this.context = context;
        this.timeSelectListener = timeSelectListener;
    }

    /** Outside (dimmed) background color. */
    public a_2 c(int color) {
        backgroundColor = color;
        return this;
    }

    /** Divider type of the wheels. */
    public a_2 a(WheelView.b_2 dividerType) {
        return this;
    }

    /** Whether a touch outside closes the picker. */
    public a_2 d(boolean cancelable) {
        outSideCancelable = cancelable;
        return this;
    }

    /** Custom layout and the callback that wires it. */
    public a_2 a(int layoutRes, com.bytedance.ad.pickerview.a.d.a_2 listener) {
        this.layoutRes = layoutRes;
        this.customListener = listener;
        return this;
    }

    /** Selectable range. */
    public a_2 a(Calendar start, Calendar end) {
        startDate = start;
        endDate = end;
        return this;
    }

    /** Initially selected time. */
    public a_2 a(Calendar selected) {
        date = selected;
        return this;
    }

    /** Text size of the wheels, in sp. */
    public a_2 a(int size) {
        return this;
    }

    /** Number of visible items per wheel. */
    public a_2 b(int count) {
        return this;
    }

    /** Whether the center label only is shown. */
    public a_2 e(boolean centerLabelOnly) {
        return this;
    }

    /** Whether the wheels loop. */
    public a_2 c(boolean cyclic) {
        return this;
    }

    /** Whether the picker is shown as a dialog in the middle. */
    public a_2 b(boolean isDialog) {
        return this;
    }

    /** Whether the wheels are linked as a lunar calendar. */
    public a_2 a(boolean lunar) {
        return this;
    }

    /** Which of year, month, day, hour, minute and second are shown. */
    public a_2 a(boolean[] type) {
        return this;
    }

    /** Builds the picker. */
    public b_2 a() {
        return new b_2(context, timeSelectListener, layoutRes, customListener, startDate, endDate,
                date, backgroundColor, outSideCancelable);
    }
}
