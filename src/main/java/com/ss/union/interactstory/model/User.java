/*
 * Models an account as Gson reads it from JSON: id, profile text, a jwt token, follow and play
 * records, account statistics, display preferences, the author flag, money and registration time.
 * Static objectFromData helpers here and in AccountStats and FollowRecordBean parse either a whole
 * JSON string or the object under one key. The key form returns null when JSONObject fails.
 * getAccount_stats, getAudience and getCategory give defaults when their source is missing.
 * updateUser copies most profile fields from another User but leaves the id, follow data, account
 * type, new-user flag and registration time unchanged.
 */
package com.ss.union.interactstory.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class User {
    /**
     * These constants give the account kinds as plain ints 1, 2 and 3.
     */
    public static final int TYPE_DY = 1;
    public static final int TYPE_SMS = 2;
    public static final int TYPE_VISITOR = 3;

    /**
     * This is the account id. getId and setId use this field, and isValid treats 0 as no account.
     */
    public long passport_id;
    public String avatar;
    public String nickname;
    public String birthday;
    public String gender;
    public String signature;
    public String jwt;
    public FollowRecordBean follow_record;
    public String follow_relation;
    public boolean isNewUser;
    public List<PlayRecordBean> play_record;
    public AccountStats account_stats;
    @SerializedName("is_author")
    public boolean isAuthor;
    public Preference preference;

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    /**
     * The field has no annotation, so Gson fills it only from a JSON key named accountType.
     * updateUser never copies it.
     */
    public int accountType;

    public int money;

    public int getRegister_time() {
        return register_time;
    }

    public void setRegister_time(int register_time) {
        this.register_time = register_time;
    }

    /**
     * Registration time is kept as an int, exactly as parsed. No conversion happens here.
     */
    public int register_time;

    /**
     * Parses the whole string as a User with a new Gson instance. Malformed JSON throws Gson's
     * JsonSyntaxException, which this method does not catch.
     */
    public static User objectFromData(String str) {

        return new Gson().fromJson(str, User.class);
    }

    /**
     * Parses str as a JSON object, takes the value under key as a string, and parses that string
     * as a User. JSONObject.getString turns a nested object into its JSON text, so both an
     * embedded object and a quoted JSON string work. For example, str {"user":{"passport_id":5}}
     * with key "user" gives a User whose id is 5. A missing key or invalid outer JSON raises
     * JSONException, which is printed and yields null.
     */
    public static User objectFromData(String str, String key) {

        try {
            JSONObject jsonObject = new JSONObject(str);

            return new Gson().fromJson(jsonObject.getString(key), User.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns a new zeroed AccountStats when none was parsed, so callers can read counts without a
     * null check. That fallback object is not stored, so any changes made to it are lost.
     */
    public AccountStats getAccount_stats() {
        if (account_stats == null){
            return new AccountStats();
        }
        return account_stats;
    }

    public void setAccount_stats(AccountStats account_stats) {
        this.account_stats = account_stats;
    }

    /**
     * Gives an empty string only when preference is null. A preference whose audience is null
     * still returns null.
     */
    public String getAudience() {
        if (preference != null) {
            return preference.getAudience();
        }
        return "";
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    /**
     * Follows the same rule as getAudience: an empty string when preference is null, and otherwise
     * the preference's category, which may itself be null.
     */
    public String getCategory() {
        if (preference != null) {
            return preference.getCategory();
        }
        return "";
    }

    public FollowRecordBean getFollow_record() {
        return follow_record;
    }

    public void setFollow_record(FollowRecordBean follow_record) {
        this.follow_record = follow_record;
    }

    public String getFollow_relation() {
        return follow_relation;
    }

    public void setFollow_relation(String follow_relation) {
        this.follow_relation = follow_relation;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Returns passport_id under the id name.
     */
    public long getId() {
        return passport_id;
    }

    public void setId(long id) {
        this.passport_id = id;
    }

    public String getJwt() {
        return jwt;
    }

    public void setJwt(String jwt) {
        this.jwt = jwt;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    public void setNewUser(boolean newUser) {
        isNewUser = newUser;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public List<PlayRecordBean> getPlay_record() {
        return play_record;
    }

    public void setPlay_record(List<PlayRecordBean> play_record) {
        this.play_record = play_record;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Holds per-account counters read from JSON keys of the same names. Any counter missing from
     * the JSON stays 0.
     */
    public static class AccountStats {
        public int like_messages;
        public int reply_fiction_messages;
        public int reply_comment_messages;
        public int fans_count;
        public int follow_count;
        public int unread_messages;
        public int read_messages;
        public int like_count;

        /**
         * These helpers parse the same way as User.objectFromData: the whole string, or the value
         * under one key, with null on a JSONException.
         */
        public static AccountStats objectFromData(String str) {

            return new Gson().fromJson(str, AccountStats.class);
        }

        public static AccountStats objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), AccountStats.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public int getFans_count() {
            return fans_count;
        }

        public void setFans_count(int fans_count) {
            this.fans_count = fans_count;
        }

        public int getFollow_count() {
            return follow_count;
        }

        public void setFollow_count(int follow_count) {
            this.follow_count = follow_count;
        }

        public int getLike_messages() {
            return like_messages;
        }

        public void setLike_messages(int like_messages) {
            this.like_messages = like_messages;
        }

        public int getFollow_messages() {
            return follow_messages;
        }

        public void setFollow_messages(int follow_messages) {
            this.follow_messages = follow_messages;
        }

        /**
         * This field is declared after its accessors but is mapped like the others, from the JSON
         * key follow_messages.
         */
        public int follow_messages;

        public int getReply_fiction_messages() {
            return reply_fiction_messages;
        }

        public void setReply_fiction_messages(int replyFictionMessages) {
            reply_fiction_messages = replyFictionMessages;
        }

        public int getReply_comment_messages() {
            return reply_comment_messages;
        }

        public void setReply_comment_messages(int replyCommentMessages) {
            reply_comment_messages = replyCommentMessages;
        }

        public int getUnread_messages() {
            return unread_messages;
        }

        public void setUnread_messages(int unread_messages) {
            this.unread_messages = unread_messages;
        }

        public int getRead_messages() {
            return read_messages;
        }

        public void setRead_messages(int read_messages) {
            this.read_messages = read_messages;
        }

        public int getLike_count() {
            return like_count;
        }

        public void setLike_count(int like_count) {
            this.like_count = like_count;
        }
    }

    /**
     * Holds one play-history entry: the account id, the fiction id, an optional embedded Fiction,
     * total play time, and the last play time kept as the raw string.
     */
    public static class PlayRecordBean {

        @SerializedName("passport_id")
        public long passport_id;
        public long fiction_id;
        public Fiction fiction;
        public long total_play_time;
        public String last_play_time;

        public Fiction getFiction() {
            return fiction;
        }

        public void setFiction(Fiction fiction) {
            this.fiction = fiction;
        }

        public long getFiction_id() {
            return fiction_id;
        }

        public void setFiction_id(long fiction_id) {
            this.fiction_id = fiction_id;
        }

        public String getLast_play_time() {
            return last_play_time;
        }

        public void setLast_play_time(String last_play_time) {
            this.last_play_time = last_play_time;
        }

        public long getPassport_id() {
            return passport_id;
        }

        public void setPassport_id(long passport_id) {
            this.passport_id = passport_id;
        }

        public long getTotal_play_time() {
            return total_play_time;
        }

        public void setTotal_play_time(long total_play_time) {
            this.total_play_time = total_play_time;
        }
    }

    /**
     * Holds a follow link from the account in passport_idX to the account in followed_passport_id,
     * along with the record's own int id.
     */
    public static class FollowRecordBean {

        public int id;
        /**
         * The JSON key passport_id is read into passport_idX.
         */
        @SerializedName("passport_id")
        public long passport_idX;
        public long followed_passport_id;

        public static FollowRecordBean objectFromData(String str) {

            return new Gson().fromJson(str, FollowRecordBean.class);
        }

        /**
         * Works like User.objectFromData(str, key): the value under key is parsed as a
         * FollowRecordBean, and a JSONException yields null.
         */
        public static FollowRecordBean objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), FollowRecordBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getPassport_idX() {
            return passport_idX;
        }

        public void setPassport_idX(long passport_idX) {
            this.passport_idX = passport_idX;
        }

        public long getFollowed_passport_id() {
            return followed_passport_id;
        }

        public void setFollowed_passport_id(long followed_passport_id) {
            this.followed_passport_id = followed_passport_id;
        }
    }

    public Preference getPreference() {
        return preference;
    }

    public void setPreference(Preference preference) {
        this.preference = preference;
    }

    /**
     * Holds the category and audience strings and four show_ flags. Each flag stays false when it
     * is absent from the JSON.
     */
    public static class Preference {
        public String category;
        public String audience;
        public boolean show_follows;
        public boolean show_fans;
        public boolean show_creations;
        public boolean show_shelf;

        public String getAudience() {
            return audience;
        }

        public void setAudience(String audience) {
            this.audience = audience;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public boolean isShow_creations() {
            return show_creations;
        }

        public void setShow_creations(boolean show_creations) {
            this.show_creations = show_creations;
        }

        public boolean isShow_fans() {
            return show_fans;
        }

        public void setShow_fans(boolean show_fans) {
            this.show_fans = show_fans;
        }

        public boolean isShow_follows() {
            return show_follows;
        }

        public void setShow_follows(boolean show_follows) {
            this.show_follows = show_follows;
        }

        public boolean isShow_shelf() {
            return show_shelf;
        }

        public void setShow_shelf(boolean show_shelf) {
            this.show_shelf = show_shelf;
        }
    }

    public boolean isAuthor() {
        return isAuthor;
    }

    public void setAuthor(boolean author) {
        isAuthor = author;
    }

    /**
     * An account is valid only when passport_id is non-zero. A User parsed from JSON without that
     * key keeps the default 0 and is therefore invalid.
     */
    public boolean isValid() {
        return getId() != 0;
    }

    /**
     * Overwrites the listed fields with whatever the other User holds, including nulls; for
     * example, a source with a null avatar clears this avatar. A null user throws
     * NullPointerException.
     */
    public void updateUser(User user) {
        // This goes through the getter, so a source with no stats stores a new zeroed AccountStats
        // here instead of null.
        setAccount_stats(user.getAccount_stats());
        setAvatar(user.getAvatar());
        setBirthday(user.getBirthday());
        setGender(user.getGender());
        setJwt(user.getJwt());
        setNickname(user.getNickname());
        setMoney(user.getMoney());
        setSignature(user.getSignature());
        setPreference(user.getPreference());
        setPlay_record(user.getPlay_record());
        setAuthor(user.isAuthor());
    }

}
