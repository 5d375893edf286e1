/*
 * Exposes a loading view's label TextView, ProgressWheel and root LinearLayout as final fields,
 * each set once through the constructor by a concrete subclass.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ss.union.interactstory.ui.ProgressWheel;

public abstract class LoadingBinding extends ViewDataBinding {

    public final TextView loadingTv;
    public final ProgressWheel progressWheel;
    public final LinearLayout rootLayout;

    /**
     * The root layout arrives as an ordinary argument here, so the subclass must pass the same
     * view it uses as the binding root.
     */
    public LoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView loadingTv, ProgressWheel progressWheel, LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loadingTv = loadingTv;
        this.progressWheel = progressWheel;
        this.rootLayout = rootLayout;
    }
}
