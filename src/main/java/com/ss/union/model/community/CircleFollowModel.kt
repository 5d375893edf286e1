/*
 * Follow feed page that pairs a followed circle category with a has-more flag and a growable post
 * list. appendPosts merges later pages into that list.
 */
package com.ss.union.model.community

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

class CircleFollowModel(
        @SerializedName("circles")
        val circleEntity: CircleCategoryEntity?,

        @SerializedName("has_more")
        var hasMore: Boolean,
        @SerializedName("posts")
        val posts: ArrayList<PostEntity>? = arrayListOf()
) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Adds the given posts to the end of the existing list. It does nothing if the proxy handles
     * the call, if the input is null, or if posts itself is null.
     */
    fun appendPosts(list: List<PostEntity>?) {
        if (PatchProxy.proxy(arrayOf<Any?>(list), this, changeQuickRedirect, false, 12058).isSupported) return
        if (list == null) return
        posts?.addAll(list)
    }
}
