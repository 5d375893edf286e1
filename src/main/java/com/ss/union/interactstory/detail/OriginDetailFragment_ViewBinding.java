/*
 * Binds a detail fragment's views with Butter Knife. The constructor finds each view by id under
 * source and assigns it to a fragment field. It routes clicks from seven views to the fragment:
 * six go to onViewClicked and the author row goes to goToAuthorProfile. Four of those clickable
 * views, the more-endings and more-raiders text and icon, have no fragment field and are held only
 * by this binding. unbind clears the fragment fields and detaches all seven listeners; it
 * implements Unbinder itself, so there is no parent unbind to chain.
 */
package com.ss.union.interactstory.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ss.union.interactstory.R;
import com.ss.union.interactstory.detail.widget.CommentsView;
import com.ss.union.interactstory.detail.widget.DetailEndingView;
import com.ss.union.interactstory.ui.FlowLayout;
import com.ss.union.interactstory.widget.ExposeScrollView;

public class OriginDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the views; unbind sets this to null, so a second unbind is rejected.
   */
  public OriginDetailFragment target;

  /**
   * The seven view fields keep each click source so unbind can remove its listener; four of them
   * are the only reference this code holds to their view.
   */
  public View viewIntroSpreadTv;

  public View viewAuthorRoot;

  public View viewMoreEndings;

  public View viewEndingsMoreTv;

  public View viewEndingsMoreIv;

  public View viewRaidersMoreTv;

  public View viewRaidersMoreIv;

  public OriginDetailFragment_ViewBinding(final OriginDetailFragment target, View source) {
    this.target = target;

    // One local is reused for every view that needs both a field and a listener, or only a
    // listener.
    View view;
    target.introTv = Utils.findRequiredViewAsType(source, R.id.intro_tv, "field 'introTv'", TextView.class);
    // A missing id throws IllegalStateException quoting the description, and castView fails if the
    // view is not the stated type, so layout drift surfaces at bind time.
    view = Utils.findRequiredView(source, R.id.intro_spread_tv, "field 'introSpreadTv' and method 'onViewClicked'");
    target.introSpreadTv = Utils.castView(view, R.id.intro_spread_tv, "field 'introSpreadTv'", TextView.class);
    viewIntroSpreadTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_author, "field 'mAuthorRoot' and method 'goToAuthorProfile'");
    target.mAuthorRoot = Utils.castView(view, R.id.layout_author, "field 'mAuthorRoot'", LinearLayout.class);
    viewAuthorRoot = view;
    // The author row's handler takes no argument, so the clicked view is discarded here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToAuthorProfile();
      }
    });
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.is_detail_origin_header_iv, "field 'userAvatar'", ImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.is_detail_author_name, "field 'userNameTv'", TextView.class);
    target.topLl = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'topLl'", LinearLayout.class);
    target.recommendRv = Utils.findRequiredViewAsType(source, R.id.recommend_rv, "field 'recommendRv'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ExposeScrollView.class);
    target.tagsFl = Utils.findRequiredViewAsType(source, R.id.tags_fl, "field 'tagsFl'", FlowLayout.class);
    target.roleRv = Utils.findRequiredViewAsType(source, R.id.role_rv, "field 'roleRv'", RecyclerView.class);
    target.detailEndingView = Utils.findRequiredViewAsType(source, R.id.detail_endings_view, "field 'detailEndingView'", DetailEndingView.class);
    target.raidersTv = Utils.findRequiredViewAsType(source, R.id.raiders_tv, "field 'raidersTv'", TextView.class);
    target.isEndingLl = Utils.findRequiredViewAsType(source, R.id.is_ending_ll, "field 'isEndingLl'", LinearLayout.class);
    target.isRaidersLl = Utils.findRequiredViewAsType(source, R.id.is_raiders_ll, "field 'isRaidersLl'", LinearLayout.class);
    target.isRoleTv = Utils.findRequiredViewAsType(source, R.id.is_item_role_tv, "field 'isRoleTv'", TextView.class);
    target.commentsView = Utils.findRequiredViewAsType(source, R.id.comments_view, "field 'commentsView'", CommentsView.class);
    view = Utils.findRequiredView(source, R.id.layout_more_endings, "field 'layoutMoreEndings' and method 'onViewClicked'");
    target.layoutMoreEndings = Utils.castView(view, R.id.layout_more_endings, "field 'layoutMoreEndings'", RelativeLayout.class);
    viewMoreEndings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.gameOtherInfoTitle = Utils.findRequiredViewAsType(source, R.id.is_fragment_detail_other_tv, "field 'gameOtherInfoTitle'", TextView.class);
    target.recommendTitle = Utils.findRequiredViewAsType(source, R.id.is_detail_recommend_title, "field 'recommendTitle'", TextView.class);
    target.gameOtherRv = Utils.findRequiredViewAsType(source, R.id.is_rv_detail_other_info, "field 'gameOtherRv'", RecyclerView.class);
    // From here on, views are looked up only to receive clicks; the description names just the
    // method because no fragment field stores them.
    view = Utils.findRequiredView(source, R.id.is_item_endings_more_tv, "method 'onViewClicked'");
    viewEndingsMoreTv = view;
    // Each debounced listener ignores a click that arrives before the main thread re-enables
    // clicking, so rapid taps reach the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.is_item_endings_more_iv, "method 'onViewClicked'");
    viewEndingsMoreIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.is_item_raiders_more_tv, "method 'onViewClicked'");
    viewRaidersMoreTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.is_item_raiders_more_iv, "method 'onViewClicked'");
    viewRaidersMoreIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local and nulls the field first, so a repeated unbind throws rather than
    // clearing an already released fragment.
    OriginDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only views that have a fragment field are nulled here; the four listener-only views are
    // released through the fields below.
    target.introTv = null;
    target.introSpreadTv = null;
    target.mAuthorRoot = null;
    target.userAvatar = null;
    target.userNameTv = null;
    target.topLl = null;
    target.recommendRv = null;
    target.scrollView = null;
    target.tagsFl = null;
    target.roleRv = null;
    target.detailEndingView = null;
    target.raidersTv = null;
    target.isEndingLl = null;
    target.isRaidersLl = null;
    target.isRoleTv = null;
    target.commentsView = null;
    target.layoutMoreEndings = null;
    target.gameOtherInfoTitle = null;
    target.recommendTitle = null;
    target.gameOtherRv = null;

    // Each listener captures target, so removing them lets the fragment be released even if the
    // view tree lives on.
    viewIntroSpreadTv.setOnClickListener(null);
    viewIntroSpreadTv = null;
    viewAuthorRoot.setOnClickListener(null);
    viewAuthorRoot = null;
    viewMoreEndings.setOnClickListener(null);
    viewMoreEndings = null;
    viewEndingsMoreTv.setOnClickListener(null);
    viewEndingsMoreTv = null;
    viewEndingsMoreIv.setOnClickListener(null);
    viewEndingsMoreIv = null;
    viewRaidersMoreTv.setOnClickListener(null);
    viewRaidersMoreTv = null;
    viewRaidersMoreIv.setOnClickListener(null);
    viewRaidersMoreIv = null;
  }
}
