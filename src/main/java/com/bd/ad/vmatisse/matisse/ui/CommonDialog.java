/*
 * Two-button dialog with a title and body text, configured through chained setters that each
 * return this. The constructor binds the views and requests a wrap-content, centred window. Each
 * button click first dismisses the dialog, then calls the listener the caller supplied.
 */
package com.bd.ad.vmatisse.matisse.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bd.ad.vmatisse.R;

public class CommonDialog extends Dialog {
    private TextView titleView;
    private TextView contentView;
    private TextView leftButton;
    private TextView rightButton;
    private View buttonDivider;
    public static CommonDialog create(Context context) {
        return new CommonDialog(context);
    }
    public CommonDialog(Context context) {
        super(context);
        // Content and view lookups happen in the constructor, so the setters work right after
        // create(), before show().
        setContentView(R.layout.u_dialog_layout);
        titleView = findViewById(R.id.u_dialog_title);
        contentView = findViewById(R.id.u_dialog_content);
        leftButton = findViewById(R.id.u_dialog_btn_left);
        rightButton = findViewById(R.id.u_dialog_btn_right);
        buttonDivider = findViewById(R.id.u_dialog_btn_divider);
        Window window = getWindow();
        if (window != null) {
            // The attributes are changed in place. The wrap-content size and centre gravity shape
            // the window around the layout's own size.
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp != null) {
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.CENTER;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // A transparent window background leaves the inflated layout's own background as the
            // only visible surface.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    /**
     * Takes a string resource id, not literal text. The same holds for setContent and both button
     * setters.
     */
    public CommonDialog setTitleText(int title) {
        titleView.setText(title);
        return this;
    }

    public CommonDialog setContent(int content) {
        contentView.setText(content);
        return this;
    }
    private View.OnClickListener leftClickListener;
    private View.OnClickListener rightClickListener;

    public CommonDialog setLeftButton(int text, View.OnClickListener listener) {
        leftButton.setText(text);
        leftClickListener = listener;
        // dismiss() runs before the caller's listener, so the dialog closes even when the listener
        // is null. Calling this setter again replaces the listener, because the lambda reads the
        // field at click time.
        leftButton.setOnClickListener(v -> {
            dismiss();
            if (leftClickListener != null) {
                leftClickListener.onClick(v);
            }
        });
        return this;
    }

    public CommonDialog setRightButton(int text, View.OnClickListener listener) {
        rightButton.setText(text);
        rightClickListener = listener;
        // Same dismiss-then-notify order as the left button.
        rightButton.setOnClickListener(v -> {
            dismiss();
            if (rightClickListener != null) {
                rightClickListener.onClick(v);
            }
        });
        return this;
    }
}
