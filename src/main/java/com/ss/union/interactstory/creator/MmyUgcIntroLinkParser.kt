/*
 * Maps a JSON string onto MmyUgcIntroLink with a fresh Gson and does not catch parse errors.
 */
package com.ss.union.interactstory.creator

import com.google.gson.Gson

class MmyUgcIntroLinkParser {
    fun parseMmyUgcIntroLink(json: String?): MmyUgcIntroLink {
        return Gson().fromJson(json, MmyUgcIntroLink::class.java)
    }
}
