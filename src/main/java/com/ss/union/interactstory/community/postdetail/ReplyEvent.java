/*
 * Carries one comment and an action string. PostAllReplyFragment adds the comment for "ADD_REPLY",
 * removes it for "DELETE_REPLY" and ignores any other action.
 */
package com.ss.union.interactstory.community.postdetail;

import com.ss.union.model.comment.Comment;

public class ReplyEvent {
    public Comment comment;
    public String action;

    public ReplyEvent(Comment comment, String action) {
        this.comment = comment;
        this.action = action;
    }
}
