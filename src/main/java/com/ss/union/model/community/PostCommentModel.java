package com.ss.union.model.community;

import com.ss.union.model.comment.Comment;

/**
 * The comment the server stored for a post comment or a reply.
 */
public class PostCommentModel {
    private Comment comment;

    public Comment getComment() {
        return comment;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }
}
