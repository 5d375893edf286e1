/*
 * Runs the home bookshelf screen. Four tag buttons switch between child ShelfListFragment
 * instances, and an edit mode lets the user select shelf entries and remove them in one batch
 * request. Most screen state lives in BookShelfViewModel LiveData (selected tag, edit mode, login,
 * loading). Click handlers mostly write those values, and the observers registered in
 * bindViewModel do the UI work. The number of selected entries lives in selectionViewModel and
 * drives the edit bar's labels, while edit mode also hides the hosting MainActivity's tab bar and
 * restores it on exit.
 */
package com.ss.union.interactstory.bookshelf

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ethanhua.skeleton.Skeleton
import com.ethanhua.skeleton.SkeletonScreen
import com.ss.android.agilelogger.ALog
import com.ss.union.core.ToastUtils
import com.ss.union.interactstory.MainActivity
import com.ss.union.interactstory.R
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.interactstory.base.BaseViewBindingFragment
import com.ss.union.interactstory.base.viewmodel.ViewModelFactory
import com.ss.union.interactstory.databinding.BookShelfBaseBinding
import com.ss.union.interactstory.detail.DetailEventBus
import com.ss.union.interactstory.fiction.canSubscribe
import com.ss.union.interactstory.fiction.dpToPx
import com.ss.union.interactstory.fiction.setOnClick
import com.ss.union.interactstory.utils.CommonDialog
import com.ss.union.interactstory.utils.EventUtils
import com.ss.union.interactstory.utils.StatusBarUtils
import com.ss.union.interactstory.utils.ThreadUtils
import com.ss.union.interactstory.video.util.ViewUtils
import com.ss.union.interactstory.viewmodel.ReplyCounterViewModel
import com.ss.union.model.User
import com.ss.union.model.core.Fiction
import com.ss.union.net.NetworkUtils
import com.ss.union.net.ResponseObserver
import com.ss.union.net.RxSchedulers
import com.ss.union.net.error.NetException
import com.ss.union.net.model.BaseResponseModel
import com.ss.union.user.login.LoginListener
import com.ss.union.user.login.LoginManager
import com.ss.union.widget.dialog.LoadingDialog
import com.ss.union.widget.util.StatusBarUtils as WidgetStatusBarUtils
import com.trello.rxlifecycle3.android.FragmentEvent
import java.util.Locale

/**
 * 首页书架
 */
class HomeBookshelfFragment : BaseViewBindingFragment<BookShelfBaseBinding>(), LoginListener {

    /**
     * Bound only by showSkeleton; tagSkeletonShown records whether it has been set for the current
     * view, so hideSkeleton never reads it uninitialized.
     */
    private lateinit var tagSkeletonScreen: SkeletonScreen

    /**
     * The child list currently shown; edit-mode, selection and skeleton calls all go to this one
     * fragment, and it stays null until the first tag switch.
     */
    private var shelfListFragment: ShelfListFragment? = null

    private var tagSkeletonShown = false
    /**
     * Holds the four tag views in the order ALL, UPDATE, FINISHED, PREVIEW; switchTag indexes it
     * by BookShelfTag ordinal, so this order must match the enum's constant order.
     */
    private val tagViews = ArrayList<TextView>(4)

    val viewModel: BookShelfViewModel by lazy {
        ViewModelProviders.of(this, ViewModelFactory.getInstance())
            .get(BookShelfViewModel::class.java)
    }

    /**
     * Created directly rather than through a provider, so it belongs to this fragment instance;
     * its counter holds how many shelf entries are selected.
     */
    val selectionViewModel = ReplyCounterViewModel()

    /**
     * Lazy with requireContext, so it must first be shown while the fragment is attached;
     * removeFromShelf shows it on subscribe and dismisses it in doFinally.
     */
    private val loadingDialog: LoadingDialog by lazy {
        val dialog = LoadingDialog(requireContext())
        dialog.setMessageResId(R.string.is_loading)
        return@lazy dialog
    }


    override fun getLayoutId(): Int {
        return R.layout.is_book_shelf_fragment_layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindTagClicks()

        bindViewModel()

        StatusBarUtils.setStatusBarStyle(activity, 0, false, false)
    }

    /**
     * Clearing tagViews keeps bindTagClicks on a recreated view from appending a second set, which
     * would leave stale views at the ordinal indexes; resetting the flag lets a skeleton bind to
     * the new tags layout.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        tagViews.clear()
        tagSkeletonShown = false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Paired with the removal in onDetach, so onLogin and onLogout update loggedIn only while
        // attached.
        LoginManager.getInstance().addListener(this)
    }

    override fun onDetach() {
        super.onDetach()

        LoginManager.getInstance().removeListener(this)
    }

    /**
     * 绑定vm相关
     */
    private fun bindViewModel() {
        // Any emission from either event-bus subject sets refreshing to true; errors are dropped
        // by the empty consumer, and the subscription ends at DESTROY_VIEW.
        addAutoDisposable(
            DetailEventBus.disableSubject.mergeWith(DetailEventBus.enableSubject)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe({ viewModel.refreshing.value = true }, io.reactivex.internal.functions.Functions.emptyConsumer())
        )


        viewModel.let {
            // allChecked becomes true when there is no network, and toggleEditMode enters edit
            // mode only while it is exactly false.
            it.setAllChecked(!NetworkUtils.isNetworkConnected(activity))

            //select tag
            val selectedTagName =
                arguments?.getString("extra_target_tag") ?: BookShelfTag.ALL.name
            // The tag is selected before the observers below exist; because LiveData hands its
            // latest value to a newly active observer, switchTag still runs for this initial tag.
            it.selectTag(selectedTagName)

            // The non-null assertion throws if selectedTag ever holds null.
            it.selectedTag.observe(viewLifecycleOwner, Observer {
                switchTag(it!!)
            })

            it.editMode.observe(viewLifecycleOwner, Observer {
                // A null value is skipped, which is how switchTag leaves edit mode without a
                // "done" report.
                it?.also { editMode ->
                    if (editMode) {
                        EventUtils.reportBookshelfClick(
                            "edit", 0,
                            source
                        )
                        showEditMode()
                    } else {
                        EventUtils.reportButtonClickWithSource("bookshelf_edit_click", "done")
                        hideEditMode()
                    }

                }
            })

            selectionViewModel.counter.observe(viewLifecycleOwner, Observer {
                val count = (it as Number).toInt()
                // Nothing changes until a list fragment is current. Example with 5 items: count 5
                // turns the button to cancel-all; count 2 keeps select-all and shows "删除 (2)" in
                // red; count 0 restores the plain gray delete label.
                shelfListFragment?.let { fragment ->
                    if (count != 0 && count == fragment.adapter.itemCount) {
                        binding.editBarBinding.selectAllButton.setText(R.string.is_shelf_cancel_all)
                    } else {
                        binding.editBarBinding.selectAllButton.setText(R.string.is_shelf_all)
                    }
                    if (count != 0) {
                        binding.editBarBinding.deleteButton.setText(
                            String.format(
                                Locale.getDefault(), "删除 (%d)", count
                            )
                        )
                        binding.editBarBinding.deleteButton.setTextColor(
                            resources.getColor(
                                R.color.is_color_edit_red
                            )
                        )
                    } else {
                        binding.editBarBinding.deleteButton.setText(R.string.is_shelf_delete)
                        binding.editBarBinding.deleteButton.setTextColor(
                            resources.getColor(
                                R.color.is_color_edit_99
                            )
                        )
                    }
                }
            })

            // Loading shows or hides the tag skeleton; both methods check tagSkeletonShown, so
            // repeated values do nothing extra.
            it.observeLoading(viewLifecycleOwner, Observer { loading ->
                if (loading) {
                    showSkeleton()
                } else {
                    hideSkeleton()
                }
            })
        }
    }


    /**
     * bind tag 点击事件
     */
    private fun bindTagClicks() {
        // The add order here is what tag ordinals index into, so it must stay ALL, UPDATE,
        // FINISHED, PREVIEW.
        tagViews.add(binding.tagAllText)
        tagViews.add(binding.tagUpdateText)
        tagViews.add(binding.tagFinishedText)
        tagViews.add(binding.tagPreviewText)

        WidgetStatusBarUtils.setStatusBarPadding(binding.rootLayout)

        binding.shelfEditText.setOnClickListener {
            toggleEditMode()
        }

        binding.editBarBinding.selectAllButton.setOnClickListener {
            selectAllOrNone()
        }

        binding.editBarBinding.deleteButton.setOnClickListener {
            delete()
        }


        // Tag taps only write selectedTag and report; the selectedTag observer does the actual
        // switching.
        binding.tagAllText.setOnClick { applyTag(BookShelfTag.ALL) }
        binding.tagUpdateText.setOnClick { applyTag(BookShelfTag.UPDATE) }
        binding.tagFinishedText.setOnClick { applyTag(BookShelfTag.FINISHED) }
        binding.tagPreviewText.setOnClick { applyTag(BookShelfTag.PREVIEW) }
    }

    /**
     * apply tag
     * @param tag to be applied
     */
    private fun applyTag(tag: BookShelfTag) {
        viewModel.selectedTag.value = tag
        EventUtils.reportBookshelfClick(tag.reportName(), 0, source)
    }

    /**
     * 切换至当前tag
     * @param tag [BookShelfTag]
     */
    private fun switchTag(tag: BookShelfTag) {
        // Leaving edit mode first keeps selection state from carrying over to the next list.
        if (viewModel.editMode.value == true) {
            hideEditMode()
            // null, the starting value, leaves edit mode without the observer reporting a "done"
            // tap.
            viewModel.editMode.value = null
        }

        // Every tag is reset before highlighting so exactly one ends up styled as selected.
        resetTagViews()

        // For example FINISHED, ordinal 2 in that order, picks tagFinishedText.
        val targetTagView = tagViews[tag.ordinal]
        highlightTag(targetTagView)
        showTagFragment(tag)
    }

    /**
     * @param tag of target
     */
    private fun showTagFragment(tag: BookShelfTag) {
        // Children are looked up by the tag's name, so each tag keeps one fragment that is created
        // once and afterwards only hidden and shown.
        val manager = childFragmentManager
        val transaction = manager.beginTransaction()
        val targetFragment = manager.findFragmentByTag(tag.name) as ShelfListFragment?
            ?: run {
                ALog.i(
                    "BookshelfFragment",
                    "changeToTag：targetFragment == null"
                )

                ShelfListFragment.create(tag.name).also {
                    transaction.add(R.id.fragment_container, it, tag.name)
                }
            }

        // When the target is already the current fragment, hide is followed by show in the same
        // transaction, so it stays visible.
        shelfListFragment?.let {
            transaction.hide(it)
        }

        transaction.show(targetFragment)

        // The commit is carried out later, but shelfListFragment is updated right away, so
        // following calls reach the new list.
        transaction.commit()
        shelfListFragment = targetFragment
    }

    /***
     * 高亮当前标签
     */
    private fun highlightTag(wantedTagView: TextView) {
        wantedTagView.setBackgroundResource(R.drawable.is_bg_bookshelf_tag_select)
        wantedTagView.setTextColor(resources.getColor(R.color.is_color_fe9800))
        wantedTagView.typeface = Typeface.DEFAULT_BOLD
    }

    private fun resetTagViews() {
        tagViews.forEach {
            it.setBackground(null)
            it.setTextColor(resources.getColor(R.color.is_detail_text_color_33))
            it.typeface = Typeface.DEFAULT
        }
    }

    /**
     * Tells the current list to leave edit mode before the layout work.
     */
    private fun hideEditMode() {
        shelfListFragment?.setEditMode(false)
        // The cast throws if the host isn't a MainActivity; when detached the layout is left alone
        // but the counter is still reset at the end.
        val activity = activity as MainActivity?
        if (activity != null) {
            val tabMain = activity.findViewById<LinearLayout>(R.id.activity_main_tabLayout)!!
            val containerLl = activity.findViewById<FrameLayout>(R.id.activity_main_containerLayout)!!
            val containerLlLp = containerLl.layoutParams as FrameLayout.LayoutParams
            // The 49dp margin makes room for the tab bar shown again here; showEditMode sets it to
            // 0 while the bar is hidden.
            containerLlLp.bottomMargin = ViewUtils.dpToPx(activity, 49f).toInt()
            tabMain.visibility = View.VISIBLE
            containerLl.layoutParams = containerLlLp
            val isBottom = binding.editBarBinding.rootLayout
            isBottom.visibility = View.GONE
            binding.shelfEditText.setText(R.string.is_shelf_edit)
            // Deselects everything and zeroes the counter through setEditMode.
            setEditMode(false)
        }
        selectionViewModel.setCounter(0)
    }

    /**
     * Mirrors hideEditMode: hides the tab bar, removes the margin, shows the edit bar and switches
     * the label to the complete text.
     */
    private fun showEditMode() {
        shelfListFragment?.setEditMode(true)
        val activity = activity as MainActivity?
        if (activity != null) {
            val mainTab = activity.findViewById<LinearLayout>(R.id.activity_main_tabLayout)!!
            val containerLl = activity.findViewById<FrameLayout>(R.id.activity_main_containerLayout)!!
            val containerLlLp =
                containerLl.layoutParams as FrameLayout.LayoutParams
            containerLlLp.bottomMargin = 0
            mainTab.visibility = View.GONE
            containerLl.layoutParams = containerLlLp
            val isBottom = binding.editBarBinding.rootLayout
            isBottom.visibility = View.VISIBLE
            binding.shelfEditText.setText(R.string.is_shelf_complete)
        }
        EventUtils.reportEvent("bookshelf_edit_show")
    }

    /**
     * Only sets selection, not the layout: true selects all items and sets the counter to the
     * adapter's item count, false deselects all and sets it to 0.
     */
    private fun setEditMode(editMode: Boolean) {
        shelfListFragment?.let {
            selectionViewModel.setCounter(if (editMode) it.adapter.itemCount else 0)
            if (editMode) {
                it.selectAll()
            } else {
                it.deselectAll()
            }
        }
    }

    /**
     * Ids are joined with commas between them only, e.g. ids 11 and 42 give "11,42".
     */
    private fun joinFictionIds(stories: List<Fiction>): String {
        val ids = StringBuilder()
        for (i in stories.indices) {
            val story = stories[i]
            if (ids.isNotEmpty()) {
                ids.append(",")
            }
            ids.append(story.id)
        }
        return ids.toString()
    }

    /**
     * 从书架批量清理
     */
    private fun removeFromShelf() {
        // The selection is read once; the same list feeds the request, the reported count and
        // selectedIds on success.
        val selectedFictions = getSelectedFictions()
        if (selectedFictions.isEmpty()) {
            return
        }

        // Tied to DESTROY_VIEW, so a response arriving after the view is gone reaches neither
        // callback.
        ISInterfaceProvider.getInterface().removeFromBookShelfBatch(joinFictionIds(selectedFictions))
            .compose(RxSchedulers.applySchedulers())
            .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .doOnSubscribe { t -> loadingDialog.show() }
            .doFinally { loadingDialog.dismiss() }
            .subscribe(object : ResponseObserver<BaseResponseModel>() {
                override fun onSuccess(responseModel: BaseResponseModel) {
                    EventUtils.reportNumEvent("bookshelf_delete", selectedFictions.size)
                    // Publishes the removed ids through viewModel.selectedIds; edit mode is
                    // switched off 200ms later, and the observer then runs hideEditMode and
                    // reports "done".
                    setSelectedFictions(selectedFictions)
                    //取消选择模式
                    ThreadUtils.postDelayed(Runnable { viewModel.editMode.value = false }, 200L)
                    ToastUtils.show(
                        context,
                        resources.getString(R.string.is_shelf_delete_success)
                    )
                }

                // On failure the selection and edit mode stay as they were, and the server's
                // message is shown as a toast.
                override fun onFail(exception: NetException) {
                    ALog.e(
                        "BookshelfFragment",
                        "onFail:code=" + exception.code.toString() + ",msg=" + exception.errorMessage
                    )
                    ToastUtils.show(context, exception.errorMessage)
                }
            })

    }

    /**
     * 获取选择的bookshelf
     * @return target
     */
    private fun getSelectedFictions(): List<Fiction> {
        // Returns an empty list when no list fragment is current or its items are null; otherwise
        // it returns the fiction of each selected item.
        return shelfListFragment?.run {
            items?.filter { it.isSelected }?.map { it.fiction }
        } ?: listOf()
    }

    private fun setSelectedFictions(selectedFictions: List<Fiction>) {
        val selectedIds = viewModel.selectedIds
        selectedIds.value = selectedFictions.map { it.id }
    }

    //全选文案按钮点击
    private fun selectAllOrNone() {
        // Returns early when no list is shown or it has no items.
        val fragment = shelfListFragment ?: return
        if (fragment.adapter.itemCount <= 0) {
            return
        }

        // Example with 5 items: a counter of 5 deselects all; a counter of 3 selects all and sets
        // it to 5; a null counter goes straight to select-all.
        if (selectionViewModel.counter.value != null) {
            val selectedSize = (selectionViewModel.counter.value as Int?)
            val totalSize = fragment.adapter.itemCount
            if (selectedSize == totalSize) {
                //已经是全选状态,点击取消全选
                setEditMode(false)
                EventUtils.reportButtonClickWithSource("bookshelf_edit_click", "deselectall")
                return
            }
        }

        //非全选状态,点击全选
        setEditMode(true)
        EventUtils.reportButtonClickWithSource("bookshelf_edit_click", "all")
    }

    /**
     * 点击编辑按钮
     * 切换编辑模式
     */
    private fun toggleEditMode() {
        // Toggles only for a logged-in user with allChecked false and a non-empty list; a null
        // editMode counts as false, so the first tap enters edit mode.
        if (viewModel.loggedIn.value == true  // 已经登录
            && viewModel.allChecked.value == false
        ) {
            val fragment = shelfListFragment ?: return
            if (fragment.adapter.itemCount == 0) {
                return
            }

            val editMode = viewModel.editMode.value ?: false
            viewModel.editMode.value = !editMode
        }
    }

    private fun delete() {
        // With nothing selected the tap neither opens the dialog nor reports a click.
        if (selectionViewModel.counter.value == null || (selectionViewModel.counter.value as Int?) == 0) {
            return
        }

        showDeleteConfirm()
        EventUtils.reportButtonClickWithSource("bookshelf_edit_click", "delete")
    }

    private fun showDeleteConfirm() {
        // If any selected entry has canSubscribe, the dialog uses a title plus an extra centered
        // message instead of the untitled layout.
        val hasEarly: Boolean = getSelectedFictions().any { it.canSubscribe }
        val dialog: CommonDialog = CommonDialog.newInstance(context)
        if (hasEarly) {
            dialog.setTitleText(R.string.is_shelf_dialog_content)
            dialog.setMessage(getString(R.string.is_bookshelf_delete_early), Gravity.CENTER)
        } else {
            dialog.hideTitle()
            dialog.setMessageStyle(
                R.string.is_shelf_dialog_content, 17f, 45.dpToPx(), 25.dpToPx()
            )
        }
        // The positive button is the "no" choice and only closes; removal is wired to the negative
        // "yes" button.
        dialog.setPositiveButton(R.string.is_shelf_dialog_choice_no, null)
        dialog.setNegativeButton(
            R.string.is_shelf_dialog_choice_yes
        ) {
            removeFromShelf()

        }
        dialog.show()
    }


    private fun showSkeleton() {
        // Keeps one skeleton binding per view even when loading turns true repeatedly.
        if (tagSkeletonShown) {
            return
        }
        tagSkeletonScreen =
            Skeleton.bind(binding.tagsLayout)
                .a(R.layout.is_bookshelf_tag_skeleton_layout)
                .shimmer(false)
                .show() as SkeletonScreen
        tagSkeletonShown = true
    }

    private fun hideSkeleton() {
        // Without this check tagSkeletonScreen could still be uninitialized.
        if (!tagSkeletonShown) {
            return
        }
        tagSkeletonScreen.b()
        shelfListFragment?.hideSkeleton()
    }

    /**
     * A null name is ignored, and selectTag runs only when the name differs from the current tag's
     * name.
     */
    fun setTagName(tagName: String?) {
        if (tagName == null) return
        viewModel.selectedTag.value.let {
            if (tagName != it?.name) {
                viewModel.selectTag(tagName)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // Passes visibility changes to the current list; when shown again, the status bar style is
        // reapplied as in onViewCreated.
        shelfListFragment?.onHiddenChanged(hidden)
        if (!hidden) {
            StatusBarUtils.setStatusBarStyle(activity, 0, false, false)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            source: String?, targetTag: String?
        ): HomeBookshelfFragment {
            // "extra_target_tag" is read in bindViewModel, and a missing value falls back to ALL.
            return HomeBookshelfFragment().apply {
                arguments = Bundle().apply {
                    putString("source", source)
                    putString("extra_target_tag", targetTag)
                }
            }
        }
    }

    override fun onLogin(user: User) {
        // loggedIn is one of the conditions toggleEditMode checks before switching modes.
        viewModel.loggedIn.value = true
    }

    override fun onLogout(t: com.bytedance.sdk.account.a.a_2?) {
        viewModel.loggedIn.value = false
    }
}
