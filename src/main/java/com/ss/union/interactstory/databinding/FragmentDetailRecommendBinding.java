/*
 * Exposes the three named views of is_fragment_detail_recommend: a scroll view and a text view for
 * error content, plus a recycler list. Callers get an instance through inflate. That method first
 * defers to PatchProxy and otherwise inflates the layout through ViewDataBinding.inflateInternal
 * with the default component.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public abstract class FragmentDetailRecommendBinding extends ViewDataBinding {
    // Hotfix redirect hook
    public static ChangeQuickRedirect changeQuickRedirect;
    public final androidx.core.widget.NestedScrollView errorContentScroll;

    public final TextView errorContentText;
    public final RecyclerView commendList;


    /**
     * Stores the three views in parameter order. The layout has no includes, so nothing is
     * registered with setContainedBinding.
     */
    public FragmentDetailRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount
            , NestedScrollView errorContentSv, TextView errorContentTv,
                                             RecyclerView commendList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorContentScroll = errorContentSv;
        this.errorContentText = errorContentTv;
        this.commendList = commendList;
    }

    public static FragmentDetailRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot is boxed as a Byte of 1 or 0 so it can travel in the Object array handed to
        // the proxy. A supported result replaces normal inflation.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 4348);
        if (result.isSupported) {
            return (FragmentDetailRecommendBinding) result.result;
        }
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDetailRecommendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true and root is non-null, the inflated view is added to root.
        // Otherwise root only supplies layout parameters.
        return (FragmentDetailRecommendBinding) ViewDataBinding.inflateInternal(inflater, R.layout.is_fragment_detail_recommend, root, attachToRoot, component);
    }
}
