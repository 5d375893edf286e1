/*
 * Holds one shared, fixed MmyUgcIntroLink built from two constant URLs and hands it out.
 */
package com.ss.union.interactstory.creator

class CreatorLinks {
    companion object {
        private val links = MmyUgcIntroLink(
            "https://landing.example/page/1/",
            "https://editor.example/runtime/release/1?appType=interactive"
        )
    }

    fun getLinks(): MmyUgcIntroLink = links
}
