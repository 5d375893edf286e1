/*
 * Holds one recommendation entry: an id, the recommended Fiction and the Comment that recommends
 * it. All of them are read and set through plain accessors that check nothing.
 */
package com.ss.union.model;

import com.ss.union.model.comment.Comment;
import com.ss.union.model.core.Fiction;

/**
 * One recommendation ("amway"): a user's comment recommending a fiction.
 */
public class AmWay {
    /**
     * Stays 0 until it is set or filled from the response.
     */
    private int id;
    private Fiction fiction;
    private Comment comment;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public Fiction getFiction() {
        return fiction;
    }

    public void setFiction(Fiction fiction) {
        this.fiction = fiction;
    }

    public Comment getComment() {
        return comment;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }
}
