/*
 * Base for bindings of the search card item layout. It holds four views and the Fiction a subclass
 * stores. Its static inflate methods create a binding from
 * R.layout.is_detail_search_card_item_layout. The three-argument inflate fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the four-argument one, which calls
 * ViewDataBinding.inflateInternal. The concrete class returned is whichever binding the library
 * maps to that layout.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;
import com.ss.union.model.core.Fiction;

/**
 * 搜索结果项页面控件 DataBinding 类
 */
public abstract class SearchCardItemBaseBinding extends ViewDataBinding {
    public final TextView titleTv;
    public final SimpleDraweeView iconIv;
    public final LinearLayout cardLayout;
    public final TextView rankNumTv;
    /**
     * A subclass that declares its own static quickRedirect hides this one; the inflate methods
     * here read this class's field.
     */
    public static ChangeQuickRedirect quickRedirect;
    protected Fiction fiction;

    @SuppressWarnings("deprecation")
    public SearchCardItemBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView titleTv, SimpleDraweeView iconIv, LinearLayout cardLayout, TextView rankNumTv) {
        super(bindingComponent, root, localFieldCount);
        this.titleTv = titleTv;
        this.iconIv = iconIv;
        this.cardLayout = cardLayout;
        this.rankNumTv = rankNumTv;
    }

    public abstract void setFiction(@Nullable Fiction fiction);

    /**
     * Returns the last value given to the subclass setter, or null before any call.
     */
    public Fiction getFiction() {
        return fiction;
    }

    @NonNull
    public static SearchCardItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The boolean is packed as a Byte, 1 for true and 0 for false. The target is null because
        // the method is static.
        PatchProxyResult __r = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 4108);
        if(__r.isSupported) {
            return (SearchCardItemBaseBinding) __r.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchCardItemBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.is_detail_search_card_item_layout, root, attachToRoot, bindingComponent);
    }

}
