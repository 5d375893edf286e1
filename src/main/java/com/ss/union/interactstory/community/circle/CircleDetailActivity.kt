/*
 * Shows one community circle: a collapsing header with the circle's info, a follow control, a sort
 * popup, and a pager holding one post-list fragment per circle tab. The activity reads the circle
 * id from its launch intent and asks CircleDetailViewModel to load it. Everything after that is
 * driven by LiveData observers: circle data fills the header, the tab list builds the pager, and
 * load state swaps the loading, error and content views. Every method and callback first calls
 * PatchProxy.proxy with its arguments and a fixed integer id, and returns early (with the proxied
 * result, if any) when that reports isSupported.
 */
package com.ss.union.interactstory.community.circle

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.ss.union.base.BaseActivity
import com.ss.union.core.AppContext
import com.ss.union.core.intent.IntentParams
import com.ss.union.interactstory.R
import com.ss.union.interactstory.setAntiQuickClickListener
import com.ss.union.interactstory.certification.CertificationManager
import com.ss.union.interactstory.certification.flow.CertificationCallback
import com.ss.union.interactstory.base.viewmodel.LoadType
import com.ss.union.interactstory.base.viewmodel.LoadStateLiveData
import com.ss.union.interactstory.community.CircleAnalytics
import com.ss.union.interactstory.community.CommunityAction
import com.ss.union.interactstory.community.CommunityEvent
import com.ss.union.interactstory.community.publish.PostActivity
import com.ss.union.interactstory.databinding.CircleDetailActivityBinding
import com.ss.union.interactstory.home.utils.CountUtils
import com.ss.union.interactstory.ui.ListPopup
import com.ss.union.interactstory.utils.ISUtils
import com.ss.union.interactstory.utils.StatusBarUtils as StatusBarHelper
import com.ss.union.interactstory.utils.UiUtils
import com.ss.union.model.community.CircleEntity
import com.ss.union.model.community.CircleTab
import com.ss.union.model.community.CircleTabDetailEntity
import com.ss.union.model.community.PostEntity
import com.ss.union.model.core.CertificationModel
import com.ss.union.user.login.LoginManager
import com.ss.union.widget.util.StatusBarUtils
import com.ss.union.widget.util.dpToPx
import io.reactivex.functions.Consumer
import java.util.Locale
import kotlin.math.abs

class CircleDetailActivity : BaseActivity(), TabLayout.OnTabSelectedListener {

    /**
     * The static changeQuickRedirect field is passed to every PatchProxy.proxy call in this class
     * and its anonymous listeners.
     */
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Static entry point that simply delegates to start.
         */
        @JvmStatic
        fun open(context: Context, circleId: Long, source: String, sourceType: String?) {
            if (PatchProxy.proxy(arrayOf<Any?>(context, circleId, source, sourceType), null, changeQuickRedirect, true, 1883).isSupported) { return }
            start(context, circleId, source, sourceType)
        }

        /**
         * Packs the three launch values into the "circle_id", "source" and "source_type" extras.
         * onCreate reads these same keys back, so renaming one here means renaming it there too.
         */
        fun start(context: Context, circleId: Long, source: String, sourceType: String?) {
            if (PatchProxy.proxy(arrayOf<Any?>(context, circleId, source, sourceType), this, changeQuickRedirect, false, 1847).isSupported) { return }
            val intent = Intent(context, CircleDetailActivity::class.java)
            intent.putExtra("circle_id", circleId)
            intent.putExtra("source", source)
            intent.putExtra("source_type", sourceType)
            context.startActivity(intent)
        }
    }

    /**
     * The ViewModel is created on first access through ViewModelProvider scoped to this activity.
     * It therefore survives configuration changes and keeps the loaded circle and tabs.
     */
    private val viewModelLazy: CircleDetailViewModel by lazy { createViewModel() }
    private fun createViewModel(): CircleDetailViewModel {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1865)
        if (result.isSupported) { return result.result as CircleDetailViewModel }
        return ViewModelProvider(this).get(CircleDetailViewModel::class.java)
    }
    private val sortPopupLazy: ListPopup<String> by lazy { createSortPopup() }
    /**
     * Builds the sort popup, 92dp wide, with three fixed entries whose displayed title is the
     * entry string itself. A click copies the chosen title into moreTv and maps its position to a
     * sort key for the ViewModel.
     */
    private fun createSortPopup(): ListPopup<String> {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1864)
        if (result.isSupported) {
            @Suppress("UNCHECKED_CAST")
            return result.result as ListPopup<String>
        }
        val popup = ListPopup<String>(this, dpToPx(92))
        popup.listPopupAction = object : ListPopup.ListPopupAction<String> {
            override fun getTitle(item: String, position: Int): String {
                val titleResult = PatchProxy.proxy(arrayOf<Any?>(item, position), this, changeQuickRedirect, false, 1862)
                if (titleResult.isSupported) { return titleResult.result as String }
                return item
            }

            override fun onClick(item: String, position: Int) {
                selectSortItem(item, position)
            }

            private fun selectSortItem(item: String, position: Int) {
                if (PatchProxy.proxy(arrayOf<Any?>(item, position), this, changeQuickRedirect, false, 1863).isSupported) { return }
                binding.moreTv.text = item
                // The mapping is by position, not by text: 1 gives LATEST_PUB, 2 gives HEAT, and 0
                // or any other index falls back to LATEST_REPLY. Reordering the setData list below
                // therefore changes which key each title sends.
                when (position) {
                    1 -> viewModel.updateTabTitle("LATEST_PUB")
                    2 -> viewModel.updateTabTitle("HEAT")
                    else -> viewModel.updateTabTitle("LATEST_REPLY")
                }
            }

            override fun onShow() {}

            override fun onDismiss() {}
        }
        popup.setData(listOf("\u6700\u65b0\u56de\u590d", "\u6700\u8fd1\u53d1\u5e03", "\u70ed\u5ea6"))
        return popup
    }
    /**
     * Every read of viewModel goes through the proxy check before falling back to the lazily
     * created instance.
     */
    private val viewModel: CircleDetailViewModel get() {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1886)
        return if (result.isSupported) result.result as CircleDetailViewModel else viewModelLazy
    }
    private val sortPopup: ListPopup<String> get() {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1897)
        @Suppress("UNCHECKED_CAST")
        return if (result.isSupported) result.result as ListPopup<String> else sortPopupLazy
    }

    /**
     * Stays 0 when the intent has no "circle_id" extra; that value is still passed to
     * loadCircleDetail.
     */
    private var circleId: Long = 0
    private var source: String = ""
    /**
     * Declared nullable, but onCreate assigns it with an empty-string default, so after onCreate
     * it holds whatever the intent carried, or "".
     */
    private var sourceType: String? = null
    /**
     * Stays false until initTabLayout runs, so onTabSelected skips the show-analytics call for any
     * selection made before tabs were built.
     */
    private var tabsReady: Boolean = false
    /**
     * Collapsible distance of the header in pixels, measured by updateHeaderHeight. It stays 0
     * until the first post runs, and the offset listener treats 0 as "fully visible".
     */
    private var headerHeight: Int = 0

    private lateinit var binding: CircleDetailActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, changeQuickRedirect, false, 1875).isSupported) { return }
        ActivityAgent.onTrace("com.ss.union.interactstory.community.circle.CircleDetailActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        circleId = IntentParams.getLongParam(intent, "circle_id", 0L)
        source = IntentParams.getStringParam(intent, "source", "")
        sourceType = IntentParams.getStringParam(intent, "source_type", "")

        binding = CircleDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Overscroll bounce and load-more are switched off, leaving the refresh layout for
        // pull-to-refresh only. updateCircleInfo later toggles auto load-more based on whether the
        // circle has tabs.
        binding.refreshLayout.setEnableOverScrollBounce(false)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableAutoLoadMore(false)

        binding.titleBar.setLeftIconListener(object : View.OnClickListener { override fun onClick(v: View?) { if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 1866).isSupported) { return }; finish() } })
        // The collapsed title stays hidden at first; the offset listener reveals it only once the
        // header has fully faded.
        binding.titleBar.getTitleView().visibility = View.GONE
        binding.viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Top padding clears the status bar plus 44dp, and bottom padding is 20dp.
        // updateHeaderHeight subtracts the status bar and 44dp again, so both must change
        // together.
        binding.infoLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(this) + dpToPx(44), 0, dpToPx(20))

        binding.appBar.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                if (PatchProxy.proxy(arrayOf<Any?>(appBarLayout, verticalOffset), this, changeQuickRedirect, false, 1867).isSupported) { return }
                // Fade the circle header out as the app bar collapses.
                val ratio = if (headerHeight == 0) 1f else 1f - (abs(verticalOffset).toFloat() / headerHeight).coerceAtMost(1f)
                binding.infoLayout.alpha = ratio
                if (ratio == 0f) {
                    binding.titleBar.getTitleView().visibility = View.VISIBLE
                } else {
                    binding.titleBar.getTitleView().visibility = View.GONE
                }
            }
        })

        // The sort popup is anchored to the bottom bar with a -102dp/-10dp offset and END|BOTTOM
        // gravity. Building it is deferred until this first click through the lazy property.
        binding.bottomBar.setOnClickListener(object : View.OnClickListener { override fun onClick(v: View?) { if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 1868).isSupported) { return }; sortPopup.show(binding.bottomBar, dpToPx(-102), dpToPx(-10), Gravity.END or Gravity.BOTTOM) } })

        binding.followTv.setAntiQuickClickListener { onFictionClick(it) }
        binding.followView.setOnClickListener(object : View.OnClickListener { override fun onClick(v: View?) { if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 1870).isSupported) { return }
                // The logged action is chosen from the current state: it asks
                // followActionFor(true) when the circle is not followed or not loaded yet. The
                // follow change itself arrives later through circleUpdate into onFollowChanged.
                CircleAnalytics.logCircleDetailClick(source, sourceType, circleId.toString(), viewModel.getType(binding.viewPager.currentItem), viewModel.sortOrder.lowercase(Locale.getDefault()), CommunityAction.followActionFor(viewModel.circle.value?.isFollowed != true).label)
                val appContext = AppContext.getInstance()
                // Only non-visitors toggle follow directly; visitors are sent to login with the
                // "circle_detailpage" source, and nothing is toggled.
                if (appContext.isNotVisitor()) { viewModel.toggleFollow() } else { LoginManager.getInstance().login(this@CircleDetailActivity, "circle_detailpage") }
            } })

        // Posting to infoLayout defers the measurement until after layout, when height is
        // non-zero. Measuring immediately in onCreate would read 0.
        binding.infoLayout.post(object : Runnable { override fun run() { if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1871).isSupported) { return }; updateHeaderHeight() } })
        bindObservers()
        StatusBarHelper.setStatusBar(this, 0, true, false)
        ActivityAgent.onTrace("com.ss.union.interactstory.community.circle.CircleDetailActivity", "onCreate", false)
    }

    private fun bindObservers() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1890).isSupported) { return }
        // Each ViewModel stream is routed to one handler. LiveData delivers the latest value to a
        // new observer, so values already loaded are applied at once.
        viewModel.circle.observe(this, Observer { onCircleChanged(it) })
        viewModel.circleTabs.observe(this, Observer { onTabsChanged(it) })
        viewModel.tabDetail.observe(this, Observer { onTabDetailChanged(it) })
        viewModel.loadState.observe(this, Observer { onLoadStateChanged(it) })
        viewModel.completed.observe(this, Observer { onCompletedChanged(it) })
        viewModel.circleUpdate.observe(this, Observer { onFollowChanged(it) })
        // Refresh re-selects the tab id under the current pager page. If circleTabs has no value
        // yet, nothing is requested or logged.
        binding.refreshLayout.setOnRefreshListener(object : OnRefreshListener { override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) { if (PatchProxy.proxy(arrayOf<Any?>(refreshLayout), this, changeQuickRedirect, false, 1854).isSupported) { return }; viewModel.circleTabs.value?.let { tabs ->
                    CircleAnalytics.logCircleDetailClick(source, sourceType, circleId.toString(), viewModel.getType(binding.viewPager.currentItem), viewModel.sortOrder.lowercase(Locale.getDefault()), "refresh")
                    viewModel.setSelectedId(tabs[binding.viewPager.currentItem].id)
                } } })
        binding.errorView.reloadAction = {
            reloadData()
        }
        // The initial load starts only after the observers are registered, so its INIT load state
        // reaches onLoadStateChanged.
        viewModel.loadCircleDetail(circleId)
        // On a delete-stream event, the payload is cast to PostEntity and stored as featuredPost
        // only when its circleId equals the loaded circle's id. Events that arrive before the
        // circle loads are dropped. The subscription is handed to addAutoDisposable.
        CommunityEvent.getDeleteStream().subscribe(object : Consumer<CommunityEvent> { override fun accept(event: CommunityEvent) { if (PatchProxy.proxy(arrayOf<Any?>(event), this, changeQuickRedirect, false, 1856).isSupported) { return }; val post = event.payload as PostEntity; val postCircleId = post.circleId; val circle = viewModel.circle.value; if (circle != null && postCircleId == circle.id) { viewModel.featuredPost.value = post } } }).let { addAutoDisposable(it) }
    }

    /**
     * Used by the error view's reload action; repeats the same initial load for the stored
     * circleId.
     */
    private fun reloadData() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1855).isSupported) { return }
        viewModel.loadCircleDetail(circleId)
    }

    private fun onCircleChanged(circle: CircleEntity?) {
        if (PatchProxy.proxy(arrayOf<Any?>(circle), this, changeQuickRedirect, false, 1848).isSupported) { return }; val c = circle ?: return
        updateCircleInfo(c)
    }

    /**
     * A null or empty tab list leaves the pager untouched; otherwise the tab layout and adapter
     * are rebuilt.
     */
    private fun onTabsChanged(tabs: List<CircleTab>?) {
        if (PatchProxy.proxy(arrayOf<Any?>(tabs), this, changeQuickRedirect, false, 1849).isSupported) { return }; if (tabs.isNullOrEmpty()) return
        initTabLayout(tabs)
    }

    /**
     * Moves the pager, without animation, to the first tab whose id matches the detail's id. The
     * return inside the inline forEachIndexed exits this whole method after that match. With no
     * tabs loaded, nothing happens.
     */
    private fun onTabDetailChanged(detail: CircleTabDetailEntity?) {
        if (PatchProxy.proxy(arrayOf<Any?>(detail), this, changeQuickRedirect, false, 1850).isSupported) { return }; val tabs = viewModel.circleTabs.value
        tabs?.forEachIndexed { index, tab -> if (tab.id == detail!!.id) { binding.viewPager.setCurrentItem(index, false); return } }
    }

    /**
     * Only INIT loads drive the three-way swap. Refresh and other load types leave the current
     * views as they are, so a failed refresh does not replace content with the error view.
     */
    private fun onLoadStateChanged(state: LoadStateLiveData.LoadState?) {
        if (PatchProxy.proxy(arrayOf<Any?>(state), this, changeQuickRedirect, false, 1851).isSupported) { return }; if (state == null) return
        if (state.loadType != LoadType.INIT) return
        when {
            state.isInitial -> { binding.refreshLayout.visibility = View.GONE; binding.errorView.visibility = View.GONE; binding.loadingView.visibility = View.VISIBLE }
            state.hasNoError() -> { binding.refreshLayout.visibility = View.VISIBLE; binding.errorView.visibility = View.GONE; binding.loadingView.visibility = View.GONE }
            else -> { binding.refreshLayout.visibility = View.GONE; binding.errorView.visibility = View.VISIBLE; binding.loadingView.visibility = View.GONE; binding.errorView.showWithError(state.error!!.getMessageOrDefault("\u51fa\u9519\u5566")) }
        }
    }

    /**
     * The flag is reset to false before finishing the refresh, so the same true value is not acted
     * on again.
     */
    private fun onCompletedChanged(completed: Boolean?) {
        if (PatchProxy.proxy(arrayOf<Any?>(completed), this, changeQuickRedirect, false, 1852).isSupported) { return }; if (completed == true) { viewModel.completed.value = false; binding.refreshLayout.finishRefresh() }
    }

    private fun onFollowChanged(state: CircleEntity?) {
        if (PatchProxy.proxy(arrayOf<Any?>(state), this, changeQuickRedirect, false, 1853).isSupported) { return }; state ?: return
        binding.followView.setFollow(state.isFollowed == true)
    }

    /**
     * Opens the fiction detail through the certification flow, then logs the click with the
     * current tab type and sort order.
     */
    private fun onFictionClick(v: View) {
        if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 1869).isSupported) { return }; jumpToDetail(viewModel.circle.value)
        CircleAnalytics.logCircleDetailClick(source, sourceType, circleId.toString(), viewModel.getType(binding.viewPager.currentItem), viewModel.sortOrder.lowercase(Locale.getDefault()), "circle_detailpage")
    }

    /**
     * Auto load-more is enabled only when the circle has a non-empty circleTabs list. The back
     * image becomes the entry to the post page for this circle, and its exposure is logged each
     * time circle data arrives.
     */
    private fun updateCircleInfo(c: CircleEntity) {
        if (PatchProxy.proxy(arrayOf<Any?>(c), this, changeQuickRedirect, false, 1880).isSupported) { return }; binding.refreshLayout.setEnableAutoLoadMore(!c.circleTabs.isNullOrEmpty())
        binding.backImage.visibility = View.VISIBLE
        CircleAnalytics.logPublishShow("circle_detailpage", c.id.toString())
        binding.backImage.setOnClickListener(object : View.OnClickListener { override fun onClick(v: View?) { if (PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 1872).isSupported) { return }; openPostPage(c) } })
        binding.titleBar.setTitle(c.title ?: "")
        binding.titleTv.text = c.title
        binding.nameTv.text = c.desc
        // The heat count is formatted by CountUtils with both boolean options on, then a fixed
        // suffix is appended.
        binding.hotTv.text = CountUtils.formatCountDetailed(this@CircleDetailActivity, c.heat.toLong(), true, true) + " \u70ed\u5ea6"
        // followTv is shown only when the circle is linked to a fiction, meaning fictionId > 0.
        if (c.fictionId > 0) { binding.followTv.visibility = View.VISIBLE } else { binding.followTv.visibility = View.GONE }
        binding.followView.setFollow(c.isFollowed == true)
        binding.avatar.setImageURI(c.pic)
        // Remeasures the header after the new texts and image are laid out, because they can
        // change infoLayout's height.
        binding.infoLayout.post(object : Runnable { override fun run() { if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1873).isSupported) { return }; updateHeaderHeight() } })
    }

    /**
     * On successful certification, opens the fiction detail for the circle's fictionId, or 0 when
     * the circle was null. The error callback only runs the proxy check and does nothing else.
     */
    private fun jumpToDetail(c: CircleEntity?) {
        if (PatchProxy.proxy(arrayOf<Any?>(c), this, changeQuickRedirect, false, 1898).isSupported) { return }; CertificationManager.startLoginCertification(this, "circledetail", object : CertificationCallback { override fun onSuccess(certificationModel: CertificationModel?) { if (PatchProxy.proxy(arrayOf<Any?>(certificationModel), this, changeQuickRedirect, false, 1860).isSupported) { return }; ISUtils.openFictionDetailById(this@CircleDetailActivity, c?.fictionId ?: 0L, "circledetail") } override fun onError(exception: Exception, certificationModel: CertificationModel?) { if (PatchProxy.proxy(arrayOf<Any?>(exception, certificationModel), this, changeQuickRedirect, false, 1861).isSupported) { return } } })
    }

    /**
     * Logs the publish click, then launches PostActivity for a result that onActivityResult
     * handles.
     */
    private fun openPostPage(c: CircleEntity) {
        if (PatchProxy.proxy(arrayOf<Any?>(c), this, changeQuickRedirect, false, 1879).isSupported) { return }; CircleAnalytics.logPublishClick("circle_detailpage", c.id.toString())
        PostActivity.startPostActivityForResult(this, c)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (PatchProxy.proxy(arrayOf<Any?>(requestCode, resultCode, data), this, changeQuickRedirect, false, 1885).isSupported) { return }; super.onActivityResult(requestCode, resultCode, data)
        // When request 133 returns RESULT_OK, the pager jumps to the first page and the returned
        // "POST_ENTITY" parcelable is posted to hotPost. If the data or extra is missing, null is
        // posted.
        if (requestCode == 133 && resultCode == Activity.RESULT_OK) {
            binding.viewPager.setCurrentItem(0, false)
            val entity = data?.getParcelableExtra<PostEntity>("POST_ENTITY")
            viewModel.hotPost.postValue(entity)
        }
    }

    private fun updateHeaderHeight() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1899).isSupported) { return }
        // The collapsible height is the measured header minus the status bar, 44dp and 30dp.
        // Example at density 3 with a 60px status bar: 600 - 60 - 132 - 90 = 318px.
        headerHeight = binding.infoLayout.height - StatusBarUtils.getStatusBarHeight(this) - dpToPx(44) - dpToPx(30)
    }

    /**
     * Registers this activity as the tab listener and gives the pager one PostListInCircleFragment
     * per tab, keyed by circleId and the tab's id. The mediator's configure step does nothing; the
     * tabs are then cleared and rebuilt with custom views.
     */
    private fun initTabLayout(tabs: List<CircleTab>) {
        if (PatchProxy.proxy(arrayOf<Any?>(tabs), this, changeQuickRedirect, false, 1900).isSupported) { return }; binding.tabLayout.addOnTabSelectedListener(this)
        binding.viewPager.adapter = object : FragmentStateAdapter(this) { override fun getItemCount(): Int { val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1857); if (result.isSupported) { return result.result as Int }
            return tabs.size }; override fun createFragment(position: Int): Fragment { val result = PatchProxy.proxy(arrayOf<Any?>(position), this, changeQuickRedirect, false, 1858); if (result.isSupported) { return result.result as Fragment }
            return PostListInCircleFragment.newInstance(circleId, tabs[position].id, "circle_detailpage") } }
        TabLayoutMediator(binding.tabLayout, binding.viewPager, object : TabLayoutMediator.TabConfigurationStrategy { override fun onConfigureTab(tab: TabLayout.Tab, position: Int) { if (PatchProxy.proxy(arrayOf<Any?>(tab, position), this, changeQuickRedirect, false, 1859).isSupported) { return } } }).attach()
        binding.tabLayout.removeAllTabs()
        // Set before the tabs are added, so the selection that happens while the first tab is
        // added already logs the show event.
        tabsReady = true
        for (i in tabs.indices) {
            val tab = binding.tabLayout.newTab()
            tab.setCustomView(createTabView(i, tabs))
            binding.tabLayout.addTab(tab)
        }
    }

    /**
     * Inflates one tab item without attaching it to the tab layout, and puts the tab's name in its
     * title text view.
     */
    private fun createTabView(index: Int, tabs: List<CircleTab>): View {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(index, tabs), this, changeQuickRedirect, false, 1893)
        if (proxyResult.isSupported) { return proxyResult.result as View }
        val result = run {
            val v = LayoutInflater.from(this).inflate(R.layout.is_activity_message_tablayout_item, binding.tabLayout, false)
            val tvTitle = v.findViewById<TextView>(R.id.is_search_tab_title)!!
            tvTitle.text = tabs[index].name
            v
        }
        return result
    }

    /**
     * Updates the tab's selected styling, tells the ViewModel the selected position, and logs a
     * show event with that position's type and the lowercased sort order once tabs are ready.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (PatchProxy.proxy(arrayOf<Any?>(tab), this, changeQuickRedirect, false, 1874).isSupported) { return }; UiUtils.setTabSelected(tab!!, true)
        viewModel.setSelectedTab(tab.position)
        if (tabsReady) { CircleAnalytics.logCircleDetailShow(source, sourceType, circleId.toString(), viewModel.getType(tab.position), viewModel.sortOrder.lowercase(Locale.getDefault())) }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        if (PatchProxy.proxy(arrayOf<Any?>(tab), this, changeQuickRedirect, false, 1888).isSupported) { return }; UiUtils.setTabSelected(tab!!, false)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    /**
     * onStart, onWindowFocusChanged and onResume each wrap super with ActivityAgent.onTrace. The
     * true call marks entry, and false, where present, marks exit.
     */
    override fun onStart() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1876).isSupported) { return }
        ActivityAgent.onTrace("com.ss.union.interactstory.community.circle.CircleDetailActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.ss.union.interactstory.community.circle.CircleDetailActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // The Boolean is passed to the proxy as a byte: 1 for true and 0 for false.
        if (PatchProxy.proxy(arrayOf<Any?>(if (hasFocus) 1.toByte() else 0.toByte()), this, changeQuickRedirect, false, 1892).isSupported) { return }
        ActivityAgent.onTrace("com.ss.union.interactstory.community.circle.CircleDetailActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    override fun onResume() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 1894).isSupported) { return }
        ActivityAgent.onTrace("com.ss.union.interactstory.community.circle.CircleDetailActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.ss.union.interactstory.community.circle.CircleDetailActivity", "onResume", false)
    }

}
