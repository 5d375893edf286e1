/*
 * Confirmation dialog shown for an installed plugin fiction: creating it reports a show event and
 * clears the plugin manager's pending state, and the view shows the fiction's name and icon. The
 * close view reports a back click and dismisses; the title view reports a confirm click, opens the
 * plugin loading activity for the fiction and dismisses. The fiction comes only from the arguments
 * set by newInstance, so other construction leaves it null.
 */
package com.ss.union.interactstory.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ss.union.interactstory.databinding.CustomActivityDialogBinding as IsDialogCustomActivityBinding
import com.ss.union.interactstory.base.PluginInstallManager
import com.ss.union.interactstory.download.model.PluginFiction
import com.ss.union.interactstory.fiction.configWindow
import com.ss.union.interactstory.plugin.FictionLoadingActivity
import com.ss.union.interactstory.setAntiQuickClickListener
import com.ss.union.interactstory.utils.EventUtils

class PluginFictionInstallSuccessDialog : ISDialogFragment() {

    private lateinit var binding: IsDialogCustomActivityBinding
    private var fiction: PluginFiction? = null

    companion object {

        private const val EXTRA_DIALOG_BEAN = "extra_download_info"

        @JvmStatic
        fun newInstance(fiction: PluginFiction): PluginFictionInstallSuccessDialog {
            val args = Bundle()
            args.putParcelable(EXTRA_DIALOG_BEAN, fiction)
            val fragment = PluginFictionInstallSuccessDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null when the arguments or the parcel entry are missing; the dialog then shows no
        // name or icon.
        fiction = arguments?.getParcelable(EXTRA_DIALOG_BEAN)
        EventUtils.reportBundle("pop_downloaded_show", Bundle().apply {
            // With a null fiction the safe call yields null and toString turns it into the text
            // "null", so the event is still sent.
            putString("story_id", fiction?.fictionId.toString())
        })
        PluginInstallManager.getInstance().clearPending()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached to the container here; the superclass places the view in the dialog.
        binding = IsDialogCustomActivityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fiction?.let {
            binding.subtitleView.text = it.fictionName
            binding.iconView.setImageURI(it.appIconUrl)
        }
        binding.closeView.setAntiQuickClickListener {
            EventUtils.reportBundle("pop_downloaded_click", Bundle().apply {
                putString("story_id", fiction?.fictionId.toString())
                putString("button_name", "back")
            })
            dismiss()
        }
        binding.titleView.setAntiQuickClickListener {
            fiction?.let {
                EventUtils.reportBundle("pop_downloaded_click", Bundle().apply {
                    putString("story_id", it.fictionId.toString())
                    putString("button_name", "confirm")
                })
                FictionLoadingActivity.openPluginLoadingActivity(requireContext(), it, "pop_downloaded")
            }
            // Dismisses even with no fiction, in which case nothing is reported or opened.
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.configWindow()
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
