/*
 * Wraps a user-profile response. It holds the profile's User account, the follow relation read
 * from the JSON key follow_relation, and the lists of creations, shelf items and play records.
 * Gson fills each field of the data object from the JSON.
 */
package com.ss.union.interactstory.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserProfileModel extends BaseResponseModel {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Gson maps follow_relation onto this camel-case field. This field is separate from
         * User.follow_relation on the nested account, which Gson fills only if the account's JSON
         * includes that key.
         */
        @SerializedName("follow_relation")
        public String followRelation;
        /**
         * The account is a full User, so User helpers such as getAccount_stats and isValid also
         * apply to it.
         */
        public User account;
        public List<Fiction> creations;//作品
        public List<Fiction> shelf;//收藏
        /**
         * Reuses User.PlayRecordBean, so these entries parse the same way as the play_record list
         * inside User.
         */
        public List<User.PlayRecordBean> play_record;//历史观看记录

        public List<User.PlayRecordBean> getPlay_record() {
            return play_record;
        }

        public void setPlay_record(List<User.PlayRecordBean> play_record) {
            this.play_record = play_record;
        }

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

        public String getFollowRelation() {
            return followRelation;
        }

        public void setFollowRelation(String followRelation) {
            this.followRelation = followRelation;
        }

        public List<Fiction> getShelf() {
            return shelf;
        }

        public void setShelf(List<Fiction> shelf) {
            this.shelf = shelf;
        }
    }
}
