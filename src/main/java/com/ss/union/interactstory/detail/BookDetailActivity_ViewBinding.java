/*
 * Binds the book detail screen's views to fields on a BookDetailActivity, using ButterKnife. The
 * constructor first lets the base binding bind its own views. It then looks up each view by
 * resource id and assigns it to the activity. Three of the views also get a debounced click
 * listener that forwards to the activity's onViewClicked. unbind reverses this: it nulls the
 * activity's fields, detaches those listeners and then hands off to the base class, and it may run
 * only once per binding.
 */
package com.ss.union.interactstory.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.base.BaseActivity_ViewBinding;
import com.ss.union.interactstory.detail.widget.NumDescView;
import com.ss.union.interactstory.ui.FlowLayout;

public class BookDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Kept so unbind can reach the activity; unbind sets it to null, which is how a second call is
   * detected.
   */
  public BookDetailActivity target;

  /**
   * Clickable views are kept here as well as on the activity, so unbind can still remove their
   * listeners after the activity's fields are nulled.
   */
  public View introSpreadTvView;

  public View starIvView;

  public View startReadTvView;

  /**
   * super runs first so the base binding's views are bound before this class's. Each required
   * lookup throws if the id is absent or the view has the wrong type. The quoted text names the
   * field in that error.
   */
  public BookDetailActivity_ViewBinding(final BookDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recommendRv = Utils.findRequiredViewAsType(source, R.id.recommend_rv, "field 'recommendRv'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.detailPicIv = Utils.findRequiredViewAsType(source, R.id.detail_pic_iv, "field 'detailPicIv'", ImageView.class);
    target.tagLl = Utils.findRequiredViewAsType(source, R.id.tag_ll, "field 'tagLl'", FlowLayout.class);
    target.introTv = Utils.findRequiredViewAsType(source, R.id.intro_tv, "field 'introTv'", TextView.class);
    // The lookup and the cast are separate steps because this view is needed both as a typed field
    // and as a plain View that gets a listener.
    view = Utils.findRequiredView(source, R.id.intro_spread_tv, "field 'introSpreadTv' and method 'onViewClicked'");
    target.introSpreadTv = Utils.castView(view, R.id.intro_spread_tv, "field 'introSpreadTv'", TextView.class);
    introSpreadTvView = view;
    // All three clickable views call the same onViewClicked, so the activity must tell them apart
    // by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.bookNameTv = Utils.findRequiredViewAsType(source, R.id.book_name_tv, "field 'bookNameTv'", TextView.class);
    target.wordSumView = Utils.findRequiredViewAsType(source, R.id.word_sum_view, "field 'wordSumView'", NumDescView.class);
    target.popularitySumView = Utils.findRequiredViewAsType(source, R.id.popularity_num_view, "field 'popularitySumView'", NumDescView.class);
    target.shelfSumView = Utils.findRequiredViewAsType(source, R.id.shelf_sum_view, "field 'shelfSumView'", NumDescView.class);
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", ImageView.class);
    target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
    target.tagTv = Utils.findRequiredViewAsType(source, R.id.tag_tv, "field 'tagTv'", TextView.class);
    target.worldSumTv = Utils.findRequiredViewAsType(source, R.id.world_sum_tv, "field 'worldSumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.star_iv, "field 'starIv' and method 'onViewClicked'");
    // The star view must be a LottieAnimationView, or the cast fails when the binding is built.
    target.starIv = Utils.castView(view, R.id.star_iv, "field 'starIv'", LottieAnimationView.class);
    starIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.addShelfTv = Utils.findRequiredViewAsType(source, R.id.add_shelf_tv, "field 'addShelfTv'", TextView.class);
    target.shelfNumTv = Utils.findRequiredViewAsType(source, R.id.shelf_num_tv, "field 'shelfNumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_read_tv, "field 'startReadTv' and method 'onViewClicked'");
    target.startReadTv = Utils.castView(view, R.id.start_read_tv, "field 'startReadTv'", TextView.class);
    startReadTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", FrameLayout.class);
    target.topLl = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'topLl'", LinearLayout.class);
    target.userNameLl = Utils.findRequiredViewAsType(source, R.id.user_name_ll, "field 'userNameLl'", LinearLayout.class);
    target.startReadRl = Utils.findRequiredViewAsType(source, R.id.start_read_rl, "field 'startReadRl'", LinearLayout.class);
    target.errNetTv = Utils.findRequiredViewAsType(source, R.id.err_net_tv, "field 'errNetTv'", TextView.class);
    target.reloadTv = Utils.findRequiredViewAsType(source, R.id.reload_tv, "field 'reloadTv'", TextView.class);
    target.loadFailLl = Utils.findRequiredViewAsType(source, R.id.load_fail_ll, "field 'loadFailLl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    BookDetailActivity target = this.target;
    // A second unbind fails here, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding marks itself unbound even if a later step throws.
    this.target = null;

    target.recommendRv = null;
    target.scrollView = null;
    target.detailPicIv = null;
    target.tagLl = null;
    target.introTv = null;
    target.introSpreadTv = null;
    target.bookNameTv = null;
    target.wordSumView = null;
    target.popularitySumView = null;
    target.shelfSumView = null;
    target.userAvatar = null;
    target.userNameTv = null;
    target.tagTv = null;
    target.worldSumTv = null;
    target.starIv = null;
    target.addShelfTv = null;
    target.shelfNumTv = null;
    target.startReadTv = null;
    target.rootView = null;
    target.topLl = null;
    target.userNameLl = null;
    target.startReadRl = null;
    target.errNetTv = null;
    target.reloadTv = null;
    target.loadFailLl = null;

    // Each anonymous listener holds the final target, so detaching it stops the view from keeping
    // the activity reachable.
    introSpreadTvView.setOnClickListener(null);
    introSpreadTvView = null;
    starIvView.setOnClickListener(null);
    starIvView = null;
    startReadTvView.setOnClickListener(null);
    startReadTvView = null;

    // The base class clears its own bindings last, after this subclass has released its views.
    super.unbind();
  }
}
