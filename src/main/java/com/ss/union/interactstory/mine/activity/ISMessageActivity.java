/*
 * Shows the user's message center: a paged list of messages fetched from the server, with
 * pull-to-refresh, load-more, a loading wheel and one page for both errors and empty results.
 * initView sets up the refresh layout and the list, then loadMessages(0) starts the first request.
 * Each response goes to onMessagesLoaded or onLoadError, which update the list, the refresh layout
 * and the error page according to the load type. The page counter and the lastMessages cursor
 * carry paging state between requests. reportAccountStats sends the account's message counts,
 * guarded by isDataLoaded so that the first result triggers it.
 */
package com.ss.union.interactstory.mine.activity;

import androidx.recyclerview.widget.SimpleItemAnimator;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.base.BaseActivity;
import com.ss.union.interactstory.mine.adapter.MessageCenterAdapter;
import com.ss.union.interactstory.model.User;
import com.ss.union.interactstory.model.comment.Comment;
import com.ss.union.interactstory.model.message.MessageModel;
import com.ss.union.interactstory.model.message.Messages;
import com.ss.union.interactstory.ui.ISRefreshFooter;
import com.ss.union.interactstory.userprofile.UserProfileActivity;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.net.ResponseObserver;
import com.ss.union.net.RxSchedulers;
import com.ss.union.interactstory.util.EventReporter;
import com.ss.union.interactstory.utils.FictionNavigator;
import com.bd.ad.v.game.center.common.debounce.ClickDebounce;

import java.util.List;

public class ISMessageActivity extends BaseActivity {

  public LinearLayout mRootView;
  public ImageView mBack;//返回
  public TextView mTitle;//标题
  public RecyclerView mMessageRv;//消息列表
  public SmartRefreshLayout mRefreshLayout;// 刷新
  public ISRefreshFooter refreshFooter;
  public RelativeLayout mLoadingLayout;
  public RelativeLayout mLoadErrorLayout;//请求失败布局
  public ImageView mErrorIcon;
  public TextView mErrorDesc;
  public TextView mReload;
  /**
   * One-based; refresh resets it to 1 and load-more increments it before the request, so
   * loadMessages always sees the page it should fetch.
   */
  public int page = 1;
  /**
   * Last item of the most recent non-empty page; its id is the cursor sent with load-more
   * requests.
   */
  public Messages lastMessages;
  public MessageCenterAdapter adapter;
  public MessageModel messageModel;
  /**
   * Set by reportAccountStats; onMessagesLoaded and onLoadError check it so the stats are not sent
   * again.
   */
  public boolean isDataLoaded = false;
  public boolean hasResponded = false;
  public static final String TITLE = "消息";
  /**
   * Passed through the statusCode parameter of onLoadError and showErrorState to choose the
   * empty-list look instead of the network-error look.
   */
  public static final int TYPE_EMPTY_CONTENT = 3;

  @Override
  public int getLayoutId() {
    return R.layout.is_activity_message_layout;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
    if (hasResponded) {
      reportAccountStats();
    }
  }

  /**
   * Back closes the screen; reload hides the error page and repeats the initial load, which shows
   * the loading wheel again.
   */
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.is_common_header_back_iv:
        finish();
        break;
      case R.id.reload_tv:
        showErrorState(mLoadErrorLayout, View.GONE, 0);
        loadMessages(0);
        break;
    }

  }

  public final void initView() {
    applyTopPadding(mRootView);
    mTitle.setText(TITLE);
    mRefreshLayout.f(true);
    mRefreshLayout.a(true);
    // Refresh resets page to 1 before the request, so the cursor stays 0 and the result replaces
    // the list.
    mRefreshLayout.setOnRefreshListener((com.scwang.smart.refresh.layout.listener.OnRefreshListener) refreshLayout -> {
      page = 1;
      refreshLayout.a();
      loadMessages(1);
    });
    // Load-more raises page first; with page at 2 or more and a saved message, loadMessages sends
    // that message's id as the cursor.
    mRefreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshLayout -> {
      page++;
      loadMessages(2);
    });
    initRecyclerView();
    loadMessages(0);
  }

  // 0代表初始化，1代表下拉刷新，2代表上拉加载
  public final void loadMessages(int type) {
    // Example: the first load returns 20 messages, the last with id 57; load-more then sends
    // cursor 57 and page 2. Types 0 and 1 always send cursor 0, and every request asks for 20
    // items.
    long messagesId = 0;
    if (type == 2 && page > 1 && lastMessages != null) {
      messagesId = lastMessages.getId();
    }
    // The request runs on an io thread and delivers on the main thread; bindUntilEvent(DESTROY)
    // ends it when the activity is destroyed, so callbacks never touch the views of a destroyed
    // screen.
    ISInterfaceProvider.getInterface().getUserRelateMessage(messagesId, page, 20)
        .compose(RxSchedulers.ioToMain())
        .compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
        .b((io.reactivex.functions.Consumer<io.reactivex.disposables.Disposable>) disposable -> {
                // Only the initial load shows the loading wheel; every request hides the error
                // page before it starts.
                if (type == 0 && mLoadingLayout != null) {
                    mLoadingLayout.setVisibility(View.VISIBLE);
                }
                showErrorState(mLoadErrorLayout, View.GONE, 0);
            }
        )
        .a(() -> {
          if (type == 0 && mLoadingLayout != null) {
            mLoadingLayout.setVisibility(View.GONE);
          }
        })
        .subscribe(new ResponseObserver<MessageModel>() {
          @Override
          public void onSuccess(MessageModel messageModel) {
            // Kept for reportAccountStats, which reads the account counts from this model.
            ISMessageActivity.this.messageModel = messageModel;
            hasResponded = true;
            onMessagesLoaded(messageModel.getData(), type);
          }

          @Override
          public void onError(int statusCode, String errorMessage) {
            if (type == 1) {
              mRefreshLayout.f();
            } else if (type == 2) {
              mRefreshLayout.c(false);
            }
            onLoadError(statusCode, errorMessage);
            hasResponded = true;
          }
        });
  }

  /**
   * Any failure shows the error page, in its network-error look unless statusCode is
   * TYPE_EMPTY_CONTENT; stats go out only if no earlier result sent them, and the values are all
   * -1 when no model has arrived yet.
   */
  public final void onLoadError(int statusCode, String errorMessage) {
    showErrorState(mLoadErrorLayout, View.VISIBLE, statusCode);
    if (!isDataLoaded) {
      reportAccountStats();
    }
  }

  /**
   * Reports stats first, then treats an empty initial or refresh page as the empty state;
   * otherwise it updates the refresh layout and the footer, then replaces or appends list items.
   */
  public final void onMessagesLoaded(MessageModel.DataBean data, int type) {
    if (!isDataLoaded) {
      reportAccountStats();
    }
    if (isEmptyPage(data, type)) {
        if (type == 1) {
            mRefreshLayout.f();
        }
        onLoadError(TYPE_EMPTY_CONTENT, getString(R.string.is_message_empty));
        return;
    }
    updateRefreshState(data, type);
    // The adapter shows its no-more-data marker exactly when has_more is false.
    adapter.setShowNoMoreData(true ^ data.isHas_more());
      List<Messages> messages = data.getMessages();
    // Catches an empty load-more page, which isEmptyPage lets through; the list and lastMessages
    // stay as they were.
    if (messages == null || messages.isEmpty()) {
      return;
    }
    this.lastMessages = messages.get(messages.size() - 1);
    // Initial load and refresh replace the whole list; load-more appends to it.
    if (type == 0 || type == 1) {
      adapter.setMessages(messages);
    } else if (type == 2) {
      adapter.addMessages(messages);
    }
  }

  public final boolean isEmptyData(MessageModel.DataBean messages) {
      return messages == null || messages.getMessages() == null || messages.getMessages().isEmpty();
  }

    /**
     * Only an initial load or a refresh counts as empty; an empty load-more page keeps what is
     * already listed.
     */
    public final boolean isEmptyPage(MessageModel.DataBean data, int type) {
        return (type == 0 || type == 1) && isEmptyData(data);
    }

    public final void updateRefreshState(MessageModel.DataBean data, int type) {
        if (!data.isHas_more()) {
            mRefreshLayout.e();
        }
        mRefreshLayout.g(data.isHas_more());
        if (type == 1) {
            mRefreshLayout.f();
        } else if (type == 2 && data.isHas_more()) {
            mRefreshLayout.c(true);
        }
    }

  /**
   * Change animations are turned off, so refreshItem on a message that has just been read redraws
   * its row without a cross-fade.
   */
  public final void initRecyclerView() {
    mMessageRv.setLayoutManager(new LinearLayoutManager(this));
    SimpleItemAnimator itemAnimator = (SimpleItemAnimator) mMessageRv.getItemAnimator();
    if (itemAnimator != null) {
      itemAnimator.setSupportsChangeAnimations(false);
    }
    adapter = new MessageCenterAdapter(itemClickListener);
    mMessageRv.setAdapter(adapter);
  }

  /**
   * A tap on the name or the avatar opens the sender's profile. Any other tap depends on the
   * message type: FOLLOW opens the profile, REPLY_COMMENT and LIKE open the comment, REPLY_FICTION
   * only reports, and an unknown type reports with a null type. Every tap that passes the debounce
   * then marks the message as read.
   */
  public final MessageCenterAdapter.OnItemEventListener itemClickListener = ((view, position, message, action) -> {

    // Rapid repeat taps return before any navigation, report or read-state change.
    if (ClickDebounce.isFastClick()) {
      return;
    }
    String reportType = null;
    if ("ITEM_CLICK_NAME".equals(action) || "ITEM_CLICK_HEAD".equals(action)) {
      UserProfileActivity.start(ISMessageActivity.this,
              message.getAccount().getId(), "message");
    } else {
      switch (message.getType()) {
        case "FOLLOW":
          // 关注触达至用户页
          UserProfileActivity.start(ISMessageActivity.this,
                  message.getAccount().getId(), "message");
          reportType = "follow";
          break;
        //回复
        case "REPLY_COMMENT":
          //回复触达，至本条回复被点在的界面
          Comment reply_comment = message.getReply_comment();
          if (reply_comment != null) {
            FictionNavigator.openComment(this, message.getFiction(), reply_comment, "message", false);
          }
          reportType = "reply";
          break;
        //点赞
        case "LIKE":
          //点赞触达，至本条评论被点击的界面
          Comment comment = message.getComment();
          if (comment != null) {
            // A deleted comment whose parent id is 0 opens the fiction page instead; any other
            // comment, a deleted reply included, opens in the comment view.
            if ("DELETE".equals(comment.getStatus()) && comment.getParent_comment_id() == 0) {
              // 评论被删除且是主评论，跳转到书籍页面
              FictionNavigator.openFiction(this, message.getFiction().getId(), message.getFiction().getName(), "message");
            } else {
              // 评论未被删除或者不是主评论
              FictionNavigator.openComment(this, message.getFiction(), comment, "message", false);
            }
          }
          reportType = "like";
          break;
        case "REPLY_FICTION":
          // 只上报，不跳转
          reportType = "comment";
          break;
      }
    }

    // The read flag is taken before it changes below, so the first tap on an unread message
    // reports "new" and later taps report "old".
    EventReporter.reportMessageClick(message.isRead_or_not() ? "old" : "new", reportType);

    // Marks the message as read only in local memory and redraws just that row.
    if (!message.isRead_or_not()) {
      message.setRead_or_not(true);
      adapter.refreshItem(position);
    }
  });

  /**
   * Returns early on a null page or when the visibility is already the one asked for, so hiding an
   * already hidden page changes nothing.
   */
  public final void showErrorState(RelativeLayout errorPage, int state, int statusCode) {
    if (errorPage == null || errorPage.getVisibility() == state) {
      return;
    }
    errorPage.setVisibility(state);
    if (statusCode == TYPE_EMPTY_CONTENT) {
      mErrorIcon.setImageResource(R.drawable.is_shelf_no_books);
      mErrorDesc.setText(getString(R.string.is_message_empty));
      mReload.setVisibility(View.GONE);
    } else {
      mErrorIcon.setImageResource(R.drawable.is_network_error);
      mErrorDesc.setText(getString(R.string.is_network_error));
      mReload.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Sets isDataLoaded first so later results skip the report; the total is read plus unread, e.g.
   * 12 read and 3 unread give 15 and 3.
   */
  public final void reportAccountStats() {
    isDataLoaded = true;
    if (messageModel != null) {
      User.AccountStats accountStats = messageModel.getData().getAccount().getAccount_stats();
      EventReporter.reportMessageStats(accountStats.getRead_messages() + accountStats.getUnread_messages(), accountStats.getUnread_messages(),
              accountStats.getReply_fiction_messages(), accountStats.getReply_comment_messages(), accountStats.getFollow_messages(),
              accountStats.getLike_messages());
    } else {
      EventReporter.reportMessageStats(-1,-1,-1,-1,-1,-1);
    }
  }
}
