/*
 * A search page that turns typing and the keyboard's search key into searches on a view model
 * shared with the host activity. The page shows one of two child fragments, chosen by the view
 * model's page state. While the input has non-blank text, each text change stores the keyword and
 * searches. A blank input resets the page to DEFAULT. SEARCH adds the result fragment over a
 * hidden index fragment on the child back stack, and DEFAULT pops it or shows the index. The page
 * state and the last action are saved to the bundle and restored before the observers are
 * attached.
 */
package com.ss.union.interactstory.community.search

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView.OnEditorActionListener
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ss.union.interactstory.R
import com.ss.union.interactstory.base.BaseViewBindingFragment
import com.ss.union.interactstory.base.viewmodel.ViewModelFactory
import com.ss.union.interactstory.community.CircleAnalytics
import com.ss.union.interactstory.community.select.CircleSelectViewModel
import com.ss.union.interactstory.databinding.SearchFragmentBinding
import com.ss.union.interactstory.ui.TextWatcherAdapter
import com.ss.union.login.view.KeyboardUtils
import com.ss.union.model.search.Placeholders
import com.ss.union.widget.util.StatusBarUtils

/**
 * 搜索页
 */
class CircleSearchFragment : BaseViewBindingFragment<SearchFragmentBinding>() {
    /**
     * Tags used to look up the two child fragments in childFragmentManager.
     */
    companion object {
        private const val RESULT_TAG = "f_result"
        private const val INDEX_TAG = "f_index"

        /**
         * The source string is read back in onViewCreated and used only as the analytics source;
         * it becomes "" when the argument is missing.
         */
        fun newInstance(source: String): CircleSearchFragment {
            val f = CircleSearchFragment()
            val bundle = Bundle()
            bundle.putString("source", source)
            f.arguments = bundle
            return f
        }
    }

    /**
     * Scoped to the host activity, so any fragment of that activity gets the same instance. It is
     * created on first access of viewModel.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(hostActivity, ViewModelFactory.getInstance())
            .get(CircleSearchViewModel::class.java)
    }

    /**
     * Only used by cancelSelection, through the hasMore value.
     */
    private val selectViewModelLazy = lazy {
        ViewModelProvider(hostActivity)
            .get(CircleSelectViewModel::class.java)
    }

    private val viewModel: CircleSearchViewModel
        get() = viewModelLazy.value

    private val selectViewModel: CircleSelectViewModel
        get() = selectViewModelLazy.value

    override fun getLayoutId(): Int {
        return R.layout.is_fragment_circle_search
    }

    private var placeholders: Placeholders? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Keyword used when the search key is pressed while the input is empty.
        placeholders = arguments?.getParcelable("KEY_PLACE_HOLDER_WORD")
        // Restored by ordinal, matching onSaveInstanceState, so the order of the PageState
        // constants must not change between saving and restoring.
        val pageState = if (savedInstanceState != null) {
            CircleSearchViewModel.PageState.values()[savedInstanceState.getInt("page_state")]
        } else {
            CircleSearchViewModel.PageState.DEFAULT
        }
        val searchAction: CircleSearchViewModel.SearchAction? =
            savedInstanceState?.getParcelable("action")
        // The restored action is set before the observers are attached. When they start, the
        // observers receive it and put its keyword back into the input. The input then restores
        // its own text, and that change does not search again over the restored results.
        if (searchAction != null) {
            viewModel.searchActions.value = searchAction
            searchEnabled = false
        }
        // The pageStates observer registered in observeViewModel receives this value and shows the
        // index or the result fragment.
        viewModel.pageStates.value = pageState
        lifecycle.addObserver(viewModel)
        StatusBarUtils.setStatusBarPadding(binding.rootLayout)
        binding.searchHeaderLayout.searchInput.addTextChangedListener(textWatcher)
        source = arguments?.getString("source") ?: ""
        CircleAnalytics.logCircleSearchShow(source)
        setupViews()
    }

    private var source = ""

    private fun setupViews() {
        binding.searchHeaderLayout.searchInput.hint = "请输入圈子名进行搜索"
        binding.searchHeaderLayout.searchInput.setOnEditorActionListener(editorActionListener)
        binding.searchHeaderLayout.searchInput.requestFocus()
        binding.searchHeaderLayout.searchFinishTv.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    // The presence of the result fragment decides which analytics event is logged,
                    // both here and for the clear button.
                    if (childFragmentManager.findFragmentByTag(RESULT_TAG) == null) {
                        CircleAnalytics.logCircleSearchClick(source, "cancel")
                    } else {
                        CircleAnalytics.logCircleSearchResultClick("cancel", null, null)
                    }
                    cancelSelection()
                }
            }
        )
        binding.searchHeaderLayout.searchInputClear.setOnClickListener(
            object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (childFragmentManager.findFragmentByTag(RESULT_TAG) == null) {
                        CircleAnalytics.logCircleSearchClick(
                            source, "delete"
                        )
                    } else {
                        CircleAnalytics.logCircleSearchResultClick("delete", null, null)
                    }
                    // The emptied text reaches textWatcher as blank, which hides the clear button
                    // and resets the page to DEFAULT.
                    binding.searchHeaderLayout.searchInput.setText("")
                }
            }
        )
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.searchActions.observe(
            viewLifecycleOwner,
            object : Observer<CircleSearchViewModel.SearchAction> {
                override fun onChanged(searchAction: CircleSearchViewModel.SearchAction?) {
                    if (searchAction == null) {
                        return
                    }
                    // Actions from "input" already match the text field. Other actions are written
                    // back only when their keyword differs from the current input.
                    if (searchAction.searchFrom != "input" && viewModel.keyword != searchAction.keyword) {
                        // setText fires afterTextChanged, and this flag makes that one change skip
                        // the search that the action has already carried.
                        searchEnabled = false
                        binding.searchHeaderLayout.searchInput.setText(searchAction.keyword)
                        binding.searchHeaderLayout.searchInput
                            .setSelection(searchAction.keyword.length)
                    }
                }
            }
        )
        viewModel.pageStates.observe(
            viewLifecycleOwner,
            object : Observer<CircleSearchViewModel.PageState> {
                override fun onChanged(pageState: CircleSearchViewModel.PageState?) {
                    if (pageState != null) {
                        when (pageState) {
                            CircleSearchViewModel.PageState.DEFAULT -> {
                                showIndexFragment()
                                // The watcher sees this blank text and hides the clear button.
                                binding.searchHeaderLayout.searchInput.setText("")
                            }
                            CircleSearchViewModel.PageState.SEARCH -> showResultFragment()
                            else -> {
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Does nothing if the result fragment is already added. It also does nothing if the index
     * fragment does not exist yet. The back stack entry it adds is what onBackPressed counts.
     */
    private fun showResultFragment() {
        val f: Fragment? = childFragmentManager.findFragmentByTag(
            RESULT_TAG
        )
        if (f is CircleSearchResultFragment) {
            if (f.isAdded) {
                return
            }
        }
        val searchIndexFragment = childFragmentManager.findFragmentByTag(INDEX_TAG)
        if (searchIndexFragment != null) {
            childFragmentManager
                .beginTransaction()
                .add(
                    R.id.search_fragment_container,
                    CircleSearchResultFragment.newInstance(),
                    RESULT_TAG
                )
                .hide(searchIndexFragment)
                .setCustomAnimations(0, 0)
                .addToBackStack(null)
                .commit()
        }
    }

    /**
     * When the result fragment is added, popping reverses its add/hide transaction, which removes
     * the result and shows the index again. Otherwise it shows an existing index, or adds a plain
     * Fragment under INDEX_TAG on first use.
     */
    private fun showIndexFragment() {
        val f = childFragmentManager.findFragmentByTag(RESULT_TAG)
        if (f is CircleSearchResultFragment) {
            if (f.isAdded) {
                childFragmentManager.popBackStack()
                return
            }
        }
        val searchIndexFragment = childFragmentManager.findFragmentByTag(INDEX_TAG)
        if (searchIndexFragment != null && searchIndexFragment.isAdded) {
            childFragmentManager.beginTransaction().show(searchIndexFragment).commit()
            return
        }

        childFragmentManager.beginTransaction().add(
            R.id.search_fragment_container, Fragment(), INDEX_TAG
        ).commit()
    }

    /**
     * Returns true while a result transaction is on the child back stack. The DEFAULT state it
     * sets reaches the pageStates observer, which pops that transaction. It returns false so the
     * host can handle back itself.
     */
    fun onBackPressed(): Boolean {
        if (childFragmentManager.backStackEntryCount >= 1) {
            viewModel.setPageState(CircleSearchViewModel.PageState.DEFAULT)
            return true
        }
        return false
    }

    /**
     * Type 1 is used for typing and type 2 for the keyboard search key, as called in this
     * fragment.
     */
    fun search(keyword: String, type: Int, sourceFrom: String) {
        viewModel.search(keyword, type, sourceFrom)
    }

    private val editorActionListener =
        OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH && v?.getText() != null) {
                var keyWord = v.getText().toString()
                var sourceFrom = "input"
                // Only an empty input falls back to the placeholder, so whitespace is searched as
                // typed. For example, an empty input with a placeholder whose text is "x" calls
                // search("x", 2, "suggest"). A null placeholder text gives "".
                if (keyWord.isEmpty() && placeholders != null) {
                    keyWord = placeholders?.text ?: ""
                    sourceFrom = "suggest"
                }
                Log.e("ISearchActivity", "onEditorAction: keyWord=$keyWord")
                search(keyWord, 2, sourceFrom)
                return@OnEditorActionListener true
            }
            false
        }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the page pauses, including when it leaves the screen.
        KeyboardUtils.hideKeyboardForView(hostActivity, binding.searchHeaderLayout.searchInput)
    }

    /**
     * A one-shot skip flag: false makes the next non-blank text change skip its search, and that
     * change resets the flag to true. A blank change leaves the flag as it is.
     */
    private var searchEnabled = true
    private val textWatcher: TextWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            if (s == null) {
                return
            }
            // The keyword is stored before the skip check, so the searchActions observer compares
            // against the current text even when the search is skipped.
            viewModel.keyword = s.toString()
            Log.d("ISearchActivity", "afterTextChanged:" + viewModel.keyword)
            if (!viewModel.keyword.isBlank()) {
                binding.searchHeaderLayout.searchInputClear.visibility = View.VISIBLE
                if (!searchEnabled) {
                    searchEnabled = true
                    return
                }
                // Searches on every non-blank change. For example, typing "ab" searches "a" and
                // then "ab", both with type 1 and "input".
                search(s.toString(), 1, "input")
            } else {
                binding.searchHeaderLayout.searchInputClear.visibility = View.GONE
                // Blank includes whitespace-only text, which returns the page to the index.
                viewModel.setPageState(CircleSearchViewModel.PageState.DEFAULT)
            }
        }
    }

    private fun cancelSelection() {
        // This is all the cancel button does here besides logging: it sets hasMore on the
        // activity-scoped select view model.
        selectViewModel.hasMore.value = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Each value is saved only when it is non-null. The page state is stored as its ordinal,
        // and onViewCreated reads it back by that ordinal.
        viewModel.pageStates.value?.let { outState.putInt("page_state", it.ordinal) }
        viewModel.searchActions.value?.let { outState.putParcelable("action", it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
