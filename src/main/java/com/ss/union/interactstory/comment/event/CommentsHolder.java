/*
 * Holds one CommentsBean given at construction and returns it through its getter; it has no setter
 * and keeps no other state.
 */
package com.ss.union.interactstory.comment.event;

import com.ss.union.model.comment.CommentsBean;

public class CommentsHolder {
    private CommentsBean  commentsBean;

    public CommentsHolder(CommentsBean commentsBean) {
        this.commentsBean = commentsBean;
    }

    public CommentsBean getCommentsBean() {
        return commentsBean;
    }
}
