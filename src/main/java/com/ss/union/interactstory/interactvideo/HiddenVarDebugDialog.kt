/*
 * Shows a list of interactive-video variables in a dialog laid out as a full-height panel on the
 * end edge of the screen. onCreate inflates the binding, sets it as content and configures the
 * window, then turns each variable into a map of display strings that a SimpleAdapter binds into
 * the list rows.
 */
package com.ss.union.interactstory.interactvideo

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.SimpleAdapter
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.union.interactstory.R
import com.ss.union.interactstory.databinding.HiddenVarDebugDialogBindingBase
import com.ss.union.widget.util.dpToPx
import com.ss.union.interactstory.layoutInflater
import com.ss.union.model.core.Fiction

/**
 * Description: 隐藏变量调试弹窗
 *
 */
class HiddenVarDebugDialog(context: Context, private val variables: List<Fiction.InteractiveVideo.VideoVariable>) : Dialog(context) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Assigned in onCreate; reading it before then throws because it is lateinit.
     */
    lateinit var binding: HiddenVarDebugDialogBindingBase

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf(savedInstanceState), this, changeQuickRedirect, false, 6833).isSupported) {
            return
        }

        super.onCreate(savedInstanceState)
        binding = HiddenVarDebugDialogBindingBase.inflate(context.layoutInflater())
        setContentView(binding.root)
        setupWindow()

        val list = variables.map {
            mapOf("name" to it.getName(),
                "id" to it.getId(),
                "type" to if (it.getType() == 2) "随机值" else "固定值",
                "value" to "${it.getValue()}"
            )
        }

        binding.varsList.apply {

            dividerHeight = dpToPx(1)
            // The from-keys and to-ids pair by position, so id goes to tv_var_id, name to
            // tv_var_name and so on; reordering one array without the other mislabels the columns.
            adapter = SimpleAdapter(this@HiddenVarDebugDialog.context, list, R.layout.is_item_hidden_var_debug,
                arrayOf("id", "name", "value", "type"),
                intArrayOf(R.id.tv_var_id, R.id.tv_var_name, R.id.tv_var_value, R.id.tv_var_type))
        }

    }

    private fun setupWindow() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 6835).isSupported) {
            return
        }

        window?.apply {
            setFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND, WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            setCanceledOnTouchOutside(true)
            setBackgroundDrawableResource(android.R.color.transparent)
        }

        // The params are edited and then assigned back, because assigning through the attributes
        // setter is what applies them to the window.
        window?.attributes = window?.attributes?.apply {
            height = WindowManager.LayoutParams.MATCH_PARENT
            width = dpToPx(360)
            gravity = Gravity.END
        }

        window?.decorView?.setPadding(0, 0, 0, 0)
    }


}
