/*
 * A dialog with a fixed set of views and a chained setup API. The constructor binds the title,
 * content, two buttons, close icon and line views, and each setter returns this so calls can be
 * strung together before show. The button setters store the caller's listener in a field and
 * attach a small adapter that calls back into onLeftClick or onRightClick. Those handlers dismiss
 * the dialog first and then run the stored listener. The close icon, when the layout has one, only
 * dismisses.
 */
package com.ss.union.interactstory.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.fiction.UiExtensionsKt;

public class MessageDialog extends Dialog {
    public static ChangeQuickRedirect changeQuickRedirect;
    TextView titleTv;
    TextView contentTv;
    TextView leftButtonTv;
    TextView rightButtonTv;
    ImageView closeIv;
    View lineView;
    /**
     * Caller handlers for the two buttons, run after dismissal. A null handler means the button
     * only dismisses the dialog.
     */
    private View.OnClickListener leftClickListener;
    private View.OnClickListener rightClickListener;

    public static MessageDialog create(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 10548);
        if (proxy.isSupported) {
            return (MessageDialog) proxy.result;
        }
        // Uses the default is_dialog_layout_new layout. The public constructor accepts any layout
        // that provides the same view ids.
        return new MessageDialog(context, R.layout.is_dialog_layout_new);
    }

    public MessageDialog(Context context, int layoutId) {
        super(context);
        // The content view must be set before the findViewById calls below, which search it.
        setContentView(layoutId);
        titleTv = findViewById(R.id.title_tv);
        contentTv = findViewById(R.id.content);
        leftButtonTv = findViewById(R.id.btn_left_tv);
        rightButtonTv = findViewById(R.id.btn_right_tv);
        closeIv = findViewById(R.id.close_iv);
        lineView = findViewById(R.id.line_view);
        // Lets links in the message text respond to taps. The layout must contain the content
        // view, because it is used without a null check here and in every setMessage overload.
        contentTv.setMovementMethod(LinkMovementMethod.getInstance());

        Window window = getWindow();
        if (window != null) {
            // Asks for a window that wraps its content and is centred on screen, by editing the
            // window's attribute object.
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.CENTER;
            }
        }
        // Layouts without a close icon skip the listener. hideCloseIcon also checks for null.
        if (closeIv == null) {
            return;
        }
        closeIv.setOnClickListener(new CloseClickListener(this));
    }

    final void onCloseClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10553).isSupported) {
            return;
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10545).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // A transparent window background lets the layout's own background and shape show
            // through in place of the default dialog background.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public MessageDialog setTitleText(int resId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{resId}, this, changeQuickRedirect, false, 10567);
        if (proxy.isSupported) {
            return (MessageDialog) proxy.result;
        }
        // The title view must exist for this call. Only hideTitle checks it for null.
        assert titleTv != null;
        titleTv.setText(resId);
        return this;
    }

    public MessageDialog setMessage(String msg) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 10568);
        if (proxy.isSupported) {
            return (MessageDialog) proxy.result;
        }
        contentTv.setText(msg);
        return this;
    }

    /**
     * gravity is an android.view.Gravity value that places the message text inside its view, for
     * example Gravity.START for left-aligned long text.
     */
    public MessageDialog setMessage(String msg, int gravity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{msg, gravity}, this, changeQuickRedirect, false, 10550);
        if (proxy.isSupported) {
            return (MessageDialog) proxy.result;
        }
        contentTv.setText(msg);
        contentTv.setGravity(gravity);
        return this;
    }

    public MessageDialog setMessage(int msgResId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{msgResId}, this, changeQuickRedirect, false, 10547);
        if (proxy.isSupported) {
            return (MessageDialog) proxy.result;
        }
        contentTv.setText(msgResId);
        return this;
    }

    /**
     * The CharSequence form keeps spans, such as clickable links, which the movement method set in
     * the constructor makes tappable.
     */
    public MessageDialog setMessage(CharSequence msg, int gravity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{msg, gravity}, this, changeQuickRedirect, false, 10551);
        if (proxy.isSupported) {
            return (MessageDialog) proxy.result;
        }
        contentTv.setText(msg);
        contentTv.setGravity(gravity);
        return this;
    }

    public MessageDialog setDialogCancelable(boolean cancelable) {
        // The boolean is passed to the proxy as a byte, 1 or 0.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{cancelable ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 10565);
        if (proxy.isSupported) {
            return (MessageDialog) proxy.result;
        }
        // Dialog.setCancelable returns void. This wrapper returns the dialog so it fits the
        // chained calls.
        super.setCancelable(cancelable);
        return this;
    }

    public MessageDialog hideCloseIcon() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10558);
        if (proxy.isSupported) {
            return (MessageDialog) proxy.result;
        }
        if (closeIv != null) {
            closeIv.setVisibility(View.GONE);
        }
        return this;
    }

    public MessageDialog setLeftButton(int resId, View.OnClickListener clickListener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{resId, clickListener}, this, changeQuickRedirect, false, 10556);
        if (proxy.isSupported) {
            return (MessageDialog) proxy.result;
        }
        // Calling again replaces both the stored listener and the view's click adapter, so only
        // the latest handler runs.
        leftButtonTv.setText(resId);
        leftClickListener = clickListener;
        leftButtonTv.setOnClickListener(new LeftClickListener(this));
        return this;
    }

    final void onLeftClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10555).isSupported) {
            return;
        }
        // dismiss runs before the caller's listener, so the listener runs with the dialog already
        // closing and may open another dialog.
        dismiss();
        if (leftClickListener != null) {
            leftClickListener.onClick(view);
        }
    }

    public MessageDialog setRightButton(int resId, View.OnClickListener clickListener) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{resId, clickListener}, this, changeQuickRedirect, false, 10552);
        if (proxy.isSupported) {
            return (MessageDialog) proxy.result;
        }
        // Same replacement rule as setLeftButton: only the most recent listener is kept.
        rightButtonTv.setText(resId);
        rightClickListener = clickListener;
        rightButtonTv.setOnClickListener(new RightClickListener(this));
        return this;
    }

    final void onRightClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10560).isSupported) {
            return;
        }
        // Same order as onLeftClick: dismiss first, then the caller's handler, if any.
        dismiss();
        if (rightClickListener != null) {
            rightClickListener.onClick(view);
        }
    }

    public MessageDialog hideTitle() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10561);
        if (proxy.isSupported) {
            return (MessageDialog) proxy.result;
        }
        if (titleTv != null) {
            titleTv.setVisibility(View.GONE);
        }
        // The content view's layout params must be margin params, which depends on the parent
        // layout type. Otherwise this cast throws.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) contentTv.getLayoutParams();
        // With the title gone, the message gets dpToPx(40) above and below. setTextSize(17) is in
        // scaled-pixel units.
        layoutParams.topMargin = UiExtensionsKt.dpToPx(40);
        layoutParams.bottomMargin = UiExtensionsKt.dpToPx(40);
        contentTv.setTextSize(17);
        return this;
    }
}
