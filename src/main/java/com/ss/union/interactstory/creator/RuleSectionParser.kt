/*
 * Turns JSON into a RuleSection, falling back to the shared CreatorRules default when the input is
 * null or parsing gives no section.
 */
package com.ss.union.interactstory.creator

import com.google.gson.Gson
import com.google.gson.JsonParseException
import org.json.JSONException

class RuleSectionParser {
    fun parseRuleSection(json: String?): RuleSection {
        if (null == json) return CreatorRules.getDefaultRules()
        var section: RuleSection? = null
        try {
            val gson = Gson()
            section = gson.fromJson(json, RuleSection::class.java)
        } catch (exception: JSONException) {
            exception.printStackTrace()
        } catch (exception: JsonParseException) {
            exception.printStackTrace()
        }

        // Gson returns null for empty input, so "" also ends here and yields the default.
        return section ?: CreatorRules.getDefaultRules()
    }
}
