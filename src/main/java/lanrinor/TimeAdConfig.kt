/*
 * Gson-mapped holder for the JSON keys normal_play_time and request_gap, both nullable.
 */
package lanrinor

import com.google.gson.annotations.SerializedName

class TimeAdConfig internal constructor(
    @field:SerializedName(value = "normal_play_time") val normalPlayTime: Int?,
    @field:SerializedName(value = "request_gap") private val requestGap: Long?
)
