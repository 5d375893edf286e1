/*
 * Feeds a RecyclerView with recommendation cards built from AmWay items, followed by one footer
 * row that opens AmwayWallActivity. setItems swaps the list, reads the romantic audience flag from
 * UserManager and rebinds every row; the view holders then use that flag to pick colors and
 * drawables. Each card binds a fiction cover, the commenter's avatar and name, and the comment
 * text. Taps pass a type string to the shared ItemClickHandler, which opens the comment, profile,
 * fiction or wall and reports click events. setOutPosition stores the position of this card list
 * within its outer list, and fiction clicks report it alongside the inner position.
 */
package com.ss.union.interactstory.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ss.union.interactstory.R;
import com.ss.union.interactstory.amway.AmwayWallActivity;
import com.ss.union.model.AmWay;
import com.ss.union.model.core.Fiction;
import com.ss.union.model.User;
import com.ss.union.model.comment.Comment;
import com.ss.union.interactstory.ui.NiceImageView;
import com.ss.union.interactstory.userprofile.UserProfileActivity;

import com.ss.union.interactstory.utils.UiUtils;
import com.ss.common.log.Logger;
import com.ss.union.interactstory.UserManager;
import core.shared.app.main.data.type.AudienceType;
import com.bumptech.glide.Glide;
import com.ss.union.interactstory.utils.ClickThrottle;
import com.ss.union.interactstory.util.EventReporter;
import com.ss.union.interactstory.utils.FictionNavigator;
import com.ss.union.interactstory.util.CornerTransform;

import java.util.List;

public class AnLiInnerAdapter extends RecyclerView.Adapter<AnLiInnerAdapter.BaseItemViewHolder> {
    /**
     * One handler is shared by all holders, so the position from setOutPosition applies to every
     * row.
     */
    public final ItemClickHandler clickHandler;
    public List<AmWay> items;
    /**
     * Set only in setItems, so a change of audience shows up only after the next setItems call.
     */
    public boolean isRomantic;
    public final LayoutInflater inflater;

    public AnLiInnerAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
        clickHandler = new ItemClickHandler();
    }

    public void setOutPosition(int outPosition) {
        clickHandler.position = outPosition;
        Log.e("AnLiInnerAdapter", "setOutPosition:mOutPosition "+outPosition);
    }

    public void setItems(List<AmWay> items) {
        this.items = items;
        // The flag is read on each call, and notifyDataSetChanged then rebinds all rows so their
        // colors follow it.
        boolean result = AudienceType.isRomantic(UserManager.getInstance().getAudience());
        this.isRomantic=result;

        Logger.log("AnLiInnerAdapter","AnLiInnerAdapter: notifyDataSetChanged() is called isRomantic ="+result);
        notifyDataSetChanged();
    }

    @Override
    public BaseItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the layout id returned by getItemViewType, so it is also the resource to
        // inflate; any other value throws.
        switch (viewType) {
            case R.layout.is_fragment_home_item_anli_inner_footer:
                return new InnerFooterViewHolder(inflater.inflate(viewType, parent, false));
            case R.layout.is_fragment_home_item_anli_inner:
                return new InnerItemViewHolder(inflater.inflate(viewType, parent, false));

            default:
                throw new IllegalStateException("Unexpected value: " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(BaseItemViewHolder holder, int position) {
        if (position<0){
            return;
        }
        if (items==null||items.isEmpty()){
            return;
        }
        // Position items.size() is the footer row, which is bound with a null item.
        if (position == items.size()) {
            holder.bind(null, position);
        } else {
            holder.bind(items.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives no rows. Otherwise there is one row per item plus the
        // footer, e.g. 3 items give 4 rows with the footer at position 3.
        return items == null || items.isEmpty() ? 0 : items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The 0 returned for an empty list matches no case in onCreateViewHolder. getItemCount
        // reports no rows then, so no holder is created from it.
        if (items==null||items.isEmpty()){
            return 0;
        }
        if (position == items.size()) {
            return R.layout.is_fragment_home_item_anli_inner_footer;
        }
        return R.layout.is_fragment_home_item_anli_inner;
    }

    public static class ItemClickHandler {
        /**
         * Position of this card list in its outer list; it is passed first to reportFictionClick.
         */
        public int position;

        public void onItemClick(Context context, String type, int position, AmWay item) {
            Log.e("ITEM_FOOTER_CLICK", "onItemClick:type "+type+" position "+position );
            // A null item is what the footer passes. Only ITEM_FOOTER_CLICK acts on it, tracking a
            // "more" click and opening AmwayWallActivity, and this path runs before the throttle
            // check.
            if (item == null) {
                if ("ITEM_FOOTER_CLICK".equals(type)) {
                    trackClick(null, "more", position);
                    context.startActivity(new Intent(context, AmwayWallActivity.class));
                }

                return;
            }

            // Repeated card clicks are dropped here; the footer path above is never throttled.
            if (ClickThrottle.isRepeatedClick()) {
                return;
            }
            // A card click needs a comment; without one nothing opens and nothing is tracked. The
            // event is tracked after navigation starts.
            if ("ITEM_CLICK".equals(type)) {
                Comment comment = item.getComment();
                if (comment == null) {
                    return;
                }
                FictionNavigator.openComment(context, item.getFiction(), comment, "suggestcard", false);
                trackClick(item, "comment", position);
            } else if ("ITEM_HEAD_CLICK".equals(type)) {
                Comment comment = item.getComment();
                // The profile opens only when both the comment and its account exist. Nothing is
                // tracked here, because the head and name listeners track their own clicks.
                if (comment != null && comment.getAccount() != null) {
                    UserProfileActivity.start(context, comment.getAccount().getId(), "suggestcard");
                }

            } else if ("ITEM_DETAIL_CLICK".equals(type)) {
                Fiction fiction = item.getFiction();
                if (fiction != null) {
                    // context must be an Activity here, or the cast throws ClassCastException.
                    FictionNavigator.openFiction((Activity) context, fiction.getId(), fiction.getName(), "homepage");
                    // Reports both the outer list position and this card's position.
                    EventReporter.reportFictionClick(this.position,
                            position,
                            fiction,"suggestcard",false);
                }
            }
        }

        /**
         * Ids are added only for a non-null item, and story_id only when its fiction is non-null.
         * list_id is the position passed in.
         */
        public void trackClick(AmWay item, String butName, int position) {
            Bundle bundle = new Bundle();
            bundle.putString("button_name", butName);

            if (item != null) {
                bundle.putString("suggestcard_id", String.valueOf(item.getId()));
                if (item.getFiction() != null) {
                    bundle.putString("story_id", String.valueOf(item.getFiction().getId()));
                }
            }
            bundle.putString("list_id", String.valueOf(position));
            EventReporter.report("homepage_suggestcard_click", bundle);
        }
    }

    public abstract static class BaseItemViewHolder extends RecyclerView.ViewHolder {
        public Context context;
        public Resources resources;

        public BaseItemViewHolder(View itemView) {
            super(itemView);

            context = itemView.getContext();
            resources = context.getResources();
            // ButterKnife fills this holder's view fields through the matching _ViewBinding class,
            // before the subclass constructor and bind use them.
            ButterKnife.bind(this, itemView);
        }

        public abstract void bind(AmWay item, int position);
    }

    public class InnerItemViewHolder extends BaseItemViewHolder {
        public ImageView mThumb;
        public NiceImageView mUserHeaderIcon;
        public FrameLayout mHeaderFl;
        public TextView mCommentContent;
        public TextView mCommentFrom;
        public TextView mAuthor;
        public ConstraintLayout mRoot;
        public CornerTransform roundedTransform;
        public float cornerRadius;

        public InnerItemViewHolder(View itemView) {
            super(itemView);
            Log.e("InnerItemViewHolder", "InnerItemViewHolder: ");
            // A 4dp transform with fixed corner flags is built once per holder and reused for
            // every cover load.
            cornerRadius = UiUtils.dpToPx(4.0F);
            roundedTransform = new CornerTransform(context, cornerRadius);
            roundedTransform.setCorners(true, true, false, false);
        }

        /**
         * bind calls this before its null check, so a row is recolored even when its item is null.
         */
        public final void applySkinColors() {
            if (isRomantic) {
                mRoot.setBackgroundResource(R.drawable.is_skin_item_amway_romantic);
                mCommentContent.setTextColor(resources.getColor(R.color.is_text_color_666666));
                mAuthor.setTextColor(resources.getColor(R.color.is_main_black_color));
                mCommentFrom.setTextColor(resources.getColor(R.color.is_main_black_light_color));
            } else {
                mRoot.setBackgroundResource(R.drawable.is_skin_item_amway_suspense);
                mCommentContent.setTextColor(resources.getColor(R.color.is_color_white_50));
                mAuthor.setTextColor(resources.getColor(R.color.is_color_white_90));
                mCommentFrom.setTextColor(resources.getColor(R.color.is_color_white_30));
            }
        }

        @Override
        public void bind(AmWay item, int position) {
            applySkinColors();
            if(item==null){
                return;
            }
            if(position<0){
                return;
            }

            Fiction fiction = item.getFiction();
            // The "from" label gets a click listener only when a fiction exists. Otherwise the
            // cover and label are cleared and the listener removed.
            if (fiction != null) {

                // Cover loading, label text and the label's listener are all set here, so a
                // recycled row gets fresh values.
                Glide.with(context).asDrawable().load(fiction.getPic())
                        .apply(FeedFlowAdapter.BaseCardViewHolder.getPlaceholderOptions())
                        .a(roundedTransform).a(mThumb);
                String author = fiction.getName();
                // The label is the fiction name after a fixed prefix.
                mCommentFrom.setText(String.format("来自 %s", author));
                mCommentFrom.setOnClickListener(v -> {
                    int p = j();
                    clickHandler.onItemClick(context, "ITEM_DETAIL_CLICK", p, item);
                    // A tap on the label opens the fiction and also tracks a "from" click.
                    clickHandler.trackClick(item, "from", p);

                });
            } else {
                // Clearing cancels any cover load still pending from this row's earlier item, so
                // that image cannot land here.
                Glide.with(context).clear(mThumb);
                mCommentFrom.setText("");
                mCommentFrom.setOnClickListener(null);
            }

            Comment comment = item.getComment();
            // A missing account or comment resets the avatar to the default icon and blanks the
            // text, so a recycled row shows no stale data.
            if (comment != null) {
                User user = comment.getAccount();
                if (user != null) {
                    Glide.with(context).asDrawable().load(user.getAvatar())
                            .placeholder(R.drawable.is_detail_user_default_icon)
                            .error(R.drawable.is_detail_user_default_icon)
                            .into(mUserHeaderIcon);
                    mAuthor.setText(user.getNickname());
                } else {
                    Glide.with(context).clear(mUserHeaderIcon);
                    mUserHeaderIcon.setImageResource(R.drawable.is_detail_user_default_icon);
                    mAuthor.setText("");
                }
                mCommentContent.setText(comment.getContent());


            } else {
                Glide.with(context).clear(mUserHeaderIcon);
                mUserHeaderIcon.setImageResource(R.drawable.is_detail_user_default_icon);
                mAuthor.setText("");
                mCommentContent.setText("");
            }


            // A tap on the row opens the comment through the ITEM_CLICK path.
            itemView.setOnClickListener(v -> clickHandler.onItemClick(context, "ITEM_CLICK", j(), item));


            mThumb.setOnClickListener(v -> {
                clickHandler.onItemClick(context, "ITEM_DETAIL_CLICK", j(), item);
                // The storypic event uses the position given to bind, not the one passed to
                // onItemClick.
                clickHandler.trackClick(item, "storypic", position);
            });
            mAuthor.setOnClickListener(v -> {
                clickHandler.onItemClick(context, "ITEM_HEAD_CLICK", j(), item);
                clickHandler.trackClick(item, "name", j());
            });

            // Avatar and name taps both open the profile and differ only in the tracked button
            // name.
            mUserHeaderIcon.setOnClickListener(v -> {
                clickHandler.onItemClick(context, "ITEM_HEAD_CLICK", j(), item);
                clickHandler.trackClick(item, "headpic", j());
            });


        }
    }

    public class InnerFooterViewHolder extends BaseItemViewHolder {
        public TextView mFootRoot;
        public ConstraintLayout mFootTv;

        public InnerFooterViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(AmWay item, int position) {
            // The footer's text color and the drawable above its text both follow the adapter's
            // romantic flag.
            if (isRomantic) {
                mFootRoot.setTextColor(resources.getColor(R.color.is_main_black_light_color));

                //绝对大小图片
                Drawable dr = resources.getDrawable(R.drawable.is_right_oval_romantic);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first.
                dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
                mFootRoot.setCompoundDrawables(null, dr, null, null);
            } else {
                Drawable dr = resources.getDrawable(R.drawable.is_right_oval_suspense);
                dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
                mFootRoot.setCompoundDrawables(null, dr, null, null);

                mFootRoot.setTextColor(resources.getColor(R.color.is_color_white_50));

            }

            // item is null at the footer position, which sends onItemClick down its footer path.
            itemView.setOnClickListener(v -> clickHandler.onItemClick(context, "ITEM_FOOTER_CLICK", j(), item));

        }
    }
}
