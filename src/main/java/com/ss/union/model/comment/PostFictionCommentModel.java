package com.ss.union.model.comment;

/**
 * The comment the server stored for a newly posted fiction comment.
 */
public class PostFictionCommentModel {

    private Comment comment;

    public Comment getComment() {
        return comment;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }
}
