/*
 * Builds a text-less loading popup once, in the constructor, from is_reply_loading_dialog with its
 * message view hidden, and shows it below the anchor at BOTTOM_CENTER. show and hide reuse that
 * single MPopupWindow, which has outside touches turned off.
 */
package com.ss.union.interactstory.detail.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.common.utility.o;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.MPopupWindow;

/**
 * 不显示文字的加载 popup，点击外部不会关闭
 */
public class CommentPopup {

  private Activity activity;
  private View anchor;
  private MPopupWindow popup;

  public CommentPopup(Activity activity, View anchor) {
    this.activity = activity;
	this.anchor = anchor;
	// createPopup inflates through activity, so it can only run after the activity field is
	// assigned.
	createPopup();
  }

  @SuppressLint("InflateParams")
  public void createPopup() {
    View contentView = activity.getLayoutInflater().inflate(R.layout.is_reply_loading_dialog, null);
    contentView.findViewById(R.id.msg_tv).setVisibility(View.GONE);
    contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    // 纵向居中的偏移量
    contentView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
    // The UNSPECIFIED measure pass above is what makes getMeasuredHeight valid here. offsetY is
    // half the gap between o.b(activity) and that height, e.g. (1000 - 200) / 2 = 400.
    int offsetY = (o.b(activity) - contentView.getMeasuredHeight()) / 2;
    popup = new MPopupWindow.Builder(activity)
		.setContentView(contentView)
		.setOutsideTouchable(false)
		.setOffsetY(offsetY)
		.build();
  }

  public void show() {
	popup.showPopupWindow(anchor, MPopupWindow.LocationType.BOTTOM_CENTER);
  }

  public void hide() {
    popup.dismiss();
  }

}
