/*
 * Binds the views of the "mine" screen from an inflated layout onto a MineFragment and routes
 * their clicks back to it, using ButterKnife. The constructor looks up each view by id, casts it
 * to the type of the fragment's field and stores it on the target. For the eleven clickable views
 * it also keeps its own reference and installs a debouncing listener that forwards to
 * target.onViewClicked, so the fragment tells the sources apart only by view id. unbind may run
 * once: it nulls the target's view fields, detaches every listener and drops the saved click
 * views.
 */
package com.ss.union.interactstory.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ss.union.interactstory.R;
import com.ss.union.interactstory.detail.widget.NumDescView;
import com.ss.union.interactstory.mine.views.SelectedItemView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views; unbind sets it to null, and that null is the only marker
   * that the bindings were already cleared.
   */
  public MineFragment target;

  /**
   * Kept apart from target.copyBtn because unbind nulls the fragment's fields first and still
   * needs this reference afterwards to detach the listener.
   */
  public View copyBtnView;

  public View interestSettingView;

  public View aboutView;

  public View settingView;

  public View checkUpdateView;

  public View messageView;

  public View privacyView;

  public View followNumClickView;

  public View fansNumClickView;

  public View likedNumClickView;

  public View userInfoClickView;

  /**
   * Every lookup here is required: in ButterKnife a missing id, or a view of the wrong class,
   * makes Utils throw IllegalStateException with the quoted field and method text in the message,
   * so the layout must contain all of these ids.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, holding the raw View between its lookup, its cast and its
    // listener wiring.
    View view;
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.feedbackTv = Utils.findRequiredViewAsType(source, R.id.feedback_tv, "field 'feedbackTv'", TextView.class);
    target.feedbackQq = Utils.findRequiredViewAsType(source, R.id.feedback_qq, "field 'feedbackQq'", TextView.class);
    // Clickable views take three steps: find the raw view, cast it for the fragment's field, then
    // keep the same instance here and attach the listener to it.
    view = Utils.findRequiredView(source, R.id.copy_btn, "field 'copyBtn' and method 'onViewClicked'");
    target.copyBtn = Utils.castView(view, R.id.copy_btn, "field 'copyBtn'", TextView.class);
    copyBtnView = view;
    // The debouncing listener drops rapid repeat taps before doClick runs; every handler in this
    // class calls the same onViewClicked with the tapped view, so the fragment must switch on
    // v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.interest_setting_sv, "field 'interestSettingSv' and method 'onViewClicked'");
    target.interestSettingSv = Utils.castView(view, R.id.interest_setting_sv, "field 'interestSettingSv'", SelectedItemView.class);
    interestSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_sv, "field 'aboutSv' and method 'onViewClicked'");
    target.aboutSv = Utils.castView(view, R.id.about_sv, "field 'aboutSv'", SelectedItemView.class);
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_sv, "field 'settingSv' and method 'onViewClicked'");
    target.settingSv = Utils.castView(view, R.id.setting_sv, "field 'settingSv'", SelectedItemView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_check_update, "field 'mCheckUpdate' and method 'onViewClicked'");
    target.mCheckUpdate = Utils.castView(view, R.id.about_check_update, "field 'mCheckUpdate'", SelectedItemView.class);
    checkUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // readingSv, readingRv and mDownLoadSv get no listener from this class, so taps on them never
    // reach onViewClicked through this binding.
    target.readingSv = Utils.findRequiredViewAsType(source, R.id.reading_sv, "field 'readingSv'", SelectedItemView.class);
    target.readingRv = Utils.findRequiredViewAsType(source, R.id.reading_rv, "field 'readingRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.message_sv, "field 'messageSv' and method 'onViewClicked'");
    target.messageSv = Utils.castView(view, R.id.message_sv, "field 'messageSv'", SelectedItemView.class);
    messageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mDownLoadSv = Utils.findRequiredViewAsType(source, R.id.is_fragment_mine_download, "field 'mDownLoadSv'", SelectedItemView.class);
    view = Utils.findRequiredView(source, R.id.privacy_sv, "field 'privacySv' and method 'onViewClicked'");
    target.privacySv = Utils.castView(view, R.id.privacy_sv, "field 'privacySv'", SelectedItemView.class);
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.feedBackIcon = Utils.findRequiredViewAsType(source, R.id.feed_back_icon, "field 'feedBackIcon'", ImageView.class);
    target.signatureTv = Utils.findRequiredViewAsType(source, R.id.signature_tv, "field 'signatureTv'", TextView.class);
    // The follow, fans and liked counters are NumDescView instances; each one forwards its clicks
    // to the same onViewClicked as the list items.
    view = Utils.findRequiredView(source, R.id.follow_num_view, "field 'followNumView' and method 'onViewClicked'");
    target.followNumView = Utils.castView(view, R.id.follow_num_view, "field 'followNumView'", NumDescView.class);
    followNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fans_num_view, "field 'fansNumView' and method 'onViewClicked'");
    target.fansNumView = Utils.castView(view, R.id.fans_num_view, "field 'fansNumView'", NumDescView.class);
    fansNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.liked_num_view, "field 'likedNumView' and method 'onViewClicked'");
    target.likedNumView = Utils.castView(view, R.id.liked_num_view, "field 'likedNumView'", NumDescView.class);
    likedNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The whole user-info container is clickable; userAvatar and userNameTv are bound above
    // without listeners of their own.
    view = Utils.findRequiredView(source, R.id.user_info_cl, "field 'userInfoCl' and method 'onViewClicked'");
    target.userInfoCl = Utils.castView(view, R.id.user_info_cl, "field 'userInfoCl'", ConstraintLayout.class);
    userInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The views from here to the end are display-only and get no listener.
    target.dividingLine = Utils.findRequiredViewAsType(source, R.id.dividing_line, "field 'dividingLine'", ImageView.class);
    target.topBgIv = Utils.findRequiredViewAsType(source, R.id.top_bg_iv, "field 'topBgIv'", ImageView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.layoutTitleRoot = Utils.findRequiredViewAsType(source, R.id.layout_title_root, "field 'layoutTitleRoot'", RelativeLayout.class);
    target.layoutContactUs = Utils.findRequiredViewAsType(source, R.id.layout_contact_us, "field 'layoutContactUs'", ConstraintLayout.class);
    target.ivGender = Utils.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
  }

  /**
   * Runs in a fixed order: it clears target first as a one-shot guard, then nulls the fragment's
   * view fields, then detaches each listener through the saved click views.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call ends here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userNameTv = null;
    target.feedbackTv = null;
    target.feedbackQq = null;
    target.copyBtn = null;
    target.userAvatar = null;
    target.interestSettingSv = null;
    target.aboutSv = null;
    target.settingSv = null;
    target.mCheckUpdate = null;
    target.readingSv = null;
    target.readingRv = null;
    target.messageSv = null;
    target.mDownLoadSv = null;
    target.privacySv = null;
    target.feedBackIcon = null;
    target.signatureTv = null;
    target.followNumView = null;
    target.fansNumView = null;
    target.likedNumView = null;
    target.userInfoCl = null;
    target.dividingLine = null;
    target.topBgIv = null;
    target.scrollView = null;
    target.tvTitle = null;
    target.layoutTitleRoot = null;
    target.layoutContactUs = null;
    target.ivGender = null;

    // Each anonymous listener holds the fragment it was created with, so detaching them stops the
    // views from keeping the fragment reachable.
    copyBtnView.setOnClickListener(null);
    copyBtnView = null;
    interestSettingView.setOnClickListener(null);
    interestSettingView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    checkUpdateView.setOnClickListener(null);
    checkUpdateView = null;
    messageView.setOnClickListener(null);
    messageView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
    followNumClickView.setOnClickListener(null);
    followNumClickView = null;
    fansNumClickView.setOnClickListener(null);
    fansNumClickView = null;
    likedNumClickView.setOnClickListener(null);
    likedNumClickView = null;
    userInfoClickView.setOnClickListener(null);
    userInfoClickView = null;
  }
}
