/*
 * Holds the save button, channel edit field and tip text as public final fields, set once by the
 * constructor for code that holds the binding.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PpeChannelBindingBase
    extends ViewDataBinding {
  public final Button saveButton;
  public final EditText channelEdit;
  public final TextView tipText;

  public PpeChannelBindingBase(Object bindingComponent, View root,
      int localFieldCount,
      Button saveButton,
      EditText channelEdit,
      TextView tipText) {
    super(bindingComponent, root, localFieldCount);
    this.saveButton = saveButton;
    this.channelEdit = channelEdit;
    this.tipText = tipText;
  }
}
