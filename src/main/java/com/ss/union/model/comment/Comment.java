/*
 * Holds one comment record: ids, reply links, counts, text, status, timestamp, like flag, the two
 * User accounts and a flag for showing the full text. It travels between Android components
 * through the Parcelable contract, where CREATOR calls the Parcel constructor and that constructor
 * must read fields in exactly the order writeToParcel writes them. clone gives a shallow copy.
 * Each method that calls PatchProxy.proxy returns the proxy's result instead of running its own
 * body when that result reports isSupported.
 */
package com.ss.union.model.comment;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.model.User;

public class Comment implements Parcelable, Cloneable
{
    /**
     * Static handle passed to each PatchProxy.proxy call in the outer class; the nested CREATOR
     * declares its own separate field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private long id;
    private long fiction_id;
    private long passport_id;
    private String content;
    private long reply_to_comment_id;
    private long reply_to_passport_id;
    private int reply_count;
    private int like_count;
    private long parent_comment_id;
    private int child_comment_count;
    private String status;
    private long created_at;
    private boolean is_liked;
    private User account;
    private User reply_to_account;

    public User getReply_to_account() {
        return reply_to_account;
    }

    public void setReply_to_account(User reply_to_account) {
        this.reply_to_account = reply_to_account;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getFiction_id() {
        return fiction_id;
    }

    public void setFiction_id(long fiction_id) {
        this.fiction_id = fiction_id;
    }

    public long getPassport_id() {
        return passport_id;
    }

    public void setPassport_id(long passport_id) {
        this.passport_id = passport_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getReply_to_comment_id() {
        return reply_to_comment_id;
    }

    public void setReply_to_comment_id(long reply_to_comment_id) {
        this.reply_to_comment_id = reply_to_comment_id;
    }

    public long getReply_to_passport_id() {
        return reply_to_passport_id;
    }

    public void setReply_to_passport_id(long reply_to_passport_id) {
        this.reply_to_passport_id = reply_to_passport_id;
    }

    public int getReply_count() {
        return reply_count;
    }

    public void setReply_count(int reply_count) {
        this.reply_count = reply_count;
    }

    public int getLike_count() {
        return like_count;
    }

    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public long getParent_comment_id() {
        return parent_comment_id;
    }

    public void setParent_comment_id(long parent_comment_id) {
        this.parent_comment_id = parent_comment_id;
    }

    public int getChild_comment_count() {
        return child_comment_count;
    }

    public void setChild_comment_count(int child_comment_count) {
        this.child_comment_count = child_comment_count;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public boolean isIs_liked() {
        return is_liked;
    }

    public void setIs_liked(boolean is_liked) {
        this.is_liked = is_liked;
    }

    public User getAccount() {
        return account;
    }

    public void setAccount(User account) {
        this.account = account;
    }

    public long getId() {
        return id;
    }

    /**
     * Android looks up this public static field by name to rebuild Comment objects from a Parcel,
     * so it must keep this name and type.
     */
    public static final Creator<Comment> CREATOR = new Creator<Comment>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Comment createFromParcel(Parcel in) {
            // When the proxy result reports isSupported, its result is returned as the Comment and
            // the Parcel constructor is not run.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 12035);
            if (proxyResult.isSupported) {
                return (Comment) proxyResult.result;
            }
            return new Comment(in);
        }

        @Override
        public Comment[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for the framework to
            // fill.
            return new Comment[size];
        }
    };
    /**
     * post_id is neither written nor read by the Parcel methods, so after a round trip it is 0;
     * clone does copy it.
     */
    private long post_id;

    public Comment() {

    }

    public boolean isShowFullText = false; // 是否全文显示

    /**
     * Field initializers run before this body, so postingMaxNum is 2 and isShowFullText starts
     * false before the first byte read replaces it; account, reply_to_account and post_id keep
     * their defaults.
     */
    public Comment(Parcel in) {
        // Any nonzero byte reads as true, matching the 1 or 0 that writeToParcel writes.
        isShowFullText = in.readByte() != 0;
        id = in.readLong();
        fiction_id = in.readLong();
        passport_id = in.readLong();
        content = in.readString();
        reply_to_comment_id = in.readLong();
        reply_to_passport_id = in.readLong();
        reply_count = in.readInt();
        like_count = in.readInt();
        parent_comment_id = in.readLong();
        child_comment_count = in.readInt();
        status = in.readString();
        created_at = in.readLong();
        is_liked = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fourteen values in a fixed positional order that Comment(Parcel) reads back one for
     * one; adding, removing or reordering a value here needs the same change there, or every later
     * field shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // If the proxy reports isSupported, this method writes nothing.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 12037);
        if (proxyResult.isSupported) {
            return;
        }
        dest.writeByte((byte) (isShowFullText ? 1 : 0));
        dest.writeLong(id);
        dest.writeLong(fiction_id);
        dest.writeLong(passport_id);
        dest.writeString(content);
        dest.writeLong(reply_to_comment_id);
        dest.writeLong(reply_to_passport_id);
        dest.writeInt(reply_count);
        dest.writeInt(like_count);
        dest.writeLong(parent_comment_id);
        dest.writeInt(child_comment_count);
        dest.writeString(status);
        dest.writeLong(created_at);
        dest.writeByte((byte) (is_liked ? 1 : 0));
    }

    //最大发送评论的数量，默认是2
    public int postingMaxNum = 2;

    private static final int DEFAULT_MAX_POSTING_NUM = 2;

    /**
     * Object.clone copies primitives and shares the references held in account, reply_to_account,
     * content and status with the original. Because the class implements Cloneable, super.clone
     * succeeds; the catch branch would return a blank Comment instead.
     */
    @Override
    public Comment clone() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12036);
        if (proxyResult.isSupported) {
            return (Comment) proxyResult.result;
        }
        Comment comment;
        try {
            comment = (Comment) super.clone();
        } catch (CloneNotSupportedException e) {
            comment = new Comment();
        }
        return comment;
    }

    public void setPost_id(long post_id) {
        this.post_id = post_id;
    }

    public long getPost_id() {
        return post_id;
    }
}
