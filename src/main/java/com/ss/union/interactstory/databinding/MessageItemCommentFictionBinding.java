/*
 * Holds references to the eleven views of the is_message_item_comment_fiction row layout and
 * inflates that layout. The three-argument inflate first sends its arguments through
 * PatchProxy.proxy and returns the proxy's result when isSupported is set. Otherwise it falls
 * through to the four-argument overload with the default component, which calls
 * ViewDataBinding.inflateInternal. A subclass passes the views to the constructor in its fixed
 * parameter order, and the final fields keep them for the binding's lifetime.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
 * 故事回复类型
 */
public abstract class MessageItemCommentFictionBinding extends ViewDataBinding {
    /**
     * Redirect passed to PatchProxy.proxy by the static inflate; being static, one value serves
     * every call on this class.
     */
    public static ChangeQuickRedirect patchRedirect;
    public final TextView commentContent;
    public final FrameLayout commentContentFl;
    public final TextView commentDeleteTips;
    public final TextView commentTime;
    public final SimpleDraweeView fictionPic;
    public final ConstraintLayout root;
    public final TextView tips;
    public final SimpleDraweeView userAvatar;
    public final MediumTextView userName;
    public final LinearLayout userInfoLl;
    public final SimpleDraweeView userMedal;

    /**
     * Each view argument lands in the field at the matching position, so callers must keep exactly
     * this order; obj, view and i go unchanged to ViewDataBinding, where i is the count of
     * observed local fields.
     */
    public MessageItemCommentFictionBinding(Object obj, View view, int i, TextView textView, FrameLayout frameLayout, TextView textView2, TextView textView3, SimpleDraweeView simpleDraweeView, ConstraintLayout constraintLayout, TextView textView4, SimpleDraweeView simpleDraweeView2, MediumTextView mediumTextView, LinearLayout linearLayout, SimpleDraweeView simpleDraweeView3) {
        super(obj,view,i);
        this.commentContent = textView;
        this.commentContentFl = frameLayout;
        this.commentDeleteTips = textView2;
        this.commentTime = textView3;
        this.fictionPic = simpleDraweeView;
        this.root = constraintLayout;
        this.tips = textView4;
        this.userAvatar = simpleDraweeView2;
        this.userName = mediumTextView;
        this.userInfoLl = linearLayout;
        this.userMedal = simpleDraweeView3;
    }

    public static MessageItemCommentFictionBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean b) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, to fit the Object array, and
        // the instance slot is null because the method is static.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, viewGroup, new Byte(b ? (byte) 1 : 0)}, null, patchRedirect, true, 4716);
        if (proxy.isSupported) {
            return (MessageItemCommentFictionBinding) proxy.result;
        }
        // Reached only when the proxy did not handle the call; it inflates with the app's default
        // binding component.
        return inflate(inflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MessageItemCommentFictionBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The returned object is cast to this abstract type, so the layout must map to a subclass
        // of it.
        return (MessageItemCommentFictionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.is_message_item_comment_fiction, viewGroup, z, obj);
    }
}
