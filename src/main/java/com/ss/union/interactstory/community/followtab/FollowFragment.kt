/*
 * Shows the community follow feed: a signed-in user gets page 1 from FollowViewModel, while a
 * signed-out user sees a sign-in prompt whose click starts login. Results come back through
 * LiveData observers, which update the refresh layout, the page counter and FollowFeedAdapter.
 * CommunityViewModel, shared with the activity, pushes new or updated posts and tab switches into
 * the fragment. Pull-to-refresh, reload and the login callback all restart at page 1, while
 * load-more asks for page + 1 and advances page only once LOAD_MORE_SUC arrives. An ExposureHelper
 * bound to the list logs how long each post was shown, and reportFeedState sends one feed-state
 * event each time this tab is selected.
 */
package com.ss.union.interactstory.community.followtab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.sdk.account.a.a_2
import com.ss.union.base.BaseFragment
import com.ss.union.core.AppContext
import com.ss.union.interactstory.base.viewmodel.BaseViewModel.ListState
import com.ss.union.interactstory.community.CircleAnalytics
import com.ss.union.interactstory.community.CommunityViewModel
import com.ss.union.interactstory.databinding.CircleFollowBinding
import com.ss.union.interactstory.gone
import com.ss.union.interactstory.setAntiQuickClickListener
import com.ss.union.interactstory.show
import com.ss.union.interactstory.utils.ExposureHelper
import com.ss.union.model.User
import com.ss.union.model.community.PostEntity
import com.ss.union.user.login.LoginListener
import com.ss.union.user.login.LoginManager

class FollowFragment : BaseFragment(), LoginListener {

    /**
     * Last page loaded successfully. Refresh paths reset it to 1 and only loadMoreList increments
     * it, so a failed load-more leaves it unchanged and the next attempt asks for the same page +
     * 1.
     */
    private var page: Int = 1
    private val followViewModel by viewModels<FollowViewModel>()
    /**
     * Scoped to the hosting activity, so posts and tab changes published there reach this
     * fragment.
     */
    private val communityViewModel by activityViewModels<CommunityViewModel>()
    private var adapter: FollowFeedAdapter? = null
    private lateinit var binding: CircleFollowBinding

    /**
     * Returns 0; the view is inflated through CircleFollowBinding in onCreateView instead.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = CircleFollowBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * initViews runs before observeViewModels, so the first page request goes out before any
     * observer exists. LiveData still delivers its latest value to each observer once it is
     * registered with an active viewLifecycleOwner.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        observeViewModels()
        LoginManager.getInstance().addListener(this)
    }

    /**
     * Clearing exposureHelper lets initExposure create a new helper and bind it to the next view's
     * RecyclerView, instead of keeping one bound to the destroyed list.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        LoginManager.getInstance().removeListener(this)
        exposureHelper = null
    }

    private fun loadFirstPage() {
        followViewModel.loadAttentionPage(page, 1)
    }

    private fun initViews() {
        checkLoginState()
        initRecyclerView()
        initRefreshListeners()
        initClickListeners()
    }

    private fun observeViewModels() {
        communityViewModel.post.observe(viewLifecycleOwner, object : Observer<PostEntity> {
            override fun onChanged(post: PostEntity) {
                val model = followViewModel.followModel
                // Nothing happens while followModel is still null, that is, before any page has
                // loaded; otherwise the new post goes to index 0 of posts.
                if (model != null) {
                    model.posts?.add(0, post)
                    adapter?.notifyItemInserted(1) // posts start at adapter position 1
                }
            }
        })

        communityViewModel.postUpdate.observe(viewLifecycleOwner, object : Observer<PostEntity> {
            override fun onChanged(postEntity: PostEntity) {
                // Searches from the end for a post with the same id and removes it. List index i
                // maps to adapter position i + 1, so a match at index 2 is removed at position 3.
                // When no post matches, the list is left unchanged.
                val mIndex = followViewModel.followModel?.posts?.indexOfLast { it.id == postEntity.id } ?: -1
                if (mIndex != -1) {
                    followViewModel.followModel?.posts?.removeAt(mIndex)
                    adapter?.notifyItemRemoved(mIndex + 1)
                }
            }
        })

        followViewModel.getLoading()?.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(b: Boolean) {
                if (b) {
                    binding.commonLoadingLayout.container.show()
                } else {
                    binding.commonLoadingLayout.container.gone()
                }
            }
        })

        followViewModel.listState?.observe(viewLifecycleOwner, object : Observer<ListState> {
            override fun onChanged(listState: ListState?) {
                if (listState != null) {
                    // Only the two success states touch the list; every other state is ignored
                    // here.
                    when (listState) {
                        ListState.PULL_REFRESH_SUC -> refreshList()
                        ListState.LOAD_MORE_SUC -> loadMoreList()
                        else -> {
                        }
                    }
                }
            }
        })
        // While the flag is true, the network error layout covers the feed; its reload text
        // restarts at page 1.
        followViewModel.flag?.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(isCommunityTag: Boolean) {
                if (isCommunityTag) {
                    binding.networkErrorLayout.container.show()
                } else {
                    binding.networkErrorLayout.container.gone()
                }
            }
        })
        communityViewModel.tabIndex.observe(viewLifecycleOwner, object : Observer<Int> {
            override fun onChanged(integer: Int?) {
                // Index 0 is this tab. Selecting it logs the feed state and re-enables exposure
                // tracking.
                if (integer != null && integer == 0) {
                    reportFeedState()
                    exposureHelper?.setEnabled(true)
                }
            }
        })

        followViewModel.postChangedIndex.observe(viewLifecycleOwner, object : Observer<Int> {
            override fun onChanged(index: Int) {
                adapter?.notifyItemChanged(index)
            }

        })
    }


    /**
     * Runs on PULL_REFRESH_SUC. Load-more is turned on only if the model reports hasMore, and
     * exposure is re-enabled even when followModel is null.
     */
    private fun refreshList() {
        page = 1
        binding.refreshLayout.finishRefresh()
        followViewModel.followModel?.let {
            binding.refreshLayout.setEnableLoadMore(it.hasMore)
            adapter?.notifyDataSetChanged()
        }
        exposureHelper?.setEnabled(true)
    }

    /**
     * Runs on LOAD_MORE_SUC. When followModel is null, hasMore falls back to false and load-more
     * is turned off.
     */
    private fun loadMoreList() {
        page++
        binding.refreshLayout.finishLoadMore()
        binding.refreshLayout.setEnableLoadMore(followViewModel.followModel?.hasMore ?: false)
        adapter?.notifyDataSetChanged()
    }


    /**
     * Signed-out users see the prompt and no request is sent; signed-in users get the first page.
     */
    private fun checkLoginState() {
        if (AppContext.getInstance().currentUser == null) {
            binding.noLoginLayout.container.show()
        } else {
            binding.noLoginLayout.container.gone()
            loadFirstPage()
        }
    }

    private fun launchLogin() {
        LoginManager.getInstance().login(hostActivity, "community_follow")
    }

    private fun initRecyclerView() {
        adapter = FollowFeedAdapter(viewLifecycleOwner, followViewModel, communityViewModel)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(hostActivity)

        initExposure()
    }

    private fun initRefreshListeners() {
        binding.refreshLayout.setOnRefreshListener(object : com.scwang.smart.refresh.layout.listener.OnRefreshListener {
            override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                page = 1
                followViewModel.loadAttentionPage(page, 2)
            }
        })


        // Asks for page + 1 without changing page; loadMoreList advances the counter only after
        // the result succeeds.
        binding.refreshLayout.setOnLoadMoreListener(object : com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {

                followViewModel.loadAttentionPage(page + 1, 3)
            }
        })
    }

    private fun initClickListeners() {
        binding.noLoginLayout.subtitle.setAntiQuickClickListener {
            trackErrorClick("unlogin", "login")
            launchLogin()
        }

        binding.networkErrorLayout.reloadText.setAntiQuickClickListener {
            page = 1
            followViewModel.loadAttentionPage(page, 2)
        }
    }


    private var exposureHelper: ExposureHelper? = null
    private fun initExposure() {
        // The helper is created and bound once per view, and later calls keep it.
        if (exposureHelper == null) {
            exposureHelper = ExposureHelper()
            exposureHelper!!.bind(binding.recyclerView, FeedExposureListener, false, true)
        }
    }

    private object FeedExposureListener : ExposureHelper.ExposureListener {
        /**
         * Only exposures with a positive duration are logged. A view whose tag is null is logged
         * with post id 0.
         */
        override fun onExposure(view: View, isLeavePage: Boolean, exposureDuration: Int) {
            if (exposureDuration > 0) {
                val entity = view.tag as PostEntity?
                CircleAnalytics.logPostShow(
                    "follow_feed", (entity?.id ?: 0L).toString(),
                    exposureDuration.toString(), null, null
                )
            }
        }

    }

    /**
     * Hides the prompt and reloads from page 1, the same request that pull-to-refresh sends.
     */
    override fun onLogin(user: User) {
        binding.noLoginLayout.container.gone()
        page = 1
        followViewModel.loadAttentionPage(page, 2)
    }

    /**
     * Only shows the sign-in prompt; the posts already loaded stay in the adapter.
     */
    override fun onLogout(logoutEvent: a_2?) {
        binding.noLoginLayout.container.show()
    }


    /**
     * Logs the circle block when it has circles, then one feed outcome chosen in order: posts
     * present, signed out, zero follows, otherwise none_follow. For example, a signed-in user with
     * follow_count 0 and no posts yields unfollow. Nothing is logged while followModel is null.
     */
    private fun reportFeedState() {
        val model = followViewModel.followModel
        if (model != null) {
            if (!model.circleEntity?.circles.isNullOrEmpty()) {
                trackCircleShow(model.circleEntity!!.type)
            }
            if (!model.posts.isNullOrEmpty()) {
                trackFeedsShow()
            } else if (AppContext.getInstance().currentUser == null) {
                trackErrorShow("nologin")
            } else if (AppContext.getInstance().currentUser?.account_stats?.follow_count == 0) {
                trackErrorShow("unfollow")
            } else if ((followViewModel.followModel?.posts?.size ?: 0) == 0) {
                trackErrorShow("none_follow")
            }
        }
    }


}
