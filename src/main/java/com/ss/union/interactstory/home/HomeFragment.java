/*
 * Home screen fragment: it fetches home-page data, falls back to a cached JSON copy when the first
 * load fails, and fills a banner carousel, a paged ranking list and a row of tag shortcuts.
 * onActivityCreated starts the type-0 request and reads the last play record before initView wires
 * the views. The reply arrives in renderHomePage, which on first load may check that the
 * last-played story still exists and then show a continue-reading float that a countdown
 * subscription hides. The full ranking sits in fictionList, and the adapter only sees its first
 * pageIndex*20 entries. A local broadcast receiver and onHiddenChanged decide when a homepage view
 * is reported and which status bar colour applies.
 */
package com.ss.union.interactstory.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bytedance.common.utility.Logger;
import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ss.union.interactstory.MainActivity;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.base.BaseFragment;
import com.ss.union.interactstory.base.CommonActivity;
import com.ss.union.interactstory.home.adapter.BookBannerAdapter;
import com.ss.union.interactstory.home.adapter.RankingAdapter;
import com.ss.union.interactstory.model.Banners;
import com.ss.union.model.core.Fiction;
import com.ss.union.model.FictionDetail;
import com.ss.union.interactstory.model.HomePageModel;
import com.ss.union.interactstory.model.PlayModel;
import com.ss.union.model.core.Tags;
import com.ss.union.model.User;
import com.ss.union.interactstory.ranking.RankingListActivity;
import com.ss.union.interactstory.ranking.view.header.MaterialHeader;
import com.ss.union.interactstory.utils.InterestSelectDialog;
import com.ss.union.interactstory.UserManager;
import core.shared.app.main.data.type.AudienceType;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.net.ResponseObserver;
import com.ss.union.net.RxSchedulers;
import com.story.app.core.util.AppUtils;
import com.bd.ad.v.game.center.common.debounce.ClickDebounce;
import com.ss.union.interactstory.util.EventReporter;
import com.ss.union.interactstory.utils.ExposureHelper;
import com.story.app.core.util.ResourceUtils;
import com.ss.union.interactstory.utils.StatusBarUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment {

    private static final String TAG = "HomeFragment";


    public AppBarLayout appbar;
    public Banner banner;
    public TextView moreTv;
    public LinearLayout bookTypeRv;
    public RecyclerView rankingRv;
    public SmartRefreshLayout refreshLayout;
    public RelativeLayout isHomeContinueRead;
    public ImageView isIvFloatThumb;
    public TextView isTvFloatTop;
    public TextView isTvFloatBottom;
    public ImageView isIvFloatClose;
    public TextView startReadTv;
    public View loadFailLl;
    public TextView reloadTv;
    public MaterialHeader refreshHeader;
    public ImageView errNetIv;
    public TextView errNetTv;


    /**
     * Full ranking from the latest render. The adapter gets prefix sublists of this list, not
     * copies.
     */
    public List<Fiction> fictionList = new ArrayList<>();
    public List<Tags> tagList = new ArrayList<>();
    /**
     * Number of 20-item pages shown. loadMore raises it; pull-to-refresh sets it back to 1.
     */
    public int pageIndex = 1;
    /**
     * Countdown subscription behind the continue-reading float. hideContinueReadFloat disposes it,
     * so a hidden float stops its timer.
     */
    public Disposable homeDisposable;
    public RankingAdapter rankingAdapter;
    public SkeletonScreen skeletonScreen;
    /**
     * Guards against registering or unregistering playReceiver twice.
     */
    public boolean playReceiverRegistered;
    /**
     * Set true when the play screen reports a return and false when a play engine starts. In this
     * file it is only logged in onResume.
     */
    public boolean backFromPlay;
    /**
     * While this is true, a return broadcast from the play screen does not report a homepage view.
     */
    public boolean isHiddenFragment;//当前Fragment是否被隐藏
    /**
     * Last play record, loaded in loadInitialData. While it is null, no continue-reading float is
     * shown.
     */
    public PlayModel continueReadModel;
    /**
     * Last status bar colour computed from the app bar scroll. It is reapplied when the fragment
     * is shown again.
     */
    public int alphaColor = Color.WHITE;
    public ExposureHelper rankingExposureHelper;
    /**
     * Read from the arguments. reportHomepageShow uses a false value once to send source
     * "story_guide", then sets it to true.
     */
    public boolean guide;


    /**
     * Keeps the flag in the arguments Bundle, so a fragment recreated by the framework reads the
     * same value in onCreate.
     */
    public static HomeFragment newInstance(boolean guide) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putBoolean("guide", guide);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getBoolean returns false when the key is absent.
            guide = bundle.getBoolean("guide");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.is_home_fragment_layout;
    }

    /**
     * Builds the banner and the ranking list first, because the scroll listener reads banner and
     * the refresh callbacks use rankingAdapter through loadMore.
     */
    public final void initView() {
        initBanner();
        initRankingList();
        initPlaceholder();
        appbar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            if (mActivity == null) {
                return;
            }
            if (banner == null) {
                return;
            }
            // verticalOffset is zero or negative while the bar collapses, so alpha grows from 0.
            // Example: offset -150 with banner bottom 300 gives 0.5*255 = 127.
            int alpha = (int) ((-verticalOffset / (float) banner.getBottom()) * 255f);
            // Caps alpha once the scroll passes the banner bottom. A bottom of 0 makes the float
            // division infinite, and the cast and cap then give 255 (or 0 when the offset is also
            // 0).
            alpha = Math.min(alpha, 255);
            Logger.d(TAG, "alpha:" + alpha);
            alphaColor = Color.argb(alpha, 255, 255, 255);
            StatusBarUtils.setColor(mActivity, alphaColor);
        });
        refreshLayout.f(true);
        refreshLayout.a(true);
        refreshHeader.setColorSchemeColors(getResources().getColor(R.color.is_main_yellow_color));
        // Pull-to-refresh shows one page again and loads with type 1, so renderHomePage skips the
        // cache fallback and the report, and hides the float.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            Logger.d(TAG, "onRefresh()");
            pageIndex = 1;
            refreshLayout.a();
            loadHomeData(1);

        });
        refreshLayout.setOnLoadMoreListener((refreshLayout) -> {
            Logger.d(TAG, "onLoadMore()");
            // loadMore runs 1000 ms later, posted on the refresh layout's own view.
            refreshLayout.getLayout().postDelayed(() -> loadMore(), 1000);
        });
        // Retry uses type 0, so a second failure again tries the cache and shows the error panel.
        reloadTv.setOnClickListener(v -> loadHomeData(0));
    }

    /**
     * Grows the visible prefix by one page. Example with 45 items: page 2 gives toIndex 40, within
     * range, so c(true) is called. Page 3 gives 60, which is clamped to 45, and c() is called
     * instead.
     */
    public final void loadMore() {
        pageIndex += 1;
        int toIndex = pageIndex * 20;
        Logger.d(TAG, "onLoadMore(): pageIndex:" + pageIndex + ",:" + toIndex + "," + ":" + fictionList.size());
        if (toIndex > fictionList.size()) {
            toIndex = fictionList.size();
            refreshLayout.c();
        } else {
            refreshLayout.c(true);
        }
        // subList(0, toIndex) needs toIndex within size, and the clamp above ensures it. The
        // result is a view backed by fictionList.
        List<Fiction> newList = fictionList.subList(0, toIndex);
        rankingAdapter.setFictions(newList);
        rankingAdapter.notifyDataChanged();
    }

    public void finishRefreshing() {
        refreshLayout.b();
    }

    /**
     * Starts the first load (type 0), then reads the last play record that renderHomePage checks,
     * and may show the interest dialog.
     */
    public final void loadInitialData() {
        loadHomeData(0);
        continueReadModel = getLastPlayModel();
        showInterestSelectDialog();
    }

    /**
     * 打开排行榜页面
     */
    public final void openRankingList() {
        // A fast repeat tap is dropped, so only one ranking screen opens.
        if (ClickDebounce.isFastClick()) {
            return;
        }
        Intent intent = new Intent(mActivity, RankingListActivity.class);
        startActivity(intent);
    }

    /**
     * Sends a "homepage_show" event with the joined tag ids of the last render (omitted when there
     * are none), the gender, and a source. The host must be MainActivity, or the cast fails.
     */
    public final void reportHomepageShow() {
        if (getActivity() == null) {
            return;
        }
        MainActivity mainActivity = (MainActivity) getActivity();
        Bundle bundle = new Bundle();
        if (!tagList.isEmpty()) {
            String[] tagIds = new String[tagList.size()];
            for (int i = 0; i < tagList.size(); i++) {
                tagIds[i] = String.valueOf(tagList.get(i).getId());
            }
            bundle.putString("homepage_category", AppUtils.join(tagIds));
        }
        bundle.putString("gender", EventReporter.getGender());
        // Only the first call made while guide is false forces "story_guide". Later calls ask the
        // activity whether the source is others.
        if (!guide) {
            bundle.putString("source", "story_guide");
            guide = true;
        } else {
            bundle.putString("source", mainActivity.isSourceOthers() ? "others" : "story_guide");
        }
        EventReporter.onEvent("homepage_show", bundle);
    }

    /**
     * 曝光上报埋点监测
     */
    public final void initRankingExposure() {
        // renderHomePage calls this on every type-0 render. The null check attaches the helper to
        // rankingRv only once.
        if (rankingExposureHelper == null) {
            rankingExposureHelper = new ExposureHelper();
            rankingExposureHelper.attach(rankingRv, (itemView, isVisibleToUser, position) -> {
                // Reads each item view's tag as its Fiction. Views with no tag, id 0 or not
                // visible are not reported.
                Fiction fiction = (Fiction) itemView.getTag();
                if (fiction != null && fiction.getId() != 0L && isVisibleToUser) {
                    EventReporter.reportRankingShow("homepage", fiction.getId(), position, 0L);
                }
            });
        }
    }

    public final void initPlaceholder() {
    }

    /**
     * The adapter starts with an empty list. A skeleton screen is bound over the list using the
     * item skeleton layout until loadHomeData's request chain calls its a().
     */
    public final void initRankingList() {
        List<Fiction> rankingList = new ArrayList<>();
        rankingRv.setLayoutManager(new LinearLayoutManager(mActivity));
        rankingAdapter = new RankingAdapter(mActivity, rankingList);
        rankingRv.addItemDecoration(new RankingAdapter.SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.is_dimen_20_dp)));
        rankingRv.setAdapter(rankingAdapter);
        rankingAdapter.setItemClickListener(rankingItemClickListener);
        RecyclerViewSkeletonScreen.Builder builder = Skeleton.bind(rankingRv);
        builder.adapter(rankingAdapter);
        builder.b(false);
        builder.a(false);
        builder.b(1200);
        builder.a(10);
        builder.c(R.layout.is_home_ranking_list_item_skeleton_layout);
        skeletonScreen = builder.show();

    }

    /**
     * Null items and fast repeat taps are ignored. Otherwise the click is reported and the story
     * opens with source "homepage".
     */
    public final RankingAdapter.OnItemClickListener<Fiction> rankingItemClickListener = (position, fiction) -> {
        if (fiction == null) {
            return;
        }
        if (ClickDebounce.isFastClick()) {
            return;
        }
        EventReporter.reportRankingClick("homepage", position, fiction);
        AppUtils.openFiction(getActivity(), fiction.getId(), fiction.getName(), "homepage");
    };

    /**
     * Binds tag i to the views named icon_iv_(i+1) and type_tv_(i+1), found by resource name. For
     * example, three tags fill icon_iv_1 to icon_iv_3. The layout must hold a pair for each tag,
     * or findViewById returns null and setting the listener throws.
     */
    public final void setTypeData(List<Tags> tags) {
        if (getActivity() == null) {
            return;
        }
        // reportHomepageShow reads this list for the category ids.
        tagList = tags;
        int positionNum = 0;
        for (int i = 0; i < tags.size(); i++) {
            positionNum = i + 1;
            ImageView iconIv = mRootView.findViewById(ResourceUtils.getId(getActivity(), "icon_iv_" + positionNum));
            Tags tagItemModel = tags.get(i);
            TextView typeTv = mRootView.findViewById(ResourceUtils.getId(getActivity(), "type_tv_" + positionNum));
            iconIv.setOnClickListener(tagClickListener);
            typeTv.setOnClickListener(tagClickListener);
            // tagClickListener reads the Tags back from these view tags.
            iconIv.setTag(tagItemModel);
            typeTv.setTag(tagItemModel);
            typeTv.setBackgroundResource(0);
            typeTv.setMinWidth( 0);
            // The icon loads through Glide, with the loading drawable passed to both a() and c().
            Glide.with(getActivity())
                    .load(tagItemModel.getIcon())
                    .a(R.drawable.is_home_type_loading_img)
                    .c(R.drawable.is_home_type_loading_img)
                    .into(iconIv);
            typeTv.setText(tagItemModel.getName());
        }
    }

    /**
     * Shows the first pageIndex*20 entries, so after a pull-to-refresh only 20 show. Example:
     * pageIndex 1 and 35 items show 20; 12 items show all 12.
     */
    public final void setNumberView(List<Fiction> ranking) {
        fictionList = ranking;
        Logger.d(TAG, "renderRankingAdapter(): pageIndex:" + fictionList.size());
        List<Fiction> fictions = ranking.subList(0, Math.min(pageIndex * 20, ranking.size()));
        rankingAdapter.setFictions(fictions);
        rankingAdapter.notifyDataChanged();
    }

    /**
     * Does nothing when there is no banner. Otherwise it puts the real data into the adapter that
     * initBanner created, applies the indicator settings again and adds the page and click
     * listeners.
     */
    public final void setBannerData(List<Banners> bannersList) {
        if (banner == null) {
            return;
        }

        BookBannerAdapter bookBannerAdapter = ((BookBannerAdapter) banner.getAdapter());
        bookBannerAdapter.setDatas(bannersList);
        int indicatorSize = getResources().getDimensionPixelSize(R.dimen.is_dimen_6_dp);
        banner.setIndicator(new CircleIndicator(mActivity))
                .a(true)
                .a(5000L)//轮播间隔
                .c(R.color.is_main_banner_indicator_normal_color)//指示器常规颜色
                .f(R.color.is_main_banner_indicator_selected_color)//指示器选中颜色
                .a(indicatorSize, indicatorSize)//指示器宽高值
                .a((float) getResources().getDimensionPixelSize(R.dimen.is_dimen_4_dp))//指示器圆角
                .a(new com.youth.banner.config.IndicatorConfig.Margins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.is_dimen_4_dp)))
                .a(1);
        initBannerListener(bannersList);
    }

    /**
     * Fills the carousel with four empty Banners, so it has pages before data arrives. It ends
     * with the same d() call that onResume makes.
     */
    public final void initBanner() {
        if (banner == null) {
            return;
        }

        List<Banners> bannersList = new ArrayList<>();
        int count = 4;
        for (int i = 0; i < count; i++) {
            bannersList.add(new Banners());
        }
        banner.setAdapter(new BookBannerAdapter(bannersList));
        int indicatorSize = getResources().getDimensionPixelSize(R.dimen.is_dimen_6_dp);
        banner.setIndicator(new CircleIndicator(mActivity))
                .a(true)
                .a(5000L)//轮播间隔
                .c(R.color.is_main_banner_indicator_normal_color)//指示器常规颜色
                .f(R.color.is_main_banner_indicator_selected_color)//指示器选中颜色
                .a(indicatorSize, indicatorSize)//指示器宽高值
                .a((float) getResources().getDimensionPixelSize(R.dimen.is_dimen_4_dp))//指示器圆角
                .a(new com.youth.banner.config.IndicatorConfig.Margins(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.is_dimen_4_dp)))
                .a(1);
        banner.d();
    }

    /**
     * Page changes report a banner view and clicks open the banner's story. Each Banners needs a
     * non-null getFiction, and page positions must index into bannersList.
     */
    private void initBannerListener(List<Banners> bannersList) {
        //banner滑动监听
        banner.addOnPageChangeListener(new com.youth.banner.listener.OnPageChangeListener() {
            @Override
            public void b(int position) {
                // An empty list reports nothing, and nothing is reported while L() returns true.
                if (!bannersList.isEmpty()) {
                    if (L()) {
                        return;
                    }
                    Banners bannerModel = bannersList.get(position);
                    EventReporter.reportBannerShow(bannerModel.getId(), bannerModel.getFiction().getId());
                }
            }

            @Override
            public void a(int position) {

            }

            @Override
            public void a(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
        //点击banner
        banner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void a(Object data, int position) {
                if (ClickDebounce.isFastClick()) {
                    return;
                }
                // The carousel hands back the item as Object, and it is cast to Banners. Fast
                // repeat taps are dropped before the click is reported and the story opens with
                // source "banner".
                Banners bannerData = (Banners) data;
                EventReporter.reportBannerClick(bannerData.getId(), bannerData.getFiction().getId(), false);
                AppUtils.openFiction(getActivity(), bannerData.getFiction().getId(), bannerData.getTitle(), "banner");
            }

            @Override
            public void a(int position) {

            }
        });

        BookBannerAdapter bookBannerAdapter = ((BookBannerAdapter) banner.getAdapter());
        // The adapter's login callback goes through onReadEvent to login with event "read".
        bookBannerAdapter.setLoginListener(() -> onReadEvent("read"));


    }

    /**
     * 显示继续阅读悬浮窗，若无阅读记录则不显示
     */
    public final void showContinueReadFloat() {
        // Does nothing without a play record. Otherwise it reports the show, loads the cover,
        // fills the title and progress, and starts the countdown that controls visibility.
        if (continueReadModel == null) {
            return;
        }
        reportKeepReadPopup(false);
        // The cover is centre-cropped first, so the rounded corners apply to the cropped shape.
        // The default book drawable covers loading and failure.
        RequestBuilder<?> requestBuilder = Glide.with(this).asDrawable();
        requestBuilder.load(continueReadModel.getPic());
        requestBuilder
                .placeholder(R.drawable.is_main_book_img_default)
                .error(R.drawable.is_main_book_img_default)
                .transform(new Transformation[]{
                        new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                        new RoundedCorners(getResources().getDimensionPixelSize(R.dimen.is_dimen_4_dp)),
                })
                .into(isIvFloatThumb);
        // The progress line appears only for a logged-in user and only when the text view exists.
        User user = UserManager.getInstance().getUser();
        if (user != null && continueReadModel != null) {
            long progress = UserManager.getInstance().getReadProgress(user.getId(),
                    continueReadModel.getId());
            if (isTvFloatBottom != null) {
                isTvFloatBottom.setText(String.format("已阅读 %s", AppUtils.formatProgress(progress)));
            }
        }
        if (continueReadModel != null) {
            isTvFloatTop.setText(continueReadModel.getName());
        }
        // The float becomes visible when the countdown subscription is made, and
        // hideContinueReadFloat is handed to b(). The disposable is kept, so an earlier hide can
        // cancel the timer.
        homeDisposable = AppUtils.countdown(20)
                .a((Consumer<Disposable>) disposable -> {
                    isHomeContinueRead.setVisibility(View.VISIBLE);
                })
                .b(this::hideContinueReadFloat)
                .e();
    }

    /**
     * With no play record, story_id is sent as 0.
     */
    public final void reportKeepReadPopup(boolean isClick) {
        Bundle bundle = new Bundle();
        bundle.putLong("story_id", continueReadModel != null ? continueReadModel.getId() : 0L);
        EventReporter.onEvent(isClick ? "pop_keepread_click" : "pop_keepread_show", bundle);
    }

    /**
     * Opens the category for the Tags that setTypeData stored on the view. Nothing happens when
     * MainActivity has no instance.
     */
    public View.OnClickListener tagClickListener = v -> {
        Tags tag = (Tags) v.getTag();
        MainActivity activity = MainActivity.getInstance();
        if (activity != null) {
            MainActivity.getInstance().showCategory(tag);
        }
    };

    /**
     * Ids other than these three are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.is_iv_float_close:
                hideContinueReadFloat();
                break;
            case R.id.start_read_tv:
                openContinueRead();
                break;
            case R.id.more_tv:
                openRankingList();
                break;
        }
    }

    public final void openContinueRead() {
        // The click is reported and the float hidden before the null check, so the float closes
        // even when there is nothing to open.
        reportKeepReadPopup(true);
        hideContinueReadFloat();
        if (continueReadModel == null) {
            return;
        }
        CommonActivity.start(getActivity(), continueReadModel, "pop_keepread");

    }

    /**
     * 隐藏继续阅读悬浮窗
     */
    public final void hideContinueReadFloat() {
        // Each part checks its own state, so calling this again, as onStop and refresh renders do,
        // has no further effect.
        if (isHomeContinueRead != null && isHomeContinueRead.getVisibility() == View.VISIBLE) {
            isHomeContinueRead.setVisibility(View.GONE);
        }
        if (homeDisposable != null && !homeDisposable.isDisposed()) {
            homeDisposable.dispose();
        }
    }

    /**
     * Shows the interest dialog only for a logged-in user who has a preference and whose audience
     * equals AudienceType.UNSET's value. The dialog's callback makes the same b() call on
     * refreshLayout as finishRefreshing.
     */
    public final void showInterestSelectDialog() {
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            return;
        }
        if (user.getPreference() == null) {
            return;
        }
        AudienceType unset = AudienceType.UNSET;
        if (!unset.getValue().equals(user.getPreference().getAudience())) {
            return;
        }
        InterestSelectDialog dialog = new InterestSelectDialog(mActivity);
        dialog.setListener(() -> refreshLayout.b());
        dialog.show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registers on attach, when getActivity is no longer null.
        registerPlayReceiver();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The request and the play-record read start before the views are wired. Results reach the
        // views only through renderHomePage.
        loadInitialData();
        initView();
    }

    /**
     * type 0 means first load or retry, and 1 means pull-to-refresh. Success and error both go
     * through renderHomePage, and an error becomes an empty HomePageModel, so isValid decides what
     * is drawn.
     */
    public final void loadHomeData(final int type) {
        ISInterfaceProvider.getInterface().getHomeData().compose(RxSchedulers.applySchedulers())
                .a((Consumer<Disposable>) disposable -> {
                })
                .a(() -> {
                    // Clears the skeleton and, for type 0, reports the homepage view. It runs in
                    // the action passed to a(), whatever the outcome.
                    if (skeletonScreen != null) {
                        skeletonScreen.a();
                    }
                    if (type == 0) {
                        reportHomepageShow();
                    }
                })
                .subscribe(new ResponseObserver<HomePageModel>() {
                    @Override
                    public void onSuccess(HomePageModel model) {
                        // Puts the request type on the model so renderHomePage can tell the cases
                        // apart.
                        model.type = type;
                        renderHomePage(model);
                    }

                    @Override
                    public void onError(int code, String message) {
                        HomePageModel model =
                                new HomePageModel();
                        model.type = type;
                        renderHomePage(model);
                    }
                });
    }

    /**
     * Returns the cached model, or null when nothing is cached. Gson throws on malformed JSON.
     */
    public final HomePageModel loadHomePageFromLocal() {
        Logger.d(TAG, "getHomePageModeFromLocal");
        String jsonStr = UserManager.getInstance().getHomePageJson();
        if (!TextUtils.isEmpty(jsonStr)) {
            return new Gson().fromJson(jsonStr, HomePageModel.class);
        }
        return null;
    }

    /**
     * 获取上次阅读记录
     */
    public final PlayModel getLastPlayModel() {
        // There is no record without a logged-in user.
        User user = UserManager.getInstance().getUser();
        if (user == null) {
            return null;
        }
        return UserManager.getInstance().getLastPlayModel(user.getId());
    }

    public final void onReadEvent(String event) {
        login(event);
    }

    /**
     * 渲染首页数据，type 为 0 表示首次加载，1 表示下拉刷新
     */
    public final void renderHomePage(HomePageModel model) {
        // Nothing is drawn once the activity is destroyed.
        if (AppUtils.isActivityDestroyed(mActivity)) {
            return;
        }
        boolean valid = model.isValid();
        int type = model.type;
        // First load: an invalid reply falls back to the cache, and the fail panel shows only if
        // the cache is missing or invalid too. A valid reply hides the panel and becomes the new
        // cache.
        if (type == 0) {
            if (!valid) {
                model = loadHomePageFromLocal();
                valid = model != null && model.isValid();
                if (!valid) {
                    if (loadFailLl != null) {
                        loadFailLl.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                if (loadFailLl != null) {
                    loadFailLl.setVisibility(View.GONE);
                }
                UserManager.getInstance().saveHomePageJson(new Gson().toJson(model));
            }
        }
        // Banners, ranking and tags are replaced only for valid data. Otherwise the previous
        // content stays on screen.
        if (valid) {
            setBannerData(model.getData().getBanners());
            setNumberView(model.getData().getRanking());
            setTypeData(model.getData().getTags());
        }
        // Only refresh renders call d() on the refresh layout.
        if (type == 1) {
            refreshLayout.d();
        }
        if (type == 0) {
            // On first load, exposure tracking starts. The float then needs a play record, an
            // activity that does not ask to hide it, and a logged-in user.
            initRankingExposure();
            if (continueReadModel == null) {
                return;
            }
            MainActivity activity = (MainActivity) getActivity();
            if (activity != null && activity.shouldHideContinueRead()) {
                return;
            }
            User user = UserManager.getInstance().getUser();
            if (user == null) {
                return;
            }
            // Fetches the story's detail to check that the recorded story still loads. Success
            // shows the float, and an error clears the stored record. The subscription ends on
            // DETACH.
            ISInterfaceProvider.getInterface().getFictionDetail(continueReadModel.getId())
                    .compose(RxSchedulers.applySchedulers())
                    .compose(bindUntilEvent(com.trello.rxlifecycle3.android.FragmentEvent.DETACH))
                    .subscribe(new ResponseObserver<FictionDetail>() {
                        @Override
                        public void onSuccess(FictionDetail fictionDetail) {
                            showContinueReadFloat();
                        }

                        @Override
                        public void onError(int code, String message) {
                            UserManager.getInstance().clearLastPlayModel(user.getId());
                        }
                    });
        } else {
            // Refresh renders close any open float.
            hideContinueReadFloat();
        }
    }

    /**
     * Registers for both play broadcasts only once and only with an activity. A SecurityException
     * leaves the flag false and is logged at WARN when that level is loggable.
     */
    public final void registerPlayReceiver() {
        if (!playReceiverRegistered) {
            if (getActivity() != null) {
                try {
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction("back_from_play_activity");
                    intentFilter.addAction("start_play_engine_activity");
                    LocalBroadcastManager.getInstance(getActivity()).registerReceiver(playReceiver, intentFilter);
                    playReceiverRegistered = true;
                } catch (SecurityException e) {
                    if (Log.isLoggable(TAG, Log.WARN)) {
                        Log.w(TAG, "Failed to register", e);
                    }
                }
            }
        }
    }

    public final void unregisterPlayReceiver() {
        if (playReceiverRegistered) {
            // Without an activity, the receiver stays registered and the flag stays true.
            if (getActivity() != null) {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(playReceiver);
                playReceiverRegistered = false;
            }
        }
    }

    public final BroadcastReceiver playReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A return from the play screen reports a homepage view only while the fragment is
            // shown. A start only clears backFromPlay.
            if ("back_from_play_activity".equals(intent.getAction())) {
                backFromPlay = true;
                if (!isHiddenFragment) {
                    reportHomepageShow();
                }
            } else if ("start_play_engine_activity".equals(intent.getAction())) {
                backFromPlay = false;
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume:isExit= " + backFromPlay);
        // Makes the same d() call on the banner as initBanner, and onPause makes its matching e()
        // call.
        if (banner != null) {
            banner.d();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (banner != null) {
            banner.e();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        //停止时关掉继续阅读悬浮窗
        hideContinueReadFloat();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When shown, the fragment restores the scroll-based status bar colour, marks exposure
        // visible and reports a homepage view. When hidden, it makes the status bar transparent.
        isHiddenFragment = hidden;
        if (!hidden) {
            StatusBarUtils.setColor(mActivity, alphaColor);
            if (rankingExposureHelper != null) {
                rankingExposureHelper.setVisible(true);
            }
            reportHomepageShow();
        } else {
            StatusBarUtils.setColor(mActivity, Color.TRANSPARENT);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters with the view, although registration happens in onAttach.
        unregisterPlayReceiver();
    }

}
