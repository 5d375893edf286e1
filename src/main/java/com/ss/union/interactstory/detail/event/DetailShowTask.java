/*
 * A Runnable that stores a fiction and source so that DetailEventUtil.reportDetailShow can run now
 * or after a download listener queues it.
 */
package com.ss.union.interactstory.detail.event;

import com.ss.union.model.core.Fiction;

final class DetailShowTask implements Runnable {
    private final Fiction fiction;
    private final String source;

    DetailShowTask(Fiction fiction, String source) {
        this.fiction = fiction;
        this.source = source;
    }

    @Override
    public void run() {
        DetailEventUtil.reportDetailShow(fiction, source);
    }
}
