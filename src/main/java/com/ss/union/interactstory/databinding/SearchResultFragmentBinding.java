/*
 * Declares the views of the search result screen, two included bindings and the
 * SearchResultViewModel that drives them; a subclass supplies the binding logic through
 * setViewModel. The constructor stores each argument in its field. It also calls
 * setContainedBinding on searchHeaderBinding and networkErrorLayout, which ties both to this
 * binding as children.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ss.union.interactstory.search.viewmodel.SearchResultViewModel;
import com.ss.union.interactstory.ui.ProgressWheel;

public abstract class SearchResultFragmentBinding extends ViewDataBinding {
    public final RecyclerView keyWordRecycler;
    public final NetworkErrorBinding searchHeaderBinding;
    public final LinearLayout loadingLayout;
    public final TextView loadingText;
    public final LinearLayout noBookLayout;
    public final ProgressWheel progressWheel;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView resultRecycler;
    public final RecyclerView recommendRecycler;
    public final SearchBarBinding networkErrorLayout;
    /**
     * Protected so the subclass's executeBindings can read it. It stays null until setViewModel is
     * called, and that method treats a null model as no data.
     */
    protected SearchResultViewModel viewModel;

    public SearchResultFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView keyWordRecycler, NetworkErrorBinding searchHeaderBinding, LinearLayout loadingLayout, TextView loadingText, LinearLayout noBookLayout, ProgressWheel progressWheel, SmartRefreshLayout refreshLayout, RecyclerView resultRecycler, RecyclerView recommendRecycler, SearchBarBinding networkErrorLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.keyWordRecycler = keyWordRecycler;
        this.searchHeaderBinding = searchHeaderBinding;
        setContainedBinding(this.searchHeaderBinding);
        this.loadingLayout = loadingLayout;
        this.loadingText = loadingText;
        this.noBookLayout = noBookLayout;
        this.progressWheel = progressWheel;
        this.refreshLayout = refreshLayout;
        this.resultRecycler = resultRecycler;
        this.recommendRecycler = recommendRecycler;
        this.networkErrorLayout = networkErrorLayout;
        setContainedBinding(this.networkErrorLayout);
    }

    /**
     * The implementation stores the model, marks it dirty and requests a rebind, so the bound
     * visibilities follow the new model.
     */
    public abstract void setViewModel(SearchResultViewModel viewModel);
}
