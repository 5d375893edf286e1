/*
 * Lets the user switch between the romance and suspense choices and submit the selection through
 * InterestViewModel, with the screen driven entirely by that view model's LiveData. The "source"
 * intent extra decides the flow. A splash entry hides the title, submits on back and opens
 * MainActivity on success. Any other entry asks the running MainActivity to refresh on success.
 * onCreate binds the layout, attaches four observers and then calls initData, and onDestroy
 * dismisses the loading dialog.
 */
package com.ss.union.interactstory.mine.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ss.common.log.AnalyticsLogger
import com.ss.union.core.AppContext
import com.ss.union.interactstory.MainActivity
import com.ss.union.interactstory.R
import com.ss.union.interactstory.base.BaseActivity
import com.ss.union.interactstory.databinding.InterestSettingBinding
import com.ss.union.interactstory.mine.gender.FictionType
import com.ss.union.interactstory.interest.viewmodel.InterestViewModel
import com.ss.union.interactstory.interest.viewmodel.InterestViewModelFactory
import com.ss.union.interactstory.ui.LoadingDialog
import com.ss.union.interactstory.ui.ProgressWheel
import com.ss.union.interactstory.utils.ClickThrottle
import com.ss.union.interactstory.util.EventReporter
import com.ss.union.core.ToastUtils

/**
 * <div> Module: 性向设置界面
 * <div> Purpose: 负责用户选择性向
 */
class InterestSettingActivity : BaseActivity() {

    /**
     * Built once on first access and scoped to this activity, with a factory given the suffix from
     * AppContext.
     */
    private val viewModelLazy by lazy {
        ViewModelProviders.of(this, InterestViewModelFactory(AppContext.getInstance().suffix)).get(
            InterestViewModel::class.java
        )
    }

    fun getViewModel(): InterestViewModel = viewModelLazy

    /**
     * True only when the extra equals KEY_SOURCE_FROM_SPLASH. A missing extra falls back to
     * KEY_SOURCE_FROM_MINE, so it counts as not from splash.
     */
    private val splashSourceLazy by lazy {
        intent.getIntExtra(KEY_SOURCE_FROM, KEY_SOURCE_FROM_MINE) == KEY_SOURCE_FROM_SPLASH
    }

    fun isFromSplash() = splashSourceLazy

    /**
     * One dialog instance is shared by every loading-state change and by onDestroy.
     */
    private val loadingDialogLazy by lazy {
        LoadingDialog(this)
    }

    fun getLoadingDialog() = loadingDialogLazy

    var sourceFrom = KEY_SOURCE_FROM_MINE

   override fun getLayoutId() = R.layout.is_interest_setting_activity_layout

    fun initData() {
        sourceFrom = intent.getIntExtra(KEY_SOURCE_FROM, KEY_SOURCE_FROM_MINE)

        // Splash entries report the fixed "firstenter" label. Other entries report whatever value
        // the selected-type LiveData holds at this moment.
        val enterGender = if(isFromSplash()) "firstenter" else getViewModel().audienceType().value
        EventReporter.reportEnter(enterGender)
    }

    override fun onClickBack() {
        onBackPressed()
    }

    override fun onBackPressed() {
        AnalyticsLogger.log("change_home_skin", "退出切换性向页，是否来自闪屏?${isFromSplash()}")
        
        // A splash entry submits the current choice without the parent handler, which would finish
        // the page first, and the result observer handles success. Other entries run the parent
        // handler, report the exit type and finish.
        if (isFromSplash()) {
            getViewModel().submit()
        } else {
            super.onBackPressed()
            // The exit report carries the type selected when the user leaves.
            EventReporter.reportExit(getViewModel().audienceType().value)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<InterestSettingBinding>(
            this,
            layoutId
        )
        binding.viewModel = getViewModel()
        binding.notFromSplash = !isFromSplash()
        // Splash entries get an empty title string.
        binding.title = if (isFromSplash()) "" else getString(R.string.is_mine_interest_setting)
        findViewById<ImageView>(R.id.back_iv).setOnClickListener {
            finish()
        }
        // True shows the progress wheel and the generating text, and false hides it and restores
        // the start text. A null value changes nothing.
        getViewModel().generateState().observe(this, Observer {
            if (it == false) {
                findViewById<ProgressWheel>(R.id.progress_wheel).visibility = View.GONE
                findViewById<TextView>(R.id.start_read_tv).text = getString(R.string.is_interest_start_btn_msg)
            } else if (it == true) {
                findViewById<ProgressWheel>(R.id.progress_wheel).visibility = View.VISIBLE
                findViewById<TextView>(R.id.start_read_tv).text = getString(R.string.is_interest_btn_generate_msg)
            }
        })

        // True shows the shared dialog, false dismisses it through ClickThrottle, and null is
        // ignored.
        getViewModel().loadingState().observe(this, Observer {
            if (it == true) {
                getLoadingDialog().show()
            } else if (it == false) {
                ClickThrottle.dismissDialog(this, getLoadingDialog())
            }
        })

        // Any non-zero code counts as a failure and its message is shown as a long toast, while
        // code 0 is success.
        getViewModel().resultState().observe(this, Observer {
            if (it.code != 0) {
                ToastUtils.makeText(this, it.message, Toast.LENGTH_LONG).show()
            } else {
                // This is where a splash back-press submit ends: MainActivity opens and this page
                // closes.
                if (isFromSplash()) {
                    val intent = Intent(this, MainActivity::class.java)
                    startActivity(intent)
                    finish()
                } else {
                    // Outside the splash flow, success only refreshes an existing MainActivity,
                    // and this page stays open.
                    if (MainActivity.getInstance() != null) {
                        MainActivity.getInstance().notifyHomePageRefresh()
                    }
                }
            }
        })

        // ROMANCE highlights the male_* views and SUSPENSE highlights the female_* views, and both
        // enable the start button. Any other value leaves every view as it was.
        getViewModel().audienceType().observe(this, Observer {
            if (it == FictionType.ROMANCE.name) {
                findViewById<ImageView>(R.id.male_icon_iv).setImageResource(R.drawable.is_interest_romance_selected)
                findViewById<ImageView>(R.id.female_icon_iv).setImageResource(R.drawable.is_interest_suspense_unselected)
                findViewById<ImageView>(R.id.male_selected_iv).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.female_selected_iv).visibility = View.GONE
                findViewById<LinearLayout>(R.id.start_read_ll).isEnabled = true
                findViewById<TextView>(R.id.start_read_tv).isEnabled = true
            } else if (it == FictionType.SUSPENSE.name) {
                findViewById<ImageView>(R.id.male_icon_iv).setImageResource(R.drawable.is_interest_romance_unselected)
                findViewById<ImageView>(R.id.female_icon_iv).setImageResource(R.drawable.is_interest_suspense_selected)
                findViewById<ImageView>(R.id.female_selected_iv).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.male_selected_iv).visibility = View.GONE
                findViewById<LinearLayout>(R.id.start_read_ll).isEnabled = true
                findViewById<TextView>(R.id.start_read_tv).isEnabled = true
            }
        })

        // Runs after the observers are attached, so the entry report reads the type value current
        // at that point.
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the dialog again in case the activity is destroyed while it is still showing.
        ClickThrottle.dismissDialog(this, getLoadingDialog())
    }

    companion object {
        const val KEY_SOURCE_FROM = "source"
        const val KEY_SOURCE_FROM_MINE = 1
        const val KEY_SOURCE_FROM_SPLASH = 2
    }
}
