/*
 * Holds ad-skip state (whether skipping is on, login state, auto-show, and card counts) and
 * carries it across processes as a Parcelable. The two-argument constructor builds the logged-in
 * form, and the int constructor builds the logged-out form. Neither constructor sets enableSkip,
 * so it stays false until assigned. writeToParcel and the Parcel constructor must keep the same
 * field order: three booleans as bytes, then two ints.
 */
package com.bd.ad.mira.floating.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * 广告跳过实体类
 */
public class AdSkipBean implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 是否支持跳过
     */
    public boolean enableSkip;
    /**
     * 是否登录
     */
    public boolean hasLogin;
    /**
     * 是否展示跳过卡片
     */
    public boolean needAutoShow;

    /**
     * 单次消耗跳过卡片量
     */
    public int singleSkipCount;

    /**
     * 登录后剩余的跳过卡片数量
     */
    public int ticketCountAfterLogin;

    public AdSkipBean() {
    }

    /**
     * Logged-in form: ticketCountAfterLogin is left at 0.
     */
    public AdSkipBean(boolean needAutoShow, int singleSkipCount) {
        this.hasLogin = true;
        this.needAutoShow = needAutoShow;
        this.singleSkipCount = singleSkipCount;
    }

    /**
     * Logged-out form: needAutoShow stays false and singleSkipCount stays 0.
     */
    public AdSkipBean(int ticketCountAfterLogin) {
        this.hasLogin = false;
        this.ticketCountAfterLogin = ticketCountAfterLogin;
    }

    public AdSkipBean(Parcel in) {
        // Any nonzero byte reads as true; writeToParcel writes only 1 or 0, so a true written as 1
        // reads back true.
        this.enableSkip = in.readByte() != 0;
        this.hasLogin = in.readByte() != 0;
        this.needAutoShow = in.readByte() != 0;
        this.singleSkipCount = in.readInt();
        this.ticketCountAfterLogin = in.readInt();
    }

    public static final Creator<AdSkipBean> CREATOR = new Creator<AdSkipBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public AdSkipBean createFromParcel(Parcel in) {
            // When the patch hook reports isSupported, its result is returned in place of a
            // freshly read bean.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 21);
            if (proxy.isSupported) {
                return (AdSkipBean) proxy.result;
            }
            return new AdSkipBean(in);
        }

        @Override
        public AdSkipBean[] newArray(int size) {
            return new AdSkipBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 23).isSupported) {
            return;
        }
        // Five values go out in a fixed order. For example, a logged-in bean with needAutoShow
        // true and singleSkipCount 2 writes bytes 0, 1, 1 and then ints 2 and 0.
        dest.writeByte((byte) (this.enableSkip ? 1 : 0));
        dest.writeByte((byte) (this.hasLogin ? 1 : 0));
        dest.writeByte((byte) (this.needAutoShow ? 1 : 0));
        dest.writeInt(this.singleSkipCount);
        dest.writeInt(this.ticketCountAfterLogin);
    }


    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "AdSkipBean{" +
                "enableSkip=" + enableSkip +
                ", hasLogin=" + hasLogin +
                ", needAutoShow=" + needAutoShow +
                ", singleSkipCount=" + singleSkipCount +
                ", ticketCountAfterLogin=" + ticketCountAfterLogin +
                '}';
    }
}
