/*
 * Dispatches an activity result to registered processors in the order they were added, stopping at
 * the first one that reports it handled the result.
 */
package com.ss.union.interactstory.detail

import android.content.Intent

open class ActivityResultChain : ActivityResultProcessor {

    private val processors: MutableList<ActivityResultProcessor> = mutableListOf()

    /**
     * Returns false when no processors are registered or none of them claims the result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        for (processor in processors) {
            if (processor.onActivityResult(requestCode, resultCode, data)) {
                return true
            }
        }
        return false
    }

    fun addProcessor(process: ActivityResultProcessor) {
        processors.add(process)
    }
}
