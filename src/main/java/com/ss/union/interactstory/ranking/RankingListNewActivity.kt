/*
 * Shows a horizontally paged list of rankings for one category. The screen opens with a full
 * ranking name and a category, loads the category's ranking tags through RankingViewModel, and
 * builds one RankingFragment page and one custom tab per tag. Until the tags arrive, ten
 * placeholder tags draw grey tab shapes while a skeleton list covers the content. The tagsLoaded
 * observer then either swaps in the real tags, pager and tabs, or reveals an error layout whose
 * reload button repeats the request. Every method first asks PatchProxy.proxy whether the call is
 * supported and, if so, returns early, using its result where a value is needed.
 */
package com.ss.union.interactstory.ranking

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.news.common.settings.SettingsManager
import com.bytedance.router.i
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ss.union.base.BaseActivity
import com.ss.union.core.intent.IntentParams
import com.ss.union.interactstory.R
import com.ss.union.interactstory.base.viewmodel.ViewModelFactory
import com.ss.union.interactstory.creator.RuleSection
import com.ss.union.interactstory.databinding.RankingFragmentBinding
import com.ss.union.interactstory.ranking.adapter.RankingAdapter
import com.ss.union.interactstory.ranking.fragment.RankingFragment
import com.ss.union.interactstory.ranking.view.header.RankRuleDialog
import com.ss.union.interactstory.ranking.viewmodel.RankingViewModel
import com.ss.union.interactstory.settings.ISetting
import com.ss.union.interactstory.utils.EventUtils
import com.ss.union.interactstory.utils.UiUtils
import com.ss.union.interactstory.model.RankingTag

class RankingListNewActivity : BaseActivity() {
  companion object {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    fun open(
      activity: Activity,
      fullRankingName: String,
      category: String
    ) {
      if (PatchProxy.proxy(
          arrayOf(activity, fullRankingName, category),
          this, changeQuickRedirect, false, 8573).isSupported
      ) {
        return
      }
      // The two values travel under the keys full_rank_name and category_name, which onCreate
      // reads back, so these key strings must stay in step.
      i.a(activity, "//rank/new").a("full_rank_name", fullRankingName)
          .a("category_name", category).a()
    }

    @JvmStatic
    fun jumpToRankingActivity(
      activity: Activity,
      fullRankingName: String,
      category: String
    ) {
      if (PatchProxy.proxy(
          arrayOf(activity, fullRankingName, category),
          null, changeQuickRedirect, true, 8587).isSupported
      ) {
        return
      }
      open(activity, fullRankingName, category)
    }
  }

  private lateinit var binding: RankingFragmentBinding
  private lateinit var viewModel: RankingViewModel
  /**
   * Holds ten placeholders from fillSkeletonTitles until a load succeeds, then the loaded
   * rankings. The pager adapter reads this list live for its count and names.
   */
  private lateinit var mTitles: List<RankingTag>
  private lateinit var skeletonScreen: SkeletonScreen
  /**
   * Null until the first successful load; kept so onDestroy can detach it.
   */
  private var tabConfigurator: TabLayoutMediator? = null
  private lateinit var fullRankName: String
  private lateinit var mCategory: String
  /**
   * Cached by showRuleDialog on first use; stays null while the settings return none.
   */
  private var rankRuleSetting: RuleSection? = null
  override fun onCreate(savedInstanceState: Bundle?) {
    if (PatchProxy.proxy(
        arrayOf(savedInstanceState), this, changeQuickRedirect,
        false, 8586).isSupported
    ) {
      return
    }
    ActivityAgent.onTrace("com.ss.union.interactstory.ranking.RankingListNewActivity", "onCreate", true)
    // Both intent values are read before super.onCreate and default to an empty string when the
    // key is missing.
    fullRankName = IntentParams.getStringParam(intent, "full_rank_name", "")
    mCategory = IntentParams.getStringParam(intent, "category_name", "")
    super.onCreate(savedInstanceState)
    // layoutId comes from getLayoutId below.
    binding = DataBindingUtil.setContentView(this, layoutId)
    // Scoped to this activity's ViewModelStore, so the same RankingViewModel survives
    // configuration changes.
    viewModel = ViewModelProvider(viewModelStore, ViewModelFactory.getInstance())[RankingViewModel::class.java]
    binding.also {
      // With a lifecycle owner set, LiveData used in the layout's bindings can update the views.
      it.lifecycleOwner = this
    }
    // initListeners must run before loadRankings: it registers the tagsLoaded observer and
    // initializes skeletonScreen, which that observer uses.
    initListeners()
    loadRankings()
    ActivityAgent.onTrace("com.ss.union.interactstory.ranking.RankingListNewActivity", "onCreate", false)
  }

  override fun onDestroy() {
    if (PatchProxy.proxy(
        arrayOf(), this,
        changeQuickRedirect, false, 8606).isSupported
    ) {
      return
    }
    super.onDestroy()
    // Stops the mediator from syncing tabs and pages once the activity is gone.
    tabConfigurator?.detach()
    binding.unbind()
  }

  private fun initListeners() {
    if (PatchProxy.proxy(
        arrayOf(), this,
        changeQuickRedirect, false, 8583).isSupported
    ) {
      return
    }
    binding.titleBar.setLeftIconListener {
      if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 8574).isSupported) {
        return@setLeftIconListener
      }
      finish()
    }
    binding.titleBar.setRightTextListener {
      if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 8575).isSupported) {
        return@setRightTextListener
      }
      showRuleDialog()
      // Reported whether or not showRuleDialog finds a rule setting to show.
      EventUtils.reportEvent("pop_rule_show")
    }
    binding.includedErrorLayout.reloadText.setOnClickListener {
      if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 8576).isSupported) {
        return@setOnClickListener
      }
      // Returns to the loading look before requesting again. Tabs are rebuilt from the current
      // mTitles, which are the placeholders unless an earlier load succeeded.
      binding.includedErrorLayout.container.visibility = View.GONE
      initTabLayout()
      binding.skeletonList.visibility = View.VISIBLE
      skeletonScreen.a()
      viewModel.loadRankingTags(mCategory)
    }
    binding.includedErrorLayout.container.visibility = View.GONE
    // Both branches end by hiding the skeleton list, so it disappears on success and on failure
    // alike.
    viewModel.tagsLoaded.observe(this, Observer { onTagsLoaded ->
      if (PatchProxy.proxy(arrayOf(onTagsLoaded), this, changeQuickRedirect, false, 8577).isSupported) {
        return@Observer
      }
      // A null value throws here. On true, a null data field in rankingTagsResponse would also
      // throw.
      if (onTagsLoaded!!) {
        // 加载成功状态
        mTitles = viewModel.rankingTagsResponse.data!!.rankings
        // Order matters. initViewPage attaches the mediator, which fills the tab strip from the
        // adapter; initTabLayout then replaces those tabs with custom views. autoScrollPage runs
        // last, once the pager has an adapter.
        initViewPage()
        initTabLayout()
        autoScrollPage()
        binding.includedErrorLayout.container.visibility = View.GONE
      } else {
        // 加载失败状态
        binding.includedErrorLayout.container.visibility = View.VISIBLE
      }
      binding.skeletonList.visibility = View.GONE
      skeletonScreen.b()
    })

    // The placeholders are built straight away, so the tabs and list show shapes before the first
    // result arrives.
    initSkeleton()
    fillSkeletonTitles()
    initTabLayout()
  }

  private fun loadRankings() {
    if (PatchProxy.proxy(
        arrayOf(), this,
        changeQuickRedirect, false, 8594).isSupported
    ) {
      return
    }
    // Only starts the request; the outcome arrives through tagsLoaded.
    viewModel.loadRankingTags(mCategory)
  }

  private fun initViewPage() {
    if (PatchProxy.proxy(
        arrayOf(), this,
        changeQuickRedirect, false, 8592).isSupported
    ) {
      return
    }
    binding.rankingListPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
    // A new adapter and mediator are created on every successful load.
    binding.rankingListPager.adapter = object : FragmentStateAdapter(this) {
      override fun getItemCount(): Int {
        val patchRes = PatchProxy.proxy(
            arrayOf(), this,
            changeQuickRedirect, false, 8578)
        if (patchRes.isSupported) {
          return patchRes.result as Int
        }
        return mTitles.size
      }

      override fun createFragment(position: Int): Fragment {
        val patchRes = PatchProxy.proxy(
            arrayOf(position), this,
            changeQuickRedirect, false, 8579)
        if (patchRes.isSupported) {
          return patchRes.result as Fragment
        }
        // Each page receives its index and its tag's name.
        return RankingFragment.newInstance(position, mTitles[position].name)
      }
    }
    // Keeps one page on each side of the current one built.
    binding.rankingListPager.offscreenPageLimit = 1
    tabConfigurator = TabLayoutMediator(binding.rankTabLayout,
        binding.rankingListPager, NoOpTabConfigurator())
    tabConfigurator?.attach()
    // Restyles tabs through UiUtils.setTabSelected as they gain or lose selection.
    binding.rankTabLayout.addOnTabSelectedListener(TabSelectionListener())
  }

  private fun initSkeleton() {
    if (PatchProxy.proxy(
        arrayOf(), this,
        changeQuickRedirect, false, 8597).isSupported
    ) {
      return
    }
    binding.skeletonList.layoutManager = LinearLayoutManager(this)
    val rankingAdapter = RankingAdapter(
        this, ArrayList())
    // The item decoration adds 16dp spacing between rows. Skeleton then overlays placeholder rows
    // built from is_ranking_list_item_skeleton_layout on the empty RankingAdapter.
    binding.skeletonList.addItemDecoration(RankingAdapter.SpaceItemDecoration(
        resources.getDimensionPixelSize(R.dimen.is_dimen_16_dp)))
    binding.skeletonList.adapter = rankingAdapter
    skeletonScreen = Skeleton.bind(binding.skeletonList)
        .adapter(rankingAdapter)
        .a(false)
        .b(false)
        .b(1200)
        .a(10)
        .c(R.layout.is_ranking_list_item_skeleton_layout)
        .show() as SkeletonScreen
  }

  private fun fillSkeletonTitles() {
    if (PatchProxy.proxy(
        arrayOf(), this,
        changeQuickRedirect, false, 8590).isSupported
    ) {
      return
    }
    mTitles = ArrayList<RankingTag>()
    // 0..9 is inclusive, so ten tags named "skeleton" are added; initTabLayout checks for this
    // name.
    for (i in 0..9) {
      (mTitles as ArrayList<RankingTag>).add(RankingTag("skeleton"))
    }
  }

  private fun autoScrollPage() {
    if (PatchProxy.proxy(
        arrayOf(), this,
        changeQuickRedirect, false, 8591).isSupported
    ) {
      return
    }
    // Every tag is checked and the pager moves on each match, so the last match wins. For "weekly
    // hot" with tags [hot, weekly], both indices match and the pager ends on 1. With no match, the
    // pager stays on its first page; a null name throws.
    for (i in mTitles.indices) {
      if (fullRankName.contains(mTitles[i].getName()!!)) {
        binding.rankingListPager.currentItem = i
      }
    }
  }

  private fun initTabLayout() {
    if (PatchProxy.proxy(
        arrayOf(), this,
        changeQuickRedirect, false, 8584).isSupported
    ) {
      return
    }
    // Clears every existing tab, including those the mediator added, then appends one custom tab
    // per entry in mTitles.
    binding.rankTabLayout.removeAllTabs()
    for (i in mTitles.indices) {
      val tab = binding.rankTabLayout.newTab()
      tab.setCustomView(R.layout.is_activity_search_tablayout_item)
      tab.customView.also {
        if (it != null) {
          // Left padding is 16dp. The right padding is 13dp on the last tab and 4dp on the others,
          // so with ten tabs, indices 0 to 8 get 4dp and index 9 gets 13dp.
          it.setPadding(
              resources.getDimensionPixelSize(R.dimen.is_dimen_16_dp),
              0,
              if (i == mTitles.size - 1)
                resources.getDimensionPixelSize(R.dimen.is_dimen_13_dp)
              else
                resources.getDimensionPixelSize(R.dimen.is_dimen_4_dp),
              0
          )

          (it.findViewById<View>(R.id.is_search_tab_title)
              as TextView).also { titleView ->
            if (mTitles[i].name == "skeleton") {
              // Skeleton
              titleView.layoutParams.width = resources.getDimensionPixelSize(R.dimen.is_dimen_35_dp)
              // Together with the fixed 35dp width, this draws the placeholder shape; no text is
              // set.
              titleView.setBackgroundResource(R.drawable.is_skeleton_bg)
            } else {
              // Real tabs put enumName on both the tab and the custom title view, and size the
              // title to its text.
              tab.setText(mTitles[i].enumName)
              titleView.text = mTitles[i].enumName
              titleView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            }
          }
        }
      }
      // Appends the tab; the first tab added to an empty TabLayout becomes selected.
      binding.rankTabLayout.addTab(tab)
    }
  }

  override fun getLayoutId(): Int {
    // Read through layoutId in onCreate for DataBindingUtil.setContentView.
    return R.layout.is_ranking_list_new_activity
  }

  private fun showRuleDialog() {
    if (PatchProxy.proxy(
        arrayOf(), this,
        changeQuickRedirect, false, 8601).isSupported
    ) {
      return
    }
    // Fetched only while the cache is null, so a missing setting is looked up again on the next
    // tap. If it is still null, no dialog opens.
    if (rankRuleSetting == null) {
      rankRuleSetting =
          SettingsManager.obtain(ISetting::class.java).rankRuleSetting
    }
    rankRuleSetting?.let {
      val dialog = RankRuleDialog(this, it)
      // Tapping outside the dialog does not dismiss it.
      dialog.setCanceledOnTouchOutside(false)
      dialog.show()
    }
  }

  override fun onResume() {
    if (PatchProxy.proxy(
        arrayOf(), this,
        changeQuickRedirect, false, 8603).isSupported
    ) {
      return
    }
    // The trace marks bracket super.onResume, marking the start before it and the end after it;
    // onStart follows the same pattern.
    ActivityAgent.onTrace("com.ss.union.interactstory.ranking.RankingListNewActivity", "onResume", true)
    super.onResume()
    ActivityAgent.onTrace("com.ss.union.interactstory.ranking.RankingListNewActivity", "onResume", false)
  }

  override fun onStart() {
    if (PatchProxy.proxy(
        arrayOf(), this,
        changeQuickRedirect, false, 8589).isSupported
    ) {
      return
    }
    ActivityAgent.onTrace("com.ss.union.interactstory.ranking.RankingListNewActivity", "onStart", true)
    super.onStart()
    ActivityAgent.onTrace("com.ss.union.interactstory.ranking.RankingListNewActivity", "onStart", false)
  }

  override fun onWindowFocusChanged(hasFocus: Boolean) {
    val patchRes = PatchProxy.proxy(
        arrayOf<Any>((if (hasFocus) 1 else 0).toByte()), this,
        changeQuickRedirect, false, 8599)
    if (patchRes.isSupported) {
      return
    }
    ActivityAgent.onTrace("com.ss.union.interactstory.ranking.RankingListNewActivity", "onWindowFocusChanged", true)
    super.onWindowFocusChanged(hasFocus)
  }

  private class NoOpTabConfigurator : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(
      tab: TabLayout.Tab,
      position: Int
    ) {
      if (PatchProxy.proxy(
          arrayOf(tab, position), this,
          changeQuickRedirect, false, 8580).isSupported
      ) {
        return
      }
      // Tabs are built in initTabLayout
    }
  }

  private class TabSelectionListener : TabLayout.OnTabSelectedListener {
    override fun onTabUnselected(tab: TabLayout.Tab?) {
      if (PatchProxy.proxy(
          arrayOf(tab), this,
          changeQuickRedirect, false, 8582).isSupported
      ) {
        return
      }
      // Both selection callbacks throw on a null tab; reselecting a tab does nothing.
      UiUtils.setTabSelected(tab!!, false)
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
      if (PatchProxy.proxy(
          arrayOf(tab), this,
          changeQuickRedirect, false, 8581).isSupported
      ) {
        return
      }
      UiUtils.setTabSelected(tab!!, true)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}
  }
}
