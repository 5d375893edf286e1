/*
 * Groups a user's account with three lists, created fictions, play records and shelf fictions,
 * plus a follow relation string. Gson fills followRelation from follow_relation and the other
 * fields by their own names, play_record included.
 */
package com.ss.union.model;

import com.google.gson.annotations.SerializedName;
import com.ss.union.model.core.Fiction;

import java.util.List;

public class UserProfileModel {
    private User account;
    private List<Fiction> creations;
    private List<User.PlayRecordBean> play_record;
    private List<Fiction> shelf;
    @SerializedName("follow_relation")
    private String followRelation;

    /**
     * Each getter returns the stored reference as is, so a field absent from the input is null
     * here.
     */
    public User getAccount() {
        return account;
    }

    public void setAccount(User account) {
        this.account = account;
    }

    public List<Fiction> getCreations() {
        return creations;
    }

    public void setCreations(List<Fiction> creations) {
        this.creations = creations;
    }

    public List<User.PlayRecordBean> getPlay_record() {
        return play_record;
    }

    public void setPlay_record(List<User.PlayRecordBean> play_record) {
        this.play_record = play_record;
    }

    public List<Fiction> getShelf() {
        return shelf;
    }

    public void setShelf(List<Fiction> shelf) {
        this.shelf = shelf;
    }

    public String getFollowRelation() {
        return followRelation;
    }

    public void setFollowRelation(String followRelation) {
        this.followRelation = followRelation;
    }
}
