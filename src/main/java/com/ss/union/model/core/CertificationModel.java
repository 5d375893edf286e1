/*
 * Carries a user's verification and reading-limit state, filled from JSON through Gson
 * SerializedName keys and passed between components as a Parcelable. The nested CertificationRules
 * holds a statement and detail lines and parcels itself; the outer writeToParcel embeds it with
 * writeParcelable and the Parcel constructor reads it back with that class's loader. isVisitor and
 * isStrict classify the state by comparing loginMode and superviseMode with the VISITOR and STRICT
 * constants.
 */
package com.ss.union.model.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class CertificationModel implements Parcelable {
    /**
     * Static handle passed to each PatchProxy.proxy call of the outer class; the nested class and
     * each CREATOR declare their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 是否是实名认证
     */
    @SerializedName("is_certificated")
    public boolean isCertificated;
    /**
     * 实名认证信息中是否成年
     */
    @SerializedName("is_adult")
    public boolean isAdult;
    /**
     * 是否触发用户模式防沉迷规则/
     */
    @SerializedName("is_hit_rule")
    public boolean isHitRule;
    /**
     * 触发的是游客的防沉迷，还是登录的防沉迷的id
     */
    @SerializedName("hit_rule")
    public String hitRule;
    /**
     * 是否强认证
     */
    @SerializedName("limit_type")
    public String limitType;
    /**
     * 防沉迷模式剩余的可阅读时长
     */
    @SerializedName("remaining_read_time")
    public long remainingReadTime;
    /**
     * 当前防沉迷级别
     */
    @SerializedName("supervise_mode")
    public String superviseMode;

    /**
     * No SerializedName is given, so Gson fills it from a JSON key named rules.
     */
    public CertificationRules rules;

    /**
     * 游客
     */
    public static final String VISITOR = "DEVICE";
    /**
     * 自愿性停止
     */
    public static final String LOOSE = "LOOSE";
    /**
     * 强制性停止
     */
    public static final String STRICT = "STRICT";

    /**
     * Its Parcel form is statement followed by details, written with writeStringList and read back
     * as a new ArrayList by createStringArrayList.
     */
    public static class CertificationRules implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;

        /** 防沉迷规则标准 */
        public String statement;

        /** 防沉迷规则详情 */
        public List<String> details;


        public CertificationRules(Parcel in) {
            statement = in.readString();
            // A null list written by writeStringList comes back as null here, not as an empty
            // list.
            details = in.createStringArrayList();
        }

        public static final Creator<CertificationRules> CREATOR = new Creator<CertificationRules>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public CertificationRules createFromParcel(Parcel in) {
                // When the proxy result reports isSupported, that result is returned and the
                // Parcel constructor is skipped.
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 12090);
                if (proxyResult.isSupported) {
                    return (CertificationRules) proxyResult.result;
                }
                return new CertificationRules(in);
            }

            @Override
            public CertificationRules[] newArray(int size) {
                return new CertificationRules[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // If the proxy reports isSupported, this method writes nothing.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dest, new Integer(flags)},this, changeQuickRedirect, false, 12091);
            if (proxyResult.isSupported) {
                return;
            }
            dest.writeString(statement);
            dest.writeStringList(details);
        }
    }

    /**
     * 是否是游客防沉迷规则
     */
    public boolean isVisitor() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12094);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Calling equals on the constant keeps a null loginMode safe; null or any value other than
        // DEVICE gives false.
        return VISITOR.equals(loginMode);
    }

    /**
     * 是否是强制性规则
     */
    public boolean isStrict() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 12092);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        // Only an exact, case-sensitive STRICT match is true; LOOSE, null or any other value gives
        // false.
        return STRICT.equals(superviseMode);
    }

    /**
     * 当前登录身份
     */
    @SerializedName("login_mode")
    public String loginMode;

    /**
     * Read order is three flag bytes, then loginMode, hitRule, limitType, remainingReadTime,
     * superviseMode and rules; loginMode comes right after the flags even though it is declared
     * later.
     */
    public CertificationModel(Parcel in) {
        // Each flag was written as one byte, 1 or 0; any nonzero byte reads as true.
        isCertificated = in.readByte() != 0;
        isAdult = in.readByte() != 0;
        isHitRule = in.readByte() != 0;
        loginMode = in.readString();
        hitRule = in.readString();
        limitType = in.readString();
        remainingReadTime = in.readLong();
        superviseMode = in.readString();
        // Uses the class loader of CertificationRules so its CREATOR can be found when the nested
        // object is rebuilt.
        rules = in.readParcelable(CertificationRules.class.getClassLoader());
    }

    public static final Creator<CertificationModel> CREATOR = new Creator<CertificationModel>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public CertificationModel createFromParcel(Parcel in) {
            // When the proxy result reports isSupported, that result is returned and the Parcel
            // constructor is skipped.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 12089);
            if (proxyResult.isSupported) {
                return (CertificationModel) proxyResult.result;
            }
            return new CertificationModel(in);
        }

        @Override
        public CertificationModel[] newArray(int size) {
            return new CertificationModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the same sequence the Parcel constructor reads; a change here needs the same change
     * there, or every later field shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect,
                false, 12093);
        if (proxyResult.isSupported) {
            return;
        }
        dest.writeByte((byte) (isCertificated ? 1 : 0));
        dest.writeByte((byte) (isAdult ? 1 : 0));
        dest.writeByte((byte) (isHitRule ? 1 : 0));
        dest.writeString(loginMode);
        dest.writeString(hitRule);
        dest.writeString(limitType);
        dest.writeLong(remainingReadTime);
        dest.writeString(superviseMode);
        // Passes the caller's flags on, so the nested rules object is written with the same flags.
        dest.writeParcelable(rules, flags);
    }

    //防沉迷title
    public static final int RULES_TITLE_DEFAULT = 0;
    public static final int RULES_TITLE_SUCCESS = 1;
    public static final int RULES_TITLE_EXIT = 2;

    /**
     * Source retention drops the annotation at compile time, so it leaves no trace at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface RulesTitle {
    }
}
