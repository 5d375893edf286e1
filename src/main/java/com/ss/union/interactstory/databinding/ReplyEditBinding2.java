/*
 * Declares the four views of the reply edit layout, a draft label, a reply button text, an edit
 * container and an EditText, as public final fields set once by the constructor.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ReplyEditBinding2 extends ViewDataBinding {
  public final TextView draftTv;

  public final TextView replyButtonTv;

  public final LinearLayout replyEditLayout;

  public final EditText replyEditText;

  public ReplyEditBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView draftTv, TextView replyButtonTv, LinearLayout replyEditLayout,
      EditText replyEditText) {
    // ReplyEditBindingImpl passes 0 here, since none of these views is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.draftTv = draftTv;
    this.replyButtonTv = replyButtonTv;
    this.replyEditLayout = replyEditLayout;
    this.replyEditText = replyEditText;
  }
}
