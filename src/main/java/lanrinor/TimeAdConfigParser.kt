/*
 * Turns a JSON string into TimeAdConfig. A null input, a JsonParseException or a null Gson result
 * all fall back to AdTimeConfigHolder().config.
 */
package lanrinor

import com.google.gson.Gson
import com.google.gson.JsonParseException

internal class TimeAdConfigParser {
    fun parse(jsonConfig: String?): TimeAdConfig {
        if (jsonConfig == null) {
            return AdTimeConfigHolder().config
        }
        var timeAdConfig: TimeAdConfig? = null
        try {
            timeAdConfig = Gson().fromJson(jsonConfig, TimeAdConfig::class.java)
        } catch (e: JsonParseException) {
            e.printStackTrace()
        }
        return timeAdConfig ?: AdTimeConfigHolder().config
    }
}
