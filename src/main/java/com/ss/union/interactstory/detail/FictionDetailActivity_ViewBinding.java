/*
 * Wires a detail-screen activity to its layout with Butter Knife. The constructor looks up each
 * view by id under source and stores it in a field of the activity. It also routes the star icon's
 * clicks to the activity's onViewClicked handler. unbind reverses this by clearing every field,
 * detaching the click listener and then delegating to the base binding. It may run only once,
 * because a second call finds the target already cleared and throws.
 */
package com.ss.union.interactstory.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.base.BaseActivity_ViewBinding;
import com.ss.union.interactstory.detail.widget.CommentReplyView;
import com.ss.union.interactstory.detail.widget.NumDescView;
import com.ss.union.interactstory.ui.FlowLayout;
import com.ss.union.interactstory.ui.ISLottieAnimationView;

public class FictionDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity whose fields are filled here; unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  public FictionDetailActivity target;

  /**
   * Holds the star view apart from the activity field, so unbind can still detach its click
   * listener after target.starIv has been nulled.
   */
  public View viewStarIv;

  public FictionDetailActivity_ViewBinding(final FictionDetailActivity target, View source) {
    // The base binding runs first, so any views it binds on the activity are set before the fields
    // below.
    super(target, source);

    this.target = target;

    // Each findRequired lookup throws IllegalStateException naming the quoted field when the id is
    // absent from source. The AsType variants also fail when the view is not of the given class,
    // so a layout change that drops or retypes any of these views fails here at bind time rather
    // than later.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.bookNameTv = Utils.findRequiredViewAsType(source, R.id.book_name_tv, "field 'bookNameTv'", TextView.class);
    target.pluginGameName = Utils.findRequiredViewAsType(source, R.id.is_detail_game_name, "field 'pluginGameName'", TextView.class);
    target.publisher = Utils.findRequiredViewAsType(source, R.id.is_detail_game_publisher, "field 'publisher'", TextView.class);
    target.tagLl = Utils.findRequiredViewAsType(source, R.id.is_detail_tag_ll, "field 'tagLl'", FlowLayout.class);
    target.pluginTagLl = Utils.findRequiredViewAsType(source, R.id.is_detail_game_ll, "field 'pluginTagLl'", FlowLayout.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.addShelfTv = Utils.findRequiredViewAsType(source, R.id.add_shelf_tv, "field 'addShelfTv'", TextView.class);
    target.shelfNumTv = Utils.findRequiredViewAsType(source, R.id.shelf_num_tv, "field 'shelfNumTv'", TextView.class);
    target.startReadTv = Utils.findRequiredViewAsType(source, R.id.start_read_tv, "field 'startReadTv'", TextView.class);
    // The star view is fetched untyped first because it serves both as a field and as a click
    // source; the description names both uses, so a missing view reports each of them.
    View view = Utils.findRequiredView(source, R.id.star_iv, "field 'starIv' and method 'onViewClicked'");
    target.starIv = Utils.castView(view, R.id.star_iv, "field 'starIv'", ISLottieAnimationView.class);
    viewStarIv = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread has re-enabled it
    // after the previous one, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so the activity's shared handler can tell which view
        // fired.
        target.onViewClicked(p0);
      }
    });
    target.startReadRl = Utils.findRequiredViewAsType(source, R.id.start_read_rl, "field 'startReadRl'", LinearLayout.class);
    target.isDetailHeaderLl = Utils.findRequiredViewAsType(source, R.id.is_detail_header_ll, "field 'isDetailHeaderLl'", LinearLayout.class);
    target.errNetIv = Utils.findRequiredViewAsType(source, R.id.err_net_iv, "field 'errNetIv'", ImageView.class);
    target.errNetTv = Utils.findRequiredViewAsType(source, R.id.err_net_tv, "field 'errNetTv'", TextView.class);
    target.reloadTv = Utils.findRequiredViewAsType(source, R.id.reload_tv, "field 'reloadTv'", TextView.class);
    target.loadFailLl = Utils.findRequiredViewAsType(source, R.id.load_fail_ll, "field 'loadFailLl'", RelativeLayout.class);
    target.wordSumView = Utils.findRequiredViewAsType(source, R.id.word_sum_view, "field 'wordSumView'", NumDescView.class);
    target.popularitySumView = Utils.findRequiredViewAsType(source, R.id.popularity_num_view, "field 'popularitySumView'", NumDescView.class);
    target.shelfSumView = Utils.findRequiredViewAsType(source, R.id.shelf_sum_view, "field 'shelfSumView'", NumDescView.class);
    target.detailHeaderPager = Utils.findRequiredViewAsType(source, R.id.pager_detail_header, "field 'detailHeaderPager'", ViewPager2.class);
    target.tvIndicator = Utils.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tvIndicator'", TextView.class);
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", ConstraintLayout.class);
    target.commentReplyLl = Utils.findRequiredViewAsType(source, R.id.comment_reply_ll, "field 'commentReplyLl'", CommentReplyView.class);
    target.maskForKeyboard = Utils.findRequiredView(source, R.id.mask_for_keyboard, "field 'maskForKeyboard'");
    // This id comes from com.syteto.R, not this package's R, so renaming it there breaks this
    // lookup.
    target.rootView = Utils.findRequiredViewAsType(source, com.syteto.R.id.root_view, "field 'rootView'", FrameLayout.class);
    target.pluginGameHeader = Utils.findRequiredViewAsType(source, R.id.is_detail_header_root, "field 'pluginGameHeader'", ConstraintLayout.class);
    target.pluginHeaderIcon = Utils.findRequiredViewAsType(source, R.id.is_detail_game_icon, "field 'pluginHeaderIcon'", ImageView.class);
    target.pbDownload = Utils.findRequiredViewAsType(source, R.id.pb_download, "field 'pbDownload'", ProgressBar.class);
    target.ivDownloadIcon = Utils.findRequiredViewAsType(source, R.id.iv_download_icon, "field 'ivDownloadIcon'", ImageView.class);
    target.layoutStartRead = Utils.findRequiredViewAsType(source, R.id.layout_start_read, "field 'layoutStartRead'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local so the field can be cleared first; a second call then sees null
    // and throws instead of touching the activity again.
    FictionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field bound in the constructor, so the activity holds no references into the old
    // view tree after unbinding.
    target.tabLayout = null;
    target.appBar = null;
    target.viewPager = null;
    target.bookNameTv = null;
    target.pluginGameName = null;
    target.publisher = null;
    target.tagLl = null;
    target.pluginTagLl = null;
    target.toolbarLayout = null;
    target.line = null;
    target.addShelfTv = null;
    target.shelfNumTv = null;
    target.startReadTv = null;
    target.starIv = null;
    target.startReadRl = null;
    target.isDetailHeaderLl = null;
    target.errNetIv = null;
    target.errNetTv = null;
    target.reloadTv = null;
    target.loadFailLl = null;
    target.wordSumView = null;
    target.popularitySumView = null;
    target.shelfSumView = null;
    target.detailHeaderPager = null;
    target.tvIndicator = null;
    target.layoutHeader = null;
    target.commentReplyLl = null;
    target.maskForKeyboard = null;
    target.rootView = null;
    target.pluginGameHeader = null;
    target.pluginHeaderIcon = null;
    target.pbDownload = null;
    target.ivDownloadIcon = null;
    target.layoutStartRead = null;

    // The debounced listener captures target, so detaching it stops the star view from keeping the
    // activity reachable.
    viewStarIv.setOnClickListener(null);
    viewStarIv = null;

    // The base unbind runs last, after this class's own fields are released, mirroring the
    // constructor, which bound the base fields first.
    super.unbind();
  }
}
