/*
 * Gathers a post draft from four view-model subjects into one ProduceEntity and dims or brightens
 * the title bar's publish text whenever a field changes. A tap on that text checks content, circle
 * choice and login, then hands the entity to PostPublisher while a loading dialog shows. The
 * publisher's callback closes the dialog and toasts its message. On a non-null entity it returns
 * that entity as the host activity's result and finishes it. onCreate must run before onStop,
 * since mPostPublish is only assigned there.
 */
package com.ss.union.interactstory.community.publish.block

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import com.bd.ad.v.game.center.common.debounce.ClickDebounce
import com.ss.union.core.AppContext
import com.ss.union.core.ToastUtils
import com.ss.union.core.appinfo.ActivityTracker
import com.ss.union.interactstory.R
import com.ss.union.interactstory.community.publish.PostPublisher
import com.ss.union.interactstory.community.publish.PublishTracker
import com.ss.union.interactstory.community.publish.PublishViewModel
import com.ss.union.interactstory.databinding.CirclePostBinding
import com.ss.union.model.User
import com.ss.union.model.community.ProduceEntity
import com.ss.union.user.login.LoginManager
import com.ss.union.user.callback.UserCallback
import com.ss.union.widget.dialog.LoadingDialog

class ProducerPresenter(
    producerContext: PublishViewModel, binding: CirclePostBinding
) : BaseProducer(producerContext, binding) {
    private lateinit var mPostPublish: PostPublisher

    private var loadingDialog: LoadingDialog? = null
    private val produceEntity = ProduceEntity()

    override fun onCreate() {
        with(mBinding) {
            isPostTitleBar.setRightTextListener {
                // Rapid repeat taps are dropped, so one burst of taps cannot start two publish
                // requests.
                if (ClickDebounce.isFastClick())
                    return@setRightTextListener

                val source = mProducerContext.topicName
                val publishId = mProducerContext.draftContent
                PublishTracker.trackPublishClick(source, "publish", publishId)

                publish()
            }
        }
        with(mProducerContext.fragment) {
            // The dialog stays null when the fragment has no host activity; every later use is
            // null-safe, so publishing still runs without it.
            loadingDialog = hostActivity?.let { LoadingDialog(it) }
            loadingDialog?.setMessageResId(R.string.is_post_ing)
        }

        mPostPublish = PostPublisher(mProducerContext, mBinding) { entity, message ->
            loadingDialog?.dismiss()
            ToastUtils.show(mProducerContext.fragment.context, message)
            // A null entity means the publish did not succeed, so the screen stays open with the
            // draft for another try.
            if (entity == null)
                return@PostPublisher
            val data = Intent().apply {
                // The published entity goes back to the launching activity under "POST_ENTITY"
                // with RESULT_OK.
                putExtra("POST_ENTITY", entity as Parcelable)
            }
            mProducerContext.fragment.hostActivity?.setResult(Activity.RESULT_OK, data)
            mProducerContext.fragment.hostActivity?.finish()
        }

        // Each subject writes one field and re-evaluates the button, so the alpha always reflects
        // the latest value of all four; the second consumer drops errors.
        addDisposable(mProducerContext.entitySubject.subscribe({
            produceEntity.circleId = it.id
            refreshPublishButton()
        }, io.reactivex.internal.functions.Functions.emptyConsumer()))

        addDisposable(mProducerContext.tabSubject.subscribe({
            produceEntity.tabId = it.id
            refreshPublishButton()
        }, io.reactivex.internal.functions.Functions.emptyConsumer()))

        addDisposable(mProducerContext.textSubject.subscribe({
            produceEntity.content = it.toString()
            refreshPublishButton()
        }, io.reactivex.internal.functions.Functions.emptyConsumer()))

        addDisposable(mProducerContext.keywordsSubject.subscribe({
            produceEntity.localPath = it
            refreshPublishButton()
        }, io.reactivex.internal.functions.Functions.emptyConsumer()))

        // Sets the alpha once for the state before any subject has emitted.
        refreshPublishButton()
    }

    override fun onStart() {
    }

    override fun onStop() {
        // Runs on every stop and relies on onCreate having assigned mPostPublish.
        mPostPublish.close()
        loadingDialog?.dismiss()
    }

    private fun refreshPublishButton() {
        // The alpha is only a visual cue; the tap listener still calls publish(), which repeats
        // its own checks.
        if (produceEntity.isLegal()) {
            mBinding.isPostTitleBar.setRightTextAlpha(1f)
        } else {
            mBinding.isPostTitleBar.setRightTextAlpha(0.4f)
        }
    }

    private fun publish() {
        // Without content the tap does nothing; a circleId of 0 means no circle was chosen and
        // gets a toast instead.
        if (!produceEntity.hasContent())
            return

        if (produceEntity.circleId == 0L) {
            ToastUtils.show(
                mProducerContext.fragment.context,
                mProducerContext.fragment.resources.getString(R.string.is_choose_circle_tips)
            )
            return
        }

        // When a login is started, this call stops here and the login callback calls publish()
        // again, re-running every check on the entity's current fields.
        if (ensureLoggedIn())
            return
        loadingDialog?.show()
        mPostPublish.publish(produceEntity)
    }

    // Returns true when a login was started instead; publishing resumes after a successful login.
    private fun ensureLoggedIn(): Boolean {
        if (!AppContext.getInstance().isNotVisitor) {
            val activity = ActivityTracker.getActivityFromContext(mProducerContext.fragment.hostActivity)
            LoginManager.getInstance().loginWithCallback(activity, "publish", object : UserCallback {
                override fun onSuccess(user: User?) {
                    publish()
                }

                override fun onCancel() {}
            })
            return true
        }
        return false
    }
}
