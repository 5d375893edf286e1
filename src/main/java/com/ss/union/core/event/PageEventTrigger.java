/*
 * Carries a page's identity for event reporting: its name, a random UUID, the previous page's name
 * and UUID, and an optional common Bundle, and travels between components as a Parcelable.
 * createNext chains a new trigger to a previous one, createForPage starts one with no predecessor,
 * and writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.ss.union.core.event;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.UUID;

public class PageEventTrigger implements Parcelable {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Rebuilds triggers through the Parcel constructor; readFromParcel can be replaced by a
     * hot-fix patch like the other methods.
     */
    public static final Parcelable.Creator<PageEventTrigger> CREATOR = new Parcelable.Creator<PageEventTrigger>() {
        public static ChangeQuickRedirect quickRedirect;

        @Override
        public PageEventTrigger createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        @Override
        public PageEventTrigger[] newArray(int size) {
            return newTriggerArray(size);
        }

        public PageEventTrigger readFromParcel(Parcel in) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{in}, this, quickRedirect, false, 238);
            if (proxy.isSupported) {
                return (PageEventTrigger) proxy.result;
            }
            return new PageEventTrigger(in);
        }

        public PageEventTrigger[] newTriggerArray(int size) {
            return new PageEventTrigger[size];
        }
    };
    /**
     * Set only by the Parcel constructor, so it stays null unless the trigger arrived through a
     * parcel.
     */
    private Bundle commonBundle;
    private String pageName;
    private String pageUuid;
    private String prePageName;
    private String prePageUuid;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only one step back is kept; pre's own previous page is dropped. Example: pre {name=A,
     * uuid=U1} gives {prePageName=A, prePageUuid=U1, a fresh pageUuid, pageName=null}, with the
     * name set later through setPageName.
     */
    public static PageEventTrigger createNext(PageEventTrigger pre) {
        Object[] args = {pre};
        PatchProxyResult proxy = PatchProxy.proxy(args, null, quickRedirect, true, 240);
        if (proxy.isSupported) {
            return (PageEventTrigger) proxy.result;
        }
        PageEventTrigger trigger = new PageEventTrigger();
        if (pre != null) {
            trigger.prePageName = pre.pageName;
            trigger.prePageUuid = pre.pageUuid;
        }
        trigger.pageUuid = UUID.randomUUID().toString();
        return trigger;
    }

    public static PageEventTrigger createForPage(String pageName) {
        Object[] args = {pageName};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        PatchProxyResult proxy = PatchProxy.proxy(args, null, changeQuickRedirect, true, 239);
        if (proxy.isSupported) {
            return (PageEventTrigger) proxy.result;
        }
        PageEventTrigger trigger = new PageEventTrigger();
        trigger.pageUuid = UUID.randomUUID().toString();
        trigger.pageName = pageName;
        return trigger;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public PageEventTrigger() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: name, UUID, previous name, previous UUID,
     * bundle; reordering either side swaps the fields.
     */
    public PageEventTrigger(Parcel source) {
        this.pageName = source.readString();
        this.pageUuid = source.readString();
        this.prePageName = source.readString();
        this.prePageUuid = source.readString();
        this.commonBundle = source.readBundle();
    }

    public Bundle getBundle() {
        return this.commonBundle;
    }

    public String getPageName() {
        return this.pageName;
    }

    public String getPageUuid() {
        return this.pageUuid;
    }

    public String getPrePageName() {
        return this.prePageName;
    }

    public String getPrePageUuid() {
        return this.prePageUuid;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Object[] args = {out, new Integer(flags)};
        ChangeQuickRedirect changeQuickRedirect = quickRedirect;
        // When a patch handles the write, nothing is written here, and the reader then depends on
        // the patch writing the same layout.
        if (!PatchProxy.proxy(args, this, changeQuickRedirect, false, 241).isSupported) {
            out.writeString(this.pageName);
            out.writeString(this.pageUuid);
            out.writeString(this.prePageName);
            out.writeString(this.prePageUuid);
            out.writeBundle(this.commonBundle);
        }
    }
}
