/*
 * Drives a vertical list of tag rows for category filtering: row 0 holds primary tags, row 1 the
 * secondary tags of the chosen primary, and row 2 the sort options. Each bound row gets its own
 * TagAdapter in a five-column grid, and its selections come back through TagSelectCallback to
 * onTagSelected. That method updates the shared selection fields, tells the SelectionListener and
 * logs an event. Row 1 may be trimmed to ten tags, and ExpandClickListener toggles the shared
 * expanded flag to show all of them. selectMainPage pushes an outside selection in and needs
 * tagGroupsMap set and at least three groups present.
 */
package com.ss.union.interactstory.category.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.Logger;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.base.BindingViewHolder;
import com.ss.union.interactstory.category.adapter.model.SortBean;
import com.ss.union.interactstory.category.event.CategoryEventUtil;
import com.ss.union.interactstory.category.filter.CategoryFilter;
import com.ss.union.interactstory.databinding.CategoryTagVerticalItemBinding;
import com.ss.union.interactstory.mine.gender.FictionType;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类专门处理标签的Adapter
 */
public class TagVerticalAdapter extends RecyclerView.Adapter<TagVerticalAdapter.TagViewHolder> {
  public static ChangeQuickRedirect quickRedirect;
  /**
   * Selected secondary tags, keyed by their index within the row-1 list; bindTagViewHolder hands
   * this instance to each new TagAdapter, and it is replaced or cleared when the selection
   * changes.
   */
  private SparseArray<SortBean> selectedTags = new SparseArray<>();
  // 一级标签中选择的tag
  private SortBean selectedTag;
  // 排序中选择的tag
  private SortBean selectedSortTag;
  /**
   * Rows in display order: index 0 primary, 1 secondary, 2 sort; row 1 is swapped in place when
   * the primary choice changes.
   */
  private List<List<SortBean>> tagGroups;
  /**
   * Secondary tag lists keyed by primary id, plus the entry under FictionType.ALL.name() used when
   * no primary tag is selected.
   */
  private androidx.collection.ArrayMap<String, List<SortBean>> tagGroupsMap;
  private Context context;
  /**
   * Shared by all rows but read only for row 1: true shows every secondary tag, false shows the
   * first ten.
   */
  private boolean expanded = false;

  private SelectionListener selectionListener;

  public TagVerticalAdapter(Context context, final List<List<SortBean>> tagGroups) {
    this.context = context;
    this.tagGroups = tagGroups;
  }

  /**
   * Must be set before selectMainPage or an audience selection runs, since both read this map
   * without a null check.
   */
  public void setTagGroupsMap(androidx.collection.ArrayMap<String, List<SortBean>> tagGroupsMap) {
    this.tagGroupsMap = tagGroupsMap;
  }

  public void setSelectionListener(SelectionListener selectionListener) {
    this.selectionListener = selectionListener;
  }

  public void setTagGroups(List<List<SortBean>> tagGroups) {
    this.tagGroups = tagGroups;
  }

  @Override
  public int getItemCount() {
    PatchProxyResult result =
        PatchProxy.proxy(new Object[] {}, this, quickRedirect, false, 1516);
    if (result.isSupported) {
      return (int) result.result;
    }
    // One row per tag group; with no groups set, the list is empty.
    return tagGroups != null ? tagGroups.size() : 0;
  }

  @Override
  public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createTagViewHolder(parent, viewType);
  }

  public TagViewHolder createTagViewHolder(ViewGroup parent, int viewType) {
    PatchProxyResult result =
        PatchProxy.proxy(new Object[] {parent, viewType}, this, quickRedirect, false, 1518);
    if (result.isSupported) {
      return (TagViewHolder) result.result;
    }
    TagViewHolder holder = new TagViewHolder(
        CategoryTagVerticalItemBinding.inflate(LayoutInflater.from(context), parent, false));
    // Added once at creation rather than on bind, so rebinding a recycled holder does not stack
    // decorations.
    holder.getBinding().tagsRv.addItemDecoration(
        new TagAdapter.TagSpacingDecoration(0, context.getResources().getDimensionPixelSize(R.dimen.is_dimen_12_dp)));
    Logger.d("TagVerticalAdapter", "onCreateViewHolder: " + hashCode());
    return holder;
  }

  @Override
  public void onBindViewHolder(TagViewHolder holder, int position) {
    bindTagViewHolder(holder, position);
  }

  public void bindTagViewHolder(TagViewHolder holder, int position) {
    PatchProxyResult result =
        PatchProxy.proxy(new Object[] {holder, position}, this, quickRedirect, false, 1510);
    if (result.isSupported) {
      return;
    }
    // A fresh, empty TagAdapter on each bind, filled by initTypeAdapter, so a recycled holder
    // never keeps the tags of its previous row.
    TagAdapter tagAdapter = new TagAdapter(context, new ArrayList<>(), 1);
    holder.getBinding().tagsRv.setAdapter(tagAdapter);
    tagAdapter.setSelectedTags(selectedTags);
    // The position doubles as the row type, so position 1 is the row that gets the expand arrow.
    initTypeAdapter(holder, tagGroups.get(position), position);
  }

  /**
   * 同步外部选择
   * @param secondCategoryId 二级分类ID
   * @param primaryCategoryId 一级分类ID
   * @param sortId 排序的ID
   */
  public void selectMainPage(long secondCategoryId, String primaryCategoryId, String sortId) {
    PatchProxyResult result =
        PatchProxy.proxy(new Object[] {secondCategoryId, primaryCategoryId, sortId},
            this, quickRedirect, false, 1514);
    if (result.isSupported) {
      return;
    }
    // 适用于外部选择其他分类，同步到此处
    selectPrimaryTag(primaryCategoryId);
    // Cleared before updateSelectedTags so that only the secondary id passed in ends up selected.
    if (selectedTags != null) {
      selectedTags.clear();
    }
    updateSelectedTags(secondCategoryId, primaryCategoryId);
    selectSortTag(sortId);
    // Rebinds every row, which recreates each row's TagAdapter with the new selection and expand
    // state.
    notifyDataSetChanged();
    if (selectionListener != null) {
      selectionListener.onTagsChanged(selectedTags, selectedTag, selectedSortTag);
    }
    Logger.d("TagVerticalAdapter", "onMainPageSelected:" + secondCategoryId);
  }

  private void selectPrimaryTag(String primaryId) {
    PatchProxyResult result =
        PatchProxy.proxy(new Object[] {primaryId}, this, quickRedirect, false, 1509);
    if (result.isSupported) {
      return;
    }
    // Marks only the tags whose id equals primaryId; if several match, the last one becomes
    // selectedTag, and if none match, selectedTag keeps its earlier value.
    List<SortBean> primaryTags = tagGroups.get(0);
    for (SortBean sortBean : primaryTags) {
      sortBean.selected = sortBean.id.equals(primaryId);
      if (sortBean.selected) {
        selectedTag = sortBean;
      }
    }
  }

  private void updateSelectedTags(long secondCategoryId, String primaryId) {
    PatchProxyResult result =
        PatchProxy.proxy(new Object[] {secondCategoryId, primaryId}, this, quickRedirect, false,
            1519);
    if (result.isSupported) {
      return;
    }
    if (selectedTags == null) {
      com.bytedance.services.apm.api.a_2.a("updateSelectedTag 时 selectedTagsMap 为空");
      return;
    }
    // An unknown primary id leaves row 1 and the selection as they are.
    List<SortBean> secondTags = tagGroupsMap.get(primaryId);
    if (secondTags == null) {
      return;
    }
    boolean hasSecondaryCate = false;
    for (int i = 0; i < secondTags.size(); i++) {
      SortBean item = secondTags.get(i);
      if (item.id instanceof String) {
        // String类型 可能是"全部"所在的位置
        String id = ((String) (item.id));
        if (CategoryFilter.ALL.key.equals(id)) {
          item.selected = false;
        }
      } else if (item.id instanceof Integer) {
        // Turns the Integer id into an int to compare with the long secondCategoryId; for example,
        // id 37 equals 37L.
        int tagId= Integer.parseInt((String.valueOf(item.id)));
        if (secondCategoryId == tagId) {
          item.selected = true;
          selectedTags.put(i, item);
          // Index 10 or later falls outside the first ten shown when collapsed, so the row is
          // expanded to keep the selection visible; a match at index 12 sets expanded to true, and
          // nothing here sets it back.
          if (i > 9) {
            expanded = true;
          }
          hasSecondaryCate = true;
        } else {
          item.selected = false;
        }
      }
    }
    // With no matching id, the first entry is selected instead, so the row always shows one chosen
    // tag.
    if (!hasSecondaryCate) {
      secondTags.get(0).selected = true;
    }
    // Installs this list as row 1, so the next bind shows the secondary tags of the new primary.
    tagGroups.set(1, secondTags);
  }

  private void selectSortTag(String id) {
    PatchProxyResult result =
        PatchProxy.proxy(new Object[] {id}, this, quickRedirect, false, 1507);
    if (result.isSupported) {
      return;
    }
    List<SortBean> sortTags = tagGroups.get(2);
    for (SortBean tag : sortTags) {
      // Compares ignoring case, so "hot" matches a tag "HOT"; every other tag is unselected, and
      // selectedSortTag keeps its old value when nothing matches.
      if (tag.id instanceof String && ((String) tag.id).equalsIgnoreCase(id)) {
        tag.selected = true;
        selectedSortTag = tag;
      } else {
        tag.selected = false;
      }
    }
  }

  /**
   * 绑定一组标签，位置为1的标签组超过十个时可以展开或收起
   */
  private void initTypeAdapter(TagViewHolder holder,
      List<SortBean> sortBeans, int type) {
    PatchProxyResult result =
        PatchProxy.proxy(new Object[] {holder, sortBeans, type}, this, quickRedirect, false, 1508);
    if (result.isSupported) {
      return;
    }
    Logger.d("TagVerticalAdapter", "initTypeAdapter:" + type);
    TagAdapter tagAdapter = (TagAdapter) (holder.getBinding().tagsRv.getAdapter());
    GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
    holder.getBinding().tagsRv.setLayoutManager(gridLayoutManager);
    if (tagAdapter != null) {
      // The callback is built with this row's adapter, so selections route back tied to the row
      // that fired.
      tagAdapter.setListener(new TagSelectCallback(this, tagAdapter));
    }
    // Hidden by default, so rows other than 1 never show the arrow.
    holder.getBinding().arrowIv.setVisibility(View.INVISIBLE);
    if (type == 1) {
      List<SortBean> subList = sortBeans;
      if (sortBeans != null) {
        // With more than ten tags, the arrow shows and the list is trimmed unless expanded; for
        // example, 14 tags show 10 collapsed and 14 expanded.
        if (sortBeans.size() > 10) {
          holder.getBinding().arrowIv.setVisibility(View.VISIBLE);
          subList = showTagList(sortBeans, holder);
        } else {
          holder.getBinding().arrowIv.setVisibility(View.INVISIBLE);
        }
        // The listener keeps the full list, not the trimmed one, so toggling can restore every
        // tag.
        holder.getBinding().arrowIv.setOnClickListener(
            new ExpandClickListener(this, holder, sortBeans));
      }
      sortBeans = subList;
    }

    if (tagAdapter != null) {
      tagAdapter.setTags(sortBeans);
      tagAdapter.notifyDataSetChanged();
    }
  }

  final void onTagSelected(TagAdapter tagAdapter, SortBean tag) {
    PatchProxyResult result =
        PatchProxy.proxy(new Object[] {tagAdapter, tag}, this, quickRedirect, false, 1517);
    if (result.isSupported) {
      return;
    }
    // State changes only when a listener is set, but the event is reported below in either case.
    if (selectionListener != null) {
      switch (tag.type) {
        case TAG:
          // 选中标签
          selectedTags = tagAdapter.getSelectedTags();
          break;
        case AUDIENCE:
          // 更新二级标签
          List<SortBean> types;
          if (!tag.selected) {
            // 未选中时，重置为全部标签
            types =  tagGroupsMap.get(FictionType.ALL.name());
          } else {
            Log.e("TagVerticalAdapter", "onSelected: "+tag.id );
            types = tagGroupsMap.get(tag.id);
          }
          // The new secondary list starts with its first entry selected and replaces row 1; a
          // missing list leaves row 1 unchanged.
          if (types != null) {
            selectFirstItem(types);
            tagGroups.set(1, types);
          }
          // 清空已选标签
          resetSelectedTags(tagAdapter);
          // A deselected primary falls back to the first tag of the ALL list as selectedTag.
          if (tag.selected) {
            selectedTag = tag;
          } else {
            if (types != null)
              selectedTag = types.get(0);
          }
          break;
        default:
          // 选中排序
          selectedSortTag = tag;
          break;
      }
      // Passes all three current selections, including those this event did not change.
      selectionListener.onTagsChanged(selectedTags, selectedTag, selectedSortTag);
    }
    reportTagSelection(tag);
  }

  final void onExpandClick(TagViewHolder holder, List tags, View view) {
    PatchProxyResult result =
        PatchProxy.proxy(new Object[] {holder, tags, view}, this, quickRedirect, false, 1520);
    if (result.isSupported) {
      return;
    }
    // Toggled before showTagList, so the list is trimmed or restored according to the new state.
    expanded = !expanded;
    TagAdapter tempTagAdapter = (TagAdapter) (holder.getBinding().tagsRv.getAdapter());
    tempTagAdapter.setTags(showTagList(tags, holder));
    tempTagAdapter.notifyDataSetChanged();
  }

  private void resetSelectedTags(TagAdapter tagAdapter) {
    PatchProxyResult result =
        PatchProxy.proxy(new Object[] {tagAdapter}, this, quickRedirect, false, 1515);
    if (result.isSupported) {
      return;
    }
    // Takes the firing adapter's selected set as the shared selection and empties it, so secondary
    // choices made under the previous primary do not carry over.
    selectedTags = tagAdapter.getSelectedTags();
    if (selectedTags != null) {
      selectedTags.clear();
    }
  }

  /**
   * 选中第一项
   */
  private void selectFirstItem(List<SortBean> sortBeans) {
    PatchProxyResult result =
        PatchProxy.proxy(new Object[] {sortBeans}, this, quickRedirect, false, 1512);
    if (result.isSupported) {
      return;
    }
    // Leaves exactly index 0 selected; an empty list is left as it is.
    for (int i = 0; i < sortBeans.size(); i++) {
      sortBeans.get(i).selected = i == 0;
    }
  }

  private List<SortBean> showTagList(List<SortBean> sortBeans,
      TagViewHolder
      holder) {
    PatchProxyResult result =
        PatchProxy.proxy(new Object[] {sortBeans, holder}, this, quickRedirect, false, 1511);
    if (result.isSupported) {
      return (List<SortBean>) result.result;
    }
    // Null in gives null out; otherwise the arrow icon is set to match the expanded state.
    if (sortBeans == null) {
      return null;
    }
    if (expanded) {
      holder.getBinding().arrowIv
          .setImageResource(R.drawable.is_category_tags_arrow_up);
    } else {
      holder.getBinding().arrowIv
          .setImageResource(R.drawable.is_category_tags_arrow_down);
      // subList returns a view over the original list and needs at least ten entries;
      // initTypeAdapter trims only lists longer than ten.
      sortBeans = sortBeans.subList(0, 10);
    }
    Logger.d("TagVerticalAdapter", "showTagList:" + sortBeans.size());
    return sortBeans;
  }

  /**
   * Called from selectMainPage and onTagSelected with the secondary set, the primary tag and the
   * sort tag.
   */
  public interface SelectionListener {
    // 标签选中之后，二级菜单对应的数据也已经在 TagGroups 中更新
    void onTagsChanged(SparseArray<SortBean> selectedTags, SortBean selectedTag, SortBean selectedSortTag);
  }

  private void reportTagSelection(SortBean item) {
    PatchProxyResult result =
        PatchProxy.proxy(new Object[] {item}, this, quickRedirect, false, 1513);
    if (result.isSupported) {
      return;
    }
    // Each event type is logged with the primary id, or with the ALL key when no primary is
    // selected.
    if (item.type == SortBean.SortType.TAG) {
      String curSecondaryCate = String.valueOf(item.id);
      String curPrimaryCate = selectedTag == null ? CategoryFilter.ALL.key
       : String.valueOf(selectedTag.id);
      CategoryEventUtil.logTagClick(curSecondaryCate, curPrimaryCate);
    } else if (item.type == SortBean.SortType.AUDIENCE) {
      // Joins the ids of the selected secondary tags, so ids 3 and 7 give "3,7"; after the reset
      // in onTagSelected the set is usually empty, so the ALL key is logged alone.
      List<String> tages = new ArrayList<>();
      for (int i = 0; i < selectedTags.size(); i++) {
        tages.add(String.valueOf(selectedTags.valueAt(i).id));
      }
      if (tages.isEmpty()) {
        tages.add(CategoryFilter.ALL.key);
      }
      // Expects selectedTag to be set here and its id to be a String.
      CategoryEventUtil.logThemeChoice((String) selectedTag.id);
      CategoryEventUtil.logGenderSelect(String.valueOf(selectedTag.id),
          TextUtils.join(",", tages));
    } else if (item.type == SortBean.SortType.SORT) {
      String tag = String.valueOf(selectedSortTag.id);
      String curPrimaryCate = selectedTag == null ? CategoryFilter.ALL.key
       : String.valueOf(selectedTag.id);
      CategoryEventUtil.logSortClick(tag, curPrimaryCate);
    }
  }

  /**
   * Wraps the row binding, which holds the tag grid and the expand arrow.
   */
  public static class TagViewHolder extends BindingViewHolder<CategoryTagVerticalItemBinding> {
    TagViewHolder(CategoryTagVerticalItemBinding binding) {
      super(binding);
    }
  }

  /**
   * Adds topOffset above the first item only; other items, and views with no adapter position,
   * keep the default offsets.
   */
  public static class TagSpaceItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect quickRedirect;
    int topOffset;

    public TagSpaceItemDecoration(int topOffset) {
      this.topOffset = topOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      PatchProxyResult result = PatchProxy.proxy(new Object[] {outRect, view, parent, state}, this, quickRedirect, false, 1506);
      if (result.isSupported) {
        return;
      }
      super.getItemOffsets(outRect, view, parent, state);
      int pos = parent.getChildAdapterPosition(view);
      if (pos == 0) {
        outRect.top = topOffset;
      }
    }
  }

}
