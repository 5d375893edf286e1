/*
 * Maps one entry of the tag listing: a Category and the list of Tags under it. Gson fills both
 * from the category and tags keys. Only the nested Category and the Tags elements are Parcelable;
 * TagsModel itself does not implement it.
 */
package com.ss.union.model.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One audience category with its tags, as v2 "all tags" returns them.
 */
public class TagsModel {
    /**
     * Stays null when the response has no category key.
     */
    @SerializedName("category") private Category category;
    /**
     * Has no default, so getTags returns null when the key is missing.
     */
    @SerializedName("tags") private List<Tags> tags;

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public List<Tags> getTags() {
        return tags;
    }

    public void setTags(List<Tags> tags) {
        this.tags = tags;
    }

    /** A category: its key (the audience the app sends, e.g. "romantic"), id and shown name. */
    public static class Category implements Parcelable {
        /**
         * Category has getters only, so its fields are filled by Gson or by the Parcel constructor
         * and are never changed afterwards.
         */
        @SerializedName("id") private long id;
        @SerializedName("category") private String category;
        @SerializedName("name") private String name;

        /**
         * Gson creates instances through this constructor and then sets the fields directly.
         */
        public Category() {
        }

        /**
         * Reads id, category and name in the order writeToParcel writes them. A mismatch would
         * shift every later field.
         */
        protected Category(Parcel in) {
            id = in.readLong();
            category = in.readString();
            name = in.readString();
        }

        /**
         * Rebuilds a Category through the Parcel constructor. newArray returns an array of nulls.
         */
        public static final Creator<Category> CREATOR = new Creator<Category>() {
            @Override
            public Category createFromParcel(Parcel in) {
                return new Category(in);
            }

            @Override
            public Category[] newArray(int size) {
                return new Category[size];
            }
        };

        public long getId() {
            return id;
        }

        public String getCategory() {
            return category;
        }

        public String getName() {
            return name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(id);
            dest.writeString(category);
            dest.writeString(name);
        }
    }
}
