/*
 * Abstract data-binding base for the engine float menu: it keeps final references to twelve of the
 * layout's views and offers static factories that either inflate is_engine_menu_layout or wrap a
 * view already inflated from it. Each factory ends in ViewDataBinding: the overloads without a
 * component fetch DataBindingUtil's default component and forward to their component-taking twins,
 * which call inflateInternal or bind with the layout id. The constructor only stores the views it
 * receives, so the subclass that maps the layout decides which view lands in which field.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ss.union.interactstory.R;

/**
 * Generated-form base of the binding for layout/is_engine_menu_layout; EngineFloatMenuBindingImpl supplies the views.
 */
public abstract class EngineFloatMenuBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatImageView engineIconCoin;
    public final androidx.appcompat.widget.AppCompatTextView engineIconDanmu;
    public final androidx.appcompat.widget.AppCompatTextView engineIconDanmuSend;
    public final androidx.appcompat.widget.AppCompatTextView ivFiction;
    public final androidx.appcompat.widget.AppCompatTextView engineIconHd;
    public final androidx.appcompat.widget.AppCompatImageView engineIconMenu;
    public final androidx.appcompat.widget.AppCompatImageView engineIconPear;
    public final androidx.appcompat.widget.LinearLayoutCompat engineMenuRoot;
    public final androidx.appcompat.widget.LinearLayoutCompat engineRewardRoot;
    public final android.widget.FrameLayout isEngineFloatMenu;
    public final androidx.appcompat.widget.AppCompatTextView toReward;
    public final androidx.appcompat.widget.AppCompatTextView toRewardTimer;

    /**
     * The local field count goes straight to ViewDataBinding, which sizes its table of observed
     * fields by it; the twelve views are stored as given, without checks, so they must arrive in
     * exactly this parameter order.
     */
    protected EngineFloatMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView engineIconCoin, androidx.appcompat.widget.AppCompatTextView engineIconDanmu, androidx.appcompat.widget.AppCompatTextView engineIconDanmuSend, androidx.appcompat.widget.AppCompatTextView ivFiction, androidx.appcompat.widget.AppCompatTextView engineIconHd, androidx.appcompat.widget.AppCompatImageView engineIconMenu, androidx.appcompat.widget.AppCompatImageView engineIconPear, androidx.appcompat.widget.LinearLayoutCompat engineMenuRoot, androidx.appcompat.widget.LinearLayoutCompat engineRewardRoot, android.widget.FrameLayout isEngineFloatMenu, androidx.appcompat.widget.AppCompatTextView toReward, androidx.appcompat.widget.AppCompatTextView toRewardTimer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.engineIconCoin = engineIconCoin;
        this.engineIconDanmu = engineIconDanmu;
        this.engineIconDanmuSend = engineIconDanmuSend;
        this.ivFiction = ivFiction;
        this.engineIconHd = engineIconHd;
        this.engineIconMenu = engineIconMenu;
        this.engineIconPear = engineIconPear;
        this.engineMenuRoot = engineMenuRoot;
        this.engineRewardRoot = engineRewardRoot;
        this.isEngineFloatMenu = isEngineFloatMenu;
        this.toReward = toReward;
        this.toRewardTimer = toRewardTimer;
    }

    @NonNull
    public static EngineFloatMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is read at call time, so one set later through
        // DataBindingUtil.setDefaultComponent applies to every later inflate; it may be null,
        // which the four-argument overload accepts.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EngineFloatMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root, as with
        // LayoutInflater.inflate; the returned binding still wraps the layout's own root view.
        return ViewDataBinding.<EngineFloatMenuBinding>inflateInternal(inflater, R.layout.is_engine_menu_layout, root, attachToRoot, component);
    }

    @NonNull
    public static EngineFloatMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static EngineFloatMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and nothing is attached, so the caller must add getRoot() to a
        // container itself.
        return ViewDataBinding.<EngineFloatMenuBinding>inflateInternal(inflater, R.layout.is_engine_menu_layout, null, false, component);
    }

    public static EngineFloatMenuBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EngineFloatMenuBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on ViewDataBinding.bind returning the binding class registered for
        // is_engine_menu_layout, so the view passed in must come from that layout.
        return (EngineFloatMenuBinding) bind(component, view, R.layout.is_engine_menu_layout);
    }
}
