/*
 * Shows a user's first medal in an image view, sizing the view's width to the medal's aspect
 * ratio. showMedals decides visibility, then calls fitMedalSize before loading the medal's pattern
 * URI. Both methods first offer their arguments to PatchProxy.
 */
package com.ss.union.interactstory.utils

import android.widget.ImageView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.union.interactstory.gone
import com.ss.union.interactstory.show
import com.ss.union.model.User

object UserMedalUtils {

    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null

    @JvmStatic
    fun showMedals(medals: List<User.UserMedal>?, imageView: SimpleDraweeView?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(medals, imageView),
                null,
                patchRedirect,
                true,
                10695
            ).isSupported
        ) {
            return
        }
        // A null imageView simply returns, since there is nothing to hide. Null medals hide the
        // view. Only medals[0] is ever displayed.
        if (medals == null || imageView == null) {
            imageView?.gone()
            return
        }
        if (medals.isNotEmpty()) {
            imageView.show()
            // fitMedalSize runs after show(), so it can still hide the view; the image URI is set
            // either way.
            fitMedalSize(imageView, medals[0])
            imageView.setImageURI(medals[0].pattern)
        } else {
            imageView.gone()
        }
    }

    /*** 处理勋章图标对齐问题*/
    @JvmStatic
    fun fitMedalSize(view: ImageView, medal: User.UserMedal) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(view, medal),
                null,
                patchRedirect,
                true,
                10696
            ).isSupported
        ) {
            return
        }
        val lp = view.layoutParams
        // The view's layout height is kept as the base. A non-positive medal size, or a height
        // that is not a fixed pixel value (MATCH_PARENT and WRAP_CONTENT are negative), hides the
        // view.
        if (medal.height <= 0 || medal.width <= 0 || lp.height <= 0) {
            view.gone()
            return
        }
        // Width scales with the fixed height by the medal's ratio: a 60x20 medal in a 30px high
        // view gives a ratio of 3.0 and a width of 90px, with any fraction truncated.
        val gmResource = medal.width.toFloat() / medal.height
        lp.width = (lp.height * gmResource).toInt()
        view.layoutParams = lp
    }
}
