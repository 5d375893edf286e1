/*
 * Holds the open-setting dialog's button, two images and two texts as public final fields, each
 * assigned once by the constructor.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class OpenSettingBindingBase
    extends ViewDataBinding {
  public final TextView openButton;
  public final ImageView backgroundImage;
  public final ImageView closeImage;
  public final TextView descText;
  public final TextView openSettingText;

  /**
   * Parameters arrive in this order regardless of the views' slot numbers, so a subclass must pass
   * each view in its matching position; several share a type, so a wrong order still compiles.
   */
  public OpenSettingBindingBase(Object bindingComponent, View root,
      int localFieldCount,
      TextView openButton,
      ImageView backgroundImage,
      ImageView closeImage,
      TextView descText,
      TextView openSettingText) {
    super(bindingComponent, root, localFieldCount);
    this.openButton = openButton;
    this.backgroundImage = backgroundImage;
    this.closeImage = closeImage;
    this.descText = descText;
    this.openSettingText = openSettingText;
  }
}
