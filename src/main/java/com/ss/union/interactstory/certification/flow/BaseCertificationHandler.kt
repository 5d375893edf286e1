/*
 * Shared base for one link of the certification chain. setListener and setSource are called when
 * the link is registered. start records the user and model, then calls the subclass's proceed,
 * which either hands on through listener or ends the flow.
 */
package com.ss.union.interactstory.certification.flow

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.union.model.User
import com.ss.union.model.core.CertificationModel

/**
 * 实名认证链流程.
 *
 */
abstract class BaseCertificationHandler : CertificationChecker {

    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Declared lateinit, so reading listener before setListener has run throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var handler: CertificationListener

    val listener: CertificationListener
        get() {
            PatchProxy.proxy(arrayOf<Any?>(), this, quickRedirect, false, 817).run {
                if (isSupported) return result as CertificationListener
            }
            return handler
        }
    var source: String = ""
        private set
    var user: User? = null
        private set
    var model: CertificationModel? = null
        private set

    override fun start(user: User?, model: CertificationModel?) {
        PatchProxy.proxy(arrayOf(user, model), this, quickRedirect, false, 812)
            .run { if (isSupported) return }
        // Stored so that later callbacks, such as dialog clicks, can report the model this link
        // was started with.
        this.user = user
        this.model = model
        proceed(user, model)
    }

    /**
     * 继续验证.
     */
    abstract fun proceed(user: User?, model: CertificationModel?)

    override fun setListener(handler: CertificationListener) {
        PatchProxy.proxy(arrayOf(handler), this, quickRedirect, false, 816)
            .run { if (isSupported) return }
        this.handler = handler
    }

    override fun setSource(source: String) {
        PatchProxy.proxy(arrayOf(source), this, quickRedirect, false, 814)
            .run { if (isSupported) return }
        this.source = source
    }

}
