/*
 * Maps a JSON string onto UgcIntroLink with a fresh Gson and does not catch errors.
 */
package com.ss.union.interactstory.creator

import com.google.gson.Gson

class UgcIntroLinkParser {
    fun parseUgcIntroLink(json: String?): UgcIntroLink {
        return Gson().fromJson(json, UgcIntroLink::class.java)
    }
}
