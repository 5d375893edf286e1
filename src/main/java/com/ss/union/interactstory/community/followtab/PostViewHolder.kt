/*
 * Holds one post card backed by a CircleItemView. bindPost hides the row when the post is null.
 * Otherwise it binds the post, stores it as the view's tag, and installs a callback that logs post
 * clicks.
 */
package com.ss.union.interactstory.community.followtab

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ss.union.interactstory.community.CircleAnalytics
import com.ss.union.interactstory.community.view.CircleItemView
import com.ss.union.interactstory.fiction.setGone
import com.ss.union.interactstory.fiction.showView
import com.ss.union.model.community.PostEntity

class PostViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    init {
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun bindPost(post: PostEntity?, position: Int) {
        if (post == null) {
            itemView.setGone()
        } else {
            itemView.showView()
            // The cast relies on the feed adapter always creating this holder around a
            // CircleItemView.
            val circleItemView: CircleItemView = itemView as CircleItemView
            circleItemView.bind(post, false, false, true, "community_follow", null)
            itemView.setTag(post)
            circleItemView.setClickEventCallback(object : CircleItemView.ClickEventCallback {
                override fun onClickEvent(entityId: String, cardId: String, logPb: String) {
                    // adapterPosition is read when the click happens, so it reflects the row's
                    // current position, which includes the header's offset of one.
                    CircleAnalytics.logPostClick("follow_feed", entityId, logPb, cardId, adapterPosition.toString(), null, null)
                }
            })
        }
    }

}
