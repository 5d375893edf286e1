/*
 * Base home-screen fragment that shows a timed "keep reading" float window for the user's
 * last-read story and reports homepage-show analytics. checkShowFloatWindow fetches the story
 * detail for the stored last-read id, and on success showLastReadWindow fills the nav bar, binds a
 * plugin download when needed and runs a 20-tick countdown that shows and then hides the window. A
 * local broadcast receiver, registered in onAttach and removed in onDetach, tracks returns from
 * the player screens and, like onHiddenChanged, calls showGuideIfNeeded. Subclasses supply
 * initViews; guideEnabled and pageSource are read here but never assigned in this class.
 */
package com.ss.union.interactstory.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bytedance.common.utility.Logger;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.union.base.BaseFragment;
import com.ss.union.core.AppContext;
import com.ss.union.interactstory.MainActivity;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.interactstory.base.FictionPlayerActivity;
import com.ss.union.interactstory.databinding.HomeNewBinding;
import com.ss.union.interactstory.download.DownloadManager;
import com.ss.union.interactstory.download.NoOpDownloadEventHandler;
import com.ss.union.interactstory.download.PluginDownloadModel;
import com.ss.union.interactstory.download.listener.EnhancedDownloadListener;
import com.ss.union.interactstory.fiction.FictionKt;
import com.ss.union.interactstory.home.utils.HomeAnalytics;
import com.ss.union.interactstory.interactvideo.InteractiveVideoPlayerActivity;
import com.ss.union.interactstory.plugin.FictionLoadingActivity;
import com.ss.union.interactstory.utils.EventUtils;
import com.ss.union.interactstory.utils.ISUtils;
import com.ss.union.model.FictionDetail;
import com.ss.union.model.User;
import com.ss.union.model.core.Fiction;
import com.ss.union.model.core.Tags;
import com.ss.union.net.RxSchedulers;
import com.ss.union.net.ResponseObserver;
import com.ss.union.net.error.NetException;
import com.ss.union.net.model.ISResponse;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.Disposable;

public abstract class BaseHomeFragment extends BaseFragment {
    /**
     * View binding created in onCreateView; it is null before then, so every method that touches
     * navBar needs the view to exist.
     */
    HomeNewBinding binding;

    String pageSource;

    /**
     * Gates showGuideIfNeeded: while false, which is the default, no homepage-show event is
     * reported.
     */
    boolean guideEnabled;

    /**
     * Last-read story id taken from AppContext in onCreate; 0 means there is none, and
     * checkShowFloatWindow then shows nothing.
     */
    private long storyId;

    /**
     * Starts from the "guide" argument; the first showGuideIfNeeded call flips it to true and
     * reports with source "story_guide".
     */
    private boolean guide;

    /**
     * Only the value "1" reports the page as "feeds"; any other value, null included, reports
     * "rank".
     */
    private String type;

    /**
     * Set when the window is first shown, so each fragment instance shows it at most once.
     */
    private boolean hadShownLastReadWindow = false;

    /**
     * Countdown subscription for the float window, disposed before a new countdown starts and when
     * the user starts reading.
     */
    private Disposable disposable;

    private List<Tags> tags = new ArrayList<>();

    /**
     * Story from the last successful detail fetch; startReading and the plugin resume handler both
     * read it.
     */
    private Fiction fiction;

    private final View.OnClickListener clickListener = this::onViewClick;

    /**
     * Only created for plugin stories, so it stays null unless the window was shown for one.
     */
    private PluginDownloadModel downloadTask;

    private boolean backFromPlay;

    /**
     * Keeps registration and unregistration paired, so each happens once per attach.
     */
    private boolean receiverRegistered;

    /**
     * Mirrors onHiddenChanged so the broadcast receiver reports only while the page is visible.
     */
    private boolean hidden;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        registerBackReceiver();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            guide = bundle.getBoolean("guide");
            type = bundle.getString("type");
        }
        // Read once here; later changes to the stored id reach only a newly created fragment.
        storyId = AppContext.getInstanceOrDefault().getLastReadId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = HomeNewBinding.inflate(inflater, container, false);
        // Runs after binding exists, so subclass setup can use it.
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both views share one listener, and onViewClick tells them apart by view id.
        binding.navBar.closeText.setOnClickListener(clickListener);
        binding.navBar.thumbView.setOnClickListener(clickListener);
    }

    /**
     * Ids other than the two checked here are ignored.
     */
    final void onViewClick(View view) {
        if (R.id.start_read_tv == view.getId()) {
            startReading();
        } else if (R.id.is_iv_float_close == view.getId()) {
            onCloseFloatClick();
        }
    }

    abstract void initViews();

    /**
     * Passed to the countdown's doOnComplete; unlike startReading's path, it also unbinds the
     * download task.
     */
    final void dismissFloatWindow() {
        onCloseFloatClick();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        unregisterBackReceiver();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (!hidden) {
            showGuideIfNeeded();
        }
    }

    private void registerBackReceiver() {
        // Returns early when already registered or detached; if registration throws, the flag
        // stays false, so the next onAttach tries again.
        if (receiverRegistered || getActivity() == null) {
            return;
        }
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("back_from_play_activity");
            filter.addAction("start_play_engine_activity");
            // LocalBroadcastManager delivers only in-process broadcasts, so the two player actions
            // must be sent through the same manager.
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(backReceiver, filter);
            receiverRegistered = true;
        } catch (SecurityException ignore) {
            if (Log.isLoggable("BaseHomeFragment", Log.WARN)) {
                Log.w("BaseHomeFragment", "Failed to register", ignore);
            }
        }
    }

    private void unregisterBackReceiver() {
        if (!receiverRegistered || getActivity() == null) {
            return;
        }
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(backReceiver);
        receiverRegistered = false;
    }

    private final BroadcastReceiver backReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("back_from_play_activity".equals(intent.getAction())) {
                backFromPlay = true;
                if (!hidden) {
                    // The source is stored before the report so that getSource() yields
                    // "player_back" when showGuideIfNeeded falls back to it.
                    setSource("player_back");
                    showGuideIfNeeded();
                }
            } else if ("start_play_engine_activity".equals(intent.getAction())) {
                backFromPlay = false;
            }
        }
    };

    private void onCloseFloatClick() {
        hideFloatWindow(true);
    }

    /**
     * Acts only while the window is visible, so a close followed by the countdown's completion
     * unbinds just once; startReading passes false to keep the download it just started bound.
     */
    private void hideFloatWindow(boolean unbind) {
        if (binding.navBar.rootLayout.getVisibility() == View.VISIBLE) {
            binding.navBar.rootLayout.setVisibility(View.GONE);
            if (unbind) {
                DownloadManager.getInstance().unBind(downloadTask);
            }
        }
    }

    /**
     * Chooses the player by story kind: plugin stories go through the download manager, video
     * stories to the video player, and all others to the game engine, each tagged "pop_keepread".
     */
    private void startReading() {
        trackKeepReadEvent(true);
        if (FictionKt.isPlugin(fiction)) {
            DownloadManager.getInstance().performDownloadAction(getActivity(), downloadTask, this::cancelDownload);
        } else if (FictionKt.isVideo(fiction)) {
            InteractiveVideoPlayerActivity.start(getActivity(), fiction, "pop_keepread");
        } else {
            FictionPlayerActivity.launchGameEngine(getActivity(), fiction, "pop_keepread");
        }
        // Disposing the countdown stops its doOnComplete from later calling dismissFloatWindow,
        // which would unbind the download just started.
        if (disposable != null) {
            disposable.dispose();
        }
        hideFloatWindow(false);
    }

    final void cancelDownload() {
        DownloadManager.getInstance().unBind(downloadTask);
    }

    private void trackKeepReadEvent(boolean click) {
        Bundle bundle = new Bundle();
        bundle.putString("story_id", String.valueOf(storyId));
        // One helper serves both events: true reports the click, false the window being shown.
        EventUtils.reportBundle(click ? "pop_keepread_click" : "pop_keepread_show", bundle);
    }

    public static BaseHomeFragment newInstance(String from, boolean guide, String category) {
        // Always returns a HomeFragmentNew; the three values travel in the arguments bundle.
        BaseHomeFragment fragment = new HomeFragmentNew();
        Bundle bundle = new Bundle();
        bundle.putBoolean("guide", guide);
        bundle.putString("category", category);
        bundle.putString("source", from);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 点击tab item或从播放器返回到主界面的时候上报首页展示。
     */
    void showGuideIfNeeded() {
        // The source is "story_guide" on the first call and on later calls unless MainActivity
        // says the guide dialog should not show; then it is getSource(), or "others" when that is
        // empty. So after returning from the player it reports "player_back".
        if (getActivity() == null) return;

        if (!guideEnabled) return;

        // The cast requires the host to be a MainActivity; any other host throws
        // ClassCastException.
        MainActivity mainActivity = ((MainActivity) getActivity());
        String source = "story_guide";
        if (!guide) {
            guide = true;
        } else {
            boolean guideShowNeverDetected = mainActivity.isGuideDialogShouldNotShow();
            if (guideShowNeverDetected) {
                source = TextUtils.isEmpty(getSource()) ? "others" : getSource();
            }
        }

        HomeAnalytics.reportHomepageShow(
                tags,
                source,
                TextUtils.equals("1", type) ? "feeds" : "rank",
                pageSource);

    }

    private void showLastReadWindow(Fiction fiction) {
        hadShownLastReadWindow = true;
        trackKeepReadEvent(false);
        binding.navBar.thumbImage.setImageURI(fiction.getPic());
        User user = AppContext.getInstanceOrDefault().getCurrentUser();
        // Progress text is set only for a logged-in user; without one, the top text keeps its
        // previous value.
        if (user != null) {
            long progress = AppContext.getInstanceOrDefault().getProgress(user.getId(), fiction.getId());
            binding.navBar.topText.setText(
                    String.format(
                            FictionKt.isVideo(fiction) ? "已观看 %s" : "已阅读 %s",
                            ISUtils.formatDuration(progress)
                    )
            );
        }
        binding.navBar.closeText.setText(FictionKt.isVideo(fiction) ?
                R.string.is_continue_watch : R.string.is_continue_read);
        binding.navBar.bottomText
                .setText(fiction.getName());
        // For plugin stories, a download model keyed by this fragment's hashCode is bound with a
        // handler whose canResume opens the plugin loading screen and returns true.
        if (FictionKt.isPlugin(this.fiction)) {
            downloadTask = PluginDownloadModel.fromFiction(this.fiction, "pop_keepread", hashCode());
            DownloadManager.getInstance().bindWithHandler(requireContext(), downloadTask, new EnhancedDownloadListener(),
                    new NoOpDownloadEventHandler() {
                        @Override
                        public boolean canResume(DownloadInfo info) {
                            FictionLoadingActivity.openPluginLoadingActivity(getHostActivity(),
                                    BaseHomeFragment.this.fiction, "pop_keepread");
                            return true;
                        }
                    });
        }

        // A previous countdown is disposed first, so two timers never race to hide the window.
        if (disposable != null) {
            disposable.dispose();
        }
        // Subscribing shows the window, completion hides it, and the DETACH binding ties the
        // countdown to this fragment's lifetime.
        disposable = ISUtils.startCountdown(20)
                .doOnSubscribe(this::showFloatWindow)
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .doOnComplete(this::dismissFloatWindow)
                .subscribe();
    }

    /**
     * Its signature matches a Consumer of Disposable so it can be passed to doOnSubscribe; the
     * argument is unused.
     */
    final void showFloatWindow(Disposable disposable) throws Exception {
        binding.navBar.rootLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 当满足条件时展示浮窗
     */
    void checkShowFloatWindow() {
        // Nothing is shown without a last-read id, after a window was already shown, while
        // MainActivity reports its float dialog showing, or with no logged-in user.
        if (storyId == 0 || hadShownLastReadWindow) {
            Logger.d("BaseHomeFragment", "shouldShowFloatWindow() return" +
                    " hadShownLastReadWindow:" + hadShownLastReadWindow);
            return;
        }
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null && activity.isFloatDialogShow()) {
            return;
        }
        if (AppContext.getInstanceOrDefault().getCurrentUser() == null) {
            return;
        }
        ISInterfaceProvider.getInterface().getFictionDetail(storyId)
                .compose(RxSchedulers.applySchedulers())
                .compose(bindUntilEvent(FragmentEvent.DETACH))
                .subscribe(new ResponseObserver<ISResponse<FictionDetail>>() {
                    @Override
                    public void onSuccess(ISResponse<FictionDetail> response) {
                        // A response without data leaves fiction unchanged and shows no window.
                        if (response.getData() == null) {
                            return;
                        }
                        fiction = response.getData();
                        showLastReadWindow(fiction);
                    }

                    @Override
                    public void onFail(NetException exception) {
                        // On failure the stored last-read id is cleared in AppContext, while this
                        // instance's storyId keeps its value.
                        AppContext.getInstanceOrDefault().clearLastReadId();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the binding made in showLastReadWindow; only plugin stories create a task.
        if (downloadTask != null) {
            DownloadManager.getInstance().unBind(downloadTask);
        }
    }
}
