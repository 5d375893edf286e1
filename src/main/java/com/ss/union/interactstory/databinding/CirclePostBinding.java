/*
 * Holds the views of the is_page_post_publish layout for a subclass that finds them: an EditText,
 * an image RecyclerView, two RelativeLayout rows each with tips and value texts, and a title bar.
 * Static inflate and bind methods create or attach the binding. Every inflate overload ends in
 * inflateInternal with this layout id, and those without a component argument fetch
 * DataBindingUtil's default first. The two-argument form inflates the view detached.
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
 * Generated-form base of the binding for layout/is_page_post_publish; CirclePostBindingImpl supplies the views.
 */
public abstract class CirclePostBinding extends ViewDataBinding {
    public final android.widget.ImageView isPostCircleEnterIv;
    public final android.widget.ImageView isPostCircleLogo;
    public final android.widget.RelativeLayout isPostCircleRl;
    public final android.widget.TextView isPostCircleTips;
    public final android.widget.TextView isPostCircleValue;
    /**
     * The only EditText in the binding; because the field is final, the reference cannot be
     * replaced after construction.
     */
    public final android.widget.EditText isPostContent;
    public final androidx.recyclerview.widget.RecyclerView isPostImgRv;
    public final android.view.View isPostLine;
    public final android.widget.RelativeLayout isPostTabRl;
    public final android.widget.TextView isPostTabTips;
    public final android.widget.TextView isPostTabValue;
    public final com.ss.union.widget.TitleBar isPostTitleBar;

    /**
     * Views are assigned in parameter order, so a subclass must pass them in exactly this order.
     * Adjacent TextView parameters such as isPostCircleTips and isPostCircleValue share a type, so
     * swapping them compiles but fills the wrong fields.
     */
    protected CirclePostBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView isPostCircleEnterIv, android.widget.ImageView isPostCircleLogo, android.widget.RelativeLayout isPostCircleRl, android.widget.TextView isPostCircleTips, android.widget.TextView isPostCircleValue, android.widget.EditText isPostContent, androidx.recyclerview.widget.RecyclerView isPostImgRv, android.view.View isPostLine, android.widget.RelativeLayout isPostTabRl, android.widget.TextView isPostTabTips, android.widget.TextView isPostTabValue, com.ss.union.widget.TitleBar isPostTitleBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.isPostCircleEnterIv = isPostCircleEnterIv;
        this.isPostCircleLogo = isPostCircleLogo;
        this.isPostCircleRl = isPostCircleRl;
        this.isPostCircleTips = isPostCircleTips;
        this.isPostCircleValue = isPostCircleValue;
        this.isPostContent = isPostContent;
        this.isPostImgRv = isPostImgRv;
        this.isPostLine = isPostLine;
        this.isPostTabRl = isPostTabRl;
        this.isPostTabTips = isPostTabTips;
        this.isPostTabValue = isPostTabValue;
        this.isPostTitleBar = isPostTitleBar;
    }

    @NonNull
    public static CirclePostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CirclePostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CirclePostBinding>inflateInternal(inflater, R.layout.is_page_post_publish, root, attachToRoot, component);
    }

    @NonNull
    public static CirclePostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CirclePostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the view detached, and the caller must add
        // it to a hierarchy.
        return ViewDataBinding.<CirclePostBinding>inflateInternal(inflater, R.layout.is_page_post_publish, null, false, component);
    }

    public static CirclePostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CirclePostBinding bind(@NonNull View view, @Nullable Object component) {
        // Delegates to the base bind with this layout id, so the view must be the root of
        // is_page_post_publish.
        return (CirclePostBinding) bind(component, view, R.layout.is_page_post_publish);
    }
}
