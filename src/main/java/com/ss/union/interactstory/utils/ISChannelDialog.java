/*
 * Full-screen dialog presenting a name, a description, a confirm button, a close icon and a
 * PictureArcHeaderView whose picture and offset come from the caller, configured through chained
 * setters. The constructor binds the views and wires the close icon at once, while the confirm
 * handler is installed only by setConfirmButton. Both handlers dismiss first, then call the
 * caller's listener if one is set. onCreate makes the window transparent and stretches it to match
 * the parent in both directions.
 */
package com.ss.union.interactstory.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.PictureArcHeaderView;

/**
 * 频道dialog
 *
 */
public class ISChannelDialog extends Dialog {

  public PictureArcHeaderView arcView;

  public TextView isChannelName;

  public TextView isChannelDesc;

  public TextView isChannelConfirm;

  public ImageView closeIv;

  public View.OnClickListener confirmListener;
  public View.OnClickListener closeListener;

  public static ISChannelDialog create(Context context) {
    return new ISChannelDialog(context);
  }

  /**
   * 设置关闭按钮的可见性
   *
   * @param visibility
   */
  public ISChannelDialog setCloseVisibility(int visibility) {
    // visibility takes the View constants; for example, View.GONE hides the close icon and frees
    // its space.
    closeIv.setVisibility(visibility);
    return this;
  }

  public ISChannelDialog(Context context) {
    super(context);
    setContentView(R.layout.is_channel_dialog_layout);
    ButterKnife.bind(this);
    // The handler reads closeListener at click time, so setCloseListener takes effect whether it
    // is called before or after construction.
    closeIv.setOnClickListener((v) -> {
      dismiss();
      if (closeListener != null) {
        closeListener.onClick(v);
      }
    });
  }

  /**
   * 设置标题
   *
   * @param title
   */
  public ISChannelDialog setName(String title) {
    isChannelName.setText(title);
    return this;
  }

  /**
   * 设置主体内容
   *
   * @param desc
   */
  public ISChannelDialog setDesc(String desc) {
    isChannelDesc.setText(desc);
    return this;
  }

  /**
   * 设置底部浮出部分的 offset
   *
   * @param offset
   */
  public ISChannelDialog setArcOffset(int offset) {
    arcView.setOffset(offset);
    return this;
  }

  /**
   * 底部图片
   *
   * @param bitmap
   */
  public ISChannelDialog setArcBitmap(Bitmap bitmap) {
    arcView.setBgBitmap(bitmap);
    return this;
  }

  /**
   * 底部图片
   *
   * @param imgUrl
   */
  public ISChannelDialog setArcImageUrl(String imgUrl) {
    arcView.setImageUrl(imgUrl);
    return this;
  }

  /**
   * 设置确认按钮+监听
   *
   * @param title 按钮文字
   */
  public ISChannelDialog setConfirmButton(String title, View.OnClickListener listener) {
    // Until this runs, the confirm view has no handler from this class, so a confirm tap neither
    // dismisses nor notifies anyone.
    isChannelConfirm.setText(title);
    confirmListener = listener;
    isChannelConfirm.setOnClickListener(v -> {
      dismiss();
      if (confirmListener != null) {
        confirmListener.onClick(v);
      }
    });
    return this;
  }

  /**
   * 设置点击关闭按钮+监听
   *
   * @param listener
   */
  public ISChannelDialog setCloseListener(View.OnClickListener listener) {
    closeListener = listener;
    return this;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getWindow() != null) {
      getWindow().setBackgroundDrawableResource(android.R.color.transparent);
      WindowManager.LayoutParams lp = getWindow().getAttributes();
      //让弹窗占满全屏
      lp.width = WindowManager.LayoutParams.MATCH_PARENT;
      lp.height = WindowManager.LayoutParams.MATCH_PARENT;
      // The edited attributes are written back with setAttributes so the full-screen size is
      // applied to the window.
      getWindow().setAttributes(lp);
    }
  }

  /**
   * 设置是否可外部点击消失
   *
   * @param cancel
   */
  public ISChannelDialog setOutsideTouchCancel(boolean cancel) {
    super.setCanceledOnTouchOutside(cancel);
    return this;
  }

  /**
   * Returns null when the dialog has no window, so callers must check before using the result.
   */
  public View getDecorView() {
    if (getWindow()!=null){
      return getWindow().getDecorView();
    }
    return null;
  }
}
