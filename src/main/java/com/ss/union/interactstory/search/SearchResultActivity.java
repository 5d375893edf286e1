/*
 * Runs the search screen. The user types a query, gets suggested keywords and runs a search whose
 * results appear in a paged list; recommended fictions are shown when nothing is found. User
 * actions reach SearchViewModel through search and requestKeyWords, and LiveData observers
 * registered in initView then switch which of the suggestion list, result list and recommendation
 * area is visible. requestKeyWordsOnChange and isFirstFocus decide when text changes and focus
 * gains fetch suggestions, and searchFrom records how the current search began, for the result
 * report. Emptying the search box closes the screen.
 */
package com.ss.union.interactstory.search;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.common.utility.Logger;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.UserManager;
import com.ss.union.interactstory.base.BaseActivity;
import d.story.client.app.login.util.KeyboardUtils;
import com.ss.union.interactstory.databinding.IsActivitySearchResultBinding;
import com.ss.union.model.core.Fiction;
import com.ss.union.interactstory.base.viewmodel.LoadStateLiveData;
import com.ss.union.interactstory.base.viewmodel.ViewModelFactory;
import com.ss.union.interactstory.search.fragment.FictionSearchFragment;
import com.ss.union.interactstory.search.viewmodel.SearchViewModel;
import com.ss.union.interactstory.searchpage.KeyWordRecorder;
import com.ss.union.interactstory.searchpage.SearchKeyword;
import com.ss.union.interactstory.searchpage.adapter.FictionResultAdapter;
import com.ss.union.interactstory.searchpage.adapter.KeyWordAdapter;
import com.ss.union.interactstory.utils.ClickThrottle;
import com.ss.union.interactstory.util.EventReporter;
import com.ss.union.interactstory.utils.FictionNavigator;

import java.util.ArrayList;

/**
 * 搜索主页面
 */
public class SearchResultActivity extends BaseActivity {

    public static final String TAG = "SearchResultActivity";

    public static final int REQUEST_CODE_SEARCH_RESULT = 1001;

    public static final int KEY_EXTRA_SEARCH_TYPE_KEY_WORD = 1;  //联想词
    public static final int KEY_EXTRA_SEARCH_TYPE_RESULT = 2;   //搜索结果
    /**
     * Intent extra keys read by initData; the type picks suggestion mode or direct-result mode and
     * defaults to suggestion mode.
     */
    public static final String KEY_EXTRA_SEARCH_TYPE = "search_type";
    public static final String KEY_EXTRA_SEARCH_KEY_WORDS = "search_key_words";
    public static final String KEY_EXTRA_SEARCH_SOURCE_FROM = "search_from";

    public SearchViewModel viewModel;
    public IsActivitySearchResultBinding binding;

    public KeyWordAdapter keyWordAdapter;
    public FictionResultAdapter fictionAdapter;
    public KeyWordRecorder keywordRecorder; //记录搜索关键词

    public String searchFrom; //搜索前页面 用于记录日志

    public boolean isFirstFocus = true; //用于判断搜索框是否第一次获取焦点

    public boolean requestKeyWordsOnChange = true; //当搜索框文字改变的时候是否请求联想词

    public TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> {
        // Only the IME search action is handled, and it is always consumed; blank or
        // whitespace-only text starts no search. Other actions return false and get their default
        // handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (null != v) {
                CharSequence text = v.getText();
                if (text != null) {
                    String keyWord = text.toString();
                    if (!TextUtils.isEmpty(keyWord) && !TextUtils.isEmpty(keyWord.trim())) {
                        Log.e(TAG, "onEditorAction: keyWord=" + keyWord);
                        // searchFrom is set before search so that the later result report carries
                        // this source.
                        searchFrom = "input";
                        // Typed keywords are recorded as non-tag entries.
                        recordKeyWord(keyWord, false);
                        search(keyWord, false);
                    }
                }
            }
            return true;
        }
        return false;
    };

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Non-empty text shows the clear button and, unless suppressed, fetches suggestions
            // for it; text that becomes empty hides the button and closes the screen.
            if (s != null && !TextUtils.isEmpty(s.toString())) {
                binding.searchBar.clearButton.setVisibility(View.VISIBLE);
                Logger.d(TAG, "afterTextChanged:" + s.toString());
                if (requestKeyWordsOnChange) {
                    requestKeyWords(s.toString());
                }
                // The suppression covers one change only: the flag is reset to true whatever its
                // previous value.
                requestKeyWordsOnChange = true;
            } else {
                binding.searchBar.clearButton.setVisibility(View.GONE);
                finish();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.ss.union.interactstory.search.SearchResultActivity", "onCreate", true);
        super.onCreate(savedInstanceState);
        // The binding and view model must exist before initView, and initView must run before
        // initData, because initData's search and setText rely on the observers and text watcher
        // that initView installs.
        binding = (IsActivitySearchResultBinding) DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
        viewModel = new ViewModelProvider(getViewModelStore(), ViewModelFactory.getInstance()).get(SearchViewModel.class);
        binding.setViewModel(viewModel);
        initView();
        initData();
        ActivityAgent.onTrace("com.ss.union.interactstory.search.SearchResultActivity", "onCreate", false);
    }

    public final void initView() {
        binding.smartRefreshLayout.f(true);
        binding.smartRefreshLayout.a(true);
        //上拉加载更多
        binding.smartRefreshLayout.setOnLoadMoreListener((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) refreshLayout -> search(binding.searchBar.searchInput.getText().toString(), true));
        keyWordAdapter = new KeyWordAdapter(this, new ArrayList<>());
        binding.keyWordList.setAdapter(keyWordAdapter);
        binding.keyWordList.setLayoutManager(new LinearLayoutManager(this));

        fictionAdapter = new FictionResultAdapter(this, viewModel.fictions);

        binding.searchResultList.setAdapter(fictionAdapter);
        binding.searchResultList.setLayoutManager(new LinearLayoutManager(this));
        binding.searchResultList.a(new FictionResultAdapter.SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.is_dimen_20_dp), getResources().getDimensionPixelSize(R.dimen.is_dimen_12_dp)));

        // A suggestion tap records the raw keyword before any leading '#' is stripped, with the
        // tag flag set when the item type is "TAG". Tapping "#abc" records "#abc" but fills the
        // box with "abc" and searches for it. Suggestion fetching is suppressed so that setting
        // the text does not swap the results back for suggestions.
        keyWordAdapter.setOnItemClickListener((position, keyWord, bean) -> {
            recordKeyWord(keyWord, "TAG".equals(bean.getType()));
            if (keyWord.startsWith("#")) {
                keyWord = keyWord.subSequence(1, keyWord.length()).toString();
            }
            requestKeyWordsOnChange = false;
            binding.searchBar.searchInput.setText(keyWord);
            binding.searchBar.searchInput.setSelection(binding.searchBar.searchInput.getText().length());
            searchFrom = "associate";
            search(keyWord, false);
        });

        // Null items are ignored, as are taps that ClickThrottle reports as fast clicks.
        fictionAdapter.setOnItemClickListener((position, fictionModel) -> {
            if (fictionModel == null) {
                return;
            }
            if (ClickThrottle.isFastClick()) {
                return;
            }
            FictionNavigator.openFiction(SearchResultActivity.this, fictionModel.getId(), fictionModel.getName(), "searchpage");
        });

        // New suggestions hide the recommendation area and the results, and show the suggestion
        // list. The list is read from viewModel.keyWords, not from the emitted value.
        viewModel.keyWordsLiveData.a(this, kewWords -> {
            binding.hotBooksLayout.setVisibility(View.GONE);
            binding.keyWordList.setVisibility(View.VISIBLE);
            binding.smartRefreshLayout.setVisibility(View.GONE);
            keyWordAdapter.setData(viewModel.keyWords);
            keyWordAdapter.e();
            Logger.d(TAG, "dataChange: getKeyWordResult finish :" + viewModel.keyWords.size());
        });
        // The emitted flag tells whether the network was available; without it only a "nonetwork"
        // report is sent and the visible views stay as they were.
        viewModel.searchResultLiveData.a(this, hasNetwork -> {
            if (hasNetwork) {
                handleSearchResult();
            } else {
                EventReporter.reportSearchResult(searchFrom, viewModel.resultCount, "nonetwork", binding.searchBar.searchInput.getText().toString());
            }

        });

        // Cancel closes the screen; finish also sets RESULT_OK.
        binding.searchBar.cancelButton.setOnClickListener(view -> {
            finish();
            EventReporter.reportSearchAction("cancel");
        });
        binding.searchBar.clearButton.setOnClickListener(view -> {
            EventReporter.reportSearchAction("delete");
            binding.searchBar.searchInput.setText("");
            finish();

        });

        // Retry starts a fresh search with the current text, not a load-more.
        binding.networkErrorLayout.retryButton.setOnClickListener(view -> {
            EventReporter.reportSearchAction("retry");
            search(binding.searchBar.searchInput.getText().toString(), false);
        });

        // The first focus comes from requestFocus at the end of initView and fetches nothing; each
        // later regain of focus refetches suggestions for the current text.
        binding.searchBar.searchInput.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                if (!isFirstFocus) {
                    requestKeyWords(binding.searchBar.searchInput.getText().toString());
                }
                isFirstFocus = false;
            }
        });
        // Only these four load states reach the refresh layout; any other state is ignored here.
        viewModel.loadState.observe(this, loadState -> {
            if (loadState == LoadStateLiveData.LoadState.NO_MORE_DATA) {
                binding.smartRefreshLayout.e();
            } else if (loadState == LoadStateLiveData.LoadState.LOAD_MORE_SUC || loadState == LoadStateLiveData.LoadState.LOAD_MORE_FIAL) {
                binding.smartRefreshLayout.d();
            } else if (loadState == LoadStateLiveData.LoadState.RESET_NO_MORE_DATA) {
                binding.smartRefreshLayout.a();
                binding.smartRefreshLayout.c();
                binding.searchResultList.g(0);
            }
        });
        // The input listeners are attached after all observers are set; requestFocus then uses up
        // the first-focus flag.
        binding.searchBar.searchInput.setOnEditorActionListener(editorActionListener);
        binding.searchBar.searchInput.addTextChangedListener(textWatcher);
        binding.searchBar.searchInput.setFocusable(true);
        binding.searchBar.searchInput.setFocusableInTouchMode(true);
        binding.searchBar.searchInput.requestFocus();
    }

    @Override
    public int getLayoutId() {
        return R.layout.is_activity_search_result;
    }

    public final void initData() {

        keywordRecorder = new KeyWordRecorder(null);
        keywordRecorder.init();

        // A missing type extra defaults to suggestion mode.
        int type = getIntent().getIntExtra(KEY_EXTRA_SEARCH_TYPE, KEY_EXTRA_SEARCH_TYPE_KEY_WORD);
        String keyWords = getIntent().getStringExtra(KEY_EXTRA_SEARCH_KEY_WORDS);
        // In result mode the search starts at once, and suggestion fetching is suppressed for the
        // setText below.
        if (type == KEY_EXTRA_SEARCH_TYPE_RESULT) {
            requestKeyWordsOnChange = false;
            search(keyWords, false);
        }
        searchFrom = getIntent().getStringExtra(KEY_EXTRA_SEARCH_SOURCE_FROM);
        Logger.d(TAG, "searchKeyWords:" + keyWords + ",searchType:" + type + ",sourceFrom:" + searchFrom);
        // Setting the text fires the watcher, so in suggestion mode a non-empty keyword fetches
        // suggestions straight away.
        binding.searchBar.searchInput.setText(keyWords);
        // The cursor is moved to the end of the restored text.
        binding.searchBar.searchInput.setSelection(binding.searchBar.searchInput.getText().length());
    }

    public final void requestKeyWords(String keyWords) {
        viewModel.requestKeyWords(keyWords);
    }

    /**
     * 记录搜索关键字
     */
    public final void recordKeyWord(String keyWord, boolean hasSearchResult) {
        // The second argument is stored as isTag. While the recorder is still null, before
        // initData, nothing is recorded.
        SearchKeyword keyWordInfo = new SearchKeyword();
        keyWordInfo.keyWord = keyWord;
        keyWordInfo.isTag = (hasSearchResult);
        if (null != keywordRecorder) {
            keywordRecorder.record(keyWordInfo);
        }
    }

    public final void search(String keyWords, boolean isLoadMore) {
        binding.hotBooksLayout.setVisibility(View.GONE);
        binding.keyWordList.setVisibility(View.GONE);
        // A new search hides the result list until handleSearchResult shows it again; load-more
        // keeps the current results visible.
        if (!isLoadMore) {
            binding.smartRefreshLayout.setVisibility(View.GONE);
        }
        viewModel.search(keyWords, isLoadMore);
    }

    public final void handleSearchResult() {
        binding.keyWordList.setVisibility(View.GONE);
        // An empty list, whether after a first search or a load-more, reports "n" and falls back
        // to recommendations.
        if (viewModel.fictions.isEmpty()) {
            EventReporter.reportSearchResult(searchFrom, viewModel.resultCount, "n", binding.searchBar.searchInput.getText().toString());
            refreshLayout();
        } else {
            fictionAdapter.e();
            binding.hotBooksLayout.setVisibility(View.GONE);
            binding.smartRefreshLayout.setVisibility(View.VISIBLE);
            EventReporter.reportSearchResult(searchFrom, viewModel.resultCount, "y", binding.searchBar.searchInput.getText().toString());
            // Once results show, focus is cleared and the soft keyboard hidden.
            binding.searchBar.searchInput.clearFocus();
            KeyboardUtils.hideSoftInput(this, binding.searchBar.searchInput);
            Logger.d(TAG, "dataChange: getSearchResult finish :" + viewModel.fictions.size());
        }
    }

    public final void refreshLayout() {
        binding.smartRefreshLayout.setVisibility(View.GONE);
        binding.hotBooksLayout.setVisibility(View.VISIBLE);
        // The recommendation fragment is looked up by tag so repeated empty results reuse one
        // instance; it is added to the container only when not yet added.
        FictionSearchFragment fragment = ((FictionSearchFragment) getSupportFragmentManager().findFragmentByTag("FictionSearchFragment"));
        if (fragment == null) {
            fragment = FictionSearchFragment.newInstance();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragment.isAdded()) {
            transaction.e(fragment);
        } else {
            transaction.a(R.id.hot_books_containerLayout, fragment, "FictionSearchFragment");
        }
        // commitAllowingStateLoss lets the commit run even after state has been saved, at the cost
        // of losing this change if the activity is restored.
        transaction.commitAllowingStateLoss();
        // A final copy is needed so the lambda below can capture it.
        FictionSearchFragment finalFragment = fragment;
        // Data and click handling are set once the fragment reports it is ready; only Fiction
        // items are opened, each after a "recommend" click report.
        fragment.setOnReadyListener(() -> {
            finalFragment.setData(UserManager.getInstance().getRecommendFictions());
            finalFragment.setOnItemClickListener((position, view, item, configuration) -> {
                if (item instanceof Fiction) {
                    Fiction fiction = (Fiction) item;
                    EventReporter.reportFictionClick("recommend", fiction.getId(), -1, null);
                    FictionNavigator.openFiction(SearchResultActivity.this, fiction.getId(), fiction.getName(), "searchpage");
                }
            });
        });
    }

    @Override
    public void onBackResult(boolean isHome) {
        super.onBackResult(isHome);
        // Back navigation is reported the same way as the cancel button.
        EventReporter.reportSearchAction("cancel");
    }

    @Override
    public void finish() {
        // The result is set before super.finish, which hands it to the caller.
        this.setResult(Activity.RESULT_OK);
        super.finish();
        // Called after super.finish, this removes the exit transition animation.
        this.overridePendingTransition(0, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        // Trace markers bracket the super call: true before it, false after.
        ActivityAgent.onTrace("com.ss.union.interactstory.search.SearchResultActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.ss.union.interactstory.search.SearchResultActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.ss.union.interactstory.search.SearchResultActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.ss.union.interactstory.search.SearchResultActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.ss.union.interactstory.search.SearchResultActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
