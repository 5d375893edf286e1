/*
 * Base binding for a reward item view. It holds the reward icon, the name and draw texts, two
 * divider views, an image view and the inner LinearLayout, and it offers static inflate helpers
 * for the is_float_reward_item_view layout. The three-argument inflate is the entry point and
 * delegates to the four-argument one with the default binding component.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;

public abstract class FloatRewardItemBinding extends ViewDataBinding {
    /**
     * Static hook checked by the three-argument inflate. FloatRewardItemBindingImpl declares its
     * own changeQuickRedirect30 for its methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final TextView drawRewardText;
    public final ImageView animaView;
    public final View leftLine;
    public final SimpleDraweeView rewardIcon;
    public final TextView rewardNameText;
    public final View rightLine;
    public final LinearLayout rootView;

    public FloatRewardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView drawRewardText
        , ImageView animaView
        , View leftLine
        , SimpleDraweeView rewardIcon
        , TextView rewardNameText
        , View rightLine
        , LinearLayout rootView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.drawRewardText = drawRewardText;
        this.animaView = animaView;
        this.leftLine = leftLine;
        this.rewardIcon = rewardIcon;
        this.rewardNameText = rewardNameText;
        this.rightLine = rightLine;
        this.rootView = rootView;
    }

    public static FloatRewardItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, to go into the argument
        // array. If the result isSupported, its value is returned as the binding and no layout is
        // inflated.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 4265);
        if (proxyResult.isSupported) return (FloatRewardItemBinding) proxyResult.result;
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    public static FloatRewardItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the layout into root, attaching only when attachToRoot is true.
        // It returns the resulting binding, cast here to this type.
        return (FloatRewardItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.is_float_reward_item_view, root, attachToRoot, component);
    }

}
