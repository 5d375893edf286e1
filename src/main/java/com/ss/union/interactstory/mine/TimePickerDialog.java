/*
 * Builds and shows a wheel-based picker from a picker library. The constructors store the starting
 * time and optional limits, and show() fills in defaults for anything missing, builds the picker
 * and calls its c(). The library hands the layout back through CustomLayoutListener, and
 * bindLayout attaches cancel, save and not-set listeners that route back into this object. Cancel
 * and not-set first notify their optional listeners, and all three button paths end with the
 * picker's e(). picker is assigned only in initPicker, so the button handlers rely on show()
 * having run first.
 */
package com.ss.union.interactstory.mine;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bytedance.ad.pickerview.wheelview.view.WheelView;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.fiction.UiExtensionsKt;
import com.ss.union.widget.util.StatusBarUtils;

import java.util.Calendar;

/**
 * Time picker.
 */
public class TimePickerDialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Optional, and null until setCancelListener is called. onCancelClicked skips it when null.
     */
    private CancelListener cancelListener;
    /**
     * Optional, and null until setNotSetListener is called. onNotSetClicked skips it when null.
     */
    private NotSetListener notSetListener;
    private final Context context;
    private Calendar selectedTime;
    private Calendar minDate;
    private Calendar maxDate;
    /**
     * Six flags passed to the builder. When left null, initPicker fills them with three true and
     * three false.
     */
    private boolean[] selectableFlags;
    /**
     * Read only in initPicker, so a change affects the next show().
     */
    private int layoutResId = R.layout.is_layout_time_picker;

    /**
     * Supplied through setWheelView and handed to the builder as given, so it is null when that
     * setter was not called before show().
     */
    private com.bytedance.ad.pickerview.a.d.e wheelView;
    /**
     * Null until initPicker runs, and replaced on every show().
     */
    private com.bytedance.ad.pickerview.a.f.b_2 picker;

    /**
     * Instantiates a new Time picker.
     */
    public TimePickerDialog(Context context, Calendar selectedTime) {
        this.context = context;
        this.selectedTime = selectedTime;
    }

    /**
     * Instantiates a new Time picker.
     */
    public TimePickerDialog(Context context, Calendar selectedTime, boolean[] selectableFlags,
                            Calendar minDate, Calendar maxDate) {
        this.context = context;
        this.selectedTime = selectedTime;
        this.selectableFlags = selectableFlags;
        this.minDate = minDate;
        this.maxDate = maxDate;
    }

    public void setLayoutResId(int layoutResId) {
        // Takes effect only if called before show(), because initPicker reads it there.
        this.layoutResId = layoutResId;
    }

    /**
     * Show.
     */
    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7499).isSupported) {
            return;
        }
        // A new picker is built on each show(), so changes made to the fields in between are
        // picked up.
        initPicker();
        picker.c();
    }

    /**
     * Init picker.
     */
    private void initPicker() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7495).isSupported) {
            return;
        }
        // Calendar.getInstance() keeps the current time of day and set changes only the date:
        // created at 14:30, minDate becomes 1 January 1900, 14:30. The default is stored in the
        // field, so later show() calls reuse it.
        if (minDate == null) {
            minDate = Calendar.getInstance();
            minDate.set(1900, Calendar.JANUARY, 1);
        }

        // Same pattern as minDate: 1 January 2100, at the time of day of creation.
        if (maxDate == null) {
            maxDate = Calendar.getInstance();
            maxDate.set(2100, Calendar.JANUARY, 1);
        }

        // Written back into the field, so a caller-supplied array is kept as is and the default is
        // built only once.
        if (selectableFlags == null) {
            selectableFlags = new boolean[]{true, true, true, false, false, false};
        }

        // Stored in the field, so a second show() starts from the time captured on the first one,
        // not the current time.
        if (selectedTime == null) {
            selectedTime = Calendar.getInstance();
        }

        // The builder receives this object's wheelView, layoutResId with a CustomLayoutListener
        // bound to this object, the min/max range, the selected time and the flags. Its final a()
        // yields the object stored in picker.
        picker = new com.bytedance.ad.pickerview.a.b.a_2(context, wheelView)
                .c(0x1A1B2318)
                .a(WheelView.b_2.FILL)
                .d(false)
                .a(layoutResId, new CustomLayoutListener(this))
                .a(minDate, maxDate)
                .a(selectedTime)
                .a(16)
                .b(5)
                .e(false)
                .c(false)
                .b(false)
                .a(false)
                .a(selectableFlags)
                .a();
    }

    /**
     * Each view is looked up by id and skipped when absent, so a layout set through setLayoutResId
     * may leave out the root or any button.
     */
    final void bindLayout(View layout) {
        if (PatchProxy.proxy(new Object[]{layout}, this, changeQuickRedirect, false, 7500).isSupported) {
            return;
        }
        RelativeLayout root = layout.findViewById(R.id.root);
        if (root != null) {
            // Padding is set only when a navigation bar is present: 16dp on top and the navigation
            // bar's height at the bottom. Otherwise the root keeps its own padding.
            if (StatusBarUtils.hasNavigationBar(context)) {
                root.setPadding(0, UiExtensionsKt.dpToPx(16), 0, StatusBarUtils.getNavigationBarHeight(context));
            }
        }
        TextView tvCancel = layout.findViewById(R.id.tv_cancel);
        if (tvCancel != null) {
            tvCancel.setOnClickListener(new CancelClickListener(this));
        }
        TextView tvSave = layout.findViewById(R.id.tv_save);
        if (tvSave != null) {
            tvSave.setOnClickListener(new SaveClickListener(this));
        }
        TextView tvNotSet = layout.findViewById(R.id.tv_not_set);
        if (tvNotSet != null) {
            tvNotSet.setOnClickListener(new NotSetClickListener(this));
        }
    }

    final void onCancelClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7496).isSupported) {
            return;
        }
        // The listener runs before e(), so it sees the picker before e() is called.
        if (cancelListener != null) {
            cancelListener.onCancel();
        }
        picker.e();
    }

    final void onSaveClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7497).isSupported) {
            return;
        }
        // j() is called before e(), and this path notifies none of this class's listeners.
        picker.j();
        picker.e();
    }

    final void onNotSetClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7498).isSupported) {
            return;
        }
        // The listener runs before e(), in the same order as on the cancel path.
        if (notSetListener != null) {
            notSetListener.onNotSet();
        }
        picker.e();
    }

    public void setWheelView(com.bytedance.ad.pickerview.a.d.e wheelView) {
        // Must be set before show() to reach the builder, since initPicker reads it only there.
        this.wheelView = wheelView;
    }

    /**
     * Sets listener
     */
    public void setCancelListener(CancelListener listener) {
        // Replaces any earlier listener, and null clears it.
        cancelListener = listener;
    }

    /**
     * Sets listener
     */
    public void setNotSetListener(NotSetListener listener) {
        // Replaces any earlier listener, and null clears it.
        notSetListener = listener;
    }

    /**
     * The interface Cancel listener.
     */
    public interface CancelListener {
        /**
         * Called when cancel is clicked.
         */
        void onCancel();
    }

    /**
     * The interface Not set listener.
     */
    public interface NotSetListener {
        /**
         * Called when not set is clicked.
         */
        void onNotSet();
    }
}
