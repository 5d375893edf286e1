/*
 * Fills the seven view fields of a DoubleDeckAdapter row holder from its inflated layout and
 * clears them again on unbind. The constructor finds each field by resource id and checks its
 * type, and unbind nulls the same fields and drops the holder reference.
 */
package com.ss.union.interactstory.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.NiceImageView;

public class DoubleDeckAdapter$DoubleDeckItemViewHolder_ViewBinding implements Unbinder {
  private DoubleDeckAdapter.DoubleDeckItemViewHolder target;
  
  /**
   * Each lookup throws if the id is missing from source or the view has another type; the quoted
   * name only labels that error.
   */
  public DoubleDeckAdapter$DoubleDeckItemViewHolder_ViewBinding(DoubleDeckAdapter.DoubleDeckItemViewHolder target, View source) {
    this.target = target;
    target.mUserAvatar = Utils.findRequiredViewAsType(source, R.id.is_double_deck_user_avatar, "field 'mUserAvatar'", NiceImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.commentTimeTv = Utils.findRequiredViewAsType(source, R.id.comment_time_tv, "field 'commentTimeTv'", TextView.class);
    target.commentIv = Utils.findRequiredViewAsType(source, R.id.comment_iv, "field 'commentIv'", ImageView.class);
    target.likedIv = Utils.findRequiredViewAsType(source, R.id.liked_iv, "field 'likedIv'", ImageView.class);
    target.likedTv = Utils.findRequiredViewAsType(source, R.id.liked_tv, "field 'likedTv'", TextView.class);
  }
  
  @Override
  public void unbind() {
    // A second unbind finds target already null and falls through to the IllegalStateException.
    DoubleDeckAdapter.DoubleDeckItemViewHolder doubleDeckItemViewHolder = this.target;
    if (doubleDeckItemViewHolder != null) {
      this.target = null;
      doubleDeckItemViewHolder.mUserAvatar = null;
      doubleDeckItemViewHolder.userNameTv = null;
      doubleDeckItemViewHolder.contentTv = null;
      doubleDeckItemViewHolder.commentTimeTv = null;
      doubleDeckItemViewHolder.commentIv = null;
      doubleDeckItemViewHolder.likedIv = null;
      doubleDeckItemViewHolder.likedTv = null;
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
