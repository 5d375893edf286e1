/*
 * Gson model for the allowed H5 URL list; the list may be null.
 */
package com.ss.union.interactstory.router

import com.google.gson.annotations.SerializedName

class LegalUrl(@SerializedName("legal_url_list")val legalUrlList: List<String>?)
