/*
 * Declares the views of a form with name and id-number fields, a clear button for each, a close
 * image, description and title texts, an agreement checkbox with its text, an error text and a
 * commit text. It also declares the one bound value, mAgreed. RealNameAuthBindingImpl locates the
 * views, passes them to the protected constructor, and implements setAgreed so that mAgreed and
 * the checkbox follow each other.
 */
package com.bd.ad.v.game.center.common.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ss.union.widget.MediumTextView;

public abstract class RealNameAuthBinding extends ViewDataBinding {
  public final CheckBox agreeCheckBox;

  public final TextView agreeDescText;

  public final ImageView clearIdNumButton;

  public final ImageView clearNameButton;

  public final ImageView closeButton;

  public final TextView commitButton;

  public final TextView descText;

  public final TextView errorMsgText;

  public final EditText idNumEdit;

  public final EditText nameEdit;

  public final MediumTextView titleText;

  /**
   * Last value passed to setAgreed. RealNameAuthBindingImpl's executeBindings reads it to set the
   * checkbox.
   */
  protected boolean mAgreed;

  protected RealNameAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox agreeCheckBox, TextView agreeDescText, ImageView clearIdNumButton,
      ImageView clearNameButton, ImageView closeButton, TextView commitButton, TextView descText,
      TextView errorMsgText, EditText idNumEdit, EditText nameEdit, MediumTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCheckBox = agreeCheckBox;
    this.agreeDescText = agreeDescText;
    this.clearIdNumButton = clearIdNumButton;
    this.clearNameButton = clearNameButton;
    this.closeButton = closeButton;
    this.commitButton = commitButton;
    this.descText = descText;
    this.errorMsgText = errorMsgText;
    this.idNumEdit = idNumEdit;
    this.nameEdit = nameEdit;
    this.titleText = titleText;
  }

  /**
   * In RealNameAuthBindingImpl this stores mAgreed, marks it dirty, notifies observers and
   * requests a rebind.
   */
  public abstract void setAgreed(boolean agreed);
}
