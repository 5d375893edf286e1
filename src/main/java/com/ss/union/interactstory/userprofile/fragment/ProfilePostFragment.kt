/*
 * Shows one user's posts in a refreshable list on the profile screen. Pages are loaded through
 * ProfilePostViewModel, while the profile, the host flag and action events come from the
 * activity-scoped UserProfileViewModel. When the profile arrives, the fragment either requests a
 * refresh or shows a hidden-posts state. Load states then switch among the loading, list, empty
 * and error views, and list changes reach the adapter through AdapterDataLiveData.applyToAdapter.
 * Item exposure, item clicks and the page show are reported through UserProfileTracker.
 */
package com.ss.union.interactstory.userprofile.fragment

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.union.core.ToastUtils
import com.ss.union.interactstory.R
import com.ss.union.interactstory.base.BaseViewBindingFragment
import com.ss.union.interactstory.base.viewmodel.AdapterDataLiveData
import com.ss.union.interactstory.base.viewmodel.LoadStateLiveData
import com.ss.union.interactstory.base.viewmodel.LoadType
import com.ss.union.interactstory.community.view.CircleItemView
import com.ss.union.interactstory.databinding.RefreshListBaseBinding
import com.ss.union.interactstory.gone
import com.ss.union.interactstory.show
import com.ss.union.interactstory.userprofile.UserProfileActivity
import com.ss.union.interactstory.userprofile.UserProfileTracker
import com.ss.union.interactstory.userprofile.viewmodel.ProfilePostViewModel
import com.ss.union.interactstory.userprofile.viewmodel.UserProfileViewModel
import com.ss.union.interactstory.utils.ExposureHelper
import com.ss.union.model.UserProfileModel

class ProfilePostFragment : BaseViewBindingFragment<RefreshListBaseBinding>() {

    companion object {

        /**
         * Stores the user id and previous-page name under "user_id" and "prePage", the same keys
         * initArguments reads back.
         */
        fun newInstance(userId: Long, prePage: String): ProfilePostFragment {
            return ProfilePostFragment().apply {
                arguments = Bundle().apply {
                    putLong("user_id", userId)
                    putString("prePage", prePage)
                }
            }
        }
    }

    private val viewModel: ProfilePostViewModel by viewModels()
    private lateinit var mProfileViewModel: UserProfileViewModel
    private var exposureHelper: ExposureHelper? = null
    private var userId: Long = 0L
    private var prePage = ""
    /**
     * Set after the first page-show report so that later action events with id 4 do not report
     * again; nothing here clears it.
     */
    private var reloadPending = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before observeViewModel, because the observers use the lateinit
        // mProfileViewModel and need the view model to hold the user id before any refresh.
        initArguments()
        initViews()
        observeViewModel()
    }

    private fun initArguments() {
        // Scoped to the activity, so this fragment sees the same profile and action events as the
        // activity that hosts it.
        mProfileViewModel = ViewModelProvider(requireActivity()).get(UserProfileViewModel::class.java)
        // If there are no arguments, the id falls back to 0 and prePage to an empty string.
        userId = arguments?.getLong("user_id") ?: 0L
        prePage = arguments?.getString("prePage") ?: ""
        viewModel.setUserId(userId)
    }

    private fun initViews() {
        binding.contentRecycler.layoutManager = LinearLayoutManager(attachActivity)
        binding.contentRecycler.adapter = PostAdapter()
        // Load-more stays off until renderState turns it on from loadState.isLoadMore.
        binding.refreshLayout.setEnableAutoLoadMore(false)
        binding.refreshLayout.setEnableOverScrollBounce(false)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setEnableLoadMore(false)

        // Retry from the error view reloads from the first page.
        binding.errorView.reloadAction = { viewModel.refresh() }
        binding.refreshLayout.setOnLoadMoreListener(com.scwang.smart.refresh.layout.listener.OnLoadMoreListener { viewModel.loadMore() })
    }

    private fun observeViewModel() {
        mProfileViewModel.userProfile.observe(viewLifecycleOwner) { renderProfile(it) }
        viewModel.postAdapter.observe(viewLifecycleOwner) {
            // On a reset (a new first page), the old exposure helper is reset and a new one is
            // bound, so exposure counting starts over for the new list.
            if (it.isReset) {
                setupExposure()
            }
            AdapterDataLiveData.applyToAdapter(binding.contentRecycler.adapter, it)
        }
        viewModel.loadState.observe(viewLifecycleOwner) {
            if (it != null) {
                renderState(it)
            }
        }
        mProfileViewModel.actionEvent.observe(viewLifecycleOwner) {
            // Only the first action event with id 4 triggers the page-show report.
            if (!reloadPending && 4L == it.id) {
                reportPageShow()
                reloadPending = true
            }
        }
    }

    private fun renderProfile(userProfile: UserProfileModel?) {
        binding.hideTipsTv.gone()
        // A null profile, account or preference counts as posts not shown.
        val isShowPost = userProfile?.account?.preference?.isShow_post ?: false
        // The host always loads their own posts. A visitor whose isShow_post is false gets the
        // hidden state and no request is made.
        if (mProfileViewModel.host || isShowPost) {
            viewModel.refresh()
        } else {
            showHiddenState()
        }
    }

    private fun setupExposure() {
        exposureHelper?.reset()
        exposureHelper = ExposureHelper()
        exposureHelper!!.bind(binding.contentRecycler, object : ExposureHelper.ExposureListener {
            override fun onItemExposed(view: View?, isVertical: Boolean, position: Int) {
                // getOrNull skips positions past the end of posts instead of throwing. The
                // position and post id are sent as strings.
                viewModel.posts.getOrNull(position)?.let {
                    UserProfileTracker.trackPostShow(
                        mProfileViewModel.host,
                        userRelation,
                        prePage,
                        position.toString(),
                        it.id.toString()
                    )
                }
            }
        })
        exposureHelper!!.setEnabled(true)
    }

    private fun renderState(loadState: LoadStateLiveData.LoadState) {
        // Load-more is allowed only while the state says more pages remain.
        binding.refreshLayout.setEnableLoadMore(loadState.isLoadMore)
        binding.refreshLayout.setEnableLoadMore(loadState.isLoadMore)

        when (loadState.loadType) {
            LoadType.INIT -> {
                // The initial phase of a first-page load hides the list and shows only the loading
                // view inside the state view.
                if (loadState.isInitial) {
                    binding.refreshLayout.isVisible = false
                    binding.stateView.isVisible = true
                    binding.errorView.isGone = true
                    binding.loadingView.isVisible = true
                } else {
                    if (loadState.hasNoError()) {
                        // With no error, a successful state shows the empty view, while the other
                        // outcome reveals the list and may add the host's hide tip.
                        if (loadState.isSuccess) {
                            binding.refreshLayout.isGone = true
                            showEmptyState()
                        } else {
                            binding.refreshLayout.isVisible = true
                            binding.stateView.isGone = true
                            updateHideTips()
                        }
                    } else {
                        binding.refreshLayout.isGone = true
                        showErrorState()
                    }
                }
            }
            LoadType.LOAD_MORE -> {
                if (!loadState.isInitial) {
                    // Ends the footer with no delay. The success flag follows hasNoError, and
                    // noMoreData is set when isLoadMore is false, so the footer marks the end of
                    // the list.
                    binding.refreshLayout.finishLoadMore(
                        0,
                        loadState.hasNoError(),
                        !loadState.isLoadMore
                    )
                    if (!loadState.hasNoError()) {
                        // Relies on error being non-null whenever hasNoError() is false. A fixed
                        // fallback text is used when the error has no message.
                        ToastUtils.show(
                            attachActivity,
                            loadState.error!!.getMessageOrDefault("加载失败")
                        )
                    }
                }
            }
            else -> {
                // 不处理
            }
        }
    }

    // The owner's own list shows a tip while posts are hidden from others.
    private fun updateHideTips() {
        // Reads the profile's current value at call time, not the value passed to renderProfile.
        val isShowPost = mProfileViewModel.userProfile?.value?.account?.preference?.isShow_post ?: false
        if (mProfileViewModel.host && !isShowPost) {
            binding.hideTipsTv.show()
        }
    }

    /**
     * Reuses errorView to show the empty text and hides both tip views.
     */
    private fun showEmptyState() {
        binding.hideTipsTv.gone()
        binding.errorView.show()
        binding.stateView.show()
        binding.loadingView.gone()
        binding.resultHideTipsTv.gone()
        binding.errorView.showWithEmpty(attachActivity.resources.getString(R.string.is_profile_content_empty))
    }

    /**
     * The hidden state shows only resultHideTipsTv inside the state view, with no retry, because
     * errorView is hidden.
     */
    private fun showHiddenState() {
        binding.hideTipsTv.gone()
        binding.errorView.gone()
        binding.stateView.show()
        binding.loadingView.gone()
        binding.resultHideTipsTv.show()
    }

    /**
     * Unlike the empty state, the error view keeps its reload action, so the user can retry from
     * here.
     */
    private fun showErrorState() {
        binding.hideTipsTv.gone()
        binding.errorView.show()
        binding.stateView.show()
        binding.loadingView.gone()
        binding.resultHideTipsTv.gone()
        binding.errorView.showWithError(attachActivity.resources.getString(R.string.is_network_error))
    }

    private fun reportPageShow() {
        UserProfileTracker.trackPostPageShow(mProfileViewModel.host, userRelation, prePage)
    }

    /**
     * Casts the host activity, so a ClassCastException is thrown if this fragment is attached
     * anywhere other than UserProfileActivity.
     */
    private val userRelation: String
        get() = (attachActivity as UserProfileActivity).getUserRelation()

    override fun getLayoutId(): Int =
        R.layout.is_profile_post_list_layout

    /**
     * Reads viewModel.posts directly, so the item count and bound items follow whatever list the
     * postAdapter observer last applied.
     */
    inner class PostAdapter : RecyclerView.Adapter<PostViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostViewHolder {
            val itemView = CircleItemView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
            return PostViewHolder(itemView)
        }

        override fun onBindViewHolder(holder: PostViewHolder, position: Int) {
            val circleItemView = holder.itemView as CircleItemView
            // The tag carries the bound post item so that other code holding the view can reach
            // it.
            circleItemView.tag = viewModel.posts[position]
            circleItemView.bind(
                viewModel.posts[position],
                false,
                true,
                false,
                "",
                ""
            )
            // The callback is replaced on every bind, so a recycled view reports its current item.
            // adapterPosition is read when the click happens.
            circleItemView.clickEventCallback = object : CircleItemView.ClickEventCallback {
                override fun onClickEvent(eventName: String?, relation: String?, tab: String?) {
                    UserProfileTracker.trackPostClick(
                        mProfileViewModel.host,
                        userRelation,
                        prePage,
                        holder.adapterPosition.toString(),
                        eventName.toString(),
                        if ("unlike" == relation) "like" else relation,
                        relation
                    )
                }
            }
        }

        override fun getItemCount(): Int {
            return viewModel.posts.size
        }
    }

    /**
     * Applies the same match-parent width and wrap-content height that onCreateViewHolder already
     * sets.
     */
    class PostViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            view.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }
}
