/*
 * Builds a centered, wrap-content dialog from a layout and configures it through chained setters
 * that each return the dialog. Each button setter stores the caller's listener and installs a
 * wrapper listener bound to this dialog. The matching onLeftClick, onRightClick or onExtClick
 * dismisses the dialog first and then calls the stored listener. The close icon goes through
 * CloseClickListener and has no caller callback. The views are looked up only in the constructor,
 * so setters work on those references.
 */
package com.ss.union.interactstory.splash;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

/**
 * A dialog in splash with a title, a content text and up to three buttons.
 */
public class PrivacyDialog extends Dialog {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Caller callbacks for the three buttons. Each stays null until its setter runs, and while it is
   * null a click only dismisses the dialog.
   */
  private View.OnClickListener leftClickListener;
  private View.OnClickListener rightClickListener;
  private View.OnClickListener extClickListener;
  /**
   * Views found once in the constructor. The button and content setters use them directly, so any
   * layout passed in must contain these ids.
   */
  TextView titleView;
  TextView contentView;
  TextView leftButton;
  TextView extButton;
  TextView rightButton;
  ImageView closeView;
  View dividerView;

  /**
   * Factory that uses the splash privacy layout. Use the public constructor for another layout
   * that has the same view ids.
   */
  public static PrivacyDialog create(Context context) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 9125);
    if (result.isSupported) {
      return (PrivacyDialog) result.result;
    }
    return new PrivacyDialog(context, R.layout.is_dialog_private_layout);
  }

  public PrivacyDialog(Context context, int resId) {
    super(context);
    // The content has to be set before the findViewById calls below, or every lookup returns null.
    setContentView(resId);
    titleView = findViewById(R.id.title_tv);
    contentView = findViewById(R.id.content);
    leftButton = findViewById(R.id.btn_left_tv);
    extButton = findViewById(R.id.btn_ext_tv);
    rightButton = findViewById(R.id.btn_right_tv);
    closeView = findViewById(R.id.close_iv);
    dividerView = findViewById(R.id.line_view);
    Window window = getWindow();
    if (window != null) {
      WindowManager.LayoutParams params = window.getAttributes();
      if (params != null) {
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
      }
    }

    // The close icon is optional in the layout. Without it, the dialog closes only through its
    // buttons or through dismiss and cancel calls.
    if (closeView != null) {
      closeView.setOnClickListener(new CloseClickListener(this));
    }
  }

  final void onCloseClick(View v) {
    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9122).isSupported) {
      return;
    }
    dismiss();
  }

  /**
   * A transparent window background lets the layout's own background show instead of the default
   * dialog background.
   */
  @Override public void onCreate(Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 9104).isSupported) {
      return;
    }
    super.onCreate(savedInstanceState);
    if (getWindow() != null) {
      getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
  }

  public PrivacyDialog setTitleResId(int resId) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, 9108);
    if (result.isSupported) {
      return (PrivacyDialog) result.result;
    }
    assert titleView != null;
    titleView.setText(resId);
    return this;
  }

  /**
   * Text and gravity are set together. Gravity takes Gravity constants such as Gravity.CENTER or
   * Gravity.START.
   */
  public PrivacyDialog setContent(CharSequence ssb, int gravity) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{ssb, new Integer(gravity)}, this, changeQuickRedirect, false, 9123);
    if (result.isSupported) {
      return (PrivacyDialog) result.result;
    }
    contentView.setText(ssb);
    contentView.setGravity(gravity);
    return this;
  }

  /**
   * Exposes the content view so callers can change it beyond its text and gravity.
   */
  public TextView getContentView() {
    return contentView;
  }

  /**
   * Affects only touches outside the window. Whether the back key cancels the dialog is set by
   * setCancelableOption.
   */
  public PrivacyDialog setTouchOutsideCancelable(boolean cancelable) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(cancelable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9126);
    if (result.isSupported) {
      return (PrivacyDialog) result.result;
    }
    super.setCanceledOnTouchOutside(cancelable);
    return this;
  }

  /**
   * With false, Dialog.setCancelable stops the back key from cancelling, so the dialog then closes
   * only through its buttons, the close icon or code.
   */
  public PrivacyDialog setCancelableOption(boolean cancelable) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Byte(cancelable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 9115);
    if (result.isSupported) {
      return (PrivacyDialog) result.result;
    }
    super.setCancelable(cancelable);
    return this;
  }

  /**
   * GONE removes the icon from layout so it takes no space. This does nothing when the layout has
   * no close icon.
   */
  public PrivacyDialog hideCloseButton() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9129);
    if (result.isSupported) {
      return (PrivacyDialog) result.result;
    }
    if (closeView != null) {
      closeView.setVisibility(View.GONE);
    }
    return this;
  }

  /**
   * Calling this again replaces both the text and the callback. The stored listener is the one
   * onLeftClick invokes.
   */
  public PrivacyDialog setLeftButton(int resId, View.OnClickListener clickListener) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(resId), clickListener}, this, changeQuickRedirect, false, 9118);
    if (result.isSupported) {
      return (PrivacyDialog) result.result;
    }
    leftButton.setText(resId);
    leftClickListener = clickListener;
    leftButton.setOnClickListener(new PrivacyDialogLeftClickListener(this));
    return this;
  }

  /**
   * The dialog is dismissed before the callback, so the callback runs with this dialog already
   * closed.
   */
  final void onLeftClick(View v) {
    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9127).isSupported) {
      return;
    }
    dismiss();
    if (leftClickListener != null) {
      leftClickListener.onClick(v);
    }
  }

  public PrivacyDialog setRightButton(int resId, View.OnClickListener clickListener) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(resId), clickListener}, this, changeQuickRedirect, false, 9114);
    if (result.isSupported) {
      return (PrivacyDialog) result.result;
    }
    rightButton.setText(resId);
    rightClickListener = clickListener;
    rightButton.setOnClickListener(new PrivacyDialogRightClickListener(this));
    return this;
  }

  /**
   * Same order as onLeftClick: dismiss first, then call the optional right callback.
   */
  final void onRightClick(View v) {
    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9109).isSupported) {
      return;
    }
    dismiss();
    if (rightClickListener != null) {
      rightClickListener.onClick(v);
    }
  }

  /**
   * Moves the left button to the start edge, then shows and wires the extra button. This setter
   * and alignLeftButton are the only places that make the extra button visible.
   */
  public PrivacyDialog setExtButton(int resId, View.OnClickListener listener) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(resId), listener}, this, changeQuickRedirect, false, 9120);
    if (result.isSupported) {
      return (PrivacyDialog) result.result;
    }
    alignLeftButton();
    extButton.setVisibility(View.VISIBLE);
    extButton.setText(resId);
    extClickListener = listener;
    extButton.setOnClickListener(new PrivacyDialogExtClickListener(this));
    return this;
  }

  /**
   * Dismisses the dialog, then calls the extra button's callback if one was given.
   */
  final void onExtClick(View v) {
    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9121).isSupported) {
      return;
    }
    dismiss();
    if (extClickListener != null) {
      extClickListener.onClick(v);
    }
  }

  /**
   * The left button's layout params are cast to FrameLayout.LayoutParams, so its parent in the
   * layout must be a FrameLayout, or the cast throws ClassCastException.
   */
  private void alignLeftButton() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9106).isSupported) {
      return;
    }
    extButton.setVisibility(View.VISIBLE);
    FrameLayout.LayoutParams layoutParams =
        (FrameLayout.LayoutParams) leftButton.getLayoutParams();
    layoutParams.gravity = Gravity.START;
    leftButton.setLayoutParams(layoutParams);
  }
}
