/*
 * Holds one message entry from the message list, parsed by Gson. It carries a fixed header of id,
 * owner id, creation time, type string, item id and a read flag. It also has a set of optional
 * payloads: the acting user, a fiction, comments, a barrage, a post and a system notice. Fields in
 * snake_case are matched to JSON keys by their own names. The post-related comments and the notice
 * use explicit annotations.
 */
package com.ss.union.model.message;

import com.google.gson.annotations.SerializedName;
import com.ss.union.model.User;
import com.ss.union.model.comment.Comment;
import com.ss.union.model.community.PostEntity;
import com.ss.union.model.core.Fiction;
import com.ss.union.model.danmaku.Barrage;

public class Messages {
    private long id;
    private long passport_id;
    private long created_at;
    /**
     * Kept as a raw string; the code does not map it to constants, so callers compare the exact
     * text.
     */
    private String type;
    /**
     * Declared int, unlike the long id fields, so a JSON value outside the int range would fail to
     * parse here.
     */
    private int item_id;
    private boolean read_or_not;
    /**
     * Gson sets each payload below only when its key is present in that entry. Any that are absent
     * stay null, so callers must null-check whichever payload they read.
     */
    private User account;
    private Comment comment;
    private Fiction fiction;
    /**
     * The reply and the comment it answers are kept as separate objects rather than linked through
     * ids.
     */
    private Comment reply_comment;
    private Comment origin_comment;
    private Barrage barrage;
    private PostEntity post;
    /**
     * These four post comments mirror the reply_comment and origin_comment pair above, but they
     * are read from their own keys.
     */
    @SerializedName("post_comment")
    private Comment postComment;
    @SerializedName("post_reply")
    private Comment postReply;
    @SerializedName("origin_post_comment")
    private Comment originPostComment;
    @SerializedName("reply_post_comment")
    private Comment replyPostComment;
    @SerializedName("system_notice")
    private SystemNotice systemNotice;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getPassport_id() {
        return passport_id;
    }

    public void setPassport_id(long passport_id) {
        this.passport_id = passport_id;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public boolean isRead_or_not() {
        return read_or_not;
    }

    public void setRead_or_not(boolean read_or_not) {
        this.read_or_not = read_or_not;
    }

    public User getAccount() {
        return account;
    }

    public void setAccount(User account) {
        this.account = account;
    }

    public Comment getComment() {
        return comment;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public Fiction getFiction() {
        return fiction;
    }

    public void setFiction(Fiction fiction) {
        this.fiction = fiction;
    }

    public Comment getReply_comment() {
        return reply_comment;
    }

    public void setReply_comment(Comment reply_comment) {
        this.reply_comment = reply_comment;
    }

    public Comment getOrigin_comment() {
        return origin_comment;
    }

    public void setOrigin_comment(Comment origin_comment) {
        this.origin_comment = origin_comment;
    }

    public Barrage getBarrage() {
        return barrage;
    }

    public void setBarrage(Barrage barrage) {
        this.barrage = barrage;
    }

    public SystemNotice getSystemNotice() {
        return systemNotice;
    }

    public void setSystemNotice(SystemNotice systemNotice) {
        this.systemNotice = systemNotice;
    }

    public PostEntity getPost() {
        return post;
    }

    public void setPost(PostEntity post) {
        this.post = post;
    }

    public Comment getPostComment() {
        return postComment;
    }

    public void setPostComment(Comment postComment) {
        this.postComment = postComment;
    }

    public Comment getPostReply() {
        return postReply;
    }

    public void setPostReply(Comment postReply) {
        this.postReply = postReply;
    }

    public Comment getOriginPostComment() {
        return originPostComment;
    }

    public void setOriginPostComment(Comment originPostComment) {
        this.originPostComment = originPostComment;
    }

    public Comment getReplyPostComment() {
        return replyPostComment;
    }

    public void setReplyPostComment(Comment replyPostComment) {
        this.replyPostComment = replyPostComment;
    }
}
