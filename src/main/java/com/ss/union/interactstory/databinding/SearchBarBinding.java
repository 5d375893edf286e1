/*
 * Exposes a search bar's input field, clear icon and finish text as final fields, each set once
 * through the constructor by a concrete subclass.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SearchBarBinding extends ViewDataBinding {

    public final TextView searchFinishTv;
    public final EditText searchInput;
    public final ImageView searchInputClear;

    /**
     * Each view is stored by reference exactly as passed, with no null check.
     */
    public SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView searchFinishTv, EditText searchInput, ImageView searchInputClear) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchFinishTv = searchFinishTv;
        this.searchInput = searchInput;
        this.searchInputClear = searchInputClear;
    }
}
