/*
 * Extends Fiction with the detail data of one fiction, filled by Gson from field names or
 * SerializedName keys, and carries it through an Android Parcel. writeToParcel writes the Fiction
 * part first and then each field in a fixed order. The Parcel constructor, reached through
 * CREATOR, reads them back in that same order. The nested Endings, Strategies and RolesBean types
 * follow the same pattern for their own fields. In every type, writeToParcel and createFromParcel
 * first call PatchProxy.proxy; when that result is supported, they return it and skip their own
 * body.
 */
package com.ss.union.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.ss.union.model.comment.CommentsBean;
import com.ss.union.model.community.CircleEntity;
import com.ss.union.model.core.Fiction;
import com.ss.union.model.core.Image;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Model for fiction details
 */

public class FictionDetail extends Fiction implements Parcelable {
    /**
     * Passed as the redirect argument to the PatchProxy.proxy call in writeToParcel. The anonymous
     * CREATOR and each nested type keep their own static field of this name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<String> operation_tags;
    private List<Fiction> related;
    private List<Endings> endings;
    private List<Strategies> strategies;
    private List<RolesBean> roles;
    private List<Image> pics;
    /**
     * Filled by Gson from the key account but never parceled, so an instance built by the Parcel
     * constructor has it null.
     */
    private User account;
    /**
     * Gson reads this from the JSON key coauthor. Like account, it is not written to or read from
     * a Parcel, so it stays null after a Parcel round trip.
     */
    @SerializedName("coauthor")
    private List<User> coauthors;
    /**
     * Gson reads this float from plot_achievement_ratio. In the Parcel it sits after pics and
     * before circle.
     */
    @SerializedName("plot_achievement_ratio")
    private float plotAchievementProgress;
    /**
     * Parceled after strategies and before roles, so its place in the Parcel differs from this
     * declaration order.
     */
    private List<CommentsBean> comments;
    @SerializedName("circle")
    private CircleEntity circle;

    /**
     * Used by Gson and by callers that fill fields through setters. Every field starts null, or 0
     * for the float.
     */
    public FictionDetail() {
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. super(in) must consume the
     * Fiction part first, and every read below must match the write order exactly, or later values
     * shift into the wrong fields.
     */
    public FictionDetail(Parcel in) {
        super(in);
        // A list written as null by writeStringList or writeTypedList comes back null here, not
        // empty.
        operation_tags = in.createStringArrayList();
        // Each related entry is rebuilt through Fiction.CREATOR as a plain Fiction.
        related = in.createTypedArrayList(Fiction.CREATOR);
        endings = in.createTypedArrayList(Endings.CREATOR);
        strategies = in.createTypedArrayList(Strategies.CREATOR);
        comments = in.createTypedArrayList(CommentsBean.CREATOR);
        roles = in.createTypedArrayList(RolesBean.CREATOR);
        pics = in.createTypedArrayList(Image.CREATOR);
        plotAchievementProgress = in.readFloat();
        // The class loader lets readParcelable resolve the class name that writeParcelable stored.
        // A null circle comes back as null.
        circle = in.readParcelable(CircleEntity.class.getClassLoader());
    }

    /**
     * Used by Android's Parcelable machinery to rebuild FictionDetail objects and arrays of them.
     */
    public static final Creator<FictionDetail> CREATOR = new Creator<FictionDetail>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public FictionDetail createFromParcel(Parcel in) {
            // When PatchProxy reports the call as supported, its result is cast and returned and
            // the Parcel is not read here. Otherwise the Parcel constructor runs.
            PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 11970);
            if (result.isSupported) {
                return (FictionDetail) result.result;
            }
            return new FictionDetail(in);
        }

        @Override
        public FictionDetail[] newArray(int size) {
            // Returns an array of nulls of the requested size for the caller to fill.
            return new FictionDetail[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A supported PatchProxy result skips the whole write, so nothing from this method reaches
        // dest.
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 11979).isSupported) {
            return;
        }
        // The Fiction part goes first, matching super(in) in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeStringList(operation_tags);
        dest.writeTypedList(related);
        dest.writeTypedList(endings);
        dest.writeTypedList(strategies);
        dest.writeTypedList(comments);
        dest.writeTypedList(roles);
        dest.writeTypedList(pics);
        // Written as a raw float, so the read side must call readFloat at exactly this position.
        dest.writeFloat(plotAchievementProgress);
        // writeParcelable also stores the class name, which lets a null circle be written and read
        // back as null.
        dest.writeParcelable(circle, flags);
    }

    @Override
    public int describeContents() {
        // 0 means the flattened content holds no file descriptors.
        return 0;
    }

    public List<String> getOperation_tags() {
        return operation_tags;
    }

    public void setOperation_tags(List<String> operation_tags) {
        this.operation_tags = operation_tags;
    }

    public List<Fiction> getRelated() {
        return related;
    }

    public void setRelated(List<Fiction> related) {
        this.related = related;
    }

    public float getPlotAchievementProgress() {
        return plotAchievementProgress;
    }

    public void setPlotAchievementProgress(float plotAchievementProgress) {
        this.plotAchievementProgress = plotAchievementProgress;
    }

    public List<User> getCoauthors() {
        return coauthors;
    }

    public void setCoauthors(List<User> coauthors) {
        this.coauthors = coauthors;
    }

    public List<Endings> getEndings() {
        return endings;
    }

    public void setEndings(List<Endings> endings) {
        this.endings = endings;
    }

    public List<Strategies> getStrategies() {
        return strategies;
    }

    public void setStrategies(List<Strategies> strategies) {
        this.strategies = strategies;
    }

    public List<CommentsBean> getComments() {
        return comments;
    }

    public void setComments(List<CommentsBean> comments) {
        this.comments = comments;
    }

    public List<Image> getPics() {
        return pics;
    }

    public void setPics(List<Image> pics) {
        this.pics = pics;
    }

    public List<RolesBean> getRoles() {
        return roles;
    }

    public void setRoles(List<RolesBean> roles) {
        this.roles = roles;
    }

    public User getAccount() {
        return account;
    }

    public CircleEntity getCircle() {
        return circle;
    }

    public void setCircle(CircleEntity circle) {
        this.circle = circle;
    }

    public void setAccount(User account) {
        this.account = account;
    }

    /**
     * One ending, with content, title and an achieved flag that Gson maps from ending_content,
     * ending_title and is_achieved.
     */
    public static class Endings implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("ending_content")
        private String content;
        @SerializedName("ending_title")
        private String title;
        @SerializedName("is_achieved")
        private boolean isAchieved;

        public Endings() {
        }

        public Endings(Parcel in) {
            content = in.readString();
            title = in.readString();
            // The boolean travels as one byte. Any non-zero value reads as true, and writeToParcel
            // writes 1 or 0.
            isAchieved = in.readByte() != 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 11972).isSupported) {
                return;
            }
            // The order content, title, achieved byte must stay the same as in the Parcel
            // constructor.
            dest.writeString(content);
            dest.writeString(title);
            dest.writeByte((byte) (isAchieved ? 1 : 0));
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public boolean isAchieved() {
            return isAchieved;
        }

        public void setAchieved(boolean achieved) {
            isAchieved = achieved;
        }

        /**
         * Rebuilds each Endings entry for createTypedArrayList in the FictionDetail Parcel
         * constructor.
         */
        public static final Creator<Endings> CREATOR = new Creator<Endings>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Endings createFromParcel(Parcel in) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 11971);
                if (result.isSupported) {
                    return (Endings) result.result;
                }
                return new Endings(in);
            }

            @Override
            public Endings[] newArray(int size) {
                return new Endings[size];
            }
        };

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * A strategy entry. Gson maps like_count to count and updated_at to date, which stays the
     * string given in the JSON.
     */
    public static class Strategies implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("like_count")
        private long count;
        private String content;
        private String title;
        @SerializedName("updated_at")
        private String date;

        public Strategies() {
        }

        /**
         * Reads content before count even though count is declared first. This order mirrors
         * writeToParcel and must change together with it.
         */
        public Strategies(Parcel in) {
            content = in.readString();
            count = in.readLong();
            title = in.readString();
            date = in.readString();
        }

        /**
         * Rebuilds each Strategies entry when the FictionDetail Parcel constructor reads its
         * strategies list.
         */
        public static final Creator<Strategies> CREATOR = new Creator<Strategies>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Strategies createFromParcel(Parcel in) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 11977);
                if (result.isSupported) {
                    return (Strategies) result.result;
                }
                return new Strategies(in);
            }

            @Override
            public Strategies[] newArray(int size) {
                return new Strategies[size];
            }
        };

        /**
         * Writes content, then count as a long, then title and date, the order the Parcel
         * constructor expects.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 11978).isSupported) {
                return;
            }
            dest.writeString(content);
            dest.writeLong(count);
            dest.writeString(title);
            dest.writeString(date);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCount() {
            return count;
        }

        public void setCount(long count) {
            this.count = count;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }
    }


    /**
     * A role in the fiction with ids, name, like count, favored flag, remark, identity and an
     * Image. Only is_favored has a custom JSON key; the other fields use their own names.
     */
    public static class RolesBean implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private long id;
        private long source_role_id;
        private int fiction_id;
        private String name;
        private int likes;
        @SerializedName("is_favored")
        private boolean isFavored;
        private String remark;
        private String identity;
        private Image image;

        public RolesBean() {
        }

        public RolesBean(Parcel in) {
            id = in.readLong();
            source_role_id = in.readLong();
            fiction_id = in.readInt();
            name = in.readString();
            likes = in.readInt();
            remark = in.readString();
            // image is read before the favored byte and identity comes last, matching
            // writeToParcel rather than the field order.
            image = in.readParcelable(Image.class.getClassLoader());
            isFavored = in.readByte() != 0;
            identity = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A supported PatchProxy result skips every write below.
            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 11975).isSupported) {
                return;
            }
            dest.writeLong(id);
            dest.writeLong(source_role_id);
            dest.writeInt(fiction_id);
            dest.writeString(name);
            dest.writeInt(likes);
            dest.writeString(remark);
            // Stores the Image class name with its data, so a null image is allowed and comes back
            // null.
            dest.writeParcelable(image, flags);
            dest.writeByte((byte) (isFavored ? 1 : 0));
            dest.writeString(identity);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Rebuilds each RolesBean entry when the FictionDetail Parcel constructor reads its roles
         * list.
         */
        public static final Creator<RolesBean> CREATOR = new Creator<RolesBean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public RolesBean createFromParcel(Parcel in) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 11973);
                if (result.isSupported) {
                    return (RolesBean) result.result;
                }
                return new RolesBean(in);
            }

            @Override
            public RolesBean[] newArray(int size) {
                return new RolesBean[size];
            }
        };

        /**
         * Parses str directly as a RolesBean JSON object with a new Gson instance, and a Gson
         * syntax error is not caught here. Both static methods pass null in place of this and true
         * to PatchProxy.proxy, where the instance methods pass this and false.
         */
        public static RolesBean objectFromData(String str) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 11974);
            if (result.isSupported) {
                return (RolesBean) result.result;
            }
            return new Gson().fromJson(str, RolesBean.class);
        }

        /**
         * Parses str as a JSON object, takes the string under key and parses that text as a
         * RolesBean. Gson errors on the inner text are not caught.
         */
        public static RolesBean objectFromData(String str, String key) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{str, key}, null, changeQuickRedirect, true, 11976);
            if (result.isSupported) {
                return (RolesBean) result.result;
            }

            try {
                JSONObject jsonObject = new JSONObject(str);

                return new Gson().fromJson(jsonObject.getString(key), RolesBean.class);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Reached only after a JSONException, so callers must handle null.
            return null;
        }

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public boolean isFavored() {
            return isFavored;
        }

        public void setFavored(boolean favored) {
            isFavored = favored;
        }

        public long getSource_role_id() {
            return source_role_id;
        }

        public void setSource_role_id(long source_role_id) {
            this.source_role_id = source_role_id;
        }

        public int getFiction_id() {
            return fiction_id;
        }

        public void setFiction_id(int fiction_id) {
            this.fiction_id = fiction_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getLikes() {
            return likes;
        }

        public void setLikes(int likes) {
            this.likes = likes;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public Image getImage() {
            return image;
        }

        public void setImage(Image image) {
            this.image = image;
        }
    }
}
