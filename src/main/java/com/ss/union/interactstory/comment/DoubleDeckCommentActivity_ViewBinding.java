/*
 * Connects the fields of DoubleDeckCommentActivity to views in its layout and releases them when
 * the activity unbinds. The constructor lets BaseActivity_ViewBinding bind the base class fields
 * first, then finds each activity field by resource id while checking its type. unbind clears
 * those fields and then hands off to the base binding, and a second call throws because target is
 * already null.
 */
package com.ss.union.interactstory.comment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.base.BaseActivity_ViewBinding;
import com.ss.union.interactstory.detail.widget.CommentReplyView;
import com.ss.union.interactstory.ui.ISRefreshFooter;
import com.ss.union.interactstory.ui.NiceImageView;
import com.ss.union.interactstory.ui.ProgressWheel;

public class DoubleDeckCommentActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DoubleDeckCommentActivity target;
  
  public DoubleDeckCommentActivity_ViewBinding(DoubleDeckCommentActivity target, View source) {
    // The base binding runs first, so base class views are set before any field below.
    super(target, source);
    this.target = target;
    target.isCommonHeaderBackIv = Utils.findRequiredViewAsType(source, R.id.is_common_header_back_iv, "field 'isCommonHeaderBackIv'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.is_common_header_title, "field 'mTitle'", TextView.class);
    // These header ids match those of the reply row layout, such as user_name_tv, content_tv and
    // liked_iv, so the activity's fields and each row's fields resolve within their own source
    // views.
    target.isDoubleDeckUserAvatar = Utils.findRequiredViewAsType(source, R.id.is_double_deck_user_avatar, "field 'isDoubleDeckUserAvatar'", NiceImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.commentTimeTv = Utils.findRequiredViewAsType(source, R.id.comment_time_tv, "field 'commentTimeTv'", TextView.class);
    target.commentIv = Utils.findRequiredViewAsType(source, R.id.comment_iv, "field 'commentIv'", ImageView.class);
    target.likedIv = Utils.findRequiredViewAsType(source, R.id.liked_iv, "field 'likedIv'", ImageView.class);
    target.likedTv = Utils.findRequiredViewAsType(source, R.id.liked_tv, "field 'likedTv'", TextView.class);
    // rootCommentL and mRootViewLL come from two different ids, double_deck_root_ll and
    // is_double_deck_root_ll.
    target.rootCommentL = Utils.findRequiredViewAsType(source, R.id.double_deck_root_ll, "field 'rootCommentL'", LinearLayout.class);
    // The header view is checked against the ISRefreshFooter type; a view of another class under
    // this id makes the lookup throw.
    target.mRefreshHeader = Utils.findRequiredViewAsType(source, R.id.is_double_deck_refresh_header, "field 'mRefreshHeader'", ISRefreshFooter.class);
    target.mDoubleDeckRv = Utils.findRequiredViewAsType(source, R.id.is_double_deck_rv_view, "field 'mDoubleDeckRv'", RecyclerView.class);
    target.mRefreshFooter = Utils.findRequiredViewAsType(source, R.id.is_double_deck_refresh_footer, "field 'mRefreshFooter'", ISRefreshFooter.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.is_double_deck_refresh_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.commentReplyLl = Utils.findRequiredViewAsType(source, R.id.comment_reply_ll, "field 'commentReplyLl'", CommentReplyView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.is_double_deck_root, "field 'mRootView'", LinearLayout.class);
    target.mLoadingLayout = Utils.findRequiredViewAsType(source, R.id.is_loading_layout, "field 'mLoadingLayout'", RelativeLayout.class);
    target.loadFailLl = Utils.findRequiredViewAsType(source, R.id.load_fail_ll, "field 'loadFailLl'", RelativeLayout.class);
    target.mRetry = Utils.findRequiredViewAsType(source, R.id.reload_tv, "field 'mRetry'", TextView.class);
    // maskForKeyboard and isDoubleDeckSplitLine are looked up as plain Views, so no type check
    // applies to them.
    target.maskForKeyboard = Utils.findRequiredView(source, R.id.mask_for_keyboard, "field 'maskForKeyboard'");
    target.mRootViewLL = Utils.findRequiredViewAsType(source, R.id.is_double_deck_root_ll, "field 'mRootViewLL'", LinearLayout.class);
    target.isDoubleDeckSplitLine = Utils.findRequiredView(source, R.id.is_double_deck_split_line, "field 'isDoubleDeckSplitLine'");
    target.isIsDoubleDeckHot = Utils.findRequiredViewAsType(source, R.id.is_is_double_deck_hot, "field 'isIsDoubleDeckHot'", TextView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.mFictionThumb = Utils.findRequiredViewAsType(source, R.id.is_double_deck_fiction_thumb, "field 'mFictionThumb'", ImageView.class);
    target.mFictionName = Utils.findRequiredViewAsType(source, R.id.is_double_deck_fiction_name, "field 'mFictionName'", TextView.class);
    target.mDetailEnterTv = Utils.findRequiredViewAsType(source, R.id.is_double_jump_detail_right_tv, "field 'mDetailEnterTv'", TextView.class);
    target.mDetailEnterIv = Utils.findRequiredViewAsType(source, R.id.is_double_jump_detail_right_icon, "field 'mDetailEnterIv'", ImageView.class);
    target.mFictionRoot = Utils.findRequiredViewAsType(source, R.id.is_double_deck_fiction_root, "field 'mFictionRoot'", FrameLayout.class);
    target.commentLikeRl = Utils.findRequiredViewAsType(source, R.id.comment_like_rl, "field 'commentLikeRl'", RelativeLayout.class);
    // This field is found by a numeric id value instead of an R.id constant, so it depends on that
    // value matching the built resources.
    target.progressWheel = Utils.findRequiredViewAsType(source, 2131231650, "field 'progressWheel'", ProgressWheel.class);
    target.errNetIv = Utils.findRequiredViewAsType(source, R.id.err_net_iv, "field 'errNetIv'", ImageView.class);
    target.errNetTv = Utils.findRequiredViewAsType(source, R.id.err_net_tv, "field 'errNetTv'", TextView.class);
  }
  
  @Override
  public void unbind() {
    // Clearing target first makes a repeated unbind fall through to the IllegalStateException.
    DoubleDeckCommentActivity doubleDeckCommentActivity = this.target;
    if (doubleDeckCommentActivity != null) {
      this.target = null;
      doubleDeckCommentActivity.isCommonHeaderBackIv = null;
      doubleDeckCommentActivity.mTitle = null;
      doubleDeckCommentActivity.isDoubleDeckUserAvatar = null;
      doubleDeckCommentActivity.userNameTv = null;
      doubleDeckCommentActivity.contentTv = null;
      doubleDeckCommentActivity.commentTimeTv = null;
      doubleDeckCommentActivity.commentIv = null;
      doubleDeckCommentActivity.likedIv = null;
      doubleDeckCommentActivity.likedTv = null;
      doubleDeckCommentActivity.rootCommentL = null;
      doubleDeckCommentActivity.mRefreshHeader = null;
      doubleDeckCommentActivity.mDoubleDeckRv = null;
      doubleDeckCommentActivity.mRefreshFooter = null;
      doubleDeckCommentActivity.mRefreshLayout = null;
      doubleDeckCommentActivity.commentReplyLl = null;
      doubleDeckCommentActivity.mRootView = null;
      doubleDeckCommentActivity.mLoadingLayout = null;
      doubleDeckCommentActivity.loadFailLl = null;
      doubleDeckCommentActivity.mRetry = null;
      doubleDeckCommentActivity.maskForKeyboard = null;
      doubleDeckCommentActivity.mRootViewLL = null;
      doubleDeckCommentActivity.isDoubleDeckSplitLine = null;
      doubleDeckCommentActivity.isIsDoubleDeckHot = null;
      doubleDeckCommentActivity.appBar = null;
      doubleDeckCommentActivity.mFictionThumb = null;
      doubleDeckCommentActivity.mFictionName = null;
      doubleDeckCommentActivity.mDetailEnterTv = null;
      doubleDeckCommentActivity.mDetailEnterIv = null;
      doubleDeckCommentActivity.mFictionRoot = null;
      doubleDeckCommentActivity.commentLikeRl = null;
      doubleDeckCommentActivity.progressWheel = null;
      doubleDeckCommentActivity.errNetIv = null;
      doubleDeckCommentActivity.errNetTv = null;
      // The base binding is released last, after this class's own fields are cleared.
      super.unbind();
      return;
    } 
    throw new IllegalStateException("Bindings already cleared.");
  }
}
