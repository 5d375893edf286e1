/*
 * Holds the indicator view and title text of a search tab item as public final fields, set once by
 * the constructor.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ss.union.widget.MediumTextView;

public abstract class SearchTabItemBinding2 extends ViewDataBinding {
    public final View indicator;
    public final MediumTextView title;

    public SearchTabItemBinding2(Object obj, View view, int i, View indicator, MediumTextView title) {
        super(obj, view, i);
        this.indicator = indicator;
        this.title = title;
    }
}
