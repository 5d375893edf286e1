/*
 * Shows a user's profile page: a header with avatar, gender, medals and follow and fan counts, a
 * title bar that fades in as the page scrolls, and a ViewPager2 of tabs built from ProfileTab
 * entries. onCreate reads the target id and source from the intent and wires the views. initData
 * then decides whether the viewer is the host, builds the tabs, adds the app bar offset listener
 * and the profile observer once, and asks the view model to load. Later changes flow through
 * vm.userProfile: follow requests post a FollowStatesChangeEvent, this activity's subscriber edits
 * the cached profile and re-emits it, and the observer refreshes followState, the buttons and the
 * tabs. The page-show event and the tab tracking listeners are each set off once, by the first
 * load result, guarded by pending flags.
 */
package com.ss.union.interactstory.userprofile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.bytedance.router.i
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ss.android.agilelogger.ALog
import com.ss.union.base.BaseActivity
import com.ss.union.core.AppContext
import com.ss.union.core.ToastUtils
import com.ss.union.core.intent.IntentParams
import com.ss.union.interactstory.R
import com.ss.union.interactstory.ReportActivity
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.interactstory.base.viewmodel.ViewModelFactory
import com.ss.union.interactstory.databinding.ActivityUserProfileBinding
import com.ss.union.widget.util.dpToPx
import com.ss.union.interactstory.fiction.makeInvisible
import com.ss.union.interactstory.ext.setClickAction
import com.ss.union.interactstory.fiction.setDrawables
import com.ss.union.interactstory.fiction.setGone
import com.ss.union.interactstory.fiction.showView
import com.ss.union.interactstory.mine.MinePageStub
import com.ss.union.interactstory.mine.MineFragment
import com.ss.union.interactstory.mine.activity.FansActivity
import com.ss.union.interactstory.mine.follow.FollowState
import com.ss.union.interactstory.userprofile.adapter.ProfilePagerAdapter
import com.ss.union.interactstory.userprofile.viewmodel.UserProfileViewModel
import com.ss.union.interactstory.utils.UserMedalUtils
import com.ss.union.interactstory.utils.ViewUtils
import com.ss.union.model.Gender
import com.ss.union.model.User
import com.ss.union.net.RxSchedulers
import com.ss.union.net.ResponseObserver
import com.ss.union.net.error.NetException
import com.ss.union.net.model.BaseResponseModel
import com.ss.union.user.login.LoginManager
import com.ss.union.user.callback.UserCallback
import com.ss.union.widget.util.StatusBarUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import kotlin.math.abs

/**
 * Registered with EventBus from the end of onCreate until onDestroy, so its own follow requests
 * come back to it through onFollowStatesChange.
 */
class UserProfileActivity : BaseActivity() {
    companion object {
        /**
         * Builds the route string //page/userProfile with user_id and source query parameters,
         * hands it to i.a, and then calls a() on the result; onCreate reads the same two keys back
         * from the intent.
         */
        @JvmStatic
        fun start(context: Context, targetUserId: Long, source: String) {
            i.a(
                context,
                Uri.parse("//page/userProfile").buildUpon()
                    .appendQueryParameter("user_id", targetUserId.toString())
                    .appendQueryParameter("source", source)
                    .build().toString()
            ).a()
        }
    }

    private lateinit var binding: ActivityUserProfileBinding
    private lateinit var vm: UserProfileViewModel
    /**
     * Pixels the app bar must scroll before the title bar is fully opaque. It is set after the
     * first layout pass in initViews and is 0 until then.
     */
    private var scrollRange: Int = 0

    /**
     * Relation between the viewer and the profile owner. Every assignment, even one that repeats
     * the current value, redraws both follow buttons through updateFollowButton.
     */
    private var followState: FollowState = FollowState.UNKNOWN
        set(value) {
            field = value
            updateFollowButton()
        }

    /**
     * The same list object is given to ProfilePagerAdapter and read by the tab mediator, so each
     * insert must be followed by an adapter notify call at the same index. The capacity of 4
     * matches the four tab ids used here.
     */
    private val profileTabs: MutableList<ProfileTab> = ArrayList(4)

    /**
     * Entry source from the intent. It is sent with every tracking call and passed to the pager
     * adapter.
     */
    private var fromSource: String = ""

    /**
     * True until the page-show event has been tracked. Whichever comes first, a loaded profile or
     * a load failure, sends it and clears this flag, so it is sent only once.
     */
    private var pageShowPending = true

    /**
     * This stays true until the first loaded profile adds the tab and page tracking listeners.
     */
    private var reportListenersPending = true

    /**
     * This becomes true once initData has added the offset listener and the profile observer.
     */
    private var listenersAdded = false

    /**
     * Target id as received from the intent, kept as text; initData treats an empty value or -1 as
     * having no target.
     */
    private var targetUserId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both intent values are read before super.onCreate, so they are already set for anything
        // that runs during it.
        fromSource = IntentParams.getStringParam(intent, "source", "")
        targetUserId = IntentParams.getStringParam(intent, "user_id", "")
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.is_activity_user_profile_layout)
        vm = ViewModelProvider(
            viewModelStore,
            ViewModelFactory.getInstance()
        ).get(UserProfileViewModel::class.java)
        binding.lifecycleOwner = this
        initViews()
        initData()
        // The layout binding receives the view model only after initData has set uid and host on
        // it.
        binding.viewModel = vm
        // While loading, the header shows a flat grey fill; the decorated background appears once
        // loading ends.
        vm.observeLoading(this, {
            if (it) {
                binding.topBg.setImageResource(R.color.color_f4f4f4)
            } else {
                binding.topBg.setImageResource(R.drawable.is_mine_top_bg)
            }
        })
        // A failed load still counts as a page view. If no profile arrived first, it is tracked
        // here, and with no profile getUserRelation reports mine for the host and error for anyone
        // else.
        vm.loadFailed.observe(this, {
            if (it) {
                if (pageShowPending) {
                    reportPageShow()
                    pageShowPending = false
                }
                binding.errorView.showView()
            } else {
                binding.errorView.setGone()
            }
        })
        EventBus.getDefault().register(this)
    }

    private fun initViews() {
        adjustTitleMargin()
        // The tab strip's window position is known only after layout, so the read is posted.
        // Example: a tab top at 600 px and a toolbar 150 px tall give a scrollRange of 450.
        binding.tabLayout.post {
            val locationArray = IntArray(2)
            binding.tabLayout.getLocationInWindow(locationArray)
            scrollRange = locationArray[1] - binding.layoutToolBar.height
        }
        binding.viewPager.offscreenPageLimit = 1
        binding.btnEdit.setOnClickListener {
            UserProfileTracker.trackClick(fromSource, vm.host, "edit")
            // Request code 100 is matched in onActivityResult, which reloads the profile after
            // editing.
            i.a(this, "//account/edit").a(100)
        }
        binding.btnBack.setOnClickListener {
            finish()
        }
        binding.shakeLayout.setOnClickListener {
            MineFragment.shakeView(binding.shakeLayout)
        }
        binding.btnFollow.setOnClickListener {
            checkLoginBeforeToggleFollow()
        }
        binding.btnTitleFollow.setOnClickListener {
            checkLoginBeforeToggleFollow()
        }
        // Opens the follow list with the cached count, or 0 when absent. The last argument parses
        // as host || (isShow_follows ?: false), because ?: binds tighter than ||. It is true for
        // the host and otherwise follows the owner's preference, which counts as false when
        // missing.
        binding.followLayout.setOnClickListener {
            FansActivity.start(
                this, vm.uid, "关注",
                vm.userProfile.value?.account?.account_stats?.follow_count ?: 0,
                vm.host || vm.userProfile.value?.account?.preference?.isShow_follows ?: false
            )
        }
        // Same as the follow list, for fans, using fans_count and isShow_fans.
        binding.fansLayout.setOnClickListener {
            FansActivity.start(
                this, vm.uid, "粉丝",
                vm.userProfile.value?.account?.account_stats?.fans_count ?: 0,
                vm.host || vm.userProfile.value?.account?.preference?.isShow_fans ?: false
            )
        }
        binding.ivMoreOperate.setClickAction {
            UserProfileTracker.trackClick(fromSource, vm.host, "more")
            showMenuPopup()
        }

        // Retry from the error view reloads with the same true flag that initData uses for the
        // first load.
        binding.errorView.reloadAction = {
            vm.loadUserProfile(true)
        }
    }

    /**
     * Builds a one-item report menu in code: a rounded, elevated 92x40 dp label inside a frame
     * whose 10 dp margins leave a border around it.
     */
    private fun showMenuPopup() {
        val width = dpToPx(92)
        val tv = TextView(this)
        tv.gravity = Gravity.CENTER
        tv.textSize = 14f
        tv.width = width
        tv.height = dpToPx(40)
        tv.setBackgroundResource(R.drawable.is_bg_white_4_ripple)
        tv.setTextColor(ContextCompat.getColor(this, R.color.is_color_2b2318))
        tv.text = getString(R.string.is_mine_report)
        tv.elevation = dpToPx(2).toFloat()
        tv.clipToOutline = true
        // With clipToOutline, the 4 dp round rect clips the ripple background to rounded corners
        // and also shapes the elevation shadow.
        tv.outlineProvider = RoundRectOutlineProvider()
        val rootView = FrameLayout(this)
        val lp = FrameLayout.LayoutParams(dpToPx(92), dpToPx(40))
        val margin = dpToPx(10)
        lp.setMargins(margin, margin, margin, margin)
        rootView.addView(tv, lp)
        // -2 is WRAP_CONTENT for both sizes. The last argument makes the popup focusable, and
        // together with outside touch this closes it on a tap elsewhere.
        val popupWindow = PopupWindow(rootView, -2, -2, true)
        popupWindow.isOutsideTouchable = true
        // The negative offsets pull the popup left by the label width plus one margin and up by
        // one margin, relative to the more button with END|BOTTOM gravity.
        popupWindow.showAsDropDown(binding.ivMoreOperate, -width - margin, -margin, Gravity.END or Gravity.BOTTOM)
        tv.setOnClickListener {
            popupWindow.dismiss()
            UserProfileTracker.trackClick(fromSource, vm.host, "report")
            // The report target is the loaded account id, or an empty string if no profile is
            // cached.
            ReportActivity.startActivity(this, "USER", vm.userProfile.value?.account?.id?.toString() ?: "", "userpage")
        }
    }

    /**
     * 用户信息区渐变
     */
    private fun initTitleAnimation() {
        // The title button, the title text and the toolbar background start fully transparent;
        // Color.WHITE and 0xffffff is white with alpha 0.
        binding.btnTitleFollow.alpha = 0f
        binding.titleTv.alpha = 0f
        binding.layoutToolBar.setBackgroundColor(Color.WHITE and 0xffffff)
        // Opacity follows the scroll: percent = |offset| / scrollRange, capped at 1, and it
        // becomes the alpha of the title, of the title follow button and of the toolbar's white.
        // Example: scrollRange 450 and offset -225 give 0.5, which is alpha 127 and color
        // 0x7FFFFFFF.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, offset ->
            var percent = abs(offset).toFloat() / scrollRange
            if (percent > 1) {
                percent = 1f
            }

            // For visitors, any scroll at all swaps the more button for the title follow button,
            // and at offset 0 the more button returns. For the host, initData keeps both of them
            // hidden.
            if (!vm.host) {
                if (percent > 0) {
                    binding.btnTitleFollow.showView()
                    binding.ivMoreOperate.setGone()
                } else {
                    binding.ivMoreOperate.showView()
                    binding.btnTitleFollow.setGone()
                }
            }
            binding.btnTitleFollow.alpha = percent
            binding.titleTv.alpha = percent
            binding.layoutToolBar.setBackgroundColor(((255 * percent).toInt() shl 24) or (Color.WHITE and 0xffffff))
        })
    }

    /**
     * Pushes the title bar below the status bar, falling back to a 24 dp dimension when the
     * reported height is 0.
     */
    private fun adjustTitleMargin() {
        var statusBarHeight = StatusBarUtils.getStatusBarHeight(this)
        if (statusBarHeight == 0) {
            statusBarHeight = resources.getDimensionPixelSize(R.dimen.is_dimen_24_dp)
        }
        val lp = binding.layoutTitle.layoutParams as ViewGroup.MarginLayoutParams
        lp.topMargin = statusBarHeight
        binding.layoutTitle.layoutParams = lp
    }

    private fun initTabs() {
        // Tab ids: 4 is posts, 2 is shelf, 3 is reading and 1 is fictions. They map to tracking
        // names in addListenerForReport. The tabs are built once; a sign-in that makes the viewer
        // the host adds the reading tab.
        if (profileTabs.isNotEmpty()) {
            // Inserts the reading tab right after the shelf tab; if shelf were absent,
            // indexOfFirst gives -1 and the index becomes 0. The notify call at that index keeps
            // the pager in step with the list.
            if (vm.host && profileTabs.none { it.id == 3L }) {
                val index = profileTabs.indexOfFirst { it.id == 2L } + 1
                profileTabs.add(index, ProfileTab(getString(R.string.is_mine_reading), 3))
                binding.viewPager.adapter!!.notifyItemInserted(index)
            }
            return
        }
        profileTabs.add(ProfileTab(getString(R.string.is_post), 4))
        profileTabs.add(ProfileTab(getString(R.string.is_shelf), 2))
        if (vm.host) {
            profileTabs.add(ProfileTab(getString(R.string.is_mine_reading), 3))
        }
        // This styling listener is added only on the first build, since later calls return above.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                updateTabView(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                updateTabView(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // The adapter holds the same profileTabs list, so later inserts into it change the pager's
        // pages directly.
        binding.viewPager.adapter = ProfilePagerAdapter(this, vm.uid, profileTabs, fromSource)
        // Each tab gets the custom item layout with its title taken from profileTabs. The mediator
        // rebuilds the tabs when the adapter reports changes, which is how inserted tabs appear in
        // the strip.
        TabLayoutMediator(binding.tabLayout, binding.viewPager, TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            tab.setCustomView(R.layout.is_profile_tablayout_item)
            val customView = tab.customView
            if (customView != null) {
                val titleView = customView.findViewById<TextView>(R.id.is_detail_tab_title)!!
                titleView.text = profileTabs[position].title
            }
        }).attach()
    }

    /**
     * Styles a tab's custom view as selected (bold, main black, underline shown) or unselected
     * (normal weight, grey, underline invisible so the tab keeps its height). The title and
     * underline views must exist in the item layout; the count view is optional.
     */
    private fun updateTabView(tab: TabLayout.Tab?, isTabSelected: Boolean) {
        if (tab == null) return
        val tabView = tab.customView
        if (tabView != null) {
            val titleView = tabView.findViewById<TextView>(R.id.is_detail_tab_title)!!
            val numView: TextView? = tabView.findViewById(R.id.is_detail_tab_num)
            val underLine = tabView.findViewById<View>(R.id.is_detail_item_indicator)!!
            if (isTabSelected) {
                titleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                titleView.setTextColor(resources.getColor(R.color.is_main_black_color))
                if (numView != null) {
                    numView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    numView.setTextColor(resources.getColor(R.color.is_main_black_color))
                }
                underLine.showView()
            } else {
                underLine.makeInvisible()
                titleView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                titleView.setTextColor(resources.getColor(R.color.is_text_color_666666))
                if (numView != null) {
                    numView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    numView.setTextColor(resources.getColor(R.color.is_text_color_666666))
                }
            }
        }
    }


    /**
     * Runs from onCreate and again after a sign-in started by a follow button, so each step must
     * cope with a second call. Host is recomputed, initTabs only adds the reading tab, and
     * listenersAdded stops the offset listener and the observer from being added twice.
     */
    private fun initData() {
        // With no usable target id the page gets no tabs, listeners or load.
        if (TextUtils.isEmpty(targetUserId) || targetUserId.toLong() == -1L) {
            ALog.d("UserProfileActivity", "targetUserId=-1")
            return
        }
        val targetId: Long = targetUserId.toLong()
        ALog.d("UserProfileActivity", "targetUserId=$targetId ,fromSource = $fromSource")
        vm.uid = targetId
        val userInfo = AppContext.getInstance().currentUser
        // The viewer is the host only when signed in as the target user.
        vm.host = userInfo != null && userInfo.id == targetId
        ALog.d("UserProfileActivity", "isHost=${vm.host}")

        initTabs()
        if (!listenersAdded) initTitleAnimation()

        // The host gets an edit button instead of follow controls. Visitors get the follow button
        // and the more menu, while the title follow button is left to the offset listener.
        if (vm.host) {
            binding.btnEdit.showView()
            binding.btnFollow.setGone()
            binding.btnTitleFollow.setGone()
            binding.ivMoreOperate.setGone()
        } else {
            binding.btnEdit.setGone()
            binding.btnFollow.showView()
            binding.ivMoreOperate.showView()
        }
        // Every emission of userProfile, including the re-emits from onFollowStatesChange, redraws
        // the header and recomputes followState.
        if (!listenersAdded) vm.userProfile.observe(this, { userProfile ->
            if (userProfile == null) {
                return@observe
            }
            val account = userProfile.account
            binding.userAvatar.setImageURI(account.avatar)
            binding.ivGender.showView()
            when {
                // Gender text is matched case-insensitively; any other value hides the icon.
                Gender.MALE.desc.equals(account.gender, true) -> {
                    binding.ivGender.setImageResource(R.drawable.is_icon_mine_boy)
                }
                Gender.FEMALE.desc.equals(account.gender, true) -> {
                    binding.ivGender.setImageResource(R.drawable.is_icon_mine_girl)
                }
                else -> {
                    binding.ivGender.setGone()
                }
            }

            // Medals are read from the LiveData's current value, which is the profile just
            // delivered; a missing list shows no medals.
            val userMedals: List<User.UserMedal> = vm.userProfile?.value?.account?.userMedals ?: emptyList()
            UserMedalUtils.showMedals(userMedals, binding.userMedalLayout)

            val followStatusString: String? = userProfile.followRelation
            // A missing relation is parsed as an empty string, and the followState setter then
            // updates the follow buttons.
            followState = FollowState.fromString(followStatusString ?: "")
            ALog.d("UserProfileActivity", "与该用户关系：$followState")

            // Authors get the fictions tab; addFictionsFragment ignores repeat calls.
            if (userProfile.account?.isAuthor ?: false) {
                //更新Tab项
                addFictionsFragment()
            }
            // Page show is tracked after followState is set, so the relation it sends comes from
            // this profile.
            if (pageShowPending) {
                reportPageShow()
                pageShowPending = false
            }
            if (reportListenersPending) {
                // Posted so it runs after any setCurrentItem(0) that addFictionsFragment posted
                // just before, so the first tab tracked is the one actually shown.
                binding.viewPager.post {
                    reportFragmentShow()
                    addListenerForReport()
                }
                reportListenersPending = false
            }
        })
        // Set after both additions, so a second initData call skips them but still reloads.
        listenersAdded = true
        vm.loadUserProfile(true)
    }

    /**
     * Added once, from the first profile. Page changes re-send the current tab to the view model,
     * and tab selections are tracked by name.
     */
    private fun addListenerForReport() {
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                reportFragmentShow()
            }
        })

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    // The tab id maps to a tracking name; an id outside 1 to 4 is tracked with an
                    // empty name.
                    val profileTab = profileTabs[tab.position]
                    var tabName = ""
                    when (profileTab.id) {
                        1L -> tabName = "works"
                        2L -> tabName = "collect"
                        3L -> tabName = "record"
                        4L -> tabName = "post"
                    }
                    UserProfileTracker.trackClick(fromSource, vm.host, tabName)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun reportPageShow() {
        val relation: String = getUserRelation()
        UserProfileTracker.trackPageShow(vm.host, relation, fromSource)
    }

    /**
     * Maps the relation to its tracking value; the host is always mine, whatever followState
     * holds.
     */
    fun getUserRelation(): String {
        if (vm.host) {
            return "mine"
        } else {
            var relation: String = "error"
            when (followState) {
                FollowState.FOLLOWED -> relation = "follow"
                FollowState.FANS -> relation = "fans"
                FollowState.FANS_EACH_OTHER -> relation = "followeach"
                FollowState.NOT_FOLLOWED -> relation = "stranger"
                FollowState.UNKNOWN -> relation = "error"
            }
            return relation
        }
    }

    /**
     * Publishes the shown tab through vm.actionEvent. The index comes from the pager, so it must
     * stay in step with profileTabs.
     */
    private fun reportFragmentShow() {
        val tabIndex = binding.viewPager.currentItem
        vm.actionEvent.value = profileTabs[tabIndex]
    }

    /**
     * Adds the fictions tab at the front at most once, notifies the adapter at index 0, then moves
     * the pager to it without animation.
     */
    private fun addFictionsFragment() {
        //添加作品tab项
        // check if added
        for (tab in profileTabs) {
            if (tab.id == 1L) return
        }
        profileTabs.add(0, ProfileTab(getString(R.string.is_fictions), 1))
        binding.viewPager.adapter!!.notifyItemInserted(0)
        binding.viewPager.post { binding.viewPager.setCurrentItem(0, false) }
    }


    /**
     * Both buttons show the same label. Nothing changes for the host or while the relation is
     * UNKNOWN, so the layout's initial look stays until a relation is known.
     */
    private fun updateFollowButton() {
        if (vm.host) {
            return
        }
        if (followState == FollowState.UNKNOWN) {
            return
        }

        when (followState) {
            FollowState.FANS -> {
                binding.btnTitleFollow.setText(R.string.is_profile_follow_back)
                binding.btnFollow.setText(R.string.is_profile_follow_back)
            }
            FollowState.FANS_EACH_OTHER -> {
                binding.btnTitleFollow.text = getString(R.string.is_mine_attend_each)
                binding.btnFollow.text = getString(R.string.is_mine_attend_each)
            }
            FollowState.FOLLOWED -> {
                binding.btnTitleFollow.text = getString(R.string.is_profile_followed)
                binding.btnFollow.text = getString(R.string.is_profile_followed)
            }
            FollowState.NOT_FOLLOWED -> {
                binding.btnTitleFollow.setText(R.string.is_profile_follow)
                binding.btnFollow.setText(R.string.is_profile_follow)
            }
            else -> {

            }
        }
        // Following states drop the icon and use the unfollow background. The other states show a
        // plus icon with 2 dp padding on the primary background.
        if (followState.isFollowing) {
            binding.btnTitleFollow.setDrawables()
            binding.btnFollow.setDrawables()
            binding.btnFollow.setBackgroundResource(R.drawable.is_bg_profile_unfollow)
            binding.btnTitleFollow.setBackgroundResource(R.drawable.is_bg_profile_unfollow)
        } else {
            binding.btnTitleFollow.setDrawables(ContextCompat.getDrawable(this, R.drawable.is_icon_btn_plus))
            binding.btnFollow.setDrawables(ContextCompat.getDrawable(this, R.drawable.is_icon_btn_plus_bold))
            binding.btnFollow.compoundDrawablePadding= dpToPx(2)
            binding.btnTitleFollow.compoundDrawablePadding = dpToPx(2)

            binding.btnFollow.setBackgroundResource(R.drawable.is_main_banner_start_read_bg)
            binding.btnTitleFollow.setBackgroundResource(R.drawable.is_main_banner_start_read_bg)
        }
    }

    /**
     * Ignores rapid taps, then follows or unfollows directly for a signed-in user whose
     * accountType is not 3. Anyone else is sent to sign in; on success initData re-runs and
     * reloads the profile, but no follow request is sent.
     */
    private fun checkLoginBeforeToggleFollow() {
        if (ViewUtils.isRapidClick()) {
            return
        }

        val user = AppContext.getInstance().currentUser
        if (user != null && user.accountType != 3) {
            toggleFollow()
            return
        }

        LoginManager.getInstance().loginWithCallback(this, "follow", object : UserCallback {
            override fun onSuccess(user: User?) {
                initData()
            }

            override fun onCancel() {
            }
        })
    }

    /**
     * The action name is read from followState before any response arrives, so it describes the
     * state at the moment of the tap. Example: FANS sends a follow request and tracks followback.
     */
    private fun toggleFollow() {
        if (followState.isFollowing) {
            unfollowUser()
        } else {
            followUser()
        }

        val action = when (followState) {
            FollowState.FOLLOWED -> "alfollow"
            FollowState.NOT_FOLLOWED -> "follow"
            FollowState.FANS -> "followback"
            FollowState.FANS_EACH_OTHER -> "followeach"
            else -> ""
        }
        UserProfileTracker.trackClick(fromSource, vm.host, action)
    }

    private fun followUser() {
        if (vm.host) {
            return
        }

        // Bound to the activity lifecycle. On success, the event posted here comes back to
        // onFollowStatesChange, which updates the cached counts and relation.
        ISInterfaceProvider.getInterface()
            .followUser(vm.uid)
            .compose(bindToLifecycle())
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : ResponseObserver<BaseResponseModel>() {
                override fun onSuccess(t: BaseResponseModel) {
                    ToastUtils.show(this@UserProfileActivity, getString(R.string.is_profile_follow_success))
                    EventBus.getDefault().post(FollowStatesChangeEvent(vm.uid, true))
                }

                override fun onFail(exception: NetException) {
                    ToastUtils.show(this@UserProfileActivity, exception.errorMessage)
                }
            })
    }

    /**
     * Adds num to the cached fans count; does nothing if no profile or stats are cached.
     */
    private fun updateFansCount(num: Int) {
        val userProfile = vm.userProfile.value
        if (userProfile != null) {
            userProfile.account?.account_stats?.let {
                // This changes the count in place and notifies no observers. The caller re-emits
                // userProfile afterwards.
                it.fans_count += num
            }
        }
    }

    /**
     * Same as updateFansCount, for the follow count; callers re-emit the profile afterwards.
     */
    private fun updateFollowCount(num: Int) {
        val userProfile = vm.userProfile.value
        if (userProfile != null) {
            userProfile.account?.account_stats?.let {
                it.follow_count += num
            }
        }
    }

    /**
     * Mirror of followUser that posts the event with followed set to false.
     */
    private fun unfollowUser() {
        if (vm.host) {
            return
        }

        ISInterfaceProvider.getInterface()
            .unfollowUser(vm.uid)
            .compose(bindToLifecycle())
            .compose(RxSchedulers.applySchedulers())
            .subscribe(object : ResponseObserver<BaseResponseModel>() {
                override fun onSuccess(t: BaseResponseModel) {
                    ToastUtils.show(
                        this@UserProfileActivity,
                        getString(R.string.is_profile_unfollow_success)
                    )
                    EventBus.getDefault().post(FollowStatesChangeEvent(vm.uid, false))
                }

                override fun onFail(exception: NetException) {
                    ToastUtils.show(this@UserProfileActivity, exception.errorMessage)
                }
            })
    }

    /**
     * Receives follow events, both from this activity and from any other EventBus sender;
     * MinePageStub is posted for every event.
     */
    @Subscribe
    fun onFollowStatesChange(event: FollowStatesChangeEvent) {
        Log.d("UserProfileActivity", "onFollowStatesChange: $event")
        EventBus.getDefault().post(MinePageStub())
        // On the host's own page, any follow change, whatever its target, moves the follow count
        // by one. Assigning the value to itself re-emits it to the observer.
        if (vm.host) {
            if (event.followed) {
                updateFollowCount(1)
            } else {
                updateFollowCount(-1)
            }
            vm.userProfile.value = vm.userProfile.value
        } else {
            // On another user's page, only events for that user apply, and the fans count moves by
            // one along with the relation.
            if (event.targetUserId == vm.uid) {
                // only the profile's relation is updated; the observer refreshes followState from it
                val newFollowState = followState.withFollow(event.followed)
                vm.userProfile.value?.followRelation = newFollowState.label
                if (event.followed) {
                    updateFansCount(1)
                } else {
                    updateFansCount(-1)
                }
                vm.userProfile.value = vm.userProfile.value
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result from the edit screen started with code 100. On success the profile reloads with
        // false rather than the true used by the first load.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                EventBus.getDefault().post(MinePageStub())
                vm.loadUserProfile(false)
            }
        }
    }

    override fun onDestroy() {
        // Pairs with the register call at the end of onCreate.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * Carries the target id and the new follow state; it is posted after a successful follow or
     * unfollow request.
     */
    data class FollowStatesChangeEvent(val targetUserId: Long, val followed: Boolean)

    /**
     * Rounds the view's outline with 4 dp corners over its full bounds; the report label uses it
     * together with clipToOutline.
     */
    class RoundRectOutlineProvider : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            outline.setRoundRect(0, 0, view.width, view.height, dpToPx(4).toFloat())
        }
    }
}
