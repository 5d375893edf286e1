/*
 * Represents one entry in the message list: who acted (account), what kind of entry it is (type),
 * which item it refers to (item_id) and whether it has been read. Depending on the item, either
 * the comment fields or fiction carry the related object, as the field notes below describe. The
 * accessors only read and write fields.
 */
package com.ss.union.interactstory.model.message;

import com.ss.union.interactstory.model.Fiction;
import com.ss.union.interactstory.model.User;
import com.ss.union.interactstory.model.comment.Comment;

public class Messages {
    /**
     * id:消息ID
     * type:消息类型
     * item_id: 消息item对应ID
     * read_or_not:消息是否已读
     * account:他人的account对象
     * comment:item为comment时对应的评论对象
     * reply_comment:item为comment时被回复的评论对象
     * fiction:item为fiction时对应的故事对象
     * passport_id:用户自己的passport_id
     * created_at:消息创建时间戳
     */
    public long id;
    public String type;
    public int item_id;
    /**
     * Starts false, so a message whose response lacks this key counts as unread.
     */
    public boolean read_or_not;
    public User account;
    public Comment comment;
    public Comment reply_comment;
    public Fiction fiction;
    /**
     * origin_comment is not among the keys noted above; like the other Comment fields, it stays
     * null when the response omits it.
     */
    public Comment origin_comment;
    public long passport_id;
    public long created_at;

    public User getAccount() {
        return account;
    }

    public Comment getComment() {
        return comment;
    }

    public long getCreated_at() {
        return created_at;
    }

    public Fiction getFiction() {
        return fiction;
    }

    public long getId() {
        return id;
    }

    public int getItem_id() {
        return item_id;
    }

    public Comment getOrigin_comment() {
        return origin_comment;
    }

    public long getPassport_id() {
        return passport_id;
    }

    public Comment getReply_comment() {
        return reply_comment;
    }

    public String getType() {
        return type;
    }

    public boolean isRead_or_not() {
        return read_or_not;
    }

    public void setAccount(User account) {
        this.account = account;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setFiction(Fiction fiction) {
        this.fiction = fiction;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }

    public void setOrigin_comment(Comment origin_comment) {
        this.origin_comment = origin_comment;
    }

    public void setPassport_id(long passport_id) {
        this.passport_id = passport_id;
    }

    public void setRead_or_not(boolean read_or_not) {
        this.read_or_not = read_or_not;
    }

    public void setReply_comment(Comment reply_comment) {
        this.reply_comment = reply_comment;
    }

    public void setType(String type) {
        this.type = type;
    }
}
