/*
 * Builds and handles the long-press menu for one comment. showLongPressMenu works out whether the
 * signed-in user wrote the comment, offers copy plus either delete or report, shows a
 * CommonItemSelectDialog with this object as its listener, logs the display and posts a
 * StoryIdEvent. onItemSelect routes the chosen label to copy, delete or report and logs the click.
 * Deletion picks the story-comment or post-comment endpoint by the comment's post id, and on
 * success announces the removal through EventBus or CommunityEvent. The own field is set only in
 * showLongPressMenu, so the click log reads the value from the last menu shown.
 */
package com.ss.union.interactstory.detail;

import android.content.Context;
import android.os.Bundle;

import com.ss.union.core.AppContext;
import com.ss.union.core.ToastUtils;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ReportActivity;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.interactstory.community.CommunityEvent;
import com.ss.union.interactstory.ui.dialog.CommonItemSelectDialog;
import com.ss.union.interactstory.utils.EventUtils;
import com.ss.union.model.User;
import com.ss.union.model.comment.Comment;
import com.ss.union.net.RxSchedulers;
import com.ss.union.net.ResponseObserver;
import com.ss.union.net.error.NetException;
import com.ss.union.net.model.BaseResponseModel;
import com.ss.union.net.model.ISResponse;

import java.util.ArrayList;
import java.util.List;

public class CommentMenuHandler implements CommonItemSelectDialog.OnItemSelectedListener<String> {
  private Context context;
  private Comment comment;
  /**
   * -1 marks a top-level comment. On delete it selects CommentDeleteEvent, while any other value
   * is sent as the parent id in a ReplyDeleteEvent. The constructor always overwrites this
   * default.
   */
  private long replyId = -1;
  private CommentDeleteCallback callback;
  private String scene;
  private String source;
  private long postId;
  private long storyId;
  /**
   * Stays false until showLongPressMenu runs. Both log methods report it as "own" or "other".
   */
  private boolean own;

  public CommentMenuHandler(Context context, long replyId, Comment comment, String scene, String source) {
    this.comment = comment;
    this.context = context;
    this.replyId = replyId;
    this.scene = scene;
    // Only the id that matches the scene is filled, and the other stays 0. For example, scene
    // "post" leaves storyId at 0, so StoryIdEvent(0) is posted and the logs send story_id "0".
    if ("post".equals(scene)) {
      postId = comment.getPost_id();
    } else if ("story".equals(scene)) {
      storyId = comment.getFiction_id();
    }
    this.source = source;
  }

  public void showLongPressMenu() {
    List<String> menus = new ArrayList<>();
    menus.add("复制");
    User user = AppContext.getInstanceOrDefault().getCurrentUser();
    // The null check short-circuits, so getAccount is read only when a user is signed in. Account
    // type 3 never counts as the owner, even when the ids match.
    own = user != null && user.getAccountType() != 3 && user.getId() == comment.getAccount().getId();
    if (own) {
      menus.add("删除");
    } else {
      menus.add("举报");
    }
    // The labels in menus are the keys onItemSelect switches on, so any change to their text must
    // be made in both places.
    CommonItemSelectDialog<String> dialog = new CommonItemSelectDialog<>(context, menus);
    dialog.setOnItemSelectListener(this);
    dialog.show();
    logMenuShow();
    org.greenrobot.eventbus.EventBus.getDefault().post(new StoryIdEvent(storyId));
  }

  public void setCallback(CommentDeleteCallback callback) {
    this.callback = callback;
  }

  @Override
  public void onItemSelect(int position, String item) {
    // Dispatches on the label, not the position, because the second item differs between owners
    // and others.
    switch (item) {
      case "复制":
        copyComment();
        logMenuClick("copy");
        break;
      case "删除":
        // The comment's own post id chooses the endpoint, not scene. A post id of 0 means a story
        // comment.
        if (comment.getPost_id() == 0) {
          deleteComment();
        } else {
          deletePostComment();
        }
        logMenuClick("delete");
        break;
      case "举报":
        reportComment();
        logMenuClick("report");
        break;
    }
  }

  private void copyComment() {
    com.bytedance.common.utility.a.a_2.a(context, "", comment.getContent());
    ToastUtils.show(context, R.string.is_mine_feedback_copy_suc);
  }

  private void deleteComment() {
    ISInterfaceProvider.getInterface().deleteComment(comment.getId()).compose(RxSchedulers.applySchedulers()).subscribe(new ResponseObserver<BaseResponseModel>() {

      @Override
      public void onSuccess(BaseResponseModel result) {
        onCommentDeleteSuccess(result);
      }

      public void onCommentDeleteSuccess(BaseResponseModel result) {
        // With replyId -1, listeners receive CommentDeleteEvent(storyId, id). Otherwise they
        // receive ReplyDeleteEvent, which also carries replyId.
        if (replyId == -1) {
          org.greenrobot.eventbus.EventBus.getDefault().post(new CommentDeleteEvent(storyId, comment.getId()));
        } else {
          org.greenrobot.eventbus.EventBus.getDefault().post(new ReplyDeleteEvent(storyId, replyId, comment.getId()));
        }
        // The callback is optional and fires only here. Post-comment deletion never calls it.
        if (callback != null) {
          callback.onCommentDeleted(comment);
        }
        ToastUtils.show(context, R.string.is_comment_delete_success);
      }

      @Override
      public void onFail(NetException exception) {
        ToastUtils.show(context, exception.getErrorMessage());
      }
    });
  }

  private void deletePostComment() {
    ISInterfaceProvider.getInterface().deletePostComment(comment.getId()).compose(RxSchedulers.applySchedulers()).subscribe(new ResponseObserver<ISResponse<Object>>() {
      @Override
      public void onSuccess(ISResponse<Object> resp) {
        onPostCommentDeleteSuccess(resp);
      }

      public void onPostCommentDeleteSuccess(ISResponse<Object> resp) {
        // Post-comment removal is announced only through CommunityEvent, with the post id and the
        // comment, so post screens must listen there.
        CommunityEvent.publishReply(comment.getPost_id(), false, comment);
        ToastUtils.show(context, R.string.is_comment_delete_success);
      }

      @Override
      public void onFail(NetException exception) {
        ToastUtils.show(context, "删除失败：" + exception.getErrorMessage());
      }
    });
  }

  private void reportComment() {
    // Uses the same post-id rule as deletion: 0 gives report type "COMMENT", any other value gives
    // "POST_COMMENT". The id is passed as a string.
    ReportActivity.Companion.startActivity(context, comment.getPost_id() == 0 ? "COMMENT" : "POST_COMMENT", comment.getId() + "", source);
  }

  private void logMenuShow() {
    Bundle bundle = new Bundle();
    bundle.putString("scene", scene);
    bundle.putString("source", source);
    bundle.putString("story_id", storyId + "");
    bundle.putString("post_id", postId + "");
    bundle.putString("if_own", own ? "own" : "other");
    EventUtils.reportBundle("comment_longpressmenu_show", bundle);
  }

  /**
   * Sends the same fields as logMenuShow plus button_name ("copy", "delete" or "report"), so the
   * two events can be joined.
   */
  private void logMenuClick(String buttonName) {
    Bundle bundle = new Bundle();
    bundle.putString("scene", scene);
    bundle.putString("source", source);
    bundle.putString("story_id", storyId + "");
    bundle.putString("post_id", postId + "");
    bundle.putString("if_own", own ? "own" : "other");
    bundle.putString("button_name", buttonName);
    EventUtils.reportBundle("comment_longpressmenu_click", bundle);
  }

  /**
   * Posted each time the menu opens. It carries 0 when the scene is not "story".
   */
  public static class StoryIdEvent {
    public long storyId;

    public StoryIdEvent(long storyId) {
      this.storyId = storyId;
    }
  }

  public static class ReplyDeleteEvent {
    public long storyId;
    public long replyId;
    public long commentId;

    public ReplyDeleteEvent(long storyId, long replyId, long commentId) {
      this.storyId = storyId;
      this.replyId = replyId;
      this.commentId = commentId;
    }
  }

  public static class CommentDeleteEvent {
    public long storyId;
    public long commentId;

    public CommentDeleteEvent(long storyId, long commentId) {
      this.storyId = storyId;
      this.commentId = commentId;
    }
  }

  /**
   * Called only after a story comment is deleted successfully, and only when setCallback was given
   * a non-null value.
   */
  public interface CommentDeleteCallback {
    void onCommentDeleted(Comment comment);
  }
}
