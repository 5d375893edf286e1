/*
 * Shows a list of fictions in a RecyclerView, one row per Fiction, and reports row clicks to an
 * OnItemClickListener. onCreateViewHolder inflates the row layout and CategoryViewHolder binds it
 * through data binding. onBindViewHolder then fills the cover image, name, description, up to two
 * tag chips and the favourites count, and installs the click handler. Each adapter and decoration
 * method first passes its arguments to PatchProxy.proxy with the static changeQuickRedirect. When
 * the result reports isSupported, the method returns that result instead of running its own body.
 * ItemOffsetDecoration adds a fixed bottom gap under every row.
 */
package com.ss.union.interactstory.category.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.request.ImageRequest;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.databinding.FictionItemBaseBinding;
import com.ss.union.interactstory.fiction.FictionKt;
import com.ss.union.interactstory.home.utils.CountUtils;
import com.ss.union.interactstory.utils.UiUtils;
import com.ss.union.interactstory.utils.ViewUtils;
import com.ss.union.model.core.Fiction;
import com.ss.union.model.core.Tags;

import java.util.List;

public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.CategoryViewHolder> {

    /**
     * Backing list shared by reference with the caller; it may be null, which getItemCount and
     * onBindViewHolder treat as an empty list.
     */
    private List<Fiction> fictions;

    /**
     * Static hook read by every PatchProxy.proxy call in this adapter; while the proxy does not
     * report isSupported, each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public CategoryListAdapter(List<Fiction> fictions) {
        this.fictions = fictions;
    }

    /**
     * Swaps the list reference only; the caller has to notify the adapter afterwards, or
     * RecyclerView keeps showing the old rows and counts.
     */
    public void setFictions(List<Fiction> fictions) {
        this.fictions = fictions;
    }

    public List<Fiction> getFictions() {
        return fictions;
    }


    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, viewType}, this, changeQuickRedirect, false, 1488);
        if (proxyResult.isSupported) return (CategoryViewHolder) proxyResult.result;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself; attaching here would
        // throw when the view is added a second time.
        View view = inflater.inflate(R.layout.is_category_list_item_layout, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, final int position) {
        if (PatchProxy.proxy(new Object[]{holder, position}, this, changeQuickRedirect, false, 1486).isSupported)
            return;
        // Rows are skipped silently when the list or the element at this position is null, so a
        // null entry leaves whatever the recycled view showed before.
        Fiction fiction = fictions != null ? fictions.get(position) : null;
        if (fiction == null) return;
        Context context = holder.itemView.getContext();
        // Auto-play makes animated covers start as soon as they load.
        PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder().setAutoPlayAnimations(true);

        // The animated picture wins when it is non-empty; otherwise the static picture URI is
        // requested.
        if (!TextUtils.isEmpty(fiction.getAnimatedPic())) {
            builder.setImageRequest(ImageRequest.fromUri(fiction.getAnimatedPic()));
        } else {
            builder.setImageRequest(ImageRequest.fromUri(fiction.getPic()));
        }
        // Passing the recycled view's current controller lets Fresco reuse it instead of
        // allocating a new one for every bind.
        DraweeController controller = builder.setOldController(holder.binding.iconIv.getController())
                .build();
        holder.binding.iconIv.setController(controller);
        holder.binding.setFiction(fiction);
        holder.binding.nameTv.setText(fiction.getName());
        holder.binding.descTv.setText(fiction.getDesc());
        // Views are recycled, so chips from the previous fiction must be removed before new ones
        // are added.
        holder.binding.detailTagFlow.removeAllViews();
        if (!FictionKt.isVideo(fiction)) {
            List<Tags> tags = fiction.getTags();
            if (tags != null && !tags.isEmpty()) {
                // At most the first two tags become chips, for example five tags give two chips
                // and one tag gives one.
                int count = Math.min(2, tags.size());
                for (int i = 0; i < count; i++) {
                    holder.binding.detailTagFlow.addView(UiUtils.createTagView(context, tags.get(i).getName()));
                }
            }
            holder.binding.tagLayout.setBackground(context.getDrawable(R.drawable.is_main_book_bottom_bg));
        } else {
            // Video fictions get no chips and no bottom background.
            holder.binding.tagLayout.setBackground(null);
        }
        // Falls back to "0" when the fiction has no stat object; otherwise the favourites count is
        // formatted by CountUtils.
        String text = "0";
        if (fiction.getStat() != null)
            text = CountUtils.formatCountDetailed(context, fiction.getStat().getFavorites(), false, true);
        // The formatted count is substituted into the string resource's format argument.
        holder.binding.addShelfTv.setText(context.getResources().getString(R.string.is_category_add_shelf_num, text));
        final Fiction clickedFiction = fiction;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1484).isSupported)
                    return;
                // Repeated taps within ViewUtils' rapid-click window are dropped, so the listener
                // fires once per burst.
                if (ViewUtils.isRapidClick()) return;
                if (listener != null) {
                    // Reports the position captured when this row was bound, together with the
                    // fiction bound at that time.
                    listener.onItemClick(position, clickedFiction);
                }
            }
        });
        // Replaces the holder that CategoryViewHolder's constructor stored as the tag, so after
        // binding the item view's tag is the Fiction.
        holder.itemView.setTag(fiction);
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1487);
        if (proxyResult.isSupported) return (int) proxyResult.result;
        // Returns zero for a null list.
        return fictions != null ? fictions.size() : 0;
    }

    public static class CategoryViewHolder extends RecyclerView.ViewHolder {
        FictionItemBaseBinding binding;

        CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binds the already-inflated row view, whose generated binding class is
            // FictionItemBaseBinding.
            binding = (FictionItemBaseBinding) DataBindingUtil.bind(itemView);
            itemView.setTag(this);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, Fiction fiction);
    }

    public static class ItemOffsetDecoration extends RecyclerView.ItemDecoration {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Pixel gap added below every item.
         */
        int bottomSpacing;

        public ItemOffsetDecoration(int bottomSpacing) {
            this.bottomSpacing = bottomSpacing;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 1485).isSupported)
                return;
            super.getItemOffsets(outRect, view, parent, state);
            outRect.bottom = bottomSpacing;
            // The first item's left offset is also set to zero explicitly.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = 0;
            }
        }
    }
}
