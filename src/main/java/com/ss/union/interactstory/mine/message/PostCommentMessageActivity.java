package com.ss.union.interactstory.mine.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.ss.union.core.ToastUtils;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.community.postdetail.PostAllReplyFragment;
import com.ss.union.interactstory.community.postdetail.PostDetailActivity;
import com.ss.union.interactstory.community.postdetail.PostAllReplyViewModel;
import com.ss.union.interactstory.databinding.PostCommentMessageBinding;
import com.ss.union.interactstory.detail.widget.CommentReplyView;
import com.ss.union.interactstory.widget.keyboard.AbsKeyboardActivity;
import com.ss.union.login.view.KeyboardUtils;
import com.ss.union.net.error.NetException;

/**
 * 从消息打开的帖子评论页：展示一条评论及其回复，可直接回复，可跳到原帖
 */
public class PostCommentMessageActivity extends AbsKeyboardActivity {
    private static final String TAG = "PostCommentMessageActivity";

    private PostCommentMessageBinding binding;
    private PostAllReplyViewModel replyViewModel;
    private long postId;
    /** The top-level comment shown. */
    private long commentId;
    /** The comment a reply goes to. */
    private long dialogId;
    /** "comment" when the message is about the top-level comment itself, else "reply". */
    private String mode;

    public static void start(Context context, long postId, long commentId, long dialogId, String mode) {
        Intent intent = new Intent(context, PostCommentMessageActivity.class);
        intent.putExtra("post_id", postId);
        intent.putExtra("comment_id", commentId);
        intent.putExtra("dialog_id", dialogId);
        intent.putExtra("mode", mode);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getContentView reads the binding during super.onCreate.
        binding = PostCommentMessageBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        postId = intent.getLongExtra("post_id", 0L);
        commentId = intent.getLongExtra("comment_id", 0L);
        dialogId = intent.getLongExtra("dialog_id", 0L);
        mode = intent.getStringExtra("mode");
        replyViewModel = new ViewModelProvider(this).get(PostAllReplyViewModel.class);
        initView();
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("评论详情");
        binding.titleBar.setLeftIconListener(new PostCommentSubmitClickListener(this));
        binding.titleBar.setRightText("查看原帖");
        binding.titleBar.setRightTextListener(new PostCommentSendClickListener(this));
        binding.maskView.setOnClickListener(new PostCommentCloseClickListener(this));
        binding.maskView.setVisibility(View.GONE);
        if (getSupportFragmentManager().findFragmentByTag(TAG) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.is_content_rl, PostAllReplyFragment.newInstance(commentId, dialogId, "message"), TAG)
                    .commit();
        }
        replyViewModel.getErrors().observe(this, new PostCommentMessageObserver(this));
        binding.commentReplyView.setHintText("comment".equals(mode) ? "回复评论" : "回复");
        binding.commentReplyView.setReplyCallback(new CommentReplyView.ReplyCallback() {
            @Override
            public void onEditStart() {
                binding.maskView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSend(String text) {
                replyViewModel.replyPost(dialogId != 0L ? dialogId : commentId, postId, text);
                closeInput();
            }
        });
        setKeyboardStateListener(new KeyboardStateListener() {
            @Override
            public void onSoftKeyboardStateChanged(boolean isShowKeyboard) {
                binding.maskView.setVisibility(isShowKeyboard ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onPanelStateChanged(boolean isShowPanel) {
            }
        });
    }

    private void closeInput() {
        binding.commentReplyView.setEditing(false);
        binding.maskView.setVisibility(View.GONE);
        KeyboardUtils.hideKeyboard(this);
    }

    /** A tap on the mask over the page ends replying. */
    final void onLoginClick(View view) {
        closeInput();
    }

    final void onBackClick(View view) {
        finish();
    }

    final void openPostDetail(View view) {
        PostDetailActivity.startPostDetailActivity(this, postId, "message");
    }

    final void onLoadError(NetException error) {
        if (error != null) {
            ToastUtils.show(this, error.getErrorMessage());
        }
    }

    @Override
    public View getContentView() {
        return binding.getRoot();
    }

    @Override
    public EditText getInputEditText() {
        return null;
    }
}
