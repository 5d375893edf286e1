/*
 * Shows a fiction's roles as a row of cards, each with a name, rank, like count, image and liked
 * state, and reports taps to an OnRoleClickListener. onBindViewHolder installs a RoleClickListener
 * for each row only when a listener is already set, and that click object calls back into
 * notifyRoleClicked. ItemOffsetDecoration adds left spacing between cards but not before the first
 * card.
 */
package com.ss.union.interactstory.detail.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.union.core.appinfo.StringFormatter;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.base.BindingViewHolder;
import com.ss.union.interactstory.databinding.ItemDetailRolesBinding;
import com.ss.union.model.FictionDetail;

import java.util.List;
import java.util.Locale;

public class RoleListAdapter extends RecyclerView.Adapter<RoleListAdapter.RoleViewHolder> {
    private List<FictionDetail.RolesBean> roles;
    private OnRoleClickListener listener;
    Context context;
    LayoutInflater inflater;

    public RoleListAdapter(Context context, LayoutInflater inflater, List<FictionDetail.RolesBean> roles) {
        this.context = context;
        this.roles = roles;
        this.inflater = inflater;
    }

    @NonNull
    @Override
    public RoleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new RoleViewHolder(ItemDetailRolesBinding.inflate(inflater, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RoleViewHolder holder, int position) {
        // A null entry leaves the holder as it was, so a recycled view keeps the text and images
        // from its previous binding.
        FictionDetail.RolesBean role = roles.get(position);
        if (role == null) {
            return;
        }
        holder.getBinding().nameText.setText(role.getName());
        // The rank is one-based, so the item at position 0 shows "NO.1" and position 4 shows
        // "NO.5".
        holder.getBinding().orderText.setText(String.format(Locale.getDefault(), "NO.%d", position + 1));
        holder.getBinding().likeCountText.setText(StringFormatter.formatCount(role.getLikes()));
        // getImage() is read without a null check, so each non-null role must carry an image
        // object.
        holder.getBinding().roleIcon.setImageURI(role.getImage().getUrl());
        if (role.isFavored()) {
            holder.getBinding().likeIcon.setImageResource(R.drawable.is_detail_liked);
        } else {
            holder.getBinding().likeIcon.setImageResource(R.drawable.is_detail_unlike);
        }
        // The click handler is attached only if setListener ran before this bind, and rows bound
        // earlier get no handler until they are bound again.
        if (listener != null) {
            holder.itemView.setOnClickListener(new RoleClickListener(this, position, role));
        }
    }

    final void notifyRoleClicked(final int pos, final FictionDetail.RolesBean role, View view) {
        // Called only from a RoleClickListener, which is created only while listener was non-null.
        // The view argument is not used.
        listener.onRoleClick(pos, role);
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor is used directly, so it must be non-null.
        return roles.size();
    }

    public void setListener(OnRoleClickListener listener) {
        this.listener = listener;
    }

    public static class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
        private final int spacing;

        public ItemOffsetDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getAdapter() != null) {
                // The adapter position decides the gap: item 0 gets left = 0 and every later item
                // gets left = spacing, so gaps appear only between cards. Other sides of outRect
                // are left unchanged.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left = 0;
                } else {
                    outRect.left = spacing;
                }
            } else {
                // With no adapter attached, the default offsets are used.
                super.getItemOffsets(outRect, view, parent, state);
            }
        }
    }

    public interface OnRoleClickListener {
        void onRoleClick(int pos, FictionDetail.RolesBean role);
    }

    static class RoleViewHolder extends BindingViewHolder<ItemDetailRolesBinding> {
        public RoleViewHolder(ItemDetailRolesBinding binding) {
            super(binding);
        }
    }
}
