/*
 * Shows either an empty state or an error state in an inflated network-error layout, each with its
 * own default icon and a title. The reload text forwards clicks to reloadAction.
 */
package com.ss.union.interactstory.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.annotation.DrawableRes
import com.ss.union.interactstory.R
import com.ss.union.interactstory.databinding.NetworkErrorBinding
import com.ss.union.interactstory.fiction.layoutInflater
import com.ss.union.interactstory.fiction.setGone
import com.ss.union.interactstory.fiction.setOnClick
import com.ss.union.interactstory.fiction.showView

/**
 * 通用的错误view(网络错)
 */
class CommonErrorView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) : RelativeLayout(context, attr){
    val binding = NetworkErrorBinding.inflate(context.layoutInflater,this,true)
    /**
     * Read when the reload text is clicked, so it can be set or replaced after construction. While
     * it is null, the click does nothing.
     */
    var reloadAction: (() -> Unit)? = null

    init {
        binding.reloadText.setOnClick {
            reloadAction?.invoke()
        }
        binding.container.showView()
    }
    fun showWithEmpty(msg: String, @DrawableRes iconRes: Int = R.drawable.is_shelf_no_books) {
        showView()
        binding.icon.setImageResource(iconRes)
        binding.title.text = msg
        // The empty state applies setGone to the reload text, while the error state applies
        // showView to it, so only the error state offers a reload.
        binding.reloadText.setGone()
    }

    fun showWithError(errMsg: String, @DrawableRes iconRes: Int = R.drawable.is_network_error) {
        showView()
        binding.icon.setImageResource(iconRes)
        binding.title.text = errMsg
        binding.reloadText.showView()
    }
}
