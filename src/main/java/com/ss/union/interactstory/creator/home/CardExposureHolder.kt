/*
 * Holds one per-card exposure map and stores it under CARD_EXPOSURE_MAP_KEY at construction, so
 * lookups by that key return this same map object.
 */
package com.ss.union.interactstory.creator.home

import android.util.SparseArray
import android.util.SparseBooleanArray
import com.ss.union.interactstory.creator.holder.HolderDataMap

class CardExposureHolder : HolderDataMap() {

    companion object {
        const val CARD_EXPOSURE_MAP_KEY = "expose_map_key"
    }

    /**
     * 卡片的可视范围：每个卡片内的item可视范围
     * */
    val cardVisibilityMap = SparseArray<SparseBooleanArray>()

    init {
        put(CARD_EXPOSURE_MAP_KEY, cardVisibilityMap)
    }

}
