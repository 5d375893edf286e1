/*
 * Gives callers direct references to the icon, text and container views of an entrance item
 * layout, and inflates is_creator_center_item_entrance into this binding type. The three-argument
 * inflate() lets the patch hook answer first. Without a result, it falls back to the four-argument
 * overload with DataBindingUtil's default component, which calls ViewDataBinding.inflateInternal()
 * and casts the result.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public abstract class EntranceItemBinding extends ViewDataBinding {
    public static ChangeQuickRedirect patchRedirect;

    public final LinearLayout mannerLayout;
    public final ImageView icon;
    public final LinearLayout circlesLayout;
    public final TextView bindText;
    public final LinearLayout bindLayout;
    public final LinearLayout toolsLayout;

    public static EntranceItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // a loaded hotfix patch may take over this call
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, (Object)null, patchRedirect, true, 4063);
        if (proxy.isSupported) {
            return (EntranceItemBinding)proxy.result;
        }
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static EntranceItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (EntranceItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.is_creator_center_item_entrance, root, attachToRoot, bindingComponent);
    }

    public EntranceItemBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout mannerLayout, ImageView icon, LinearLayout circlesLayout, TextView bindText, LinearLayout bindLayout, LinearLayout toolsLayout) {
        // The fields are final and set once here, so a binding's view references never change
        // after construction.
        super(bindingComponent, root, localFieldCount);
        this.mannerLayout = mannerLayout;
        this.icon = icon;
        this.circlesLayout = circlesLayout;
        this.bindText = bindText;
        this.bindLayout = bindLayout;
        this.toolsLayout = toolsLayout;
    }
}
