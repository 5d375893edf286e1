/*
 * ButterKnife view binding for ISDialogRight. The constructor finds each required view in the
 * dialog's inflated layout, stores it in the dialog's public fields, and sends clicks on the close
 * icon and the three option rows to ISDialogRight.onViewClicked. It also keeps its own references
 * to those four clickable views so unbind can detach their listeners.
 */
package com.ss.union.interactstory.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ss.union.interactstory.R;

public class ISDialogRight_ViewBinding implements Unbinder {
  public ISDialogRight target;

  public View closeView;

  public View romanticView;

  public View functionView;

  public View suspenseView;

  public ISDialogRight_ViewBinding(final ISDialogRight target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not the
    // declared type; the description strings only feed those error messages.
    view = Utils.findRequiredView(source, R.id.is_exchange_close, "field 'isExchangeClose' and method 'onViewClicked'");
    target.isExchangeClose = Utils.castView(view, R.id.is_exchange_close, "field 'isExchangeClose'", ImageView.class);
    closeView = view;
    // The debouncing listener ignores further taps until a posted re-enable runs, so a fast double
    // tap produces a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.isExchangeTitle = Utils.findRequiredViewAsType(source, R.id.is_exchange_title, "field 'isExchangeTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.is_exchange_romantic_ll, "field 'isExchangeRomanticLl' and method 'onViewClicked'");
    target.isExchangeRomanticLl = Utils.castView(view, R.id.is_exchange_romantic_ll, "field 'isExchangeRomanticLl'", LinearLayout.class);
    romanticView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.is_exchange_function_ll, "field 'isExchangeFunctionLl' and method 'onViewClicked'");
    target.isExchangeFunctionLl = Utils.castView(view, R.id.is_exchange_function_ll, "field 'isExchangeFunctionLl'", LinearLayout.class);
    functionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.is_exchange_suspense_ll, "field 'isExchangeSuspenseLl' and method 'onViewClicked'");
    target.isExchangeSuspenseLl = Utils.castView(view, R.id.is_exchange_suspense_ll, "field 'isExchangeSuspenseLl'", LinearLayout.class);
    suspenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The kernel label gets no click handler; it is bound only so ISDialogRight.show can set its
    // visibility and text.
    target.mKernelTv = Utils.findRequiredViewAsType(source, R.id.is_exchange_x5, "field 'mKernelTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ISDialogRight target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.isExchangeClose = null;
    target.isExchangeTitle = null;
    target.isExchangeRomanticLl = null;
    target.isExchangeFunctionLl = null;
    target.isExchangeSuspenseLl = null;
    target.mKernelTv = null;

    closeView.setOnClickListener(null);
    closeView = null;
    romanticView.setOnClickListener(null);
    romanticView = null;
    functionView.setOnClickListener(null);
    functionView = null;
    suspenseView.setOnClickListener(null);
    suspenseView = null;
  }
}
