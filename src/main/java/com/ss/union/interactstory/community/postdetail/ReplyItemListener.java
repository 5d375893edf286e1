/*
 * Receives ExposureHelper visibility changes and passes the view, its visibility and its adapter
 * position unchanged to the held fragment's trackReplyClick.
 */
package com.ss.union.interactstory.community.postdetail;

import android.view.View;

import com.ss.union.interactstory.utils.ExposureHelper;

public final class ReplyItemListener implements ExposureHelper.ExposureListener{
    private final PostAllReplyFragment fragment;

    ReplyItemListener(PostAllReplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVisibilityChanged(View view, boolean isVisible, int position) {
        fragment.trackReplyClick(view, isVisible, position);
    }
}
