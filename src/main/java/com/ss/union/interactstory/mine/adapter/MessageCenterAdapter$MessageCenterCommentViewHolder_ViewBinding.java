/*
 * Binds the eight view fields of the comment-reply row holder to views of its inflated layout, and
 * nulls them again in unbind. ButterKnife.bind, called from the holder's constructor, finds this
 * class by adding _ViewBinding to the holder's binary class name (the $ included) and calls its
 * (target, View) constructor. Both the name and that signature must therefore stay as they are.
 */
package com.ss.union.interactstory.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ss.union.interactstory.R;

public class MessageCenterAdapter$MessageCenterCommentViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null from then on marks the bindings as cleared.
   */
  public MessageCenterAdapter.MessageCenterCommentViewHolder target;

  @UiThread
  public MessageCenterAdapter$MessageCenterCommentViewHolder_ViewBinding(MessageCenterAdapter.MessageCenterCommentViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing from source or the view has
    // another class, quoting the field name given here. These ids must equal the @BindView ids on
    // the holder's fields.
    target.mCommentAvatar = Utils.findRequiredViewAsType(source, R.id.is_message_comment_avatar, "field 'mCommentAvatar'", ImageView.class);
    target.mCommentRoot = Utils.findRequiredViewAsType(source, R.id.is_message_comment_root, "field 'mCommentRoot'", RelativeLayout.class);
    target.mCommentUserName = Utils.findRequiredViewAsType(source, R.id.is_message_comment_user_name, "field 'mCommentUserName'", TextView.class);
    target.mCommentContent = Utils.findRequiredViewAsType(source, R.id.is_message_comment_content, "field 'mCommentContent'", TextView.class);
    target.mCommentDelete = Utils.findRequiredViewAsType(source, R.id.is_message_comment_delete, "field 'mCommentDelete'", TextView.class);
    target.mCommentTime = Utils.findRequiredViewAsType(source, R.id.is_message_comment_time, "field 'mCommentTime'", TextView.class);
    target.mCommentSelf = Utils.findRequiredViewAsType(source, R.id.is_message_comment_self, "field 'mCommentSelf'", TextView.class);
    target.mCommentPic = Utils.findRequiredViewAsType(source, R.id.is_message_comment_pic, "field 'mCommentPic'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MessageCenterAdapter.MessageCenterCommentViewHolder target = this.target;
    // A second unbind throws here, because the first nulled target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommentAvatar = null;
    target.mCommentRoot = null;
    target.mCommentUserName = null;
    target.mCommentContent = null;
    target.mCommentDelete = null;
    target.mCommentTime = null;
    target.mCommentSelf = null;
    target.mCommentPic = null;
  }
}
