/*
 * Shows a fiction's details in a dialog laid out for the current screen orientation, and handles
 * its actions: sharing or communication links, adding to or removing from the bookshelf, voting
 * with pears, exiting the host activity and closing. Orientation is read once in onCreate and
 * stored in isHorizontal. That flag then picks the layout, the pear drawables, the window size and
 * gravity, the dismissal animation and the "floatmenu_type" analytics value. Shelf requests run on
 * RxJava and are held in one CompositeDisposable, which is cleared on dismissal. The vote flow
 * goes through the shared NormalFloatingViewControl state, and the shown fiction is updated to
 * match.
 */
package com.ss.union.interactstory.floating

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.ArrayMap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.bytedance.common.utility.view.DrawableCenterTextView
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.union.core.ToastUtils
import com.ss.union.interactstory.R
import com.ss.union.interactstory.dpToPx
import com.ss.union.interactstory.setAntiQuickClickListener
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.interactstory.detail.BlastPearGiveDialogFragment
import com.ss.union.interactstory.detail.DetailEventBus
import com.ss.union.interactstory.detail.event.TextHighlighter
import com.ss.union.interactstory.mine.gender.FictionType
import com.ss.union.interactstory.ui.floating.NormalFloatingViewControl
import com.ss.union.interactstory.utils.AnimationListenerAdapter
import com.ss.union.interactstory.utils.EventUtils
import com.ss.union.interactstory.utils.ViewAnimUtils
import com.ss.union.model.core.Communication
import com.ss.union.model.core.Fiction
import com.ss.union.net.ResponseObserver
import com.ss.union.net.RxSchedulers
import com.ss.union.net.error.NetException
import com.ss.union.net.model.BaseResponseModel
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Takes the host activity and a nullable fiction through the constructor rather than through
 * arguments. Every read of fiction is null-safe, so a null fiction shows empty texts and makes the
 * share and vote taps do nothing.
 */
class FictionInfoDialogFragment(private val hostActivity: RxAppCompatActivity, val fiction: Fiction?) :
    DialogFragment() {

    /**
     * Set only by initOrientation. Everything that differs between the landscape and portrait
     * variants reads it, so it must be set before onCreateView runs.
     */
    private var isHorizontal = false
    private lateinit var qqGroup: DrawableCenterTextView
    private lateinit var shelfTv: DrawableCenterTextView
    private lateinit var titleTv: TextView
    private lateinit var authorTv: TextView
    private lateinit var descTv: TextView
    private lateinit var closeIv: ImageView
    private lateinit var picIv: SimpleDraweeView
    private lateinit var pearIv: ImageView
    private lateinit var exitTv: TextView
    private lateinit var contentView: ConstraintLayout

    /**
     * Collects the subscriptions of the bookshelf requests so onDismiss can cancel any that are
     * still in flight.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before trackShow, because the show event reports isHorizontal as "horizontal"
        // or "vertical".
        initOrientation()
        trackShow()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Picks the _h or _v layout. Both must contain every id looked up in bindViews.
        return if (isHorizontal) {
            inflater.inflate(R.layout.is_dialog_fiction_info_h, container, false)
        } else {
            inflater.inflate(R.layout.is_dialog_fiction_info_v, container, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        bindData()
        bindClicks()
    }

    override fun onStart() {
        super.onStart()
        // Window attributes are applied here rather than in onCreateView, because the dialog's
        // window is only available once the dialog has been created.
        applyWindowLayout()
    }

    private fun initOrientation() {
        val orientation = resources.configuration?.orientation ?: Configuration.ORIENTATION_LANDSCAPE
        isHorizontal = orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    private fun bindViews(view: View) {
        // The !! makes a missing id in either layout variant fail right away with an exception,
        // rather than later at first use.
        qqGroup = view.findViewById(R.id.is_exchange)!!
        shelfTv = view.findViewById(R.id.is_shelf)!!
        closeIv = view.findViewById(R.id.is_close)!!
        titleTv = view.findViewById(R.id.is_title)!!
        authorTv = view.findViewById(R.id.is_author)!!
        descTv = view.findViewById(R.id.is_desc)!!
        picIv = view.findViewById(R.id.is_pic)!!
        pearIv = view.findViewById(R.id.is_pear)!!
        exitTv = view.findViewById(R.id.is_exit)!!
        contentView = view.findViewById(R.id.content_cl)!!
    }

    private fun bindData() {
        titleTv.text = fiction?.name ?: ""
        descTv.text = fiction?.description ?: ""
        authorTv.text = fiction?.author?.name ?: ""

        // The label reflects the fiction's current shelf state. updateShelf changes it again when
        // a request succeeds.
        if (fiction?.isFavored == true) {
            shelfTv.text = resources.getString(R.string.is_shelfed)
        } else {
            shelfTv.text = resources.getString(R.string.is_shelf)
        }
        // A fiction that has already been rewarded gets the "unable" pear drawable for the current
        // orientation, and the vote tap then returns early.
        if (fiction?.isRewarded == true) {
            val res = if (isHorizontal) R.drawable.is_dialog_pear_unable_h else R.drawable.is_dialog_pear_unable_v
            pearIv.setImageResource(res)

        } else {
            val res = if (isHorizontal) R.drawable.is_dialog_pear_h else R.drawable.is_dialog_pear_v
            pearIv.setImageResource(res)
        }
        // Passes fiction?.pic, so a null fiction or a null pic both reach setImageURI as null.
        picIv.setImageURI(fiction?.pic)
    }

    /**
     * Key 1 holds the fiction's own qqGroup and key 2 its category's communication, each only
     * when set. The map is empty when fiction is null.
     */
    private fun buildCommunicationMap(): ArrayMap<Int, Communication?> {
        val communications = ArrayMap<Int, Communication?>()
        if (fiction?.qqGroup != null) {
            communications[1] = fiction?.qqGroup
        }
        if (fiction?.categoryDetail?.communication != null) {
            communications[2] = fiction?.categoryDetail?.communication
        }
        return communications
    }

    private fun bindClicks() {
        // Opens the share dialog with buildCommunicationMap. The tap is tracked as "feedback" even
        // when fiction is null and no dialog opens.
        qqGroup.setAntiQuickClickListener {
            fiction?.let {
                TextHighlighter.showShareDialog(
                    activity, "storydetail", null, it.id.toString(),
                    it.storyType, buildCommunicationMap()
                )
            }
            trackButtonClick("feedback")
        }
        shelfTv.setAntiQuickClickListener {
            // Requests the opposite of the current shelf state. A null fiction counts as not
            // favored, so the tap tries to add id 0.
            updateShelf(!(fiction?.isFavored ?: false))
            // The request is asynchronous, so isFavored still holds the value from before the tap
            // here. For example, an unfavored fiction sends "collect", and a favored one sends
            // "uncollect".
            trackButtonClick(if (fiction?.isFavored == true) "uncollect" else "collect")

        }

        pearIv.setAntiQuickClickListener {
            // Tracking comes before the guards below, so every tap is reported, even one that is
            // then ignored.
            trackButtonClick("vote")
            if (fiction == null) return@setAntiQuickClickListener

            if (fiction!!.isRewarded) return@setAntiQuickClickListener

            if (context == null || context !is FragmentActivity) return@setAntiQuickClickListener
            // The vote uses the shared floating state for the balance and fiction id, not this
            // dialog's fiction. If that state has no value, nothing opens.
            val fictionState = NormalFloatingViewControl.INSTANCE.floatViewModel.mFictionState.getValue()
                ?: return@setAntiQuickClickListener
            val account = fictionState.account
            val fragment = BlastPearGiveDialogFragment.newInstance(
                account.bbl, fictionState.fictionId,
                NormalFloatingViewControl.INSTANCE.fiction.storyType, "player"
            )
            fragment.setListener(object : BlastPearGiveDialogFragment.VoteListener {
                override fun onVoted(num: Int) {
                    // A result of 0 means no pears were given, so neither the shared state nor
                    // this dialog is marked as rewarded.
                    if (num == 0) return
                    val currentState = NormalFloatingViewControl.INSTANCE.floatViewModel.mFictionState.getValue()
                    if (currentState != null) {
                        currentState.isRewarded = true
                    }
                    // Sets the same, now mutated, state object again, so observers of
                    // mFictionState are handed the rewarded flag.
                    NormalFloatingViewControl.INSTANCE.floatViewModel.mFictionState.setValue(
                        NormalFloatingViewControl.INSTANCE.floatViewModel.mFictionState.getValue()
                    )
                    markRewarded()
                }
            })
            fragment.show((context as FragmentActivity).supportFragmentManager, "DialogFragment")
        }

        exitTv.setAntiQuickClickListener {
            trackButtonClick("exit")
            // type is nullable. A null type compares as not equal, so no result is set. Only video
            // fictions return their id as "targetId" with RESULT_OK before the activity finishes.
            if (fiction?.type.equals(FictionType.VIDEO.name)) {
                val intent = Intent()
                intent.putExtra("targetId", fiction?.id)
                activity?.setResult(Activity.RESULT_OK, intent)
            }
            activity?.finish()
            dismiss()

        }

        closeIv.setAntiQuickClickListener {
            trackButtonClick("close")
            dismiss()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (!isHorizontal) {
        }
        super.show(manager, tag)

    }

    override fun onDismiss(dialog: DialogInterface) {
        // Clearing first disposes pending shelf requests, so their callbacks cannot update views
        // or toast after the dialog goes away.
        disposables.clear()
        // Landscape closes at once. Portrait first runs a 300 ms translation on the content, and
        // only the animation's end calls dismissDialog.
        if (isHorizontal) {
            dismissDialog()
        } else {
            val listener: Animation.AnimationListener = object : AnimationListenerAdapter() {
                override fun onAnimationEnd(animation: Animation?) {
                    super.onAnimationEnd(animation)
                    dismissDialog()
                }
            }
            ViewAnimUtils.animateTranslation(contentView, 0f, 0f, 0f, 1f, 300L, listener)
        }

    }

    /**
     * Calls DialogFragment.dismiss directly, skipping any override of dismiss in this class.
     */
    private fun dismissDialog() {
        super.dismiss()
    }

    /**
     * Applies the same "unable" drawable choice as bindData and records the reward on the shown
     * fiction, so a later vote tap returns early.
     */
    private fun markRewarded() {
        val res = if (isHorizontal) R.drawable.is_dialog_pear_unable_h else R.drawable.is_dialog_pear_unable_v
        pearIv.setImageResource(res)
        fiction?.isRewarded = true
    }

    /**
     * Both branches use the same pattern. The request runs on the io-to-main schedulers, and its
     * disposable is kept in disposables. On success, isFavored, the label and a toast are updated,
     * and DetailEventBus is told the new state for the same id. On failure, only the server
     * message is toasted.
     */
    private fun updateShelf(add: Boolean) {
        if (add) {
            // A null fiction falls back to id 0, and that same 0 is then published on success.
            ISInterfaceProvider.getInterface().addToBookShelf(fiction?.id ?: 0L)
                .compose(RxSchedulers.ioToMain())
                .subscribe(object : ResponseObserver<BaseResponseModel>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        disposables.add(d)
                    }

                    override fun onSuccess(model: BaseResponseModel) {
                        fiction?.isFavored = true
                        shelfTv.text = resources.getString(R.string.is_shelfed)
                        ToastUtils.show(R.string.is_shelf_add_suc)
                        DetailEventBus.publishDisable(fiction?.id ?: 0L, true)
                    }

                    override fun onFail(e: NetException) {
                        ToastUtils.show(e.errorMessage)
                    }
                })
        } else {
            ISInterfaceProvider.getInterface().removeFromBookShelf(fiction?.id ?: 0L)
                .compose(RxSchedulers.ioToMain())
                .subscribe(object : ResponseObserver<BaseResponseModel>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        disposables.add(d)
                    }

                    override fun onSuccess(model: BaseResponseModel) {
                        fiction?.isFavored = false
                        shelfTv.text = resources.getString(R.string.is_shelf)
                        ToastUtils.show(R.string.is_shelf_remove_suc)
                        DetailEventBus.publishDisable(fiction?.id ?: 0L, false)
                    }

                    override fun onFail(e: NetException) {
                        ToastUtils.show(e.errorMessage)
                    }
                })
        }
    }

    private fun applyWindowLayout() {
        // The dialog closes only through its buttons or back, never by tapping outside it.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.run {
            setBackgroundDrawableResource(android.R.color.transparent)
            val params = attributes
            // Landscape is a fixed 526 by 268 dp box, converted to pixels, in the center of the
            // screen. Portrait spans the full width at the bottom, with the content's own height.
            if (isHorizontal) {
                params.gravity = Gravity.CENTER
                params.width = 526.dpToPx()
                params.height = 268.dpToPx()
            } else {
                params.gravity = Gravity.BOTTOM
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            attributes = params
            // Removes the decor view's padding, so the sizes set above are not shrunk by the
            // window's default inset.
            decorView.setPadding(0, 0, 0, 0)
        }
    }

    fun onIdChanged(id: Long) {}

    fun checkSource(source: String) {

    }

    private fun trackShow() {
        val params = Bundle()
        // With a null fiction, id?.toString() gives the text "null" and story_type is stored as
        // null.
        params.putString("story_id", fiction?.id.toString())
        params.putString("story_type", fiction?.storyType)
        params.putString("floatmenu_type", if (isHorizontal) "horizontal" else "vertical")
        EventUtils.reportBundle("player_storydetail_show", params)
    }

    /**
     * Sends the same keys as trackShow, plus button_name. The event name separates clicks from
     * shows.
     */
    private fun trackButtonClick(buttonName: String) {
        val params = Bundle()
        params.putString("story_id", fiction?.id.toString())
        params.putString("story_type", fiction?.storyType)
        params.putString("floatmenu_type", if (isHorizontal) "horizontal" else "vertical")
        params.putString("button_name", buttonName)
        EventUtils.reportBundle("player_storydetail_click", params)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
