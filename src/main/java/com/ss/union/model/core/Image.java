/*
 * Media model for an image with a size, a URL and an animation URL. Gson fills it from JSON
 * through the serialized names, and it moves between processes as a Parcelable. The Parcel
 * constructor reads size, url and anim_url in the same order writeToParcel writes them, and
 * CREATOR uses that constructor to rebuild instances.
 */
package com.ss.union.model.core;

import com.ss.union.interactstory.model.ISMedia;
import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

public class Image extends ISMedia implements Parcelable {
  public static ChangeQuickRedirect changeQuickRedirect;

  @SerializedName("size") private int size;
  @SerializedName("url") private String url;
  /**
   * Has no SerializedName, so under Gson's default naming it is matched by its own field name,
   * anim_url.
   */
  private String anim_url;

  public Image() {
  }

  /**
   * The read order must mirror writeToParcel; a new field has to be added at the same position in
   * both.
   */
  public Image(Parcel in) {
    size = in.readInt();
    url = in.readString();
    anim_url = in.readString();
  }

  public static final Creator<com.ss.union.model.core.Image> CREATOR = new Creator<com.ss.union.model.core.Image>() {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public com.ss.union.model.core.Image createFromParcel(Parcel in) {
      // A supported PatchProxy result is returned instead of a new Image.
      PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {in}, this, changeQuickRedirect, false, 12138);
      if (proxyResult.isSupported) {
        return (com.ss.union.model.core.Image) proxyResult.result;
      }
      return new com.ss.union.model.core.Image(in);
    }

    @Override
    public com.ss.union.model.core.Image[] newArray(int size) {
      return new com.ss.union.model.core.Image[size];
    }
  };

  @Override
  public int describeContents() {
    // 0 means the flattened data holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {dest, new Integer(flags)}, this, changeQuickRedirect, false, 12139);
    if (proxyResult.isSupported) {
      return;
    }
    dest.writeInt(size);
    dest.writeString(url);
    dest.writeString(anim_url);
  }

  public int getSize() {
    return size;
  }

  public void setSize(int size) {
    this.size = size;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public String getAnimUrl() {
    return anim_url;
  }

  public void setAnimUrl(String anim_url) {
    this.anim_url = anim_url;
  }

  @Override
  public int getType() {
    // Type 1 marks image media for ISMedia callers; Video returns 2.
    return 1;
  }
}
