/*
 * Holds five views of the is_message_item_system layout and inflates that layout. The
 * three-argument inflate first gives its arguments to PatchProxy.proxy and returns the proxy's
 * result when isSupported is set. Otherwise it falls through to the four-argument overload, which
 * uses ViewDataBinding.inflateInternal with the default component.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;

/**
 * 系统消息类型
 */
public abstract class MessageItemSystemBinding extends ViewDataBinding {
    /**
     * Static redirect passed to PatchProxy.proxy by inflate.
     */
    public static ChangeQuickRedirect patchRedirect;
    public final TextView titleText;
    public final TextView timeText;
    public final SimpleDraweeView avatarView;
    public final LinearLayout contentLayout;
    public final TextView badgeText;

    /**
     * The five views are stored by position, so their order here must match the caller's; obj,
     * view and i go unchanged to ViewDataBinding.
     */
    public MessageItemSystemBinding(Object obj, View view, int i, TextView textView, TextView textView2, SimpleDraweeView simpleDraweeView, LinearLayout linearLayout, TextView textView3) {
        super(obj,view,i);
        this.titleText = textView;
        this.timeText = textView2;
        this.avatarView = simpleDraweeView;
        this.contentLayout = linearLayout;
        this.badgeText = textView3;
    }

    public static MessageItemSystemBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean b) {
        // The attach flag is boxed as a Byte of 1 or 0, and null takes the instance slot of this
        // static call.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, viewGroup, new Byte(b ? (byte) 1 : 0)}, null, patchRedirect, true, 4736);
        if (proxy.isSupported) {
            return (MessageItemSystemBinding) proxy.result;
        }
        // Used only when the proxy did not handle the call.
        return inflate(inflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MessageItemSystemBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast holds only if this layout maps to a subclass of this type.
        return (MessageItemSystemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.is_message_item_system, viewGroup, z, obj);
    }
}
