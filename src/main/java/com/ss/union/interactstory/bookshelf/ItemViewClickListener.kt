/*
 * Reports a bookshelf book-show event for each row that the exposure helper marks as exposed. It
 * takes the Fiction from the row view's tag, skips rows without one, and does not use the ready
 * flag.
 */
package com.ss.union.interactstory.bookshelf

import android.view.View

import com.ss.union.interactstory.utils.EventUtils
import com.ss.union.interactstory.utils.ExposureHelper
import com.ss.union.model.core.Fiction

object ItemViewClickListener : ExposureHelper.ExposureListener {

    override fun onItemExposed(
        view: View,
        ready: Boolean,
        position: Int
    ) {
        val fiction = view.tag as Fiction? ?: return
        if (fiction.id == 0L) {
            // 没有绑定数据
            return
        }
        EventUtils.reportBookItemShowIfReady(
            "bookshelf",
            fiction,
            position,
            0L,
            true
        )
    }
}
