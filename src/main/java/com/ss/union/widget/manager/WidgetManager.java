package com.ss.union.widget.manager;

import android.content.Context;

import com.ss.union.widget.util.AppContext;

/**
 * Entry point of the widget module: init() hands it the application context, which its views
 * and utils read through WidgetContext.
 */
public class WidgetManager {

    private WidgetManager() {
    }

    private static class SingletonHolder {
        private static final WidgetManager INSTANCE = new WidgetManager();
    }

    public static WidgetManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void init(Context context) {
        AppContext.getInstance().setContext(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }
}
