/*
 * RxJava consumer that casts each emitted value to a DetailEventPayload and passes it to the
 * fragment's onDetailEvent; a value of any other type fails the cast and throws.
 */
package com.ss.union.interactstory.base.fragment;

import com.ss.union.interactstory.detail.DetailEventBus;

public final class DetailResultConsumer implements io.reactivex.functions.Consumer {
    private final BaseEngineWebFragment fragment;

    DetailResultConsumer(BaseEngineWebFragment fragment) {
        this.fragment  = fragment ;
    }

    @Override public void accept(Object value) throws Exception {
        fragment.onDetailEvent((DetailEventBus.DetailEventPayload) value );
    }
}
