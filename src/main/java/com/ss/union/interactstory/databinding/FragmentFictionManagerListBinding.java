/*
 * Holds typed references for a list screen: an error view, an included title bar binding, a
 * loading view and a recycler list. The constructor stores them and registers the title bar
 * binding with setContainedBinding. No inflate helpers are declared, so instances come from the
 * concrete subclass.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.union.interactstory.ui.CommonErrorView;
import com.ss.union.interactstory.ui.CommonLoadingView;

public abstract class FragmentFictionManagerListBinding extends ViewDataBinding {
    public final CommonErrorView errorView;

    public final BaseMediumTextBinding titleBarBinding;

    public final CommonLoadingView loadingView;
    public final RecyclerView fictionList;


    public FragmentFictionManagerListBinding(Object bindingComponent, View view, int key
            , CommonErrorView errorView, BaseMediumTextBinding titleBarBinding,
                                  CommonLoadingView loadingView, RecyclerView fictionList) {
        super(bindingComponent, view, key);
        this.errorView = errorView;
        this.titleBarBinding = titleBarBinding;
        setContainedBinding(titleBarBinding);
        this.loadingView = loadingView;
        this.fictionList = fictionList;
    }




}
