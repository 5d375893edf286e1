/*
 * Wraps a single CommentsBean so it can be passed around as its own type; the bean is set once and
 * read through the getter.
 */
package com.ss.union.interactstory.comment.event;

import com.ss.union.model.comment.CommentsBean;

public class CommentsBeanBox {
    private CommentsBean commentsBean;

    public CommentsBeanBox(CommentsBean commentsBean) {
        this.commentsBean = commentsBean;
    }

    public CommentsBean getCommentsBean() {
        return commentsBean;
    }
}
