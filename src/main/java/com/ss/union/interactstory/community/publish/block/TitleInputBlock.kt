/*
 * Forwards every edit of the post content field to the view model's text subject, emitting the
 * full current text on each change. Only onTextChanged does any work, because the other watcher
 * callbacks are empty. Start and stop do nothing.
 */
package com.ss.union.interactstory.community.publish.block

import android.text.Editable
import android.text.TextWatcher
import com.ss.union.interactstory.community.publish.PublishViewModel
import com.ss.union.interactstory.databinding.CirclePostBinding

class TitleInputBlock(producerContext: PublishViewModel, binding: CirclePostBinding) : BaseProducer(producerContext, binding) {
    override fun onCreate() {
        mBinding.isPostContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mProducerContext.textSubject.onNext(s)
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    override fun onStart() {}
    override fun onStop() {}
}
