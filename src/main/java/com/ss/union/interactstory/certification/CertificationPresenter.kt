/*
 * Runs real-name certification as a chain of checkers. addChecker makes this presenter each
 * checker's listener, passes on the source and queues the checker. verify either reports success
 * at once or starts the checker at the head of the queue. A checker hands on by calling proceed,
 * which starts the next one, while onCertified and onFailed go to the callback. Add the checkers
 * and set the callback before calling verify.
 */
package com.ss.union.interactstory.certification

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.union.core.appinfo.ChannelInfo
import com.ss.union.interactstory.certification.flow.CertificationCallback
import com.ss.union.interactstory.certification.flow.CertificationChecker
import com.ss.union.interactstory.certification.flow.CertificationListener
import com.ss.union.model.User
import com.ss.union.model.core.CertificationModel
import java.util.LinkedList
import java.util.Queue

/**
 * 实名认证.
 */
class CertificationPresenter(private val source: String = "") : CertificationListener {

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * While this is null, results from onCertified and onFailed are dropped.
     */
    private var callback: CertificationCallback? = null
    /**
     * Checkers run in the order they were added. poll removes each one as it starts, so one run
     * uses up the queue and no checker runs twice.
     */
    private val pendingCheckers: Queue<CertificationChecker> = LinkedList()

    fun addChecker(checker: CertificationChecker): Boolean {
        PatchProxy.proxy(arrayOf(checker), this, quickRedirect, false, 792).run {
            if (isSupported) return result as Boolean
        }
        checker.setListener(this)
        checker.setSource(source)
        return pendingCheckers.offer(checker)
    }

    fun verify(user: User?, model: CertificationModel?) {
        PatchProxy.proxy(arrayOf(user, model), this, quickRedirect, false, 796)
            .run { if (isSupported) return }
        // An exempt channel reports success with a null model, not the model passed in, and no
        // checker runs.
        if (ChannelInfo.isCertificationExempt()) {
            onCertified(null)
            return
        }
        if (user != null && user.isCertificated && user.isAdult) {
            onCertified(model)
            return
        }
        proceed(user, model)
    }

    override fun proceed(user: User?, model: CertificationModel?) {
        PatchProxy.proxy(arrayOf(user, model), this, quickRedirect, false, 795)
            .run { if (isSupported) return }
        // Once the queue is empty, poll returns null, so nothing starts and the callback is not
        // called.
        pendingCheckers.poll()?.start(user, model)
    }

    override fun onFailed(e: Exception, model: CertificationModel?) {
        PatchProxy.proxy(arrayOf(e, model), this, quickRedirect, false, 793)
            .run { if (isSupported) return }
        callback?.onError(e, model)
    }


    override fun onCertified(model: CertificationModel?) {
        PatchProxy.proxy(arrayOf(model), this, quickRedirect, false, 794)
            .run { if (isSupported) return }
        callback?.onSuccess(model)
    }

    fun setCallback(callback: CertificationCallback?) {
        this.callback = callback
    }
}
