/*
 * Declares the amway recommendation item's view fields and the static entry points that create its
 * binding from layout is_item_amway. Each inflate or bind overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and calls the deprecated overload that takes one, which
 * inflates or binds through ViewDataBinding. The returned instance is whichever binding class data
 * binding maps to that layout, cast to this type, so callers reach the views through these final
 * fields.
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
 * Generated-form base of the binding for layout/is_item_amway; RecommendItemBinding supplies the views.
 */
public abstract class AmWayItemBinding extends ViewDataBinding {
    /**
     * Final view references, set once by the constructor in the same order as its parameters.
     */
    public final android.widget.ImageView isItemAmwayDivide;
    public final android.widget.TextView isItemExpand;
    public final android.widget.TextView isItemFictionAuthorName;
    public final com.facebook.drawee.view.SimpleDraweeView isItemFictionCover;
    public final androidx.constraintlayout.widget.ConstraintLayout isItemFictionInfoLl;
    public final android.widget.TextView isItemFictionName;
    public final android.widget.TextView isItemRecommend;
    public final android.widget.TextView isItemRecommendContent;
    public final com.ss.union.interactstory.ui.FlowLayout isItemTags;
    public final android.widget.TextView isItemTime;
    public final com.facebook.drawee.view.SimpleDraweeView isItemUserAvatar;
    public final androidx.constraintlayout.widget.ConstraintLayout isItemUserInfoLl;
    public final android.widget.TextView isItemUserName;

    protected AmWayItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView isItemAmwayDivide, android.widget.TextView isItemExpand, android.widget.TextView isItemFictionAuthorName, com.facebook.drawee.view.SimpleDraweeView isItemFictionCover, androidx.constraintlayout.widget.ConstraintLayout isItemFictionInfoLl, android.widget.TextView isItemFictionName, android.widget.TextView isItemRecommend, android.widget.TextView isItemRecommendContent, com.ss.union.interactstory.ui.FlowLayout isItemTags, android.widget.TextView isItemTime, com.facebook.drawee.view.SimpleDraweeView isItemUserAvatar, androidx.constraintlayout.widget.ConstraintLayout isItemUserInfoLl, android.widget.TextView isItemUserName) {
        // _localFieldCount is passed straight through; it is the number of observable fields the
        // subclass watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.isItemAmwayDivide = isItemAmwayDivide;
        this.isItemExpand = isItemExpand;
        this.isItemFictionAuthorName = isItemFictionAuthorName;
        this.isItemFictionCover = isItemFictionCover;
        this.isItemFictionInfoLl = isItemFictionInfoLl;
        this.isItemFictionName = isItemFictionName;
        this.isItemRecommend = isItemRecommend;
        this.isItemRecommendContent = isItemRecommendContent;
        this.isItemTags = isItemTags;
        this.isItemTime = isItemTime;
        this.isItemUserAvatar = isItemUserAvatar;
        this.isItemUserInfoLl = isItemUserInfoLl;
        this.isItemUserName = isItemUserName;
    }

    @NonNull
    public static AmWayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component so callers need not pass one. With attachToRoot true, the
        // inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AmWayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and creates its binding with the given component,
        // which the annotation allows to be null.
        return ViewDataBinding.<AmWayItemBinding>inflateInternal(inflater, R.layout.is_item_amway, root, attachToRoot, component);
    }

    @NonNull
    public static AmWayItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used here, which matches inflate(inflater, null, false).
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AmWayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument path with root null and attachToRoot false.
        return ViewDataBinding.<AmWayItemBinding>inflateInternal(inflater, R.layout.is_item_amway, null, false, component);
    }

    public static AmWayItemBinding bind(@NonNull View view) {
        // Binds an existing view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AmWayItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view's layout is is_item_amway, whose binding extends this
        // type.
        return (AmWayItemBinding) bind(component, view, R.layout.is_item_amway);
    }
}
