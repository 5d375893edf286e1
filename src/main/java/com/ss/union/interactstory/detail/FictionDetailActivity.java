/*
 * Shows the detail page of one story, whose id comes from the launch URI, and lets the user read
 * or play it, like it, collect it, vote and comment on it. getDetailData fetches the detail, loads
 * the header media, then binds the bottom action bar in one of three modes: game plugin download,
 * interactive video, or readable story with its read, try and reserve states. The tabs are then
 * rebuilt as origin, comments and, for released non-video stories, endings and recommend. Like and
 * collect send the network request and play an animation at the same time; pending, animating and
 * failed flags decide which of them applies the final state. Changes are shared with other screens
 * through DetailEventBus subjects, EventBus events and the view model's LiveData.
 */
package com.ss.union.interactstory.detail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.common.utility.Logger;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ss.android.agilelogger.ALog;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.model.DownloadShortInfo;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.videoshop.mediaview.SimpleMediaView;
import com.ss.union.core.AppContext;
import com.ss.union.core.ToastUtils;
import com.ss.union.core.appinfo.ActivityTracker;
import com.ss.union.core.logging.LevelLogger;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ReportActivity;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.interactstory.base.FictionPlayerActivity;
import com.ss.union.interactstory.comment.CommentFragment;
import com.ss.union.interactstory.comment.event.CommentTarget;
import com.ss.union.interactstory.comment.event.CommentsHolder;
import com.ss.union.interactstory.comment.stat.CommentEventTracker;
import com.ss.union.interactstory.comment.stat.CommentTextUtils;
import com.ss.union.interactstory.community.CommunityAction;
import com.ss.union.interactstory.community.circle.CircleDetailActivity;
import com.ss.union.interactstory.databinding.FictionDetailActivityBinding;
import com.ss.union.interactstory.detail.adapter.HeaderPicAdapter;
import com.ss.union.interactstory.detail.event.DetailEventUtil;
import com.ss.union.interactstory.detail.recommend.FictionDistributePresenter;
import com.ss.union.interactstory.detail.viewmodel.FictionDetailViewModel;
import com.ss.union.interactstory.detail.widget.CommentPopup;
import com.ss.union.interactstory.detail.widget.CommentReplyView;
import com.ss.union.interactstory.download.DownloadManager;
import com.ss.union.interactstory.download.NoOpDownloadEventHandler;
import com.ss.union.interactstory.download.PluginDownloadModel;
import com.ss.union.interactstory.download.listener.EnhancedDownloadListener;
import com.ss.union.interactstory.downloadmanager.DownloadManagerPlaceholder;
import com.ss.union.interactstory.fiction.FictionKt;
import com.ss.union.interactstory.fiction.ClickExtensionsKt;
import com.ss.union.interactstory.fiction.UiExtensionsKt;
import com.ss.union.interactstory.home.utils.CountUtils;
import com.ss.union.interactstory.interactvideo.InteractiveVideoPlayerActivity;
import com.ss.union.interactstory.plugin.FictionLoadingActivity;
import com.ss.union.interactstory.read.ReadEmpty;
import com.ss.union.interactstory.ui.FlowLayout;
import com.ss.union.interactstory.ui.dialog.RoleDetailDialog;
import com.ss.union.interactstory.utils.CommonDialog;
import com.ss.union.interactstory.utils.EventUtils;
import com.ss.union.interactstory.utils.FictionSubscribeUtils;
import com.ss.union.interactstory.utils.ISUtils;
import com.ss.union.interactstory.utils.ItemActionCallback;
import com.ss.union.interactstory.utils.MessageDialog;
import com.ss.union.interactstory.utils.SubscribeAction;
import com.ss.union.interactstory.utils.ViewUtils;
import com.ss.union.interactstory.widget.keyboard.AbsKeyboardActivity;
import com.ss.union.login.view.KeyboardUtils;
import com.ss.union.model.FictionDetail;
import com.ss.union.model.User;
import com.ss.union.model.comment.CommentsBean;
import com.ss.union.model.core.Communication;
import com.ss.union.model.core.Fiction;
import com.ss.union.interactstory.model.ISMedia;
import com.ss.union.model.core.Image;
import com.ss.union.model.core.Stat;
import com.ss.union.model.core.Video;
import com.ss.union.model.interactivevideo.InteractiveVideoPlotResponse;
import com.ss.union.net.ResponseObserver;
import com.ss.union.net.RxSchedulers;
import com.ss.union.net.error.NetException;
import com.ss.union.net.model.BaseResponseModel;
import com.ss.union.net.model.ISResponse;
import com.ss.union.user.login.LoginListener;
import com.ss.union.user.login.LoginManager;
import com.ss.union.widget.dialog.LoadingDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FictionDetailActivity extends AbsKeyboardActivity implements Observer<FictionDetailViewModel.DetailPayload>, LoginListener {

    public final static String TAG = "FictionDetailActivity";
    /**
     * Source value that silences the offline toast in handleDetailError; the page still finishes
     * in that case.
     */
    public static final String SOURCE_FROM_SPLASH = "splash";
    /**
     * Query parameter that holds the story id; parseIntentData falls back to 0 when it is missing
     * or cannot be parsed.
     */
    public static final String FICTION_ID = "story_id";
    /**
     * Query parameter stored in source; it chooses the first tab in bindFictionDetail and the buy
     * source in startReading, and it goes with every tracked action.
     */
    public static final String FICTION_FROM = "is_source";
    public static final String ROUTE_URI = "snssdk3031://page/detail";
    /**
     * Request code for the reader and the interactive video player; onActivityResult handles only
     * results that carry it.
     */
    public static final int REQUEST_READ = 135;
    /**
     * Account type that counts as not logged in: such users are sent to login before replying and
     * never count as the story's author.
     */
    private static final int LOGIN_TYPE_TOURIST = 3;

    /**
     * Stays false until the header pager's first onPageSelected after a detail has loaded; that
     * first call only sets it, so only later page changes report "switch".
     */
    private boolean pageSwitched = false;
    FictionDetailViewModel viewModel;
    /**
     * Sees every activity result first; when it returns true, onActivityResult stops there.
     */
    private final ActivityResultChain detailTracker = new ActivityResultChain();
    private FictionDetailActivityBinding binding;

    /**
     * Null until the first successful load, so click handlers that can run earlier either check it
     * or are only bound once the detail is in place.
     */
    public FictionDetail fictionDetail;
    /**
     * True only when the "special" query parameter is exactly "1"; together with source
     * "suggestpage" it opens the page on the second tab.
     */
    boolean special;
    FictionDetailPagerAdapter pagerAdapter;
    /**
     * Set to true by the download-finished and installed callbacks and to false by every other
     * download state; onDownloadClick reads it to decide whether the recommendation must refresh.
     */
    private boolean installed = false;
    /**
     * Download model for game stories; bindFictionDetail unbinds the old one before creating a new
     * one, and onDestroy unbinds it.
     */
    private PluginDownloadModel downloadTask;
    /**
     * Keeps the detail-show event to once per loaded story; onCreate and a story switch in
     * onActivityResult set it back to false.
     */
    private boolean detailTracked = false;
    private HeaderPicAdapter mediaAdapter;
    /**
     * Index of the selected tab, kept by the tab pager listener; 0 is the origin tab and 1 the
     * comment tab.
     */
    private int currentTab = 0;
    private LoadingDialog loadingDialog;

    /**
     * Sends the show event only while the guard is clear and then sets it, so repeated binds of
     * the same story report once.
     */
    private void reportDetailShow() {
        if (detailTracked) return;
        DetailEventUtil.runWhenDownloaded(fictionDetail, source);
        detailTracked = true;
    }

    /**
     * Each subscription is replaced on every bind, and the old one is disposed first so reloads do
     * not pile up handlers.
     */
    private io.reactivex.disposables.Disposable favorEventDisposable, likeEventDisposable, rewardEventDisposable;
    /**
     * Created only when the daily gate says not to show today, so every use below checks it for
     * null.
     */
    private FictionDistributePresenter recommendHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.ss.union.interactstory.detail.FictionDetailActivity", "onCreate", true);
        // The binding is inflated before super.onCreate because getContentView returns its root
        // and every view in this class is reached through it.
        binding = FictionDetailActivityBinding.inflate(getLayoutInflater());
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(FictionDetailViewModel.class);
        // The activity is its own observer; onChanged acts only on payloads whose source is 2.
        viewModel.getDetailLiveData().observe(this, this);
        // parseIntentData may call finish when there is no data URI, yet onCreate goes on with
        // fictionId left at 0.
        parseIntentData();
        // initView and initPager create the media adapter, the tab pager and their listeners,
        // which the detail callbacks write into, so both must run before getDetailData starts the
        // request.
        initView();
        initPager();
        detailTracked = false;
        // The first load passes false, so a successful response rebuilds all tab fragments through
        // initFragments.
        getDetailData(false);
        // The presenter exists only when shouldShowToday() returns false. Every later use of
        // recommendHelper checks it for null.
        if (!FictionDistributePresenter.DailyShowGate.shouldShowToday()) {
            recommendHelper = new FictionDistributePresenter(this);
            recommendHelper.observeFiction();
        }
        EventBus.getDefault().register(this);
        LoginManager.getInstance().addListener(this);
        ActivityAgent.onTrace("com.ss.union.interactstory.detail.FictionDetailActivity", "onCreate", false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing stops the interactive header video; hiding the comment panel also drops any
        // pending reply target.
        pauseInteractVideo();
        setCommentPanelVisible(false);
    }

    /**
     * A null user and a tourist account both count as not logged in.
     */
    private boolean isLoggedIn() {
        User user = AppContext.getInstanceOrDefault().getCurrentUser();
        return user != null && user.getAccountType() != LOGIN_TYPE_TOURIST;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding stops download callbacks from reaching this activity's views after
        // destruction.
        DownloadManager.getInstance().unBind(downloadTask);
        EventBus.getDefault().unregister(this);
        LoginManager.getInstance().removeListener(this);
    }

    private void parseIntentData() {
        Intent intent = getIntent();
        // A launch without a data URI closes the page at once; for example a bare intent with no
        // query gives no story to show.
        if (intent == null || intent.getData() == null) {
            finish();
            return;
        }
        Uri data = intent.getData();
        // For "story_id=123" the id is 123; a missing or non-numeric value gives 0.
        fictionId = ISUtils.parseLongOrDefault(data.getQueryParameter(FICTION_ID), 0L);
        source = data.getQueryParameter(FICTION_FROM);
        // Any value other than exactly "1", including a missing parameter, leaves special false.
        special = "1".equals(data.getQueryParameter("special"));
    }

    private long fictionId;
    private String source;

    @Override
    public void initView() {
        // The header height must be set and the skeleton handles created before data arrives;
        // listeners are bound here once and work on whatever detail is loaded later.
        setupVideoHeight();
        initSkeletons();
        observeViewModel();
        bindClickListeners();

        // The offset range over which the top bar fades from clear to opaque in
        // onAppBarOffsetChanged.
        int topBarHeight = getResources().getDimensionPixelSize(R.dimen.is_dimen_88_dp);
        binding.appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) ->
            onAppBarOffsetChanged(topBarHeight, appBarLayout, verticalOffset));

        // The media adapter gets the story id that was parsed from the intent at this point.
        mediaAdapter = new HeaderPicAdapter(this, fictionId);
        // On each header page change, the view at that position is found through the ViewPager2's
        // inner RecyclerView (child 0); a SimpleMediaView starts its video, any other view hides
        // it, and the counter shows position+1 over the item count, for example "2/3" for position
        // 1 of 3.
        binding.contentPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Before a detail is loaded a page selection does nothing, which also leaves
                // pageSwitched false.
                if (fictionDetail == null) return;
                RecyclerView.LayoutManager layoutManager =
                    ((RecyclerView) binding.contentPager.getChildAt(0)).getLayoutManager();
                if (layoutManager != null) {
                    View view = layoutManager.findViewByPosition(position);
                    if (view instanceof SimpleMediaView) {
                        mediaAdapter.resolveVideoShow((SimpleMediaView) view,
                            FictionKt.isVideo(fictionDetail));
                    } else {
                        mediaAdapter.resolveVideoHide();
                    }
                    Log.d(TAG, "onPageSelected: " + (view == null ? null : view.getClass()
                        .getSimpleName()));
                }
                binding.bottomTv.setText(String.format(Locale.getDefault(), "%d/%d",
                    position + 1, mediaAdapter.getItemCount()));
                // The first counted selection follows setting the adapter and is not a user swipe,
                // so it only sets the flag.
                if (pageSwitched) {
                    DetailEventUtil.reportHeaderAction("switch", fictionId);
                } else {
                    pageSwitched = true;
                }
                // Only pages whose item view type is 933 report a picture show, with
                // toMediaIndex(position)+1 as a 1-based index.
                if (mediaAdapter.getItemViewType(position) == 933) {
                    DetailEventUtil.reportHeaderPicShow(
                        mediaAdapter.toMediaIndex(position) + 1, fictionId);
                }
            }
        });
        // Keeps one page on each side of the current page alive, so adjacent media stay ready.
        binding.contentPager.setOffscreenPageLimit(1);
        // The counter stays hidden until loadMedia finds more than one item on the non-video path.
        binding.bottomTv.setVisibility(View.GONE);
        binding.contentPager.setAdapter(mediaAdapter);
        // The reply view is given the story id negated.
        binding.commentReplyView.setFictionId(-fictionId);
        binding.commentReplyView.setReplyCallback(new CommentReplyView.ReplyCallback() {
            @Override
            public void onSend(String content) {
                // The loading popup shown here is hidden in onCommentPostResult or
                // onReplyPostResult once the view model reports the result.
                showPostLoading();
                // A pending reply target with a positive comment id turns the text into a nested
                // reply under that comment; otherwise it is posted as a root comment on the story.
                if (pendingReply != null && pendingReply.commentId > 0) {
                    viewModel.postDoubleDeckComment(pendingReply.commentId, content);
                } else {
                    viewModel.postComment(fictionId, content);
                }
            }

            @Override
            public void onEditStart() {
                // fictionDetail and its stat are read for tracking, so editing is expected to
                // start only after a detail has loaded.
                boolean loggedIn = isLoggedIn();
                if (loggedIn) {
                    showLoginForComment();
                }
                pauseInteractVideo();
                CommentEventTracker.trackCommentTabClick(CommentEventTracker.CommentAction.COMMENT_INPUT,
                        fictionDetail.getStat().getComments(), fictionId, loggedIn);
            }
        });
        binding.commentReplyView.setVisibility(View.GONE);

        // The comment panel follows the soft keyboard: shown with it and closed, with its pending
        // target dropped, when it hides.
        setKeyboardStateListener(new AbsKeyboardActivity.KeyboardStateListener() {
            @Override
            public void onSoftKeyboardStateChanged(boolean show) {
                LevelLogger.debug(TAG, "onSoftKeyboardStateChanged:" + show);
                setCommentPanelVisible(show);
            }

            @Override
            public void onPanelStateChanged(boolean show) {
                LevelLogger.debug(TAG, "onPanelStateChanged:" + show);
            }
        });
    }

    /**
     * Video stories leave the header alone, since bindFictionDetail also turns off collapsing for
     * them. Otherwise the header video pauses once more than half the pager height has scrolled
     * away, and the offset is turned into a top-bar alpha: with topBarHeight 200, offset -50 gives
     * 50/200 = 0.25 and alpha 63, while offset -300 is clamped to 200 and gives 255.
     */
    void onAppBarOffsetChanged(int topBarHeight, AppBarLayout appBarLayout, int verticalOffset) {
        if (fictionDetail != null && FictionKt.isVideo(fictionDetail)) {
            return;
        }
        int contentHeight = binding.contentPager.getHeight();
        if (Math.abs(verticalOffset) > contentHeight / 2) {
            mediaAdapter.pauseVideo();
        } else {
            mediaAdapter.resumeVideo();
        }
        float alphaPercent = Math.min(Math.abs(verticalOffset), topBarHeight);
        if (alphaPercent < 0) alphaPercent = 0;
        float percentV = alphaPercent / topBarHeight;
        setTopBarAlpha((int) (255 * percentV));
    }

    /**
     * The shadow overlay follows the editing state. On close, the read bar comes back only on tab
     * 0, since tab 1 keeps the reply view, and the reply target is cleared so the next send
     * becomes a root comment.
     */
    private void setCommentPanelVisible(boolean show) {
        binding.commentReplyView.setEditing(show);
        binding.shadowView.setVisibility(show ? View.VISIBLE : View.GONE);
        if (!show) {
            if (currentTab == 0) {
                binding.includedLayout.bottomLayout.setVisibility(View.VISIBLE);
                binding.commentReplyView.setVisibility(View.GONE);
            }
            pendingReply = null;
        }
    }

    /**
     * Builds the report popup in code: a 92x40 dp text with 4 dp rounded corners and a 10 dp
     * margin inside a wrapping FrameLayout. It drops below the title bar at its end, moved left by
     * its width plus both margins and up by two margins; at density 2 that is 184 px + 40 px, so x
     * -224 and y -40.
     */
    private void showReportPopup() {
        int popupWidth = com.ss.union.interactstory.video.util.ViewUtils.dpToPx(this, 92f);
        int margin = com.ss.union.interactstory.video.util.ViewUtils.dpToPx(this, 10f);
        TextView complaintText = new TextView(this);
        complaintText.setGravity(Gravity.CENTER);
        complaintText.setTextSize(14);
        complaintText.setWidth(popupWidth);
        complaintText.setHeight(com.ss.union.interactstory.video.util.ViewUtils.dpToPx(this, 40f));
        complaintText.setBackgroundResource(R.drawable.is_bg_white_4_ripple);
        complaintText.setTextColor(ContextCompat.getColor(this, R.color.is_color_2b2318));
        complaintText.setText(getString(R.string.is_mine_report));
        complaintText.setElevation(com.ss.union.interactstory.video.util.ViewUtils.dpToPx(this, 2f));
        complaintText.setClipToOutline(true);
        complaintText.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),
                    com.ss.union.interactstory.video.util.ViewUtils.dpToPx(FictionDetailActivity.this, 4f));
            }
        });

        FrameLayout container = new FrameLayout(this);
        FrameLayout.LayoutParams tvLp = new FrameLayout.LayoutParams(
            com.ss.union.interactstory.video.util.ViewUtils.dpToPx(this, 92f), com.ss.union.interactstory.video.util.ViewUtils.dpToPx(this, 40f));
        tvLp.topMargin = margin;
        tvLp.rightMargin = margin;
        tvLp.leftMargin = margin;
        tvLp.bottomMargin = margin;
        container.addView(complaintText, tvLp);
        PopupWindow popupWindow =
            new PopupWindow(container, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(binding.titleBar, -popupWidth - 2 * margin,
            -2 * margin, Gravity.BOTTOM | Gravity.END);

        // The click listener is given this activity and the popup it belongs to.
        complaintText.setOnClickListener(new FictionDetailPopupClickListener(this, popupWindow));
    }

    /**
     * Dismisses the popup and opens the report page. The id is sent as a string, and as "" when no
     * detail has loaded yet.
     */
    void onReportClick(PopupWindow popupWindow, View v) {
        popupWindow.dismiss();
        String fictionId = null;
        if (this.fictionDetail != null) {
            fictionId = this.fictionDetail.getId() + "";
        }
        if (fictionId == null) {
            fictionId = "";
        }
        trackAction("report");
        ReportActivity.Companion.startActivity(FictionDetailActivity.this, "FICTION",
            fictionId, "detailpage");
    }

    /**
     * Wraps the comment from the last post response in a CommentsBean with an empty reply list and
     * posts it on EventBus as a CommentsHolder; it runs only after a successful post, so the
     * response data exists.
     */
    private void postCommentEvent() {
        CommentsBean commentsBean = new CommentsBean();
        commentsBean.setRootComment(viewModel.postCommentResponse.getData().getComment());
        commentsBean.setReplyComments(new ArrayList<>());
        EventBus.getDefault().post(new CommentsHolder(commentsBean));
    }

    @Override
    public View getContentView() {
        return binding.getRoot();
    }

    /**
     * The header area is 31% of the screen height; on a 2400 px tall screen that is 744 px.
     */
    private void setupVideoHeight() {
        ViewGroup.LayoutParams contentLp = binding.contentLayout.getLayoutParams();
        contentLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        Log.d(TAG, "initView: screenHeight=" + screenHeight);
        contentLp.height = (int) (screenHeight * 0.31f);
        binding.contentLayout.setLayoutParams(contentLp);
    }

    private com.ethanhua.skeleton.e bottomSkeleton;
    private com.ethanhua.skeleton.e headerSkeleton;
    private com.ethanhua.skeleton.e tabSkeleton;

    /**
     * Creates one skeleton handle for each of the bottom bar, the action layout and the tab
     * layout, each from its own skeleton layout; hideSkeletons later acts on all three.
     */
    private void initSkeletons() {
        bottomSkeleton = com.ethanhua.skeleton.c_2.a(binding.includedLayout.bottomLayout)
            .a(R.layout.is_detail_start_read_bottom_skeleton)
            .a(false)
            .a();
        headerSkeleton = com.ethanhua.skeleton.c_2.a(binding.actionLayout)
            .a(R.layout.is_fragment_detail_origin_skeleton_header)
            .a(false)
            .a();
        tabSkeleton = com.ethanhua.skeleton.c_2.a(binding.tabLayout)
            .a(R.layout.is_detail_tab_skeleton_layout)
            .a(false)
            .a();
    }

    /**
     * The two LiveData results arrive after showPostLoading, one for root comments and one for
     * nested replies.
     */
    private void observeViewModel() {
        viewModel.commentSuccess.observe(this, this::onCommentPostResult);
        viewModel.doubleDeckSuccess.observe(this, this::onReplyPostResult);
    }

    /**
     * On success the new comment is broadcast, the keyboard closes, which also closes the panel,
     * and the draft is saved; on failure the server message is shown. Both paths report the send
     * with the response code and hide the loading popup, which showPostLoading created before the
     * post.
     */
    void onCommentPostResult(Boolean ok) {
        if (ok) {
            postCommentEvent();
            KeyboardUtils.hideKeyboardForView(this, binding.commentReplyView);
            binding.commentReplyView.saveDraft();
            ToastUtils.show(this, getString(R.string.is_comment_editor_post_suc));
        } else {
            ToastUtils.show(this, viewModel.postCommentResponse.getMessage());
        }
        reportCommentReply(ok, viewModel.postCommentResponse.getCode());
        postLoadingView.hide();
    }

    /**
     * On success the pending target's listener receives the new comment, and the keyboard closes
     * only when such a listener exists. On failure with code 10010 a CommentDeleteEvent is posted
     * for the comment id in the response and the editor closes; onRootCommentDelete in this class
     * subscribes to that event type.
     */
    void onReplyPostResult(Boolean ok) {
        if (ok) {
            if (pendingReply != null && pendingReply.getListener() != null) {
                pendingReply.getListener().onCommentClick(viewModel.doubleDeckCommentResponse.getData().getComment());
                KeyboardUtils.hideKeyboardForView(this, binding.commentReplyView);
                binding.commentReplyView.saveDraft();
            }
            ToastUtils.show(this, getString(R.string.is_comment_editor_post_suc));
        } else {
            ToastUtils.show(this, viewModel.doubleDeckCommentResponse.getMessage());
            if (viewModel.doubleDeckCommentResponse.getCode() == 10010) {
                EventBus.getDefault().post(
                    new CommentMenuHandler.CommentDeleteEvent(fictionId,
                        viewModel.doubleDeckCommentResponse.getData().commentId)
                );
                KeyboardUtils.hideKeyboardForView(this, binding.commentReplyView);
                binding.commentReplyView.saveDraft();
            }
        }
        postLoadingView.hide();
        reportCommentReply(ok, viewModel.doubleDeckCommentResponse.getCode());
    }

    /**
     * Every view click is routed to a named method, so each handler can be followed from here.
     */
    private void bindClickListeners() {
        binding.titleBar.setLeftIconListener(v -> onBackClick(v));
        binding.includedErrorLayout.reloadText.setOnClickListener(v -> onRetryClick(v));
        binding.shadowView.setOnTouchListener((v, event) -> onCommentAreaTouch(v, event));
        binding.includedLayout.leftActionView.setOnClickListener(v -> onCollectClick(v));
        binding.includedLayout.rightActionView.setOnClickListener(v -> onLikeClick(v));
        binding.titleBar.setRightIcon1Listener(v -> onMoreClick(v));
        binding.roundedContainer.setOnClickListener(v -> onCircleClick(v));
    }

    void onBackClick(View view) {
        finish();
    }

    void onRetryClick(View view) {
        getDetailData(false);
    }

    /**
     * Returns true so the overlay takes every touch and views below it do not react while editing;
     * hiding the keyboard then closes the panel through the keyboard listener.
     */
    boolean onCommentAreaTouch(View view, MotionEvent event) {
        KeyboardUtils.hideKeyboardForView(this, binding.commentReplyView);
        return true;
    }

    void onCollectClick(View view) {
        toggleCollect();
    }

    void onLikeClick(View view) {
        toggleLike();
    }

    void onMoreClick(View view) {
        pauseInteractVideo();
        trackAction("more");
        showReportPopup();
    }

    void onCircleClick(View view) {
        openCircle();
        // The circle entry is visible only when bindCircle found a circle with a non-zero id, so
        // getCircle holds a value here.
        DetailEventUtil.reportCircleEnterClick(fictionId, fictionDetail.getCircle().getId());
    }

    /**
     * Restyles a tab's custom view; the number view may be absent, and then only the title and the
     * indicator change.
     */
    private void updateTabStyle(TabLayout.Tab tab, boolean selected) {
        View customView = tab.getCustomView();
        if (customView != null) {
            TextView tvTitle = customView.findViewById(R.id.is_detail_tab_title);
            TextView tvNum = customView.findViewById(R.id.is_detail_tab_num);
            View indicator = customView.findViewById(R.id.is_detail_item_indicator);
            if (selected) {
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tvTitle.setTextColor(getResources().getColor(R.color.is_main_black_color));
                if (tvNum != null) {
                    tvNum.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    tvNum.setTextColor(getResources().getColor(R.color.is_main_black_color));
                }
                indicator.setVisibility(View.VISIBLE);
            } else {
                indicator.setVisibility(View.INVISIBLE);
                tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvTitle.setTextColor(getResources().getColor(R.color.is_text_color_666666));
                if (tvNum != null) {
                    tvNum.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    tvNum.setTextColor(getResources().getColor(R.color.is_text_color_666666));
                }
            }
        }
    }

    /**
     * The bar background is white with the given alpha, and the title grey runs from white to
     * black as alpha grows: alpha 0 gives white at zero opacity and alpha 255 gives opaque black.
     * Above 200 the back and more icons switch to their dark versions so they stay visible on
     * white.
     */
    private void setTopBarAlpha(int alpha) {
        binding.titleBar.setBackgroundColor(Color.argb(alpha, 255, 255, 255));
        int alphaColor = Color.argb(alpha, 255 - alpha, 255 - alpha, 255 - alpha);
        binding.titleBar.setTitleColorByColor(alphaColor);
        binding.titleBar.setBottomLineColor(Color.argb(alpha, 238, 238, 238));
        if (alpha > 200) {
            binding.titleBar.setLeftIcon(R.drawable.is_icon_topbar_back_black);
            binding.titleBar.setOperation(R.drawable.is_icon_topbar_more_black);
        } else {
            binding.titleBar.setLeftIcon(R.drawable.is_icon_topbar_back);
            binding.titleBar.setOperation(R.drawable.is_icon_topbar_more);
        }
    }

    /**
     * A null or empty list hides the layout; otherwise the old tags are removed and at most the
     * first three are added, with their index passed to createTagView.
     */
    private void fillTags(FlowLayout layout, List<String> operation_tags) {
        if (operation_tags == null || operation_tags.isEmpty()) {
            layout.setVisibility(View.GONE);
            return;
        }

        layout.setVisibility(View.VISIBLE);
        layout.removeAllViews();
        for (int i = 0; i < operation_tags.size() && i < 3; i++) {
            layout.addView(CountUtils.createTagView(this, operation_tags.get(i), i));
        }
    }

    /**
     * With refreshCommentsOnly false, a successful load appends the comment and extra tab fragments
     * through initFragments. With refreshCommentsOnly true, it only reloads the existing comment
     * fragment. Null data is routed to onDetailFailed(-1), which shows the error view.
     */
    public void getDetailData(final boolean refreshCommentsOnly) {
        // doOnNext loads the header media before the observer binds the page, doFinally runs the
        // skeleton step after success and failure alike, and the chain stops when the activity is
        // destroyed.
        fetchDetail().
            compose(RxSchedulers.applySchedulers()).
            compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY)).
            doOnNext(this::onDetailLoaded).
            doFinally(this::onDetailRequestFinished).
            subscribe(new ResponseObserver<ISResponse<FictionDetail>>() {
                @Override
                public void onSuccess(ISResponse<FictionDetail> response) {
                    if (response.getData() == null) {
                        onDetailFailed(-1);
                    } else {
                        bindFictionDetail(response.getData(), refreshCommentsOnly);
                    }
                }

                @Override
                public void onFail(NetException exception) {
                    onDetailFailed(exception.getCode());
                }
            });
    }

    /**
     * The raw response is cast to FictionDetail; a null response or null data skips both media and
     * the role dialog.
     */
    void onDetailLoaded(ISResponse fictionDetailISResponse) throws Exception {
        if (fictionDetailISResponse != null && fictionDetailISResponse.getData() != null) {
            loadMedia((FictionDetail) fictionDetailISResponse.getData());
            updateRoleDialog((FictionDetail) fictionDetailISResponse.getData());
        }
    }

    /**
     * For interactive video, the adapter is configured with the cover and a player callback, then
     * the start node's plot is fetched and its current edge video is used; a missing edge or a
     * failed request falls back to the cover image. Otherwise the story video comes first when its
     * vid is non-empty, else the cover, and then all pictures; with no vid and two pictures the
     * list is cover, pic1, pic2 and the counter shows "1/3".
     */
    private void loadMedia(FictionDetail fictionDetail) {
        List<ISMedia> list = new ArrayList<>();
        if (FictionKt.isVideo(fictionDetail)) {
            mediaAdapter.configure(fictionDetail.getPic(), true,
                new HeaderPicAdapter.PlayerCallback() {
                    @Override
                    public void onPlayStarted() {
                        UiExtensionsKt.showViews(binding.commentCountTv);
                    }

                    @Override
                    public void onProgress(int progress) {
                        // The countdown uses whole seconds with integer division: progress 1500 ms
                        // gives 3 - 1 = 2 and the text ends with "2s".
                        binding.commentCountTv.setText("即将开始全屏互动 " + (3 - progress / 1000) + "s");
                    }

                    // Without a user the limit opens login and the player is not started. Position
                    // 0 is tracked as a "video" action before the player opens at that position
                    // for REQUEST_READ.
                    @Override
                    public void onTimeLimitReached(int position) {
                        if (AppContext.getInstanceOrDefault().getCurrentUser() == null) {
                            oneKeyLogin("detailpage");
                            return;
                        }
                        if (position == 0) {
                            trackAction("video");
                        }
                        if (recommendHelper != null) {
                            recommendHelper.markNeedsRefresh();
                        }
                        pauseInteractVideo();
                        InteractiveVideoPlayerActivity.launchPlayGameForResult(
                            FictionDetailActivity.this, fictionDetail, position, REQUEST_READ);
                    }
                });
            // This request is not tied to the activity lifecycle, so its callback can still arrive
            // after the page closes.
            ISInterfaceProvider.getInterface().getNodePlot(fictionDetail.getInteractiveVideo().getStartEdgeId()).
                compose(RxSchedulers.applySchedulers()).
                subscribe(new ResponseObserver<ISResponse<InteractiveVideoPlotResponse>>() {
                    @Override
                    public void onSuccess(ISResponse<InteractiveVideoPlotResponse> response) {
                        if (response.getData() == null || response.getData().getVideoPlotDetail() == null || response.getData().getVideoPlotDetail().getCurrentEdge() == null) {
                            addCoverImage(list, fictionDetail);
                        } else {
                            Video video = response.getData().getVideoPlotDetail().getCurrentEdge().getVideo();
                            list.add(video);
                        }
                        mediaAdapter.setMediaList(list);
                    }

                    @Override
                    public void onFail(NetException exception) {
                        Log.e(TAG, "onFail:code = " + exception.getCode() + " msg =" + exception.getErrorMessage());
                        addCoverImage(list, fictionDetail);
                        mediaAdapter.setMediaList(list);
                    }
                });
        } else {
            Video video = fictionDetail.getVideo();
            boolean hasVideo = video != null && !TextUtils.isEmpty(video.getVid());
            if (hasVideo) {
                list.add(fictionDetail.getVideo());
            }
            if (!hasVideo) {
                addCoverImage(list, fictionDetail);
            }
            if (fictionDetail.getPics() != null && !fictionDetail.getPics().isEmpty()) {
                list.addAll(fictionDetail.getPics());
            }
            if (list.size() > 1) {
                binding.bottomTv.setVisibility(View.VISIBLE);
            }
            mediaAdapter.setMediaList(list);
        }
    }

    /**
     * Builds an Image from the story's cover and animated cover URLs.
     */
    private void addCoverImage(List<ISMedia> list, FictionDetail fictionDetail) {
        Image coverImage = new Image();
        coverImage.setUrl(fictionDetail.getPic());
        coverImage.setAnimUrl(fictionDetail.getAnimatedPic());
        list.add(coverImage);
    }

    /**
     * Acts only while the role dialog is showing; the role with the same id is refreshed with its
     * new list index, and the search stops at the first match.
     */
    private void updateRoleDialog(FictionDetail fictionDetail) {
        if (roleDetailDialog == null || !roleDetailDialog.isShowing()) {
            return;
        }
        List<FictionDetail.RolesBean> rolesBeans = fictionDetail.getRoles();
        if (rolesBeans == null || rolesBeans.isEmpty()) {
            return;
        }
        for (int i = 0; i < rolesBeans.size(); i++) {
            FictionDetail.RolesBean rolesBean = rolesBeans.get(i);
            if (rolesBean.getId() == roleDetailDialog.getRolesBean().getId()) {
                roleDetailDialog.updateRoleData(rolesBean, i);
                return;
            }
        }
    }

    /**
     * Called from doFinally of the detail request; each handle is checked because initSkeletons
     * might not have run.
     */
    void hideSkeletons() {
        if (bottomSkeleton != null) {
            bottomSkeleton.b();
        }
        if (headerSkeleton != null) {
            headerSkeleton.b();
        }
        if (tabSkeleton != null) {
            tabSkeleton.b();
        }
    }

    /**
     * Returns early when the activity is no longer valid. It stores the detail, binds the action
     * bar for one of three modes, publishes the detail, rebuilds or refreshes tabs, fills stats,
     * then swaps the three DetailEventBus subscriptions. The mode order matters: a game story
     * takes the download path even if other checks would also match.
     */
    private void bindFictionDetail(FictionDetail detail, boolean refreshCommentsOnly) {
        if (ISUtils.isActivityInvalid(this)) {
            return;
        }

        // A retry that succeeds clears the error view shown by handleDetailError.
        if (binding.includedErrorLayout.container.getVisibility() == View.VISIBLE) {
            binding.includedErrorLayout.container.setVisibility(View.GONE);
        }
        if (recommendHelper != null) {
            recommendHelper.setFiction(detail);
        }
        fictionDetail = detail;
        UiExtensionsKt.setGone(binding.coverImage);
        // Only a logged-in, non-tourist user whose id equals the author's passport id counts as
        // the author; the author does not get the operation (report) icon.
        boolean isAuthor = false;
        if (detail.getAuthor() != null) {
            User user = AppContext.getInstanceOrDefault().getCurrentUser();
            if (user != null && user.getAccountType() != LOGIN_TYPE_TOURIST) {
                isAuthor = user.getId() == detail.getAuthor().getPassportId();
            }
        }
        if (isAuthor) {
            binding.titleBar.hideOperationIcon();
        } else {
            binding.titleBar.showOperationIcon();
        }

        if (ISUtils.isGameFiction(detail)) {
            binding.includedLayout.startReadTv.setText(R.string.is_detail_start_read);
            UiExtensionsKt.showViews(binding.includedLayout.leftActionView, binding.includedLayout.rightActionView);
            // The old model is unbound first so its listener stops updating these views before a
            // new model, keyed by this activity's hashCode, is bound.
            DownloadManager.getInstance().unBind(downloadTask);
            downloadTask = PluginDownloadModel.fromFiction(detail, "detailpage", this.hashCode());
            installed = false;
            DownloadManager.getInstance().bindWithHandler(this, downloadTask,
                createDownloadListener(),
                new NoOpDownloadEventHandler() {
                    // Resuming opens the loading page and returns true only when the download
                    // queue is not full; a full queue returns false.
                    @Override
                    public boolean canResume(DownloadInfo info) {
                        trackAction("read");
                        if (!DownloadManager.getInstance().isDownloadQueueFull()) {
                            FictionLoadingActivity.openPluginLoadingActivity(
                                FictionDetailActivity.this,
                                fictionDetail,
                                "detailpage");
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public void cancel(DownloadInfo info) {
                        trackAction("read");
                    }

                    // Without a user this opens login and returns true; a logged-in user gets
                    // false.
                    @Override
                    public boolean canPause(DownloadInfo info) {
                        trackAction("read");
                        User currentUser =
                            AppContext.getInstanceOrDefault().getCurrentUser();
                        if (currentUser == null) {
                            oneKeyLogin("detailpage");
                            return true;
                        }
                        return false;
                    }

                });
            binding.includedLayout.startReadButton.setOnClickListener(
                v -> onDownloadClick(v)
            );
        } else if (FictionKt.isVideo(detail)) {
            UiExtensionsKt.showViews(binding.includedLayout.leftActionView,
                binding.includedLayout.rightActionView,
                binding.coverImage);
            binding.includedLayout.startReadTv.setText(R.string.is_detail_start_watch);

            // Scroll flags 0 keep the header from collapsing for videos, which matches the early
            // return in onAppBarOffsetChanged.
            AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) binding.collapsingToolbar.getLayoutParams();
            layoutParams.setScrollFlags(0);
            ClickExtensionsKt.setClickListener(binding.includedLayout.startReadButton,
                v -> onStartWatchClick(v));
        } else {
            // Readable stories have nothing to download, so the bar is shown full and the download
            // progress view is hidden.
            binding.includedLayout.progressBar.setProgress(binding.includedLayout.progressBar.getMax());
            UiExtensionsKt.setGone(binding.includedLayout.downloadProgressView);
            // Stories open for reservation swap the like and collect buttons for the reserve
            // button; others show them with "try" or "read" text.
            if (FictionKt.canSubscribe(detail)) {
                updateSubscribeView(detail);
            } else {
                UiExtensionsKt.showViews(binding.includedLayout.leftActionView,
                    binding.includedLayout.rightActionView);
                binding.includedLayout.startReadTv.setText(
                    FictionKt.canTry(detail) ? R.string.is_detail_read_demo : R.string.is_detail_start_read);
                ClickExtensionsKt.setClickListener(binding.includedLayout.startReadButton,
                    v -> onStartReadClick(v)
                );
            }
        }

        // Published with source 1, which onChanged ignores; other observers of the LiveData
        // receive the detail.
        viewModel.publishDetail(new FictionDetailViewModel.DetailPayload(detail, 1));

        // A first load or a story switch rebuilds the tab fragments; a reload after login only
        // refreshes the comment list.
        if (!refreshCommentsOnly) {
            initFragments(detail);
        } else {
            refreshCommentFragment();
        }

        binding.titleBar.setTitle(detail.getName());
        bindStats();
        bindBottomInfo();
        bindCircle();
        updateRewardView(detail);

        // Opens on the comment tab for these sources, for example a launch with source "message";
        // "suggestpage" needs special as well.
        if ("message".equals(source) || "suggestcard".equals(source) ||
            ("suggestpage".equals(source) && special)) {
            binding.viewPager.setCurrentItem(1);
        }
        if (!detailTracked) {
            reportDetailShow();
            detailTracked = true;
        }

        // Each subscription is disposed before it is replaced so one event is handled once however
        // many times the page rebinds.
        if (rewardEventDisposable != null) {
            rewardEventDisposable.dispose();
        }
        rewardEventDisposable =
            DetailEventBus.stateSubject.compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
                .subscribe(this::onRewardEvent, io.reactivex.internal.functions.Functions.emptyConsumer());

        if (likeEventDisposable != null) {
            likeEventDisposable.dispose();
        }
        likeEventDisposable = DetailEventBus.likeSubject.
            compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
            .subscribe(this::onLikeEvent, io.reactivex.internal.functions.Functions.emptyConsumer());

        if (favorEventDisposable != null) {
            favorEventDisposable.dispose();
        }
        // Enable and disable events are merged into one favorite stream; publishDisable calls in
        // this class feed it.
        favorEventDisposable = DetailEventBus.disableSubject.mergeWith(DetailEventBus.enableSubject)
            .compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
            .subscribe(this::onFavorEvent, io.reactivex.internal.functions.Functions.emptyConsumer());
    }

    /**
     * Rapid clicks are ignored. When the plugin is already installed the recommendation is marked
     * to refresh, since the click will open the story.
     */
    void onDownloadClick(View view) {
        if (ViewUtils.isRapidClick()) {
            return;
        }
        if (recommendHelper != null && installed) {
            recommendHelper.markNeedsRefresh();
        }
        DownloadManager.getInstance().startDownloadWithoutCallback(
            FictionDetailActivity.this, downloadTask);
    }

    /**
     * Returns kotlin.Unit because the Kotlin click extension expects a function returning Unit.
     */
    kotlin.Unit onStartWatchClick(View view) {
        startReading();
        return kotlin.Unit.INSTANCE;
    }

    kotlin.Unit onStartReadClick(View view) {
        startReading();
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Ignores events for other stories. It marks the story rewarded and adds the payload state to
     * the stat's count: 100 plus a state of 20 gives 120. Without a stat, only the state value is
     * shown.
     */
    void onRewardEvent(DetailEventBus.DetailEventPayload detailEventPayload) throws Exception {
        if (detailEventPayload == null || detailEventPayload.fictionId != fictionId) {
            return;
        }
        fictionDetail.setRewarded(true);
        updateRewardView(fictionDetail);

        Stat stat = fictionDetail.getStat();
        long cacheBbl = detailEventPayload.state;
        if (stat != null) {
            cacheBbl = stat.getBbl() + detailEventPayload.state;
            stat.setBbl(cacheBbl);
        }
        binding.readNumDesc.setNumTv(CountUtils.formatCount(this, cacheBbl));
    }

    /**
     * Only states -1 and 1 are applied, for other stories nothing changes. The liked flag follows
     * the sign, and the like count moves by the state: 10 likes and state -1 give 9.
     */
    void onLikeEvent(DetailEventBus.DetailEventPayload detailEventPayload) throws Exception {
        if (detailEventPayload == null || detailEventPayload.fictionId != fictionId) {
            return;
        }
        if (detailEventPayload.state != -1 && detailEventPayload.state != 1) {
            return;
        }
        fictionDetail.setLiked(detailEventPayload.state == 1);
        Stat stat = fictionDetail.getStat();
        long count = detailEventPayload.state;
        if (stat != null) {
            count = stat.getLikes() + detailEventPayload.state;
            stat.setLikes(count);
        }
        binding.includedLayout.likeCountTv.setText(CountUtils.formatCount(this, count));
    }

    /**
     * Same rules as onLikeEvent for favorites: the favored flag, the icon and the count move by -1
     * or 1, so 5 favorites and state 1 show 6.
     */
    void onFavorEvent(DetailEventBus.DetailEventPayload detailEventPayload) throws Exception {
        if (detailEventPayload == null || detailEventPayload.fictionId != fictionId) return;
        if (detailEventPayload.state != -1 && detailEventPayload.state != 1) return;
        fictionDetail.setFavored(detailEventPayload.state == 1);
        updateFavorIcon(fictionDetail.isFavored());
        Stat stat = fictionDetail.getStat();
        long count = detailEventPayload.state;
        if (stat != null) {
            count = stat.getFavorites() + detailEventPayload.state;
            stat.setFavorites(count);
        }
        binding.includedLayout.favorCountTv.setText(CountUtils.formatCount(this, count));
    }

    /**
     * A rewarded story shows the rewarded layout; otherwise the vote button is shown and gets its
     * click handler.
     */
    private void updateRewardView(FictionDetail detail) {
        if (detail.isRewarded()) {
            binding.rewardedLayout.setVisibility(View.VISIBLE);
            binding.rewardLayout.setVisibility(View.GONE);
        } else {
            binding.rewardedLayout.setVisibility(View.GONE);
            binding.rewardLayout.setVisibility(View.VISIBLE);
            binding.rewardButton.setOnClickListener(v -> onVoteClick(v));
        }
    }

    /**
     * The vote is tracked before the login check. The dialog needs the account data, so it opens
     * only when getAccount returns a value, after pausing the header video.
     */
    void onVoteClick(View view) {
        trackAction("vote");
        User currentUser = AppContext.getInstanceOrDefault().getCurrentUser();
        if (currentUser == null) {
            oneKeyLogin("detailpage");
            return;
        }
        if (fictionDetail == null) {
            return;
        }
        if (fictionDetail.getAccount() != null) {
            pauseInteractVideo();
            BlastPearGiveDialogFragment.newInstance(fictionDetail.getAccount().getBbl(), fictionDetail.getId(),
                fictionDetail.getStoryType(), "detailpage").show(getSupportFragmentManager(),
                "DialogFragment");
        }
    }

    /**
     * Hides like and collect buttons. A subscribed story shows an empty bar with "cancel" text,
     * otherwise the bar is hidden and the reserve text shown. The click handler keeps the detail
     * passed in here.
     */
    private void updateSubscribeView(FictionDetail detail) {
        UiExtensionsKt.setGone(binding.includedLayout.leftActionView, binding.includedLayout.rightActionView);
        if (detail.isSubscribed()) {
            binding.includedLayout.progressBar.setProgress(0);
            binding.includedLayout.startReadTv.setText(R.string.is_detail_cancel_reserve);
        } else {
            binding.includedLayout.startReadTv.setText(R.string.is_detail_reserve_now);
            UiExtensionsKt.setGone(binding.includedLayout.progressBar);
        }
        binding.includedLayout.startReadButton.setOnClickListener(
            v -> onReserveClick(detail, v)
        );
    }

    /**
     * Rapid clicks are ignored; the tracked action follows the current state, and the dialog is
     * shown only to a logged-in user.
     */
    void onReserveClick(FictionDetail data, View view) {
        if (ViewUtils.isRapidClick()) {
            return;
        }
        trackAction(data.isSubscribed() ? "unreserve" : "reserve");
        User currentUser = AppContext.getInstanceOrDefault().getCurrentUser();
        if (currentUser == null) {
            oneKeyLogin("detailpage");
            return;
        }

        showReserveDialog(data);
    }

    /**
     * onComplete shows the loading dialog and onResult hides it. After success the bar is rebuilt
     * from fictionDetail and the subscriber count moves by one in the direction of the action.
     */
    private void showReserveDialog(Fiction data) {
        FictionSubscribeUtils.onSubscribeClicked(FictionDetailActivity.this,
            "detailpage", data, new ItemActionCallback() {
                @Override
                public void onComplete() {
                    showLoading();
                }

                @Override
                public void onResult(boolean suc, SubscribeAction action) {
                    hideLoading();
                    if (suc) {
                        updateSubscribeView(fictionDetail);
                        updateSubscribers(action == SubscribeAction.SUBSCRIBE);
                    }
                }
            });
    }

    /**
     * The circle entry is hidden when there is no circle or its id is 0; otherwise it shows the
     * formatted heat and reports the entry show.
     */
    private void bindCircle() {
        if (fictionDetail.getCircle() == null || fictionDetail.getCircle().getId() == 0) {
            binding.roundedContainer.setVisibility(View.GONE);
            return;
        }
        binding.roundedContainer.setVisibility(View.VISIBLE);
        binding.statusTv.setText(CountUtils.formatCount(this, fictionDetail.getCircle().getHeat()) + "人正在讨论");

        DetailEventUtil.reportCircleEnterShow(fictionId);
    }

    /**
     * Moves the subscriber count by one and shows it: 41 becomes 42 on subscribe and 40 on
     * unsubscribe.
     */
    private void updateSubscribers(boolean add) {
        int sub = fictionDetail.getStat().getSubscribers();
        fictionDetail.getStat().setSubscribers(add ? sub + 1 : sub - 1);
        binding.collectNumDesc.setNumTv(CountUtils.formatCount(this, add ? sub + 1 : sub - 1));
    }

    /**
     * The dialog is created once and reused.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    /**
     * Does nothing if the dialog was never created.
     */
    private void hideLoading() {
        if (loadingDialog == null) {
            return;
        }
        loadingDialog.dismiss();
    }

    /**
     * Every callback calls super first and then sets installed and the bar for that download
     * state; only the finished and installed states set installed to true.
     */
    private EnhancedDownloadListener createDownloadListener() {
        return new EnhancedDownloadListener() {
            @Override
            public void onReset() {
                super.onReset();
                installed = false;
                Log.d(TAG, "onDownloadIdle: ");
                UiExtensionsKt.showViews(binding.includedLayout.downloadProgressView);
                UiExtensionsKt.showViews(binding.includedLayout.startReadTv);
                binding.includedLayout.startReadTv.setText(R.string.is_download_status_start);
            }

            @Override
            public void markDownloading(DownloadModel model, DownloadController item) {
                super.markDownloading(model, item);
                installed = false;
                Log.d(TAG, "onDownloadStarted: ");
            }

            @Override
            public void onProgress(int progress, DownloadShortInfo downloadShortInfo) {
                super.onProgress(progress, downloadShortInfo);
                installed = false;
                UiExtensionsKt.setGone(binding.includedLayout.downloadProgressView);
                binding.includedLayout.progressBar.setProgress(progress);
                // Percent comes from bytes, not from progress: 5 MB of 20 MB shows "25.0%", and a
                // zero or unknown total shows "0.0%".
                double percent = 0;
                if (downloadShortInfo != null && downloadShortInfo.totalBytes != 0) {
                    percent = 1d * downloadShortInfo.currentBytes /
                        downloadShortInfo.totalBytes * 100;
                }
                binding.includedLayout.startReadTv.setText(String.format(Locale.getDefault(), "%.1f%%", percent));
            }

            @Override
            public void markPaused(DownloadShortInfo model, int progress) {
                super.markPaused(model, progress);
                installed = false;
                UiExtensionsKt.showViews(binding.includedLayout.downloadProgressView);
                binding.includedLayout.startReadTv.setText(R.string.is_download_status_continue);
                binding.includedLayout.progressBar.setProgress(progress);
            }

            @Override
            public void onDownloadFinished(DownloadShortInfo downloadShortInfo) {
                super.onDownloadFinished(downloadShortInfo);
                installed = true;
                binding.includedLayout.progressBar.setProgress(binding.includedLayout.progressBar.getMax());
                UiExtensionsKt.setGone(binding.includedLayout.downloadProgressView);
                binding.includedLayout.startReadTv.setText(R.string.is_download_status_start);
            }

            @Override
            public void onInstalled(DownloadShortInfo info) {
                super.onInstalled(info);
                installed = true;
                UiExtensionsKt.setGone(binding.includedLayout.downloadProgressView);
                binding.includedLayout.progressBar.setProgress(binding.includedLayout.progressBar.getMax());
                binding.includedLayout.startReadTv.setText(R.string.is_download_status_start);
            }

            @Override
            public void onDownloadFailed(DownloadShortInfo downloadShortInfo) {
                super.onDownloadFailed(downloadShortInfo);
                installed = false;
                UiExtensionsKt.showViews(binding.includedLayout.downloadProgressView);
                binding.includedLayout.startReadTv.setText(R.string.is_download_status_reload);
            }

            @Override
            public void markWaiting(DownloadShortInfo model) {
                super.markWaiting(model);
                installed = false;
                Log.d(TAG, "onDownloadPending: ");
                UiExtensionsKt.showViews(binding.includedLayout.downloadProgressView);
                binding.includedLayout.progressBar.setProgress(0);
                binding.includedLayout.startReadTv.setText(R.string.is_download_status_pending);
            }

            @Override
            public void markIdle(DownloadInfo downloadModel) {
                super.markIdle(downloadModel);
                // An idle download is shown the same way as a reset.
                onReset();
            }

            @Override
            public void markUpdate(PluginDownloadModel model) {
                super.markUpdate(model);
                installed = false;
                UiExtensionsKt.showViews(binding.includedLayout.downloadProgressView);
                binding.includedLayout.startReadTv.setText(R.string.is_download_status_update);
                binding.includedLayout.progressBar.setProgress(binding.includedLayout.progressBar.getMax());
            }
        };
    }

    /**
     * Only the first CommentFragment found is reloaded, and the loop stops there.
     */
    private void refreshCommentFragment() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof CommentFragment) {
                ((CommentFragment) fragment).reloadComments();
                break;
            }
        }
    }

    /**
     * Points the first CommentFragment at the new story id after a story switch.
     */
    private void refreshComments(long fictionId) {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment instanceof CommentFragment) {
                ((CommentFragment) fragment).switchStory(fictionId);
                break;
            }
        }
    }

    /**
     * Codes 404 and 11000 close the page, with a toast unless the source is the splash. Other
     * codes show the error view and make the top bar opaque so it stays visible over it.
     */
    private void handleDetailError(int code) {
        if (code == 404 || code == 11000) {
            Logger.d(TAG, "renderPages:ERRNO_FICTION_OFFLINE");
            if (!SOURCE_FROM_SPLASH.equals(source)) {
                ToastUtils.makeText(this,
                    R.string.is_shelf_book_offline,
                    Toast.LENGTH_SHORT).show();
            }
            finish();
        } else {
            binding.includedErrorLayout.container.setVisibility(View.VISIBLE);
            setTopBarAlpha(255);
        }
    }

    /**
     * Starts with the origin tab alone; initFragments adds the others once data arrives. The
     * offscreen limit of 4 keeps every page alive when switching tabs.
     */
    private void initPager() {
        fragments.add(OriginDetailFragment.newInstance(fictionId));
        String[] titles = {getString(R.string.is_detail_origin)};
        pagerAdapter = new FictionDetailPagerAdapter(getSupportFragmentManager(), fragments, titles);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setOffscreenPageLimit(4);
        setupTabs(titles);
        // The two listeners keep the tab strip and the pager in sync both ways.
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager));
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentTab = position;
                // Tab clicks are reported for positions 0 to 2; the fourth tab reports nothing.
                switch (position) {
                    case 0:
                        EventUtils.reportDetailTabClick("detail", fictionId);
                        break;
                    case 1:
                        EventUtils.reportDetailTabClick("gamefaq", fictionId);
                        break;
                    case 2:
                        EventUtils.reportDetailTabClick("enddingdesc", fictionId);
                        break;
                }
                // The read bar belongs to tab 0 and the reply input to tab 1; other tabs show
                // neither.
                if (position == 0) {
                    binding.includedLayout.bottomLayout.setVisibility(View.VISIBLE);
                } else {
                    binding.includedLayout.bottomLayout.setVisibility(View.GONE);
                }
                if (position == 1) {
                    binding.commentReplyView.setVisibility(View.VISIBLE);
                } else {
                    binding.commentReplyView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Fills the like and favorite counts and icons from the stat and the detail's flags.
     */
    private void bindStats() {
        String favor = CountUtils.formatCount(this, fictionDetail.getStat().getFavorites());
        binding.includedLayout.favorCountTv.setText(favor);
        String likes = CountUtils.formatCount(this, fictionDetail.getStat().getLikes());
        binding.includedLayout.likeCountTv.setText(likes);
        updateFavorIcon(fictionDetail.isFavored());
        updateLikeIcon(fictionDetail.isLiked());
    }

    /**
     * Game stories show the developer line, with an empty name when there is no developer.
     * Reservable or trial stories show subscribers and "--" for plays and barrages; others show
     * plays, barrages and word count, with 0 when the stat is missing.
     */
    private void bindBottomInfo() {
        if (ISUtils.isGameFiction(fictionDetail)) {
            ViewUtils.showViews(binding.developerIcon);
            ViewUtils.showViews(binding.developerName);
            binding.developerName.setText(
                String.format("发行商: %s",
                    fictionDetail.getDeveloper() == null ? "" :
                        fictionDetail.getDeveloper().getName()));
            if (fictionDetail.getGame() != null && fictionDetail.getGame().getIconImage() != null) {
                binding.developerIcon.setImageURI(fictionDetail.getGame().getIconImage().getUrl());
            }
        } else {
            ViewUtils.hideViews(binding.developerIcon);
            ViewUtils.hideViews(binding.developerName);
        }

        binding.titleText.setText(fictionDetail.getName());
        fillTags(binding.tagLayout, fictionDetail.getOperation_tags());

        Stat stat = fictionDetail.getStat();
        if (FictionKt.canSubscribe(fictionDetail) || FictionKt.canTry(fictionDetail)) {
            binding.collectNumDesc.setNumTv(CountUtils.formatCount(this, stat == null ? 0L : stat.getSubscribers()));
            binding.collectNumDesc.setDescTv(R.string.is_detail_reserve_num);
            binding.shareNumDesc.setNumTv("--");
            binding.commentNumDesc.setNumTv("--");
        } else {
            binding.shareNumDesc.setNumTv(CountUtils.formatCount(this, stat == null ? 0L : stat.getPlays()));
            binding.commentNumDesc.setNumTv(CountUtils.formatCount(this, stat == null ? 0L : stat.getBarrages()));
            binding.collectNumDesc.setDescTv(R.string.is_detail_word_info);
            binding.collectNumDesc.setNumTv(CountUtils.formatCount(this, stat == null ? 0L : stat.getWords()));
        }
        binding.shareNumDesc.setDescTv(R.string.is_detail_play_sum);
        binding.commentNumDesc.setDescTv(R.string.is_detail_danmu_sum);
        binding.readNumDesc.setDescTv(R.string.is_detail_read_bbl);

        binding.readNumDesc.setNumTv(CountUtils.formatCount(this, stat == null ? 0L : stat.getBbl()));
    }

    /**
     * Index 0 holds the origin fragment from initPager and is kept; initFragments rebuilds
     * everything after it.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Drops every fragment after the origin and adds the comment fragment. A released non-video
     * story also gets the endings fragment when endings exist, and then the recommend fragment:
     * four tabs with endings, three without, two otherwise.
     */
    private void initFragments(FictionDetail data) {
        fragments.subList(1, fragments.size()).clear();
        fragments.add(
            CommentFragment.newInstance(fictionId,
                data.getStat() == null ? 0 : data.getStat().getComments())
        );
        List<FictionDetail.Endings> endings = data.getEndings();
        String[] titles = {getString(R.string.is_detail_origin),
            getString(R.string.is_detail_comment)};
        boolean canRead = FictionKt.isReleased(data) && !FictionKt.isVideo(data);
        if (canRead) {
            if (hasEndings(endings)) {
                fragments.add(MultipleEndingFragment.newInstance());
                titles = new String[]{
                    getString(R.string.is_detail_origin),
                    getString(R.string.is_detail_comment),
                    getString(R.string.is_detail_ending),
                    getString(R.string.is_detail_recommend)
                };
            } else {
                titles = new String[]{
                    getString(R.string.is_detail_origin),
                    getString(R.string.is_detail_comment),
                    getString(R.string.is_detail_recommend)
                };
            }
            fragments.add(RecommendStrategyFragment.newInstance());
        }
        // Only after the adapter exists are the fragments and titles pushed to it and the tabs
        // rebuilt with their counts.
        if (pagerAdapter != null) {
            pagerAdapter.setData(fragments, titles);
            setupTabs(titles);
            updateTabTitles(titles, data);
        }
    }

    /**
     * Passes the new total as an absolute value: 50 comments minus 3 sets 47. A negative result
     * falls into updateCommentTabNum's step mode, so 2 minus 5 gives -3 and the count drops by one
     * to 1.
     */
    public void commentTabNumReduce(int commentsCount) {
        updateCommentTabNum(false, getCommentCount(fictionDetail) - commentsCount);
    }

    /**
     * A negative value moves the count by one, up or down; zero or more sets it exactly. The
     * result is written back to the stat and shown on tab 1, and any exception is only logged.
     */
    public void updateCommentTabNum(boolean add, int value) {
        try {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(1);
            if (tab != null) {
                View customView = tab.getCustomView();
                if (customView != null) {
                    TextView tvNum = customView.findViewById(R.id.is_detail_tab_num);
                    int count = getCommentCount(fictionDetail);
                    if (value < 0) {
                        count = add ? count + 1 : count - 1;
                    } else {
                        count = value;
                    }
                    setCommentCount(fictionDetail, count);
                    tvNum.setText(CommentTextUtils.formatCount(count));
                    tvNum.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            Logger.d(TAG, "updateCommentTabNum:" + Log.getStackTraceString(e));
        }
    }

    /**
     * Starts at tab 1 and stops at the first tab or custom view that is missing. With endings, tab
     * 1 shows comments, tab 2 the ending count and tab 3 the strategy count; without endings, tab
     * 2 shows the strategy count. An empty list hides the number.
     */
    private void updateTabTitles(String[] titles, FictionDetail data) {
        if (data == null) return;
        List<FictionDetail.Strategies> strategies = data.getStrategies();
        List<FictionDetail.Endings> endings = data.getEndings();
        int commentNum = getCommentCount(data);
        int tabCount = binding.tabLayout.getTabCount();
        for (int i = 1; i < tabCount; ++i) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            if (tab == null) return;
            View customView = tab.getCustomView();
            if (customView == null) return;
            TextView tvTitle = customView.findViewById(R.id.is_detail_tab_title);
            TextView tvNum = customView.findViewById(R.id.is_detail_tab_num);
            tvTitle.setText(titles[i]);

            if (hasEndings(data.getEndings())) {
                if (i == 1) {
                    tvNum.setVisibility(View.VISIBLE);
                    tvNum.setText(CommentTextUtils.formatCount(commentNum));
                } else if (i == 2) {
                    if (endings == null || endings.size() == 0) {
                        tvNum.setVisibility(View.GONE);
                    } else {
                        tvNum.setVisibility(View.VISIBLE);
                        tvNum.setText(CountUtils.formatCount(this, endings.size()));
                    }
                } else if (i == 3) {
                    if (strategies == null || strategies.isEmpty()) {
                        tvNum.setVisibility(View.GONE);
                    } else {
                        tvNum.setVisibility(View.VISIBLE);
                        tvNum.setText(CountUtils.formatCount(this, strategies.size()));
                    }
                }

            } else {
                if (i == 1) {
                    tvNum.setVisibility(View.VISIBLE);
                    tvNum.setText(CommentTextUtils.formatCount(commentNum));
                } else if (i == 2) {
                    if (strategies == null || strategies.isEmpty()) {
                        tvNum.setVisibility(View.GONE);
                    } else {
                        tvNum.setVisibility(View.VISIBLE);
                        tvNum.setText(CountUtils.formatCount(this, strategies.size()));
                    }
                }
            }
        }
    }

    /**
     * Returns 0 until a detail with a stat has loaded.
     */
    public int getCommentsNum() {
        return getCommentCount(fictionDetail);
    }

    private int getCommentCount(FictionDetail fictionDetail) {
        if (fictionDetail != null && fictionDetail.getStat() != null) {
            return fictionDetail.getStat().getComments();
        } else {
            return 0;
        }
    }

    private void setCommentCount(FictionDetail fictionDetail, int num) {
        if (fictionDetail != null && fictionDetail.getStat() != null) {
            fictionDetail.getStat().setComments(num);
        }
    }

    private boolean hasEndings(List<FictionDetail.Endings> endings) {
        return endings != null && !endings.isEmpty();
    }

    /**
     * Rebuilds all tabs from the titles; the last tab's custom view loses its padding and the
     * first one is styled as selected.
     */
    private void setupTabs(String[] titles) {
        binding.tabLayout.removeAllTabs();
        for (int i = 0; i < titles.length; ++i) {
            TabLayout.Tab tab = binding.tabLayout.newTab();
            tab.setText(titles[i]);
            tab.setCustomView(R.layout.is_activity_detail_tablayout_item);
            if (i == titles.length - 1 && tab.getCustomView() != null) {
                tab.getCustomView().setPadding(0, 0, 0, 0);
            }
            View customView = tab.getCustomView();
            if (customView != null) {
                TextView tvTitle = customView.findViewById(R.id.is_detail_tab_title);
                tvTitle.setText(titles[i]);
                if (i == 0) {
                    updateTabStyle(tab, true);
                }
            }
            ISUtils.clearViewTooltip(tab.view);
            binding.tabLayout.addTab(tab);
        }
    }

    private void onDetailFailed(int code) {
        handleDetailError(code);
    }

    /**
     * Reads fictionId when called, so a reload after a story switch fetches the new story.
     */
    private io.reactivex.Observable<ISResponse<FictionDetail>> fetchDetail() {
        return ISInterfaceProvider.getInterface().getFictionDetail(fictionId).
            subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    /**
     * Needs a loaded detail and a user, and does nothing while a request is pending or the
     * animation is running. The request starts before the animation, and the update dialog is
     * offered only when adding.
     */
    private void toggleCollect() {
        if (fictionDetail == null) {
            return;
        }
        User currentUser = AppContext.getInstanceOrDefault().getCurrentUser();
        if (currentUser == null) {
            oneKeyLogin("detailpage");
            return;
        }
        if (collectPending || favorAnimating) return;
        collectPending = true;
        collectFailed = false;
        if (!fictionDetail.isFavored()) {
            collect();
            showUpdateDialog();
        } else {
            cancelCollect();
        }
        // The favored flag has not changed yet, since the request has not returned, so the
        // animation target is the opposite of the current state.
        playFavorAnimation(!fictionDetail.isFavored());
    }

    /**
     * Same guards as collecting. The animation starts before the request, and both use the
     * opposite of the current liked flag.
     */
    private void toggleLike() {
        if (fictionDetail == null) {
            return;
        }
        User currentUser = AppContext.getInstanceOrDefault().getCurrentUser();
        if (currentUser == null) {
            oneKeyLogin("detailpage");
            return;
        }
        if (likePending || likeAnimating) return;
        likePending = true;
        likeFailed = false;
        trackAction(fictionDetail.isLiked() ? "unlike" : "like");
        playLikeAnimation(!fictionDetail.isLiked());
        sendLike(!fictionDetail.isLiked());
    }

    /**
     * The dialog appears once per app context flag, and only for serial stories.
     */
    private boolean shouldShowUpdateDialog() {
        if (AppContext.getInstanceOrDefault().isUpdateNoticePop()) {
            ALog.d(TAG, "shouldShowUpdateDialog() had show return");
            return false;
        }
        return FictionKt.isSerial(fictionDetail);
    }

    /**
     * The flag is set right after showing, so the dialog will not appear again; closing the dialog
     * and cancelling it both report "close".
     */
    private void showUpdateDialog() {
        if (!shouldShowUpdateDialog()) {
            Logger.d(TAG, "showUpdateDialog() return");
            return;
        }
        CommonDialog.newInstance(this)
            .setTitleText(R.string.is_detail_update_notice_title)
            .setTitleBottomMargin(R.dimen.is_dimen_8_dp)
            .showCloseIcon()
            .hideMessage()
            .setCancelableOnTouchOutside(false)
            .setPositiveButton(R.string.is_detail_update_left_btn,
                v -> onCloseClick(v))
            .setCancelListener(dialog -> onCloseClick(null)
            )
            .setNegativeButton(R.string.is_detail_update_right_btn,
                v -> onUpdateConfirmClick(v)
            )
            .show();
        DetailEventUtil.reportUpdateReminderShow(fictionId);
        AppContext.getInstanceOrDefault().setUpdateNoticePop(true);
    }

    /**
     * Tells the view model to turn update notices off and reports the close.
     */
    void onCloseClick(View view) {
        viewModel.updateNotice(false);
        DetailEventUtil.reportUpdateReminderClick(fictionId, "close");
    }

    void onUpdateDialogConfirm(DialogInterface dialog) {
        viewModel.updateNotice(true);
        DetailEventUtil.reportUpdateReminderClick(fictionId, "confirm");
    }

    /**
     * Tells the view model to turn update notices on and reports the confirm.
     */
    void onUpdateConfirmClick(View view) {
        viewModel.updateNotice(true);
        DetailEventUtil.reportUpdateReminderClick(fictionId, "confirm");
    }

    /**
     * collectPending is true from toggleCollect until toggle or toggleFail; collectFailed tells
     * the animation end to skip applying the new state.
     */
    private boolean collectPending = false;
    private boolean collectFailed = false;

    /**
     * Does nothing before a detail has loaded. Videos are paused and tracked as "watch"; other
     * stories as "experience" or "read". The buy source is "from_dy_buy" when source equals
     * "story_guide" in any case, else "detailpage", and the recommendation is marked to refresh.
     */
    private void startReading() {
        if (fictionDetail == null) {
            Logger.d(TAG, "onViewClicked: data == null");
            return;
        }
        if (FictionKt.isVideo(fictionDetail)) {
            pauseInteractVideo();
            trackAction("watch");
        } else {
            trackAction(FictionKt.canTry(fictionDetail) ? "experience" : "read");
        }
        FictionDetail detail = fictionDetail;
        String buySource = "detailpage";
        if ("story_guide".equalsIgnoreCase(source)) {
            buySource = "from_dy_buy";
        }
        if (recommendHelper != null) {
            recommendHelper.markNeedsRefresh();
        }
        // Videos start at position 0; other stories open in the game engine with the buy source.
        // Both return through REQUEST_READ.
        if (FictionKt.isVideo(detail)) {
            InteractiveVideoPlayerActivity.launchPlayGameForResult(
                FictionDetailActivity.this, fictionDetail, 0L, REQUEST_READ);
        } else {
            FictionPlayerActivity.launchGameEngine(this, detail, buySource, REQUEST_READ);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (detailTracker.onActivityResult(requestCode, resultCode, intent)) {
            return;
        }
        if (requestCode == REQUEST_READ && intent != null) {
            if (RESULT_OK == resultCode) {
                long targetId = intent.getLongExtra("targetId", 0L);
                // A non-zero targetId that differs from the current id switches the page to that
                // story: the source becomes "player_back", the full detail reloads, the show guard
                // resets and the comment fragment switches story.
                if (0 != targetId && fictionId != targetId) {
                    ALog.i(TAG, "更新详情页小说");
                    fictionId = targetId;
                    setFromSource("player_back");
                    getDetailData(false);
                    detailTracked = false;
                    refreshComments(fictionId);
                }
            }

            // The demo-finished tip appears only for trial stories when the reader reports it
            // finished.
            boolean isReadFinished = intent.getBooleanExtra("is_read_finished", false);
            if (fictionDetail != null && isReadFinished && FictionKt.canTry(fictionDetail)) {
                showDemoFinishTips();
            }
        }
    }

    private void showDemoFinishTips() {
        MessageDialog.create(this)
            .hideTitle()
            .setMessage(getString(R.string.is_finish_demo_tips))
            .setLeftButton(R.string.is_cancel, null)
            .setRightButton(R.string.is_detail_join_qq_group,
                this::onCommunicationClick)
            .show();
    }

    /**
     * Opens the first communication group from the detail; an empty list does nothing.
     */
    void onCommunicationClick(View v) {
        List<Communication> list = FictionSubscribeUtils.getQQGroupList(fictionDetail);
        if (list.isEmpty()) {
            return;
        }
        ISUtils.openQqGroup(v.getContext(), list.get(0).getKey());
    }

    /**
     * The removal request is tied to the activity lifecycle and delivers results on the scheduler
     * set by applySchedulers.
     */
    private io.reactivex.Observable<BaseResponseModel> removeFromShelfObservable() {
        return ISInterfaceProvider.getInterface().removeFromBookShelf(fictionId)
            .compose(RxSchedulers.applySchedulers())
            .compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY));
    }

    /**
     * Reports the removal result to toggle or toggleFail with add set to false.
     */
    final ResponseObserver<BaseResponseModel> removeShelfCallback =
        new ResponseObserver<BaseResponseModel>() {
            @Override
            public void onFail(NetException exception) {
                toggleFail(false, exception.getCode(), exception.getErrorMessage());
            }

            @Override
            public void onSuccess(BaseResponseModel response) {
                toggle(false);
            }
        };

    private void cancelCollect() {
        trackAction("uncollect");
        removeFromShelfObservable().subscribe(removeShelfCallback);
    }

    private void collect() {
        trackAction("collect");
        addToShelfObservable().subscribe(addShelfCallback);
    }

    /**
     * The label sent comes from likeActionFor. On failure the flags are set and the liked state,
     * icon and bus are rolled back if the state had already flipped; on success the local flag is
     * set to match the request.
     */
    private void sendLike(boolean like) {
        ISInterfaceProvider.getInterface()
            .fictionLike(fictionId, CommunityAction.likeActionFor(like).getLabel())
            .compose(RxSchedulers.applySchedulers())
            .compose(bindUntilEvent(com.trello.rxlifecycle3.android.ActivityEvent.DESTROY))
            .subscribe(new ResponseObserver<ISResponse<Object>>() {
                @Override
                public void onFail(NetException exception) {
                    // likeFailed is set before the rollback so that an animation still running
                    // skips applying its state; if the animation already finished, the rollback
                    // below reverses it.
                    likePending = false;
                    likeFailed = true;
                    if (like) {
                        if (fictionDetail.isLiked()) {
                            fictionDetail.setLiked(false);
                            DetailEventBus.publishLike(fictionId, false);
                            updateLikeIcon(false);
                        }
                    } else {
                        if (!fictionDetail.isLiked()) {
                            fictionDetail.setLiked(true);
                            DetailEventBus.publishLike(fictionId, true);
                            updateLikeIcon(true);
                        }
                    }
                    ToastUtils.makeText(FictionDetailActivity.this,
                        exception.getErrorMessage(), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(ISResponse<Object> response) {
                    likePending = false;
                    // The detail can be null here, and then the success toast is skipped too.
                    if (fictionDetail == null) {
                        return;
                    }
                    if (like) {
                        if (!fictionDetail.isLiked()) {
                            fictionDetail.setLiked(true);
                        }
                    } else {
                        if (fictionDetail.isLiked()) {
                            fictionDetail.setLiked(false);
                        }
                    }
                    ToastUtils.makeText(FictionDetailActivity.this,
                        like ? R.string.is_like_suc : R.string.is_un_like_suc,
                        Toast.LENGTH_SHORT).show();
                }
            });
    }

    /**
     * Reports the add result to toggle or toggleFail with add set to true.
     */
    final ResponseObserver<BaseResponseModel> addShelfCallback =
        new ResponseObserver<BaseResponseModel>() {
            @Override
            public void onFail(NetException exception) {
                toggleFail(true, exception.getCode(), exception.getErrorMessage());
            }

            @Override
            public void onSuccess(BaseResponseModel response) {
                toggle(true);
            }
        };

    /**
     * likePending lasts for the like request and likeAnimating for the animation; toggleLike waits
     * until both are false.
     */
    private boolean likePending = false;
    private boolean likeFailed = false;
    private boolean likeAnimating = false;
    private boolean favorAnimating = false;

    /**
     * Runs a 300 ms pulse on the like icon with scale 1 to 0.9 to 1 to 1.3 to 1. At the end,
     * unless the request already failed, it sets the icon, publishes the like and sets the flag; a
     * cancel only clears the animating flag.
     */
    private void playLikeAnimation(boolean like) {
        likeAnimating = true;
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(binding.includedLayout.likeIcon, "scaleX",
            1f, 0.9f, 1f, 1.3f, 1f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(binding.includedLayout.likeIcon, "scaleY",
            1f, 0.9f, 1f, 1.3f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300).play(animatorX).with(animatorY);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                likeAnimating = false;
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                likeAnimating = false;
                if (likeFailed) {
                    return;
                }
                updateLikeIcon(like);
                DetailEventBus.publishLike(fictionId, like);
                if (like) {
                    if (!fictionDetail.isLiked()) {
                        fictionDetail.setLiked(true);
                    }
                } else {
                    if (fictionDetail.isLiked()) {
                        fictionDetail.setLiked(false);
                    }
                }
            }
        });
        animatorSet.start();
    }

    /**
     * Same pulse for the collect icon. At the end, unless collecting failed, it sets the icon,
     * publishes through publishDisable, which feeds the favorite subscription, and sets the
     * favored flag.
     */
    private void playFavorAnimation(boolean favor) {
        favorAnimating = true;
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(binding.includedLayout.collectIcon, "scaleX",
            1f, 0.9f, 1f, 1.3f, 1f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(binding.includedLayout.collectIcon, "scaleY",
            1f, 0.9f, 1f, 1.3f, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(300).play(animatorX).with(animatorY);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                favorAnimating = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                favorAnimating = false;
                if (collectFailed) {
                    return;
                }
                updateFavorIcon(favor);
                DetailEventBus.publishDisable(fictionId, favor);
                if (favor) {
                    if (!fictionDetail.isFavored()) {
                        fictionDetail.setFavored(true);
                    }
                } else {
                    if (fictionDetail.isFavored()) {
                        fictionDetail.setFavored(false);
                    }
                }
            }
        });
        animatorSet.start();
    }

    /**
     * Liked shows the filled icon with a lighter count color; unliked shows the outline with a
     * darker one.
     */
    private void updateLikeIcon(boolean like) {
        if (like) {
            binding.includedLayout.likeIcon.setImageResource(R.drawable.icon_fiction_liked);
            binding.includedLayout.likeCountTv.setTextColor(ContextCompat.getColor(this, R.color.is_color_999999));
        } else {
            binding.includedLayout.likeIcon.setImageResource(R.drawable.icon_fiction_un_liked);
            binding.includedLayout.likeCountTv.setTextColor(ContextCompat.getColor(this, R.color.is_color_333333));
        }
    }

    /**
     * Same color rule as likes, for the favorite icon and count.
     */
    private void updateFavorIcon(boolean favored) {
        if (favored) {
            binding.includedLayout.collectIcon.setImageResource(R.drawable.icon_fiction_collected);
            binding.includedLayout.favorCountTv.setTextColor(ContextCompat.getColor(this, R.color.is_color_999999));
        } else {
            binding.includedLayout.collectIcon.setImageResource(R.drawable.icon_fiction_un_collected);
            binding.includedLayout.favorCountTv.setTextColor(ContextCompat.getColor(this, R.color.is_color_333333));
        }
    }

    /**
     * Unlike the removal request, this one is not tied to the activity lifecycle.
     */
    private io.reactivex.Observable<BaseResponseModel> addToShelfObservable() {
        return ISInterfaceProvider.getInterface().addToBookShelf(fictionId).
            compose(RxSchedulers.applySchedulers());
    }

    /**
     * Clears the pending flag before the null check, so the toggle is always unlocked; then sets
     * the favored flag to match and shows the success toast.
     */
    public void toggle(boolean add) {
        collectPending = false;
        if (fictionDetail == null) {
            return;
        }
        if (add) {
            if (!fictionDetail.isFavored()) {
                fictionDetail.setFavored(true);
            }
        } else {
            if (fictionDetail.isFavored()) {
                fictionDetail.setFavored(false);
            }
        }
        ToastUtils.makeText(this,
            add ? R.string.is_shelf_add_suc : R.string.is_shelf_remove_suc,
            Toast.LENGTH_SHORT).show();
    }

    /**
     * Marks the failure so the animation end skips its state. If the flag had already flipped it
     * is restored, published and drawn again; then the server message is shown.
     */
    public void toggleFail(boolean add, int errorCode, String message) {
        collectPending = false;
        collectFailed = true;
        if (add) {
            if (fictionDetail.isFavored()) {
                fictionDetail.setFavored(false);
                DetailEventBus.publishDisable(fictionId, false);
                updateFavorIcon(false);
            }
        } else {
            if (!fictionDetail.isFavored()) {
                fictionDetail.setFavored(true);
                DetailEventBus.publishDisable(fictionId, true);
                updateFavorIcon(true);
            }
        }
        ToastUtils.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The detail may be null, for example when the report entry is used before loading; it is
     * passed on as is.
     */
    private void trackAction(String action) {
        DetailEventUtil.reportDetailClick(action, fictionDetail, source);
    }

    /**
     * A system back press is reported as "bback".
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        exitWithTrack(false);
    }

    /**
     * Reports "back" for a button click and "bback" otherwise, then closes the page.
     */
    private void exitWithTrack(boolean clickButton) {
        trackAction(clickButton ? "back" : "bback");
        finish();
    }

    /**
     * Only payloads with source 2, a detail and a stat update the favorite count; the source 1
     * payload from bindFictionDetail is ignored here.
     */
    @Override
    public void onChanged(FictionDetailViewModel.DetailPayload detailPayload) {
        if (detailPayload.source == 2 &&
            detailPayload.detail != null &&
            detailPayload.detail.getStat() != null) {
            binding.includedLayout.favorCountTv.setText(
                CountUtils.formatCount(this, detailPayload.detail.getStat().getFavorites()));
        }
    }

    public String getSource() {
        return this.source;
    }

    public ViewPager getViewPager() {
        return binding.viewPager;
    }

    /**
     * Created on first use and reused; updateRoleDialog refreshes it after reloads while it is
     * showing.
     */
    private RoleDetailDialog roleDetailDialog;

    /**
     * The first call builds the dialog with a login provider; later calls update its role data.
     * The listener is replaced every time, and the show report uses a 1-based position.
     */
    public void showRoleDetailDialog(FictionDetail.RolesBean rolesBean, int position,
                                     RoleDetailDialog.OnRoleLikeStatusChangeListener listener) {
        if (roleDetailDialog == null) {
            roleDetailDialog = new RoleDetailDialog(this, fictionId, rolesBean, position);
            roleDetailDialog.setLoginProvider(() -> onLoginRequired());
        } else {
            roleDetailDialog.updateRoleData(rolesBean, position);
        }
        roleDetailDialog.setOnRoleLikeStatusChangeListener(listener);
        roleDetailDialog.show();
        EventUtils.reportCharacterCardShow(String.valueOf(rolesBean.getId()),
            String.valueOf(position + 1),
            String.valueOf(fictionId));
    }

    void onLoginRequired() {
        oneKeyLogin("detailpage");
    }

    private CommentTarget pendingReply;

    /**
     * Runs only while the activity is resumed. A missing or tourist user is sent to login with
     * position "comment"; otherwise the target is kept for onSend, the read bar is swapped for the
     * reply view and the video is paused.
     */
    @Subscribe
    public void onPostReply(CommentTarget target) {
        if (!resumed) {
            return;
        }
        User user = AppContext.getInstanceOrDefault().getCurrentUser();
        if (user == null || user.getAccountType() == LOGIN_TYPE_TOURIST) {
            oneKeyLogin("comment");
            return;
        }
        pendingReply = target;
        binding.includedLayout.bottomLayout.setVisibility(View.GONE);
        binding.commentReplyView.setVisibility(View.VISIBLE);
        binding.commentReplyView.setReplyTarget(target);
        pauseInteractVideo();
        showLoginForComment();
    }

    /**
     * Only the first FictionDetailActivity in the tracker's list reacts, and only if it is this
     * instance; the loop stops at that first match either way.
     */
    @Subscribe
    public void onThirdReadEvent(DownloadManagerPlaceholder event) {
        if (recommendHelper == null) {
            return;
        }
        List activities = ActivityTracker.getInstance().getActivities();
        for (int i = 0; i < activities.size(); i++) {
            if (!(activities.get(i) instanceof FictionDetailActivity)) {
                continue;
            }
            if (activities.get(i) == this) {
                recommendHelper.markNeedsRefresh();
            }
            return;
        }
    }

    /**
     * Acts only for interactive video stories, pausing the header video and hiding the countdown
     * text.
     */
    public void pauseInteractVideo() {
        if (fictionDetail != null && FictionKt.isVideo(fictionDetail)
            && mediaAdapter != null && binding != null) {
            mediaAdapter.pauseVideo();
            UiExtensionsKt.setGone(binding.commentCountTv);
        }
    }

    /**
     * Reloads through the view model instead of getDetailData, so the result comes back through
     * LiveData and not through bindFictionDetail.
     */
    @Subscribe
    public void resolveNodeMatched(ReadEmpty readEmpty) {
        ALog.i(TAG, "阅读之后需要更新进度");
        viewModel.loadFictionDetail(fictionId);
    }

    /**
     * Changes the source used by later tracking and tab choice.
     */
    public void setFromSource(String source) {
        this.source = source;
    }

    private CommentPopup postLoadingView;

    /**
     * The popup is created on first use, and it is not shown while the activity is finishing.
     */
    public void showPostLoading() {
        if (postLoadingView == null) {
            postLoadingView = new CommentPopup(this, binding.loadingContainer);
        }
        if (!isFinishing()) {
            postLoadingView.show();
        }
    }

    /**
     * Starts login for the given position with a null callback.
     */
    public void oneKeyLogin(String position) {
        LoginManager.getInstance().loginWithCallback(this, position, null);
    }

    /**
     * Rebinds with refreshCommentsOnly true, so tab fragments are kept and only comments reload.
     */
    @Override
    public void onLogin(User user) {
        getDetailData(true);
    }

    /**
     * Runs from doFinally of the detail request, after success or failure alike.
     */
    void onDetailRequestFinished() {
        hideSkeletons();
    }

    @Override
    public EditText getInputEditText() {
        return null;
    }

    @Override
    public void onLogout(com.bytedance.sdk.account.a.a_2 event) {

    }

    @Subscribe
    public void onRootCommentDelete(CommentMenuHandler.CommentDeleteEvent event) {
        // for root comment delete
        if (event.storyId != fictionId) {
            return;
        }
        // A value of -1 moves the comment count down by one.
        updateCommentTabNum(false, -1);
    }

    /**
     * Pauses the interactive video while an operation dialog for this story is open; events for
     * other stories are ignored.
     */
    @Subscribe
    public void onOperationDialogShow(CommentMenuHandler.StoryIdEvent event) {
        if (event.storyId != fictionId) {
            return;
        }
        pauseInteractVideo();
    }

    /**
     * Reports the keyboard show: the page is "commenttab" on tab 1 and "detailpage" elsewhere, and
     * the model is "tocomment" when the pending target's source is not the story itself, "tostory"
     * otherwise.
     */
    private void showLoginForComment() {
        String fromPage = currentTab == 1 ? "commenttab" : "detailpage";
        long targetId = fictionId;
        String modelName = (pendingReply != null
            && (pendingReply.source != CommentTarget.CommentSource.FICTION)
        ) ? "tocomment" : "tostory";
        KeyboardUtils.trackCommentKeyboardShow("story",
            fromPage, targetId, modelName);
    }

    /**
     * Uses the same page and model rules as showLoginForComment and adds the send result and
     * response code.
     */
    private void reportCommentReply(boolean suc, int code) {
        String fromPage = currentTab == 1 ? "commenttab" : "detailpage";
        long targetId = fictionId;
        String modelName = (pendingReply != null
            && (pendingReply.source != CommentTarget.CommentSource.FICTION)
        ) ? "tocomment" : "tostory";
        CommentReplyView.reportSendEvent("story",
            fromPage,
            targetId,
            modelName,
            suc, code);
    }

    /**
     * Does nothing without a circle; otherwise opens its detail page with the "detailpage" source.
     */
    private void openCircle() {
        if (fictionDetail.getCircle() == null) {
            return;
        }
        CircleDetailActivity.open(this,
            fictionDetail.getCircle().getId(),
            "detailpage",
            null);
    }
}
