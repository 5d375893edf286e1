/*
 * Abstract binding for an update log item. It inflates R.layout.is_item_update_log through
 * ViewDataBinding.inflateInternal and holds eight views plus the position and update log that
 * subclasses bind. The three-argument inflate() returns the PatchProxy result when it reports
 * isSupported; otherwise it calls the four-argument form. The constructor stores the views in
 * argument order.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.model.core.Fiction;

public abstract class UpdateLogItemBinding extends ViewDataBinding {
    public final Barrier contentBarrier;
    public final TextView dateView;
    public final View dividerBottom;
    /**
     * A boxed Integer, so it stays null until a subclass's setPosition() assigns it.
     */
    protected Integer position;
    public final TextView versionView;
    public final View dividerMiddle;
    public final View dotView;
    public final Barrier titleBarrier;
    public final View dividerTop;
    protected Fiction.UpdateLog updateLog;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static UpdateLogItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The boolean is passed boxed as a Byte, 1 for true and 0 for false, and the receiver is
        // null because the method is static.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 4683);
        if (result.isSupported) {
            return (UpdateLogItemBinding) result.result;
        }
        // Delegates to the four-argument form, with androidx.databinding.DataBindingUtil.getDefaultComponent() as the last
        // argument.
        return inflate(layoutInflater, viewGroup, z, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UpdateLogItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast relies on inflateInternal returning the binding class for is_item_update_log;
        // the boolean decides whether the inflated view is attached to viewGroup.
        return (UpdateLogItemBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.is_item_update_log, viewGroup, z, obj);
    }

    public abstract void setPosition(Integer num);

    public abstract void setUpdateLog(Fiction.UpdateLog updateLog);

    /**
     * The Barriers are the first and eighth arguments: barrier becomes titleBarrier and barrier2
     * becomes contentBarrier, whatever order the fields are declared in.
     */
    public UpdateLogItemBinding(Object obj, View view, int i, Barrier barrier, View view2, View view3, View view4, View view5, Barrier barrier2, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.titleBarrier = barrier;
        this.dividerTop = view2;
        this.dividerMiddle = view3;
        this.dividerBottom = view4;
        this.dotView = view5;
        this.contentBarrier = barrier2;
        this.versionView = textView;
        this.dateView = textView2;
    }
}
