/*
 * Stand-in for the picker library's time-picker view (shortened name b_2), built on the platform
 * DatePicker: c() shows it in a bottom dialog above the caller's custom layout, j() hands the
 * chosen date to the time-select listener, e() dismisses it.
 */
package com.bytedance.ad.pickerview.a.f;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.bytedance.ad.pickerview.a.d.a_2;
import com.bytedance.ad.pickerview.a.d.e;

import java.util.Calendar;

public class b_2 {
    private final Context context;
    private final e timeSelectListener;
    private final int layoutRes;
    private final a_2 customListener;
    private final Calendar startDate;
    private final Calendar endDate;
    private final Calendar date;
    private final int backgroundColor;
    private final boolean outSideCancelable;
    private Dialog dialog;
    private DatePicker datePicker;
    private View customView;

    public b_2(Context context, e timeSelectListener, int layoutRes, a_2 customListener,
            Calendar startDate, Calendar endDate, Calendar date, int backgroundColor,
            boolean outSideCancelable) {
        this.context = context;
        this.timeSelectListener = timeSelectListener;
        this.layoutRes = layoutRes;
        this.customListener = customListener;
        this.startDate = startDate;
        this.endDate = endDate;
        this.date = date;
        this.backgroundColor = backgroundColor;
        this.outSideCancelable = outSideCancelable;
    }

    /** Shows the picker. */
    public void c() {
        if (dialog == null) {
            dialog = createDialog();
        }
        dialog.show();
    }

    /** Dismisses the picker. */
    public void e() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** Delivers the selected date to the time-select listener. */
    public void j() {
        if (timeSelectListener == null || datePicker == null) {
            return;
        }
        Calendar selected = Calendar.getInstance();
        selected.clear();
        selected.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
        timeSelectListener.a(selected.getTime(), customView);
    }

    private Dialog createDialog() {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);

        datePicker = new DatePicker(context);
        datePicker.setCalendarViewShown(false);
        if (startDate != null) {
            datePicker.setMinDate(startDate.getTimeInMillis());
        }
        if (endDate != null) {
            datePicker.setMaxDate(endDate.getTimeInMillis());
        }
        Calendar initial = date != null ? date : Calendar.getInstance();
        datePicker.updateDate(initial.get(Calendar.YEAR), initial.get(Calendar.MONTH),
                initial.get(Calendar.DAY_OF_MONTH));
        content.addView(datePicker, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        if (layoutRes != 0) {
            customView = LayoutInflater.from(context).inflate(layoutRes, content, false);
            content.addView(customView);
            if (customListener != null) {
                customListener.a(customView);
            }
        }

        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(content);
        d.setCanceledOnTouchOutside(outSideCancelable);
        Window window = d.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (backgroundColor != 0) {
                window.setDimAmount(((backgroundColor >>> 24) & 0xFF) / 255f);
            }
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        return d;
    }
}
