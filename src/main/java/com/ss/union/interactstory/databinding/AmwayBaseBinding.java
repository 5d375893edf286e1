/*
 * Holds the views and included bindings of a list layout: title bar, loading and network-error
 * includes, a refresh layout wrapping a RecyclerView, a button and a divider view. A subclass
 * supplies all of them through the constructor.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

abstract public class AmwayBaseBinding extends ViewDataBinding {
  // views
  public final NetworkErrorBinding titleBarBinding;
  public final RecyclerView amwayListView;
  public final ProgressBinding loadingBinding;
  public final Button qqButton;
  public final BaseMediumTextBinding networkErrorBinding;
  public final View lineView;
  public final SmartRefreshLayout refreshLayout;

  public AmwayBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, NetworkErrorBinding titleBarBinding, RecyclerView amwayListView, ProgressBinding loadingBinding, Button qqButton, BaseMediumTextBinding networkErrorBinding, View lineView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBarBinding = titleBarBinding;
    // setContainedBinding makes an included binding forward its rebind requests to this one, so
    // only the three include fields get it and the plain views do not.
    setContainedBinding(this.titleBarBinding);
    this.amwayListView = amwayListView;
    this.loadingBinding = loadingBinding;
    setContainedBinding(this.loadingBinding);
    this.qqButton = qqButton;
    this.networkErrorBinding = networkErrorBinding;
    setContainedBinding(this.networkErrorBinding);
    this.lineView = lineView;
    this.refreshLayout = refreshLayout;
  }

}
