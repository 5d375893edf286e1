/*
 * Maps this module's data-binding layouts to their generated binding classes. A static
 * SparseIntArray turns each R.layout id into a local index from 1 to 5, and getDataBinder uses
 * that index to check the root view's tag and build the matching binding. getLayoutId works the
 * other way, from a tag string to an R.layout id, through a lazily loaded map. collectDependencies
 * adds the base adapters mapper, so lookups for layouts not listed here can go to it. Every public
 * method except convertBrIdToString first hands its arguments to PatchProxy and returns that
 * result instead of running its own body when the result reports isSupported.
 */
package com.ss.union.login;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.login.binding.FragmentBindPhoneInputBindingImpl;
import com.ss.union.login.binding.FragmentBindPhoneSelectBindingImpl;
import com.ss.union.login.binding.FragmentLoginOptionBindingImpl;
import com.ss.union.login.binding.LoginPhoneInputBindingImpl;
import com.ss.union.login.binding.LoginSmsInputBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LayoutBinderMapper extends DataBinderMapper {
    /**
     * Keys are R.layout ids and values are the local indexes 1 to 5 that getDataBinder switches
     * on; an id not present reads back as 0.
     */
    private static final SparseIntArray layoutIdMap;
    /**
     * Passed to every PatchProxy.proxy call in this class; the proxied result is used only when
     * that call reports isSupported.
     */
    public static ChangeQuickRedirect patchRedirect;

    /**
     * Kept in a nested class so that, by Java class initialisation rules, the tag map is built
     * only when getLayoutId first touches it.
     */
    private static class LayoutIdLookup {
        /**
         * Keys are view tags of the form layout/<name>_0, the same strings getDataBinder compares
         * against; values are R.layout ids.
         */
        static final HashMap<String, Integer> layoutNames = new HashMap<>(5);

        static {
            layoutNames.put("layout/is_fragment_bind_phone_input_0", Integer.valueOf(R.layout.is_fragment_bind_phone_input));
            layoutNames.put("layout/is_fragment_bind_phone_select_0", Integer.valueOf(R.layout.is_fragment_bind_phone_select));
            layoutNames.put("layout/is_fragment_login_option_0", Integer.valueOf(R.layout.is_fragment_login_option));
            layoutNames.put("layout/is_fragment_login_phone_input_0", Integer.valueOf(R.layout.is_fragment_login_phone_input));
            layoutNames.put("layout/is_fragment_login_sms_input_0", Integer.valueOf(R.layout.is_fragment_login_sms_input));
        }
    }

    static {
        // Sized for the five layouts; the index each layout gets here must match the branches in
        // getDataBinder.
        SparseIntArray sparseIntArray = new SparseIntArray(5);
        layoutIdMap = sparseIntArray;
        sparseIntArray.put(R.layout.is_fragment_bind_phone_input, 1);
        layoutIdMap.put(R.layout.is_fragment_bind_phone_select, 2);
        layoutIdMap.put(R.layout.is_fragment_login_option, 3);
        layoutIdMap.put(R.layout.is_fragment_login_phone_input, 4);
        layoutIdMap.put(R.layout.is_fragment_login_sms_input, 5);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bindingComponent, view, new Integer(layoutId)}, this, patchRedirect, false, 11585);
        if (result.isSupported) {
            return (ViewDataBinding) result.result;
        }
        // SparseIntArray.get returns 0 for an unknown key, so a layout from another module fails
        // the next check and yields null rather than an exception.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        // The root view's tag carries the layout name, and a view inflated without it cannot be
        // bound, so a missing tag throws instead of returning null.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Example: R.layout.is_fragment_login_option maps to 3, so the tag must equal
        // layout/is_fragment_login_option_0 and a FragmentLoginOptionBindingImpl is returned; any
        // other tag throws IllegalArgumentException naming the tag received.
        if (localizedLayoutId == 1) {
            if ("layout/is_fragment_bind_phone_input_0".equals(tag)) {
                return new FragmentBindPhoneInputBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for is_fragment_bind_phone_input is invalid. Received: " + tag);
        } else if (localizedLayoutId == 2) {
            if ("layout/is_fragment_bind_phone_select_0".equals(tag)) {
                return new FragmentBindPhoneSelectBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for is_fragment_bind_phone_select is invalid. Received: " + tag);
        } else if (localizedLayoutId == 3) {
            if ("layout/is_fragment_login_option_0".equals(tag)) {
                return new FragmentLoginOptionBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for is_fragment_login_option is invalid. Received: " + tag);
        } else if (localizedLayoutId == 4) {
            if ("layout/is_fragment_login_phone_input_0".equals(tag)) {
                return new LoginPhoneInputBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for is_fragment_login_phone_input is invalid. Received: " + tag);
        } else if (localizedLayoutId != 5) {
            return null;
        } else {
            if ("layout/is_fragment_login_sms_input_0".equals(tag)) {
                return new LoginSmsInputBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for is_fragment_login_sms_input is invalid. Received: " + tag);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bindingComponent, views, new Integer(layoutId)}, this, patchRedirect, false, 11586);
        if (result.isSupported) {
            return (ViewDataBinding) result.result;
        }
        if (views != null && views.length != 0 && layoutIdMap.get(layoutId) > 0) {
            Object tag = views[0].getTag();
            if (tag == null) {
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
        PatchProxyResult result = PatchProxy.proxy(new Object[]{tag}, this, patchRedirect, false, 11584);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // A null tag and a tag missing from LayoutIdLookup both give 0, matching the 0 that
        // layoutIdMap returns for unknown ids.
        if (tag == null) {
            return 0;
        }
        Integer num = LayoutIdLookup.layoutNames.get(tag);
        if (num != null) {
            return num.intValue();
        }
        return 0;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 11583);
        if (result.isSupported) {
            return (List) result.result;
        }
        // The list holds one mapper, the data-binding library's base adapters mapper, as this
        // module's only dependency.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }
}
