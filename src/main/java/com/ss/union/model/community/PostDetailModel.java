/*
 * Holds a post with one page of its comment threads and a flag telling whether more threads
 * follow.
 */
package com.ss.union.model.community;

import com.ss.union.model.comment.CommentsBean;

import java.util.List;

/**
 * A post with one page of its comment threads.
 */
public class PostDetailModel {
    private PostEntity post;
    /**
     * Has no default, so getComments returns null when the key is missing.
     */
    private List<CommentsBean> comments;
    /**
     * Keeps the JSON key's spelling, while the accessors use HasMore.
     */
    private boolean has_more;

    public PostEntity getPost() {
        return post;
    }

    public void setPost(PostEntity post) {
        this.post = post;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
    }

    public boolean isHasMore() {
        return has_more;
    }

    public void setHasMore(boolean hasMore) {
        this.has_more = hasMore;
    }
}
