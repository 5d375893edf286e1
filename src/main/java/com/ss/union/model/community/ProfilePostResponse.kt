/*
 * One page of a profile's posts; has_more matches its JSON key by name.
 */
package com.ss.union.model.community

class ProfilePostResponse(
    val has_more: Boolean,
    val posts: List<PostEntity>? = null
)
