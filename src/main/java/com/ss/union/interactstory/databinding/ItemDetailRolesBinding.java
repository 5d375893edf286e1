/*
 * Declares the binding for a role row: five views from R.layout.is_fragment_item_detail_roles are
 * exposed as public fields, and no bound values are declared. The static inflate overloads create
 * it from that layout.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;

public abstract class ItemDetailRolesBinding extends ViewDataBinding {

    public static ChangeQuickRedirect patchRedirect;
    public final ImageView likeIcon;
    public final TextView likeCountText;
    public final TextView nameText;
    public final TextView orderText;
    public final SimpleDraweeView roleIcon;

    /**
     * Each view is stored in the field named for it; ItemDetailRolesBindingImpl passes the views
     * in this parameter order.
     */
    public ItemDetailRolesBinding(Object bindingComponent, View root, int localFieldCount, ImageView likeIcon, TextView likeCountText, TextView nameText, TextView orderText, SimpleDraweeView roleIcon) {
        super(bindingComponent, root, localFieldCount);
        this.likeIcon = likeIcon;
        this.likeCountText = likeCountText;
        this.nameText = nameText;
        this.orderText = orderText;
        this.roleIcon = roleIcon;
    }

    public static ItemDetailRolesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When the proxy reports isSupported, its result is returned in place of inflating the
        // layout.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 4446);
        if (patchProxyResult.isSupported) {
            return (ItemDetailRolesBinding) patchProxyResult.result;
        }
        // Delegates with the component returned by androidx.databinding.DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDetailRolesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates R.layout.is_fragment_item_detail_roles and returns its binding,
        // which is cast to this type.
        return (ItemDetailRolesBinding) ViewDataBinding.inflateInternal(inflater, R.layout.is_fragment_item_detail_roles, root, attachToRoot, component);
    }
}
