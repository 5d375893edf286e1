/*
 * Names a comment by the kind of content it belongs to and its id. It also carries a click
 * callback that is attached after construction. The callback is null until setListener is called,
 * so callers of getListener must handle that case.
 */
package com.ss.union.interactstory.comment.event;

import com.ss.union.model.comment.Comment;

public class CommentTarget {

    public CommentSource source;
    public long          commentId;
    /**
     * Not set by the constructor; it is supplied separately through setListener.
     */
    private CommentClickListener listener;

    public CommentTarget(CommentSource source, long commentId) {
        this.source = source;
        this.commentId = commentId;
    }

    public CommentClickListener getListener() {
        return listener;
    }

    public void setListener(CommentClickListener listener) {
        this.listener = listener;
    }

    public enum CommentSource {
        FICTION,  // 小说
        COMMENT,  // 评论
        DOUBLE_DECK,  // 双列卡
        POST,     // 帖子
    }

    public interface CommentClickListener{
        void onCommentClick(Comment comment);
    }
}
