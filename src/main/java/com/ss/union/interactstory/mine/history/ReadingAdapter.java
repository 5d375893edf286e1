/*
 * Shows a user's play records as a list capped at eight entries, followed by a footer entry when
 * there are more. setRecords keeps the full list and builds the displayed list from it, marking
 * the footer with a sentinel fiction id. getItemViewType turns that id into the footer view type,
 * and onCreateViewHolder turns the type into the footer layout. Clicks go through the two listener
 * classes back into the adapter, which forwards the record to a single OnItemClickListener. Record
 * clicks are debounced and footer clicks are not. SpaceItemDecoration gives the first and last
 * items wider outer edges.
 */
package com.ss.union.interactstory.mine.history;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.Logger;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.databinding.PlayRecordItemBinding;
import com.ss.union.interactstory.utils.ViewUtils;
import com.ss.union.interactstory.utils.UiUtils;
import com.ss.union.model.User;

import java.util.ArrayList;
import java.util.List;

public class ReadingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * This is what the RecyclerView sees: at most eight records plus one footer. allRecords keeps
   * every record for counting.
   */
  private List<User.PlayRecordBean> displayedItems = new ArrayList<>();
  private List<User.PlayRecordBean> allRecords = new ArrayList<>();
  private Context context;
  private OnItemClickListener itemClickListener;

  public ReadingAdapter(Context context) {
    this.context = context;
  }

  /**
   * This method does not notify the RecyclerView, so a refresh call must follow. A null input
   * keeps the previous data. For example, 12 records give 9 displayed items (8 plus the footer)
   * and a record count of 12. Exactly 8 records give 8 items and no footer.
   */
  public void setRecords(List<User.PlayRecordBean> records) {
    if (records == null) {
      return;
    }
    displayedItems.clear();
    allRecords.clear();
    allRecords.addAll(records);
    displayedItems.addAll(allRecords);
    if (displayedItems.size() > 8) {
      // subList returns a view over the first eight elements. The footer added to it is stored at
      // index 8 of the underlying list.
      displayedItems = displayedItems.subList(0, 8);
      // An entry with this sentinel fiction id is shown as the footer item.
      User.PlayRecordBean placeHolderBean = new User.PlayRecordBean();
      placeHolderBean.setFiction_id(Integer.MIN_VALUE);
      displayedItems.add(placeHolderBean);
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The value 397 equals TYPE_FOOTER (0x18D). Every other view type gets the record layout.
    if (viewType == 397) {
      View view =
          LayoutInflater.from(context)
              .inflate(R.layout.is_mine_reading_list_footer, parent, false);
      return new FooterViewHolder(view);
    }
    View view =
        LayoutInflater.from(context)
            .inflate(R.layout.is_mine_reading_list_item_layout, parent, false);
    return new ReadingViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    Logger.d("ReadingAdapter", "onBindViewHolder:position:" + position);
    User.PlayRecordBean record = displayedItems.get(position);
    if (holder instanceof FooterViewHolder) {
      // The record here is the sentinel placeholder, so the item listener receives a record whose
      // fiction id is Integer.MIN_VALUE when the footer is tapped.
      holder.itemView.setOnClickListener(new ReadingClickListener(this, record));
    } else if (holder instanceof ReadingViewHolder) {
      // A record without fiction clears the holder's image and click listener.
      if (record != null && record.getFiction() != null) {
        ReadingViewHolder readingViewHolder = (ReadingViewHolder) holder;
        readingViewHolder.binding.setPlayRecord(record);
        readingViewHolder.binding.imageIv.setImageURI(record.getFiction().getPic());
        holder.itemView.setOnClickListener(new ReadingDebounceClickListener(this, record));
      } else {
        ReadingViewHolder readingViewHolder = (ReadingViewHolder) holder;
        readingViewHolder.binding.setPlayRecord(record);
        // Holders are recycled, so without this reset a row would keep the previous record's image
        // and click target.
        readingViewHolder.binding.imageIv.setImageURI((android.net.Uri) null);
        holder.itemView.setOnClickListener(null);
      }
    }
  }

  final void dispatchItemClick(User.PlayRecordBean record, View view) {
    if (itemClickListener != null) {
      itemClickListener.onItemClick(record);
    }
  }

  final void dispatchDebouncedClick(User.PlayRecordBean record, View view) {
    // When ViewUtils.isRapidClick reports true, the click is dropped before it reaches the
    // listener.
    if (ViewUtils.isRapidClick()) return;
    if (itemClickListener != null) {
      itemClickListener.onItemClick(record);
    }
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    itemClickListener = listener;
  }

  @Override
  public int getItemViewType(int position) {
    if (displayedItems.get(position).getFiction_id() == Integer.MIN_VALUE) {
      return TYPE_FOOTER;
    } else {
      return TYPE_ITEM;
    }
  }

  /**
   * The only requirement on these values is that they differ; onCreateViewHolder compares against
   * the footer value directly.
   */
  private static final int TYPE_ITEM = 0x1BB;
  private static final int TYPE_FOOTER = 0x18D;

  @Override
  public int getItemCount() {
    return displayedItems.size();
  }

  public int getRecordCount() {
    return allRecords.size();
  }

  public static class FooterViewHolder extends RecyclerView.ViewHolder {
    FooterViewHolder(View itemView) {
      super(itemView);
    }
  }

  public static class ReadingViewHolder extends RecyclerView.ViewHolder {
    PlayRecordItemBinding binding;

    ReadingViewHolder(View itemView) {
      super(itemView);
      binding = (PlayRecordItemBinding) androidx.databinding.DataBindingUtil.bind(itemView);
    }
  }

  public static class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    int itemSpacing;
    int edgeSpacing;

    @Override
    public void getItemOffsets(
        @NonNull Rect outRect,
        @NonNull View view,
        @NonNull RecyclerView parent,
        @NonNull RecyclerView.State state) {
      super.getItemOffsets(outRect, view, parent, state);
      outRect.left = itemSpacing;
      // Every item gets itemSpacing on the left. The first item gets edgeSpacing instead, and the
      // last gets 16dp on the right. With a single item, only the first-item rule applies, because
      // the else-if skips the right margin.
      if (parent.getChildAdapterPosition(view) == 0) {
        outRect.left = edgeSpacing;
      } else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
        outRect.right = UiUtils.dpToPx(16.0F);
      }
    }

    public SpaceItemDecoration(int itemSpacing, int edgeSpacing) {
      this.itemSpacing = itemSpacing;
      this.edgeSpacing = edgeSpacing;
    }
  }

  /**
   * Implemented by the screen hosting the list. A footer tap arrives with the sentinel record, so
   * the fiction id tells a footer tap from a record tap.
   */
  public interface OnItemClickListener {
    void onItemClick(User.PlayRecordBean record);
  }
}
