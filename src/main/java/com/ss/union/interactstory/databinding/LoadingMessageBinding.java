/*
 * Declares the three views of a loading message layout (a TextView, a ProgressWheel and the
 * LinearLayout that contains them) as public final fields set once by the constructor.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ss.union.interactstory.ui.ProgressWheel;

public abstract class LoadingMessageBinding extends ViewDataBinding {
    @NonNull
    public final TextView messageView;
    @NonNull
    public final ProgressWheel progressWheel;
    @NonNull
    public final LinearLayout contentLayout;

    public LoadingMessageBinding(Object bindingComponent, View root, int localFieldCount, TextView messageView, ProgressWheel progressWheel, LinearLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.messageView = messageView;
        this.progressWheel = progressWheel;
        this.contentLayout = contentLayout;
    }
}
