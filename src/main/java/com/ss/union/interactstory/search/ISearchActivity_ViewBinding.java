/*
 * Connects an ISearchActivity to its inflated layout. The constructor looks up each required view
 * by id under source, casts it and stores it in the activity's fields. It also gives three views
 * debounced click listeners that all forward to the activity's single onViewClicked handler. a()
 * reverses this by clearing the fields and listeners, and it can succeed only once per binding.
 */
package com.ss.union.interactstory.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.base.BaseActivity_ViewBinding;
import com.ss.union.interactstory.ui.FlowLayout;

public class ISearchActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Held so a() can reach the activity; a null value marks the binding as already cleared.
     */
    public ISearchActivity target;

    /**
     * Click-bound views are kept so a() can remove their listeners.
     */
    public View viewSearchInputClear;

    public View viewClearHistory;

    public View viewSearchFinish;

    public ISearchActivity_ViewBinding(final ISearchActivity target, View source) {
        // The base bindings are set up before this class's own fields.
        super(target, source);

        this.target = target;

        // Each required lookup throws, naming its description string, when the id is absent or the
        // view has another type, so a layout missing any of these ids cannot be bound.
        target.mSearchWordEditText = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'mSearchWordEditText'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.search_input_clear, "field 'mInputClearIv' and method 'onViewClicked'");
        target.mInputClearIv = Utils.castView(view, R.id.search_input_clear, "field 'mInputClearIv'", ImageView.class);
        viewSearchInputClear = view;
        // Debounced so quick repeated taps reach onViewClicked once; the same handler serves all
        // three click-bound views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRootView = Utils.findRequiredViewAsType(source, R.id.is_search_root, "field 'mRootView'", LinearLayout.class);
        target.mSearchHistoryL = Utils.findRequiredViewAsType(source, R.id.is_search_history_ll, "field 'mSearchHistoryL'", LinearLayout.class);
        target.mSearchHistory = Utils.findRequiredViewAsType(source, R.id.is_search_history_fl, "field 'mSearchHistory'", FlowLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.is_search_tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.is_search_vp, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.is_search_default_clear_history, "field 'mClearHistoryIv' and method 'onViewClicked'");
        target.mClearHistoryIv = Utils.castView(view, R.id.is_search_default_clear_history, "field 'mClearHistoryIv'", ImageView.class);
        viewClearHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.isSearchLine = Utils.findRequiredView(source, R.id.is_search_line, "field 'isSearchLine'");
        target.mHotAreaL = Utils.findRequiredViewAsType(source, R.id.is_search_hot_ll, "field 'mHotAreaL'", LinearLayout.class);
        // This view has only a click binding and no matching field in the activity.
        view = Utils.findRequiredView(source, R.id.is_search_finish, "method 'onViewClicked'");
        viewSearchFinish = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void a() {
        ISearchActivity target = this.target;
        // A second call finds target null and throws, so unbinding is one-shot.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Clearing the field before anything else sends any later call down the exception path
            // above.
            this.target = null;
            target.mSearchWordEditText = null;
            target.mInputClearIv = null;
            target.mRootView = null;
            target.mSearchHistoryL = null;
            target.mSearchHistory = null;
            target.mTabLayout = null;
            target.mViewPager = null;
            target.mClearHistoryIv = null;
            target.isSearchLine = null;
            target.mHotAreaL = null;
            // Removing the listeners drops the anonymous listeners, each of which captured the
            // activity.
            viewSearchInputClear.setOnClickListener(null);
            viewSearchInputClear = null;
            viewClearHistory.setOnClickListener(null);
            viewClearHistory = null;
            viewSearchFinish.setOnClickListener(null);
            viewSearchFinish = null;
            // The base class unbinds last, after this class's own fields.
            super.a();
        }
    }
}
