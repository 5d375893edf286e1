/*
 * Abstract holder for the keyword item's image, container and keyword text views. It declares no
 * inflate method, so instances come through a subclass constructor such as KeyWordItemBinding's,
 * which passes the layout's root as container.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class KeyWordItemBindingBase extends ViewDataBinding {
  public final ImageView image;
  public final LinearLayout container;
  public final TextView keyWordTv;

  public KeyWordItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, LinearLayout container, TextView keyWordTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.container = container;
    this.keyWordTv = keyWordTv;
  }
}
