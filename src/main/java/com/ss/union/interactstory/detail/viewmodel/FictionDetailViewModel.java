/*
 * Runs four kinds of work for the fiction detail screen and turns each result into state that the
 * screen can observe. The comment post and the reply post each start an ISInterfaceProvider
 * request. Each stores the full ISResponse in a public field, then sets a Boolean LiveData, so
 * observers read the field when the flag changes; a failure builds a response from the
 * NetException's code and message. A detail load is wrapped in a DetailPayload and published
 * through publishDetail. An update-notice change posts a ToggleState event on EventBus, but only
 * on success. buildExtraGameInfo synchronously turns a FictionDetail's game APK data into labelled
 * rows.
 */
package com.ss.union.interactstory.detail.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.common.utility.o;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.interactstory.utils.TimeFormatter;
import com.ss.union.interactstory.viewmodel.ToggleState;
import com.ss.union.model.FictionDetail;
import com.ss.union.model.comment.DoubleDeckCommentResultModel;
import com.ss.union.model.comment.PostFictionCommentModel;
import com.ss.union.model.core.Fiction;
import com.ss.union.model.detail.ExtraGameInfo;
import com.ss.union.net.RxSchedulers;
import com.ss.union.net.ResponseObserver;
import com.ss.union.net.error.NetException;
import com.ss.union.net.model.BaseResponseModel;
import com.ss.union.net.model.ISResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds comment posting, reply posting, fiction detail and update-notice results for the detail
 * screen.
 */
public class FictionDetailViewModel extends ViewModel {
    /**
     * Hotfix redirect checked first by most methods here; when PatchProxy reports a call as
     * supported, the method returns at once, or returns the patch's result, and none of its own
     * code runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Within this class only publishDetail writes to this.
     */
    private MutableLiveData<DetailPayload> mDetailLiveData = new MutableLiveData<>();

    /**
     * Overwritten by every completed post, success or failure, so with two posts in flight it
     * holds whichever finished last.
     */
    public ISResponse<PostFictionCommentModel> postCommentResponse;
    /**
     * TRUE means the request succeeded; FALSE means postCommentResponse holds only the error code
     * and message.
     */
    public MutableLiveData<Boolean> commentSuccess = new MutableLiveData<>();
    /**
     * Like postCommentResponse, but its data always carries the commentId of the reply request,
     * even on failure.
     */
    public ISResponse<DoubleDeckCommentResultModel> doubleDeckCommentResponse;
    public MutableLiveData<Boolean> doubleDeckSuccess = new MutableLiveData<>();

    public MutableLiveData<DetailPayload> getDetailLiveData() {
        return mDetailLiveData;
    }

    /**
     * Which of b or a receives the payload depends on o.a(); the payload is the same either way.
     */
    public void publishDetail(DetailPayload detail) {
        if (PatchProxy.proxy(new Object[] {detail}, this, changeQuickRedirect, false, 5597).isSupported) {
            return;
        }

        // setValue delivers to observers before returning and must be called on the main thread;
        // postValue queues delivery to the main thread, and if several posts arrive before it
        // runs, only the last is delivered.
        if (o.a()) {
            mDetailLiveData.setValue(detail);
        } else {
            mDetailLiveData.postValue(detail);
        }
    }

    /**
     * source is 2 for payloads published by loadFictionDetail.
     */
    public static class DetailPayload {

        public FictionDetail detail;
        public int source;

        public DetailPayload(FictionDetail detail, int source) {
            this.detail = detail;
            this.source = source;
        }
    }

    // Empty hooks invoked by the loading consumers and actions of the comment requests.
    static final void showLoading(io.reactivex.disposables.Disposable disposable) throws Exception {
    }

    static final void hideLoading(io.reactivex.disposables.Disposable disposable) throws Exception {
    }

    static final void dismissLoading() throws Exception {
    }

    static final void onLoadingCancelled() throws Exception {
    }

    /**
     * Starts the request and returns at once; the outcome arrives later through commentSuccess.
     */
    public void postComment(long articleId, String comment) {
        if (PatchProxy.proxy(new Object[] {new Long(articleId), comment}, this, changeQuickRedirect, false, 5595).isSupported) {
            return;
        }

        // One loading hook runs on subscribe and the other in doFinally, which runs once the
        // stream ends in success or failure, or is disposed.
        ISInterfaceProvider.getInterface().postFictionComment(articleId, comment)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(HideLoadingConsumer.instance)
                .doFinally(LoadingDismissAction.instance)
                .subscribe(new ResponseObserver<ISResponse<PostFictionCommentModel>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(ISResponse<PostFictionCommentModel> response) {
                        if (PatchProxy.proxy(new Object[] {response}, this, changeQuickRedirect, false, 5588).isSupported) {
                            return;
                        }

                        // The response is stored before commentSuccess fires, so observers of the
                        // flag can read it.
                        postCommentResponse = response;
                        // setValue, unlike postValue, requires the main thread, so this callback
                        // must be delivered there.
                        commentSuccess.setValue(Boolean.TRUE);
                    }

                    @Override
                    public void onFail(NetException e) {
                        if (PatchProxy.proxy(new Object[] {e}, this, changeQuickRedirect, false, 5589).isSupported) {
                            return;
                        }

                        // On failure, a response is built from the exception, so
                        // postCommentResponse always reflects the latest completed request.
                        postCommentResponse = new ISResponse<PostFictionCommentModel>();
                        // The failure response has no data, so observers should read only its code
                        // and message when the flag is FALSE.
                        postCommentResponse.setCode(e.getCode());
                        postCommentResponse.setMessage(e.getErrorMessage());
                        commentSuccess.setValue(Boolean.FALSE);
                    }
                });
    }

    /**
     * Starts the reply request and returns at once; the outcome arrives later through
     * doubleDeckSuccess.
     */
    public void postDoubleDeckComment(long commentId, String doubleDeckComment) {
        if (PatchProxy.proxy(new Object[] {new Long(commentId), doubleDeckComment}, this, changeQuickRedirect, false, 5594).isSupported) {
            return;
        }

        // Uses the show-loading consumer on subscribe and the cancel action in doFinally, a
        // different pair from the one postComment uses.
        ISInterfaceProvider.getInterface().postDoubleDeckComment(commentId, doubleDeckComment)
                .compose(RxSchedulers.applySchedulers())
                .doOnSubscribe(ShowLoadingConsumer.instance)
                .doFinally(LoadingCancelAction.instance)
                .subscribe(new ResponseObserver<ISResponse<DoubleDeckCommentResultModel>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(ISResponse<DoubleDeckCommentResultModel> response) {
                        if (PatchProxy.proxy(new Object[] {response}, this, changeQuickRedirect, false, 5590).isSupported) {
                            return;
                        }

                        doubleDeckCommentResponse = response;
                        // Data is created when absent so commentId can always be attached.
                        if (doubleDeckCommentResponse.getData() == null) {
                            doubleDeckCommentResponse.setData(new DoubleDeckCommentResultModel());
                        }

                        // commentId is taken from the request, not the server, so observers know
                        // which comment was replied to.
                        doubleDeckCommentResponse.getData().commentId = commentId;
                        // For example, a reply to comment 42 yields data.commentId 42 whether or
                        // not the server filled it.
                        doubleDeckSuccess.setValue(Boolean.TRUE);
                    }

                    @Override
                    public void onFail(NetException e) {
                        if (PatchProxy.proxy(new Object[] {e}, this, changeQuickRedirect, false, 5591).isSupported) {
                            return;
                        }

                        // A fresh response replaces any earlier one, so data from a previous reply
                        // never carries into this failure.
                        doubleDeckCommentResponse = new ISResponse<DoubleDeckCommentResultModel>();
                        doubleDeckCommentResponse.setCode(e.getCode());
                        doubleDeckCommentResponse.setMessage(e.getErrorMessage());
                        // Failure responses also carry commentId, so observers can match the
                        // failure to its comment.
                        DoubleDeckCommentResultModel resultModel = new DoubleDeckCommentResultModel();
                        resultModel.commentId = commentId;
                        doubleDeckCommentResponse.setData(resultModel);
                        doubleDeckSuccess.setValue(Boolean.FALSE);
                    }
                });
    }

    /**
     * Results are published with source 2 and no loading hook is attached.
     */
    public void loadFictionDetail(long id) {
        if (PatchProxy.proxy(new Object[] {new Long(id)}, this, changeQuickRedirect, false, 5599).isSupported) {
            return;
        }

        ISInterfaceProvider.getInterface().getFictionDetail(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<ISResponse<FictionDetail>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(ISResponse<FictionDetail> response) {
                        if (PatchProxy.proxy(new Object[] {response}, this, changeQuickRedirect, false, 5592).isSupported) {
                            return;
                        }
                        // getData() is not checked, so observers may receive a payload whose
                        // detail is null.
                        publishDetail(new DetailPayload(response.getData(), 2));
                    }

                    // Empty handler: a failed load publishes nothing, so the detail LiveData keeps
                    // its previous value.
                    @Override
                    public void onFail(NetException e) {}
                });
    }

    /**
     * detail must be non-null. Entries keep the order version, update time, language, size. An
     * entry is skipped when the time or size is not positive or the language is empty.
     */
    public List<ExtraGameInfo> buildExtraGameInfo(FictionDetail detail) {
        // A patched call returns the patch's list as it is, cast without checks.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {detail}, this, changeQuickRedirect, false, 5596);
        if (proxyResult.isSupported) {
            return (List<ExtraGameInfo>) proxyResult.result;
        }

        // A fresh list on each call; it stays empty when the game or its APK info is null.
        List<ExtraGameInfo> dataList = new ArrayList<>();

        // If getGame() or getGameApk() is null, no rows are built at all, so the language row
        // never appears without APK info.
        if (detail.getGame() != null && detail.getGame().getGameApk() != null) {
            Fiction.ApkInfo apk = detail.getGame().getGameApk();

            if (apk != null) {
                // The version row is added without checking the name, so it appears even when the
                // name is null or empty.
                String version = apk.getVersionName();
                dataList.add(new ExtraGameInfo("小说版本", version));

                long time = apk.getUploadTime();
                if (time > 0) {
                    // The upload time is multiplied by 1000 before formatting, e.g. 90 becomes
                    // 90000.
                    String timeStr = TimeFormatter.formatDuration(time * 1000);
                    dataList.add(new ExtraGameInfo("更新时间", timeStr));
                }
            }

            // Example: version "1.2", upload time 0, empty language and size 2048 give two rows,
            // the version first and the package size second.
            String language = detail.getGame().getLanguage();
            if (!TextUtils.isEmpty(language)) {
                dataList.add(new ExtraGameInfo("语言", language));
            }

            if (apk != null) {
                long size = apk.getSize();
                // Sizes of 0 or less are skipped; positive sizes are formatted by
                // TimeFormatter.formatSize.
                if (size > 0) {
                    String sizeStr = TimeFormatter.formatSize(size);
                    dataList.add(new ExtraGameInfo("安装包", sizeStr));
                }
            }
        }

        return dataList;
    }

    /**
     * flag must be non-null, because onSuccess unboxes it.
     */
    public void updateNotice(final Boolean flag) {
        if (PatchProxy.proxy(new Object[] {flag}, this, changeQuickRedirect, false, 5598).isSupported) {
            return;
        }

        // The same flag is sent to the server and, on success, carried in the ToggleState event.
        ISInterfaceProvider.getInterface().setUpdateNotice(flag)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<BaseResponseModel>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(BaseResponseModel response) {
                        if (PatchProxy.proxy(new Object[] {response}, this, changeQuickRedirect, false, 5593).isSupported) {
                            return;
                        }

                        // ToggleState is posted only after the request succeeds; failures post
                        // nothing.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new ToggleState(flag.booleanValue()));
                    }

                    // Failures are ignored, so no event tells subscribers that the change did not
                    // go through.
                    @Override
                    public void onFail(NetException e) {}
                });
    }
}
