/*
 * Shows a tabbed screen of writing-guide categories. On creation it binds the layout, wires the
 * loading, error and tab listeners, then asks the view model for tags. A successful, non-empty tag
 * list builds one CreationCollegeFragment page per tag, rebuilds the tab strip with custom views
 * and reports a page show. Selecting a tab stores that tag's name in the view model's query. The
 * tags list is state shared by the pager adapter, the tab listener and the page-show report.
 */
package com.ss.union.interactstory.creatorcenter

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ss.union.base.BaseActivity
import com.ss.union.interactstory.R
import com.ss.union.interactstory.base.viewmodel.ViewModelFactory
import com.ss.union.interactstory.creatorcenter.fragment.CreationCollegeFragment
import com.ss.union.interactstory.creatorcenter.format.WritingGuideTracker
import com.ss.union.interactstory.databinding.MainTabsBinding
import com.ss.union.interactstory.gone
import com.ss.union.interactstory.setAntiQuickClickListener
import com.ss.union.interactstory.show
import com.ss.union.interactstory.utils.UiUtils
import com.ss.union.interactstory.viewmodel.TagViewMode
import com.ss.union.model.creatorcenter.entity.Tag
import androidx.databinding.DataBindingUtil

class CreationAcademyActivity : BaseActivity() {

    private lateinit var binding: MainTabsBinding

    val viewModel: TagViewMode by viewModels { ViewModelFactory.getInstance() }
    /**
     * Empty until a successful load; the adapter, tab listener and reporter all index into it by
     * position.
     */
    private var tags: List<Tag> = listOf()
    /**
     * Stays true until the first page-show report and keeps tab-click tracking off until then.
     */
    var isUnit = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, layoutId)
        binding.lifecycleOwner = this
        setupViews()
        // Observers are registered in setupViews before the load is requested.
        loadData()
    }

    private fun setupViews() {

        binding.commonStatus.setShowContainer(true)
        val customizeTitle = resources.getString(R.string.is_creation_academy_title)
        binding.commonStatus.setTitle(customizeTitle)

        val backIcon = binding.commonStatus.backIcon
        backIcon.setAntiQuickClickListener {
            finish()
        }

        // Retrying from the error view repeats the same tag request.
        binding.errorView.reloadAction = { loadData() }

        viewModel.observeLoading(this) {
            if (it) {
                binding.loadingView.show()
                binding.contentView.gone()
                binding.errorView.gone()
            } else {
                // Only the content is restored here; whether the error view shows is decided by
                // the tags observer.
                binding.loadingView.dismiss()
                binding.contentView.show()
            }

        }
        viewModel.tagsLiveData.observe(this) {
            if (it.isSuccess) {
                if (viewModel.tagsLiveData.value?.data == null) {
                    // A success with null data leaves all views as they are.
                    return@observe
                }
                tags = viewModel.tagsLiveData.value?.data ?: emptyList()
                if (tags.isEmpty()) {
                    val customizeEmptyTip =
                        this@CreationAcademyActivity.getString(R.string.is_creation_academy_none)
                    binding.errorView.showWithEmpty(customizeEmptyTip)
                } else {
                    // The pager is set up before the tabs, so initTabLayout can replace the tabs
                    // the mediator creates. reportPageShow can read tags[0] because this branch
                    // runs only for a non-empty list.
                    initViewPage()
                    initTabLayout()
                    reportPageShow()
                    binding.errorView.gone()
                }
            } else {
                binding.errorView.showWithError(it.message)
            }
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab falls back to the first tag.
                viewModel.query = tags[tab?.position ?: 0].name
                // reportPageShow runs after initTabLayout, so the automatic selection of the first
                // added tab happens while isUnit is still true and is not tracked.
                if (!isUnit) {
                    WritingGuideTracker.trackPageClick(
                        -1, "tab", viewModel.query, trigger
                    )
                }
                UiUtils.setTabSelected(tab!!, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                UiUtils.setTabSelected(tab!!, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun loadData() {
        viewModel.loadTags()

    }

    private fun initViewPage() {
        binding.pager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        binding.pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return tags.size
            }

            override fun createFragment(position: Int): Fragment {
                // A tag with a null id is passed to the fragment as 0.
                return CreationCollegeFragment.newInstance(tags[position].id ?: 0)
            }
        }
        // Keeps one neighbouring page on each side alive beside the visible one.
        binding.pager.offscreenPageLimit = 1
        TabLayoutMediator(binding.tabLayout, binding.pager, TabConfigNoOp).attach()
    }

    // Tabs get their custom views in initTabLayout, so nothing is configured here.
    private object TabConfigNoOp : TabLayoutMediator.TabConfigurationStrategy {
        override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        }
    }

    private fun initTabLayout() {
        // Clears the tabs the mediator made on attach, so only the custom tabs below remain, one
        // per tag in the same order as the pages.
        binding.tabLayout.removeAllTabs()
        for (tag in tags) {
            val tab = binding.tabLayout.newTab()
            tab.setCustomView(R.layout.is_activity_search_tablayout_item)
            val customView = tab.customView
            customView?.run {
                // The start padding uses the 16 dp dimension and the end padding uses the 8 dp
                // dimension.
                setPadding(
                    this@CreationAcademyActivity.resources.getDimensionPixelSize(R.dimen.is_dimen_16_dp),
                    0,
                    this@CreationAcademyActivity.resources.getDimensionPixelSize(R.dimen.is_dimen_8_dp),
                    0
                )
                // The item layout must contain this title view, otherwise the non-null assertion
                // throws.
                val searchTitle = findViewById<TextView>(R.id.is_search_tab_title)!!
                searchTitle.text = tag.name
            }
            binding.tabLayout.addTab(tab)
        }

    }

    override fun getLayoutId(): Int = R.layout.is_activity_creation_academy

    private fun reportPageShow() {
        WritingGuideTracker.trackPageShow(tags[0].name, trigger)
        isUnit = false
    }

    /**
     * Returns the fixed name "writingguide" as this activity's page name.
     */
    override fun getPageName(): String = "writingguide"
}
