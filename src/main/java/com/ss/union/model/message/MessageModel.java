/*
 * Holds one page of the message list as Gson reads it: the messages, the account they belong to, a
 * paging flag and five unread counters, one for each message category. The has_more, messages and
 * account fields have no annotation, so their JSON keys must match the field names exactly. The
 * counters use explicit keys instead.
 */
package com.ss.union.model.message;

import com.google.gson.annotations.SerializedName;
import com.ss.union.model.User;

import java.util.ArrayList;

public class MessageModel {
    private boolean has_more;
    private ArrayList<Messages> messages;
    private User account;
    /**
     * Each counter starts at 0 and keeps that value when its key is missing, so a missing count
     * looks the same as no unread messages.
     */
    @SerializedName(value = "unread_comments_message")
    private int commentUnreadNum = 0;
    @SerializedName(value = "unread_interact_message")
    private int interactUnreadNum = 0;
    @SerializedName(value = "unread_notice_message")
    private int noticeUnreadNum = 0;
    @SerializedName(value = "unread_like_message")
    private int likeUnreadNum = 0;
    @SerializedName(value = "unread_follow_message")
    private int followUnreadNum = 0;
    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    /**
     * Returns the list held by the model rather than a copy, so a caller that changes it also
     * changes this model; null if the response had no "messages" key.
     */
    public ArrayList<Messages> getMessages() {
        return messages;
    }

    public void setMessages(ArrayList<Messages> messages) {
        this.messages = messages;
    }

    public User getAccount() {
        return account;
    }

    public void setAccount(User account) {
        this.account = account;
    }

    public int getCommentUnreadNum() {
        return commentUnreadNum;
    }

    public void setCommentUnreadNum(int commentUnreadNum) {
        this.commentUnreadNum = commentUnreadNum;
    }

    public int getLikeUnreadNum() {
        return likeUnreadNum;
    }

    public void setLikeUnreadNum(int likeUnreadNum) {
        this.likeUnreadNum = likeUnreadNum;
    }

    public int getFollowUnreadNum() {
        return followUnreadNum;
    }

    public void setFollowUnreadNum(int followUnreadNum) {
        this.followUnreadNum = followUnreadNum;
    }

    public int getNoticeUnreadNum() {
        return noticeUnreadNum;
    }

    public void setNoticeUnreadNum(int noticeUnreadNum) {
        this.noticeUnreadNum = noticeUnreadNum;
    }

    public int getInteractUnreadNum() {
        return interactUnreadNum;
    }

    public void setInteractUnreadNum(int interactUnreadNum) {
        this.interactUnreadNum = interactUnreadNum;
    }

}
