/*
 * Feeds a RecyclerView with an optional header row followed by one row per CommentsBean. When a
 * header view is set it takes adapter position 0 with view type 0. Otherwise every row is a type 1
 * comment row inflated from is_comment_list_item. Comment rows are bound by
 * PostCommentsViewHolder, which receives the PositionListener given at construction. The nested
 * decoration sets each row's top gap from its adapter position, treating the first two positions
 * specially.
 */
package com.ss.union.interactstory.community.postdetail;

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.comment.holder.CommentViewHolder;
import com.ss.union.model.comment.CommentsBean;

import java.util.List;

/**
 * post 详情页 - 评论列表
 */
public class CommentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and replaced whole by setComments. getItemCount and onBindViewHolder read it
     * directly, so it must not be null.
     */
    public List<CommentsBean> comments;
    private final Context context;
    private final PostCommentsViewHolder.PositionListener listener;
    private View headerView;

    public CommentListAdapter(Context context, List<CommentsBean> comments, PostCommentsViewHolder.PositionListener listener) {
        this.context = context;
        this.comments = comments;
        this.listener = listener;
    }

    public void setComments(List<CommentsBean> comments) {
        // When the patch proxy reports the call as supported, the method returns at once; the same
        // guard opens most methods in these files.
        if (PatchProxy.proxy(new Object[]{comments}, this, changeQuickRedirect, false, 2403).isSupported) {
            return;
        }
        this.comments = comments;
        // Every row is rebuilt, since the new list may differ from the old one in any way.
        notifyDataSetChanged();
    }

    public void setHeaderView(View headerView) {
        // No notify happens here, so a header set after rows are laid out changes the row count
        // and types only on the next data change.
        this.headerView = headerView;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 2401);
        if (proxyResult.isSupported) {
            return (RecyclerView.ViewHolder) proxyResult.result;
        }
        switch (viewType) {
            case 0:
                // The view passed to setHeaderView is wrapped directly rather than inflated.
                return new CommentViewHolder(headerView);
            case 1:
                return new PostCommentsViewHolder(LayoutInflater.from(context).inflate(R.layout.is_comment_list_item, parent, false), listener);
        }
        // Any other view type falls back to an ordinary comment row.
        return new PostCommentsViewHolder(LayoutInflater.from(context).inflate(R.layout.is_comment_list_item, parent, false), listener);
    }

    public int toDataPosition(int position) {
        if (headerView != null) {
            return position + 1;
        } else {
            return position;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 2400).isSupported) {
            return;
        }
        int type = getItemViewType(position);
        if (type == 0) {
            // The header row has nothing to bind.
            return;
        }
        if (comments.isEmpty()) {
            return;
        }
        // The list index is the adapter position minus one, so adapter position 1 reads
        // comments.get(0).
        CommentsBean commentsBean = comments.get(position - 1);
        if (commentsBean == null) {
            return;
        }
        PostCommentsViewHolder viewHolder = (PostCommentsViewHolder) holder;
        viewHolder.bind(commentsBean);
        // The row view carries the root comment as its tag for code that holds only the view.
        holder.itemView.setTag(commentsBean.getRootComment());
    }

    @Override
    public int getItemCount() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2402);
        if (proxyResult.isSupported) {
            return (Integer) proxyResult.result;
        }
        if (headerView != null) {
            // Example: 5 comments plus a header give 6 rows.
            return comments.size()+1;
        } else {
            return comments.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView == null) {
            return 1;
        }
        // Only position 0 becomes the header type, and only while a header is set.
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    /**
     * Example: with topOffset 8 and secondItemTopOffset 16 the top gaps are 0, 16, 8, 8 and so on;
     * with a second offset of 0, position 1 keeps the gap of 8.
     */
    public static class CommentSpacingDecoration extends RecyclerView.ItemDecoration {
        public static ChangeQuickRedirect changeQuickRedirect;
        int topOffset;
        int bottomOffset;
        int secondItemTopOffset;

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 2399).isSupported) {
                return;
            }
            // The base implementation zeroes the rect, so left, right and bottom stay 0 and only
            // top is set below.
            super.getItemOffsets(outRect, view, parent, state);
            outRect.top = topOffset;
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top = 0;
            }
            if (parent.getChildAdapterPosition(view) == 1) {
                if (secondItemTopOffset > 0) {
                    outRect.top = secondItemTopOffset;
                }
            }

        }

        public CommentSpacingDecoration(int topOffset, int bottomOffset, int secondItemTopOffset) {
            this.topOffset = topOffset;
            this.bottomOffset = bottomOffset;
            this.secondItemTopOffset = secondItemTopOffset;
        }
    }

}
