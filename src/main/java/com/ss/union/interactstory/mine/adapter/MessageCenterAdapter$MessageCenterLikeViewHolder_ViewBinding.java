/*
 * Fills the seven view fields of the like-message row holder from its layout, and nulls them again
 * in unbind. The holder's ButterKnife.bind call reaches this class through its exact name and its
 * (target, View) constructor.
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

public class MessageCenterAdapter$MessageCenterLikeViewHolder_ViewBinding implements Unbinder {
  public MessageCenterAdapter.MessageCenterLikeViewHolder target;

  @UiThread
  public MessageCenterAdapter$MessageCenterLikeViewHolder_ViewBinding(
      MessageCenterAdapter.MessageCenterLikeViewHolder target, View source) {
    this.target = target;

    target.mLikeHeadIcon = Utils.findRequiredViewAsType(source, R.id.is_message_like_avatar, "field 'mLikeHeadIcon'", ImageView.class);
    target.mLikeRoot = Utils.findRequiredViewAsType(source, R.id.is_message_like_root, "field 'mLikeRoot'", RelativeLayout.class);
    target.mLikeUserName = Utils.findRequiredViewAsType(source, R.id.is_message_like_user_name, "field 'mLikeUserName'", TextView.class);
    target.mLikeContent = Utils.findRequiredViewAsType(source, R.id.is_message_like_content, "field 'mLikeContent'", TextView.class);
    // Time, own-comment and picture use ids without the is_message_like prefix. They must equal
    // the @BindView ids on mLikeTime, mSelfComment and mLikePic and exist in the like row layout,
    // or the lookup throws IllegalStateException naming the quoted field.
    target.mLikeTime = Utils.findRequiredViewAsType(source, R.id.comment_time, "field 'mLikeTime'", TextView.class);
    target.mSelfComment = Utils.findRequiredViewAsType(source, R.id.comment_reply_self, "field 'mSelfComment'", TextView.class);
    target.mLikePic = Utils.findRequiredViewAsType(source, R.id.is_message_pic, "field 'mLikePic'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MessageCenterAdapter.MessageCenterLikeViewHolder target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLikeHeadIcon = null;
    target.mLikeRoot = null;
    target.mLikeUserName = null;
    target.mLikeContent = null;
    target.mLikeTime = null;
    target.mSelfComment = null;
    target.mLikePic = null;
  }
}
