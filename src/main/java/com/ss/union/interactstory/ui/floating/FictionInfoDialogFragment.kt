package com.ss.union.interactstory.ui.floating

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
import com.ss.union.interactstory.ViewExtensionsKt
import com.ss.union.interactstory.utils.FictionSubscribeStateManager
import com.ss.union.interactstory.utils.EventUtils
import com.ss.union.model.User
import com.ss.union.model.core.Communication
import com.ss.union.model.core.Fiction
import com.ss.union.net.a.e
import com.ss.union.net.model.BaseResponseModel

import com.ss.union.interactstory.detail.BlastPearGiveDialogFragment

/**
 * Shows a fiction's details in a dialog. Landscape uses a centred fixed-size window; portrait uses
 * a bottom sheet that slides out on dismiss.
 */
class FictionInfoDialogFragment : DialogFragment() {
    private var mIsScreenLand = false

    private lateinit var qqGroup: DrawableCenterTextView
    private lateinit var shelfTv: DrawableCenterTextView
    private lateinit var closeIv: ImageView
    private lateinit var titleTv: TextView
    private lateinit var authorTv: TextView
    private lateinit var descTv: TextView
    private lateinit var picIv: SimpleDraweeView
    private lateinit var pearIv: ImageView
    private lateinit var exitTv: TextView
    private lateinit var contentView: ConstraintLayout
    var mFiction: Fiction? = null
    private val mCompositeDisposable = io.reactivex.disposables.CompositeDisposable()
    companion object{
        @JvmStatic
        private val KEY_FICTION = "fiction"
        @JvmStatic
        fun getInstance(fiction: Fiction): FictionInfoDialogFragment {
            var fictionInfoDialogFragment = FictionInfoDialogFragment()
            var bundle = Bundle()
            bundle.putParcelable(KEY_FICTION,fiction)
            fictionInfoDialogFragment.arguments = bundle
            return fictionInfoDialogFragment
        }
    }
    /**
     * initData must run before reportShowEvent, which reads mFiction and mIsScreenLand.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
        reportShowEvent()
    }

    /**
     * The layout follows the orientation captured in onCreate, not the current one.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        if (mIsScreenLand) {
            return inflater.inflate(R.layout.is_dialog_fiction_info_h, container, false)
        } else {
            return inflater.inflate(R.layout.is_dialog_fiction_info_v, container, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initViewData()
        initClickListener()
    }

    override fun onStart() {
        super.onStart()
        // The window attributes are applied here because the dialog and its window exist by
        // onStart.
        configWindow()
    }

    private fun initData() {
        var config = resources.configuration
        // 没有配置信息时按横屏处理
        mIsScreenLand = (config?.orientation ?: Configuration.ORIENTATION_LANDSCAPE) == Configuration.ORIENTATION_LANDSCAPE
        arguments?.let {
            mFiction = it.getParcelable<Fiction>(KEY_FICTION)
        }
    }

    private fun initView(view: View) {
        qqGroup = view.findViewById(R.id.is_exchange)
        shelfTv = view.findViewById(R.id.is_shelf)
        closeIv = view.findViewById(R.id.is_close)
        titleTv = view.findViewById(R.id.is_title)
        authorTv = view.findViewById(R.id.is_author)
        descTv = view.findViewById(R.id.is_desc)
        picIv = view.findViewById(R.id.is_pic)
        pearIv = view.findViewById(R.id.is_pear)
        exitTv = view.findViewById(R.id.is_exit)
        contentView = view.findViewById(R.id.content_cl)
    }

    private fun initViewData() {
        // Missing fields show as empty text rather than "null".
        titleTv.text = mFiction?.name ?: ""
        descTv.text = mFiction?.description ?: ""
        authorTv.text = mFiction?.author?.name ?: ""
        if (mFiction?.isFavored == true) {
            shelfTv.text = resources.getString(R.string.is_shelfed)
        } else {
            shelfTv.text = resources.getString(R.string.is_shelf)
        }
        if (mFiction?.isRewarded == true) {
            pearIv.setImageResource (if (mIsScreenLand) R.drawable.is_dialog_pear_unable_h else R.drawable.is_dialog_pear_unable_v)
        } else {
            pearIv.setImageResource (if (mIsScreenLand) R.drawable.is_dialog_pear_h else R.drawable.is_dialog_pear_v)
        }
        picIv.setImageURI(mFiction?.pic)
    }

    private fun getQQ():ArrayMap<Int,Communication?>{
        var map = ArrayMap<Int,Communication?>()
        // Returns an empty map when neither source is set.
        if (mFiction?.qqGroup!=null){
            map.put(1,mFiction?.qqGroup)
        }
        if (mFiction?.categoryDetail?.communication!=null){
            map.put(2,mFiction?.categoryDetail?.communication)
        }
        return map
    }
    private fun initClickListener() {
        ViewExtensionsKt.a(qqGroup) {
            mFiction?.let {
                com.ss.union.interactstory.detail.b.c_2.a(
                    activity,
                    "storydetail",
                    null,
                    it.id.toString(),
                    it.storyType,getQQ()
                )
            }
            reportClickEvent("feedback")
        }

        ViewExtensionsKt.a(shelfTv) {
            // Requests the opposite of the current state. isFavored changes only in onSuccess, so
            // it still holds the old value on the next line.
            addToShelf(!(mFiction?.isFavored ?: false))
            reportClickEvent(if (mFiction?.isFavored == true) "uncollect" else "collect")
        }

        ViewExtensionsKt.a(pearIv) {
            // Reported before the guards, so the tap is logged even when no gift dialog opens.
            reportClickEvent("vote")
            if (mFiction == null || mFiction?.isRewarded == true || context == null || context !is FragmentActivity) {
                return@a
            }
            // The gift dialog takes the account and fiction id from the shared floating state, not
            // from mFiction. Nothing opens while that state is null.
            val fictionState = NormalFloatingViewControl.INSTANCE.floatViewModel.mFictionState.value
            if (fictionState == null) {
                return@a
            }
            val account: User = fictionState.account

            val dialogFragment = BlastPearGiveDialogFragment.a(
                account.bbl,
                fictionState.fictionId,
                NormalFloatingViewControl.INSTANCE.fiction.storyType, "player"
            )
            dialogFragment.a(object : BlastPearGiveDialogFragment.a_2 {
                override fun onResult(result: Int) {
                    // A result of 0 means nothing was given, and the pear stays enabled.
                    if (result == 0) {
                        return
                    }
                    val fictionState =
                        NormalFloatingViewControl.INSTANCE.floatViewModel.mFictionState.value
                    fictionState?.isRewarded = true
                    // Posts the same, now rewarded, state back so observers of mFictionState are
                    // notified.
                    NormalFloatingViewControl
                        .INSTANCE
                        .floatViewModel
                        .mFictionState
                        .b(NormalFloatingViewControl
                            .INSTANCE
                            .floatViewModel
                            .mFictionState
                            .a()
                        )
                    // Also marks mFiction as rewarded, so later taps stop at the guard above.
                    updatePearUi()
                }
            })
            dialogFragment.show((context as FragmentActivity).supportFragmentManager, "DialogFragment")
        }

        ViewExtensionsKt.a(exitTv) {
            // 退出时，如果是视频则返回结果码 -1 和短剧 id
            reportClickEvent("exit")
            // The comparison is case-sensitive against the enum name.
            if (mFiction?.type.equals(com.ss.union.interactstory.mine.gender.FictionType.VIDEO.name, false)) {
                val intent = Intent()
                intent.putExtra("targetId", mFiction?.id)
                // -1 is Activity.RESULT_OK. The result is set before finish so the caller receives
                // it.
                activity?.setResult(-1,intent)
            }
            activity?.finish()
            dismiss()
        }

        ViewExtensionsKt.a(closeIv) {
            reportClickEvent("close")
            dismiss()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Hands the shelf subscriptions collected in onSubscribe to the composite before the
        // dialog goes away.
        mCompositeDisposable.c()
        if (mIsScreenLand) {
            doDismiss()
        } else {
            // Portrait plays a 300 ms animation on contentView and dismisses only when it ends.
            // Landscape dismisses at once.
            com.ss.union.interactstory.utils.c_2.b_4.a(
                contentView, 0f, 0f,
                0f, 1f, 300,
                object : com.ss.union.interactstory.utils.AnimationListenerAdapter() {
                    override fun onAnimationEnd(animation: Animation) {
                        super.onAnimationEnd(animation)
                        doDismiss()
                    }
                })
        }
    }

    /**
     * This is a separate method so the anonymous animation listener can reach the fragment's own
     * dismiss.
     */
    private fun doDismiss() {
        super.dismiss()
    }

    internal fun updatePearUi(){
        pearIv.setImageResource (if (mIsScreenLand) R.drawable.is_dialog_pear_unable_h else R.drawable.is_dialog_pear_unable_v)
        mFiction?.isRewarded = true
    }

    private fun addToShelf(add: Boolean) {
        if (add) {
            // With no fiction, the request is sent with id 0.
            com.ss.union.interactstory.api.ISInterfaceProvider.getInterface().addToBookShelf(mFiction?.id ?: 0L)
                .compose(com.ss.union.net.RxSchedulers.applySchedulers())
                .b(object : com.ss.union.net.ResponseObserver<BaseResponseModel>() {
                    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                        super.onSubscribe(d)
                        // Registered so onDismiss can act on a request still in flight.
                        mCompositeDisposable.a(d)
                    }

                    override fun onSuccess(t: BaseResponseModel) {
                        // Local state and the label change only after the server confirms. On
                        // failure the error message is shown and nothing else changes.
                        mFiction?.isFavored = true
                        shelfTv.text = resources.getString(R.string.is_shelfed)
                        ToastUtils.a(R.string.is_shelf_add_suc)
                        FictionSubscribeStateManager.b(mFiction?.id ?: 0, true)
                    }

                    override fun onFail(throwable: e) {
                        ToastUtils.a(throwable.b())
                    }
                })
        } else {
            com.ss.union.interactstory.api.ISInterfaceProvider.getInterface().removeFromBookShelf(mFiction?.id ?: 0L)
                .compose(com.ss.union.net.RxSchedulers.applySchedulers())
                .b(object : com.ss.union.net.ResponseObserver<BaseResponseModel>() {
                    override fun onSubscribe(d: io.reactivex.disposables.Disposable) {
                        super.onSubscribe(d)
                        mCompositeDisposable.a(d)
                    }

                    override fun onSuccess(t: BaseResponseModel) {
                        mFiction?.isFavored = false
                        shelfTv.text = resources.getString(R.string.is_shelf)
                        ToastUtils.a(R.string.is_shelf_remove_suc)
                        FictionSubscribeStateManager.b(mFiction?.id ?: 0, false)
                    }

                    override fun onFail(throwable: e) {
                        ToastUtils.a(throwable.b())
                    }
                })
        }
    }

    private fun configWindow() {
        // Tapping outside does nothing; only the close and exit views dismiss.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            var lp = attributes
            if (mIsScreenLand) {
                lp.gravity = Gravity.CENTER
                // Landscape gets a fixed 526 x 268 size, converted through ViewExtensionsKt.a.
                lp.width = ViewExtensionsKt.a(526)
                lp.height = ViewExtensionsKt.a(268)
            } else {
                lp.gravity = Gravity.BOTTOM
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            attributes = lp
            // Removes the decor padding so the layout reaches the window edges over the
            // transparent background.
            decorView.setPadding(0, 0, 0, 0)
        }
    }

    private fun reportShowEvent() {
        val args = Bundle()
        // With no fiction this records the string "null", because toString on a null Long? returns
        // "null".
        args.putString("story_id", mFiction?.id.toString())
        args.putString("story_type",mFiction?.storyType)
        args.putString("floatmenu_type", if (mIsScreenLand) "horizontal" else "vertical")
        EventUtils.a("player_storydetail_show", args)
    }

    internal fun reportClickEvent(button: String?) {
        val args = Bundle()
        args.putString("story_id", mFiction?.id.toString())
        args.putString("story_type", mFiction?.storyType)
        args.putString("floatmenu_type", if (mIsScreenLand) "horizontal" else "vertical" )
        args.putString("button_name", button)
        EventUtils.a("player_storydetail_click", args)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
