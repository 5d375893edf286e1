/*
 * Media model for a playable video. Gson fills it from JSON keys such as play_url and cover_image,
 * and it moves between processes as a Parcelable. writeToParcel and the Parcel constructor share
 * one field order, and the nested cover Image goes through writeParcelable so that Image.CREATOR
 * can rebuild it. isInvalid checks whether the video has the identifiers playback needs, and
 * getType reports media type 2.
 */
package com.ss.union.model.core;

import com.ss.union.interactstory.model.ISMedia;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

public class Video extends ISMedia implements Parcelable {
  public static ChangeQuickRedirect changeQuickRedirect;

  @SerializedName("id") private long id;
  @SerializedName("cover_image") private Image coverImage;
  @SerializedName("cover_image_id") private int coverImageId;
  @SerializedName("duration") private int duration;
  @SerializedName("play_auth_token") private String playAuthToken;
  @SerializedName("vid") private String vid;
  /**
   * The JSON key play_url is stored in url.
   */
  @SerializedName("play_url") private String url;

  public Video(Parcel in) {
    id = in.readLong();
    // Image's class loader is passed so readParcelable can locate Image.CREATOR; a cover written
    // as null reads back as null.
    coverImage = in.readParcelable(Image.class.getClassLoader());
    coverImageId = in.readInt();
    duration = in.readInt();
    playAuthToken = in.readString();
    vid = in.readString();
    url = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {dest, new Integer(flags)}, this, changeQuickRedirect, false, 12148);
    if (proxyResult.isSupported) {
      return;
    }
    dest.writeLong(id);
    // The incoming flags are forwarded, so the nested Image is written under the same flags as
    // this video.
    dest.writeParcelable(coverImage, flags);
    dest.writeInt(coverImageId);
    dest.writeInt(duration);
    dest.writeString(playAuthToken);
    dest.writeString(vid);
    dest.writeString(url);
  }

  public static final Creator<Video> CREATOR = new Creator<Video>() {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Video createFromParcel(Parcel in) {
      // A supported PatchProxy result is returned instead of a new Video.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {in}, this, changeQuickRedirect, false, 12146);
      if (proxyResult.isSupported) {
        return (Video) proxyResult.result;
      }
      return new Video(in);
    }

    @Override
    public Video[] newArray(int size) {
      return new Video[size];
    }
  };

  public Image getCoverImage() {
    return coverImage;
  }

  public void setCoverImage(Image coverImage) {
    this.coverImage = coverImage;
  }

  public int getCoverImageId() {
    return coverImageId;
  }

  public void setCoverImageId(int coverImageId) {
    this.coverImageId = coverImageId;
  }

  public int getDuration() {
    return duration;
  }

  public void setDuration(int duration) {
    this.duration = duration;
  }

  public String getPlayAuthToken() {
    return playAuthToken;
  }

  public void setPlayAuthToken(String playAuthToken) {
    this.playAuthToken = playAuthToken;
  }

  public String getVid() {
    return vid;
  }

  public void setVid(String vid) {
    this.vid = vid;
  }

  /**
   * A supported PatchProxy result overrides the check below.
   */
  public boolean isInvalid() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 12147);
    if (proxyResult.isSupported) {
      return (boolean) proxyResult.result;
    }
    // True when vid or playAuthToken is null or empty; for example, vid "v1" with an empty token
    // is invalid, and url plays no part in the check.
    return TextUtils.isEmpty(vid) || TextUtils.isEmpty(playAuthToken);
  }

  public long getId() {
    return id;
  }

  public void setId(long id) {
    this.id = id;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  @Override
  public int getType() {
    // 2 tells ISMedia callers this is a video, where Image returns 1.
    return 2;
  }
}
