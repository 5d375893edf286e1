/*
 * Loads ranking tags and paged ranking lists from ISInterfaceProvider and publishes the outcomes
 * through LiveData fields for observers. Each network call runs through
 * RxSchedulers.applySchedulers and ends in a ResponseObserver. Its success and failure callbacks
 * both go into one handler, and a failure is turned into a built ISResponse carrying the
 * exception's code and message. Ranking pages share the page counter and the fictions list across
 * calls: load types 1 and 2 restart from page 1 and replace the list, while type 3 asks for the
 * next page and appends to it. Every method first asks PatchProxy whether the call is supported
 * and, if so, returns without running its own body.
 */
package com.ss.union.interactstory.ranking.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.common.utility.Logger;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.ISInterface;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.interactstory.base.viewmodel.BaseViewModel;
import com.ss.union.interactstory.base.viewmodel.InteractViewModel;
import com.ss.union.model.RankingModel;
import com.ss.union.model.RankingTagsModel;
import com.ss.union.model.core.Fiction;
import com.ss.union.net.ResponseObserver;
import com.ss.union.net.RxSchedulers;
import com.ss.union.net.error.NetException;
import com.ss.union.net.model.ISResponse;

import java.util.ArrayList;
import java.util.List;

public class RankingViewModel extends InteractViewModel {

    public static ChangeQuickRedirect quickRedirect;
    /**
     * Last page number requested; it is set to 0 and then incremented before each fresh request,
     * so the first request of a reload or refresh always asks for page 1.
     */
    private int page = 1;
    /**
     * Most recent tags response, whether it came from the server or was built from a failure; read
     * it after tagsLoaded changes to get the data or the error code.
     */
    public ISResponse<RankingTagsModel> rankingTagsResponse;
    /**
     * Most recent ranking response, stored only after its loadType has been set by the observer.
     */
    public ISResponse<RankingModel>     rankingResponse;
    public MutableLiveData<Boolean>                   tagsLoaded = new MutableLiveData<>();
    /**
     * Set once for every finished ranking request, on success and on failure alike, with the
     * outcome and the load type that started it.
     */
    public MutableLiveData<RankingLoadState>          loadState  = new MutableLiveData<>();
    /**
     * Accumulated ranking entries: replaced for load types 1 and 2, appended to for type 3.
     * Replacement takes the response's own list object, so a later load more appends into that
     * same list.
     */
    public List<Fiction>                fictions   = new ArrayList<>();
    public MutableLiveData<Boolean>                   tagsLoading = new MutableLiveData<>();

    public RankingViewModel(ISInterface iSInterface) {
        super(iSInterface);
    }

    // 获取Tag列表
    public void loadRankingTags(String rankingType) {
        if (PatchProxy.proxy(new Object[]{rankingType}, this, quickRedirect, false, 8710).isSupported) {
            return;
        }
        // Set before the request is made, so observers see the loading state before either
        // callback can run.
        tagsLoading.setValue(true);
        // An empty or null rankingType is sent as null, so "" and null make the same request.
        ISInterfaceProvider.getInterface()
                .getRankingTags(TextUtils.isEmpty(rankingType) ? null : rankingType)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<ISResponse<RankingTagsModel>>() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(ISResponse<RankingTagsModel> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect,
                                false, 8700).isSupported) {
                            return;
                        }
                        handleTagsResponse(response);
                    }

                    @Override
                    public void onFail(NetException e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false,
                                8701).isSupported) {
                            return;
                        }
                        Logger.d("RankingViewModel",
                                "onFail:" + e.getCode() + ",:" + e.getErrorMessage());
                        // Wraps the failure in an ISResponse so one handler and the same observers
                        // deal with both outcomes; tagsLoaded then follows isSuccess of this built
                        // response.
                        ISResponse<RankingTagsModel> response = new ISResponse<>();
                        response.setCode(e.getCode());
                        response.setMessage(e.getErrorMessage());
                        handleTagsResponse(response);
                    }
                });
    }

    private void handleTagsResponse(ISResponse<RankingTagsModel> response) {
        if (PatchProxy.proxy(new Object[]{response}, this, quickRedirect, false, 8704)
                .isSupported) {
            return;
        }
        rankingTagsResponse = response;
        if (response.isSuccess()) {
            tagsLoaded.setValue(true);
        } else {
            tagsLoaded.setValue(false);
        }
    }

    public void loadRankingPage(int loadType, String rankingType) {
        if (PatchProxy.proxy(new Object[]{loadType, rankingType}, this, quickRedirect, false, 8707)
                .isSupported) {
            return;
        }
        // Worked example: load type 1 or 2 sets page to 0 and the increment below makes it 1; type
        // 3 keeps the old value, so after page 1 it requests page 2.
        if (loadType != 3) {
            page = 0;// 每次刷新或者第一次打开数据，需要重置page
        }
        // Only the initial load (type 1) clears flag and shows the loading indicator; refresh and
        // load more report only through listState.
        if (loadType == 1) {
            flag.setValue(false);
            showLoading();
        }
        page++;

        ISInterfaceProvider.getInterface()
                .getRanking(page, rankingType, 20)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<ISResponse<RankingModel>>() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(ISResponse<RankingModel> response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect,
                                false, 8702).isSupported) {
                            return;
                        }
                        // loadType is attached to the response so handleRankingResponse can tell
                        // which of the three load kinds it is finishing.
                        response.loadType = loadType;
                        handleRankingResponse(response);
                    }

                    @Override
                    public void onFail(NetException e) {
                        if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false,
                                8703).isSupported) {
                            return;
                        }
                        Logger.d("RankingViewModel",
                                "onFail:" + e.getCode() + ",:" + e.getErrorMessage());
                        ISResponse<RankingModel> response = new ISResponse<>();
                        response.setCode(e.getCode());
                        response.setMessage(e.getErrorMessage());
                        response.loadType = loadType;
                        handleRankingResponse(response);
                    }
                });

    }

    public void handleRankingResponse(ISResponse<RankingModel> response) {
        // 排行榜页面数据处理
        if (PatchProxy.proxy(new Object[]{response}, this, quickRedirect, false, 8709).isSupported) {
            return;
        }

        rankingResponse = response;
        if (response.isSuccess()) {
            if (response.loadType == 1) {
                // 重新加载
                fictions = response.getData().getList();
            } else if (response.loadType == 2) {
                // 下拉刷新
                fictions = response.getData().getList();
                listState.setValue(BaseViewModel.ListState.PULL_REFRESH_SUC);
            } else if (response.loadType == 3) {
                // 加载更多
                fictions.addAll(response.getData().getList());
                listState.setValue(BaseViewModel.ListState.LOAD_MORE_SUC);
            }
            // Checked after the per-type state, so NO_MORE_DATA is the last listState value set
            // for a final page. This includes type 1, which sets no other listState.
            if (!response.getData().isHasMore()) {
                listState.setValue(BaseViewModel.ListState.NO_MORE_DATA);
            }

            loadState.setValue(new RankingLoadState(true, response.loadType));

            // Loading is hidden and flag cleared on every success, even though only type 1 showed
            // loading or changed flag.
            hideLoading();
            flag.setValue(false);

        } else {
            // 加载失败的情况
            loadState.setValue(new RankingLoadState(false, response.loadType));

            // On failure, type 1 sets flag to true, while types 2 and 3 report through listState;
            // the fictions list stays unchanged in all three cases.
            if (response.loadType == 1) {
                flag.setValue(true);
            } else if (response.loadType == 2) {
                listState.setValue(BaseViewModel.ListState.PULL_REFRESH_FAIL);
            } else if (response.loadType == 3) {
                listState.setValue(BaseViewModel.ListState.LOAD_MORE_FIAL);
                // Undoes the increment from loadRankingPage so the next load more asks for the
                // same page again: if page 2 failed, page returns to 1 and the retry requests page
                // 2.
                page--;
            }
        }
    }

    /**
     * Pairs the outcome of one ranking request with the load type (1, 2 or 3) that started it, so
     * a single observer of loadState can react to all three kinds.
     */
    public static class RankingLoadState {

        public boolean success;
        public int     loadType;

        RankingLoadState(boolean success, int loadType) {
            this.success = success;
            this.loadType = loadType;
        }
    }

    @Override
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 8705).isSupported) {
            return;
        }

        super.showLoading();
    }

    @Override
    public void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 8708).isSupported) {
            return;
        }

        super.hideLoading();
    }
}
