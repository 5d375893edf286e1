@file:JvmName("ViewParentUtils")

package com.ss.union.interactstory.utils

import android.view.View
import android.view.ViewGroup

// 从父View中移除该view
fun removeFromParent(view: View?) {
    (view?.parent as? ViewGroup)?.removeView(view)
}
