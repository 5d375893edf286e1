/*
 * Pairs a Comment with a public commentId; nothing here ties the two values together.
 */
package com.ss.union.model.comment;

public class DoubleDeckCommentResultModel {


    private Comment comment;
    public long commentId;

    public Comment getComment() {
        return comment;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }
}
