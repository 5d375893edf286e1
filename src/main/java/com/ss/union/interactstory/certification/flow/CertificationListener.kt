package com.ss.union.interactstory.certification.flow

import com.ss.union.model.User
import com.ss.union.model.core.CertificationModel

/**
 * 验证回调.
 */
interface CertificationListener {

    /**
     * 继续验证.
     */
    fun proceed(user: User?, model: CertificationModel?)


    /**
     * 已验证.
     */
    fun onCertified(model: CertificationModel?)

    /**
     * 失败.
     */
    fun onFailed(e: Exception, model: CertificationModel? = null)
}
