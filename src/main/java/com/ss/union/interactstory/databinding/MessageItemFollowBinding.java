/*
 * Holds the seven views of the is_message_item_follow row and inflates that layout. The
 * three-argument inflate hands its arguments to PatchProxy.proxy and returns the proxy's result
 * when isSupported is set. Otherwise it calls the four-argument overload with the default
 * component, which delegates to ViewDataBinding.inflateInternal. The constructor stores each view
 * in the field whose position matches its parameter, and the fields are final.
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
 * 关注类型
 */
public abstract class MessageItemFollowBinding extends ViewDataBinding {
    /**
     * Static redirect given to PatchProxy.proxy by inflate, shared by all calls on this class.
     */
    public static ChangeQuickRedirect patchRedirect;
    public final TextView followTime;
    public final TextView messageContent;
    public final ConstraintLayout root;
    public final SimpleDraweeView userAvatar;
    public final MediumTextView userName;
    public final LinearLayout userInfoLl;
    public final SimpleDraweeView userMedal;

    /**
     * Views must arrive in this order because each is assigned by position; obj, view and i pass
     * straight to ViewDataBinding, i being the observed-field count.
     */
    public MessageItemFollowBinding(Object obj, View view, int i, TextView textView, TextView textView2, ConstraintLayout constraintLayout, SimpleDraweeView simpleDraweeView, MediumTextView mediumTextView, LinearLayout linearLayout, SimpleDraweeView simpleDraweeView2) {
        super(obj,view,i);
        this.followTime = textView;
        this.messageContent = textView2;
        this.root = constraintLayout;
        this.userAvatar = simpleDraweeView;
        this.userName = mediumTextView;
        this.userInfoLl = linearLayout;
        this.userMedal = simpleDraweeView2;
    }

    public static MessageItemFollowBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean b) {
        // The attach flag travels as a Byte of 1 or 0, and null fills the instance slot since
        // inflate is static.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, viewGroup, new Byte(b ? (byte) 1 : 0)}, null, patchRedirect, true, 4721);
        if (proxy.isSupported) {
            return (MessageItemFollowBinding) proxy.result;
        }
        // Runs only when the proxy declined the call, using the default binding component.
        return inflate(inflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MessageItemFollowBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (MessageItemFollowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.is_message_item_follow, viewGroup, z, obj);
    }
}
