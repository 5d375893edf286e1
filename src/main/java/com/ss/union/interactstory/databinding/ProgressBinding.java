/*
 * Holds the root RelativeLayout and its ProgressWheel as public final fields, set once by the
 * constructor.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.ss.union.interactstory.ui.ProgressWheel;

public abstract class ProgressBinding extends ViewDataBinding {
    public final RelativeLayout container;
    public final ProgressWheel progressWheel;

    public ProgressBinding(Object obj, View view, int i, RelativeLayout container, ProgressWheel progressWheel) {
        super(obj, view, i);
        this.container = container;
        this.progressWheel = progressWheel;
    }
}
