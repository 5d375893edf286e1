/*
 * Abstract binding for the daily sign-in dialog layout, holding ten final view references. These
 * are a rounded container, background and close images, a sign-in area with its text and progress
 * wheel, a list, a task progress view and two more texts. The constructor only stores the views it
 * is given, and DailySignInDialogBindingImpl supplies them from its id map. inflate() either
 * returns the proxy's result or inflates R.layout.is_dialog_daily_sign_in with the default binding
 * component.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.RoundedConstraintLayout;
import com.ss.union.interactstory.widget.SignTaskProgressView;
import com.ss.union.interactstory.ui.ProgressWheel;

public abstract class DailySignInDialogBinding extends ViewDataBinding {
    public static ChangeQuickRedirect redirector;
    public final TextView accumulationText;
    public final ImageView bgImage;
    public final ImageView closeImage;
    public final RoundedConstraintLayout containerLayout;
    public final ProgressWheel progressWheel;
    public final RelativeLayout signInLayout;
    public final TextView signInText;
    public final RecyclerView signInList;
    public final TextView signInDaysText;
    public final SignTaskProgressView signInProgress;

    /**
     * The three trailing TextView arguments go to accumulationText, signInDaysText and signInText
     * in that order, so a subclass must pass them in that sequence. The other seven arguments
     * follow the same positional rule.
     */
    public DailySignInDialogBinding(Object obj, View view, int i, RoundedConstraintLayout roundedConstraintLayout, ImageView imageView, ImageView imageView2, RelativeLayout relativeLayout, ProgressWheel progressWheel2, RecyclerView recyclerView, SignTaskProgressView signTaskProgressView, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.containerLayout = roundedConstraintLayout;
        this.bgImage = imageView;
        this.closeImage = imageView2;
        this.signInLayout = relativeLayout;
        this.progressWheel = progressWheel2;
        this.signInList = recyclerView;
        this.signInProgress = signTaskProgressView;
        this.accumulationText = textView;
        this.signInDaysText = textView2;
        this.signInText = textView3;
    }

    public static DailySignInDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent travels to the proxy as a Byte, 1 or 0.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, Byte.valueOf(attachToParent ? (byte) 1 : 0)}, null, redirector, true, 4160);
        // An isSupported result cuts inflation short and is returned cast to this type.
        if (proxy.isSupported) {
            return (DailySignInDialogBinding) proxy.result;
        }
        return inflate(layoutInflater, viewGroup, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DailySignInDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // With attachToParent true, the inflated root is added to viewGroup; with false, viewGroup
        // only supplies layout parameters.
        return (DailySignInDialogBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.is_dialog_daily_sign_in, viewGroup, attachToParent, obj);
    }
}
