/*
 * Shows a tabbed screen of case-work categories: onCreate reads the requested tab id, initView
 * sets up observers on the view model's loading flag and response, and initData asks the view
 * model to load tags. A successful, non-empty response fills tabTitleList, which then builds the
 * pager's fragments, the custom tabs and the starting page, in that order. Tab positions, pager
 * positions and tabTitleList indices line up because all three come from the same list in the same
 * order. isUnit keeps tab selections made during setup out of click tracking.
 */
package com.ss.union.interactstory.creatorcenter

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.router.i
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ss.union.base.BaseActivity
import com.ss.union.core.event.PageTriggerResolver
import com.ss.union.core.intent.IntentParams
import com.ss.union.interactstory.R
import com.ss.union.interactstory.creatorcenter.format.ExamplePageTracker
import com.ss.union.interactstory.creatorcenter.fragment.CaseWorkFragment
import com.ss.union.interactstory.databinding.MainTabsBinding
import com.ss.union.interactstory.fiction.setGone
import com.ss.union.interactstory.fiction.viewModelsWithFactory
import com.ss.union.interactstory.setAntiQuickClickListener
import com.ss.union.interactstory.show
import com.ss.union.interactstory.utils.UiUtils
import com.ss.union.interactstory.viewmodel.CaseTagViewModel
import com.ss.union.model.creatorcenter.entity.CaseTagModel
import com.ss.union.model.creatorcenter.entity.Tag
import com.ss.union.net.model.ISResponse

class CaseWorkActivity : BaseActivity() {

    companion object {

        @JvmStatic
        fun jumpToCaseWorkActivity(activity: Context, curId: Int) {
            i.a(activity, "//creation/case")
                .a("cur_tab_id", curId)
                .a("ss_page_trigger", PageTriggerResolver.findPageTrigger(activity) as Parcelable)
                .a()
        }

    }

    val viewModel by viewModelsWithFactory<CaseTagViewModel>()
    lateinit var binding: MainTabsBinding
    var tabTitleList: List<Tag> = emptyList()
    /**
     * Stays true until autoScrollPage finishes, so tab selections fired while the tabs are first
     * built and the pager jumps are not reported as clicks.
     */
    var isUnit = true
    private var curTabId: Int? = -1


    override fun getLayoutId(): Int {
        return R.layout.is_activity_creation_academy
    }

    override fun getPageName(): String {
        return "examplepage"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing extra gives -1, which selects a tab only if some tag's id equals it.
        curTabId = IntentParams.getIntParam(intent, "cur_tab_id", -1)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<MainTabsBinding>(this, layoutId).apply {
            lifecycleOwner = this@CaseWorkActivity
        }
        initView()
        initData()

    }

    fun initView() {
        binding.commonStatus.apply {
            setShowContainer(true)
            title = resources.getString(R.string.is_creation_case_work)
            backIcon.setAntiQuickClickListener {
                finish()
            }
        }
        // Retrying repeats the same load, and isUnit is not reset, so tab selections during a
        // rebuild after a reload are tracked as clicks.
        binding.errorView.reloadAction = {
            initData()
        }
        // Loading hides both the content and the error view, while finishing only shows the
        // content and leaves the error view to the response observer below.
        viewModel.observeLoading(this, Observer<Boolean> {
            if (it) {
                binding.loadingView.show()
                binding.contentView.setGone()
                binding.errorView.setGone()
            } else {
                binding.loadingView.dismiss()
                binding.contentView.show()
            }
        })
        viewModel.responseLiveData.observe(this, Observer<ISResponse<CaseTagModel>> { listResponse ->
            if (listResponse.isSuccess) {
                // A null data or rankings falls back to an empty list, which shows the empty-state
                // message instead of building tabs.
                tabTitleList = viewModel.responseLiveData.value?.data?.rankings ?: emptyList()
                if (tabTitleList.isEmpty()) {
                    binding.errorView.showWithEmpty(getString(R.string.is_creation_case_work_none))
                } else {
                    // The pager and mediator must exist before the custom tabs replace the
                    // mediator's tabs, and autoScrollPage needs both the non-empty list and the
                    // tabs in place.
                    initViewPage()
                    initTabLayout()
                    autoScrollPage()
                    binding.errorView.setGone()
                }
            } else {
                binding.errorView.showWithError(listResponse.message)
            }
        })
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                UiUtils.setTabSelected(tab!!, true)
                // The tab's position indexes tabTitleList directly, so the query becomes that
                // tag's enumName as a string.
                viewModel.query = tabTitleList[tab.position].enumName.toString()
                if (!isUnit) {
                    ExamplePageTracker.trackPageClick(null, "tab", viewModel.query, trigger)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                UiUtils.setTabSelected(tab!!, false)
            }
        })

    }

    fun initData() {
        viewModel.loadCaseTags()
    }

    fun initTabLayout() {
        // Clears the plain tabs the mediator created in initViewPage, then adds one custom tab per
        // tag in list order, so tab i still matches page i.
        binding.tabLayout.removeAllTabs()
        tabTitleList.forEach { tag ->
            val tab = binding.tabLayout.newTab().apply {
                setCustomView(R.layout.is_activity_search_tablayout_item)
                customView?.also {
                    it.setPadding(
                        resources.getDimensionPixelSize(R.dimen.is_dimen_16_dp), 0,
                        resources.getDimensionPixelSize(R.dimen.is_dimen_8_dp), 0
                    )
                    val title = it.findViewById<TextView>(R.id.is_search_tab_title)!!
                    // Tabs show enumName, while initViewPage builds each fragment from name
                    // instead.
                    title.text = tag.enumName
                }
            }
            binding.tabLayout.addTab(tab)
        }
    }


    fun initViewPage() {
        binding.pager.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            adapter = object : FragmentStateAdapter(this@CaseWorkActivity) {

                override fun getItemCount(): Int {
                    return tabTitleList.size
                }

                override fun createFragment(position: Int): Fragment {
                    // A null tag name becomes an empty string.
                    return CaseWorkFragment.newInstance(
                        tabTitleList[position].name
                            ?: "")
                }

            }
            offscreenPageLimit = 1
        }
        // Tab contents are custom views set up in initTabLayout, so nothing is configured here
        TabLayoutMediator(binding.tabLayout, binding.pager) { _, _ ->
        }.attach()
    }

    private fun autoScrollPage() {
        // Example: with tag ids 3, 7 and 9 and curTabId 7, index is 1, so the pager jumps to page
        // 1 without animation and that tag's enumName is tracked as shown. With curTabId -1 and no
        // match, page 0 stays and the first tag is tracked.
        val index = tabTitleList.indexOfFirst {
            it.id == curTabId
        }
        if (index != -1) {
            binding.pager.setCurrentItem(index, false)
            ExamplePageTracker.trackPageShow(tabTitleList[index].enumName, trigger)
        } else {
            // This method runs only after the list was found non-empty, so index 0 exists.
            ExamplePageTracker.trackPageShow(tabTitleList[0].enumName, trigger)
        }
        // From here on, tab selections are tracked as clicks.
        isUnit = false
    }
}
