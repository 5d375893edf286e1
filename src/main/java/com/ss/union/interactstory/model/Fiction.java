/*
 * Describes one story or plug-in game item, read from JSON by Gson and passed between Android
 * components through Parcelable. The nested ApkInfo, GameInfo and Developer types each have their
 * own parcel format, and Fiction writes them as nested parcelables inside its own. Each
 * writeToParcel and its matching Parcel constructor must handle the same fields in the same order
 * and with the same types, or every later field is misread. equals and hashCode use the same
 * twenty content fields and leave out isSelected, stat, video and showEndingAchievement.
 */
package com.ss.union.interactstory.model;

import com.ss.union.model.core.Tags;
import com.ss.union.model.core.Image;
import com.ss.union.model.core.Author;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class Fiction implements Parcelable {

    public static final String CATEGORY_ROMANCE = "ROMANCE";

    public static final String CATEGORY_SUSPENSE = "SUSPENSE";

    public static final String TYPE_FICTION = "FICTION";

    public static final String TYPE_PLUGIN_GAME = "PLUGIN_GAME";

    /**
     * Each constant stores a string equal to its own identifier and returns it from getName; the
     * status field below is a plain String, so any comparison with it goes through that string.
     */
    public enum Status {
        ONLINE("ONLINE"),
        OFFLINE("OFFLINE");
        public String name;
        private Status(String name){
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    @Expose(serialize = false, deserialize = false)
    public boolean isSelected;


    public static class ApkInfo implements Parcelable {
        @SerializedName("name")
        public String name;
        @SerializedName("sha_256")
        public String sha256;
        @SerializedName("version_code")
        public int versionCode;
        @SerializedName("version_name")
        public String versionName;
        @SerializedName("size")
        public long size;
        @SerializedName("upload_time")
        public long uploadTime;
        @SerializedName("download_url")
        public String downloadUrl;

        /**
         * Reads in exactly the order writeToParcel writes: name, sha256, versionCode, versionName,
         * size, uploadTime, downloadUrl. Changing the order or a type on only one side shifts
         * every later read.
         */
        public ApkInfo(Parcel in) {
            name = in.readString();
            sha256 = in.readString();
            versionCode = in.readInt();
            versionName = in.readString();
            size = in.readLong();
            uploadTime = in.readLong();
            downloadUrl = in.readString();
        }

        /**
         * No-arg constructor, which Gson uses when it exists, and which callers use to fill an
         * instance through the setters.
         */
        public ApkInfo() {
        }

        /**
         * Parcel.readParcelable finds this public static CREATOR by reflection to rebuild ApkInfo;
         * newArray only allocates an array of nulls of the given size.
         */
        public static final Creator<ApkInfo> CREATOR = new Creator<ApkInfo>() {
            @Override
            public ApkInfo createFromParcel(Parcel in) {
                return new ApkInfo(in);
            }

            @Override
            public ApkInfo[] newArray(int size) {
                return new ApkInfo[size];
            }
        };

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getName() {
            return name;
        }

        public String getSha256() {
            return sha256;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public long getSize() {
            return size;
        }

        public long getUploadTime() {
            return uploadTime;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSha256(String sha256) {
            this.sha256 = sha256;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public void setUploadTime(long uploadTime) {
            this.uploadTime = uploadTime;
        }

        @Override
        public int describeContents() {
            // Returns 0 because no file descriptors are written into the parcel.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(sha256);
            dest.writeInt(versionCode);
            dest.writeString(versionName);
            dest.writeLong(size);
            dest.writeLong(uploadTime);
            dest.writeString(downloadUrl);
        }

        public String getReadableSize() {
            return d.t.c.a.v0.g.c_2.a(size, true);
        }
    }

    /**
     * Holds a game's identity, language, boot mode, icon and the ApkInfo of its package; there is
     * no no-arg constructor, so Gson builds it without running any constructor.
     */
    public static class GameInfo implements Parcelable {
        public static final String BOOT_INSTALL = "NATIVE";
        public static final String BOOT_PLUGIN = "PLUGIN";
        @SerializedName("name")
        public String name;
        @SerializedName("application_id")
        public String pkgName;
        @SerializedName("language")
        public String language;
        @SerializedName("internal_level")
        public String internalLevel;
        @SerializedName("boot_mode")
        public String bootMode;
        @SerializedName("game_apk")
        public ApkInfo gameApk;
        @SerializedName("icon_image")
        public Image iconImage;

        /**
         * Reads five strings and then the nested ApkInfo and Image, in the same order
         * writeToParcel writes them. Each nested read passes that class's own loader so its
         * CREATOR can be found, and it returns null where null was written, so gameApk or
         * iconImage may be null.
         */
        public GameInfo(Parcel in) {
            name = in.readString();
            pkgName = in.readString();
            language = in.readString();
            internalLevel = in.readString();
            bootMode = in.readString();
            gameApk = in.readParcelable(ApkInfo.class.getClassLoader());
            iconImage = in.readParcelable(Image.class.getClassLoader());
        }

        public static final Creator<GameInfo> CREATOR = new Creator<GameInfo>() {
            @Override
            public GameInfo createFromParcel(Parcel in) {
                return new GameInfo(in);
            }

            @Override
            public GameInfo[] newArray(int size) {
                return new GameInfo[size];
            }
        };

        public String getBootMode() {
            return bootMode;
        }

        public ApkInfo getGameApk() {
            return gameApk;
        }

        public Image getIconImage() {
            return iconImage;
        }

        public String getInternalLevel() {
            return internalLevel;
        }

        public String getLanguage() {
            return language;
        }

        public String getName() {
            return name;
        }

        public String getPkgName() {
            return pkgName;
        }

        public void setBootMode(String bootMode) {
            this.bootMode = bootMode;
        }

        public void setGameApk(ApkInfo gameApk) {
            this.gameApk = gameApk;
        }

        public void setIconImage(Image iconImage) {
            this.iconImage = iconImage;
        }

        public void setInternalLevel(String internalLevel) {
            this.internalLevel = internalLevel;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPkgName(String pkgName) {
            this.pkgName = pkgName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(pkgName);
            dest.writeString(language);
            dest.writeString(internalLevel);
            dest.writeString(bootMode);
            // The nested objects are written with the flags passed in, so the caller's flags reach
            // them too.
            dest.writeParcelable(gameApk, flags);
            dest.writeParcelable(iconImage, flags);
        }
    }

    public static class Developer implements Parcelable {

        public String name;
        public String website;

        /**
         * Reads name then website, the same order writeToParcel uses.
         */
        public Developer(Parcel in) {
            name = in.readString();
            website = in.readString();
        }

        public static final Creator<Developer> CREATOR = new Creator<Developer>() {
            @Override
            public Developer createFromParcel(Parcel in) {
                return new Developer(in);
            }

            @Override
            public Developer[] newArray(int size) {
                return new Developer[size];
            }
        };

        public String getName() {
            return name;
        }

        public String getWebsite() {
            return website;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setWebsite(String website) {
            this.website = website;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(website);
        }
    }


    public long id;
    public int author_id;
    public String audience;
    public String category;
    public String name;
    public String pic;
    public int screen_width;
    public int screen_height;
    public String screen_mode;
    public String recommendation;
    public String intro;
    public String description;
    public Author author;
    public Stat stat;
    public List<Tags> tags;
    public boolean is_favored;

    @SerializedName("type")
    public String type;

    public String status;
    public Video video;
    /**
     * The Java names here differ from the JSON keys, so these annotations are what link them;
     * showEndingAchievement is parceled but not part of equals or hashCode.
     */
    @SerializedName("has_plot_tree")
    public boolean hasPlotTree;
    @SerializedName("show_ending_achievement")
    public boolean showEndingAchievement;

    @SerializedName("developer")
    public Developer developer;

    @SerializedName("game")
    public GameInfo game;


    /**
     * instanceof rather than a class check means that a FictionDetail.DataBean equals a plain
     * Fiction with the same base fields, since DataBean adds no equals of its own. The primitive
     * fields are compared first, and then Objects.equals for references, so two nulls match.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Fiction)) {
            return false;
        }
        Fiction data = (Fiction) obj;

        return id == data.id &&
                author_id == data.author_id &&
                screen_width == data.screen_width &&
                screen_height == data.screen_height &&
                is_favored == data.is_favored &&
                hasPlotTree == data.hasPlotTree &&
                Objects.equals(audience, data.audience) &&
                Objects.equals(category, data.category) &&
                Objects.equals(name, data.name) &&
                Objects.equals(pic, data.pic) &&
                Objects.equals(screen_mode, data.screen_mode) &&
                Objects.equals(recommendation, data.recommendation) &&
                Objects.equals(intro, data.intro) &&
                Objects.equals(description, data.description) &&
                Objects.equals(author, data.author) &&
                Objects.equals(tags, data.tags) &&
                Objects.equals(status, data.status) &&
                Objects.equals(type, data.type) &&
                Objects.equals(developer, data.developer) &&
                Objects.equals(game, data.game);
    }

    /**
     * Hashes exactly the same twenty fields that equals compares, which keeps the equals/hashCode
     * contract. A field added to one method but not the other breaks HashMap and HashSet lookups;
     * Objects.hash also boxes the primitives and allocates an array on each call.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id, author_id, audience, category, name, pic, screen_width, screen_height, screen_mode,
                recommendation, intro, description, author, tags, status, is_favored, hasPlotTree, type, developer, game);
    }

    /**
     * Mirrors writeToParcel field for field, so any change must be made in both places.
     * createTypedArrayList with Tags.CREATOR matches writeTypedList and gives null when a null
     * list was written. isSelected is not in the parcel, so a rebuilt Fiction always starts with
     * it false.
     */
    public Fiction(Parcel in) {
        id = in.readLong();
        author_id = in.readInt();
        audience = in.readString();
        category = in.readString();
        name = in.readString();
        pic = in.readString();
        screen_width = in.readInt();
        screen_height = in.readInt();
        screen_mode = in.readString();
        recommendation = in.readString();
        intro = in.readString();
        description = in.readString();
        author = in.readParcelable(Author.class.getClassLoader());
        stat = in.readParcelable(Stat.class.getClassLoader());
        tags = in.createTypedArrayList(Tags.CREATOR);
        status = in.readString();
        // Each boolean travels as one byte in the order is_favored, hasPlotTree,
        // showEndingAchievement; any non-zero byte reads back as true.
        is_favored = in.readByte() != 0;
        hasPlotTree = in.readByte() != 0;
        showEndingAchievement = in.readByte() != 0;
        type  = in.readString();
        developer = in.readParcelable(Developer.class.getClassLoader());
        game = in.readParcelable(GameInfo.class.getClassLoader());
    }

    /**
     * No-arg constructor, which Gson uses to build instances before it sets fields from JSON.
     */
    public Fiction() {

    }

    public boolean isShowEndingAchievement() {
        return showEndingAchievement;
    }

    public void setShowEndingAchievement(boolean showEndingAchievement) {
        this.showEndingAchievement = showEndingAchievement;
    }



    public long getId() {
        return id;
    }

    public int getAuthor_id() {
        return author_id;
    }

    public String getAudience() {
        return audience;
    }

    public String getCategory() {
        return category;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public int getScreen_width() {
        return screen_width;
    }

    public int getScreen_height() {
        return screen_height;
    }

    public String getScreen_mode() {
        return screen_mode;
    }

    public String getRecommendation() {
        return recommendation;
    }

    public String getIntro() {
        return intro;
    }

    public String getDescription() {
        return description;
    }

    public Author getAuthor() {
        return author;
    }

    public Stat getStat() {
        return stat;
    }

    public List<Tags> getTags() {
        return tags;
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setAuthor_id(int author_id) {
        this.author_id = author_id;
    }

    public void setAudience(String audience) {
        this.audience = audience;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setScreen_width(int screen_width) {
        this.screen_width = screen_width;
    }

    public void setScreen_height(int screen_height) {
        this.screen_height = screen_height;
    }

    public void setScreen_mode(String screen_mode) {
        this.screen_mode = screen_mode;
    }

    public void setRecommendation(String recommendation) {
        this.recommendation = recommendation;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAuthor(Author author) {
        this.author = author;
    }

    public void setStat(Stat stat) {
        this.stat = stat;
    }

    public void setTags(List<Tags> tags) {
        this.tags = tags;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isHasPlotTree() {
        return hasPlotTree;
    }

    public void setHasPlotTree(boolean hasPlotTree) {
        this.hasPlotTree = hasPlotTree;
    }



    public Video getVideo() {
        return video;
    }

    public void setDeveloper(Developer developer) {
        this.developer = developer;
    }

    public Developer getDeveloper() {
        return developer;
    }

    public void setGame(GameInfo game) {
        this.game = game;
    }

    public GameInfo getGame() {
        return game;
    }

    public JSONObject toJSONObject() {
        JSONObject jsonObject = null;
        try {
            jsonObject =  new JSONObject(new Gson().toJson(this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Prefers recommendation and falls back to intro when recommendation is null or empty. For
     * example, recommendation "" and intro "A" give "A". The result is still null when both are
     * missing.
     */
    public String getDesc() {
        if (!TextUtils.isEmpty(recommendation)) {
            return recommendation;
        }
        return intro;
    }

    /**
     * Returns an empty string only when there is no game; when a game exists but its pkgName is
     * null, the result is null.
     */
    public String getPackageName() {
        return getGame() != null ? getGame().getPkgName() : "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of writes here is the parcel format that Fiction(Parcel) reads; a new field must
     * go in at the same position in both methods.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(author_id);
        dest.writeString(audience);
        dest.writeString(category);
        dest.writeString(name);
        dest.writeString(pic);
        dest.writeInt(screen_width);
        dest.writeInt(screen_height);
        dest.writeString(screen_mode);
        dest.writeString(recommendation);
        dest.writeString(intro);
        dest.writeString(description);
        dest.writeParcelable(author, flags);
        dest.writeParcelable(stat, flags);
        // writeTypedList writes the list length (or a null marker) and then each Tags through its
        // own writeToParcel, with no class names, so the reader must supply Tags.CREATOR.
        dest.writeTypedList(tags);
        dest.writeString(status);
        dest.writeByte((byte) (is_favored ? 1 : 0));
        dest.writeByte((byte) (hasPlotTree ? 1 : 0));
        dest.writeByte((byte) (showEndingAchievement ? 1 : 0));
        dest.writeString(type);
        dest.writeParcelable(developer, flags);
        dest.writeParcelable(game, flags);
    }

    /**
     * Required public static field through which Android rebuilds a Fiction from a parcel;
     * newArray only allocates an array of the given size.
     */
    public static final Creator<Fiction> CREATOR = new Creator<Fiction>() {
        @Override
        public Fiction createFromParcel(Parcel in) {
            return new Fiction(in);
        }

        @Override
        public Fiction[] newArray(int size) {
            return new Fiction[size];
        }
    };


}
