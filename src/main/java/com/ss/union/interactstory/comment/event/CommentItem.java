/*
 * Pairs a comment id with its Comment object. Both values are fixed by the constructor, and
 * nothing here can change them afterwards.
 */
package com.ss.union.interactstory.comment.event;

import com.ss.union.model.comment.Comment;

public class CommentItem {
    private long    commentId;
    private Comment comment;

    public CommentItem(long commentId, Comment comment) {
        this.commentId = commentId;
        this.comment = comment;
    }

    public long getCommentId() {
        return commentId;
    }

    public Comment getComment() {
        return comment;
    }
}
