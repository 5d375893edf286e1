/*
 * Abstract binding for the item_strategy_title layout. It exposes a divider, an indicator image
 * and a title text view, plus the strategy variable that an implementation renders. setStrategy is
 * abstract, so the implementation decides how to store the value and trigger a rebind. The static
 * three-argument inflate defers to PatchProxy first and otherwise inflates through the deprecated
 * overload with the default binding component.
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
import com.ss.union.interactstory.R;
import com.ss.union.model.detail.FictionStrategyResponse;

public abstract class ItemStrategyTitleBinding extends ViewDataBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final View divider;
    public final ImageView indicatorView;
    public final TextView titleView;
    /**
     * The current strategy. It is null until setStrategy is called and may be set to null again,
     * since no check rejects it.
     */
    protected FictionStrategyResponse.FictionStrategy mStrategy;

    public ItemStrategyTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View divider, ImageView indicatorView, TextView titleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.indicatorView = indicatorView;
        this.titleView = titleView;
    }

    public abstract void setStrategy(FictionStrategyResponse.FictionStrategy strategy);

    public static ItemStrategyTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot travels as a Byte, 1 or 0, inside the argument array given to PatchProxy.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 4955);
        if (proxyResult.isSupported) {
            return (ItemStrategyTitleBinding) proxyResult.result;
        }
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemStrategyTitleBinding inflate(LayoutInflater inflater,
                                                   ViewGroup root, boolean attachToRoot, Object component) {
        // The class is abstract, so the object that inflateInternal creates for this layout is a
        // subclass instance, returned here cast to the abstract type.
        return (ItemStrategyTitleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_strategy_title, root, attachToRoot, component);
    }
}
