package com.ss.union.interactstory.search.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ss.union.core.AppContextHolder;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.model.search.SearchDefaultModel;
import com.ss.union.model.search.HotKeyWord;
import com.ss.union.net.ResponseObserver;
import com.ss.union.net.RxSchedulers;
import com.ss.union.net.error.NetException;
import com.ss.union.net.model.ISResponse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 搜索页共享状态：输入的关键词、当前页面（首页/结果页）、最近一次搜索动作、热搜数据和搜索历史
 */
public class SearchViewModel extends ViewModel implements DefaultLifecycleObserver {
    private static final String SP_NAME = "is_search";
    private static final String KEY_HISTORY = "search_history";
    private static final int MAX_HISTORY = 10;

    public enum PageState {
        INDEX, SEARCH
    }

    public enum PageType {
        INDEX, SEARCH
    }

    /**
     * One search request: searchType 1 asks for suggestions, 2 for results. performed is set once
     * the result page has handled it, so a restored page does not run it again.
     */
    public static class SearchAction implements Parcelable {
        private final String keyword;
        private final int searchType;
        private final String searchFrom;
        private final boolean loadMore;
        private boolean performed;

        public SearchAction(String keyword, int searchType, String searchFrom, boolean loadMore) {
            this.keyword = keyword == null ? "" : keyword;
            this.searchType = searchType;
            this.searchFrom = searchFrom == null ? "" : searchFrom;
            this.loadMore = loadMore;
        }

        protected SearchAction(Parcel in) {
            keyword = in.readString();
            searchType = in.readInt();
            searchFrom = in.readString();
            loadMore = in.readInt() != 0;
            performed = in.readInt() != 0;
        }

        public String getKeyword() {
            return keyword;
        }

        public int getSearchType() {
            return searchType;
        }

        public String getSearchFrom() {
            return searchFrom;
        }

        public boolean getLoadMore() {
            return loadMore;
        }

        public boolean getPerformed() {
            return performed;
        }

        public void setPerformed(boolean performed) {
            this.performed = performed;
        }

        public boolean isHandled() {
            return performed;
        }

        public void setHandled(boolean handled) {
            this.performed = handled;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(keyword);
            dest.writeInt(searchType);
            dest.writeString(searchFrom);
            dest.writeInt(loadMore ? 1 : 0);
            dest.writeInt(performed ? 1 : 0);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<SearchAction> CREATOR = new Creator<SearchAction>() {
            @Override
            public SearchAction createFromParcel(Parcel in) {
                return new SearchAction(in);
            }

            @Override
            public SearchAction[] newArray(int size) {
                return new SearchAction[size];
            }
        };
    }

    private String keyword = "";
    private final MutableLiveData<PageState> pageState = new MutableLiveData<>(PageState.INDEX);
    private final MutableLiveData<SearchAction> searchAction = new MutableLiveData<>();
    private final MutableLiveData<ISResponse<SearchDefaultModel>> defaultSearchResponse = new MutableLiveData<>();
    private final MutableLiveData<List<HotKeyWord>> hotKeyWordList = new MutableLiveData<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private boolean defaultLoading;

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        hotKeyWordList.setValue(readHistory());
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword == null ? "" : keyword;
    }

    public MutableLiveData<PageState> getPageState() {
        return pageState;
    }

    public void setPageState(PageState state) {
        pageState.setValue(state);
    }

    public MutableLiveData<SearchAction> getSearchAction() {
        return searchAction;
    }

    public LiveData<ISResponse<SearchDefaultModel>> getDefaultSearchResponse() {
        return defaultSearchResponse;
    }

    public LiveData<ISResponse<SearchDefaultModel>> searchDefaultData() {
        return defaultSearchResponse;
    }

    /** Search history, newest first. */
    public LiveData<List<HotKeyWord>> getHotKeyWordList() {
        return hotKeyWordList;
    }

    public void search(String keyword, int searchType, String searchFrom) {
        search(keyword, searchType, searchFrom, false);
    }

    /** Switches to the result page and publishes the request; a result search enters the history. */
    public void search(String keyword, int searchType, String searchFrom, boolean loadMore) {
        if (TextUtils.isEmpty(keyword) || keyword.trim().isEmpty()) {
            return;
        }
        if (searchType == 2 && !loadMore) {
            recordHistory(keyword.trim());
        }
        setPageState(PageState.SEARCH);
        searchAction.setValue(new SearchAction(keyword, searchType, searchFrom, loadMore));
    }

    /** Loads the hot words, hot tags and hot fictions once; a failed load may be retried. */
    public void loadDefaultSearchInfo() {
        ISResponse<SearchDefaultModel> current = defaultSearchResponse.getValue();
        if (defaultLoading || (current != null && current.isSuccess())) {
            return;
        }
        defaultLoading = true;
        ISInterfaceProvider.getInterface().getDefaultSearchInfo()
                .compose(RxSchedulers.<ISResponse<SearchDefaultModel>>ioToMain())
                .subscribe(new ResponseObserver<ISResponse<SearchDefaultModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(ISResponse<SearchDefaultModel> response) {
                        defaultLoading = false;
                        defaultSearchResponse.setValue(response);
                    }

                    @Override
                    public void onFail(NetException e) {
                        defaultLoading = false;
                        defaultSearchResponse.setValue(null);
                    }
                });
    }

    public void clearHotKeyWords() {
        prefs().edit().remove(KEY_HISTORY).apply();
        hotKeyWordList.setValue(new ArrayList<>());
    }

    private void recordHistory(String word) {
        List<HotKeyWord> history = readHistory();
        Iterator<HotKeyWord> iterator = history.iterator();
        while (iterator.hasNext()) {
            if (word.equals(iterator.next().getName())) {
                iterator.remove();
            }
        }
        HotKeyWord keyWord = new HotKeyWord();
        keyWord.setName(word);
        history.add(0, keyWord);
        while (history.size() > MAX_HISTORY) {
            history.remove(history.size() - 1);
        }
        prefs().edit().putString(KEY_HISTORY, new Gson().toJson(history)).apply();
        hotKeyWordList.setValue(history);
    }

    private List<HotKeyWord> readHistory() {
        String json = prefs().getString(KEY_HISTORY, null);
        List<HotKeyWord> history = null;
        if (json != null) {
            try {
                history = new Gson().fromJson(json, new TypeToken<List<HotKeyWord>>() {
                }.getType());
            } catch (Exception ignored) {
                // A broken entry starts the history afresh.
            }
        }
        return history != null ? history : new ArrayList<>();
    }

    private SharedPreferences prefs() {
        return AppContextHolder.getApplication().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }
}
