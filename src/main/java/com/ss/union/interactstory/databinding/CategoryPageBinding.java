/*
 * Holds the views of the is_circle_fragment_tab layout for a subclass that locates them, and
 * offers static inflate and bind entry points. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. The overloads without a component argument
 * first fetch the default component from DataBindingUtil, and bind wraps a view that is already
 * inflated. The two included bindings are linked to this one in the constructor, so they take part
 * in its rebinding.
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
 * Generated-form base of the binding for layout/is_circle_fragment_tab; CircleTabSearchBinding supplies the views.
 */
public abstract class CategoryPageBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView circleRv;
    public final androidx.appcompat.widget.AppCompatTextView circleTabSearchTv;
    public final android.widget.FrameLayout contentLayout;
    /**
     * A binding of an included layout, not a plain view; like loadingLayout, it is registered as
     * contained in the constructor.
     */
    public final NetworkErrorBinding networkErrorLayout;
    public final ProgressBinding loadingLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout tag0;

    protected CategoryPageBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.recyclerview.widget.RecyclerView circleRv, androidx.appcompat.widget.AppCompatTextView circleTabSearchTv, android.widget.FrameLayout contentLayout, NetworkErrorBinding networkErrorLayout, ProgressBinding loadingLayout, androidx.constraintlayout.widget.ConstraintLayout tag0) {
        super(_bindingComponent, _root, _localFieldCount);
        this.circleRv = circleRv;
        this.circleTabSearchTv = circleTabSearchTv;
        this.contentLayout = contentLayout;
        this.networkErrorLayout = networkErrorLayout;
        // setContainedBinding marks this binding as the container of the included one, so the
        // included binding's pending bindings run along with this binding's; loadingLayout gets
        // the same call two lines below.
        setContainedBinding(this.networkErrorLayout);
        this.loadingLayout = loadingLayout;
        setContainedBinding(this.loadingLayout);
        this.tag0 = tag0;
    }

    @NonNull
    public static CategoryPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component held by DataBindingUtil, which is null unless one
        // was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CategoryPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CategoryPageBinding>inflateInternal(inflater, R.layout.is_circle_fragment_tab, root, attachToRoot, component);
    }

    @NonNull
    public static CategoryPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CategoryPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated view gets no layout params from
        // a parent, and the caller must add it to a hierarchy.
        return ViewDataBinding.<CategoryPageBinding>inflateInternal(inflater, R.layout.is_circle_fragment_tab, null, false, component);
    }

    public static CategoryPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CategoryPageBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of is_circle_fragment_tab, because the base bind is asked for
        // that layout id and its result is cast to this type.
        return (CategoryPageBinding) bind(component, view, R.layout.is_circle_fragment_tab);
    }
}
