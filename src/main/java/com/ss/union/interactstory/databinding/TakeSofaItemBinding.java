/*
 * Holds the root LinearLayout and the single text view of the take-sofa item as public final
 * fields, set once by the constructor.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TakeSofaItemBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final TextView takeSofa;

    public TakeSofaItemBinding(Object obj, View view, int i, LinearLayout container, TextView takeSofa) {
        super(obj, view, i);
        this.container = container;
        this.takeSofa = takeSofa;
    }
}
