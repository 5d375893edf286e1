/*
 * Holds the data of one content item, such as a fiction, a plugin game or an interactive video,
 * together with its author, stats, tags, flags and nested records, as a value object. Gson fills
 * it from JSON through the @SerializedName keys or the plain field names, and Android's Parcel
 * carries it between components. Each Parcelable type here writes its fields in writeToParcel and
 * reads them back in its Parcel constructor in the same order, and its CREATOR sends
 * createFromParcel to that constructor. A few helpers derive values: getStoryType turns the type
 * string into a short label, getPackageName and getDesc pick fallbacks, and toJSONObject turns the
 * object into a JSONObject through Gson. Most methods that do real work first call
 * PatchProxy.proxy and return its result instead of running their own body when isSupported is
 * set.
 */
package com.ss.union.model.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Fiction implements Parcelable {

    /**
     * Static and shared by every Fiction and by CREATOR, and passed to each PatchProxy.proxy call
     * in the outer class. Gson skips static fields by default, so it never appears in toJSONObject
     * output.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Android looks up this static field to rebuild a Fiction from a Parcel. createFromParcel asks
     * the proxy first and otherwise calls Fiction(Parcel). newArray only allocates an array of
     * nulls.
     */
    public static final Creator<Fiction> CREATOR = new Creator<Fiction>() {
        @Override
        public Fiction createFromParcel(Parcel in) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 12104);
            if (proxy.isSupported) {
                return (Fiction) proxy.result;
            }
            return new Fiction(in);
        }

        @Override
        public Fiction[] newArray(int size) {
            return new Fiction[size];
        }
    };

    /**
     * Possible values of the category string. The setter stores any string without checking it
     * against these.
     */
    public static final String CATEGORY_ROMANCE = "ROMANCE";
    public static final String CATEGORY_SUSPENSE = "SUSPENSE";
    /**
     * Possible values of usability. Nothing in this class compares against them.
     */
    public static final String USE_FOR_SUBSCRIBE = "FOR_SUBSCRIBE";
    public static final String USE_FOR_TRY = "FOR_TRY";
    public static final String USE_RELEASED = "COMPLETE_RELEASED";
    public static final String USE_UNSET = "UNSET";
    /**
     * Possible values of type. getStoryType maps exactly these four to labels and turns every
     * other string into "UNKNOWN".
     */
    public static final String TYPE_PLUGIN_GAME = "PLUGIN_GAME";
    public static final String TYPE_FICTION = "FICTION";
    public static final String TYPE_INTERNAL_FICTION = "INTERNAL_FICTION";
    public static final String TYPE_VIDEO = "VIDEO";

    /**
     * These fields have no annotation, so their snake_case Java names are the JSON keys. Renaming
     * one changes both what Gson reads and the keys toJSONObject produces.
     */
    private long id;
    private long author_id;
    private String audience;
    private String category;
    private String name;
    private String pic;
    private int screen_width;
    private int screen_height;
    private String screen_mode;
    private String recommendation;
    private String intro;
    private String description;
    private Author author;
    private Stat stat;
    private List<Tags> tags;
    private String status;
    private String version;
    private boolean is_favored;
    @SerializedName("usability")
    private String usability;
    /**
     * Has no annotation, so Gson uses the key "isSelected". It is also parcelled, which means it
     * survives a Parcel round trip.
     */
    private boolean isSelected;
    @SerializedName("type")
    private String type;
    @SerializedName("developer")
    private Developer developer;
    @SerializedName("game")
    private GameInfo game;
    @SerializedName("finished")
    private boolean isFinished;
    @SerializedName("has_plot_tree")
    private boolean hasPlotTree;
    @SerializedName("updated")
    private boolean isUpdated;
    @SerializedName("update_log")
    private List<UpdateLog> updateLogList;
    @SerializedName("is_subscribed")
    private boolean isSubscribed;
    @SerializedName("is_rewarded")
    private boolean isRewarded;
    @SerializedName("is_liked")
    private boolean isLiked;
    @SerializedName("category_detail")
    private CategoryDetail categoryDetail;
    @SerializedName("communication")
    private Communication qqGroup;
    @SerializedName("announcement")
    private Announcement announcement;
    @SerializedName("animated_pic")
    private String animatedPic;
    @SerializedName("interactive_video")
    private InteractiveVideo interactiveVideo;
    @SerializedName("show_prompt")
    private boolean showPrompt;
    @SerializedName("show_ending_achievement")
    private boolean isShowEndingAchievement;
    @SerializedName("pub_at")
    private String pubAt;
    @SerializedName("last_pub_at")
    private String lastPubAt;
    @SerializedName("last_pub_at_unix_time")
    private long lastPubAtUnixTimestamp;


    /**
     * Leaves every field at its Java default: null references, 0 and false. Gson can then fill the
     * fields in from JSON.
     */
    public Fiction() {

    }

    /**
     * Reads in exactly the order writeToParcel writes. animatedPic sits between pic and
     * screen_width, and video sits between status and version, even though video is declared much
     * further down. Each boolean comes back from one byte, and any nonzero byte means true.
     * hasPlotTree is never read, so an unparcelled copy always has it false.
     */
    public Fiction(Parcel in) {
        id = in.readLong();
        author_id = in.readLong();
        audience = in.readString();
        category = in.readString();
        name = in.readString();
        pic = in.readString();
        animatedPic = in.readString();
        screen_width = in.readInt();
        screen_height = in.readInt();
        screen_mode = in.readString();
        recommendation = in.readString();
        intro = in.readString();
        description = in.readString();
        // writeParcelable can write null, and readParcelable then returns null. Every nested
        // object read this way may therefore be null after unparcelling. The nested class's loader
        // is passed so its CREATOR can be found.
        author = in.readParcelable(Author.class.getClassLoader());
        stat = in.readParcelable(Stat.class.getClassLoader());
        // createTypedArrayList returns null when writeTypedList was given a null list, so tags,
        // and updateLogList below, can be null here.
        tags = in.createTypedArrayList(Tags.CREATOR);
        status = in.readString();
        video = in.readParcelable(Video.class.getClassLoader());
        version = in.readString();
        is_favored = in.readByte() != 0;
        showPrompt = in.readByte() != 0;
        isShowEndingAchievement = in.readByte() != 0;
        type = in.readString();
        developer = in.readParcelable(Developer.class.getClassLoader());
        game = in.readParcelable(GameInfo.class.getClassLoader());
        isFinished = in.readByte() != 0;
        isUpdated = in.readByte() != 0;
        updateLogList = in.createTypedArrayList(UpdateLog.CREATOR);
        isSubscribed = in.readByte() != 0;
        isRewarded = in.readByte() != 0;
        isLiked = in.readByte() != 0;
        usability = in.readString();
        isSelected = in.readByte() != 0;
        categoryDetail = in.readParcelable(CategoryDetail.class.getClassLoader());
        qqGroup = in.readParcelable(Communication.class.getClassLoader());
        announcement = in.readParcelable(Announcement.class.getClassLoader());
        interactiveVideo = in.readParcelable(InteractiveVideo.class.getClassLoader());
        pubAt = in.readString();
        lastPubAt = in.readString();
        lastPubAtUnixTimestamp = in.readLong();
    }

    /**
     * Copies each argument into the field of the same meaning. The w, h, rec, desc and auth
     * parameters feed screen_width, screen_height, recommendation, description and author. Fields
     * not in the list keep their defaults: isRewarded, isLiked, hasPlotTree, animatedPic,
     * interactiveVideo, pubAt, lastPubAt and lastPubAtUnixTimestamp. The lists and nested objects
     * are stored as the same references the caller passed in.
     */
    public Fiction(long id, long author_id, String audience, String category, String name, String pic, int w, int h, String screenMode, String rec, String intro, String desc, Author auth, Stat stat, List<Tags> tags, String status, Video video, String version, boolean isFav, boolean isShowPrompt, boolean isShowingEndingAchievement, String type, Developer developer, GameInfo game, boolean isFinished, boolean isUpdated, List<UpdateLog> updateLogList, boolean isSubscribed, String usability, boolean isSelected, CategoryDetail categoryDetail, Communication qqGroup, Announcement announcement) {
        this.id = id;
        this.author_id = author_id;
        this.audience = audience;
        this.category = category;
        this.name = name;
        this.pic = pic;
        this.screen_width = w;
        this.screen_height = h;
        this.screen_mode = screenMode;
        this.recommendation = rec;
        this.intro = intro;
        this.description = desc;
        this.author = auth;
        this.stat = stat;
        this.tags = tags;
        this.status = status;
        this.video = video;
        this.version = version;
        this.is_favored = isFav;
        this.showPrompt = isShowPrompt;
        this.isShowEndingAchievement = isShowingEndingAchievement;
        this.type = type;
        this.developer = developer;
        this.game = game;
        this.isFinished = isFinished;
        this.isUpdated = isUpdated;
        this.updateLogList = updateLogList;
        this.isSubscribed = isSubscribed;
        this.usability = usability;
        this.isSelected = isSelected;
        this.categoryDetail = categoryDetail;
        this.qqGroup = qqGroup;
        this.announcement = announcement;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // If the proxy reports support, the method returns before writing anything, so none of the
        // fields below are written by this method.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 12127);
        if (proxy.isSupported) {
            return;
        }
        // This sequence is the parcel format. Fiction(Parcel) reads it back step by step, so any
        // field added, removed or moved here must change at the same place there. Otherwise every
        // later read shifts and returns wrong values or fails.
        dest.writeLong(id);
        dest.writeLong(author_id);
        dest.writeString(audience);
        dest.writeString(category);
        dest.writeString(name);
        dest.writeString(pic);
        dest.writeString(animatedPic);
        dest.writeInt(screen_width);
        dest.writeInt(screen_height);
        dest.writeString(screen_mode);
        dest.writeString(recommendation);
        dest.writeString(intro);
        dest.writeString(description);
        dest.writeParcelable(author, flags);
        dest.writeParcelable(stat, flags);
        // writeTypedList accepts a null list and writes a marker that createTypedArrayList turns
        // back into null. Each element is written through its own writeToParcel.
        dest.writeTypedList(tags);
        dest.writeString(status);
        dest.writeParcelable(video, flags);
        dest.writeString(version);
        // Booleans are stored as one byte, 1 or 0. The reader treats any nonzero byte as true.
        dest.writeByte((byte) (is_favored ? 1 : 0));
        dest.writeByte((byte) (showPrompt ? 1 : 0));
        dest.writeByte((byte) (isShowEndingAchievement ? 1 : 0));
        dest.writeString(type);
        dest.writeParcelable(developer, flags);
        dest.writeParcelable(game, flags);
        dest.writeByte((byte) (isFinished ? 1 : 0));
        dest.writeByte((byte) (isUpdated ? 1 : 0));
        dest.writeTypedList(updateLogList);
        dest.writeByte((byte) (isSubscribed ? 1 : 0));
        dest.writeByte((byte) (isRewarded ? 1 : 0));
        dest.writeByte((byte) (isLiked ? 1 : 0));
        dest.writeString(usability);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeParcelable(categoryDetail, flags);
        dest.writeParcelable(qqGroup, flags);
        dest.writeParcelable(announcement, flags);
        dest.writeParcelable(interactiveVideo, flags);
        dest.writeString(pubAt);
        dest.writeString(lastPubAt);
        dest.writeLong(lastPubAtUnixTimestamp);
    }

    public final long getId() {
        return id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final long getAuthor_id() {
        return this.author_id;
    }

    public final void setAuthor_id(long author_id) {
        this.author_id = author_id;
    }

    public final String getAudience() {
        return this.audience;
    }

    public final void setAudience(String audience) {
        this.audience = audience;
    }

    public final String getCategory() {
        return this.category;
    }

    public final void setCategory(String category) {
        this.category = category;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getPic() {
        return this.pic;
    }

    public final void setPic(String pic) {
        this.pic = pic;
    }

    public String getAnimatedPic() {
        return this.animatedPic;
    }

    public void setAnimatedPic(String url) {
        this.animatedPic = url;
    }

    public final int getScreen_width() {
        return this.screen_width;
    }

    public final void setScreen_width(int screen_width) {
        this.screen_width = screen_width;
    }

    public final int getScreen_height() {
        return this.screen_height;
    }

    public final void setScreen_height(int screen_height) {
        this.screen_height = screen_height;
    }

    public final String getScreen_mode() {
        return this.screen_mode;
    }

    public final void setScreen_mode(String screen_mode) {
        this.screen_mode = screen_mode;
    }

    public final String getRecommendation() {
        return this.recommendation;
    }

    public final void setRecommendation(String recommendation) {
        this.recommendation = recommendation;
    }

    public final String getIntro() {
        return this.intro;
    }

    public final void setIntro(String intro) {
        this.intro = intro;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(String description) {
        this.description = description;
    }

    public final Author getAuthor() {
        return this.author;
    }

    public final void setAuthor(Author author) {
        this.author = author;
    }

    public final Stat getStat() {
        return this.stat;
    }

    public final void setStat(Stat stat) {
        this.stat = stat;
    }

    public final List<Tags> getTags() {
        return this.tags;
    }

    public final void setTags(List<Tags> tags) {
        this.tags = tags;
    }

    public final String getStatus() {
        return this.status;
    }

    public final void setStatus(String status) {
        this.status = status;
    }

    /**
     * Declared among the accessors but it is an ordinary instance field. Gson fills it under the
     * key "video", and outside Gson only the Parcel constructor and the long constructor assign
     * it, since there is no setter.
     */
    private Video video;

    public final Video getVideo() {
        return this.video;
    }

    public final String getVersion() {
        return this.version;
    }

    public final void setVersion(String version) {
        this.version = version;
    }

    /**
     * Backed by the JSON key "is_favored".
     */
    public final boolean isFavored() {
        return this.is_favored;
    }

    public final void setFavored(boolean is_favored) {
        this.is_favored = is_favored;
    }

    public final boolean getShowPrompt() {
        return showPrompt;
    }

    public final void setShowPrompt(boolean show) {
        showPrompt = show;
    }

    public final boolean isShowEndingAchievement() {
        return isShowEndingAchievement;
    }

    public final void setShowEndingAchievement(boolean show) {
        this.isShowEndingAchievement = show;
    }

    public final String getType() {
        return type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final Developer getDeveloper() {
        return this.developer;
    }

    public final void setDeveloper(Developer developer) {
        this.developer = developer;
    }

    public final GameInfo getGame() {
        return this.game;
    }

    public final void setGame(GameInfo gameInfo) {
        this.game = gameInfo;
    }

    /**
     * Backed by the JSON key "finished".
     */
    public final boolean isFinished() {
        return this.isFinished;
    }

    public final void setFinished(boolean isFinished) {
        this.isFinished = isFinished;
    }

    /**
     * Whether the fiction has a plot tree (server field has_plot_tree; not parcelled).
     */
    public final boolean isHasPlotTree() {
        return this.hasPlotTree;
    }

    /**
     * Backed by the JSON key "updated". The parameter name isUpdate differs, but it sets the same
     * field.
     */
    public final boolean isUpdated() {
        return this.isUpdated;
    }

    public final void setUpdated(boolean isUpdate) {
        this.isUpdated = isUpdate;
    }

    public final List<UpdateLog> getUpdateLogList() {
        return this.updateLogList;
    }

    public final void setUpdateLogList(List<UpdateLog> updateLogList) {
        this.updateLogList = updateLogList;
    }

    public final boolean isSubscribed() {
        return this.isSubscribed;
    }

    public final void setSubscribed(boolean isSubscribed) {
        this.isSubscribed = isSubscribed;
    }

    public final boolean isRewarded() {
        return this.isRewarded;
    }

    public final void setRewarded(boolean isRewarded) {
        this.isRewarded = isRewarded;
    }

    public final boolean isLiked() {
        return this.isLiked;
    }

    public final void setLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    /**
     * Expected to hold one of the USE_* values, but the setter stores any string, including null.
     */
    public final String getUsability() {
        return this.usability;
    }

    public final void setUsability(String usability) {
        this.usability = usability;
    }

    public final boolean isSelected() {
        return this.isSelected;
    }

    public final void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public final CategoryDetail getCategoryDetail() {
        return this.categoryDetail;
    }

    public final void setCategoryDetail(CategoryDetail categoryDetail) {
        this.categoryDetail = categoryDetail;
    }

    /**
     * Backed by the JSON key "communication". It has the same type as
     * CategoryDetail.communication, and the two are parcelled separately.
     */
    public final Communication getQqGroup() {
        return this.qqGroup;
    }

    public final void setQqGroup(Communication communication) {
        this.qqGroup = communication;
    }

    public final Announcement getAnnouncement() {
        return this.announcement;
    }

    public final void setAnnouncement(Announcement announcement) {
        this.announcement = announcement;
    }

    /**
     * 交互视频
     */
    public InteractiveVideo getInteractiveVideo() {
        return interactiveVideo;
    }

    public void setInteractiveVideo(InteractiveVideo interactiveVideo) {
        this.interactiveVideo = interactiveVideo;
    }

    /**
     * pubAt and lastPubAt are kept as raw strings, and nothing here parses them.
     */
    public void setPubAt(String pubAt) {
        this.pubAt = pubAt;
    }

    public String getPubAt() {
        return pubAt;
    }

    public void setLastPubAt(String lastPubAt) {
        this.lastPubAt = lastPubAt;
    }

    public String getLastPubAt() {
        return lastPubAt;
    }

    /**
     * Parcelled as the last long of the Fiction format, and read back last.
     */
    public long getLastPubAtUnixTimestamp() {
        return lastPubAtUnixTimestamp;
    }

    public void setLastPubAtUnixTimestamp(long lastPubAtUnixTimestamp) {
        this.lastPubAtUnixTimestamp = lastPubAtUnixTimestamp;
    }

    /**
     * Returns the game's package name, or "" when there is no game or the game's package name is
     * null. Callers can therefore call string methods on the result without a null check.
     */
    public final String getPackageName() {
        String pkgName;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12125);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Short-circuit || assigns pkgName only when game is non-null. A game with a null pkgName
        // gives "" rather than null.
        return (this.game == null || (pkgName = this.game.getPkgName()) == null) ? "" : pkgName;
    }

    /**
     * Works in two steps. The first switch turns type into an index from 0 to 3, or -1, and the
     * second turns that index into a label. For example, "PLUGIN_GAME" gives 3 and then "plugin",
     * "FICTION" gives 0 and then "cg", "INTERNAL_FICTION" gives 1 and then "originality", and
     * "VIDEO" gives 2 and then "interactive_video". Matching is case sensitive, so "video" gives
     * -1 and then "UNKNOWN".
     */
    public String getStoryType() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12126);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String type = this.type;
        // This check must come first, because a Java switch on a null String throws
        // NullPointerException.
        if (type == null) {
            return "UNKNOWN";
        }
        int index;
        switch (type) {
            case TYPE_PLUGIN_GAME:
                index = 3;
                break;
            case TYPE_FICTION:
                index = 0;
                break;
            case TYPE_VIDEO:
                index = 2;
                break;
            case TYPE_INTERNAL_FICTION:
                index = 1;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0:
                return "cg";
            case 1:
                return "originality";
            case 2:
                return "interactive_video";
            case 3:
                return "plugin";
            default:
                return "UNKNOWN";
        }
    }

    /**
     * Each constant's statusName equals its own name, so getStatusName returns the same text as
     * name(). Fiction.status is a plain String, and nothing here converts between the two.
     */
    public enum Status {
        ONLINE("ONLINE"),
        OFFLINE("OFFLINE"),
        SEND_REVIEW("SEND_REVIEW");

        public static ChangeQuickRedirect changeQuickRedirect;

        private final String statusName;

        Status(String statusName) {
            this.statusName = statusName;
        }

        public final String getStatusName() {
            return this.statusName;
        }
    }

    /**
     * A title, content and url triple. The Parcel constructor and writeToParcel both use the order
     * title, content, url.
     */
    public static final class Announcement implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Like every CREATOR in this file, it tries the proxy first and then falls back to the
         * Parcel constructor.
         */
        public static final Creator<Announcement> CREATOR = new Creator<Announcement>() {
            @Override
            public Announcement createFromParcel(Parcel in) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 12105);
                if (proxy.isSupported) {
                    return (Announcement) proxy.result;
                }
                return new Announcement(in);
            }

            @Override
            public Announcement[] newArray(int size) {
                return new Announcement[size];
            }
        };

        private String title;

        private String content;

        private String url;

        public Announcement(Parcel in) {
            this.title = in.readString();
            this.content = in.readString();
            this.url = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 12106);
            if (proxy.isSupported) {
                return;
            }
            dest.writeString(this.title);
            dest.writeString(this.content);
            dest.writeString(this.url);
        }

        public final String getTitle() {
            return this.title;
        }

        public final void setTitle(String title) {
            this.title = title;
        }

        public final String getContent() {
            return this.content;
        }

        public final void setContent(String content) {
            this.content = content;
        }

        public final String getUrl() {
            return this.url;
        }

        public final void setUrl(String url) {
            this.url = url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Stores the three strings as given, and null is accepted for any of them.
         */
        public Announcement(String title, String content, String url) {
            this.title = title;
            this.content = content;
            this.url = url;
        }
    }

    /**
     * Pairs a TagsModel.Category with a Communication. Either one may be null, because
     * writeParcelable and readParcelable carry null through.
     */
    public static final class CategoryDetail implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public static final Creator<CategoryDetail> CREATOR = new Creator<CategoryDetail>() {
            @Override
            public CategoryDetail createFromParcel(Parcel in) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 12109);
                if (proxy.isSupported) {
                    return (CategoryDetail) proxy.result;
                }
                return new CategoryDetail(in);
            }

            @Override
            public CategoryDetail[] newArray(int size) {
                return new CategoryDetail[size];
            }
        };

        /**
         * Parcelled before communication. Both writeToParcel and the Parcel constructor must keep
         * this order.
         */
        private TagsModel.Category category;

        private Communication communication;

        public CategoryDetail(Parcel in) {
            this.category = in.readParcelable(TagsModel.Category.class.getClassLoader());
            this.communication = in.readParcelable(Communication.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 12110);
            if (proxy.isSupported) {
                return;
            }
            dest.writeParcelable(this.category, flags);
            dest.writeParcelable(this.communication, flags);
        }

        public final TagsModel.Category getCategory() {
            return this.category;
        }

        public final void setCategory(TagsModel.Category category) {
            this.category = category;
        }

        public final Communication getCommunication() {
            return this.communication;
        }

        public final void setCommunication(Communication communication) {
            this.communication = communication;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public CategoryDetail(TagsModel.Category category, Communication communication) {
            this.category = category;
            this.communication = communication;
        }
    }

    /**
     * One entry of the update_log list. id, content and title use their field names as JSON keys,
     * while updateTime comes from "update_time".
     */
    public static final class UpdateLog implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public static final Creator<UpdateLog> CREATOR = new Creator<UpdateLog>() {
            @Override
            public UpdateLog createFromParcel(Parcel in) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 12122);
                if (proxy.isSupported) {
                    return (UpdateLog) proxy.result;
                }
                return new UpdateLog(in);
            }

            @Override
            public UpdateLog[] newArray(int size) {
                return new UpdateLog[size];
            }
        };

        private long id;

        private String content;

        private String title;

        @SerializedName("update_time")
        private long updateTime;

        /**
         * The order is id, content, title, updateTime. It must match writeToParcel below.
         */
        public UpdateLog(Parcel in) {
            this.id = in.readLong();
            this.content = in.readString();
            this.title = in.readString();
            this.updateTime = in.readLong();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 12123);
            if (proxy.isSupported) {
                return;
            }
            dest.writeLong(this.id);
            dest.writeString(this.content);
            dest.writeString(this.title);
            dest.writeLong(this.updateTime);
        }

        public final long getId() {
            return this.id;
        }

        public final void setId(long id) {
            this.id = id;
        }

        public final String getContent() {
            return this.content;
        }

        public final void setContent(String content) {
            this.content = content;
        }

        public final String getTitle() {
            return this.title;
        }

        public final void setTitle(String title) {
            this.title = title;
        }

        public final long getUpdateTime() {
            return this.updateTime;
        }

        public final void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Fills title with "" and updateTime with 0. For example, UpdateLog(5, "x") has title ""
         * and updateTime 0.
         */
        public UpdateLog(long id, String content) {
            this(id, content, "", 0L);
        }

        public UpdateLog(long id, String content, String title, long updateTime) {
            this.id = id;
            this.content = content;
            this.title = title;
            this.updateTime = updateTime;
        }
    }

    /**
     * Describes a downloadable package file. The JSON keys are snake_case, such as sha_256,
     * version_code, version_name, upload_time and download_url. versionCode is parcelled as an
     * int, and size and uploadTime as longs.
     */
    public static final class ApkInfo implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public static final Creator<ApkInfo> CREATOR = new Creator<ApkInfo>() {
            @Override
            public ApkInfo createFromParcel(Parcel in) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 12107);
                if (proxy.isSupported) {
                    return (ApkInfo) proxy.result;
                }
                return new ApkInfo(in);
            }

            @Override
            public ApkInfo[] newArray(int size) {
                return new ApkInfo[size];
            }
        };

        @SerializedName("name")
        private String name;

        @SerializedName("sha_256")
        private String sha256;

        @SerializedName("version_code")
        private int versionCode;

        @SerializedName("version_name")
        private String versionName;

        @SerializedName("size")
        private long size;

        @SerializedName("upload_time")
        private long uploadTime;

        @SerializedName("download_url")
        private String downloadUrl;

        /**
         * The order is name, sha256, versionCode, versionName, size, uploadTime, downloadUrl. It
         * must match writeToParcel exactly, because an int and two longs sit between the strings.
         */
        public ApkInfo(Parcel in) {
            this.name = in.readString();
            this.sha256 = in.readString();
            this.versionCode = in.readInt();
            this.versionName = in.readString();
            this.size = in.readLong();
            this.uploadTime = in.readLong();
            this.downloadUrl = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 12108);
            if (proxy.isSupported) {
                return;
            }
            dest.writeString(this.name);
            dest.writeString(this.sha256);
            dest.writeInt(this.versionCode);
            dest.writeString(this.versionName);
            dest.writeLong(this.size);
            dest.writeLong(this.uploadTime);
            dest.writeString(this.downloadUrl);
        }

        public final String getName() {
            return this.name;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final String getSha256() {
            return this.sha256;
        }

        public final void setSha256(String sha256) {
            this.sha256 = sha256;
        }

        public final int getVersionCode() {
            return this.versionCode;
        }

        public final void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public final String getVersionName() {
            return this.versionName;
        }

        public final void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public final long getSize() {
            return this.size;
        }

        public final void setSize(long size) {
            this.size = size;
        }

        public final long getUploadTime() {
            return this.uploadTime;
        }

        public final void setUploadTime(long uploadTime) {
            this.uploadTime = uploadTime;
        }

        public final String getDownloadUrl() {
            return this.downloadUrl;
        }

        public final void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public ApkInfo(String name, String sha256, int versionCode, String versionName, long size, long uploadTime, String downloadUrl) {
            this.name = name;
            this.sha256 = sha256;
            this.versionCode = versionCode;
            this.versionName = versionName;
            this.size = size;
            this.uploadTime = uploadTime;
            this.downloadUrl = downloadUrl;
        }
    }

    /**
     * Game metadata attached to a Fiction under the key "game". pkgName, from "application_id", is
     * what Fiction.getPackageName returns.
     */
    public static final class GameInfo implements Parcelable {
        /**
         * Possible values of bootMode. The setter does not check against them.
         */
        public static final String BOOT_PLUGIN = "PLUGIN";
        public static final String BOOT_INSTALL = "NATIVE";
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final Creator<GameInfo> CREATOR = new Creator<GameInfo>() {
            @Override
            public GameInfo createFromParcel(Parcel in) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 12113);
                if (proxy.isSupported) {
                    return (GameInfo) proxy.result;
                }
                return new GameInfo(in);
            }

            @Override
            public GameInfo[] newArray(int size) {
                return new GameInfo[size];
            }
        };

        @SerializedName("name")
        private String name;

        @SerializedName("application_id")
        private String pkgName; // 包名

        @SerializedName("language")
        private String language;

        @SerializedName("internal_level")
        private String internalLevel;

        @SerializedName("boot_mode")
        private String bootMode; // 启动方式 PLUGIN, NATIVE

        @SerializedName("game_apk")
        private ApkInfo gameApk;

        @SerializedName("icon_image")
        private Image iconImage;

        /**
         * Reads the five strings and then the two nested parcelables, in writeToParcel's order.
         * gameApk and iconImage can come back null.
         */
        public GameInfo(Parcel in) {
            this.name = in.readString();
            this.pkgName = in.readString();
            this.language = in.readString();
            this.internalLevel = in.readString();
            this.bootMode = in.readString();
            this.gameApk = in.readParcelable(ApkInfo.class.getClassLoader());
            this.iconImage = in.readParcelable(Image.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 12114);
            if (proxy.isSupported) {
                return;
            }
            dest.writeString(this.name);
            dest.writeString(this.pkgName);
            dest.writeString(this.language);
            dest.writeString(this.internalLevel);
            dest.writeString(this.bootMode);
            dest.writeParcelable(this.gameApk, flags);
            dest.writeParcelable(this.iconImage, flags);
        }

        public final String getName() {
            return this.name;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final String getPkgName() {
            return this.pkgName;
        }

        public final void setPkgName(String pkgName) {
            this.pkgName = pkgName;
        }

        public final String getLanguage() {
            return this.language;
        }

        public final void setLanguage(String language) {
            this.language = language;
        }

        public final String getInternalLevel() {
            return this.internalLevel;
        }

        public final void setInternalLevel(String internalLevel) {
            this.internalLevel = internalLevel;
        }

        public final String getBootMode() {
            return this.bootMode;
        }

        public final void setBootMode(String bootMode) {
            this.bootMode = bootMode;
        }

        public final ApkInfo getGameApk() {
            return this.gameApk;
        }

        public final void setGameApk(ApkInfo apkInfo) {
            this.gameApk = apkInfo;
        }

        public final Image getIconImage() {
            return this.iconImage;
        }

        public final void setIconImage(Image image) {
            this.iconImage = image;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Stores every argument as given, and nested objects are kept by reference.
         */
        public GameInfo(String name, String pkgName, String language, String internalLevel, String bootMode, ApkInfo gameApk, Image iconImage) {
            this.name = name;
            this.pkgName = pkgName;
            this.language = language;
            this.internalLevel = internalLevel;
            this.bootMode = bootMode;
            this.gameApk = gameApk;
            this.iconImage = iconImage;
        }
    }

    /**
     * A name and website pair. Both the Parcel constructor and writeToParcel use the order name,
     * website.
     */
    public static final class Developer implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public static final Creator<Developer> CREATOR = new Creator<Developer>() {
            @Override
            public Developer createFromParcel(Parcel in) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 12111);
                if (proxy.isSupported) {
                    return (Developer) proxy.result;
                }
                return new Developer(in);
            }

            @Override
            public Developer[] newArray(int size) {
                return new Developer[size];
            }
        };

        private String name;

        private String website;

        public Developer(Parcel in) {
            name = in.readString();
            website = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 12112);
            if (proxy.isSupported) {
                return;
            }
            dest.writeString(this.name);
            dest.writeString(this.website);
        }

        public final String getName() {
            return this.name;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final String getWebsite() {
            return this.website;
        }

        public final void setWebsite(String website) {
            this.website = website;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public Developer(String name, String website) {
            this.name = name;
            this.website = website;
        }
    }

    /**
     * Data for an interactive video. id, duration and startEdgeId are longs, and videoVars comes
     * from the JSON key "hidden_vars".
     */
    public static class InteractiveVideo implements Parcelable {

        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("id")
        private long id;

        @SerializedName("duration")
        private long duration;

        @SerializedName("start_edge_id")
        private long startEdgeId;

        @SerializedName("hidden_vars")
        private List<VideoVariable> videoVars;

        /**
         * Reads three longs and then the typed list, in writeToParcel's order. videoVars becomes
         * null if a null list was written.
         */
        public InteractiveVideo(Parcel in) {
            this.id = in.readLong();
            this.duration = in.readLong();
            this.startEdgeId = in.readLong();
            this.videoVars = in.createTypedArrayList(VideoVariable.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 12119);
            if (proxy.isSupported) {
                return;
            }
            dest.writeLong(this.id);
            dest.writeLong(this.duration);
            dest.writeLong(this.startEdgeId);
            dest.writeTypedList(this.videoVars);
        }

        /**
         * Declared after the constructors, but as a static field it is set when the class
         * initialises, so Parcel can find it as usual.
         */
        public static final Creator<InteractiveVideo> CREATOR = new Creator<InteractiveVideo>() {
            @Override
            public InteractiveVideo createFromParcel(Parcel in) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 12115);
                if (proxy.isSupported) {
                    return (InteractiveVideo) proxy.result;
                }
                return new InteractiveVideo(in);
            }

            @Override
            public InteractiveVideo[] newArray(int size) {
                return new InteractiveVideo[size];
            }
        };

        /**
         * One variable of an interactive video. id comes from "b_id_v2". value, type and isShow
         * are ints, and type is expected to be TYPE_FIXED or TYPE_RANDOM.
         */
        public static class VideoVariable implements Parcelable, Cloneable {

            public static ChangeQuickRedirect changeQuickRedirect;

            @SerializedName("b_id_v2")
            private String id;

            @SerializedName("value")
            private int value;

            @SerializedName("type")
            private int type;

            @SerializedName("is_show")
            private int isShow;

            @SerializedName("name")
            private String name;

            public static final int TYPE_FIXED = 1;

            public static final int TYPE_RANDOM = 2;

            /**
             * The order is id, value, type, isShow, name. It must match writeToParcel.
             */
            public VideoVariable(Parcel in) {
                this.id = in.readString();
                this.value = in.readInt();
                this.type = in.readInt();
                this.isShow = in.readInt();
                this.name = in.readString();
            }

            /**
             * The name comes before the id in the argument list, unlike the field order. isShow is
             * left at 0.
             */
            public VideoVariable(String name, String id, int value, int type) {
                this.name = name;
                this.id = id;
                this.value = value;
                this.type = type;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 12118);
                if (proxy.isSupported) {
                    return;
                }
                dest.writeString(this.id);
                dest.writeInt(this.value);
                dest.writeInt(this.type);
                dest.writeInt(this.isShow);
                dest.writeString(this.name);
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getValue() {
                return value;
            }

            public void setValue(int value) {
                this.value = value;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getIsShow() {
                return isShow;
            }

            public void setIsShow(int isShow) {
                this.isShow = isShow;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public static final Creator<VideoVariable> CREATOR = new Creator<VideoVariable>() {
                @Override
                public VideoVariable createFromParcel(Parcel in) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 12116);
                    if (proxy.isSupported) {
                        return (VideoVariable) proxy.result;
                    }
                    return new VideoVariable(in);
                }

                @Override
                public VideoVariable[] newArray(int size) {
                    return new VideoVariable[size];
                }
            };

            /**
             * Object.clone copies each field. All fields are String or int, so the copy shares
             * nothing mutable with the original. The class implements Cloneable, so super.clone
             * does not throw for that reason.
             */
            @Override
            public VideoVariable clone() throws CloneNotSupportedException {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12117);
                if (proxy.isSupported) {
                    return (VideoVariable) proxy.result;
                }
                return (VideoVariable) super.clone();
            }

        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }

        public long getStartEdgeId() {
            return startEdgeId;
        }

        public void setStartEdgeId(long startEdgeId) {
            this.startEdgeId = startEdgeId;
        }

        public List<VideoVariable> getVideoVars() {
            return videoVars;
        }

        public void setVideoVars(List<VideoVariable> videoVars) {
            this.videoVars = videoVars;
        }

    }

    public final JSONObject toJSONObject() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12128);
        if (proxy.isSupported) {
            return (JSONObject) proxy.result;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(new Gson().toJson(this));
            return jsonObject;
        } catch (JSONException e) {
            e.printStackTrace();
            // The JSONObject constructor threw before the assignment, so jsonObject is still null
            // here and callers get null after the stack trace is printed.
            return jsonObject;
        }
    }

    /**
     * Returns recommendation unless TextUtils.isEmpty finds it null or "", and otherwise returns
     * intro, which may itself be null. For example, recommendation "" and intro "abc" give "abc",
     * while recommendation "r" gives "r" whatever intro holds.
     */
    public final String getDesc() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12124);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (!TextUtils.isEmpty(this.recommendation)) {
            return this.recommendation;
        }
        return this.intro;
    }
}
