/*
 * Shows the pear introduction screen. On creation it reads the source extra, sets up the title
 * bar, error view and observer, and then asks BlastPearViewModel to load the pear info. Each
 * result emitted by viewModel.result either shows an error, as a network error view or a toast, or
 * fills the screen with a looping video, a title and description lines. Every emission and the
 * back button log a pear page event through BlastPearTracker, tagged with the stored source.
 */
package com.ss.union.interactstory.mine.activity.exchange

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelLazy
import com.bytedance.router.i
import com.ss.union.base.BaseActivity
import com.ss.union.core.intent.IntentParams
import com.ss.union.core.ToastUtils
import com.ss.union.interactstory.R
import com.ss.union.interactstory.base.viewmodel.ViewModelFactory
import com.ss.union.interactstory.databinding.ExchangeBaseBinding
import com.ss.union.interactstory.fiction.initNetworkError
import com.ss.union.interactstory.fiction.initForNormalUse
import com.ss.union.interactstory.fiction.isNetworkError
import com.ss.union.interactstory.fiction.setGone
import com.ss.union.interactstory.fiction.showView
import com.ss.union.interactstory.video.VideoPlayerBuilder
import com.ss.union.model.core.Video
import com.ss.union.widget.util.StatusBarUtils

class IntroBlastPearActivity : BaseActivity() {
    private val viewModel: BlastPearViewModel by ViewModelLazy(
        BlastPearViewModel::class,
        { viewModelStore },
        { ViewModelFactory.getInstance() }
    )
    private lateinit var binding: ExchangeBaseBinding

    var source: String = ""

    companion object {
        @JvmStatic
        fun start(context: Context, source: String) {
            // Passes the caller's source under the key "source", the same key that onCreate reads
            // back.
            i.a(context, "//account/blastPear")
                .a("source", source)
                .a()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Falls back to an empty string when the extra is absent.
        source = IntentParams.getStringParam(intent, "source", "")
        super.onCreate(savedInstanceState)
        binding = ExchangeBaseBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.setTranslucent(this)
        initViews()
        initData()
    }

    private fun initViews() {
        binding.titleBarLayout.initForNormalUse(
            getString(R.string.is_mine_blast_pear)
        ) {
            onBackPressed()
            // Before any result arrives the balance is null, and null.toString() logs the text
            // "null" as pear_num.
            val balance = viewModel.result.value?.data?.account_balance
            BlastPearTracker.logPearPageClick(balance.toString(), "back", source)
        }
        binding.networkErrorLayout.initNetworkError {
            // Retry reloads through the view model, and the observer below handles the new result.
            initData()
        }
        // hide the exchange button
        binding.rightText.setGone()
        viewModel.result.observe(this) {
            if (!it.isSuccess) {
                if (it.isNetworkError()) binding.networkErrorLayout.container.showView()
                else ToastUtils.show(this, it.message)
                // Failures always log a balance of "0", whatever the previous value was.
                BlastPearTracker.logPearPageShow("0", source)
                return@observe
            }
            binding.networkErrorLayout.container.setGone()
            val data = it.data
            playVideo(data?.video)
            binding.setTitle(data?.title ?: "")
            data?.desc?.forEach { txt ->
                ExchangeDescRenderer.addDescItem(txt, layoutInflater, binding.contentLayout)
            }
            // A missing balance is logged as "0", and a balance of 12 is logged as "12".
            BlastPearTracker.logPearPageShow((data?.account_balance ?: 0).toString(), source)
        }
    }

    private fun initData() {
        viewModel.loadBlastPearInfo()
    }

    private fun playVideo(video: Video?) {
        // Nothing is played when the response has no video or the video reports itself invalid.
        if (video == null || video.isInvalid) return
        binding.mediaView.setAttachListener(null)
        VideoPlayerBuilder
            .create(binding.mediaView)
            .setVideoSource(
                video.vid,
                video.playAuthToken,
                video.url
            )
            .setAutoStart(true)
            .setLooping(true)
            .setAutoPlay(false)
            .setUseDefaultEngine(true)
            .setPreload(true)
            .setScaleMode(0)
            .setLifecycleOwner(this)
            .play()
    }
}
