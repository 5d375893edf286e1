package com.ss.union.interactstory.mine.unread.model;

/**
 * 消息中心各分类的未读数
 */
public class UnreadCount {
    public final int comment;
    public final int interact;
    public final int notice;

    public UnreadCount(int comment, int interact, int notice) {
        this.comment = comment;
        this.interact = interact;
        this.notice = notice;
    }

    public int getTotal() {
        return comment + interact + notice;
    }
}
