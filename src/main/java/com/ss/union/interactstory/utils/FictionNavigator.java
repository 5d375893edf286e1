package com.ss.union.interactstory.utils;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.request.RequestOptions;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.fiction.FictionKt;
import com.ss.union.interactstory.plugin.installer.PluginBridge;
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

    /**
     * Cover image options: the default book image while loading and on error.
     */
    public static RequestOptions getRequestOptions() {
        return new RequestOptions()
                .placeholder(R.drawable.is_main_book_img_default)
                .error(R.drawable.is_main_book_img_default);
    }

    /**
     * True for a plugin game whose plugin is loaded.
     */
    public static boolean isPluginLoad(Fiction fiction) {
        return FictionKt.isPlugin(fiction) && PluginBridge.isPluginLoaded(fiction.getPackageName());
    }

    public static void copyToClipboard(Context context, CharSequence label, CharSequence content) {
        ISUtils.copyToClipboard(context, label, content);
    }
}
