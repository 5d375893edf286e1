/*
 * Holds a tag's id and name, maps them from JSON keys of the same names, and implements Parcelable
 * so a tag can be passed between components.
 */
package com.ss.union.model.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * A fiction tag (category filter and the tag row of a fiction card).
 */
public class Tags implements Parcelable {
    @SerializedName("id") private int id;
    @SerializedName("name") private String name;

    /**
     * Gson builds instances through this no-argument constructor before filling the fields.
     */
    public Tags() {
    }

    public Tags(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Reads id and then name, the same order writeToParcel writes them. Both sides must change
     * together.
     */
    protected Tags(Parcel in) {
        id = in.readInt();
        name = in.readString();
    }

    /**
     * Rebuilds a Tags through the Parcel constructor. newArray returns an array of nulls of the
     * given size.
     */
    public static final Creator<Tags> CREATOR = new Creator<Tags>() {
        @Override
        public Tags createFromParcel(Parcel in) {
            return new Tags(in);
        }

        @Override
        public Tags[] newArray(int size) {
            return new Tags[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
    }
}
