/*
 * Holds the views of the is_dialog_role_detail layout for a subclass that locates them: a role
 * image, name, identity, intro and number texts, a like row and a close icon. Static inflate and
 * bind methods create or attach the binding. Each inflate overload funnels into inflateInternal
 * with this layout id, and the shorter ones first supply DataBindingUtil's default component. No
 * included binding is registered as contained.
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
 * Generated-form base of the binding for layout/is_dialog_role_detail; RoleInfoBinding supplies the views.
 */
public abstract class DialogRoleDetailBinding extends ViewDataBinding {
    public final android.view.View dividerName;
    public final android.widget.ImageView ivClose;
    public final android.widget.ImageView ivLike;
    /**
     * A Fresco SimpleDraweeView, which shows images that are handed to it through Fresco's URI or
     * controller methods.
     */
    public final com.facebook.drawee.view.SimpleDraweeView ivRole;
    public final android.widget.RelativeLayout layoutLike;
    public final android.widget.TextView tvLikeRole;
    public final android.widget.TextView tvRoleIdentity;
    public final android.widget.TextView tvRoleIntro;
    public final android.widget.TextView tvRoleName;
    public final android.widget.TextView tvRoleNumber;

    /**
     * The parameter order must match the subclass's call. ivClose and ivLike share a type, as do
     * the five TextViews from tvLikeRole to tvRoleNumber, so swapping any two of them compiles but
     * fills the wrong fields.
     */
    protected DialogRoleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View dividerName, android.widget.ImageView ivClose, android.widget.ImageView ivLike, com.facebook.drawee.view.SimpleDraweeView ivRole, android.widget.RelativeLayout layoutLike, android.widget.TextView tvLikeRole, android.widget.TextView tvRoleIdentity, android.widget.TextView tvRoleIntro, android.widget.TextView tvRoleName, android.widget.TextView tvRoleNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dividerName = dividerName;
        this.ivClose = ivClose;
        this.ivLike = ivLike;
        this.ivRole = ivRole;
        this.layoutLike = layoutLike;
        this.tvLikeRole = tvLikeRole;
        this.tvRoleIdentity = tvRoleIdentity;
        this.tvRoleIntro = tvRoleIntro;
        this.tvRoleName = tvRoleName;
        this.tvRoleNumber = tvRoleNumber;
    }

    @NonNull
    public static DialogRoleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the deprecated overload with the default component, so both paths inflate
        // the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRoleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogRoleDetailBinding>inflateInternal(inflater, R.layout.is_dialog_role_detail, root, attachToRoot, component);
    }

    @NonNull
    public static DialogRoleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRoleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogRoleDetailBinding>inflateInternal(inflater, R.layout.is_dialog_role_detail, null, false, component);
    }

    public static DialogRoleDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRoleDetailBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root inflated from is_dialog_role_detail, because the base bind is
        // asked for that layout and its result is cast to this type.
        return (DialogRoleDetailBinding) bind(component, view, R.layout.is_dialog_role_detail);
    }
}
