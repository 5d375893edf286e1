/*
 * Queues dialogs and dialog fragments by priority and shows them one at a time. Each add wraps the
 * item in a ManagedDialog and, unless isPend is set, calls startShow. showHead shows the
 * highest-priority entry with a DismissListener attached, and that listener removes the entry and
 * shows the next head. The showing flag blocks a second show while one is up, and paused stops the
 * dismiss chain from advancing until startShow is called again. A wrapper whose page is gone
 * removes itself and moves on to the next entry.
 */
package com.ss.union.interactstory.utils

import android.app.Dialog
import android.content.DialogInterface
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.services.apm.api.a_2
import com.ss.android.agilelogger.ALog
import com.ss.union.core.appinfo.ActivityTracker
import com.ss.union.interactstory.ui.dialog.ISDialogFragment
import java.lang.ref.WeakReference
import java.util.Comparator
import java.util.PriorityQueue

/**
 * 统一弹窗的管理，同一时间只展示一个弹窗
 *
 * addDialog()/addDialogFragment()添加的弹窗，如果不是暂缓弹窗，isPend=false，
 * 则会直接展示优先级最高的弹窗，依次展示直到队列空；
 */
object ISDialogManager : DefaultLifecycleObserver {
    /**
     * 高优先级的弹窗会被优先显示
     * */
    private val dialogQueue =
        PriorityQueue<ManagedDialog>(4, Comparator<ManagedDialog> { o, o1 ->
            // 将优先级高的排在优先级低的前面
            o1.getPriority().compareTo(o.getPriority())
        })

    /**
     * True from showHead until pause, clear or an empty queue; a dismiss does not reset it,
     * because the listener calls showHead directly.
     */
    private var showing = false
    /**
     * While true, a dismiss only removes its own entry and does not show the next one; every
     * showHead call clears it.
     */
    private var paused = false

    interface ManagedDialog {
        fun show()
        fun setOnDismissListener(listener: DialogInterface.OnDismissListener?)
        fun getPriority(): Priority
    }

    class DialogWrapper(
        val dialog: Dialog,
        private val priority: Priority
    ) : ManagedDialog {
        override fun show() {
            // If the context does not lead to a live activity, the entry is dropped and startShow
            // goes on to the next head. That works because pause has just cleared showing.
            val activity = ActivityTracker.getActivityFromContext(dialog.context)
            if (activity == null || activity.isFinishing || activity.isDestroyed) {
                // dialog 对应的界面由于未知原因销毁了，弹窗无效
                ISDialogManager.pause()
                ISDialogManager.removeDialog(this)
                ISDialogManager.startShow()
            } else {
                dialog.show()
            }
        }

        override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
            dialog.setOnDismissListener(listener)
        }

        override fun getPriority(): Priority {
            return priority
        }

    }

    /**
     * As a data class it compares by fragment, manager and priority, so removeDialog removes one
     * queued entry that is equal in all three fields.
     */
    data class DialogFragmentWrapper(
        val fragment: ISDialogFragment,
        private val fragmentManager: FragmentManager,
        private val priority: Priority
    ) : ManagedDialog {

        override fun show() {
            // FragmentManager refuses transactions once its state is saved. In that case the entry
            // stays at the head and the manager pauses, so a later startShow retries it; only a
            // destroyed manager drops the entry.
            if (fragmentManager.isStateSaved || fragmentManager.isDestroyed) {
                ALog.d(
                    "ISDialogManager",
                    "show:isStateSaved=${fragmentManager.isStateSaved},isDestroyed=${fragmentManager.isDestroyed}"
                )
                ISDialogManager.pause()
                if (fragmentManager.isDestroyed) {
                    // 依赖的 FragmentManager 已销毁，移除弹窗
                    a_2.a("dialog 对应的界面由于未知原因销毁了，弹窗无效")
                    ALog.d("ISDialogManager", "show:fragmentManager.isDestroyed,need remove dialog")
                    ISDialogManager.removeDialog(this)
                    ISDialogManager.startShow()
                }
                return
            }

            // showNow commits synchronously, so the fragment is attached before this returns.
            fragment.showNow(fragmentManager, null)
        }

        override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
            fragment.setOnDismissListener(listener)
        }

        override fun getPriority(): Priority {
            return priority
        }

        override fun toString(): String {
            return "DialogFragmentWrapperWithPriority(dialog=$fragment, fragmentManager=$fragmentManager, priority=${getPriority()})"
        }
    }

    /**
     * HIGH has the largest ordinal and the queue comparator reverses the order. Added as LOW,
     * HIGH, MIDDLE, they are shown as HIGH, MIDDLE, LOW.
     */
    enum class Priority {
        LOW, MIDDLE, HIGH
    }

    @JvmStatic
    fun isPaused(): Boolean = paused

    /**
     * 暂停当前显示
     *
     * paused=true；showing=false
     * */
    @JvmStatic
    fun pause() {
        ALog.d("ISDialogManager", "pause:")
        paused = true
        showing = false
    }

    /**
     * 添加一个弹窗到队列里，如果不是暂缓弹窗，会立即展示最高优先级的弹窗
     * @param dialog
     * @param priority 弹窗优先级
     * @param isPend 是否暂不展示此弹窗
     * */
    @JvmStatic
    fun addDialog(dialog: Dialog, priority: Priority, isPend: Boolean = false) {
        ALog.d(
            "ISDialogManager",
            "addDialog: ${dialog.javaClass},优先级=${priority},isPend=$isPend"
        )
        dialogQueue.add(DialogWrapper(dialog, priority))
        if (!isPend) {
            ALog.d("ISDialogManager", "addDialog:直接展示")
            startShow()
        }
    }

    /**
     * 展示一个悬浮弹框
     * @param fragment          浮框
     * @param fragmentManager   依赖的 fragmentManager
     * @param priority          优先级
     * @param isPend            是否暂不展示
     */
    @JvmStatic
    fun addDialogFragment(
        fragment: ISDialogFragment,
        fragmentManager: FragmentManager,
        priority: Priority,
        isPend: Boolean = false
    ) {
        ALog.d(
            "ISDialogManager",
            "addDialogFragment: ${fragment.javaClass.canonicalName}, 优先级=$priority,isPend=$isPend"
        )
        dialogQueue.add(DialogFragmentWrapper(fragment, fragmentManager, priority))
        if (!isPend) startShow()
    }

    /**
     * 开始展示队列头弹窗
     *
     * 如果当前正在展示，则不生效
     */
    @JvmStatic
    fun startShow() {
        // A dialog added while another is up is only queued; it is shown, in priority order, when
        // the current one is dismissed.
        if (showing) {
            ALog.d("ISDialogManager", "startShow: actionQueue is already showing")
            return
        }

        showHead()
    }

    private fun showHead() {
        showing = true
        paused = false

        if (dialogQueue.isEmpty()) {
            ALog.d("ISDialogManager", "startShow: actionQueue isEmpty()")
            showing = false
            return
        }
        // On a PriorityQueue, first() returns the head, which is the highest-priority entry. The
        // entry stays queued until its dismiss removes it.
        val managedDialog = dialogQueue.first()
        ALog.d(
            "ISDialogManager",
            "startShow:dialog to show:${managedDialog.javaClass.canonicalName}"
        )
        // The listener is attached before show, so a dismiss that happens during show is still
        // handled.
        managedDialog.setOnDismissListener(DismissListener(managedDialog, this))
        managedDialog.show()
    }

    @JvmStatic
    fun removeDialog(managedDialog: ManagedDialog) {
        ALog.d("ISDialogManager", "remove dialog")
        dialogQueue.remove(managedDialog)
    }

    /**
     * 清理弹窗管理
     * */
    private fun clear() {
        ALog.d("ISDialogManager", "clear:")
        dialogQueue.clear()
        showing = false
        paused = false
    }

    /**
     * 队头是否包含某类型的弹窗
     * */
    @JvmStatic
    fun isHeadInstanceOf(clazz: Class<*>): Boolean {
        if (dialogQueue.isNotEmpty()) {
            for (managedDialog in dialogQueue) {
                // The loop returns on its first element, which the PriorityQueue iterator yields
                // as the head, so only the head is checked.
                return when (managedDialog) {
                    is DialogFragmentWrapper -> clazz.isInstance(managedDialog.fragment)
                    is DialogWrapper -> clazz.isInstance(managedDialog.dialog)
                    else -> false
                }
            }
        }
        return false
    }

    /**
     * 当前弹窗dismiss后，展示下个队列弹窗
     * */
    class DismissListener(
        dialog: ManagedDialog,
        private val dialogManager: ISDialogManager
    ) :
        DialogInterface.OnDismissListener {
        /**
         * Held weakly. If the wrapper has been collected, the dismiss is ignored and the queue
         * does not advance.
         */
        private val dialogRef: WeakReference<ManagedDialog> = WeakReference(dialog)

        override fun onDismiss(di: DialogInterface?) {
            ALog.d("ISDialogManager", "dialog onDismiss:" + di?.javaClass?.canonicalName)
            dialogRef.get()?.let { dialogWrapper ->
                dialogWrapper.setOnDismissListener(null)
                dialogManager.removeDialog(dialogWrapper)
                if (dialogManager.isPaused()) {
                    ALog.d("ISDialogManager", "dialogManager paused,return")
                } else {
                    ALog.d("ISDialogManager", "dialogManager continue show")
                    dialogManager.showHead()
                }
            }
        }
    }

    /**
     * When an owner this object observes is destroyed, every queued dialog is dropped and both
     * flags are reset.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        clear()
    }
}
