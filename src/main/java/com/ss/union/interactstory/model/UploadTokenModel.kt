package com.ss.union.interactstory.model

import com.google.gson.annotations.SerializedName

/**
 * Purpose: 上传token获取模型
 */
data class UploadTokenModel(
    @SerializedName("data") var data: UploadToken
): BaseResponseModel()
