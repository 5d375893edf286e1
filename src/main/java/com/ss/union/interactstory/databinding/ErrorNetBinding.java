/*
 * Holds typed, final references to four views of one layout (two TextViews, a ConstraintLayout and
 * a Space) and passes the binding component, root view and local field count straight to
 * ViewDataBinding.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ErrorNetBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final TextView  errNetText;
    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;
    @androidx.annotation.NonNull
    public final TextView  reloadText;
    @androidx.annotation.NonNull
    public final Space spaceView;
    /**
     * A subclass decides which mapped view goes into which parameter; the names change on the way
     * in, so tvErrNet ends up in errNetText, clRootLayout in rootLayout and tvReload in
     * reloadText.
     */
    public ErrorNetBinding(final Object _bindingComponent, final View _root, final int _localFieldCount
        , final TextView  tvErrNet
        , final ConstraintLayout  clRootLayout
        , final TextView  tvReload
        , final Space spaceView
     ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errNetText = tvErrNet;
        this.rootLayout = clRootLayout;
        this.reloadText = tvReload;
        this.spaceView = spaceView;
    }
}
