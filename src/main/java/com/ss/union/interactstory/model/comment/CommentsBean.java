/*
 * Groups one root comment with a page of its replies, a has_more flag and a total count.
 * root_comment, reply_comments and has_more are read under their JSON names, while page and total
 * use their own field names.
 */
package com.ss.union.interactstory.model.comment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentsBean {

    /**
     * root_comment : 根评论
     * reply_comments : 被回复的列表
     * has_more : 是否有更多
     * total : 评论数目
     */
    @SerializedName("root_comment")
    public Comment rootComment;

    /**
     * 回复评论
     */
    @SerializedName("reply_comments")
    public List<Comment> replyComments;

    /**
     * 是否有下一页
     */
    @SerializedName("has_more")
    public boolean hasMore;
    /**
     * 当前页的页码
     */
    public int page;
    /**
     * 评论总数
     */
    public long total;

    /**
     * Returns the same value as getPage, since both read the single page field.
     */
    public int getCurrentPage() {
        return page;
    }

    public int getPage() {
        return page;
    }

    public List<Comment> getReplyComments() {
        return replyComments;
    }

    public Comment getRootComment() {
        return rootComment;
    }

    public long getTotal() {
        return total;
    }

    /**
     * Pages count from 1. A bean whose page was never set holds 0, so isFirstPage returns false
     * for it.
     */
    public boolean isFirstPage() {
        return page == 1;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setReplyComments(List<Comment> replyComments) {
        this.replyComments = replyComments;
    }

    public void setRootComment(Comment rootComment) {
        this.rootComment = rootComment;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
