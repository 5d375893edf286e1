/*
 * Abstract data-binding base for the is_fragment_bind_phone_select layout. It holds final
 * references to three text views and two plain views, which the constructor sets once. The
 * three-argument inflate consults PatchProxy and otherwise passes the default binding component to
 * the four-argument inflate, which calls ViewDataBinding.inflateInternal with the layout resource.
 */
package com.ss.union.login.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.login.R;

public abstract class FragmentBindPhoneSelectBinding extends ViewDataBinding {

    public final TextView notBindButton;

    public final TextView bindPhoneText;

    public final TextView selectContentText;

    public final View divider1;

    public final View divider2;


    /**
     * divider1 and divider2 are typed as plain View, so widget-specific methods need a cast.
     */
    public FragmentBindPhoneSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView notBindButton, TextView bindPhoneText, TextView selectContentText, View divider1, View divider2) {
        super(_bindingComponent, _root, _localFieldCount);


        this.notBindButton = notBindButton;

        this.bindPhoneText = bindPhoneText;

        this.selectContentText = selectContentText;

        this.divider1 = divider1;

        this.divider2 = divider2;

    }


    public static ChangeQuickRedirect patchRedirect;


    public static FragmentBindPhoneSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // As in the other inflaters, null is passed in place of an instance for this static
        // method, and attachToRoot is boxed as a Byte of 1 or 0.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 11667);
        if (proxy.isSupported) {
            return (FragmentBindPhoneSelectBinding) proxy.result;

        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static FragmentBindPhoneSelectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentBindPhoneSelectBinding) ViewDataBinding.inflateInternal(inflater, R.layout.is_fragment_bind_phone_select, root, attachToRoot, component);
    }
}
