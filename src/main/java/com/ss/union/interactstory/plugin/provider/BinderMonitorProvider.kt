/*
 * Watches plugin game processes for death. A gameProcessDeathListener call hands over a binder
 * from the game side, and a death recipient linked to it tells every registered DeathListener,
 * with the package name, once that binder's process dies. Listeners are added through
 * addDeathListener on the singleton from instance, nothing removes them, and call returns null
 * after registering.
 */
package com.ss.union.interactstory.plugin.provider

import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.agilelogger.ALog

class BinderMonitorProvider private constructor() : BundleProvider {

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            BinderMonitorProvider()
        }

        val instance: BinderMonitorProvider
            get() {
                val result = PatchProxy.proxy(arrayOf<Any?>(), this, patchRedirect, false, 8501)
                return if (result.isSupported) {
                    result.result as BinderMonitorProvider
                } else instanceLazy.value
            }
    }

    override fun call(method: String?, data: Bundle?): Bundle? {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(method, data),
            this,
            patchRedirect,
            false,
            8503
        )
        if (result.isSupported) {
            return result.result as Bundle?
        }
        ALog.d(
            "BinderMonitorProviderImpl",
            "call($method ${data?.getString("packageName")})"
        )
        if (method != null && "gameProcessDeathListener" == method) {
            data?.also {
                // Both binder and packageName are optional. Without a binder nothing is linked,
                // while a missing name reaches listeners as null.
                val binder = data.getBinder("binder")
                val packageName = data.getString("packageName")
                binder?.also { binder ->
                    ALog.d("BinderMonitorProviderImpl", "$binder [注册死亡回调]-$packageName")
                    try {
                    // Each call links a new recipient, so registering the same binder twice makes
                    // every listener hear of one death twice.
                    binder.linkToDeath(object : IBinder.DeathRecipient {
                        override fun binderDied() {
                            if (PatchProxy.proxy(
                                    arrayOf<Any?>(),
                                    this,
                                    patchRedirect,
                                    false,
                                    8502
                                ).isSupported
                            ) {
                            } else {
                                ALog.d("BinderMonitorProviderImpl", "服务进程死亡通知回调-$packageName")
                                deathListeners.forEach {
                                    it.onBinderDied(packageName)
                                }
                            }
                        }
                    }, 0)
                    } catch (e: RemoteException) {
                        // linkToDeath throws RemoteException when the binder's process is already
                        // dead. That case is only logged, and no listener is told.
                        ALog.d("BinderMonitorProviderImpl", "linkToDeath failed-$packageName")
                    }
                }
            }
        }
        return null
    }

    /**
     * Plain list kept in insertion order; duplicates stay and are notified once per entry.
     */
    private val deathListeners = arrayListOf<DeathListener>()

    fun addDeathListener(listener: DeathListener) {
        deathListeners.add(listener)
    }

    interface DeathListener {
        fun onBinderDied(packageName: String?)
    }
}
