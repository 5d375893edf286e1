/*
 * Gson-mapped upload credentials, where a null or empty access key, secret key or session token
 * makes isNotLegal report them unusable.
 */
package com.ss.union.model

import com.google.gson.annotations.SerializedName

data class UploadTokenModel(
    @SerializedName("access_key_id")
    var accessKey: String? = "",
    @SerializedName("secret_access_key")
    var secretKey: String? = "",
    @SerializedName("session_token")
    var sessionToken: String? = "",
    @SerializedName("service_id")
    var serviceId: String? = "")
{
    /**
     * serviceId is never checked, so a null or empty service id alone still returns false.
     */
    fun isNotLegal(): Boolean {
        if(accessKey.isNullOrEmpty()) return true
        if(secretKey.isNullOrEmpty()) return true
        if(sessionToken.isNullOrEmpty()) return true
        return false
    }
}
