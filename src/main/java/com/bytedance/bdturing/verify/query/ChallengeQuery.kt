/*
 * Verify query of type 2 that writes its challenge code into the shared BdTuring config when it is
 * created.
 */
package com.bytedance.bdturing.verify.query

import com.bytedance.bdturing.BdTuring
import com.bytedance.bdturing.utils.appendParams

class ChallengeQuery(
    val challengeCode: Int = 0
) : QueryRequest() {
    override val type = 2
    override val subtype = "verify"

    init {
        BdTuring.getInstance().config?.challengeCode = challengeCode
    }

    override fun appendParams(queryBuilder: StringBuilder) {
        // The default code 0 adds no challenge_code parameter.
        if (challengeCode != 0)
            queryBuilder.appendParams("challenge_code", challengeCode)
    }
}
