package com.ss.union.interactstory.model

import com.google.gson.annotations.SerializedName

/**
 * Purpose: 上传token
 */
data class UploadToken(
    @SerializedName("token") var token: String? = "",
)
