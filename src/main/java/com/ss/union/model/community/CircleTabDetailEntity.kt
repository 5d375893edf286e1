package com.ss.union.model.community

/**
 * One page of a circle tab's posts.
 */
class CircleTabDetailEntity(
    val id: Long = 0,
    val has_more: Boolean = false,
    val posts: List<PostEntity>? = null
)
