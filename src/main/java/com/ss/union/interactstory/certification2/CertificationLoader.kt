/*
 * Starts the certification chain. A model that is already supplied goes straight on through
 * listener.proceed, while a null model triggers a query to the server. A successful result is
 * cached in CertificationManager and in AppContext. It is then either forwarded for rule handling
 * or reported as certified. Network errors and responses with no data both end as onFailed.
 */
package com.ss.union.interactstory.certification2

import android.content.Context
import com.ss.union.core.AppContext
import com.ss.union.core.appinfo.ActivityTracker
import com.ss.union.interactstory.certification.CertificationManager
import com.ss.union.interactstory.error.ErrorCodeException
import com.ss.union.interactstory.certification.flow.BaseCertificationHandler
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.model.User
import com.ss.union.model.core.CertificationModel
import com.ss.union.net.ResponseObserver
import com.ss.union.net.RxSchedulers
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse
import com.trello.rxlifecycle3.android.ActivityEvent
import com.trello.rxlifecycle3.components.RxActivity

class CertificationLoader(private val mContext: Context) :
    BaseCertificationHandler() {
    override fun proceed(user: User?, model: CertificationModel?) {
        // 没有认证信息时，先向服务端查询
        if (model == null) {
            fetchAdultStatus()
        } else {
            listener.proceed(user, model)
        }
    }

    private fun fetchAdultStatus() {
        val future =
            ISInterfaceProvider.getInterface().ifIsAdult
                .compose(RxSchedulers.applySchedulers())
        val activity = ActivityTracker.getActivityFromContext(mContext)
        // 绑定页面生命周期，页面销毁时结束订阅
        val task = if (activity is RxActivity) {
            future.compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
        } else {
            future
        }
        task.subscribe(object : ResponseObserver<ISResponse<CertificationModel>>() {
            override fun onSuccess(response: ISResponse<CertificationModel>) {
                // A response whose data is null falls through the elvis to onFailed with a default
                // ErrorCodeException.
                response.data?.also { cert ->
                    CertificationManager.setCachedModel(cert)
                    AppContext.getInstance().updateCertification(cert)
                    // Only a model that hits a rule continues down the chain, paired with the
                    // current user from AppContext; otherwise the flow ends here as certified.
                    if (cert.isHitRule) {
                        listener.proceed(
                            AppContext.getInstance().getCurrentUser(),
                            cert
                        )
                    } else {
                        listener.onCertified(cert)
                    }
                } ?: listener.onFailed(
                    ErrorCodeException()
                )
            }

            override fun onFail(exception: NetException) {
                // The network error code and message are carried into the ErrorCodeException.
                listener.onFailed(
                    ErrorCodeException(exception.code, exception.errorMessage)
                )
            }
        })
    }
}
