/*
 * Hands each NetException delivered by an observed LiveData to the held PostAllReplyFragment's
 * onRequestError, without inspecting it.
 */
package com.ss.union.interactstory.community.postdetail;

import androidx.lifecycle.Observer;

import com.ss.union.net.error.NetException;

public final class ReplyErrorObserver implements Observer<NetException> {
    private final PostAllReplyFragment fragment;

    ReplyErrorObserver(PostAllReplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(NetException e) {
        fragment.onRequestError(e);
    }
}
