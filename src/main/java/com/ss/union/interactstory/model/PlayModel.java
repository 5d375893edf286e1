/*
 * Carries what the player needs to open a fiction: id, name, picture, intro, video size and
 * orientation, category, tags, the interactive flag and the plugin-loaded flag. Instances are
 * built through the Builder, and buildFromFiction fills that Builder from a Fiction and asks
 * FictionNavigator for the plugin state. The class is Parcelable so it can be passed between
 * Android components. writeToParcel and the Parcel constructor must handle the fields in exactly
 * the same order.
 */
package com.ss.union.interactstory.model;

import com.ss.union.model.core.Tags;
import com.ss.union.model.core.Fiction;
import android.os.Parcel;
import android.os.Parcelable;

import com.ss.union.interactstory.utils.FictionNavigator;

import java.util.List;

public class PlayModel implements Parcelable {
    public long id;//小说Id
    public String name;//小说名称
    public String pic;//小说图片
    public String intro;//小说简介
    public int screen_width;//视频宽
    public int screen_height;//视频高
    public String screen_mode;//视频方向
    public String category;//小说类型
    public List<Tags> tags;//标签
    public boolean hasPlotTree;//是否互动
    public boolean isPluginLoad;//作品插件是否加载完成

    /**
     * a static method, can convert fiction to play model
     */
    public static PlayModel buildFromFiction(Fiction fiction) {
        // The Fiction's desc becomes intro here. isPluginLoad is computed at build time, so a
        // stored PlayModel keeps that snapshot until setPluginLoad changes it. A null fiction
        // throws NullPointerException on the first getter.
        return new PlayModel.Builder(fiction.getId(), fiction.getName(), fiction.getPic()).screen_height(fiction.getScreen_height()).screen_width(fiction.getScreen_width()).screen_mode(fiction.getScreen_mode()).hasPlotTree(fiction.isHasPlotTree()).intro(fiction.getDesc()).setTags(fiction.getTags()).setCategory(fiction.getCategory()).isPluginLoad(FictionNavigator.isPluginLoad(fiction)).build();
    }

    public String getCategory() {
        return category;
    }

    public long getId() {
        return id;
    }

    public String getIntro() {
        return intro;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public int getScreen_height() {
        return screen_height;
    }

    public String getScreen_mode() {
        return screen_mode;
    }

    public int getScreen_width() {
        return screen_width;
    }

    public List<Tags> getTags() {
        return tags;
    }

    public boolean isHasPlotTree() {
        return hasPlotTree;
    }

    public boolean isPluginLoad() {
        return isPluginLoad;
    }

    public void setHasPlotTree(boolean hasPlotTree) {
        this.hasPlotTree = hasPlotTree;
    }

    public void setPluginLoad(boolean pluginLoad) {
        isPluginLoad = pluginLoad;
    }


    /**
     * id, name and pic are final and must be given to the constructor. Every other field is
     * optional and stays 0, null or false unless its setter is called before build.
     */
    public static final class Builder {
        public final long id;
        public final String name;
        public final String pic;
        public String intro;
        public int screen_width;
        public int screen_height;
        public String screen_mode;
        public String category;
        public List<Tags> tags;
        public boolean hasPlotTree;
        public boolean isPluginLoad;

        public Builder(long id, String name, String pic) {
            this.id = id;
            this.name = name;
            this.pic = pic;
        }

        /**
         * Each call creates a new PlayModel from the Builder's current values. The tags list is
         * shared by reference, not copied.
         */
        public PlayModel build() {
            return new PlayModel(this);
        }

        public Builder hasPlotTree(boolean val) {
            this.hasPlotTree = val;
            return this;
        }

        public Builder intro(String val) {
            this.intro = val;
            return this;
        }

        public Builder isPluginLoad(boolean val) {
            this.isPluginLoad = val;
            return this;
        }

        public Builder screen_height(int val) {
            this.screen_height = val;
            return this;
        }

        public Builder screen_mode(String val) {
            this.screen_mode = val;
            return this;
        }

        public Builder screen_width(int val) {
            this.screen_width = val;
            return this;
        }

        public Builder setCategory(String val) {
            this.category = val;
            return this;
        }

        public Builder setTags(List<Tags> val) {
            this.tags = val;
            return this;
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is long, three strings, two ints, a string, the tags list, a byte, a string
     * and a byte. category comes after hasPlotTree, not in field order, and the Parcel constructor
     * reads it back in that same position. Swapping any two writes would shift every later read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.pic);
        dest.writeString(this.intro);
        dest.writeInt(this.screen_width);
        dest.writeInt(this.screen_height);
        dest.writeString(this.screen_mode);
        // writeList stores each element through Parcel.writeValue, so every Tags element must be a
        // type Parcel can write. A null list is written as null and read back as null.
        dest.writeList(this.tags);
        // Booleans travel as one byte, 1 or 0, because this write uses writeByte.
        dest.writeByte(this.hasPlotTree ? (byte) 1 : (byte) 0);
        dest.writeString(this.category);
        dest.writeByte(this.isPluginLoad ? (byte) 1 : (byte) 0);
    }

    /**
     * Reached only through Builder.build. It copies each Builder field one for one.
     */
    private PlayModel(Builder builder) {
        id = builder.id;
        name = builder.name;
        pic = builder.pic;
        intro = builder.intro;
        screen_width = builder.screen_width;
        screen_height = builder.screen_height;
        screen_mode = builder.screen_mode;
        category = builder.category;
        tags = builder.tags;
        hasPlotTree = builder.hasPlotTree;
        isPluginLoad = builder.isPluginLoad;
    }

    /**
     * Android looks up this static CREATOR field to rebuild PlayModel instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<PlayModel> CREATOR = new Parcelable.Creator<PlayModel>() {
        @Override
        public PlayModel createFromParcel(Parcel source) {
            return new PlayModel(source);
        }

        @Override
        public PlayModel[] newArray(int size) {
            return new PlayModel[size];
        }
    };

    /**
     * Mirrors writeToParcel step by step. For example, hasPlotTree is read as the byte after the
     * tags list and category as the string after that.
     */
    public PlayModel(Parcel in) {
        this.id = in.readLong();
        this.name = in.readString();
        this.pic = in.readString();
        this.intro = in.readString();
        this.screen_width = in.readInt();
        this.screen_height = in.readInt();
        this.screen_mode = in.readString();
        // Passing the Tags class loader lets the parcel recreate Tags elements. The result is an
        // ArrayList, whatever List type was written.
        this.tags = in.readArrayList(Tags.class.getClassLoader());
        this.hasPlotTree = in.readByte() != 0;
        this.category = in.readString();
        this.isPluginLoad = in.readByte() != 0;
    }
}
