/*
 * Holds the views of one is_item_mine_fans_attention_myself row: header and medal images,
 * nickname, description, an attend icon and the root layout. There are no bound variables, so code
 * using it sets these final views itself. inflate gives PatchProxy the first chance to produce the
 * binding; otherwise the data binding library inflates the layout and builds it.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public abstract class FansAttentionMyselfBinding extends ViewDataBinding {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * An ImageView here, where FansAttentionBinding has a MediumTextView attend label.
     */
    public final ImageView attendIcon;
    public final TextView descText;
    public final SimpleDraweeView headerImage;
    public final ConstraintLayout rootLayout;
    public final MediumTextView nicknameText;
    public final SimpleDraweeView medalImage;

    /**
     * The Impl fills these parameters, in order, from bindings[4], [5], [1], [0], [3] and [2].
     */
    public FansAttentionMyselfBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView descText, ImageView attendIcon, SimpleDraweeView headerImage, ConstraintLayout rootLayout, MediumTextView nicknameText, SimpleDraweeView medalImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descText = descText;
        this.attendIcon = attendIcon;
        this.headerImage = headerImage;
        this.rootLayout = rootLayout;
        this.nicknameText = nicknameText;
        this.medalImage = medalImage;
    }


    public static FansAttentionMyselfBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 4653);
        // A patched result is cast and returned without inflating anything; the boolean goes in as
        // Byte 1 or 0.
        if (result.isSupported) {
            return (FansAttentionMyselfBinding) result.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Forwards the component unchanged to inflateInternal together with this layout's resource id.
     */
    @Deprecated
    public static FansAttentionMyselfBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FansAttentionMyselfBinding) ViewDataBinding.inflateInternal(inflater, R.layout.is_item_mine_fans_attention_myself, root, attachToRoot, component);
    }
}
