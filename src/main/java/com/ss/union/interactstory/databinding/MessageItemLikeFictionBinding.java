/*
 * Holds the eight views of the is_message_item_like_fiction row and inflates that layout. The
 * three-argument inflate passes its arguments to PatchProxy.proxy and returns the proxy's result
 * when isSupported is set. Otherwise it calls the four-argument overload with the default
 * component, which delegates to ViewDataBinding.inflateInternal. The constructor copies each view
 * into the final field at its parameter position.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;
import com.ss.union.widget.MediumTextView;

/**
 * 点赞故事类型
 */
public abstract class MessageItemLikeFictionBinding extends ViewDataBinding {
    /**
     * Redirect handed to PatchProxy.proxy by the static inflate, shared across the class.
     */
    public static ChangeQuickRedirect patchRedirect;
    public final SimpleDraweeView fictionPic;
    public final TextView likeTime;
    public final TextView messageContent;
    public final ConstraintLayout root;
    public final SimpleDraweeView userAvatar;
    public final MediumTextView userName;
    public final LinearLayout userInfoLl;
    public final SimpleDraweeView userMedal;

    /**
     * Views are assigned by position, so callers must pass them in this order; obj, view and i go
     * unchanged to ViewDataBinding, i being the count of observed fields.
     */
    public MessageItemLikeFictionBinding(Object obj, View view, int i, SimpleDraweeView simpleDraweeView, TextView textView, TextView textView2, ConstraintLayout constraintLayout, SimpleDraweeView simpleDraweeView2, MediumTextView mediumTextView, LinearLayout linearLayout, SimpleDraweeView simpleDraweeView3) {
        super(obj,view,i);
        this.fictionPic = simpleDraweeView;
        this.likeTime = textView;
        this.messageContent = textView2;
        this.root = constraintLayout;
        this.userAvatar = simpleDraweeView2;
        this.userName = mediumTextView;
        this.userInfoLl = linearLayout;
        this.userMedal = simpleDraweeView3;
    }

    public static MessageItemLikeFictionBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean b) {
        // The boolean travels as a Byte of 1 or 0, and null fills the instance slot because
        // inflate is static.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, viewGroup, new Byte(b ? (byte) 1 : 0)}, null, patchRedirect, true, 4732);
        if (proxy.isSupported) {
            return (MessageItemLikeFictionBinding) proxy.result;
        }
        // Runs only when the proxy declines, inflating with the default binding component.
        return inflate(inflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MessageItemLikeFictionBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (MessageItemLikeFictionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.is_message_item_like_fiction, viewGroup, z, obj);
    }
}
