/*
 * Shows the UPDATE tag of the shelf, keeping only fictions for which hasUpdate returns true, in
 * their original order.
 */
package com.ss.union.interactstory.bookshelf

import com.ss.union.interactstory.fiction.hasUpdate
import com.ss.union.model.core.Fiction

class ShelfListUpdateFragment : ShelfListFragment(BookShelfTag.UPDATE.name) {

    override fun filterFictions(fictions: List<Fiction>): List<Fiction> {
        val ret = ArrayList<Fiction>()
        fictions.forEach {
            if (it.hasUpdate()) {
                ret.add(it)
            }
        }
        return ret
    }
}
