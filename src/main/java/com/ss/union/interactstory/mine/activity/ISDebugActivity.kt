/*
 * Builds a debug menu as a list of section headers and action rows, where each row carries a click
 * lambda. onCreate inflates the binding and sets up the title bar, then buildDebugList collects
 * DebugItem headers and DebugActionItem rows and hands them to DebugListAdapter on the rvDebugList
 * view. The actions open the app info screen, upload recent logs, open the notification or system
 * app settings, and clear caches after a confirmation dialog.
 */
package com.ss.union.interactstory.mine.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ss.union.interactstory.R
import com.ss.union.interactstory.base.BaseActivity
import com.ss.union.interactstory.databinding.IsActivityDebugBinding
import com.ss.union.interactstory.debug.list.DebugActionItem
import com.ss.union.interactstory.debug.list.DebugItem
import com.ss.union.interactstory.debug.list.DebugListAdapter
import com.ss.union.interactstory.utils.FictionNavigator
import com.ss.union.debug.e.LogUploader
import com.ss.union.interactstory.utils.StatusBarUtils
import com.ss.union.core.ToastUtils
import d.f.b.e0.f_2
import java.util.concurrent.TimeUnit

/**
 * 调试页
 */
class ISDebugActivity : BaseActivity() {
    companion object

    /**
     * Assigned in onCreate before setupTitleBar and buildDebugList run, since both dereference it
     * with !!.
     */
    private var binding: IsActivityDebugBinding? = null

    private fun buildDebugList() {
        // The list is typed Any because headers and action rows share it. Insertion order is
        // display order, so each header must be added before the rows under it.
        val listData = ArrayList<Any>()
        listData.add(DebugItem("常用"))
        listData.add(
            DebugActionItem(
                "应用信息",
                "查看应用和账户信息",
                ContextCompat.getDrawable(
                    this,
                    R.drawable.is_debug_icon1
                )
            ) { _, _ ->
                startActivity(
                    Intent(
                        this@ISDebugActivity,
                        AppUserInfoActivity::class.java
                    )
                )
            })
        listData.add(DebugActionItem(
            "上传日志",
            "上传近5天的日志信息",
            ContextCompat.getDrawable(
                this,
                R.drawable.is_debug_icon2
            )
        ) { _, _ ->
            val end = System.currentTimeMillis()
            // The window covers the five days ending now. With end = 1,000,000,000 ms, start =
            // 1,000,000,000 − 432,000,000 = 568,000,000.
            val start = end - TimeUnit.DAYS.toMillis(5)
            LogUploader.upload(start, end, "Debug页面主动上报")
        })
        listData.add(
            DebugActionItem(
                "应用推送设置",
                icon = ContextCompat.getDrawable(
                    this,
                    R.drawable.is_debug_icon3
                )
            ) { _, _ -> FictionNavigator.openNotificationSettings(this@ISDebugActivity) })

        listData.add(DebugItem("开发者工具"))
        listData.add(DebugActionItem(
            "清除应用缓存",
            icon = ContextCompat.getDrawable(this, R.drawable.is_debug_icon1)
        ) { _, _ ->
            AlertDialog.Builder(this@ISDebugActivity)
                .setTitle("确定清除缓存数据?")
                .setMessage("图片、视频等缓存将会被清空")
                .setPositiveButton("确定") { dialog: DialogInterface?, which: Int ->
                    try {
                        // The internal cache path goes to f_2.a first, then each external cache
                        // path. An exception from any of these calls skips the success toast and
                        // shows the failure toast instead.
                        f_2.a(cacheDir.absolutePath)
                        val externalCacheDirs = externalCacheDirs
                        for (file in externalCacheDirs) {
                            // getExternalCacheDirs can return null entries for storage that is
                            // unavailable, so those entries are skipped.
                            if (file == null) continue
                            f_2.a(file.absolutePath)
                        }
                        ToastUtils.show(this@ISDebugActivity, "已清除")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        ToastUtils.show(this@ISDebugActivity, "清除失败")
                    }
                }
                .setNegativeButton("取消", null)
                .show()
        })
        listData.add(
            DebugActionItem(
                "打开应用设置",
                icon = ContextCompat.getDrawable(
                    this,
                    R.drawable.is_debug_icon2
                )
            ) { _, _ ->
                val localIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                // The package: URI with this app's name opens the details screen for this app
                // specifically.
                localIntent.data = Uri.parse("package:$packageName")
                startActivity(localIntent)
            })
        // The adapter is set only after every header and row has been added.
        binding!!.rvDebugList.adapter = DebugListAdapter(listData)
    }

    private fun setupTitleBar() {
        binding!!.layoutTitle.setShowBack(true)
        binding!!.layoutTitle.setTitle("调试页")
        binding!!.layoutTitle.setShowDivider(true)
        binding!!.layoutTitle.ivBack.setOnClickListener { v: View? -> finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.is_activity_debug)
        StatusBarUtils.setupStatusBar(this)
        setupTitleBar()
        buildDebugList()
    }
}
