/*
 * Turns running word totals reported through saveReadNumber into an increment summed since the
 * last clearReadNumber, using lastReadNumber as the previous total. Clearing the increment and
 * resetting the base total are separate calls.
 */
package com.ss.union.interactstory.audio

import android.util.Log
import org.json.JSONObject

class ReadNumberCounter {

  companion object{
    private const val TAG = "ReadNumber"
  }
  /**
   * 本次上报期间总共阅读的字数
   */
  var reportIncrement = 0 // report increase read number
    private set

  /**
   * 上次上报的阅读字数总和
   */
  private var lastReadNumber = 0 // last total read number

  fun clearReadNumber() {
    Log.d(TAG, "clearReadNumber: ")
    // The base total is kept, so the next increase is still measured from the last reported total.
    reportIncrement = 0
  }

  private fun updateReadNumber(totalReadNumber: Int) {
    Log.i(TAG, "set totalReadNumber:previous value:$lastReadNumber,new value:$totalReadNumber")
    // For example, a last total of 100 and a new total of 250 add 150. A drop from 250 to 80 still
    // stores 80 as the new base but adds nothing.
    val increase = totalReadNumber - lastReadNumber
    lastReadNumber = totalReadNumber
    Log.i(TAG, "上一屏的字数：$increase")
    if (increase < 0) {
      return
    }
    reportIncrement += increase
    Log.d(TAG, "updateTotal: 本次上报期间阅读增量=$reportIncrement")
  }

  /**
   * 引擎党监测用户阅读字数
   */
  @com.bytedance.sdk.bridge.a.c_2(a = "saveReadNumber", b = "public")
  fun saveReadNumber(
    @com.bytedance.sdk.bridge.a.b_2 context: com.bytedance.sdk.bridge.model.BridgeContext?,
    @com.bytedance.sdk.bridge.a.d_2(a = "number") totalReadNumber: Int,
    @com.bytedance.sdk.bridge.a.d_2(a = "__all_params__") param: JSONObject?
  ) {
    updateReadNumber(totalReadNumber)
  }

  fun resetTotalRead() {
    Log.d(TAG, "resetTotalRead: ")
    // Only the base is zeroed, so the next reported total, such as 300, is counted in full.
    lastReadNumber = 0
  }
}
