/*
 * ButterKnife binding for CommonActivity. It binds the container FrameLayout on top of the
 * BaseActivity bindings and clears it before the parent's fields on unbind.
 */
package com.ss.union.interactstory.base;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.ss.union.interactstory.R;

public class CommonActivity_ViewBinding extends BaseActivity_ViewBinding {
    public CommonActivity target;

    public CommonActivity_ViewBinding(CommonActivity target, View source) {
        super(target, source);
        this.target = target;

        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.container_framelayout,
                "field 'mFrameLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        CommonActivity target = this.target;
        // Nulling target marks the binding as cleared, so a second unbind throws instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFrameLayout = null;

        super.unbind();
    }
}
