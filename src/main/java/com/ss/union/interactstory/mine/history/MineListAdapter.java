/*
 * Shows a RecyclerView list of users in which the signed-in user's own row uses a separate layout.
 * When load-more is enabled, a trailing footer row is added after the users. getItemViewType and
 * onBindViewHolder both compare each user's id with AppContext's current user, so the view type
 * chosen and the holder cast agree. Row taps and follow-button taps reach one ItemActionListener
 * with an action string, through NameClickListener, AttendClickListener or an inline listener. The
 * list is held by reference: setUsers swaps it without notifying, and appendUsers adds to it in
 * place.
 */
package com.ss.union.interactstory.mine.history;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.union.core.AppContext;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.base.BindingViewHolder;
import com.ss.union.interactstory.databinding.DoubleDeckNoMoreDataBinding;
import com.ss.union.interactstory.databinding.FansAttentionBinding;
import com.ss.union.interactstory.databinding.FansAttentionMyselfBinding;
import com.ss.union.interactstory.mine.follow.FollowState;
import com.ss.union.interactstory.utils.UserMedalUtils;
import com.ss.union.model.User;

import java.util.List;

public class MineListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    /**
     * Positions map one to one onto this list; the optional footer sits at index users.size().
     */
    List<User> users;
    /**
     * When this is null, every tap is ignored.
     */
    private ItemActionListener itemListener;
    /**
     * When true, getItemCount adds one slot, and the last position gets view type 2 for the
     * no-more-data footer.
     */
    private boolean loadMoreEnabled;

    public MineListAdapter(Context context, List<User> users) {
        this.context = context;
        this.users = users;
        inflater = LayoutInflater.from(context);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // Type 0 is the signed-in user's row and 1 is any other user; any other value, which is 2
        // from getItemViewType, builds the footer.
        if (viewType == 0) {
            return new SelfViewHolder(FansAttentionMyselfBinding.inflate(inflater, parent, false));
        } else if (viewType == 1) {
            return new UserViewHolder(FansAttentionBinding.inflate(inflater, parent, false));
        } else {
            return new LoadMoreViewHolder(DoubleDeckNoMoreDataBinding.inflate(inflater, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // At the footer position (index users.size()) or for a null entry, user is null and
        // binding stops, so the footer holder is never cast to a user holder.
        final User user = (users == null || position >= users.size()) ? null : users.get(position);

        if (user == null) {
            return;
        }

        // This repeats the id comparison in getItemViewType, so a SelfViewHolder cast happens only
        // where type 0 was returned.
        boolean isSelf = AppContext.getInstanceOrDefault().getCurrentUser() != null && user.getId() == AppContext.getInstanceOrDefault().getCurrentUser().getId();

        if (isSelf) {
            bindSelfViewHolder((SelfViewHolder) holder, user, position);
        } else {
            bindUserViewHolder((UserViewHolder) holder, user, position);
        }


    }

    @Override
    public int getItemViewType(int position) {
        // This check runs before users is read, so the footer index never reaches users.get. For
        // example, 5 users with load-more give a count of 6, and position 5 returns type 2.
        if (loadMoreEnabled && position == getItemCount() - 1) {
            return 2;
        }

        if (users != null) {
            User user = users.get(position);
            // A null entry falls through to type 1, and onBindViewHolder then skips it.
            if (user != null ) {
                if (AppContext.getInstanceOrDefault().getCurrentUser() != null &&
                        user.getId() == AppContext.getInstanceOrDefault().getCurrentUser().getId()) {
                    return 0;//自己
                }
            }
        }

        return 1;//正常用户

    }

    public static class SelfViewHolder extends BindingViewHolder<FansAttentionMyselfBinding> {
        public SelfViewHolder(FansAttentionMyselfBinding binding) {
            super(binding);
        }
    }

    public static class UserViewHolder extends BindingViewHolder<FansAttentionBinding> {
        public UserViewHolder(FansAttentionBinding binding) {
            super(binding);
        }
    }

    public static class LoadMoreViewHolder extends BindingViewHolder<DoubleDeckNoMoreDataBinding> {


        LoadMoreViewHolder(DoubleDeckNoMoreDataBinding binding) {
            super(binding);
        }
    }

    /**
     * Tapping anywhere on the own row reports "ITEM_CLICK_NAME" through an inline listener that
     * captures this position and user.
     */
    private void bindSelfViewHolder(SelfViewHolder holder, User user, int position) {
        holder.getBinding().headerImage.setImageURI(user.getAvatar());
        //设置徽章
        UserMedalUtils.showMedals(user.getUserMedals(),holder.getBinding().medalImage);
        holder.getBinding().nicknameText.setText(user.getNickname());
        // A null or empty signature hides the description with GONE so it takes no space; the
        // VISIBLE branch restores it when a recycled holder is reused.
        if (user.getSignature() != null && !user.getSignature().isEmpty()) {
            holder.getBinding().descText.setVisibility(View.VISIBLE);
            holder.getBinding().descText.setText(user.getSignature());
        } else {
            holder.getBinding().descText.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemListener != null){
                    itemListener.onItemAction(v, position, user, "ITEM_CLICK_NAME");
                }
            }
        });
    }

    private void bindUserViewHolder(UserViewHolder holder, User user, int position) {
        holder.getBinding().headerImage.setImageURI(user.getAvatar());
        holder.getBinding().nicknameText.setText(user.getNickname());
        //设置徽章
        UserMedalUtils.showMedals(user.getUserMedals(),holder.getBinding().medalImage);
        if (user.getSignature() != null && !user.getSignature().isEmpty()) {
            holder.getBinding().descText.setVisibility(View.VISIBLE);
            holder.getBinding().descText.setText(user.getSignature());
        } else {
            holder.getBinding().descText.setVisibility(View.GONE);
        }

        String relation = user.getFollow_relation();

        // When the relation is null, the follow button is hidden so no follow state is shown.
        holder.getBinding().attendText.setVisibility(relation != null ? View.VISIBLE : View.GONE);
        if (relation != null) {
            // Each of the four FollowState labels sets its own text and background; a relation
            // matching none of them leaves the text and background as they were.
            if (FollowState.FANS_EACH_OTHER.getLabel().equals(relation)) {//已互粉 使用text样式

                holder.getBinding().attendText.setText(context.getResources().getString(R.string.is_mine_attend_each));
                holder.getBinding().attendText.setBackground(context.getResources().getDrawable(R.drawable.is_mine_attend_bg_no));

            } else if (FollowState.NOT_FOLLOWED.getLabel().equals(relation)) {
                holder.getBinding().attendText.setText(context.getResources().getString(R.string.is_mine_attend_no));
                holder.getBinding().attendText.setBackground(context.getResources().getDrawable(R.drawable.is_mine_attend_bg_yes));

            } else if (FollowState.FOLLOWED.getLabel().equals(relation)) {//关注 使用text样式
                holder.getBinding().attendText.setText(context.getResources().getString(R.string.is_mine_attend_yes));
                holder.getBinding().attendText.setBackground(context.getResources().getDrawable(R.drawable.is_mine_attend_bg_no));

            } else if (FollowState.FANS.getLabel().equals(relation)) {//粉丝  使用text样式
                holder.getBinding().attendText.setText(context.getResources().getString(R.string.is_mine_attend_too));
                holder.getBinding().attendText.setBackground(context.getResources().getDrawable(R.drawable.is_mine_attend_bg_yes));
            }
            //如果是已互粉或者已关注，text去掉+号  反之使用图片样式(+号图片)
            if (FollowState.FANS_EACH_OTHER.getLabel().equals(relation) || FollowState.FOLLOWED.getLabel().equals(relation)) {
                holder.getBinding().attendText.setCompoundDrawables(null, null, null, null);
                holder.getBinding().attendText.setWidth((int) context.getResources().getDimension(R.dimen.is_dimen_78_dp));
                holder.getBinding().attendText.setPadding(0, 0, 0, 0);
            } else {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.is_icon_btn_plus);
                if (drawable != null) {
                    // setCompoundDrawables draws only within the drawable's bounds, so they are
                    // set here from its minimum width and height.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    holder.getBinding().attendText.setCompoundDrawables(drawable, null, null, null); //设置左图标
                    holder.getBinding().attendText.setCompoundDrawablePadding((int) context.getResources().getDimension(R.dimen.is_dimen_3_dp));
                    holder.getBinding().attendText.setPadding((int) context.getResources().getDimension(R.dimen.is_dimen_21_dp), 0, (int) context.getResources().getDimension(R.dimen.is_dimen_19_dp), 0);
                }
            }
        }


        // New listeners are created on every bind so that each one captures this row's current
        // position and user; they call back into onAttendClick and onNameClick.
        holder.getBinding().attendText.setOnClickListener(new AttendClickListener(this, position, user));
        holder.getBinding().rootLayout.setOnClickListener(new NameClickListener(this, position, user));
    }


    /**
     * Forwards the tap to itemListener with action "ATTEND_CLICK"; nothing happens when no
     * listener is set.
     */
    final void onAttendClick(int position, User user, View view) {
        if (itemListener != null) {
            itemListener.onItemAction(view, position, user, "ATTEND_CLICK");
        }
    }

    /**
     * This uses the same "ITEM_CLICK_NAME" action as the own-row click, so both kinds of row tap
     * look alike to the listener.
     */
    final void onNameClick(int position, User user, View view) {
        if (itemListener != null) {
            itemListener.onItemAction(view, position, user, "ITEM_CLICK_NAME");
        }
    }

    public void setItemListener(ItemActionListener itemListener) {
        this.itemListener = itemListener;
    }

    public interface ItemActionListener<T> {
        /**
         * actionType is "ATTEND_CLICK" or "ITEM_CLICK_NAME" when called from this adapter.
         */
        void onItemAction(View v, int position, User user, String actionType);
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 even with load-more enabled; otherwise the count is the list size,
        // plus one for the footer.
        return users != null ? (loadMoreEnabled ? users.size() + 1 : users.size()) : 0;
    }

    /**
     * Only the reference is replaced; no notify call is made, so the caller must refresh the view.
     */
    public void setUsers(List<User> users) {
        this.users = users;
    }

    public List<User> getUsers() {
        return users;
    }

    /**
     * An empty list returns early without a refresh. Otherwise the new items are added to the list
     * the adapter holds, which the caller also owns, and the whole list is redrawn.
     */
    public void appendUsers(List<User> users) {
        if (users.isEmpty()) {
            return;
        }
        this.users.addAll(users);
        notifyDataSetChanged();
    }
}
