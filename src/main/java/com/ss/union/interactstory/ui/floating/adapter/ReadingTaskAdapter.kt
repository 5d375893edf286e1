/*
 * Binds a list of reading tasks into the reward rows of a floating panel. Each row shows a reward
 * name and icon, connector lines, and a button whose text, enabled state and rotating highlight
 * follow the task's status. Tapping the button notifies itemClickListener and asks the shared
 * floating view model to draw the reward. It then observes that model's drawRewardResult LiveData
 * on the hosting FragmentActivity until the answer for this task arrives, updates the row or shows
 * an error toast, and reports an analytics event. setTaskList and setCountDownPosition only change
 * fields, so the caller must trigger a rebind for them to show.
 */
package com.ss.union.interactstory.ui.floating.adapter

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.bd.ad.mira.floating.listener.ItemClickListener
import com.bytedance.common.utility.Logger
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.ss.union.core.ToastUtils
import com.ss.union.interactstory.R
import com.ss.union.interactstory.databinding.FloatRewardItemBinding
import com.ss.union.interactstory.fiction.dpToPx
import com.ss.union.interactstory.fiction.setGone
import com.ss.union.interactstory.fiction.showView
import com.ss.union.interactstory.fiction.storyType
import com.ss.union.interactstory.ui.floating.NormalFloatingViewControl
import com.ss.union.interactstory.ui.floating.viewmodel.DrawRewardResult
import com.ss.union.interactstory.utils.EventUtils
import com.ss.union.interactstory.utils.ISUtils
import com.ss.union.interactstory.utils.showSignInSuccess
import com.ss.union.model.taskcenter.Task

class ReadingTaskAdapter(val context: Context, private var taskList: List<Task>) :
    RecyclerView.Adapter<ViewHolder>() {

    /**
     * Gets tap and success callbacks with the row position and task id. When it is null, those
     * callbacks are skipped.
     */
    var itemClickListener: ItemClickListener? = null

    val TAG = "ReadingTaskAdapter"

    /**
     * No notify call is made here, so rows change only after the caller requests a rebind.
     */
    fun setTaskList(taskList: List<Task>) {
        this.taskList = taskList
    }

    /**
     * Picks the single row whose UNQUALIFIED text shows the remaining count rather than the
     * required count. The value -1 matches no row.
     */
    fun setCountDownPosition(position: Int) {
        countDownTaskPosition = position
    }

    private var countDownTaskPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = FloatRewardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return taskList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Log.e(TAG, "onBindViewHolder:position|$position")
        val readingTask = taskList[position]
        // For example, desc "Coins" with rewardNum 5 gives "Coinsx5".
        holder.binding.rewardNameText.text = "${readingTask.rewardItem.desc}x${readingTask.rewardNum}"
        // Any reward name other than "COIN" gets the skip-ad icon.
        val iconId = if (readingTask.rewardItem.name == "COIN") R.drawable.is_float_coin_icon else R.drawable.is_float_skip_ad_icon
        // The local icon serves as a placeholder until the image at rewardItem.image loads, with
        // both fitted to the centre and a 300 ms fade.
        holder.binding.rewardIcon.hierarchy = GenericDraweeHierarchyBuilder(holder.itemView.context.resources)
            .setFadeDuration(300)
            .setPlaceholderImage(iconId)
            .setPlaceholderImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
            .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
            .build()
        holder.binding.rewardIcon.setImageURI(readingTask.rewardItem.image)

        // Both lines are reset first because a recycled holder may still carry GONE from another
        // position. With a single row, only the left line is hidden, since the else-if branch is
        // then skipped.
        holder.binding.leftLine.visibility = View.VISIBLE
        holder.binding.rightLine.visibility = View.VISIBLE
        if (position == 0) {
            holder.binding.leftLine.visibility = View.GONE
        } else if (position == taskList.size - 1) {
            holder.binding.rightLine.visibility = View.GONE
        }

        // A status other than these three leaves the button and the animation as the recycled
        // holder last had them.
        when (readingTask.taskStatus) {
            "UNQUALIFIED" -> {
                clearAnimation(holder.binding.animaView)
                holder.binding.drawRewardText.isEnabled = false
                if (position == countDownTaskPosition) {
                    // For example, required 600 and current 150 pass 450 to formatPlayTime.
                    holder.binding.drawRewardText.text = ISUtils.formatPlayTime((readingTask.requiredTriggerNum - readingTask.currentTriggerNum).toLong())
                    Logger.d(TAG, "getCountDownTime: ${readingTask.requiredTriggerNum - readingTask.currentTriggerNum}")
                } else {
                    holder.binding.drawRewardText.text = ISUtils.formatPlayTime(readingTask.requiredTriggerNum.toLong())
                }
            }
            "UNCLAIMED" -> {
                holder.binding.drawRewardText.isEnabled = true
                holder.binding.drawRewardText.setText(R.string.is_float_reward_draw)
                addAnimation(holder.binding.animaView)
            }
            "RECEIVED" -> {
                holder.binding.drawRewardText.isEnabled = false
                holder.binding.drawRewardText.setText(R.string.is_float_reward_draw_done)
                clearAnimation(holder.binding.animaView)
            }
        }
        // The listener captures position and readingTask at bind time, and a later bind replaces
        // it.
        holder.binding.drawRewardText.setOnClickListener {
            itemClickListener?.onDrawRewardClick(position, readingTask.id)
            val drawRewardResult = NormalFloatingViewControl.INSTANCE.floatViewModel.drawRewardResult
            // The result held from an earlier claim, e.g. a failed one, is replayed on observe and
            // is not this tap's answer.
            val heldResult = drawRewardResult.value
            // The request is sent before observing, and its answer only reaches this row through
            // drawRewardResult.
            NormalFloatingViewControl.INSTANCE.floatViewModel.drawReward(readingTask.id)
            // Each tap adds a new observer bound to the activity's lifecycle. Answers for other
            // task ids are ignored, so several rows can wait at the same time.
            drawRewardResult.observe(context as FragmentActivity, object : Observer<DrawRewardResult> {
                override fun onChanged(it: DrawRewardResult?) {
                    if (it == null || it === heldResult) {
                        return
                    }
                    val taskId = it.taskId
                    readingTask.id?.let { id ->
                        if (taskId == id) {
                            // This tap's answer came, so its observer goes.
                            drawRewardResult.removeObserver(this)
                            // An errNo of 0 counts as success. The row is disabled, marked done
                            // and stops rotating, then the success callback and dialog follow.
                            if (it.errNo == 0) {
                                holder.binding.drawRewardText.isEnabled = false
                                holder.binding.drawRewardText.setText(R.string.is_float_reward_draw_done)
                                clearAnimation(holder.binding.animaView)
                                itemClickListener?.onDrawRewardSuccess(position, readingTask.id)
                                showSignInSuccess(
                                    (context as FragmentActivity),
                                    context.resources.getString(R.string.is_mission_receive_success),
                                    listOf(readingTask)
                                )
                            } else {
                                ToastUtils.show(context, it.errMsg)
                            }
                            // The event is reported for both outcomes, and the error code is 0 on
                            // success.
                            onDrawRewardEvent(readingTask, it.errNo == 0, it.errNo)
                        }
                    }
                }
            })
        }
    }

    /**
     * Builds a linear full turn every 9000 ms that repeats without end, pivoting 38 dp from the
     * view's left and top edges.
     */
    private fun creteAnimation(): RotateAnimation {
        val animation = RotateAnimation(0.0f, 360f, 38.dpToPx().toFloat(), 38.dpToPx().toFloat())
        animation.repeatCount = -1
        animation.duration = 9000L
        animation.interpolator = LinearInterpolator()
        return animation
    }

    /**
     * Shows the view before starting the rotation. clearAnimation undoes both steps by stopping
     * the rotation and hiding the view.
     */
    private fun addAnimation(view: ImageView) {
        view.showView()
        val animation = creteAnimation()
        view.animation = animation
        animation.start()
    }

    private fun clearAnimation(view: ImageView) {
        view.clearAnimation()
        view.setGone()
    }

    private fun onDrawRewardEvent(readingTask: Task, success: Boolean, errCode: Int) {
            // The story id and type come from the fiction currently held by
            // NormalFloatingViewControl, not from the task.
            onFloatRewardClickEvent(
                NormalFloatingViewControl.INSTANCE.fiction.id,
                readingTask.requiredTriggerNum.toLong(),
                readingTask.rewardItem.name == "COIN",
                readingTask.rewardNum,
                success,
                errCode,
                NormalFloatingViewControl.INSTANCE.fiction.storyType
            )
    }

    /**
     * Stops the rotation when a row leaves the window. Binding an UNCLAIMED row starts it again.
     */
    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        holder.binding.animaView.clearAnimation()
        super.onViewDetachedFromWindow(holder)
    }

    //悬浮窗奖励点击事件
    fun onFloatRewardClickEvent(
        storyId: Long?,
        //奖励类型：观看分钟数
        requiredTaskTime: Long,
        isCoin: Boolean,
        //奖励数量
        rewardNum: Int,
        success: Boolean,
        //错误码
        errCode: Int,
        //故事类型
        storyType: String
    ) {
        // Every value is stored as a string. For example, requiredTaskTime 600 gives reward_type
        // "10min", and integer division turns 90 into "1min". A null story id stores a null value.
        val map = Bundle()
        map.putString("story_id", storyId?.toString())
        map.putString("reward_type", "${requiredTaskTime / 60}min")
        map.putString("reward_item", if (isCoin) "coin" else "adticket")
        map.putString("reward_num", rewardNum.toString())
        map.putString("result", if (success) "success" else "fail")
        map.putString("error_code", errCode.toString())
        map.putString("story_type", storyType)
        EventUtils.reportBundle("player_readreward_click", map)
    }
}
