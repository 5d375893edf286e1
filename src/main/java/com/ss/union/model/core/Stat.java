/*
 * Holds a set of counters, seven stored as long and three as int, and moves them through Parcels.
 * writeToParcel emits the longs and then the ints in one fixed order. The Parcel constructor reads
 * them back in that same order, and CREATOR wraps that constructor. The getters and setters only
 * read and write the fields, with no checks or derived values.
 */
package com.ss.union.model.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class Stat implements Parcelable {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Longs are written as 8-byte values and ints as 4-byte values; a type change must be made in
   * both writeToParcel and the Parcel constructor, or every later field is read misaligned.
   */
  private long words;
  private long views;
  private long plays;
  private long favorites;
  private long likes;
  private long bbl;
  private long popularity;
  private int comments;
  private int subscribers;
  private int barrages;

  /**
   * Reads the seven longs first, then comments, subscribers and barrages as ints, exactly as
   * writeToParcel writes them.
   */
  public Stat(Parcel in) {
    words = in.readLong();
    views = in.readLong();
    plays = in.readLong();
    favorites = in.readLong();
    likes = in.readLong();
    bbl = in.readLong();
    popularity = in.readLong();
    comments = in.readInt();
    subscribers = in.readInt();
    barrages = in.readInt();
  }

  public int getBarrages() {
    return barrages;
  }

  public void setBarrages(int barrages) {
    this.barrages = barrages;
  }

  public int getSubscribers() {
    return subscribers;
  }

  public void setSubscribers(int subscribers) {
    this.subscribers = subscribers;
  }

  public long getWords() {
    return words;
  }

  public void setWords(long words) {
    this.words = words;
  }

  public long getViews() {
    return views;
  }

  public void setViews(long views) {
    this.views = views;
  }

  public long getFavorites() {
    return favorites;
  }

  public void setFavorites(long favorites) {
    this.favorites = favorites;
  }

  public int getComments() {
    return comments;
  }

  public void setComments(int comments) {
    this.comments = comments;
  }

  public long getLikes() {
    return likes;
  }

  public void setLikes(long likes) {
    this.likes = likes;
  }

  public long getBbl() {
    return bbl;
  }

  public void setBbl(long bbl) {
    this.bbl = bbl;
  }

  public long getPopularity() {
    return popularity;
  }

  public void setPopularity(long popularity) {
    this.popularity = popularity;
  }

  public long getPlays() {
    return plays;
  }

  public void setPlays(long plays) {
    this.plays = plays;
  }

  /**
   * Leaves every counter at 0.
   */
  public Stat() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // When PatchProxy.proxy reports a supported result, nothing is written here.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {dest, new Integer(flags)}, this, changeQuickRedirect, false, 12141);
    if (proxyResult.isSupported) {
      return;
    }
    // This order is the wire format the Parcel constructor depends on, from words through
    // popularity and then the three ints.
    dest.writeLong(words);
    dest.writeLong(views);
    dest.writeLong(plays);
    dest.writeLong(favorites);
    dest.writeLong(likes);
    dest.writeLong(bbl);
    dest.writeLong(popularity);
    dest.writeInt(comments);
    dest.writeInt(subscribers);
    dest.writeInt(barrages);
  }

  public static final Creator<Stat> CREATOR = new Creator<Stat>() {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Stat createFromParcel(Parcel in) {
      // A supported PatchProxy result is returned instead of reading the Parcel.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {in}, this, changeQuickRedirect, false, 12140);
      if (proxyResult.isSupported) {
        return (Stat) proxyResult.result;
      }
      return new Stat(in);
    }

    @Override
    public Stat[] newArray(int size) {
      // Returns an array of nulls of the requested length for the Parcel framework to fill.
      return new Stat[size];
    }
  };
}
