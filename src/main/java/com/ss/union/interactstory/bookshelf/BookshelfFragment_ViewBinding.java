/*
 * ButterKnife view binding for BookshelfFragment. The constructor finds each required view in
 * source by id, casts it, and assigns it to a fragment field, throwing if a view is missing or of
 * the wrong type. The reload text is wired to the fragment's onViewClicked through a debouncing
 * listener. unbind may run only once: it nulls each field and detaches that listener.
 */
package com.ss.union.interactstory.bookshelf;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ss.union.interactstory.R;

public class BookshelfFragment_ViewBinding implements Unbinder {
    public BookshelfFragment target;

    /**
     * Holds the reload view separately from the fragment field so unbind can still remove its
     * click listener.
     */
    public View reloadView;

    public BookshelfFragment_ViewBinding(final BookshelfFragment target, View source) {
        this.target = target;

        target.bookRv = Utils.findRequiredViewAsType(source, R.id.book_rv, "field 'bookRv'", RecyclerView.class);
        target.bookShelf = Utils.findRequiredViewAsType(source, R.id.book_shelf, "field 'bookShelf'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", FrameLayout.class);
        target.loadFailLl = Utils.findRequiredViewAsType(source, R.id.load_fail_ll, "field 'loadFailLl'", RelativeLayout.class);
        target.errNetTv = Utils.findRequiredViewAsType(source, R.id.err_net_tv, "field 'errNetTv'", TextView.class);
        // Found once and then cast separately because the same view also receives the click
        // listener. The description names both uses so a missing-view error points at each.
        View view = Utils.findRequiredView(source, R.id.reload_tv, "field 'reloadTv' and method 'onViewClicked'");
        target.reloadTv = Utils.castView(view, R.id.reload_tv, "field 'reloadTv'", TextView.class);
        reloadView = view;
        // The debouncing listener collapses rapid repeated taps into one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.errNetIv = Utils.findRequiredViewAsType(source, R.id.err_net_iv, "field 'errNetIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        BookshelfFragment target = this.target;
        // Clearing target first makes any later unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bookRv = null;
        target.bookShelf = null;
        target.refreshLayout = null;
        target.rootView = null;
        target.loadFailLl = null;
        target.errNetTv = null;
        target.reloadTv = null;
        target.errNetIv = null;

        // Removing the listener drops the anonymous class that holds the fragment.
        reloadView.setOnClickListener(null);
        reloadView = null;
    }
}
