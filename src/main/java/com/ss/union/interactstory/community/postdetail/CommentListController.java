/*
 * Keeps the post-detail comment list in step with the view model's comments list and the
 * RecyclerView adapter. Each public method first edits state.comments, either a root CommentsBean
 * or a reply inside one, then sends the matching adapter notification. Where it converts a list
 * index for that notification, it uses adapter.toDataPosition. The visibility of the user, action
 * and empty-placeholder views follows whether the list is empty. After an insert, the scroll is
 * posted to the RecyclerView through ScrollToTopTask so it runs on a later pass of the view's
 * message queue.
 */
package com.ss.union.interactstory.community.postdetail;

import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.databinding.PostBaseBinding;
import com.ss.union.interactstory.databinding.PostDetailFragmentBinding;
import com.ss.union.model.comment.Comment;
import com.ss.union.model.comment.CommentsBean;

import java.util.ArrayList;

public class CommentListController {
    /**
     * Passed to every PatchProxy.proxy call here; when that call reports isSupported, each method
     * stops, and findBeanByCommentId returns the proxy's result instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private final PostDetailFragmentBinding binding;
    private final CommentListAdapter adapter;
    /**
     * Its comments list holds one CommentsBean per root comment with that root's replies, newest
     * root at index 0.
     */
    private final PostDetailViewModel state;
    private final PostBaseBinding layout;

    public CommentListController(CommentListAdapter adapter, PostDetailViewModel state, PostDetailFragmentBinding binding, PostBaseBinding layout) {
        this.adapter = adapter;
        this.binding = binding;
        this.state = state;
        this.layout = layout;
    }

    /**
     * With comments present, shows userLayout, hides actionLayout and rebinds the adapter to
     * state.comments with a full refresh; with none, it flips the two layouts and leaves the
     * adapter alone.
     */
    public void refreshEmptyState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2326).isSupported) {
            return;
        }
        if (state.comments.isEmpty()) {
            layout.userLayout.setVisibility(View.GONE);
            layout.actionLayout.setVisibility(View.VISIBLE);
        } else {
            layout.userLayout.setVisibility(View.VISIBLE);
            layout.actionLayout.setVisibility(View.GONE);
            adapter.setComments(state.comments);
            adapter.notifyDataSetChanged();
        }
    }

    public void addComment(Comment comment) {
        if(PatchProxy.proxy(new Object[]{comment}, this, changeQuickRedirect,
                false, 2322).isSupported) {
            return;
        }

        // The new comment becomes a root with an empty reply list, stored as a clone rather than
        // the caller's object.
        CommentsBean item = new CommentsBean();
        item.setRootComment(comment.clone());
        item.setReplyComments(new ArrayList<Comment>());
        state.comments.add(0, item);
        layout.commentEmpty.container.setVisibility(View.GONE);
        layout.userLayout.setVisibility(View.VISIBLE);
        // Notifies position 1, the same row scrollToTop scrolls to, for the comment just put at
        // list index 0.
        adapter.notifyItemInserted(1);
        // Deferred through post so the scroll is queued behind the insert notification.
        binding.recyclerView.post(new ScrollToTopTask(this));
        refreshEmptyState();
    }

    final void scrollToTop(){
        if(PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect,
                false, 2320).isSupported) {
            return;
        }
        binding.recyclerView.scrollToPosition(1);
    }

    public void removeComment(Comment comment) {
        if(PatchProxy.proxy(new Object[]{comment}, this, changeQuickRedirect,
                false, 2321).isSupported) {
            return;
        }

        if(state.comments.size() == 0){
            return;
        }
        // Only root comments are matched, so a comment whose id matches no root leaves the list
        // unchanged.
        int index = -1;
        for(int i = 0; i < state.comments.size(); i++){
            if(state.comments.get(i).getRootComment().getId() == comment
                    .getId()){
                index = i;
                break;
            }
        }
        if(index == -1){
            return;
        }
        CommentsBean bean = findBeanByCommentId(comment.getId());
        if(bean == null){
            return;
        }
        state.comments.remove(bean);
        // The list index is mapped through toDataPosition, so adapter positions can differ from
        // list indexes.
        adapter.notifyItemRemoved(adapter.toDataPosition(index));
        // Removing the last comment shows the empty placeholder and hides the user layout before
        // refreshEmptyState runs.
        if(state.comments.isEmpty()) {
            layout.commentEmpty.container.setVisibility(View.VISIBLE);
            layout.userLayout.setVisibility(View.GONE);
        }
        refreshEmptyState();
    }

    public void addReply(Comment comment) {
        if(PatchProxy.proxy(new Object[]{comment}, this, changeQuickRedirect,
                false, 2325).isSupported) {
            return;
        }
        // Replies are attached to their root through parent_comment_id; a reply whose root is not
        // loaded is dropped.
        long commentIdIfReply = comment.getParent_comment_id();
        CommentsBean item = findBeanByCommentId(commentIdIfReply);
        if(item == null){
            return;
        }
        item.getReplyComments().add(comment.clone());
        // Keeps the shown reply count in step, e.g. a root with 3 children goes to 4.
        item.getRootComment().setChild_comment_count(
                item.getRootComment().getChild_comment_count() + 1);
        for (int i = 0; i < state.comments.size(); i++) {
            if (state.comments.get(i).getRootComment()
                    .getId() == commentIdIfReply) {
                adapter.notifyItemChanged(adapter.toDataPosition(i));
                break;
            }
        }
    }

    public void removeReply(Comment comment) {
        if(PatchProxy.proxy(new Object[]{comment}, this, changeQuickRedirect,
                false, 2323).isSupported) {
            return;
        }
        if(state.comments.size() == 0){
            return;
        }
        // Only the first root whose id equals the reply's parent_comment_id is updated; then the
        // loop stops.
        for(int i = 0; i <state.comments.size(); i++){
            CommentsBean bean = state.comments.get(i);
            if(bean.getRootComment().getId() == comment.getParent_comment_id()){
                // List.remove(Object) matches by equals, then the root's child count drops by one,
                // e.g. 4 to 3.
                bean.getReplyComments().remove(comment);
                bean.getRootComment().setChild_comment_count(
                        bean.getRootComment().getChild_comment_count()-1);
                adapter.notifyItemChanged(adapter.toDataPosition(i));
                break;
            }
        }
    }

    /**
     * Linear scan over root comments, skipping beans with a null root; returns the first bean
     * whose root id matches, or null when the list is empty or nothing matches.
     */
    private CommentsBean findBeanByCommentId(long id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id}, this, changeQuickRedirect,
                false, 2324);
        if(result.isSupported) {
            return (CommentsBean) result.result;
        }
        if(state.comments.size() == 0){
            return null;
        }
        for(int i=0;i<state.comments.size();i++){
            if(state.comments.get(i).getRootComment()!=null&&id==state.comments.get(i).getRootComment().getId()){
                return state.comments.get(i);
            }
        }
        return null;
    }

}
