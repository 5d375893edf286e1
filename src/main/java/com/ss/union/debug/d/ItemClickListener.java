/*
 * Callback that receives the clicked option, typed to a BaseItem subclass.
 */
package com.ss.union.debug.d;

/**
 * 用于处理Btn的点击回调
 */
public interface ItemClickListener<T extends BaseItem> {
  void onItemClick(T item);
}
