/*
 * Holds one page of a comment thread: a root comment, its replies, the page number, the total
 * count and whether more pages exist. Gson fills it from JSON, with SerializedName mapping
 * has_more, root_comment and reply_comments onto the camel-case fields. As a Parcelable it carries
 * only page, total and hasMore. addReplyComments appends another page's replies onto the list
 * already held.
 */
package com.ss.union.model.comment;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CommentsBean implements Parcelable {

    public static ChangeQuickRedirect changeQuickRedirect;
    private long total;
    @SerializedName("has_more")
    private boolean hasMore;
    /**
     * Treated as 1-based: isFirstPage is true only for 1, and a bean whose page was never set
     * holds 0.
     */
    private int page;
    @SerializedName("root_comment")
    private Comment rootComment;
    @SerializedName("reply_comments")
    private List<Comment> replyComments;

    public CommentsBean() {

    }

    /**
     * Reads page, total and hasMore in the same order writeToParcel writes them; rootComment and
     * replyComments stay null here.
     */
    public CommentsBean(Parcel in) {
        page = in.readInt();
        total = in.readLong();
        hasMore = in.readByte() != 0;
    }

    public static final Creator<CommentsBean> CREATOR = new Creator<CommentsBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public CommentsBean createFromParcel(Parcel in) {
            // When the proxy result reports isSupported, that result is returned and the Parcel
            // constructor is skipped.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 12038);
            if (proxyResult.isSupported) {
                return (CommentsBean) proxyResult.result;
            }
            return new CommentsBean(in);
        }

        @Override
        public CommentsBean[] newArray(int size) {
            return new CommentsBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 12040);
        if (proxyResult.isSupported) {
            return;
        }
        dest.writeInt(page);
        dest.writeLong(total);
        dest.writeByte((byte) (hasMore ? 1 : 0));
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public Comment getRootComment() {
        return rootComment;
    }

    public void setRootComment(Comment rootComment) {
        this.rootComment = rootComment;
    }

    public List<Comment> getReplyComments() {
        return replyComments;
    }

    public void setReplyComments(List<Comment> replyComments) {
        this.replyComments = replyComments;
    }

    /**
     * Appends the given list to the existing replyComments in place, so replyComments must already
     * be a non-null, mutable list and the argument must be non-null.
     */
    public void addReplyComments(List<Comment> replyComments) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{replyComments}, this, changeQuickRedirect, false, 12039);
        if (proxyResult.isSupported) {
            return;
        }
        this.replyComments.addAll(replyComments);
    }

    public boolean isFirstPage() {
        return page == 1;
    }

    /**
     * Returns the same value as getPage.
     */
    public int getCurrentPage() {
        return page;
    }
}
