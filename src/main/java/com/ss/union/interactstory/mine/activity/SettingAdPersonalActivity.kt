/*
 * Settings screen that lets the user turn personalized ads on or off. On create it loads intro
 * entries from SettingsManager, sets the toggle from the stored AppContext flag and lists the
 * entries as text views. Flipping the toggle opens a confirm dialog. Confirming saves the flag,
 * rebuilds the ad SDK config and reports a click event, while cancelling flips the toggle back.
 * Switching off also schedules AdManagerExtraTask on an IO thread.
 */
package com.ss.union.interactstory.mine.activity

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ToggleButton

import com.bytedance.news.common.settings.SettingsManager
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.ss.android.common.applog.x
import com.ss.union.base.BaseActivity
import com.ss.union.base.link.LinkSpan
import com.ss.union.core.AppContext
import com.ss.union.interactstory.R
import com.ss.union.interactstory.fiction.dpToPx
import com.ss.union.interactstory.settings.ISetting
import com.ss.union.interactstory.utils.AdParamsBuilder
import com.ss.union.interactstory.utils.EventUtils
import com.ss.union.interactstory.utils.MessageDialog
import com.ss.union.model.AdSwitchIntro
import com.ss.union.widget.MediumTextView
import com.ss.union.widget.TitleBar
import io.reactivex.schedulers.Schedulers

class SettingAdPersonalActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener {
    private lateinit var titleBar: TitleBar
    private lateinit var switchTab: ToggleButton//开启/关闭按钮
    private lateinit var contentLayout: LinearLayout//内容

    private lateinit var adSwitchIntros: List<AdSwitchIntro>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.is_activity_setting_ad_personal)
        // Must be assigned before initViews, which iterates this lateinit list and would throw if
        // it were still unset.
        adSwitchIntros = SettingsManager.obtain(ISetting::class.java).adSettingDescript
        initViews()
        trackAdSettingShow()
    }

    private fun initViews() {
        titleBar = findViewById(R.id.is_title_bar)!!
        switchTab = findViewById(R.id.is_switch_tb)!!
        contentLayout = findViewById(R.id.is_content_ll)!!

        titleBar.setLeftIconListener { onBackPressed() }


        val personalRecommend = AppContext.getInstance().isPersonalRecommend
        // Goes through setSwitchChecked so the initial state does not fire onCheckedChanged and
        // open a dialog at startup.
        setSwitchChecked(personalRecommend)

        //展示个性化广告说明
        if (adSwitchIntros.isEmpty()) {
            return
        }
        // Each entry adds up to two views in order, topic then content. Either view is skipped
        // when its text is null or empty.
        adSwitchIntros.forEach { onIntro ->
            addTopicView(onIntro.topic)
            addContentView(onIntro.content)
        }
    }

    /**
     * 展示关闭个性化广告，提示
     */
    private fun showDisableAdDialog() {
        val dialogContent = resources.getString(R.string.is_ad_setting_dialog_content)
        val dialog = MessageDialog.create(this)
            .setTitleText(R.string.is_warm_tips)
            .setMessage(dialogContent, Gravity.START)
            .setLeftButton(R.string.is_cancel) {
                // The toggle has already moved to off when this dialog opens, so cancelling must
                // restore it to on without re-triggering the listener.
                setSwitchChecked(true)
            }
            .hideCloseIcon()
            .setRightButton(R.string.is_confirm) {
                applyAdPersonalSetting(false)
                trackAdSettingClick(false)
            }
        // Dismissing by back press or outside touch is treated the same as the cancel button.
        dialog.setOnCancelListener { setSwitchChecked(true) }
        dialog.show()
    }

    /**
     * 展示开启个性化广告，提示
     */
    private fun showEnableAdDialog() {
        val dialogContent = SpannableStringBuilder(resources.getString(R.string.is_ad_open_dialog_content))
        // Turns characters 46 to 51 of the string resource into a link, since the end index 52 is
        // exclusive. The string must be at least 52 characters long or setSpan throws.
        dialogContent.setSpan(
            LinkSpan(
                this,
                "https://static.example/privacy.html",
                resources.getColor(R.color.is_color_0c3675)
            ),
            46,
            52,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val dialog = MessageDialog.create(this)
            .setTitleText(R.string.is_warm_tips)
            .setMessage(dialogContent, Gravity.LEFT)
            .setLeftButton(R.string.is_cancel) {
                // Mirrors the disable dialog: the toggle already shows on, so cancelling puts it
                // back to off.
                setSwitchChecked(false)
            }
            .hideCloseIcon()
            .setRightButton(R.string.is_confirm) {
                applyAdPersonalSetting(true)
                trackAdSettingClick(true)
            }
        dialog.setOnCancelListener { setSwitchChecked(false) }
        dialog.show()
    }

    /**
     * 添加标题菜单
     */
    private fun addTopicView(topic: String?) {
        if (topic.isNullOrEmpty()) {
            return
        }

        val topicView = MediumTextView(this)
        topicView.setBold(true)
        topicView.text = topic
        topicView.setTextColor(resources.getColor(R.color.is_color_333333))
        topicView.textSize = 16F

        contentLayout.addView(topicView)
    }

    /**
     * 添加内容
     */
    private fun addContentView(content: String?) {
        if (content.isNullOrEmpty()) {
            return
        }

        val contentView = TextView(this)
        contentView.text = content
        contentView.setTextColor(resources.getColor(R.color.is_color_666666))
        contentView.textSize = 14F
        // The 10dp top and 16dp bottom padding space the content below its topic and above the
        // next entry.
        contentView.setPadding(0, 10.dpToPx(), 0, 16.dpToPx())

        contentLayout.addView(contentView)
    }

    private fun setSwitchChecked(checked: Boolean) {
        // Detaching the listener makes this programmatic change silent, and reattaching restores
        // handling of user taps. Without it, every revert would open the opposite dialog.
        switchTab.setOnCheckedChangeListener(null)
        switchTab.isChecked = checked
        switchTab.setOnCheckedChangeListener(this)
    }

    /**
     * 设置新的广告推送配置
     * @param personalRecommend 是否是个性化推荐
     */
    private fun applyAdPersonalSetting(personalRecommend: Boolean) {
        // The flag is stored first, then the same value is passed into the ad params string that
        // is pushed to the SDK.
        AppContext.getInstance().setPersonalRecommend(personalRecommend)
        val adParams = AdParamsBuilder.buildAdParams(x.b(), personalRecommend)
        //更新广告sdk配置
        updateAdSdkConfig(adParams)
        //关闭个性化广告时，在后台线程通知广告sdk
        if (!personalRecommend) {
            // Runs on the RxJava IO scheduler so the SDK call stays off the main thread. Enabling
            // personalization schedules nothing.
            Schedulers.io().scheduleDirect(AdManagerExtraTask)
        }
    }

    /**
     * 更新广告sdk配置
     */
    private fun updateAdSdkConfig(adParams: String) {
        // The new config carries only the data string built from the personalization flag.
        TTAdSdk.updateAdConfig(
            TTAdConfig.Builder()
                .data(adParams)
                .build()
        )
    }

    private fun trackAdSettingShow() {
        val bundle = Bundle()
        bundle.putString("account_state", AppContext.getAccountTypeName())
        EventUtils.reportBundle("ad_setting_show", bundle)
    }

    private fun trackAdSettingClick(isOpen: Boolean) {
        val bundle = Bundle()
        bundle.putString("account_state", AppContext.getAccountTypeName())
        // Records which way the user confirmed, as "ad_on" or "ad_off".
        bundle.putString("button_name", if (isOpen) "ad_on" else "ad_off")
        EventUtils.reportBundle("ad_setting_click", bundle)
    }

    /**
     * Runs only for user taps, because setSwitchChecked detaches this listener. isChecked is the
     * state the user moved to, and the matching dialog then either applies it or reverts it.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            showEnableAdDialog()
        } else {
            showDisableAdDialog()
        }
    }
}
