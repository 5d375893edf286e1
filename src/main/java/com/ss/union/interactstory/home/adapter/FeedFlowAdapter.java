/*
 * Feeds the home page RecyclerView. Each Card becomes one row, and one footer row always follows
 * the last card. getItemViewType maps a card's type string to a layout id. onCreateViewHolder
 * inflates that layout and picks the holder class. onBindViewHolder hands the card to the holder's
 * bind and attaches a click listener that opens EVENT banners in a browser. The static isRomantic
 * flag, recomputed only in updateCards, is shared by all instances and selects the colours and
 * backgrounds the holders apply.
 */
package com.ss.union.interactstory.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.common.utility.Logger;
import com.common.service.ServiceLocator;
import d.base.common.ui.ScreenUtils;
import com.ss.base.log.DebugLog;
import com.ss.union.interactstory.ISApplication;
import com.ss.union.interactstory.MainActivity;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.UserManager;
import com.ss.union.interactstory.amway.AmwayWallActivity;
import com.ss.union.interactstory.base.CommonActivity;
import com.ss.union.interactstory.home.adapter.RankViewHolder;
import com.ss.union.interactstory.home.entity.Card;
import com.ss.union.interactstory.home.widget.HomeVideoCollectCard;
import com.ss.union.interactstory.home.widget.SingleFictionVideoCard;
import com.bumptech.glide.Glide;
import com.ss.union.interactstory.layoutmanager.ViewPagerLayoutManager;
import com.ss.union.model.AmWay;
import com.ss.union.model.core.Fiction;
import com.ss.union.model.core.Tags;
import com.ss.union.interactstory.layoutmanager.PageChangeListener;
import com.ss.union.interactstory.recycler.BaseRecyclerAdapter;
import com.ss.union.interactstory.recycler.DownloadBindable;
import com.ss.union.interactstory.download.DownloadBoundTriple;
import com.ss.union.interactstory.recycler.VideoPlaybackListener;
import com.ss.union.interactstory.settings.ISetting;
import core.shared.app.main.data.type.AudienceType;
import com.ss.union.interactstory.ui.FlowLayout;
import com.ss.union.interactstory.utils.ClickThrottle;
import com.ss.union.interactstory.util.EventReporter;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("rawtypes")
public class FeedFlowAdapter extends BaseRecyclerAdapter<FeedFlowAdapter.BaseCardViewHolder> {
    /**
     * Shared by every adapter instance and every holder. It is recomputed from the user's audience
     * only in updateCards, so until that runs it stays false or keeps the last value set.
     */
    public static boolean isRomantic = false;

    public final Context context;
    /**
     * Position i below cards.size() shows card i, and position cards.size() is the footer.
     * Example: three cards give four rows, with the footer at position 3.
     */
    public List<Card> cards;
    public LayoutInflater inflater;
    /**
     * Fixed at construction. Each MultiCardViewHolder reads it once, when built, to choose its
     * inner layout manager and adapter.
     */
    public boolean isHorizontalStyle = false;
    public final CardClickListener cardClickListener = new CardClickListener();//首页点击事件;

    public FeedFlowAdapter(List<Card> cards,  Context context) {
        // A null list becomes an empty one, so getItemCount still works and the adapter shows just
        // the footer row.
        this.cards = cards == null ? new ArrayList<>() : cards;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);

        String uiStyle = ServiceLocator.getService(ISetting.class).getMultiCardStyle();
        // Any non-empty setting other than "vertical" turns the two-column style on: "grid" gives
        // true, while a null or empty value or "vertical" gives false.
        isHorizontalStyle =  !TextUtils.isEmpty(uiStyle) && !TextUtils.equals("vertical",uiStyle);
    }

    /**
     * 是否是没有数据的footerPosition
     */
    public final boolean isFooterPosition(int position) {
        // True only for the index one past the last card, the footer slot that getItemCount always
        // reserves.
        return cards != null && position == cards.size();
    }

    /**
     * Replaces the list and recomputes the shared skin flag before redrawing, so every holder
     * rebound afterwards sees the new audience. The list is not null-checked here, and
     * getItemCount calls cards.size() directly, so callers must pass a non-null list.
     */
    public void updateCards(List<Card> cards) {
        this.cards = cards;
        isRomantic = AudienceType.isRomantic(UserManager.getInstance().getAudience());
        DebugLog.info("change_home_skin","通知Adapter数据更新，isRomantic =" + isRomantic);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // inflater is a public, non-final field; when it is null, a new one is taken from the
        // parent's context.
        if(inflater == null){
            inflater = LayoutInflater.from(parent.getContext());
        }
        View view;
        // The view type is itself the layout resource id returned by getItemViewType, so each case
        // inflates that layout and wraps it in its holder. Any other value, including the -1 kept
        // for unrecognised card types, falls to the default and produces a footer row.
        switch (viewType) {
            case R.layout.is_home_banner_card_item_layout:
                view = inflater.inflate(R.layout.is_home_banner_card_item_layout, parent, false);
                return new EventViewHolder(view);
            case R.layout.is_fragment_item_multi_home_new:
                view = inflater.inflate(R.layout.is_fragment_item_multi_home_new, parent, false);
                return new MultiCardViewHolder(inflater, context, view);
            case R.layout.is_fragment_home_item_multi_video:
                view = inflater.inflate(R.layout.is_fragment_home_item_multi_video, parent, false);
                // VideoCollectViewHolder casts the inflated root to HomeVideoCollectCard, so this
                // layout's root must be that view class.
                return new VideoCollectViewHolder(view);
            case R.layout.is_frgment_item_signle_home_new:
                view = inflater.inflate(R.layout.is_frgment_item_signle_home_new, parent, false);
                return new SingleCardViewHolder(view);
            case R.layout.is_fragment_home_item_multi_grid:
                view = inflater.inflate(R.layout.is_fragment_home_item_multi_grid, parent, false);
                return new MultiGridViewHolder(view);
            case R.layout.is_fragment_home_item_single_video:
                view = inflater.inflate(R.layout.is_fragment_home_item_single_video, parent, false);
                // As with the collection card, this layout's root must be a SingleFictionVideoCard
                // for the holder's cast to succeed.
                return new SingleVideoViewHolder(view);
            case R.layout.is_fragment_home_item_rank:
                view = inflater.inflate(R.layout.is_fragment_home_item_rank, parent, false);
                return new RankViewHolder(view);
            case R.layout.is_fragment_home_item_anli:
                view = inflater.inflate(R.layout.is_fragment_home_item_anli, parent, false);
                return new AnLiWallViewHolder(view);
            default:
                view = inflater.inflate(R.layout.is_home_footer_layout, parent, false);
                return new FooterViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseCardViewHolder holder, int position) {
        // The base class bind runs for every row, including rows skipped by the check below.
        super.onBindViewHolder(holder, position);
        // With no cards only the footer row that getItemCount still counts is bound.
        if(cards.isEmpty() && !isFooterPosition(position)){
            return;
        }
        // The footer receives a null card. FooterViewHolder.bind uses only the position and the
        // shared skin flag.
        if (isFooterPosition(position)) {
            holder.bind(null, position);
        } else {
            Card card = cards.get(position);
            // Tag and listener are reset on each bind because holders are recycled across cards.
            // The lambda captures this card and the position it was bound at, not the row's later
            // position.
            holder.itemView.setTag(card);
            if (this.cardClickListener != null) {
                holder.itemView.setOnClickListener(v -> this.cardClickListener.onCardClick(card, position));
            }
            holder.bind(card, position);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer. With an empty list the count is 1 and only the footer
        // appears.
        return cards.size() + 1;
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public int getItemViewType(int position) {
        int type = -1;
        // With no cards the base class supplies the type, and onCreateViewHolder turns any value
        // outside its cases into the footer.
        if (cards.isEmpty()) {
            return super.getItemViewType(position);
        } else if (position < cards.size()) {
            // Card types not listed here keep type -1, which onCreateViewHolder also turns into a
            // footer row. "SINGLE" maps to the single-video layout, served by
            // SingleVideoViewHolder.
            switch (cards.get(position).getCard_type()) {
                case "EVENT":
                    type =  R.layout.is_home_banner_card_item_layout;
                    break;
                case "SERIES":
                    //横版显示2列
                    type = R.layout.is_fragment_item_multi_home_new;
                    break;
                case "SERIES_GRID":
                    type = R.layout.is_fragment_home_item_multi_grid;
                    break;
                case "SINGLE":
                    type = R.layout.is_fragment_home_item_single_video;
                    break;
                case "RANKING":
                    type = R.layout.is_fragment_home_item_rank;
                    break;
                case "AMWAY":
                    type = R.layout.is_fragment_home_item_anli;
                    break;
                case "VIDEO_SERIES":
                    type = R.layout.is_fragment_home_item_multi_video;
                    break;
                default:
                    break;
            }
        } else {
            // Given getItemCount, the only position reaching this branch is cards.size(), the
            // footer.
            type = R.layout.is_home_footer_layout;
        }
        return type;
    }

    /**
     * Handles taps on card rows and on the footer. Row taps on cards of any type other than
     * "EVENT" do nothing after passing the null and fast-click checks.
     */
    public class CardClickListener {

        public void onCardClick(Card card, int position) {
            if (card == null) {
                return;
            }
            // A tap is dropped when ClickThrottle reports it as too soon after the previous one.
            if(ClickThrottle.isFastClick()){
                return;
            }
            switch (card.getCard_type()) {
                case "EVENT": {
                    // The card's event must be non-null here. Its link opens in the in-app
                    // browser, and the banner click is reported with the row position.
                    String url = card.getEvent().getHyper_link();
                    CommonActivity.launchCommonBrowser(getContext(FeedFlowAdapter.this), url);
                    EventReporter.reportBannerClick("homepage",position,url);
                    break;
                }
            }
        }

        public void onViewMoreClick() {
            // The category switch needs the running MainActivity instance; the click is reported
            // even when there is none.
            if (MainActivity.getInstance() != null) {
                MainActivity.getInstance().switchCategoryFragment("home_page_view_more", null);
            }
            EventReporter.reportViewMoreClick();
        }
    }

    /**
     * Shows the banner picture of an EVENT card, with a placeholder colour that follows the
     * audience.
     */
    public static class EventViewHolder extends BaseCardViewHolder {
        @BindView(R.id.is_item_banner_img_iv)
        public ImageView mLinkImage;

        public EventViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        public void bind(Card card, int position) {
            if (card == null || position < 0) {
                return;
            }
            // CenterCrop comes before RoundedCorners, so the corners are rounded on the already
            // cropped image, using the is_dimen_8_dp radius.
            Glide.with(context).asDrawable().load(card.getEvent().getPic())
                    .apply(getPlaceholderOptions())
                    .transform(new com.bumptech.glide.load.Transformation[]{new CenterCrop(), new RoundedCorners(context.getResources().getDimensionPixelSize(R.dimen.is_dimen_8_dp))})
                    .into(mLinkImage);
        }
    }

    @SuppressWarnings("all")
    public class MultiCardViewHolder extends BaseCardViewHolder {
        @BindView(R.id.is_item_title_tv)
        public TextView mTitle;
        @BindView(R.id.is_item_multi_iv)
        public ImageView mTitleIv;

        @BindView(R.id.is_item_collection_rv)
        public RecyclerView mSerialRecycle;
        public InnerItemAdapterVertical verticalAdapter;//竖版适配器
        public InnerItemAdapterHorizontal horizontalAdapter;//横版适配器

        public MultiCardViewHolder(LayoutInflater inflater,Context context, View view) {
            super(view);
            if(!isHorizontalStyle){
                verticalAdapter = new InnerItemAdapterVertical(context,inflater);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context){
                    @Override
                    public boolean b() {
                        return false;
                    }
                };
                mSerialRecycle.setLayoutManager(layoutManager);
                mSerialRecycle.setAdapter(verticalAdapter);
            }else{
                horizontalAdapter = new InnerItemAdapterHorizontal(context,inflater);
                // The grid puts two fictions in each row.
                GridLayoutManager layoutManager = new GridLayoutManager(this.context, 2);
                mSerialRecycle.setLayoutManager(layoutManager);
                mSerialRecycle.setAdapter(horizontalAdapter);
            }
            mSerialRecycle.setNestedScrollingEnabled(false);
            // The decoration gets the same style flag, so its gaps follow the vertical or grid
            // arrangement chosen above.
            mSerialRecycle.a(new MultiCardItemDecoration(isHorizontalStyle));
        }

        /**
         * Passes the card's fictions and the shared skin flag to whichever inner adapter the
         * constructor built.
         */
        public void bindFictions(List<Fiction> fictions) {
            if(!isHorizontalStyle){
                verticalAdapter.setItems(fictions,isRomantic());
            }else{
                horizontalAdapter.setItems(fictions,isRomantic());
            }
        }

        @Override
        public void bind(Card card, int position) {
            if (card == null || position < 0) {
                return;
            }
            if(!isHorizontalStyle){
                // The inner adapter is given this outer row position before its items are replaced
                // below.
                verticalAdapter.setOutPosition(position);
            }else{
                horizontalAdapter.setOutPosition(position);
            }

            // Each bind sets the row height to WRAP_CONTENT, overriding whatever height the layout
            // params already hold.
            itemView.getLayoutParams().height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
            DebugLog.info("change_home_skin","多作品卡片 bind,isRomantic=" + isRomantic());
            // Example: with the romantic skin, a card at position 2 gets the white title and the
            // romantic title background, while at position 0 only the background changes.
            if (isRomantic()) {
                if (position != 0) {
                    mTitle.setTextColor(context.getResources().getColor(R.color.is_skin_color_white_romantic));
                } else {
                    //特殊处理最顶部第一个title
                    mTitle.setTextColor(context.getResources().getColor(R.color.is_skin_color_title_suspense));
                }
                mTitleIv.setBackgroundResource(R.drawable.is_home_new_title_bg_romantic);
            } else {
                mTitle.setTextColor(context.getResources().getColor(R.color.is_skin_color_title_suspense));
                // Clearing the background matters for recycled holders, which may still carry the
                // romantic drawable from an earlier bind.
                mTitleIv.setBackground(null);
            }
            mTitle.setText(card.getTitle());
            bindFictions(card.getFictions());
        }
    }

    //single
    public class SingleCardViewHolder extends BaseCardViewHolder {
        @BindView(R.id.is_item_single_title_tv)
        public TextView mTitle;
        @BindView(R.id.is_item_single_pic_iv)
        public ImageView mPic;
        @BindView(R.id.is_item_single_iv)
        public ImageView mTitleIv;
        @BindView(R.id.is_item_single_name_tv)
        public TextView mName;
        @BindView(R.id.is_item_single_tags_lv)
        public FlowLayout mTagsLayout;
        @BindView(R.id.is_item_single_desc_tv)
        public TextView mDesc;
        @BindView(R.id.is_item_single_mask)
        public View mMask;

        public SingleCardViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(Card card, int position) {
            if (card == null || position < 0) {
                return;
            }
            // A local flag read straight from the current audience. It can differ from the shared
            // isRomantic until updateCards next runs.
            boolean isRomantic = AudienceType.isRomantic(UserManager.getInstance().getAudience());
            DebugLog.info("change_home_skin","SingleCardViewHolder bind isRomantic=" + isRomantic);
            if (isRomantic) {
                if (position != 0) {
                    mTitle.setTextColor(context.getResources().getColor(R.color.is_skin_color_white_romantic));
                } else {
                    //特殊处理最顶部第一个title
                    mTitle.setTextColor(context.getResources().getColor(R.color.is_skin_color_title_suspense));
                }
                mTitleIv.setBackgroundResource(R.drawable.is_home_new_title_bg_romantic);
            } else {
                mTitle.setTextColor(context.getResources().getColor(R.color.is_skin_color_title_suspense));
                mTitleIv.setBackground(null);
            }
            mTitle.setText(card.getTitle());
            List<Fiction> fictions = card.getFictions();
            // The card must hold at least one fiction. Only the first one is shown.
            Fiction fiction = fictions.get(0);
            mName.setText(fiction.getName());
            mDesc.setText(fiction.getIntro());

            ConstraintLayout.LayoutParams param = (ConstraintLayout.LayoutParams) mPic.getLayoutParams();
            float scale = 9.0f/16;
            float density = context.getResources().getDisplayMetrics().density;
            // Width is the screen width minus 32dp, rounded to the nearest pixel, and height is
            // 9/16 of that. Example: a 1080px screen at density 3 gives 1080 - 96 = 984 wide and
            // (int) 553.5 = 553 high.
            param.width = ScreenUtils.getScreenWidth(context) - (int) (32*density+0.5f);
            param.height = (int) (param.width * scale);

            Logger.d("banner","scale:" + scale + " param.width" + param.width + " params.height:" + param.height);
            // The plain mask is set before the load starts. The listener below then picks the mask
            // according to the outcome.
            mMask.setBackgroundResource(R.drawable.is_home_new_mask);
            Glide.with(context).asDrawable().load(fiction.getPic())
                    .apply(getPlaceholderOptions())
                    .b_5(new com.bumptech.glide.request.RequestListener<Bitmap>() {
                        @Override
                        public boolean a(com.bumptech.glide.load.engine.GlideException exception, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, boolean isFirstResource) {
                            mMask.setBackgroundResource(R.drawable.is_home_new_mask);
                            return false;
                        }

                        @Override
                        public boolean a(Bitmap resource, Object model, com.bumptech.glide.request.target.Target<Bitmap> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                            mMask.setBackgroundResource(R.drawable.is_home_new_mask_conner);
                            return false;
                        }
                    })
                    .a(param.width, param.height)
                    .a(new com.bumptech.glide.load.Transformation[]{
                            new CenterCrop(), new RoundedCorners(context.getResources().getDimensionPixelSize(R.dimen.is_dimen_8_dp))
                    })
                    .a(mPic);
            List<Tags> tags = fiction.getTags();
            // At most the first two tags are shown: a fiction with five tags shows tags 0 and 1.
            // getTags must not return null.
            if (tags.size() > 2) {
                tags = tags.subList(0, 2);
            }
            // Old tag views are removed only when there is at least one tag to add. Each new tag
            // takes the single-tag background that matches the local skin flag.
            if (!tags.isEmpty()) {
                mTagsLayout.removeAllViews();
                for (int i = 0; i < tags.size(); i++) {
                    Tags tag = tags.get(i);
                    TextView view = (TextView) getInflater(FeedFlowAdapter.this).inflate(R.layout.is_tags_single_layout, null);
                    if(isRomantic){
                        view.setBackgroundResource(R.drawable.is_skin_tag_single_bg_romantic);
                    }else{
                        view.setBackgroundResource(R.drawable.is_skin_tag_single_bg_suspense);
                    }

                    view.setText(tag.getName());
                    mTagsLayout.addView(view);
                }
            }
        }
    }

    /**
     * The row after the last card, or the only row when there are no cards. Its colours follow the
     * shared skin flag, and a tap leads to the category page through onViewMoreClick.
     */
    public class FooterViewHolder extends BaseCardViewHolder {
        @BindView(R.id.is_fragment_home_all_tv)
        public TextView allTv;
        @BindView(R.id.is_home_new_footer_root)
        public LinearLayout mRootView;
        @BindView(R.id.is_footer_iv)
        public ImageView mArrow;

        public FooterViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(Card card, int position) {
            if (position < 0) {
                return;
            }
            if (isRomantic) {
                allTv.setTextColor(context.getResources().getColor(R.color.is_skin_footer_romantic));
                mArrow.setImageResource(R.drawable.is_home_new_arrow_romantic);
                mRootView.setBackgroundResource(R.drawable.is_skin_rv_footer_romantic);
            } else {
                allTv.setTextColor(context.getResources().getColor(R.color.is_skin_footer_suspense));
                mArrow.setImageResource(R.drawable.is_home_new_arrow_suspense);
                mRootView.setBackgroundResource(R.drawable.is_skin_rv_footer_suspense);
            }
            // The row is tagged with a fresh plain Object, while card rows carry their Card as the
            // tag.
            itemView.setTag(new Object());
            if (getCardClickListener(FeedFlowAdapter.this) != null) {
                itemView.setOnClickListener(v -> getCardClickListener(FeedFlowAdapter.this).onViewMoreClick());
            }
        }
    }


    /**
     * Static getter for the shared flag. Holders read it through BaseCardViewHolder.isRomantic.
     */
    public static  boolean isRomantic() {
        return isRomantic;
    }

    /**
     * These static accessors give the nested holder classes the adapter's inflater, context and
     * listener through FeedFlowAdapter.this.
     */
    public static LayoutInflater getInflater(FeedFlowAdapter adapter) {
        return adapter.inflater;
    }

    public static Context getContext(FeedFlowAdapter adapter) {
        return adapter.context;
    }

    public static CardClickListener getCardClickListener(FeedFlowAdapter adapter) {
        return adapter.cardClickListener;
    }

    public static abstract class BaseCardViewHolder extends RecyclerView.ViewHolder {
        public Context context;

        public BaseCardViewHolder(@NonNull View itemView) {
            super(itemView);
            context = itemView.getContext();
            ButterKnife.bind(this, itemView);
        }

        /**
         * Builds a new options object on each call from one ColorDrawable in the audience's
         * placeholder colour, passed to both the d and a calls. The audience is read from
         * UserManager rather than from the shared flag, and the colour comes from the
         * application's resources.
         */
        public static com.bumptech.glide.request.RequestOptions getPlaceholderOptions() {
            com.bumptech.glide.request.RequestOptions options;
            int bgColorRes = AudienceType.isRomantic(UserManager.getInstance().getAudience()) ? R.color.is_home_img_holder_romantic : R.color.is_home_img_holder_suspense;
            int bgColor = ISApplication.getInstance().getResources().getColor(bgColorRes);
            ColorDrawable placeholder = new ColorDrawable(bgColor);
            options = com.bumptech.glide.request.RequestOptions.d(placeholder).a(placeholder);
            return options;
        }

        public boolean isRomantic() {
            return FeedFlowAdapter.isRomantic();
        }

        public abstract void bind(Card card, int position);
    }

    /**
     * The inflated root view is itself the HomeVideoCollectCard, so bind, play and pause all
     * forward to it.
     */
    public static class VideoCollectViewHolder extends BaseCardViewHolder implements VideoPlaybackListener {
        public final HomeVideoCollectCard collectCard;

        public VideoCollectViewHolder(View view) {
            super(view);
            this.collectCard = (HomeVideoCollectCard) view;
        }

        @Override
        public void bind(Card card, int position) {
            this.collectCard.bind(card, position);
        }

        @Override
        public void onPause() {
            this.collectCard.pause();
        }

        @Override
        public void onPlay() {
            this.collectCard.play();
        }
    }

    /**
     * Forwards binding to the SingleFictionVideoCard root view and exposes that card's download
     * binding through DownloadBindable.
     */
    public static class SingleVideoViewHolder extends BaseCardViewHolder implements DownloadBindable {
        public SingleFictionVideoCard videoCard;

        public SingleVideoViewHolder(View view) {
            super(view);
            this.videoCard = (SingleFictionVideoCard) view;
        }

        @Override
        public void bind(Card card, int position) {
            this.videoCard.bind(card, position);
        }

        @Override
        public DownloadBoundTriple getDownloadBoundTriple() {
            return this.videoCard.getDownloadBoundTriple();
        }
    }

    public static class MultiGridViewHolder extends BaseCardViewHolder {
        public MultiGridViewHolder(View view) {
            super(view);
        }

        @Override
        public void bind(Card card, int position) {

        }
    }

    /**
     * Item spacing for the fictions inside a multi-fiction card: 5dp above each item, and 15dp
     * below each item except the last row.
     */
    public static class MultiCardItemDecoration extends RecyclerView.ItemDecoration {
        public boolean isHorizontalStyle = false;
        public MultiCardItemDecoration(boolean isHorizontalStyle) {
            this.isHorizontalStyle = isHorizontalStyle;
        }
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.top = (int) ScreenUtils.dp2px(view.getContext(), 5f);
            // With no adapter, the comparison is against 0, so position 0 gets no bottom gap.
            if (parent.getChildAdapterPosition(view) != (parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount() - 1)) {
                outRect.bottom = (int) ScreenUtils.dp2px(view.getContext(), 15f);
            } else {
                outRect.bottom = 0;
            }
            if(isHorizontalStyle){
                int headPosition = parent.getChildAdapterPosition(view);
                // In the two-column grid, odd positions form the right column and get a 4dp left
                // gap; even positions get none.
                if (headPosition % 2 != 0) {
                    outRect.left = (int) ScreenUtils.dp2px(view.getContext(), 4f);
                } else {
                    outRect.left = 0;
                }
                // With an even item count the last row is full, so its left item at count - 2 also
                // loses its bottom gap. Example: 4 items put positions 2 and 3 on the last row,
                // both with bottom 0; with 5 items only position 4 has bottom 0.
                if(parent.getAdapter() != null && parent.getAdapter().getItemCount() % 2 == 0){
                    final int maxVerticalSpace = parent.getAdapter().getItemCount() - 1;
                    if(parent.getChildAdapterPosition(view) == (maxVerticalSpace - 1)){
                        outRect.bottom = 0;
                    }
                }
            }
        }
    }

    /**
     * Shows an AMWAY card: a title, a horizontally paged list of AmWay entries, and two "more"
     * controls that open AmwayWallActivity. Each page selected reports a fiction impression.
     */
    public static class AnLiWallViewHolder extends BaseCardViewHolder {

        @BindView(R.id.is_item_multi_iv)
        public ImageView mRomanticBg;
        @BindView(R.id.is_item_title_tv)
        public TextView mTitle;

        @BindView(R.id.is_home_item_anli_more_tv)
        public TextView mJumpMoreTv;
        @BindView(R.id.is_home_item_anli_more_icon)
        public ImageView mJumpMoreIcon;

        @BindView(R.id.vp)
        public RecyclerView mRecycle;
        public ViewPagerLayoutManager pagerLayoutManager;

        public AnLiInnerAdapter innerAdapter;
        /**
         * The list from the latest bind, kept so the page listener can find the fiction for a
         * selected page. It is null until the first bind.
         */
        public List<AmWay> amWays;

        public LayoutInflater inflater;

        /**
         * With a 4dp unit, the first page gets 16dp left and 4dp right, the last page 20dp left
         * and 24dp right, and the rest 4dp on each side. A single item counts as the first page,
         * because p == 0 is tested first.
         */
        public static class AnLiItemDecoration extends RecyclerView.ItemDecoration {

            public final int spacing;

            public AnLiItemDecoration(Context context) {
                this.spacing = (int) ScreenUtils.dp2px(context, 4f);
            }

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int p = parent.getChildAdapterPosition(view);
                if (p == 0) {
                    outRect.left = spacing * 4;
                    outRect.right = spacing;
                } else if (p == ((parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount() - 1))) {
                    outRect.left = spacing * 5;
                    outRect.right = spacing * 6;
                } else {
                    outRect.left = spacing;
                    outRect.right = spacing;
                }
            }
        }

        public AnLiWallViewHolder(@NonNull View view) {
            super(view);
            // The holder class is static and has no access to the adapter's inflater, so it builds
            // its own from the item view's context.
            this.inflater = LayoutInflater.from(view.getContext());
            this.innerAdapter = new AnLiInnerAdapter(inflater);
            pagerLayoutManager = new ViewPagerLayoutManager(context, RecyclerView.HORIZONTAL);

            pagerLayoutManager.setPageChangeListener(new PageChangeListener() {
                @Override
                public void onPageScrolled(boolean isOnTop, int dy) {
                }

                @Override
                public void onPageSelected(int position, boolean isOnTop) {
                    Log.e("FeedFlowAdapter", "onPageSelected: " + position);
                    Fiction fiction = null;
                    if (amWays != null && !amWays.isEmpty()) {
                        // The page position indexes amWays directly, so it must stay below the
                        // list size. With a null or empty list, the report is sent with a null
                        // fiction.
                        AmWay amWay = amWays.get(position);
                        if (amWay != null) {
                            fiction = amWay.getFiction();
                        }
                    }
                    EventReporter.reportFictionShow("homepage", fiction, j(),  position,0L, "suggestcard",false);
                }

                @Override
                public void onPageReset() {
                }
            });
            mRecycle.setLayoutManager(pagerLayoutManager);
            mRecycle.a(new AnLiItemDecoration(context));
            mRecycle.setAdapter(innerAdapter);
        }

        /**
         * Stores the list for the page listener before handing it, together with the outer row
         * position, to the inner adapter.
         */
        public void bindAmWays(List<AmWay> amWays,int pos) {
            this.amWays = amWays;
            innerAdapter.setItems(amWays);
            innerAdapter.setOutPosition(pos);
        }


        /**
         * Logs "homepage_suggestcard_click" with button_name "more" and list_id set to the
         * position as text, so position 3 becomes "3".
         */
        public final void trackMoreClick(Card card, int position) {
            Bundle params = new Bundle();
            params.putString("button_name", "more");
            params.putString("list_id", String.valueOf(position));

            EventReporter.onEvent("homepage_suggestcard_click",params);
        }

        public final void jumpToAmwayWall(int position, Card card) {
            // The wall activity is started from the holder's context before the click is logged.
            context.startActivity(new Intent(context, AmwayWallActivity.class));
            trackMoreClick(card, position);
        }

        @Override
        public void bind(Card card, int pos) {
            if (card == null || pos < 0) return;

            DebugLog.info("change_home_skin","安利墙卡片 bind, isRomantic=" + isRomantic());

            // Same title skinning as the multi-fiction card: the top row keeps the suspense
            // colour, and other rows turn white when the romantic skin is active.
            if (isRomantic()) {
                if (pos != 0) {
                    mTitle.setTextColor(context.getResources().getColor(R.color.is_skin_color_white_romantic));
                } else {
                    //特殊处理最顶部第一个title
                    mTitle.setTextColor(context.getResources().getColor(R.color.is_skin_color_title_suspense));
                }
                mRomanticBg.setBackgroundResource(R.drawable.is_home_new_title_bg_romantic);
            } else {
                mTitle.setTextColor(context.getResources().getColor(R.color.is_skin_color_title_suspense));
                mRomanticBg.setBackground(null);
            }

            itemView.getLayoutParams().height = ConstraintLayout.LayoutParams.WRAP_CONTENT;

            mTitle.setText(card.getTitle());
            bindAmWays(card.getAmWays(),pos);
            // The icon and the text open the same wall. j() is evaluated when the tap happens, not
            // when the row is bound.
            mJumpMoreIcon.setOnClickListener(v -> jumpToAmwayWall(j(),card));
            mJumpMoreTv.setOnClickListener(v -> jumpToAmwayWall(j(),card));
        }
    }
}
