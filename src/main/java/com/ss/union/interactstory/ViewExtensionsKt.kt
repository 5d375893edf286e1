/*
 * Kotlin extension helpers for views, fragments, contexts and RecyclerView, used for visibility,
 * debounced clicks, toasts, item spacing, unit conversion and inflation. Every function first asks
 * PatchProxy with the file-level changeQuickRedirect and returns early, or returns the proxy's
 * result, when the call is supported. The spacing helpers take dp values and convert them through
 * dpToPx inside a new ItemDecoration. Fragment toasts go to the Context versions, which go to
 * ToastUtils.
 */
@file:JvmName("ViewExtensionsKt")

package com.ss.union.interactstory

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.v.game.center.common.debounce.ClickDebounce
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.union.core.ToastUtils

fun View.gone() {
  if (PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 499).isSupported) {
    return
  }
  visibility = View.GONE
}

fun View.show() {
  if (PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 503).isSupported) {
    return
  }
  visibility = View.VISIBLE
}

fun View.invisible() {
  if (PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 505).isSupported) {
    return
  }
  visibility = View.INVISIBLE
}

/**
 * Clicks that ClickDebounce reports as too fast are ignored; every other click reaches l with the
 * clicked view.
 */
fun View.setAntiQuickClickListener(l: (View) -> Unit) {
  if (PatchProxy.proxy(arrayOf(this, l), null, changeQuickRedirect, true, 501).isSupported) {
    return
  }
  setOnClickListener {
    if (ClickDebounce.isFastClick()) {
      return@setOnClickListener
    }
    l.invoke(it)
  }
}

/**
 * requireContext throws when the fragment is not attached, so this is only usable while it is
 * attached.
 */
fun Fragment.showToast(resId: Int) {
  if (PatchProxy.proxy(arrayOf(this, resId), null, changeQuickRedirect, true, 511).isSupported) {
    return
  }
  requireContext().showToast(resId)
}

fun Fragment.showToast(msg: String) {
  if (PatchProxy.proxy(arrayOf(this, msg), null, changeQuickRedirect, true, 515).isSupported) {
    return
  }
  requireContext().showToast(msg)
}

fun Context.showToast(msg: String) {
  if (PatchProxy.proxy(arrayOf(this, msg), null, changeQuickRedirect, true, 500).isSupported) {
    return
  }
  ToastUtils.show(this, msg)
}

fun Context.showToast(resId: Int) {
  if (PatchProxy.proxy(arrayOf(this, resId), null, changeQuickRedirect, true, 517).isSupported) {
    return
  }
  ToastUtils.show(this, getString(resId))
}

/**
 * Each call adds another decoration, so calling it twice on the same list applies the margins
 * twice; all arguments are in dp.
 */
fun RecyclerView.setItemHorizontalMargin(rightMargin: Int, firstLeftMargin: Int = 0, lastRightMargin: Int = 0) {
  if (PatchProxy.proxy(arrayOf(this, rightMargin, firstLeftMargin, lastRightMargin), null, changeQuickRedirect, true, 507).isSupported) {
    return
  }
  addItemDecoration(object : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
      if (PatchProxy.proxy(arrayOf(outRect, view, parent, state), this, changeQuickRedirect, false, 496).isSupported) {
        return
      }
      super.getItemOffsets(outRect, view, parent, state)
      val itemCount = parent.adapter?.itemCount ?: 0
      val childAdapterPosition = parent.getChildAdapterPosition(view)
      // With 3 items, positions 0 and 1 get rightMargin, and position 0 also gets firstLeftMargin,
      // while position 2 gets only lastRightMargin. With a single item, position 0 is also the
      // last, so firstLeftMargin is not applied.
      if (childAdapterPosition < itemCount - 1) {
        if (childAdapterPosition == 0) {
          outRect.left += firstLeftMargin.dpToPx()
        }
        outRect.right += rightMargin.dpToPx()
      }
      if (lastRightMargin > 0 && childAdapterPosition == itemCount - 1) {
        outRect.right += lastRightMargin.dpToPx()
      }
    }
  })
}

/**
 * Follows the same position rules as the horizontal version, but adds to the top and bottom
 * offsets.
 */
fun RecyclerView.setVerticalMargin(bottomMargin: Int = 0, firstTopMargin: Int = 0, lastBottomMargin: Int = 0) {
  if (PatchProxy.proxy(arrayOf(this, bottomMargin, firstTopMargin, lastBottomMargin), null, changeQuickRedirect, true, 512).isSupported) {
    return
  }
  addItemDecoration(object : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
      if (PatchProxy.proxy(arrayOf(outRect, view, parent, state), this, changeQuickRedirect, false, 497).isSupported) {
        return
      }
      super.getItemOffsets(outRect, view, parent, state)
      val itemCount = parent.adapter?.itemCount ?: 0
      val childAdapterPosition = parent.getChildAdapterPosition(view)
      // The first item's top margin is applied only when it is not also the last item.
      if (childAdapterPosition < itemCount - 1) {
        if (childAdapterPosition == 0) {
          outRect.top += firstTopMargin.dpToPx()
        }
        outRect.bottom += bottomMargin.dpToPx()
      }
      if (lastBottomMargin > 0 && childAdapterPosition == itemCount - 1) {
        outRect.bottom += lastBottomMargin.dpToPx()
      }
    }
  })
}

fun Int.dpToPx(): Int {
  val result = PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 514)
  if (result.isSupported) {
    return result.result as Int
  }
  // Uses the system display metrics rather than any context's. Adding 0.5 before truncating rounds
  // positive values to the nearest pixel: at density 1.5, 3 dp gives 4.5 + 0.5 = 5 px.
  return TypedValue
    .applyDimension(
      TypedValue.COMPLEX_UNIT_DIP,
      this.toFloat(),
      Resources.getSystem().displayMetrics
    )
    .plus(0.5)
    .toInt()
}

fun Context.getScreenWidth(): Int {
  val result = PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 509)
  if (result.isSupported) {
    return result.result as Int
  }
  // Reports the current width in pixels, which follows the orientation of this context's
  // resources.
  return this.resources.displayMetrics.widthPixels
}

fun View.layoutInflater(): LayoutInflater {
  val result = PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 504)
  if (result.isSupported) {
    return result.result as LayoutInflater
  }
  // Delegates to the Context version, so the inflater comes from the view's own context.
  return context.layoutInflater()
}

fun Context.layoutInflater(): LayoutInflater {
  val result = PatchProxy.proxy(arrayOf(this), null, changeQuickRedirect, true, 516)
  if (result.isSupported) {
    return result.result as LayoutInflater
  }
  return LayoutInflater.from(this)
}

/**
 * The single redirect passed to PatchProxy by every top-level function here and by the anonymous
 * decorations.
 */
@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null
