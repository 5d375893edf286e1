/*
 * Holds home-screen state for observers: the selected tab, the current category, a loading flag
 * and the selected index per category. setCategoryIndex stores a category's index in a map and
 * also publishes it through selectedIndexLiveData. getCategoryIndex reads that map back using a
 * numeric type.
 */
package com.ss.union.interactstory.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.union.interactstory.ISInterface
import com.ss.union.interactstory.base.viewmodel.InteractViewModel
import com.ss.union.interactstory.home.utils.EventReporter
import com.ss.union.interactstory.mine.gender.FictionType

class HomeViewModel(isInterface: ISInterface) : InteractViewModel(isInterface) {

  val eventReporter = EventReporter()

  val tabIndexLiveData: MutableLiveData<Int> = MutableLiveData()

  val categoryLiveData: MutableLiveData<String?> = MutableLiveData()

  /**
   * Starts with an explicit null value, so an observer receives null before any true or false is
   * set.
   */
  val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData(null)

  private val categoryIndexMap = HashMap<String, Int>(3)

  // 分类选中的index
  val selectedIndexLiveData: MutableLiveData<Int> = MutableLiveData(0)

  /**
   * Maps type 0 to SUSPENSE, 1 to KUNGFU and any other value to ROMANCE. A category never stored
   * gives 0; for example, type 1 before any KUNGFU entry returns 0.
   */
  fun getCategoryIndex(type: Int): Int {
    val result = PatchProxy.proxy(arrayOf<Any?>(type), this, patchRedirect,
      false, 6648)
    if (result.isSupported) {
      return result.result as Int
    }
    return when (type) {
      0 -> {
        categoryIndexMap[FictionType.SUSPENSE.name] ?: 0
      }
      1 -> {
        categoryIndexMap[FictionType.KUNGFU.name] ?: 0
      }
      else -> {
        categoryIndexMap[FictionType.ROMANCE.name] ?: 0
      }
    }
  }

  fun setCategoryIndex(category: String, index: Int) {
    if (PatchProxy.proxy(arrayOf<Any?>(category, index), this,
        patchRedirect,
        false,
        6649).isSupported) {
      return
    }
    // The key is the raw category string. getCategoryIndex finds it only if the string equals a
    // FictionType name.
    categoryIndexMap[category] = index
    selectedIndexLiveData.value = index
  }

  companion object {
    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null
  }

}
