/*
 * Loads a fiction's comments page by page over the network and keeps the merged list and counts
 * for the UI. fetchComments sets or advances the page, cursor and request time by load type, then
 * sends the request. On success it hands the response to handleResponse, which fills comments,
 * total and the list state. On failure it sets LiveData flags chosen by load type.
 * fetchCommentDetail reuses the page, previous cursor, sort and request time of the latest
 * non-empty page to fetch it again and post one matching comment on the EventBus.
 */
package com.ss.union.interactstory.comment.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.ss.union.core.AppContextHolder;
import com.ss.union.core.ToastUtils;
import com.ss.union.interactstory.ISInterface;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.interactstory.base.viewmodel.BaseViewModel.ListState;
import com.ss.union.interactstory.base.viewmodel.InteractViewModel;
import com.ss.union.interactstory.comment.event.CommentsBeanBox;
import com.ss.union.model.comment.CommentsBean;
import com.ss.union.interactstory.model.comment.FictionCommentsPageModel;
import com.ss.union.net.ResponseObserver;
import com.ss.union.net.RxSchedulers;
import com.ss.union.net.error.NetException;
import com.ss.union.net.model.ISResponse;

import java.util.LinkedHashMap;
import java.util.List;

public class CommentViewModel extends InteractViewModel {

    /**
     * Reset to 0 for initial load and refresh, then incremented before sending, so those requests
     * always ask for page 1.
     */
    private int page = 0;
    /**
     * Root comment id of the last item in the latest non-empty page; sent as the next load-more
     * cursor, and reset to 0 for initial load and refresh.
     */
    private long cursor;
    private String sortType = "HEAT";
    /**
     * The cursor that requested the latest non-empty page, so fetchCommentDetail can ask for that
     * same page again.
     */
    private long previousCursor;

    public int total;
    /**
     * Keyed by root comment id; LinkedHashMap keeps arrival order, and a repeated id replaces the
     * stored bean but keeps its first position.
     */
    public LinkedHashMap<Long, CommentsBean> comments = new LinkedHashMap<Long, CommentsBean>();
    public MutableLiveData<Boolean> hasLoaded = new MutableLiveData<>();
    public MutableLiveData<Boolean> refreshFailed = new MutableLiveData<>();
    /**
     * Seconds since the epoch, set only on initial load and refresh, so every load-more of one
     * listing sends the same value.
     */
    private long requestTime = 0;

    public CommentViewModel(ISInterface iInterface) {
        super(iInterface);
    }

    // loadType: 1 = initial load, 2 = pull to refresh, 3 = load more
    public void fetchComments(long fictionId, final int loadType, boolean isSortByHeat) {
        this.sortType = isSortByHeat ? "HEAT" : "TIME";
        // Example: after an initial load page is 1 and cursor is the last id of page 1; a
        // load-more then sends page 2 with that cursor.
        if (loadType != 3)
            page = 0;
        if (loadType == 1) {
            refreshFailed.setValue(true);
            flag.setValue(false);
            showLoading();
            requestTime = System.currentTimeMillis() / 1000;
            cursor = 0;
        } else if (loadType == 2) {
            requestTime = System.currentTimeMillis() / 1000;
            cursor = 0;
        }
        page++;

        ISInterfaceProvider.getInterface()
                .getFictionCommentList(fictionId, page, 20, cursor, sortType, requestTime)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(NoopConsumer.INSTANCE)
                .doFinally(NoopAction.INSTANCE)
                .subscribe(new ResponseObserver<ISResponse<FictionCommentsPageModel>>() {
                    @Override
                    public void onSuccess(ISResponse<FictionCommentsPageModel> info) {
                        handleResponse(info, loadType);
                        hideLoading();
                        flag.setValue(false);
                    }

                    @Override
                    public void onFail(NetException exception) {
                        // The failure signal depends on loadType; any other value only clears
                        // hasLoaded and hides loading.
                        hasLoaded.setValue(false);
                        hideLoading();

                        if (loadType == 1) {
                            refreshFailed.setValue(true);
                            flag.setValue(true);
                        } else if (loadType == 2) {
                            listState.setValue(ListState.PULL_REFRESH_FAIL);
                        } else if (loadType == 3) {
                            listState.setValue(ListState.LOAD_MORE_FIAL);
                        }
                    }
                });
    }

    public void fetchCommentDetail(long fictionId, final long commentId) {
        ISInterfaceProvider.getInterface()
                .getFictionCommentList(fictionId, page, 20, previousCursor, sortType, requestTime)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<ISResponse<FictionCommentsPageModel>>() {

                    @Override
                    public void onSuccess(ISResponse<FictionCommentsPageModel> info) {
                        // Only the first comment whose root id matches is posted; if none matches,
                        // nothing is posted and no message is shown.
                        for (CommentsBean comment : info.getData().getComments()) {
                            if (comment.getRootComment().getId() == commentId) {
                                org.greenrobot.eventbus.EventBus.getDefault().post(new CommentsBeanBox(comment));
                                break;
                            }
                        }
                    }

                    @Override
                    public void onFail(NetException exception) {
                        ToastUtils.show(AppContextHolder.getApplication()
                                , exception.getErrorMessage());
                    }
                });
    }

    private void handleResponse(ISResponse<FictionCommentsPageModel> info, int
            loadType) {

        // If the response, its data or its list is null, nothing here changes and hasLoaded is not
        // set, though the caller still hides loading.
        if (info != null
                && info.getData() != null
                && info.getData().getComments() != null) {

            // Initial load and refresh replace the stored comments while load-more adds to them;
            // either way NO_MORE_DATA is set when the server reports no further pages.
            if (loadType != 3) {
                comments.clear();
                if (!info.getData().isHasMore())
                    listState.setValue(ListState.NO_MORE_DATA);
                else
                    listState.setValue(ListState.RESET_NO_MORE_DATA);
            } else {

                if (!info.getData().isHasMore()) {
                    listState.setValue(ListState.NO_MORE_DATA);
                } else {
                    listState.setValue(ListState.LOAD_MORE_SUC);
                }
            }

            List<CommentsBean> list = info.getData().getComments();
            // An empty page leaves both cursors unchanged, so the next load-more sends the same
            // cursor again.
            if (!list.isEmpty()) {
                for (CommentsBean item : list) {
                    comments.put(item.getRootComment().getId(), item);
                }
                previousCursor = cursor;
                cursor = list.get(list.size() - 1).getRootComment().getId();
            }
            // The count reported by the server, which can differ from the number of entries in
            // comments.
            total = info.getData().getTotal();
            hasLoaded.setValue(true);
        }
    }
}
