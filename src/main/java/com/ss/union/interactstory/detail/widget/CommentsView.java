/*
 * Comment section made of a RecyclerView backed by CommentsAdapter, an empty state with a write
 * button, and a see-more row. setComments fills the adapter's LinkedHashMap keyed by root comment
 * id and switches between the list and the empty state. getCommentsMap, setCommentsMap and refresh
 * let callers edit that map in place and redraw. The empty-state button notifies CommentsCallback
 * and then posts a FICTION CommentTarget on the default EventBus.
 */
package com.ss.union.interactstory.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.ss.union.interactstory.R;
import com.ss.union.interactstory.comment.adapter.CommentsAdapter;
import com.ss.union.interactstory.comment.event.CommentTarget;
import com.ss.union.interactstory.databinding.CommentListBaseBinding;
import com.ss.union.interactstory.utils.ExposureHelper;
import com.ss.union.model.comment.CommentsBean;

import org.greenrobot.eventbus.EventBus;

import java.util.LinkedHashMap;
import java.util.List;

public class CommentsView extends LinearLayout {
    private CommentListBaseBinding binding;
    private CommentsAdapter adapter;
    /**
     * initViews copies this into the adapter during construction, before setFictionId can run, so
     * later values reach only getFictionDraftId.
     */
    private long fictionId;
    private CommentsCallback  commentsCallback;
    private ExposureHelper exposeHelper;

    public CommentsView(Context context) {
        this(context, null);
    }

    public CommentsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommentsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = (CommentListBaseBinding) DataBindingUtil.inflate((LayoutInflater)
                        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                R.layout.is_detail_comments_view,
                this, true);
        initViews();
    }

    public void setICommentsView(CommentsCallback callback) {
        commentsCallback = callback;
    }

    public void setSeeMoreCallback(SeeMoreView.SeeMoreCallback callback) {
        binding.commentSeeMoreView.setSeeMoreCallback(callback);
    }

    /**
     * Attaches an ExposureHelper on the first call only; later calls, even with a different
     * listener, are ignored.
     */
    public void setRecyclerItemExposeListener(ExposureHelper.ExposureListener listener) {
        if (exposeHelper == null) {
            exposeHelper = new ExposureHelper();
            exposeHelper.attach(binding.commentRv, listener, true, false);
        }
    }

    /**
     * Does nothing until a listener has been set through setRecyclerItemExposeListener.
     */
    public void setExposeState(boolean isExpose, boolean withAnim) {
        if (exposeHelper != null) {
            exposeHelper.setExposeState(isExpose, withAnim);
        }
    }

    private void initViews() {
        // Starts with an empty map that setComments or setCommentsMap fill later.
        adapter = new CommentsAdapter(false,getContext(), new LinkedHashMap<>(), fictionId);
        binding.commentRv.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.commentRv.setAdapter(adapter);
        int topDimens = getResources().getDimensionPixelSize(R.dimen.is_dimen_16_dp);
        binding.commentRv.addItemDecoration(new CommentsAdapter.CommentItemDecoration(getResources().getDimensionPixelSize(R.dimen.is_dimen_24_dp),
                topDimens));
        binding.commentListEmpty.takeSofa.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onWriteClick();
            }
        });
    }

    public void setFictionId(long fictionId) {
        this.fictionId = fictionId;
    }

    /**
     * Old entries are cleared before the empty check, so null or an empty list empties the map and
     * shows the empty state with see-more hidden. A repeated root id overwrites the earlier bean
     * but keeps its position, because re-putting a LinkedHashMap key doesn't change insertion
     * order.
     */
    public void setComments(List<CommentsBean> bindData) {
        adapter.comments.clear();
        if (bindData == null || bindData.isEmpty()) {
            binding.commentListEmpty.container.setVisibility(VISIBLE);
            binding.commentRv.setVisibility(GONE);
            binding.commentSeeMoreView.hide();
            return;
        }

        for (CommentsBean data : bindData) {
            adapter.comments.put(data.getRootComment().getId(), data);
        }
        adapter.notifyDataSetChanged();
        binding.commentListEmpty.container.setVisibility(GONE);
        binding.commentRv.setVisibility(VISIBLE);
        binding.commentSeeMoreView.show();

    }

    /**
     * Unlike setComments it doesn't check for an empty map; it shows the list and the see-more row
     * regardless.
     */
    public void refresh() {
        adapter.notifyDataSetChanged();
        binding.commentListEmpty.container.setVisibility(GONE);
        binding.commentRv.setVisibility(VISIBLE);
        binding.commentSeeMoreView.show();
    }

    /**
     * Returns the adapter's live map, so edits made through it appear after refresh.
     */
    public LinkedHashMap<Long, CommentsBean> getCommentsMap() {
        return adapter.comments;
    }

    /**
     * Swaps the adapter's map without notifying it; nothing redraws until refresh runs.
     */
    public void setCommentsMap(LinkedHashMap<Long, CommentsBean> map) {
        adapter.comments = map;
    }

    /**
     * Negated and narrowed to int, e.g. fictionId 42 gives -42.
     */
    private int getFictionDraftId() {
        return  (int) -fictionId;
    }

    /**
     * The callback runs before the event is posted.
     */
    private void onWriteClick() {
        if (commentsCallback != null) {
            commentsCallback.onWrite();
        }
        CommentTarget target = new CommentTarget(CommentTarget.CommentSource.FICTION, getFictionDraftId());
        EventBus.getDefault().post(target);
    }

    public CommentsAdapter getCommentsAdapter() {
        return adapter;
    }

    public interface CommentsCallback{
        void onWrite();
    }
}
