/*
 * Renders a home-page ranking card with one tab and one pager page for each entry in the Card's
 * rankingFictions. bind hides the content when that list is null or empty, and it skips all work
 * when the same Card instance is bound again. Otherwise initTabLayout rebuilds the tabs and resets
 * selectedPosition to 0. initViewPager then attaches a FragmentStatePagerAdapter on the host
 * fragment's child fragment manager and links tabs and pages so each follows the other.
 * selectedPosition decides which ranking the name text and close icon open, while
 * ChannelInfo.isDevBuild and category.theme pick colours, indicator, arrow, divider and cover.
 */
package com.ss.union.interactstory.home.viewholder

import android.app.Activity
import android.content.Context
import android.text.SpannableStringBuilder
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.bytedance.common.utility.Logger
import com.google.android.material.tabs.TabLayout
import com.ss.union.core.appinfo.ChannelInfo
import com.ss.union.interactstory.R
import com.ss.union.interactstory.databinding.HomeItemRankCardBinding
import com.ss.union.interactstory.fiction.dpToPx
import com.ss.union.interactstory.fiction.setGone
import com.ss.union.interactstory.fiction.showViews
import com.ss.union.interactstory.home.utils.HomeAnalytics
import com.ss.union.interactstory.home.viewholder.fragments.RankingCardFragment
import com.ss.union.interactstory.mine.gender.FictionType
import com.ss.union.interactstory.ranking.RankingListNewActivity
import com.ss.union.interactstory.utils.ISUtils
import com.ss.union.interactstory.utils.ViewUtils
import com.ss.union.interactstory.model.RankingFiction
import com.ss.union.model.core.Fiction
import com.ss.union.model.home.Card
import com.ss.union.widget.MediumTextView

/**
 * 首页Tag 排行榜
 */
class RankingCardViewHolder(
    private val fragment: Fragment,
    context: Context,
    parent: ViewGroup
) :
    DataBindingCardHolder<HomeItemRankCardBinding>(
        HomeItemRankCardBinding.inflate(
            LayoutInflater.from(
                context
            ), parent, false
        )
    ) {
    /**
     * Assigned in bind only when rankingFictions is non-empty; the click handlers and the adapter
     * that read it are wired only after that assignment.
     */
    private lateinit var card: Card
    /**
     * The holder's own adapter position from bind, handed to every RankingCardFragment rather than
     * the page index.
     */
    private var position = 0

    private val tag = "RankCardViewHolder"
    private val itemContext: Context
    /**
     * Index into card.rankingFictions of the current tab: reset to 0 in initTabLayout and updated
     * only in onTabSelected.
     */
    private var selectedPosition = 0
    /**
     * Compared by identity in bind, so an equal but distinct Card object still triggers a full
     * rebind.
     */
    private var boundCard: Card? = null

    init {
        // openRankingList casts this context to Activity, so the inflation context must be an
        // Activity for that cast to succeed.
        itemContext = binding.root.context
    }

    /**
     * No-op; all view setup happens in bind.
     */
    override fun initViews(context: Context, parent: ViewGroup) = Unit
    override fun bind(card: Card, position: Int) {
        // Skipping a rebind of the same instance keeps the current tab, pages and listeners as
        // they are.
        if (boundCard === card) {
            return
        }
        boundCard = card
        // The tag is set before the empty check, so even a hidden card carries its Card.
        itemView.tag = card
        // In the empty case card and position keep their values from any earlier bind, and the
        // tabs and adapter are left untouched.
        if (card.rankingFictions.isNullOrEmpty()) {
            setGone(binding.contentLayout)
            return
        }
        showViews(binding.contentLayout)
        this.card = card
        this.position = position
        binding.nameText.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                openRankingList()
            }
        })
        binding.closeIcon.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                openRankingList()
            }
        })
        // Order matters: initTabLayout clears the tab and page listeners, and initViewPager then
        // adds fresh ones; reversed, the new listeners would be removed at once.
        initTabLayout()
        initViewPager()
    }

    private fun openRankingList() {
        // Drops the click when ViewUtils.isRapidClick reports a rapid repeat, so the screen is not
        // opened twice.
        if (ViewUtils.isRapidClick()) return
        HomeAnalytics.reportRankCardClick("more", "", -1, -1, null, category.theme, category.source)
        // Opens the ranking under the current tab; for example, with the third tab selected it
        // passes rankingFictions[2].name.
        RankingListNewActivity.open(
            itemContext as Activity,
            card.rankingFictions[selectedPosition].name, category.theme)
    }

    private fun initTabLayout() {
        // The holder is reused for other cards, so old tabs and both sides' listeners are removed
        // first; otherwise rebinding would add duplicate tabs and stack listeners.
        binding.tabLayout.removeAllTabs()
        binding.tabLayout.clearOnTabSelectedListeners()
        binding.viewPager.clearOnPageChangeListeners()
        selectedPosition = 0
        val count = card.rankingFictions.size
        for (index in 0..count - 1) {
            val tab = binding.tabLayout.newTab()
            // tab.text is kept as well as the custom view's text because updateTabStyle rebuilds
            // the label from tab.text when a tab is unselected.
            tab.text = card.rankingFictions[index].enumName
            tab.setCustomView(R.layout.is_activity_search_tablayout_item)

            val customView = tab.customView
            if (customView != null) {
                val textView =
                    customView.findViewById<TextView>(R.id.is_search_tab_title)!!;


                textView.text = card.rankingFictions[index].enumName;
                val context = textView.context!!;
                // Size is set in pixels from the dimension resource, so the TextView does not
                // scale it again.
                textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    context.getResources()
                        .getDimensionPixelSize(R.dimen.is_dimen_15_sp)
                        .toFloat()
                )
                textView.setTextColor(getUnselectedTextColor());

                val indicatorView =
                    customView.findViewById<View>(R.id.is_search_item_indicator)!!;

                indicatorView.setBackgroundResource(getTabIndicatorRes());
                // Adding the first tab to an empty TabLayout selects it while no selection
                // listener is attached yet, so the first tab is styled as selected by hand here to
                // match selectedPosition 0.
                if (index == 0) {
                    updateTabStyle(tab, true)
                }
                // Asymmetric padding: 3dp before the label and 17dp after it.
                customView.setPadding(
                    3.dpToPx(),
                    0,
                    17.dpToPx(),
                    0
                );
            }

            ISUtils.clearViewTooltip(tab.view)
            binding.tabLayout.addTab(tab)
            Log.e(tag, "initTabLayout: i =" + index)
        }

        // Returns false so the TabLayout still handles the touch; every ACTION_UP, taps included,
        // is reported as "tabslide".
        binding.tabLayout.setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_UP) {
                    HomeAnalytics.reportRankCardClick("tabslide", "", -1, -1, null, category.theme, category.source)
                }
                return false
            }
        })
    }

    /**
     * Selected: selected colour, visible indicator and bold via MediumTextView at 1.2f.
     * Unselected: the indicator becomes INVISIBLE, so it still holds its layout space, and the
     * text is reset from tab.text.
     */
    private fun updateTabStyle(tab: TabLayout.Tab, select: Boolean) {
        val customView = tab.customView

        if (customView != null) {
            val textView =
                customView.findViewById<TextView>(R.id.is_search_tab_title)!!;
            val indicatorView =
                customView.findViewById<View>(R.id.is_search_item_indicator)!!;

            if (select) {
                textView.setTextColor(getSelectedTextColor());
                indicatorView.visibility = View.VISIBLE
                MediumTextView.setTextMediumBold(textView, 1.2f)
            } else {
                indicatorView.visibility = View.INVISIBLE
                textView.setTextColor(getUnselectedTextColor());
                textView.text = SpannableStringBuilder(tab.text)
            }
        }
    }

    private fun initViewPager() {
        Log.e(tag, "initViewPager ${category.theme} ")
        // The card title is shown above the tabs.
        binding.tagText.text = card.title
        initArrowView(binding.arrowIcon)
        updateLineVisibility()
        // The theme-based cover background is set only in dev builds.
        if (ChannelInfo.isDevBuild) {
            binding.coverImage.setActualImageResource(getTabBackgroundRes())
        }
        // A new adapter is created on every full bind, with one page per ranking.
        binding.viewPager.adapter = object : FragmentStatePagerAdapter(
            fragment.childFragmentManager
        ) {
            override fun getCount(): Int = card.rankingFictions.size
            // Inside getItem the parameter named position is the page index, so the holder's
            // position must be qualified.
            override fun getItem(position: Int): Fragment = RankingCardFragment.newInstance(
                card.rankingFictions[position].fictions as ArrayList<Fiction>,
                category.theme,
                this@RankingCardViewHolder.position
            )

        }
        binding.viewPager.adapter as FragmentStatePagerAdapter
        // Keeps up to two pages on each side of the current one alive.
        binding.viewPager.offscreenPageLimit = 2
        // The super calls from ViewPagerOnTabSelectedListener move the pager; the overrides add
        // selectedPosition tracking, the "tab" report and restyling.
        binding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.ViewPagerOnTabSelectedListener(binding.viewPager) {
            override fun onTabUnselected(tab: TabLayout.Tab) {
                super.onTabUnselected(tab)
                updateTabStyle(tab, false)
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                super.onTabSelected(tab)
                selectedPosition = tab.position
                HomeAnalytics.reportRankCardClick("tab", card.rankingFictions[selectedPosition].enumName,  -1, -1, null, category.theme, category.source)
                updateTabStyle(tab, true)
            }

            // Reselecting the current tab does nothing.
            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        });
        binding.viewPager.addOnPageChangeListener(object :
            TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout) {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Pager events reach the TabLayout only while it has tabs.
                if (binding.tabLayout.tabCount > 0) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }
            }

            override fun onPageSelected(position: Int) {
                if (binding.tabLayout.tabCount > 0) {
                    super.onPageSelected(position)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                if (binding.tabLayout.tabCount > 0) {
                    super.onPageScrollStateChanged(state)
                }
            }
        });

        // Like the tab touch listener, this never consumes the event and reports "storyslide" on
        // each ACTION_UP.
        binding.viewPager.setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                if (event.action == MotionEvent.ACTION_UP) {
                    HomeAnalytics.reportRankCardClick("storyslide", "", -1, -1, null, category.theme, category.source)
                }
                return false
            }
        })
    }

    /**
     * Treats every child fragment of the host as a RankingCardFragment and passes the visibility
     * flag on to each.
     */
    fun setCheckVisible(visible: Boolean) {
        Logger.d(tag, "notifyCheckVisible:")
        fragment.childFragmentManager.fragments.forEach {
            (it as RankingCardFragment).checkVisible(visible)
        }
    }

    /**
     * 更新线条 可见性
     */
    private fun updateLineVisibility() = if (!ChannelInfo.isDevBuild) {
        // Outside dev builds the divider is always shown; in dev builds only ROMANCE and KUNGFU
        // show it.
        showViews(binding.dividerBottom)
    } else {
        when (category.theme) {
            FictionType.ROMANCE.name -> showViews(binding.dividerBottom)
            FictionType.KUNGFU.name -> showViews(binding.dividerBottom)
            else -> setGone(binding.dividerBottom)
        }
    }


    /**
     * 根据不同题材设置箭头
     */
    private fun initArrowView(arrow: ImageView) {
        // ROMANCE gets the romantic arrow; every other theme gets the suspense arrow.
        arrow.setImageResource(if (category.theme == FictionType.ROMANCE.name) R.drawable.is_home_new_arrow_romantic else R.drawable.is_home_new_arrow_suspense)
    }

    /**
     * 根据不同题材返回不同背景色
     */
    @DrawableRes
    private fun getTabBackgroundRes() = when (category.theme) {
        // Called only in dev builds; any theme other than ROMANCE or KUNGFU falls back to the
        // suspense background.
        FictionType.ROMANCE.name -> R.drawable.is_home_rank_tab_bg_romance
        FictionType.KUNGFU.name -> R.drawable.is_home_rank_tab_bg_kongfu
        else -> R.drawable.is_home_rank_tab_bg_suspense
    }

    /**
     * 根据不同题材返回不同指示器
     */
    @DrawableRes
    private fun getTabIndicatorRes() = if (!ChannelInfo.isDevBuild) {
        // Outside dev builds every theme uses the same video indicator.
        R.drawable.is_home_tab_indicator_video
    } else when (category.theme) {
        FictionType.ROMANCE.name -> R.drawable.is_home_tab_indicator_romantic
        FictionType.KUNGFU.name -> R.drawable.is_home_tab_indicator_kungfu
        else -> R.drawable.is_home_tab_indicator_suspense
    }

    /**
     * Outside dev builds this is white; in dev builds SUSPENSE gets white and other themes 333333.
     */
    @ColorInt
    private fun getSelectedTextColor() = if (!ChannelInfo.isDevBuild) {
        itemContext.resources.getColor(R.color.white)
    } else {
        if (category.theme == FictionType.SUSPENSE.name) itemContext.resources.getColor(R.color.white) else itemContext.resources.getColor(
            R.color.is_color_333333
        )
    }

    /**
     * Outside dev builds this is also white, so selected and unselected tabs there differ only by
     * indicator and bold text; in dev builds non-SUSPENSE themes get 666666.
     */
    @ColorInt
    private fun getUnselectedTextColor() = if (!ChannelInfo.isDevBuild) {
        itemContext.resources.getColor(R.color.white)
    } else {
        if (category.theme == FictionType.SUSPENSE.name) itemContext.resources.getColor(R.color.white) else itemContext.resources.getColor(
            R.color.is_color_666666
        )
    }
}
