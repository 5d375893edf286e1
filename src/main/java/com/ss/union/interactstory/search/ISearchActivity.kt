/*
 * Hosts the search screen, where the header input starts searches through SearchViewModel and the
 * view model's page state picks whether the index fragment or the result fragment is shown. Typed
 * text searches on every non-blank change. The keyboard search action searches the typed text or
 * the placeholder, and clearing the text returns to the index state. Searches started elsewhere
 * are copied back into the input, with a flag that stops that text change from searching again.
 * Page state and the last search action are saved to the bundle and written back into the view
 * model in onCreate, before the observers are attached.
 */
package com.ss.union.interactstory.search

import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.ss.android.agilelogger.ALog
import com.ss.union.base.BaseActivity
import com.ss.union.core.intent.IntentParams
import com.ss.union.interactstory.R
import com.ss.union.interactstory.databinding.SearchActivityBinding
import androidx.activity.viewModels
import com.ss.union.interactstory.search.fragment.SearchIndexFragment
import com.ss.union.interactstory.search.fragment.SearchResultFragment
import com.ss.union.interactstory.search.viewmodel.SearchViewModel
import com.ss.union.interactstory.ui.TextWatcherAdapter
import com.ss.union.interactstory.utils.EventUtils
import com.ss.union.model.search.Placeholders
import com.ss.union.widget.util.StatusBarUtils

class ISearchActivity : BaseActivity() {
    companion object {
        const val KEY_PLACE_HOLDER_WORD = "KEY_PLACE_HOLDER_WORD"
        const val KEY_SOURCE = "source"
        const val TAG = "ISearchActivity"
    }

    /**
     * Read from the intent; when present it supplies the input hint and the keyword used when the
     * search key is pressed on an empty input.
     */
    private var placeholders: Placeholders? = null
    /**
     * Mapped in onCreate for the show event: 1 is reported as categorypage, 2 as homepage and
     * anything else, including the default 0, as unknown.
     */
    private var sourceType: Int = 0

    private lateinit var mBinding: SearchActivityBinding
    private val viewModelLazy =  viewModels<SearchViewModel>()

    // false means the next text change was set programmatically and must not trigger a search
    private var skipNextSearch: Boolean = true

    private val editorActionListener = object : TextView.OnEditorActionListener {
        override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            // Only the IME search action is handled; for any other action, false is returned so
            // the widget keeps its default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH && v != null && v.text != null) {
                var keyWord = v.text.toString()
                var searchFrom = "input"
                // An empty input with a placeholder searches the placeholder text with source
                // suggest; if that text is null, an empty keyword is still searched with source
                // suggest.
                if (keyWord.isEmpty() && placeholders != null) {
                    keyWord = placeholders?.text ?: ""
                    searchFrom = "suggest"
                }
                Log.e(TAG, "onEditorAction: keyWord=$keyWord")
                // Search type 2 marks a keyboard-action search, while the text watcher uses 1 for
                // typed changes.
                doSearch(keyWord, 2, searchFrom)
                return true
            }
            return false
        }
    }

    private val textWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(editable: Editable?) {
            if (editable == null) {
                return
            }
            viewModel.setKeyword(editable.toString())
            Log.d(TAG, "afterTextChanged:${viewModel.getKeyword()}")
            // Whitespace-only text counts as blank, so it hides the clear button and returns to
            // the index state instead of searching.
            if (!viewModel.getKeyword().isBlank()) {
                mBinding.searchHeader.searchInputClear.setVisibility(View.VISIBLE);
                // A false flag consumes exactly one change: it is reset to true and this change is
                // skipped, so the text written by the searchAction observer does not search a
                // second time.
                if (!skipNextSearch) {
                    skipNextSearch = true
                    return
                }
                doSearch(editable.toString(), 1, "input")
            } else {
                mBinding.searchHeader.searchInputClear.setVisibility(View.GONE);

                viewModel.setPageState(SearchViewModel.PageState.INDEX)
            }
        }
    }

    /**
     * Intent extras are read before super.onCreate, and the restored page state and action are
     * written into the view model before the observers in setupViews see them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val placeHolderWord =
            IntentParams.getParcelableParam(intent, KEY_PLACE_HOLDER_WORD)
        placeholders = if (placeHolderWord is Placeholders) {
            placeHolderWord
        } else {
            null
        }
        sourceType = IntentParams.getIntParam(intent, KEY_SOURCE, 0)

        super.onCreate(savedInstanceState)

        // The state is saved as an enum ordinal, so restoring it depends on PageState keeping the
        // same constant order; with no saved bundle it starts at INDEX.
        val pageStateOrdinal = savedInstanceState?.getInt("page_state")
            ?: SearchViewModel.PageState.INDEX.ordinal
        val pageState = SearchViewModel.PageState.values()[pageStateOrdinal]
        val searchAction: SearchViewModel.SearchAction? = savedInstanceState?.getParcelable(
            "action")
        searchAction?.let {
            viewModel.searchAction.value = searchAction
        }
        viewModel.pageState.value = pageState

        mBinding = SearchActivityBinding.inflate(layoutInflater)
        setContentView(mBinding.root)
        lifecycle.addObserver(viewModel)
        ALog.d(TAG, " from =${sourceType}")
        EventTracker.trackEvent("searchpage_show", "source", when(sourceType) {
            1 -> "categorypage"
            2 -> "homepage"
            else -> "unknown"
        })

        StatusBarUtils.setStatusBarPadding(mBinding.containerLayout)
        setupViews()
    }

    private fun setupViews() {
        placeholders?.let { mBinding.searchHeader.searchInput.setHint(it.text ?: "") }
        mBinding.searchHeader.searchInput.setOnEditorActionListener(editorActionListener)
        mBinding.searchHeader.searchInput.requestFocus()
        mBinding.searchHeader.searchFinishTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The result fragment's tag tells whether the cancel tap came from the result
                // page, and each case is reported through a different call.
                if (supportFragmentManager.findFragmentByTag("f_result") == null) {
                    // 不在结果页点击取消按钮，只有搜索联想点击取消按钮
                    EventTracker.trackEvent("searchpage_click", "button_name", "cancel")
                } else {
                    EventUtils.reportSearchButtonClick("cancel")
                }
                finish()
            }
        })

        mBinding.searchHeader.searchInputClear.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Clearing the text goes through the text watcher's blank branch, which hides this
                // button and switches to the index state.
                mBinding.searchHeader.searchInput.setText("")
                EventUtils.reportSearchButtonClick("delete")
            }
        })
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.searchAction.observe(this) { action ->
            if (action == null) {
                return@observe
            }
            // Only actions not started by typing, and whose keyword differs from the current one,
            // are written into the input, with the cursor placed at its end.
            if (action.searchFrom != "input" && viewModel.getKeyword() != action.keyword) {
                skipNextSearch = false
                mBinding.searchHeader.searchInput.setText(action.keyword)
                mBinding.searchHeader.searchInput.setSelection(action.keyword.length)
            }
        }

        viewModel.pageState.observe(this) { pageState ->
            when (pageState) {
                SearchViewModel.PageState.INDEX -> {
                    showIndexFragment()
                }
                SearchViewModel.PageState.SEARCH -> {
                    showSearchFragment()
                }
                else -> {}
            }
        }

    }

    /**
     * The watcher is attached here, after onCreate, so text put into the input before this point,
     * such as its restored state, does not reach it.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        mBinding.searchHeader.searchInput.addTextChangedListener(textWatcher)
    }

    /**
     * Does nothing if the result fragment is already added, and adds it only when the index
     * fragment exists; the index is hidden, not removed, and the transaction goes on the back
     * stack so a pop brings the index back.
     */
    private fun showSearchFragment() {
        val resultFragment =
            supportFragmentManager.findFragmentByTag("f_result")
                    as SearchResultFragment?
        if (resultFragment?.isAdded == true) {
            return
        }
        val indexFragment = supportFragmentManager.findFragmentByTag("f_index")
        if (indexFragment != null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.search_fragment_container, SearchResultFragment.createFragment(),
                    "f_result")
                .hide(indexFragment)
                .setCustomAnimations(0, 0)
                .addToBackStack(null)
                .commit()
        }
    }

    /**
     * If a result fragment is showing, popping the back stack undoes its add-and-hide transaction;
     * otherwise the index fragment is added only once.
     */
    private fun showIndexFragment() {
        val resultFragment =
            supportFragmentManager.findFragmentByTag("f_result")
                    as SearchResultFragment?
        if (resultFragment?.isAdded == true) {
            supportFragmentManager.popBackStack()
            return
        }
        val indexFragment = supportFragmentManager.findFragmentByTag("f_index")
        if (indexFragment == null || !indexFragment.isAdded) {
            supportFragmentManager.beginTransaction()
                .add(R.id.search_fragment_container, SearchIndexFragment.newInstance(),
                    "f_index")
                .commit()
        }
    }

    fun doSearch(
        keyword: String,
        searchType: Int,
        sourceFrom: String
    ) {
        viewModel.search(keyword, searchType, sourceFrom)
    }

    /**
     * Back from the result state goes to the index state through the page-state observer; from any
     * other state the activity finishes.
     */
    override fun onBackPressed() {
        if (viewModel.pageState.value == SearchViewModel.PageState.SEARCH) {
            // 结果页点击返回键, 返回首页
            viewModel.setPageState(SearchViewModel.PageState.INDEX)
        } else {
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Log.d(TAG, "onSaveInstanceState: ")
        val pageState = viewModel.pageState.value
        outState.putInt("page_state", (pageState ?: SearchViewModel.PageState.INDEX).ordinal)
        // apply works on the live action itself, so performed becomes false on the view model's
        // current value as well as on the saved copy.
        viewModel.searchAction.value?.apply {
            performed = false
            outState.putParcelable("action", this)
        }
    }

    /**
     * Delegates to the viewModels lazy created at declaration, so the view model is first obtained
     * on first access.
     */
    private val viewModel by viewModelLazy
}
