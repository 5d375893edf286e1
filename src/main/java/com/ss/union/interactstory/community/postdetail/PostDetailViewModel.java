/*
 * Holds the state behind a post detail screen: it loads the post and its paged root comments,
 * posts root comments and replies, deletes the post, and keeps the loaded post in step with
 * community reply and like events. Results reach the UI only through the MutableLiveData fields.
 * Every network subscription and both event-stream subscriptions go through addDisposable. Comment
 * paging rests on cursor, which handleDetailResponse advances from the last root comment of each
 * non-empty page and loadPostDetail sends only for page 4. The page argument decides which list
 * states and post updates a response triggers.
 */
package com.ss.union.interactstory.community.postdetail;

import com.ss.union.interactstory.base.viewmodel.BaseViewModel.ListState;
import com.ss.union.core.AppContextHolder;
import com.ss.union.core.ToastUtils;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.interactstory.base.viewmodel.BaseViewModel;
import com.ss.union.interactstory.community.CommunityEvent;
import com.ss.union.interactstory.detail.widget.CommentReplyView;
import com.ss.union.model.comment.Comment;
import com.ss.union.model.comment.CommentsBean;
import com.ss.union.model.community.PostCommentModel;
import com.ss.union.model.community.PostDetailModel;
import com.ss.union.model.community.PostEntity;
import com.ss.union.net.RxSchedulers;
import com.ss.union.net.ResponseObserver;
import com.ss.union.net.error.NetException;
import com.ss.union.net.model.ISResponse;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PostDetailViewModel extends BaseViewModel{
    /**
     * The cursor value held just before the most recent advance in handleDetailResponse.
     */
    private long prevCursor;
    /**
     * Id of the last root comment received; it stays 0 until a non-empty page arrives.
     */
    private long cursor;
    /**
     * Set only by page 1 or 2 responses that carry a post; both event handlers ignore events while
     * it is null.
     */
    public PostEntity post;
    public androidx.lifecycle.MutableLiveData<Boolean> postLoaded = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<Boolean> commentsLoaded = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<Boolean> commentPosted = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<Boolean> replyPosted = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<Boolean> postDeleted = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<Boolean> postLiked = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<ReplyEvent> commentEvent = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<NetException> loadError = new androidx.lifecycle.MutableLiveData<>();
    public androidx.lifecycle.MutableLiveData<Integer> pageState = new androidx.lifecycle.MutableLiveData<>();
    /**
     * Root-comment threads: a non-empty page 1 to 3 result replaces them, and a page 4 result is
     * appended.
     */
    public List<CommentsBean> comments = new ArrayList<>();
    /**
     * Copied from each response that has data; it stays true until the first such response.
     */
    public boolean hasMore = true;
    public String query;

    {
        // The instance initializer subscribes to the reply and follow streams as the view model is
        // built and registers both subscriptions through addDisposable.
        addDisposable(CommunityEvent.getReplyStream().subscribe(new CommentEventConsumer(this)));
        addDisposable(CommunityEvent.getFollowStream().subscribe(new LikeEventConsumer(this)));
    }

    // page: 1 shows the loading view, 2 and 3 finish a pull refresh, 4 loads more
    public void loadPostDetail(long postId, int sort, boolean asc, int page) {
        if (page == 1) {
            showLoading();
        }

        // Request time in whole seconds; the call below also fixes the page size at 20 comments.
        long now = System.currentTimeMillis() / 1000;
        // The flag picks an ordering name, not a direction: true sends HEAT and false sends TIME.
        String order = asc ? "HEAT" : "TIME";
        // Load more (page 4) carries cursor, and every other page starts again from 0;
        // handleDetailResponse shows how both cursors move.
        ISInterfaceProvider.getInterface().getPostData(postId, now, page == 4 ? cursor : 0, sort, 20, order)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<ISResponse<PostDetailModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(ISResponse<PostDetailModel> detailModelISResponse) {
                        // Loading is hidden and the response processed before the inherited flag
                        // is set to false.
                        hideLoading();
                        handleDetailResponse(detailModelISResponse, page);
                        flag.setValue(false);
                    }

                    @Override
                    public void onFail(NetException e) {
                        hideLoading();
                        // Page 1 reports loadError only, page 2 adds PULL_REFRESH_FAIL, and page 4
                        // sets LOAD_MORE_FIAL without loadError. A page 3 failure only hides
                        // loading, so no list state is posted for it.
                        if (page == 1) {
                            loadError.setValue(e);
                        } else if (page == 2) {
                            loadError.setValue(e);
                            listState.setValue(ListState.PULL_REFRESH_FAIL);
                        } else if (page == 4) {
                            listState.setValue(ListState.LOAD_MORE_FIAL);
                        }
                    }
                });
    }

    private void handleDetailResponse(ISResponse<PostDetailModel> detailModelISResponse, int page) {
        // A response without data changes nothing, not even hasMore or the list state.
        if (detailModelISResponse == null || detailModelISResponse.getData() == null) {
            return;
        }
        hasMore = detailModelISResponse.getData().isHasMore();
        // Only first load and page 2 replace post; pages 3 and 4 keep the existing one.
        if ((page == 1 || page == 2) && detailModelISResponse.getData().getPost() != null) {
            post = detailModelISResponse.getData().getPost();
            postLoaded.setValue(true);
        }
        if (page == 2 || page == 3) {
            listState.setValue(ListState.PULL_REFRESH_SUC);
        }
        if (page == 4) {
            listState.setValue(ListState.LOAD_MORE_SUC);
        }
        // A null comment list skips commentsLoaded, while an empty list leaves comments and both
        // cursors untouched but still sets commentsLoaded.
        if (detailModelISResponse.getData().getComments() != null) {
            List<CommentsBean> datas = detailModelISResponse.getData().getComments();
            if (!datas.isEmpty()) {
                if (page != 4) {
                    comments.clear();
                }
                comments.addAll(datas);
                prevCursor = cursor;
                // The next cursor comes from the last thread's root id. Example: if that id is
                // 5120, cursor becomes 5120 and the following page 4 request sends 5120, while any
                // page 1 to 3 request sends 0 and its results replace the list.
                cursor = datas.get(datas.size() -1).getRootComment().getId();
            }
            commentsLoaded.setValue(true);
        }
    }

    /**
     * id is the post id, used for the request, the published reply target and the send report. On
     * success, commentPosted becomes true, the returned comment is published through publishReply
     * when present, and a send tagged topost is reported. On failure, the server message is
     * toasted, commentPosted becomes false and the error code is reported.
     */
    public void addRootComment(final long id, String content) {
        ISInterfaceProvider.getInterface().postRootComment(id, content)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<ISResponse<PostCommentModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(ISResponse<PostCommentModel> postCommentModelISResponse) {
                        commentPosted.setValue(true);
                        if (postCommentModelISResponse.getData() != null) {
                            if (postCommentModelISResponse.getData().getComment() != null) {
                                CommunityEvent.publishReply(id, true, postCommentModelISResponse.getData().getComment());
                            }
                        }
                        CommentReplyView.reportSendEvent("post", "detailpage", id,
                                "topost", true, null);
                    }

                    @Override
                    public void onFail(NetException e) {
                        ToastUtils.show(AppContextHolder.getApplication(), "评论失败：" + e.getErrorMessage());
                        commentPosted.setValue(false);
                        CommentReplyView.reportSendEvent("post", "detailpage", id,
                                "topost", false, e.getCode());
                    }
                });
    }

    /**
     * The request goes to rootCommentId, while id is used only for the send reports. The published
     * event targets the post id read from the returned comment. Both outcomes set commentPosted,
     * and replyType tags each report.
     */
    public void addReply(final long id, long rootCommentId, String content, final String replyType) {
        ISInterfaceProvider.getInterface().replyPostComment(rootCommentId, content)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<ISResponse<PostCommentModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(ISResponse<PostCommentModel> postCommentModelISResponse) {
                        commentPosted.setValue(true);
                        if (postCommentModelISResponse.getData() != null) {
                            CommunityEvent.publishReply(postCommentModelISResponse.getData().getComment().getPost_id(), true, postCommentModelISResponse.getData().getComment());
                        }
                        CommentReplyView.reportSendEvent("post", "detailpage", id,
                                replyType, true, null);
                    }

                    @Override
                    public void onFail(NetException e) {
                        commentPosted.setValue(false);
                        CommentReplyView.reportSendEvent("post", "detailpage", id,
                                replyType, false, e.getCode());
                        ToastUtils.show(AppContextHolder.getApplication(), "回复失败：" + e.getErrorMessage());
                    }
                });
    }

    /**
     * Success sets postDeleted; failure only shows a toast and leaves postDeleted as it was.
     */
    public void deletePost(long id) {
        ISInterfaceProvider.getInterface().deletePost(id)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<ISResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onSuccess(ISResponse<Object> datas) {
                        postDeleted.setValue(true);
                    }

                    @Override
                    public void onFail(NetException e) {
                        ToastUtils.show(AppContextHolder.getApplication(), "删除失败：" + e.getErrorMessage());
                    }
                });
    }

    /**
     * Events for other posts, or events arriving before post has loaded, are ignored. A matching
     * event's payload is cast to Comment. A parent_comment_id of 0 marks a root comment, and
     * active chooses add over delete, so an inactive reply becomes DELETE_REPLY.
     */
    private void handleCommentEvent(CommunityEvent event) {
        if (post != null && post.getId() == event.targetId) {
            Comment comment = (Comment) event.payload;
            if (comment.getParent_comment_id() == 0) {
                if (event.active) {
                    commentEvent.setValue(new ReplyEvent(comment, "ADD_ROOT"));
                } else {
                    commentEvent.setValue(new ReplyEvent(comment, "DELETE_ROOT"));
                }
            } else {
                if (event.active) {
                    commentEvent.setValue(new ReplyEvent(comment, "ADD_REPLY"));
                } else {
                    commentEvent.setValue(new ReplyEvent(comment, "DELETE_REPLY"));
                }
            }

        }
    }

    /**
     * Applies each like change once: an event whose state equals post's current liked state is
     * dropped, so a repeated event cannot count twice. Example: with 10 likes and not liked, an
     * active event makes the post liked with 11, and a second identical event returns early.
     */
    private void handleLikeEvent(CommunityEvent event) {
        if (post != null && post.getId() == event.targetId) {
            if (post.isLiked() == event.active) {
                return;
            }
            post.setLiked(event.active);
            post.setLikeCount(event.active ? post.getLikeCount() + 1 : post.getLikeCount() - 1);
            postLiked.setValue(true);
        }
    }

    /**
     * Called by LikeEventConsumer and CommentEventConsumer, which cannot reach the private
     * handlers.
     */
    final void onLikeEvent(CommunityEvent event) {
        handleLikeEvent(event);
    }

    final void onCommentEvent(CommunityEvent event) {
        handleCommentEvent(event);
    }
}
