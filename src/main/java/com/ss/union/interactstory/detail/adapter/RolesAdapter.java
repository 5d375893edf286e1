/*
 * Lists the roles of a fiction detail in a RecyclerView, each row showing an image, a rank label,
 * a like count and the liked state, and reports row taps through OnRoleClickListener.
 * RoleSpacingItemDecoration puts a fixed gap between neighbouring rows. The click listener is read
 * at bind time, so it must be set before rows are bound for it to reach them.
 */
package com.ss.union.interactstory.detail.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ss.union.interactstory.R;
import com.ss.union.interactstory.model.FictionDetail;
import com.ss.union.interactstory.ui.NiceImageView;

import d.base.common.ui.ScreenUtils;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Locale;

public class RolesAdapter extends RecyclerView.Adapter<RolesAdapter.RoleViewHolder> {

    public Context context;
    public List<FictionDetail.DataBean.RolesBean> roles;
    public LayoutInflater inflater;

    public RolesAdapter(Context context, LayoutInflater inflater, List<FictionDetail.DataBean.RolesBean> roles) {
        this.context = context;
        this.roles = roles;
        this.inflater = inflater;
    }

    @Override
    public RoleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without a parent, using the inflater the caller passed in rather
        // than one taken from context.
        View view = inflater.inflate(R.layout.is_fragment_item_detail_roles, null);
        return new RoleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RoleViewHolder holder, final int position) {
        final FictionDetail.DataBean.RolesBean rolesBean = roles.get(position);
        // A null entry returns before any view of the holder is set.
        if (rolesBean == null) return;
        holder.isNameTv.setText(rolesBean.getName());
        // The rank is one-based, so position 0 shows "NO.1".
        holder.isOrderTv.setText(String.format(Locale.getDefault(), "NO.%d", position + 1));
        Glide.with(context).load(rolesBean.getImage().getUrl()).placeholder(R.drawable.is_main_book_img_default).centerCrop().into(holder.isRoleIv);
        int likes = rolesBean.getLikes();
        // Counts are shown in thousands with one decimal, rounded down to whole hundreds: 1234
        // becomes 1234/100 = 12, then 12.0/10 = 1.2, shown as "1.2k". Any count below 100 shows
        // the fixed label "0.1k".
        if (likes < 100) {
            holder.isLikeNumTv.setText("0.1k");
        } else {
            double num = (likes / 100) * 1.0;
            holder.isLikeNumTv.setText((num / 10) + "k");
        }
        if (rolesBean.isFavored()) {
            holder.isLikeIv.setImageResource(R.drawable.is_detail_liked);
        } else {
            holder.isLikeIv.setImageResource(R.drawable.is_detail_unlike);
        }
        if (clickListener != null) {
            // The lambda keeps the position and bean from this bind, so the callback reports the
            // row's position as of its last bind.
            holder.itemView.setOnClickListener(view -> clickListener.onRoleClick(position, rolesBean));
        }
    }

    @Override
    public int getItemCount() {
        return roles.size();
    }

    public static class RoleViewHolder extends RecyclerView.ViewHolder {
        public NiceImageView isRoleIv;
        public TextView isOrderTv;
        public ImageView isLikeIv;
        public TextView isLikeNumTv;
        public TextView isNameTv;

        public RoleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Set through setClickListener; while it is null, rows get no click handler.
     */
    public OnRoleClickListener clickListener;

    public void setClickListener(OnRoleClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnRoleClickListener {
        void onRoleClick(int position, FictionDetail.DataBean.RolesBean role);
    }


    public static class RoleSpacingItemDecoration extends RecyclerView.ItemDecoration {

        public int spacing;

        public RoleSpacingItemDecoration(Context context, int spacing) {
            // The spacing argument is given in dp and stored in pixels after conversion.
            this.spacing = (int) ScreenUtils.dipToPx(context, spacing);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getAdapter() == null) {
                super.getItemOffsets(outRect, view, parent, state);
            } else {
                // The first item gets no left offset and every later item gets spacing, so gaps
                // appear only between items; with no adapter attached, the default zero offsets
                // are used.
                int count = parent.getChildAdapterPosition(view);
                if (count == 0) {
                    outRect.left = 0;
                } else {
                    outRect.left = spacing;
                }
            }
        }
    }
}
