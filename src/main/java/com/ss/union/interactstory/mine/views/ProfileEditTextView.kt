/*
 * A RelativeLayout that inflates a profile text field with a live character counter, a "/max"
 * label and a clear button. During construction it first wires up the listeners and focus, then
 * reads styled attributes to set the hint and the length limit. A TextWatcher keeps the counter
 * and the clear button's visibility in step with the text. setMaxLength updates the input filter
 * and the label together, so the two cannot drift apart.
 */
package com.ss.union.interactstory.mine.views

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import com.ss.union.interactstory.R
import com.ss.union.interactstory.databinding.ProfileEditTextBinding
import com.ss.union.interactstory.video.util.ViewUtils

class ProfileEditTextView @JvmOverloads constructor(
  context: Context, attributeSet: AttributeSet? = null
) : RelativeLayout(context, attributeSet) {
  var binding: ProfileEditTextBinding = ProfileEditTextBinding.inflate(
    LayoutInflater.from(context), this, true)

  /**
   * Holds the last applied limit. Its default of 16 matches the attribute default read in init.
   */
  private var maxLength: Int = 16

  init {
    initViews()

    val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ProfileEditTextView)
    // Styleable index 1 is read as the hint, with a missing value falling back to an empty string.
    // Index 0 is the max length, defaulting to 16.
    setTextHint(typedArray.getString(1) ?: "")
    setMaxLength(typedArray.getInt(0, 16))

    typedArray.recycle()
  }

  private fun initViews() {
    binding.clearIv.setOnClickListener {
      binding.editText.setText("")
    }

    // Set by hand because the watcher only updates the counter when the text changes.
    binding.tipTv.text = "0"
    binding.editText.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(content: Editable?) {
        val count = content?.length ?: 0
        binding.tipTv.text = count.toString()
        binding.clearIv.visibility = if (count <= 0) View.GONE else View.VISIBLE
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })

    // Enlarges the clear icon's tap area by 2dp so that it is easier to hit.
    ViewUtils.expandTouchArea(binding.clearIv, ViewUtils.dpToPx(context, 2f))

    binding.editText.isFocusableInTouchMode = true
    binding.editText.isFocusable = true
    binding.editText.requestFocus()
  }

  fun setMaxLength(maxLength: Int) {
    this.maxLength = maxLength
    // Assigning the array replaces any other filters on the edit text with this single length
    // filter.
    binding.editText.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    binding.saveTv.text = "/$maxLength"
  }

  fun setTextHint(hint: String) {
    binding.editText.hint = hint
  }

  /**
   * setText triggers the watcher, which refreshes the counter and the clear button. The selection
   * is then placed at the resulting length, which puts the cursor at the end.
   */
  fun setContent(content: String) {
    binding.apply {
      binding.editText.setText(content)
      binding.editText.setSelection(binding.editText.length())
    }
  }

  fun getEditText(): EditText {
    return binding.editText
  }

  fun getCurContent(): String {
    return binding.editText.text.toString()
  }

  companion object
}
