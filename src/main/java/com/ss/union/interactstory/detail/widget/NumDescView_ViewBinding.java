/*
 * Binds NumDescView's numTv and descTv to the num_tv and desc_tv children of a source view, and
 * clears them again on unbind.
 */
package com.ss.union.interactstory.detail.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ss.union.interactstory.R;

/**
 * 数字描述ui
 */
public class NumDescView_ViewBinding implements Unbinder {
    public NumDescView target;

    public NumDescView_ViewBinding(NumDescView target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when an id is missing from source, so the layout must
        // contain both views.
        target.numTv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'numTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    }

    @Override
    public void unbind() {
        NumDescView target = this.target;
        // A second unbind throws, because target is set to null below during the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.numTv = null;
        target.descTv = null;
    }
}
