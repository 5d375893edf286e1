/*
 * Feeds a RecyclerView with message rows by mapping each message's type string to a view type, and
 * each view type to a holder class with its own data-binding layout. The adapter keeps its own
 * list of messages. setMessages replaces that list, appendMessages extends it and markAllRead
 * updates it in place, and each is followed by a full redraw. Every holder it creates gets the
 * same repository and label objects before binding, and binding passes both the message and its
 * adapter position.
 */
package com.ss.union.interactstory.mine.history;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.union.interactstory.databinding.MessageCommentItemBinding;
import com.ss.union.interactstory.databinding.MessageItemCommentFictionBinding;
import com.ss.union.interactstory.databinding.MessageItemFollowBinding;
import com.ss.union.interactstory.databinding.MessageItemLikeCommentBinding;
import com.ss.union.interactstory.databinding.MessageItemLikeDanmuBinding;
import com.ss.union.interactstory.databinding.MessageItemLikeFictionBinding;
import com.ss.union.interactstory.databinding.MessageItemSystemBinding;
import com.ss.union.interactstory.mine.message.MessageLabel;
import com.ss.union.interactstory.mine.message.MessageRepository;
import com.ss.union.interactstory.mine.message2.BarrageViewHolder;
import com.ss.union.interactstory.mine.message2.CommentLikeViewHolder;
import com.ss.union.interactstory.mine.message2.CommentMessageViewHolder;
import com.ss.union.interactstory.mine.message2.FollowViewHolder;
import com.ss.union.interactstory.mine.message2.MessageViewHolder;
import com.ss.union.interactstory.mine.message2.PostLikeViewHolder;
import com.ss.union.interactstory.mine.message2.ReplyCommentViewHolder;
import com.ss.union.interactstory.mine.message2.SystemNoticeViewHolder;
import com.ss.union.model.message.Messages;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends RecyclerView.Adapter<MessageViewHolder> {
  /**
   * Both of these are handed unchanged to every holder in onCreateViewHolder, so all rows share
   * one repository and one label object.
   */
  MessageRepository actionListener;
  MessageLabel presenter;
  /**
   * The adapter owns this list: callers' lists are copied into it, so later changes to a caller's
   * list do not reach the adapter unless it is set or appended again.
   */
  private List<Messages> messages = new ArrayList<>();

  public MessageAdapter(MessageRepository messageRepository, MessageLabel messagePresenter) {
    actionListener = messageRepository;
    presenter = messagePresenter;
  }

  /**
   * The old contents are cleared before copying, so passing the same list twice never duplicates
   * rows. An empty list still triggers a redraw, which leaves the view with no rows.
   */
  public void setMessages(List<Messages> messages) {
    this.messages.clear();
    this.messages.addAll(messages);
    notifyDataSetChanged();
  }

  /**
   * An empty batch returns before any redraw. A non-empty batch is added after the existing rows,
   * and the whole list is redrawn rather than just the new range.
   */
  public void appendMessages(List<Messages> messages) {
    if (messages.isEmpty()) {
      return;
    }
    this.messages.addAll(messages);
    notifyDataSetChanged();
  }

  /**
   * The read flag is set on the message objects themselves, so any other list holding the same
   * objects sees them as read too. An empty list skips the redraw.
   */
  public void markAllRead() {
    if (messages.isEmpty()) {
      return;
    }
    for (int i = 0; i < messages.size(); i++) {
      messages.get(i).setRead_or_not(true);
    }
    notifyDataSetChanged();
  }

  @NonNull
  @Override
  public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    MessageViewHolder holder;
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
    // View types are the values returned by getItemViewType for each message type.
    switch (viewType) {
      // The post variants reuse the holder and layout of the matching fiction message: 9 shares
      // with 1, 11 with 2, and 10 with 3.
      case 1:
      case 9:
        holder =
            new CommentLikeViewHolder(
                parent.getContext(),
                MessageItemLikeCommentBinding.inflate(layoutInflater, parent, false));
        break;
      case 2:
      case 11:
        holder =
            new ReplyCommentViewHolder(
                parent.getContext(),
                MessageCommentItemBinding.inflate(layoutInflater, parent, false));
        break;
      case 3:
      case 10:
        holder =
            new CommentMessageViewHolder(
                parent.getContext(),
                MessageItemCommentFictionBinding.inflate(layoutInflater, parent, false));
        break;
      case 8:
        holder =
            new PostLikeViewHolder(
                parent.getContext(),
                MessageItemLikeFictionBinding.inflate(layoutInflater, parent, false));
        break;
      case 4:
        holder =
            new FollowViewHolder(
                parent.getContext(),
                MessageItemFollowBinding.inflate(layoutInflater, parent, false));
        break;
      case 7:
        holder =
            new SystemNoticeViewHolder(
                parent.getContext(),
                MessageItemSystemBinding.inflate(layoutInflater, parent, false));
        break;
      // View type 6 builds the same holder and layout as 8, so both like kinds share one row
      // design.
      case 6:
        holder =
            new PostLikeViewHolder(
                parent.getContext(),
                MessageItemLikeFictionBinding.inflate(layoutInflater, parent, false));
        break;

      case 5:
        holder =
            new BarrageViewHolder(
                parent.getContext(),
                MessageItemLikeDanmuBinding.inflate(layoutInflater, parent, false));
        break;
      // Message types not listed in getItemViewType arrive here as the base-class view type 0, and
      // get an empty notice row.
      case 0:
        holder =
            new MessageViewHolder<>(
                parent.getContext(),
                MessageItemSystemBinding.inflate(layoutInflater, parent, false));
        break;
      // getItemViewType below yields only values from 0 to 11, and each has a case here. Reaching
      // this branch means the two switches no longer agree.
      default:
        throw new IllegalStateException("Unexpected value: " + viewType);
    }
    // This is set at creation, so a recycled holder keeps the same repository and label when it is
    // rebound to another message.
    holder.setMessageContexts(actionListener, presenter);
    return holder;
  }

  @Override
  public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
    // For a position outside the list, the holder is left unbound and keeps whatever it showed
    // last.
    if (messages.isEmpty() || position >= messages.size()) return;
    holder.bind(messages.get(position), position);
  }

  @Override
  public int getItemCount() {
    return messages.size();
  }

  @Override
  public int getItemViewType(int position) {
    // Positions past the end fall back to type 0, which matches the guard in onBindViewHolder.
    if (position >= getItemCount()) {

      return super.getItemViewType(position);
    }
    Messages message = messages.get(position);
    // The type string must be non-null, since a switch on a null String throws
    // NullPointerException.
    switch (message.getType()) {
      case "LIKE":
        return 1;
      case "REPLY_COMMENT":
        return 2;
      case "POST_LIKE":
        return 8;
      case "REPLY_FICTION":
        return 3;
      case "FOLLOW":
        return 4;
      case "NOTICE":
        return 7;
      case "GAME_LIKE":
        return 6;
      case "BARRAGE_LIKE":
        return 5;
      case "POST_COMMENT_LIKE":
        return 9;
      case "POST_COMMENT":
        return 10;
      case "POST_COMMENT_REPLY":
        return 11;

      // The base value is 0, whose holder shows an empty notice row for an unknown type string.
      default:
        return super.getItemViewType(position);
    }
  }
}
