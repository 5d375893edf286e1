/*
 * Base for the user profile tab fragments: the companion factory picks a subclass by tab type and
 * puts the source string in its arguments, and onCreateView inflates one shared books layout and
 * takes the activity-scoped UserProfileViewModel. Subclasses supply initViews and bindProfile.
 * After that, the view model's profile, loading and failure streams switch the screen between the
 * content list, a spinning wheel and an error/empty panel that shares one layout.
 */
package com.ss.union.interactstory.userprofile.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.ss.union.base.BaseFragment
import com.ss.union.interactstory.R
import com.ss.union.interactstory.databinding.FragmentProfileBooksBinding
import com.ss.union.interactstory.fiction.setGone
import com.ss.union.interactstory.fiction.showView
import com.ss.union.interactstory.userprofile.UserProfileActivity
import com.ss.union.interactstory.userprofile.UserProfileTracker
import com.ss.union.interactstory.userprofile.viewmodel.UserProfileViewModel
import com.ss.union.model.UserProfileModel

abstract class BaseProfileFragment : BaseFragment() {
    lateinit var binding: FragmentProfileBooksBinding
        protected set
    lateinit var viewModel: UserProfileViewModel
        protected set
    lateinit var detailSource: String
        protected set
    open val pageType = ""

    override fun getLayoutId() = 0

    companion object {
        /**
         * Types 1, 2 and 3 map to the fictions, shelf and reading tabs. Any other value, such as 0
         * or 4, falls back to the fictions tab. The source is stored under the "source" argument
         * key.
         */
        fun createFragment(type: Long, source: String): BaseFragment {
            val instance = when (type) {
                1L -> ProfileFictionsFragment()
                2L -> ProfileShelfFragment()
                3L -> ProfileReadingFragment()
                else -> ProfileFictionsFragment()
            }
            Bundle().apply {
                putString("source", source)
                instance.arguments = this
            }

            return instance
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfileBooksBinding.inflate(inflater, container, false)
        // Scoped to the activity rather than this fragment, so every tab made by createFragment in
        // the same activity gets the same view model instance and profile data.
        viewModel = ViewModelProvider(requireActivity()).get(UserProfileViewModel::class.java)
        // Runs before observeViewModel, and before detailSource is assigned, so initViews must not
        // read that lateinit property.
        initViews()
        observeViewModel()
        detailSource = if (viewModel.host) {
            "myuserpage"
        } else {
            "otheruserpage"
        }
        return binding.root
    }

    abstract fun initViews()

    private fun observeViewModel() {
        // These observers use the view lifecycle owner, so they are removed with this fragment's
        // view.
        viewModel.userProfile.observe(viewLifecycleOwner) {
            bindProfile(it)
        }
        // A true value hides the content and the error panel and spins the wheel. A false value
        // resets and hides the wheel, leaving the other panels to the profile and failure
        // observers.
        viewModel.observeLoading(this) {
            if (it) {
                showContent()
            } else {
                showLoading()
            }
        }
        // Only a true failure flag changes the view; false leaves whatever panel is currently
        // showing.
        viewModel.loadFailed.observe(viewLifecycleOwner) {
            if (it) {
                showNetworkErrorWithRetry()
            }
        }
    }

    abstract fun bindProfile(model: UserProfileModel?)

    private fun showLoading() {
        binding.loadingWheel.resetCount()
        binding.loadingWheel.setGone()
    }

    private fun showContent() {
        binding.contentLayout.setGone()
        binding.networkErrorLayout.container.setGone()
        binding.loadingWheel.showView()
        binding.loadingWheel.startSpinning()
    }

    /**
     * Reuses the network-error panel as an empty state, with the no-books icon and the given
     * message, and hides the reload text so no retry is offered.
     */
    fun showEmptyView(stringRes: Int = R.string.is_profile_content_empty) {
        binding.contentLayout.setGone()
        binding.networkErrorLayout.container.showView()
        binding.networkErrorLayout.icon.setImageResource(R.drawable.is_shelf_no_books)
        binding.networkErrorLayout.title.setText(stringRes);
        binding.networkErrorLayout.reloadText.setGone()
    }

    /**
     * Shows the content list and hides the shared error/empty panel; subclasses call it just
     * before binding a non-empty list.
     */
    fun showNetworkErrorLayout() {
        binding.contentLayout.showView()
        binding.networkErrorLayout.container.setGone()
    }

    private fun showNetworkErrorWithRetry() {
        binding.contentLayout.setGone()
        binding.networkErrorLayout.container.showView()
        binding.networkErrorLayout.icon.setImageResource(R.drawable.is_network_error)
        binding.networkErrorLayout.title.setText(R.string.is_network_error);
        binding.networkErrorLayout.reloadText.showView()
        // A retry calls loadUserProfile(true) on the activity-scoped view model, so the loading,
        // failure and profile observers above react to the new result.
        binding.networkErrorLayout.reloadText.setOnClickListener {
            viewModel.loadUserProfile(true)
        }
    }

    fun reportPageView() {
        UserProfileTracker.trackStoryInfoShow(viewModel.host, pageType, getBookCount(), getUserRelation(), getSource())
    }

    /**
     * Returns an empty string when no host activity is attached; otherwise the host is cast to
     * UserProfileActivity to read its relation.
     */
    fun getUserRelation(): String {
        if (hostActivity == null) {
            return ""
        }
        return (hostActivity as UserProfileActivity).getUserRelation()
    }

    /**
     * Gives -1 while no adapter is set, for example before bindProfile binds a list, which differs
     * from 0 for an adapter with no items.
     */
    fun getBookCount() = binding.booksRecycler.adapter?.itemCount ?: -1


}
