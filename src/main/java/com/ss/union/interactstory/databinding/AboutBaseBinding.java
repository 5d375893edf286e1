/*
 * Abstract data-binding base for an about screen that keeps final references to its text views,
 * root layout and an included title-bar binding. Subclasses map the inflated views and pass them
 * in through the constructor.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AboutBaseBinding extends ViewDataBinding {
  
  // views
  public final TextView privacyPolicyText;
  public final LinearLayout rootLayout;
  public final BaseMediumTextBinding titleBarLayout;
  public final TextView userAgreementText;
  public final TextView versionText;

  public AboutBaseBinding(Object bindingComponent, View root, int localFieldCount,
      TextView privacyPolicyText, LinearLayout rootLayout,  BaseMediumTextBinding titleBarLayout
        , TextView userAgreementText, TextView versionText) {
    super(bindingComponent, root, localFieldCount);
    this.privacyPolicyText = privacyPolicyText;
    this.rootLayout = rootLayout;
    this.titleBarLayout = titleBarLayout;
    // Registers the included title-bar binding as a child of this one, so it is tied to this
    // binding.
    setContainedBinding(this.titleBarLayout);
    this.userAgreementText = userAgreementText;
    this.versionText = versionText;
  }

  
}
