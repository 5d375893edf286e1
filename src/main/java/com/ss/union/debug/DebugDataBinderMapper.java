/*
 * Maps the debug module's layouts to their generated data-binding classes for the androidx
 * data-binding runtime. A layout resource ID is first turned into a local index from 1 to 9
 * through layoutIds, then the root view's tag string is checked against the one expected for that
 * layout before the matching binding is built. getLayoutId does the reverse lookup from tag string
 * to resource ID, and collectDependencies names two further mappers. Each overridden method except
 * convertBrIdToString can be replaced by a hot-fix patch through PatchProxy.
 */
package com.ss.union.debug;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.common.DataBinderMapperImpl;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.debug.binding.CommonItemBindingImpl;
import com.ss.union.debug.binding.DebugInfoBindingImpl;
import com.ss.union.debug.binding.DebugPageBindingImpl;
import com.ss.union.debug.binding.DialogOptionItemBindingImpl;
import com.ss.union.debug.binding.DividerItemBindingImpl;
import com.ss.union.debug.binding.EditDialogBindingImpl;
import com.ss.union.debug.binding.OptionsDialogBindingImpl;
import com.ss.union.debug.binding.SwitchItemBindingImpl;
import com.ss.union.debug.binding.TitleItemBindingImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class DebugDataBinderMapper extends DataBinderMapper {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Keys are layout resource IDs and values the local indices used by the switch below;
     * SparseIntArray returns 0 for an absent key, which is why 0 is never used as an index.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(9);

    static {
        layoutIds.put(R.layout.is_activity_debug, 1);
        layoutIds.put(R.layout.is_activity_debug_context_info, 2);
        layoutIds.put(R.layout.is_debug_dialog_edit, 3);
        layoutIds.put(R.layout.is_debug_dialog_options, 4);
        layoutIds.put(R.layout.is_dialog_option_item, 5);
        layoutIds.put(R.layout.is_item_debug_common, 6);
        layoutIds.put(R.layout.is_item_debug_divider, 7);
        layoutIds.put(R.layout.is_item_debug_switch, 8);
        layoutIds.put(R.layout.is_item_debug_title, 9);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bindingComponent, view, new Integer(layoutId)}, this, quickRedirect, false, 351);
        if (proxy.isSupported) {
            return (ViewDataBinding) proxy.result;
        }
        // Example: R.layout.is_item_debug_switch maps to 8, while an ID not listed here maps to 0
        // and gets null, so the layout is not claimed by this mapper.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        // A layout known here but inflated without a tag is an error, not a null result.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The tag must equal the expected string exactly, including the _0 suffix; any other tag
        // for a known layout throws IllegalArgumentException.
        switch (localizedLayoutId) {
            case 1:
                if ("layout/is_activity_debug_0".equals(tag)) {
                    return new DebugPageBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for is_activity_debug is invalid. Received: " + tag);
            case 2:
                if ("layout/is_activity_debug_context_info_0".equals(tag)) {
                    return new DebugInfoBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for is_activity_debug_context_info is invalid. Received: " + tag);
            case 3:
                if ("layout/is_debug_dialog_edit_0".equals(tag)) {
                    return new EditDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for is_debug_dialog_edit is invalid. Received: " + tag);
            case 4:
                if ("layout/is_debug_dialog_options_0".equals(tag)) {
                    return new OptionsDialogBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for is_debug_dialog_options is invalid. Received: " + tag);
            case 5:
                if ("layout/is_dialog_option_item_0".equals(tag)) {
                    return new DialogOptionItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for is_dialog_option_item is invalid. Received: " + tag);
            case 6:
                if ("layout/is_item_debug_common_0".equals(tag)) {
                    return new CommonItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for is_item_debug_common is invalid. Received: " + tag);
            case 7:
                if ("layout/is_item_debug_divider_0".equals(tag)) {
                    return new DividerItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for is_item_debug_divider is invalid. Received: " + tag);
            case 8:
                if ("layout/is_item_debug_switch_0".equals(tag)) {
                    return new SwitchItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for is_item_debug_switch is invalid. Received: " + tag);
            case 9:
                if ("layout/is_item_debug_title_0".equals(tag)) {
                    return new TitleItemBindingImpl(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for is_item_debug_title is invalid. Received: " + tag);
            // Reached only if layoutIds held an index outside 1 to 9.
            default:
                return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bindingComponent, view, new Integer(layoutId)}, this, quickRedirect, false, 352);
        if (proxy.isSupported) {
            return (ViewDataBinding) proxy.result;
        }
        // No binding is ever built here: it returns null for a null or empty array, an unknown
        // layout, or a first view that has a tag, and throws only when the first view of a known
        // layout has no tag.
        if (view == null || view.length == 0 || layoutIds.get(layoutId) <= 0 || view[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public String convertBrIdToString(int localId) {
        // This module declares no BR properties of its own.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{tag}, this, quickRedirect, false, 350);
        if (proxy.isSupported) {
            return (Integer) proxy.result;
        }
        // A null tag gives 0, the same value as an unknown tag.
        if (tag == null) {
            return 0;
        }
        // Example: "layout/is_item_debug_title_0" yields R.layout.is_item_debug_title; any other
        // string yields 0.
        Integer tmpVal = TagLayoutIdMap.tagLayoutIds.get(tag);
        return tmpVal != null ? tmpVal.intValue() : 0;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 349);
        // Unless a patch supplies the list, each call returns a new mutable list holding the
        // androidx base-adapters mapper and the mapper from the common package.
        return proxy.isSupported ? (List) proxy.result : new ArrayList(Arrays.asList(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl(), new DataBinderMapperImpl()));
    }

    /**
     * As a nested holder class, the map is built only the first time getLayoutId reads it; it must
     * list the same nine tags as the switch in getDataBinder.
     */
    private static class TagLayoutIdMap {
        static final HashMap<String, Integer> tagLayoutIds = new HashMap<>(9);

        static {
            tagLayoutIds.put("layout/is_activity_debug_0", R.layout.is_activity_debug);
            tagLayoutIds.put("layout/is_activity_debug_context_info_0", R.layout.is_activity_debug_context_info);
            tagLayoutIds.put("layout/is_debug_dialog_edit_0", R.layout.is_debug_dialog_edit);
            tagLayoutIds.put("layout/is_debug_dialog_options_0", R.layout.is_debug_dialog_options);
            tagLayoutIds.put("layout/is_dialog_option_item_0", R.layout.is_dialog_option_item);
            tagLayoutIds.put("layout/is_item_debug_common_0", R.layout.is_item_debug_common);
            tagLayoutIds.put("layout/is_item_debug_divider_0", R.layout.is_item_debug_divider);
            tagLayoutIds.put("layout/is_item_debug_switch_0", R.layout.is_item_debug_switch);
            tagLayoutIds.put("layout/is_item_debug_title_0", R.layout.is_item_debug_title);
        }
    }
}
