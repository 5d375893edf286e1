/*
 * Describes an author with id, passport id, name, avatar, word count and income, filled by Gson
 * with passport_id mapped to passportId. It is Parcelable: CREATOR builds instances through the
 * Parcel constructor, which reads back what writeToParcel wrote in the same order. passportId has
 * no setter and gets values only from JSON or a Parcel.
 */
package com.ss.union.model.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

public class Author implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    private int id;
    @SerializedName("passport_id")
    private long passportId;
    private String name;
    private String avatar;
    private int words;
    /**
     * income is not part of the Parcel layout, so a parceled copy reads it as 0.
     */
    private float income;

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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getWords() {
        return words;
    }

    public void setWords(int words) {
        this.words = words;
    }

    public long getPassportId() {
        return passportId;
    }

    public float getIncome() {
        return income;
    }

    public void setIncome(float income) {
        this.income = income;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, passportId, name, avatar and words; the Parcel constructor must read them in this
     * exact order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // If the proxy reports isSupported, this method writes nothing.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 12088);
        if (proxyResult.isSupported) {
            return;
        }
        dest.writeInt(id);
        dest.writeLong(passportId);
        dest.writeString(name);
        dest.writeString(avatar);
        dest.writeInt(words);
    }

    public Author() {

    }

    /**
     * Mirrors writeToParcel read for read; changing one side without the other shifts every later
     * field.
     */
    public Author(Parcel in) {
        id = in.readInt();
        passportId = in.readLong();
        name = in.readString();
        avatar = in.readString();
        words = in.readInt();
    }

    public static final Creator<Author> CREATOR = new Creator<Author>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Author createFromParcel(Parcel in) {
            // When the proxy result reports isSupported, that result is returned and the Parcel
            // constructor is skipped.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 12087);
            if (proxyResult.isSupported) {
                return (Author) proxyResult.result;
            }
            return new Author(in);
        }

        @Override
        public Author[] newArray(int size) {
            return new Author[size];
        }
    };

}
