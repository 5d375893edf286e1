package com.ss.union.interactstory.model.download

import com.ss.union.interactstory.model.BaseResponseModel
import com.ss.union.interactstory.model.Fiction
import d.i.b.y.c_2

/**
 * Both data and its fictions list may stay null, so readers must null-check each level.
 */
class DownloadModel : BaseResponseModel() {
    var data: DataBean? = null

    class DataBean {
        @c_2("plugin_games")
        var fictions: List<Fiction>? = null
    }
}
