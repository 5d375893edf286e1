/*
 * Builds a centered, wrap-content message dialog from a layout whose views are looked up by fixed
 * ids, then configures it through chained setters that each return the dialog. Each button setter
 * stores the caller's listener in a field and attaches a small forwarding listener that calls back
 * into onLeftClick, onLeftResClick, onRightClick or onRightResClick. Each of those dismisses the
 * dialog first and then runs the stored listener if it is present. The title and close views are
 * null-checked, but the content, button and divider views are used unchecked, so a custom layout
 * must supply them before the setters that touch them are called.
 */
package com.ss.union.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.widget.R;

public class MessageDialog extends Dialog {
    /**
     * Static hook consulted by the PatchProxy.proxy checks in these methods. When a call is
     * reported as supported, the method's own body is skipped, and a setter returns the proxy's
     * result instead of this.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each view is bound by findViewById in the constructor and is null when the chosen layout
     * lacks the matching id.
     */
    TextView titleView;
    TextView contentView;
    TextView leftButton;
    TextView rightButton;
    ImageView closeView;
    View dividerView;
    /**
     * Shared by both left setters, so the last setLeftButton or setLeftButtonWithResId call wins.
     * A null value means a click only dismisses the dialog.
     */
    private View.OnClickListener leftClickListener;
    /**
     * Shared by both right setters in the same way, so the latest call wins and null means a click
     * only dismisses.
     */
    private View.OnClickListener rightClickListener;

    /**
     * Shorthand for createWithLayout with the stock is_dialog_layout.
     */
    public static MessageDialog create(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 12564);
        if (result.isSupported) {
            return (MessageDialog) result.result;
        }
        return createWithLayout(context, R.layout.is_dialog_layout);
    }

    public static MessageDialog createWithLayout(Context context, int layout) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(layout)}, null, changeQuickRedirect, true, 12571);
        if (result.isSupported) {
            return (MessageDialog) result.result;
        }
        return new MessageDialog(context, layout);
    }

    public MessageDialog(Context context, int layout) {
        super(context);
        // setContentView must come first so that the lookups below find the layout's views.
        setContentView(layout);
        titleView = findViewById(R.id.title_tv);
        contentView = findViewById(R.id.content);
        leftButton = findViewById(R.id.btn_left_tv);
        rightButton = findViewById(R.id.btn_right_tv);
        closeView = findViewById(R.id.close_iv);
        dividerView = findViewById(R.id.line_view);
        // Sizes the window to its content and centers it. The null checks let construction
        // continue when there is no window or no attributes.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (layoutParams != null) {
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.CENTER;
            }
        }
        // When the layout has no close view, construction ends here and no close handler is
        // attached.
        if (closeView == null) {
            return;
        }
        closeView.setOnClickListener(new CloseClickListener(this));
    }

    final void onCloseClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12580).isSupported) {
            return;
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 12557).isSupported) {
            return;
        }
        // super.onCreate runs first. The default window background is then replaced with a
        // transparent colour, so only what the layout itself draws is visible.
        super.onCreate(savedInstanceState);
        // 窗口背景设为透明
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    /**
     * Overloads Dialog.setTitle(CharSequence). A String argument resolves here and writes to
     * titleView rather than the window title, and it is skipped when the layout has no title_tv.
     */
    public MessageDialog setTitle(String title) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 12562);
        if (result.isSupported) {
            return (MessageDialog) result.result;
        }
        if (titleView != null) {
            titleView.setText(title);
        }
        return this;
    }

    public MessageDialog setContent(String content) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 12575);
        if (result.isSupported) {
            return (MessageDialog) result.result;
        }
        contentView.setText(content);
        return this;
    }

    /**
     * gravity takes android.view.Gravity flags; for example, Gravity.START |
     * Gravity.CENTER_VERTICAL left-aligns the text.
     */
    public MessageDialog setContentWithGravity(String content, int gravity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{content, new Integer(gravity)}, this, changeQuickRedirect, false, 12560);
        if (result.isSupported) {
            return (MessageDialog) result.result;
        }
        contentView.setText(content);
        contentView.setGravity(gravity);
        return this;
    }

    public MessageDialog setContentResId(int stringResId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(stringResId)}, this, changeQuickRedirect, false, 12563);
        if (result.isSupported) {
            return (MessageDialog) result.result;
        }
        contentView.setText(stringResId);
        return this;
    }

    public MessageDialog setTouchOutsideCancelable(boolean cancelable) {
        // The boolean is boxed as a Byte of 1 or 0 only for the proxy's argument array; the dialog
        // setting receives the original boolean.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(cancelable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                12565);
        if (result.isSupported) {
            return (MessageDialog) result.result;
        }
        super.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public MessageDialog setBackCancelable(boolean cancelable) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(cancelable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                12561);
        if (result.isSupported) {
            return (MessageDialog) result.result;
        }
        // Decides whether the back key cancels the dialog.
        super.setCancelable(cancelable);
        return this;
    }

    public MessageDialog hideClose() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12578);
        if (result.isSupported) {
            return (MessageDialog) result.result;
        }
        if (closeView != null) {
            // GONE also removes the close view from layout, so it takes no space.
            closeView.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Each call replaces the stored left listener and installs a new forwarding
     * LeftButtonClickListener, so only the latest listener stays active.
     */
    public MessageDialog setLeftButton(String text, View.OnClickListener clickListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text, clickListener}, this, changeQuickRedirect, false, 12558);
        if (result.isSupported) {
            return (MessageDialog) result.result;
        }
        leftButton.setText(text);
        leftClickListener = clickListener;
        leftButton.setOnClickListener(new LeftButtonClickListener(this));
        return this;
    }

    final void onLeftClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12567).isSupported) {
            return;
        }
        // Dismissal is requested before the caller's listener runs, so that listener acts on a
        // dialog that is already closing.
        dismiss();
        if (leftClickListener != null) {
            leftClickListener.onClick(v);
        }
    }

    /**
     * Works like setLeftButton, except that the label comes from a string resource and the
     * forwarder is LeftButtonResClickListener. Both setters share leftClickListener.
     */
    public MessageDialog setLeftButtonWithResId(int stringResId, View.OnClickListener listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(stringResId), listener}, this, changeQuickRedirect, false, 12573);
        if (result.isSupported) {
            return (MessageDialog) result.result;
        }
        leftButton.setText(stringResId);
        leftClickListener = listener;
        leftButton.setOnClickListener(new LeftButtonResClickListener(this));
        return this;
    }

    final void onLeftResClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12581).isSupported) {
            return;
        }
        // Same order as onLeftClick: dismiss first, then the optional listener.
        dismiss();
        if (leftClickListener != null) {
            leftClickListener.onClick(v);
        }
    }

    public MessageDialog setRightButton(String text, View.OnClickListener clickListener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text, clickListener}, this, changeQuickRedirect, false, 12569);
        if (result.isSupported) {
            return (MessageDialog) result.result;
        }
        rightButton.setText(text);
        rightClickListener = clickListener;
        // Replaces any earlier right listener and forwarder, so only the latest one stays active.
        rightButton.setOnClickListener(new RightButtonClickListener(this));
        return this;
    }

    final void onRightClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12566).isSupported) {
            return;
        }
        dismiss();
        if (rightClickListener != null) {
            rightClickListener.onClick(v);
        }
    }

    /**
     * Works like setRightButton, except that the label comes from a string resource. Both setters
     * share rightClickListener.
     */
    public MessageDialog setRightButtonWithResId(int stringResId, View.OnClickListener listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(stringResId), listener}, this, changeQuickRedirect, false, 12570);
        if (result.isSupported) {
            return (MessageDialog) result.result;
        }
        rightButton.setText(stringResId);
        rightClickListener = listener;
        rightButton.setOnClickListener(new RightButtonResClickListener(this));
        return this;
    }

    final void onRightResClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 12579).isSupported) {
            return;
        }
        // Same order as onRightClick: dismiss first, then the optional listener.
        dismiss();
        if (rightClickListener != null) {
            rightClickListener.onClick(v);
        }
    }

    public MessageDialog hideTitle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12572);
        if (result.isSupported) {
            return (MessageDialog) result.result;
        }
        if (titleView != null) {
            titleView.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * Turns the two-button row into one full-width left button. It rewrites that button's layout
     * params, sets its text to 17sp, removes its background, hides the right button and shows the
     * divider. leftButton's params must be ConstraintLayout params, or the cast throws
     * ClassCastException.
     */
    public MessageDialog showSingleButton() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12576);
        if (result.isSupported) {
            return (MessageDialog) result.result;
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) leftButton.getLayoutParams();
        // getDimensionPixelSize converts each dimension resource to whole pixels for the current
        // density, rounding so that a nonzero size is at least 1 px.
        layoutParams.topMargin = getContext().getResources().getDimensionPixelSize(R.dimen.is_dimen_47_dp);
        layoutParams.bottomMargin = getContext().getResources().getDimensionPixelSize(R.dimen.is_dimen_17_dp);
        // The LinearLayout constants equal the ViewGroup.LayoutParams values (WRAP_CONTENT -2,
        // MATCH_PARENT -1), so they apply unchanged to these params.
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.leftMargin = 0;
        // Setting the params back makes the button request a new layout with the changed margins
        // and size.
        leftButton.setLayoutParams(layoutParams);
        leftButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        leftButton.setBackground(null);
        rightButton.setVisibility(View.GONE);
        dividerView.setVisibility(View.VISIBLE);
        return this;
    }
}
