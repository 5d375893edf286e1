/*
 * Typed holder for the update notice card on the home screen, keeping references to its avatar,
 * title, content, action and shadowed card views. The static inflate methods inflate
 * is_home_card_update_notice_view, and the constructor just stores the views a subclass has
 * already located.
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
import com.lihang.ShadowLayout;
import com.ss.union.interactstory.R;

public abstract class HomeCardUpdateNoticeViewBinding extends ViewDataBinding {
    public static ChangeQuickRedirect patchRedirect;

    public final View divider;
    public final TextView titleText;
    public final TextView contentText;
    public final ConstraintLayout rootLayout;
    public final ShadowLayout cardLayout;
    public final SimpleDraweeView avatarImage;
    public final LinearLayout actionLayout;
    public final TextView actionText;

/**
 * Parameters are taken by position, so swapping two arguments of the same type, such as titleText
 * and contentText, would quietly store the wrong views.
 */
public HomeCardUpdateNoticeViewBinding(Object _bindingComponent, View _root,int _localFieldCount
        , View divider, TextView titleText, TextView contentText, ConstraintLayout rootLayout
, ShadowLayout cardLayout, SimpleDraweeView avatarImage, LinearLayout actionLayout, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
this.divider = divider;
this.titleText = titleText;
this.contentText = contentText;
this.rootLayout = rootLayout;
this.cardLayout = cardLayout;
this.avatarImage = avatarImage;
this.actionLayout = actionLayout;
this.actionText = actionText;
        }
public static HomeCardUpdateNoticeViewBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
// When PatchProxy reports support, its result is returned as the binding. Otherwise inflation uses
// the default component, with attachToRoot encoded as byte 1 or 0.
PatchProxyResult res = PatchProxy.proxy(new Object[]{inflater, root, attachToRoot?(byte)1:(byte)0}, null, patchRedirect, true, 4514);
                    if (res.isSupported) {
                                            return (HomeCardUpdateNoticeViewBinding)res.result;
                                        }return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
}
@Deprecated
    public static HomeCardUpdateNoticeViewBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
// The returned object is whatever binding the library registers for this layout, cast to this
// abstract type.
return (HomeCardUpdateNoticeViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.is_home_card_update_notice_view, root, attachToRoot, component);
}
}
