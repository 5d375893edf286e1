/*
 * Describes one page of a story's comment threads, each thread a CommentsBean, together with a
 * has_more flag and a total count. The same three fields appear twice: nested in DataBean under
 * data, and directly on the model. Which set is filled depends on how the response is wrapped.
 */
package com.ss.union.interactstory.model.comment;

import com.ss.union.interactstory.model.BaseResponseModel;

import com.google.gson.annotations.SerializedName;
import com.ss.union.model.comment.CommentsBean;

import java.util.List;

public class FictionCommentsPageModel extends BaseResponseModel {

    public DataBean data;

    // getFictionCommentList wraps this model in ISResponse, so the page fields stand at its top.
    public List<CommentsBean> comments;
    @SerializedName("has_more")
    public boolean hasMore;
    public int total;

    public List<CommentsBean> getComments() {
        return comments;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public int getTotal() {
        return total;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Nested copy of the page fields, read from under data. Absent keys leave hasMore false, total
     * 0 and comments null.
     */
    public static class DataBean {

        public List<CommentsBean> comments;
        @SerializedName("has_more")
        public boolean hasMore;
        public int total;

        public List<CommentsBean> getComments() {
            return comments;
        }

        public void setComments(List<CommentsBean> comments) {
            this.comments = comments;
        }

        public boolean isHasMore() {
            return hasMore;
        }

        public void setHasMore(boolean hasMore) {
            this.hasMore = hasMore;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
