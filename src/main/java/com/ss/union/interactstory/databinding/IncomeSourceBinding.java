/*
 * Declares the binding for is_income_source: six final view references (an ImageView, two
 * MediumTextViews, a TextView, a FrameLayout and a plain View) plus static factories. Callers use
 * the three-argument inflate. It may be answered by PatchProxy.proxy; otherwise it passes
 * DataBindingUtil's default component to the deprecated four-argument form. That form inflates the
 * fixed layout through ViewDataBinding.inflateInternal and casts the result to this type.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.widget.MediumTextView;

public abstract class IncomeSourceBinding extends ViewDataBinding {
    public static ChangeQuickRedirect quickRedirect;

    @androidx.annotation.NonNull
    public final ImageView  iconImage;
    @androidx.annotation.NonNull
    public final MediumTextView  titleText;
    @androidx.annotation.NonNull
    public final TextView  subtitleText;
    @androidx.annotation.NonNull
    public final FrameLayout container;
    @androidx.annotation.NonNull
    public final View divider;
    @androidx.annotation.NonNull
    public final MediumTextView  amountText;
    /**
     * Views arrive by position and are stored one to one but renamed, for example tvIncomeNumber
     * into amountText and containerLayout into container, so a subclass must keep this parameter
     * order.
     */
    public IncomeSourceBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final ImageView  ivIncomeTypeIcon
        , final MediumTextView  tvIncomeTypeTitle
        , final TextView  tvIncomeTypeSubtitle
        , final FrameLayout  containerLayout
        , final View viewDivider
        , final MediumTextView  tvIncomeNumber
     ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = ivIncomeTypeIcon;
        this.titleText = tvIncomeTypeTitle;
        this.subtitleText = tvIncomeTypeSubtitle;
        this.container = containerLayout;
        this.divider = viewDivider;
        this.amountText = tvIncomeNumber;
    }

    @androidx.annotation.NonNull
    public static IncomeSourceBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater, @androidx.annotation.Nullable final ViewGroup root, final boolean attachToRoot) {
        // attachToRoot is boxed as a Byte of 1 or 0 so that it fits in the Object array with the
        // inflater and the nullable root.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 4541
        );
        if (proxyResult.isSupported) {
            // When the proxy result reports isSupported, its result is cast and returned and no
            // layout is inflated.
            return (IncomeSourceBinding) proxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @androidx.annotation.NonNull
    public static IncomeSourceBinding inflate(@androidx.annotation.NonNull final LayoutInflater inflater, @androidx.annotation.Nullable final ViewGroup root, final boolean attachToRoot, @androidx.annotation.Nullable final Object component) {
        // With a null root the inflated view stays detached whatever attachToRoot says, since
        // LayoutInflater needs a parent to attach to.
        return (IncomeSourceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.is_income_source, root, attachToRoot, component);
    }
}
