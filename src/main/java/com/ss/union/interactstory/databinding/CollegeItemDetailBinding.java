/*
 * Holds an image view, the item's root layout and a name text view as public fields, and inflates
 * is_creator_center_item_college_item into a binding of this type. inflate() without a component
 * first consults the patch hook. Otherwise it takes the default binding component from
 * DataBindingUtil and delegates to ViewDataBinding.inflateInternal().
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;

public abstract class CollegeItemDetailBinding extends ViewDataBinding {
    public static ChangeQuickRedirect patchRedirect;

    public final SimpleDraweeView image;
    public final ConstraintLayout itemLayout;
    public final TextView nameText;

    public static CollegeItemDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // a loaded hotfix patch may take over this call
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, (Object)null, patchRedirect, true, 4058);
        if (proxy.isSupported) {
            return (CollegeItemDetailBinding)proxy.result;
        }
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static CollegeItemDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal() returns a ViewDataBinding, and the cast assumes the layout id resolves
        // to a binding of this type.
        return (CollegeItemDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.is_creator_center_item_college_item, root, attachToRoot, bindingComponent);
    }

    public CollegeItemDetailBinding(Object bindingComponent, View root, int localFieldCount, SimpleDraweeView image, ConstraintLayout itemLayout, TextView nameText) {
        super(bindingComponent, root, localFieldCount);
        this.image = image;
        this.itemLayout = itemLayout;
        this.nameText = nameText;
    }
}
