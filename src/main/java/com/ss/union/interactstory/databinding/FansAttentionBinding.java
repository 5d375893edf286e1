/*
 * Holds the views of one is_item_mine_fans_attention row: header and medal images, nickname,
 * description, an attend label and the root layout. It has no data variables, so callers fill
 * these public final views directly. inflate first offers the call to PatchProxy and otherwise
 * inflates the layout through the data binding library.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class FansAttentionBinding extends ViewDataBinding {
    public static ChangeQuickRedirect quickRedirect;
    public final MediumTextView attendText;
    public final TextView descText;
    public final SimpleDraweeView headerImage;
    public final ConstraintLayout rootLayout;
    public final MediumTextView nicknameText;
    public final SimpleDraweeView medalImage;

    /**
     * The argument order differs from the field order. The Impl passes bindings[4], [0], [5], [1],
     * [3] and [2] to match these parameters.
     */
    public FansAttentionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView descText, ConstraintLayout rootLayout, MediumTextView attendText, SimpleDraweeView headerImage, MediumTextView nicknameText, SimpleDraweeView medalImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.descText = descText;
        this.rootLayout = rootLayout;
        this.attendText = attendText;
        this.headerImage = headerImage;
        this.nicknameText = nicknameText;
        this.medalImage = medalImage;
    }


    public static FansAttentionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 4647);
        // When a patch supplies the binding it is returned directly; attachToRoot is boxed as Byte
        // 1 or 0 for the Object array.
        if (result.isSupported) {
            return (FansAttentionBinding) result.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Passes the given component straight to inflateInternal, which inflates the layout by
     * resource id and returns its binding.
     */
    @Deprecated
    public static FansAttentionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FansAttentionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.is_item_mine_fans_attention, root, attachToRoot, component);
    }
}
