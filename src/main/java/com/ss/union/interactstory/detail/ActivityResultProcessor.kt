/*
 * Contract for a handler that claims an activity result by returning true.
 */
package com.ss.union.interactstory.detail

import android.content.Intent

interface ActivityResultProcessor {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
}
