package com.ss.union.interactstory.itempage

import android.view.View
import com.ss.union.interactstory.utils.ExposureHelper

// Exposure events of this page need no handling.
internal object NoOpExposureCallback : ExposureHelper.ExposureListener {

  /**
   * Exposure is attached but nothing is reported.
   */
  override fun onExposed(view: View, visible: Boolean, type: Int) {

  }
}
