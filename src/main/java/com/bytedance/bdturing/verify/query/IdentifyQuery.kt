/*
 * Verify query of type 4 that copies its ticket and captcha id into the shared config, even when
 * they are null, and adds no query parameters.
 */
package com.bytedance.bdturing.verify.query

import com.bytedance.bdturing.BdTuring

class IdentifyQuery(
    private val ticket: String? = null,
    private val captchaId: String? = null
) : QueryRequest() {
    override val type: Int
        get() = 4
    override val subtype: String
        get() = "verify"

    init{
        BdTuring.getInstance().config?.ticket = ticket
        BdTuring.getInstance().config?.captchaId = captchaId
    }

    override fun appendParams(queryBuilder: StringBuilder) {

    }
}
