/*
 * Declares the thirteen views of R.layout.is_message_item_comment as public final fields and
 * supplies inflate methods for that layout. The three-argument inflate consults PatchProxy.proxy
 * first and returns its value when the result reports isSupported. Otherwise it calls the
 * deprecated four-argument form with DataBindingUtil's default component; that form inflates
 * through ViewDataBinding.inflateInternal and casts the result to this type. No data variables are
 * declared here.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;
import com.ss.union.widget.MediumTextView;

public abstract class MessageCommentItemBinding extends ViewDataBinding {
    /**
     * Public and static; it is passed to the PatchProxy.proxy call in inflate.
     */
    public static ChangeQuickRedirect patchRedirect;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final FrameLayout commentFrame;
    @NonNull
    public final TextView contentView;
    @NonNull
    public final TextView timeView;
    @NonNull
    public final LinearLayout shelfLayout;
    @NonNull
    public final TextView tipsView;
    @NonNull
    public final SimpleDraweeView avatarView;
    @NonNull
    public final ConstraintLayout itemRoot;
    @NonNull
    public final TextView deleteTipsView;
    @NonNull
    public final SimpleDraweeView picView;
    @NonNull
    public final MediumTextView userNameView;
    @NonNull
    public final LinearLayout userInfoLayout;
    @NonNull
    public final SimpleDraweeView medalView;

    /**
     * Each argument lands in the field of the same name. Callers must keep the order, since the
     * parameter types guard it only partly; for example, the eleventh view argument must be a
     * MediumTextView.
     */
    public MessageCommentItemBinding(Object bindingComponent, View root, int localFieldCount, TextView nameView, FrameLayout commentFrame, TextView contentView, TextView timeView, LinearLayout shelfLayout, TextView tipsView, SimpleDraweeView avatarView, ConstraintLayout itemRoot, TextView deleteTipsView, SimpleDraweeView picView, MediumTextView userNameView, LinearLayout userInfoLayout, SimpleDraweeView medalView) {
        super(bindingComponent, root, localFieldCount);
        this.nameView = nameView;
        this.commentFrame = commentFrame;
        this.contentView = contentView;
        this.timeView = timeView;
        this.shelfLayout = shelfLayout;
        this.tipsView = tipsView;
        this.avatarView = avatarView;
        this.itemRoot = itemRoot;
        this.deleteTipsView = deleteTipsView;
        this.picView = picView;
        this.userNameView = userNameView;
        this.userInfoLayout = userInfoLayout;
        this.medalView = medalView;
    }

    @NonNull
    public static MessageCommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot is boxed as a Byte, 1 for true and 0 for false, to fit the Object array,
        // and null is passed where instance methods pass this.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, (Object)null, patchRedirect, true, 4712);
        return result.isSupported ? (MessageCommentItemBinding)result.result : inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MessageCommentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Marked deprecated, but it is still the path the three-argument inflate takes when the
        // PatchProxy result is not supported.
        return (MessageCommentItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.is_message_item_comment, root, attachToRoot, component);
    }
}
