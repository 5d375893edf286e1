/*
 * Declares the typed view holder for the search index screen: a subclass locates the views and
 * passes them to the constructor, which keeps them in final public fields. Callers then reach the
 * history, hot-search and tab views without lookups, while the rebind behaviour is left to the
 * subclass.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.ss.union.interactstory.ui.FlowLayout;
import com.ss.union.interactstory.widget.ISViewPager;

public abstract class FragmentSearchIndexBinding extends ViewDataBinding {
    public final ImageView icon;
    public final FlowLayout historyFlow;
    public final LinearLayout historyLayout;
    public final LinearLayout hotLayout;
    public final View line;
    public final TabLayout tabLayout;
    public final ISViewPager viewPager;
    public FragmentSearchIndexBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon, FlowLayout historyFlow, LinearLayout historyLayout, LinearLayout hotLayout, View line,
        TabLayout tabLayout, ISViewPager viewPager) {
        // The local field count tells the base binding how many observable fields it may track;
        // FragmentSearchIndexBindingImpl passes 0 because its layout observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.historyFlow = historyFlow;
        this.historyLayout = historyLayout;
        this.hotLayout = hotLayout;
        this.line = line;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
