/*
 * Gson-mapped holder for two optional link strings, read from the contract_benefit_link and
 * ugc_editor_link keys.
 */
package com.ss.union.interactstory.creator

import com.google.gson.annotations.SerializedName

class MmyUgcIntroLink(
    @SerializedName("contract_benefit_link") private val contractBenefitLink: String?,
    @SerializedName("ugc_editor_link") private val ugcEditorLink: String?,
)
