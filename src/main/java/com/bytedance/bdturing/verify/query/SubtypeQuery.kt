/*
 * Chooses a concrete query from a JSON verify_data string and forwards type, subtype and
 * parameters to it. The constructor stores the raw string in the shared config, reads region and
 * subtype, creates a delegate for known subtypes and maps the region onto a config value. With no
 * delegate, type is 0 and subtype is empty, but verify_data is still appended.
 */
package com.bytedance.bdturing.verify.query

import com.bytedance.bdturing.BdTuring
import com.bytedance.bdturing.BdTuringConfig
import com.bytedance.bdturing.ExceptionLogger
import com.bytedance.bdturing.utils.appendParams
import org.json.JSONObject

class SubtypeQuery(private val verifyData: String) : QueryRequest() {

    private var delegate: QueryRequest? = null

    init {
        // Stored before parsing, so the config keeps the string even when it is not valid JSON.
        BdTuring.getInstance().config?.verifyData = verifyData
        try {
            val json = JSONObject(verifyData)
            // getString throws when a key is missing; the exception is logged, the delegate stays
            // null and the region is not set.
            val region = json.getString("region")
            val subtype = json.getString("subtype")
            when (subtype) {
                "3d",
                "slide",
                "text" -> {
                    // Creating a delegate runs its init blocks too, so ChallengeQuery() writes
                    // challengeCode 0 into the config.
                    delegate = ChallengeQuery()
                }
                "identify" -> {
                    delegate = IdentifyQuery()
                }
                "sms" -> {
                    // sms and qa need a uid already in the config; without one, no delegate is
                    // created.
                    BdTuring.getInstance().config?.uid?.let {
                        this.delegate = SmsQuery(uid = it)
                    }
                }
                "qa" -> {
                    BdTuring.getInstance().config?.uid?.let {
                        this.delegate = QaQuery(uid = it)
                    }
                }
                else -> {
                    // Unknown subtypes fall back to ChallengeQuery only when ExceptionLogger is
                    // disabled.
                    if(!ExceptionLogger.isEnabled())
                        delegate = ChallengeQuery()
                }
            }

            // Any other region value leaves the config region unchanged.
            when (region) {
                "boe" -> BdTuring.getInstance().config?.region = BdTuringConfig.Region2.REGION_BOE
                "va" -> BdTuring.getInstance().config?.region = BdTuringConfig.Region2.REGION_USA_EAST
                "sg" -> BdTuring.getInstance().config?.region = BdTuringConfig.Region2.REGION_SINGAPOER
                "cn" -> BdTuring.getInstance().config?.region = BdTuringConfig.Region2.REGION_CHINA
            }
        } catch (e: Exception) {
            ExceptionLogger.log(e)
        }
    }

    override val type: Int
        get() = delegate?.type ?: 0

    override val subtype: String
        get() = delegate?.subtype ?: ""

    override fun appendParams(queryBuilder: StringBuilder) {
        delegate?.appendParams(queryBuilder)
        queryBuilder.appendParams("verify_data", verifyData)
    }

}
