/*
 * Centered, content-sized dialog with a title, a body text and two buttons, set up through chained
 * setters that each return the dialog. The constructor inflates the layout and binds the four text
 * views, and every setter relies on that binding having found them. Each button setter installs a
 * click handler that first dismisses the dialog and then forwards the click to the stored
 * listener, if any. onCreate clears the window background so the layout's own shape shows.
 */
package com.ss.union.interactstory.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ss.union.interactstory.R;

/**
 * Amway dialog
 *
 */
public class ISAmwayDialog extends Dialog {

  public TextView titleTv;

  public TextView content;

  public TextView btnLeftTv;

  public TextView btnRightTv;

  public View.OnClickListener leftClickListener;
  public View.OnClickListener rightClickListener;

  public static ISAmwayDialog create(Context context) {
    return new ISAmwayDialog(context);
  }

  public ISAmwayDialog(Context context) {
    super(context);
    setContentView(R.layout.is_amway_dialog_layout);
    ButterKnife.bind(this);
    Window window = getWindow();
    if (window != null) {
      WindowManager.LayoutParams p = window.getAttributes(); //获取对话框当前的参数值
      if (p != null) {
        p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        p.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        p.gravity = Gravity.CENTER;
      }
    }
  }

  public ISAmwayDialog setContentRes(int content) {
    this.content.setText(content);
    return this;
  }

  /**
   * 设置标题
   */
  public ISAmwayDialog setTitleRes(int title) {
    titleTv.setText(title);
    return this;
  }

  public ISAmwayDialog hideTitle() {
    titleTv.setVisibility(View.GONE);
    return this;
  }

  /**
   * 修改 content 文字样式
   * @param contentRes  文案
   * @param sp  文字字号
   * @param top 上边距
   * @param bottom  底部边距
   */
  public ISAmwayDialog setContentStyle(int contentRes,float sp,float top,float bottom){
    content.setText(contentRes);
    content.setTextSize(TypedValue.COMPLEX_UNIT_SP,sp);
    // top and bottom are cast straight to int pixels, dropping fractions (12.7 becomes 12); unlike
    // sp for the text size, they are not converted from any other unit.
    content.setPadding(0,(int) top,0,(int)bottom);
    return this;
  }

  /**
   * 设置左侧按钮
   */
  public ISAmwayDialog setLeftButton(int title, View.OnClickListener listener) {
    btnLeftTv.setText(title);
    // The listener is kept in a field and read inside the handler, so a later call replaces both
    // the label and the listener.
    leftClickListener = listener;
    // The dialog is dismissed before the caller's listener runs; with a null listener the tap just
    // closes the dialog.
    btnLeftTv.setOnClickListener(v -> {
      dismiss();
      if (leftClickListener != null) {
        leftClickListener.onClick(v);
      }
    });
    return this;
  }

  /**
   * 设置右侧按钮
   */
  public ISAmwayDialog setRightButton(int title, View.OnClickListener listener) {
    btnRightTv.setText(title);
    rightClickListener = listener;
    btnRightTv.setOnClickListener(v -> {
      dismiss();
      if (rightClickListener != null) {
        rightClickListener.onClick(v);
      }
    });
    return this;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getWindow() != null) {
      getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }
  }
}
