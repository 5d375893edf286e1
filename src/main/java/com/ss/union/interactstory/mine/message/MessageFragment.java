/*
 * One message category's list. The type comes from the arguments, and the repository is shared
 * through the activity-scoped MessageViewModel. loadMessages is the single request path: it picks
 * page and cursor from the load kind, hooks doOnSubscribe and doFinally to helper objects built
 * with this fragment and that kind, and on success records the page and fills the list.
 * onLoadStart and onLoadEnd take those kinds; the repository's live data drives bulk read marking
 * and list updates.
 */
package com.ss.union.interactstory.mine.message;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.ss.union.base.BaseFragment;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.interactstory.mine.history.MessageAdapter;
import com.ss.union.interactstory.mine.unread.UnreadCounter;
import com.ss.union.model.message.MessageModel;
import com.ss.union.model.message.Messages;
import com.ss.union.net.ResponseObserver;
import com.ss.union.net.RxSchedulers;
import com.ss.union.net.error.NetException;
import com.ss.union.net.model.ISResponse;

import java.util.List;

import io.reactivex.disposables.Disposable;

/**
 * 消息中心的一个分类（评论、互动、通知）：分页加载，下拉刷新，上拉加载更多
 */
public class MessageFragment extends BaseFragment {
    private static final String KEY_TYPE = "message_type";
    /**
     * Messages requested per page.
     */
    private static final int PAGE_SIZE = 20;
    // Load kinds, passed to onLoadStart/onLoadEnd.
    private static final int LOAD_INIT = 0;
    private static final int LOAD_REFRESH = 1;
    private static final int LOAD_MORE = 2;

    private String messageType;
    private MessageRepository repository;
    private MessageAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private ProgressBar loadingView;
    private TextView stateView;
    private Disposable loadDisposable;
    /**
     * The last page loaded successfully. It starts at 1 and only changes in onSuccess, so a failed
     * load-more asks for the same next page again.
     */
    private int page = 1;
    /** Last message shown; its id is the cursor of the next page. */
    private Messages lastMessage;

    public static MessageFragment newInstance(String messageType) {
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        args.putString(KEY_TYPE, messageType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.is_fragment_message;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Falls back to COMMENT when there are no arguments or no type key.
        messageType = getArguments() != null ? getArguments().getString(KEY_TYPE, UnreadCounter.COMMENT) : UnreadCounter.COMMENT;
        // Shared with the activity, so "read all" reaches every tab.
        repository = new ViewModelProvider(requireActivity()).get(MessageViewModel.class).repository;
        refreshLayout = view.findViewById(R.id.message_refresh_layout);
        loadingView = view.findViewById(R.id.message_loading);
        stateView = view.findViewById(R.id.message_state_tv);
        RecyclerView recyclerView = view.findViewById(R.id.message_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MessageAdapter(repository, new MessageLabel(messageType));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new MessageFragmentRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new MessageFragmentLoadMoreListener(this));
        stateView.setOnClickListener(new MessageFragmentClickListener(this));
        // Only a true value marks the rows read; false or null leaves them. Observing with the
        // view lifecycle stops this at onDestroyView.
        repository.getReadStatusLiveData().observe(getViewLifecycleOwner(), allRead -> {
            if (Boolean.TRUE.equals(allRead)) {
                adapter.markAllRead();
            }
        });
        repository.getMessageLiveData().observe(getViewLifecycleOwner(), new MessageFragmentObserver(this));
        // The first load uses LOAD_INIT, the only kind that shows the full loading spinner.
        loadMessages(LOAD_INIT);
    }

    @Override
    public void onDestroyView() {
        // The live request is disposed along with the view.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        super.onDestroyView();
    }

    /** Pull to refresh: the first page again. */
    final void refreshMessages(RefreshLayout layout) {
        loadMessages(LOAD_REFRESH);
    }

    final void loadMore(RefreshLayout layout) {
        loadMessages(LOAD_MORE);
    }

    final void onRetryClick(View view) {
        loadMessages(LOAD_INIT);
    }

    /** The activity names the tab whose list must be reloaded. */
    final void onUnreadChanged(String type) {
        // Reloads only the tab whose type matches, and only once its view exists.
        if (messageType.equals(type) && isViewCreated()) {
            loadMessages(LOAD_REFRESH);
        }
    }

    final void onLoadStart(int loadType, Disposable disposable) {
        // Only one request is kept live: starting a new one, for example a pull refresh during
        // load-more, disposes the previous one first.
        if (loadDisposable != null && !loadDisposable.isDisposed()) {
            loadDisposable.dispose();
        }
        loadDisposable = disposable;
        // Refresh and load-more rely on the refresh layout's own indicators; only an initial load
        // or a retry shows the spinner.
        if (loadType == LOAD_INIT) {
            loadingView.setVisibility(View.VISIBLE);
        }
        // Any new load hides earlier error or empty text.
        stateView.setVisibility(View.GONE);
    }

    final void onLoadEnd(int loadType) {
        // Guards a call that arrives when the view was never set up.
        if (loadingView == null) {
            return;
        }
        loadingView.setVisibility(View.GONE);
        // LOAD_INIT has no refresh-layout indicator to finish.
        if (loadType == LOAD_REFRESH) {
            refreshLayout.finishRefresh();
        } else if (loadType == LOAD_MORE) {
            refreshLayout.finishLoadMore();
        }
    }

    private void loadMessages(int loadType) {
        // Example: with page at 3, LOAD_MORE asks for page 4; LOAD_INIT and LOAD_REFRESH always
        // ask for page 1.
        int requestPage = loadType == LOAD_MORE ? page + 1 : 1;
        // Cursor: 0 for a first page, otherwise the id of the last message shown. A load-more with
        // no message yet also sends 0.
        long lastId = loadType == LOAD_MORE && lastMessage != null ? lastMessage.getId() : 0L;
        ISInterfaceProvider.getInterface().getUserRelateMessage(lastId, requestPage, PAGE_SIZE, messageType)
                .compose(RxSchedulers.<ISResponse<MessageModel>>ioToMain())
                .doOnSubscribe(new MessageFragmentConsumer(this, loadType))
                .doFinally(new MessageFragmentAction(this, loadType))
                .subscribe(new ResponseObserver<ISResponse<MessageModel>>() {
                    @Override
                    public void onSuccess(ISResponse<MessageModel> response) {
                        // The page is committed only on success, after the request's page was
                        // chosen.
                        page = requestPage;
                        onMessagesLoaded(response.getData(), loadType);
                    }

                    @Override
                    public void onFail(NetException e) {
                        // A failed load-more shows no text and keeps the list. Other failures show
                        // the error with a retry hint, and a tap on stateView retries.
                        if (stateView != null && loadType != LOAD_MORE) {
                            showState(e.getErrorMessage() + "\n点击重试");
                        }
                    }
                });
    }

    private void onMessagesLoaded(MessageModel model, int loadType) {
        if (stateView == null) {
            return;
        }
        // Every successful response updates the shared unread counter; model may be null here.
        UnreadCounter.getInstance().update(model);
        List<Messages> messages = model != null ? model.getMessages() : null;
        boolean hasMore = model != null && model.isHas_more();
        // A null model or has_more false turns load-more off.
        refreshLayout.setEnableLoadMore(hasMore);
        // An empty first page clears the list and shows the empty text. An empty load-more page
        // leaves the list as it is.
        if (messages == null || messages.isEmpty()) {
            if (loadType != LOAD_MORE) {
                adapter.setMessages(java.util.Collections.emptyList());
                showState(getString(R.string.is_message_empty));
            }
            return;
        }
        // The cursor moves only when messages arrived; a refresh resets it to the new first page's
        // last item.
        lastMessage = messages.get(messages.size() - 1);
        if (loadType == LOAD_MORE) {
            adapter.appendMessages(messages);
        } else {
            // Non-more loads replace the list; load-more appends to it.
            adapter.setMessages(messages);
        }
    }

    private void showState(String text) {
        stateView.setText(text);
        stateView.setVisibility(View.VISIBLE);
    }
}
