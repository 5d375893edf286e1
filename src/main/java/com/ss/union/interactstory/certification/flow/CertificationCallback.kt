/*
 * Final outcome of a certification run: the model on success, or the error that ended it.
 */
package com.ss.union.interactstory.certification.flow

import com.ss.union.model.core.CertificationModel

interface CertificationCallback {

    fun onSuccess(model: CertificationModel?)

    fun onError(e: Exception, model: CertificationModel?)

}
