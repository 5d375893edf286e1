/*
 * Shows a list of Fiction items as ranking rows in a RecyclerView. onCreateViewHolder inflates the
 * row layout, and the ViewHolder constructor binds its fields through ButterKnife.
 * onBindViewHolder then fills in the optional rank badge, the cover loaded through Glide, the
 * name, the description, the tag chips and the click callback. The list is held by reference:
 * setFictions swaps it without any notify call on the adapter. SpaceItemDecoration adds fixed
 * spacing below each row.
 */
package com.ss.union.interactstory.home.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ss.union.interactstory.R;
import com.ss.union.model.core.Fiction;
import com.ss.union.model.core.Tags;
import com.ss.union.interactstory.ui.FlowLayout;

import com.ss.union.interactstory.utils.UiUtils;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.List;

public class RankingAdapter extends RecyclerView.Adapter<RankingAdapter.ViewHolder> {
  public Context      context;
  public List<Fiction> fictions;
  /**
   * When true, positions 0 to 9 show a numbered, coloured rank badge.
   */
  public boolean      showRank;

  /**
   * Raw type. Rows call it with their bound position and Fiction.
   */
  public OnItemClickListener itemClickListener;

  public interface OnItemClickListener<T> {
    void onItemClick(int position, T model);
  }

  public void setItemClickListener(OnItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  public List<Fiction> getFictions() {
    return fictions;
  }

  /**
   * Defaults showRank to false, so no badges are shown.
   */
  public RankingAdapter(Context context, List<Fiction> fictions) {
    this(context, fictions, false);
  }

  public RankingAdapter(Context context, List<Fiction> fictions, boolean showRank) {
    this.context = context;
    this.fictions = fictions;
    this.showRank = showRank;
  }

  public void setFictions(List<Fiction> fictions) {
    this.fictions = fictions;
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty, so no rows are created.
    return fictions == null ? 0 : fictions.size();
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.is_home_ranking_list_item_layout, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, final int position) {
    // For a null list or null entry the method returns early, and the holder keeps whatever it
    // showed before.
    final Fiction fiction = fictions != null ? fictions.get(position) : null;
    if (fiction == null) {
      return;
    }
    if (showRank) {
      // Example: position 0 formats the string with 1 and uses the top1 colour; position 4 formats
      // with 5 and uses the common colour; position 10 hides the badge.
      if (position < 10) {
        holder.orderNumTv.setText(context.getResources().getString(R.string.is_ranking_order, position + 1));
        // The typeface is loaded from assets on each bind of a badge row.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Oswald-Medium.ttf");
        holder.orderNumTv.setTypeface(typeface);
        holder.orderNumTv.setVisibility(View.VISIBLE);
        holder.orderNumTv.setTextColor(getRankColor(position));
      } else {
        // Holders are recycled, so the badge must be hidden explicitly here, or a badge from an
        // earlier row would remain.
        holder.orderNumTv.setVisibility(View.GONE);
      }
    } else {
      holder.orderNumTv.setVisibility(View.GONE);
    }

    // The same default drawable serves as placeholder and error image. CenterCrop runs before
    // RoundedCorners, so the corners are rounded on the cropped bitmap.
    RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(context).asDrawable();
    requestBuilder.load(fiction.getPic());
    ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) requestBuilder.placeholder(R.drawable.is_main_book_img_default)).error(R.drawable.is_main_book_img_default))
        .transform(new Transformation[] { new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new RoundedCorners(context.getResources().getDimensionPixelSize(R.dimen.is_dimen_4_dp)) }))
        .into(holder.image_iv);

    holder.nameTv.setText(fiction.getName());
    holder.descTv.setText(fiction.getDesc());

    List<Tags> tags = fiction.getTags();
    // Cleared first because a recycled holder still contains the previous row's tag views.
    holder.tagsLl.removeAllViews();
    if (tags != null && !tags.isEmpty()) {
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      layoutParams.leftMargin = context.getResources().getDimensionPixelSize(R.dimen.is_dimen_8_dp);
      for (int i = 0; i < tags.size(); i++) {
        Tags tag = tags.get(i);
        TextView tagView = UiUtils.createTagView(context, tag.getName());
        // The first tag is added with no margin. Each later tag reuses the single layoutParams
        // with an 8 dp left margin, which gives spacing only between tags.
        if (i != 0) {
          holder.tagsLl.addView(tagView, layoutParams);
        } else {
          holder.tagsLl.addView(tagView);
        }
      }
    }

    if (itemClickListener != null) {
      // The lambda captures the position and fiction from this bind.
      holder.itemView.setOnClickListener(v -> {
        itemClickListener.onItemClick(position, fiction);
      });
    }
    // Stores the bound Fiction on the row view so code holding only the view can read it.
    holder.itemView.setTag(fiction);
  }

  /**
   * Positions 0 to 2 index into the three top colours, so position 1 returns top2. Any position
   * above 2 returns the shared light-black colour.
   */
  public final int getRankColor(int position) {

    if (position > 2) {
      return context.getResources().getColor(R.color.is_main_black_light_color);
    }
    int[] colors = new int[] { context.getResources().getColor(R.color.is_ranking_top1), context.getResources().getColor(R.color.is_ranking_top2), context.getResources().getColor(R.color.is_ranking_top3) };
    return colors[position];
  }

  /**
   * A non-static inner class, so each holder keeps a reference to its adapter. ButterKnife.bind
   * fills the five fields through RankingAdapter$ViewHolder_ViewBinding.
   */
  public class ViewHolder extends RecyclerView.ViewHolder {
    public TextView     orderNumTv;
    public ImageView    image_iv;
    public TextView     nameTv;
    public TextView     descTv;
    public FlowLayout   tagsLl;

    public ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }

  /**
   * Adds bottomSpace pixels below every item. The item at adapter position 0 has its left offset
   * set to 0.
   */
  public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public int bottomSpace;

    public SpaceItemDecoration(int bottomSpace) {
      this.bottomSpace = bottomSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      // super resets outRect, so only the bottom and left values set below apply.
      super.getItemOffsets(outRect, view, parent, state);
      outRect.bottom = bottomSpace;
      if (parent.getChildAdapterPosition(view) == 0) {
        outRect.left = 0;
      }
    }
  }
}
