/*
 * Opens the route //page/main/mine through UrlRouter.openPage, passing the caller's source as the
 * source query parameter, unless PatchProxy handles the call first.
 */
package com.ss.union.core.intent;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class MineRouter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void openMinePage(Context context, String source) {
        if (PatchProxy.proxy(new Object[]{context, source}, null, changeQuickRedirect, true, 286).isSupported) {
            return;
        }
        UrlRouter.openPage(context, "//page/main/mine", "source", source);
    }

}
