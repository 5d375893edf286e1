/*
 * Renders the overview tab of one story's detail screen from the FictionDetailViewModel shared
 * with the host activity. The story id comes from the fragment arguments, and every LiveData
 * emission stores the detail and rebinds views. Source 1 runs the full bindDetail chain; source 2
 * rebinds only comments and endings. EventBus registration lasts from onCreate to onDestroy, so
 * comment add, reply, delete and like events raised elsewhere either patch the embedded comment
 * list or reload the detail. Exposure events are checked when the scroll view settles, and
 * one-shot flags or an id set keep each one from repeating.
 */
package com.ss.union.interactstory.detail;

import android.os.Bundle;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.Logger;
import com.ss.android.agilelogger.ALog;
import com.ss.union.base.BaseActivity;
import com.ss.union.base.BaseFragment;
import com.ss.union.core.AppContext;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.appevent.EnterReadingEvent;
import com.ss.union.interactstory.base.CommonWebActivity;
import com.ss.union.interactstory.comment.adapter.CommentsAdapter;
import com.ss.union.interactstory.comment.event.CommentItem;
import com.ss.union.interactstory.comment.event.CommentPageEntry;
import com.ss.union.interactstory.comment.event.CommentsHolder;
import com.ss.union.interactstory.comment.stat.CommentEventTracker;
import com.ss.union.interactstory.databinding.FragmentDetailOriginBinding;
import com.ss.union.interactstory.detail.adapter.ExtraInfoAdapter;
import com.ss.union.interactstory.detail.adapter.ExtraInfoItemDecoration;
import com.ss.union.interactstory.detail.adapter.QqGroupAdapter;
import com.ss.union.interactstory.detail.adapter.RecommendAdapter;
import com.ss.union.interactstory.detail.adapter.RoleListAdapter;
import com.ss.union.interactstory.detail.adapter.TwoColumnAdapter;
import com.ss.union.interactstory.detail.adapter.UpdateLogAdapter;
import com.ss.union.interactstory.detail.event.DetailEventUtil;
import com.ss.union.interactstory.detail.event.TextHighlighter;
import com.ss.union.interactstory.detail.viewmodel.FictionDetailViewModel;
import com.ss.union.interactstory.fiction.FictionKt;
import com.ss.union.interactstory.fiction.ClickExtensionsKt;
import com.ss.union.interactstory.fiction.UiExtensionsKt;
import com.ss.union.interactstory.home.utils.CountUtils;
import com.ss.union.interactstory.ui.dialog.RoleDetailDialog;
import com.ss.union.interactstory.userprofile.UserProfileActivity;
import com.ss.union.interactstory.utils.EventUtils;
import com.ss.union.interactstory.utils.ExposureHelper;
import com.ss.union.interactstory.utils.FictionSubscribeUtils;
import com.ss.union.interactstory.utils.ISUtils;
import com.ss.union.interactstory.utils.SpaceItemDecoration;
import com.ss.union.interactstory.utils.UiUtils;
import com.ss.union.interactstory.utils.ViewUtils;
import com.ss.union.interactstory.widget.ExposeScrollView;
import com.ss.union.interactstory.video.util.FormatUtils;
import com.ss.union.model.FictionDetail;
import com.ss.union.model.User;
import com.ss.union.model.comment.Comment;
import com.ss.union.model.comment.CommentsBean;
import com.ss.union.model.core.Communication;
import com.ss.union.model.core.Fiction;
import com.ss.union.model.core.Tags;
import com.ss.union.model.detail.ExtraGameInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;

import com.ss.union.interactstory.detail.CommentMenuHandler.ReplyDeleteEvent;
import com.ss.union.interactstory.detail.CommentMenuHandler.CommentDeleteEvent;

/**
 * switchTab and getCommentsCount cast the host to FictionDetailActivity. The author and tracking
 * paths only read the source string when the host is that type.
 */
public class OriginDetailFragment extends BaseFragment {
    /**
     * Assigned in onCreateView. Every bind and handler reads its views through it, so none of them
     * may run before the view is inflated.
     */
    FragmentDetailOriginBinding binding;
    /**
     * Static, so every instance of this fragment shares it. It holds the time of the last role
     * list scroll-state change and is used to space out slide reports.
     */
    private static long lastExposeTime = 0;
    /**
     * Comment ids already reported as shown since the tab last became visible. HashSet.add returns
     * false for a duplicate, so each id is tracked once until setUserVisibleHint(true) clears the
     * set.
     */
    private final HashSet<Long> exposedCommentIds = new HashSet<>();
    /**
     * Whether the comments view was visible at the last check. The show event fires only when this
     * goes from false to visible.
     */
    private boolean tabShown = false;
    /**
     * One-shot flag set after the change-log exposure is reported. Nothing shown here resets it,
     * so the report fires at most once per fragment instance.
     */
    private boolean updateLogLogged;
    /**
     * Same one-shot rule as updateLogLogged, applied to the announcement block.
     */
    private boolean announcementLogged;
    /**
     * 简介是否展开
     */
    private boolean introExpanded = false;
    /**
     * 折叠状态下的简介文字
     */
    private String introDisplayText;
    /**
     * 原始简介文案
     */
    private String introRawText;
    /**
     * Pixel width used to lay out the intro: the value from o.a minus two 16dp dimensions.
     * expandIntro also uses it to measure the free space on the last line.
     */
    private int introWidth;
    /**
     * 按简介宽度排版的布局，用于判断简介是否超过3行
     */
    private StaticLayout introLayout;
    /**
     * Scoped to the activity, so other fragments of the same activity see the same instance and
     * the same detail LiveData.
     */
    private FictionDetailViewModel viewModel;
    /**
     * Read from the "story_id" argument. It is -1 when the key is absent and stays 0 when there
     * are no arguments at all.
     */
    private long storyId;
    /**
     * Created in setupRecommend; its b() is called in bindRecommendList before the related list is
     * handed to the adapter.
     */
    private com.ethanhua.skeleton.e recommendSkeleton;
    /**
     * Created in onViewCreated over topLl; showContent calls its b() before binding the detail.
     */
    private com.ethanhua.skeleton.e detailSkeleton;
    /**
     * Created in setupRecommendExpose; checkExposure(false) runs each time the scroll view
     * settles.
     */
    private ExposureHelper recommendExposeHelper;
    /**
     * Null until the first payload arrives. bindDetail returns early while it is null, and
     * logDetailTabShow checks it before reporting.
     */
    private FictionDetail fictionDetail;
    /**
     * Replaced on every bindRoles call; updateRoleLike notifies whichever adapter is current.
     */
    private RoleListAdapter roleAdapter;

    /**
     * Stores the id under "story_id", the same key onCreate reads back.
     */
    public static OriginDetailFragment newInstance(long storyId) {
        OriginDetailFragment fragment = new OriginDetailFragment();
        Bundle args = new Bundle();
        args.putLong("story_id", storyId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.is_fragment_detail_origin;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registering here rather than on view creation means events are received for the whole
        // fragment lifetime, until onDestroy unregisters.
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            storyId = args.getLong("story_id", -1);
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() == null) return;
        // The provider is keyed on the activity. Observing with the view lifecycle owner stops
        // delivery when the view is destroyed and delivers the latest stored value again to a new
        // view.
        viewModel = new ViewModelProvider(getActivity()).get(FictionDetailViewModel.class);
        viewModel.getDetailLiveData().observe(getViewLifecycleOwner(), this::bindViewState);
        // Built before any data arrives over the top section, using the origin skeleton layout.
        detailSkeleton = com.ethanhua.skeleton.c_2.a(binding.topLl)
                .a(R.layout.is_fragment_detail_origin_skeleton_layout)
                .a(false)
                .a();
        // Runs before the first payload, so fictionDetail is still null here and the recommend
        // adapter receives storyId as its from-id.
        setupRecommend();
        bindClickListeners();
    }

    /**
     * Any source value other than 1 or 2 only replaces fictionDetail and leaves the views as they
     * are.
     */
    void bindViewState(FictionDetailViewModel.DetailPayload payload) {
        fictionDetail = payload.detail;
        switch (payload.source) {
            case 1:
                Log.e(BaseActivity.class.getSimpleName(), "refresh: ");
                showContent();
                break;
            case 2:
                bindComments(fictionDetail.getComments());
                // report is false here, so a partial refresh does not send the ending show event a
                // second time.
                bindEndings(fictionDetail.getEndings(), false);
                break;
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can be called before the view exists, when binding is still unset, so
        // it returns early.
        if (!isViewCreated()) {
            return;
        }
        // Clearing the id set and tabShown lets both the per-comment show events and the tab show
        // event fire again on each return to this tab.
        if (isVisibleToUser) {
            exposedCommentIds.clear();
            binding.commentsView.setExposeState(true, true);
            tabShown = false;
            logDetailTabShow();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d("OriginDetailFragment", "onCreateView: ");
        binding = FragmentDetailOriginBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Trace: the first check while visible reports and sets tabShown to true. A second visible
     * check does not report. After scrolling out, tabShown becomes false, and the next visible
     * check reports again. The reported count is 0 when the comment list is null.
     */
    void logDetailTabShow() {
        boolean isVisible = ViewUtils.isViewVisibleArea(binding.commentsView, 0);
        if (isVisible && !tabShown && fictionDetail != null) {
            Logger.d("OriginDetailFragment", "onDetailTabShow");
            CommentEventTracker.trackDetailCommentShow(fictionDetail.getComments() != null ? fictionDetail.getComments().size() : 0, storyId);
        }
        tabShown = isVisible;
    }

    /**
     * Called at the end of each bindDetail, so data is already present when the scroll callback
     * first runs.
     */
    private void setupExposeListeners() {
        binding.commentsView.setRecyclerItemExposeListener(new ItemVisibilityCallbackDetail(this));
        binding.scrollView.setOnScrollListener(new ExposeScrollView.OnScrollListener() {

            @Override
            public void onScroll(ExposeScrollView ss, boolean scrollState, int l, int t, int oldl, int oldt) {
            }

            @Override
            public void onScrollStateChanged(ExposeScrollView v, int scrollState) {
                Logger.d("OriginDetailFragment", "onScrollStateChanged:" + scrollState);
                // A scroll state of 0 is treated as settled. All exposure checks run only then,
                // not on every onScroll.
                if (scrollState == 0) {
                    logDetailTabShow();
                    if (binding.commentsView != null) {
                        // setExposeState(true, true) is called again on each settle so the
                        // comments view can re-run its item exposure callbacks.
                        binding.commentsView.setExposeState(true, true);
                    }
                    if (recommendExposeHelper != null) {
                        recommendExposeHelper.checkExposure(false);
                    }
                    logUpdateLogExpose();
                    logAnnouncementExpose();
                }
            }
        });
    }

    /**
     * The item view's tag carries its Comment. The event is sent only the first time an id is
     * added to exposedCommentIds, and position is passed through as reported by the view.
     */
    void onCommentShown(View v, boolean fromRecyclerView, int position) {
        Comment comment = ((Comment) v.getTag());
        if (comment != null && exposedCommentIds.add(comment.getId())) {
            Log.e("OriginDetailFragment", "onItemShowEvent:position == " + position);
            CommentEventTracker.trackCommentShow("detailpage", storyId, position,
                    comment.getChild_comment_count(),
                    comment.getLike_count(), "tostory", comment.getId());
        }
    }

    /**
     * Reports once, on the first settle where the change-log layout is in the visible area.
     */
    private void logUpdateLogExpose() {
        if (updateLogLogged) return;
        boolean isVisible = ViewUtils.isViewVisibleArea(binding.layoutChangelog, 0);
        if (isVisible) {
            updateLogLogged = true;
            DetailEventUtil.reportUpdateLogShow(fictionDetail);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void showContent() {
        if (detailSkeleton != null) {
            detailSkeleton.b();
        }
        bindDetail();
    }

    private void bindDetail() {
        // Both guards leave every section untouched. The calls below each set the visibility of
        // their own section, and setupExposeListeners comes last so the listeners start after
        // content exists.
        if (getActivity() == null || fictionDetail == null) return;
        bindStats();
        bindTags(fictionDetail.getTags());
        bindAuthor();
        bindIntro(fictionDetail.getDescription());
        bindRecommendList(fictionDetail.getRelated());
        bindEndings(fictionDetail.getEndings(), true);
        bindStrategies(fictionDetail.getStrategies());
        bindRoles(fictionDetail.getRoles());
        bindComments(fictionDetail.getComments());
        loadRecommend(fictionDetail);
        bindUpdateLogList(fictionDetail);
        bindUpdateLogEntry(fictionDetail);
        bindCommunications();
        bindAnnouncement();
        setupExposeListeners();
    }

    /**
     * Only video fictions show the interaction block. Each count is abbreviated through
     * CountUtils.formatCountAbbrev.
     */
    private void bindStats() {
        if (!FictionKt.isVideo(fictionDetail)) {
            UiExtensionsKt.setGone(binding.interactInfoLl);
            return;
        }

        UiExtensionsKt.showView(binding.interactInfoLl);

        binding.titleTv.setText(fictionDetail.getName());
        binding.playNumTv.setText(CountUtils.formatCountAbbrev(getContext(), fictionDetail.getStat().getViews(), false));
        binding.danmuNumTv.setText(CountUtils.formatCountAbbrev(getContext(), fictionDetail.getStat().getBarrages(), false));
        binding.starNumTv.setText(CountUtils.formatCountAbbrev(getContext(), fictionDetail.getStat().getFavorites(), false));
        binding.commentNumTv.setText(CountUtils.formatCountAbbrev(getContext(), fictionDetail.getStat().getComments(), false));
    }

    /**
     * Non-preview fictions hide both the group list and the divider. A preview with no groups
     * hides only the list and leaves the divider as it was.
     */
    private void bindCommunications() {
        if (!FictionKt.isPreview(fictionDetail)) {
            ViewUtils.hideViews(binding.rvQqGroup, binding.divider);
            return;
        }
        List<Communication> communications = FictionSubscribeUtils.getQQGroupList(fictionDetail);
        if (communications.isEmpty()) {
            UiExtensionsKt.setGone(binding.rvQqGroup);
            return;
        }
        UiExtensionsKt.showView(binding.rvQqGroup);
        QqGroupAdapter adapter = new QqGroupAdapter(communications, this::onCommunicationClick);
        binding.rvQqGroup.setAdapter(adapter);
        binding.rvQqGroup.addItemDecoration(new SpaceItemDecoration(requireContext(), 12, 0));
        String group = joinQqStrings(communications);
        // The show event carries every group's getQqStr value, joined by joinQqStrings.
        DetailEventUtil.reportFeedbackShow(storyId, group);
    }

    /**
     * Opens the group identified by getKey, then reports the click with its getQqStr and getType.
     */
    kotlin.Unit onCommunicationClick(Communication communication) {
        ISUtils.openQqGroup(requireContext(), communication.getKey());
        DetailEventUtil.reportFeedbackClick(storyId, communication.getQqStr(), communication.getType());
        return null;
    }

    /**
     * Trace: entries with "a", "b" and "c" give "a;b;c". A single entry gives "a" with no
     * separator, and an empty list gives "".
     */
    private String joinQqStrings(List<Communication> list) {
        int size = list.size();
        if (size == 0) return "";
        StringBuilder sb = new StringBuilder();
        sb.append(list.get(0).getQqStr());
        for (int i = 1; i < size; i++) {
            sb.append(";").append(list.get(i).getQqStr());
        }
        return sb.toString();
    }

    private void bindAnnouncement() {
        // With no announcement both the container and the content text are hidden, and no click
        // listener is set.
        if (FictionKt.isAnnouncementEmpty(fictionDetail)) {
            UiExtensionsKt.setGone(binding.isAnnouncementLl);
            UiExtensionsKt.setGone(binding.tvAnnouncementContent);
            return;
        }
        final Fiction.Announcement announcement = fictionDetail.getAnnouncement();
        binding.tvAnnouncementContent.setText(announcement.getContent());
        binding.tvAnnouncementTitle.setText(announcement.getTitle());
        binding.isAnnouncementLl.setOnClickListener(v -> onAnnouncementClick(announcement, v));
    }

    /**
     * 公告
     */
    void onAnnouncementClick(Fiction.Announcement announcement, View v) {
        DetailEventUtil.reportExplanationClick(fictionDetail.getId());
        if (!TextUtils.isEmpty(announcement.getUrl()) && getActivity() != null && !getActivity().isFinishing()) {
            CommonWebActivity.launchCommonBrowser(requireActivity(), announcement.getUrl());
        }
    }


    /**
     * Sets the flag only after a visible report, so invisible checks keep retrying on later
     * settles.
     */
    private void logAnnouncementExpose() {
        if (announcementLogged) return;
        boolean isVisible = ViewUtils.isViewVisibleArea(binding.isAnnouncementLl, 0);
        if (!isVisible) return;
        DetailEventUtil.reportExplanationShow(fictionDetail.getId());
        announcementLogged = true;
    }

    /**
     * 顶部提示
     */
    private void bindUpdateLogEntry(FictionDetail detail) {
        if (!FictionKt.isPreview(detail) && !FictionKt.hasUpdate(detail)) {
            UiExtensionsKt.setGone(binding.layoutUpdateTips);
            return;
        }
        List<Fiction.UpdateLog> list = detail.getUpdateLogList();
        if (list == null || list.isEmpty()) {
            UiExtensionsKt.setGone(binding.layoutUpdateTips);
            return;
        }
        UiExtensionsKt.showView(binding.layoutUpdateTips);

        Fiction.UpdateLog log = list.get(0);
        // For plugins the title is a formatted date string. getUpdateTime is multiplied by 1000,
        // so a value of 60 becomes 60000 ms before formatting.
        String title = FictionKt.isPlugin(detail)
                ? getString(R.string.is_detail_change_log_plugin, FormatUtils.formatDate(log.getUpdateTime() * 1000L))
                : log.getTitle();
        // The show event is sent on every bind that reaches this point, before the text is set.
        DetailEventUtil.reportUpdateCardShow(detail);
        binding.tvUpdateTips.setText(title);
        binding.tvUpdateTips.setOnClickListener(v -> onFictionClick(detail, v));
    }

    /**
     * The click is always reported, but plugins do not open the dialog.
     */
    void onFictionClick(FictionDetail detail, View v) {
        DetailEventUtil.reportUpdateCardClick(detail);
        if (!FictionKt.isPlugin(detail))
            openFiction(detail);
    }


    private void hideUpdateLogs() {
        UiExtensionsKt.setGone(binding.layoutUpdateTips);
    }

    /**
     * 更新日志
     */
    private void bindUpdateLogList(FictionDetail detail) {
        List<Fiction.UpdateLog> list = detail.getUpdateLogList();
        if (list == null || list.isEmpty()) {
            UiExtensionsKt.setGone(binding.layoutChangelog);
            UiExtensionsKt.setGone(binding.rvChangelog);
            return;
        }
        UiExtensionsKt.showView(binding.layoutChangelog);
        UiExtensionsKt.showView(binding.rvChangelog);

        List<Fiction.UpdateLog> items;
        if (list.size() > 3) {
            items = list.subList(0, 3);
        } else {
            items = list;
        }
        UpdateLogAdapter adapter = new UpdateLogAdapter(items, 2);
        binding.rvChangelog.setAdapter(adapter);
        binding.rvChangelog.addItemDecoration(new SpaceItemDecoration(requireContext(), 0, 8));

        // Tapping anywhere on the change-log block reports the click and opens the same dialog as
        // the tip.
        binding.layoutChangelog.setOnClickListener(v -> onRelatedFictionClick(detail, v));
    }

    void onRelatedFictionClick(FictionDetail detail, View v) {
        DetailEventUtil.reportUpdateLogClick(detail);
        openFiction(detail);
    }

    /**
     * Shows UpdateLogDialog for the given fiction; no other screen is opened.
     */
    private void openFiction(Fiction fiction) {
        UpdateLogDialog.showUpdateLogs(requireContext(), fiction);
    }

    /**
     * Despite its name, this only builds the extra game info list from the view model and binds it
     * through bindGameInfo.
     */
    private void loadRecommend(FictionDetail fiction) {
        bindGameInfo(viewModel.buildExtraGameInfo(fiction));
    }

    /**
     * A two-column grid with an initially empty adapter. Items arrive later through setFictions in
     * bindRecommendList. Spacing comes from the 4dp and 20dp dimensions.
     */
    private void setupRecommend() {
        binding.recommendRv.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        RecommendAdapter adapter = new RecommendAdapter(getActivity(), new ArrayList<>());
        adapter.setFromFictionId(fictionDetail == null ? storyId : fictionDetail.getId());
        binding.recommendRv.addItemDecoration(new TwoColumnAdapter.GridSpacingItemDecoration(
                getResources().getDimensionPixelSize(R.dimen.is_dimen_4_dp),
                getResources().getDimensionPixelSize(R.dimen.is_dimen_20_dp)));
        binding.recommendRv.setAdapter(adapter);
        recommendSkeleton = com.ethanhua.skeleton.c_2.a(binding.recommendRv)
                .a(adapter)
                .a(false)
                .b(false)
                .b(1200)
                .a(10)
                .c(R.layout.is_detail_recommend_item_skeleton_layout)
                .a();
        setupRecommendExpose();
    }

    /**
     * Hidden for previews and for null or empty lists. Otherwise the view gets the whole detail, a
     * 6dp top margin, and the show report only when report is true, which is on the full bind.
     */
    private void bindEndings(List<FictionDetail.Endings> itemLit, boolean report) {
        if (FictionKt.isPreview(fictionDetail) || itemLit == null || itemLit.size() == 0) {
            UiExtensionsKt.setGone(binding.detailEndingsView, binding.isEndingLl, binding.layoutMoreEndings);
        } else {
            UiExtensionsKt.showViews(binding.detailEndingsView, binding.isEndingLl, binding.layoutMoreEndings);
            binding.detailEndingsView.setFictionDetail(fictionDetail);
            ((ViewGroup.MarginLayoutParams) binding.detailEndingsView.getLayoutParams()).topMargin = UiUtils.dpToPx(6.0F);
            if (report)
                EventUtils.reportEndingDescShow(String.valueOf(storyId), "normal");
        }
    }

    /**
     * Contents are joined with newlines, and a newline is only added before a non-null, non-empty
     * entry after the first. Trace: "A", "", "B" gives "A" and then "\nB", so "A\nB". Null
     * contents append nothing.
     */
    private void bindStrategies(List<FictionDetail.Strategies> data) {
        StringBuilder sb = new StringBuilder();
        if (FictionKt.isPreview(fictionDetail) || data == null || data.size() == 0) {
            binding.raidersTv.setVisibility(View.GONE);
            binding.isRaidersLl.setVisibility(View.GONE);
        } else {
            binding.isRaidersLl.setVisibility(View.VISIBLE);
            binding.raidersTv.setVisibility(View.VISIBLE);
            for (int i = 0; i < data.size(); i++) {
                String strategyContent = data.get(i).getContent();
                if (i != 0 && strategyContent != null && !strategyContent.isEmpty()) {
                    sb.append("\n");
                }
                if (strategyContent != null) sb.append(strategyContent);
            }
            binding.raidersTv.setText(sb.toString());
            // Reported on every bind where strategies are shown.
            EventUtils.reportGameFaqShow(String.valueOf(storyId));
        }
    }

    private void setupRecommendExpose() {
        recommendExposeHelper = new ExposureHelper();
        // onRecommendShown receives each item view the helper reports as exposed.
        recommendExposeHelper.attach(binding.recommendRv, this::onRecommendShown);
    }

    /**
     * Items whose tag is missing or has id 0 are skipped. The report uses fictionDetail's id as
     * the host.
     */
    void onRecommendShown(View v, boolean fromRecyclerView, int position) {
        Fiction fiction = ((Fiction) v.getTag());
        if (fiction != null && fiction.getId() != 0) {
            Logger.d("OriginDetailFragment", "onRecommendItemShowEvent:" + position);
            EventUtils.reportBookItemShowWithHost("recommend", fiction, position, fictionDetail.getId());
        }
    }

    private void bindRecommendList(List<Fiction> items) {
        // recommendSkeleton.b() runs before the visibility change and the adapter update.
        if (recommendSkeleton != null) {
            recommendSkeleton.b();
        }

        if (items == null || items.isEmpty()) {
            ViewUtils.hideViews(binding.isDetailRecommendTitle, binding.recommendRv);
        } else {
            ViewUtils.showViews(binding.isDetailRecommendTitle, binding.recommendRv);
        }

        RecommendAdapter adapter = (RecommendAdapter) binding.recommendRv.getAdapter();
        // Items are passed on even when null or empty, after the title and list have been hidden.
        if (adapter != null) adapter.setFictions(items);
    }

    /**
     * Game fictions and fictions with no author hide the whole author row. Only the first coauthor
     * is displayed.
     */
    private void bindAuthor() {
        if (ISUtils.isGameFiction(fictionDetail)) {
            binding.layoutAuthor.setVisibility(View.GONE);
            return;
        }
        binding.layoutAuthor.setVisibility(View.VISIBLE);
        if (fictionDetail.getAuthor() == null) {
            binding.layoutAuthor.setVisibility(View.GONE);
            return;
        }
        if (!TextUtils.isEmpty(fictionDetail.getAuthor().getAvatar())) {
            binding.isDetailOriginHeaderIv.setImageURI(fictionDetail.getAuthor().getAvatar());
        }
        binding.isDetailAuthorName.setText(fictionDetail.getAuthor().getName());

        // With no coauthors, the second avatar and name are hidden and the width limits below are
        // not applied.
        if (fictionDetail.getCoauthors() == null || fictionDetail.getCoauthors().size() == 0){
            UiExtensionsKt.setGone(binding.authorFl1,binding.isDetailAuthorName1);
            return;
        }

        User co = fictionDetail.getCoauthors().get(0);

        if (!TextUtils.isEmpty(co.getAvatar())) {
            binding.isDetailOriginHeaderIv1.setImageURI(co.getAvatar());
        }
        binding.isDetailAuthorName1.setText(co.getNickname());
        updateAuthorMaxWidth();
    }

    /**
     * Splits the screen width minus 132dp between the two names. Trace: on a 1080px screen where
     * 132dp is 396px, each name may be (1080 − 396) / 2 = 342px wide.
     */
    private void updateAuthorMaxWidth() {
        if (getActivity() == null) return;
        int width = (UiUtils.getScreenWidth(getActivity()) - UiExtensionsKt.dpToPx(132)) / 2;
        binding.isDetailAuthorName.setMaxWidth(width);
        binding.isDetailAuthorName1.setMaxWidth(width);
    }

    /**
     * An empty description returns without touching the intro views, so any earlier text stays.
     */
    private void bindIntro(String description) {
        if (TextUtils.isEmpty(description)) return;
        introRawText = description;
        // Passing false gives the collapsed form. Its plain string is kept in introDisplayText and
        // is also what the layout measures.
        introDisplayText = TextHighlighter.linkifyText(binding.introTv, introRawText, false).toString();
        introWidth = com.bytedance.common.utility.o.a(getActivity()) - getResources().getDimensionPixelSize(R.dimen.is_dimen_16_dp) * 2;

        TextPaint paint = binding.introTv.getPaint();

        // Spacing multiplier 1 and extra 0 with no font padding. The line count and line ends read
        // later come from this layout at introWidth.
        introLayout = new StaticLayout(introDisplayText, paint, introWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        bindIntroLayout(introLayout, introDisplayText);
    }


    /**
     * Video fictions and empty lists hide the tag row. Otherwise every child is removed and
     * re-inflated, one TextView per tag.
     */
    private void bindTags(List<Tags> data) {
        if (FictionKt.isVideo(fictionDetail) || data == null || data.isEmpty()) {
            binding.tagsFl.setVisibility(View.GONE);
        } else {
            binding.tagsFl.setVisibility(View.VISIBLE);
            binding.tagsFl.removeAllViews();
            for (int i = 0; i < data.size(); i++) {
                Tags tags = data.get(i);
                TextView textView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.is_item_fiction_tag, null);
                textView.setText(tags.getName());
                binding.tagsFl.addView(textView);
            }
            // Posted so that it runs after the flow layout has placed the children and row counts
            // are known.
            binding.tagsFl.post(this::trimTagPadding);
        }
    }

    /**
     * Takes the last tag of the first row. Trace: three tags fit in row 0, so child index 2 gets
     * 7.5dp right padding and loses its compound drawables.
     */
    void trimTagPadding() {
        int childCount = binding.tagsFl.getChildCountForRow(0);
        if (childCount <= 0) return;
        TextView lastChild = (TextView) binding.tagsFl.getChildAt(childCount - 1);
        if (lastChild == null) return;
        lastChild.setPadding(0, 0, UiUtils.dpToPx(7.5f), 0);
        lastChild.setCompoundDrawables(null, null, null, null);
    }

    /**
     * Empty or null lists hide the title and the list. Each call builds a new adapter and adds
     * another scroll listener and offset decoration to roleRv.
     */
    private void bindRoles(final List<FictionDetail.RolesBean> itemList) {
        if (itemList == null || itemList.size() == 0) {
            binding.isItemRoleTv.setVisibility(View.GONE);
            binding.roleRv.setVisibility(View.GONE);
            return;
        }
        binding.isItemRoleTv.setVisibility(View.VISIBLE);
        binding.roleRv.setVisibility(View.VISIBLE);
        android.view.LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        roleAdapter = new RoleListAdapter(getContext(), layoutInflater, itemList);
        RoleDetailDialog.OnRoleLikeStatusChangeListener listener =
                (position, isLike) -> onRoleLikeChanged(itemList, position, isLike);
        roleAdapter.setListener((position, rolesBean) -> showRoleDetail(listener, itemList, position, rolesBean));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.roleRv.setLayoutManager(linearLayoutManager);
        binding.roleRv.setAdapter(roleAdapter);
        binding.roleRv.addItemDecoration(
                new RoleListAdapter.ItemOffsetDecoration(UiUtils.dpToPx(8f)));

        binding.roleRv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A slide is reported only when more than 1500 ms have passed since the previous
                // state change. Trace: changes at 0, 1000 and 3000 ms report at 0 and at 3000, but
                // not at 1000, because the gap there is only 1000 ms.
                if (System.currentTimeMillis() - lastExposeTime > 1500) {
                    EventUtils.reportCharacterSlide(String.valueOf(storyId));
                }
                lastExposeTime = System.currentTimeMillis();
            }
        });
        // Sent every time roles are bound with data.
        EventUtils.reportCharacterShow(String.valueOf(storyId));
    }

    void onRoleLikeChanged(List<FictionDetail.RolesBean> itemList, int position, boolean isLike) {
        updateRoleLike(itemList, position, isLike);
    }

    void showRoleDetail(final RoleDetailDialog.OnRoleLikeStatusChangeListener listener, final List<FictionDetail.RolesBean> itemList, final int position, FictionDetail.RolesBean rolesBean) {
        // Returns early on repeated taps as detected by ViewUtils.isRapidClick.
        if (ViewUtils.isRapidClick()) return;

        // The dialog opens only through FictionDetailActivity; any other host does nothing.
        if (getActivity() instanceof FictionDetailActivity) {
            FictionDetailActivity detailActivity = (FictionDetailActivity) getActivity();
            if (detailActivity.isFinishing()) {
                return;
            }

            detailActivity.showRoleDetailDialog(rolesBean, position, listener);
            // position + 1 is sent, so the report is 1-based.
            EventUtils.reportCharacterClick(String.valueOf(itemList.get(position).getId()), String.valueOf(position + 1),
                    String.valueOf(storyId));
        }
    }

    /**
     * Mutates the shared bean in place. Trace: 10 likes with isLike gives 11, without it gives 9.
     * Only that row is rebound.
     */
    private void updateRoleLike(List<FictionDetail.RolesBean> itemList, int position, boolean isLike) {
        int likes = itemList.get(position).getLikes();
        if (isLike) {
            likes += 1;
        } else {
            likes -= 1;
        }
        itemList.get(position).setLikes(likes);

        roleAdapter.notifyItemChanged(position);
    }

    /**
     * Both callbacks are reset on each bind. One only tracks the tap; the other also switches
     * tabs.
     */
    private void bindComments(List<CommentsBean> data) {
        binding.commentsView.setFictionId(storyId);
        binding.commentsView.setComments(data);
        binding.commentsView.setICommentsView(() -> openCommentsPage());
        binding.commentsView.setSeeMoreCallback(() -> openCommentsTab());
    }

    /**
     * Only tracks the tap, with the host's comment count and whether the current user may comment.
     */
    void openCommentsPage() {
        CommentEventTracker.trackDetailCommentClick(false, getCommentsCount(), storyId, canComment());
    }

    /**
     * Tracks the tap, then moves the host pager to page 1.
     */
    void openCommentsTab() {
        CommentEventTracker.trackDetailCommentClick(true, getCommentsCount(), storyId, true);
        switchTab(1);
    }

    public LinkedHashMap<Long, CommentsBean> getCommentsMap() {
        return binding.commentsView.getCommentsMap();
    }

    /**
     * Inserts only while fewer than two comments are shown. Trace: with one shown, the new root
     * goes first, because LinkedHashMap keeps insertion order and the old entries are added after
     * it; with two shown, the event is ignored.
     */
    @Subscribe
    public void addNewComment(CommentsHolder event) {
        CommentsBean commentsBean = event.getCommentsBean();
        if (commentsBean == null || commentsBean.getRootComment() == null) return;
        if (getCommentsMap().size() >= 2) {
            Logger.d("OriginDetailFragment", "addNewComment() size >=2 return ");
            return;
        }

        CommentsBean item = new CommentsBean();
        item.setReplyComments(new ArrayList<>());
        // A clone of the root comment is stored, so later changes to the event's comment do not
        // reach this list.
        item.setRootComment(commentsBean.getRootComment().clone());
        LinkedHashMap<Long, CommentsBean> linkedHashMap = new LinkedHashMap<>();
        linkedHashMap.put(item.getRootComment().getId(), item);
        linkedHashMap.putAll(getCommentsMap());
        binding.commentsView.setCommentsMap(linkedHashMap);
        binding.commentsView.refresh();

        FictionDetailViewModel.DetailPayload payload = viewModel.getDetailLiveData().getValue();
        if (payload == null) return;
        // The same item is also appended to the end of the payload's comment list, which the
        // delete handlers search.
        payload.detail.getComments().add(item);
    }

    /**
     * Replies to comments not in the displayed map are ignored. Otherwise a clone is appended and
     * the root's child count goes up by one.
     */
    @Subscribe
    public void onAddNewReply(CommentItem item) {
        long commentId = item.getCommentId();
        Comment commentBean = item.getComment();
        LinkedHashMap<Long, CommentsBean> map = binding.commentsView.getCommentsMap();
        CommentsBean bean = map.get(commentId);
        if (bean == null) {
            return;
        }

        bean.getReplyComments().add(commentBean.clone());
        bean.getRootComment().setChild_comment_count(bean.getRootComment().getChild_comment_count() + 1);

        refreshComment(bean);
    }

    /**
     * Finds the bean's index in the map's insertion order, converts it with toAdapterPosition, and
     * rebinds only that row.
     */
    private void refreshComment(CommentsBean bean) {
        Object[] objects = binding.commentsView.getCommentsMap().values().toArray();
        for (int i = 0; i < objects.length; i++) {
            if (((CommentsBean) objects[i]).getRootComment().getId() == bean.getRootComment().getId()) {
                CommentsAdapter commentsAdapter = binding.commentsView.getCommentsAdapter();
                commentsAdapter.notifyItemChanged(commentsAdapter.toAdapterPosition(i));
                break;
            }
        }
    }

    /**
     * Restores the expand label on every call. More than three lines triggers truncation; three or
     * fewer sets the full text.
     */
    private void bindIntroLayout(final StaticLayout introLayout, String desc) {
        binding.introSpreadTv.setText(R.string.is_detail_book_intro_spread);
        if (introLayout.getLineCount() > 3) {
            binding.introSpreadTv.setVisibility(View.VISIBLE);

            // getLineEnd(2) is the character offset where the third line ends. Trace: an offset of
            // 90 gives substring(0, 87) plus "...", leaving three characters of room for the
            // ellipsis.
            int endOffset = introLayout.getLineEnd(2);
            // 3 表示...的长度
            int end = endOffset - 3;
            binding.introTv.setText(String.format("%s...", desc.substring(0, end)));

            // Clears the toggle's padding and the text's bottom margin, which undoes the 20dp
            // margin expandIntro may have added.
            binding.introSpreadTv.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams introTvLp = (LinearLayout.LayoutParams) binding.introTv.getLayoutParams();
            introTvLp.bottomMargin = 0;
            binding.introTv.setLayoutParams(introTvLp);
        } else {
            binding.introTv.setText(desc);
        }
    }

    /**
     * Both endings views route to onMoreCommentsClick, and the strategies block routes to
     * onMoreRolesClick. The author views use ClickExtensionsKt, which takes Kotlin-style handlers.
     */
    private void bindClickListeners() {
        binding.introSpreadTv.setOnClickListener(this::onIntroToggle);
        View.OnClickListener clickListener = this::onMoreCommentsClick;
        binding.layoutMoreEndings.setOnClickListener(clickListener);
        binding.isEndingLl.setOnClickListener(clickListener);
        binding.isRaidersLl.setOnClickListener(this::onMoreRolesClick);

        ClickExtensionsKt.setOnClickAction(binding.authorFl, this::onAuthorAvatarClick);
        ClickExtensionsKt.setOnClickAction(binding.isDetailAuthorName, this::onAuthorNameClick);
        ClickExtensionsKt.setOnClickAction(binding.authorFl1, this::onCoauthorAvatarClick);
        ClickExtensionsKt.setOnClickAction(binding.isDetailAuthorName1, this::onCoauthorNameClick);
    }

    /**
     * 展开收起简介
     *
     * @param v View
     */
    void onIntroToggle(View v) {
        introExpanded = !introExpanded;
        if (introExpanded) {
            expandIntro();
        } else {
            trackEvent("pack");
            bindIntroLayout(introLayout, introDisplayText);
        }
    }

    /**
     * Moves the pager to page 2 and reports an ending-description click labelled "more".
     */
    void onMoreCommentsClick(View v) {
        switchTab(2);
        EventUtils.reportEndingDescClick("more", String.valueOf(storyId));
    }

    /**
     * Moves the pager to page 3 and reports a FAQ click labelled "more".
     */
    void onMoreRolesClick(View v) {
        switchTab(3);
        EventUtils.reportGameFaqClick("more", String.valueOf(storyId));
    }

    /**
     * The author handlers return Unit.INSTANCE because the click extension expects a Kotlin
     * function result.
     */
    kotlin.Unit onAuthorNameClick(View v) {
        openAuthorProfile();
        return kotlin.Unit.INSTANCE;
    }

    kotlin.Unit onAuthorAvatarClick(View v) {
        openAuthorProfile();
        return kotlin.Unit.INSTANCE;
    }

    kotlin.Unit onCoauthorAvatarClick(View v){
        openCoauthorProfile();
        return kotlin.Unit.INSTANCE;
    }

    kotlin.Unit onCoauthorNameClick(View v) {
        openCoauthorProfile();
        return kotlin.Unit.INSTANCE;
    }

    /**
     * The click is reported only when the host is FictionDetailActivity. The profile opens only
     * for a non-null author with a non-zero passport id; otherwise an error is logged.
     */
    void openAuthorProfile() {

        String source = "";
        if (getActivity() instanceof FictionDetailActivity) {
            FictionDetailActivity fictionDetailActivity = (FictionDetailActivity) getActivity();
            source = fictionDetailActivity.getSource();
            DetailEventUtil.reportDetailClick("author", fictionDetail, source);
        }
        if (fictionDetail.getAuthor() == null || fictionDetail.getAuthor().getPassportId() == 0) {
            ALog.e("OriginDetailFragment", "无效的作者账号，不跳转，作品id=" + fictionDetail.getId());
            return;
        }
        UserProfileActivity.start(getHostActivity(), fictionDetail.getAuthor().getPassportId(), "author");

    }

    /**
     * Uses the first coauthor's isValid check and getId, unlike the author path, which uses
     * passport id.
     */
    void openCoauthorProfile() {

        String source = "";
        if (getActivity() instanceof FictionDetailActivity) {
            FictionDetailActivity fictionDetailActivity = (FictionDetailActivity) getActivity();
            source = fictionDetailActivity.getSource();
            DetailEventUtil.reportDetailClick("author", fictionDetail, source);
        }
        if (!fictionDetail.getCoauthors().get(0).isValid()) {
            ALog.e("OriginDetailFragment", "无效的作者账号，不跳转，作品id=" + fictionDetail.getId());
            return;
        }
        UserProfileActivity.start(getHostActivity(), fictionDetail.getCoauthors().get(0).getId(), "author");

    }


    /**
     * Relinkifies the raw text in expanded form and removes the line limit.
     */
    private void expandIntro() {
        SpannableStringBuilder spannedStr = TextHighlighter.linkifyText(binding.introTv, introRawText, true);
        binding.introTv.setText(spannedStr);
        binding.introTv.setMaxLines(Integer.MAX_VALUE);
        binding.introSpreadTv.setText(R.string.is_detail_book_intro_pack_up);

        float lastLineWidth = introLayout.getLineWidth(introLayout.getLineCount() - 1);
        if (introWidth - lastLineWidth < binding.introSpreadTv.getWidth() + getResources().getDimensionPixelSize(R.dimen.is_dimen_6_dp)) {
            LinearLayout.LayoutParams introTvLp = (LinearLayout.LayoutParams) binding.introTv.getLayoutParams();
            introTvLp.bottomMargin = getResources().getDimensionPixelSize(R.dimen.is_dimen_20_dp);
            binding.introTv.setLayoutParams(introTvLp);
        }

        trackEvent("unpack");
    }

    /**
     * Casts the host without a type check and sets the pager page by index.
     */
    private void switchTab(int index) {
        ((FictionDetailActivity) getHostActivity()).getViewPager().setCurrentItem(index);
    }

    /**
     * Source is empty unless the host is FictionDetailActivity; the report is sent either way.
     */
    private void trackEvent(String eventName) {
        String source = "";
        if (getActivity() instanceof FictionDetailActivity) {
            FictionDetailActivity fictionDetailActivity = (FictionDetailActivity) getActivity();
            source = fictionDetailActivity.getSource();
        }
        DetailEventUtil.reportDetailClick(eventName, fictionDetail, source);
    }

    /**
     * Reloads the detail only when the deleted id matches a root comment in the current payload;
     * otherwise nothing happens.
     */
    @Subscribe
    public void onRootCommentDelete(CommentDeleteEvent event) {
        FictionDetailViewModel.DetailPayload payload = viewModel.getDetailLiveData().getValue();
        if (payload == null) return;

        List<CommentsBean> list = payload.detail.getComments();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getRootComment().getId() == event.commentId) {
                viewModel.loadFictionDetail(storyId);
                break;
            }
        }

    }


    /**
     * The event's replyId is compared with root comment ids. The detail reloads only on a match,
     * and a missing payload or no match does nothing.
     */
    @Subscribe
    public void onReplyDelete(ReplyDeleteEvent event) {
        FictionDetailViewModel.DetailPayload payload = viewModel.getDetailLiveData().getValue();
        if (payload == null) return;

        CommentsBean findBean = null;

        List<CommentsBean> list = payload.detail.getComments();

        for (CommentsBean bean : list) {
            if (bean.getRootComment().getId() == event.replyId) {
                findBean = bean;
                break;
            }
        }
        if (findBean == null) return;

        viewModel.loadFictionDetail(storyId);
    }


    /**
     * Events whose pageSource is DETAIL_PAGE are ignored. Others replace a displayed root comment
     * with a clone and rebind its row, found the same way as in refreshComment.
     */
    @Subscribe
    public void onCommentLikeUpdate(CommentPageEntry entry) {
        if (entry != null) {
            if (entry.comment != null && entry.pageSource != CommentPageEntry.PageSource.DETAIL_PAGE) {
                CommentsBean commentsBean = binding.commentsView.getCommentsMap().get(entry.comment.getId());
                if (commentsBean == null) return;
                commentsBean.setRootComment(entry.comment.clone());
                Object[] objects = binding.commentsView.getCommentsMap().values().toArray();
                for (int i = 0; i < objects.length; i++) {
                    if (((CommentsBean) objects[i]).getRootComment().getId() == commentsBean.getRootComment().getId()) {
                        CommentsAdapter commentsAdapter = binding.commentsView.getCommentsAdapter();
                        commentsAdapter.notifyItemChanged(commentsAdapter.toAdapterPosition(i));
                        break;
                    }
                }
            }
        }
    }

    /**
     * Hides the update tip only when the fiction is released and the tip is currently shown.
     */
    @Subscribe
    public void onEnterReadingEvent(EnterReadingEvent event) {
        if (FictionKt.isReleased(fictionDetail) && binding.layoutUpdateTips.isShown()) {
            hideUpdateLogs();
        }
    }

    /**
     * Returns 0 with no host; otherwise reads the count from FictionDetailActivity.
     */
    private int getCommentsCount() {
        return getHostActivity() != null ? ((FictionDetailActivity) getHostActivity()).getCommentsNum() : 0;
    }

    /**
     * False when there is no current user or the account type is 3.
     */
    private boolean canComment() {
        final User user = AppContext.getInstanceOrDefault().getCurrentUser();
        return user != null && user.getAccountType() != 3;
    }

    /**
     * An empty list hides the title and the grid. Otherwise a two-column grid with scrolling
     * disabled in both directions is used, and a new decoration is added on each bind.
     */
    private void bindGameInfo(List<ExtraGameInfo> gameInfos) {
        if (gameInfos.isEmpty()) {
            ViewUtils.hideViews(binding.isFragmentDetailOtherTv, binding.isRvDetailOtherInfo);
            return;
        }

        ViewUtils.showViews(binding.isFragmentDetailOtherTv, binding.isRvDetailOtherInfo);

        binding.isRvDetailOtherInfo.setLayoutManager(new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        binding.isRvDetailOtherInfo.setHasFixedSize(true);
        binding.isRvDetailOtherInfo.setAdapter(new ExtraInfoAdapter(gameInfos));
        binding.isRvDetailOtherInfo.addItemDecoration(new ExtraInfoItemDecoration());
    }
}
