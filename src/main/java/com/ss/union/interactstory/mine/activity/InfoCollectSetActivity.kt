/*
 * Shows three permission rows (storage, phone state and camera), each labelled from the result of
 * hasPermission, and lets the user reach this app's system settings page from any row. onCreate
 * labels the rows and wires the taps. A tap either opens an explanation dialog whose confirm
 * button leads to settings, or opens settings directly. Opening settings raises
 * pendingSettingsReturn, which onResume consumes once to relabel the rows, because permissions may
 * have changed while the user was outside the app.
 */
package com.ss.union.interactstory.mine.activity

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import com.ss.union.base.BaseActivity
import com.ss.union.interactstory.R
import com.ss.union.interactstory.databinding.MineInfoCollectSetBinding
import com.ss.union.interactstory.setAntiQuickClickListener
import com.ss.union.widget.dialog.MessageDialog
import com.ss.union.widget.util.StatusBarUtils
import com.tbruyelle.rxpermissions2.RxPermissions

class InfoCollectSetActivity : BaseActivity() {

    private lateinit var binding: MineInfoCollectSetBinding
    private val rxPermissions = RxPermissions(this)

    // Set when the system settings page is opened, so the states are refreshed on return.
    private var pendingSettingsReturn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before refreshPermissionStates and initClickListeners run,
        // since both read this lateinit property and reading it earlier throws
        // UninitializedPropertyAccessException.
        binding = MineInfoCollectSetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        StatusBarUtils.setStatusBarColor(this, Color.WHITE, 0)
        refreshPermissionStates()
        initClickListeners()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared after refreshing, so later resumes, such as returning from another
        // screen, skip the relabel until settings is opened again.
        if (pendingSettingsReturn) {
            refreshPermissionStates()
            pendingSettingsReturn = false
        }
    }

    private fun initClickListeners() {
        binding.layoutTitle.setLeftIconListener {
            onBackPressed()
        }
        binding.storageSv.setAntiQuickClickListener {
            onClickStorageSv()
        }
        binding.phoneSv.setAntiQuickClickListener {
            onClickPhoneSv()
        }
        binding.cameraSv.setAntiQuickClickListener {
            onClickCameraSv()
        }
    }

    /**
     * Each row gets one of two labels: is_has_open when hasPermission returns true, is_to_set
     * otherwise; for example, camera true and storage false gives the camera row is_has_open and
     * the storage row is_to_set.
     */
    private fun refreshPermissionStates() {
        binding.storageSv.setTipMsg(
            if (hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                R.string.is_has_open
            } else {
                R.string.is_to_set
            }
        )
        binding.phoneSv.setTipMsg(
            if (hasPermission(Manifest.permission.READ_PHONE_STATE)) {
                R.string.is_has_open
            } else {
                R.string.is_to_set
            }
        )
        binding.cameraSv.setTipMsg(
            if (hasPermission(Manifest.permission.CAMERA)) {
                R.string.is_has_open
            } else {
                R.string.is_to_set
            }
        )
    }

    // A granted permission gets an explanation dialog first; otherwise go straight to the settings.
    private fun onClickStorageSv() {
        if (hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            showPermissionDialog(R.string.is_collect_storage_dialog_desc)
        } else {
            toAppSetting()
        }
    }

    private fun onClickPhoneSv() {
        if (hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            showPermissionDialog(R.string.is_collect_phone_dialog_desc)
        } else {
            toAppSetting()
        }
    }

    private fun onClickCameraSv() {
        if (hasPermission(Manifest.permission.CAMERA)) {
            showPermissionDialog(R.string.is_collect_camera_dialog_desc)
        } else {
            toAppSetting()
        }
    }

    /**
     * The cancel button's handler is empty, so only the confirm button leads on to toAppSetting.
     */
    private fun showPermissionDialog(contentResId: Int) {
        MessageDialog
            .create(this)
            .hideTitle()
            .hideClose()
            .setContentResId(contentResId)
            .setLeftButtonWithResId(R.string.is_cancel, { })
            .setRightButtonWithResId(R.string.is_confirm, {
                toAppSetting()
            })
            .setBackCancelable(false)
            .show()
    }

    /**
     * The package: URI built from packageName targets this app's own details page; the flag is
     * raised after startActivity so the next onResume relabels the rows.
     */
    private fun toAppSetting() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            data = Uri.parse("package:$packageName")
        }
        startActivity(intent)
        pendingSettingsReturn = true
    }

    /**
     * Both the row labels and the tap branching go through this one method, so a row's label and
     * its click behaviour always use the same check.
     */
    private fun hasPermission(permission: String): Boolean {
        return rxPermissions.a(permission)
    }
}
