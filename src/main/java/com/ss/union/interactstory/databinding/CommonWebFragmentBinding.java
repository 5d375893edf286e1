/*
 * Declares the typed view and include references shared by bindings of the is_fragment_common_web
 * layout, along with static inflate helpers. A subclass constructor passes in the views that
 * mapBindings found. This base stores them and registers each of the three include bindings as
 * contained, which links those children back to it. The three-argument inflate falls back to the
 * default binding component.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public abstract class CommonWebFragmentBinding extends ViewDataBinding {
  public static ChangeQuickRedirect patchRedirect;
  
  public final NetworkErrorBinding searchResultBinding;
  public final LinearLayoutBinding networkErrorBinding;
  public final BaseMediumTextBinding titleBarBinding;
  public final RelativeLayout webContainer;
  public final LinearLayout rootLayout;
  public CommonWebFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NetworkErrorBinding searchResultBinding, LinearLayoutBinding networkErrorBinding,
      BaseMediumTextBinding titleBarBinding, RelativeLayout webContainer,
      LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchResultBinding = searchResultBinding;
    // setContainedBinding links the child to this binding, so a rebind the child requests is
    // routed through this one.
    setContainedBinding(this.searchResultBinding);
    this.networkErrorBinding = networkErrorBinding;
    setContainedBinding(this.networkErrorBinding);
    this.titleBarBinding = titleBarBinding;
    setContainedBinding(this.titleBarBinding);
    this.webContainer = webContainer;
    this.rootLayout = rootLayout;
  }
  
  public static CommonWebFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The boolean is passed to the hook as a Byte: 1 for true and 0 for false.
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 4313);
    if (proxy.isSupported) {
      return (CommonWebFragmentBinding) proxy.result;
    }
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonWebFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates is_fragment_common_web and returns the binding the library builds
    // for it, cast to this type.
    return ((CommonWebFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.is_fragment_common_web, root, attachToRoot, component));
  }
}
