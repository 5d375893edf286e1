/*
 * Modal dialog listing a story's update logs, opened only through showUpdateLogs. The dialog sends
 * a show event each time it is displayed and a click event when it is closed with the OK button.
 * onCreate inflates the layout, attaches the log list adapter with spacing, and sizes the window
 * to the screen width minus side margins.
 */
package com.ss.union.interactstory.detail

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ss.union.interactstory.R
import com.ss.union.interactstory.databinding.UpdateLogDialogBinding as IsDialogDetailUpdateLogBinding
import com.ss.union.interactstory.detail.adapter.UpdateLogAdapter
import com.ss.union.interactstory.detail.event.DetailEventUtil
import com.ss.union.interactstory.dpToPx
import com.ss.union.interactstory.utils.SpaceItemDecoration
import com.ss.union.model.core.Fiction

class UpdateLogDialog private constructor(
    context: Context,
    private val fictionId: Long,
    private val updateLogs: MutableList<Fiction.UpdateLog>
) : Dialog(context) {

    private lateinit var binding: IsDialogDetailUpdateLogBinding

    companion object {
        @JvmStatic
        fun showUpdateLogs(context: Context, fiction: Fiction?) {
            // Nothing is shown if the fiction, its id or its log list is null; an empty log list
            // still opens the dialog.
            fiction?.id?.let { fictionId ->
                fiction.updateLogList?.let { updateLogs ->
                    UpdateLogDialog(context, fictionId, updateLogs).show()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        window?.setBackgroundDrawableResource(R.color.transparent)
        super.onCreate(savedInstanceState)
        binding = IsDialogDetailUpdateLogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        // Back presses and outside touches are disabled, so the OK button is the only way to close
        // it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        binding.changelogList.adapter = UpdateLogAdapter(updateLogs)
        binding.changelogList.addItemDecoration(SpaceItemDecoration(context, 0, 8))

        binding.okText.setOnClickListener {
            DetailEventUtil.reportPopUpdateLogClick(fictionId, "back")
            dismiss()
        }

        window?.apply {
            val displayMetrics: DisplayMetrics = context.resources.displayMetrics

            val margin = 42.dpToPx()
            // Width is the screen width minus 42dp on each side; if 42dp is 126px, a 1080px screen
            // gives 828px.
            setLayout(displayMetrics.widthPixels - margin * 2, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun show() {
        DetailEventUtil.reportPopUpdateLogShow(fictionId)
        super.show()
    }

}
