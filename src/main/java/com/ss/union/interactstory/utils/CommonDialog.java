/*
 * Builds a centered confirmation dialog from an inflated binding, keeping its title, message, two
 * text buttons and close icon as fields that chained setters fill in before show is called. Each
 * setter returns this, so a caller can configure the whole dialog in one expression. Button clicks
 * go through PositiveClickListener or NegativeClickListener back into onPositiveClick or
 * onNegativeClick. Those methods dismiss the dialog and then call the listener the caller stored.
 * Every method first calls PatchProxy.proxy, and when the result reports isSupported, that result
 * takes the place of the method body.
 */
package com.ss.union.interactstory.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.databinding.AmwayDialogBinding;

public class CommonDialog extends Dialog {
    /**
     * Shared by every instance and passed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Assigned once by bindViews during construction; the setters write to these views directly,
     * so the fields are set before any setter can run.
     */
    TextView titleView;
    TextView messageView;
    TextView positiveButton;
    TextView negativeButton;

    ImageView closeIcon;
    /**
     * Stored by setPositiveButton and read only when the button is clicked; null means a click
     * just dismisses the dialog.
     */
    private View.OnClickListener positiveListener;
    private View.OnClickListener negativeListener;

    public static CommonDialog newInstance(Context context) {
        // Static calls pass null and true where instance methods pass this and false.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 10446);
        if (result.isSupported) {
            return (CommonDialog) result.result;
        }
        return new CommonDialog(context);
    }

    public CommonDialog(Context context) {
        super(context);
        // Inflating and binding in the constructor lets the chained setters fill the views before
        // show or onCreate runs.
        AmwayDialogBinding binding = AmwayDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        bindViews(binding);

        Window window = getWindow();
        if (window != null) {
            // Sizes the window to its content and centers it by editing the attributes object in
            // place.
            WindowManager.LayoutParams lp = window.getAttributes();
            if (lp != null) {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                lp.gravity = Gravity.CENTER;
            }
        }
    }

    private void bindViews(AmwayDialogBinding binding) {
        titleView = binding.titleText;
        messageView = binding.messageText;
        positiveButton = binding.confirmText;
        negativeButton = binding.cancelText;
        closeIcon = binding.iconImage;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10442).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The transparent window background leaves only the inflated layout's own background
        // visible.
        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    public CommonDialog setTitleText(int resId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false,
                10461);
        if (result.isSupported) {
            return (CommonDialog) result.result;
        }
        titleView.setText(resId);
        return this;
    }

    /**
     * The gravity is applied to the message text, for example Gravity.CENTER.
     */
    public CommonDialog setMessage(String message, int gravity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{message, new Integer(gravity)}, this,
                changeQuickRedirect, false, 10457);
        if (result.isSupported) {
            return (CommonDialog) result.result;
        }
        messageView.setText(message);
        messageView.setGravity(gravity);
        return this;
    }

    public CommonDialog setMessage(int resId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false,
                10454);
        if (result.isSupported) {
            return (CommonDialog) result.result;
        }
        messageView.setText(resId);
        return this;
    }

    /**
     * Sets the message text, size and vertical spacing at once. textSize is in sp, while marginTop
     * and marginBottom are raw pixels applied as padding, which also sets the side padding to
     * zero. For example, (id, 14f, 20, 10) gives 14sp text with 20px above and 10px below.
     */
    public CommonDialog setMessageStyle(int textId,float textSize,int marginTop,int marginBottom){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(textId), new Float(textSize),
                new Integer(marginTop), new Integer(marginBottom)}, this, changeQuickRedirect, false, 10456);
        if (result.isSupported) {
            return (CommonDialog) result.result;
        }
        messageView.setText(textId);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP,textSize);
        messageView.setPadding(0,marginTop,0,marginBottom);
        return this;
    }

    public CommonDialog setCancelableOnTouchOutside(boolean cancelable) {
        // The boolean reaches the proxy boxed as a Byte, 1 for true and 0 for false.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(cancelable ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 10447);
        if (result.isSupported) {
            return (CommonDialog) result.result;
        }
        super.setCanceledOnTouchOutside(cancelable);
        return this;
    }

    public CommonDialog setCancelListener(DialogInterface.OnCancelListener listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{listener}, this, changeQuickRedirect, false, 10455);
        if (result.isSupported) {
            return (CommonDialog) result.result;
        }
        super.setOnCancelListener(listener);
        return this;
    }

    public CommonDialog setPositiveButton(int resId, View.OnClickListener listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(resId), listener}, this,
                changeQuickRedirect, false, 10443);
        if (result.isSupported) {
            return (CommonDialog) result.result;
        }
        positiveButton.setText(resId);
        this.positiveListener = listener;
        // Each call attaches a fresh relay, which reads positiveListener at click time, so the
        // most recently set listener is the one that runs.
        positiveButton.setOnClickListener(new PositiveClickListener(this));
        return this;
    }

     final void onPositiveClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10453).isSupported) {
            return;
        }
        // The dialog is dismissed on every click, whether or not a listener is set, and always
        // before the listener runs.
        dismiss();
        if (positiveListener != null) {
            positiveListener.onClick(v);
        }
    }

    public CommonDialog setNegativeButton(int resId, View.OnClickListener listener) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(resId), listener}, this,
                changeQuickRedirect, false, 10444);
        if (result.isSupported) {
            return (CommonDialog) result.result;
        }
        negativeButton.setText(resId);
        this.negativeListener = listener;
        negativeButton.setOnClickListener(new NegativeClickListener(this));
        return this;
    }

    final void onNegativeClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10445).isSupported) {
            return;
        }
        // Same order as the positive path: dismiss first, then call the optional negativeListener.
        dismiss();
        if (negativeListener != null) {
            negativeListener.onClick(v);
        }
    }

    public CommonDialog hideTitle() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10452);
        if (result.isSupported) {
            return (CommonDialog) result.result;
        }
        // GONE rather than INVISIBLE, so the title no longer takes layout space.
        titleView.setVisibility(View.GONE);
        return this;
    }

    public CommonDialog showCloseIcon(){
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10450);
        if (result.isSupported) {
            return (CommonDialog) result.result;
        }
        // Makes the close icon visible; until then its visibility is whatever the inflated layout
        // declares.
        closeIcon.setVisibility(View.VISIBLE);
        return this;
    }

    public CommonDialog hideMessage() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10462);
        if (result.isSupported) {
            return (CommonDialog) result.result;
        }
        messageView.setVisibility(View.GONE);
        return this;
    }

    public CommonDialog setTitleBottomMargin(int marginDimenId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(marginDimenId)}, this,
                changeQuickRedirect, false, 10459);
        if (result.isSupported) {
            return (CommonDialog) result.result;
        }
        // The cast requires the title's parent to be a LinearLayout; any other parent throws
        // ClassCastException. The dimension resource is converted to whole pixels.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        params.bottomMargin = getContext().getResources().getDimensionPixelSize(marginDimenId);
        titleView.setLayoutParams(params);
        return this;
    }

}
