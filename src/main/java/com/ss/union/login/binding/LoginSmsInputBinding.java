/*
 * Abstract binding for the SMS-code input layout: it holds final references to six views that a
 * subclass extracts from the inflated layout, and offers static inflate methods. The
 * three-argument inflate first offers the call to PatchProxy. Otherwise it uses DataBindingUtil's
 * default component and the deprecated overload, which inflates is_fragment_login_sms_input
 * through ViewDataBinding.inflateInternal.
 */
package com.ss.union.login.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.login.R;
import com.ss.union.login.view.VerifyCodeEditText;

public abstract class LoginSmsInputBinding extends ViewDataBinding{
    /**
     * Hotfix redirect consulted by the three-argument inflate.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ImageView backButton;
    public final TextView errorText;
    public final VerifyCodeEditText codeInput;
    public final TextView hintText;
    public final TextView resendText;
    public final TextView titleText;
    /**
     * Each view is assigned once here and kept for the binding's lifetime; localFieldCount passes
     * straight through to ViewDataBinding.
     */
    public LoginSmsInputBinding(Object ObjectField, View root, int localFieldCount
        , ImageView backButton, TextView errorText, VerifyCodeEditText codeInput, TextView hintText
        , TextView resendText, TextView titleText
        ) {
        super(ObjectField, root, localFieldCount);
        this.backButton = backButton;
        this.errorText = errorText;
        this.codeInput = codeInput;
        this.hintText = hintText;
        this.resendText = resendText;
        this.titleText = titleText;
    }
    public static LoginSmsInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent) {

        // Arguments are boxed for the redirect, with the boolean carried as a Byte of 1 or 0.
        Object[] ObjectField = new Object[] {inflater, root, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        PatchProxyResult result = PatchProxy.proxy(ObjectField,null,changeQuickRedirect,true,11682);
        if(result.isSupported) {
            return (LoginSmsInputBinding)result.result;
        }
        // Calls the redirect does not handle use the app-wide default binding component.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LoginSmsInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToParent
        , Object component) {
        // The cast holds only while this layout is bound to a LoginSmsInputBinding subclass.
        return (LoginSmsInputBinding)ViewDataBinding.inflateInternal(inflater, R.layout.is_fragment_login_sms_input
        , root, attachToParent, component);
    }
}
