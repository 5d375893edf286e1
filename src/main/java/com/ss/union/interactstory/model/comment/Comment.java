/*
 * Models a single comment on a story as plain public fields whose snake_case names mirror the keys
 * listed below. It adds two client-side fields, postingMaxNum and isShowFullText, that are not
 * among those keys. The accessors read or write fields without any checks. clone gives a shallow
 * copy, so a caller can change counts or the liked flag on the copy while the original keeps its
 * values.
 */
package com.ss.union.interactstory.model.comment;

import com.ss.union.interactstory.model.User;

public class Comment implements Cloneable {
    /**
     * Default for postingMaxNum, so every newly constructed comment starts at 2 until a caller
     * changes it.
     */
    public static final int DEFAULT_MAX_POSTING_NUM = 2;
    public int postingMaxNum = DEFAULT_MAX_POSTING_NUM;

    /**
     * Client-side display flag that starts false on each new instance; clone copies whatever value
     * the source holds.
     */
    public boolean isShowFullText = false;

    /**
     * id : 评论的id
     * fiction_id : 小说，故事的id
     * passport_id : 评论者的id
     * parent_comment_id : 父评论的id
     * reply_to_comment_id : 本条评论回复的目标评论的id
     * reply_to_passport_id : 本条评论回复的目标评论所属评论者的id
     * content : 内容
     * status : 评论状态
     * is_liked : 是否是点赞的评论
     * child_comment_count : 该评论的被回复的评论的数目
     * account : 评论者的account对象
     * reply_to_account : 本条评论回复的目标评论所属评论者的account对象
     * created_at : 评论的创建时间
     * like_count : 点赞数目
     * reply_count : 回复数目
     */

    public long id;
    public long fiction_id;
    public long passport_id;
    public long parent_comment_id;
    public long reply_to_comment_id;
    public long reply_to_passport_id;
    public String content;
    public String status;
    public boolean is_liked;
    public int child_comment_count;
    /**
     * account and reply_to_account are object references, so a cloned comment points at the same
     * User instances as its source.
     */
    public User account;
    public User reply_to_account;
    public long created_at;
    public int like_count;
    public int reply_count;

    public User getAccount() {
        return account;
    }

    public int getChild_comment_count() {
        return child_comment_count;
    }

    public String getContent() {
        return content;
    }

    public long getCreated_at() {
        return created_at;
    }

    public long getFiction_id() {
        return fiction_id;
    }

    public long getId() {
        return id;
    }

    public int getLike_count() {
        return like_count;
    }

    public long getParent_comment_id() {
        return parent_comment_id;
    }

    public long getPassport_id() {
        return passport_id;
    }

    public int getReply_count() {
        return reply_count;
    }

    public User getReply_to_account() {
        return reply_to_account;
    }

    public long getReply_to_comment_id() {
        return reply_to_comment_id;
    }

    public long getReply_to_passport_id() {
        return reply_to_passport_id;
    }

    public String getStatus() {
        return status;
    }

    public boolean isIs_liked() {
        return is_liked;
    }

    public void setAccount(User account) {
        this.account = account;
    }

    public void setChild_comment_count(int child_comment_count) {
        this.child_comment_count = child_comment_count;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public void setFiction_id(long fiction_id) {
        this.fiction_id = fiction_id;
    }

    public void setId(long id) {
        this.id = id;
    }


    public void setIs_liked(boolean is_liked) {
        this.is_liked = is_liked;
    }


    public void setLike_count(int like_count) {
        this.like_count = like_count;
    }

    public void setParent_comment_id(long parent_comment_id) {
        this.parent_comment_id = parent_comment_id;
    }

    public void setPassport_id(long passport_id) {
        this.passport_id = passport_id;
    }

    public void setReply_count(int reply_count) {
        this.reply_count = reply_count;
    }

    public void setReply_to_account(User reply_to_account) {
        this.reply_to_account = reply_to_account;
    }

    public void setReply_to_comment_id(long reply_to_comment_id) {
        this.reply_to_comment_id = reply_to_comment_id;
    }

    public void setReply_to_passport_id(long reply_to_passport_id) {
        this.reply_to_passport_id = reply_to_passport_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Relies on Object.clone, which is permitted because the class implements Cloneable. All
     * primitive fields and the String and User references are copied, but the User objects
     * themselves are shared, so editing a copy's account changes the original's too.
     */
    @Override
    public Comment clone(){
        Comment clone;
        try{
            clone = (Comment) super.clone();
        }catch (CloneNotSupportedException e){
            clone = new Comment();
        }
        return clone;
    }
}
