/*
 * Gson response model whose nullable data holds the list of fictions read from the JSON key
 * plugin_games.
 */
package com.ss.union.interactstory.model.download

import com.ss.union.interactstory.model.BaseResponseModel
import com.ss.union.interactstory.model.Fiction
import com.google.gson.annotations.SerializedName

class DownloadModel : BaseResponseModel() {
    var data: DataBean? = null

    class DataBean {
        @SerializedName("plugin_games")
        var fictions: List<Fiction>? = null
    }
}
