package com.ss.union.interactstory.creator

import com.google.gson.annotations.SerializedName

/**
 * Creator-intro links from the settings: link opens from the Mine page, url from the creator
 * center tips, contractBenefitLink is the contract benefits page, toolsUrl the creator tools. A missing key leaves null.
 */
class UgcIntroLink(
    @SerializedName("link") val link: String?,
    @SerializedName("url") val url: String?,
    @SerializedName("contract_benefit_link") val contractBenefitLink: String?,
    @SerializedName("tools_url") val toolsUrl: String? = null,
)
