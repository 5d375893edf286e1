/*
 * Bottom dialog that presents a Fiction: its cover, name and description, then either its video
 * duration or its tag list, with a close icon and a read or watch button. All binding happens once
 * in init. The layout is inflated and set as content, both buttons are wired to call a stored
 * listener and then dismiss, the window is stretched and docked to the bottom, and the fiction's
 * fields are pushed into the views. The listeners are read only at click time, so
 * setPositiveListener and setNegativeListener work after construction.
 */
package com.ss.union.interactstory.utils

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.union.interactstory.R
import com.ss.union.interactstory.databinding.DialogBottomBinding
import com.ss.union.interactstory.fiction.dpToPx
import com.ss.union.interactstory.gone
import com.ss.union.interactstory.fiction.isVideo
import com.ss.union.interactstory.layoutInflater
import com.ss.union.interactstory.fiction.showView
import com.ss.union.model.core.Fiction
import com.ss.union.model.core.Tags

/**
 * 作品介绍Dialog
 */
class FictionIntroDialog(context: Context, model: Fiction) : Dialog(context) {
    /**
     * Invoked by the read button's handler before dismiss. When null, the button only dismisses.
     */
    private var positiveListener: View.OnClickListener? = null
    /**
     * Invoked by the close icon's handler before dismiss. When null, the icon only dismisses.
     */
    private var negativeListener: View.OnClickListener? = null
    /**
     * Assigned near the start of init, before any helper method reads a view through it. A read
     * before that assignment would throw.
     */
    private lateinit var binding: DialogBottomBinding

    /**
     * Passes the cover string unchanged to picView. It is called last in init, after the text and
     * tags are bound.
     */
    private fun loadCover(cover: String?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(cover),
                this,
                patchRedirect,
                false,
                10689
            ).isSupported
        ) {
            return
        }
        binding.picView.setImageURI(cover)
    }

    /**
     * Returns this so init can chain setDescription. When the proxy handles the call, the dialog
     * it returns continues the chain instead.
     */
    fun setName(name: String?): FictionIntroDialog {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(name),
            this,
            patchRedirect,
            false,
            10688
        )
        if (result.isSupported) {
            return result.result as FictionIntroDialog
        }
        binding.nameTv.text = name
        return this
    }

    private fun setDescription(content: String?): FictionIntroDialog {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(content),
            this,
            patchRedirect,
            false,
            10690
        )
        if (result.isSupported) {
            return result.result as FictionIntroDialog
        }
        binding.descTv.text = content
        return this
    }

    /**
     * Null or empty tags hide the flow layout and stop. Otherwise the layout is shown and filled
     * with one inflated TextView per tag, each carrying the divider drawable in its right
     * compound-drawable slot.
     */
    private fun bindTags(tags: List<Tags>?) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(tags),
                this,
                patchRedirect,
                false,
                10691
            ).isSupported
        ) {
            return
        }
        if (tags == null || tags.isEmpty()) {
            with(binding.tagsFlowLayout) { gone() }
            return
        }
        with(binding.tagsFlowLayout) { showView() }
        // Clearing first stops a repeated call from stacking a second copy of the tags.
        binding.tagsFlowLayout.removeAllViews()

        val tagSize = tags.size
        for (j in 0 until tagSize) {
            // Inflated against the flow layout without attaching, so the parent's layout params
            // apply, and addView below does the attaching.
            val tagV = context.layoutInflater().inflate(
                R.layout.is_item_fiction_tag_home_multi,
                binding.tagsFlowLayout,
                false
            ) as TextView

            tagV.setTextColor(context.resources.getColor(R.color.is_dialog_bottom_tag_text_color))
            tagV.text = tags[j].name
            tagV.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(context, R.drawable.is_tag_divider_eeeeee),
                null
            )
            binding.tagsFlowLayout.addView(tagV)
        }

        // the last tag of the first row has no divider
        binding.tagsFlowLayout.post {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(),
                    this,
                    patchRedirect,
                    false,
                    10687
                ).isSupported
            ) {
                return@post
            }
            // Runs later from the view's message queue, after the tags added above have been laid
            // out into rows. getChildCountForRow(0) minus one gives the index of the first row's
            // last child: 4 tags on row one gives index 3.
            val childCount = binding.tagsFlowLayout.getChildCountForRow(0).minus(1)
            // If the first row reports no children, the index is -1, getChildAt returns null, and
            // nothing changes.
            if (binding.tagsFlowLayout.getChildAt(childCount) != null) {
                (binding.tagsFlowLayout.getChildAt(childCount) as TextView).apply {
                    setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                    // Replaces the whole padding, leaving only 6dp on the right where the divider
                    // used to be.
                    setPadding(0, 0, 6.dpToPx(), 0)
                }
            }
        }

    }

    fun setPositiveListener(listener: View.OnClickListener?) {
        positiveListener = listener
    }

    fun setNegativeListener(listener: View.OnClickListener?) {
        negativeListener = listener
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Runs after the property initializers above, so the listener fields already exist when the
     * click handlers are created.
     */
    init {
        val fiction = model
        binding = DialogBottomBinding.inflate(context.layoutInflater())
        setContentView(binding.root)
        binding.closeIcon.setOnClickListener {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(it),
                    this,
                    patchRedirect,
                    false,
                    10685
                ).isSupported
            ) {
                return@setOnClickListener
            }
            // The close icon invokes negativeListener and then dismisses.
            negativeListener?.onClick(it)
            dismiss()
        }
        //对话框宽度填满
        window?.apply {
            // Skipped entirely when the dialog has no window. The transparent background and zero
            // decor padding remove the default frame, so the MATCH_PARENT size reaches the screen
            // edges.
            setBackgroundDrawableResource(android.R.color.transparent)
            decorView.setPadding(0, 0, 0, 0)
            // Reassigning attributes goes through setAttributes, which is what makes the window
            // apply the new width and height.
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.BottomDialogAnim)
        }
        binding.readTv.setOnClickListener {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(it),
                    this,
                    patchRedirect,
                    false,
                    10686
                ).isSupported
            ) {
                return@setOnClickListener
            }
            // The read button invokes positiveListener and then dismisses.
            positiveListener?.onClick(it)
            dismiss()
        }
        setName(fiction.name)
            .setDescription(fiction.intro)
        // Video branch: tags are hidden and the duration is shown. A missing interactiveVideo or
        // duration falls back to 0, which displays as "00:00".
        if (fiction.isVideo) {

            binding.labelTv.setText(R.string.is_intro_dialog_video_label)
            binding.tagsFlowLayout.gone()
            binding.videoDurationTv.apply {
                showView()
                text = DurationFormatter.formatDuration(fiction.interactiveVideo?.duration?.toInt() ?: 0)
            }
            binding.readTv.setText(R.string.is_intro_dialog_video_watch)
        } else {
            // Non-video branch: the duration is hidden and bindTags runs, which can still hide the
            // tag row when there are no tags.
            binding.labelTv.setText(R.string.is_intro_dialog_fiction_label)
            binding.videoDurationTv.gone()
            bindTags(fiction.tags)
            binding.readTv.setText(R.string.is_intro_dialog_fiction_read)
        }
        loadCover(fiction.pic)
    }
}
