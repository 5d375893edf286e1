/*
 * Abstract data-binding base for the is_fragment_login_option layout. It keeps final references to
 * eleven views, including the agreement check box and the root ConstraintLayout, plus a protected
 * LoginViewModel that subclasses bind through the abstract setViewModel. The three-argument
 * inflate consults PatchProxy first and otherwise passes the default binding component to the
 * four-argument one, which calls ViewDataBinding.inflateInternal with the layout resource.
 */
package com.ss.union.login.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.login.LoginViewModel;
import com.ss.union.login.R;

public abstract class FragmentLoginOptionBinding extends ViewDataBinding {

    public final CheckBox agreementCheckBox;

    public final ImageView closeButton;

    public final View divider;

    public final ImageView dyIcon;

    public final TextView dyText;

    public final ImageView phoneIcon;

    public final TextView phoneText;

    public final TextView privacyText;

    public final TextView tipsText;

    public final TextView titleText;

    public final ConstraintLayout rootLayout;

    /**
     * Null until setViewModel is called. The subclass reads it both when binding and from its
     * check box listener, so it may be null at either point.
     */
    protected LoginViewModel viewModel;

    /**
     * _localFieldCount is forwarded to ViewDataBinding and sets how many observed fields the
     * subclass may register.
     */
    public FragmentLoginOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox agreementCheckBox, ImageView closeButton, View divider, ImageView dyIcon, TextView dyText, ImageView phoneIcon, TextView phoneText, TextView privacyText, TextView tipsText, TextView titleText, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);


        this.agreementCheckBox = agreementCheckBox;

        this.closeButton = closeButton;

        this.divider = divider;

        this.dyIcon = dyIcon;

        this.dyText = dyText;

        this.phoneIcon = phoneIcon;

        this.phoneText = phoneText;

        this.privacyText = privacyText;

        this.tipsText = tipsText;

        this.titleText = titleText;

        this.rootLayout = rootLayout;

    }


    public static ChangeQuickRedirect patchRedirect;


    public static FragmentLoginOptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // null is passed in place of an instance because the method is static, and attachToRoot is
        // boxed as a Byte of 1 or 0.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 11671);
        if (proxy.isSupported) {
            return (FragmentLoginOptionBinding) proxy.result;

        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLoginOptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentLoginOptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.is_fragment_login_option, root, attachToRoot, component);
    }


    /**
     * Implementations store the model and schedule a rebind so that the views reflect it.
     */
    public abstract void setViewModel(LoginViewModel vm);

}
