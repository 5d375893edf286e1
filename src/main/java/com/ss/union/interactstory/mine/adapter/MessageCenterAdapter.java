/*
 * Feeds a RecyclerView with the message-center list: follow, like, comment-reply and fiction-reply
 * messages, plus an optional footer row at the end. getItemCount and getItemViewType read the
 * shared messages list and showNoMoreData flag, and map each message's type string to a row layout
 * id. onCreateViewHolder then uses that id as the view type to pick a holder. onBindViewHolder
 * hands the message at each position to the holder's bindMessage, which fills views, loads images
 * with Glide and wires clicks. Every click goes to one OnItemEventListener as an action string,
 * with the view, the position at click time and the message.
 */
package com.ss.union.interactstory.mine.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ss.union.interactstory.R;
import com.bumptech.glide.Glide;
import com.ss.union.model.core.Fiction;
import com.ss.union.model.User;
import com.ss.union.model.comment.Comment;
import com.ss.union.model.message.Messages;
import com.ss.union.interactstory.utils.TimeFormatter;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MessageCenterAdapter extends RecyclerView.Adapter<MessageCenterAdapter.BaseViewHolder> {

  /**
   * Rows in display order. setMessages replaces this reference with the caller's list without
   * copying, so a later addMessages appends to the caller's list, which must then be mutable.
   */
  public List<Messages> messages = new ArrayList<>();

  /**
   * May be null. Each click handler reads it only when the click happens, and does nothing if it
   * is null.
   */
  public OnItemEventListener listener;

  /**
   * When true, one footer row follows the last message.
   */
  public boolean showNoMoreData = false;
  public MessageCenterAdapter(OnItemEventListener listener) {
    this.listener = listener;
  }

  /**
   * 在后面添加数据
   *
   * @param messages 添加的数据
   */
  public void addMessages(List<Messages> messages) {
    // An empty batch returns without a refresh; a null batch throws NullPointerException here.
    if (messages.isEmpty()) {
      return;
    }
    // Rows are only appended at the end, so positions of existing rows stay the same.
    this.messages.addAll(messages);
    notifyDataSetChanged();
  }

  public void setMessages(List<Messages> messages) {
    // Must be non-null, because getItemCount and onBindViewHolder call methods on it.
    this.messages = messages;
    notifyDataSetChanged();
  }


  @Override
  public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
    // With the footer on, its position equals messages.size(), so this guard leaves the footer
    // holder unbound. It also skips any position past the list.
    if (!messages.isEmpty() && position < messages.size()) {
      holder.bindMessage(messages.get(position));
    }
  }

  /**
   * 是否显示 “没有更多数据了”
   */
  public void setShowNoMoreData(boolean showNoMoreData) {
    // No notify call is made here. The row count and footer type change only when RecyclerView
    // next asks for them, for example after addMessages or setMessages refreshes.
    this.showNoMoreData = showNoMoreData;
  }

  @NonNull
  @Override
  public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // The four message layouts and the footer layout each get their holder. A message of any other
    // type gets the default type 0 from super, and an empty row for it.
    switch (viewType) {
      case R.layout.is_message_item_follow:
        return new MessageCenterFollowViewHolder(inflater.inflate(R.layout.is_message_item_follow, parent, false));
      case R.layout.is_message_item_like:
        return new MessageCenterLikeViewHolder(inflater.inflate(R.layout.is_message_item_like, parent, false));
      case R.layout.is_message_item_comment:
        return new MessageCenterCommentViewHolder(inflater.inflate(R.layout.is_message_item_comment, parent, false));
      case R.layout.is_message_item_fiction:
        return new MessageCenterFictionViewHolder(inflater.inflate(R.layout.is_message_item_fiction, parent, false));
      case R.layout.is_double_deck_no_more_data:
        return new NoMoreDataViewHolder(inflater.inflate(R.layout.is_double_deck_no_more_data, parent, false));
      case 0:
        return new BaseViewHolder(new View(parent.getContext()));
      default:
        // getItemViewType returns only the six values handled above.
        throw new IllegalStateException("Unexpected value: " + viewType);
    }
  }

  @Override
  public int getItemCount() {
    // Example: 3 messages with the footer on gives 4 rows, with the footer at position 3. With no
    // messages and the footer on, position 0 is the footer.
    return showNoMoreData ? messages.size() + 1 : messages.size();

  }


  // The view type of each item is the layout resource id of its row.
  @Override
  public int getItemViewType(int position) {
    // Out-of-range positions get the default type 0 instead of reading past the list.
    if (position >= getItemCount()) {
      return super.getItemViewType(position);
    }
    // Checked before the list lookup, because the footer position equals messages.size() and has
    // no message.
    if (showNoMoreData && position == getItemCount() - 1) {
      return R.layout.is_double_deck_no_more_data;
    }
    // The type must be non-null, since a switch on a null String throws NullPointerException. Any
    // unlisted text leaves code at -1.
    String type = messages.get(position).getType();
    int code = -1;
    switch (type) {
      case "FOLLOW":
        code = 0;
        break;
      case "LIKE":
        code = 1;
        break;
      case "REPLY_COMMENT":
        code = 2;
        break;
      case "REPLY_FICTION":
        code = 3;
        break;
      default:
        break;

    }
    // Example: a message of type "LIKE" gives code 1 and the like row layout. An unlisted type
    // stays at -1 and falls through to super, type 0.
    switch (code) {
      case 0:
        return R.layout.is_message_item_follow;
      case 1:
        return R.layout.is_message_item_like;
      case 2:
        return R.layout.is_message_item_comment;
      case 3:
        return R.layout.is_message_item_fiction;
      default:
        return super.getItemViewType(position);
    }

  }


  /**
   * Base of every row holder, and the holder used as it is for type 0 rows.
   */
  public class BaseViewHolder extends RecyclerView.ViewHolder {
    /**
     * Four dp in pixels, used as the corner radius of fiction covers; for example 8 px at screen
     * density 2.
     */
    public int padding;
    /**
     * The row view's context, used for Glide requests and TimeFormatter.
     */
    public Context context;
    public BaseViewHolder(@NonNull View view) {
      super(view);
      padding = view.getResources().getDimensionPixelSize(R.dimen.is_dimen_4_dp);
      context = view.getContext();
    }

    /**
     * Subclasses call this first, then fill their own views. The listener is set again on each
     * bind and captures the new message, so a recycled row reports its current message. The
     * position is read only when the click happens.
     */
    public void bindMessage(Messages messages) {
      // Lets code that holds only the row view get back to its holder.
      itemView.setTag(this);
      itemView.setOnClickListener(view -> {
        // Messages typed "type_no_more_data" are not reported as clicks.
        if (listener != null && messages != null && !"type_no_more_data".equals(messages.getType())) {
          listener.onMessageAction(view, getAdapterPosition(), messages, "ITEM_CLICK");
        }
      });
    }

    /**
     * Returns false only for exactly "ONLINE". Null, empty, "DELETE", lowercase "online" and every
     * other status hide.
     */
    public boolean shouldHide(@Nullable String status) {
      if (TextUtils.isEmpty(status)) {
        return true;
      } else if (Objects.equals("DELETE", status)) {
        return true;
      } else return !Objects.equals("ONLINE", status);
    }
  }

  /**
   * Footer holder. onBindViewHolder skips its position, so it never receives a message or a click
   * listener.
   */
  public class NoMoreDataViewHolder extends BaseViewHolder {

    public NoMoreDataViewHolder(@NonNull View view) {
      super(view);
    }
  }

  /**
   * Row holder for FOLLOW messages. ButterKnife.bind in the constructor fills its fields through
   * the matching _ViewBinding class.
   */
  public class MessageCenterFollowViewHolder extends BaseViewHolder {


    @BindView(R.id.is_message_follow_root)
    public RelativeLayout mFollowRoot;

    @BindView(R.id.is_message_follow_avatar)
    public ImageView mFollowAvatar;

    @BindView(R.id.is_message_follow_user_name)
    public TextView mFollowUserName;

    @BindView(R.id.is_message_follow_content)
    public TextView mFollowContent;

    @BindView(R.id.is_message_follow_time)
    public TextView mFollowTime;

    public MessageCenterFollowViewHolder(@NonNull View view) {
      super(view);
      ButterKnife.bind(this, view);
    }

    /**
     * The background selector follows the read flag. With a null account, the avatar shows the
     * default icon and the name is cleared.
     */
    @Override
    public void bindMessage(Messages messages) {
      super.bindMessage(messages);
      mFollowRoot.setBackgroundResource(messages.isRead_or_not() ? R.drawable.is_message_item_read_selector : R.drawable.is_message_item_unread_selector);
      User account = messages.getAccount();
      if (account != null) {
        // The placeholder shows while loading and the same icon on failure; circleCrop makes the
        // avatar round.
        Glide.with(context).load(account.getAvatar())
        .placeholder(R.drawable.is_detail_user_default_icon)
        .error(R.drawable.is_detail_user_default_icon)
        .apply(new RequestOptions().circleCrop())
        .into(mFollowAvatar);
        mFollowUserName.setText(account.getNickname());
      } else {
        // Clearing first cancels any load still pending from the row's previous message, which
        // could otherwise replace the default icon when it finishes.
        Glide.with(context).clear(mFollowAvatar);
        mFollowAvatar.setImageResource(R.drawable.is_detail_user_default_icon);
        mFollowUserName.setText("");
      }
      mFollowTime.setText(TimeFormatter.formatTime(context, messages.getCreated_at()));
      // Head and name clicks report their own actions, on top of the whole-row ITEM_CLICK.
      mFollowAvatar.setOnClickListener(view -> {
        if (listener != null) {
          listener.onMessageAction(view, getAdapterPosition(), messages, "ITEM_CLICK_HEAD");
        }
      });
      mFollowUserName.setOnClickListener(view -> {
        if (listener != null) {
          listener.onMessageAction(view, getAdapterPosition(), messages, "ITEM_CLICK_NAME");
        }
      });
    }
  }

  /**
   * Row holder for LIKE messages: the liker's avatar and name, the liked comment's text, and the
   * fiction cover.
   */
  public class MessageCenterLikeViewHolder extends BaseViewHolder {

    @BindView(R.id.is_message_like_avatar)
    public ImageView mLikeHeadIcon;

    @BindView(R.id.is_message_like_root)
    public RelativeLayout mLikeRoot;

    @BindView(R.id.is_message_like_user_name)
    public TextView mLikeUserName;

    @BindView(R.id.is_message_like_content)
    public TextView mLikeContent;

    @BindView(R.id.comment_time)
    public TextView mLikeTime;

    @BindView(R.id.comment_reply_self)
    public TextView mSelfComment;

    @BindView(R.id.is_message_pic)
    public ImageView mLikePic;



    public MessageCenterLikeViewHolder(@NonNull View view) {
      super(view);
      ButterKnife.bind(this, view);
    }

    @Override
    public void bindMessage(Messages messages) {
      super.bindMessage(messages);
      User account = messages.getAccount();
      mLikeRoot.setBackgroundResource(messages.isRead_or_not() ? R.drawable.is_message_item_read_selector : R.drawable.is_message_item_unread_selector);
      if (account != null) {
        Glide.with(context).load(account.getAvatar())
        .placeholder(R.drawable.is_detail_user_default_icon)
        .error(R.drawable.is_detail_user_default_icon)
        .apply(new RequestOptions().circleCrop())
        .into(mLikeHeadIcon);
        mLikeUserName.setText(account.getNickname());
      }
      Comment comment = messages.getComment();
      // The time is set only when the message carries a comment.
      if (comment != null) {

        mSelfComment.setText(comment.getContent());
        mLikeTime.setText(TimeFormatter.formatTime(context, messages.getCreated_at()));
      }
      Fiction fiction = messages.getFiction();
      if (fiction != null) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped cover, with
        // padding as the radius.
        Glide.with(context)
        .asDrawable()
        .load(fiction.getPic())
        .placeholder(R.drawable.is_message_place_holder)
        .error(R.drawable.is_message_place_holder)
        .transform(new Transformation[] {new CenterCrop(), new RoundedCorners(padding)})
        .into(mLikePic);
      } else {
        // Cancels a pending cover load from the row's previous message and removes its image.
        Glide.with(context).clear(mLikePic);
      }
      mLikeHeadIcon.setOnClickListener(view -> {
        if (listener != null) {
          listener.onMessageAction(view, getAdapterPosition(), messages, "ITEM_CLICK_HEAD");
        }
      });
      mLikeUserName.setOnClickListener(view -> {
        if (listener != null) {
          listener.onMessageAction(view, getAdapterPosition(), messages, "ITEM_CLICK_NAME");
        }
      });
    }
  }

  /**
   * Row holder for REPLY_FICTION messages. Content and time come from the message's comment, and
   * the picture from its fiction.
   */
  public class MessageCenterFictionViewHolder extends BaseViewHolder {

    @BindView(R.id.is_message_fiction_avatar)
    public ImageView mFictionAvatar;
    @BindView(R.id.is_message_fiction_root)
    public RelativeLayout mFictionRoot;
    @BindView(R.id.is_message_fiction_user_name)
    public TextView mFictionUserName;
    @BindView(R.id.is_message_fiction_content)
    public TextView mFictionContent;
    @BindView(R.id.is_message_fiction_time)
    public TextView mFictionTime;
    @BindView(R.id.is_message_fiction_pic)
    public ImageView mFictionPic;



    public MessageCenterFictionViewHolder(@NonNull View view) {
      super(view);
      ButterKnife.bind(this, view);
    }

    @Override
    public void bindMessage(Messages messages) {
      super.bindMessage(messages);
      mFictionRoot.setBackgroundResource(messages.isRead_or_not() ? R.drawable.is_message_item_read_selector : R.drawable.is_message_item_unread_selector);
      User account = messages.getAccount();
      if (account != null) {
        Glide.with(context).load(account.getAvatar())
        .placeholder(R.drawable.is_detail_user_default_icon)
        .error(R.drawable.is_detail_user_default_icon)
        .apply(new RequestOptions().circleCrop())
        .into(mFictionAvatar);
        mFictionUserName.setText(account.getNickname());
      }
      Comment comment = messages.getComment();
      // With no comment, content and time keep whatever they showed before.
      if (comment != null) {
        mFictionContent.setText(comment.getContent());
        mFictionTime.setText(TimeFormatter.formatTime(context, messages.getCreated_at()));
      }
      Fiction fiction = messages.getFiction();
      if (fiction != null) {
        Glide.with(context)
        .asDrawable()
        .load(fiction.getPic())
        .placeholder(R.drawable.is_message_place_holder)
        .error(R.drawable.is_message_place_holder)
        .transform(new Transformation[] {new CenterCrop(), new RoundedCorners(padding)})
        .into(mFictionPic);
      }
    }
  }

  /**
   * Row holder for REPLY_COMMENT messages: the reply shown against the user's own origin comment.
   */
  public class MessageCenterCommentViewHolder extends BaseViewHolder {

    @BindView(R.id.is_message_comment_avatar)
    public ImageView mCommentAvatar;

    @BindView(R.id.is_message_comment_root)
    public RelativeLayout mCommentRoot;

    @BindView(R.id.is_message_comment_user_name)
    public TextView mCommentUserName;

    @BindView(R.id.is_message_comment_content)
    public TextView mCommentContent;

    @BindView(R.id.is_message_comment_delete)
    public TextView mCommentDelete;

    @BindView(R.id.is_message_comment_time)
    public TextView mCommentTime;
    @BindView(R.id.is_message_comment_self)
    public TextView mCommentSelf;
    @BindView(R.id.is_message_comment_pic)
    public ImageView mCommentPic;

    public MessageCenterCommentViewHolder(@NonNull View view) {
      super(view);
      ButterKnife.bind(this, view);
    }

    @Override
    public void bindMessage(Messages messages) {
      super.bindMessage(messages);
      mCommentRoot.setBackgroundResource(messages.isRead_or_not() ? R.drawable.is_message_item_read_selector : R.drawable.is_message_item_unread_selector);
      User account = messages.getAccount();
      if (account != null) {
        Glide.with(context).load(account.getAvatar())
        .placeholder(R.drawable.is_detail_user_default_icon)
        .error(R.drawable.is_detail_user_default_icon)
        .apply(new RequestOptions().circleCrop())
        .into(mCommentAvatar);
        mCommentUserName.setText(account.getNickname());
      }
      // Everything in this block, the time included, is set only when a reply comment exists.
      Comment comment = messages.getReply_comment();
      if (comment != null) {
        // Any status other than exactly ONLINE swaps the content for the delete notice; DELETE and
        // null both show mCommentDelete.
        if (shouldHide(comment.getStatus())) {
          mCommentDelete.setVisibility(View.VISIBLE);
          mCommentContent.setVisibility(View.GONE);
        } else {
          mCommentDelete.setVisibility(View.GONE);
          mCommentContent.setVisibility(View.VISIBLE);
          mCommentContent.setText(comment.getContent());
        }
        Comment self = messages.getOrigin_comment();
        // Cleared when absent, so a recycled row does not show the previous message's own comment.
        if (self != null) {
          mCommentSelf.setText(self.getContent());
        } else {
          mCommentSelf.setText("");
        }
        mCommentTime.setText(TimeFormatter.formatTime(context, messages.getCreated_at()));
      }
      Fiction fiction = messages.getFiction();
      if (fiction != null) {
        Glide.with(context)
        .asDrawable()
        .load(fiction.getPic())
        .placeholder(R.drawable.is_message_place_holder)
        .error(R.drawable.is_message_place_holder)
        .transform(new Transformation[] {new CenterCrop(), new RoundedCorners(padding)})
        .into(mCommentPic);

      }
      mCommentAvatar.setOnClickListener(view -> {
        if (listener != null) {
          listener.onMessageAction(view, getAdapterPosition(), messages, "ITEM_CLICK_HEAD");
        }
      });
      mCommentUserName.setOnClickListener(view -> {
        if (listener != null) {
          listener.onMessageAction(view, getAdapterPosition(), messages, "ITEM_CLICK_NAME");
        }
      });
    }
  }

  /**
   * The one callback for all clicks. action is ITEM_CLICK for a row, ITEM_CLICK_HEAD for an avatar
   * and ITEM_CLICK_NAME for a user name. position comes from getAdapterPosition and can be
   * RecyclerView.NO_POSITION if the row is not in the adapter at that moment.
   */
  public interface OnItemEventListener {
    void onMessageAction(View view, int position, Messages messages, String action);
  }
}
