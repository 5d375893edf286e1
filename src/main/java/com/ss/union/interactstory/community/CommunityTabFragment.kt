/*
 * Shows the community screen as a three-page ViewPager (follow, square, circle) with a
 * custom-styled TabLayout on top and a publish button. Two listeners keep pages and tabs in step:
 * swiping moves the tab strip, and tapping a tab moves the pager. Each page selection is written
 * to the activity-scoped CommunityViewModel's tabIndex, whose observer runs per-tab side effects.
 * The loadingState and sortType observers move the pager. Posts returned from PostActivity and
 * payloads from the community delete stream are pushed into the view model for the child pages.
 */
package com.ss.union.interactstory.community

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.activityViewModels
import com.google.android.material.tabs.TabLayout
import com.ss.union.base.BaseFragment
import com.ss.union.interactstory.R
import com.ss.union.interactstory.community.circle.CircleFragment
import com.ss.union.interactstory.community.followtab.FollowFragment
import com.ss.union.interactstory.community.publish.PostActivity
import com.ss.union.interactstory.community.square.SquareFragment
import com.ss.union.interactstory.community.tabs.TabPageTransformer
import com.ss.union.interactstory.community.tracking.CommunityAnalytics
import com.ss.union.interactstory.databinding.CommunityFragmentTabLayoutBinding
import com.ss.union.interactstory.databinding.CommunityTabItemBinding
import com.ss.union.interactstory.fiction.dpToPx
import com.ss.union.interactstory.fiction.onClick
import com.ss.union.interactstory.fiction.setGone
import com.ss.union.interactstory.fiction.showView
import com.ss.union.interactstory.utils.ISUtils
import com.ss.union.interactstory.utils.StatusBarUtils
import com.ss.union.model.community.PostEntity
import com.ss.union.widget.MediumTextView
import com.ss.union.widget.util.StatusBarUtils as WidgetStatusBarUtils
import java.util.HashMap

class CommunityTabFragment : BaseFragment() {

    private var scrollState = 0
    private var tabHelper: TabPageTransformer? = null
    private lateinit var binding: CommunityFragmentTabLayoutBinding
    private var cachedViews: HashMap<Any, Any>? = null
    /**
     * The array order sets the page indices used by getItem: 0 is follow, 1 is square, 2 is
     * circle. Tabs are matched by this text in updateTabStyles and TabPageTransformer, so the
     * titles must stay distinct.
     */
    val tabTitles = arrayOf("关注", "广场", "圈子")

    /**
     * Overwritten with the selected tab's text on every tab selection.
     */
    private var currentTab: String = tabTitles[0]
    /**
     * Scoped to the host activity, so other fragments of that activity share this instance and its
     * LiveData.
     */
    private val viewModel by activityViewModels<CommunityViewModel>()


    override fun getLayoutId(): Int {
        return R.layout.is_community_fragment_tab_layout
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding is lateinit and must be assigned here, because onViewCreated and every later
        // method read it.
        binding = CommunityFragmentTabLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeTabSwitch()
    }


    /**
     * Index 0 only logs the follow-page show event, index 1 sets followState to true, index 2 sets
     * refreshState to true, and other values do nothing.
     */
    private fun observeTabSwitch() {
        viewModel.tabIndex.observe(viewLifecycleOwner, {
            when (it) {
                0 -> {
                    CommunityAnalytics.logFollowShow()
                }
                1 -> {
                    viewModel.followState.value = true
                }
                2 -> {
                    viewModel.refreshState.value = true
                }
                else -> {

                }
            }
        })
    }

    private fun initViews() {
        StatusBarUtils.setStatusBar(hostActivity, 0, false, false)
        // Top padding equal to the status bar height keeps the content below the status bar.
        binding.contentFrame.setPadding(0, WidgetStatusBarUtils.getStatusBarHeight(hostActivity), 0, 0)
        // With this behavior only the visible page reaches RESUMED, and the other pages stop at
        // STARTED.
        binding.communityVp.adapter = object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = tabTitles.size

            override fun getPageTitle(position: Int): CharSequence = tabTitles[position]

            override fun getItem(position: Int): Fragment {
                return when (position) {
                    0 -> {
                        FollowFragment().apply {
                            arguments = Bundle().apply {
                                putString("title", tabTitles[position])
                            }
                        }
                    }
                    1 -> {
                        // square tab

                        SquareFragment().apply {
                            arguments = Bundle().apply {
                                putString("title", sortTitles[position])
                            }
                        }
                    }
                    2 -> {
                        CircleFragment().apply {
                            arguments = Bundle().apply {
                                putString("title", tabTitles[position])
                            }
                        }
                    }
                    else -> {
                        // Not reached while getCount returns 3.
                        throw IllegalArgumentException()
                    }
                }
            }
        }

        tabHelper = TabPageTransformer(tabTitles, binding.communityTabLayout)


        // 设置页面切换监听
        with(binding.communityVp) {
            // With three pages, a limit of 2 keeps every page alive, so swiping never recreates a
            // fragment.
            offscreenPageLimit = 2
            setPageTransformer(false, tabHelper)
            addOnPageChangeListener(object : TabLayout.TabLayoutOnPageChangeListener(binding.communityTabLayout) {
                override fun onPageScrollStateChanged(i: Int) {
                    super.onPageScrollStateChanged(i)
                    scrollState = i

                }

                // tabIndex is set before the logging branch, so the check at the log call reads
                // the new page. For example, selecting page 0 logs "community_follow", page 1 logs
                // "square", and page 2 hides the publish button and logs nothing.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    viewModel.tabIndex.value = position
                    if (position == 2) {
                        binding.isPostIv.setGone()
                    } else {
                        binding.isPostIv.showView()
                        CommunityAnalytics.logPublishShow(if (viewModel.tabIndex.value == 0) "community_follow" else "square")
                    }
                }
            })
        }

        with(binding.communityTabLayout) {
            // This is the reverse direction of the page listener: tapping a tab moves the pager to
            // the same index.
            addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(binding.communityVp))
        }

        setupTabs()

        with(binding.isPostIv) {
            onClick {
                CommunityAnalytics.logPublishClick(if (viewModel.tabIndex.value == 0) "community_follow" else "square")
                // The created post comes back through onActivityResult.
                PostActivity.startPostActivityForResult(this@CommunityTabFragment, null)
            }
        }

        viewModel.loadingState.observe(viewLifecycleOwner, {
            // Any emission, whatever its value, jumps to the square page (index 1) without
            // animation.
            binding.communityVp.setCurrentItem(1, false)
        })

        CommunityEvent.getDeleteStream().subscribe {
            // The payload is cast to PostEntity, and the subscription is handed to
            // addAutoDisposable.
            viewModel.postUpdate.value = it.payload as PostEntity
        }.let { addAutoDisposable(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 133 with RESULT_OK and a non-null Intent is handled, and a missing
        // POST_ENTITY extra is ignored.
        if (requestCode == 133 && resultCode == Activity.RESULT_OK && data != null) {
            val post = data.getParcelableExtra<PostEntity>("POST_ENTITY")
            post?.let {
                // postValue delivers the post to observers later on the main thread, not
                // synchronously.
                viewModel.post.postValue(it)
            }
        }
    }


    /**
     * Restyles every tab against the selected title s. For example, with s = "广场", that tab is set
     * to medium-bold 1.4 in black and scaled up, while "关注" and "圈子" get a plain copy of their
     * text, the black_4444 color, and are scaled down.
     */
    private fun updateTabStyles(layout: TabLayout, s: String) {
        for (i in 0 until layout.tabCount) {
            val tab = layout.getTabAt(i)
            // Tabs with no text are skipped.
            tab?.text ?: continue
            val selected = !TextUtils.isEmpty(tab.text) && tab.text == s
            tab.customView?.let {
                val b = DataBindingUtil.getBinding<CommunityTabItemBinding>(it)
                b?.let {
                    if (selected) {
                        MediumTextView.setTextMediumBold(it.isTabTitle, 1.4f)
                        // The color changes only run while the fragment is attached.
                        if (context != null) {
                            it.isTabTitle.setTextColor(hostActivity.resources.getColor(R.color.black))
                        }
                    } else {
                        val s = SpannableStringBuilder(it.isTabTitle.text.toString())
                        it.isTabTitle.text = s
                        if (context != null) {
                            it.isTabTitle.setTextColor(hostActivity.resources.getColor(R.color.black_4444))
                        }
                    }
                    if (selected) {
                        tabHelper?.scaleUpTab(tab.text.toString())
                    } else {
                        tabHelper?.scaleDownTab(tab.text.toString())
                    }
                }
            }
        }
    }

    val logTag: String = "TabLayout"

    private fun setupTabs() {
        // This listener is registered before any tab is added, so the automatic selection of the
        // first added tab already applies the selected style.
        binding.communityTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                Log.e(logTag, "onTabSelected: ${tab?.position} ${tab?.text?.toString()}")
                tab?.text?.let {
                    currentTab = it.toString()
                    updateTabStyles(binding.communityTabLayout, it.toString())
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })


        // Clearing first means a repeated call does not duplicate tabs.
        binding.communityTabLayout.removeAllTabs() // 清除所有Tab
        tabTitles.forEachIndexed { index, chapter ->
            val tab = binding.communityTabLayout.newTab()
            tab.text = chapter

            val b = CommunityTabItemBinding.inflate(layoutInflater)
            tab.customView = b.root
            // The custom view gets a 16dp right padding and no left padding.
            val startEndPadding = 16.dpToPx()
            b.root.setPadding(0, b.root.top, startEndPadding, b.root.bottom)

            b.isTabTitle.text = chapter

            ISUtils.clearViewTooltip(tab.view)
            binding.communityTabLayout.addTab(tab)

        }

        // The emitted sort type is used directly as the page index, so it is expected to be 0 to
        // 2.
        viewModel.sortType.observe(viewLifecycleOwner, {
            binding.communityVp.setCurrentItem(it, false)
        })

    }

    /**
     * When the fragment is shown again, the status bar style is reapplied and the publish-button
     * show event is logged, except on the circle page, where that button is hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            StatusBarUtils.setStatusBar(hostActivity, 0, false, false)
            val cur = binding.communityVp.currentItem
            if (cur != 2) {
                CommunityAnalytics.logPublishShow(if (cur == 0) "community_follow" else "square")
            }
        }
    }

    /**
     * Does nothing when cachedViews is null.
     */
    fun clearCachedViews() {
        cachedViews?.apply {
            clear()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCachedViews()
    }

}
