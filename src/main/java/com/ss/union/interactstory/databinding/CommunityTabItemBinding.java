/*
 * Abstract base holding the title TextView of the tab item layout, with static factories that
 * inflate is_community_tablayout_item into a concrete binding. Subclasses such as
 * CommunityTabTitleBinding supply the view through the constructor.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public abstract class CommunityTabItemBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set once from the constructor's title argument and never reassigned.
     */
    public final TextView isTabTitle;


    /**
     * The local field count is passed to ViewDataBinding unchanged. Subclasses pass 0.
     */
    public CommunityTabItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.isTabTitle = title;
    }

    public static CommunityTabItemBinding inflate(LayoutInflater inflater) {
        // If the hook reports isSupported, its result is returned as the binding and nothing is
        // inflated.
        PatchProxyResult _result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 4030);
        if (_result.isSupported) {
            return (CommunityTabItemBinding) _result.result;
        }
        // Without an explicit component, this uses the default DataBindingComponent registered
        // with DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static CommunityTabItemBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with a null parent and attachToRoot false, so the view comes back detached and
        // with no parent layout params applied.
        return (CommunityTabItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.is_community_tablayout_item, null, false, component);
    }

}
