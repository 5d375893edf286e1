/*
 * Holds word, view, favorite and comment counts and is Parcelable, so it can be passed between
 * Android components. The Parcel constructor and writeToParcel must handle the four fields in the
 * same order.
 */
package com.ss.union.interactstory.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Stat implements Parcelable {

    public long words;
    public long views;
    public long favorites;
    public int comments;

    public Stat() {
    }

    /**
     * Reads three longs and then an int, the same order writeToParcel writes them. If one side
     * changes and the other does not, every later field is misread. For example, comments would be
     * taken from part of the favorites long.
     */
    public Stat(Parcel in) {
        this.words = in.readLong();
        this.views = in.readLong();
        this.favorites = in.readLong();
        this.comments = in.readInt();
    }

    public int getComments() {
        return comments;
    }

    public long getFavorites() {
        return favorites;
    }

    public long getViews() {
        return views;
    }

    public long getWords() {
        return words;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public void setFavorites(long favorites) {
        this.favorites = favorites;
    }

    public void setViews(long views) {
        this.views = views;
    }

    public void setWords(long words) {
        this.words = words;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.words);
        dest.writeLong(this.views);
        dest.writeLong(this.favorites);
        dest.writeInt(this.comments);
    }

    /**
     * Android requires this static CREATOR field to rebuild Stat instances and arrays from a
     * Parcel.
     */
    public static final Parcelable.Creator<Stat> CREATOR = new Parcelable.Creator<Stat>() {
        @Override
        public Stat createFromParcel(Parcel source) {
            return new Stat(source);
        }

        @Override
        public Stat[] newArray(int size) {
            return new Stat[size];
        }
    };
}
