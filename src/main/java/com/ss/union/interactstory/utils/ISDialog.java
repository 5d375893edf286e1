/*
 * General confirm dialog with a title, a body, an optional close icon and two buttons separated by
 * a line, centered at content size. create uses the default layout, while createWithLayout lets a
 * caller supply another layout, which must still hold every view the setters touch. Only the close
 * icon is treated as optional. Chained setters fill in text and install button handlers that
 * dismiss before calling the stored listener. The two style methods reshape the button row into
 * either a single filled button or a lone centered left button.
 */
package com.ss.union.interactstory.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ss.union.interactstory.R;

public class ISDialog extends Dialog {

  public TextView titleTv;

  public ImageView closeIv;

  public TextView content;

  public TextView btnLeftTv;

  public TextView btnRightTv;

  public View lineView;

  public View.OnClickListener leftClickListener;
  public View.OnClickListener rightClickListener;

  public static ISDialog create(Context context) {
    return createWithLayout(context, R.layout.is_dialog_layout);
  }

  public static ISDialog createWithLayout(Context context, int layout) {
    return new ISDialog(context, layout);
  }

  public ISDialog(Context context, int layout) {
    super(context);
    setContentView(layout);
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
    // When binding leaves closeIv null, the constructor stops here, so the close icon is simply
    // absent instead of causing a crash.
    if (closeIv == null) {
      return;
    }
    closeIv.setOnClickListener(v -> dismiss());
  }

  /**
   * content is an int, so this uses the string-resource overload of setText; setContentText passes
   * literal text instead.
   */
  public ISDialog setContentRes(int content) {
    this.content.setText(content);
    return this;
  }

  public ISDialog setContentText(String content) {
    this.content.setText(content);
    return this;
  }

  /**
   * 设置标题
   *
   * @param title
   */
  public ISDialog setTitleRes(int title) {
    titleTv.setText(title);
    return this;
  }

  /**
   * 设置标题
   *
   * @param title
   */
  public ISDialog setTitleText(String title) {
    titleTv.setText(title);
    return this;
  }

  /**
   * 隐藏叉 默认为执行dismiss操作
   */
  public ISDialog hideClose() {
    // Same null check as in the constructor, so this is harmless on layouts without a close icon.
    if (closeIv != null) {
      closeIv.setVisibility(View.GONE);
    }
    return this;
  }

  /**
   * 转变为单一按钮样式
   */
  public ISDialog toSingleButtonStyle() {
    // A rounded, filled background is built in code for the right button and replaces any
    // background set in the layout.
    GradientDrawable shape = new GradientDrawable();//创建一个shape
    shape.setCornerRadius(getContext().getResources().getDimensionPixelSize(R.dimen.is_dimen_28_dp));//设置矩形的圆角半径
    shape.setColor(getContext().getResources().getColor(R.color.is_main_yellow_color));//设置矩形的填充色
    btnRightTv.setBackground(shape);
    // The cast requires btnRightTv's parent to be a LinearLayout; under any other parent it throws
    // ClassCastException.
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) btnRightTv.getLayoutParams();
    layoutParams.topMargin = getContext().getResources().getDimensionPixelSize(R.dimen.is_dimen_8_dp);
    layoutParams.bottomMargin = getContext().getResources().getDimensionPixelSize(R.dimen.is_dimen_24_dp);
    layoutParams.leftMargin = getContext().getResources().getDimensionPixelSize(R.dimen.is_dimen_32_dp);
    layoutParams.rightMargin = getContext().getResources().getDimensionPixelSize(R.dimen.is_dimen_32_dp);
    btnRightTv.setLayoutParams(layoutParams);
    // setHeight fixes the text view's pixel height to the is_dimen_44_dp dimension, regardless of
    // its text.
    btnRightTv.setHeight(getContext().getResources().getDimensionPixelSize(R.dimen.is_dimen_44_dp));

    // With the left button and the divider gone, the right button is the only action; its listener
    // still comes from setRightButton or setRightButtonRes.
    btnLeftTv.setVisibility(View.GONE);
    lineView.setVisibility(View.GONE);
    return this;
  }

  /**
   * 转变为左侧按钮样式
   */
  public ISDialog toLeftButtonStyle() {
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) btnLeftTv.getLayoutParams();
    layoutParams.gravity = Gravity.CENTER;
    btnLeftTv.setLayoutParams(layoutParams);
    btnRightTv.setVisibility(View.GONE);
    // The divider is kept, but its height is set to the is_dimen_1_dp dimension so it shows as a
    // thin line.
    ViewGroup.LayoutParams lineParams = lineView.getLayoutParams();
    lineParams.height = getContext().getResources().getDimensionPixelSize(R.dimen.is_dimen_1_dp);
    lineView.setLayoutParams(lineParams);
    btnLeftTv.setTextColor(getContext().getResources().getColor(R.color.is_main_black_color));
    return this;
  }

  /**
   * content 设置对齐格式
   * @param content 文案
   * @param gravity 对齐格式
   */
  public ISDialog setContentWithGravity(CharSequence content,int gravity){
    this.content.setText(content);
    this.content.setGravity(gravity);
    return this;
  }

  /**
   * Gives callers the body TextView directly for styling the setters do not offer.
   */
  public TextView getContentView() {
    return content;
  }

  /**
   * 设置左侧按钮
   *
   * @param title
   */
  public ISDialog setLeftButton(String title, View.OnClickListener listener) {
    btnLeftTv.setText(title);
    leftClickListener = listener;
    // The String and resource variants differ only in the setText overload; both store the
    // listener and install the same dismiss-then-forward handler.
    btnLeftTv.setOnClickListener(v -> {
      dismiss();
      if (leftClickListener != null) {
        leftClickListener.onClick(v);
      }
    });
    return this;
  }

  /**
   * 设置左侧按钮
   *
   * @param title
   */
  public ISDialog setLeftButtonRes(int title, View.OnClickListener listener) {
    btnLeftTv.setText(title);
    leftClickListener = listener;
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
   *
   * @param title
   */
  public ISDialog setRightButtonRes(int title, View.OnClickListener listener) {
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

  /**
   * 设置右侧按钮
   *
   * @param title
   */
  public ISDialog setRightButton(String title, View.OnClickListener listener) {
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

  /**
   * 设置是否可外部点击消失
   *
   * @param cancel
   */
  public ISDialog setOutsideTouchCancel(boolean cancel) {
    super.setCanceledOnTouchOutside(cancel);
    return this;
  }

  /**
   * 设置是否可以点击返回键消失
   *
   * @param cancel
   */
  public ISDialog setBackCancelable(boolean cancel) {
    // setCancelable(false) stops back-key cancelling, but the button handlers still close the
    // dialog because they call dismiss directly.
    super.setCancelable(cancel);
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
