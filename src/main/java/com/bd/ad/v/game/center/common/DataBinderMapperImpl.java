/*
 * Maps this module's five data-binding layouts to their generated binding classes. getDataBinder
 * looks up the layout resource id in layoutIds to get a local index from 1 to 5. It then checks
 * that the root view's tag names the same layout and builds the matching binding. getLayoutId does
 * the reverse, from tag string to resource id, through LayoutTagLookup. collectDependencies adds
 * the base adapters mapper so that bindings defined there are also found.
 */
package com.bd.ad.v.game.center.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.common.binding.QqExchangeBindingImpl;
import com.bd.ad.v.game.center.common.binding.QqExchangeLandBindingImpl;
import com.bd.ad.v.game.center.common.binding.RealNameAuthBindingImpl;
import com.bd.ad.v.game.center.common.binding.RewardItemBindingImpl;
import com.bd.ad.v.game.center.common.binding.SignInSuccessToastBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps resource id to local index. SparseIntArray.get returns 0 for unknown ids, which is why
     * the indices start at 1.
     */
    private static final SparseIntArray layoutIds;

    static {
        layoutIds = new SparseIntArray(5);
        layoutIds.put(R.layout.is_dialog_certificate, 1);
        layoutIds.put(R.layout.is_dialog_exchange_h, 2);
        layoutIds.put(R.layout.is_dialog_right, 3);
        layoutIds.put(R.layout.is_float_reward_item_view, 4);
        layoutIds.put(R.layout.is_toast_sign_in_success, 5);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // A result of 0 means the id is not one of this module's five layouts, and null is
        // returned for it.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Views inflated from these layouts must carry a tag; a missing tag is an error rather
            // than a fall-through to null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // The tag must name the same layout as the resource id, with the suffix _0. A
                    // view whose tag names any other layout throws rather than getting the wrong
                    // binding.
                    if("layout/is_dialog_certificate_0".equals(tag)) {
                        return new RealNameAuthBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for is_dialog_certificate is invalid. Received: " + tag);
                }
                case  2: {
                    if("layout/is_dialog_exchange_h_0".equals(tag)) {
                        // is_dialog_exchange_h maps to the landscape exchange binding and
                        // is_dialog_right to the plain exchange binding; the class names do not
                        // follow the layout names.
                        return new QqExchangeLandBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for is_dialog_exchange_h is invalid. Received: " + tag);
                }
                case  3: {
                    if("layout/is_dialog_right_0".equals(tag)) {
                        return new QqExchangeBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for is_dialog_right is invalid. Received: " + tag);
                }
                case  4: {
                    if("layout/is_float_reward_item_view_0".equals(tag)) {
                        return new RewardItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for is_float_reward_item_view is invalid. Received: " + tag);
                }
                case  5: {
                    if("layout/is_toast_sign_in_success_0".equals(tag)) {
                        return new SignInSuccessToastBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for is_toast_sign_in_success is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array gives null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked. For these layouts no multi-view binding is
            // built, and null is returned after the check.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // This module declares no BR properties of its own.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0. For example, "layout/is_dialog_right_0" gives
        // R.layout.is_dialog_right, and a string not in the map gives 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutTagLookup.layoutTags.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Nested holder: the tag map is built on the first getLayoutId call with a non-null tag, not
     * when the mapper is loaded.
     */
    private static class LayoutTagLookup {
        static final HashMap<String, Integer> layoutTags;
        static {
            layoutTags = new HashMap<String, Integer>(5);
            layoutTags.put("layout/is_dialog_certificate_0", R.layout.is_dialog_certificate);
            layoutTags.put("layout/is_dialog_exchange_h_0", R.layout.is_dialog_exchange_h);
            layoutTags.put("layout/is_dialog_right_0", R.layout.is_dialog_right);
            layoutTags.put("layout/is_float_reward_item_view_0", R.layout.is_float_reward_item_view);
            layoutTags.put("layout/is_toast_sign_in_success_0", R.layout.is_toast_sign_in_success);
        }
    }
}
