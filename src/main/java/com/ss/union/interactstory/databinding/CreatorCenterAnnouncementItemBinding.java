/*
 * Abstract base for the announcement item: it holds two row containers, each with a tips text and
 * a value text, and inflates is_creator_center_item_announcement into a concrete subclass.
 * Inflation first offers the call to the PatchProxy hook and only falls back to the default
 * DataBindingComponent when the hook does not handle it.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public abstract class CreatorCenterAnnouncementItemBinding extends ViewDataBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * layout1 and layout2 are the row containers. tips1 and value1 belong to the first row, and
     * tips2 and value2 to the second.
     */
    public final LinearLayoutCompat layout1;
    public final LinearLayoutCompat layout2;
    public final AppCompatTextView tips1;
    public final AppCompatTextView value1;
    public final AppCompatTextView tips2;
    public final AppCompatTextView value2;


    /**
     * The parameter order (layouts, tips, values) differs from the field declaration order.
     * Subclasses must pass views in this order or the fields get swapped views of the same type.
     */
    public CreatorCenterAnnouncementItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,LinearLayoutCompat layout1
        ,LinearLayoutCompat layout2
        ,AppCompatTextView tips1
        ,AppCompatTextView tips2
        ,AppCompatTextView value1
        ,AppCompatTextView value2) {
        // The local field count goes to ViewDataBinding unchanged. The subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.layout1 = layout1;
        this.layout2 = layout2;
        this.tips1 = tips1;
        this.tips2 = tips2;
        this.value1 = value1;
        this.value2 = value2;
    }

    public static CreatorCenterAnnouncementItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // attachToRoot is boxed as a Byte, 1 for true and 0 for false, inside the argument array
        // handed to the hook.
        PatchProxyResult _result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 4038);
        if (_result.isSupported) {
            // A handled call returns the hook's result cast to this type, and nothing is inflated.
            return (CreatorCenterAnnouncementItemBinding) _result.result;
        }
        // Uses the default DataBindingComponent registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static CreatorCenterAnnouncementItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The inflated view is added to root only when attachToRoot is true. Otherwise root just
        // supplies layout params.
        return (CreatorCenterAnnouncementItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.is_creator_center_item_announcement, root, attachToRoot, component);
    }

}
