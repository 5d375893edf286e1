/*
 * Pairs a shelf response with the name of the tag it was requested for.
 */
package com.ss.union.interactstory.bookshelf

import com.ss.union.model.core.Fiction
import com.ss.union.net.model.ISResponse

data class BookShelfModelWrapper(val bookShelfModel: ISResponse<List<Fiction>>, val tagName: String)
