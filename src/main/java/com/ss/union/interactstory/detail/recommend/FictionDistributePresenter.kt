/*
 * Shows a dialog recommending other fictions for the current fiction once the view model publishes
 * a non-empty list. The dialog is queued through ISDialogManager at high priority, and the time it
 * is shown and a tracking event are recorded. A lifecycle observer drives reloading: after
 * markNeedsRefresh sets the flag, the next onResume loads recommendations for the fiction given to
 * setFiction. setFiction must run before that resume, and observeFiction must run for any dialog
 * to appear. The companion compares the stored show time with the start of the current day.
 */
package com.ss.union.interactstory.detail.recommend

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ss.union.base.BaseActivity
import com.ss.union.core.AppContext
import com.ss.union.interactstory.base.viewmodel.ViewModelFactory
import com.ss.union.interactstory.utils.ISDialogManager
import com.ss.union.model.FictionDetail
import com.ss.union.model.core.Fiction
import java.util.Calendar
import java.util.Date

class FictionDistributePresenter(private val mActivity: BaseActivity) {

    /**
     * Lazy, so the ViewModel is fetched from the activity's store on first access rather than
     * while the presenter is being constructed.
     */
    private val viewModelLazy by lazy {
        ViewModelProviders.of(mActivity, ViewModelFactory.getInstance()).get(FictionDistributeViewModel::class.java)
    }
    val viewModel: FictionDistributeViewModel
        get() = viewModelLazy
    private var needsRefresh = false
    private var dialogShowing = false
    private var distributeDialog: FictionDistributeDialog? = null
    private var fiction: Fiction? = null

    fun observeFiction() {
        viewModel.getFictionsLiveData().observe(mActivity, Observer { list ->
            if (fiction == null || list.isNullOrEmpty()) {
                ISDialogManager.startShow()
                return@Observer
            }
            distributeDialog = FictionDistributeDialog()
            distributeDialog!!.setDialogData(list, fiction!!.id)
            ISDialogManager.addDialogFragment(
                distributeDialog!!,
                mActivity.supportFragmentManager,
                ISDialogManager.Priority.HIGH,
                false
            )
            // This timestamp is the value that shouldShowToday compares with the start of the day.
            AppContext.getInstance().lastRecommendStoryShow = System.currentTimeMillis()
            RecommendTracker.instance.trackShow(fiction!!.id, list.size)
        })
        mActivity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                // A dialog still on screen when the activity resumes is dismissed, and the refresh
                // flag stays set, so loading waits for a later resume.
                if (distributeDialog?.dialog?.isShowing == true) {
                    distributeDialog!!.dismiss()
                    return
                }
                if (!needsRefresh) {
                    return
                }
                needsRefresh = false
                // dialogShowing is set before the request and is never cleared in this class, so
                // recommendations load at most once per presenter.
                if (fiction != null && !dialogShowing) {
                    dialogShowing = true
                    viewModel.loadRecommendFictions(fiction!!)
                }
            }

            override fun onDestroy(owner: LifecycleOwner) {
                owner.lifecycle.removeObserver(this)
            }
        })
    }

    fun markNeedsRefresh() {
        needsRefresh = true
        // The dialog manager is paused only while no recommendation load has started.
        if (!dialogShowing) {
            ISDialogManager.pause()
        }
    }

    fun setFiction(fictionDetail: FictionDetail?) {
        fiction = fictionDetail as Fiction?
    }

    companion object DailyShowGate {
        /**
         * Yields midnight of the current day in the device's default time zone. For example, at
         * 15:30 it yields today's 00:00:00.
         */
        private val todayStartMillis: Long
            get() {
                val startTime = Calendar.getInstance()
                startTime.time = Date()
                startTime[Calendar.HOUR_OF_DAY] = 0
                startTime[Calendar.MINUTE] = 0
                startTime[Calendar.SECOND] = 0
                return startTime.timeInMillis
            }

        // True when the recommendation was last shown after midnight today.
        fun shouldShowToday(): Boolean = AppContext.getInstance().lastRecommendStoryShow > todayStartMillis
    }
}
