/*
 * Models a task-center response: MissionModel holds an optional TaskCenter, which groups daily,
 * play and sign-in modules. The sign-in module splits into per-day tasks and a weekly block with
 * its own cumulative count. Daily and weekly sign-in entries extend BaseTask, passing the shared
 * fields through its constructor and adding date fields of their own. The daily and play modules
 * reuse Task from the taskcenter package instead. Only achievedTaskCount is renamed with
 * @SerializedName; the other properties keep their snake_case names.
 */
package com.ss.union.model.task

import com.google.gson.annotations.SerializedName
import com.ss.union.model.taskcenter.RewardItem
import com.ss.union.model.taskcenter.Task

class MissionModel {

	companion object {
		/**
		 * These are the values task_status is compared against, but task_status is a plain String,
		 * so any other value passes through unchecked.
		 */
		const val TASK_STATUS_RECEIVED = "RECEIVED"
		const val TASK_STATUS_UNCLAIMED = "UNCLAIMED"
		const val TASK_STATUS_UNQUALIFIED = "UNQUALIFIED"
	}

	/**
	 * Stays null until it is assigned, so callers must handle a missing task center.
	 */
	var task_center: TaskCenter? = null

	/**
	 * All three modules default to null, so a module that was never set is absent rather than
	 * empty.
	 */
	data class TaskCenter(

		// 每日任务
		var daily_module: DailyModule? = null,
		var desc: String = "",
		// 成就任务已完成数量
		@SerializedName("achieved_task_count")
		var achievedTaskCount: Int = 0,
		// 游玩任务
		var play_module: PlayModule? = null,
		// 签到任务
		var sign_in_module: SignInModule? = null,
	) {

		data class DailyModule(
			var desc: String = "",
			var tasks: List<Task>? = null,
		)

		data class PlayModule(
			var desc: String = "",
			var tasks: List<Task>? = null,
		)

		data class SignInModule(
			var daily_sign_in_tasks: List<DailySignInTask> = ArrayList(),
			var desc: String = "",
			var weekly_sign_in_tasks: WeeklySignInTasks? = null,
		) {

			/**
			 * Neither this class nor BaseTask is a data class or overrides equals, so two tasks
			 * with the same fields are not equal.
			 */
			class DailySignInTask(
				current_trigger_num: Int = 0,
				date: String = "",
				desc: String = "",
				id: Int = 0,
				module: String = "",
				name: String = "",
				required_trigger_num: Int = 0,
				reward_item: RewardItem? = null,
				reward_num: Int = 0,
				task_status: String = "",
				trigger_event: String = "",
				trigger_type: String = "",
				validity: String = "",
				week_day: String = "",
			) : BaseTask(
				current_trigger_num = current_trigger_num,
				desc = desc,
				id = id,
				module = module,
				name = name,
				required_trigger_num = required_trigger_num,
				reward_item = reward_item,
				reward_num = reward_num,
				task_status = task_status,
				trigger_event = trigger_event,
				trigger_type = trigger_type,
				validity = validity
			) {

				/**
				 * The setter only stores the value, so this acts as a plain property, and no date
				 * format is checked.
				 */
				var date: String = date
					set(value) {
						field = value
					}

				var week_day: String = week_day
					set(value) {
						field = value
					}
			}

			data class WeeklySignInTasks(
				var cumulative_sign_in_count: Int = 0,
				var weekly_sign_in_tasks: List<WeeklySignInTask>? = null,
			) {

				class WeeklySignInTask(
					current_trigger_num: Int = 0,
					desc: String = "",
					id: Int = 0,
					module: String = "",
					name: String = "",
					required_trigger_num: Int = 0,
					reward_item: RewardItem? = null,
					reward_num: Int = 0,
					task_status: String = "",
					trigger_event: String = "",
					trigger_type: String = "",
					validity: String = "",
					week_end_date: Int = 0,
					week_start_date: Int = 0,
				) : BaseTask(
					current_trigger_num = current_trigger_num,
					desc = desc,
					id = id,
					module = module,
					name = name,
					required_trigger_num = required_trigger_num,
					reward_item = reward_item,
					reward_num = reward_num,
					task_status = task_status,
					trigger_event = trigger_event,
					trigger_type = trigger_type,
					validity = validity
				) {

					/**
					 * Week bounds are Ints, while daily tasks keep their date as a String.
					 */
					var week_end_date: Int = week_end_date
					var week_start_date: Int = week_start_date
				}
			}
		}
	}

	/**
	 * Both subclasses forward every argument here by name, so a new field added here must also be
	 * added to both subclass constructors before callers can set it.
	 */
	open class BaseTask(
		current_trigger_num: Int = 0,
		desc: String = "",
		id: Int = 0,
		module: String = "",
		name: String = "",
		required_trigger_num: Int = 0,
		reward_item: RewardItem? = null,
		reward_num: Int = 0,
		task_status: String = "",
		trigger_event: String = "",
		trigger_type: String = "",
		validity: String = "",
	) {

		// 当前触发次数
		var current_trigger_num: Int = current_trigger_num

		// 任务描述
		var desc: String = desc
			set(value) {
				field = value
			}

		var id: Int = id

		var module: String = module
			set(value) {
				field = value
			}

		// 任务名称
		var name: String = name
			set(value) {
				field = value
			}

		// 任务要求完成的触发次数
		var required_trigger_num: Int = required_trigger_num

		// 领取任务奖励
		var reward_item: RewardItem? = reward_item

		// 领取数量
		var reward_num: Int = reward_num

		// 完成状态
		var task_status: String = task_status
			set(value) {
				field = value
			}

		// 触发事件
		var trigger_event: String = trigger_event
			set(value) {
				field = value
			}

		// 触发规则
		var trigger_type: String = trigger_type
			set(value) {
				field = value
			}

		// 有效时常
		var validity: String = validity
			set(value) {
				field = value
			}

	}

}
