/*
 * Declares the holder for the dialog rule item layout, with its single content text view as a
 * final field, and inflates that layout into an optional parent. The three-argument inflate gives
 * the PatchProxy hook the first chance to supply the binding. Otherwise it uses the default
 * binding component through the deprecated overload.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public abstract class DialogRuleBinding extends ViewDataBinding {
    public static ChangeQuickRedirect quickRedirect;
    public final TextView contentText;

    public DialogRuleBinding(Object bindingComponent, View view, int localFieldCount, TextView contentText) {
        super(bindingComponent, view, localFieldCount);
        this.contentText = contentText;
    }

    public static DialogRuleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent travels to the hook as a Byte, 1 for true and 0 for false. A supported
        // result is returned without inflating.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 4574);
        if (proxy.isSupported) {
            return (DialogRuleBinding) proxy.result;
        }
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRuleBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // Inflates is_item_dialog_rule; whether the root joins viewGroup now depends on
        // attachToParent.
        return (DialogRuleBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.is_item_dialog_rule, viewGroup, attachToParent, bindingComponent);
    }
}
