/*
 * Abstract data-binding base for the is_fragment_login_phone_input layout. It holds final
 * references to nine views, which the constructor sets once. The three-argument inflate asks
 * PatchProxy first and otherwise passes the default binding component to the four-argument
 * inflate. That overload creates the binding through ViewDataBinding.inflateInternal with this
 * layout resource.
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

public abstract class FragmentLoginPhoneInputBinding extends ViewDataBinding {

    public final ImageView clearInputButton;

    public final TextView sendCodeText;

    public final ImageView backButton;

    public final TextView titleText;

    public final LinearLayout inputLayout;

    public final ProgressWheel loadingWheel;

    public final LinearLayout sendLayout;

    public final TextView errorText;

    public final FormattedEditText phoneInput;


    /**
     * The argument order differs from the bind-phone input binding, even though the view types
     * match. Subclasses must pass views in exactly this order: clear button, send text, back
     * button, title, input layout, wheel, send layout, error text, phone input.
     */
    public FragmentLoginPhoneInputBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView clearInputButton, TextView sendCodeText, ImageView backButton, TextView titleText, LinearLayout inputLayout, ProgressWheel loadingWheel, LinearLayout sendLayout, TextView errorText, FormattedEditText phoneInput) {
        super(_bindingComponent, _root, _localFieldCount);


        this.clearInputButton = clearInputButton;

        this.sendCodeText = sendCodeText;

        this.backButton = backButton;

        this.titleText = titleText;

        this.inputLayout = inputLayout;

        this.loadingWheel = loadingWheel;

        this.sendLayout = sendLayout;

        this.errorText = errorText;

        this.phoneInput = phoneInput;

    }


    public static ChangeQuickRedirect patchRedirect;


    public static FragmentLoginPhoneInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The static method passes null where an instance would go and boxes attachToRoot as a
        // Byte of 1 or 0.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 11680);
        if (proxy.isSupported) {
            return (FragmentLoginPhoneInputBinding) proxy.result;

        }
        // Uses whatever default component DataBindingUtil holds, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static FragmentLoginPhoneInputBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot false, the inflated view is not added to root, and root only supplies
        // the layout parameters.
        return (FragmentLoginPhoneInputBinding) ViewDataBinding.inflateInternal(inflater, R.layout.is_fragment_login_phone_input, root, attachToRoot, component);
    }
}
