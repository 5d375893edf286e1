/*
 * Shows a story's plot line at two levels. The first is a chapter map built from a chapters model
 * passed as JSON in the launch intent. The second is a chapter's node map, loaded through the view
 * model after an achieved chapter with children is tapped. The nodesLoaded observer dismisses the
 * loading dialog and then either swaps in the node view or toasts the error message. System back,
 * the title back button and the all-chapters button all go through goBack, which steps from the
 * node view to the chapter view and finishes only from the chapter view.
 */
package com.ss.union.interactstory.detail;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import android.animation.Animator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.bytedance.common.utility.Logger;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.base.BaseActivity;
import com.ss.union.interactstory.detail.viewmodel.PlotLineViewModel;
import com.ss.union.interactstory.detail.widget.plot.PlotLineView;
import com.ss.union.model.core.Fiction;
import com.ss.union.interactstory.model.plot.FictionChaptersModel;
import com.ss.union.interactstory.model.plot.PlotNode;
import com.ss.union.interactstory.ui.LoadingDialog;

import com.ss.union.interactstory.UserManager;
import d.t.c.a.a0.k0.PlotEventLogger;
import d.t.c.a.a0.k0.ProgressEventLogger;
import com.bumptech.glide.Glide;
import com.ss.union.core.ToastUtils;
import com.ss.union.interactstory.utils.ClickThrottle;
import com.ss.union.core.JsonUtils;
import d.t.c.a.v.c.ViewModelFactoryHolder;
import d.t.c.a.z.ActivityPlotLineBinding;

public class PlotLineActivity extends BaseActivity {

  public LoadingDialog loadingDialog;
  public ActivityPlotLineBinding binding;

  public static final String EXTRA_KEY_FICTION_ID = "story_id";
  public static final String EXTRA_CHAPTER_MODEL = "chapter_model";
  public static final String EXTRA_SHOW_HORIZONTAL_GUIDE = "horizontal_guide";
  public static final int FLAG_TYPE_PLOT_VIEW = 3;
  public PlotLineViewModel viewModel;
  public boolean horizontalGuide;
  public long storyId;
  public String sourceFrom;
  public static final String EXTRA_SOURCE_FROM = "source";

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The binding and view model must exist before initData and initView, since both read them.
    binding = DataBindingUtil.setContentView(this, getLayoutId());
    binding.setLifecycleOwner(this);
    viewModel = ViewModelProviders.of(this, ViewModelFactoryHolder.getInstance()).get(PlotLineViewModel.class);
    initData();
    initView();
  }

  public final void initData() {
    // With no extras the method returns early, so no observer is registered and setupChapters
    // never runs.
    Bundle bundle = getIntent().getExtras();
    if (bundle == null) {
      return;
    }
    storyId = bundle.getLong(EXTRA_KEY_FICTION_ID, 0);
    viewModel.fictionChapters = JsonUtils.fromJson(bundle.getString(EXTRA_CHAPTER_MODEL), FictionChaptersModel.class);
    horizontalGuide = bundle.getBoolean(EXTRA_SHOW_HORIZONTAL_GUIDE);
    sourceFrom = bundle.getString(EXTRA_SOURCE_FROM);
    // A story id of 0, the default when the extra is absent, or a chapters model without data
    // finishes the activity, since later steps read fictionChapters.getData() without checks.
    if (storyId == 0 || viewModel.fictionChapters == null || viewModel.fictionChapters.getData() == null) {
      finish();
      return;
    }
    viewModel.nodesLoaded.observe(this, aBoolean -> {
      // Both outcomes dismiss the loading dialog first; on failure the toast text comes from
      // chapterNodes, not from the Boolean.
      ClickThrottle.dismissDialog(this, loadingDialog);
      if (aBoolean) {
        showChapterData();
      } else {
        ToastUtils.show(this, viewModel.chapterNodes.getMessage());
      }
    });
    // Runs before setupChapters, so fadeMask is already visible if onStartNode fires during setup.
    // showUseGuide then leaves hiding the guide to the end of the fade.
    playIntroAnimation();
    setupChapters(viewModel.fictionChapters.getData());
  }

  public final void initView() {
    binding.titleBar.backIv.setOnClickListener(v -> {
      goBack(/* logBack= */ true);
    });
    binding.titleBar.feedbackIv.setOnClickListener(v -> {
      // The feedback button only records two analytics events and opens nothing.
      ProgressEventLogger.logProgressEvent(this, "progress", UserManager.PAGE_DETAIL, null, storyId, null);
      PlotEventLogger.logPlotEvent(storyId, true, sourceFrom, "feedback", null, 0);
    });
    // Hidden until showChapterData switches to the node view, where it offers a second way back to
    // the chapters.
    binding.allChapterTv.setVisibility(View.GONE);
    binding.allChapterTv.setOnClickListener(v -> {
      // Passes false so goBack skips the "back" event; this click logs "allchapter" instead.
      goBack(/* logBack= */ false);
      PlotEventLogger.logPlotEvent(storyId, false, sourceFrom, "allchapter", null, 0);
    });
    binding.progressBar.setOnClickListener(v ->
            PlotEventLogger.logPlotEvent(storyId, binding.chapterPlotView.getVisibility() == View.VISIBLE,
                    sourceFrom, "progress", null, 0));
    PlotEventLogger.logPlotEvent(storyId, /* isChapterPage= */true, sourceFrom);
  }

  public final void goBack(boolean logBack) {
    // A visible node view means the user is one level deep, so back restores the chapter view's
    // title, back icon and progress instead of leaving.
    if (binding.nodePlotView.getVisibility() == View.VISIBLE) {
      binding.nodePlotView.setVisibility(View.GONE);
      binding.chapterPlotView.setVisibility(View.VISIBLE);
      binding.titleBar.titleTv.setText(R.string.is_plot_all_chapter);
      binding.titleBar.backIv.setImageResource(R.drawable.is_plot_title_back);
      binding.allChapterTv.setVisibility(View.GONE);
      // Progress is the ratio times 100, truncated to int, so 0.456 becomes 45; the chapter-level
      // ratio is restored because showChapterData replaced it with the chapter's own.
      binding.progressBar.setProgress((int) (viewModel.fictionChapters.getData().getAchievementRatio() * 100));
    } else {
      finish();
    }
    // Logged after the switch, so the page flag reflects the view now showing, which is true after
    // stepping back from nodes.
    if (logBack) {
      PlotEventLogger.logPlotEvent(storyId, binding.chapterPlotView.getVisibility() == View.VISIBLE,
              sourceFrom, "back", null, 0);
    }
  }

  public final void setupChapters(FictionChaptersModel.DataBean fictionChapters) {
    binding.progressBar.setProgress((int) (fictionChapters.getAchievementRatio() * 100));
    // The callback is installed before setPlotNodes, so it is already in place if the view reports
    // the start node while the nodes are being set.
    binding.chapterPlotView.setClickCallBack(new PlotLineView.NodeClickCallback() {
      @Override
      public void onNodeClick(PlotNode plotNode) {
        loadPlotNode(plotNode);
        // Logged for every chapter tap, including locked or childless chapters that loadPlotNode
        // ignores.
        PlotEventLogger.logPlotEvent(storyId, /* isChapterPage= */true,
                sourceFrom, "item", plotNode.isAchieved() ? "unlock" : "lock", plotNode.getId());
      }

      @Override
      public void onStartNode(PlotNode startNode) {
        super.onStartNode(startNode);
        showUseGuide(startNode);
      }
    });
    binding.chapterPlotView.setPlotNodes(fictionChapters.getChaptersMap(), 1);
    Fiction fiction = fictionChapters.getFiction();
    if (fiction != null) {
      Glide.with(this).asBitmap().load(fiction.getPic()).into(binding.coverIv);
    }
  }

  public final void loadPlotNode(PlotNode plotNode) {
    // Only an achieved chapter with child nodes triggers a load; any other tap shows no dialog and
    // leaves the view unchanged.
    if (plotNode != null && plotNode.isHasChildNodes() && plotNode.isAchieved()) {
      showLoadingDialog();
      viewModel.loadChapterNodes(plotNode.getId());
    }
  }

  public final void showChapterData() {
    // If the loaded data lacks the chapter node or has no plot nodes, the method returns without
    // switching views, and the user stays on the chapter map with the dialog already dismissed.
    if (viewModel.chapterNodes.getData() == null || viewModel.chapterNodes.getData().getChapterNode() == null ||
            viewModel.chapterNodes.getData().getPlotNodeMap() == null || viewModel.chapterNodes.getData().getPlotNodeMap().isEmpty()) {
      return;
    }
    PlotEventLogger.logPlotEvent(storyId, /* isChapterPage= */false, sourceFrom);
    binding.chapterPlotView.setVisibility(View.GONE);
    binding.nodePlotView.setVisibility(View.VISIBLE);
    binding.allChapterTv.setVisibility(View.VISIBLE);
    binding.titleBar.titleTv.setText(viewModel.chapterNodes.getData().getChapterNode().getContentDisplay());
    binding.titleBar.backIv.setImageResource(R.drawable.is_plot_title_close);
    binding.progressBar.setProgress((int) (viewModel.chapterNodes.getData().getAchievementRatio() * 100));
    binding.nodePlotView.setPlotNodes(viewModel.chapterNodes.getData().getPlotNodeMap(), 2);
    // At this level a node tap only logs and loads nothing further.
    binding.nodePlotView.setClickCallBack(new PlotLineView.NodeClickCallback() {
      @Override
      public void onNodeClick(PlotNode plotNode) {
        PlotEventLogger.logPlotEvent(storyId, /* isChapterPage= */false,
                sourceFrom, "item", plotNode.isAchieved() ? "unlock" : "lock", plotNode.getId());
      }
    });
  }

  public final void playIntroAnimation() {
    if (!horizontalGuide) {
      return;
    }
    // Cleared before playing, so the intro runs at most once per activity instance.
    horizontalGuide = false;
    binding.fadeMask.setVisibility(View.VISIBLE);
    binding.introAnimation.playAnimation();
    // Only onAnimationEnd acts, chaining into the mask fade-out.
    binding.introAnimation.addAnimatorListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        fadeOutGuide();
      }

      @Override
      public void onAnimationCancel(Animator animation) {
      }

      @Override
      public void onAnimationRepeat(Animator animation) {
      }
    });
  }

  public final void fadeOutGuide() {
    // Fades the mask from full to 20% opacity over 300 ms, then hides it and starts the guide's
    // 2-second hide timer.
    AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0.2f);
    alphaAnimation.setDuration(300);
    binding.fadeMask.setAnimation(alphaAnimation);
    binding.fadeMask.startAnimation(alphaAnimation);
    alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        binding.fadeMask.setVisibility(View.GONE);
        hideGuideLater();
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });
  }

  public final void hideGuideLater() {
    // The hide is posted on guideView and runs 2000 ms later; a touch on the guide can hide it
    // sooner.
    binding.guideView.postDelayed(() -> binding.guideView.setVisibility(View.GONE), 2000);
  }

  public final void showUseGuide(PlotNode plotNode) {
    // Once UserManager reports the guide as shown, no highlight is drawn and no hide timer is
    // scheduled.
    if (UserManager.getInstance().isPlotGuideShown()) {
      Logger.d("BaseActivity", "showUseGuide() had shown return");
      return;
    }
    // Without the intro mask nothing else schedules the hide, so the timer starts here; while the
    // mask is showing, fadeOutGuide starts it when the fade ends.
    if (binding.fadeMask.getVisibility() != View.VISIBLE) {
      hideGuideLater();
    }
    binding.guideHighlight.setHighlight(binding.chapterPlotView.getNodeRect(plotNode));
    //根据节点位置动态调整引导文案位置
    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.guideContainer.getLayoutParams();
    // Adds to the container's existing margins rather than replacing them; for example, a 20 px
    // top margin and a node top of 300 give 320.
    layoutParams.topMargin += binding.chapterPlotView.getNodeTop(plotNode);
    layoutParams.leftMargin += binding.chapterPlotView.getNodeLeft(plotNode);
    binding.guideContainer.setLayoutParams(layoutParams);
    // The flag is set before the guide becomes visible, so later calls return at the first check
    // even if the user leaves right away.
    UserManager.getInstance().setPlotGuideShown(true);
    binding.guideView.setVisibility(View.VISIBLE);
    // Any touch on the guide hides it and returns true, so the touch is consumed by the guide.
    binding.guideView.setOnTouchListener((view, motionEvent) -> {
      binding.guideView.setVisibility(View.GONE);
      return true;
    });
  }

  public final void showLoadingDialog() {
    if (loadingDialog == null) {
      loadingDialog = new LoadingDialog(this);
    }
    ClickThrottle.showDialog(this, loadingDialog);
  }

  @Override
  public void onBackPressed() {
    // System back follows the same two-level path as the title back button, including the "back"
    // event.
    goBack(/* logBack= */true);
  }

  @Override
  public int getLayoutId() {
    return R.layout.is_activity_plot_line_layout;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }
}
