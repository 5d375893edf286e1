/*
 * Shows a filterable, paged list of fictions, with audience, tag and sort filters kept in fields
 * that every request reads. onViewCreated first wires the views and adapters, then reads the
 * arguments and starts a combined load that zips the tag catalogue with page 1 of fictions.
 * Refresh, load-more and filter changes fetch only fictions, through loadClassify. A loadType
 * number travels with every response and decides how it is rendered: 1 is the initial or retry
 * load, 2 a refresh or filter change, and 3 a load-more. The page field is shared by all requests
 * and is moved by refresh, load-more and their failures.
 */
package com.ss.union.interactstory.category;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.Logger;
import com.google.android.material.appbar.AppBarLayout;
import com.ss.android.agilelogger.ALog;
import com.ss.union.base.BaseFragment;
import com.ss.union.core.AppContext;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.api.ISInterfaceProvider;
import com.ss.union.interactstory.base.SearchActivityJumper;
import com.ss.union.interactstory.category.adapter.CategoryListAdapter;
import com.ss.union.interactstory.category.adapter.TagVerticalAdapter;
import com.ss.union.interactstory.category.adapter.model.SortBean;
import com.ss.union.interactstory.category.event.CategoryEventUtil;
import com.ss.union.interactstory.category.filter.CategoryFilter;
import com.ss.union.interactstory.category.filter.CategoryResponse;
import com.ss.union.interactstory.databinding.CategoryFragmentBinding;
import com.ss.union.interactstory.fiction.UiExtensionsKt;
import com.ss.union.interactstory.mine.gender.FictionType;
import com.ss.union.interactstory.utils.EventUtils;
import com.ss.union.interactstory.utils.ExposureHelper;
import com.ss.union.interactstory.utils.ISUtils;
import com.ss.union.interactstory.utils.StatusBarUtils;
import com.ss.union.model.ClassifyModel;
import com.ss.union.model.core.Fiction;
import com.ss.union.model.core.Tags;
import com.ss.union.model.core.TagsModel;
import com.ss.union.net.RxSchedulers;
import com.ss.union.net.ResponseObserver;
import com.ss.union.net.error.NetException;
import com.ss.union.net.model.ISResponse;
import com.trello.rxlifecycle3.android.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter adapter, the fiction list and the app bar all report back to this fragment through
 * its package-private callbacks, so each callback changes the same filter and page state.
 */
public class CategoryFragment extends BaseFragment {
  private CategoryFragmentBinding binding;
  /**
   * One-based page number. It is reset to 1 on refresh or filter change and incremented before a
   * load-more; a failed load-more decrements it again.
   */
  private int page = 1;
  /**
   * Built in initRankingList around the fiction list and its adapter. It is called once, on the
   * first successful response, with skeletonHidden guarding against a second call.
   */
  private com.ethanhua.skeleton.e skeletonScreen;
  /**
   * Set only when a successful response has been rendered. Until then, onTagSelected ignores
   * outside tag selections because the filter adapter still holds placeholder groups.
   */
  private boolean skeletonHidden = false;
  /**
   * The last app bar offset seen, so onOffsetChanged can skip repeated callbacks that carry the
   * same value.
   */
  private int lastOffset;
  /**
   * Set when the filter panel is opened. The next scroll of the fiction list, or the next app bar
   * offset change, hides the panel again and clears the flag.
   */
  private boolean pendingScrollHide = false;
  /**
   * Assigned by casting the host context in onAttach, so a host that does not implement
   * SearchActivityJumper fails there with a ClassCastException.
   */
  SearchActivityJumper listener;
  /**
   * Zero means no preselected tag. Bundle.getLong returns 0 when tag_id was never put, which
   * happens when newInstance got null tags.
   */
  private long tagId;
  /**
   * The tag filter sent to the server, after joinTags joins it with commas. By default it holds
   * the single ALL key.
   */
  private String[] selectedTagIds = new String[] { CategoryFilter.ALL.key };
  private String selectedAudience = FictionType.ALL.name();
  private String selectedSort = CategoryFilter.SORT_HOT.key;

  /**
   * Exposure tracker for the fiction list. It is created lazily after the first initial load and
   * made visible again whenever the fragment is shown.
   */
  private ExposureHelper paginationHelper;
  /**
   * Set when the screen opens with a tag, or when a tag is pushed in through onTagSelected, and
   * cleared when the fragment is hidden. Here it is only written to the log.
   */
  private boolean fromHomeClick = false;

  /**
   * An empty or null sort falls back to the hot key. tag_id is left out for null tags, so
   * readArguments sees 0. A null or unknown audience is resolved later by setAudienceFilter.
   */
  public static CategoryFragment newInstance(String source, Tags tags, String sort,
      String audience) {
    CategoryFragment fragment = new CategoryFragment();
    Bundle args = new Bundle();
    if (tags != null) {
      args.putLong("tag_id", tags.getId());
    }
    args.putString("sort", TextUtils.isEmpty(sort) ? CategoryFilter.SORT_HOT.key : sort);
    args.putString("audience", audience);
    args.putString("source", source);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    // onCreateView below inflates the view through the view binding instead of a layout id.
    return 0;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = CategoryFragmentBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // initViews must run before readArguments, because readArguments starts the first load and its
    // results are written into adapters that initViews installs.
    initViews();
    readArguments();
    StatusBarUtils.setStatusBarStyle(requireActivity(), Color.TRANSPARENT, false, false);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    listener = (SearchActivityJumper) context;
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    Logger.d("CategoryFragment", "onHiddenChanged:hidden:" + hidden);
    // On hide, the current filter combination is logged. On show, exposure tracking resumes and
    // the transparent status bar style is set again.
    if (hidden) {
      CategoryEventUtil.logMixScreen(selectedTagIds, selectedAudience, selectedSort);
      fromHomeClick = false;
    } else {
      if (paginationHelper != null) {
        paginationHelper.setVisible(true);
      }
      StatusBarUtils.setStatusBarStyle(requireActivity(), Color.TRANSPARENT, false, false);
    }
  }

  /**
   * Applies a tag, sort and audience chosen outside this fragment. Null tags only report a page
   * show with tag id 0 and keep the current filters.
   */
  public void onTagSelected(Tags tags, String sort, String audience) {
    ALog.i("CategoryFragment", "onTagSelect:tagId=" + (tags == null ? null : tags.getId())
        + ",sort=" + sort
        + ",audience=" + audience);
    if (tags == null) {
      reportPageShow(getSource(), 0);
      return;
    }
    if (!skeletonHidden) {
      Logger.d("CategoryFragment", "skeletonHide false return");
      return;
    }
    tagId = tags.getId();
    // An unknown sort key keeps the previous sort instead of overwriting it.
    if (CategoryFilter.isSortKey(sort)) {
      this.selectedSort = sort;
    }
    setAudienceFilter(audience);
    fromHomeClick = true;
    reportPageShow(getSource(), tags.getId());
    // Replaces any multi-tag filter with the single chosen id; for example, tag 42 becomes {"42"}.
    selectedTagIds = new String[] { tagId + "" };
    binding.moreText.setText(
        String.format("%s·%s", tags.getName(), CategoryFilter.SORT_HOT.getDisplayName()));
    Logger.d("CategoryFragment", "onTagSelect:" + tags.getId() + ",name:" + tags.getName());
    // No request is made here. The new tag, audience and sort go only to the filter adapter's
    // selectMainPage.
    final TagVerticalAdapter adapter = (TagVerticalAdapter) binding.secondListView.getAdapter();
    if (adapter != null) {
      adapter.selectMainPage(tagId, selectedAudience, selectedSort);
    }
  }

  /**
   * The "home_page_view_more" source is rewritten to "homepage" for the fragment and reported as a
   * category page show with a viewmore marker. Every other source goes to logCategoryShow, with an
   * empty source reported as "homepage".
   */
  private void reportPageShow(String source, long tagId) {
    Logger.i("CategoryFragment", "reportPageShow: source=" + source + ",tagId=" + tagId);
    if ("home_page_view_more".equalsIgnoreCase(source)) {
      setSource("homepage");
      Bundle exposureParams = new Bundle();
      exposureParams.putString("source", "homepage");
      exposureParams.putString("homepage_category", "viewmore");
      EventUtils.reportBundle("categorypage_show", exposureParams);
    } else {
      CategoryEventUtil.logCategoryShow(
          TextUtils.isEmpty(source) ? "homepage" : source, tagId);
    }
  }

  /**
   * A valid audience key is stored upper-cased. Otherwise the current user's preference category
   * is used if it is a valid key, and if neither is valid the previous value stays, which is ALL
   * on first entry.
   */
  private void setAudienceFilter(String audience) {
    if (CategoryFilter.isAudienceKey(audience)) {
      selectedAudience = audience.toUpperCase();
    } else {
      String audienceKey =
          UiExtensionsKt.getPreferenceCategory(AppContext.getInstanceOrDefault().getCurrentUser());
      if (CategoryFilter.isAudienceKey(audienceKey)) {
        selectedAudience = audienceKey;
      }
    }
  }

  /**
   * The source falls back to "homepage" when getSource() is empty. A non-zero tag id marks the
   * screen as opened from a home click. Loading always starts at the current page field, which is
   * 1 on first entry.
   */
  private void readArguments() {
    String source = "homepage";
    final Bundle arguments = getArguments();
    if (arguments != null) {
      // A missing tag_id reads as 0 here, so the screen behaves as if no tag was chosen.
      tagId = arguments.getLong("tag_id");
      String sort = arguments.getString("sort");
      if (CategoryFilter.isSortKey(sort)) {
        selectedSort = sort;
      }
      setAudienceFilter(arguments.getString("audience"));
      if (!TextUtils.isEmpty(getSource())) {
        source = getSource();
      }
    }
    if (tagId != 0) {
      fromHomeClick = true;
    }
    reportPageShow(source, tagId);
    // Load type 1 makes renderTagsResponse push tagId and the filters into the adapter, and makes
    // renderClassifyPage attach the exposure helper.
    loadPage(1);
  }

  private void initViews() {
    // The header sits under the status bar padding and stays hidden until onOffsetChanged finds
    // the app bar fully collapsed.
    com.ss.union.widget.util.StatusBarUtils.setStatusBarPadding(binding.footerLayout);
    binding.headerLayout.setVisibility(View.GONE);
    binding.refreshLayout.setEnableRefresh(true);
    binding.refreshLayout.setEnableLoadMore(true);
    binding.refreshLayout.setOnRefreshListener(new CategoryLoadMoreListener(this));
    binding.refreshLayout.setOnLoadMoreListener(new CategoryRefreshListener(this));
    binding.appBar.addOnOffsetChangedListener(new CategoryOffsetChangedListener(this));
    // The first scroll after the filter panel is opened closes the panel, the same way
    // onOffsetChanged does.
    binding.thirdListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (pendingScrollHide) {
          binding.rootLayout.setVisibility(View.GONE);
          binding.firstListView.setVisibility(View.GONE);
          pendingScrollHide = false;
        }
      }
    });
    binding.headerLayout.setOnClickListener(new CategoryActionClickListener(this));
    binding.titleBarBinding.reloadText.setOnClickListener(new CategoryTabClickListener(this));
    binding.headerLayout.setVisibility(View.GONE);
    binding.moreText.setText(
        String.format("%s·%s", CategoryFilter.ALL.getDisplayName(), CategoryFilter.SORT_HOT.getDisplayName()));
    // initAdapters and initRankingList install every adapter before any response can arrive.
    initAdapters();
    initRankingList();
    binding.backImage.setOnClickListener(new CategoryHeaderClickListener(this));
  }

  /**
   * Refresh restarts at page 1 and clears the no-more-data state left by
   * finishLoadMoreWithNoMoreData, so load-more works again. Only fictions are fetched; the tag
   * catalogue is not.
   */
  final void onRefresh(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
    page = 1;
    refreshLayout.resetNoMoreData();
    loadClassify(2);
  }

  /**
   * The page is advanced before the request. If it fails, loadClassify steps it back, so page 3
   * becomes 4 and then returns to 3, and the next load-more asks for 4 again.
   */
  final void onLoadMore(@NonNull com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
    page++;
    loadClassify(3);
  }

  /**
   * The header appears once the app bar has scrolled its full height away. For example, with a
   * height of 300, an offset of -300 gives 300 >= 300, so the header is shown, while -299 hides
   * it.
   */
  final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    if (lastOffset == verticalOffset) {
      return;
    }
    Logger.d("CategoryFragment", "addOnOffsetChangedListener:" + verticalOffset);
    if (-verticalOffset >= appBarLayout.getHeight()) {
      binding.headerLayout.setVisibility(View.VISIBLE);
    } else {
      binding.headerLayout.setVisibility(View.GONE);
    }
    lastOffset = verticalOffset;

    if (pendingScrollHide) {
      binding.rootLayout.setVisibility(View.GONE);
      binding.firstListView.setVisibility(View.GONE);
      pendingScrollHide = false;
    }
  }

  /**
   * Opens the filter panel and arms pendingScrollHide, so the next scroll or app bar movement
   * closes it. The adapter is refreshed so the panel shows the current selections.
   */
  final void showFilterPanel(View view) {
    binding.rootLayout.setVisibility(View.VISIBLE);
    binding.firstListView.setVisibility(View.VISIBLE);
    pendingScrollHide = true;
    if (binding.firstListView.getAdapter() != null) {
      binding.firstListView.getAdapter().notifyDataSetChanged();
    }
  }

  /**
   * Hides the error container and reruns the full tags-plus-fictions load as type 1, keeping the
   * current page field and filters.
   */
  final void onRetryClick(View view) {
    binding.titleBarBinding.container.setVisibility(View.GONE);
    loadPage(1);
  }

  final void onSearchClick(final View v) {
    if (listener != null) {
      listener.jumpToSearchActivity(1);
    }
  }

  /**
   * Makes empty SortBean placeholders, so the filter adapter has rows to draw before real tags
   * arrive.
   */
  private List<SortBean> buildSkeletonItems(int count) {
    List<SortBean> skeletonItems = new ArrayList<>();
    for (int i = 0; i < count; i++) {
      skeletonItems.add(new SortBean());
    }
    return skeletonItems;
  }

  private void initAdapters() {
    // Three placeholder groups, of 20, 3 and 2 items. renderTagsResponse replaces them with the
    // audience, tag and sort groups on the first successful load.
    List<List<SortBean>> skeletonItems = new ArrayList<>();
    skeletonItems.add(buildSkeletonItems(20));
    skeletonItems.add(buildSkeletonItems(3));
    skeletonItems.add(buildSkeletonItems(2));

    LinearLayoutManager secondManager = new LinearLayoutManager(getContext());
    binding.secondListView.setLayoutManager(secondManager);
    TagVerticalAdapter secondAdapter = new TagVerticalAdapter(this.activity, skeletonItems);
    binding.secondListView.setAdapter(secondAdapter);
    secondAdapter.setSelectionListener(new CategoryBookListCallback(this));

    LinearLayoutManager mainAllGnnreManager = new LinearLayoutManager(getContext());
    binding.firstListView.setLayoutManager(mainAllGnnreManager);
    binding.firstListView.addItemDecoration(
        new TagVerticalAdapter.TagSpaceItemDecoration(getResources()
            .getDimensionPixelSize(R.dimen.is_dimen_16_dp)));
    // Both lists use the same adapter instance, so a selection made in either list is visible in
    // both.
    binding.firstListView.setAdapter(secondAdapter);
  }

  /**
   * Called by the filter adapter with the current selections. It rebuilds the filter fields and
   * the title, then reloads fictions from page 1. For example, no audience, no tags and no sort
   * give the ALL display name, a dot, and the hot display name.
   */
  final void onSelected(SparseArray selectedTagsMap, SortBean audienceBean, SortBean hotNewBean) {
    StringBuilder titleStringBuilder = new StringBuilder();
    Logger.d("CategoryFragment", "audienceBean:" + audienceBean);
    if (audienceBean != null) {
      // The audience id must be a non-null String, because it is cast and upper-cased. A non-ALL
      // audience also adds its name to the title.
      selectedAudience = (String) audienceBean.id;
      selectedAudience = selectedAudience.toUpperCase();
      Logger.d("CategoryFragment", "onSelected:audienceBean:" + selectedAudience);
      if (!FictionType.ALL.name().equals(selectedAudience)) {
        titleStringBuilder.append(audienceBean.name);
        titleStringBuilder.append("·");
      }
    } else {
      selectedAudience = FictionType.ALL.name();
    }
    Logger.d("CategoryFragment", "selectedTagsMap:"
        + (selectedTagsMap != null ? selectedTagsMap.size() : ""));
    if (selectedTagsMap == null || selectedTagsMap.size() == 0) {
      titleStringBuilder.append(CategoryFilter.ALL.getDisplayName());
      titleStringBuilder.append("·");
      selectedTagIds = new String[] { CategoryFilter.ALL.key };
    } else {
      // i and kk move together, so the SparseArray values are read once each, in index order, and
      // each one adds its id to the filter and its name to the title.
      selectedTagIds = new String[selectedTagsMap.size()];
      for (int i = 0, kk = 0; i < selectedTagsMap.size(); i++, kk++) {
        SortBean bean = (SortBean) selectedTagsMap.valueAt(kk);
        Logger.d("CategoryFragment", "selectedTagsMap:" + bean.name);
        selectedTagIds[kk] = String.valueOf(bean.id);
        titleStringBuilder.append(bean.name);
        titleStringBuilder.append("·");
      }
    }
    Logger.d("CategoryFragment", "hotNewBean:" + hotNewBean);
    if (hotNewBean != null) {
      // When no sort bean is given, the title shows the hot name but selectedSort keeps its
      // previous value.
      selectedSort = (String) hotNewBean.id;
      Logger.d("CategoryFragment", "onSelected:hotNewBean" + selectedSort);
      titleStringBuilder.append(hotNewBean.name);
    } else {
      titleStringBuilder.append(CategoryFilter.SORT_HOT.getDisplayName());
    }
    // Reloads with type 2, so renderClassifyPage replaces the list, expands the app bar and
    // finishes any refresh indicator.
    page = 1;
    binding.refreshLayout.resetNoMoreData();
    loadClassify(2);
    binding.moreText.setText(titleStringBuilder.toString());
    // Both lists hold the same adapter, so either notify call refreshes both.
    if (binding.firstListView.getVisibility() == View.VISIBLE) {
      if (binding.secondListView.getAdapter() != null) {
        binding.secondListView.getAdapter().notifyDataSetChanged();
      }
    } else {
      if (binding.firstListView.getAdapter() != null) {
        binding.firstListView.getAdapter().notifyDataSetChanged();
      }
    }
  }

  /**
   * Groups the tag catalogue by category string; when two models share a category, the later one
   * wins. The middle filter group is the tag list for selectedAudience, which is null when no
   * category matches. The full map is also given to the adapter.
   */
  private void renderTagsResponse(@NonNull ISResponse<List<TagsModel>> iSResponse) {
    final TagVerticalAdapter tagVerticalAdapter =
        (TagVerticalAdapter) binding.secondListView.getAdapter();
    List<List<SortBean>> filterGroups = new ArrayList<>();
    List<TagsModel> models = iSResponse.getData();
    androidx.collection.ArrayMap<String, List<SortBean>> gendersTagsMap = new androidx.collection.ArrayMap<>();
    for (TagsModel tagsModel : models) {
      String gender = tagsModel.getCategory().getCategory();
      List<SortBean> tagsList = buildTagsList(tagsModel.getTags());
      gendersTagsMap.put(gender, tagsList);
    }
    filterGroups.add(buildAudienceList());
    filterGroups.add(gendersTagsMap.get(selectedAudience));
    filterGroups.add(buildSortList());

    Logger.d("CategoryFragment", "renderAllTypeAdapter");
    if (tagVerticalAdapter != null) {
      tagVerticalAdapter.setTagGroups(filterGroups);
      tagVerticalAdapter.setTagGroupsMap(gendersTagsMap);
      // Only the initial load applies tagId and the filters to the adapter, so a later refresh
      // keeps what the user has selected.
      if (iSResponse.loadType == 1) {
        tagVerticalAdapter.selectMainPage(tagId, selectedAudience, selectedSort);
      }
      tagVerticalAdapter.notifyDataSetChanged();
    }
  }

  /**
   * A null or empty input gives an empty list with no ALL entry. Otherwise an ALL entry, already
   * selected, goes first; two tags give three entries.
   */
  private List<SortBean> buildTagsList(List<Tags> tags) {
    List<SortBean> tagList = new ArrayList<>();
    if (tags != null && !tags.isEmpty()) {
      SortBean allTag = new SortBean(CategoryFilter.ALL.key, CategoryFilter.ALL.getDisplayName());
      allTag.selected = true;
      for (Tags t : tags) {
        SortBean tagItem = new SortBean(t.getId(), t.getName());
        Logger.d("CategoryFragment", "buildTagsList:" + tagId);
        tagList.add(tagItem);
      }
      tagList.add(0, allTag);
    }
    return tagList;
  }

  /**
   * Two sort entries. Each is marked selected when its key equals selectedSort, ignoring case.
   */
  private List<SortBean> buildSortList() {
    List<SortBean> sortList = new ArrayList<>();
    sortList.add(new SortBean(CategoryFilter.SORT_HOT.key.equalsIgnoreCase(selectedSort),
        SortBean.SortType.SORT, CategoryFilter.SORT_HOT.key,
        CategoryFilter.SORT_HOT.getDisplayName()));
    sortList.add(new SortBean(CategoryFilter.SORT_NEW.key.equalsIgnoreCase(selectedSort),
        SortBean.SortType.SORT, CategoryFilter.SORT_NEW.key,
        CategoryFilter.SORT_NEW.getDisplayName()));
    return sortList;
  }

  /**
   * Five audience entries in a fixed order. The ALL entry uses the FictionType name as its key
   * with the CategoryFilter ALL display name, and the selected flag compares keys without regard
   * to case.
   */
  private List<SortBean> buildAudienceList() {
    List<SortBean> audienceList = new ArrayList<>();
    audienceList.add(new SortBean(FictionType.ALL.name()
        .equalsIgnoreCase(selectedAudience),
        SortBean.SortType.AUDIENCE, FictionType.ALL.name(),
        CategoryFilter.ALL.getDisplayName()));
    audienceList.add(new SortBean(CategoryFilter.AUDIENCE_S.key.equalsIgnoreCase(selectedAudience),
        SortBean.SortType.AUDIENCE, CategoryFilter.AUDIENCE_S.key,
        CategoryFilter.AUDIENCE_S.getDisplayName()));
    audienceList.add(new SortBean(CategoryFilter.AUDIENCE_K.key.equalsIgnoreCase(selectedAudience),
        SortBean.SortType.AUDIENCE, CategoryFilter.AUDIENCE_K.key,
        CategoryFilter.AUDIENCE_K.getDisplayName()));
    audienceList.add(new SortBean(CategoryFilter.AUDIENCE_R.key.equalsIgnoreCase(selectedAudience),
        SortBean.SortType.AUDIENCE, CategoryFilter.AUDIENCE_R.key,
        CategoryFilter.AUDIENCE_R.getDisplayName()));
    audienceList.add(
        new SortBean(CategoryFilter.AUDIENCE_PREVIEW.key.equalsIgnoreCase(selectedAudience),
            SortBean.SortType.AUDIENCE, CategoryFilter.AUDIENCE_PREVIEW.key,
            CategoryFilter.AUDIENCE_PREVIEW.getDisplayName()));
    return audienceList;
  }

  private void initRankingList() {
    binding.thirdListView.setLayoutManager(new LinearLayoutManager(this.activity));
    // The fiction adapter starts empty. renderClassifyPage later replaces its list, or adds to it.
    CategoryListAdapter categoryListAdapter = new CategoryListAdapter(new ArrayList<>());
    categoryListAdapter.setListener(new CategoryFictionCallback(this));
    binding.thirdListView.addItemDecoration(new CategoryListAdapter.ItemOffsetDecoration(
        getResources().getDimensionPixelSize(R.dimen.is_dimen_20_dp)));
    binding.thirdListView.setAdapter(categoryListAdapter);
    skeletonScreen = com.ethanhua.skeleton.c_2.a(binding.thirdListView)
        .a(categoryListAdapter)
        .a(false)
        .b(false)
        .b(1200)
        .a(10)
        .c(R.layout.is_ranking_list_item_skeleton_layout)
        .a();
  }

  /**
   * Reports the click using the page name worked out from the source, opens the fiction detail
   * tagged with "category", and logs the current filter combination.
   */
  final void onFictionClick(int position, Fiction fiction) {
    EventUtils.reportStoryClickFromDetail(getReportPageName(), position, fiction, false);
    ISUtils.openFictionDetailWithSources(getHostActivity(), fiction.getId(), fiction.getName(),
        "category");
    CategoryEventUtil.logMixScreen(selectedTagIds, selectedAudience, selectedSort);
  }

  /**
   * Renders the combined result of loadPage. It needs a successful, non-null and ready response;
   * anything else, including the failure response built in loadPage, shows the error container
   * with its retry text. A type 2 load finishes the refresh whether it succeeded or failed.
   */
  private void renderFictionPage(@NonNull ISResponse<CategoryResponse> iSResponse) {
    if (ISUtils.isActivityInvalid(this.activity)) {
      return;
    }
    CategoryResponse response = iSResponse.getData();
    if (iSResponse.isSuccess() && response != null && response.isReady()) {
      binding.titleBarBinding.container.setVisibility(View.GONE);
      if (!skeletonHidden) {
        skeletonScreen.b();
        skeletonHidden = true;
      }
      //更新加载类型
      response.classifyResponse.loadType = iSResponse.loadType;
      response.tagsResponse.loadType = iSResponse.loadType;
      renderClassifyPage(response.classifyResponse);
      renderTagsResponse(response.tagsResponse);
    } else {
      binding.titleBarBinding.container.setVisibility(View.VISIBLE);
    }
    if (iSResponse.loadType == 2) {
      binding.refreshLayout.finishRefresh();
    }
  }

  /**
   * Renders one page of fictions. Type 3 adds the page to the adapter's list. Types 1 and 2
   * replace the list, show the empty state for an empty page and expand the app bar. The refresh
   * and load-more indicators are then finished based on the response code.
   */
  private void renderClassifyPage(@NonNull ISResponse<ClassifyModel> iSResponse) {
    if (ISUtils.isActivityInvalid(this.activity)) {
      return;
    }
    if (iSResponse.isSuccess()) {
      if (!skeletonHidden) {
        skeletonScreen.b();
        skeletonHidden = true;
      }
      if (iSResponse.loadType == 3) {
        CategoryListAdapter adapter = (CategoryListAdapter) binding.thirdListView.getAdapter();

        if (adapter != null) {
          List<Fiction> olds = adapter.getFictions();
          if (iSResponse.getData().getList() != null) {
            // The new items are added to the adapter's own list object, which is then set back on
            // the adapter.
            olds.addAll(iSResponse.getData().getList());
          }
          adapter.setFictions(olds);
          adapter.notifyDataSetChanged();
        }
      } else if (iSResponse.loadType == 1
          || iSResponse.loadType == 2) {
        CategoryListAdapter adapter = (CategoryListAdapter) binding.thirdListView.getAdapter();

        final List<Fiction> list = iSResponse.getData().getList();
        if (adapter != null) {
          adapter.setFictions(iSResponse.getData().getList());
          adapter.notifyDataSetChanged();
        }

        // The empty layout shows only for a non-null empty list; a null list keeps it hidden.
        if (list != null && list.isEmpty()) {
          binding.contentLayout.setVisibility(View.VISIBLE);
        } else {
          binding.contentLayout.setVisibility(View.GONE);
        }

        if (iSResponse.loadType == 2) {
          binding.refreshLayout.finishRefresh();
        }

        if (iSResponse.loadType == 1) {
          initRefreshHelper();
        }
        resetScrollOffset();
      }
    }

    // For load-more, code 0 with items finishes normally. Code 0 with no items marks no more data,
    // which blocks load-more until a refresh or filter change resets it. Any other code, including
    // failures wrapped by loadClassify, reports a failed load-more.
    if (iSResponse.loadType == 3) {
      if (iSResponse.getCode() == 0) {
        if (iSResponse.getData() != null
            && iSResponse.getData().getList() != null
            && !iSResponse.getData().getList().isEmpty()) {
          binding.refreshLayout.finishLoadMore(true);
        } else {
          // 本页没有数据
          binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }
      } else {
        binding.refreshLayout.finishLoadMore(false);
      }
    } else if (iSResponse.loadType == 2) {
      binding.refreshLayout.finishRefresh();
    }
  }

  /**
   * When the app bar behavior has a non-zero offset, the offset is set back to 0 and the bar is
   * expanded with animation, so a replaced list starts at the top. Other behavior types are left
   * unchanged.
   */
  private void resetScrollOffset() {
    CoordinatorLayout.Behavior behavior =
        ((CoordinatorLayout.LayoutParams) binding.appBar.getLayoutParams()).getBehavior();
    if (behavior instanceof AppBarLayout.Behavior) {
      AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
      int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
      if (topAndBottomOffset != 0) {
        appBarLayoutBehavior.setTopAndBottomOffset(0);
        binding.appBar.setExpanded(true, true);
      }
    }
  }

  /**
   * Requests the tag catalogue and the current fiction page together on the io scheduler and
   * delivers one combined response. If either request fails, a response carrying the error code,
   * message and loadType is built, so renderFictionPage shows the error state and finishes the
   * refresh.
   */
  private void loadPage(int loadType) {
    io.reactivex.Observable.zip(
        ISInterfaceProvider.getInterface().getAllTags().subscribeOn(io.reactivex.schedulers.Schedulers.io()),
        requestFictions(selectedTagIds, selectedAudience, selectedSort, page).subscribeOn(io.reactivex.schedulers.Schedulers.io()),
        new CategoryResponseZipper(loadType))
        .compose(RxSchedulers.applySchedulers())
        .subscribe(new ResponseObserver<ISResponse<CategoryResponse>>() {
          @Override
          public void onSuccess(@NonNull ISResponse<CategoryResponse> response) {
            Logger.d("CategoryFragment", "onSuccess:");
            renderFictionPage(response);
          }

          @Override
          public void onFail(@NonNull NetException baseException) {
            Logger.d("CategoryFragment",
                "onFail:" + baseException.getCode() + ",:" + baseException.getErrorMessage());
            ISResponse<CategoryResponse> iSResponse = new ISResponse<>();
            iSResponse.setCode(baseException.getCode());
            iSResponse.setMessage(baseException.getErrorMessage());
            iSResponse.loadType = loadType;
            renderFictionPage(iSResponse);
          }
        });
  }

  /**
   * Wraps both responses in one CategoryResponse and stamps the same loadType on all three,
   * because the renderers read loadType from the inner responses.
   */
  static final ISResponse zipResponses(int loadType,
      ISResponse<List<TagsModel>> tagsResponse,
      ISResponse<ClassifyModel> classifyResponse) throws Exception {
    ISResponse<CategoryResponse> iSResponse = new ISResponse<>();
    final CategoryResponse categoryResponse = new CategoryResponse();
    iSResponse.setData(categoryResponse);
    iSResponse.loadType = loadType;
    tagsResponse.loadType = loadType;
    classifyResponse.loadType = loadType;
    categoryResponse.tagsResponse = tagsResponse;
    categoryResponse.classifyResponse = classifyResponse;
    return iSResponse;
  }

  /**
   * Fetches only the fiction page for the current filters and page. A failure becomes a response
   * with the error code, so renderClassifyPage still finishes the refresh or load-more indicator;
   * a failed load-more also steps the page back.
   */
  private void loadClassify(int loadType) {
    requestFictions(selectedTagIds, selectedAudience, selectedSort, page).compose(RxSchedulers.applySchedulers())
        .subscribe(new ResponseObserver<ISResponse<ClassifyModel>>() {
          @Override
          public void onSuccess(@NonNull ISResponse<ClassifyModel> response) {
            response.loadType = loadType;
            renderClassifyPage(response);
          }

          @Override
          public void onFail(NetException baseException) {
            ISResponse<ClassifyModel> iSResponse = new ISResponse<>();
            iSResponse.setCode(baseException.getCode());
            iSResponse.setMessage(baseException.getErrorMessage());
            iSResponse.loadType = loadType;
            if (loadType == 3) {
              page--;
            }
            renderClassifyPage(iSResponse);
          }
        });
  }

  /**
   * Attaches the exposure helper once. Later initial loads, such as a retry, reuse it.
   */
  private void initRefreshHelper() {
    if (paginationHelper == null) {
      paginationHelper = new ExposureHelper();
      paginationHelper.attach(binding.thirdListView, new CategoryVisibilityListener(this));
    }
  }

  /**
   * Each row's view tag holds its Fiction. Only visible rows with a non-zero fiction id are
   * reported.
   */
  final void onVisibilityChanged(@NonNull final View view, boolean visible, int position) {
    Fiction fiction = (Fiction) view.getTag();
    if (fiction != null && fiction.getId() != 0 && visible) {
      Logger.d("CategoryFragment",
          "onItemShowEvent:fromHomeItemClick:" + fromHomeClick + "，name：" + fiction.getName()
              + ",:" + fiction.getId());
      EventUtils.reportBookItemShowWithHost(getReportPageName(), fiction, position, 0L);
    }
  }

  /**
   * "tab", or an empty source, gives "tab_category", and "homepage" gives "homepage_category",
   * both compared without regard to case. Any other source gives its own text plus "_category";
   * for example, "search" becomes "search_category".
   */
  private String getReportPageName() {
    String pageName = "tab_category";
    if ("tab".equalsIgnoreCase(getSource())) {
      pageName = "tab_category";
    } else if ("homepage".equalsIgnoreCase(getSource())) {
      pageName = "homepage_category";
    } else if (!TextUtils.isEmpty(getSource())) {
      pageName = getSource() + "_category";
    }
    return pageName;
  }

  /**
   * Fills defaults for empty input, with ALL for the audience, "hot" for the sort and page 1 for a
   * page below 1, then requests 20 items per page. The stream is bound to the fragment lifecycle
   * and ends when the fragment detaches.
   */
  private io.reactivex.Observable<ISResponse<ClassifyModel>> requestFictions(
      String[] tagIds, String audienceType, String sort, int page) {
    String tags = joinTags(tagIds);
    Log.e("CategoryFragment", "getFictionsByClassify: query_tag=" + tags);
    if (TextUtils.isEmpty(audienceType)) {
      audienceType = FictionType.ALL.name();
    }
    if (TextUtils.isEmpty(sort)) {
      sort = "hot";
    }

    if (page <= 0) {
      page = 1;
    }

    return ISInterfaceProvider.getInterface()
        .getFictionsByClassify(tags, audienceType, sort, page, 20)
        .compose(RxSchedulers.applySchedulers())
        .compose(this.<ISResponse<ClassifyModel>>bindUntilEvent(FragmentEvent.DETACH));
  }

  /**
   * A null or empty array gives "all". Otherwise non-null ids are joined with commas; for example,
   * {"3","7"} gives "3,7".
   */
  private String joinTags(String[] tagIds) {
    StringBuilder sb = new StringBuilder(100);
    int length = tagIds == null ? 0 : tagIds.length;
    if (length == 0) {
      return sb.append("all").toString();
    }
    int index = 0;
    for (final String tagId : tagIds) {
      if (tagId != null) {
        if (index > 0) {
          sb.append(",");
        }
        sb.append(tagId);
      }
      index++;
    }
    return sb.toString();
  }
}
