/*
 * An Rx success callback that carries a push's context and uri across the asynchronous
 * fiction-detail request, then hands the response to PushRouter.openStoryIntro.
 */
package com.ss.union.interactstory.push;

import android.content.Context;
import android.net.Uri;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.net.model.ISResponse;

import io.reactivex.functions.Consumer;

public final class PushResponseConsumer implements Consumer {
    public static ChangeQuickRedirect patchRedirect;
    private final Context context;
    private final Uri uri;

    /**
     * Package-private. PushRouter builds one per request, with the uri that already carries
     * is_source.
     */
    PushResponseConsumer(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // obj must be an ISResponse, or the cast throws ClassCastException.
        if (!PatchProxy.proxy(new Object[]{obj}, this, patchRedirect, false, 8561).isSupported) {
            PushRouter.openStoryIntro(this.context, this.uri, (ISResponse) obj);
        }
    }
}
