/*
 * Answers the b_2 interface with values read on each call. Only f() and g() return fixed values: a
 * package string and an empty array.
 */
package com.ss.union.interactstory.download.config

import android.content.Context
import com.ss.android.common.applog.TeaAgent
import com.ss.android.socialbase.monitor.b_2
import com.ss.union.core.UnionEnvSettings

/**
 * Supplies app values from UnionEnvSettings and TeaAgent; g() returns an empty array.
 */
object AppInfoProvider : b_2 {
    override fun getContext(): Context = UnionEnvSettings.getInstance().context

    override fun b(): String = TeaAgent.getServerDeviceId()

    override fun g(): Array<String> = arrayOf()

    override fun c(): String = UnionEnvSettings.getInstance().channel

    /**
     * The Int versionCode is widened to Long.
     */
    override fun d(): Long = UnionEnvSettings.getInstance().versionCode.toLong()

    override fun f(): String = "com.ss.union.interactstory"

    override fun e(): String = UnionEnvSettings.getInstance().version

    /**
     * The numeric appId is returned in its string form.
     */
    override fun a(): String = UnionEnvSettings.getInstance().appId.toString()
}
