/*
 * Feeds a RecyclerView with a list of users, plus an optional trailing "no more data" row.
 * getItemViewType picks one of three layouts for each position by comparing the user's id with the
 * signed-in user from AppContext, and onCreateViewHolder inflates the matching holder.
 * onBindViewHolder repeats the same id check, so the holder it casts to matches the layout chosen
 * earlier. Rows for other users show a follow button styled by the follow relation, and every row
 * reports taps to a single listener with a tag saying what was tapped. The user list is held by
 * reference and addUsers appends to it in place.
 */
package com.ss.union.interactstory.mine.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.ss.union.core.AppContext;
import com.ss.union.interactstory.mine.follow.FollowState;
import com.bumptech.glide.Glide;

import butterknife.ButterKnife;

import com.ss.union.interactstory.R;
import com.ss.union.model.User;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.List;

public class FansAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Not copied: the caller's list is used directly, and addUsers mutates it, so it must be
   * modifiable.
   */
  public List<User> users;
  public OnItemClickListener itemClickListener;
  public LayoutInflater inflater;
  /**
   * When true, one position after the last user is reported and drawn as the footer row.
   */
  public boolean showFooter;
  public Context context;

  public FansAdapter(Context context, List<User> users) {
    this.context = context;
    this.users = users;
    this.inflater = LayoutInflater.from(context);
  }

  /**
   * Only stores the flag; the RecyclerView does not redraw until the caller notifies the adapter.
   */
  public void setShowFooter(boolean showFooter) {
    this.showFooter = showFooter;
  }

  public List<User> getUsers() {
    return users;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (this.inflater == null) {
      this.inflater = LayoutInflater.from(parent.getContext());
    }
    // viewType comes from getItemViewType: 0 is the signed-in user, 1 is anyone else, and any
    // other value (2) is the footer.
    if (viewType == 0) {
      View view = this.inflater.inflate(R.layout.is_item_mine_fans_attention_myself, parent, false);
      return new FansViewHolderMyself(view);
    } else if (viewType == 1) {
      View view = this.inflater.inflate(R.layout.is_item_mine_fans_attention, parent, false);
      return new FansViewHolder(view);
    } else {
      View view = this.inflater.inflate(R.layout.is_double_deck_no_more_data, parent, false);
      return new NoMoreViewHolder(view);
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    User user = null;
    // The footer position equals users.size(), so it yields no user and reaches the early return;
    // the footer needs no binding.
    if (users != null && position < users.size()) {
      user = users.get(position);
    }
    // With no signed-in user, getItemViewType returns 1 for every row, and returning here leaves
    // those rows unbound.
    if (user == null || AppContext.getInstanceOrDefault().getCurrentUser() == null) {
      return;
    }
    // This check must stay identical to the one in getItemViewType, or the cast below would meet
    // the wrong holder class and throw.
    if (users.get(position).getId() == AppContext.getInstanceOrDefault().getCurrentUser().getId()) {
      bindMyself((FansViewHolderMyself) holder, user, position);
    } else {
      bindFans((FansViewHolder) holder, user, position);
    }
  }

  public final void bindFans(FansViewHolder holder, User user, int position) {

    // The avatar is center-cropped and then rounded with a 19 dp corner radius; the same default
    // image shows while loading and on failure.
    Glide.with(context)
            .asDrawable()
            .load(user.getAvatar())
            .placeholder(R.drawable.is_main_book_img_default)
            .error(R.drawable.is_main_book_img_default)
            .transform(new Transformation[]{
                    new CenterCrop(),
                    new RoundedCorners(context.getResources().getDimensionPixelSize(R.dimen.is_dimen_19_dp))
            }).into(holder.headerIv);
    holder.nickname.setText(user.getNickname());
    // A null or empty signature hides the line with GONE, so the row collapses instead of leaving
    // a blank line.
    if (user.getSignature() != null && !user.getSignature().isEmpty()) {
      holder.desc.setVisibility(View.VISIBLE);
      holder.desc.setText(user.getSignature());
    } else {
      holder.desc.setVisibility(View.GONE);
    }
    String followRelation = user.getFollow_relation();
    // When the relation is null, the button keeps whatever text, background and icon this recycled
    // holder had before.
    if (followRelation != null) {
      // FANS_EACH_OTHER and FOLLOWED share one background, while NOT_FOLLOWED and FANS share the
      // other; a value matching none of the four leaves the text and background unchanged.
      if (FollowState.FANS_EACH_OTHER.getValue().equals(followRelation)) {
        holder.attend.setText(context.getResources().getString(R.string.is_mine_attend_each));
        holder.attend.setBackground(context.getResources().getDrawable(R.drawable.is_mine_attend_bg_no));
      } else if (FollowState.NOT_FOLLOWED.getValue().equals(followRelation)) {
        holder.attend.setText(context.getResources().getString(R.string.is_mine_attend_no));
        holder.attend.setBackground(context.getResources().getDrawable(R.drawable.is_mine_attend_bg_yes));
      } else if (FollowState.FOLLOWED.getValue().equals(followRelation)) {
        holder.attend.setText(context.getResources().getString(R.string.is_mine_attend_yes));
        holder.attend.setBackground(context.getResources().getDrawable(R.drawable.is_mine_attend_bg_no));
      } else if (FollowState.FANS.getValue().equals(followRelation)) {
        holder.attend.setText(context.getResources().getString(R.string.is_mine_attend_too));
        holder.attend.setBackground(context.getResources().getDrawable(R.drawable.is_mine_attend_bg_yes));
      }

      // Relations where the user is already followed get no icon, a fixed 78 dp width and no
      // padding. Every other non-null value, including unknown ones, gets the plus icon with 21 dp
      // left and 19 dp right padding.
      if (FollowState.FANS_EACH_OTHER.getValue().equals(followRelation) || FollowState.FOLLOWED.getValue().equals(followRelation)) {
        holder.attend.setCompoundDrawables(null, null, null, null);
        holder.attend.setWidth((int) context.getResources().getDimension(R.dimen.is_dimen_78_dp));
        holder.attend.setPadding(0, 0, 0, 0);
      } else {
        Drawable icon = ContextCompat.getDrawable(context, R.drawable.is_icon_btn_plus);
        if (icon != null) {
          // setCompoundDrawables draws the drawable at its own bounds, so the bounds are set from
          // its minimum size first; otherwise the icon would have empty bounds.
          icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
          holder.attend.setCompoundDrawables(icon, null, null, null);
          holder.attend.setCompoundDrawablePadding((int) context.getResources().getDimension(R.dimen.is_dimen_3_dp));
          holder.attend.setPadding((int) context.getResources().getDimension(R.dimen.is_dimen_21_dp),
                  0,
                  (int) context.getResources().getDimension(R.dimen.is_dimen_19_dp),
                  0);
        }
      }
    }
    // The tag lets the one listener tell a follow-button tap (ATTEND_CLICK) apart from a tap on
    // the row (ITEM_CLICK_NAME).
    holder.attend.setOnClickListener(view -> {
      if (itemClickListener != null) {
        itemClickListener.onItemClick(view, position, user, "ATTEND_CLICK");
      }
    });
    holder.fansCl.setOnClickListener(view -> {
      if (itemClickListener != null) {
        itemClickListener.onItemClick(view, position, user, "ITEM_CLICK_NAME");
      }
    });
  }

  public final void bindMyself(FansViewHolderMyself holder, User user, int position) {

    Glide.with(context)
            .asDrawable()
            .load(user.getAvatar())
            .placeholder(R.drawable.is_main_book_img_default)
            .error(R.drawable.is_main_book_img_default)
            .transform(new Transformation[]{
                    new CenterCrop(),
                    new RoundedCorners(context.getResources().getDimensionPixelSize(R.dimen.is_dimen_19_dp))
            })
            .into(holder.headerIv);
    holder.nickname.setText(user.getNickname());
    if (user.getSignature() != null && !user.getSignature().isEmpty()) {
      holder.desc.setVisibility(View.VISIBLE);
      holder.desc.setText(user.getSignature());
    } else {
      holder.desc.setVisibility(View.GONE);
    }
    // The signed-in user's row has no follow button, so it listens on the whole item view and
    // reports only the row tag.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (itemClickListener != null) {
          itemClickListener.onItemClick(v, position, user, "ITEM_CLICK_NAME");
        }
      }
    });
  }


  // View types: 0 = current user, 1 = other user, 2 = "no more data" footer
  @Override
  public int getItemViewType(int position) {
    // Example: with 10 users and showFooter true, getItemCount is 11, so position 10 returns 2
    // here before users.get could go out of range.
    if (showFooter && position == getItemCount() - 1) {
      return 2;
    }

    if (users != null) {
      // A null user, or no signed-in user, falls through to type 1.
      User user = users.get(position);
      if (user != null && AppContext.getInstanceOrDefault().getCurrentUser() != null
              && user.getId() == AppContext.getInstanceOrDefault().getCurrentUser().getId()) {
        return 0;
      }
    }
    return 1;
  }

  @Override
  public int getItemCount() {
    if (users != null) {
      int count = users.size();
      return showFooter ? count + 1 : count;
    }
    return 0;
  }

  /**
   * Replaces the list reference without notifying the RecyclerView; the caller must trigger a
   * refresh.
   */
  public void setUsers(List<User> users) {
    this.users = users;
  }

  public void setItemClickListener(OnItemClickListener itemClickListener) {
    this.itemClickListener = itemClickListener;
  }

  public static class FansViewHolder extends RecyclerView.ViewHolder {
    public ImageView headerIv;
    public TextView nickname;
    public TextView desc;
    public TextView attend;
    public ConstraintLayout fansCl;

    public FansViewHolder(View itemView) {
      super(itemView);
      // ButterKnife fills these fields through FansAdapter$FansViewHolder_ViewBinding, which
      // throws if the inflated layout lacks a required view.
      ButterKnife.bind(this, itemView);
    }
  }

  public static class FansViewHolderMyself extends RecyclerView.ViewHolder {
    public ImageView headerIv;
    public TextView nickname;
    public TextView desc;
    public ConstraintLayout myself;

    public FansViewHolderMyself(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  public void addUsers(List<User> users) {
    // An empty batch returns without a redraw. The argument must not be null, and this.users must
    // already be set.
    if (users.isEmpty()) {
      return;
    }
    this.users.addAll(users);
    // notifyDataSetChanged rebinds every visible row, not only the appended range, and moves the
    // footer to the new end.
    notifyDataSetChanged();
  }

  public interface OnItemClickListener<T> {
    void onItemClick(View view, int position, User user, String tag);
  }

  /**
   * The footer holder has no fields; onBindViewHolder returns before touching it.
   */
  public static class NoMoreViewHolder extends RecyclerView.ViewHolder {
    public NoMoreViewHolder(View itemView) {
      super(itemView);
    }
  }
}
