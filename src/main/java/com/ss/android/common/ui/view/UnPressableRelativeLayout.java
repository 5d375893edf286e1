package com.ss.android.common.ui.view;

import android.widget.RelativeLayout;

public class UnPressableRelativeLayout extends RelativeLayout {
    /**
     * Pressed state is never stored, so this layout never shows pressed visuals.
     */
    @Override
    public void setPressed(boolean pressed) {
        // do nothing
    }

    protected UnPressableRelativeLayout() {
        super(null);
    }
}
