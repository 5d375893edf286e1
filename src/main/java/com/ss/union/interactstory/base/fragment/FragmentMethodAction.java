/*
 * RxJava action whose run calls hideProgressBar on the stored fragment; it holds no other state.
 */
package com.ss.union.interactstory.base.fragment;

public final class FragmentMethodAction implements io.reactivex.functions.Action {
    private final BaseEngineWebFragment fragment;

    FragmentMethodAction(BaseEngineWebFragment fragment) {
        this.fragment  = fragment ;
    }

    @Override public void run() {
        fragment.hideProgressBar();
    }
}
