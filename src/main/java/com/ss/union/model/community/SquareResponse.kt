/*
 * One page of the square feed: banners and posts, with hasMore read from the "has_more" key.
 */
package com.ss.union.model.community

import com.google.gson.annotations.SerializedName
import com.ss.union.model.core.Banner

data class SquareResponse(
    @SerializedName("banner")
    val banners: List<Banner>? = null,
    @SerializedName("posts")
    val posts: List<PostEntity>? = null,
    @SerializedName("has_more")
    val hasMore: Boolean
)
