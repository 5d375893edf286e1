/*
 * One link in the certification chain; it is given a listener and a source before start, then
 * decides how the flow continues.
 */
package com.ss.union.interactstory.certification.flow

import com.ss.union.model.User
import com.ss.union.model.core.CertificationModel

/**
 * 实名认证校验.
 *
 */
interface CertificationChecker {

    fun setListener(handler: CertificationListener)

    fun setSource(source: String)


    /**
     * 开始验证.
     */
    fun start(user: User?, model: CertificationModel?)


}
