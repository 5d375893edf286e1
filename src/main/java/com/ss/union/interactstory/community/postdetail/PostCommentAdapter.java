/*
 * Shows one comment thread in a RecyclerView, with the root comment at position 0 in a header
 * holder and one reply per later position. setCommentThread replaces the thread and the
 * highlighted position, then redraws every row. getItemViewType, onCreateViewHolder and
 * onBindViewHolder all branch on the same position-0 rule. Each bound row's view is tagged with
 * the comment it shows.
 */
package com.ss.union.interactstory.community.postdetail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.union.interactstory.R;
import com.ss.union.model.comment.CommentsBean;

public class PostCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * -1 matches no position, so no row is highlighted until setCommentThread supplies one.
     */
    public int highlightedIndex = -1;
    public CommentsBean commentThread;
    public String source;

    public PostCommentAdapter(String source) {
        this.source = source;
    }

    public void setCommentThread(CommentsBean replies, int highlightedIndex) {
        this.commentThread = replies;
        this.highlightedIndex = highlightedIndex;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (i == 0) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.is_item_double_comment_root, viewGroup, false);
            return new PostAllReplyHeaderViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.is_item_post_reply, viewGroup, false);
            return new PostReplyViewHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder replyViewHolder, int i) {
        // The root row gets a highlight flag only when position 0 is highlighted, plus a flag that
        // is true when the reply list is null or empty.
        if (i == 0) {
            ((PostAllReplyHeaderViewHolder) replyViewHolder).bind(commentThread.getRootComment(), (i == highlightedIndex), commentThread.getReplyComments() == null || commentThread.getReplyComments().isEmpty());
            replyViewHolder.itemView.setTag(commentThread.getRootComment());
        } else {
            ((PostReplyViewHolder) replyViewHolder).bind(commentThread.getReplyComments(), highlightedIndex);
            // Replies sit one position after their list index, so position 3 shows and tags
            // getReplyComments().get(2).
            replyViewHolder.itemView.setTag(commentThread.getReplyComments().get(i - 1));
        }
    }

    @Override
    public int getItemCount() {
        // The count is 0 with no thread or no root, 1 for a root with a null reply list, and
        // otherwise 1 plus the replies; for example, 4 replies give 5 rows.
        return (commentThread == null || commentThread.getRootComment() == null) ? 0: (commentThread.getReplyComments() == null) ? 1: 1 + commentThread.getReplyComments().size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }
}
