/*
 * Wraps the list of Fiction entries read from the "plugin_games" key; null by default.
 */
package com.ss.union.model.download

import com.google.gson.annotations.SerializedName
import com.ss.union.model.core.Fiction

class DownloadModel {
    @SerializedName("plugin_games")
    var fictions:List<Fiction>?=null
}
