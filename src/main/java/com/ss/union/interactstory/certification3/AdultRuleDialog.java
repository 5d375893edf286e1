/*
 * Shows a full-screen dialog whose title reflects a certification outcome and whose body lists the
 * rule lines from a CertificationModel. Touches outside the dialog do not cancel it. onCreate
 * inflates the layout, then bindViews fills in the title, the statement and one inflated row for
 * each rule detail. bindViews also sends confirm-button clicks through ConfirmClickListener to
 * onConfirmClick, which passes them on to the listener given to setConfirmListener. show and
 * dismiss keep the shown flag up to date, and setStatus relies on that flag to refresh the title
 * of a visible dialog.
 */
package com.ss.union.interactstory.certification3;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.union.interactstory.R;
import com.ss.union.interactstory.databinding.DialogRuleBinding;
import com.ss.union.model.core.CertificationModel;

import java.util.ArrayList;
import java.util.List;

public class AdultRuleDialog extends Dialog {
    private final Context context;
    private final CertificationModel certification;

    // 1 认证成功，2 超过游戏时间，其他情况显示命中的规则
    private int status;
    /**
     * True between show and dismiss; setStatus changes the title only while this is set.
     */
    private boolean shown = false;

    private View.OnClickListener confirmListener;
    private TextView titleView;

    public AdultRuleDialog(Context context, CertificationModel certification, int status) {
        super(context);
        this.context = context;
        this.certification = certification;
        this.status = status;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = LayoutInflater.from(context).inflate(R.layout.is_dialog_adult_rule, null);
        setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bindViews(root);
    }

    private void bindViews(View root) {
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0x11000000));
            // -1 is MATCH_PARENT for width and height, so the window fills the screen just as the
            // content view does.
            window.setLayout(-1, -1);
        }

        LinearLayout container = root.findViewById(R.id.is_rule_ll);
        TextView ok = root.findViewById(R.id.is_know);
        titleView = root.findViewById(R.id.is_title);
        TextView desc = root.findViewById(R.id.is_desc);

        // Status 1 and 2 pick fixed strings; any other value, including 0 or a negative number,
        // shows the model's hitRule text.
        if (status == 1) {
            titleView.setText(R.string.certificate_success);
        } else if (status == 2) {
            titleView.setText(R.string.certificate_end_by_time);
        } else {
            titleView.setText(certification.hitRule);
        }

        // With no rules object, the description keeps its layout text and no rows are added.
        if (certification.rules != null) {
            desc.setText(certification.rules.statement);
            // 添加
            List<String> items = new ArrayList<>(certification.rules.details);
            for (int i = 0; i < items.size(); i++) {
                addRuleItem(i, items.get(i), container);
            }
        }
        ok.setOnClickListener(new ConfirmClickListener(this));
    }

    /**
     * Called by ConfirmClickListener; it does nothing when no listener has been set.
     */
    final void onConfirmClick(View v) {
        if (confirmListener != null) {
            confirmListener.onClick(v);
        }
    }


    /**
     * Inflates one row directly into the container with attachToRoot set to true, so rows appear
     * in list order.
     */
    private void addRuleItem(int index, String text, LinearLayout container) {
        // 添加规则项
        LayoutInflater inflater = LayoutInflater.from(context);
        DialogRuleBinding item = DialogRuleBinding.inflate(inflater, container, true);
        item.contentText.setText(text);
        LinearLayout.LayoutParams itemLayoutParams =
                (LinearLayout.LayoutParams) item.getRoot().getLayoutParams();
        // Every row after the first gets a one-pixel top margin; with three details, rows 1 and 2
        // get it and row 0 does not.
        if (index > 0) {
            itemLayoutParams.topMargin = 1;
        }
        // Assigning the params back makes the view pick up the changed margin.
        item.getRoot().setLayoutParams(itemLayoutParams);
    }

    /**
     * 设置“确定”监听
     */
    public void setConfirmListener(View.OnClickListener listener) {
        // May be called before or after show, since onConfirmClick reads the field at click time.
        this.confirmListener = listener;

    }

    public void setStatus(int status) {
        this.status = status;
        // While the dialog is not shown, the new value is only stored; bindViews reads the field
        // when onCreate runs.
        if (shown) {
            if (titleView != null) {
                if (status == 1) {
                    titleView.setText(R.string.certificate_success);
                } else if (status == 2) {
                    titleView.setText(R.string.certificate_end_by_time);
                } else {
                    titleView.setText(certification.hitRule);
                }
            }
        }
    }

    @Override
    public void show() {
        super.show();
        shown = true;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        shown = false;
    }
}
