/*
 * Declares the typed view references of is_fragment_engine_web and the static inflate entry points
 * that create them. The constructor stores twelve references and registers the four binding-typed
 * ones with setContainedBinding, so they are driven as parts of this binding. inflate first asks
 * PatchProxy for a replacement result. Otherwise it inflates through
 * ViewDataBinding.inflateInternal with the default component, passing root and attachToRoot
 * straight through.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.RoundedConstraintLayout;
import com.ss.union.widget.MediumTextView;

/**
 * Abstract binding for is_fragment_engine_web. It has four included sub-bindings plus the close
 * icon, tips, jump text and divider of the fluent record bar, and the danmaku container.
 */
public abstract class FragmentEngineWebBinding extends ViewDataBinding {
    // Hotfix redirect hook
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The concrete subclass passes the root slot here, so this is the layout's outermost view.
     */
    public final FrameLayout fluentContainer;
    public final View divider;
    /**
     * Each binding-typed field is registered right after assignment. The concrete subclass
     * forwards invalidateAll, the lifecycle owner and executeBindings to each of them.
     */
    public final NetworkErrorBinding loadingLayoutBinding;
    public final SingleTextBinding exchangeEntryBinding;
    public final LinearLayoutBinding networkErrorBinding;
    public final ExchangeItemBinding guideTipsBinding;
    public final ImageView closeIcon;
    public final RoundedConstraintLayout recordLayout;
    public final RelativeLayout webviewContainer;
    public final MediumTextView jumpText;
    public final TextView tipsText;
    public final FrameLayout danmakuContainer;

    /**
     * Parameters are positional and must match the subclass's super call exactly. The two
     * FrameLayouts share a type, so swapping them would still compile while binding the wrong
     * view.
     */
    public FragmentEngineWebBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout fluentContainer, View divider, NetworkErrorBinding loadingLayoutBinding,
                                       SingleTextBinding exchangeEntryBinding,
                                       LinearLayoutBinding networkErrorBinding,
                                       ExchangeItemBinding guideTipsBinding, ImageView closeIcon,
                                       RoundedConstraintLayout recordLayout, RelativeLayout webviewContainer,
                                       MediumTextView jumpText, TextView tipsText, FrameLayout danmakuContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fluentContainer = fluentContainer;
        this.divider = divider;
        this.loadingLayoutBinding = loadingLayoutBinding;
        setContainedBinding(loadingLayoutBinding);
        this.exchangeEntryBinding = exchangeEntryBinding;
        setContainedBinding(exchangeEntryBinding);
        this.networkErrorBinding = networkErrorBinding;
        setContainedBinding(networkErrorBinding);
        this.guideTipsBinding = guideTipsBinding;
        setContainedBinding(guideTipsBinding);
        this.closeIcon = closeIcon;
        this.recordLayout = recordLayout;
        this.webviewContainer = webviewContainer;
        this.jumpText = jumpText;
        this.tipsText = tipsText;
        this.danmakuContainer = danmakuContainer;
    }

    public static FragmentEngineWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot travels to the proxy boxed as a Byte of 1 or 0. A supported result is
        // returned without inflating.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 4353);
        if (result.isSupported) {
            return (FragmentEngineWebBinding) result.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentEngineWebBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflation goes through inflateInternal with this layout id, and the cast assumes the
        // binding produced is for that layout.
        return (FragmentEngineWebBinding) ViewDataBinding.inflateInternal(inflater, R.layout.is_fragment_engine_web, root, attachToRoot, component);
    }
}
