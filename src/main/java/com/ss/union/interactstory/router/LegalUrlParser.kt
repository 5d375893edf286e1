/*
 * Turns a JSON string into LegalUrl, with a new Gson on each call.
 */
package com.ss.union.interactstory.router

import com.google.gson.Gson

class LegalUrlParser  {

    fun parseLegalUrl(legalUrlJson: String):LegalUrl {
        return Gson().fromJson(legalUrlJson, LegalUrl::class.java)
    }

}
