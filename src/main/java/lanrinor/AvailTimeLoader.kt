/*
 * Fetches the playable time for one fiction from the network and keeps the result in timeAdModel,
 * raising it to at least 5. The request runs on an IO thread and delivers on the main thread. Each
 * subscription goes into a CompositeDisposable, which is cleared when the fragment reaches
 * onDestroy. On success the callback gets onModelReady if data is present, and onComplete only
 * when useDefault is true. On failure onComplete always fires, with the model set to a default or
 * null, so a caller passing false learns of success only through onModelReady.
 */
package lanrinor

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.news.common.settings.SettingsManager
import com.ss.union.base.BaseFragment
import com.ss.union.core.AppContext
import com.ss.union.core.logging.LevelLogger
import com.ss.union.interactstory.api.ISInterfaceProvider
import com.ss.union.interactstory.settings.ISetting
import com.ss.union.model.TimeAdModel
import com.ss.union.net.ResponseObserver
import com.ss.union.net.RxSchedulers
import com.ss.union.net.error.NetException
import com.ss.union.net.model.ISResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class AvailTimeLoader
(
    fragment: BaseFragment,
    private val fictionId: Long
) {
    private val disposables = CompositeDisposable()
    // This is read once, at construction, so later changes to the settings are not seen by this
    // instance.
    private val adTimeValue: TimeAdConfig = SettingsManager.obtain(ISetting::class.java).adTimeValueSetting
    private val lifecycleObserver = object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            // Disposing pending requests here means a response that arrives after destroy reaches
            // no callback.
            disposables.clear()
            owner.lifecycle.removeObserver(this)
        }
    }
    var timeAdModel: TimeAdModel? = null

    init {
        fragment.lifecycle.addObserver(lifecycleObserver)
    }

    fun requestAvailTime(useDefault: Boolean, callback: Callback) {
        ISInterfaceProvider.getInterface().getFictionAvailPlayTime(fictionId)
            .compose(RxSchedulers.ioToMain())
            .subscribe(object : ResponseObserver<ISResponse<TimeAdModel>>() {
                override fun onSuccess(t: ISResponse<TimeAdModel>) {
                    // Data may be null; then the clamp does nothing and onModelReady is skipped.
                    timeAdModel = t.data
                    ensureMinTime()
                    timeAdModel?.let {
                        callback.onModelReady(it)
                    }
                    if (useDefault) {
                        callback.onComplete()
                    }
                    LevelLogger.info("GameAvailTimer", "initGetAvailTime success $useDefault, ${timeAdModel?.availableTime}")
                }

                override fun onFail(e: NetException) {
                    // When useDefault is true, the caller still gets a usable model. When it is
                    // false, the model is cleared.
                    if (useDefault) {
                        setDefaultTimeAdModel()
                    } else {
                        timeAdModel = null
                    }
                    LevelLogger.error(
                        "GameAvailTimer",
                        "initGetAvailTime error, $useDefault, ${e.code} ,${e.errorMessage}"
                    )
                    callback.onComplete()
                }

                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }
            })
    }

    private fun ensureMinTime() {
        timeAdModel?.apply {
            // For example, 3 becomes 5, and 0 or negative values become 5 as well; 5 and above are
            // left unchanged.
            if (availableTime < 5) {
                availableTime = 5
                LevelLogger.info("GameAvailTimer", "setMinTime")
            }
        }
    }

    private fun setDefaultTimeAdModel() {
        val coupons = AppContext.getInstance().currentUser?.coupons ?: 0
        // The default is not passed through ensureMinTime, so a configured play time below 5 stays
        // as it is.
        timeAdModel = TimeAdModel(
            coupons,
            fictionId,
            adTimeValue.normalPlayTime ?: 15 * 60
        )
        LevelLogger.info("GameAvailTimer", "setDefaultTimeAdModel")
    }

    interface Callback {
        fun onModelReady(data: TimeAdModel)
        fun onComplete()
    }

    companion object
}
