/*
 * Bottom dialog that shows one Fiction. Its constructor binds the views and stretches the
 * transparent window to full size, anchored at the bottom with the BottomDialogAnim window
 * animation. It then fills in the name, intro, tag chips and cover picture from the fiction. The
 * read and close views call the caller's listener first and then dismiss, the reverse of the other
 * dialogs here, so listeners run while the dialog is still showing. Listeners are read at click
 * time, so setReadListener and setCloseListener can be called after construction.
 */
package com.ss.union.interactstory.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ss.union.interactstory.R;
import com.ss.union.model.core.Fiction;
import com.ss.union.model.core.Tags;
import com.ss.union.interactstory.ui.FlowLayout;
import com.ss.union.interactstory.ui.NiceImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.Glide;
import com.ss.union.interactstory.utils.FictionNavigator;

import java.util.List;

/**
 * 底部弹窗
 *
 */
public class ISDialogBottom extends Dialog {

  public NiceImageView isDialogPicIv;

  public ImageView closeIv;

  public TextView isNameTv;

  public FlowLayout isTagsFv;

  public TextView isDescTv;

  public TextView isReadTv;

  public LayoutInflater inflater;

  public ISDialogBottom(Context context, Fiction fiction) {
    super(context);
    setContentView(R.layout.is_dialog_bottom);
    ButterKnife.bind(this);
    // inflater must be set before setTags runs at the end of the constructor, which uses it to
    // create each tag view.
    inflater = LayoutInflater.from(getContext());

    // closeListener is read when the click happens; it is null until setCloseListener is called,
    // in which case a tap only dismisses.
    closeIv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (closeListener != null) {
          closeListener.onClick(view);
        }
        dismiss();
      }
    });

    if (getWindow() != null) {
      getWindow().setBackgroundDrawableResource(android.R.color.transparent);
      WindowManager.LayoutParams lp = getWindow().getAttributes();
      lp.width = WindowManager.LayoutParams.MATCH_PARENT;
      lp.height = WindowManager.LayoutParams.MATCH_PARENT;
      getWindow().setAttributes(lp);
      getWindow().setGravity(Gravity.BOTTOM);
      getWindow().setWindowAnimations(R.style.BottomDialogAnim);
    }

    isReadTv.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        if (readListener != null) {
          readListener.onClick(view);
        }
        dismiss();
      }
    });

    // fiction must be non-null; each getter's result goes straight into the views.
    setName(fiction.getName());
    setDesc(fiction.getIntro());
    setTags(fiction.getTags());
    loadPic(fiction.getPic());
  }

  public final void loadPic(String pic) {
    // Glide ties the request to the dialog's context and loads into the cover view;
    // Priority.IMMEDIATE asks it to run this load ahead of normal-priority ones.
    Glide.with(getContext())
      .load(pic)
      .priority(Priority.IMMEDIATE)
      .apply(FictionNavigator.getRequestOptions())
      .into(isDialogPicIv);
  }

  public ISDialogBottom setDesc(String desc) {
    isDescTv.setText(desc);
    return this;
  }

  public ISDialogBottom setName(String name) {
    isNameTv.setText(name);
    return this;
  }

  public void setTags(List<Tags> tags) {
    // Null or empty tags leave the flow layout untouched, keeping whatever children it already
    // had.
    if (tags == null || tags.isEmpty()) {
      return;
    }
    isTagsFv.removeAllViews();
    for (int i = 0; i < tags.size(); i++) {
      Tags tag = tags.get(i);
      // Inflated with a null parent, so the item root's layout attributes are not applied; the
      // FlowLayout's default layout params are used when the view is added.
      TextView childView = (TextView) inflater.inflate(R.layout.is_dialog_bottom_tag_item_layout,
        null);
      childView.setText(tag.getName());
      isTagsFv.addView(childView);
    }
  }

  public View.OnClickListener readListener;
  public View.OnClickListener closeListener;

  public void setReadListener(View.OnClickListener readListener) {
    this.readListener = readListener;
  }

  public void setCloseListener(View.OnClickListener closeListener) {
    this.closeListener = closeListener;
  }
}
