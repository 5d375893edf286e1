/*
 * Shows a grid of selectable SortBean chips and keeps their selected flags, and for TAG items a
 * position-keyed SparseArray of chosen tags, in step with user taps. Entries whose id is null are
 * drawn as skeleton placeholders. A tap runs the item's rule by type: TAG allows at most two picks
 * besides item 0, SORT behaves as a single choice, and AUDIENCE picks one item or falls back to
 * item 0. The tap toggles the flag, restyles the chip, updates the lists, refreshes the adapter
 * and then calls OnTagSelectedListener. Every method first defers to PatchProxy.proxy with the
 * static changeQuickRedirect and returns early when it reports isSupported. TagSpacingDecoration
 * spreads horizontal spacing over five columns.
 */
package com.ss.union.interactstory.category.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.Logger;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.core.ToastUtils;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.category.adapter.model.SortBean;
import com.ss.union.interactstory.databinding.CategoryTagItemBinding;

import java.util.ArrayList;
import java.util.List;

public class TagAdapter extends RecyclerView.Adapter<TagAdapter.TagViewHolder> {

    /**
     * Items in display order; index 0 acts as the catch-all entry, selected exactly when nothing
     * else is chosen.
     */
    private List<SortBean> tags;
    /**
     * TAG selections keyed by adapter position; it is read without a null check, so
     * setSelectedTags must supply a map before a TAG item is clicked.
     */
    private SparseArray<SortBean> selectedTags;
    private Context context;

    public static ChangeQuickRedirect changeQuickRedirect;

    private OnTagSelectedListener listener;
    /**
     * Width rule used by updateLayoutParams: 0 gives fixed 54dp chips, 1 gives 64dp cells with
     * text width depending on label length, and any other value leaves widths unchanged.
     */
    private int layoutMode;

    public void setListener(OnTagSelectedListener listener) {
        this.listener = listener;
    }

    public TagAdapter(Context context, List<SortBean> tags, int layoutMode) {
        this.context = context;
        this.tags = tags;
        this.layoutMode = layoutMode;
    }

    /**
     * Replaces the reference only; a notify call is needed for the change to show.
     */
    public void setTags(List<SortBean> tags) {
        this.tags = tags;

    }

    /**
     * Returns the live map itself, so callers see and can change the adapter's own selection
     * state.
     */
    public SparseArray<SortBean> getSelectedTags() {
        return selectedTags;
    }

    public void setSelectedTags(SparseArray<SortBean> selectedTags) {
        this.selectedTags = selectedTags;
    }

    @NonNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 1492);
        if (proxyResult.isSupported) return (TagViewHolder) proxyResult.result;
        return new TagViewHolder(CategoryTagItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final TagViewHolder holder, final int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 1494).isSupported)
            return;
        final SortBean tag = tags.get(position);
        // An item without an id is a skeleton row: a blank 12dp-tall, full-width bar with 8dp top
        // and 4dp bottom padding, with no style, icon or click handling applied.
        if (tag.id == null) {
            holder.binding.tagNameTv.setText("");
            holder.binding.tagNameTv.setBackgroundResource(R.drawable.is_skeleton_bg);
            ViewGroup.LayoutParams itemLayoutParams = holder.binding.tagNameTv.getLayoutParams();
            itemLayoutParams.height = context.getResources().getDimensionPixelSize(R.dimen.is_dimen_12_dp);
            itemLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.binding.tagNameTv.setLayoutParams(itemLayoutParams);
            holder.binding.root.setPadding(0, context.getResources().getDimensionPixelSize(R.dimen.is_dimen_8_dp), 0, context.getResources().getDimensionPixelSize(R.dimen.is_dimen_4_dp));
            return;
        }
        // A recycled holder may have been a skeleton or a selected pill, so its background and
        // padding are reset before styling.
        holder.binding.tagNameTv.setBackground(null);
        holder.binding.root.setPadding(0, 0, 0, 0);
        holder.binding.tagNameTv.setText(tag.name);
        // Runs after setText because mode 1 sizes the text view from the label's length.
        TagAdapter.this.updateLayoutParams(holder);

        applyTagStyle(holder, tag);
        // index holds a drawable resource id; 0 means no icon, and the icon view is then removed
        // from layout.
        if (tag.index != 0) {
            holder.binding.tagIconIv.setVisibility(View.VISIBLE);
            holder.binding.tagIconIv.setImageResource(tag.index);
        } else {
            holder.binding.tagIconIv.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1489).isSupported)
                    return;
                // Limits TAG picks to two besides item 0: a third unselected tag shows a toast and
                // nothing changes, while deselecting one of the two is still allowed.
                if (tag.type == SortBean.SortType.TAG && selectedTags.size() >= 2 && position != 0 && selectedTags.get(position) == null) {
                    ToastUtils.makeText(context, R.string.is_category_selected_max_2, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Tapping an already selected item 0 of TAG or AUDIENCE type does nothing, so the
                // catch-all entry can never be turned off directly.
                if (tag.type == SortBean.SortType.TAG && position == 0 && tag.selected) {
                    return;
                }
                if (tag.type == SortBean.SortType.AUDIENCE && position == 0 && tag.selected) {
                    return;
                }

                // The flag is toggled first because the style, selection bookkeeping and listener
                // all read the new value.
                tag.selected = !tag.selected;
                applyTagStyle(holder, tag);
                updateSelection(tag, position);
                updateSortSelection(tag, position);
                if (listener != null) {
                    listener.onTagSelected(tag);
                }
            }
        });
    }

    /**
     * Both the row and its text view get a 24dp height, and widths follow layoutMode.
     */
    private void updateLayoutParams(TagViewHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 1499).isSupported)
            return;

        ViewGroup.LayoutParams itemLayoutParams = holder.binding.root.getLayoutParams();
        ViewGroup.LayoutParams textLayoutParams = holder.binding.tagNameTv.getLayoutParams();
        itemLayoutParams.height = context.getResources().getDimensionPixelSize(R.dimen.is_dimen_24_dp);
        textLayoutParams.height = context.getResources().getDimensionPixelSize(R.dimen.is_dimen_24_dp);

        if (layoutMode == 0) {
            itemLayoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.is_dimen_54_dp);
            textLayoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.is_dimen_54_dp);
        } else if (layoutMode == 1) {
            itemLayoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.is_dimen_64_dp);
            // In mode 1 a four-character label gets a 64dp text width, filling the cell, while a
            // three-character label gets 54dp inside the 64dp cell.
            if (holder.binding.tagNameTv.getText().length() > 3) {
                textLayoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.is_dimen_64_dp);
            } else {
                textLayoutParams.width = context.getResources().getDimensionPixelSize(R.dimen.is_dimen_54_dp);
            }
        }
        holder.binding.root.setLayoutParams(itemLayoutParams);
        holder.binding.tagNameTv.setLayoutParams(textLayoutParams);
    }

    /**
     * TAG items only: item 0 resets every flag so that only it is selected and empties the map;
     * any other item updates the map. The whole grid is then rebound.
     */
    private void updateSelection(SortBean tag, int position) {
        if (PatchProxy.proxy(new Object[]{tag, position}, this, changeQuickRedirect, false, 1497).isSupported)
            return;
        if (tag.type == SortBean.SortType.TAG) {
            if (position == 0) {
                clearSelection();
                selectedTags.clear();
            } else {
                updateSelectedTagList(tag, position);
            }
            Logger.d("TagAdapter",",selectedSort:" + selectedTags.size());
            notifyDataSetChanged();
        }
    }

    private void updateSortSelection(SortBean tag, int position) {
        if (PatchProxy.proxy(new Object[]{tag, position}, this, changeQuickRedirect, false, 1496).isSupported)
            return;
        // SORT is a single choice: only the clicked position ends selected, even when the tap had
        // just toggled it off, so re-tapping the current sort keeps it selected.
        if (tag.type == SortBean.SortType.SORT) {
            List<SortBean> tempSort = new ArrayList<>();
            for (int i = 0; i < tags.size(); i++) {
                SortBean sb = tags.get(i);
                // The clicked item is selected, since the list is sorted by it, and every other
                // item is deselected
                sb.selected = i == position;
                tempSort.add(sb);
            }
            tags = tempSort;
            notifyDataSetChanged();
        } else if (tag.type == SortBean.SortType.AUDIENCE) {
            // AUDIENCE item 0 selects only itself. Selecting another item makes it the single
            // selection. Deselecting it re-selects item 0 and leaves the other flags as they are.
            if (position == 0) {
                clearSelection();
            } else {
                if (tag.selected) {
                    List<SortBean> tempSort = new ArrayList<>();
                    for (int i = 0; i < tags.size(); i++) {
                        SortBean sb = tags.get(i);
                        sb.selected = i == position && tag.selected;
                        tempSort.add(sb);
                    }
                    tags = tempSort;
                } else {
                    // Item 0 is taken out, marked selected and put back at index 0, so the list
                    // order is unchanged.
                    SortBean sortBean = tags.get(0);
                    tags.remove(0);
                    sortBean.selected = true;
                    tags.add(0, sortBean);
                }
            }

            notifyDataSetChanged();
        }
    }

    /**
     * Marks item 0 selected and every other item unselected, then replaces tags with a new list
     * holding the same objects.
     */
    private void clearSelection() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1501).isSupported)
            return;
        List<SortBean> temp = new ArrayList<>();
        for (int i = 0; i < tags.size(); i++) {
            SortBean tx = tags.get(i);
            tx.selected = i == 0 ? true : false;
            temp.add(tx);
        }
        tags = temp;
    }

    /**
     * Adds or removes the tag in the map under its position, then re-selects item 0 only when the
     * map is empty.
     */
    private void updateSelectedTagList(SortBean tag, int position) {
        if (PatchProxy.proxy(new Object[]{tag, position}, this, changeQuickRedirect, false, 1493).isSupported)
            return;
        if (tag.selected) {
            selectedTags.remove(position);
            selectedTags.put(position, tag);
        } else {
            selectedTags.remove(position);
        }
        tags.remove(position);
        tags.add(position, tag);
        SortBean sortBean = tags.get(0);
        tags.remove(0);
        // For example, picking positions 3 and 5 gives a map of size 2 and item 0 unselected;
        // deselecting both brings the size to 0 and item 0 becomes selected again.
        sortBean.selected = selectedTags.size() == 0 ? true : false;
        tags.add(0, sortBean);
    }

    /**
     * Selected chips get bold orange text on a rounded tinted pill; unselected ones get the
     * default typeface, black text and a null root background.
     */
    private void applyTagStyle(TagViewHolder holder, SortBean tag) {
        if (PatchProxy.proxy(new Object[]{holder, tag}, this, changeQuickRedirect, false, 1491).isSupported)
            return;
        if (tag.selected) {
            holder.binding.tagNameTv.setTextColor(context.getResources().getColor(R.color.is_color_fe9800));
            holder.binding.tagNameTv.setTypeface(Typeface.DEFAULT_BOLD);

            setRoundBackground(holder.binding.tagNameTv);
        } else {
            holder.binding.tagNameTv.setTypeface(Typeface.DEFAULT);
            holder.binding.tagNameTv.setTextColor(context.getResources().getColor(R.color.is_main_black_color));
            holder.binding.root.setBackground(null);
        }
    }

    /**
     * A new GradientDrawable is built on each call; its 24dp corner radius is at least half of the
     * 24dp chip height, so both ends are fully rounded.
     */
    private void setRoundBackground(TextView textView) {
        if (PatchProxy.proxy(new Object[]{textView}, this, changeQuickRedirect, false, 1503).isSupported)
            return;
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(context.getResources().getDimensionPixelSize(R.dimen.is_dimen_24_dp));
        gradientDrawable.setColor(0x28FEB700);
        textView.setBackground(gradientDrawable);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1500);
        if (proxyResult.isSupported) return (int) proxyResult.result;
        // Returns zero for a null list.
        return tags != null ? tags.size() : 0;
    }

    public static class TagViewHolder extends RecyclerView.ViewHolder {
        CategoryTagItemBinding binding;

        TagViewHolder(CategoryTagItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnTagSelectedListener {
        void onTagSelected(SortBean tag);
    }

    public static class TagSpacingDecoration extends RecyclerView.ItemDecoration {

        public static ChangeQuickRedirect changeQuickRedirect;

        int spacing;

        int bottomSpacing;

        public TagSpacingDecoration(int spacing, int bottomSpacing) {
            this.spacing = spacing;
            this.bottomSpacing = bottomSpacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 1490).isSupported)
                return;
            super.getItemOffsets(outRect, view, parent, state);
            // Spreads the horizontal spacing over the five columns of a row
            if (spacing >= 0) {
                // Each column's left and right offsets add up to four fifths of spacing. For
                // example, with spacing 50 each share is 10, giving left/right of 0/40, 10/30,
                // 20/20, 30/10 and 40/0 for columns 0 to 4.
                float averageSpace = spacing * 1.0f / (5.0f);
                Logger.d("tagadapter", ",positon:" + parent.getChildAdapterPosition(view) + ",:" + spacing);
                if (parent.getChildAdapterPosition(view) % 5 == 0) {
                    outRect.left = 0;
                    outRect.right = (int) (averageSpace * 4.0f);
                } else if (parent.getChildAdapterPosition(view) % 5 == 1) {
                    outRect.left = (int) (averageSpace * 1.0f);
                    outRect.right = (int) (averageSpace * 3.0f);
                } else if (parent.getChildAdapterPosition(view) % 5 == 2) {
                    outRect.left = outRect.right = (int) (averageSpace * 2.0f);
                } else if (parent.getChildAdapterPosition(view) % 5 == 3) {
                    outRect.left = (int) (averageSpace * 3.0f);
                    outRect.right = (int) (averageSpace * 1.0f);
                } else {
                    outRect.left = (int) (averageSpace * 4.0f);
                    outRect.right = (int) (averageSpace * 0.0f);
                }
            }
            // The bottom gap is applied even when spacing is negative and the horizontal offsets
            // stay at zero.
            outRect.bottom = bottomSpacing;
        }
    }
}
