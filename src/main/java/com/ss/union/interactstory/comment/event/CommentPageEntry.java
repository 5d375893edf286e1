/*
 * Ties a Comment to the kind of page showing it: detail page, comment page or double-column card.
 * Both fields are public and can be reassigned by callers.
 */
package com.ss.union.interactstory.comment.event;

import com.ss.union.model.comment.Comment;

public class CommentPageEntry {
    public PageSource pageSource;
    public Comment    comment;

    public CommentPageEntry(PageSource pageSource, Comment comment) {
        this.pageSource = pageSource;
        this.comment = comment;
    }

    public enum PageSource {
        DETAIL_PAGE,  // 详情页
        COMMENT_PAGE, // 评论页
        DOUBLE_DECK,  // 双列卡
    }
}
