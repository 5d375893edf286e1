/*
 * Handlers map a method name and argument Bundle to a result Bundle.
 */
package com.ss.union.interactstory.plugin.provider

import android.os.Bundle

interface BundleProvider {
    fun call(method: String?, bundle: Bundle?): Bundle?
}
