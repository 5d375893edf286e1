/*
 * Static view helpers: building tag labels, adding a styled link span to text, reading screen
 * size, converting dp to pixels, and restyling a tab's custom view for its selected state. Every
 * helper is @JvmStatic so Java callers reach it on the class. Every helper first offers its
 * arguments to PatchProxy and returns the proxy's result when it reports isSupported. The tag
 * paddings are read from application resources once, when the object is first initialized, so
 * AppContextHolder must already hold the application at that point.
 */
package com.ss.union.interactstory.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.android.material.tabs.TabLayout
import com.ss.union.base.link.LinkSpan
import com.ss.union.core.AppContextHolder
import com.ss.union.interactstory.R
import com.ss.union.widget.span.StrokeSpan

/**
 * android层面的类方法
 */
object UiUtils {

    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null

    /**
     * Read once at object initialization and reused for every tag view.
     */
    private val tagPaddingStart = AppContextHolder.getApplication().resources.getDimensionPixelSize(
        R.dimen.is_dimen_8_dp
    )
    private val tagPaddingBottom = AppContextHolder.getApplication().resources.getDimensionPixelSize(
        R.dimen.is_dimen_3_dp
    )

    @JvmStatic
    fun createTagView(context: Context, name: String?): TextView {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(context, name),
            null,
            patchRedirect,
            true,
            10702
        )
        if (result.isSupported) {
            return result.result as TextView
        }
        // The textSize setter takes scaled-pixel units, so 12f means 12sp. Padding is set only on
        // the left and bottom.
        return TextView(context).apply {
            setTextColor(Color.WHITE)
            text = name
            textSize = 12f
            setPadding(tagPaddingStart, 0, 0, tagPaddingBottom)
        }
    }

    @JvmStatic
    fun setHyperlink(textView: TextView, start: Int, end: Int, url: String) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(textView, start, end, url),
                null,
                patchRedirect,
                true,
                10703
            ).isSupported
        ) {
            return
        }
        val context = textView.context
        textView.apply {
            // Without this movement method, taps on clickable spans in the text are not delivered
            // to them.
            movementMethod = LinkMovementMethod.getInstance()

            // Copies the current text together with any spans it already has, so calling this
            // again adds links on top of earlier ones.
            val sp = SpannableStringBuilder(text)
            sp.setSpan(
                LinkSpan(
                    context, url,
                    context.resources.getColor(R.color.is_hyperlink_color),
                ),
                start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            val span = StrokeSpan(1.1f)
            sp.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            //去除link选中背景
            highlightColor = context.resources.getColor(android.R.color.transparent)
            text = sp
        }
    }
    @JvmStatic
    fun getScreenHeight(activity: Activity): Int {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(activity),
            null,
            patchRedirect,
            true,
            10704
        )
        if (result.isSupported) {
            return result.result as Int
        }
        // Pixel height comes from the default display's metrics, reached through this activity's
        // window manager.
        val outMetrics = DisplayMetrics()
        val windowManager = activity.windowManager
        val display = windowManager.defaultDisplay
        display.getMetrics(outMetrics)
        return outMetrics.heightPixels
    }

    @JvmStatic
    fun dpToPx(dpValue: Float): Int {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(dpValue),
            null,
            patchRedirect,
            true,
            10710
        )
        if (result.isSupported) {
            return result.result as Int
        }
        val res = AppContextHolder.getApplication().resources
        val density = res.displayMetrics.density
        // Adding 0.5 before truncating rounds positive results to the nearest pixel: 10dp at
        // density 2.75 is 27.5 + 0.5 = 28. Density comes from application resources, not from an
        // activity.
        return (dpValue * density + 0.5f).toInt()
    }

    @JvmStatic
    fun getScreenWidth(activity: Activity): Int {
        val result = PatchProxy.proxy(
                arrayOf<Any?>(activity),
                null,
                patchRedirect,
                true,
                10708
        )
        if (result.isSupported) {
            return result.result as Int
        }
        val outMetrics = DisplayMetrics()
        val windowManager = activity.windowManager
        val defaultDisplay = windowManager.defaultDisplay
        defaultDisplay.getMetrics(outMetrics)
        return outMetrics.widthPixels
    }

    /**
     * 设置tab选中
     */
    @JvmStatic
    fun setTabSelected(tab: TabLayout.Tab, selected: Boolean) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(tab, selected),
                null,
                patchRedirect,
                true,
                10707
            ).isSupported
        ) {
            return
        }
        // A tab without a custom view is left as it is. Both child ids must exist in the custom
        // view, or !! throws.
        val customView = tab.customView ?: return
        val tabTitle = customView.findViewById<TextView>(R.id.is_search_tab_title)!!
        val indicatorView = customView.findViewById<View>(R.id.is_search_item_indicator)!!
        val textColorId: Int
        if (selected) {
            tabTitle.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            indicatorView.visibility = View.VISIBLE
            textColorId = R.color.is_main_black_color
        } else {
            // INVISIBLE rather than GONE keeps the indicator's space, so the tab keeps its size
            // when switching states.
            indicatorView.visibility = View.INVISIBLE
            tabTitle.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            textColorId = R.color.is_text_color_666666
        }
        // With a null theme, the color is resolved from the resource alone, without theme
        // attributes.
        val color = ResourcesCompat.getColor(customView.resources, textColorId, null)
        tabTitle.setTextColor(color)

    }
}
