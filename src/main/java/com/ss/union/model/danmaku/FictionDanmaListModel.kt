/*
 * Wraps the list of content entries with their barrages.
 */
package com.ss.union.model.danmaku

import com.google.gson.annotations.SerializedName

class FictionDanmaListModel {
    /**
     * Stays null when the JSON lacks this key.
     */
    @SerializedName("content_with_barrages")
    var contentWithDanmaList: MutableList<ContentWithDanma>? = null

}
