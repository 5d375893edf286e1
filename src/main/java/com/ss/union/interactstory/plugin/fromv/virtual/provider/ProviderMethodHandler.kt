package com.ss.union.interactstory.plugin.fromv.virtual.provider

import android.os.Bundle

/**
 * One method of VCommonContentProvider.call: takes call's arg and extras, returns its answer.
 */
interface ProviderMethodHandler {
    fun call(arg: String?, extras: Bundle?): Bundle?
}
