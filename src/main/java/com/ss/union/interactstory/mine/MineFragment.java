/*
 * Builds the signed-in user's "mine" page: a user card with follow, fan and like counts, balances
 * for coins, coupons and pears, a task entry, a sideways strip of play records, an update-notice
 * switch, and entries that lead to other pages. User data comes from the activity-scoped
 * MinePageViewModel LiveData. It is stored in the user field and drawn by bindUserInfo for a known
 * user or by showLoginView for a logged-out one, and both of those end in refreshPlayRecords.
 * Several flags are shared across callbacks and reset in onHiddenChanged so that analytics events
 * fire once per showing. After the first layout, the content height is measured to drive the
 * fade-in of the collapsing title bar. Listeners are paired with the lifecycle: login in
 * onAttach/onDetach, EventBus in onViewCreated/onDestroyView, and the LiveData observers on the
 * view lifecycle owner.
 */
package com.ss.union.interactstory.mine;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.Logger;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.news.common.settings.SettingsManager;
import com.bytedance.router.SmartRouter;
import com.ss.android.agilelogger.ALog;
import com.ss.union.base.BaseFragment;
import com.ss.union.core.AppContext;
import com.ss.union.core.ToastUtils;
import com.ss.union.core.appinfo.ChannelInfo;
import com.ss.union.core.event.PageEventTrigger;
import com.ss.union.core.intent.UrlRouter;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.base.viewmodel.ViewModelFactory;
import com.ss.union.interactstory.creator.UgcIntroLink;
import com.ss.union.interactstory.databinding.MineFragmentLayoutBinding;
import com.ss.union.interactstory.detail.DetailEventBus;
import com.ss.union.interactstory.downloadmanager.DownLoadActivity;
import com.ss.union.interactstory.fiction.UiExtensionsKt;
import com.ss.union.interactstory.fiction.ClickExtensionsKt;
import com.ss.union.interactstory.mine.activity.FansActivity;
import com.ss.union.interactstory.mine.activity.exchange.ExchangeAdCouponActivity;
import com.ss.union.interactstory.mine.activity.exchange.ExchangeCoinActivity;
import com.ss.union.interactstory.mine.activity.exchange.IntroBlastPearActivity;
import com.ss.union.interactstory.mine.history.ReadingAdapter;
import com.ss.union.interactstory.mine.task.TaskRedPointManager;
import com.ss.union.interactstory.settings.ISetting;
import com.ss.union.interactstory.userprofile.UserProfileActivity;
import com.ss.union.interactstory.userprofile.adapter.CountFormatter;
import com.ss.union.interactstory.utils.EventUtils;
import com.ss.union.interactstory.utils.ISUtils;
import com.ss.union.interactstory.utils.ImmersionUtils;
import com.ss.union.interactstory.utils.UserMedalUtils;
import com.ss.union.interactstory.utils.ViewUtils;
import com.ss.union.interactstory.viewmodel.MinePageViewModel;
import com.ss.union.interactstory.viewmodel.ToggleState;
import com.ss.union.model.User;
import com.ss.union.user.login.LoginListener;
import com.ss.union.user.login.LoginManager;
import com.ss.union.widget.span.StrokeSpan;
import com.ss.union.widget.util.StatusBarUtils;
import com.trello.rxlifecycle3.android.FragmentEvent;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

import java.util.Locale;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements LoginListener so that onLogin and onLogout receive account changes while the fragment
 * is attached.
 */
public class MineFragment extends BaseFragment implements LoginListener {
    /**
     * Every method first passes its arguments to PatchProxy.proxy with this redirect; when the
     * returned result reports isSupported, the method returns that result and skips its own body.
     */
    public static ChangeQuickRedirect patchRedirect;
    private MineFragmentLayoutBinding binding;
    /**
     * Last user received from the view model; null means nobody is logged in. Click handlers,
     * ensureLoggedIn and refreshPlayRecords read it.
     */
    private User user;
    /**
     * Set true in onDestroyView and false again on create; bindUserInfo and showLoginView return
     * early while it is true, so late callbacks leave the released view alone.
     */
    private boolean destroyed = false;
    // 需要滚动的最大距离
    private float maxScrollDistance = 0;
    private ReadingAdapter playRecordAdapter;
    private MinePageViewModel viewModel;
    /**
     * One-shot flag: the first drag of the record strip is reported and later drags are not, until
     * onHiddenChanged re-arms it.
     */
    private boolean shouldReportScroll = true;
    /**
     * One-shot flag for the balance and task exposure events; reportExposure clears it and
     * onHiddenChanged sets it again.
     */
    private boolean shouldReportExposure = true;
    /**
     * Set when the page is shown again, so that the next user with account stats triggers
     * reportPageShow exactly once.
     */
    private boolean hasPendingUserUpdate = false;
    /**
     * Read from settings in observeViewModel; the ugc intro entry opens its link.
     */
    private UgcIntroLink ugcIntroLink;
    /**
     * Subscription to DetailEventBus.stateSubject; each bindUserInfo disposes the old one before
     * subscribing again, so at most one is live.
     */
    private Disposable userDisposable;

    /**
     * Stores the caller's source string in the arguments under the key "source".
     */
    public static MineFragment newInstance(final String source) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{source}, null, patchRedirect, true, 7550);
        if (patchProxyResult.isSupported) {
            return (MineFragment) patchProxyResult.result;
        }
        MineFragment fragment = new MineFragment();
        Bundle args = new Bundle();
        args.putString("source", source);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, patchRedirect, false, 7523).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Scoped to the activity, so the same view model is shared with other fragments of that
        // activity and outlives this fragment's view; it must exist before onViewCreated uses it.
        viewModel = ViewModelProviders.of(getActivity(), ViewModelFactory.getInstance()).get(MinePageViewModel.class);
        this.destroyed = false;
    }

    @Override
    public void onAttach(final Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 7526).isSupported) {
            return;
        }
        super.onAttach(context);
        // Paired with removeListener in onDetach, so login callbacks arrive only while attached.
        LoginManager.getInstance().addListener(this);
    }

    @Override
    public void onDetach() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7554).isSupported) {
            return;
        }
        super.onDetach();
        LoginManager.getInstance().removeListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, 7546);
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        super.onCreateView(inflater, container, savedInstanceState);
        // The root is not attached here; the fragment manager adds it to the container.
        this.binding = MineFragmentLayoutBinding.inflate(inflater, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, patchRedirect, false, 7533).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        this.destroyed = false;
        // Registration lets onUpdateNoticeChangeEvent receive ToggleState events; onDestroyView
        // unregisters, so each view creation registers exactly once.
        EventBus.getDefault().register(this);
        // Must run before initViews, because it fills this.user, and initViews checks that field
        // to decide whether to report page show.
        observeViewModel();
        initViews();
        ImmersionUtils.setStatusBarStyle(requireActivity(), 0, false, false);
        // Starts a fresh fetch; the result comes back through the userInfo LiveData rather than as
        // a return value.
        this.viewModel.refreshUserInfo();
    }

    @Override
    public void onHiddenChanged(final boolean hidden) {
        if (PatchProxy.proxy(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 7569).isSupported) {
            return;
        }
        super.onHiddenChanged(hidden);
        // On becoming visible again, reports the show events, then re-arms the one-shot flags so
        // the refreshed user and the next drag are reported anew.
        if (!hidden) {
            MineEventReporter.reportMineShow(getSource(), this.user, this.viewModel.hasPendingTask());
            MineEventReporter.reportUserCardShow(this.user);
            this.hasPendingUserUpdate = true;
            this.viewModel.refreshUserInfo();
            this.shouldReportScroll = true;
            this.shouldReportExposure = true;
            ImmersionUtils.setStatusBarStyle(requireActivity(), 0, false, false);
        }
    }

    /**
     * Reads the record count from the adapter, so it may only run after initViews has created
     * playRecordAdapter.
     */
    private void reportPageShow() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7538).isSupported) {
            return;
        }
        MineEventReporter.reportRecordShow(this.playRecordAdapter.getRecordCount());
        MineEventReporter.reportPatchShow();
        MineEventReporter.reportAuthorCenterShow();
    }

    private void observeViewModel() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7561).isSupported) {
            return;
        }
        // Takes the current value synchronously so that the show event and initViews already see a
        // user before the first LiveData callback.
        this.user = this.viewModel.getUserInfo().getValue();
        MineEventReporter.reportMineShow(getSource(), this.user, this.viewModel.hasPendingTask());
        // Observers bound to the view lifecycle stop at onDestroyView and are added again when the
        // view is recreated, which avoids duplicate callbacks.
        this.viewModel.getUserInfo().observe(getViewLifecycleOwner(), new UserChangedObserver(this));
        TaskRedPointManager.getInstance().observeRedPoint(getViewLifecycleOwner(), new BooleanChangedObserver(this));
        // Mirrors the view model's refresh state onto the update switch inside updateSv.
        this.viewModel.getRefreshState().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void updateSwitch(final Boolean refresh) {
                if (PatchProxy.proxy(new Object[]{refresh}, this, changeQuickRedirect, false, 7518).isSupported) {
                    return;
                }
                MineFragment.this.binding.updateSv.setSwitchUpdateTbChecked(refresh);
            }

            @Override
            public void onChanged(final Boolean refresh) {
                updateSwitch(refresh);
            }
        });
        // Receives the outcome of a setUpdateNotice request; onUpdateNoticeSwitchChanged handles
        // failures.
        this.viewModel.getUpdateNoticeResult().observe(getViewLifecycleOwner(), new FlagChangedObserver(this));
        this.ugcIntroLink = SettingsManager.obtain(ISetting.class).getUgcIntroLink();
    }

    /**
     * Stores the user and redraws the card. With account stats present, it reports page show once
     * if one is pending, shows the unread badge (for example, 3 unread gives a badge of 3, while 0
     * gives the "no more" tip) and updates the task entry. A null user or missing stats falls
     * through to the tip and a hidden task dot.
     */
    final void updateUser(final User user) {
        if (PatchProxy.proxy(new Object[]{user}, this, patchRedirect, false, 7547).isSupported) {
            return;
        }
        this.user = user;
        updateUserView(user);
        if (user != null && user.getAccount_stats() != null) {
            if (this.hasPendingUserUpdate) {
                this.hasPendingUserUpdate = false;
                reportPageShow();
            }

            int unReadNum = user.getAccount_stats().getUnread_messages();
            if (unReadNum > 0) {
                this.binding.messageSv.setMessagePointTv(unReadNum);
            } else {
                this.binding.messageSv.setTipMsg(getString(R.string.is_mine_message_no_more));
            }

            updateTaskEntryVisibility(user);
            return;
        }

        this.binding.messageSv.setTipMsg(getString(R.string.is_mine_message_no_more));
        this.binding.ivTaskTip.setVisibility(View.GONE);
    }

    /**
     * Ignores its argument and re-reads the latest user from the view model, so the red-point
     * signal and the user data are combined in one place.
     */
    final void refreshTaskEntry(final Boolean hasPendingTask) {
        if (PatchProxy.proxy(new Object[]{hasPendingTask}, this, patchRedirect, false, 7525).isSupported) {
            return;
        }
        updateTaskEntryVisibility(this.viewModel.getUserInfo().getValue());
    }

    /**
     * On a failed request, flips the switch back to the opposite of its current state with notify
     * false, so that onUpdateSwitchToggled swallows the change instead of sending another request.
     * It then shows the view model's source tag as a toast if that tag is non-empty.
     */
    final void onUpdateNoticeSwitchChanged(final Boolean success) {
        if (PatchProxy.proxy(new Object[]{success}, this, patchRedirect, false, 7532).isSupported) {
            return;
        }
        if (!success) {
            setUpdateSwitch(!this.binding.updateSv.getSwitchUpdateTb().isChecked(), false);

            if (!TextUtils.isEmpty(this.viewModel.getSourceTag())) {
                ToastUtils.show(getHostActivity(), this.viewModel.getSourceTag());
            }
        }
    }

    private void updateTaskEntryVisibility(final User user) {
        if (PatchProxy.proxy(new Object[]{user}, this, patchRedirect, false, 7539).isSupported) {
            return;
        }
        // A null user hides the task dot; missing account stats count as 0 tasks not yet awarded.
        if (user == null) {
            this.binding.ivTaskTip.setVisibility(View.GONE);
            return;
        }
        int notReceivedTaskNum = user.getAccount_stats() != null ? user.getAccount_stats().getNotAwardedTaskNum() : 0;
        boolean hasPendingTaskS = TaskRedPointManager.getInstance().isRedPoint();
        int showRedPoint = (notReceivedTaskNum > 0 || !hasPendingTaskS) ? View.VISIBLE : View.GONE;
        this.binding.ivTaskTip.setVisibility(showRedPoint);
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7543).isSupported) {
            return;
        }
        // Runs first so that the title bar and the user card are laid out below the status bar.
        adjustStatusBarPadding();
        this.binding.feedbackQq.setText(getResources().getString(R.string.is_mine_feedback_qq, ISUtils.getQqGroupNumber()));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Play records scroll sideways.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.binding.readingRv.setLayoutManager(linearLayoutManager);
        this.playRecordAdapter = new ReadingAdapter(getActivity());
        // Spacing between record items comes from the 8dp and 16dp dimensions.
        this.binding.readingRv.addItemDecoration(new ReadingAdapter.SpaceItemDecoration(getResources().getDimensionPixelSize(R.dimen.is_dimen_8_dp), getResources().getDimensionPixelSize(R.dimen.is_dimen_16_dp)));
        this.binding.readingRv.setAdapter(this.playRecordAdapter);
        this.playRecordAdapter.setOnItemClickListener(new PlayRecordListener(this));
        // Reports the first drag of the record strip.
        this.binding.readingRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, Integer.valueOf(newState)}, this, changeQuickRedirect, false, 7519).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                // State 1 is RecyclerView.SCROLL_STATE_DRAGGING; the click is reported as "scroll"
                // with id -1, and the flag stops repeats until the page is shown again.
                if (newState == 1 && MineFragment.this.shouldReportScroll) {
                    MineEventReporter.reportRecordClick(MineFragment.this.playRecordAdapter.getRecordCount(), "scroll", -1L);
                    MineFragment.this.shouldReportScroll = false;
                }
            }
        });
        this.binding.updateSv.getSwitchUpdateTb().setOnCheckedChangeListener(new CheckedChangeListener(this));
        // Records, patch and author-center shows are reported only when a user is already known;
        // otherwise they wait for a later show that sets hasPendingUserUpdate.
        if (this.user != null) {
            reportPageShow();
        }
        MineEventReporter.reportUserCardShow(this.user);
        // The title bar starts hidden; onScrollChanged fades it in as the page scrolls.
        this.binding.layoutTitleRoot.setVisibility(View.GONE);
        this.binding.scrollView.setOnScrollChangeListener(new ScrollChangeListener(this));
        // The download entry is visible only when ChannelInfo.isDevBuild() is true.
        this.binding.downloadSv.setVisibility(ChannelInfo.isDevBuild() ? View.VISIBLE : View.GONE);
        this.binding.downloadSv.setTipMsg(getResources().getString(R.string.is_detail_view_more));
        this.binding.downloadSv.setOnClickListener(new MineViewClickListener(this));
        // The scroll range can only be measured after layout, so it is computed in a pre-draw
        // callback.
        registerPreDrawListener();
        bindClickListener(this.binding.fansNumView);
        bindClickListener(this.binding.followNumView);
        bindClickListener(this.binding.likedNumView);
        bindClickListener(this.binding.updateSv);
        bindClickListener(this.binding.userInfoCl);
        bindClickListener(this.binding.settingSv);
        bindClickListener(this.binding.privateSettingSv);
        bindClickListener(this.binding.messageSv);
        bindClickListener(this.binding.copyBtn);
        bindClickListener(this.binding.ugcIntroCl);
        bindClickListener(this.binding.llCreation);
        ClickExtensionsKt.setClickListener(this.binding.goldNumLl, new CoinClickFunction(this));
        ClickExtensionsKt.setClickListener(this.binding.couponNumLl, new CouponClickFunction(this));
        ClickExtensionsKt.setClickListener(this.binding.llTask, new TaskClickFunction(this));
        ClickExtensionsKt.setClickListener(this.binding.pearNumLl, new PearClickFunction(this));
    }

    /**
     * A record whose fiction id is Integer.MIN_VALUE opens the read history. Any other record is
     * reported as a "story" click with its id and opens that fiction's detail page with source
     * "minepage".
     */
    final void onPlayRecordClicked(final User.PlayRecordBean record) {
        if (PatchProxy.proxy(new Object[]{record}, this, patchRedirect, false, 7556).isSupported) {
            return;
        }
        if (record.getFiction_id() == Integer.MIN_VALUE) {
            openReadHistory();
            return;
        }

        MineEventReporter.reportRecordClick(this.playRecordAdapter.getRecordCount(), "story", record.getFiction_id());
        ISUtils.openFictionDetailWithSources(getHostActivity(), record.getFiction_id(), "", "minepage");
    }

    /**
     * setUpdateSwitch stores its notify flag in the button tag. A tag of false marks a change made
     * by code, so the tag is reset to true and nothing is sent. For example, a ToggleState(true)
     * event calls setUpdateSwitch(true, false), setChecked fires this listener, and the tag is
     * consumed here. A user tap finds the tag true or null, sends setUpdateNotice and reports on
     * or off.
     */
    final void onUpdateSwitchToggled(CompoundButton buttonView, final boolean isChecked) {
        if (PatchProxy.proxy(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 7537).isSupported) {
            return;
        }
        Object tag = buttonView.getTag(R.id.is_toggle_btn_notify_2_server);
        if (tag != null && !(Boolean) tag) {
            this.binding.updateSv.getSwitchUpdateTb().setTag(R.id.is_toggle_btn_notify_2_server, true);
            return;
        }

        this.viewModel.setUpdateNotice(isChecked);
        EventUtils.reportMinePageClick(isChecked ? "updateremind_on" : "updateremind_off", this.viewModel.hasPendingTask());
    }

    /**
     * Fades the title bar with alpha = scrollY / maxScrollDistance, capped at 1. For example, with
     * a maximum of 400, a scrollY of 100 gives 0.25 and a scrollY of 600 gives 1. A maximum that
     * is not yet measured, or that is 0 or less, leaves the bar alone.
     */
    final void onScrollChanged(final NestedScrollView v, final int scrollX, final int scrollY, final int oldScrollX, final int oldScrollY) {
        if (PatchProxy.proxy(new Object[]{v, Integer.valueOf(scrollX), Integer.valueOf(scrollY), Integer.valueOf(oldScrollX), Integer.valueOf(oldScrollY)}, this, patchRedirect, false, 7529).isSupported) {
            return;
        }
        float maxDistance = this.maxScrollDistance;
        if (maxDistance <= 0.0f) {
            return;
        }
        float alpha = scrollY / maxDistance;
        if (alpha > 1.0f) {
            alpha = 1.0f;
        }
        this.binding.layoutTitleRoot.setAlpha(alpha);
        // The bar is removed whenever it is fully transparent.
        if (alpha <= 0.0f) {
            this.binding.layoutTitleRoot.setVisibility(View.GONE);
        } else {
            this.binding.layoutTitleRoot.setVisibility(View.VISIBLE);
        }
    }

    final void onDownloadClicked(final View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 7551).isSupported) {
            return;
        }
        // The click can arrive after the fragment has left its activity; the launch needs an
        // activity.
        if (getActivity() == null) {
            return;
        }
        DownLoadActivity.launchDownloadActivity(getActivity(), "minepage");
    }

    /**
     * Returns Unit.INSTANCE to match the Kotlin function-typed callbacks that
     * ClickExtensionsKt.setClickListener takes; the same holds for the coupon, task and pear
     * handlers.
     */
    final Unit onCoinClick(View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 7563);
        if (proxyResult.isSupported) {
            return (Unit) proxyResult.result;
        }
        openCoinPage();
        return Unit.INSTANCE;
    }

    final Unit onCouponClick(View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 7524);
        if (proxyResult.isSupported) {
            return (Unit) proxyResult.result;
        }
        openCouponPage();
        return Unit.INSTANCE;
    }

    final Unit onTaskClick(View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 7528);
        if (proxyResult.isSupported) {
            return (Unit) proxyResult.result;
        }
        openTaskCenter();
        return Unit.INSTANCE;
    }

    final Unit onPearClick(View view) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 7535);
        if (proxyResult.isSupported) {
            return (Unit) proxyResult.result;
        }
        openPearPage();
        return Unit.INSTANCE;
    }

    private void adjustStatusBarPadding() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7536).isSupported) {
            return;
        }
        // The title bar is padded by the status bar height, and the user card's top margin is that
        // height plus dpToPx(44), so the card starts below both bars.
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(requireContext());
        this.binding.layoutTitleRoot.setPadding(0, statusBarHeight, 0, 0);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.binding.userInfoCl.getLayoutParams();
        layoutParams.topMargin = statusBarHeight + UiExtensionsKt.dpToPx(44);
        this.binding.userInfoCl.setLayoutParams(layoutParams);
    }

    /**
     * A null user hides the update switch and shows the logged-out card. In both cases a runnable
     * is posted to the root so that it runs after the current layout pass.
     */
    private void updateUserView(final User user) {
        if (PatchProxy.proxy(new Object[]{user}, this, patchRedirect, false, 7553).isSupported) {
            return;
        }
        if (user != null) {
            bindUserInfo(user);
        } else {
            this.binding.updateSv.setVisibility(View.GONE);
            showLoginView();
        }
        this.binding.getRoot().post(new UserUpdateRunnable(this, user));
    }

    final void onUserChanged(User user) {
        if (PatchProxy.proxy(new Object[]{user}, this, patchRedirect, false, 7567).isSupported) {
            return;
        }
        reportExposure(user);
    }

    /**
     * Reports each of the four entries only if its view is currently visible; the task event also
     * carries whether the red dot is shown. The flag then blocks repeats until onHiddenChanged
     * sets it again.
     */
    private void reportExposure(User user) {
        if (PatchProxy.proxy(new Object[]{user}, this, patchRedirect, false, 7541).isSupported) {
            return;
        }
        if (!this.shouldReportExposure) {
            return;
        }

        if (ViewUtils.isViewVisible(this.binding.goldNumLl)) {
            MineEventReporter.reportCoinShow(user);
        }
        if (ViewUtils.isViewVisible(this.binding.couponNumLl)) {
            MineEventReporter.reportAdTicketShow(user);
        }
        if (ViewUtils.isViewVisible(this.binding.pearNumLl)) {
            MineEventReporter.reportPearShow(user);
        }
        if (ViewUtils.isViewVisible(this.binding.llTask)) {
            MineEventReporter.reportTaskShow(user, this.binding.ivTaskTip.isShown());
        }

        this.shouldReportExposure = false;
    }

    /**
     * The click is reported before the login check, so a logged-out tap is still counted; the
     * coupon, coin and pear handlers follow the same order.
     */
    private void openTaskCenter() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7573).isSupported) {
            return;
        }
        MineEventReporter.reportTaskClick(this.user, this.binding.ivTaskTip.isShown());
        if (ensureLoggedIn()) {
            return;
        }
        SmartRouter.buildRoute(requireContext(), "//page/taskcenter").open();
    }

    private void openCouponPage() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7574).isSupported) {
            return;
        }
        MineEventReporter.reportAdTicketClick(this.user);
        if (ensureLoggedIn()) {
            return;
        }
        ExchangeAdCouponActivity.start(requireContext());
    }

    private void openCoinPage() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7560).isSupported) {
            return;
        }
        MineEventReporter.reportCoinClick(this.user);
        if (ensureLoggedIn()) {
            return;
        }
        ExchangeCoinActivity.start(requireContext());
    }

    private void openPearPage() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7548).isSupported) {
            return;
        }
        MineEventReporter.reportPearClick(this.user);
        if (ensureLoggedIn()) {
            return;
        }
        IntroBlastPearActivity.start(requireContext(), "minepage");
    }

    /**
     * Returns true when a login has been started and the caller must stop, and false when a user
     * is present and the caller may continue.
     */
    private boolean ensureLoggedIn() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7557);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        if (this.user != null) {
            return false;
        }
        LoginManager.getInstance().loginWithCallback(getHostActivity(), "minepage", null);
        return true;
    }

    /**
     * Applies a toggle state posted on the EventBus without notifying the server, since the change
     * did not come from a tap here.
     */
    @Subscribe
    public void onUpdateNoticeChangeEvent(final ToggleState toggleState) {
        if (PatchProxy.proxy(new Object[]{toggleState}, this, patchRedirect, false, 7570).isSupported) {
            return;
        }
        setUpdateSwitch(toggleState.isEnabled(), false);
    }

    public void setUpdateSwitch(final boolean checked, boolean notify) {
        if (PatchProxy.proxy(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0), new Byte(notify ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, 7534).isSupported) {
            return;
        }
        // This early return matters: setChecked with an unchanged value fires no listener, so a
        // false tag would stay behind and swallow the user's next real toggle.
        if (this.binding.updateSv.getSwitchUpdateTb().isChecked() == checked) {
            Logger.d("MineFragment", "updateSwitchBtn: return");
            return;
        }

        this.binding.updateSv.getSwitchUpdateTb().setTag(R.id.is_toggle_btn_notify_2_server, Boolean.valueOf(notify));
        this.binding.updateSv.getSwitchUpdateTb().setChecked(checked);
    }

    /**
     * Shakes the view horizontally through -12, 0, 12 and 0 pixels over 150 ms; one repeat plays
     * the shake twice, for about 300 ms in total.
     */
    public static void shakeView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, null, patchRedirect, true, 7564).isSupported) {
            return;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", -12.0f, 0.0f, 12.0f, 0.0f);
        animator.setRepeatCount(1);
        animator.setDuration(150);
        animator.start();
    }

    private void registerPreDrawListener() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7531).isSupported) {
            return;
        }
        // One-shot listener: it removes itself first so that it runs once per registration, then
        // measures. Returning false cancels this draw pass so that the frame is drawn again.
        this.binding.layoutContactUs.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onPreDraw() {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7520);
                if (proxy.isSupported) {
                    return ((Boolean) proxy.result).booleanValue();
                }
                MineFragment.this.binding.layoutContactUs.getViewTreeObserver().removeOnPreDrawListener(this);
                MineFragment.this.calculateMaxScrollDistance();
                return false;
            }
        });
    }

    /**
     * Routes clicks on the given view into onViewClicked, which dispatches on the view id.
     */
    private void bindClickListener(final View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 7555).isSupported) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7521).isSupported) {
                    return;
                }
                MineFragment.this.onViewClicked(v);
            }
        });
    }

    public void onViewClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 7568).isSupported) {
            return;
        }
        int viewId = view.getId();
        // Rapid repeated clicks are dropped before any dispatch, so no page opens twice.
        if (ViewUtils.isRapidClick()) {
            Log.e("TAG", "onViewClicked: ");
            return;
        }

        switch (viewId) {
            case R.id.copy_btn:
                ISUtils.openQqGroup(getActivity(), ISUtils.getFeedbackGroupInfo().getKey());
                EventUtils.reportMinePageClick("qq", this.viewModel.hasPendingTask());
                return;
            // The fan, follow and like views are shown only by bindUserInfo and hidden by
            // showLoginView, so these branches expect this.user to be set.
            case R.id.fans_num_view:
                MineEventReporter.reportUserCardClick("fans");
                FansActivity.start(this.activity, this.user.getId(), "\u7c89\u4e1d", this.user.getAccount_stats().getFans_count(), true);
                return;
            case R.id.follow_num_view:
                MineEventReporter.reportUserCardClick("follow");
                FansActivity.start(this.activity, this.user.getId(), "\u5173\u6ce8", this.user.getAccount_stats().getFollow_count(), true);
                return;
            case R.id.liked_num_view:
                MineEventReporter.reportUserCardClick("like");
                shakeView(this.binding.likedNumView);
                return;
            case R.id.ll_creation:
                EventUtils.reportMinePageClick("authorcenter", false);
                MineEventReporter.reportAuthorCenterClick();
                SmartRouter.buildRoute(this.activity, "//creator/center").withParam("ss_page_trigger", PageEventTrigger.createForPage("minepage")).open();
                return;
            case R.id.message_sv:
                EventUtils.reportMinePageClick("message", this.viewModel.hasPendingTask());
                // Checks the app's current user rather than this.user; with nobody logged in, it
                // starts a login with source "message".
                if (AppContext.getInstanceOrDefault().getCurrentUser() != null) {
                    SmartRouter.buildRoute(this.activity, "//page/message").open();
                    return;
                }

                LoginManager.getInstance().loginWithCallback(getHostActivity(), "message", null);
                return;
            case R.id.private_setting_sv:
                SmartRouter.buildRoute(this.activity, "//privacy/setting").open();
                EventUtils.reportMinePageClick("private_setting", this.viewModel.hasPendingTask());
                return;
            case R.id.setting_sv:
                SmartRouter.buildRoute(this.activity, "//account/setting").open();
                EventUtils.reportMinePageClick("setting", this.viewModel.hasPendingTask());
                return;
            case R.id.ugc_intro_cl:
                MineEventReporter.reportPatchClick();
                // Uses the link read from settings in observeViewModel.
                UrlRouter.openUrl(getHostActivity(), this.ugcIntroLink.getLink());
                return;
            case R.id.user_info_cl:
                openUserProfile("minepage");
                return;
            default:
                return;
        }
    }

    /**
     * The measured value is the bottom of layoutContactUs minus the bottom of the scroll view,
     * both in window coordinates, which is how far the content extends below the visible area. For
     * example, a scroll view at 0 with a height of 1800 and a contact block at 2100 with a height
     * of 300 gives 2400 - 1800 = 600. Content that fits gives 0 or less, which disables the fade.
     */
    private void calculateMaxScrollDistance() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7565).isSupported) {
            return;
        }
        int[] position = new int[2];
        this.binding.scrollView.getLocationInWindow(position);
        int scrollViewBottom = position[1] + this.binding.scrollView.getHeight();
        this.binding.layoutContactUs.getLocationInWindow(position);
        this.maxScrollDistance = (position[1] + this.binding.layoutContactUs.getHeight()) - scrollViewBottom;
        Log.d("MineFragment", "calculateMaxScrollDistance:maxVerticalScrollDistance=" + this.maxScrollDistance);
    }

    /**
     * The click handler of the reading entry when there are no records: it does nothing.
     */
    static void doNothing(final View view) {
    }

    /**
     * Resets the card to logged-out defaults and scrolls to the top. The reading, option, line,
     * balance and medal sections are hidden only when there is no user at all, so a visitor still
     * sees them. It ends with refreshPlayRecords.
     */
    private void showLoginView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7549).isSupported || this.destroyed) {
            return;
        }
        this.binding.userNameTv.setText(R.string.is_mine_un_login);
        this.binding.tvTitle.setText(R.string.is_mine_i);
        this.binding.userAvatar.setImageResource(R.drawable.is_detail_user_default_icon);
        this.binding.scrollView.scrollTo(0, 0);
        UiExtensionsKt.showView(this.binding.loginTips);
        UiExtensionsKt.setGone(this.binding.followNumView, this.binding.fansNumView, this.binding.likedNumView);
        if (this.user == null) {
            UiExtensionsKt.setGone(this.binding.readingLl, this.binding.optionLl, this.binding.line, this.binding.llCon, this.binding.userMedal);
            setBottomMargin(this.binding.topBgIv, getResources().getDimensionPixelSize(R.dimen.is_dimen_32_dp));
        }

        refreshPlayRecords();
    }

    /**
     * Fills the card for a known user. Authors do not see the ugc intro entry, and the switch
     * follows the user's preference without notifying the server. The task text uses the "done"
     * string with the count of tasks not yet awarded when that count is above 0, and otherwise the
     * undone string with the unfinished count; for example, 4 unfinished and 2 not awarded gives
     * the done text with 2.
     */
    private void bindUserInfo(final User user) {
        if (PatchProxy.proxy(new Object[]{user}, this, patchRedirect, false, 7522).isSupported || user == null || this.destroyed) {
            return;
        }
        UiExtensionsKt.showViews(this.binding.updateSv, this.binding.followNumView, this.binding.fansNumView, this.binding.likedNumView, this.binding.line, this.binding.llCon, this.binding.optionLl);
        UiExtensionsKt.setGone(this.binding.loginTips);
        if (user.isAuthor()) {
            UiExtensionsKt.setGone(this.binding.ugcIntroCl);
        } else {
            UiExtensionsKt.showView(this.binding.ugcIntroCl);
        }
        setUpdateSwitch(user.getPreference() != null && user.getPreference().isReceiveUpdateNotice(), false);
        User.AccountStats accountStats = user.getAccount_stats();
        if (accountStats != null) {
            this.binding.followNumView.setText(buildCountText(accountStats.getFollow_count(), " \u5173\u6ce8"));
            this.binding.fansNumView.setText(buildCountText(accountStats.getFans_count(), " \u7c89\u4e1d"));
            this.binding.likedNumView.setText(buildCountText(accountStats.getLike_count(), " \u83b7\u8d5e"));
            int textId = R.string.is_mine_undone_task_count;
            int count = accountStats.getUnfinishedTaskNum();
            if (accountStats.getNotAwardedTaskNum() > 0) {
                textId = R.string.is_mine_done_task_count;
                count = accountStats.getNotAwardedTaskNum();
            }

            this.binding.taskDesc.setText(Html.fromHtml(getString(textId, formatCountWithPrefix(null, count))));
        }

        this.binding.couponNumTips.setText(formatCountWithPrefix("\u514d\u5e7f\u544a\u5238 ", user.getCoupons()));
        this.binding.goldNumTips.setText(formatCountWithPrefix("\u91d1\u5e01 ", user.getMoney()));
        this.binding.pearNumTips.setText(formatCountWithPrefix("\u7206\u7206\u68a8 ", user.getBbl()));
        Disposable disposable = this.userDisposable;
        if (disposable != null) {
            disposable.dispose();
        }

        // bindUntilEvent(DESTROY_VIEW) ends the subscription with the view. Disposing the previous
        // subscription above keeps a deduction from being applied twice, and emptyConsumer
        // discards errors.
        this.userDisposable = DetailEventBus.stateSubject.compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW)).subscribe(new DetailItemConsumer(this), Functions.emptyConsumer());
        refreshPlayRecords();
        // An account type of 3, which is logged here as a visitor, keeps the balances and records
        // but switches the card to the logged-out look, so no name, avatar or medals are set.
        if (user.getAccountType() == 3) {
            Logger.d("MineFragment", "showLoginView() User.TYPE_VISITOR");
            showLoginView();
            return;
        }

        this.binding.userNameTv.setText(user.getNickname());
        this.binding.tvTitle.setText(user.getNickname());
        this.binding.userAvatar.setImageURI(user.getAvatar());
        UserMedalUtils.showMedals(user.getUserMedals(), this.binding.userMedal);
    }

    /**
     * Subtracts payload.state from the stored pear count. The stored value may go negative, but
     * the display is clamped: 5 - 8 stores -3 and shows "0".
     */
    final void onBblDeducted(DetailEventBus.DetailEventPayload payload) throws Exception {
        if (PatchProxy.proxy(new Object[]{payload}, this, patchRedirect, false, 7530).isSupported) {
            return;
        }
        this.user.setBbl(this.user.getBbl() - payload.state);
        this.binding.pearNumTips.setText(formatCountWithPrefix("\u7206\u7206\u68a8 ", Math.max(0, this.user.getBbl())));
    }

    private String formatCount(int count) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(count)}, this, patchRedirect, false, 7566);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return CountFormatter.formatCount(count);
    }

    /**
     * Only the number gets the 1.4 stroke span, with flag 33, which is
     * Spanned.SPAN_EXCLUSIVE_EXCLUSIVE; the appended suffix is not stroked.
     */
    private SpannableStringBuilder buildCountText(int count, String suffix) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{Integer.valueOf(count), suffix}, this, patchRedirect, false, 7527);
        if (proxyResult.isSupported) {
            return (SpannableStringBuilder) proxyResult.result;
        }
        String formatCount = formatCount(count);
        SpannableStringBuilder builder = new SpannableStringBuilder(formatCount);
        builder.setSpan(new StrokeSpan(1.4f), 0, formatCount.length(), 33);
        builder.append((CharSequence) suffix);
        return builder;
    }

    /**
     * Counts below 0 show "0", and counts under 10000 are shown as they are. Larger counts are
     * divided by 10000 and shown with one decimal and "W", so 12345 gives "1.2W" and 99999 gives
     * "10.0W". The default locale can change the decimal separator, and a null prefix returns the
     * number alone.
     */
    private String formatCountWithPrefix(String prefix, int count) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{prefix, Integer.valueOf(count)}, this, patchRedirect, false, 7552);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String text = count < 0 ? "0" : count < 10000 ? String.valueOf(count) : String.format(Locale.getDefault(), "%.1fW", Float.valueOf(count / 10000.0f));
        if (prefix == null) {
            return text;
        }
        return prefix + text;
    }

    /**
     * Checks the app's current user rather than this.user. A visitor (type 3) or no user starts a
     * login with the given source, while any other user opens their profile.
     */
    private void openUserProfile(final String source) {
        if (PatchProxy.proxy(new Object[]{source}, this, patchRedirect, false, 7562).isSupported) {
            return;
        }
        User user = AppContext.getInstanceOrDefault().getCurrentUser();
        if (user != null && user.getAccountType() == 3) {
            MineEventReporter.reportUserCardClick("login");
            LoginManager.getInstance().loginWithCallback(getHostActivity(), source, null);
        } else if (user != null) {
            MineEventReporter.reportUserCardClick("checkmore");
            UserProfileActivity.start(getHostActivity(), user.getId(), "minepage");
        } else {
            MineEventReporter.reportUserCardClick("login");
            LoginManager.getInstance().loginWithCallback(getHostActivity(), source, null);
        }
    }

    /**
     * With no user, it hides the strip and sets a 32dp bottom margin on the top background. A
     * visitor also gets 32dp, and any other user gets 88dp. An empty or null record list hides the
     * strip and attaches a no-op click listener; otherwise the records fill the adapter. The
     * message badge is refreshed last.
     */
    private void refreshPlayRecords() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7572).isSupported) {
            return;
        }
        if (this.user == null) {
            this.binding.readingLl.setVisibility(View.GONE);
            setBottomMargin(this.binding.topBgIv, getResources().getDimensionPixelSize(R.dimen.is_dimen_32_dp));
            this.binding.messageSv.setTipMsg(getResources().getString(R.string.is_mine_message_no_more));
            return;
        }

        this.binding.readingLl.setVisibility(View.VISIBLE);
        if (this.user.getAccountType() == 3) {
            setBottomMargin(this.binding.topBgIv, getResources().getDimensionPixelSize(R.dimen.is_dimen_32_dp));
        } else {
            setBottomMargin(this.binding.topBgIv, getResources().getDimensionPixelSize(R.dimen.is_dimen_88_dp));
        }

        if (this.user.getPlay_record() == null || this.user.getPlay_record().isEmpty()) {
            this.binding.readingMore.setText(R.string.is_mine_no_more);
            this.binding.readingLl.setVisibility(View.GONE);
            this.binding.readingSv.setOnClickListener(StaticClickListener.INSTANCE);
        } else {
            this.binding.readingSv.setOnClickListener(new MineClickListener(this));
            this.binding.readingMore.setText(R.string.is_mine_see_more);
            this.binding.readingLl.setVisibility(View.VISIBLE);
            this.playRecordAdapter.setRecords(this.user.getPlay_record());
            this.playRecordAdapter.notifyDataSetChanged();
        }

        if (this.user.getAccount_stats() != null && this.user.getAccount_stats().getUnread_messages() > 0) {
            this.binding.messageSv.setMessagePointTv(this.user.getAccount_stats().getUnread_messages());
        } else {
            this.binding.messageSv.setTipMsg(getResources().getString(R.string.is_mine_message_no_more));
        }
    }

    final void onHistoryClicked(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, patchRedirect, false, 7545).isSupported) {
            return;
        }
        openReadHistory();
    }

    /**
     * Dereferences this.user, which is reached only from record clicks and the reading entry's
     * listener, both set up while a user exists. A visitor is sent to login with source "record".
     */
    private void openReadHistory() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7558).isSupported) {
            return;
        }
        if (this.user.getAccountType() == 3) {
            LoginManager.getInstance().loginWithCallback(getHostActivity(), "record", null);
            return;
        }
        MineEventReporter.reportRecordClick(this.playRecordAdapter.getRecordCount(), "checkmore", -1L);
        SmartRouter.buildRoute(getHostActivity(), "//read/history").open();
    }

    private void setBottomMargin(View view, int bottom) {
        if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(bottom)}, this, patchRedirect, false, 7540).isSupported) {
            return;
        }
        // The cast requires the view's parent to give it MarginLayoutParams.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.bottomMargin = bottom;
        view.setLayoutParams(layoutParams);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 7542).isSupported) {
            return;
        }
        // Unregistering here pairs with registration in onViewCreated, and the destroyed flag
        // stops late binds from touching the released view.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
        this.destroyed = true;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onLogin(User user) {
        if (PatchProxy.proxy(new Object[]{user}, this, patchRedirect, false, 7544).isSupported) {
            return;
        }
        // Posts a runnable on layoutContactUs, then hands the user to the view model, whose
        // LiveData delivers it back through the user observer.
        this.binding.layoutContactUs.post(new ReloadRunnable(this));
        this.viewModel.setUserInfo(user);
    }

    @Override
    public void onLogout(com.bytedance.sdk.account.a.a_2 response) {
        if (PatchProxy.proxy(new Object[]{response}, this, patchRedirect, false, 7559).isSupported) {
            return;
        }
        ALog.d("MineFragment", "notifyLogout");
        // Hides the update switch, shows the logged-out card and posts a runnable on
        // layoutContactUs.
        this.binding.updateSv.setVisibility(View.GONE);
        showLoginView();
        this.binding.layoutContactUs.post(new RetryRunnable(this));

        // A value of 2 in a is shown as a session-expired toast.
        if (response.a == 2) {
            ToastUtils.makeText(this.activity, R.string.is_mine_session_expired, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Registers the one-shot pre-draw listener again, so that maxScrollDistance is re-measured
     * after the content height changes.
     */
    final void refreshScrollDistance() {
        registerPreDrawListener();
    }

    // Click handler for the reading entry when there are no play records: does nothing
    static final void ignoreClick(View view) {
    }
}
