/*
 * Holds the eleven views of the is_message_item_like_danmu row and inflates that layout. Its
 * fields and constructor order match the like-comment binding, but the layout resource differs.
 * The three-argument inflate routes through PatchProxy.proxy first and returns the proxy's result
 * when isSupported is set. Otherwise it calls the four-argument overload with the default
 * component, which calls ViewDataBinding.inflateInternal.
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
 * Abstract, so an inflated instance is always a subclass that supplies the views through the
 * constructor.
 */
public abstract class MessageItemLikeDanmuBinding extends ViewDataBinding {
    /**
     * Static redirect that inflate passes to PatchProxy.proxy.
     */
    public static ChangeQuickRedirect patchRedirect;
    public final TextView commentContent;
    public final LinearLayout commentShelfLl;
    public final SimpleDraweeView fictionPic;
    public final TextView likeContent;
    public final TextView likeTime;
    public final ConstraintLayout root;
    public final TextView tips;
    public final SimpleDraweeView userAvatar;
    public final MediumTextView userName;
    public final LinearLayout userInfoLl;
    public final SimpleDraweeView userMedal;

    /**
     * The views are stored by position, so the argument order must match this list; obj, view and
     * i go unchanged to ViewDataBinding.
     */
    public MessageItemLikeDanmuBinding(Object obj, View view, int i, TextView textView, LinearLayout linearLayout, SimpleDraweeView simpleDraweeView, TextView textView2, TextView textView3, ConstraintLayout constraintLayout, TextView textView4, SimpleDraweeView simpleDraweeView2, MediumTextView mediumTextView, LinearLayout linearLayout2, SimpleDraweeView simpleDraweeView3) {
        super(obj,view,i);
        this.commentContent = textView;
        this.commentShelfLl = linearLayout;
        this.fictionPic = simpleDraweeView;
        this.likeContent = textView2;
        this.likeTime = textView3;
        this.root = constraintLayout;
        this.tips = textView4;
        this.userAvatar = simpleDraweeView2;
        this.userName = mediumTextView;
        this.userInfoLl = linearLayout2;
        this.userMedal = simpleDraweeView3;
    }

    public static MessageItemLikeDanmuBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean b) {
        // The attach flag is boxed as a Byte of 1 or 0 for the Object array, and null stands in
        // the instance slot of this static call.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, viewGroup, new Byte(b ? (byte) 1 : 0)}, null, patchRedirect, true, 4729);
        if (proxy.isSupported) {
            return (MessageItemLikeDanmuBinding) proxy.result;
        }
        // Reached only when the proxy did not handle the call.
        return inflate(inflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MessageItemLikeDanmuBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (MessageItemLikeDanmuBinding) ViewDataBinding.inflateInternal(inflater, R.layout.is_message_item_like_danmu, viewGroup, z, obj);
    }
}
