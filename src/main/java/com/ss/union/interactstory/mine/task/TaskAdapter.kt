/*
 * Lists daily tasks in a RecyclerView through ListAdapter, which diffs each submitted list against
 * the current one using the item callback: the same id means the same item, and equal objects mean
 * unchanged content. submitTasks hands a new list to submitList; once that list is committed,
 * onCurrentListChanged calls onListChange. Each TaskViewHolder builds the task's progress text,
 * icon, reward text and action button from the Task. A click on the button passes the bound Task
 * to onItemClick. As in every method here, a supported PatchProxy.proxy result replaces the
 * method's body.
 */
package com.ss.union.interactstory.mine.task

import android.text.Html
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.union.interactstory.R
import com.ss.union.interactstory.base.BindingViewHolder
import com.ss.union.interactstory.databinding.DailyTaskItemBinding
import com.ss.union.interactstory.layoutInflater
import com.ss.union.interactstory.fiction.setOnDebounceClickListener
import com.ss.union.model.taskcenter.Task

class TaskAdapter(private val onItemClick: (Task) -> Unit, private val onListChange: () -> Unit) :
    ListAdapter<Task, TaskAdapter.TaskViewHolder>(object : DiffUtil.ItemCallback<Task>() {
        override fun areItemsTheSame(oldItem: Task, newItem: Task): Boolean {
            val result = PatchProxy.proxy(arrayOf(oldItem, newItem), this, changeQuickRedirect, false, 8233)
            if (result.isSupported) {
                return result.result as Boolean
            }
            // Identity is the id alone, so a task whose progress changed keeps its row and is
            // rebound instead of being removed and reinserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Task, newItem: Task): Boolean {
            val result = PatchProxy.proxy(arrayOf(oldItem, newItem), this, changeQuickRedirect, false, 8234)
            if (result.isSupported) {
                return result.result as Boolean
            }
            // Compared with equals; any difference makes the row rebind.
            return oldItem == newItem
        }
    }) {

    // Inner, so the holder can call the adapter's onItemClick.
    inner class TaskViewHolder(binding: DailyTaskItemBinding) : BindingViewHolder<DailyTaskItemBinding>(binding) {
        fun bind(task: Task) {
            if (PatchProxy.proxy(arrayOf(task), this, changeQuickRedirect, false, 8236).isSupported) {
                return
            }
            // Ties the row view to the task it currently shows; each rebind overwrites it.
            itemView.tag = task

            val textBuilder = StringBuilder(task.name).apply {
                // FREQUENCY appends the counts as they are, so 2 of 5 gives "name (2/5)". TIME
                // divides both counts by 60, so 600 and 1800 seconds become 10 and 30 minutes. Any
                // other type shows the name alone.
                when (task.triggerType) {
                    "FREQUENCY" -> {
                        append(" (${task.currentTriggerNum}/${task.requiredTriggerNum})")
                    }
                    "TIME" -> {
                        // trigger numbers are counted in seconds, shown in minutes
                        val now = task.currentTriggerNum/60
                        val max = task.requiredTriggerNum/60
                        append(" ($now/${max}分钟)")
                    }
                }
            }
            binding.tvReward.text = textBuilder.toString()

            val triggerEvent = task.triggerEvent
            val triggerType = task.triggerType
            // Conditions are tried top to bottom. PLAY_GAME picks the time or the count icon by
            // trigger type, and COMMENT picks the comment icon. Everything else, including
            // PLAY_GAME with another trigger type, falls back to the count icon.
            val iconRes = when {
                triggerEvent == "PLAY_GAME" && triggerType == "TIME" -> {
                    R.drawable.is_icon_mission_time
                }
                triggerEvent == "PLAY_GAME" && triggerType == "FREQUENCY" -> {
                    R.drawable.is_icon_mission_read_number
                }
                triggerEvent == "COMMENT" -> {
                    R.drawable.is_icon_mission_comment
                }
                else -> {
                    R.drawable.is_icon_mission_read_number
                }
            }
            binding.ivIcon.setImageResource(iconRes)

            // Only the AD_COUPON reward item gets the coupon text; every other item name uses the
            // coin text. The chosen string is formatted with rewardNum and parsed as HTML, so
            // markup in the resource shows as styling.
            val rewardDesc = when (task.rewardItem.name) {
                "AD_COUPON" -> {
                    R.string.is_mission_daily_task_reward_ad_coupon
                }
                else -> {
                    R.string.is_mission_daily_task_reward_coin
                }
            }
            binding.tvStatus.text = Html.fromHtml(
                itemView.resources.getString(
                    rewardDesc,
                    task.rewardNum
                )
            )

            // Each branch sets text, enabled state and alpha together so a recycled row doesn't
            // keep another status's button state. RECEIVED disables the button and dims it to 0.3.
            // A status outside these three changes none of them.
            when (task.taskStatus) {
                "RECEIVED" -> {
                    binding.tvTitle.isEnabled = false
                    binding.tvTitle.text = itemView.resources.getString(R.string.is_mission_receive)
                    binding.tvTitle.alpha = 0.3f
                }
                "UNQUALIFIED" -> {
                    binding.tvTitle.text = itemView.resources.getString(R.string.is_mission_to_finish)
                    binding.tvTitle.isEnabled = true
                    binding.tvTitle.alpha = 1f
                }
                "UNCLAIMED" -> {
                    binding.tvTitle.text = itemView.resources.getString(R.string.is_mission_go_receive)
                    binding.tvTitle.isEnabled = true
                    binding.tvTitle.alpha = 1f
                }
            }
            // The listener is replaced on every bind and captures this bind's task, so a recycled
            // row reports the task it now shows.
            binding.tvTitle.setOnDebounceClickListener {
                onItemClick(task)
            }
        }
    }

    companion object{
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskAdapter.TaskViewHolder {
        val result = PatchProxy.proxy(arrayOf(parent, viewType), this, changeQuickRedirect, false, 8238)
        if (result.isSupported) {
            return result.result as TaskViewHolder
        }
        return TaskViewHolder(
            DailyTaskItemBinding.inflate(
                parent.context.layoutInflater(),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
        if (PatchProxy.proxy(arrayOf(holder, position), this, changeQuickRedirect, false, 8240)
                .isSupported
        ) {
            return
        }
        // getItem reads from the list the differ most recently committed.
        holder.bind(getItem(position))
    }

    fun submitTasks(tasks: List<Task>) {
        if (PatchProxy.proxy(arrayOf(tasks), this, changeQuickRedirect, false, 8239).isSupported) {
            return
        }
        // ListAdapter diffs the new list against the current one; submitting the same list
        // instance again is ignored by submitList.
        submitList(tasks)
    }

    override fun onCurrentListChanged(previousList: MutableList<Task>, currentList: MutableList<Task>) {
        if (PatchProxy.proxy(arrayOf(previousList, currentList), this, changeQuickRedirect, false, 8237)
                .isSupported
        ) {
            return
        }
        // The base runs first, then onListChange, so the callback sees the new list as current and
        // getItemCount already reflects it.
        super.onCurrentListChanged(previousList, currentList)
        onListChange()
    }

}
