/*
 * A RelativeLayout whose setPressed drops every call without passing it to the superclass, so
 * setPressed never changes its pressed state.
 */
package com.ss.android.common.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class UnPressableRelativeLayout extends RelativeLayout {
    @Override
    public void setPressed(boolean pressed) {
        // do nothing
    }

    protected UnPressableRelativeLayout() {
        super(null);
    }

    public UnPressableRelativeLayout(Context context) {
        super(context);
    }

    public UnPressableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
