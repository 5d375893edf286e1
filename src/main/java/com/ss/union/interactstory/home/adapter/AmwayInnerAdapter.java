/*
 * Shows a list of recommendation entries, each pairing a fiction cover with one user comment,
 * followed by a single footer cell. setData stores the list and category, getItemCount adds one
 * slot for the footer, and getItemViewType picks the layout resource that createHolder inflates.
 * Each bound view gets a small listener object that calls back into its holder, and the holder
 * passes a string event type to the shared ItemClickHandler. That handler opens the matching
 * screen and reports click events using the CardConfig and outPosition set on it.
 */
package com.ss.union.interactstory.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.agilelogger.ALog;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.amway.AmwayWallActivity;
import com.ss.union.interactstory.base.BindingViewHolder;
import com.ss.union.interactstory.databinding.HomeItemAnliInnerBinding;
import com.ss.union.interactstory.databinding.HomeItemAnliInnerFooterBinding;
import com.ss.union.interactstory.tracker.HomepageTracker;
import com.ss.union.interactstory.userprofile.UserProfileActivity;
import com.ss.union.interactstory.utils.EventUtils;
import com.ss.union.interactstory.utils.ISUtils;
import com.ss.union.interactstory.utils.ViewUtils;
import com.ss.union.model.AmWay;
import com.ss.union.model.User;
import com.ss.union.model.comment.Comment;
import com.ss.union.model.core.Fiction;

import java.util.List;

public class AmwayInnerAdapter extends RecyclerView.Adapter {

  private final LayoutInflater inflater;
  /**
   * One handler is shared by every holder, so clicks from any cell report the same outer position
   * and the same config.
   */
  private final ItemClickHandler clickHandler;
  private List<AmWay> amWays;
  /**
   * Set together with the list in setData; footer clicks pass it to the wall screen, and detail
   * clicks pass it to detail tracking.
   */
  private String categoryType;
  public AmwayInnerAdapter(LayoutInflater inflater, CardConfig config) {
    this.inflater = inflater;
    this.clickHandler = new ItemClickHandler();
    clickHandler.config = config;
  }

  /**
   * Only records where this card sits in the outer list, for list_id and detail tracking; no cell
   * is rebound.
   */
  public void setOutPosition(int position){
    clickHandler.outPosition = position;
    Log.e("AnLiInnerAdapter","setOutPosition:mOutPosition "+position);
  }

  /**
   * Keeps the list by reference and redraws every cell; a null or empty list hides the whole card,
   * footer included, because getItemCount then returns 0.
   */
  public void setData(List<AmWay> list, String categoryType){
    this.amWays = list;
    this.categoryType = categoryType;
    ALog.i("AnLiInnerAdapter", "AnLiInnerAdapter: notifyDataSetChanged() is called" + " categoryType =" + categoryType);
    notifyDataSetChanged();
  }

  /**
   * The view type is a layout resource id from getItemViewType; any other id throws. The 0
   * returned for an empty list never reaches here, because no items exist then.
   */
  public BaseAmwayViewHolder createHolder(ViewGroup parent, int viewType) {
    switch (viewType) {
      case R.layout.is_fragment_home_item_anli_inner: {
        return new InnerItemViewHolder(HomeItemAnliInnerBinding.inflate(inflater, parent, false));
      }
      case R.layout.is_fragment_home_item_anli_inner_footer: {
        return new FooterViewHolder(HomeItemAnliInnerFooterBinding.inflate(inflater, parent, false));
      }
    }
    throw new IllegalStateException("Unexpected value: " + viewType);
  }

  public void bindHolder(BaseAmwayViewHolder viewHolder, int position) {
    if (position < 0 || amWays == null || amWays.isEmpty()) {
      return;
    }
    // The slot at index equal to the list size is the footer and receives a null entry: with 3
    // entries, positions 0 to 2 bind data and position 3 binds the footer.
    if (position == amWays.size()) {
      viewHolder.bind(null, position);
    } else {
      AmWay amWay = amWays.get(position);
      viewHolder.bind(amWay, position);
    }
  }

  @Override
  public int getItemCount() {
    // One extra slot holds the footer: 3 entries give 4 items, and an empty list gives 0 rather
    // than a lone footer.
    return amWays != null && !amWays.isEmpty() ? amWays.size() + 1 : 0;
  }


  @Override
  public int getItemViewType(int position) {
    if (amWays == null || amWays.isEmpty()) {
      return 0;
    }
    return position==amWays.size()?R.layout.is_fragment_home_item_anli_inner_footer:R.layout.is_fragment_home_item_anli_inner;
  }

  class InnerItemViewHolder extends BaseAmwayViewHolder<HomeItemAnliInnerBinding> {
    InnerItemViewHolder(HomeItemAnliInnerBinding binding) {
      super(binding);
      Log.e("InnerItemViewHolder", "InnerItemViewHolder: ");
    }

    @Override
    public void bind(AmWay amWay, int position) {
      if (amWay == null||position<0) {
        return;
      }
      HomeItemAnliInnerBinding holder = getBinding();
      Fiction fiction = amWay.getFiction();
      if (fiction != null) {
        // Prefers the animated cover when one is present; passing the current controller as the
        // old one lets a recycled view reuse it.
        com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder builder = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true);
        if (!TextUtils.isEmpty(fiction.getAnimatedPic())) {
          builder.setImageRequest(com.facebook.imagepipeline.request.ImageRequest.fromUri(fiction.getAnimatedPic()));
        } else {
          builder.setImageRequest(com.facebook.imagepipeline.request.ImageRequest.fromUri(fiction.getPic()));
        }
        com.facebook.drawee.interfaces.DraweeController controller = builder.setOldController(holder.thumbImage.getController()).build();
        holder.thumbImage.setController(controller);

        String title = fiction.getName();
        getBinding().sourceText.setText(String.format("来自 %s", title));
        getBinding().sourceText.setOnClickListener(new DetailClickListener(this, amWay));
      } else {
        holder.thumbImage.setController(null);
        getBinding().sourceText.setText("");
        getBinding().sourceText.setOnClickListener(null);
      }

      Comment comment = amWay.getComment();
      if (comment != null) {
        User author = comment.getAccount();
        if (author != null) {
          getBinding().userAvatar.setImageURI(author.getAvatar());
          holder.authorText.setText(author.getNickname());
        } else {
          getBinding().userAvatar.setImageURI((android.net.Uri) null);
          holder.authorText.setText("");
        }

        holder.contentText.setText(comment.getContent());
      } else {
        getBinding().userAvatar.setImageURI((android.net.Uri) null);
        holder.authorText.setText("");
        holder.contentText.setText("");
      }

      // Listeners are rebuilt on every bind so each one captures the entry now shown.
      itemView.setOnClickListener(new ItemClickListener(this, amWay));
      holder.thumbImage.setOnClickListener(new StoryPicClickListener(this, amWay));
      holder.authorText.setOnClickListener(new NameClickListener(this, amWay));
      getBinding().userAvatar.setOnClickListener(new HeadPicClickListener(this, amWay));
    }

    /**
     * Taps on the cell outside its child views open comment detail. The position is read at click
     * time.
     */
    final void onItemClick(AmWay data, View view) {
      clickHandler.handleItemClick(context, "ITEM_CLICK", getAdapterPosition(), data);
    }

    /**
     * The avatar and the name both send ITEM_HEAD_CLICK and differ only in the tracked button
     * name. The event is tracked even when the handler returns early.
     */
    final void onHeadPicClick(AmWay data, View view) {
      clickHandler.handleItemClick(context, "ITEM_HEAD_CLICK", getAdapterPosition(), data);
      clickHandler.trackClick(data,"headpic");
    }

    final void onNameClick(AmWay data, View view) {
      clickHandler.handleItemClick(context, "ITEM_HEAD_CLICK", getAdapterPosition(), data);
      clickHandler.trackClick(data,"name");
    }

    /**
     * The cover and the source text both send ITEM_DETAIL_CLICK, tracked as storypic and from.
     */
    final void onStoryPicClick(AmWay data, View view) {
      clickHandler.handleItemClick(context, "ITEM_DETAIL_CLICK", getAdapterPosition(), data);
      clickHandler.trackClick(data,"storypic");
    }

    final void onDetailClick(AmWay data, View view) {
      clickHandler.handleItemClick(context, "ITEM_DETAIL_CLICK", getAdapterPosition(), data);
      clickHandler.trackClick(data,"from");
    }
  }

  class FooterViewHolder extends BaseAmwayViewHolder<HomeItemAnliInnerFooterBinding> {
    FooterViewHolder(HomeItemAnliInnerFooterBinding binding) {
      super(binding);
    }

    @Override
    public void bind(AmWay model, int position) {
      // The footer is always bound with a null entry, which the handler takes as the footer case.
      itemView.setOnClickListener(new FooterClickListener(this, model));
    }

    final void onFooterClick(AmWay data, View view) {
      clickHandler.handleItemClick(context, "ITEM_FOOTER_CLICK", getAdapterPosition(), data);
    }
  }

  public class ItemClickHandler {
    public int outPosition;
    public CardConfig config;

    /**
     * Routes a click by event type. outPosition and config must be set before clicks arrive.
     */
    void handleItemClick(Context v, String eventType, int position, AmWay data) {
      Log.e("ITEM_FOOTER_CLICK","onItemClick:type "+eventType+" position "+position);
      // Only the footer sends a null entry. Footer clicks skip the rapid-click check, track more,
      // and open the wall screen for the current category.
      if (data==null){
        if ("ITEM_FOOTER_CLICK".equals(eventType)){
          trackClick(null,"more");
          AmwayWallActivity.startActivity(v,categoryType);
        }
        return;
      }
      if (ViewUtils.isRapidClick()) {
        return;
      }
      if ("ITEM_CLICK".equals(eventType)) {
        Comment comment = data.getComment();
        // Without a comment the click neither opens detail nor tracks anything.
        if (comment == null) {
          return;
        }
        ISUtils.openCommentDetail(v, data.getFiction(), comment, "suggestcard", false);
        trackClick(data,"comment");
      } else if ("ITEM_HEAD_CLICK".equals(eventType)) {
        Comment comment = data.getComment();
        if (comment == null || comment.getAccount() == null) {
          return;
        }
        UserProfileActivity.start(v, comment.getAccount().getId(), "suggestcard");
      } else if ("ITEM_DETAIL_CLICK".equals(eventType)) {
        Fiction fiction = data.getFiction();
        if (fiction != null) {
          // The context is cast to Activity, so holders must come from an inflater bound to an
          // Activity.
          ISUtils.openFictionDetailFromActivity((Activity) v, fiction, "homepage");
          HomepageTracker.trackCardDetail(fiction, outPosition, position,
              "suggestcard", categoryType, true, false);
        }
      }
    }

    /**
     * Builds one homepage_suggestcard_click event. config.theme is lower-cased, so it must be
     * non-null. Entry and story ids are added only when present, so a footer click reports just
     * the button name, theme, list_id and source.
     */
    void trackClick(AmWay data, String clickName){
      Bundle bundle = new Bundle();
      bundle.putString("button_name", clickName);
      bundle.putString("theme_type", config.theme.toLowerCase());
      if (data!=null){
        bundle.putString("suggestcard_id", String.valueOf(data.getId()));
        if (data.getFiction() != null) {
          bundle.putString("story_id", String.valueOf(data.getFiction().getId()));
        }
      }
      bundle.putString("list_id", String.valueOf(outPosition));
      bundle.putString("source",config.source);
      EventUtils.reportBundle("homepage_suggestcard_click",bundle);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createHolder(parent, viewType);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    bindHolder((BaseAmwayViewHolder) holder, position);
  }

  /**
   * Caches the root view's context, which the click handlers use to start screens.
   */
  abstract static class BaseAmwayViewHolder<T extends ViewDataBinding> extends BindingViewHolder<T> {
    Context context;
    Resources resources;

    BaseAmwayViewHolder(T binding) {
      super(binding);
      context = binding.getRoot().getContext();
      resources = context.getResources();
    }

    protected abstract void bind(AmWay model, int position);
  }
}
