/*
 * Assigns the six view fields of the fiction-reply row holder from its layout by id, and nulls
 * them in unbind. The holder's ButterKnife.bind call locates this class through its exact name and
 * its (target, View) constructor, so neither can change on its own.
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

public class MessageCenterAdapter$MessageCenterFictionViewHolder_ViewBinding implements Unbinder {
  public MessageCenterAdapter.MessageCenterFictionViewHolder target;

  @UiThread
  public MessageCenterAdapter$MessageCenterFictionViewHolder_ViewBinding(
      MessageCenterAdapter.MessageCenterFictionViewHolder target, View source) {
    this.target = target;

    // A required lookup fails with IllegalStateException if the id is absent or the view's class
    // differs, citing the quoted field. These ids must equal those in the holder's @BindView
    // annotations.
    target.mFictionAvatar = Utils.findRequiredViewAsType(source, R.id.is_message_fiction_avatar, "field 'mFictionAvatar'", ImageView.class);
    target.mFictionRoot = Utils.findRequiredViewAsType(source, R.id.is_message_fiction_root, "field 'mFictionRoot'", RelativeLayout.class);
    target.mFictionUserName = Utils.findRequiredViewAsType(source, R.id.is_message_fiction_user_name, "field 'mFictionUserName'", TextView.class);
    target.mFictionContent = Utils.findRequiredViewAsType(source, R.id.is_message_fiction_content, "field 'mFictionContent'", TextView.class);
    target.mFictionTime = Utils.findRequiredViewAsType(source, R.id.is_message_fiction_time, "field 'mFictionTime'", TextView.class);
    target.mFictionPic = Utils.findRequiredViewAsType(source, R.id.is_message_fiction_pic, "field 'mFictionPic'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MessageCenterAdapter.MessageCenterFictionViewHolder target = this.target;
    // Calling unbind twice throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFictionAvatar = null;
    target.mFictionRoot = null;
    target.mFictionUserName = null;
    target.mFictionContent = null;
    target.mFictionTime = null;
    target.mFictionPic = null;
  }
}
