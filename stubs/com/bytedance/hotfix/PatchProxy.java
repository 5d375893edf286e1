// Stand-in for the hot-fix SDK's method hook: no patch is ever loaded, so every method runs its own body.
package com.bytedance.hotfix;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class PatchProxy {

    private static final PatchProxyResult UNSUPPORTED = new PatchProxyResult();

    public static PatchProxyResult proxy(Object[] args, Object target, ChangeQuickRedirect redirect,
            boolean isStatic, int methodNumber) {
        return UNSUPPORTED;
    }
}
