/*
 * Handles a fiction's reservation toggle. onSubscribeClicked sends a click either to a
 * confirmation dialog for cancelling or straight to the subscribe request. Both requests go
 * through the ISInterfaceProvider interface on the RxSchedulers schedulers. On success they flip
 * the Fiction's isSubscribed flag, record the state in FictionSubscribeStateManager, report to the
 * ItemActionCallback and publish the change on DetailEventBus. Each dialog's appearance and each
 * button press is reported through DetailEventUtil with the caller's source string.
 */
@file:JvmName("FictionSubscribeUtils")

package com.ss.union.interactstory.utils

import android.app.Activity
import android.content.Context
import com.ss.union.core.ToastUtils
import com.ss.union.interactstory.R
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.interactstory.detail.DetailEventBus
import com.ss.union.interactstory.detail.event.DetailEventUtil
import com.ss.union.interactstory.fiction.categoryQQGroup
import com.ss.union.model.core.Communication
import com.ss.union.model.core.Fiction
import com.ss.union.model.core.isValid
import com.ss.union.net.RxSchedulers
import com.ss.union.net.ResponseObserver
import com.ss.union.net.error.NetException
import com.ss.union.net.model.BaseResponseModel

// 已预约时弹出取消预约确认框，否则直接发起预约
fun onSubscribeClicked(
    context: Context,
    source: String,
    fiction: Fiction,
    callback: ItemActionCallback
) {
    // The branch trusts the in-memory isSubscribed flag, which the success handlers below keep in
    // step with the server; context must be an Activity, or the cast throws.
    if (fiction.isSubscribed) {
        showUnsubscribeDialog(context as Activity, fiction, source, callback)
    } else {
        requestSubscribe(context as Activity, fiction, source, callback)
    }
}

fun requestSubscribe(
    activity: Activity?,
    fiction: Fiction,
    source: String,
    callback: ItemActionCallback?
) {
    // With no activity, nothing happens: the callback is not called and no request is sent.
    if (activity == null) return
    // onComplete fires before the request is sent, so callers get it first and onResult only once
    // the request ends.
    callback?.onComplete()
    ISInterfaceProvider.getInterface()
        .subscribeFiction(fiction.id).compose(RxSchedulers.applySchedulers())
        .subscribe(object : ResponseObserver<BaseResponseModel>() {

            override fun onSuccess(responseModel: BaseResponseModel) {
                // On success the local flag is updated first, then the shared state manager, the
                // callback, the success dialog and finally the event bus.
                fiction.isSubscribed = true
                FictionSubscribeStateManager.setSubscribed(fiction.id, true)
                callback?.onResult(true, SubscribeAction.SUBSCRIBE)
                buildReserveSuccessDialog(activity, fiction, source)
                DetailEventBus.publishSubscribeChanged(fiction.id, true)
            }

            override fun onFail(exception: NetException) {
                // Error code 4 shows the server's own message; any other failure shows the generic
                // reserve-failed string.
                if (exception.code == 4)
                    ToastUtils.show(activity, exception.errorMessage)
                else ToastUtils.show(activity, R.string.is_detail_reserve_failed)
                // A failed request leaves isSubscribed and the state manager untouched.
                callback?.onResult(false, SubscribeAction.SUBSCRIBE)
            }
        })
}

// 预约成功提示
private fun buildReserveSuccessDialog(activity: Activity, fiction: Fiction, source: String) {
    // The dialog cannot be dismissed by cancelling, so one of its two buttons must be pressed.
    MessageDialog.create(activity)
        .setDialogCancelable(false)
        .setTitleText(R.string.is_detail_dialog_title_reserve_success)
        .setMessage(R.string.is_detail_dialog_content_reserve_success)
        .setLeftButton(R.string.is_detail_dialog_btn_i_know) {
            DetailEventUtil.reportPreviewSuccessClick(
                fiction.id, "close",
                source
            )
        }
        .setRightButton(R.string.is_mine_feedback_join_group) {
            DetailEventUtil.reportPreviewSuccessClick(
                fiction.id, "addqq",
                source
            )
            val qqGroupList = fiction.getQQGroupList()
            // With no group available, the button only reports the click.
            if (qqGroupList.isEmpty()) return@setRightButton
            // The first entry is preferred, which is the fiction's own or category group when one
            // is valid, ahead of the feedback group.
            ISUtils.openQqGroup(activity, qqGroupList[0].key)
        }
        .show()
    // The show event is reported once show() has been called, separately from the button clicks.
    DetailEventUtil.reportPreviewSuccessShow(fiction.id, source)
}

fun showUnsubscribeDialog(
    activity: Activity?,
    fiction: Fiction,
    source: String,
    callback: ItemActionCallback?
) {
    // With no activity, no dialog is shown and nothing is reported.
    if (activity == null) return
    MessageDialog.create(activity)
        .setDialogCancelable(false)
        .setTitleText(R.string.is_detail_dialog_title_unsubscribe)
        .setMessage(R.string.is_detail_dialog_content_unsubscribe)
        .setLeftButton(R.string.is_shelf_dialog_choice_no) {
            DetailEventUtil.reportUnreserveClick(
                fiction.id,
                "close",
                source
            )
        }
        .setRightButton(R.string.is_shelf_dialog_choice_yes) {
            DetailEventUtil.reportUnreserveClick(
                fiction.id,
                "confirm",
                source
            )
            // Only the confirm button sends the request; the "no" button just reports its click.
            requestUnsubscribe(activity, fiction, callback)
        }
        .show()
    DetailEventUtil.reportUnreserveShow(fiction.id, source)
}

private fun requestUnsubscribe(
    activity: Activity,
    fiction: Fiction,
    callback: ItemActionCallback?
) {
    // As with subscribing, onComplete runs before the request goes out.
    callback?.onComplete()
    ISInterfaceProvider.getInterface()
        .unsubscribeFiction(fiction.id).compose(RxSchedulers.applySchedulers())
        .subscribe(object : ResponseObserver<BaseResponseModel>() {

            override fun onSuccess(responseModel: BaseResponseModel) {
                fiction.isSubscribed = false
                // Here the callback runs before the state manager is updated, the reverse of the
                // order used on subscribe success.
                callback?.onResult(true, SubscribeAction.UNSUBSCRIBE)
                FictionSubscribeStateManager.setSubscribed(fiction.id, false)
                DetailEventBus.publishSubscribeChanged(fiction.id, false)
            }

            override fun onFail(exception: NetException) {
                // Unlike subscribing, every failure shows the server's error message, whatever the
                // code.
                ToastUtils.show(activity, exception.errorMessage)
                callback?.onResult(false, SubscribeAction.UNSUBSCRIBE)
            }
        })
}

/**
 * Builds at most two entries in a fixed order. For example, a fiction with no valid group of its
 * own but a valid category group, plus valid feedback info, yields [category group, feedback
 * group]. If neither source is valid, the list is empty.
 */
fun Fiction.getQQGroupList(): List<Communication> {
    val list: MutableList<Communication> = ArrayList()
    val communication = getQQGroup(this)
    if (communication != null) list.add(communication)
    if (isValid(ISUtils.getFeedbackGroupInfo())) {
        list.add(ISUtils.getFeedbackGroupInfo())
    }
    return list
}

private fun getQQGroup(fiction: Fiction): Communication? {
    // fiction.qqGroup wins over categoryQQGroup; null is returned only when neither passes
    // isValid.
    return if (isValid(fiction.qqGroup)) fiction.qqGroup else if (isValid(
            fiction.categoryQQGroup
        )
    ) fiction.categoryQQGroup else null
}
