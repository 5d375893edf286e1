/*
 * Shows a row of daily sign-in entries in a RecyclerView and styles each entry by its status and
 * day. setTasks copies the caller's list into the adapter's own list and asks for a full rebind.
 * getItemCount and onBindViewHolder read that list, and each SignInViewHolder picks one of three
 * stylings in bind. Every method first calls PatchProxy.proxy; when the result reports
 * isSupported, the method returns that result, or just returns, without running its own body. The
 * TaskStatus enum supplies the status strings that bind compares against.
 */
package com.ss.union.interactstory.mine.task

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.union.interactstory.R
import com.ss.union.interactstory.databinding.MissionItemBaseBinding
import com.ss.union.interactstory.fiction.isToday
import com.ss.union.model.task.MissionModel

class SignInAdapter : RecyclerView.Adapter<SignInAdapter.SignInViewHolder>() {

    /**
     * The adapter owns this list. setTasks copies into it rather than keeping the caller's list,
     * so later changes to that list reach the rows only when setTasks runs again.
     */
    private var tasks = mutableListOf<MissionModel.TaskCenter.SignInModule.DailySignInTask>()

    companion object{
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SignInViewHolder {
        val result = PatchProxy.proxy(arrayOf(parent, viewType), this, changeQuickRedirect, false, 8312)
        if (result.isSupported) {
            return result.result as SignInViewHolder
        }
        return SignInViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.is_item_daily_sign_layout, parent, false)
        )
    }

    fun setTasks(data: List<MissionModel.TaskCenter.SignInModule.DailySignInTask>){
        if (PatchProxy.proxy(arrayOf(data), this, changeQuickRedirect, false, 8310).isSupported) {
            return
        }
        // An empty list is ignored, so the rows shown before stay on screen; a non-empty list
        // replaces all of them.
        if (data.isEmpty()) return
        tasks.clear()
        tasks.addAll(data)
        // The whole list is replaced, so every row is rebound rather than diffed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 8311)
        if (result.isSupported) {
            return result.result as Int
        }
        return tasks.size
    }

    override fun onBindViewHolder(holder: SignInViewHolder, position: Int) {
        if (PatchProxy.proxy(arrayOf(holder, position), this, changeQuickRedirect, false, 8313)
                .isSupported
        ) {
            return
        }
        // A position past the end of the list binds nothing.
        if (!tasks.isNullOrEmpty() && position < tasks.size) {
            holder.bind(tasks[position], position)
        }
    }

    class SignInViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        companion object{
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        /**
         * Null when the inflated view has no data binding; each bind helper then skips styling
         * through binding?.run.
         */
        private val binding: MissionItemBaseBinding? = DataBindingUtil.bind(itemView)

        fun bind(task: MissionModel.TaskCenter.SignInModule.DailySignInTask, position: Int) {
            if (PatchProxy.proxy(arrayOf(task, position), this, changeQuickRedirect, false, 8305)
                    .isSupported
            ) {
                return
            }
            // Branch order matters: an UNQUALIFIED entry for which isToday() holds gets the
            // can-draw style, other UNQUALIFIED entries get the undrawn style, and RECEIVED
            // entries get the received style. For example, UNQUALIFIED with isToday() false goes
            // to bindUndrawn. A status matched by none of these, such as UNCLAIMED, leaves the
            // views as they were last set.
            if (task.isToday() && task.task_status == TaskStatus.UNQUALIFIED.name) {
                bindCanDraw(task, position)
            } else if (task.task_status == TaskStatus.UNQUALIFIED.name) {
                bindUndrawn(task, position)
            } else if (task.task_status == TaskStatus.RECEIVED.name) {
                bindReceived(task, position)
            }
        }

        private fun bindReceived(task: MissionModel.TaskCenter.SignInModule.DailySignInTask, position: Int) {
            if (PatchProxy.proxy(arrayOf(task, position), this, changeQuickRedirect, false, 8306)
                    .isSupported
            ) {
                return
            }
            // Shows the plus icon and hides the day label; the other two helpers do the reverse.
            // Each helper sets both visibilities so a recycled row never keeps another style's
            // layout.
            binding?.run {
                layoutRoot.background = ResourcesCompat.getDrawable(itemView.resources, R.drawable.is_bg_yellow_6, null)
                layoutContent.background = ResourcesCompat.getDrawable(itemView.resources, R.drawable.is_sign_task_status_already_draw, null)

                // The reward count is formatted into the is_mission_daily_sign_plus string, and
                // the image is passed as null when reward_item is null.
                tvPlusCount.text = itemView.resources.getString(R.string.is_mission_daily_sign_plus, task.reward_num)
                tvPlusCount.setTextColor(Color.parseColor("#B3FFA10A"))
                imageIcon.setImageURI(task.reward_item?.image)
                ivPlusIcon.visibility = View.VISIBLE
                tvPlus.visibility = View.GONE
            }
        }

        private fun bindCanDraw(task: MissionModel.TaskCenter.SignInModule.DailySignInTask, position: Int) {
            if (PatchProxy.proxy(arrayOf(task, position), this, changeQuickRedirect, false, 8303)
                    .isSupported
            ) {
                return
            }
            binding?.run {
                layoutRoot.background = ResourcesCompat.getDrawable(itemView.resources, R.drawable.is_bg_red_6, null)
                layoutContent.background = ResourcesCompat.getDrawable(itemView.resources, R.drawable.is_sign_task_status_candraw, null)

                tvPlusCount.text = itemView.resources.getString(R.string.is_mission_daily_sign_plus, task.reward_num)
                tvPlusCount.setTextColor(itemView.resources.getColor(R.color.is_text_color_ff6300))
                imageIcon.setImageURI(task.reward_item?.image)
                ivPlusIcon.visibility = View.GONE
                tvPlus.visibility = View.VISIBLE
                // Today's entry shows its week_day label in white on the red background.
                tvPlus.text = task.week_day
                tvPlus.setTextColor(itemView.resources.getColor(R.color.white))
            }
        }

        private fun bindUndrawn(task: MissionModel.TaskCenter.SignInModule.DailySignInTask, position: Int) {
            if (PatchProxy.proxy(arrayOf(task, position), this, changeQuickRedirect, false, 8304)
                    .isSupported
            ) {
                return
            }
            binding?.run {
                layoutRoot.background = ResourcesCompat.getDrawable(itemView.resources, R.drawable.is_bg_white_6, null)
                layoutContent.background = ResourcesCompat.getDrawable(itemView.resources, R.drawable.is_sign_task_status_undraw, null)

                tvPlusCount.text = itemView.resources.getString(R.string.is_mission_daily_sign_plus, task.reward_num)
                tvPlusCount.setTextColor(itemView.resources.getColor(R.color.is_main_black_light_color))
                imageIcon.setImageURI(task.reward_item?.image)
                ivPlusIcon.visibility = View.GONE
                tvPlus.visibility = View.VISIBLE
                // Entries that are not today and not yet received use the same dark colour for
                // both the count and the week_day label.
                tvPlus.text = task.week_day
                tvPlus.setTextColor(itemView.resources.getColor(R.color.is_main_black_light_color))
            }
        }
    }

    /**
     * Each constant's status string equals its name, and bind compares task_status against name.
     */
    enum class TaskStatus(status: String) {
        UNQUALIFIED("UNQUALIFIED"),
        UNCLAIMED("UNCLAIMED"),
        RECEIVED("RECEIVED");
        companion object{
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }
}
