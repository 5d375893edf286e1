/*
 * Each time it runs, asks the held PostAllReplyFragment to scrollToTop, so it can be posted for
 * later execution.
 */
package com.ss.union.interactstory.community.postdetail;

public final class ReplyLoadRunnable implements Runnable {
    private final PostAllReplyFragment fragment;

    ReplyLoadRunnable(PostAllReplyFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.scrollToTop();
    }
}
