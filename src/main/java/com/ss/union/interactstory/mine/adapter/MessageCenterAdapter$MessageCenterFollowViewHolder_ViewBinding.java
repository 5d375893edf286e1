/*
 * Fills the five view fields of the follow-message row holder from its layout, and nulls them
 * again in unbind. ButterKnife.bind in the holder's constructor looks this class up by its exact
 * name and calls the (target, View) constructor.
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

public class MessageCenterAdapter$MessageCenterFollowViewHolder_ViewBinding implements Unbinder {
  public MessageCenterAdapter.MessageCenterFollowViewHolder target;

  @UiThread
  public MessageCenterAdapter$MessageCenterFollowViewHolder_ViewBinding(
      MessageCenterAdapter.MessageCenterFollowViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class throws IllegalStateException naming the quoted
    // field. These ids must match the holder's @BindView annotations and its layout.
    target.mFollowRoot = Utils.findRequiredViewAsType(source, R.id.is_message_follow_root, "field 'mFollowRoot'", RelativeLayout.class);
    target.mFollowAvatar = Utils.findRequiredViewAsType(source, R.id.is_message_follow_avatar, "field 'mFollowAvatar'", ImageView.class);
    target.mFollowUserName = Utils.findRequiredViewAsType(source, R.id.is_message_follow_user_name, "field 'mFollowUserName'", TextView.class);
    target.mFollowContent = Utils.findRequiredViewAsType(source, R.id.is_message_follow_content, "field 'mFollowContent'", TextView.class);
    target.mFollowTime = Utils.findRequiredViewAsType(source, R.id.is_message_follow_time, "field 'mFollowTime'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MessageCenterAdapter.MessageCenterFollowViewHolder target = this.target;
    // Throws on a second unbind, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFollowRoot = null;
    target.mFollowAvatar = null;
    target.mFollowUserName = null;
    target.mFollowContent = null;
    target.mFollowTime = null;
  }
}
