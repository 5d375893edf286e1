/*
 * Shows a non-cancelable daily sign-in dialog that displays weekly progress and daily rewards, and
 * lets the user sign in for today. Sign-in state comes from the activity-scoped
 * MinePageViewModel's signInModule, and updateSignInUi renders it. Tapping the sign-in row calls
 * DailySignInViewModel.signIn, and its result reaches handleReceiveResponse, which reports the
 * outcome, shows the reward popup and asks MinePageViewModel to fetch the task info again. When
 * signInModule emits after a successful result, updateSignInUi dismisses the dialog 600 ms later.
 * Showing, closing and receiving each send an analytics event through EventUtils.
 */
package com.ss.union.interactstory.mine

import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ss.union.core.AppContext
import com.ss.union.core.ToastUtils
import com.ss.union.interactstory.R
import com.ss.union.interactstory.base.viewmodel.ViewModelFactory
import com.ss.union.interactstory.databinding.DailySignInDialogBinding
import com.ss.union.interactstory.detail.adapter.RoleListAdapter
import com.ss.union.interactstory.dpToPx
import com.ss.union.interactstory.fiction.handleRequestError
import com.ss.union.interactstory.fiction.isTodaySigned
import com.ss.union.interactstory.ext.setClickListener
import com.ss.union.interactstory.fiction.setGone
import com.ss.union.interactstory.fiction.showView
import com.ss.union.interactstory.fiction.getTodayAccumulationSignInTask
import com.ss.union.interactstory.fiction.getTodaySignInTask
import com.ss.union.interactstory.mine.task.DailySignInViewModel
import com.ss.union.interactstory.mine.task.SignInAdapter
import com.ss.union.interactstory.ui.dialog.ISDialogFragment
import com.ss.union.interactstory.utils.EventUtils
import com.ss.union.interactstory.utils.showSignInSuccess
import com.ss.union.interactstory.viewmodel.MinePageViewModel
import com.ss.union.model.task.MissionModel
import com.ss.union.model.taskcenter.ReceiveAwardResponse
import com.ss.union.model.taskcenter.RewardItem
import com.ss.union.net.model.BaseResponseModel
import com.ss.union.net.model.ISResponse
import java.util.Calendar

class DailySignInDialog : ISDialogFragment() {
    private lateinit var binding: DailySignInDialogBinding
    /**
     * Makes the show event report only once per dialog instance, even though signInModule can emit
     * many times.
     */
    private var checkInShown = false
    private val signInAdapter = SignInAdapter()

    private lateinit var viewModel: MinePageViewModel
    private lateinit var dailySignInViewModel: DailySignInViewModel

    /**
     * Passed to handleRequestError so a failed response's server message appears as a toast.
     */
    private inner class ErrorToastCallback : (BaseResponseModel) -> Unit {
        override fun invoke(res: BaseResponseModel) {
            ToastUtils.show(context, res.message)
        }
    }

    private val toastCallback = ErrorToastCallback()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The activity scope lets this dialog share sign-in state with its host screen, while the
        // sign-in request state is scoped to the dialog alone.
        viewModel = ViewModelProviders.of(requireActivity(), ViewModelFactory.getInstance())
            .get(MinePageViewModel::class.java)
        dailySignInViewModel = ViewModelProviders.of(this, ViewModelFactory.getInstance())
            .get(DailySignInViewModel::class.java)
        // Back presses and outside taps do not dismiss the dialog, so it closes only through the
        // close image or the automatic dismiss after a successful sign-in.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DailySignInDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeImage.setClickListener(CloseClickCallback())
        binding.signInList.adapter = signInAdapter
        binding.signInList.addItemDecoration(
            RoleListAdapter.ItemOffsetDecoration(6.dpToPx())
        )
        binding.signInLayout.setClickListener(SignInClickCallback())
        // These observers are bound to the view lifecycle, so they stop before the view and its
        // binding are torn down.
        viewModel.signInModule.observe(viewLifecycleOwner, signInModuleObserver)
        dailySignInViewModel.signInResult.observe(viewLifecycleOwner, awardObserver)
        dailySignInViewModel.loadingState.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(isLoading: Boolean) {
                if (isLoading) {
                    binding.progressWheel.showView()
                } else {
                    binding.progressWheel.setGone()
                }
            }
        })
    }

    /**
     * The date is saved only on the showNow path; showing the dialog through show() does not
     * record it.
     */
    override fun showNow(manager: FragmentManager, tag: String?) {
        super.showNow(manager, tag)
        saveSignInDate()
    }

    // Stores the start of the current day as the time the dialog was last shown.
    private fun saveSignInDate() {
        // The time is cut back to midnight, so a dialog shown at 15:42 stores 00:00:00.000 of that
        // day in the device time zone, and the value changes only once per day.
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        val now = calendar.timeInMillis
        AppContext.getInstance().lastSignInDialogTime = now
    }

    private val signInModuleObserver = object : Observer<MissionModel.TaskCenter.SignInModule?> {
        override fun onChanged(module: MissionModel.TaskCenter.SignInModule?) {
            updateSignInUi(module)
        }
    }

    private val awardObserver = object : Observer<ISResponse<ReceiveAwardResponse>> {
        override fun onChanged(response: ISResponse<ReceiveAwardResponse>) {
            handleReceiveResponse(response)
        }
    }

    private fun updateSignInUi(module: MissionModel.TaskCenter.SignInModule?) {
        // A null module leaves the current UI unchanged.
        module ?: return

        // Progress and the day count are only updated when weekly tasks are present; otherwise
        // they keep their earlier values.
        if (module.weekly_sign_in_tasks != null) {
            binding.signInProgress.setWeeklySignInTask(module.weekly_sign_in_tasks!!)
            val content = getString(
                R.string.is_mission_sign_in_days, module.weekly_sign_in_tasks?.cumulative_sign_in_count
            )
            // Html.fromHtml lets the string resource carry markup around the inserted count.
            binding.signInText.text = Html.fromHtml(content)
        }
        if (module.isTodaySigned()) {
            binding.signInDaysText.setText(R.string.is_mission_done_sign_in)
            // Once today is signed, the row is disabled and dimmed to 0.3 alpha so it cannot send
            // a second request.
            binding.signInLayout.setEnabled(false)
            binding.signInLayout.setAlpha(0.3f)
        } else {
            binding.signInDaysText.setText(R.string.is_mission_sign_in)
            binding.signInLayout.setEnabled(true)
            binding.signInLayout.setAlpha(1f)
        }
        signInAdapter.setTasks(module.daily_sign_in_tasks)

        // Close the dialog shortly after a successful sign-in.
        val signResult = dailySignInViewModel.signInResult.value
        // The result LiveData keeps its last value, so after one success every later module update
        // also schedules the dismiss.
        if (signResult?.isSuccess == true) {
            binding.root.postDelayed(object : Runnable {
                override fun run() {
                    // Allowing state loss avoids an exception if the delayed dismiss runs after
                    // the host has saved its state.
                    dismissAllowingStateLoss()
                }
            }, 600)
        }
        if (!checkInShown) {
            checkInShown = true
            // With no weekly tasks, the reported day count is 0.
            trackCheckinShow(module.isTodaySigned(), module.weekly_sign_in_tasks?.cumulative_sign_in_count ?: 0)
        }
    }

    private inner class CloseClickCallback : (View) -> Unit {
        override fun invoke(view: View) {
            // The close event carries no reward items, zero counts, and empty result and error
            // code.
            trackSignInClick(
                "close", null, 0, null, 0, viewModel.cumulativeSignInCount,
                "", ""
            )
            dismissAllowingStateLoss()
        }
    }

    private inner class SignInClickCallback : (View) -> Unit {
        override fun invoke(view: View) {
            requestSignIn()
        }
    }

    private fun requestSignIn() {
        dailySignInViewModel.signIn()
    }

    private fun handleReceiveResponse(response: ISResponse<ReceiveAwardResponse>) {
        // Today's rewards are read from the module as it stands before any refresh; a null module
        // gives null items and counts of 0 in the event.
        val todayTask = viewModel.signInModule.value?.getTodaySignInTask()
        val todayAccumulationTask = viewModel.signInModule.value?.getTodayAccumulationSignInTask()
        // On a failed response the message is shown as a toast, and a failure is reported
        // with the response code.
        if (response.handleRequestError(toastCallback)) {
            // The failure event reports the unchanged day count and the response code as its error
            // code.
            trackSignInClick(
                "receive",
                todayTask?.reward_item,
                todayTask?.reward_num ?: 0,
                todayAccumulationTask?.reward_item,
                todayAccumulationTask?.reward_num ?: 0,
                viewModel.cumulativeSignInCount,
                "fail",
                response.code.toString()
            )
            return
        }
        trackSignInClick(
            "receive",
            todayTask?.reward_item,
            todayTask?.reward_num ?: 0,
            todayAccumulationTask?.reward_item,
            todayAccumulationTask?.reward_num ?: 0,
            viewModel.cumulativeSignInCount + 1,
            "success",
            ""
        )

        val tasks = response.data?.tasks
        // The popup lists whatever tasks the response returned, which may be null.
        showSignInSuccess(
            requireContext(), getString(R.string.is_mission_sign_in_success),
            tasks
        )
        // Fetches the task info again so the row shows the signed state, which in turn leads to
        // the delayed dismiss.
        refreshMineState()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.setGravity(Gravity.TOP)
            val params = window.attributes
            // The dialog sits 8% of the screen height below the top; on a 2000 px tall screen that
            // is 160 px.
            params.y = (window.context.resources.displayMetrics.heightPixels * 0.08f).toInt()
            window.attributes = params
            // The width is the screen width minus 42 dp on each side; at 1080 px wide and a
            // density of 3 that is 1080 minus 252, or 828 px.
            window.setLayout(window.context.resources.displayMetrics.widthPixels -
                    42.dpToPx() * 2, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun refreshMineState() {
        viewModel.fetchSignInTaskInfo(true)
    }

    private fun trackCheckinShow(signedToday: Boolean, checkedInDays: Int) {
        val eventProps = Bundle()
        // The state is "done" if today is already signed and "undone" otherwise, and the day count
        // is sent as a string.
        eventProps.putString("checkin_state", if (signedToday) "done" else "undone")
        eventProps.putString("checkin_day", checkedInDays.toString())
        EventUtils.reportBundle("pop_checkin_show", eventProps)
    }

    private fun trackSignInClick(
        buttonName: String,
        rewardItem: RewardItem?,
        rewardNum: Int,
        exactRewardItem: RewardItem?,
        exactRewardNum: Int,
        checkedInDays: Int,
        result: String,
        errRet: String
    ) {
        val bundle = Bundle()
        bundle.putString("checkin_day", checkedInDays.toString())
        bundle.putString("button_name", buttonName)
        // Reward keys are added only when an item exists, so a missing item also leaves out its
        // count even when the count is non-zero.
        if (rewardItem != null) {
            bundle.putString("reward_item", rewardItem.getReportItemName())
            bundle.putString("reward_num", rewardNum.toString())
        }
        // The accumulation reward goes under the separate "exactreward" keys, following the same
        // rule.
        if (exactRewardItem != null) {
            bundle.putString(
                "exactreward_item",
                exactRewardItem.getReportItemName()
            )
            bundle.putString("exactreward_num", exactRewardNum.toString())
        }
        // Result and error code are always present, as empty strings for close and success.
        bundle.putString("result", result)
        bundle.putString("error_code", errRet)
        EventUtils.reportBundle("pop_checkin_click", bundle)
    }

}
