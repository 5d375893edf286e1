/*
 * Abstract binding for a search screen. It holds a LinearLayout root, a FrameLayout container and
 * an included search header binding.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SearchFragmentBinding extends ViewDataBinding
{

    public final SearchBarBinding searchHeaderLayout;

    public final android.widget.LinearLayout rootLayout;

    public final android.widget.FrameLayout searchFragmentContainer;

    public SearchFragmentBinding(Object bindingComponent, View root, int localFieldCount, SearchBarBinding searchHeaderLayout,
            android.widget.LinearLayout rootLayout, android.widget.FrameLayout searchFragmentContainer)
    {
        super(bindingComponent, root, localFieldCount);
        this.searchHeaderLayout = searchHeaderLayout;
        // Registered as contained so the header's change notices reach this binding.
        setContainedBinding(this.searchHeaderLayout);
        this.rootLayout = rootLayout;
        this.searchFragmentContainer = searchFragmentContainer;
    }
}
