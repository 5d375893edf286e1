/*
 * Shows the strategy entries for one fiction in a list, with the selected entry's content in
 * backView. onCreate reads the fiction id, chapter id and source from the intent, builds the
 * views, then asks the view model to fetch strategies. A loading observer shows or hides a dialog,
 * and each strategyResult emission goes to showStrategies. That method picks the content, empty or
 * network-error view state and reports a show event. The companion start writes the same intent
 * keys that onCreate reads.
 */
package com.ss.union.interactstory.detail

import android.content.Context
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.activity.viewModels
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.router.SmartRouter
import com.ss.union.base.BaseActivity
import com.ss.union.core.intent.IntentParams
import com.ss.union.interactstory.R
import com.ss.union.interactstory.databinding.FictionStrategyActivityBinding
import com.ss.union.interactstory.detail.event.DetailEventUtil
import com.ss.union.interactstory.detail.viewmodel.FictionStrategyViewModel
import com.ss.union.interactstory.fiction.onClick
import com.ss.union.interactstory.fiction.setGone
import com.ss.union.interactstory.fiction.showView
import com.ss.union.model.detail.FictionStrategyResponse
import com.ss.union.net.model.ISResponse
import com.ss.union.widget.dialog.LoadingDialog

class FictionStrategyActivity : BaseActivity() {
    private var fictionId = -1L
    private var chapterId = -1L
    private var source: String = ""
    private val binding by lazy { FictionStrategyActivityBinding.inflate(layoutInflater) }
    /**
     * The factory comes from ApiViewModelFactoryProvider, which returns the shared factory
     * instance.
     */
    private val viewModel: FictionStrategyViewModel by viewModels(factoryProducer = ApiViewModelFactoryProvider)
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(this).apply { setMessageResId(R.string.is_loading) }
    }
    /**
     * First read happens in showEmpty during setupViews, before any error text is set, so this
     * keeps the layout's original title text for later restores.
     */
    private val emptyText: CharSequence by lazy { binding.titleView.text }

    /**
     * Every callback writes the entry's content to backView, but a click is reported only when
     * change is true; position 0 reports "all", position 3 reports "3".
     */
    private val strategyAdapter =
        StrategyAdapter { position, strategy, change ->
            binding.backView.text = strategy.content
            if (change) {
                DetailEventUtil.reportStrategyClick(fictionId, source, if (position == 0) "all" else position.toString())
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.ss.union.interactstory.detail.FictionStrategyActivity", "onCreate", true)
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Missing extras fall back to -1 ids and an empty source.
        fictionId = IntentParams.getLongParam(intent, "extra_fiction_id", -1)
        chapterId = IntentParams.getLongParam(intent, "extra_chapter_id", -1)
        source = IntentParams.getStringParam(intent, "source", "")
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(binding.root)
        setupViews()
        initData()
        ActivityAgent.onTrace("com.ss.union.interactstory.detail.FictionStrategyActivity", "onCreate", false)
    }

    private fun initData() {
        viewModel.fetchStrategy(fictionId)
    }

    private fun setupViews() {
        binding.strategyRecyclerView.setOnClickListener {
            DetailEventUtil.reportStrategyClick(fictionId, source, "close")
            finish()
        }
        binding.recyclerView.adapter = strategyAdapter
        showEmpty()
        viewModel.observeLoading(this) { loading ->
            if (loading) {
                loadingDialog.show()
            } else {
                loadingDialog.dismiss()
            }
        }
        viewModel.strategyResult.observe(this) {
            showStrategies(it)
        }
        // Retry only refetches; the views change again when strategyResult emits.
        binding.subtitleView.onClick { initData() }
    }

    private fun showStrategies(response: ISResponse<FictionStrategyResponse>) {
        if (!response.isSuccess) {
            // Only code 4 shows the retry message; other failures return and leave the current
            // views as they are.
            if (response.code == 4) {
                showNetworkError()
            }
            return
        }
        binding.coverImageView.setImageURI(response.data?.fiction?.pic)
        // A null data, a null list or an empty list falls through to the "all" report and the
        // empty view.
        response.data?.strategyList?.let { strategies ->
            if (strategies.isNotEmpty()) {
                showContent()
                strategyAdapter.setStrategies(strategies)
                // The returned index is reported as is, except 0, which is reported as "all".
                val selectedIndex = strategyAdapter.selectByNodeId(chapterId)
                DetailEventUtil.reportStrategyShow(fictionId, source, if (selectedIndex != 0) selectedIndex.toString() else "all")
                return
            }
        }
        DetailEventUtil.reportStrategyShow(fictionId, source, "all")
        showEmpty()
    }

    private fun showNetworkError() {
        binding.titleView.setText(R.string.is_network_error_with_retry)
        binding.titleView.showView()
        binding.subtitleView.showView()
    }

    /**
     * Restores the original title text, which showNetworkError may have replaced.
     */
    private fun showEmpty() {
        binding.titleView.text = emptyText
        binding.titleView.showView()
        binding.backView.setGone()
        binding.subtitleView.setGone()
    }

    private fun showContent() {
        binding.titleView.setGone()
        binding.subtitleView.setGone()
        binding.backView.showView()
    }

    companion object {
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, fictionId: Long, source: String, chapterId: Long = -1) {
            SmartRouter
                .buildRoute(context, "//fiction/strategy")
                .withParam("extra_chapter_id", chapterId)
                .withParam("extra_fiction_id", fictionId)
                .withParam("source", source)
                .open()
        }
    }
}
