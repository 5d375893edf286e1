/*
 * Abstract data-binding base for the is_fragment_bind_phone_input layout. It holds final
 * references to nine views of that layout, which the constructor sets once. The three-argument
 * inflate consults PatchProxy first and otherwise delegates to the four-argument one with the
 * default binding component. That overload hands the layout resource to
 * ViewDataBinding.inflateInternal and casts the binding it returns.
 */
package com.ss.union.login.binding;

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
import com.ss.union.login.R;
import com.ss.union.login.view.FormattedEditText;
import com.ss.union.interactstory.ui.ProgressWheel;

public abstract class FragmentBindPhoneInputBinding extends ViewDataBinding {

    public final ImageView clearInputButton;

    public final TextView sendCodeText;

    public final TextView errorText;

    public final LinearLayout inputLayout;

    public final ProgressWheel loadingWheel;

    public final LinearLayout sendLayout;

    public final TextView titleText;

    public final ImageView backButton;

    public final FormattedEditText phoneInput;


    /**
     * Subclasses pass views already resolved from the inflated layout. _localFieldCount is
     * forwarded to ViewDataBinding as the number of observed fields the subclass may register.
     */
    public FragmentBindPhoneInputBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView clearInputButton, TextView sendCodeText, TextView errorText, LinearLayout inputLayout, ProgressWheel loadingWheel, LinearLayout sendLayout, TextView titleText, ImageView backButton, FormattedEditText phoneInput) {
        super(_bindingComponent, _root, _localFieldCount);


        this.clearInputButton = clearInputButton;

        this.sendCodeText = sendCodeText;

        this.errorText = errorText;

        this.inputLayout = inputLayout;

        this.loadingWheel = loadingWheel;

        this.sendLayout = sendLayout;

        this.titleText = titleText;

        this.backButton = backButton;

        this.phoneInput = phoneInput;

    }


    public static ChangeQuickRedirect patchRedirect;


    public static FragmentBindPhoneInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Because the method is static, null is passed where an instance would go. attachToRoot is
        // boxed as a Byte of 1 or 0 for the argument array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 11662);
        if (proxy.isSupported) {
            return (FragmentBindPhoneInputBinding) proxy.result;

        }
        // DataBindingUtil.getDefaultComponent() returns whatever component was set as the default,
        // which is null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static FragmentBindPhoneInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated view is added to root. The cast relies on
        // inflateInternal returning a binding for this layout.
        return (FragmentBindPhoneInputBinding) ViewDataBinding.inflateInternal(inflater, R.layout.is_fragment_bind_phone_input, root, attachToRoot, component);
    }
}
