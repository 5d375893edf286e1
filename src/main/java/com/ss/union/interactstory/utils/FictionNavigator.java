package com.ss.union.interactstory.utils;

import android.app.Activity;
import android.content.Context;

import com.ss.union.model.core.Fiction;

/**
 * Opening a fiction's pages and the small helpers the screens use around it; the work is done in
 * {@link ISUtils}.
 */
public class FictionNavigator {

    private FictionNavigator() {
    }

    /**
     * Opens the fiction's detail page with the given is_source.
     */
    public static void openFictionDetailFromActivity(Activity activity, Fiction fiction, String source) {
        ISUtils.openFictionDetailFromActivity(activity, fiction, source);
    }

    public static void copyToClipboard(Context context, CharSequence label, CharSequence content) {
        ISUtils.copyToClipboard(context, label, content);
    }
}
