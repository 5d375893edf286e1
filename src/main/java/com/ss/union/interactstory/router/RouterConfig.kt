/*
 * Keeps one shared default LegalUrl, with a null list, built once in the companion object.
 */
package com.ss.union.interactstory.router

class RouterConfig {
    companion object{
        private val defaultLegalUrl : LegalUrl

        init {
            defaultLegalUrl = LegalUrl(null)
        }
    }
    fun getDefaultLegalUrl(): LegalUrl {
        return defaultLegalUrl
    }
}
