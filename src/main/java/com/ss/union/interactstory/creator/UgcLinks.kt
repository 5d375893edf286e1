/*
 * Holds one shared UgcIntroLink built from three constant URLs, the first two identical, and hands
 * it out.
 */
package com.ss.union.interactstory.creator

class UgcLinks {
    companion object {
        private val links = UgcIntroLink(
            "https://landing.example/page/2/",
            "https://landing.example/page/2/",
            "https://landing.example/page/1/"
        )
    }

    fun getLinks(): UgcIntroLink = links
}
