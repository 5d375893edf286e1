/*
 * Looks up the views of a CategoryFragment layout and stores them in the fragment's fields, and
 * sends taps on the search icon to the fragment's onViewClicked. The constructor binds everything
 * in one pass, and unbind later undoes it. Each lookup uses ButterKnife's required-view helpers,
 * so a missing id or a view of the wrong class stops binding with an exception. The two calls must
 * come in that order, and unbind works only once.
 */
package com.ss.union.interactstory.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ss.union.interactstory.R;

public class CategoryFragment_ViewBinding implements Unbinder {
    public CategoryFragment target;

    /**
     * Keeps its own reference to the search icon because unbind nulls the fragment's fields before
     * it detaches the click listener.
     */
    public View searchIvView;

    public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
        this.target = target;

        target.bookRv = Utils.findRequiredViewAsType(source, R.id.book_rv, "field 'bookRv'", RecyclerView.class);
        target.allTypeRv = Utils.findRequiredViewAsType(source, R.id.all_type_rv, "field 'allTypeRv'", RecyclerView.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        View view;
        // A single lookup serves both the mSearchIv field and the click listener, and the
        // description string names both so an error message points at either use.
        view = Utils.findRequiredView(source, R.id.category_search_iv, "field 'mSearchIv' and method 'onViewClicked'");
        target.mSearchIv = Utils.castView(view, R.id.category_search_iv, "field 'mSearchIv'", ImageView.class);
        searchIvView = view;
        // ButterKnife's debouncing listener suppresses a click that follows another too quickly,
        // so onViewClicked does not fire twice for one quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.selectCategoryLl = Utils.findRequiredViewAsType(source, R.id.select_category_ll, "field 'selectCategoryLl'", LinearLayout.class);
        target.selectCategoryTv = Utils.findRequiredViewAsType(source, R.id.select_category_tv, "field 'selectCategoryTv'", TextView.class);
        target.allTypePopLl = Utils.findRequiredViewAsType(source, R.id.all_type_pop_ll, "field 'allTypePopLl'", LinearLayout.class);
        target.allTypePopRv = Utils.findRequiredViewAsType(source, R.id.all_type_pop_rv, "field 'allTypePopRv'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.reloadTv = Utils.findRequiredViewAsType(source, R.id.reload_tv, "field 'reloadTv'", TextView.class);
        target.loadFailLl = Utils.findRequiredViewAsType(source, R.id.load_fail_ll, "field 'loadFailLl'", RelativeLayout.class);
        // This id comes from com.syteto.R, not from this package's R.
        target.rootView = Utils.findRequiredViewAsType(source, com.syteto.R.id.root_view, "field 'rootView'", LinearLayout.class);
        target.noResultLl = Utils.findRequiredViewAsType(source, R.id.no_result_ll, "field 'noResultLl'", LinearLayout.class);
        target.errNetTv = Utils.findRequiredViewAsType(source, R.id.err_net_tv, "field 'errNetTv'", TextView.class);
        target.errNetIv = Utils.findRequiredViewAsType(source, R.id.err_net_iv, "field 'errNetIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Copies the target into a local before clearing the field, so the loop of nulling below
        // still has the fragment while this binding already reads as cleared.
        CategoryFragment target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bookRv = null;
        target.allTypeRv = null;
        target.appbar = null;
        target.mSearchIv = null;
        target.selectCategoryLl = null;
        target.selectCategoryTv = null;
        target.allTypePopLl = null;
        target.allTypePopRv = null;
        target.refreshLayout = null;
        target.reloadTv = null;
        target.loadFailLl = null;
        target.rootView = null;
        target.noResultLl = null;
        target.errNetTv = null;
        target.errNetIv = null;

        // Removing the listener breaks the link from the search view to the anonymous listener,
        // which holds the fragment, so the view stops keeping the fragment reachable.
        searchIvView.setOnClickListener(null);
        searchIvView = null;
    }
}
