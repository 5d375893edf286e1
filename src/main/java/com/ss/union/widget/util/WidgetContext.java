package com.ss.union.widget.util;

import android.content.Context;

/**
 * The widget module's context, as set by WidgetManager.init(); null before that.
 */
public class WidgetContext {

    private WidgetContext() {
    }

    public static Context getContext() {
        return AppContext.getContext();
    }
}
