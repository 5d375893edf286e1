/*
 * Abstract binding for a list layout with a title bar include, a loading include, a refresh
 * layout, a material header and a RecyclerView. Its static inflate methods build a binding from
 * R.layout.is_base_list and cast it to this type.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.ISMaterialHeader;

public abstract class BaseListBinding extends ViewDataBinding {
  // views
  public final NetworkErrorBinding titleBarBinding;
  public final ProgressBinding loadingBinding;
  public final RecyclerView listView;
  public final ISMaterialHeader materialHeader;
  public final SmartRefreshLayout refreshLayout;

  public BaseListBinding(Object _bindingComponent, View _root, int _localFieldCount, NetworkErrorBinding titleBarBinding, ProgressBinding loadingBinding, RecyclerView listView, ISMaterialHeader materialHeader, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBarBinding = titleBarBinding;
    setContainedBinding(this.titleBarBinding);
    this.loadingBinding = loadingBinding;
    setContainedBinding(this.loadingBinding);
    this.listView = listView;
    this.materialHeader = materialHeader;
    this.refreshLayout = refreshLayout;
  }

  public static BaseListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot travels in the argument array as a Byte, 1 for true and 0 for false. The static
    // call passes null as the target, and a supported result is returned instead of inflating.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 3914);
    if (result.isSupported) {
      return (BaseListBinding) result.result;
    }
    // Falls back to the default DataBindingComponent, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  public static BaseListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // inflateInternal attaches the inflated view to root only when attachToRoot is true. The cast
    // throws if the binding it returns is not a BaseListBinding.
    return (BaseListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.is_base_list, root, attachToRoot, component);
  }

  public static ChangeQuickRedirect patchRedirect;
}
