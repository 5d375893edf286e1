/*
 * Holds one video entry read from JSON through the Gson names below: its length, cover image, and
 * the vid and playAuthToken pair. isInvalid reports the entry unusable when either of that pair is
 * null or empty. toPlayEntity packs the same two values into a new b_2 object.
 */
package com.ss.union.interactstory.model;

import com.ss.union.model.core.Image;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import d.t.a.x.f.b_2;

public class Video extends ISMedia {

    /**
     * duration : 时长
     * cover_image_id : 数字，图片资源id
     * cover_image : 图片资源对象
     * vid:视频ID
     * play_auth_token:播放凭证
     */


    @SerializedName("duration")
    public int duration;
    @SerializedName("cover_image_id")
    public int coverImageId;
    @SerializedName("cover_image")
    public Image coverImage;

    @SerializedName("vid")
    public String vid;
    @SerializedName("play_auth_token")
    public String playAuthToken;

    public int getDuration() {
        return duration;
    }

    /**
     * True when either string is null or has length zero, so a whitespace-only vid still counts as
     * present.
     */
    public boolean isInvalid() {

        return TextUtils.isEmpty(vid)||TextUtils.isEmpty(playAuthToken);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getCoverImageId() {
        return coverImageId;
    }

    public void setCoverImageId(int coverImageId) {
        this.coverImageId = coverImageId;
    }

    public Image getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(Image coverImage) {
        this.coverImage = coverImage;
    }

    /**
     * Fixed type value that overrides ISMedia's getType; it does not depend on any field.
     */
    @Override
    public int getType() {
        return 2;
    }

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getPlayAuthToken() {
        return playAuthToken;
    }

    public void setPlayAuthToken(String playAuthToken) {
        this.playAuthToken = playAuthToken;
    }

    /**
     * Builds a fresh b_2 on every call, handing it vid, then playAuthToken, then the constant 1;
     * the values go in exactly as stored, null or empty included.
     */
    public b_2 toPlayEntity(){
        b_2 playEntity = new b_2();
        playEntity.b(vid);
        playEntity.a(playAuthToken);
        playEntity.a(1);
        return playEntity;
    }
}
