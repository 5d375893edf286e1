/*
 * Holds the back icon and title of a shared header layout as public final fields, set once from
 * views a subclass has already found.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CommonHeaderBinding extends ViewDataBinding {
    public final ImageView backIcon;
    public final TextView title;

    public CommonHeaderBinding(Object obj, View view, int i, ImageView backIcon, TextView title) {
        super(obj, view, i);
        this.backIcon = backIcon;
        this.title = title;
    }
}
