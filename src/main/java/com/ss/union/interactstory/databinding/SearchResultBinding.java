/*
 * Typed holder for the search result screen: a RecyclerView and a root layout, plus four included
 * sub-bindings for the network error header, progress footer, empty state and loading text.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchResultBinding extends ViewDataBinding {
    public final NetworkErrorBinding headerBinding;
    public final RecyclerView recyclerView;
    public final ProgressBinding footerBinding;
    public final ShelfBinding emptyBinding;
    public final BaseMediumTextBinding loadingBinding;
    public final ConstraintLayout rootLayout;
    public SearchResultBinding(Object _bindingComponent, View _root,
            int _localFieldCount
    , NetworkErrorBinding headerBinding 
    , RecyclerView recyclerView 
    , ProgressBinding footerBinding 
    , ShelfBinding emptyBinding 
    , BaseMediumTextBinding loadingBinding 
    , ConstraintLayout rootLayout
) {
        super(_bindingComponent, _root, _localFieldCount);
this.headerBinding = headerBinding;
// Each included binding is registered as a child, so a rebind it requests is routed through this
// binding; the RecyclerView and root layout are plain views and are not registered.
setContainedBinding(this.headerBinding);
this.recyclerView = recyclerView;
this.footerBinding = footerBinding;
setContainedBinding(this.footerBinding);
this.emptyBinding = emptyBinding;
setContainedBinding(this.emptyBinding);
this.loadingBinding = loadingBinding;
setContainedBinding(this.loadingBinding);
this.rootLayout = rootLayout;
    }
}
