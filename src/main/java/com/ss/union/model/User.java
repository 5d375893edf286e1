/*
 * Holds a user profile that is parsed from JSON with Gson and passed between Android components as
 * a Parcelable. Nested types carry display preferences, play records, a follow record, account
 * counters, medals and a location. JSON keys come from field names or from @SerializedName values,
 * and objectFromData builds an instance either from a whole string or from the value stored under
 * one key. Parcel transfer depends on writeToParcel, the Parcel constructor and readFromParcel all
 * visiting the same fields in the same order, and each nested type keeps the same rule for its own
 * fields. updateUser copies part of another instance onto this one, and some getters return an
 * empty string or a blank AccountStats when the nested object is missing.
 */
package com.ss.union.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.ss.union.model.core.Fiction;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class User implements Parcelable {

    public static final int TYPE_DY = 1;

    public static final int TYPE_SMS = 2;

    public static final int TYPE_VISITOR = 3;

    /**
     * Public and not annotated, so Gson fills it from the JSON key "isNewUser". It travels through
     * the parcel but is not copied by updateUser.
     */
    public boolean isNewUser;
    /**
     * Identity of the user. isValid treats 0 as "no user", and 0 is also the value Gson leaves
     * when the JSON has no passport_id key.
     */
    private long passport_id;
    private String nickname;
    private String avatar;
    private String gender;
    private String birthday;
    private String signature;
    private int money;
    private int bbl;
    /**
     * Filled from the JSON key "ad_coupons", not from "coupons".
     */
    @SerializedName("ad_coupons")
    private int coupons;
    private String jwt;
    @SerializedName("login_mode")
    private String loginMode;
    @SerializedName("natural_person_id")
    private int naturalPersonId;
    @SerializedName("is_certificated")
    private boolean isCertificated;
    @SerializedName("is_adult")
    private boolean isAdult;
    @SerializedName("is_author")
    private boolean isAuthor;
    @SerializedName("contracted_author")
    private boolean isContractedAuthor;
    @SerializedName("location")
    private Location location;
    private int register_time;
    private String follow_relation;
    /**
     * Not annotated, so the JSON key is "accountType". updateUser does not overwrite it.
     */
    private int accountType;
    private boolean phone_collected;
    private Preference preference;
    /**
     * May be null after parsing. A null list survives parceling as null.
     */
    private List<PlayRecordBean> play_record;
    private FollowRecordBean follow_record;
    /**
     * Stays null when the JSON has no account_stats object. Callers should read it through
     * getAccount_stats, which never returns null.
     */
    private AccountStats account_stats;
    @SerializedName("user_medals")
    private List<UserMedal> userMedals;

    public int getCoupons() {
        return coupons;
    }

    public void setCoupons(int coupons) {
        this.coupons = coupons;
    }

    public boolean isNewUser() {
        return isNewUser;
    }

    public void setNewUser(boolean newUser) {
        isNewUser = newUser;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public int getBbl() {
        return bbl;
    }

    public void setBbl(int bbl) {
        this.bbl = bbl;
    }

    /**
     * Exposes passport_id under a different name, and setId writes that same field, so isValid
     * reflects whatever id was set here.
     */
    public long getId() {
        return passport_id;
    }

    public void setId(long id) {
        this.passport_id = id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    /**
     * Parses the whole string as one user. Nothing is caught here, so malformed JSON raises Gson's
     * unchecked exception, while null or empty input gives back null.
     */
    public static User objectFromData(String str) {
        return new Gson().fromJson(str, User.class);
    }

    // Parses the object stored under the given key of the JSON string.
    public static User objectFromData(String str, String key) {
        // Example: for {"data":{"passport_id":5}} and key "data", getString returns the nested
        // object's JSON text, and Gson builds a User whose getId() is 5. A missing key or an
        // invalid outer string raises JSONException, which is printed and turned into a null
        // return. Errors from Gson on the inner text are not caught.
        try {
            JSONObject jsonObject = new JSONObject(str);
            return new Gson().fromJson(jsonObject.getString(key), User.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public int getRegister_time() {
        return register_time;
    }

    public void setRegister_time(int register_time) {
        this.register_time = register_time;
    }

    public String getJwt() {
        return jwt;
    }

    public void setJwt(String jwt) {
        this.jwt = jwt;
    }

    /**
     * True for any non-zero id, including negative ones. A user built with the no-argument
     * constructor is invalid until setId is called.
     */
    public boolean isValid() {
        return passport_id != 0;
    }

    /**
     * Returns "" only when preference itself is missing. If preference exists but has no audience,
     * its null value is returned as is.
     */
    public String getAudience() {
        if (preference != null) {
            return preference.getAudience();
        }
        return "";
    }

    public String getFollow_relation() {
        return follow_relation;
    }

    public void setFollow_relation(String follow_relation) {
        this.follow_relation = follow_relation;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Same fallback as getAudience: "" when preference is missing, otherwise the preference's
     * category, which may be null.
     */
    public String getCategory() {
        if (preference != null) {
            return preference.getCategory();
        }
        return "";
    }

    public Preference getPreference() {
        return preference;
    }

    public void setPreference(Preference preference) {
        this.preference = preference;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public List<PlayRecordBean> getPlay_record() {
        return play_record;
    }

    public void setPlay_record(List<PlayRecordBean> play_record) {
        this.play_record = play_record;
    }

    public boolean isAuthor() {
        return isAuthor;
    }

    public void setAuthor(boolean author) {
        isAuthor = author;
    }

    public boolean isContractedAuthor() {
        return isContractedAuthor;
    }

    public void setContractedAuthor(boolean contractedAuthor) {
        isContractedAuthor = contractedAuthor;
    }

    public FollowRecordBean getFollow_record() {
        return follow_record;
    }

    public void setFollow_record(FollowRecordBean follow_record) {
        this.follow_record = follow_record;
    }

    public String getLoginMode() {
        return loginMode;
    }

    public void setLoginMode(String loginMode) {
        this.loginMode = loginMode;
    }

    public int getNaturalPersonId() {
        return naturalPersonId;
    }

    public void setNaturalPersonId(int naturalPersonId) {
        this.naturalPersonId = naturalPersonId;
    }

    public boolean isCertificated() {
        return isCertificated;
    }

    public void setCertificated(boolean certificated) {
        isCertificated = certificated;
    }

    public void setAdult(boolean adult) {
        isAdult = adult;
    }

    public boolean isAdult() {
        return isAdult;
    }

    /**
     * When the field is null, a fresh AccountStats with every count at zero is built on each call
     * and is not stored. Setters called on that returned object are therefore lost, and two calls
     * give two different objects.
     */
    public AccountStats getAccount_stats() {
        if (account_stats == null) {
            return new AccountStats();
        }
        return account_stats;
    }

    public void setAccount_stats(AccountStats account_stats) {
        this.account_stats = account_stats;
    }

    public List<UserMedal> getUserMedals() {
        return userMedals;
    }

    public void setUserMedals(List<UserMedal> userMedals) {
        this.userMedals = userMedals;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    /**
     * Prefers the city and falls back to the country when the city is null or empty. Example: city
     * "" and country "X" give "X". With no city and no country the result is null, not "". With no
     * location at all the result is "".
     */
    public String getLocationValue() {
        if (location == null) {
            return "";
        }
        return TextUtils.isEmpty(location.getCity()) ? location.getCountry() : location.getCity();
    }

    public boolean isPhoneCollected() {
        return phone_collected;
    }

    public void setPhoneCollected(boolean phone_collected) {
        this.phone_collected = phone_collected;
    }

    /**
     * Copies a subset of fields from bean, which must not be null. passport_id, accountType,
     * isNewUser, register_time, follow_relation, naturalPersonId, isContractedAuthor, location,
     * phone_collected, follow_record and userMedals are not touched and keep this object's values.
     * Nested objects and lists are shared by reference with bean rather than cloned.
     */
    public void updateUser(User bean) {
        // Goes through bean's getter, which replaces null with a blank AccountStats. After this
        // call account_stats is therefore never null, even when bean had none.
        setAccount_stats(bean.getAccount_stats());
        setAvatar(bean.getAvatar());
        setBirthday(bean.getBirthday());
        setGender(bean.getGender());
        setJwt(bean.getJwt());
        setNickname(bean.getNickname());
        setMoney(bean.getMoney());
        setSignature(bean.getSignature());
        setPreference(bean.getPreference());
        setPlay_record(bean.getPlay_record());
        setAuthor(bean.isAuthor());
        // Reads bean's fields directly. These give the same values as its getters, so money ends
        // up equal to bean's money both here and earlier.
        setCoupons(bean.coupons);
        setMoney(bean.money);
        setBbl(bean.getBbl());
        setCertificated(bean.isCertificated);
        setAdult(bean.isAdult);
        setLoginMode(bean.getLoginMode());
    }

    /**
     * Refills an existing instance from a parcel. The read sequence must match writeToParcel
     * exactly, since a Parcel has no field names and a single step out of place shifts every later
     * value.
     */
    public void readFromParcel(Parcel source) {
        this.passport_id = source.readLong();
        this.accountType = source.readInt();
        // Booleans travel as one byte each: 1 for true and 0 for false. Any non-zero byte reads
        // back as true.
        this.isNewUser = source.readByte() != 0;
        this.register_time = source.readInt();
        this.follow_relation = source.readString();
        this.loginMode = source.readString();
        this.naturalPersonId = source.readInt();
        this.isCertificated = source.readByte() != 0;
        this.isAdult = source.readByte() != 0;
        this.nickname = source.readString();
        this.avatar = source.readString();
        this.gender = source.readString();
        this.money = source.readInt();
        this.bbl = source.readInt();
        this.coupons = source.readInt();
        this.jwt = source.readString();
        this.signature = source.readString();
        // Nested parcelables are read with their own type's class loader so the class name written
        // by writeParcelable can be resolved. A null written there reads back as null.
        this.preference = source.readParcelable(Preference.class.getClassLoader());
        this.birthday = source.readString();
        // Uses the element type's CREATOR to rebuild each entry. A list written as null comes back
        // as null rather than as an empty list.
        this.play_record = source.createTypedArrayList(PlayRecordBean.CREATOR);
        this.isAuthor = source.readByte() != 0;
        this.isContractedAuthor = source.readByte() != 0;
        this.follow_record = source.readParcelable(FollowRecordBean.class.getClassLoader());
        this.account_stats = source.readParcelable(AccountStats.class.getClassLoader());
        this.userMedals = source.createTypedArrayList(UserMedal.CREATOR);
        this.location = source.readParcelable(Location.class.getClassLoader());
        this.phone_collected = source.readByte() != 0;
    }

    /**
     * No file descriptors are carried, so the flags value is 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Used by Gson and by callers that fill the fields through setters. All numeric fields start
     * at 0, so the new user is not valid.
     */
    public User() {
    }

    /**
     * Invoked through CREATOR. It reads the same sequence as readFromParcel and writeToParcel, and
     * any field added to one of the three must be added at the same position in all three.
     */
    public User(Parcel in) {
        this.passport_id = in.readLong();
        this.accountType = in.readInt();
        this.isNewUser = in.readByte() != 0;
        this.register_time = in.readInt();
        this.follow_relation = in.readString();
        this.loginMode = in.readString();
        this.naturalPersonId = in.readInt();
        this.isCertificated = in.readByte() != 0;
        this.isAdult = in.readByte() != 0;
        this.nickname = in.readString();
        this.avatar = in.readString();
        this.gender = in.readString();
        this.money = in.readInt();
        this.bbl = in.readInt();
        this.coupons = in.readInt();
        this.jwt = in.readString();
        this.signature = in.readString();
        this.preference = in.readParcelable(Preference.class.getClassLoader());
        this.birthday = in.readString();
        this.play_record = in.createTypedArrayList(PlayRecordBean.CREATOR);
        this.isAuthor = in.readByte() != 0;
        this.isContractedAuthor = in.readByte() != 0;
        this.follow_record = in.readParcelable(FollowRecordBean.class.getClassLoader());
        this.account_stats = in.readParcelable(AccountStats.class.getClassLoader());
        this.userMedals = in.createTypedArrayList(UserMedal.CREATOR);
        this.location = in.readParcelable(Location.class.getClassLoader());
        this.phone_collected = in.readByte() != 0;
    }

    /**
     * Android finds this factory by the static field name CREATOR when unparceling a User, so it
     * must stay public, static and named exactly this.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };

    /**
     * Defines the parcel layout: id, account type, flags and counts, then strings, then nested
     * parcelables and lists. The constructor and readFromParcel depend on this exact order.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.passport_id);
        dest.writeInt(this.accountType);
        dest.writeByte(this.isNewUser ? (byte) 1 : (byte) 0);
        dest.writeInt(this.register_time);
        dest.writeString(this.follow_relation);
        dest.writeString(this.loginMode);
        dest.writeInt(this.naturalPersonId);
        dest.writeByte(this.isCertificated ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isAdult ? (byte) 1 : (byte) 0);
        dest.writeString(this.nickname);
        dest.writeString(this.avatar);
        dest.writeString(this.gender);
        dest.writeInt(this.money);
        dest.writeInt(this.bbl);
        dest.writeInt(this.coupons);
        dest.writeString(this.jwt);
        dest.writeString(this.signature);
        // Passes flags through to the nested object. A null preference is written as a null marker
        // and reads back as null.
        dest.writeParcelable(this.preference, flags);
        dest.writeString(this.birthday);
        // Writes the element count and then each element through its own writeToParcel. A null
        // list is written with a count of -1.
        dest.writeTypedList(this.play_record);
        dest.writeByte(this.isAuthor ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isContractedAuthor ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.follow_record, flags);
        dest.writeParcelable(this.account_stats, flags);
        dest.writeTypedList(this.userMedals);
        dest.writeParcelable(this.location, flags);
        dest.writeByte(this.phone_collected ? (byte) 1 : (byte) 0);
    }

    /**
     * Audience, category and visibility flags for the profile. Through getAudience and
     * getCategory, User exposes the first two with an empty-string fallback.
     */
    public static class Preference implements Parcelable {

        private String audience;
        private String category;
        private boolean show_creations;
        private boolean show_fans;
        private boolean show_follows;
        private boolean show_shelf;
        private boolean show_post;
        /**
         * Filled from the JSON key "receive_update_notice". The show_* fields use their field
         * names as keys.
         */
        @SerializedName("receive_update_notice")
        private boolean receiveUpdateNotice;//是否接收推送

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

        public boolean isShow_post() {
            return show_post;
        }

        public void setShow_post(boolean show_post) {
            this.show_post = show_post;
        }

        public boolean isReceiveUpdateNotice() {
            return receiveUpdateNotice;
        }

        public void setReceiveUpdateNotice(boolean receiveUpdateNotice) {
            this.receiveUpdateNotice = receiveUpdateNotice;
        }

        public Preference() {
        }

        /**
         * Reads audience, category and then six flags. This order must stay the same as
         * writeToParcel and readFromParcel below.
         */
        public Preference(Parcel in) {
            this.audience = in.readString();
            this.category = in.readString();
            this.show_creations = in.readByte() != 0;
            this.show_fans = in.readByte() != 0;
            this.show_follows = in.readByte() != 0;
            this.show_shelf = in.readByte() != 0;
            this.show_post = in.readByte() != 0;
            this.receiveUpdateNotice = in.readByte() != 0;
        }

        public static final Creator<Preference> CREATOR = new Creator<Preference>() {
            @Override
            public Preference createFromParcel(Parcel source) {
                return new Preference(source);
            }

            @Override
            public Preference[] newArray(int size) {
                return new Preference[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Same sequence as the Parcel constructor. It overwrites all eight fields of an existing
         * instance.
         */
        public void readFromParcel(Parcel source) {
            this.audience = source.readString();
            this.category = source.readString();
            this.show_creations = source.readByte() != 0;
            this.show_fans = source.readByte() != 0;
            this.show_follows = source.readByte() != 0;
            this.show_shelf = source.readByte() != 0;
            this.show_post = source.readByte() != 0;
            this.receiveUpdateNotice = source.readByte() != 0;
        }

        /**
         * Two strings followed by six one-byte flags, each written as 1 or 0.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.audience);
            dest.writeString(this.category);
            dest.writeByte(this.show_creations ? (byte) 1 : (byte) 0);
            dest.writeByte(this.show_fans ? (byte) 1 : (byte) 0);
            dest.writeByte(this.show_follows ? (byte) 1 : (byte) 0);
            dest.writeByte(this.show_shelf ? (byte) 1 : (byte) 0);
            dest.writeByte(this.show_post ? (byte) 1 : (byte) 0);
            dest.writeByte(this.receiveUpdateNotice ? (byte) 1 : (byte) 0);
        }
    }

    /**
     * One play record: the related Fiction object and its id, the last play time kept as an
     * unparsed string, the owner's passport id and an accumulated total play time.
     */
    public static class PlayRecordBean implements Parcelable {

        private Fiction fiction;
        private long fiction_id;
        private String last_play_time;
        @SerializedName("passport_id")
        private long passport_id;
        private long total_play_time;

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


        public PlayRecordBean() {
        }

        /**
         * Fiction is read with its own class loader. That type must be Parcelable, because
         * writeToParcel passes it to writeParcelable.
         */
        public PlayRecordBean(Parcel in) {
            this.fiction = in.readParcelable(Fiction.class.getClassLoader());
            this.fiction_id = in.readLong();
            this.last_play_time = in.readString();
            this.passport_id = in.readLong();
            this.total_play_time = in.readLong();
        }

        public static final Creator<PlayRecordBean> CREATOR = new Creator<PlayRecordBean>() {
            @Override
            public PlayRecordBean createFromParcel(Parcel source) {
                return new PlayRecordBean(source);
            }

            @Override
            public PlayRecordBean[] newArray(int size) {
                return new PlayRecordBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Refills an existing record in the same order as the constructor: fiction, fiction id,
         * last play time, passport id, total time.
         */
        public void readFromParcel(Parcel source) {
            this.fiction = source.readParcelable(Fiction.class.getClassLoader());
            this.fiction_id = source.readLong();
            this.last_play_time = source.readString();
            this.passport_id = source.readLong();
            this.total_play_time = source.readLong();
        }

        /**
         * Order: nested fiction, then the fiction id, the time string and the two longs. A null
         * fiction is written as a null marker.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(this.fiction, flags);
            dest.writeLong(this.fiction_id);
            dest.writeString(this.last_play_time);
            dest.writeLong(this.passport_id);
            dest.writeLong(this.total_play_time);
        }
    }

    /**
     * One follow link between two passport ids, plus an int id for the record itself.
     */
    public static class FollowRecordBean implements Parcelable {

        private int id;
        /**
         * The Java field is named passport_idX, but Gson still reads and writes it under the JSON
         * key "passport_id".
         */
        @SerializedName("passport_id")
        private long passport_idX;
        private long followed_passport_id;

        /**
         * Same whole-string parse as User.objectFromData: nothing is caught, and empty input
         * yields null.
         */
        public static FollowRecordBean objectFromData(String str) {
            return new Gson().fromJson(str, FollowRecordBean.class);
        }

        /**
         * Looks up key in the outer JSON and parses its value. A missing key or invalid outer JSON
         * is printed and gives null.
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


        public FollowRecordBean() {
        }

        /**
         * Reads an int and then two longs. This must match writeToParcel and readFromParcel.
         */
        public FollowRecordBean(Parcel in) {
            this.id = in.readInt();
            this.passport_idX = in.readLong();
            this.followed_passport_id = in.readLong();
        }

        public static final Creator<FollowRecordBean> CREATOR = new Creator<FollowRecordBean>() {
            @Override
            public FollowRecordBean createFromParcel(Parcel source) {
                return new FollowRecordBean(source);
            }

            @Override
            public FollowRecordBean[] newArray(int size) {
                return new FollowRecordBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        public void readFromParcel(Parcel source) {
            this.id = source.readInt();
            this.passport_idX = source.readLong();
            this.followed_passport_id = source.readLong();
        }

        /**
         * Layout: int id, follower passport id, followed passport id.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeLong(this.passport_idX);
            dest.writeLong(this.followed_passport_id);
        }
    }


    /**
     * Counters for the account: follows, fans, likes, several message tallies and two task counts.
     * User.getAccount_stats supplies an all-zero instance of this type when the parsed user has
     * none.
     */
    public static class AccountStats implements Parcelable {

        private int follow_count;
        private int fans_count;
        private int like_count;
        private int read_messages;
        private int unread_messages;
        private int like_messages;
        private int follow_messages;
        private int reply_comment_messages;
        private int reply_fiction_messages;
        /**
         * Java names differ from the JSON keys: notAwardedTaskNum comes from
         * "unclaimed_task_count" and unfinishedTaskNum from "unqualified_task_count".
         */
        @SerializedName("unclaimed_task_count")
        private int notAwardedTaskNum;//未领取的任务数量
        @SerializedName("unqualified_task_count")
        private int unfinishedTaskNum;//未完成的任务数量

        /**
         * Whole-string Gson parse with no exception handling. Null or empty input gives null.
         */
        public static AccountStats objectFromData(String str) {
            return new Gson().fromJson(str, AccountStats.class);
        }

        /**
         * Parses the value stored under key. A JSONException is printed and turned into null,
         * while Gson errors on the inner text propagate.
         */
        public static AccountStats objectFromData(String str, String key) {

            try {
                JSONObject jsonObject = new JSONObject(str);
                return new Gson().fromJson(jsonObject.getString(key), AccountStats.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        public int getFollow_count() {
            return follow_count;
        }

        public void setFollow_count(int follow_count) {
            this.follow_count = follow_count;
        }

        public int getFans_count() {
            return fans_count;
        }

        public void setFans_count(int fans_count) {
            this.fans_count = fans_count;
        }

        public int getLike_count() {
            return like_count;
        }

        public void setLike_count(int like_count) {
            this.like_count = like_count;
        }

        public int getRead_messages() {
            return read_messages;
        }

        public void setRead_messages(int read_messages) {
            this.read_messages = read_messages;
        }

        public int getUnread_messages() {
            return unread_messages;
        }

        public void setUnread_messages(int unread_messages) {
            this.unread_messages = unread_messages;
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

        public int getReply_comment_messages() {
            return reply_comment_messages;
        }

        public void setReply_comment_messages(int reply_comment_messages) {
            this.reply_comment_messages = reply_comment_messages;
        }

        public int getReply_fiction_messages() {
            return reply_fiction_messages;
        }

        public void setReply_fiction_messages(int reply_fiction_messages) {
            this.reply_fiction_messages = reply_fiction_messages;
        }

        public int getNotAwardedTaskNum() {
            return notAwardedTaskNum;
        }

        public void setNotAwardedTaskNum(int notAwardedTaskNum) {
            this.notAwardedTaskNum = notAwardedTaskNum;
        }

        public int getUnfinishedTaskNum() {
            return unfinishedTaskNum;
        }

        public void setUnfinishedTaskNum(int unfinishedTaskNum) {
            this.unfinishedTaskNum = unfinishedTaskNum;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Eleven ints in a fixed order, starting with follow_count and ending with
         * unfinishedTaskNum. The order must match writeToParcel and the Parcel constructor.
         */
        public void readFromParcel(Parcel source) {
            this.follow_count = source.readInt();
            this.fans_count = source.readInt();
            this.like_count = source.readInt();
            this.read_messages = source.readInt();
            this.unread_messages = source.readInt();
            this.like_messages = source.readInt();
            this.follow_messages = source.readInt();
            this.reply_comment_messages = source.readInt();
            this.reply_fiction_messages = source.readInt();
            this.notAwardedTaskNum = source.readInt();
            this.unfinishedTaskNum = source.readInt();
        }

        /**
         * Layout: the three counts, then the six message counters, then the two task counts.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.follow_count);
            dest.writeInt(this.fans_count);
            dest.writeInt(this.like_count);
            dest.writeInt(this.read_messages);
            dest.writeInt(this.unread_messages);
            dest.writeInt(this.like_messages);
            dest.writeInt(this.follow_messages);
            dest.writeInt(this.reply_comment_messages);
            dest.writeInt(this.reply_fiction_messages);
            dest.writeInt(this.notAwardedTaskNum);
            dest.writeInt(this.unfinishedTaskNum);
        }

        public AccountStats() {
        }

        /**
         * Invoked through CREATOR. It repeats the eleven-int sequence of readFromParcel.
         */
        public AccountStats(Parcel in) {
            this.follow_count = in.readInt();
            this.fans_count = in.readInt();
            this.like_count = in.readInt();
            this.read_messages = in.readInt();
            this.unread_messages = in.readInt();
            this.like_messages = in.readInt();
            this.follow_messages = in.readInt();
            this.reply_comment_messages = in.readInt();
            this.reply_fiction_messages = in.readInt();
            this.notAwardedTaskNum = in.readInt();
            this.unfinishedTaskNum = in.readInt();
        }

        public static final Creator<AccountStats> CREATOR = new Creator<AccountStats>() {
            @Override
            public AccountStats createFromParcel(Parcel source) {
                return new AccountStats(source);
            }

            @Override
            public AccountStats[] newArray(int size) {
                return new AccountStats[size];
            }
        };
    }

    /**
     * A medal: its name, a pattern string, and a width and height. The annotations use the field
     * names themselves as JSON keys.
     */
    public static class UserMedal implements Parcelable {
        @SerializedName("name")
        private String name;
        @SerializedName("pattern")
        private String pattern;
        @SerializedName("width")
        private int width;
        @SerializedName("height")
        private int height;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPattern() {
            return pattern;
        }

        public void setPattern(String pattern) {
            this.pattern = pattern;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Layout: name, pattern, width, height. Both the Parcel constructor and readFromParcel
         * read in this order.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.name);
            dest.writeString(this.pattern);
            dest.writeInt(this.width);
            dest.writeInt(this.height);
        }

        public void readFromParcel(Parcel source) {
            this.name = source.readString();
            this.pattern = source.readString();
            this.width = source.readInt();
            this.height = source.readInt();
        }

        public UserMedal() {
        }

        /**
         * Mirrors writeToParcel: two strings, then two ints.
         */
        public UserMedal(Parcel in) {
            this.name = in.readString();
            this.pattern = in.readString();
            this.width = in.readInt();
            this.height = in.readInt();
        }

        public static final Creator<UserMedal> CREATOR = new Creator<UserMedal>() {
            @Override
            public UserMedal createFromParcel(Parcel source) {
                return new UserMedal(source);
            }

            @Override
            public UserMedal[] newArray(int size) {
                return new UserMedal[size];
            }
        };
    }

    /**
     * Country and city strings. User.getLocationValue shows the city, or the country when the city
     * is empty.
     */
    public static class Location implements Parcelable {
        @SerializedName("country")
        private String country;
        @SerializedName("city")
        private String city;

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public Location() {
        }

        /**
         * Reads country and then city, the same order writeToParcel uses.
         */
        public Location(Parcel in) {
            this.country = in.readString();
            this.city = in.readString();
        }

        public static final Creator<Location> CREATOR = new Creator<Location>() {
            @Override
            public Location createFromParcel(Parcel source) {
                return new Location(source);
            }

            @Override
            public Location[] newArray(int size) {
                return new Location[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Country is written first, then city. Either one may be null and will read back as null.
         */
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.country);
            dest.writeString(this.city);
        }
    }
}
