/*
 * Holds the eleven views of the is_message_item_like_comment row and inflates that layout. The
 * three-argument inflate first offers its arguments to PatchProxy.proxy and returns the proxy's
 * result when isSupported is set. Otherwise it calls the four-argument overload with the default
 * component, which uses ViewDataBinding.inflateInternal. The constructor copies each view into the
 * final field at the matching parameter position.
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
 * 点赞评论类型
 */
public abstract class MessageItemLikeCommentBinding extends ViewDataBinding {
    /**
     * Redirect passed to PatchProxy.proxy by the static inflate, one value for the whole class.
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
     * Assignment is positional, so callers must supply the views in this exact order; obj, view
     * and i go to ViewDataBinding, with i the number of observed fields.
     */
    public MessageItemLikeCommentBinding(Object obj, View view, int i, TextView textView, LinearLayout linearLayout, SimpleDraweeView simpleDraweeView, TextView textView2, TextView textView3, ConstraintLayout constraintLayout, TextView textView4, SimpleDraweeView simpleDraweeView2, MediumTextView mediumTextView, LinearLayout linearLayout2, SimpleDraweeView simpleDraweeView3) {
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

    public static MessageItemLikeCommentBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean b) {
        // The boolean becomes a Byte of 1 or 0 to sit in the Object array, and null takes the
        // instance slot because inflate is static.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, viewGroup, new Byte(b ? (byte) 1 : 0)}, null, patchRedirect, true, 4725);
        if (proxy.isSupported) {
            return (MessageItemLikeCommentBinding) proxy.result;
        }
        // Used only when the proxy did not take the call, with the default binding component.
        return inflate(inflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MessageItemLikeCommentBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast requires the layout to map to a subclass of this type.
        return (MessageItemLikeCommentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.is_message_item_like_comment, viewGroup, z, obj);
    }
}
